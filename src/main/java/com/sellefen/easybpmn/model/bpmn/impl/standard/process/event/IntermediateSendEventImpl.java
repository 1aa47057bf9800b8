/*
 * Wraps a JAXB intermediate send event as a flow node and keeps its result event definitions as
 * wrapper objects. The constructor builds one wrapper per JAXB result. addResults and
 * removeResults change the JAXB list and the wrapper list together, so the two stay in the same
 * order. newEventDefinition only builds a detached message definition, which must then be passed
 * to addResults to belong to this event.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.process.event;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.IntermediateSendEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.EventDefinition;
import com.sellefen.easybpmn.model.bpmn.impl.standard.common.FlowNodeImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.event.definition.MessageEventDefinitionImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.event.definition.util.EventDefinitionUtil;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TEventDefinition;
import com.sellefen.easybpmn.model.bpmn.jaxb.TIntermediateSendEvent;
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

public class IntermediateSendEventImpl
		extends
			FlowNodeImpl<TIntermediateSendEvent>
		implements
			IntermediateSendEvent {

	private static final long serialVersionUID = 1L;
	private static Logger log = Logger.getLogger(IntermediateSendEventImpl.class.getName());

	/**
	 * Wrappers that mirror model.getResult(). They stay in step only while all changes go through
	 * addResults and removeResults.
	 */
	private List<EventDefinition> results;

	public IntermediateSendEventImpl(
			TIntermediateSendEvent intermediateSendEvent, BPMNElement parent) {

		super(ObjectFactory._IntermediateSendEvent_QNAME, intermediateSendEvent, parent);
		results = new ArrayList<EventDefinition>();

		// If the JAXB result list is absent, results is left empty instead of failing.
		if (this.model.getResult() != null) {
			for (TEventDefinition ed : this.model.getResult()) {
				this.results.add(EventDefinitionUtil.getWrapper(ed, this));
			}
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
	 * res must be an AbstractSchemaElementImpl over a TEventDefinition. Otherwise the cast throws
	 * ClassCastException before either list is touched.
	 */
	public void addResults(EventDefinition res) {
		this.model.getResult().add(((AbstractSchemaElementImpl<TEventDefinition>) res).getModel());
		results.add(res);
	}

	/**
	 * Returns the live list, so adding to it directly changes the wrappers but not the JAXB model.
	 */
	public List<EventDefinition> getResults() {
		return results;
	}

	/**
	 * Only MESSAGE_EVENT_DEFINITION is built; any other type, null included, throws
	 * NotImplementedException. The result gets a fresh random UUID string as its id.
	 */
	public EventDefinition newEventDefinition(EventDefinition.Type type) {
		EventDefinition res = null;
		if (EventDefinition.Type.MESSAGE_EVENT_DEFINITION.equals(type)) {
			res = new MessageEventDefinitionImpl(
					new TMessageEventDefinition(), this);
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
	 * Removes from both lists. Returns ed only if the wrapper list held it, otherwise null, even
	 * when the JAXB list changed.
	 */
	public EventDefinition removeResults(EventDefinition ed) {
		EventDefinition res = null;
		this.model.getResult().remove(
				((AbstractSchemaElementImpl<TEventDefinition>) ed).getModel());
		if (this.results.remove(ed))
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
