/*
 * Adds no behaviour to FlowElementImpl: it only passes the tag, model and parent up, so the id and
 * name are read from the model there.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.common;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowNode;
import com.sellefen.easybpmn.model.bpmn.jaxb.TFlowElement;

import javax.xml.namespace.QName;

/**
 * Base for the activities, events and gateways of a process.
 */
public abstract class FlowNodeImpl<T extends TFlowElement> extends FlowElementImpl<T> implements FlowNode {

	private static final long serialVersionUID = 1L;

	public FlowNodeImpl(QName tag, T model, BPMNElement parent) {
		super(tag, model, parent);
	}
}
