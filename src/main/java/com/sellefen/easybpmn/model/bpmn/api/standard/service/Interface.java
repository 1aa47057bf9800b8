package com.sellefen.easybpmn.model.bpmn.api.standard.service;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

import java.util.List;

/**
 * A service interface: a named set of operations.
 */
public interface Interface extends BPMNElement {

    String getId();

    void setId(String id);

    /**
     * DefinitionsImpl.getInterface matches on this name, qualified by the target namespace, and
     * not on the id.
     */
    String getName();

    void setName(String name);

    /**
     * Only this call makes an operation from newOperation part of the interface; adding it to
     * getOperations does not.
     */
    void addOperation(Operation op);

    /**
     * The first operation with this name; null when none has it.
     */
    Operation getOperation(String name);

    /**
     * The live list: adding to it directly does not change the model.
     */
    List<Operation> getOperations();

    /**
     * Creates an operation with a random id; it is not part of the interface until addOperation.
     */
    Operation newOperation();

    /**
     * Returns the operation, or null when it was not in this interface.
     */
    Operation removeOperation(Operation op);
}
