/*
 * Stand-in for the wsdl4bpel extension of easywsdl (org.ow2.easywsdl.extensions.wsdl4bpel),
 * which no registry serves. Written for this project over easywsdl-wsdl 2.6.2.
 */
package org.ow2.easywsdl.extensions.wsdl4bpel.impl;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.extensions.wsdl4bpel.api.PropertyAlias;
import org.ow2.easywsdl.wsdl.api.abstractElmt.AbstractWSDLElementImpl;
import org.w3c.dom.Element;

/**
 * A vprop:propertyAlias element, with its resolved propertyName.
 * Its model is the DOM element and its parent the description, so getTopParent() gives the
 * description.
 */
public class PropertyAliasImpl extends AbstractWSDLElementImpl<Element> implements PropertyAlias {

    private static final long serialVersionUID = 1L;

    private final QName propertyName;

    public PropertyAliasImpl(Element model, QName propertyName, DescriptionImpl parent) {
        super(model, parent);
        this.propertyName = propertyName;
    }

    @Override
    public QName getPropertyName() {
        return propertyName;
    }

    @Override
    public String toString() {
        return "PropertyAlias[" + propertyName + "]";
    }
}
