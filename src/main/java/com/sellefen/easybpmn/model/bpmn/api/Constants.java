package com.sellefen.easybpmn.model.bpmn.api;

/**
 * Fields of an interface are implicitly public static final constants.
 */
public interface Constants {

    /** Import type of an XML Schema document. */
    String W3C_XML_SCHEMA_NS_URI = "http://www.w3.org/2001/XMLSchema";
}
