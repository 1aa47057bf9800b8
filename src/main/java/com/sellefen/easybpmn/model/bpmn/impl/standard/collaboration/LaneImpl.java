/*
 * Keeps a lane as a set of references to flow elements rather than as their owner: each element
 * lives in the enclosing process, and the lane stores only its id in flowElementRef entries. An
 * add method writes to three places: the process's JAXB flowElement list, through the factory
 * method for the concrete type, the process wrapper's typed list, and a lane reference holding the
 * id. Getters filter the process's typed lists down to the ids this lane references. Remove
 * methods undo all three writes. The new methods build detached elements parented to the process
 * with random UUID ids.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.collaboration;

import com.sellefen.easybpmn.model.bpmn.api.AbstractBPMNElementImpl;
import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Lane;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.LaneSet;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.ReceiveTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.SendTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.ServiceTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.Task;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.EndEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.StartEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.ExclusiveGateway;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.Gateway;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.ParallelGateway;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.SequenceFlow;
import com.sellefen.easybpmn.model.bpmn.api.util.BPMNUtil;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.activity.ReceiveTaskImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.activity.SendTaskImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.activity.ServiceTaskImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.activity.TaskImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.event.EndEventImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.event.StartEventImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.gateway.ExclusiveGatewayImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.gateway.ParallelGatewayImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.gateway.SequenceFlowImpl;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TEndEvent;
import com.sellefen.easybpmn.model.bpmn.jaxb.TExclusiveGateway;
import com.sellefen.easybpmn.model.bpmn.jaxb.TGateway;
import com.sellefen.easybpmn.model.bpmn.jaxb.TLane;
import com.sellefen.easybpmn.model.bpmn.jaxb.TLaneSet;
import com.sellefen.easybpmn.model.bpmn.jaxb.TParallelGateway;
import com.sellefen.easybpmn.model.bpmn.jaxb.TProcess;
import com.sellefen.easybpmn.model.bpmn.jaxb.TReceiveTask;
import com.sellefen.easybpmn.model.bpmn.jaxb.TSendTask;
import com.sellefen.easybpmn.model.bpmn.jaxb.TSequenceFlow;
import com.sellefen.easybpmn.model.bpmn.jaxb.TServiceTask;
import com.sellefen.easybpmn.model.bpmn.jaxb.TStartEvent;
import com.sellefen.easybpmn.model.bpmn.jaxb.TTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.ow2.easywsdl.schema.api.XmlException;
import org.ow2.easywsdl.schema.api.abstractElmt.AbstractSchemaElementImpl;
import org.w3c.dom.Element;

public class LaneImpl extends AbstractBPMNElementImpl<TLane> implements Lane {

	private static final long serialVersionUID = 1L;

	private static Logger log = Logger.getLogger(LaneImpl.class .getName());
	
	/**
	 * Stays null unless the model has a child lane set or setChildLaneSet is called.
	 */
	private LaneSet childLaneSet=null;
	/**
	 * Every add, get and remove method below reads and writes through this process.
	 */
	private com.sellefen.easybpmn.model.bpmn.api.standard.process.Process process=null;

	public LaneImpl(TLane lane, BPMNElement parent) {
		super(ObjectFactory._Lane_QNAME, lane, parent);
		// Resolved once, from the parent given at construction.
		process=BPMNUtil.getProcess(parent);
		
		// turn the raw DOM children into flowElementRef entries holding their text
		for (Object o:this.model.getAny()){
			// Each any entry must be a DOM Element whose first child holds text. Any other object
			// throws ClassCastException, and an element with no children throws
			// NullPointerException.
			Element elem=(Element)o;
			// Stores the element's text as the reference value, as a String. The add methods store
			// ids the same way, so the getters can compare ids directly.
			this.model.getFlowElementRef().add(new JAXBElement<Object>(new QName("http://www.omg.org/bpmn20","flowElementRef"), Object.class, elem.getFirstChild().getNodeValue()));
		}
		
		// Without this clear, the model would hold each reference twice: once as a raw DOM child
		// and once as a converted flowElementRef.
		this.model.getAny().clear();
		
		// The child lane set is wrapped only when present, with this lane as its parent.
		if (this.model.getChildLaneSet()!=null){
			this.childLaneSet=new LaneSetImpl(this.model.getChildLaneSet(),this);
		}
		
		
	}
	
	

	public List<Element> getOtherElements() throws XmlException {
		throw new XmlException("Not yet implemented");

	}

	public Map<QName, String> getOtherAttributes() throws XmlException {
		return this.model.getOtherAttributes();

	}


	public String getId() {
		return this.model.getId();
	}

	public void setId(String id) {
		this.model.setId(id);

	}


	public LaneSet getChildLaneSet() {
		return this.childLaneSet;
	}


	public void setChildLaneSet(LaneSet value) {
		// value must not be null, because calling getModel on it would throw; this method
		// therefore cannot clear the child lane set. The model, the wrapper field and the
		// wrapper's parent are all updated.
		this.model.setChildLaneSet((TLaneSet)((AbstractSchemaElementImpl)value).getModel());
		this.childLaneSet=value;
		((AbstractSchemaElementImpl)this.childLaneSet).setParent(this);
		
	}
	public String getName() {
		return this.model.getName();
	}



	public void setName(String name) {
		this.model.setName(name);
		
	}



	/**
	 * The id must be final before this call, because the lane reference records se.getId() now. If
	 * the id changes later, getStartEvents no longer finds the event.
	 */
	public void addStartEvent(StartEvent se) {
		((TProcess)((AbstractSchemaElementImpl)this.process).getModel()).getFlowElement().add(getFactory().createStartEvent((TStartEvent)((AbstractSchemaElementImpl)se).getModel()));
		this.process.getStartEvents().add(se);
		this.model.getFlowElementRef().add(new JAXBElement<Object>(new QName("http://www.omg.org/bpmn20","flowElementRef"), Object.class, se.getId()));
		
	}



	/**
	 * Searches only this lane's start events and uses the same namespace-and-local-name match;
	 * returns null when nothing matches.
	 */
	public StartEvent getStartEvent(QName name) {
		StartEvent res=null;
		for (StartEvent se:this.getStartEvents()){
			if (se.getDefinitions().getTargetNamespace().equals(name.getNamespaceURI()) && se.getName().equals(name.getLocalPart())){
				res=se;
				break;
			}
		}
		return res;
	}



	/**
	 * For each process start event, every lane reference is checked, so results follow process
	 * order. For example, process events [A, B, C] with lane references [C, A] give [A, C]. An id
	 * referenced twice appears twice in the result.
	 */
	public List<StartEvent> getStartEvents() {
		List<StartEvent> res=new ArrayList<StartEvent>();
		for (StartEvent se:this.process.getStartEvents()){
			for (JAXBElement<Object> elmt:this.model.getFlowElementRef()){
				String id=(String)elmt.getValue();
				if (se.getId().equals(id)){
					res.add(se);
				}
			}
		}
		return res;
	}



	public StartEvent newStartEvent() {
		// Parented to the process rather than the lane, and in no list until addStartEvent is
		// called.
		StartEvent startEvent=new StartEventImpl(new TStartEvent(),this.process);
		startEvent.setId(UUID.randomUUID().toString());
		return startEvent;
	}



	/**
	 * Always returns se, even when it was not present. The JAXB entry is matched by identity
	 * against the event's model object, because the factory wraps it in a new JAXBElement. The
	 * event leaves the whole process, but only this lane's references to it are dropped.
	 */
	public StartEvent removeStartEvent(StartEvent se) {
		StartEvent res=se;
		((TProcess)((AbstractSchemaElementImpl)this.process).getModel()).getFlowElement().removeIf(e -> e.getValue() == ((AbstractSchemaElementImpl)se).getModel());
		this.process.getStartEvents().remove(se);
		this.model.getFlowElementRef().removeIf(e -> se.getId().equals(e.getValue()));
		return res;
	}



	/**
	 * Follows the same three-step pattern as addStartEvent, including the need for a final id
	 * before adding.
	 */
	public void addSequenceFlow(SequenceFlow sf) {
		((TProcess)((AbstractSchemaElementImpl)this.process).getModel()).getFlowElement().add(getFactory().createSequenceFlow((TSequenceFlow)((AbstractSchemaElementImpl)sf).getModel()));
		this.process.getSequenceFlows().add(sf);
		this.model.getFlowElementRef().add(new JAXBElement<Object>(new QName("http://www.omg.org/bpmn20","flowElementRef"), Object.class, sf.getId()));
	}



	/**
	 * The subtypes are checked before the plain-task fallback, so each is wrapped by its own
	 * factory method and serialized under its own element name. Anything else must be backed by a
	 * TTask.
	 */
	public void addTask(Task t) {
		if (t instanceof ServiceTask){
			((TProcess)((AbstractSchemaElementImpl)this.process).getModel()).getFlowElement().add(getFactory().createServiceTask((TServiceTask)((AbstractSchemaElementImpl)t).getModel()));
		}else if (t instanceof ReceiveTask){
			((TProcess)((AbstractSchemaElementImpl)this.process).getModel()).getFlowElement().add(getFactory().createReceiveTask((TReceiveTask)((AbstractSchemaElementImpl)t).getModel()));
		}else if (t instanceof SendTask){
			((TProcess)((AbstractSchemaElementImpl)this.process).getModel()).getFlowElement().add(getFactory().createSendTask((TSendTask)((AbstractSchemaElementImpl)t).getModel()));
		}else{
			((TProcess)((AbstractSchemaElementImpl)this.process).getModel()).getFlowElement().add(getFactory().createTask((TTask)((AbstractSchemaElementImpl)t).getModel()));
		}
		
		// The process task list holds every task kind, so getTasks also returns service, send and
		// receive tasks.
		this.process.getTasks().add(t);
		this.model.getFlowElementRef().add(new JAXBElement<Object>(new QName("http://www.omg.org/bpmn20","flowElementRef"), Object.class, t.getId()));
		
	}
		
	/**
	 * Matches by namespace and name among this lane's sequence flows only.
	 */
	public SequenceFlow getSequenceFlow(QName name) {
		SequenceFlow res=null;
		for (SequenceFlow sf:this.getSequenceFlows()){
			if (sf.getDefinitions().getTargetNamespace().equals(name.getNamespaceURI()) && sf.getName().equals(name.getLocalPart())){
				res=sf;
				break;
			}
		}
		return res;
	}



	/**
	 * Uses the same id filter as getStartEvents, applied to the process sequence flows.
	 */
	public List<SequenceFlow> getSequenceFlows() {
		List<SequenceFlow> res=new ArrayList<SequenceFlow>();
		for (SequenceFlow sf:this.process.getSequenceFlows()){
			for (JAXBElement<Object> elmt:this.model.getFlowElementRef()){
				String id=(String)elmt.getValue();
				if (sf.getId().equals(id)){
					res.add(sf);
				}
			}
		}
		return res;
	}



	/**
	 * Returns the first referenced task of any kind whose namespace and name match, or null.
	 */
	public Task getTask(QName name) {
		Task res=null;
		for (Task t:this.getTasks()){
			if (t.getDefinitions().getTargetNamespace().equals(name.getNamespaceURI()) && t.getName().equals(name.getLocalPart())){
				res=t;
				break;
			}
		}
		return res;
	}



	/**
	 * Filters the process tasks by the ids this lane references; results follow process order.
	 */
	public List<Task> getTasks() {
		List<Task> res=new ArrayList<Task>();
		for (Task t:this.process.getTasks()){
			for (JAXBElement<Object> elmt:this.model.getFlowElementRef()){
				String id=(String)elmt.getValue();
				if (t.getId().equals(id)){
					res.add(t);
				}
			}
		}
		return res;
	}



	/**
	 * Like every new method here, this returns a detached task with a UUID id; the task is stored
	 * only after addTask.
	 */
	public ReceiveTask newReceiveTask() {
		ReceiveTask t=new ReceiveTaskImpl(new TReceiveTask(),this.process);
		t.setId(UUID.randomUUID().toString());
		return t;
	}



	public SendTask newSendTask() {
		SendTask t=new SendTaskImpl(new TSendTask(),this.process);
		t.setId(UUID.randomUUID().toString());
		return t;
	}



	public SequenceFlow newSequenceFlow() {
		SequenceFlow sf=new SequenceFlowImpl(new TSequenceFlow(),this.process);
		sf.setId(UUID.randomUUID().toString());
		return sf;
	}



	public ServiceTask newServiceTask() {
		ServiceTask t=new ServiceTaskImpl(new TServiceTask(),this.process);
		t.setId(UUID.randomUUID().toString());
		return t;
	}



	public Task newTask() {
		Task t=new TaskImpl(new TTask(),this.process);
		t.setId(UUID.randomUUID().toString());
		return t;
	}


	/**
	 * Removes the flow by model identity from the process, and by id from this lane's references;
	 * always returns sf.
	 */
	public SequenceFlow removeSequenceFlow(SequenceFlow sf) {
		SequenceFlow res=sf;
		((TProcess)((AbstractSchemaElementImpl)this.process).getModel()).getFlowElement().removeIf(e -> e.getValue() == ((AbstractSchemaElementImpl)sf).getModel());
		this.process.getSequenceFlows().remove(sf);
		this.model.getFlowElementRef().removeIf(e -> sf.getId().equals(e.getValue()));
		return res;
		
		
	}



	/**
	 * The identity match works whichever factory method wrapped the task when it was added.
	 */
	public Task removeTask(Task t) {
		Task res=t;
		((TProcess)((AbstractSchemaElementImpl)this.process).getModel()).getFlowElement().removeIf(e -> e.getValue() == ((AbstractSchemaElementImpl)t).getModel());
		this.process.getTasks().remove(t);
		this.model.getFlowElementRef().removeIf(e -> t.getId().equals(e.getValue()));
		return res;
	}



	/**
	 * Same three writes as the other add methods: process JAXB list, process end events, lane
	 * reference.
	 */
	public void addEndEvent(EndEvent ee) {
		((TProcess)((AbstractSchemaElementImpl)this.process).getModel()).getFlowElement().add(getFactory().createEndEvent((TEndEvent)((AbstractSchemaElementImpl)ee).getModel()));
		this.process.getEndEvents().add(ee);
		this.model.getFlowElementRef().add(new JAXBElement<Object>(new QName("http://www.omg.org/bpmn20","flowElementRef"), Object.class, ee.getId()));
				
	}



	public EndEvent getEndEvent(QName name) {
		EndEvent res=null;
		for (EndEvent ee:this.getEndEvents()){
			if (ee.getDefinitions().getTargetNamespace().equals(name.getNamespaceURI()) && ee.getName().equals(name.getLocalPart())){
				res=ee;
				break;
			}
		}
		return res;

	}



	/**
	 * Keeps only the process end events whose ids appear among this lane's references.
	 */
	public List<EndEvent> getEndEvents() {
		List<EndEvent> res=new ArrayList<EndEvent>();
		for (EndEvent ee:this.process.getEndEvents()){
			for (JAXBElement<Object> elmt:this.model.getFlowElementRef()){
				String id=(String)elmt.getValue();
				if (ee.getId().equals(id)){
					res.add(ee);
				}
			}
		}
		return res;
	}



	public EndEvent newEndEvent() {
		EndEvent endEvent=new EndEventImpl(new TEndEvent(),this.process);
		endEvent.setId(UUID.randomUUID().toString());
		return endEvent;
	}



	/**
	 * Always returns ee; the event leaves the process as well as this lane.
	 */
	public EndEvent removeEndEvent(EndEvent ee) {
		EndEvent res=ee;
		((TProcess)((AbstractSchemaElementImpl)this.process).getModel()).getFlowElement().removeIf(e -> e.getValue() == ((AbstractSchemaElementImpl)ee).getModel());
		this.process.getEndEvents().remove(ee);
		this.model.getFlowElementRef().removeIf(e -> ee.getId().equals(e.getValue()));
		return res;
	}


	/**
	 * ExclusiveGateway and ParallelGateway are checked before the generic fallback, which requires
	 * a TGateway model.
	 */
	public void addGateway(Gateway g) {
		if (g instanceof ExclusiveGateway){
			((TProcess)((AbstractSchemaElementImpl)this.process).getModel()).getFlowElement().add(getFactory().createExclusiveGateway((TExclusiveGateway)((AbstractSchemaElementImpl)g).getModel()));
		}else if (g instanceof ParallelGateway){
			((TProcess)((AbstractSchemaElementImpl)this.process).getModel()).getFlowElement().add(getFactory().createParallelGateway((TParallelGateway)((AbstractSchemaElementImpl)g).getModel()));
		}else{
			((TProcess)((AbstractSchemaElementImpl)this.process).getModel()).getFlowElement().add(getFactory().createGateway((TGateway)((AbstractSchemaElementImpl)g).getModel()));
		}
		this.process.getGateways().add(g);
		this.model.getFlowElementRef().add(new JAXBElement<Object>(new QName("http://www.omg.org/bpmn20","flowElementRef"), Object.class, g.getId()));
	}



	public Gateway getGateway(QName name) {
		Gateway res=null;
		for (Gateway g:this.getGateways()){
			if (g.getDefinitions().getTargetNamespace().equals(name.getNamespaceURI()) && g.getName().equals(name.getLocalPart())){
				res=g;
				break;
			}
		}
		return res;
	}



	/**
	 * Results follow process order, and an id referenced more than once gives repeated entries.
	 */
	public List<Gateway> getGateways() {
		List<Gateway> res=new ArrayList<Gateway>();
		for (Gateway g:this.process.getGateways()){
			for (JAXBElement<Object> elmt:this.model.getFlowElementRef()){
				String id=(String)elmt.getValue();
				if (g.getId().equals(id)){
					res.add(g);
				}
			}
		}
		return res;
	}



	public ExclusiveGateway newExclusiveGateway() {
		ExclusiveGateway exclusiveGateway=new ExclusiveGatewayImpl(new TExclusiveGateway(),this.process);
		exclusiveGateway.setId(UUID.randomUUID().toString());
		return exclusiveGateway;
	}



	public ParallelGateway newParallelGateway() {
		ParallelGateway parallelGateway=new ParallelGatewayImpl(new TParallelGateway(),this.process);
		parallelGateway.setId(UUID.randomUUID().toString());
		return parallelGateway;
	}



	/**
	 * The identity match finds the entry whichever gateway factory method wrapped it.
	 */
	public Gateway removeGateway(Gateway g) {
		Gateway res=g;
		((TProcess)((AbstractSchemaElementImpl)this.process).getModel()).getFlowElement().removeIf(e -> e.getValue() == ((AbstractSchemaElementImpl)g).getModel());
		this.process.getGateways().remove(g);
		this.model.getFlowElementRef().removeIf(e -> g.getId().equals(e.getValue()));
		return res;
	}



	
}
