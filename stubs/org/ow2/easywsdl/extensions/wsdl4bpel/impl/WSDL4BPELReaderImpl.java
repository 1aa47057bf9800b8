/*
 * Stand-in for the wsdl4bpel extension of easywsdl (org.ow2.easywsdl.extensions.wsdl4bpel),
 * which no registry serves. Written for this project over easywsdl-wsdl 2.6.2.
 */
package org.ow2.easywsdl.extensions.wsdl4bpel.impl;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

import org.ow2.easywsdl.extensions.wsdl4bpel.api.Description;
import org.ow2.easywsdl.extensions.wsdl4bpel.api.WSDL4BPELException;
import org.ow2.easywsdl.extensions.wsdl4bpel.api.WSDL4BPELReader;
import org.ow2.easywsdl.wsdl.WSDLFactory;
import org.ow2.easywsdl.wsdl.api.WSDLException;

/**
 * Reads with easywsdl's own reader (WSDL 1.1 or 2.0, told apart by easywsdl) and decorates the
 * result. A fresh easywsdl reader is taken for each read, since it keeps the base URI of the
 * document being read.
 */
public class WSDL4BPELReaderImpl implements WSDL4BPELReader {

    private final WSDLFactory factory;

    public WSDL4BPELReaderImpl() throws WSDL4BPELException {
        try {
            this.factory = WSDLFactory.newInstance();
        } catch (WSDLException e) {
            throw new WSDL4BPELException("Cannot create the easywsdl factory", e);
        }
    }

    @Override
    public Description read(URL wsdlURL) throws WSDL4BPELException, WSDLException, IOException,
            URISyntaxException {
        return new DescriptionImpl(factory.newWSDLReader().read(wsdlURL));
    }
}
