package com.sellefen.easybpmn.model.bpmn.api.standard.collaboration;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.BPMNException;

public interface Pool extends BPMNElement {

    String getId();

    void setId(String id);

    String getName();

    void setName(String name);

    /**
     * The process that this pool holds.
     */
    com.sellefen.easybpmn.model.bpmn.api.standard.process.Process getProcess() throws BPMNException;
}
