/*
 * Presents the WSDL descriptions and XML schemas imported by one BPMN definitions element as if
 * they were a single WSDL description. The constructor sorts each import into either the
 * descriptions list or the schemas list. Most lookups then walk those lists in order and return
 * the first hit, or gather results from every description. Several collection getters fill a field
 * the first time they run and return that same list afterwards. Most methods that would add,
 * remove, create or set WSDL content throw NotImplementedException.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.service;

import com.sellefen.easybpmn.model.bpmn.api.BPMNException;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Import;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Descriptions;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.commons.lang.NotImplementedException;
import org.ow2.easywsdl.extensions.wsdl4bpel.api.Description;
import org.ow2.easywsdl.extensions.wsdl4bpel.api.PartnerLinkType;
import org.ow2.easywsdl.extensions.wsdl4bpel.api.Property;
import org.ow2.easywsdl.extensions.wsdl4bpel.api.PropertyAlias;
import org.ow2.easywsdl.extensions.wsdl4bpel.api.WSDL4BPELException;
import org.ow2.easywsdl.extensions.wsdl4bpel.impl.DescriptionImpl;
import org.ow2.easywsdl.schema.api.Documentation;
import org.ow2.easywsdl.schema.api.Schema;
import org.ow2.easywsdl.schema.api.Type;
import org.ow2.easywsdl.schema.api.XmlException;
import org.ow2.easywsdl.schema.api.absItf.AbsItfSchema;
import org.ow2.easywsdl.schema.api.extensions.NamespaceMapperImpl;
import org.ow2.easywsdl.wsdl.api.Binding;
import org.ow2.easywsdl.wsdl.api.Endpoint;
import org.ow2.easywsdl.wsdl.api.Include;
import org.ow2.easywsdl.wsdl.api.InterfaceType;
import org.ow2.easywsdl.wsdl.api.Service;
import org.ow2.easywsdl.wsdl.api.Types;
import org.ow2.easywsdl.wsdl.api.WSDLException;
import org.ow2.easywsdl.wsdl.api.abstractElmt.AbstractWSDLElementImpl;
import org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfDescription;
import org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfImport;
import org.ow2.easywsdl.wsdl.decorator.DecoratorDescriptionImpl;
import org.ow2.easywsdl.wsdl.impl.wsdl11.MessageImpl;
import org.w3c.dom.Element;

/**
 * Aggregates the WSDL descriptions and schemas imported by a BPMN definitions element.
 */
public class DescriptionsImpl implements Descriptions {

    private static final long serialVersionUID = 1L;

    String definitionsNamespace;

    /**
     * The constructor replaces this with the caller's own list, so getDefinitionsImports returns
     * that same list object.
     */
    List<Import> imports = new ArrayList<Import>();

    /**
     * Filled from imports that carry a WSDL description. Every lookup here searches this list in
     * order, so when two descriptions share a name, the one from the earlier import wins.
     */
    List<Description> descriptions = new ArrayList<Description>();
    /**
     * Filled from imports that carry only a schema. findElementsInAllSchema and
     * findTypesInAllSchema search this list before the descriptions.
     */
    List<Schema> schemas = new ArrayList<Schema>();

    /**
     * Replaces the list object itself, so later calls to addDefintionsImports append to the list
     * the caller passed in.
     */
    public void setSchemas(List<Schema> schemas) {
        this.schemas = schemas;
    }

    /**
     * This and the fields below are null until their getter first runs and then hold the merged
     * result. Nothing here resets them, so each reflects the descriptions present at that first
     * call. The exception is namespaces, which is created once but refilled on every call.
     */
    NamespaceMapperImpl namespaces = null;
    List<PartnerLinkType> partnerLinkTypes = null;
    List<Property> properties = null;
    List<PropertyAlias> propertyAliases = null;
    List<InterfaceType> interfaces = null;
    List<Binding> bindings = null;
    List<Service> services = null;
    /**
     * Filled only by getMessage, from getMessages.
     */
    List<MessageImpl> messages = null;

    /**
     * Imports are processed in list order, so descriptions and schemas keep the relative order
     * they had in the imports list.
     */
    public DescriptionsImpl(String definitionsNamespace,
                            List<Import> imports) throws BPMNException {

        this.definitionsNamespace = definitionsNamespace;
        this.imports = imports;
        for (Import impt : this.imports) {
            addDefintionsImports(impt);
        }
    }

    public List<Description> getDescriptions() {
        return descriptions;
    }



    public List<Import> getDefinitionsImports() {
        return imports;
    }

    public List<Schema> getSchemas() {
        return schemas;
    }

    public void addPartnerLinkType(PartnerLinkType partnerLinkType)
            throws WSDL4BPELException {
        throw new NotImplementedException();
    }

    public List<PartnerLinkType> getPartnerLinkTypes()
            throws WSDL4BPELException {
        // Built once by joining every description's partner link types in description order. Later
        // calls, including those made through getPartnerLinkType, reuse this same list.
        if (partnerLinkTypes == null) {
            partnerLinkTypes = new ArrayList<PartnerLinkType>();
            for (Description desc : descriptions) {
                partnerLinkTypes.addAll(desc.getPartnerLinkTypes());
            }
        }
        return partnerLinkTypes;
    }

    public List<PartnerLinkType> removeAllPartnerLinkTypes()
            throws WSDL4BPELException {
        throw new NotImplementedException();
    }

    public PartnerLinkType removePartnerLinkType(PartnerLinkType partnerLinkType)
            throws WSDL4BPELException {
        throw new NotImplementedException();
    }

    @Override
    public void addBinding(org.ow2.easywsdl.wsdl.api.Binding binding) {
        throw new NotImplementedException();
    }

    public void addImport(Import importDef) {
        throw new NotImplementedException();
    }

    @Override
    public void addInclude(org.ow2.easywsdl.wsdl.api.Include includeDef)
            throws WSDLException {
        throw new NotImplementedException();
    }

    @Override
    public void addInterface(org.ow2.easywsdl.wsdl.api.InterfaceType interfaceType) {
        throw new NotImplementedException();
    }

    public void addNamespace(String prefix, String namespaceURI) {
        throw new NotImplementedException();
    }

    @Override
    public void addService(org.ow2.easywsdl.wsdl.api.Service service) {
        throw new NotImplementedException();
    }

    @Override
    public Binding createBinding() {
        throw new NotImplementedException();
    }

    @Override
    public org.ow2.easywsdl.wsdl.api.Import createImport() {
        throw new NotImplementedException();
    }

    @Override
    public InterfaceType createInterface() {
        throw new NotImplementedException();
    }

    @Override
    public Service createService() {
        throw new NotImplementedException();
    }

    @Override
    public org.ow2.easywsdl.wsdl.api.Types createTypes() {
        throw new NotImplementedException();
    }


    /**
     * Each pass overwrites res, so a miss leaves null. The result is the binding from the first
     * description that defines the name, or null when none does or there are no descriptions.
     */
    @Override
    public Binding getBinding(QName name) {
        Binding res = null;
        for (Description desc : descriptions) {
            res = desc.getBinding(name);
            if (res != null) {
                break;
            }
        }
        return res;
    }

    public List<Binding> getBindings() {
        // Cached on first call: the bindings of every description, joined in description order.
        if (bindings == null) {
            bindings = new ArrayList<Binding>();
            for (Description desc : descriptions) {
                bindings.addAll(desc.getBindings());
            }

        }
        return bindings;
    }

    /**
     * This getter returns null, as do getImports, getIncludes, getQName, getTargetNamespace,
     * getTypes and getVersion, so callers must handle null from them.
     */
    public URI getDocumentBaseURI() {
        return null;
    }

    public List<org.ow2.easywsdl.wsdl.api.Import> getImports() {
        return null;
    }

    public List<org.ow2.easywsdl.wsdl.api.Import> getImports(String namespaceURI) {
        return null;
    }

    public List<Include> getIncludes() {
        return null;
    }

    public List<org.ow2.easywsdl.wsdl.api.Include> getIncludes(
            String locationURI) {
        return null;
    }

    /**
     * Returns the interface from the first description that defines this name, or null.
     */
    @Override
    public InterfaceType getInterface(QName name) {
        InterfaceType res = null;
        for (Description desc : descriptions) {
            res = desc.getInterface(name);
            if (res != null) {
                break;
            }
        }
        return res;
    }

    public List<InterfaceType> getInterfaces() {
        // Cached on first call: the interfaces of every description, joined in description order.
        if (interfaces == null) {
            interfaces = new ArrayList<InterfaceType>();
            for (Description desc : descriptions) {
                interfaces.addAll(desc.getInterfaces());
            }

        }
        return interfaces;
    }

    /**
     * The first call fills the messages cache from getMessages. After that, messages from
     * descriptions added later are not found here. Returns the first message with an equal QName,
     * or null.
     */
    public MessageImpl getMessage(QName name) {
        MessageImpl res = null;
        if (messages == null) {
            messages = getMessages();
        }
        for (MessageImpl msg : messages) {
            if (msg.getQName().equals(name)) {
                res = msg;
                break;
            }
        }
        return res;
    }

    /**
     * Builds a new list on every call, in description order, and does not cache it, unlike
     * getMessage.
     */
    public List<MessageImpl> getMessages() {
        List<MessageImpl> res = new ArrayList<MessageImpl>();
        for(Description desc : descriptions) {
            res.addAll(getMessages(desc));
        }
        return res;
    }

    /**
     * Collects a description's messages only when it is the BPEL-extended DescriptionImpl wrapping
     * a WSDL 1.1 description. Any other kind of description contributes an empty list.
     */
    private List<MessageImpl> getMessages(org.ow2.easywsdl.wsdl.api.Description desc) {
        List<MessageImpl> res = new ArrayList<MessageImpl>();
        // messages are only reachable through the decorated WSDL 1.1 description
        if (desc instanceof DescriptionImpl
                && ((org.ow2.easywsdl.wsdl.decorator.DecoratorDescriptionImpl) desc).getInternalObject() instanceof org.ow2.easywsdl.wsdl.impl.wsdl11.DescriptionImpl) {
            org.ow2.easywsdl.wsdl.impl.wsdl11.DescriptionImpl wsdl11 = (org.ow2.easywsdl.wsdl.impl.wsdl11.DescriptionImpl) ((org.ow2.easywsdl.wsdl.decorator.DecoratorDescriptionImpl) desc).getInternalObject();
            res.addAll(wsdl11.getMessages());
        }
        if (res != null) {
            return res;
        } else {
            for (org.ow2.easywsdl.wsdl.api.Import impt : desc.getImports()) {
                res.addAll(getMessages(impt.getDescription()));
            }
            return res;
        }
    }

    /**
     * Looks the name up in the given description when it wraps a WSDL 1.1 description. On a miss,
     * or for any other kind of description, it searches the imports depth first and returns the
     * first match or null. For example, a message defined only in an import of an import is found
     * at the second level of recursion.
     */
    public MessageImpl findMessage(QName name, org.ow2.easywsdl.wsdl.api.Description desc) {
        MessageImpl res = null;
        if (desc instanceof DescriptionImpl
                && ((org.ow2.easywsdl.wsdl.decorator.DecoratorDescriptionImpl) desc).getInternalObject() instanceof org.ow2.easywsdl.wsdl.impl.wsdl11.DescriptionImpl) {
            org.ow2.easywsdl.wsdl.impl.wsdl11.DescriptionImpl wsdl11 = (org.ow2.easywsdl.wsdl.impl.wsdl11.DescriptionImpl) ((org.ow2.easywsdl.wsdl.decorator.DecoratorDescriptionImpl) desc).getInternalObject();
            res = wsdl11.getMessage(name);
        }
        if (res != null) {
            return res;
        } else {
            // Stops at the first import whose subtree yields a message, so earlier imports take
            // precedence.
            for (org.ow2.easywsdl.wsdl.api.Import impt : desc.getImports()) {
                res = findMessage(name, impt.getDescription());
                if (res != null) {
                    break;
                }
            }
            return res;
        }
    }


    /**
     * The mapper is created once, but every call adds each description's prefix-to-namespace
     * entries again, in description order.
     */
    public NamespaceMapperImpl getNamespaces() {
        if (namespaces == null) {
            namespaces = new NamespaceMapperImpl();
        }
        for (Description desc : descriptions) {
            for (Map.Entry<String, String> ns : desc.getNamespaces().getNamespaces().entrySet()) {
                namespaces.addNamespace(ns.getKey(), ns.getValue());
            }
        }
        return namespaces;
    }

    public QName getQName() throws WSDLException {
        return null;
    }

    public Map<String, String> getSchemaLocation() {
        throw new NotImplementedException();
    }

    /**
     * Returns the service from the first description that defines this name, or null.
     */
    @Override
    public Service getService(QName name) {

        Service res = null;
        for (Description desc : descriptions) {
            res = desc.getService(name);
            if (res != null) {
                break;
            }
        }
        return res;
    }

    public List<Service> getServices() {

        // Cached on first call: the services of every description, joined in description order.
        if (services == null) {
            services = new ArrayList<Service>();
            for (Description desc : descriptions) {
                services.addAll(desc.getServices());
            }

        }
        return services;
    }

    public String getTargetNamespace() {

        return null;
    }

    @Override
    public Types getTypes() {

        return null;
    }

    public AbsItfDescription.WSDLVersionConstants getVersion() {
        return null;
    }

    @Override
    public Binding removeBinding(QName name) {
        throw new NotImplementedException();
    }

    public Import removeImport(Import importDef) {
        throw new NotImplementedException();
    }

    @Override
    public Include removeInclude(org.ow2.easywsdl.wsdl.api.Include includeDef) throws WSDLException {
        throw new NotImplementedException();
    }

    @Override
    public InterfaceType removeInterface(QName name) {
        throw new NotImplementedException();
    }

    public String removeNamespace(String prefix) {
        throw new NotImplementedException();
    }

    @Override
    public Service removeService(QName name) {
        throw new NotImplementedException();
    }

    public void setDocumentBaseURI(URI documentBaseURI) {
        throw new NotImplementedException();
    }

    public void setQName(QName name) throws WSDLException {
        throw new NotImplementedException();
    }

    public void setTargetNamespace(String targetNamespace) {
        throw new NotImplementedException();
    }

    @Override
    public void setTypes(org.ow2.easywsdl.wsdl.api.Types types) {
        throw new NotImplementedException();
    }

    public List<Element> getOtherElements() throws XmlException {
        throw new NotImplementedException();
    }

    public Documentation createDocumentation() {
        throw new NotImplementedException();
    }

    public Documentation getDocumentation() {
        throw new NotImplementedException();
    }

    public Map<QName, String> getOtherAttributes() throws XmlException {
        throw new NotImplementedException();
    }

    public void setDocumentation(Documentation documentation) {
        throw new NotImplementedException();
    }

    @Override
    public void addImport(org.ow2.easywsdl.wsdl.api.Import importDef) {
        throw new NotImplementedException();
    }

    @Override
    public org.ow2.easywsdl.wsdl.api.Import removeImport(
            org.ow2.easywsdl.wsdl.api.Import importDef) {
        throw new NotImplementedException();
    }

    @Override
    public Binding createDefaultSoapBinding(String bindingName, Endpoint endpoint,
                                            InterfaceType itf) {
        return null;
    }

    /**
     * Merges the endpoints of each description in order and skips any endpoint already in the
     * result by equals. Because contains scans the list, the cost grows with the square of the
     * endpoint count.
     */
    @Override
    public List<Endpoint> findEndpointsImplementingInterface(InterfaceType itf) {
        List<Endpoint> res = new ArrayList<Endpoint>();
        for (Description desc : descriptions) {
            List<Endpoint> endpointsList = desc.findEndpointsImplementingInterface(itf);
            Iterator<Endpoint> itEndpoints = endpointsList.iterator();

            while (itEndpoints.hasNext()) {
                Endpoint e = itEndpoints.next();
                if (!res.contains(e)) {
                    res.add(e);
                }
            }
        }
        return res;
    }

    /**
     * Walks descriptions, then their services, then endpoints, and returns the first endpoint
     * whose name equals endpointName, or null. The inner break leaves the endpoint loop, the next
     * check leaves the service loop, and the last check returns out of the description loop.
     */
    public Endpoint findEndpoint(String endpointName) {
        Endpoint res = null;
        for (Description desc : descriptions) {
            for (Service s : desc.getServices()) {
                for (Endpoint ep : s.getEndpoints()) {

                    if (ep.getName().equals(endpointName)) {
                        res = ep;
                        break;
                    }
                }
                if (res != null) {
                    break;
                }
            }
            if (res != null) {
                return res;
            }
        }
        return res;
    }

    /**
     * Goes through getPartnerLinkTypes, so the first call also fills that cache. Returns the first
     * entry with an equal QName, or null.
     */
    public PartnerLinkType getPartnerLinkType(QName plt) throws WSDL4BPELException {
        PartnerLinkType res = null;
        for (PartnerLinkType partner : getPartnerLinkTypes()) {
            if (partner.getQName().equals(plt)) {
                res = partner;

                break;
            }
        }
        return res;
    }

    public void addOtherElements(Element element) {
        throw new NotImplementedException();
    }

    /**
     * Finds the interface with getInterface and returns its top parent, the root description it
     * belongs to, or null when no description defines it. The cast requires the interface object
     * to extend AbstractWSDLElementImpl.
     */
    public org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfDescription getDescriptionByInterface(QName itfName) {
        org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfDescription res = null;
        InterfaceType itf = getInterface(itfName);
        if (itf != null) {
            res = (org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfDescription) ((org.ow2.easywsdl.wsdl.api.abstractElmt.AbstractWSDLElementImpl) itf).getTopParent();
        }
        return res;
    }

    /**
     * Same approach as getDescriptionByInterface, but it starts from the first service found under
     * this name.
     */
    public org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfDescription getDescriptionByService(QName serviceName) {
        org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfDescription res = null;
        Service serv = getService(serviceName);
        if (serv != null) {
            res = (org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfDescription) ((org.ow2.easywsdl.wsdl.api.abstractElmt.AbstractWSDLElementImpl) serv).getTopParent();
        }
        return res;
    }

    /**
     * Same approach, starting from getProperty. That call fills the properties cache if it is
     * still empty.
     */
    public org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfDescription getDescriptionByProperty(QName propertyName) throws WSDL4BPELException {
        org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfDescription res = null;
        Property prop = getProperty(propertyName);
        if (prop != null) {
            res = (org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfDescription) ((org.ow2.easywsdl.wsdl.api.abstractElmt.AbstractWSDLElementImpl) prop).getTopParent();
        }
        return res;
    }

    public URI getDocumentURI() {
        return null;
    }

    /**
     * Ignores its argument and keeps no state.
     */
    public void setDocumentURI(URI documentURI) {

    }

    public String getDocumentBaseURIString() {
        return null;
    }

    /**
     * Collects matches from the standalone schemas first, then from each description's types and,
     * recursively, its imports. Duplicates are kept, so an element reachable by two paths appears
     * twice.
     */
    @Override
    public List<org.ow2.easywsdl.schema.api.Element> findElementsInAllSchema(QName element) {
        List<org.ow2.easywsdl.schema.api.Element> res = new ArrayList<org.ow2.easywsdl.schema.api.Element>();
        for (Schema schema : schemas) {
            res.addAll(schema.findElementsInAllSchema(element));
        }
        for (Description desc : descriptions) {
            res.addAll(findElementsInAllSchema(desc, element));
        }
        return res;
    }

    /**
     * A description without a types section still passes on whatever its imports yield.
     */
    private Collection<? extends org.ow2.easywsdl.schema.api.Element> findElementsInAllSchema(
            org.ow2.easywsdl.wsdl.api.Description desc, QName element) {
        List<org.ow2.easywsdl.schema.api.Element> res = new ArrayList<org.ow2.easywsdl.schema.api.Element>();
        if (desc.getTypes() != null) {
            for (AbsItfSchema schema : desc.getTypes().getSchemas()) {
                res.addAll(schema.findElementsInAllSchema(element));
            }
        }
        for (org.ow2.easywsdl.wsdl.api.Import impt : desc.getImports()) {
            res.addAll(findElementsInAllSchema(impt.getDescription(), element));
        }
        return res;
    }

    /**
     * Unlike findElementsInAllSchema, only the top-level descriptions' own schemas are searched,
     * not their imports; at most one type per schema is added. A description without a types
     * section is skipped.
     */
    public List<Type> findTypesInAllSchema(QName type) {
        List<org.ow2.easywsdl.schema.api.Type> res = new ArrayList<org.ow2.easywsdl.schema.api.Type>();
        org.ow2.easywsdl.schema.api.Type item = null;
        // Standalone schemas are searched first, so their hits come first in the result.
        for (Schema schema : schemas) {
            item = schema.getType(type);
            if (item != null) {
                res.add(item);
            }
        }
        for (Description desc : descriptions) {
            if (desc.getTypes() == null) {
                continue;
            }
            for (Schema schema : desc.getTypes().getSchemas()) {
                item = schema.getType(type);
                if (item != null) {
                    res.add(item);
                }
            }
        }
        return res;
    }

    public List<Property> getProperties() throws WSDL4BPELException {
        // Cached on first call: the properties of every description, joined in description order.
        if (properties == null) {
            properties = new ArrayList<Property>();
            for (Description desc : descriptions) {
                properties.addAll(desc.getProperties());
            }
        }
        return properties;
    }

    public List<PropertyAlias> getAllPropertyAliases()
            throws WSDL4BPELException {
        // Cached on first call: the property aliases of every description, joined in description
        // order.
        if (propertyAliases == null) {
            propertyAliases = new ArrayList<PropertyAlias>();
            for (Description desc : descriptions) {
                propertyAliases.addAll(desc.getAllPropertyAliases());
            }
        }
        return propertyAliases;
    }

    /**
     * Returns the first property in the cached list with an equal QName, or null.
     */
    public Property getProperty(QName propName)
            throws WSDL4BPELException {
        Property res = null;
        for (Property prop : getProperties()) {
            if (prop.getQName().equals(propName)) {
                res = prop;

                break;
            }
        }

        return res;
    }

    /**
     * Returns every alias whose property name equals propName, in cached order, or an empty list
     * when none match.
     */
    public List<PropertyAlias> getPropertyAliases4ThisProperty(
            QName propName)
            throws WSDL4BPELException {
        List<PropertyAlias> res = new ArrayList<PropertyAlias>();
        for (PropertyAlias alias : getAllPropertyAliases()) {
            if (alias.getPropertyName().equals(propName)) {
                res.add(alias);
            }
        }
        return res;
    }

    @Override
    public org.ow2.easywsdl.wsdl.api.Include getInclude(URI locationURI) {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    /**
     * An import carrying a description goes into descriptions even if it also has a schema, and
     * one carrying neither is ignored. The lazy caches are not cleared, so lists already built do
     * not include what is added here.
     */
    @Override
    public void addDefintionsImports(Import impt) {
        if (impt.getDescription() != null) {
            descriptions.add(impt.getDescription());
        } else if (impt.getSchema() != null) {
            schemas.add(impt.getSchema());
        }
    }

    /**
     * Returns impt only when its description was in the list and was removed. The imports and
     * schemas lists are left unchanged. A schema-only import yields null, because descriptions
     * never receives a null entry.
     */
    @Override
    public Import removeDefinitionsImport(Import impt) {
        Import res = null;
        if (impt != null && descriptions.remove(impt.getDescription())) {
            res = impt;
        }
        return res;
    }

}
