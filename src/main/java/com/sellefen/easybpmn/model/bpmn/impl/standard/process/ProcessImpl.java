/*
 * Wraps a JAXB process model and gives typed access to its lane sets and flow elements. The
 * constructor walks the model once and creates a wrapper for each lane set and for each flow
 * element of a known type. It files these wrappers into separate lists by kind, and those lists
 * are the only source for the name lookups and for getFlowNodes. Lane sets added or removed
 * through this class change both the model and the list. The flow element lists, by contrast, are
 * filled only at construction, so later changes to the model's flow elements do not show up in
 * them.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.process;

import com.sellefen.easybpmn.model.bpmn.api.AbstractBPMNElementImpl;
import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Lane;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.LaneSet;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowNode;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.Task;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.EndEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.IntermediateReceiveEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.IntermediateSendEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.event.StartEvent;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.Gateway;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.gateway.SequenceFlow;
import com.sellefen.easybpmn.model.bpmn.impl.standard.collaboration.LaneSetImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.activity.ReceiveTaskImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.activity.SendTaskImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.activity.ServiceTaskImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.activity.TaskImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.event.EndEventImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.event.IntermediateReceiveEventImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.event.IntermediateSendEventImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.event.StartEventImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.gateway.ExclusiveGatewayImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.gateway.ParallelGatewayImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.gateway.SequenceFlowImpl;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TEndEvent;
import com.sellefen.easybpmn.model.bpmn.jaxb.TExclusiveGateway;
import com.sellefen.easybpmn.model.bpmn.jaxb.TFlowElement;
import com.sellefen.easybpmn.model.bpmn.jaxb.TIntermediateReceiveEvent;
import com.sellefen.easybpmn.model.bpmn.jaxb.TIntermediateSendEvent;
import com.sellefen.easybpmn.model.bpmn.jaxb.TLaneSet;
import com.sellefen.easybpmn.model.bpmn.jaxb.TParallelGateway;
import com.sellefen.easybpmn.model.bpmn.jaxb.TProcess;
import com.sellefen.easybpmn.model.bpmn.jaxb.TProcessType;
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

public class ProcessImpl extends AbstractBPMNElementImpl<TProcess>
        implements com.sellefen.easybpmn.model.bpmn.api.standard.process.Process {

    private static final long serialVersionUID = 1L;

    private static Logger log = Logger.getLogger(ProcessImpl.class.getName());

    /**
     * Kept in step with the model's lane sets; addLaneSet and removeLaneSet update both together.
     */
    private List<LaneSet> laneSets = new ArrayList<LaneSet>();

    // views
    private List<StartEvent> startEvents = new ArrayList<StartEvent>();

    /**
     * Each of these lists holds wrappers of one kind of flow element, in model order. The getters
     * return the lists themselves, so callers who add or remove entries change what later lookups
     * see, but not the model.
     */
    private List<EndEvent> endEvents = new ArrayList<EndEvent>();

    /**
     * Holds plain tasks together with the service, send and receive task wrappers.
     */
    private List<Task> tasks = new ArrayList<Task>();

    private List<SequenceFlow> sequenceFlows = new ArrayList<SequenceFlow>();

    /**
     * Holds exclusive and parallel gateways only; other gateway types in the model get no wrapper.
     */
    private List<Gateway> gateways = new ArrayList<Gateway>();

    private List<IntermediateReceiveEvent> intermediateReceiveEvents = new ArrayList<IntermediateReceiveEvent>();

    private List<IntermediateSendEvent> intermediateSendEvents = new ArrayList<IntermediateSendEvent>();

    public ProcessImpl(final TProcess process, BPMNElement parent) {
        super(ObjectFactory._Process_QNAME,process, parent);
        // lanes
        if (model.getLaneSet() != null) {
            // Each lane set wrapper is given this process as its parent.
            for (TLaneSet ls : model.getLaneSet())
                this.laneSets.add(new LaneSetImpl(ls, this));
        }

        if (model.getFlowElement() != null) {
            // Each value is tested against the known types in order, and the first match decides
            // the wrapper. A value of any other type gets no wrapper and exists only in the model.
            for (JAXBElement<? extends TFlowElement> elmt : model.getFlowElement()) {
                if (elmt.getValue() instanceof TStartEvent) {
                    this.startEvents.add(new StartEventImpl((TStartEvent) elmt.getValue(), this));
                    continue;
                } else if (elmt.getValue() instanceof TEndEvent) {
                    this.endEvents.add(new EndEventImpl((TEndEvent) elmt.getValue(), this));
                    continue;
                } else if (elmt.getValue() instanceof TSequenceFlow) {
                    this.sequenceFlows.add(new SequenceFlowImpl((TSequenceFlow) elmt.getValue(), this));
                    continue;
                } else if (elmt.getValue() instanceof TServiceTask) {
                	// The service, send and receive task checks come before the TTask check. If
                	// those types extend TTask, they therefore still get their own wrapper; moving
                	// the TTask test above them would make them plain TaskImpl instances.
                	this.tasks.add(new ServiceTaskImpl((TServiceTask) elmt.getValue(), this));
                	continue;
                } else if (elmt.getValue() instanceof TSendTask) {
                	this.tasks.add(new SendTaskImpl((TSendTask) elmt.getValue(), this));
                	continue;
                } else if (elmt.getValue() instanceof TReceiveTask) {
                	this.tasks.add(new ReceiveTaskImpl((TReceiveTask) elmt.getValue(), this));
                	continue;
                } else if (elmt.getValue() instanceof TTask) {
                    this.tasks.add(new TaskImpl((TTask) elmt.getValue(), this));
                    continue;
                } else if (elmt.getValue() instanceof TExclusiveGateway) {
                    this.gateways.add(new ExclusiveGatewayImpl((TExclusiveGateway) elmt.getValue(), this));
                    continue;
                } else if (elmt.getValue() instanceof TParallelGateway) {
                    this.gateways.add(new ParallelGatewayImpl((TParallelGateway) elmt.getValue(), this));
                    continue;
                } else if (elmt.getValue() instanceof TIntermediateReceiveEvent) {
                    this.intermediateReceiveEvents.add(new IntermediateReceiveEventImpl((TIntermediateReceiveEvent) elmt.getValue(), this));
                    continue;
                } else if (elmt.getValue() instanceof TIntermediateSendEvent) {
                    this.intermediateSendEvents.add(new IntermediateSendEventImpl((TIntermediateSendEvent) elmt.getValue(), this));
                    continue;
                }
            }
        }
    }

    @Override
    public List<Element> getOtherElements() throws XmlException {
        throw new XmlException("Not yet implemented");
    }

    @Override
    public Map<QName, String> getOtherAttributes() throws XmlException {
        return model.getOtherAttributes();
    }

    @Override
    public String getName() {
        return model.getName();
    }

    @Override
    public void setName(final String name) {
        model.setName(name);
    }

    public String getId() {
        return model.getId();
    }

    public void setId(final String id) {
        model.setId(id);
    }

    public void addLaneSet(LaneSet ls) {
        // The wrapper's model goes into the JAXB process, then the wrapper into the list. ls has
        // to extend AbstractSchemaElementImpl, or the cast throws ClassCastException.
        this.model.getLaneSet().add((TLaneSet) ((AbstractSchemaElementImpl) ls).getModel());
        laneSets.add(ls);
    }

    /**
     * Look into all lanes in lane set
     */
    public Lane getLane(QName name) {
        Lane res = null;
        Lane temp = null;
        // Lane sets are searched in list order, and the first one that returns a non-null lane
        // wins; the result is null if no lane set has the name.
        for (LaneSet ls : laneSets) {
            temp = ls.getLane(name);
            if (temp != null) {
                res = temp;
                break;
            }
        }
        return res;
    }

    public List<LaneSet> getLaneSets() {
        // Returns the internal list itself; adding to it directly skips the model, unlike
        // addLaneSet.
        return laneSets;
    }

    public TProcessType getProcessType() {
        return model.getProcessType();
    }

    public LaneSet removeLaneSet(LaneSet ls) {
        LaneSet res = null;
        // The model entry is removed even if ls was not in the list. The return value only reports
        // whether the wrapper list held it, and is null otherwise.
        this.model.getLaneSet().remove((TLaneSet) ((AbstractSchemaElementImpl) ls).getModel());
        if (this.laneSets.remove(ls)) {
            res = ls;
        }
        return res;
    }

    public void setProcessType(TProcessType pt) {
        model.setProcessType(pt);
    }

    public LaneSet newLaneSet() {
        // The new lane set gets this process as parent and a random UUID as id, but it is added to
        // neither the model nor laneSets; addLaneSet attaches it.
        LaneSet ls = new LaneSetImpl(new TLaneSet(), this);
        ls.setId(UUID.randomUUID().toString());
        return ls;
    }

    public StartEvent getStartEvent(QName name) {
        StartEvent res = null;
        // Scans every start event without stopping, so with duplicate names the last match is
        // returned. For example, name {urn:p}start matches an event named start whose definitions
        // have target namespace urn:p. That target namespace and each event name are dereferenced,
        // so both must be non-null.
        for (StartEvent event : startEvents) {
            if (event.getDefinitions().getTargetNamespace().equals(name.getNamespaceURI()) && event.getName().equals(name.getLocalPart())) {
                res = event;
            }
        }
        return res;
    }

    public List<StartEvent> getStartEvents() {
        return this.startEvents;
    }

    public SequenceFlow getSequenceFlow(QName name) {
        SequenceFlow res = null;
        // Uses the same matching as getStartEvent: the last sequence flow matching namespace and
        // local name is returned, or null if none does.
        for (SequenceFlow sf : sequenceFlows) {
            if (sf.getDefinitions().getTargetNamespace().equals(name.getNamespaceURI()) && sf.getName().equals(name.getLocalPart())) {
                res = sf;
            }
        }
        return res;
    }

    public List<SequenceFlow> getSequenceFlows() {
        return this.sequenceFlows;
    }

    public Task getTask(QName name) {
        Task res = null;
        // Uses the same matching as getStartEvent, applied across all kinds of task wrappers.
        for (Task t : tasks) {
            if (t.getDefinitions().getTargetNamespace().equals(name.getNamespaceURI()) && t.getName().equals(name.getLocalPart())) {
                res = t;
            }
        }
        return res;
    }

    public List<Task> getTasks() {
        return this.tasks;
    }

    public EndEvent getEndEvent(QName name) {
        EndEvent res = null;
        // Uses the same matching as getStartEvent; the last matching end event wins.
        for (EndEvent ee : endEvents) {
            if (ee.getDefinitions().getTargetNamespace().equals(name.getNamespaceURI()) && ee.getName().equals(name.getLocalPart())) {
                res = ee;
            }
        }
        return res;
    }

    public List<EndEvent> getEndEvents() {
        return this.endEvents;
    }

    public Gateway getGateway(QName name) {
        Gateway res = null;
        // Uses the same matching as getStartEvent, over exclusive and parallel gateways.
        for (Gateway g : this.gateways) {
            if (g.getDefinitions().getTargetNamespace().equals(name.getNamespaceURI()) && g.getName().equals(name.getLocalPart())) {
                res = g;
            }
        }
        return res;
    }

    public List<Gateway> getGateways() {
        return this.gateways;
    }

    public List<FlowNode> getFlowNodes() {
        // Builds a new list on each call, in the order tasks, start events, end events,
        // intermediate receive events, intermediate send events. Gateways are not included, and
        // changes to the returned list leave the internal lists untouched.
        List<FlowNode> res = new ArrayList<FlowNode>();
        res.addAll(this.tasks);
        res.addAll(this.startEvents);
        res.addAll(this.endEvents);
        res.addAll(this.intermediateReceiveEvents);
        res.addAll(this.intermediateSendEvents);
        return res;
    }

	/**
	 * Returns a single event, the last intermediate receive event whose definitions namespace and
	 * name match the QName, or null if none does.
	 */
	public IntermediateReceiveEvent getIntermediateReceiveEvents(QName name) {
		IntermediateReceiveEvent res = null;
        for (IntermediateReceiveEvent event : intermediateReceiveEvents) {
            if (event.getDefinitions().getTargetNamespace().equals(name.getNamespaceURI()) && event.getName().equals(name.getLocalPart())) {
                res = event;
            }
        }
        return res;
	}

	public List<IntermediateReceiveEvent> getIntermediateReceiveEvents() {
		return this.intermediateReceiveEvents;
	}

	/**
	 * Returns a single event, the last intermediate send event whose definitions namespace and
	 * name match the QName, or null if none does.
	 */
	public IntermediateSendEvent getIntermediateSendEvents(QName name) {
		IntermediateSendEvent res = null;
        for (IntermediateSendEvent event : intermediateSendEvents) {
            if (event.getDefinitions().getTargetNamespace().equals(name.getNamespaceURI()) && event.getName().equals(name.getLocalPart())) {
                res = event;
            }
        }
        return res;
	}

	public List<IntermediateSendEvent> getIntermediateSendEvents() {
		return this.intermediateSendEvents;
	}

}
