/*
 * Runs a reader-to-writer round trip from the command line. The first argument, when given, names
 * the file to read; otherwise a relative default path is used. The file becomes a URL so the
 * reader can resolve the document's imports against it. Each process is printed with its start
 * events, tasks, end events and lanes, then each import with the port types of its WSDL
 * description, then the writer's output for the same definitions.
 */
package com.sellefen.easybpmn.model.bpmn.example;

import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Lane;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.LaneSet;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Import;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.Process;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.Task;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.EndEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.StartEvent;
import com.sellefen.easybpmn.model.bpmn.impl.reader.BPMNReaderImpl;
import com.sellefen.easybpmn.model.bpmn.impl.writer.BPMNWriterImpl;

import java.io.File;

import org.ow2.easywsdl.wsdl.api.InterfaceType;

/**
 * Reads a BPMN document (by default example/order.bpmn, which imports example/order.wsdl), prints
 * what it holds and writes it back out.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // A relative path is resolved against the working directory, so the default file is found
        // only when the program runs from the directory that holds example/.
        File file = new File(args.length > 0 ? args[0] : "example/order.bpmn");
        // toURI().toURL() gives an absolute file URL, which the reader keeps as the document's
        // base URI.
        Definitions defs = new BPMNReaderImpl().read(file.toURI().toURL());
        System.out.println("Definitions " + defs.getTargetNamespace());
        for (Process process : defs.getProcesses()) {
            System.out.println("Process " + process.getName() + " (" + process.getProcessType() + ")");
            for (StartEvent se : process.getStartEvents()) {
                System.out.println("  start event " + se.getName());
            }
            for (Task task : process.getTasks()) {
                // getSimpleName shows which implementation class wraps each task, such as TaskImpl
                // for a plain task.
                System.out.println("  task " + task.getName() + " [" + task.getClass().getSimpleName() + "]");
            }
            for (EndEvent ee : process.getEndEvents()) {
                System.out.println("  end event " + ee.getName());
            }
            for (LaneSet laneSet : process.getLaneSets()) {
                for (Lane lane : laneSet.getLanes()) {
                    // print rather than println keeps a lane's task names on one line; the println
                    // after the inner loop ends that line.
                    System.out.print("  lane " + lane.getName() + ":");
                    for (Task task : lane.getTasks()) {
                        System.out.print(" " + task.getName());
                    }
                    System.out.println();
                }
            }
        }
        for (Import impt : defs.getImports()) {
            System.out.println("Import " + impt.getLocation() + " (" + impt.getImportType() + ")");
            // An import may have no description, so only imports that have one list port types;
            // the others print just their location and type.
            if (impt.getDescription() != null) {
                for (InterfaceType portType : impt.getDescription().getInterfaces()) {
                    System.out.println("  port type " + portType.getQName());
                }
            }
        }
        System.out.println("Written back:");
        // The definitions object that was read is passed to the writer unchanged, so the output
        // shows how the model serializes what it read.
        System.out.println(new BPMNWriterImpl().write(defs));
    }
}
