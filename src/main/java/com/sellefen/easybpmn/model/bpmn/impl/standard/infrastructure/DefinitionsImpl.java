/*
 * Builds the wrapper tree for a whole BPMN definitions element in its constructor, then answers
 * look-ups by QName over the wrapper lists. Root elements are taken from the model's single mixed
 * root element list by their JAXB value type, one kind at a time. A named look-up accepts a QName
 * only when its namespace is this element's target namespace, and it matches on the name, not the
 * id. New partner roles, partner entities and interfaces are created detached; the add methods
 * append them to both the JAXB root element list and the matching wrapper list.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.infrastructure;

import com.sellefen.easybpmn.model.bpmn.api.AbstractBPMNElementImpl;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Collaboration;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.Message;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.Participant;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.PartnerEntity;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.PartnerRole;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Import;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Interface;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Operation;
import com.sellefen.easybpmn.model.bpmn.impl.standard.collaboration.CollaborationImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.common.MessageImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.common.ParticipantImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.common.PartnerEntityImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.common.PartnerRoleImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.process.ProcessImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.service.InterfaceImpl;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TCollaboration;
import com.sellefen.easybpmn.model.bpmn.jaxb.TDefinitions;
import com.sellefen.easybpmn.model.bpmn.jaxb.TImport;
import com.sellefen.easybpmn.model.bpmn.jaxb.TInterface;
import com.sellefen.easybpmn.model.bpmn.jaxb.TMessage;
import com.sellefen.easybpmn.model.bpmn.jaxb.TParticipant;
import com.sellefen.easybpmn.model.bpmn.jaxb.TPartnerEntity;
import com.sellefen.easybpmn.model.bpmn.jaxb.TPartnerRole;
import com.sellefen.easybpmn.model.bpmn.jaxb.TProcess;
import com.sellefen.easybpmn.model.bpmn.jaxb.TRootElement;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.ow2.easywsdl.schema.api.abstractElmt.AbstractSchemaElementImpl;

/**
 * The root of the model: wraps a TDefinitions read from the document at documentBaseURI. The
 * wrapper lists are kept in step with the model's import and root element lists.
 */
public class DefinitionsImpl extends AbstractBPMNElementImpl<TDefinitions> implements Definitions {

    private static final long serialVersionUID = 1L;

    /**
     * The document's URI as given to the constructor; it is set once and only read back by
     * getDocumentBaseURI.
     */
    private URI documentBaseURI;

    /**
     * One wrapper per TImport, in document order; unlike the other lists, this one comes from
     * model.getImport rather than from the root elements.
     */
    private List<Import> imports = new ArrayList<Import>();

    private List<Message> messages = new ArrayList<Message>();

    private List<PartnerRole> partnerRoles = new ArrayList<PartnerRole>();

    private List<PartnerEntity> partnerEntities = new ArrayList<PartnerEntity>();

    private List<Interface> interfaces = new ArrayList<Interface>();

    private List<Participant> participants = new ArrayList<Participant>();

    private List<com.sellefen.easybpmn.model.bpmn.api.standard.process.Process> processes = new ArrayList<com.sellefen.easybpmn.model.bpmn.api.standard.process.Process>();

    private List<Collaboration> collaborations = new ArrayList<Collaboration>();

    /**
     * The children are wrapped kind by kind, in this order, because their constructors resolve
     * references to the kinds wrapped before them (a task to its messages and operations, a
     * participant to its partners and interfaces, a pool to its process).
     */
    public DefinitionsImpl(TDefinitions definitions, URI documentBaseURI) {
        // A null parent makes this the root, so parent-chain walks such as BPMNUtil's stop here.
        super(ObjectFactory._Definitions_QNAME, definitions, null);
        this.documentBaseURI = documentBaseURI;
        for (TImport impt : model.getImport()) {
            imports.add(new ImportImpl(impt, this));
        }
        // Each getRootElements call scans the full root element list, so the constructor makes
        // seven scans, one for each root kind.
        for (TMessage msg : getRootElements(TMessage.class)) {
            messages.add(new MessageImpl(msg, this));
        }
        for (TPartnerRole pr : getRootElements(TPartnerRole.class)) {
            partnerRoles.add(new PartnerRoleImpl(pr, this));
        }
        for (TPartnerEntity pe : getRootElements(TPartnerEntity.class)) {
            partnerEntities.add(new PartnerEntityImpl(pe, this));
        }
        for (TInterface itf : getRootElements(TInterface.class)) {
            interfaces.add(new InterfaceImpl(itf, this));
        }
        for (TParticipant participant : getRootElements(TParticipant.class)) {
            participants.add(new ParticipantImpl(participant, this));
        }
        for (TProcess process : getRootElements(TProcess.class)) {
            processes.add(new ProcessImpl(process, this));
        }
        for (TCollaboration collaboration : getRootElements(TCollaboration.class)) {
            collaborations.add(new CollaborationImpl(collaboration, this));
        }
    }

    /**
     * Keeps the root elements whose JAXB value is an instance of type, in document order; a
     * subclass value also matches, so asking for TRootElement would return all of them.
     */
    private <X> List<X> getRootElements(Class<X> type) {
        List<X> res = new ArrayList<X>();
        for (JAXBElement<? extends TRootElement> elmt : model.getRootElement()) {
            // The match is on the bound value's class, not the element's QName, so the tag used in
            // the document does not decide the kind.
            if (type.isInstance(elmt.getValue())) {
                res.add(type.cast(elmt.getValue()));
            }
        }
        return res;
    }

    /**
     * The first item whose name is the local part of name, when its namespace is the target
     * namespace; null otherwise.
     */
    private <X> X find(List<X> items, QName name, Function<X, String> nameOf) {
        // A null target namespace makes every look-up return null. With target namespace urn:o,
        // {urn:o}Order finds an item named Order, but {urn:x}Order returns null even when such an
        // item exists.
        if (name.getNamespaceURI().equals(getTargetNamespace())) {
            for (X item : items) {
                // Compares names, not ids; with duplicate names the first in list order wins, and
                // an item whose name is null never matches.
                if (name.getLocalPart().equals(nameOf.apply(item))) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public Map<QName, String> getOtherAttributes() {
        // Returns the model's own map, not a copy, so changes go straight into the JAXB object.
        return model.getOtherAttributes();
    }

    public URI getDocumentBaseURI() {
        return documentBaseURI;
    }

    public String getTargetNamespace() {
        return model.getTargetNamespace();
    }

    public Message getMessage(QName name) {
        return find(messages, name, Message::getName);
    }

    /**
     * All operations of this name among the interfaces; more than one when several interfaces
     * declare it.
     */
    public List<Operation> getOperations(QName name) {
        // For example, two interfaces that each have an operation named submit give a list of two,
        // in interface order. The result is an empty list, never null, when no interface has the
        // operation or the namespace differs.
        List<Operation> res = new ArrayList<Operation>();
        for (Interface itf : interfaces) {
            // find runs once per interface, so each interface contributes at most its first
            // operation with that name.
            Operation op = find(itf.getOperations(), name, Operation::getName);
            if (op != null) {
                res.add(op);
            }
        }
        return res;
    }

    public PartnerRole getPartnerRole(QName name) {
        return find(partnerRoles, name, PartnerRole::getName);
    }

    /**
     * Like the other new* methods, the result has a random UUID id and is not attached; call
     * addPartnerRole.
     */
    public PartnerRole newPartnerRole() {
        // The wrapper's parent is already this element, but getPartnerRole cannot find it until
        // addPartnerRole is called.
        PartnerRole pr = new PartnerRoleImpl(new TPartnerRole(), this);
        pr.setId(UUID.randomUUID().toString());
        return pr;
    }

    public void addPartnerRole(PartnerRole pr) {
        // The cast reaches the JAXB object under the wrapper, so pr must be an
        // AbstractSchemaElementImpl holding a TPartnerRole or a ClassCastException follows.
        // Nothing checks for duplicates: adding the same role twice puts it in both lists twice.
        model.getRootElement().add(getFactory().createPartnerRole((TPartnerRole) ((AbstractSchemaElementImpl) pr).getModel()));
        partnerRoles.add(pr);
    }

    public PartnerEntity getPartnerEntity(QName name) {
        return find(partnerEntities, name, PartnerEntity::getName);
    }

    public PartnerEntity newPartnerEntity() {
        PartnerEntity pe = new PartnerEntityImpl(new TPartnerEntity(), this);
        pe.setId(UUID.randomUUID().toString());
        return pe;
    }

    public void addPartnerEntity(PartnerEntity pe) {
        // Same order as addPartnerRole: the JAXB root element list first, then the wrapper list.
        model.getRootElement().add(getFactory().createPartnerEntity((TPartnerEntity) ((AbstractSchemaElementImpl) pe).getModel()));
        partnerEntities.add(pe);
    }

    public Interface getInterface(QName name) {
        return find(interfaces, name, Interface::getName);
    }

    public Interface newInterface() {
        Interface itf = new InterfaceImpl(new TInterface(), this);
        itf.setId(UUID.randomUUID().toString());
        return itf;
    }

    public void addInterface(Interface itf) {
        // Same pattern again: the interface's operations become reachable through
        // getOperations(QName) only after this call.
        model.getRootElement().add(getFactory().createInterface((TInterface) ((AbstractSchemaElementImpl) itf).getModel()));
        interfaces.add(itf);
    }

    public List<Import> getImports() {
        // These getters return the lists themselves: adding to one directly leaves the JAXB model
        // unchanged and breaks the match with it.
        return imports;
    }

    public List<Interface> getInterfaces() {
        return interfaces;
    }

    public List<Participant> getParticipants() {
        return participants;
    }

    public List<com.sellefen.easybpmn.model.bpmn.api.standard.process.Process> getProcesses() {
        return processes;
    }

    public List<Collaboration> getCollaborations() {
        return collaborations;
    }
}
