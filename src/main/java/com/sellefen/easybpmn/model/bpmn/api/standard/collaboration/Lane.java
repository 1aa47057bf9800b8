package com.sellefen.easybpmn.model.bpmn.api.standard.collaboration;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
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

import java.util.List;

import javax.xml.namespace.QName;

/**
 * A lane of a process. Its flow elements belong to the enclosing process: the lane only references
 * them by id, so an element needs its final id before it is added. The getters return the process
 * elements that the lane references, in a new list on each call; the named look-ups return the
 * first one matching the namespace of its definitions and its name, or null. The new* methods
 * create an element of the process with a random id, which is in no lane or process until added.
 */
public interface Lane extends BPMNElement {

    String getId();

    void setId(String id);

    String getName();

    void setName(String name);

    /**
     * Null when the lane has none.
     */
    LaneSet getChildLaneSet();

    void setChildLaneSet(LaneSet value);

    /**
     * Give the event its final id before this call: the lane keeps only the id, while the event
     * itself goes into the process.
     */
    void addStartEvent(StartEvent se);

    StartEvent getStartEvent(QName name);

    /**
     * A new list on each call, so changing it leaves the lane untouched.
     */
    List<StartEvent> getStartEvents();

    StartEvent newStartEvent();

    StartEvent removeStartEvent(StartEvent se);

    /**
     * As with events, set the flow's final id before adding it.
     */
    void addSequenceFlow(SequenceFlow sf);

    SequenceFlow getSequenceFlow(QName name);

    List<SequenceFlow> getSequenceFlows();

    SequenceFlow newSequenceFlow();

    SequenceFlow removeSequenceFlow(SequenceFlow sf);

    /**
     * Receive, send and service tasks are Tasks too and are added here, with their ids set first.
     */
    void addTask(Task t);

    Task getTask(QName name);

    List<Task> getTasks();

    Task newTask();

    ReceiveTask newReceiveTask();

    SendTask newSendTask();

    ServiceTask newServiceTask();

    Task removeTask(Task t);

    void addEndEvent(EndEvent ee);

    EndEvent getEndEvent(QName name);

    List<EndEvent> getEndEvents();

    EndEvent newEndEvent();

    EndEvent removeEndEvent(EndEvent ee);

    /**
     * There is no newGateway: newExclusiveGateway and newParallelGateway are the only gateway
     * creators. Set the id before adding.
     */
    void addGateway(Gateway g);

    Gateway getGateway(QName name);

    List<Gateway> getGateways();

    ExclusiveGateway newExclusiveGateway();

    ParallelGateway newParallelGateway();

    Gateway removeGateway(Gateway g);
}
