/*
 * Tests that triggers and results of events are wrapped as message or timer definitions by kind.
 * It also tests that new definitions round-trip through writing and rereading, and that only
 * intermediate receive events can create a timer definition. Other event types must refuse it with
 * NotImplementedException.
 */
package com.sellefen.easybpmn.model.bpmn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.Process;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.EndEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.IntermediateReceiveEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.StartEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.EventDefinition;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.MessageEventDefinition;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.TimerEventDefinition;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.event.CatchEventImpl;
import com.sellefen.easybpmn.model.bpmn.impl.writer.BPMNWriterImpl;
import com.sellefen.easybpmn.model.bpmn.jaxb.TCatchEvent;
import com.sellefen.easybpmn.model.bpmn.jaxb.TTimerEventDefinition;

import org.apache.commons.lang.NotImplementedException;
import org.junit.Test;

public class EventTest extends BPMNTestSupport {

    @Test
    public void eventDefinitionsAreWrappedByKind() throws Exception {
        Process main = readProcess("Main");
        // The first trigger of the Start event is a message definition naming the request message.
        MessageEventDefinition startTrigger = (MessageEventDefinition) main.getStartEvent(q("Start")).getTriggers().get(0);
        assertEquals(q("request"), startTrigger.getMessageName());
        IntermediateReceiveEvent wait = main.getIntermediateReceiveEvents(q("Wait"));
        // The timer's date is read as the first entry of the content list of its time expression.
        assertEquals("2026-12-24T10:00:00", ((TimerEventDefinition) wait.getTriggers().get(0)).getTimeDate().getContent().get(0));
        // Wait has two triggers: the timer at index 0 and a message at index 1.
        assertEquals(q("response"), ((MessageEventDefinition) wait.getTriggers().get(1)).getMessageName());
        assertEquals(q("response"), ((MessageEventDefinition) main.getIntermediateSendEvents(q("Notify")).getResults().get(0)).getMessageName());
        assertEquals(q("fault"), ((MessageEventDefinition) main.getEndEvent(q("End")).getResults().get(0)).getMessageName());
    }

    @Test
    public void definitionsAreAddedAndRemoved() throws Exception {
        Definitions defs = read("process.bpmn");
        Process main = process(defs, "Main");
        StartEvent start = main.getStartEvent(q("Start"));
        // newEventDefinition creates an unattached definition; it enters the event only through
        // addTriggers or addResults.
        MessageEventDefinition trigger = (MessageEventDefinition) start.newEventDefinition(EventDefinition.Type.MESSAGE_EVENT_DEFINITION);
        trigger.setMessageQName(q("fault"));
        start.addTriggers(trigger);
        EndEvent end = main.getEndEvent(q("End"));
        EventDefinition result = end.newEventDefinition(EventDefinition.Type.MESSAGE_EVENT_DEFINITION);
        end.addResults(result);
        IntermediateReceiveEvent wait = main.getIntermediateReceiveEvents(q("Wait"));
        wait.addTriggers(wait.newEventDefinition(EventDefinition.Type.TIMER_EVENT_DEFINITION));

        Process reread = process(rewrite(defs), "Main");
        // New triggers are appended, so the added message follows the existing one at index 0.
        assertEquals(q("fault"), ((MessageEventDefinition) reread.getStartEvent(q("Start")).getTriggers().get(1)).getMessageName());
        // The result was given no message, so it is matched by id after rereading.
        assertEquals(result.getId(), reread.getEndEvent(q("End")).getResults().get(1).getId());
        // Index 2 because Wait already held a timer and a message.
        assertTrue(reread.getIntermediateReceiveEvents(q("Wait")).getTriggers().get(2) instanceof TimerEventDefinition);

        // Removal hands back the removed definition itself.
        assertSame(trigger, start.removeTriggers(trigger));
        assertSame(result, end.removeResults(result));
        String xml = new BPMNWriterImpl().write(defs);
        // The generated ids must be gone from the written XML, which shows the removals reached
        // the JAXB lists.
        assertFalse(xml.contains(trigger.getId()));
        assertFalse(xml.contains(result.getId()));
    }

    @Test
    public void timerDefinitionsOnlyOnIntermediateReceiveEvents() throws Exception {
        Process main = readProcess("Main");
        // A bare JAXB catch event is built with a timer trigger already inside, so CatchEventImpl
        // is shown to wrap an existing timer even though it can't create one.
        TCatchEvent model = new TCatchEvent();
        model.getTrigger().add(new TTimerEventDefinition());
        CatchEventImpl catchEvent = new CatchEventImpl(model, main);
        assertTrue(catchEvent.getTriggers().get(0) instanceof TimerEventDefinition);
        Object[] events = {main.getStartEvent(q("Start")), main.getEndEvent(q("End")),
            main.getIntermediateSendEvents(q("Notify")), catchEvent};
        for (Object event : events) {
            try {
                // Called by reflection because the events share no common type here, so any
                // exception arrives wrapped in InvocationTargetException.
                event.getClass().getMethod("newEventDefinition", EventDefinition.Type.class)
                        .invoke(event, EventDefinition.Type.TIMER_EVENT_DEFINITION);
                // Reached only when no exception is thrown; the AssertionError from fail is not an
                // InvocationTargetException, so it is not caught below.
                fail(event.getClass().getSimpleName());
            } catch (java.lang.reflect.InvocationTargetException e) {
                assertTrue(e.getCause() instanceof NotImplementedException);
            }
        }
        EventDefinition trigger = catchEvent.newEventDefinition(EventDefinition.Type.MESSAGE_EVENT_DEFINITION);
        catchEvent.addTriggers(trigger);
        // The wrapper writes straight into the JAXB trigger list: the original timer plus the new
        // message make two.
        assertEquals(2, model.getTrigger().size());
        assertSame(trigger, catchEvent.removeTriggers(trigger));
        // Only the timer remains after removal.
        assertEquals(1, catchEvent.getTriggers().size());
    }
}
