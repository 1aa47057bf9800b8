/*
 * Wraps a JAXB TCatchEvent and exposes its trigger event definitions as EventDefinition wrappers.
 * The constructor wraps each existing trigger through EventDefinitionUtil.getWrapper. addTriggers
 * and removeTriggers then update the model's trigger list and the wrapper list together.
 * newEventDefinition only creates a detached definition, which must be passed to addTriggers to
 * become part of the event. The incoming activity members do not track any state here.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.process.event;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.CatchEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.EventDefinition;
import com.sellefen.easybpmn.model.bpmn.impl.standard.common.FlowNodeImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.event.definition.MessageEventDefinitionImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.event.definition.util.EventDefinitionUtil;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TCatchEvent;
import com.sellefen.easybpmn.model.bpmn.jaxb.TEventDefinition;
import com.sellefen.easybpmn.model.bpmn.jaxb.TMessageEventDefinition;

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

public class CatchEventImpl extends FlowNodeImpl<TCatchEvent> implements CatchEvent {
	private static final long serialVersionUID = 1L;
	private static Logger log = Logger.getLogger(CatchEventImpl.class.getName());

	/**
	 * Wrappers in the same order as the model's triggers.
	 */
	private List<EventDefinition> triggers = new ArrayList<EventDefinition>();

	public CatchEventImpl(TCatchEvent catchEvent, BPMNElement parent) {
		super(ObjectFactory._CatchEvent_QNAME, catchEvent, parent);
		// Unlike the other event types here, this loop reads getTrigger without a null check.
		for (TEventDefinition ed : this.model.getTrigger())
			this.triggers.add(EventDefinitionUtil.getWrapper(ed, this));
	}


	@Override
	public List<Element> getOtherElements() throws XmlException {
		throw new XmlException("Not yet implemented");
	}

	@Override
	public Map<QName, String> getOtherAttributes() throws XmlException {
		return this.model.getOtherAttributes();
	}


	@Override
	public void addTriggers(EventDefinition trig) {
		// The model is updated first, and the cast requires an AbstractSchemaElementImpl. If the
		// cast fails, neither list is changed.
		this.model.getTrigger().add((TEventDefinition) ((AbstractSchemaElementImpl) trig).getModel());
		this.triggers.add(trig);
	}

	@Override
	public List<EventDefinition> getTriggers() {
		return this.triggers;
	}

	@Override
	public EventDefinition newEventDefinition(EventDefinition.Type type) {
		EventDefinition res = null;

		// Only MESSAGE_EVENT_DEFINITION is handled. Any other type, including null, throws
		// NotImplementedException with the type in the message. The result has a random UUID id
		// but is not added to the triggers.
		if (EventDefinition.Type.MESSAGE_EVENT_DEFINITION.equals(type)) 
           { res = new MessageEventDefinitionImpl(new TMessageEventDefinition(), this); 
             if (res!=null) res.setId(UUID.randomUUID().toString());
             return res; }
			 
        // To manage the other event definitions
				 
		else  throw new NotImplementedException("this type of event definition is not implemented for the moment: type = " + type);

 	}

	@Override
	public EventDefinition removeTriggers(EventDefinition ed) {
		EventDefinition res = null;
		// The model removal is attempted whether or not the wrapper is in the list. The return
		// value reflects only the wrapper list: it is ed if found, otherwise null.
		this.model.getTrigger().remove((TEventDefinition) ((AbstractSchemaElementImpl) ed).getModel());
		if (this.triggers.remove(ed)) res = ed;
		return res;
	}
	
	/**
	 * Adding an incoming activity always throws UnsupportedOperationException. The query and
	 * remove methods return null rather than an empty list, so callers must check for null.
	 */
	@Override public void addIncomingActivity(FlowElement a){throw new UnsupportedOperationException(); };
	@Override	public List<FlowElement> getIncomingActivities(){return null;};
	@Override	public FlowElement getIncomingActivity(QName name){return null;};
	@Override public FlowElement removeIncomingActivity(FlowElement a){return null;};

}
