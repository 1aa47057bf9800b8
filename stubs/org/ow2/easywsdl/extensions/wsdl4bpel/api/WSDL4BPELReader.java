/*
 * Stand-in for the wsdl4bpel extension of easywsdl (org.ow2.easywsdl.extensions.wsdl4bpel),
 * which no registry serves. Written for this project over easywsdl-wsdl 2.6.2.
 */
package org.ow2.easywsdl.extensions.wsdl4bpel.api;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

import org.ow2.easywsdl.wsdl.api.WSDLException;

/**
 * Reads a WSDL 1.1 or WSDL 2.0 document.
 */
public interface WSDL4BPELReader {

    Description read(URL wsdlURL) throws WSDL4BPELException, WSDLException, IOException,
            URISyntaxException;
}
