package com.sellefen.easybpmn.model.bpmn.impl.standard.common;

import com.sellefen.easybpmn.model.bpmn.api.AbstractBPMNElementImpl;
import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowElement;
import com.sellefen.easybpmn.model.bpmn.jaxb.TFlowElement;

import javax.xml.namespace.QName;

/**
 * Base for the flow nodes and sequence flows of a process; the id and the name are read from and
 * written to the model.
 */
public abstract class FlowElementImpl<T extends TFlowElement> extends AbstractBPMNElementImpl<T> implements FlowElement {

	private static final long serialVersionUID = 1L;

	/**
	 * tag is the element name passed to the base class; subclasses pass their own ObjectFactory
	 * QName, as TaskImpl does with _Task_QNAME.
	 */
	public FlowElementImpl(QName tag, T model, BPMNElement parent) {
		super(tag, model, parent);
	}

	public String getId() {
		return model.getId();
	}

	public void setId(String id) {
		model.setId(id);
	}

	public String getName() {
		return model.getName();
	}

	public void setName(String name) {
		model.setName(name);
	}
}
