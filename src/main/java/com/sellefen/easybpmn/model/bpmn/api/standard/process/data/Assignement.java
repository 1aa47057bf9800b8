package com.sellefen.easybpmn.model.bpmn.api.standard.process.data;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

/**
 * An assignment of a data association, from one expression to another.
 */
public interface Assignement extends BPMNElement {

    String getId();

    void setId(String id);

    /**
     * Null when the assignment has none.
     */
    Expression getFrom();

    void setFrom(Expression from);

    /**
     * Null when the assignment has none.
     */
    Expression getTo();

    void setTo(Expression to);

    /**
     * Expressions carry no language of their own, so both from and to rely on this one.
     */
    String getLanguage();

    void setLanguage(String language);

    /**
     * Creates an expression with a random id, to pass to setFrom or setTo.
     */
    Expression newExpression();
}
