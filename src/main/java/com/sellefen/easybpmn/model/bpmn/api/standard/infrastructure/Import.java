package com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.BPMNException;

import java.net.URI;

import org.ow2.easywsdl.extensions.wsdl4bpel.api.Description;
import org.ow2.easywsdl.schema.api.Schema;

/**
 * Import of a WSDL 1.1, WSDL 2.0 or XML Schema document. The imported document is loaded when the
 * import is built: a WSDL document into the description, a schema into the schema.
 */
public interface Import extends BPMNElement {

    /**
     * The loaded WSDL document; null for a schema import or when loading failed.
     */
    Description getDescription();

    /**
     * Holds the WSDL document; a schema import keeps its document through setSchema instead.
     */
    void setDescription(Description desc);

    /**
     * Null when the attribute is absent.
     */
    URI getImportType();

    /**
     * Compare with Constants.W3C_XML_SCHEMA_NS_URI to tell a schema import from a WSDL one.
     */
    void setImportType(URI uri);

    /**
     * Null when the attribute is absent.
     */
    URI getLocation();

    /**
     * Reloads the imported document when one is loaded and its URI differs from the new location.
     *
     * @throws BPMNException
     *             if the document at the new location cannot be read.
     */
    void setLocation(URI uri) throws BPMNException;

    /**
     * Null when the attribute is absent.
     */
    URI getNamespace();

    void setNamespace(URI uri);

    /**
     * The loaded XML Schema document; null for a WSDL import or when loading failed.
     */
    Schema getSchema();

    /**
     * Holds the XML Schema document; a WSDL import keeps its document through setDescription
     * instead.
     */
    void setSchema(Schema s);
}
