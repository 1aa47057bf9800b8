/*
 * Stand-in for the wsdl4bpel extension of easywsdl (org.ow2.easywsdl.extensions.wsdl4bpel),
 * which no registry serves. Written for this project over easywsdl-wsdl 2.6.2.
 */
package org.ow2.easywsdl.extensions.wsdl4bpel.impl;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.extensions.wsdl4bpel.api.PartnerLinkType;
import org.ow2.easywsdl.wsdl.api.abstractElmt.AbstractWSDLElementImpl;
import org.w3c.dom.Element;

/**
 * A plnk:partnerLinkType element, named in the WSDL target namespace.
 * Its model is the DOM element and its parent the description, so getTopParent() gives the
 * description.
 */
public class PartnerLinkTypeImpl extends AbstractWSDLElementImpl<Element> implements PartnerLinkType {

    private static final long serialVersionUID = 1L;

    private final QName qname;

    public PartnerLinkTypeImpl(Element model, QName qname, DescriptionImpl parent) {
        super(model, parent);
        this.qname = qname;
    }

    @Override
    public QName getQName() {
        return qname;
    }

    @Override
    public String toString() {
        return "PartnerLinkType[" + qname + "]";
    }
}
