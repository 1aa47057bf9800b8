package com.sellefen.easybpmn.model.bpmn.impl.standard.collaboration;

import com.sellefen.easybpmn.model.bpmn.api.AbstractBPMNElementImpl;
import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.BPMNException;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Pool;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TPool;

import javax.xml.namespace.QName;

/**
 * Wraps a TPool. The pool names its process by the processRef QName: the definitions' target
 * namespace and the process name.
 */
public class PoolImpl extends AbstractBPMNElementImpl<TPool> implements Pool {

	private static final long serialVersionUID = 1L;

	public PoolImpl(TPool pool, BPMNElement parent) {
		super(ObjectFactory._Pool_QNAME, pool, parent);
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

	/**
	 * The process of the definitions that processRef names; throws when the pool names none or
	 * one that the definitions do not hold.
	 */
	public com.sellefen.easybpmn.model.bpmn.api.standard.process.Process getProcess() throws BPMNException {
		QName ref = this.model.getProcessRef();
		Definitions defs = getDefinitions();
		// A null processRef, a pool outside any definitions, or a namespace other than the target
		// namespace skips the search and ends in the exception.
		if (ref != null && defs != null && ref.getNamespaceURI().equals(defs.getTargetNamespace())) {
			for (com.sellefen.easybpmn.model.bpmn.api.standard.process.Process p : defs.getProcesses()) {
				// Processes match on name, not id, and the first one wins; for example, processRef
				// {ns}order picks the process named order when ns is the target namespace.
				if (ref.getLocalPart().equals(p.getName())) {
					return p;
				}
			}
		}
		throw new BPMNException("No process found for the pool " + getName() + ": processRef = " + ref);
	}
}
