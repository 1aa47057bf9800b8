package com.sellefen.easybpmn.model.bpmn.api.standard.process.event;

import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowNode;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.EventDefinition;

import java.util.List;

import javax.xml.namespace.QName;

/**
 * An intermediate event that throws its results.
 */
public interface IntermediateSendEvent extends FlowNode {

    /**
     * Has the same result methods as EndEvent but does not extend it, so code handling both must
     * treat the two types separately.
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
     * Incoming activities are not kept yet: this throws UnsupportedOperationException.
     */
    void addIncomingActivity(FlowElement activity);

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
    FlowElement removeIncomingActivity(FlowElement activity);
}
