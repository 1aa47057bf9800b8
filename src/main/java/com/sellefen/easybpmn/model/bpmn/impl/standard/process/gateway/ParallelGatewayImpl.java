/*
 * Represents a JAXB TParallelGateway as a ParallelGateway flow node under a parent element.
 * Behaviour comes from FlowNodeImpl; this class only fixes the JAXB type and its element name.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.process.gateway;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.ParallelGateway;
import com.sellefen.easybpmn.model.bpmn.impl.standard.common.FlowNodeImpl;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TParallelGateway;

public class ParallelGatewayImpl extends FlowNodeImpl<TParallelGateway> implements ParallelGateway {

	private static final long serialVersionUID = 1L;

	public ParallelGatewayImpl(TParallelGateway gateway, BPMNElement parent) {
		// Passes the parallel gateway element name from the JAXB ObjectFactory, which is the only
		// thing that sets it apart from the exclusive gateway.
		super(ObjectFactory._ParallelGateway_QNAME, gateway, parent);
	}
}
