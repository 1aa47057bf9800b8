/*
 * A data association kept in an activity's list of output associations.
 */
package com.sellefen.easybpmn.model.bpmn.api.standard.process.data;

public interface DataOutputAssociation extends DataAssociation {

}
