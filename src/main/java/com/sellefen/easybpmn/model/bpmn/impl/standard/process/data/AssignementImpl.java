/*
 * Wraps a JAXB TAssignment so that an assignment's to and from expressions can be read and
 * replaced through Expression objects. The constructor builds ExpressionImpl wrappers for the
 * expressions already in the model. The setters then keep each wrapper field and the model's own
 * reference pointing at the same TExpression. Language and id are read and written directly on the
 * model.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.process.data;

import com.sellefen.easybpmn.model.bpmn.api.AbstractBPMNElementImpl;
import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.Assignement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.Expression;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TAssignment;
import com.sellefen.easybpmn.model.bpmn.jaxb.TExpression;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.schema.api.XmlException;
import org.w3c.dom.Element;

public class AssignementImpl extends AbstractBPMNElementImpl<TAssignment> implements Assignement {
	private static final long serialVersionUID = 1L;
	private static Logger log = Logger.getLogger(AssignementImpl.class.getName());

	/**
	 * Wrappers for the model's to and from expressions. Each is null while the model has no
	 * expression on that side.
	 */
	private Expression to = null;
	private Expression from = null;

	public AssignementImpl(TAssignment ass, BPMNElement parent) {
		super(ObjectFactory._Assignment_QNAME, ass, parent);

		// Only sides present in the model are wrapped, so getTo or getFrom on a freshly created
		// TAssignment returns null.
		if (this.model.getTo() != null)
			this.to = new ExpressionImpl(model.getTo(), this);

		if (this.model.getFrom() != null)
			this.from = new ExpressionImpl(model.getFrom(), this);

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
	public Expression getFrom() {
		return this.from;
	}

	@Override
	public String getLanguage() {
		return this.model.getLanguage();
	}

	@Override
	public Expression getTo() {
		return this.to;
	}

	@Override
	public Expression newExpression() {
		// The expression is created with this assignment as its parent and a random UUID as its
		// id. It is not attached to either side until it is passed to setFrom or setTo.
		Expression ex = new ExpressionImpl(new TExpression(), this);
		ex.setId(UUID.randomUUID().toString());
		return ex;
	}

	@Override
	public void setFrom(Expression from) {
		this.from = from;
		// The argument must be an AbstractBPMNElementImpl whose model is a TExpression, as
		// newExpression produces. Otherwise the cast throws ClassCastException, and a null
		// argument throws NullPointerException after the field has already been set.
		this.model.setFrom((TExpression) ((AbstractBPMNElementImpl) from).getModel());
	}

	@Override
	public void setLanguage(String language) {
		this.model.setLanguage(language);
	}

	@Override
	public void setTo(Expression to) {
		this.to = to;
		this.model.setTo((TExpression) ((AbstractBPMNElementImpl) to).getModel());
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
