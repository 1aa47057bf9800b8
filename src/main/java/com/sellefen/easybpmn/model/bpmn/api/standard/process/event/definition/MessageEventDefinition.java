package com.sellefen.easybpmn.model.bpmn.api.standard.process.event.definition;

import javax.xml.namespace.QName;

public interface MessageEventDefinition extends EventDefinition {

    /**
     * The QName of the message; null when none is set.
     */
    QName getMessageName();

    /**
     * Stores the message as a QName, not as a Message object.
     */
    void setMessageQName(QName name);
}
