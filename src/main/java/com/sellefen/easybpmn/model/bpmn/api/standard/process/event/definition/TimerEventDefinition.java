package com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition;

import com.sellefen.easybpmn.model.bpmn.jaxb.TExpression;

/**
 * The time date and time cycle are set independently: setting one leaves the other as it is.
 */
public interface TimerEventDefinition extends EventDefinition {

    /**
     * The model's expression itself, so changing it changes the model.
     */
    TExpression getTimeDate();

    /**
     * Setting a date does not clear a cycle already set; clear the cycle separately when only the
     * date should apply.
     */
    void setTimeDate(TExpression date);

    /**
     * The model's expression itself, so changing it changes the model.
     */
    TExpression getTimeCycle();

    /**
     * Setting a cycle does not clear a date already set.
     */
    void setTimeCycle(TExpression cycle);
}
