package com.sellefen.easybpmn.model.bpmn.api.util;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.Process;

import org.ow2.easywsdl.schema.api.abstractElmt.AbstractSchemaElementImpl;

/**
 * Walks the parent chain of a BPMN element.
 */
public final class BPMNUtil {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private BPMNUtil() {
    }

    /**
     * The element itself or its nearest parent that is a Definitions; null when there is none.
     */
    public static Definitions getDefinitions(BPMNElement elmt) {
        return getAncestor(elmt, Definitions.class);
    }

    /**
     * The element itself or its nearest parent that is a Process; null when there is none.
     */
    public static Process getProcess(BPMNElement elmt) {
        return getAncestor(elmt, Process.class);
    }

    /**
     * Climbs through getParent only while the current object is an AbstractSchemaElementImpl; any
     * other kind of object ends the walk with null. A null element gives null.
     */
    private static <X> X getAncestor(Object elmt, Class<X> type) {
        Object current = elmt;
        while (current != null && !type.isInstance(current)) {
            current = current instanceof AbstractSchemaElementImpl ? ((AbstractSchemaElementImpl) current).getParent() : null;
        }
        // type.cast(null) returns null, so finding no match yields null rather than throwing.
        return type.cast(current);
    }
}
