/*
 * Tests the round trip of process.bpmn through the BPMN model. The first test checks that each
 * element kind of the Main process lands in its own list, in document order and with the expected
 * implementation class, and that lookups by qualified name find it. The second test edits a lane,
 * writes the XML, and compares the model that rewrite returns with the edited one. Both tests read
 * the same file, so the names used here must match its content.
 */
package com.sellefen.easybpmn.model.bpmn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Lane;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.Process;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.Task;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.activity.ReceiveTaskImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.activity.SendTaskImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.activity.ServiceTaskImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.activity.TaskImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.gateway.ExclusiveGatewayImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.gateway.ParallelGatewayImpl;
import com.sellefen.easybpmn.model.bpmn.impl.writer.BPMNWriterImpl;
import com.sellefen.easybpmn.model.bpmn.jaxb.TProcessType;

import java.util.Arrays;

import javax.xml.namespace.QName;

import org.junit.Test;

public class ProcessTest extends BPMNTestSupport {

    @Test
    public void readsEachElementIntoItsList() throws Exception {
        // Main and Partner are both read from this file, and the checks on Work further down show
        // that lookups stay inside one process.
        Definitions defs = read("process.bpmn");
        Process main = process(defs, "Main");
        assertEquals(2, defs.getProcesses().size());
        assertEquals(TProcessType.PRIVATE, main.getProcessType());
        assertEquals(Arrays.asList("Start"), names(main.getStartEvents()));
        assertEquals(Arrays.asList("Receive", "Plain", "Service", "Send", "Unknown", "Ambiguous"), names(main.getTasks()));
        // Only the first four tasks have their class pinned; Unknown and Ambiguous are left to
        // TaskTest, which casts them to service tasks.
        assertEquals(Arrays.<Class<?>>asList(ReceiveTaskImpl.class, TaskImpl.class, ServiceTaskImpl.class, SendTaskImpl.class),
                Arrays.<Class<?>>asList(main.getTasks().get(0).getClass(), main.getTasks().get(1).getClass(),
                        main.getTasks().get(2).getClass(), main.getTasks().get(3).getClass()));
        assertEquals(Arrays.asList("Choice", "Fork"), names(main.getGateways()));
        assertTrue(main.getGateways().get(0) instanceof ExclusiveGatewayImpl);
        assertTrue(main.getGateways().get(1) instanceof ParallelGatewayImpl);
        assertEquals(Arrays.asList("toReceive", "toEnd"), names(main.getSequenceFlows()));
        assertEquals(Arrays.asList("End"), names(main.getEndEvents()));
        assertEquals(Arrays.asList("Wait"), names(main.getIntermediateReceiveEvents()));
        assertEquals(Arrays.asList("Notify"), names(main.getIntermediateSendEvents()));
        // Flow nodes list the tasks first, then the start, end, intermediate receive and
        // intermediate send events; the gateways Choice and Fork are not part of this list.
        assertEquals(Arrays.asList("Receive", "Plain", "Service", "Send", "Unknown", "Ambiguous", "Start", "End", "Wait", "Notify"),
                names(main.getFlowNodes()));

        assertTrue(main.getTask(q("Service")) instanceof ServiceTaskImpl);
        assertEquals("gp", main.getGateway(q("Fork")).getId());
        assertEquals("f2", main.getSequenceFlow(q("toEnd")).getId());
        assertEquals("start", main.getStartEvent(q("Start")).getId());
        assertEquals("end", main.getEndEvent(q("End")).getId());
        assertEquals("wait", main.getIntermediateReceiveEvents(q("Wait")).getId());
        assertEquals("notify", main.getIntermediateSendEvents(q("Notify")).getId());
        // Lookups match the namespace as well as the local name, so the same local name under
        // urn:other gives null.
        assertNull(main.getTask(new QName("urn:other", "Service")));
        // Work exists only in Partner, so looking it up in Main gives null.
        assertNull(main.getTask(q("Work")));

        Process partner = process(defs, "Partner");
        assertEquals(Arrays.asList("Work", "Begin", "Finish"), names(partner.getFlowNodes()));
        assertEquals(TProcessType.NONE, partner.getProcessType());
    }

    @Test
    public void writesTheEditedModelBack() throws Exception {
        Definitions defs = read("process.bpmn");
        Process main = process(defs, "Main");
        Lane back = main.getLane(q("Back"));
        // The lane creates the task and addTask attaches it; the checks after the round trip
        // expect it in the Back lane, after Service.
        Task added = back.newTask();
        added.setName("Added");
        back.addTask(added);
        String xml = new BPMNWriterImpl().write(defs);
        // Sequence flow references are written as ids, not names: Start and Receive appear as
        // start and receive. The XML is passed as the failure message so a mismatch prints the
        // whole output.
        assertTrue(xml, xml.contains("sourceRef=\"start\" targetRef=\"receive\""));

        Definitions again = rewrite(defs);
        Process reread = process(again, "Main");
        // The id handed out by newTask must survive writing and reading again.
        assertEquals(added.getId(), reread.getTask(q("Added")).getId());
        assertEquals(Arrays.asList("Service", "Added"), names(reread.getLane(q("Back")).getTasks()));
        // The rest of Main is compared name by name against the edited model, and Partner against
        // its known nodes, so the lane edit must disturb nothing else.
        assertEquals(names(main.getFlowNodes()), names(reread.getFlowNodes()));
        assertEquals(names(main.getSequenceFlows()), names(reread.getSequenceFlows()));
        assertEquals(Arrays.asList("Work", "Begin", "Finish"), names(process(again, "Partner").getFlowNodes()));
    }
}
