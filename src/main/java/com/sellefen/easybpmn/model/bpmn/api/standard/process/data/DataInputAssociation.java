/*
 * A data association kept in an activity's list of input associations.
 */
package com.sellefen.easybpmn.model.bpmn.api.standard.process.data;

public interface DataInputAssociation extends DataAssociation {

}
