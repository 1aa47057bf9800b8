/*
 * Wraps a BPMN import entry from the JAXB model and, when built, reads the document it points to.
 * The constructor calls loadDescriptionOrSchema, which uses the import type to choose between the
 * WSDL reader and the schema reader. It resolves the location against the document base URI of the
 * enclosing definitions and stores the parsed result in description or schema. Both readers are
 * static and built lazily, so all instances share them. A load failure during construction is
 * recorded as a static analysis error rather than thrown, while a reload from setLocation throws
 * it to the caller.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.infrastructure;

import com.sellefen.easybpmn.model.bpmn.api.AbstractBPMNElementImpl;
import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.BPMNException;
import com.sellefen.easybpmn.model.bpmn.api.Constants;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Import;
import com.sellefen.easybpmn.model.bpmn.api.util.BPMNUtil;
import com.sellefen.easybpmn.model.bpmn.impl.compiler.validation.BPMNErrorImpl;
import com.sellefen.easybpmn.model.bpmn.impl.compiler.validation.BPMNStaticAnalysisImpl;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TImport;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.extensions.wsdl4bpel.WSDL4BPELFactory;
import org.ow2.easywsdl.extensions.wsdl4bpel.api.Description;
import org.ow2.easywsdl.extensions.wsdl4bpel.api.WSDL4BPELException;
import org.ow2.easywsdl.extensions.wsdl4bpel.api.WSDL4BPELReader;
import org.ow2.easywsdl.schema.SchemaFactory;
import org.ow2.easywsdl.schema.api.Schema;
import org.ow2.easywsdl.schema.api.SchemaException;
import org.ow2.easywsdl.schema.api.SchemaReader;
import org.ow2.easywsdl.schema.api.XmlException;
import org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfDescription;
import org.w3c.dom.Element;

/**
 * ImportType implementation.
 * 
 */
public class ImportImpl extends AbstractBPMNElementImpl<TImport> implements Import {

    private static final long serialVersionUID = 1L;

    /**
     * Null until getReader4wsdl first runs; after that the same reader serves every instance.
     */
    private static WSDL4BPELReader reader4wsdl = null;

    /**
     * Null until getReader4schema first runs; after that the same reader serves every instance.
     */
    private static SchemaReader reader4schema = null;

    /** Description is an WSDL XML element */
    public Description description = null;

    /** Schema is an XSD Element */
    public Schema schema = null;

    /**
     * Constructor.
     * 
     * @param model
     *            the import model.
     * @param bpmnParent
     *            the bpmn parent.
     */
    public ImportImpl(TImport model, BPMNElement bpmnParent) {
        // Loading runs only after the superclass has stored the model, since getImportType and
        // getLocation read from it.
        super(ObjectFactory._Import_QNAME, model,bpmnParent);
        try {
            this.loadDescriptionOrSchema();
        } catch (BPMNException e) {
            // A failed load does not abort construction. The error names the raw location and
            // wraps the original exception, and it is added to the static analysis singleton. The
            // element is still created, with description and schema left null.
            BPMNStaticAnalysisImpl.getInstance().addError(new BPMNErrorImpl(
                    this,
                    new BPMNException("Error to import file: " + this.getLocation()
                            + " => " + e.getMessage(), e)));
        }
    }

    /**
     * Loads the imported document into description or schema, depending on the import type.
     * Nothing is loaded when the type or the location is null, or when the type is neither WSDL
     * 1.1, WSDL 2.0 nor the XML Schema namespace. Read and URI errors, and the illegal arguments of
     * a location that cannot be used, are rethrown wrapped in BPMNException.
     */
    private void loadDescriptionOrSchema() throws BPMNException
    {
        try {
            // Each call resolves against the current document base URI, so a reload triggered by
            // setLocation resolves the new location the same way.
            Definitions definitions = BPMNUtil.getDefinitions(this);

            URI baseUri = definitions.getDocumentBaseURI();
            if (getImportType() != null)
            {
                // Types are matched on their string form, so an import type whose text differs in
                // any way from the constants matches no branch, and nothing is loaded.
                if (getImportType().toString().equals(AbsItfDescription.WSDLVersionConstants.WSDL11.value().toString()))
                {
                    URL location= null;
                    if (getLocation() != null)
                    {
                        if ((baseUri != null) && baseUri.isAbsolute())
                        {                    	
                            // Keeps the base path up to and including its last slash. For example,
                            // base file:/tmp/proc/order.bpmn gives /tmp/proc/, and location
                            // svc.wsdl then gives /tmp/proc/svc.wsdl. If the path has no slash,
                            // lastIndexOf returns -1 and the prefix is empty.
                            String path = baseUri.getPath().substring(0, baseUri.getPath().lastIndexOf("/") + 1);
                            path = path + getLocation().toString();
                            if (getLocation().isAbsolute()) {
                                // if import location file is absolte then the location of wsdl is getLocation path
                                path = getLocation().getPath();
                            }
                            // Rebuilds the URL from the base's protocol, user info, host, port and
                            // fragment, with the new path and no query. This multi-argument URI
                            // constructor quotes characters that are illegal in a path, such as
                            // spaces.
                            URI locationUri = new java.net.URI(baseUri.toURL().getProtocol(), baseUri.toURL().getUserInfo(), baseUri.toURL().getHost(), baseUri.toURL().getPort(), path, null, baseUri.toURL().getRef());
                            location = locationUri.toURL();
                        } 
                        else if (baseUri != null)
                        {   
                        	// A relative location is resolved against the folder of a relative
                        	// base. File then resolves the result against the working directory.
                        	location = new File(baseUri.normalize().resolve(getLocation()).toString()).toURI().toURL();
                        }
                        else
                        {
                        	// Without a base URI the location is used as is; URI.toURL rejects a
                        	// URI that is not absolute, and that is rethrown as a BPMNException.
                        	location = getLocation().toURL();
                        }
                        // The shared reader fetches and parses the document, and its result
                        // replaces description; schema is left as it was.
                        description = getReader4wsdl().read(location);
                    }
                } else if (getImportType().toString().equals(AbsItfDescription.WSDLVersionConstants.WSDL20.value().toString())) {
                    // Same resolution as the WSDL 1.1 branch; only the version constant differs,
                    // and the result also goes into description.
                    URL location= null;
                    if (getLocation() != null)
                    {
                        if ((baseUri != null) && baseUri.isAbsolute())
                        {
                            String path = baseUri.getPath().substring(0, baseUri.getPath().lastIndexOf("/") + 1);
                            path = path + getLocation().toString();
                            if (getLocation().isAbsolute()) {
                                // if import location file is absolte then the location of wsdl is getLocation path
                                path = getLocation().getPath();
                            }
                            URI locationUri = new java.net.URI(baseUri.toURL().getProtocol(), baseUri.toURL().getUserInfo(), baseUri.toURL().getHost(), baseUri.toURL().getPort(), path, null, baseUri.toURL().getRef());
                            location = locationUri.toURL();
                        } 
                        else if (baseUri != null)
                        {   
                        	// Same relative-base resolution as in the WSDL 1.1 branch.
                        	location = new File(baseUri.normalize().resolve(getLocation()).toString()).toURI().toURL();
                        }
                        else
                        {
                        	location = getLocation().toURL();
                        }
                        description = getReader4wsdl().read(location);
                    }
                }
                else if (getImportType().toString().equals(Constants.W3C_XML_SCHEMA_NS_URI)) {
                    // XML Schema imports follow the same location resolution but are parsed by the
                    // schema reader.
                    URL location= null;
                    if (getLocation() != null)
                    {
                        if ((baseUri != null) && baseUri.isAbsolute())
                        {
                            String path = baseUri.getPath().substring(0, baseUri.getPath().lastIndexOf("/") + 1);
                            path = path + getLocation().toString();
                            if (getLocation().isAbsolute()) {
                                // if import location file is absolute then the location of the schema is getLocation path
                                path = getLocation().getPath();
                            }
                            URI locationUri = new java.net.URI(baseUri.toURL().getProtocol(), baseUri.toURL().getUserInfo(), baseUri.toURL().getHost(), baseUri.toURL().getPort(), path, null, baseUri.toURL().getRef());
                            location = locationUri.toURL();
                        } 
                        else if (baseUri != null)
                        {   
                        	location = new File(baseUri.normalize().resolve(getLocation()).toString()).toURI().toURL();
                        }
                        else
                        {
                        	location = getLocation().toURL();
                        }
                        // Overwrites any earlier schema; description keeps its previous value.
                        schema = getReader4schema().read(location);
                    }
                }
                //TODO implement other import type
            } 
        } catch (WSDL4BPELException e) {
            // Each failure is wrapped with the original as cause, so callers handle a single
            // exception type.
            throw new BPMNException(e);
        } catch (SchemaException e) {
            throw new BPMNException(e);
        } catch (URISyntaxException e) {
            throw new BPMNException(e);
        } catch (MalformedURLException e) {
            // MalformedURLException is a subclass of IOException, so this catch has to stay before
            // the IOException one or the code does not compile.
            throw new BPMNException(e);
        } catch (IOException e) {
            throw new BPMNException(e);
        } catch (IllegalArgumentException e) {
            // Also covers the IllegalArgumentException that URI.create throws in getImportType or
            // getLocation on malformed text, and that URI.toURL throws on a relative URI.
            throw new BPMNException(e);
        }
    }

    /**
     * Builds one WSDL reader through the easywsdl factory on the first call and returns that same
     * instance on every later call.
     */
    static public WSDL4BPELReader getReader4wsdl() throws WSDL4BPELException {
        if (reader4wsdl == null) {
            WSDL4BPELFactory factory = WSDL4BPELFactory.newInstance();
            reader4wsdl = factory.newWSDLReader();
        }
        return reader4wsdl;
    }

    /**
     * Same lazy creation as getReader4wsdl, for the schema reader.
     */
    static public SchemaReader getReader4schema() throws SchemaException {
        if (reader4schema == null) {
            SchemaFactory factory = SchemaFactory.newInstance();
            reader4schema = factory.newSchemaReader();
        }
        return reader4schema;
    }

    public Description getDescription() {
        return this.description;
    }

    public void setDescription(Description desc) {
        this.description = desc;
    }

    /**
     * Parses the stored string on each call and returns a new URI, or null when the type is unset.
     * Text that is not valid URI syntax makes URI.create throw IllegalArgumentException.
     */
    public URI getImportType() {
        URI res = null;
        if (model.getImportType() != null)
        {
            res = URI.create(model.getImportType());
        }
        return res;
    }

    public void setImportType(URI uri) {
        // The argument must be non-null, since toString is called on it. Unlike setLocation, this
        // setter does not reload the imported document.
        model.setImportType(uri.toString());
    }

    public URI getLocation() {
        URI res = null;
        if (model.getLocation() != null)
        {
            res = URI.create(model.getLocation());
        }        
        return res;
    }

    public void setLocation(URI uri) throws BPMNException {
    	// The model is updated before any reload, so loadDescriptionOrSchema reads the new
    	// location. A reload happens only when a description or schema is already loaded and the
    	// new URI text differs from that document's URI. Description is checked first, so when
    	// both are set only its URI is compared. With nothing loaded, or a null uri, nothing is
    	// read and the old objects stay.
    	model.setLocation(uri == null ? null : uri.toString());
        // note that currently we load only wsdl definition or schema
        if (uri != null){
        	// reload description or schema only if new import URL is different
        	if (this.description != null && !uri.toString().equals(this.description.getDocumentBaseURI().toString()))
        	{
        		loadDescriptionOrSchema();
        	}
        	else if (this.schema != null && !uri.toString().equals(this.schema.getDocumentURI().toString()))
        	{
        		loadDescriptionOrSchema();
        	}
        }
    }

    public URI getNamespace() {
        URI res = null;
        if (model.getNamespace() != null)
        {
            res = URI.create(model.getNamespace());
        }        
        return res;
    }

    public void setNamespace(URI uri) {
    	// The argument must be non-null, since toString is called on it.
    	model.setNamespace(uri.toString());
    }

    public Schema getSchema() {
        return schema;
    }

    public void setSchema(Schema s) {
        this.schema = s;
    }

    @Override
    public List<Element> getOtherElements() throws XmlException {
        throw new XmlException("Not yet implmented");
    }

    @Override
    public Map<QName, String> getOtherAttributes() throws XmlException {
        throw new UnsupportedOperationException();
    }

}
