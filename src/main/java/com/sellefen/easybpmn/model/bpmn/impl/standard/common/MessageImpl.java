package com.sellefen.easybpmn.model.bpmn.impl.standard.common;

import com.sellefen.easybpmn.model.bpmn.api.AbstractBPMNElementImpl;
import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.Message;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TMessage;

/**
 * Thin wrapper over a JAXB TMessage. The name and id are read from and written to the model
 * directly.
 */
public class MessageImpl extends AbstractBPMNElementImpl<TMessage> implements Message {
	private static final long serialVersionUID = 1L;

	public MessageImpl(TMessage model, BPMNElement parent) {
		super(ObjectFactory._Message_QNAME, model, parent);
	}

	public String getId() {
		return model.getId();
	}

	public void setId(String id) {
		model.setId(id);
	}

	/**
	 * DefinitionsImpl.getMessage matches on this name, so renaming a message changes which
	 * references resolve to it.
	 */
	public String getName() {
		return model.getName();
	}

	public void setName(String name) {
		model.setName(name);
	}
}
