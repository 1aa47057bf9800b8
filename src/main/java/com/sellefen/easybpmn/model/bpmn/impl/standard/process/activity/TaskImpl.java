/*
 * Wraps a plain JAXB TTask as a Task. All behaviour comes from ActivityImpl; the constructor only
 * fixes the element tag to the ObjectFactory's task tag.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.process.activity;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.Task;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TTask;

/**
 * Plain task wrapping TTask.
 */
public class TaskImpl extends ActivityImpl<TTask> implements Task {

	private static final long serialVersionUID = 1L;

	public TaskImpl(TTask t, BPMNElement parent) {
		super(ObjectFactory._Task_QNAME, t, parent);
	}
}
