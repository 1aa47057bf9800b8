package com.sellefen.easybpmn.model.bpmn.api.standard.collaboration;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

import java.util.List;

import javax.xml.namespace.QName;

/**
 * Lanes are grouped in these sets, held by a process or as a lane's child lane set.
 */
public interface LaneSet extends BPMNElement {

    String getId();

    void setId(String id);

    String getName();

    void setName(String name);

    List<Lane> getLanes();

    /**
     * The lane of this set matching the namespace of its definitions and its name; null when none
     * does.
     */
    Lane getLane(QName name);
}
