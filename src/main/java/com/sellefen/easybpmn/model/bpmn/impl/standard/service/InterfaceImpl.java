/*
 * Wraps a JAXB TInterface as a BPMN interface and keeps a list of OperationImpl wrappers alongside
 * the model's TOperation list. The constructor wraps each existing TOperation, and addOperation
 * and removeOperation change both lists together. Name and id are read from and written to the
 * model directly.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.service;

import com.sellefen.easybpmn.model.bpmn.api.AbstractBPMNElementImpl;
import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Interface;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Operation;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TInterface;
import com.sellefen.easybpmn.model.bpmn.jaxb.TOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.logging.Logger;

import org.ow2.easywsdl.schema.api.abstractElmt.AbstractSchemaElementImpl;

public class InterfaceImpl extends AbstractBPMNElementImpl<TInterface> implements Interface {

    private static final long serialVersionUID = 1L;
    private static Logger log = Logger.getLogger(InterfaceImpl.class.getName());
    /**
     * Holds one wrapper per TOperation in model order. It should only change together with
     * model.getOperation().
     */
    private List<Operation> operations = new ArrayList<Operation>();

    public InterfaceImpl(TInterface itf, BPMNElement parent) {
        super(ObjectFactory._Interface_QNAME, itf, parent);
        // A missing operation list in the model leaves this interface with no operations.
        if (model.getOperation() != null) {
            for (TOperation op : model.getOperation()) {
                operations.add(new OperationImpl(op, this));
            }
        }
    }

    @Override
    public String getName() {
        return model.getName();
    }

    /**
     * Returns the first operation with that name, or null.
     */
    public Operation getOperation(String name) {
        Operation res = null;
        for (Operation op : operations) {
            if (op.getName().equals(name)) {
                res = op;
                break;
            }
        }
        return res;
    }

    @Override
    public List<Operation> getOperations() {
        return operations;
    }


    /**
     * Creates an operation with a random UUID id but does not attach it. Call addOperation to put
     * it in both lists.
     */
    public Operation newOperation() {
        Operation op = new OperationImpl(new TOperation(), this);
        op.setId(UUID.randomUUID().toString());
        return op;
    }

    /**
     * The TOperation is removed from the model even when op is not in the wrapper list. In that
     * case null is returned.
     */
    public Operation removeOperation(Operation op) {
        Operation res = null;
        model.getOperation().remove((TOperation) ((AbstractSchemaElementImpl) op).getModel());
        if (operations.remove(op)) {
            res = op;
        }
        return res;
    }

    public void setName(String name) {
        model.setName(name);
    }

    public String getId() {
        return model.getId();
    }

    @Override
    public void setId(String id) {
        model.setId(id);
    }

    public void addOperation(Operation op) {
        model.getOperation().add((TOperation) ((AbstractSchemaElementImpl) op).getModel());
        operations.add(op);
    }
}
