/*
 * Stand-in for the wsdl4bpel extension of easywsdl (org.ow2.easywsdl.extensions.wsdl4bpel),
 * which no registry serves. Written for this project over easywsdl-wsdl 2.6.2.
 */
package org.ow2.easywsdl.extensions.wsdl4bpel.impl;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.extensions.wsdl4bpel.api.Property;
import org.ow2.easywsdl.wsdl.api.abstractElmt.AbstractWSDLElementImpl;
import org.w3c.dom.Element;

/**
 * A vprop:property element, named in the WSDL target namespace.
 * Its model is the DOM element and its parent the description, so getTopParent() gives the
 * description.
 */
public class PropertyImpl extends AbstractWSDLElementImpl<Element> implements Property {

    private static final long serialVersionUID = 1L;

    private final QName qname;

    public PropertyImpl(Element model, QName qname, DescriptionImpl parent) {
        super(model, parent);
        this.qname = qname;
    }

    @Override
    public QName getQName() {
        return qname;
    }

    @Override
    public String toString() {
        return "Property[" + qname + "]";
    }
}
