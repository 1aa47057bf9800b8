package com.sellefen.easybpmn.model.bpmn.api;

import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;
import com.sellefen.easybpmn.model.bpmn.api.util.BPMNUtil;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;

import java.util.List;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.schema.api.XmlException;
import org.ow2.easywsdl.schema.api.abstractElmt.AbstractSchemaElementImpl;
import org.w3c.dom.Element;

/**
 * Base of the BPMN element wrappers: holds the JAXB model and the parent element, through which
 * the enclosing definitions and process are found.
 */
public abstract class AbstractBPMNElementImpl<T> extends AbstractSchemaElementImpl<T> implements BPMNElement {

    /**
     * Fixed, so serialized elements stay readable across rebuilds; change it only when the
     * serialized fields change incompatibly.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Created once when the class loads and shared by every element through getFactory.
     */
    private static final ObjectFactory factory = new ObjectFactory();

    /**
     * The tag is the element name that subclasses pass in from ObjectFactory; the model is written
     * under the name its container gives it, so the tag is not kept. The parent must be null or
     * another AbstractSchemaElementImpl: it is kept as this element's parent, so that
     * getDefinitions works from within the subclass constructors.
     */
    public AbstractBPMNElementImpl(QName tag, T model, BPMNElement parent) {
        // A parent of another BPMNElement type fails this cast with ClassCastException; a null
        // parent passes it.
        super(model, (AbstractSchemaElementImpl) parent);
    }

    public Definitions getDefinitions() {
        return BPMNUtil.getDefinitions(this);
    }

    public List<Element> getOtherElements() throws XmlException {
        throw new XmlException("Not yet implemented");
    }

    /**
     * Returns the same instance on every call.
     */
    public static ObjectFactory getFactory() {
        return factory;
    }
}
