package com.sellefen.easybpmn.model.bpmn.impl.reader;

import com.sellefen.easybpmn.model.bpmn.api.BPMNException;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;
import com.sellefen.easybpmn.model.bpmn.impl.standard.infrastructure.DefinitionsImpl;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TDefinitions;

import java.net.URISyntaxException;
import java.net.URL;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

/**
 * Reads a BPMN document into the model. The files it imports are resolved against the
 * document's URL; an import that cannot be loaded is recorded in BPMNStaticAnalysisImpl.
 */
public class BPMNReaderImpl {

    /**
     * Guarded by the class lock of getContext; it is built once because creating a JAXB context is
     * costly.
     */
    private static JAXBContext context = null;

    /**
     * The JAXB context of the model, created on first use and shared with the writer.
     */
    public static synchronized JAXBContext getContext() throws JAXBException {
        if (context == null) {
            context = JAXBContext.newInstance(ObjectFactory.class);
        }
        return context;
    }

    public Definitions read(URL document) throws BPMNException {
        try {
            // Unmarshals the content as TDefinitions whatever the root element's name; the URL
            // string becomes the source's system id.
            TDefinitions model = getContext().createUnmarshaller().unmarshal(new StreamSource(document.toString()), TDefinitions.class).getValue();
            // The URI becomes the base for resolving imports; a URL that is not a valid URI fails
            // here with URISyntaxException.
            return new DefinitionsImpl(model, document.toURI());
        } catch (JAXBException e) {
            throw new BPMNException("Error to read the BPMN document: " + document, e);
        } catch (URISyntaxException e) {
            throw new BPMNException(e);
        }
    }
}
