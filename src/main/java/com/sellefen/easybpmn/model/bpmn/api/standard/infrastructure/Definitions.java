package com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Collaboration;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.Message;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.Participant;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.PartnerEntity;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.PartnerRole;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Interface;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Operation;

import java.net.URI;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * Root of a BPMN document. Named look-ups match the QName's namespace against the target
 * namespace of the definitions and its local part against the element name; they return null when
 * nothing matches.
 */
public interface Definitions extends BPMNElement {

    /**
     * The URI that relative import locations are resolved against; may be null.
     */
    URI getDocumentBaseURI();

    /**
     * Named look-ups compare the QName's namespace with this, so a QName in any other namespace
     * finds nothing.
     */
    String getTargetNamespace();

    Message getMessage(QName name);

    /**
     * The operations, with that namespace and name, of all the interfaces of these definitions;
     * empty when there is none.
     */
    List<Operation> getOperations(QName name);

    PartnerRole getPartnerRole(QName name);

    /**
     * Creates a partner role that is not yet part of these definitions; see addPartnerRole.
     */
    PartnerRole newPartnerRole();

    /**
     * Set the role's name before adding it: getPartnerRole matches on that name.
     */
    void addPartnerRole(PartnerRole role);

    PartnerEntity getPartnerEntity(QName name);

    /**
     * Creates a partner entity that is not yet part of these definitions; see addPartnerEntity.
     */
    PartnerEntity newPartnerEntity();

    /**
     * Likewise, name the entity before adding it so getPartnerEntity can find it.
     */
    void addPartnerEntity(PartnerEntity entity);

    Interface getInterface(QName name);

    /**
     * Creates an interface that is not yet part of these definitions; see addInterface.
     */
    Interface newInterface();

    /**
     * Name the interface before adding it, so getInterface can find it.
     */
    void addInterface(Interface itf);

    List<Import> getImports();

    List<Interface> getInterfaces();

    List<Participant> getParticipants();

    /**
     * Fully qualified so it is not taken for java.lang.Process.
     */
    List<com.sellefen.easybpmn.model.bpmn.api.standard.process.Process> getProcesses();

    List<Collaboration> getCollaborations();
}
