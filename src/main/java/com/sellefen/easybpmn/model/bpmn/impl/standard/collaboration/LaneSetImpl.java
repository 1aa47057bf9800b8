/*
 * Delegates the id and name to the JAXB lane set. Lane look-ups by qualified name search the
 * wrappers that the constructor builds.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.collaboration;

import com.sellefen.easybpmn.model.bpmn.api.AbstractBPMNElementImpl;
import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Lane;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.LaneSet;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TLane;
import com.sellefen.easybpmn.model.bpmn.jaxb.TLaneSet;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * Wraps a TLaneSet; its lanes are wrapped once, in model order, with this lane set as parent.
 */
public class LaneSetImpl extends AbstractBPMNElementImpl<TLaneSet> implements LaneSet {

	private static final long serialVersionUID = 1L;

	private List<Lane> lanes = new ArrayList<Lane>();

	public LaneSetImpl(TLaneSet laneSet, BPMNElement parent) {
		super(ObjectFactory._LaneSet_QNAME, laneSet, parent);
		for (TLane lane : this.model.getLane()) {
			this.lanes.add(new LaneImpl(lane, this));
		}
	}

	public String getId() {
		return this.model.getId();
	}

	public void setId(String id) {
		this.model.setId(id);
	}

	public String getName() {
		return this.model.getName();
	}

	public void setName(String name) {
		this.model.setName(name);
	}

	public List<Lane> getLanes() {
		// Returns the list itself, not a copy; it is filled only in the constructor.
		return this.lanes;
	}

	/**
	 * The first lane of this set matching the definitions' namespace and the name, or null.
	 */
	public Lane getLane(QName name) {
		Lane res = null;
		for (Lane lane : this.lanes) {
			// A lane matches when its definitions' target namespace equals the QName's namespace
			// and its name equals the local part. For example, {urn:a}Clerk finds a lane named
			// Clerk in definitions whose namespace is urn:a. lane.getDefinitions() is
			// dereferenced, so every lane needs enclosing definitions.
			if (lane.getDefinitions().getTargetNamespace().equals(name.getNamespaceURI()) && name.getLocalPart().equals(lane.getName())) {
				res = lane;
				break;
			}
		}
		return res;
	}
}
