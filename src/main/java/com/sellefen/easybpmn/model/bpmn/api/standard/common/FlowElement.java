package com.sellefen.easybpmn.model.bpmn.api.standard.common;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

/**
 * An element of a process flow: a flow node or a sequence flow.
 */
public interface FlowElement extends BPMNElement {

    /**
     * Lanes reference flow elements by this id, so set it before adding the element to a lane.
     */
    String getId();

    void setId(String id);

    String getName();

    void setName(String name);
}
