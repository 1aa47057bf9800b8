package com.sellefen.easybpmn.model.bpmn.api.standard.service;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.Message;

import java.util.List;

/**
 * An operation of a service interface, with its input, output and error messages. The messages
 * are resolved in the definitions when the operation is built.
 */
public interface Operation extends BPMNElement {

    String getId();

    void setId(String id);

    String getName();

    /**
     * DefinitionsImpl.getOperations matches operations on this name, qualified by the target
     * namespace, so renaming an operation changes which references resolve to it.
     */
    void setName(String value);

    Message getMessageIn();

    /**
     * The message must belong to definitions, whose target namespace forms the stored reference.
     */
    void setMessageIn(Message mess);

    Message getMessageOut();

    /**
     * The message must belong to definitions, whose target namespace forms the stored reference.
     */
    void setMessageOut(Message mess);

    /**
     * The message must belong to definitions, whose target namespace forms the stored reference.
     */
    void addErrorMessage(Message mess);

    List<Message> getErrorMessages();

    /**
     * Returns the message, or null when it was not an error message of this operation.
     */
    Message removeErrorMessage(Message mess);
}
