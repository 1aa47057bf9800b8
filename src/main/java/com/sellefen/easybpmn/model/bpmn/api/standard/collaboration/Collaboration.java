package com.sellefen.easybpmn.model.bpmn.api.standard.collaboration;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.BPMNException;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowNode;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.MessageFlow;

import java.util.List;
import java.util.UUID;

import javax.xml.namespace.QName;

/**
 * A collaboration of pools connected by message flows.
 */
public interface Collaboration extends BPMNElement {

    String getId();

    void setId(String id);

    String getName();

    void setName(String name);

    /**
     * A pool from newPool enters the collaboration only through this call. Its process then counts
     * in the flow-node look-ups, which throw BPMNException when Pool.getProcess cannot resolve it.
     */
    void addPool(Pool pool);

    /**
     * The live list: adding to it directly does not change the model, so use addPool instead.
     */
    List<Pool> getPools();

    /**
     * First pool matching the namespace of its definitions and its name; null when none does.
     */
    Pool getPool(QName name);

    /**
     * Creates a pool with a random id; it is not part of the collaboration until addPool.
     */
    Pool newPool();

    /**
     * Returns the pool, or null when it was not in this collaboration.
     */
    Pool removePool(Pool pool);

    /**
     * A message flow from newMessageFlow joins the collaboration only through this call.
     */
    void addMessageFlow(MessageFlow mf);

    List<MessageFlow> getMessageFlows();

    /**
     * Creates a message flow with a random id; it is not part of the collaboration until
     * addMessageFlow.
     */
    MessageFlow newMessageFlow();

    /**
     * Returns the message flow, or null when it was not in this collaboration.
     */
    MessageFlow removeMessageFlow(MessageFlow mf);

    /**
     * First flow node of the pools' processes matching the namespace of its definitions and its
     * name; null when none does.
     */
    FlowNode getFlowNode(QName name) throws BPMNException;

    /**
     * First flow node of the pools' processes whose id is the string form of this UUID; null when
     * none is.
     */
    FlowNode getFlowNode(UUID id) throws BPMNException;

    /**
     * The flow nodes of every pool's process, in pool order, in a new list on each call.
     */
    List<FlowNode> getFlowNodes() throws BPMNException;
}
