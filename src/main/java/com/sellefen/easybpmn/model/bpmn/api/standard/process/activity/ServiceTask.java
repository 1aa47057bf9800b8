package com.sellefen.easybpmn.model.bpmn.api.standard.process.activity;

import com.sellefen.easybpmn.model.bpmn.api.standard.service.Operation;

import javax.xml.namespace.QName;

/**
 * A task that invokes a service operation.
 */
public interface ServiceTask extends Task {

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
     * The service reference as stored; it is not resolved.
     */
    QName getServiceName();

    /**
     * Unlike setOperation, this takes the QName itself, so the named service need not exist in the
     * definitions.
     */
    void setServiceName(QName name);
}
