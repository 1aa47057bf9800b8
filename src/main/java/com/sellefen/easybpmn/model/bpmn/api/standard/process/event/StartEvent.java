/*
 * A catch event of a process, which lanes reference only by id.
 */
package com.sellefen.easybpmn.model.bpmn.api.standard.process.event;

public interface StartEvent extends CatchEvent {

}
