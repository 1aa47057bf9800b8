/*
 * Wraps a JAXB TPartnerRole as a BPMN partner role element, created under the partner-role element
 * name. Id and name go straight to the model, with no caching or checks.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.common;

import com.sellefen.easybpmn.model.bpmn.api.AbstractBPMNElementImpl;
import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.PartnerRole;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TPartnerRole;

import java.util.logging.Logger;

public class PartnerRoleImpl extends AbstractBPMNElementImpl<TPartnerRole> implements PartnerRole {
	private static final long serialVersionUID = 1L;
	private static Logger log = Logger.getLogger(PartnerRoleImpl.class.getName());

	public PartnerRoleImpl (TPartnerRole pr, BPMNElement parent) {
		super(ObjectFactory._PartnerRole_QNAME, pr, parent);
	}

	@Override
	public String getName() {
		return model.getName();
	}

	public String getId() {
		return model.getId();
	}
	@Override
	public void setId(String id) {
		model.setId(id);
	}
	@Override
	public void setName(String value) {
		// A participant's stored role reference was built from the name at the time it was set, so
		// renaming here leaves that reference unchanged.
		model.setName(value);
	}

}
