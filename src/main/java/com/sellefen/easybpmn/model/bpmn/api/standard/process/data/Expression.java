package com.sellefen.easybpmn.model.bpmn.api.standard.process.data;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;

/**
 * Content does not round-trip: after setContent("a\n\tb"), getContent returns "ab".
 */
public interface Expression extends BPMNElement {

    String getId();

    void setId(String id);

    /**
     * The first content item, without its newlines, tabs and carriage returns.
     */
    String getContent();

    /**
     * Replaces all the content with this string.
     */
    void setContent(String content);
}
