/*
 * Wraps a JAXB message event definition under the message event definition tag. It exposes the
 * referenced message as a QName stored on the JAXB model.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.process.event.definition;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.MessageEventDefinition;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TMessageEventDefinition;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.schema.api.XmlException;
import org.w3c.dom.Element;

public class MessageEventDefinitionImpl
		extends
			EventDefinitionImpl<TMessageEventDefinition>
		implements
			MessageEventDefinition {

	private static final long serialVersionUID = 1L;
	private static Logger log = Logger.getLogger(MessageEventDefinitionImpl.class.getName());

	public MessageEventDefinitionImpl(
			TMessageEventDefinition messageEventDefinition, BPMNElement parent) {
		// The tag comes from the generated ObjectFactory, so serialization uses the message event
		// definition element name.
		super(ObjectFactory._MessageEventDefinition_QNAME, messageEventDefinition, parent);
	}

	@Override
	public List<Element> getOtherElements() throws XmlException {
		throw new XmlException("Not yet implemented");
	}

	@Override
	public Map<QName, String> getOtherAttributes() throws XmlException {
		return model.getOtherAttributes();
	}

	/**
	 * getMessageName and setMessageQName have different names but both use the model's message
	 * field, so a name set through one is what the other returns.
	 */
	public QName getMessageName() {
		return this.model.getMessage();
	}
	
	public void setMessageQName(QName name){
		this.model.setMessage(name);
	}

	/**
	 * Same behaviour as the base class; the id is read from and written to the JAXB object.
	 */
	@Override
	public String getId() {
		return model.getId();
	}

	@Override
	public void setId(String id) {
		this.model.setId(id);
	}

}
