/*
 * Wraps a JAXB timer event definition under the timer event definition tag. It gives direct access
 * to the time date and time cycle expressions, each held as a TExpression on the model.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.process.event.definition;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.TimerEventDefinition;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TExpression;
import com.sellefen.easybpmn.model.bpmn.jaxb.TTimerEventDefinition;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.schema.api.XmlException;
import org.w3c.dom.Element;

public class TimerEventDefinitionImpl
		extends
			EventDefinitionImpl<TTimerEventDefinition>
		implements
			TimerEventDefinition {

	private static final long serialVersionUID = 1L;
	private static Logger log = Logger.getLogger(TimerEventDefinitionImpl.class.getName());

	public TimerEventDefinitionImpl(
			TTimerEventDefinition timerEventDefinition, BPMNElement parent) {
		// The QName from ObjectFactory fixes the XML element name used for this definition.
		super(ObjectFactory._TimerEventDefinition_QNAME, timerEventDefinition, parent);
	}

	@Override
	public List<Element> getOtherElements() throws XmlException {
		throw new XmlException("Not yet implemented");
	}

	@Override
	public Map<QName, String> getOtherAttributes() throws XmlException {
		return model.getOtherAttributes();
	}

	public TExpression getTimeDate() {
		return this.model.getTimeDate();
	}

	/**
	 * Date and cycle are set independently. Setting one leaves the other as it was, so both can be
	 * present on the model.
	 */
	public void setTimeDate(TExpression date) {
		this.model.setTimeDate(date);
	}

	public TExpression getTimeCycle() {
		return this.model.getTimeCycle();
	}

	/**
	 * Replaces only the cycle expression; passing null clears it on the JAXB model.
	 */
	public void setTimeCycle(TExpression cycle) {
		this.model.setTimeCycle(cycle);
	}

	/**
	 * The id accessors go straight to the JAXB model, as in EventDefinitionImpl.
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
