/*
 * Gives the tests shared helpers. It reads classpath BPMN resources and does a write-and-reread
 * round trip through a temporary file. It also finds a process by name and collects element names
 * by reflection, so any wrapper list can be compared with a list of strings.
 */
package com.sellefen.easybpmn.model.bpmn;

import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.Process;
import com.sellefen.easybpmn.model.bpmn.impl.reader.BPMNReaderImpl;
import com.sellefen.easybpmn.model.bpmn.impl.writer.BPMNWriterImpl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * Reads the test documents through the reader, and writes a model out and reads it again.
 */
public abstract class BPMNTestSupport {

    /**
     * Namespace for every QName the tests build; the test documents name their elements in it.
     */
    protected static final String NS = "urn:test";

    protected static QName q(String name) {
        return new QName(NS, name);
    }

    protected Definitions read(String resource) throws Exception {
        // The leading slash resolves the resource from the classpath root, not from this class's
        // package.
        return new BPMNReaderImpl().read(getClass().getResource("/" + resource));
    }

    /** Reads process.bpmn and gives its process of that name. */
    protected Process readProcess(String name) throws Exception {
        return process(read("process.bpmn"), name);
    }

    protected Definitions rewrite(Definitions defs) throws Exception {
        // The model is written to a real file and read back from its URL, so the returned
        // Definitions is a separate tree built only from the written XML; the file goes on JVM
        // exit.
        File file = File.createTempFile("written", ".bpmn");
        file.deleteOnExit();
        Files.write(file.toPath(), new BPMNWriterImpl().write(defs).getBytes(StandardCharsets.UTF_8));
        return new BPMNReaderImpl().read(file.toURI().toURL());
    }

    /**
     * Returns the first process whose name matches, and fails the test with AssertionError when
     * none does; name must not be null.
     */
    protected static Process process(Definitions defs, String name) {
        for (Process p : defs.getProcesses()) {
            if (name.equals(p.getName())) {
                return p;
            }
        }
        throw new AssertionError("no process " + name);
    }

    /** The names of wrappers that have a getName method. */
    protected static List<String> names(List<?> elements) throws Exception {
        List<String> res = new ArrayList<String>();
        for (Object elmt : elements) {
            // Calls a public no-argument getName by reflection and casts the result to String; an
            // element without such a method throws NoSuchMethodException.
            res.add((String) elmt.getClass().getMethod("getName").invoke(elmt));
        }
        return res;
    }
}
