/*
 * Stand-in for the wsdl4bpel extension of easywsdl (org.ow2.easywsdl.extensions.wsdl4bpel),
 * which no registry serves. Written for this project over easywsdl-wsdl 2.6.2.
 */
package org.ow2.easywsdl.extensions.wsdl4bpel.impl;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.extensions.wsdl4bpel.api.PartnerLinkType;
import org.w3c.dom.Element;

public class PartnerLinkTypeImpl extends NamedElementImpl implements PartnerLinkType {

    private static final long serialVersionUID = 1L;

    public PartnerLinkTypeImpl(Element model, QName qname, DescriptionImpl parent) {
        super(model, qname, parent);
    }
}
