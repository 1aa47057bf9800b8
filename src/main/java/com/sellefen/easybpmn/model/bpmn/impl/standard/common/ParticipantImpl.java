/*
 * Wraps a JAXB TParticipant as a BPMN participant element and passes id, name and extra attributes
 * straight to that model. On construction it resolves the participant's partner role, partner
 * entity and interface references against the enclosing definitions. For each reference not found
 * there, it creates a named placeholder and registers it. Interfaces are collected into a local
 * list, while the partner role and entity are looked up lazily and cached on first successful
 * access. Their setters keep the cache and the model in step by storing a QName built from the
 * target's definitions namespace and its name.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.common;

import com.sellefen.easybpmn.model.bpmn.api.AbstractBPMNElementImpl;
import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.Participant;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.PartnerEntity;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.PartnerRole;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Endpoint;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Interface;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TParticipant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

import org.apache.commons.lang.NotImplementedException;
import org.ow2.easywsdl.schema.api.XmlException;
import org.w3c.dom.Element;

public class ParticipantImpl extends AbstractBPMNElementImpl<TParticipant> implements Participant {
	private static final long serialVersionUID = 1L;
	private static Logger log = Logger.getLogger(ParticipantImpl.class.getName());

	/**
	 * Cached partner role; stays null until a lookup succeeds or setPartnerRole is called.
	 */
	private PartnerRole role = null;
	private PartnerEntity entity = null;

	private List<Endpoint> endpoints = new ArrayList<Endpoint>();
	/**
	 * Resolved interfaces, in the order of the model's interface references, followed by any added
	 * later through addInterface.
	 */
	private List<Interface> interfaces = new ArrayList<Interface>();

	/**
	 * Nothing is resolved when the element has no definitions, so the interface list then stays
	 * empty even if the model holds references.
	 */
	public ParticipantImpl (TParticipant participant, BPMNElement parent) {
		super(ObjectFactory._Participant_QNAME, participant, parent);

		// register missing referenced partner roles, entities and interfaces in the definitions
		if (model.getPartnerRoleRef() != null && getDefinitions() != null) {
			PartnerRole pr = getDefinitions().getPartnerRole(model.getPartnerRoleRef());
			// Example: a reference to Buyer in some namespace that the definitions do not hold
			// yields a new partner role named Buyer, added to the definitions; only the local part
			// is reused.
			if (pr == null) {
				pr = getDefinitions().newPartnerRole();
				getDefinitions().addPartnerRole(pr);
				pr.setName(model.getPartnerRoleRef().getLocalPart());
			}
		}
		if (model.getPartnerEntityRef() != null && getDefinitions() != null) {
			PartnerEntity pe = getDefinitions().getPartnerEntity(model.getPartnerEntityRef());
			if (pe == null) {
				pe = getDefinitions().newPartnerEntity();
				getDefinitions().addPartnerEntity(pe);
				pe.setName(model.getPartnerEntityRef().getLocalPart());
			}
		}

		if (model.getInterfaceRef() != null && getDefinitions() != null) {
			// Each reference adds exactly one list entry, whether it was found or freshly created.
			for (QName itfName : model.getInterfaceRef()) {
				Interface itf = getDefinitions().getInterface(itfName);
				if (itf == null) {
					itf = getDefinitions().newInterface();
					getDefinitions().addInterface(itf);
					itf.setName(itfName.getLocalPart());
				}
				this.interfaces.add(itf);
			}
		}
	}


	/* (non-Javadoc)
	 * @see com.sellefen.easybpmn.model.bpmn.api.standard.common.Participant#getOtherElements()
	 */
	public List<Element> getOtherElements() throws XmlException {
		throw new XmlException("Not yet implemented");
	}

	/* (non-Javadoc)
	 * @see com.sellefen.easybpmn.model.bpmn.api.standard.common.Participant#getOtherAttributes()
	 */
	public Map<QName, String> getOtherAttributes() throws XmlException {
		// Returns the model's own map, so changes made by the caller go straight into the
		// participant.
		return model.getOtherAttributes();
	}

	/* (non-Javadoc)
	 * @see com.sellefen.easybpmn.model.bpmn.api.standard.common.Participant#getId()
	 */
	public String getId() {
		return model.getId();
	}
	@Override
	public void setId(String id) {
		model.setId(id);
	}

	/* (non-Javadoc)
	 * @see com.sellefen.easybpmn.model.bpmn.api.standard.common.Participant#getPartnerRole()
	 */
	public PartnerRole getPartnerRole() {
		// Resolves only while the cache is empty; a failed lookup leaves it null, so the next call
		// retries.
		if (this.role == null && model.getPartnerRoleRef() != null && getDefinitions() != null) {
			this.role = getDefinitions().getPartnerRole(model.getPartnerRoleRef());
		}
		return this.role;
	}

	public void setPartnerRole(PartnerRole role) {
		this.role = role;
		// Role must be non-null and belong to definitions, because the stored reference is built
		// from its target namespace and its current name.
		model.setPartnerRoleRef(new QName(role.getDefinitions().getTargetNamespace(), role.getName()));
	}


	/* (non-Javadoc)
	 * @see com.sellefen.easybpmn.model.bpmn.api.standard.common.Participant#getPartnerEntity()
	 */
	public PartnerEntity getPartnerEntity() {
		// Same lazy lookup as for the partner role, retried until it finds an entity.
		if (this.entity == null && model.getPartnerEntityRef() != null && getDefinitions() != null) {
			this.entity = getDefinitions().getPartnerEntity(model.getPartnerEntityRef());
		}
		return this.entity;
	}
	public void setPartnerEntity(PartnerEntity pe) {
		this.entity = pe;
		// Entity must be non-null with definitions; the reference pairs their target namespace
		// with the entity's name.
		model.setPartnerEntityRef(new QName(pe.getDefinitions().getTargetNamespace(), pe.getName()));
	}


	public void addEndpoint(Endpoint ep) {
		throw new NotImplementedException();

	}

	/* (non-Javadoc)
	 * @see com.sellefen.easybpmn.model.bpmn.api.standard.common.Participant#getEndpoint()
	 */
	public List<Endpoint> getEndpoint() {
		return this.endpoints;
	}

	public Endpoint removeEndpoint(Endpoint ep) {
		throw new NotImplementedException();
	}


	/* (non-Javadoc)
	 * @see com.sellefen.easybpmn.model.bpmn.api.standard.common.Participant#getInterfaces()
	 */
	public List<Interface> getInterfaces() {
		// Returns the live list; adding to it directly bypasses the model reference that
		// addInterface writes.
		return this.interfaces;
	}

	/* (non-Javadoc)
	 * @see com.sellefen.easybpmn.model.bpmn.api.standard.common.Participant#addInterface(com.sellefen.easybpmn.model.bpmn.api.standard.service.Interface)
	 */
	public void addInterface(Interface itf) {
		// Without definitions or a name no QName can be built, so the interface is kept in the
		// list but the model gets no reference to it.
		if (itf.getDefinitions() != null && itf.getName() != null)
			model.getInterfaceRef().add(new QName(itf.getDefinitions().getTargetNamespace(), itf.getName()));
		this.interfaces.add(itf);
	}
	/* (non-Javadoc)
	 * @see com.sellefen.easybpmn.model.bpmn.api.standard.common.Participant#removeInterface(com.sellefen.easybpmn.model.bpmn.api.standard.service.Interface)
	 */
	public Interface removeInterface(Interface itf) {
		throw new NotImplementedException();
	}


	/* (non-Javadoc)
	 * @see com.sellefen.easybpmn.model.bpmn.api.standard.common.Participant#getName()
	 */
	public String getName() {
		return model.getName();
	}

	/* (non-Javadoc)
	 * @see com.sellefen.easybpmn.model.bpmn.api.standard.common.Participant#setName(java.lang.String)
	 */
	public void setName(String name) {
		model.setName(name);

	}

}
