package com.sellefen.easybpmn.model.bpmn.api.standard.process.data;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

import java.util.List;

/**
 * Common base of input and output associations, holding the assignments of one association.
 */
public interface DataAssociation extends BPMNElement {

    String getId();

    void setId(String id);

    void addAssignement(Assignement a);

    /**
     * The live list: adding to it directly does not change the model.
     */
    List<Assignement> getAssignements();

    /**
     * Creates an assignment with a random id; it is not part of the association until
     * addAssignement.
     */
    Assignement newAssignement();

    /**
     * Returns the assignment, or null when it was not in this association.
     */
    Assignement removeAssignement(Assignement a);
}
