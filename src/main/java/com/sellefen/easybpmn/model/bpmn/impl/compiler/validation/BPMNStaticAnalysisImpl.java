package com.sellefen.easybpmn.model.bpmn.impl.compiler.validation;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Collects the errors and warnings found while a document is read into the model. One instance
 * is shared by every element; a caller reads back what was recorded.
 */
public class BPMNStaticAnalysisImpl {

	private static Logger log = Logger.getLogger(BPMNStaticAnalysisImpl.class.getName());

	/**
	 * A single shared instance: errors and warnings from every read build up here, and this class
	 * never clears them.
	 */
	private static final BPMNStaticAnalysisImpl instance = new BPMNStaticAnalysisImpl();

	private List<BPMNErrorImpl> errors = new ArrayList<BPMNErrorImpl>();

	private List<BPMNWarningImpl> warnings = new ArrayList<BPMNWarningImpl>();

	private BPMNStaticAnalysisImpl() {
	}

	public static BPMNStaticAnalysisImpl getInstance() {
		return instance;
	}

	public void addError(BPMNErrorImpl error) {
		log.warning("BPMN error: " + error.getException().getMessage());
		this.errors.add(error);
	}

	public void addWarning(BPMNWarningImpl warning) {
		log.warning("BPMN warning: " + warning.getMessage());
		this.warnings.add(warning);
	}

	/**
	 * Returns the live list, so a caller can change or clear what was recorded.
	 */
	public List<BPMNErrorImpl> getErrors() {
		return this.errors;
	}

	public List<BPMNWarningImpl> getWarnings() {
		return this.warnings;
	}
}
