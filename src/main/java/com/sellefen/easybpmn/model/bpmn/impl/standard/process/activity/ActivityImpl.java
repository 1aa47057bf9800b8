/*
 * Base for BPMN activities that keeps two parallel views of an element's data associations:
 * wrapper lists in this class and the matching JAXB lists in the underlying TActivity model. The
 * constructor builds wrappers from whatever the model already holds. The add and remove methods
 * then change both sides together, so the model stays ready to marshal. The new... methods only
 * create detached wrappers with a random UUID id, and attaching one takes a separate call to the
 * matching add method.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.process.activity;

import com.sellefen.easybpmn.model.bpmn.api.AbstractBPMNElementImpl;
import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.Activity;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.DataInputAssociation;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.DataOutputAssociation;
import com.sellefen.easybpmn.model.bpmn.impl.standard.common.FlowNodeImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.data.DataInputAssociationImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.data.DataOutputAssociationImpl;
import com.sellefen.easybpmn.model.bpmn.jaxb.TActivity;
import com.sellefen.easybpmn.model.bpmn.jaxb.TDataInputAssociation;
import com.sellefen.easybpmn.model.bpmn.jaxb.TDataOutputAssociation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.schema.api.XmlException;
import org.w3c.dom.Element;

public abstract class ActivityImpl<T extends TActivity> extends FlowNodeImpl<T> implements Activity {

	private static final long serialVersionUID = 1L;
	private static Logger log = Logger.getLogger(ActivityImpl.class.getName());

	/**
	 * Wrapper lists kept in the same order as model.getDataInputAssociation() and
	 * model.getDataOutputAssociation(); every change must go through the add and remove methods
	 * below to keep the two in step.
	 */
	private List<DataInputAssociation> dataInputAssociations = new ArrayList<DataInputAssociation>();
	private List<DataOutputAssociation> dataOutputAssociations = new ArrayList<DataOutputAssociation>();
		
	
	public ActivityImpl(QName tag, T activity, BPMNElement parent) {
		super(tag, activity, parent);
		// Runs after super has set model, so the JAXB lists can be read; each existing JAXB
		// association becomes one wrapper with this activity as its parent.
		if(model.getDataInputAssociation()!=null) {
			for(TDataInputAssociation dia:model.getDataInputAssociation()) {
				dataInputAssociations.add(new DataInputAssociationImpl(dia, this));
			}
		}
		if(model.getDataOutputAssociation()!=null) {
			for(TDataOutputAssociation doa:model.getDataOutputAssociation()) {
				dataOutputAssociations.add(new DataOutputAssociationImpl(doa, this));
			}
		}
	}



	@Override
	public List<Element> getOtherElements() throws XmlException {
		throw new XmlException("Not yet implemented");
	}



	@Override
	public Map<QName, String> getOtherAttributes() throws XmlException  {
		return model.getOtherAttributes();
	}




	@Override
	public void addDataInputAssociation(DataInputAssociation dia) {
		dataInputAssociations.add(dia);
		// The cast requires dia to be an AbstractBPMNElementImpl whose model is a
		// TDataInputAssociation; otherwise a ClassCastException is thrown after the wrapper is
		// already in the list.
		model.getDataInputAssociation().add((TDataInputAssociation)((AbstractBPMNElementImpl)dia).getModel());
	}




	@Override
	public void addDataOutputAssociation(DataOutputAssociation doa) {
		dataOutputAssociations.add(doa);
		model.getDataOutputAssociation().add((TDataOutputAssociation)((AbstractBPMNElementImpl)doa).getModel());
	}




	@Override
	public DataInputAssociation newDataInputAssociation() {
		// The wrapper is parented to this activity but is in neither list yet; call
		// addDataInputAssociation to attach it.
		DataInputAssociation dia = new DataInputAssociationImpl(new TDataInputAssociation(), this);
		dia.setId(UUID.randomUUID().toString());
		return dia;
	}




	@Override
	public DataOutputAssociation newDataOutputAssociation() {
		DataOutputAssociation doa = new DataOutputAssociationImpl(new TDataOutputAssociation(), this);
		doa.setId(UUID.randomUUID().toString());
		return doa;
	}




	/**
	 * Returns the field itself, so edits made through it do not reach the JAXB model.
	 */
	@Override
	public List<DataInputAssociation> getDataInputAssociations() {
		return dataInputAssociations;
	}




	@Override
	public List<DataOutputAssociation> getDataOutputAssociations() {
		return dataOutputAssociations;
	}




	@Override
	public DataInputAssociation removeDataInputAssociation(
			DataInputAssociation dia) {
		DataInputAssociation res = null;
		// List.remove matches by equals; when dia is absent the model is left alone and null is
		// returned.
		if(dataInputAssociations.remove(dia)) {
			res = dia;
			model.getDataInputAssociation().remove((TDataInputAssociation)((AbstractBPMNElementImpl)dia).getModel());
		}
		return res;
	}




	@Override
	public DataOutputAssociation removeDataOutputAssociation(
			DataOutputAssociation doa) {
		DataOutputAssociation res = null;
		if(dataOutputAssociations.remove(doa)) {
			res = doa;
			model.getDataOutputAssociation().remove((TDataOutputAssociation)((AbstractBPMNElementImpl)doa).getModel());
		}
		return res;
	}	
	


	
	

}
