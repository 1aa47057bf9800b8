/*
 * Stand-in for the wsdl4bpel extension of easywsdl (org.ow2.easywsdl.extensions.wsdl4bpel),
 * which no registry serves. Written for this project over easywsdl-wsdl 2.6.2.
 */
package org.ow2.easywsdl.extensions.wsdl4bpel.api;

import java.util.List;

/**
 * A WSDL description together with the BPEL extension elements found at its top level.
 */
public interface Description extends org.ow2.easywsdl.wsdl.api.Description {

    List<PartnerLinkType> getPartnerLinkTypes() throws WSDL4BPELException;

    List<Property> getProperties() throws WSDL4BPELException;

    List<PropertyAlias> getAllPropertyAliases() throws WSDL4BPELException;
}
