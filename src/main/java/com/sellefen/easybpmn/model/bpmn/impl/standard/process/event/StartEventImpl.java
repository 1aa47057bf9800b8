/*
 * Wraps a JAXB start event as a flow node and keeps its trigger event definitions as wrapper
 * objects. The constructor wraps each JAXB trigger with this event as parent. addTriggers and
 * removeTriggers update the JAXB list and the wrapper list together, keeping the two in the same
 * order. newEventDefinition creates a message definition that is not attached until it is passed
 * to addTriggers.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.process.event;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.StartEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.EventDefinition;
import com.sellefen.easybpmn.model.bpmn.impl.standard.common.FlowNodeImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.event.definition.MessageEventDefinitionImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.event.definition.util.EventDefinitionUtil;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TEventDefinition;
import com.sellefen.easybpmn.model.bpmn.jaxb.TMessageEventDefinition;
import com.sellefen.easybpmn.model.bpmn.jaxb.TStartEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

import org.apache.commons.lang.NotImplementedException;
import org.ow2.easywsdl.schema.api.XmlException;
import org.ow2.easywsdl.schema.api.abstractElmt.AbstractSchemaElementImpl;
import org.w3c.dom.Element;

public class StartEventImpl
		extends
			FlowNodeImpl<TStartEvent>
		implements
			StartEvent {

	private static final long serialVersionUID = 1L;
	private static Logger log = Logger.getLogger(StartEventImpl.class.getName());

	/**
	 * Wrappers that mirror model.getTrigger(). They stay aligned only through addTriggers and
	 * removeTriggers.
	 */
	private List<EventDefinition> triggers;

	public StartEventImpl(TStartEvent startEvent, BPMNElement parent) {
		super(ObjectFactory._StartEvent_QNAME, startEvent, parent);
		triggers = new ArrayList<EventDefinition>();
		// Each JAXB definition is wrapped by EventDefinitionUtil.getWrapper, so the wrapper class
		// follows the JAXB type.
		for (TEventDefinition edef : this.model.getTrigger()) {
			this.triggers.add(EventDefinitionUtil.getWrapper(edef, this));
		}
	}

	@Override
	public List<Element> getOtherElements() throws XmlException {
		throw new XmlException("Not yet implemented");
	}

	public Map<QName, String> getOtherAttributes() throws XmlException {
		return model.getOtherAttributes();
	}

	/**
	 * The cast requires trig to be an AbstractSchemaElementImpl over a TEventDefinition. A
	 * different implementation throws ClassCastException before anything is added.
	 */
	public void addTriggers(EventDefinition trig) {
		this.model.getTrigger().add(((AbstractSchemaElementImpl<TEventDefinition>) trig).getModel());
		triggers.add(trig);
	}

	/**
	 * Returns the internal list itself; direct edits to it bypass the JAXB model.
	 */
	public List<EventDefinition> getTriggers() {
		return triggers;
	}

	/**
	 * Any type other than MESSAGE_EVENT_DEFINITION, null included, throws NotImplementedException.
	 * The message definition gets a random UUID id.
	 */
	public EventDefinition newEventDefinition(EventDefinition.Type type) {
		EventDefinition res = null;
		if (EventDefinition.Type.MESSAGE_EVENT_DEFINITION.equals(type)) {
			res = new MessageEventDefinitionImpl(new TMessageEventDefinition(),
					this);
			if (res != null)
				res.setId(UUID.randomUUID().toString());
		} else {
			throw new NotImplementedException(
					"this type of event definition is not implemented for the moment: type = "
							+ type);
		}
		return res;
	}

	/**
	 * Returns ed when the wrapper list contained it, and null otherwise.
	 */
	public EventDefinition removeTriggers(EventDefinition ed) {
		EventDefinition res = null;
		this.model.getTrigger().remove(
				((AbstractSchemaElementImpl<TEventDefinition>) ed).getModel());
		if (this.triggers.remove(ed))
			res = ed;
		return res;
	}

	@Override
	public void addIncomingActivity(FlowElement activity) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<FlowElement> getIncomingActivities() {
		return null;
	}

	@Override
	public FlowElement getIncomingActivity(QName name) {
		return null;
	}

	@Override
	public FlowElement removeIncomingActivity(FlowElement activity) {
		return null;
	}

}
