package com.sellefen.easybpmn.model.bpmn.api.standard.process;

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
import com.sellefen.easybpmn.model.bpmn.jaxb.TProcessType;

import java.util.List;

import javax.xml.namespace.QName;

/**
 * A BPMN process. Not to be confused with java.lang.Process: refer to it fully qualified or import
 * it explicitly.
 * <p>
 * The list getters return live lists: changing them does not change the model. The named
 * look-ups return the last element matching the namespace of its definitions and its name, or null.
 */
public interface Process extends BPMNElement {

    String getId();

    void setId(String id);

    String getName();

    void setName(String name);

    TProcessType getProcessType();

    void setProcessType(TProcessType pt);

    /**
     * The only way to add a lane set; getLane searches only the sets added here.
     */
    void addLaneSet(LaneSet ls);

    List<LaneSet> getLaneSets();

    /**
     * Creates a lane set with a random id; it is not part of the process until addLaneSet.
     */
    LaneSet newLaneSet();

    /**
     * Returns the lane set, or null when it was not in this process.
     */
    LaneSet removeLaneSet(LaneSet ls);

    /**
     * The first lane with this name in the lane sets, searched in order; null when none has it.
     */
    Lane getLane(QName name);

    /**
     * Returns the last match, whereas the Collaboration and Lane look-ups return the first. With
     * duplicate names the results may differ.
     */
    StartEvent getStartEvent(QName name);

    /**
     * Process has no add method for start events, flows, tasks, end events or gateways: they are
     * added through a Lane.
     */
    List<StartEvent> getStartEvents();

    SequenceFlow getSequenceFlow(QName name);

    List<SequenceFlow> getSequenceFlows();

    Task getTask(QName name);

    List<Task> getTasks();

    EndEvent getEndEvent(QName name);

    List<EndEvent> getEndEvents();

    Gateway getGateway(QName name);

    /**
     * Gateways are missing from getFlowNodes, so callers walking all nodes must add these.
     */
    List<Gateway> getGateways();

    /**
     * Returns one event, the last match, though its name matches the list getter's.
     */
    IntermediateReceiveEvent getIntermediateReceiveEvents(QName name);

    List<IntermediateReceiveEvent> getIntermediateReceiveEvents();

    IntermediateSendEvent getIntermediateSendEvents(QName name);

    List<IntermediateSendEvent> getIntermediateSendEvents();

    /**
     * The tasks, start events, end events and intermediate receive and send events, in a new list
     * on each call. Gateways are not included.
     */
    List<FlowNode> getFlowNodes();
}
