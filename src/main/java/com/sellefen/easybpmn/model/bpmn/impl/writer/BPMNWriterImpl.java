/*
 * Turns a Definitions wrapper back into indented BPMN XML text. It takes the JAXB tree the wrapper
 * holds and marshals it with the reader's JAXB context, so every edit made through any wrapper
 * ends up in the output.
 */
package com.sellefen.easybpmn.model.bpmn.impl.writer;

import com.sellefen.easybpmn.model.bpmn.api.AbstractBPMNElementImpl;
import com.sellefen.easybpmn.model.bpmn.api.BPMNException;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;
import com.sellefen.easybpmn.model.bpmn.impl.reader.BPMNReaderImpl;
import com.sellefen.easybpmn.model.bpmn.jaxb.TDefinitions;

import java.io.StringWriter;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Writes the JAXB model of a Definitions, with the edits made through the wrappers, as a BPMN
 * document.
 */
public class BPMNWriterImpl {

    /**
     * Rebuilds no data: the output is exactly the current JAXB tree, and each call makes a fresh
     * Marshaller.
     */
    public String write(Definitions definitions) throws BPMNException {
        try {
            // Reuses the reader's JAXBContext so that writing knows the same bound classes as
            // reading.
            Marshaller marshaller = BPMNReaderImpl.getContext().createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            StringWriter res = new StringWriter();
            // The argument must be an AbstractBPMNElementImpl whose model is a TDefinitions; any
            // other implementation fails here with ClassCastException, not BPMNException.
            TDefinitions model = (TDefinitions) ((AbstractBPMNElementImpl) definitions).getModel();
            // The factory wraps the TDefinitions in a JAXBElement that carries the root element
            // name, which the marshaller needs to write a root for a plain type.
            marshaller.marshal(AbstractBPMNElementImpl.getFactory().createDefinitions(model), res);
            return res.toString();
        } catch (JAXBException e) {
            // Only JAXBException is turned into BPMNException; the original is kept as the cause.
            throw new BPMNException("Error to write the BPMN document", e);
        }
    }
}
