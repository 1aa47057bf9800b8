/*
 * Stand-in for the wsdl4bpel extension of easywsdl (org.ow2.easywsdl.extensions.wsdl4bpel),
 * which no registry serves. Written for this project over easywsdl-wsdl 2.6.2.
 */
package org.ow2.easywsdl.extensions.wsdl4bpel;

import org.ow2.easywsdl.extensions.wsdl4bpel.api.WSDL4BPELException;
import org.ow2.easywsdl.extensions.wsdl4bpel.api.WSDL4BPELReader;
import org.ow2.easywsdl.extensions.wsdl4bpel.impl.WSDL4BPELReaderImpl;

/**
 * Creates readers that give WSDL descriptions with their BPEL partner link types and variable
 * properties.
 */
public class WSDL4BPELFactory {

    protected WSDL4BPELFactory() {
    }

    public static WSDL4BPELFactory newInstance() throws WSDL4BPELException {
        return new WSDL4BPELFactory();
    }

    public WSDL4BPELReader newWSDLReader() throws WSDL4BPELException {
        return new WSDL4BPELReaderImpl();
    }
}
