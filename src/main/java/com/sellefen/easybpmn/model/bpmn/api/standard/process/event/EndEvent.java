package com.sellefen.easybpmn.model.bpmn.api.standard.process.event;

import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowNode;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.Activity;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.EventDefinition;

import java.util.List;

import javax.xml.namespace.QName;

/**
 * An event that ends a path of the process, throwing its results.
 */
public interface EndEvent extends FlowNode {

    /**
     * Adds one result. Create it with newEventDefinition(Type.MESSAGE_EVENT_DEFINITION), the only
     * supported type; it appears in getResults only after this call.
     */
    void addResults(EventDefinition res);

    /**
     * The live list: adding to it directly does not change the model.
     */
    List<EventDefinition> getResults();

    /**
     * Creates an event definition of this type with a random id; it is not a result until
     * addResults. Only message event definitions are supported: other types throw
     * NotImplementedException.
     */
    EventDefinition newEventDefinition(EventDefinition.Type type);

    /**
     * Returns the definition, or null when it was not a result of this event.
     */
    EventDefinition removeResults(EventDefinition ed);

    /**
     * Outgoing activities are not kept yet: this throws UnsupportedOperationException.
     */
    void addOutgoingActivity(FlowElement a);

    /**
     * Outgoing activities are not kept yet: this returns null.
     */
    List<FlowElement> getOutgoingActivities();

    /**
     * Outgoing activities are not kept yet: this returns null.
     */
    Activity getOutgoingActivity(QName name);

    /**
     * Outgoing activities are not kept yet: this returns null.
     */
    Activity removeOutgoingActivity(FlowElement a);
}
