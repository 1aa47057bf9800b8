/*
 * A partner role with an id and a name; Definitions looks it up by QName and participants
 * reference it.
 */
package com.sellefen.easybpmn.model.bpmn.api.standard.common;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

public interface PartnerRole extends BPMNElement {

    String getId();

    void setId(String id);

    String getName();

    void setName(String value);
}
