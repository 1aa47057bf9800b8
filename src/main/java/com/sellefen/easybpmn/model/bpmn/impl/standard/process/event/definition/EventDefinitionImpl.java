/*
 * Base for event definition wrappers. It holds a typed JAXB event definition through
 * AbstractBPMNElementImpl and maps the id and extra attributes straight onto that model object, so
 * subclasses add only their own fields and the element tag.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.process.event.definition;

import com.sellefen.easybpmn.model.bpmn.api.AbstractBPMNElementImpl;
import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.EventDefinition;
import com.sellefen.easybpmn.model.bpmn.jaxb.TEventDefinition;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.schema.api.XmlException;
import org.w3c.dom.Element;

public abstract class EventDefinitionImpl<E extends TEventDefinition>
		extends
			AbstractBPMNElementImpl<E>
		implements
			EventDefinition {

	private static final long serialVersionUID = 1L;
	private static Logger log = Logger.getLogger(EventDefinitionImpl.class.getName());
	/**
	 * The subclass supplies tag, the XML element name, for example the message event definition
	 * QName.
	 */
	public EventDefinitionImpl(QName tag, E eventDefinition, BPMNElement parent) {
		super(tag, eventDefinition, parent	);
	}

	public List<Element> getOtherElements() throws XmlException {
		throw new XmlException("Not yet implemented");
	}

	public Map<QName, String> getOtherAttributes() throws XmlException {
		return model.getOtherAttributes();
	}

	/**
	 * The id has no field of its own here; it lives only in the JAXB model.
	 */
	public String getId() {
		return model.getId();
	}

	@Override
	public void setId(String id) {
		this.model.setId(id);
	}

}
