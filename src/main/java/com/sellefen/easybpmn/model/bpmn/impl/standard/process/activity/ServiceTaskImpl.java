/*
 * Service-task wrapper over a TServiceTask that resolves its operationRef to a single Operation
 * from the enclosing definitions and caches it, and passes the service reference straight through
 * to the model as a QName.
 */
package com.sellefen.easybpmn.model.bpmn.impl.standard.process.activity;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.ServiceTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Operation;
import com.sellefen.easybpmn.model.bpmn.impl.compiler.validation.BPMNStaticAnalysisImpl;
import com.sellefen.easybpmn.model.bpmn.impl.compiler.validation.BPMNWarningImpl;
import com.sellefen.easybpmn.model.bpmn.jaxb.ObjectFactory;
import com.sellefen.easybpmn.model.bpmn.jaxb.TServiceTask;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.schema.api.XmlException;
import org.w3c.dom.Element;

public class ServiceTaskImpl extends ActivityImpl<TServiceTask> implements ServiceTask {


	private static final long serialVersionUID = 1L;
	private static Logger log = Logger.getLogger(ServiceTaskImpl.class.getName());
	private Operation operation = null;

	public ServiceTaskImpl(TServiceTask t, BPMNElement parent) {
		super(ObjectFactory._ServiceTask_QNAME, t, parent);
		// Without an operationRef nothing is looked up and operation stays null; getOperation then
		// also returns null.
		if(model.getOperationRef()!=null) {
			List<Operation> operations = getDefinitions().getOperations(model.getOperationRef());
			// A single match is cached; zero or several matches add a warning to the static
			// analysis singleton instead.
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
	public void setOperation(Operation op) {
		this.operation = op;
		// operationRef is written as the target namespace of the operation's definitions plus its
		// name, the same kind of QName the constructor looks up; op must not be null.
		model.setOperationRef(new QName(op.getDefinitions().getTargetNamespace(), op.getName()));
	}

	

	@Override
	public QName getServiceName() {
		// No wrapper or lookup here: the serviceRef QName is read and written on the model
		// directly.
		return model.getServiceRef();
	}




	@Override
	public void setServiceName(QName name) {
		model.setServiceRef(name);
	}

	
	
	
	

}
