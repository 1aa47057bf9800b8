package com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway;

import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowElement;

/**
 * A connection between two flow nodes of a process.
 */
public interface SequenceFlow extends FlowElement {

}
