package com.sellefen.easybpmn.model.bpmn.api.standard.process.activity;

import com.sellefen.easybpmn.model.bpmn.api.standard.common.FlowNode;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.DataInputAssociation;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.DataOutputAssociation;

import java.util.List;

/**
 * A flow node that performs work, with its data input and output associations.
 */
public interface Activity extends FlowNode {

    /**
     * Input and output associations share the DataAssociation type but are added, listed and
     * removed through separate methods.
     */
    void addDataInputAssociation(DataInputAssociation dia);

    /**
     * The live list: adding to it directly does not change the model.
     */
    List<DataInputAssociation> getDataInputAssociations();

    /**
     * Creates an association with a random id; it is not part of the activity until
     * addDataInputAssociation.
     */
    DataInputAssociation newDataInputAssociation();

    /**
     * Returns the association, or null when it was not in this activity.
     */
    DataInputAssociation removeDataInputAssociation(DataInputAssociation dia);

    /**
     * Only this call puts an association from newDataOutputAssociation into the activity.
     */
    void addDataOutputAssociation(DataOutputAssociation doa);

    /**
     * The live list: adding to it directly does not change the model.
     */
    List<DataOutputAssociation> getDataOutputAssociations();

    /**
     * Creates an association with a random id; it is not part of the activity until
     * addDataOutputAssociation.
     */
    DataOutputAssociation newDataOutputAssociation();

    /**
     * Returns the association, or null when it was not in this activity.
     */
    DataOutputAssociation removeDataOutputAssociation(DataOutputAssociation doa);
}
