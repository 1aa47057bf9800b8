/*
 * Wraps a JAXB TOperation and keeps its input, output and error message references resolved to
 * Message objects. The constructor turns each stored QName into a Message through the definitions'
 * getMessage. The setters and addErrorMessage store the Message and write back a QName built from
 * the target namespace of the message's definitions and the message's name.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.service;

import com.sellefen.easybpmn.model.bpmn.api.AbstractBPMNElementImpl;
import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.Message;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Operation;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

public class OperationImpl extends AbstractBPMNElementImpl<TOperation> implements Operation {

    private static final long serialVersionUID = 1L;
    private static Logger log = Logger.getLogger(OperationImpl.class.getName());
    private Message in = null;
    private Message out = null;
    /**
     * Error messages, in the same order as the model's errorRef QNames.
     */
    private List<Message> errors = new ArrayList<Message>();

    public OperationImpl(TOperation operation, BPMNElement parent) {
        super(ObjectFactory._Operation_QNAME, operation, parent);
        // References are resolved once, here. Later changes made directly to the model's refs are
        // not seen by in, out or errors.
        if (model.getInMessageRef() != null) {
            in = getDefinitions().getMessage(model.getInMessageRef());
        }
        if (model.getOutMessageRef() != null) {
            out = getDefinitions().getMessage(model.getOutMessageRef());
        }
        if (model.getErrorRef() != null) {
            for (QName name : model.getErrorRef()) {
                errors.add(getDefinitions().getMessage(name));
            }
        }
    }

    @Override
    public String getName() {
        return model.getName();
    }

    public String getId() {
        return model.getId();
    }

    @Override
    public void setId(String id) {
        model.setId(id);
    }

    public void setName(String value) {
        model.setName(value);
    }

    public Message getMessageIn() {
        return in;
    }

    public Message getMessageOut() {
        return out;
    }

    /**
     * For example, a message named Order in definitions with target namespace urn:a is stored as
     * the QName {urn:a}Order.
     */
    public void setMessageIn(Message mess) {
        in = mess;
        model.setInMessageRef(new QName(mess.getDefinitions().getTargetNamespace(), mess.getName()));
    }

    public void setMessageOut(Message mess) {
        out = mess;
        model.setOutMessageRef(new QName(mess.getDefinitions().getTargetNamespace(), mess.getName()));
    }

    /**
     * Appends to both lists, so errors and the model's errorRef keep matching positions.
     */
    public void addErrorMessage(Message mess) {
        errors.add(mess);
        model.getErrorRef().add(new QName(mess.getDefinitions().getTargetNamespace(), mess.getName()));
    }

    public List<Message> getErrorMessages() {
        return errors;
    }

    /**
     * The model ref is removed through a rebuilt QName, which matches a stored ref when the
     * namespace and local part are equal. Nothing changes when mess is not in the list.
     */
    public Message removeErrorMessage(Message mess) {
        Message res = null;
        if (errors.remove(mess)) {
            model.getErrorRef().remove(new QName(mess.getDefinitions().getTargetNamespace(), mess.getName()));
            res = mess;
        }
        return res;
    }
}
