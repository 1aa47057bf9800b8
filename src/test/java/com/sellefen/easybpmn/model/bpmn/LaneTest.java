/*
 * Tests that a lane gives only the tasks, events, gateways and sequence flows it refers to,
 * including lanes in child lane sets. It also tests that adding and removing through a lane
 * changes the process and the written document, and that lane sets and child lane sets round-trip.
 */
package com.sellefen.easybpmn.model.bpmn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Lane;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.LaneSet;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.Process;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.ServiceTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.EndEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.StartEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.ExclusiveGateway;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.SequenceFlow;
import com.sellefen.easybpmn.model.bpmn.impl.writer.BPMNWriterImpl;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class LaneTest extends BPMNTestSupport {

    @Test
    public void laneGivesOnlyTheElementsItRefersTo() throws Exception {
        Process main = readProcess("Main");
        // Lanes are looked up on the process by QName.
        Lane front = main.getLane(q("Front"));
        // Only the tasks the lane refers to are listed, in document order.
        assertEquals(Arrays.asList("Receive", "Send"), names(front.getTasks()));
        assertEquals(Arrays.asList("Start"), names(front.getStartEvents()));
        assertEquals(Arrays.asList("toReceive"), names(front.getSequenceFlows()));
        assertEquals(Arrays.asList("Choice"), names(front.getGateways()));
        // A lane without end events gives an empty list, not null.
        assertEquals(Collections.emptyList(), front.getEndEvents());
        // Service is in the process but not in this lane, so the lane lookup gives null.
        assertNull(front.getTask(q("Service")));
        assertEquals("send", front.getTask(q("Send")).getId());

        Lane back = main.getLane(q("Back"));
        assertEquals(Arrays.asList("Service"), names(back.getTasks()));
        assertEquals(Arrays.asList("End"), names(back.getEndEvents()));
        // Back has no child lane set, so the getter gives null.
        assertNull(back.getChildLaneSet());
        assertNull(main.getLane(q("Nowhere")));
        // Lanes in a child lane set are reached through that set, not through the process.
        Lane inner = front.getChildLaneSet().getLane(q("Inner"));
        assertEquals(Arrays.asList("Plain"), names(inner.getTasks()));
    }

    @Test
    public void addAndRemoveThroughALaneChangeTheProcessAndTheDocument() throws Exception {
        Definitions defs = read("process.bpmn");
        Process main = process(defs, "Main");
        Lane back = main.getLane(q("Back"));
        // newServiceTask creates a task that joins the lane and its process only when addTask is
        // called.
        ServiceTask task = back.newServiceTask();
        task.setName("Billing");
        back.addTask(task);
        StartEvent start = back.newStartEvent();
        start.setName("Restart");
        back.addStartEvent(start);
        EndEvent end = back.newEndEvent();
        end.setName("Stop");
        back.addEndEvent(end);
        ExclusiveGateway gateway = back.newExclusiveGateway();
        gateway.setName("Route");
        back.addGateway(gateway);
        SequenceFlow flow = back.newSequenceFlow();
        flow.setName("toBilling");
        back.addSequenceFlow(flow);
        // Adding through the lane also adds the task to the process.
        assertTrue(main.getTasks().contains(task));

        Lane reread = process(rewrite(defs), "Main").getLane(q("Back"));
        // New elements are appended after the ones the lane already had.
        assertEquals(Arrays.asList("Service", "Billing"), names(reread.getTasks()));
        assertTrue(reread.getTask(q("Billing")) instanceof ServiceTask);
        assertEquals(Arrays.asList("Restart"), names(reread.getStartEvents()));
        assertEquals(Arrays.asList("End", "Stop"), names(reread.getEndEvents()));
        assertEquals(Arrays.asList("Route"), names(reread.getGateways()));
        // toEnd was already in Back; toBilling is appended after it.
        assertEquals(Arrays.asList("toEnd", "toBilling"), names(reread.getSequenceFlows()));

        back.removeTask(task);
        back.removeStartEvent(start);
        back.removeEndEvent(end);
        back.removeGateway(gateway);
        back.removeSequenceFlow(flow);
        // Removal through the lane also takes the task out of the process.
        assertFalse(main.getTasks().contains(task));
        assertEquals(Arrays.asList("Service"), names(back.getTasks()));
        String xml = new BPMNWriterImpl().write(defs);
        // Each removed id must be missing from the XML; the id doubles as the failure message.
        for (String id : Arrays.asList(task.getId(), start.getId(), end.getId(), gateway.getId(), flow.getId())) {
            assertFalse(id, xml.contains(id));
        }
    }

    @Test
    public void laneSetsAreAddedAndRemoved() throws Exception {
        Definitions defs = read("process.bpmn");
        Process main = process(defs, "Main");
        // newLaneSet creates an unattached set; addLaneSet puts it in the process.
        LaneSet added = main.newLaneSet();
        main.addLaneSet(added);
        LaneSet child = main.newLaneSet();
        // A new lane set can also become a lane's child set without being added to the process.
        main.getLane(q("Back")).setChildLaneSet(child);
        Process reread = process(rewrite(defs), "Main");
        // The process had one lane set before, and the added one makes two.
        assertEquals(2, reread.getLaneSets().size());
        assertEquals(child.getId(), reread.getLane(q("Back")).getChildLaneSet().getId());

        main.removeLaneSet(added);
        assertFalse(new BPMNWriterImpl().write(defs).contains(added.getId()));
        // Removing the added set leaves the original lanes readable.
        assertNotNull(process(rewrite(defs), "Main").getLane(q("Front")));
    }
}
