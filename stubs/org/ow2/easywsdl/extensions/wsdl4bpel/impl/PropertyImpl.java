/*
 * Stand-in for the wsdl4bpel extension of easywsdl (org.ow2.easywsdl.extensions.wsdl4bpel),
 * which no registry serves. Written for this project over easywsdl-wsdl 2.6.2.
 */
package org.ow2.easywsdl.extensions.wsdl4bpel.impl;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.extensions.wsdl4bpel.api.Property;
import org.w3c.dom.Element;

public class PropertyImpl extends NamedElementImpl implements Property {

    private static final long serialVersionUID = 1L;

    public PropertyImpl(Element model, QName qname, DescriptionImpl parent) {
        super(model, qname, parent);
    }
}
