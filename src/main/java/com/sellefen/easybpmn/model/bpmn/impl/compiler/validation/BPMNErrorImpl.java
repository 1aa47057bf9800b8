package com.sellefen.easybpmn.model.bpmn.impl.compiler.validation;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.BPMNException;

/**
 * An error found on an element of the model, with the exception that tells it.
 */
public class BPMNErrorImpl {

	private final BPMNElement element;

	private final BPMNException exception;

	/**
	 * The exception carries the text: addError logs its getMessage, so the exception must not be
	 * null.
	 */
	public BPMNErrorImpl(BPMNElement element, BPMNException exception) {
		this.element = element;
		this.exception = exception;
	}

	public BPMNElement getElement() {
		return this.element;
	}

	public BPMNException getException() {
		return this.exception;
	}
}
