/*
 * Stand-in for the wsdl4bpel extension of easywsdl (org.ow2.easywsdl.extensions.wsdl4bpel),
 * which no registry serves. Written for this project over easywsdl-wsdl 2.6.2.
 */
package org.ow2.easywsdl.extensions.wsdl4bpel.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.extensions.wsdl4bpel.api.PartnerLinkType;
import org.ow2.easywsdl.extensions.wsdl4bpel.api.Property;
import org.ow2.easywsdl.extensions.wsdl4bpel.api.PropertyAlias;
import org.ow2.easywsdl.extensions.wsdl4bpel.api.WSDL4BPELException;
import org.ow2.easywsdl.schema.api.XmlException;
import org.ow2.easywsdl.wsdl.api.Binding;
import org.ow2.easywsdl.wsdl.api.Endpoint;
import org.ow2.easywsdl.wsdl.api.Import;
import org.ow2.easywsdl.wsdl.api.Include;
import org.ow2.easywsdl.wsdl.api.InterfaceType;
import org.ow2.easywsdl.wsdl.api.Service;
import org.ow2.easywsdl.wsdl.api.Types;
import org.ow2.easywsdl.wsdl.api.WSDLException;
import org.ow2.easywsdl.wsdl.decorator.DecoratorDescriptionImpl;
import org.w3c.dom.Element;

/**
 * Decorates a description read by easywsdl. Its partner link types, properties and property
 * aliases are taken, in document order, from the top-level extension elements that easywsdl hands
 * over as DOM. Only the description's own elements are read, not those of imported WSDLs.
 */
public class DescriptionImpl
        extends DecoratorDescriptionImpl<Service, Endpoint, Binding, InterfaceType, Include, Import, Types>
        implements org.ow2.easywsdl.extensions.wsdl4bpel.api.Description {

    private static final long serialVersionUID = 1L;

    public static final String PLNKTYPE_NS = "http://docs.oasis-open.org/wsbpel/2.0/plnktype";

    public static final String VARPROP_NS = "http://docs.oasis-open.org/wsbpel/2.0/varprop";

    private final List<PartnerLinkType> partnerLinkTypes = new ArrayList<PartnerLinkType>();

    private final List<Property> properties = new ArrayList<Property>();

    private final List<PropertyAlias> propertyAliases = new ArrayList<PropertyAlias>();

    /**
     * The extension elements are read here, so a malformed one fails the read.
     */
    public DescriptionImpl(org.ow2.easywsdl.wsdl.api.Description desc) throws WSDLException {
        super(desc, null);
        List<Element> others;
        try {
            others = desc.getOtherElements();
        } catch (XmlException e) {
            throw new WSDL4BPELException("Cannot read the extension elements of "
                    + desc.getDocumentBaseURI(), e);
        }
        String tns = desc.getTargetNamespace();
        for (Element elmt : others) {
            String ns = elmt.getNamespaceURI();
            String local = elmt.getLocalName();
            if (PLNKTYPE_NS.equals(ns) && "partnerLinkType".equals(local)) {
                partnerLinkTypes.add(new PartnerLinkTypeImpl(elmt, qname(tns, elmt), this));
            } else if (VARPROP_NS.equals(ns) && "property".equals(local)) {
                properties.add(new PropertyImpl(elmt, qname(tns, elmt), this));
            } else if (VARPROP_NS.equals(ns) && "propertyAlias".equals(local)) {
                propertyAliases.add(new PropertyAliasImpl(elmt, propertyName(elmt), this));
            }
        }
    }

    private static QName qname(String tns, Element elmt) throws WSDL4BPELException {
        String name = elmt.getAttribute("name");
        if (name.isEmpty()) {
            throw new WSDL4BPELException("No name attribute on " + elmt.getTagName());
        }
        return new QName(tns == null ? "" : tns, name);
    }

    /**
     * Resolves the prefixed propertyName attribute against the namespaces in scope on the alias.
     */
    private static QName propertyName(Element elmt) throws WSDL4BPELException {
        String value = elmt.getAttribute("propertyName").trim();
        if (value.isEmpty()) {
            throw new WSDL4BPELException("No propertyName attribute on " + elmt.getTagName());
        }
        int colon = value.indexOf(':');
        String prefix = colon < 0 ? null : value.substring(0, colon);
        String local = value.substring(colon + 1);
        String ns = elmt.lookupNamespaceURI(prefix);
        if (ns == null && prefix != null) {
            throw new WSDL4BPELException("Unbound prefix in propertyName \"" + value + "\"");
        }
        return new QName(ns == null ? "" : ns, local, prefix == null ? "" : prefix);
    }

    @Override
    public List<PartnerLinkType> getPartnerLinkTypes() throws WSDL4BPELException {
        return Collections.unmodifiableList(partnerLinkTypes);
    }

    @Override
    public List<Property> getProperties() throws WSDL4BPELException {
        return Collections.unmodifiableList(properties);
    }

    @Override
    public List<PropertyAlias> getAllPropertyAliases() throws WSDL4BPELException {
        return Collections.unmodifiableList(propertyAliases);
    }
}
