package com.sellefen.easybpmn.model.bpmn.api.standard.common;

/**
 * A flow element that sequence flows connect: an activity, an event or a gateway.
 */
public interface FlowNode extends FlowElement {

}
