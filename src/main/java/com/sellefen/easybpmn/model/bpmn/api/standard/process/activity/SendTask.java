package com.sellefen.easybpmn.model.bpmn.api.standard.process.activity;

import com.sellefen.easybpmn.model.bpmn.api.standard.common.Message;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Operation;

/**
 * A task that sends a message.
 */
public interface SendTask extends Task {

    /**
     * Resolved in the definitions while unresolved; null unless exactly one operation matches the
     * reference.
     */
    Operation getOperation();

    /**
     * The operation must belong to definitions, whose target namespace forms the stored reference.
     */
    void setOperation(Operation op);

    /**
     * Resolved in the definitions when the task is built; null when not found.
     */
    Message getMessage();

    /**
     * The message must belong to definitions, whose target namespace forms the stored reference.
     */
    void setMessage(Message msg);
}
