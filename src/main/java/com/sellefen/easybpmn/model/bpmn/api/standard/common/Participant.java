package com.sellefen.easybpmn.model.bpmn.api.standard.common;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Endpoint;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Interface;

import java.util.List;

/**
 * A participant of a collaboration, with its partner role, partner entity and interfaces. Missing
 * referenced partner roles, partner entities and interfaces are created in the definitions when
 * the participant is built.
 */
public interface Participant extends BPMNElement {

    /**
     * The partner role, entity and interfaces are resolved against the definitions above this
     * participant, so it needs a parent chain that reaches one.
     */
    String getId();

    void setId(String id);

    String getName();

    void setName(String name);

    /**
     * Looked up in the definitions on first use and then cached; null when not found.
     */
    PartnerRole getPartnerRole();

    /**
     * The role must belong to definitions, whose target namespace forms the stored reference.
     */
    void setPartnerRole(PartnerRole role);

    /**
     * Looked up in the definitions on first use and then cached; null when not found.
     */
    PartnerEntity getPartnerEntity();

    /**
     * The entity must belong to definitions, whose target namespace forms the stored reference.
     */
    void setPartnerEntity(PartnerEntity pe);

    /**
     * Not implemented yet: throws NotImplementedException.
     */
    void addEndpoint(Endpoint ep);

    /**
     * Returns every endpoint of the participant as a list.
     */
    List<Endpoint> getEndpoint();

    /**
     * Not implemented yet: throws NotImplementedException.
     */
    Endpoint removeEndpoint(Endpoint ep);

    List<Interface> getInterfaces();

    /**
     * The interface is referenced in the model only if it has definitions and a name.
     */
    void addInterface(Interface itf);

    /**
     * Not implemented yet: throws NotImplementedException.
     */
    Interface removeInterface(Interface itf);
}
