package com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

/**
 * The trigger of a catch event or the result of a throw event.
 */
public interface EventDefinition extends BPMNElement {

    /**
     * The kinds of event definition that events can create.
     */
    enum Type {
        /**
         * Only these kinds can be requested from newEventDefinition; an event may still reject a
         * kind.
         */
        MESSAGE_EVENT_DEFINITION, TIMER_EVENT_DEFINITION
    }

    String getId();

    void setId(String id);
}
