package com.sellefen.easybpmn.model.bpmn.api.standard.collaboration;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.BPMNException;

/**
 * getProcess resolves the reference against the definitions, so a pool must be placed under one
 * before that call.
 */
public interface Pool extends BPMNElement {

    String getId();

    void setId(String id);

    String getName();

    void setName(String name);

    /**
     * The process of the definitions that the pool's processRef names; throws BPMNException when
     * it names none, or one that the definitions do not hold.
     */
    com.sellefen.easybpmn.model.bpmn.api.standard.process.Process getProcess() throws BPMNException;
}
