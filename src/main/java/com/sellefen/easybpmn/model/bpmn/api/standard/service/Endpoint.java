package com.sellefen.easybpmn.model.bpmn.api.standard.service;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

/**
 * An endpoint of a participant.
 */
public interface Endpoint extends BPMNElement {

}
