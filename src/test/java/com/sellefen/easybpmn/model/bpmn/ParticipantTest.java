/*
 * Tests that a participant resolves its partner role, partner entity and interfaces to the same
 * wrappers the definitions hold. It also tests that a partner role the participant names is
 * registered in the definitions, and that references and interface operations round-trip after
 * editing. It also checks the operations' in, out and error messages.
 */
package com.sellefen.easybpmn.model.bpmn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.sellefen.easybpmn.model.bpmn.api.standard.common.Participant;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Interface;
import com.sellefen.easybpmn.model.bpmn.api.standard.service.Operation;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ParticipantTest extends BPMNTestSupport {

    /**
     * Returns the first participant whose name matches, and fails the test with AssertionError
     * when none does.
     */
    private static Participant participant(Definitions defs, String name) {
        for (Participant p : defs.getParticipants()) {
            if (name.equals(p.getName())) {
                return p;
            }
        }
        throw new AssertionError("no participant " + name);
    }

    @Test
    public void participantGivesTheDefinitionsObjects() throws Exception {
        Definitions defs = read("process.bpmn");
        Participant client = participant(defs, "client");
        // assertSame requires the participant to reuse the definitions' wrappers rather than make
        // its own.
        assertSame(defs.getPartnerRole(q("buyer")), client.getPartnerRole());
        assertSame(defs.getPartnerEntity(q("acme")), client.getPartnerEntity());
        assertEquals(Arrays.asList("Shop", "Billing"), names(client.getInterfaces()));
        assertSame(defs.getInterface(q("Shop")), client.getInterfaces().get(0));
        // Billing is named by the participant only: it is registered in the definitions
        assertSame(defs.getInterface(q("Billing")), client.getInterfaces().get(1));
    }

    @Test
    public void missingPartnerRoleIsRegisteredAndReferencesAreWritten() throws Exception {
        Definitions defs = read("process.bpmn");
        Participant newcomer = participant(defs, "newcomer");
        // The newcomer participant names seller, and the test expects seller to be found in the
        // definitions.
        assertNotNull(defs.getPartnerRole(q("seller")));
        assertSame(defs.getPartnerRole(q("seller")), newcomer.getPartnerRole());
        // The newcomer has no partner entity, so the getter gives null.
        assertNull(newcomer.getPartnerEntity());

        newcomer.setPartnerRole(defs.getPartnerRole(q("buyer")));
        newcomer.setPartnerEntity(defs.getPartnerEntity(q("acme")));
        newcomer.addInterface(defs.getInterface(q("Shop")));
        // References changed in the model must survive being written and read again.
        Definitions again = rewrite(defs);
        Participant reread = participant(again, "newcomer");
        assertEquals("buyer", reread.getPartnerRole().getName());
        assertEquals("acme", reread.getPartnerEntity().getName());
        assertEquals(Arrays.asList("Shop"), names(reread.getInterfaces()));
        // seller stays in the definitions after the rewrite even though no participant names it
        // now.
        assertNotNull(again.getPartnerRole(q("seller")));
    }

    @Test
    public void operationsResolveMessagesAndAreEdited() throws Exception {
        Definitions defs = read("process.bpmn");
        Interface shop = defs.getInterface(q("Shop"));
        // Operations are looked up by plain name, not by QName.
        Operation order = shop.getOperation("order");
        assertSame(defs.getMessage(q("request")), order.getMessageIn());
        assertSame(defs.getMessage(q("response")), order.getMessageOut());
        // Error messages come back as a list of the definitions' Message wrappers.
        assertEquals(Arrays.asList(defs.getMessage(q("fault"))), order.getErrorMessages());
        // An unknown operation name gives null.
        assertNull(shop.getOperation("cancel"));

        // newOperation creates an unattached operation; it joins the interface through
        // addOperation.
        Operation cancel = shop.newOperation();
        cancel.setName("cancel");
        cancel.setMessageIn(defs.getMessage(q("fault")));
        cancel.setMessageOut(defs.getMessage(q("request")));
        cancel.addErrorMessage(defs.getMessage(q("response")));
        shop.addOperation(cancel);
        order.removeErrorMessage(defs.getMessage(q("fault")));
        // notify is removed and cancel appended, so the reread order is order, dup, cancel.
        shop.removeOperation(shop.getOperation("notify"));

        Interface reread = rewrite(defs).getInterface(q("Shop"));
        assertEquals(Arrays.asList("order", "dup", "cancel"), names(reread.getOperations()));
        // Removing the only error message leaves an empty list after the round trip.
        assertEquals(Collections.emptyList(), reread.getOperation("order").getErrorMessages());
        Operation cancelled = reread.getOperation("cancel");
        assertEquals("fault", cancelled.getMessageIn().getName());
        assertEquals("request", cancelled.getMessageOut().getName());
        // Error messages added to the new operation are written and read back by name.
        assertEquals(Arrays.asList("response"), names(cancelled.getErrorMessages()));
    }
}
