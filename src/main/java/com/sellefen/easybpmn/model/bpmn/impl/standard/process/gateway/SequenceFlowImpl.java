/*
 * Represents a JAXB TSequenceFlow as a SequenceFlow of the model. It is a flow element but not a
 * flow node, so it extends FlowElementImpl rather than FlowNodeImpl, and it adds no behaviour of
 * its own.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.process.gateway;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.SequenceFlow;
import com.sellefen.easybpmn.model.bpmn.impl.standard.common.FlowElementImpl;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TSequenceFlow;

/**
 * Wraps a TSequenceFlow; its sourceRef and targetRef stay in the model as written.
 */
public class SequenceFlowImpl extends FlowElementImpl<TSequenceFlow> implements SequenceFlow {

	private static final long serialVersionUID = 1L;

	public SequenceFlowImpl(TSequenceFlow sequenceFlow, BPMNElement parent) {
		// Gives FlowElementImpl the sequence flow element name from the JAXB ObjectFactory along
		// with the wrapped object.
		super(ObjectFactory._SequenceFlow_QNAME, sequenceFlow, parent);
	}
}
