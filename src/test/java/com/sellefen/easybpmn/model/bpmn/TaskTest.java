/*
 * Tests how tasks of the Main process in process.bpmn link to the messages, interface operations
 * and service names of the definitions. It also tests how static analysis warns when an operation
 * cannot be chosen, and that changed references and data associations are written back. Warnings
 * are read from the shared BPMNStaticAnalysisImpl instance and counted per element, so a test sees
 * only those raised against objects it read itself. Round trips go through rewrite, and the
 * assertions then run on the definitions it returns.
 */
package com.sellefen.easybpmn.model.bpmn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sellefen.easybpmn.model.bpmn.api.BPMNElement;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.Process;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.ReceiveTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.SendTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.ServiceTask;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.activity.Task;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.Assignement;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.DataInputAssociation;
import com.sellefen.easybpmn.model.bpmn.api.standard.process.data.Expression;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Operation;
import com.sellefen.easybpmn.model.bpmn.impl.compiler.validation.BPMNStaticAnalysisImpl;
import com.sellefen.easybpmn.model.bpmn.impl.compiler.validation.BPMNWarningImpl;

import javax.xml.namespace.QName;

import org.junit.Test;

public class TaskTest extends BPMNTestSupport {

    /**
     * Counts the warnings recorded against exactly this object. The comparison is by identity, so
     * a warning on an element from another read of the same file does not count, even while the
     * shared instance still holds it.
     */
    private static int warningsOn(BPMNElement elmt) {
        int res = 0;
        for (BPMNWarningImpl w : BPMNStaticAnalysisImpl.getInstance().getWarnings()) {
            if (w.getElement() == elmt) {
                res++;
            }
        }
        return res;
    }

    @Test
    public void tasksResolveTheirMessagesAndOperations() throws Exception {
        Definitions defs = read("process.bpmn");
        Process main = process(defs, "Main");
        Operation order = defs.getInterface(q("Shop")).getOperation("order");
        ReceiveTask receive = (ReceiveTask) main.getTask(q("Receive"));
        // assertSame shows the task holds the very message and operation objects of the
        // definitions, not merely equal ones.
        assertSame(defs.getMessage(q("request")), receive.getMessage());
        assertSame(order, receive.getOperation());
        assertTrue(receive.isInstanciate());
        SendTask send = (SendTask) main.getTask(q("Send"));
        assertSame(defs.getMessage(q("response")), send.getMessage());
        assertSame(order, send.getOperation());
        ServiceTask service = (ServiceTask) main.getTask(q("Service"));
        assertEquals(q("ShopService"), service.getServiceName());
        // The service task resolves to the notify operation, a different operation from the order
        // operation shared by Receive and Send.
        assertEquals("notify", service.getOperation().getName());
        // Warning counts cannot be negative, so a sum of zero means none of the three tasks was
        // warned.
        assertEquals(0, warningsOn(receive) + warningsOn(send) + warningsOn(service));
    }

    @Test
    public void unresolvedAndAmbiguousOperationsAreWarned() throws Exception {
        Process main = readProcess("Main");
        // Both cases must end the same way: exactly one warning and a null operation. The task
        // name is passed as the failure message so the loop shows which case failed.
        for (String name : new String[] {"Unknown", "Ambiguous"}) {
            ServiceTask task = (ServiceTask) main.getTask(q(name));
            assertEquals(name, 1, warningsOn(task));
            assertNull(name, task.getOperation());
        }
    }

    @Test
    public void referencesAreWritten() throws Exception {
        Definitions defs = read("process.bpmn");
        Process main = process(defs, "Main");
        Operation notify = defs.getInterface(q("Shop")).getOperation("notify");
        ReceiveTask receive = (ReceiveTask) main.getTask(q("Receive"));
        receive.setOperation(notify);
        receive.setMessage(defs.getMessage(q("fault")));
        receive.setInstanctiate(false);
        ((SendTask) main.getTask(q("Send"))).setMessage(defs.getMessage(q("request")));
        ((ServiceTask) main.getTask(q("Service"))).setServiceName(new QName("urn:services", "Other"));

        // All changes are made before a single round trip, so each read-back value shows that its
        // own reference was written.
        Process reread = process(rewrite(defs), "Main");
        ReceiveTask again = (ReceiveTask) reread.getTask(q("Receive"));
        assertEquals("notify", again.getOperation().getName());
        assertEquals("fault", again.getMessage().getName());
        assertFalse(again.isInstanciate());
        assertEquals("request", ((SendTask) reread.getTask(q("Send"))).getMessage().getName());
        assertEquals(new QName("urn:services", "Other"), ((ServiceTask) reread.getTask(q("Service"))).getServiceName());
    }

    @Test
    public void dataAssociationsAreReadAndBuilt() throws Exception {
        Definitions defs = read("process.bpmn");
        Task plain = process(defs, "Main").getTask(q("Plain"));
        // The first input association's first assignment carries the from and to expressions and
        // the language read from the file.
        Assignement in = plain.getDataInputAssociations().get(0).getAssignements().get(0);
        assertEquals("$request/id", in.getFrom().getContent());
        assertEquals("$order/id", in.getTo().getContent());
        assertEquals("urn:xpath", in.getLanguage());
        assertEquals("$response", plain.getDataOutputAssociations().get(0).getAssignements().get(0).getTo().getContent());

        // Associations, assignments and expressions are created by their parent objects and only
        // take part once attached with the add and set calls below; the read-back checks depend on
        // those calls.
        DataInputAssociation dia = plain.newDataInputAssociation();
        Assignement ass = dia.newAssignement();
        Expression from = ass.newExpression();
        from.setContent("$a");
        Expression to = ass.newExpression();
        to.setContent("$b");
        ass.setFrom(from);
        ass.setTo(to);
        ass.setLanguage("urn:xpath");
        dia.addAssignement(ass);
        plain.addDataInputAssociation(dia);
        // Index 0 is still the association read from the file, so after this removal only the new
        // one is left, as the size check of 1 confirms.
        plain.removeDataInputAssociation(plain.getDataInputAssociations().get(0));

        Task reread = process(rewrite(defs), "Main").getTask(q("Plain"));
        assertEquals(1, reread.getDataInputAssociations().size());
        Assignement again = reread.getDataInputAssociations().get(0).getAssignements().get(0);
        // The id handed out by newDataInputAssociation survives the round trip.
        assertEquals(dia.getId(), reread.getDataInputAssociations().get(0).getId());
        assertEquals("$a", again.getFrom().getContent());
        assertEquals("$b", again.getTo().getContent());

        // dia is still attached to the task in defs, so removing its assignment now shows up in
        // the next round trip as an association with no assignments.
        dia.removeAssignement(ass);
        assertEquals(0, process(rewrite(defs), "Main").getTask(q("Plain")).getDataInputAssociations().get(0).getAssignements().size());
    }
}
