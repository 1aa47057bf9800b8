package com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway;

import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowNode;

/**
 * A flow node that splits or joins the paths of a process.
 */
public interface Gateway extends FlowNode {

}
