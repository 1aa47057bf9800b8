/*
 * Shared base for data associations whose JAXB model is any TDataAssociation subtype. It keeps a
 * list of Assignement wrappers in step with the model's own assignment list. Wrappers are built
 * once in the constructor, and afterwards addAssignement and removeAssignement change both lists
 * together.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.process.data;

import com.sellefen.easybpmn.model.bpmn.api.AbstractBPMNElementImpl;
import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.Assignement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.DataAssociation;
import com.sellefen.easybpmn.model.bpmn.jaxb.TAssignment;
import com.sellefen.easybpmn.model.bpmn.jaxb.TDataAssociation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.schema.api.XmlException;
import org.w3c.dom.Element;

public abstract class DataAssociationImpl<T extends TDataAssociation> extends AbstractBPMNElementImpl<T> implements DataAssociation {
	private static final long serialVersionUID = 1L;
	private static Logger log = Logger.getLogger(DataAssociationImpl.class.getName());

	/**
	 * Wrappers in the same order as the model's assignments, one AssignementImpl per TAssignment.
	 */
	private List<Assignement> assignements = new ArrayList<Assignement>();

	public DataAssociationImpl(QName tag, T model, BPMNElement parent) {
		super(tag, model, parent);
		// Each existing TAssignment is wrapped with this association as its parent.
		if (this.model.getAssignment() != null)
			for (TAssignment ass : this.model.getAssignment())
				this.assignements.add(new AssignementImpl(ass, this));
	}

	@Override
	public List<Element> getOtherElements() throws XmlException {
		throw new XmlException("Not yet implemented");
	}

	@Override
	public Map<QName, String> getOtherAttributes() throws XmlException {
		return this.model.getOtherAttributes();
	}


	@Override
	public void addAssignement(Assignement a) {
		this.assignements.add(a);
		// The argument must be an AbstractBPMNElementImpl wrapping a TAssignment, such as one
		// returned by newAssignement.
		this.model.getAssignment().add((TAssignment) ((AbstractBPMNElementImpl) a).getModel());
	}

	@Override
	public List<Assignement> getAssignements() {
		// Returns the live internal list. Adding to or removing from it directly does not change
		// the model.
		return this.assignements;
	}

	@Override
	public Assignement removeAssignement(Assignement a) {
		Assignement res = null;
		// The model entry is removed only when the wrapper was found. An unknown assignment leaves
		// both lists untouched and yields null.
		if (this.assignements.remove(a)) {
			res = a;
			this.model.getAssignment().remove((TAssignment) ((AbstractBPMNElementImpl) a).getModel());
		}
		return res;
	}

	@Override
	public String getId() {
		return this.model.getId();
	}

	@Override
	public void setId(String id) {
		this.model.setId(id);
	}

	@Override
	public Assignement newAssignement() {
		// The new assignment gets a random UUID id but is not attached to this association until
		// addAssignement is called.
		Assignement ass = new AssignementImpl(new TAssignment(), this);
		ass.setId(UUID.randomUUID().toString());
		return ass;
	}
}
