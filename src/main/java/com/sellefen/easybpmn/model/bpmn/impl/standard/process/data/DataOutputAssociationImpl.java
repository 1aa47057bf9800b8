/*
 * Represents a JAXB TDataOutputAssociation in the model under a given parent element. All
 * behaviour comes from DataAssociationImpl, typed to TDataOutputAssociation.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.process.data;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.DataOutputAssociation;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TDataOutputAssociation;

public class DataOutputAssociationImpl extends DataAssociationImpl<TDataOutputAssociation> implements DataOutputAssociation {
	private static final long serialVersionUID = 1L;

	public DataOutputAssociationImpl(TDataOutputAssociation association, BPMNElement parent) {
		// Passes the data output association element name from the JAXB ObjectFactory up with the
		// JAXB object; only this QName and the generic type set it apart from the input
		// association.
		super(ObjectFactory._DataOutputAssociation_QNAME, association, parent);
	}
}
