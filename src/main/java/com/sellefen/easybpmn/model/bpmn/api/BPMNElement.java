package com.sellefen.easybpmn.model.bpmn.api;

import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;

import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.schema.api.XmlException;
import org.w3c.dom.Element;

/**
 * An element of a BPMN document, wrapping its JAXB model.
 */
public interface BPMNElement {

    /**
     * The definitions that hold this element, found through its parents; null when it has none.
     */
    Definitions getDefinitions();

    /**
     * Callers must handle XmlException: AbstractBPMNElementImpl throws it for every element unless
     * a subclass overrides this.
     */
    List<Element> getOtherElements() throws XmlException;

    /**
     * Keyed by the attribute's qualified name.
     */
    Map<QName, String> getOtherAttributes() throws XmlException;
}
