/*
 * Represents a JAXB TDataInputAssociation in the model under a given parent element. All behaviour
 * comes from DataAssociationImpl, typed to TDataInputAssociation.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.process.data;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.DataInputAssociation;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TDataInputAssociation;

public class DataInputAssociationImpl extends DataAssociationImpl<TDataInputAssociation> implements DataInputAssociation {
	private static final long serialVersionUID = 1L;

	public DataInputAssociationImpl(TDataInputAssociation association, BPMNElement parent) {
		// Passes the data input association element name from the JAXB ObjectFactory up with the
		// JAXB object, so this wrapper and its output twin share one superclass.
		super(ObjectFactory._DataInputAssociation_QNAME, association, parent);
	}
}
