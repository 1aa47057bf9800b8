/*
 * Wraps a JAXB TExpression whose mixed content list holds the expression text. setContent stores a
 * single string item, and getContent reads the first item back as a string without line breaks and
 * tabs.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.process.data;

import com.sellefen.easybpmn.model.bpmn.api.AbstractBPMNElementImpl;
import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.Expression;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TExpression;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.schema.api.XmlException;
import org.w3c.dom.Element;

public class ExpressionImpl extends AbstractBPMNElementImpl<TExpression> implements Expression {
	private static final long serialVersionUID = 1L;
	private static Logger log = Logger.getLogger(ExpressionImpl.class.getName());

	public ExpressionImpl(TExpression exp, BPMNElement parent) {
		super(ObjectFactory._Expression_QNAME, exp, parent);
	}

	@Override
	public List<Element> getOtherElements() throws XmlException {
		throw new XmlException("Not yet implemented");
	}

	@Override
	public Map<QName, String> getOtherAttributes() throws XmlException {
		return this.model.getOtherAttributes();
	}
	

	@Override
	public String getContent() {
		// Only the first content item is read, and an empty content list makes get(0) throw. Every
		// newline, tab and carriage return is removed, including those inside the text: "x
		// =\n\t1\r" becomes "x =1".
		String content = this.model.getContent().get(0).toString();
		content = content.replace("\n", "");
		content = content.replace("\t", "");
		return content.replace("\r", "");
	}

	@Override
	public void setContent(String content) {
		// Clearing first leaves exactly one item, so getContent returns this string with line
		// breaks and tabs stripped.
		this.model.getContent().clear();
		this.model.getContent().add(content);
	}

	@Override
	public String getId() {
		return this.model.getId();
	}

	@Override
	public void setId(String id) {
		this.model.setId(id);
	}
}
