package com.sellefen.easybpmn.model.bpmn.api.standard.process.event;

import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowNode;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.EventDefinition;

import java.util.List;

import javax.xml.namespace.QName;

/**
 * An event that waits for one of its triggers.
 */
public interface CatchEvent extends FlowNode {

    /**
     * Adds one trigger. A definition from newEventDefinition becomes a trigger, and appears in
     * getTriggers, only through this call.
     */
    void addTriggers(EventDefinition trig);

    /**
     * The live list: adding to it directly does not change the model.
     */
    List<EventDefinition> getTriggers();

    /**
     * Creates an event definition of this type with a random id; it is not a trigger until
     * addTriggers. Throws NotImplementedException for a type the event does not support.
     */
    EventDefinition newEventDefinition(EventDefinition.Type type);

    /**
     * Returns the definition, or null when it was not a trigger of this event.
     */
    EventDefinition removeTriggers(EventDefinition ed);

    /**
     * Incoming activities are not kept yet: this throws UnsupportedOperationException.
     */
    void addIncomingActivity(FlowElement a);

    /**
     * Incoming activities are not kept yet: this returns null.
     */
    List<FlowElement> getIncomingActivities();

    /**
     * Incoming activities are not kept yet: this returns null.
     */
    FlowElement getIncomingActivity(QName name);

    /**
     * Incoming activities are not kept yet: this returns null.
     */
    FlowElement removeIncomingActivity(FlowElement a);
}
