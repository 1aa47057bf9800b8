/*
 * Stand-in for the wsdl4bpel extension of easywsdl (org.ow2.easywsdl.extensions.wsdl4bpel),
 * which no registry serves. Written for this project over easywsdl-wsdl 2.6.2.
 */
package org.ow2.easywsdl.extensions.wsdl4bpel.api;

import org.ow2.easywsdl.wsdl.api.WSDLException;

public class WSDL4BPELException extends WSDLException {

    private static final long serialVersionUID = 1L;

    public WSDL4BPELException(String message) {
        super(message);
    }

    public WSDL4BPELException(String message, Throwable cause) {
        super(message, cause);
    }
}
