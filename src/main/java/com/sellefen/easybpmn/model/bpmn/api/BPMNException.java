package com.sellefen.easybpmn.model.bpmn.api;

/**
 * Raised when a BPMN document or one of the files it imports cannot be read or resolved.
 */
public class BPMNException extends Exception {

    private static final long serialVersionUID = 1L;

    public BPMNException(String message) {
        super(message);
    }

    /**
     * The message becomes cause.toString(), or null for a null cause, as in Exception.
     */
    public BPMNException(Throwable cause) {
        super(cause);
    }

    public BPMNException(String message, Throwable cause) {
        super(message, cause);
    }
}
