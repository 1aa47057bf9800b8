package com.sellefen.easybpmn.model.bpmn.api.standard.service;

import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Import;

import java.util.List;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.extensions.wsdl4bpel.api.Description;
import org.ow2.easywsdl.extensions.wsdl4bpel.api.PartnerLinkType;
import org.ow2.easywsdl.extensions.wsdl4bpel.api.Property;
import org.ow2.easywsdl.extensions.wsdl4bpel.api.PropertyAlias;
import org.ow2.easywsdl.extensions.wsdl4bpel.api.WSDL4BPELException;
import org.ow2.easywsdl.schema.api.Schema;
import org.ow2.easywsdl.schema.api.Type;
import org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfDescription;
import org.ow2.easywsdl.wsdl.impl.wsdl11.MessageImpl;

/**
 * The WSDL descriptions and XML schemas imported by a BPMN definitions element, seen as one WSDL
 * description. Look-ups search the descriptions in import order and return the first match. The
 * partner link type, property and property alias lists are built on first use and then cached, so
 * they leave out descriptions added later.
 */
public interface Descriptions extends org.ow2.easywsdl.wsdl.api.Description {

    /**
     * The elements with this name in the imported schemas and in the schemas of the descriptions
     * and of the descriptions they import.
     */
    List<org.ow2.easywsdl.schema.api.Element> findElementsInAllSchema(QName element);

    /**
     * Adds the description of the import or, when it has none, its schema.
     */
    void addDefintionsImports(Import impt);

    /**
     * Removes the description of the import; returns the import, or null when its description was
     * not there.
     */
    Import removeDefinitionsImport(Import impt);

    /**
     * The order of this list is the order look-ups search in, so when two imports define the same
     * name, the earlier import wins.
     */
    List<Description> getDescriptions();

    /**
     * Holds the schemas of imports added without a description; findElementsInAllSchema and
     * findTypesInAllSchema search them as well as the descriptions' schemas.
     */
    List<Schema> getSchemas();

    List<Import> getDefinitionsImports();

    List<PartnerLinkType> getPartnerLinkTypes() throws WSDL4BPELException;

    PartnerLinkType getPartnerLinkType(QName plt) throws WSDL4BPELException;

    List<Property> getProperties() throws WSDL4BPELException;

    Property getProperty(QName propName) throws WSDL4BPELException;

    /**
     * Every alias of every property; use getPropertyAliases4ThisProperty for the aliases of one
     * property.
     */
    List<PropertyAlias> getAllPropertyAliases() throws WSDL4BPELException;

    /**
     * The aliases of this property, in a new list.
     */
    List<PropertyAlias> getPropertyAliases4ThisProperty(QName propName) throws WSDL4BPELException;

    /**
     * Searches the messages found on the first call, so descriptions added later are not
     * searched.
     */
    MessageImpl getMessage(QName name);

    /**
     * The WSDL 1.1 messages of the descriptions, in a new list on each call.
     */
    List<MessageImpl> getMessages();

    /**
     * Searches the description itself, then its imports depth first.
     */
    MessageImpl findMessage(QName name, org.ow2.easywsdl.wsdl.api.Description desc);

    /**
     * The endpoint is matched by a plain name rather than a QName, so endpoints of the same name
     * in different namespaces cannot be told apart; the first found is returned.
     */
    org.ow2.easywsdl.wsdl.api.Endpoint findEndpoint(String endpointName);

    /**
     * The types with this name in the imported schemas and in the schemas of the descriptions
     * (not of the descriptions they import).
     */
    List<Type> findTypesInAllSchema(QName type);

    /**
     * The description that defines this interface; null when none does.
     */
    AbsItfDescription getDescriptionByInterface(QName itfName);

    /**
     * The description that defines this service; null when none does.
     */
    AbsItfDescription getDescriptionByService(QName serviceName);

    /**
     * The description that defines this property; null when none does.
     */
    AbsItfDescription getDescriptionByProperty(QName propertyName) throws WSDL4BPELException;
}
