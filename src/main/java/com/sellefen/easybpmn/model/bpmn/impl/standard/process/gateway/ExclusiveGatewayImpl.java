/*
 * Represents a JAXB TExclusiveGateway as an ExclusiveGateway flow node under a parent element.
 * Naming and identity come from FlowNodeImpl; this class only fixes the JAXB type and its element
 * name.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.process.gateway;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.ExclusiveGateway;
import com.sellefen.easybpmn.model.bpmn.impl.standard.common.FlowNodeImpl;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TExclusiveGateway;

public class ExclusiveGatewayImpl extends FlowNodeImpl<TExclusiveGateway> implements ExclusiveGateway {

	private static final long serialVersionUID = 1L;

	public ExclusiveGatewayImpl(TExclusiveGateway gateway, BPMNElement parent) {
		// Passes the exclusive gateway element name from the JAXB ObjectFactory, which is the only
		// thing that sets it apart from the parallel gateway.
		super(ObjectFactory._ExclusiveGateway_QNAME, gateway, parent);
	}
}
