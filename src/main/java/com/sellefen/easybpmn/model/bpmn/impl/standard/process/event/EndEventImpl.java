/*
 * Wraps a JAXB TEndEvent and exposes its result event definitions as EventDefinition wrappers.
 * Existing results are wrapped through EventDefinitionUtil.getWrapper at construction. addResults
 * and removeResults then keep the model's result list and the wrapper list in step.
 * newEventDefinition only builds a detached definition with a fresh id, which must be passed to
 * addResults to be stored. The outgoing activity members hold no state.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.process.event;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.Activity;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.EndEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.EventDefinition;
import com.sellefen.easybpmn.model.bpmn.impl.standard.common.FlowNodeImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.event.definition.MessageEventDefinitionImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.event.definition.util.EventDefinitionUtil;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TEndEvent;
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

public class EndEventImpl extends FlowNodeImpl<TEndEvent> implements EndEvent {
	private static final long serialVersionUID = 1L;
	private static Logger log = Logger.getLogger(EndEventImpl.class.getName());

	/**
	 * Wrappers in the same order as the model's results.
	 */
	private List<EventDefinition> results = new ArrayList<EventDefinition>();

	public EndEventImpl(TEndEvent endEvent, BPMNElement parent) {
		super(ObjectFactory._EndEvent_QNAME, endEvent, parent);
		// Each TEventDefinition in the model's result list gets one wrapper with this end event as
		// its parent.
		for (TEventDefinition edef : this.model.getResult())
			this.results.add(EventDefinitionUtil.getWrapper(edef, this));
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
	public void addResults(EventDefinition res) {
		// The definition's model is appended before the wrapper, and the cast requires an
		// AbstractSchemaElementImpl. A failed cast therefore leaves both lists unchanged.
		this.model.getResult().add((TEventDefinition) ((AbstractSchemaElementImpl) res).getModel());
		this.results.add(res);
	}

	@Override
	public List<EventDefinition> getResults() {
		return this.results;
	}

	@Override
	public EventDefinition newEventDefinition(EventDefinition.Type type) {

		EventDefinition res = null;

		// Only MESSAGE_EVENT_DEFINITION is supported. Any other type, or null, throws
		// NotImplementedException naming the type. The returned definition carries a random UUID
		// id but is not yet among the results.
		if (EventDefinition.Type.MESSAGE_EVENT_DEFINITION.equals(type)) 
           { res = new MessageEventDefinitionImpl(new TMessageEventDefinition(), this); 
             if (res!=null) res.setId(UUID.randomUUID().toString());
             return res; }
			 
        // To manage the other event definitions
				 
		else  throw new NotImplementedException("this type of event definition is not implemented for the moment: type = " + type);

 		}

	@Override
	public EventDefinition removeResults(EventDefinition ed) {
		EventDefinition res = null;
		// The model entry is removed regardless of whether the wrapper was present. Only a wrapper
		// found in the list is returned; otherwise the result is null.
		this.model.getResult().remove((TEventDefinition) ((AbstractSchemaElementImpl) ed).getModel());
		if (this.results.remove(ed))
			res = ed;
		return res;
	}

	/**
	 * Adding an outgoing activity always throws UnsupportedOperationException. The getters and the
	 * remove method return null, never an empty list, so callers must check for null.
	 */
	@Override public void addOutgoingActivity(FlowElement a){throw new UnsupportedOperationException(); };
	@Override public List<FlowElement> getOutgoingActivities(){return null;};
	@Override public Activity getOutgoingActivity(QName name){return null;};
	@Override public Activity removeOutgoingActivity(FlowElement a){return null;};
}
