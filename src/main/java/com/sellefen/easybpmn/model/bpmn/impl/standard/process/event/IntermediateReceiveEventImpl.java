/*
 * Wraps a JAXB TIntermediateReceiveEvent and exposes its triggers as EventDefinition wrappers. The
 * constructor wraps whatever triggers the model already has. addTriggers and removeTriggers then
 * change the model list and the wrapper list together. newEventDefinition builds either a message
 * or a timer definition with a random id but does not attach it; addTriggers must be called to
 * store it. The incoming activity members keep no state and either throw or return null.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.process.event;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.IntermediateReceiveEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.EventDefinition;
import com.sellefen.easybpmn.model.bpmn.impl.standard.common.FlowNodeImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.event.definition.MessageEventDefinitionImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.event.definition.TimerEventDefinitionImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.event.definition.util.EventDefinitionUtil;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TEventDefinition;
import com.sellefen.easybpmn.model.bpmn.jaxb.TIntermediateReceiveEvent;
import com.sellefen.easybpmn.model.bpmn.jaxb.TMessageEventDefinition;
import com.sellefen.easybpmn.model.bpmn.jaxb.TTimerEventDefinition;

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

public class IntermediateReceiveEventImpl extends FlowNodeImpl<TIntermediateReceiveEvent> implements IntermediateReceiveEvent {
	private static final long serialVersionUID = 1L;
	private static Logger log = Logger.getLogger(IntermediateReceiveEventImpl.class.getName());

	/**
	 * Wrappers in the same order as the model's triggers.
	 */
	private List<EventDefinition> triggers = new ArrayList<EventDefinition>();

	public IntermediateReceiveEventImpl(TIntermediateReceiveEvent intermediateReceiveEvent, BPMNElement parent) {
		super(ObjectFactory._IntermediateReceiveEvent_QNAME, intermediateReceiveEvent, parent);
		// A null trigger list in the model leaves this list empty instead of failing.
		if (this.model.getTrigger() != null)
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
		// The cast to AbstractSchemaElementImpl happens before either list changes, so a wrong
		// argument type leaves both untouched.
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
		// Message and timer types each get their own wrapper over a new JAXB object. Every other
		// type, including null, throws NotImplementedException with the type appended, for example
		// "type = null".
		if (EventDefinition.Type.MESSAGE_EVENT_DEFINITION.equals(type)) 
           { res = new MessageEventDefinitionImpl(new TMessageEventDefinition(), this); }			 
		else  if (EventDefinition.Type.TIMER_EVENT_DEFINITION.equals(type)) 
          { res = new TimerEventDefinitionImpl(new TTimerEventDefinition(), this); }
        // To manage the other event definitions
				 
		else  throw new NotImplementedException("this type of event definition is not implemented for the moment: type = " + type);

		// The id is set once after the branch, so both supported types get a random UUID id.
		if (res!=null) res.setId(UUID.randomUUID().toString());
        return res;

 										
 
			}

	@Override
	public EventDefinition removeTriggers(EventDefinition ed) {
		EventDefinition res = null;
		// The model's trigger list is changed even when ed is not among the wrappers. The result
		// is ed only if the wrapper list contained it, otherwise null.
		this.model.getTrigger().remove((TEventDefinition) ((AbstractSchemaElementImpl) ed).getModel());
		if (this.triggers.remove(ed))
			res = ed;
		return res;
	}

	/**
	 * Adding an incoming activity always throws UnsupportedOperationException. The query and
	 * remove methods return null, so callers must check for null before iterating.
	 */
	@Override public void addIncomingActivity(FlowElement a){throw new UnsupportedOperationException(); };
	@Override	public List<FlowElement> getIncomingActivities(){return null;};
	@Override	public FlowElement getIncomingActivity(QName name){return null;};
	@Override public FlowElement removeIncomingActivity(FlowElement a){return null;};
}
