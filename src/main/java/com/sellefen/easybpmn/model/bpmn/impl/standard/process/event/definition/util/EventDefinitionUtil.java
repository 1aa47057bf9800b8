/*
 * Picks the wrapper class for a JAXB event definition from its runtime type, so events can turn
 * their trigger and result lists into model objects. Only message and timer definitions get a
 * wrapper; any other type ends in an exception.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.process.event.definition.util;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition.EventDefinition;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.event.definition.MessageEventDefinitionImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.event.definition.TimerEventDefinitionImpl;
import com.sellefen.easybpmn.model.bpmn.jaxb.TEventDefinition;
import com.sellefen.easybpmn.model.bpmn.jaxb.TMessageEventDefinition;
import com.sellefen.easybpmn.model.bpmn.jaxb.TTimerEventDefinition;

import org.apache.commons.lang.NotImplementedException;

public final class EventDefinitionUtil {

	/**
	 * Holds only a static method, so it is never instantiated.
	 */
	private EventDefinitionUtil() {
	}

	/**
	 * Wraps an event definition of the model by its JAXB type; other types throw
	 * NotImplementedException, as the events' newEventDefinition do.
	 */
	public static EventDefinition getWrapper(TEventDefinition ed, BPMNElement parent) {
		// Uses instanceof, so a subclass of either JAXB type takes that branch too. A null
		// definition fails both tests and reaches the throw, where ed.getClass() raises
		// NullPointerException instead.
		if (ed instanceof TMessageEventDefinition) {
			return new MessageEventDefinitionImpl((TMessageEventDefinition) ed, parent);
		} else if (ed instanceof TTimerEventDefinition) {
			return new TimerEventDefinitionImpl((TTimerEventDefinition) ed, parent);
		}
		// The message carries the simple class name of the JAXB type, which tells a caller which
		// kind of definition is still unsupported.
		throw new NotImplementedException("this type of event definition is not implemented for the moment: type = " + ed.getClass().getSimpleName());
	}
}
