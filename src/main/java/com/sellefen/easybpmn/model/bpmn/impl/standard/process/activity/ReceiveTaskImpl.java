/*
 * Receive-task wrapper over a TReceiveTask that turns the model's messageRef and operationRef
 * names into Message and Operation objects from the enclosing definitions, and writes those names
 * back when the objects are set.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.process.activity;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.Message;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.ReceiveTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Operation;
import com.sellefen.easybpmn.model.bpmn.impl.compiler.validation.BPMNStaticAnalysisImpl;
import com.sellefen.easybpmn.model.bpmn.impl.compiler.validation.BPMNWarningImpl;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TReceiveTask;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.schema.api.XmlException;
import org.w3c.dom.Element;

public class ReceiveTaskImpl extends ActivityImpl<TReceiveTask> implements ReceiveTask {


	private static final long serialVersionUID = 1L;
	private static Logger log = Logger.getLogger(ReceiveTaskImpl.class.getName());
	private Message message = null;
	private Operation operation = null;

	public ReceiveTaskImpl(TReceiveTask t, BPMNElement parent) {
		super(ObjectFactory._ReceiveTask_QNAME, t, parent);
		// The message is looked up only here; a null result is kept as is, and getMessage just
		// returns the field.
		if(model.getMessageRef()!=null) {
			message = getDefinitions().getMessage(model.getMessageRef());
		}
		if(model.getOperationRef()!=null) {
			List<Operation> operations = getDefinitions().getOperations(model.getOperationRef());
			// Only an exact single match is accepted; zero or several matches record a warning
			// with the static analysis singleton and leave operation null, so getOperation can
			// retry.
			if(operations.size()==1) {
				this.operation = operations.get(0);
			} else {
				BPMNStaticAnalysisImpl.getInstance().addWarning(new BPMNWarningImpl(this, "Impossible to find operation for this message. Several identical operations exists"));			
			}
		}
	}

	


	@Override
	public List<Element> getOtherElements() throws XmlException {
		throw new XmlException("Not yet implemented");
	}




	@Override
	public Map<QName, String> getOtherAttributes() throws XmlException {
		return model.getOtherAttributes();
	}




	@Override
	public Operation getOperation() {
		// resolve lazily: the operation may not have been defined when this task was built
		if(this.operation==null &&  model.getOperationRef()!=null) {
			List<Operation> operations = getDefinitions().getOperations(model.getOperationRef());
			if(operations.size()==1) {
				this.operation = operations.get(0);
			} else {
				BPMNStaticAnalysisImpl.getInstance().addWarning(new BPMNWarningImpl(this, "Impossible to find operation for this message. Several identical operations exists"));				
			}
		}
		return operation;
	}


	@Override
	public boolean isInstanciate() {
		return model.isInstantiate();
	}
	
	
	@Override
	public void setInstanctiate(boolean val) {
		model.setInstantiate(val);
	}



	@Override
	public void setOperation(Operation op) {
		this.operation = op;
		// The stored ref is the operation's definitions target namespace plus its name, e.g.
		// namespace urn:x and name op1 give {urn:x}op1, the same form the constructor looks up.
		model.setOperationRef(new QName(op.getDefinitions().getTargetNamespace(), op.getName()));
	}

	

	@Override
	public Message getMessage() {
		return message;
	}




	@Override
	public void setMessage(Message msg) {
		this.message = msg;
		// Same QName scheme as setOperation, built from msg's definitions and name; msg must be
		// non-null.
		model.setMessageRef(new QName(msg.getDefinitions().getTargetNamespace(), msg.getName()));
	}

	
	
	
	

}
