/*
 * Holds the message of a warning and the element it concerns; BPMNStaticAnalysisImpl logs the
 * message and keeps the warning. Both fields are fixed at construction.
 */
package com.sellefen.easybpmn.model.bpmn.impl.compiler.validation;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

/**
 * A warning recorded on an element of the model.
 */
public class BPMNWarningImpl {

	private final BPMNElement element;

	private final String message;

	public BPMNWarningImpl(BPMNElement element, String message) {
		this.element = element;
		this.message = message;
	}

	public BPMNElement getElement() {
		return this.element;
	}

	public String getMessage() {
		return this.message;
	}
}
