/*
 * Wraps a JAXB TCollaboration and keeps two wrapper lists, pools and message flows, in step with
 * the model's own lists. The constructor fills both lists from the model. Each add and remove
 * method then changes the JAXB list and the wrapper list together, so the serialized model and the
 * API view agree. newPool and newMessageFlow only build detached elements with a random UUID id;
 * they join the collaboration only through addPool or addMessageFlow. Flow node lookups search the
 * processes of every pool.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.collaboration;

import com.sellefen.easybpmn.model.bpmn.api.AbstractBPMNElementImpl;
import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.BPMNException;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Collaboration;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Pool;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowNode;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.MessageFlow;
import com.sellefen.easybpmn.model.bpmn.impl.standard.common.MessageFlowImpl;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TCollaboration;
import com.sellefen.easybpmn.model.bpmn.jaxb.TMessageFlow;
import com.sellefen.easybpmn.model.bpmn.jaxb.TPool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.schema.api.XmlException;
import org.ow2.easywsdl.schema.api.abstractElmt.AbstractSchemaElementImpl;
import org.w3c.dom.Element;

public class CollaborationImpl extends AbstractBPMNElementImpl<TCollaboration> implements Collaboration {

	private static final long serialVersionUID = 1L;

	private static Logger log = Logger.getLogger(CollaborationImpl.class .getName());
		
	/**
	 * Same order as model.getPool(): the pools read at construction, then the pools added later.
	 */
	private List<Pool> pools=new ArrayList<Pool>();
	private List<MessageFlow> messageFlows=new ArrayList<MessageFlow>();

	/**
	 * Wraps each existing TPool and TMessageFlow in model order, so both wrapper lists start out
	 * matching the JAXB lists.
	 */
	public CollaborationImpl(TCollaboration collaboration, BPMNElement parent) {
		super(ObjectFactory._Collaboration_QNAME, collaboration, parent);		
		for (TPool pool : this.model.getPool()) {
			pools.add(new PoolImpl(pool, this));
		}
		
		for (TMessageFlow mf : this.model.getMessageFlow()) {
			messageFlows.add(new MessageFlowImpl(mf, this));
		}
		
	}


	public List<Element> getOtherElements() throws XmlException {
		throw new XmlException("Not yet implemented");
	}

	public Map<QName, String> getOtherAttributes() throws XmlException {
		return this.model.getOtherAttributes();
	}

	public String getName() {
		return this.model.getName();
	}

	public void setName(String name) {
		this.model.setName(name);
		
	}

	public void addPool(Pool pool) {
		// The cast reaches the backing TPool, so the Pool must be an AbstractSchemaElementImpl.
		// Updating only one of the two lists would make getPools and the serialized model
		// disagree.
		this.model.getPool().add((TPool)((AbstractSchemaElementImpl)pool).getModel());
		this.pools.add(pool);
	}

	public List<Pool> getPools() {
		// Returns the live list, so adding to it directly skips the JAXB model.
		return this.pools;
	}

	public Pool newPool() {
		// The pool gets this collaboration as its parent but is in neither list until addPool is
		// called.
		Pool pool=new PoolImpl(new TPool(),this);
		pool.setId(UUID.randomUUID().toString());
		return pool;
	}

	public Pool removePool(Pool pool) {
		Pool res=null;
		// The JAXB entry is removed whether or not the wrapper was listed; null is returned when
		// the pool was not in the wrapper list.
		this.model.getPool().remove((TPool)((AbstractSchemaElementImpl)pool).getModel());
		if (this.pools.remove(pool)){
			res=pool;
		}
		return res;
	}


	public String getId() {
		return this.model.getId();
	}

	public void setId(String id) {
		this.model.setId(id);
	}


	public void addMessageFlow(MessageFlow mf) {
		this.model.getMessageFlow().add((TMessageFlow)((AbstractSchemaElementImpl)mf).getModel());
		this.messageFlows.add(mf);
	}


	public List<MessageFlow> getMessageFlows() {
		return this.messageFlows;
	}


	public MessageFlow newMessageFlow() {
		MessageFlow mf=new MessageFlowImpl(new TMessageFlow(),this);
		mf.setId(UUID.randomUUID().toString());
		return mf;
	}


	public MessageFlow removeMessageFlow(MessageFlow mf) {
		MessageFlow res=null;
		this.model.getMessageFlow().remove((TMessageFlow)((AbstractSchemaElementImpl)mf).getModel());
		if (this.messageFlows.remove(mf)){
			res=mf;
		}
		return res;
	}


	/**
	 * Matches the definitions' target namespace against the QName namespace and the node name
	 * against its local part; the first match wins and null means no match.
	 */
	public FlowNode getFlowNode(QName name) throws BPMNException {
		FlowNode res=null;
		for (FlowNode fn:this.getFlowNodes()){
			if (fn.getDefinitions().getTargetNamespace().equals(name.getNamespaceURI()) && fn.getName().equals(name.getLocalPart())){
				res=fn;
				break;
			}
		}
		return res;
	}


	public FlowNode getFlowNode(UUID id) throws BPMNException {
		FlowNode res=null;
		for (FlowNode fn:this.getFlowNodes()){
			// Compares against the UUID's canonical string form, which is the form newPool and
			// newMessageFlow give their ids.
			if (fn.getId().equals(id.toString())){
				res=fn;
				break;
			}
		}
		return res;
	}


	/**
	 * Builds a new list on each call by joining each pool's process flow nodes in pool order.
	 */
	public List<FlowNode> getFlowNodes() throws BPMNException {
		List<FlowNode> res=new ArrayList<FlowNode>();
		for (Pool pool:this.pools){
			res.addAll(pool.getProcess().getFlowNodes());
		}
		
		return res;
	}


	/**
	 * Uses the same namespace-and-name match as getFlowNode(QName), but over pools.
	 */
	public Pool getPool(QName name) {
		Pool res=null;
		for (Pool p:this.getPools()){
			if (p.getDefinitions().getTargetNamespace().equals(name.getNamespaceURI()) && p.getName().equals(name.getLocalPart())){
				res=p;
				break;
			}
		}
		return res;
	}


	
}
