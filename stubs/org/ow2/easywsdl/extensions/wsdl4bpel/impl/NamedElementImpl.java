/*
 * Stand-in for the wsdl4bpel extension of easywsdl (org.ow2.easywsdl.extensions.wsdl4bpel),
 * which no registry serves. Written for this project over easywsdl-wsdl 2.6.2.
 */
package org.ow2.easywsdl.extensions.wsdl4bpel.impl;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.wsdl.api.abstractElmt.AbstractWSDLElementImpl;
import org.w3c.dom.Element;

/**
 * A named BPEL extension element of a WSDL (a partner link type or a property): its model is the
 * DOM element and its parent the description, so getTopParent() gives the description.
 */
public abstract class NamedElementImpl extends AbstractWSDLElementImpl<Element> {

    private static final long serialVersionUID = 1L;

    private final QName qname;

    protected NamedElementImpl(Element model, QName qname, DescriptionImpl parent) {
        super(model, parent);
        this.qname = qname;
    }

    public QName getQName() {
        return qname;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + qname + "]";
    }
}
