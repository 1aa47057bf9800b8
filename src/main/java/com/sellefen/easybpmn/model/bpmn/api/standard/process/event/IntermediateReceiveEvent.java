/*
 * A catch event that a process lists and includes among its flow nodes.
 */
package com.sellefen.easybpmn.model.bpmn.api.standard.process.event;

public interface IntermediateReceiveEvent extends CatchEvent {

}
