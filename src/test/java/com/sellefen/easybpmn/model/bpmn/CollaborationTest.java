/*
 * Tests that a collaboration exposes its pools, message flows and the flow nodes of the pools'
 * processes. It also tests that pools and message flows can be added and removed. Changes are
 * checked through a write-and-reread round trip and in the written XML.
 */
package com.sellefen.easybpmn.model.bpmn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sellefen.easybpmn.model.bpmn.api.BPMNException;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Collaboration;
import com.sellefen.easybpmn.model.bpmn.api.standard.collaboration.Pool;
import com.sellefen.easybpmn.model.bpmn.api.standard.common.MessageFlow;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;
import com.sellefen.easybpmn.model.bpmn.impl.writer.BPMNWriterImpl;

import java.util.Arrays;
import java.util.UUID;

import org.junit.Test;

public class CollaborationTest extends BPMNTestSupport {

    @Test
    public void readsPoolsAndMessageFlows() throws Exception {
        Definitions defs = read("process.bpmn");
        // The test document has its collaboration first.
        Collaboration collab = defs.getCollaborations().get(0);
        assertEquals(Arrays.asList("MainPool", "PartnerPool"), names(collab.getPools()));
        // assertSame checks that the pool hands back the same Process wrapper the definitions
        // hold, not a second wrapper of the same model.
        assertSame(process(defs, "Main"), collab.getPools().get(0).getProcess());
        assertSame(process(defs, "Partner"), collab.getPool(q("PartnerPool")).getProcess());
        assertEquals(Arrays.asList("orderFlow"), names(collab.getMessageFlows()));

        // Thirteen nodes are gathered across both pools' processes in a fixed order: index 0 is
        // Receive and index 10 is Work.
        assertEquals(13, collab.getFlowNodes().size());
        assertEquals("Receive", collab.getFlowNodes().get(0).getName());
        assertEquals("Work", collab.getFlowNodes().get(10).getName());
        assertEquals("e2", collab.getFlowNode(q("Finish")).getId());
        assertNull(collab.getFlowNode(q("Nothing")));
        // The UUID lookup is expected to reach the same node, Work, as index 10.
        assertEquals("Work", collab.getFlowNode(UUID.fromString("0e6f4b8e-6a43-4f0e-9c38-2a1f0f3d9b11")).getName());
    }

    @Test
    public void addsAndRemovesPoolsAndMessageFlows() throws Exception {
        Definitions defs = read("process.bpmn");
        Collaboration collab = defs.getCollaborations().get(0);
        // newPool only creates a pool; it joins the collaboration when addPool is called.
        Pool pool = collab.newPool();
        pool.setName("ThirdPool");
        collab.addPool(pool);
        MessageFlow mf = collab.newMessageFlow();
        mf.setName("replyFlow");
        collab.addMessageFlow(mf);
        // Each rewrite is an independent round trip of the current model, so the two assertions
        // don't share a reread tree.
        assertEquals(Arrays.asList("MainPool", "PartnerPool", "ThirdPool"), names(rewrite(defs).getCollaborations().get(0).getPools()));
        assertEquals(Arrays.asList("orderFlow", "replyFlow"), names(rewrite(defs).getCollaborations().get(0).getMessageFlows()));
        try {
            // The added pool has no process, so gathering flow nodes must fail with a
            // BPMNException whose message names that pool.
            collab.getFlowNodes();
            fail("a pool without a process");
        } catch (BPMNException e) {
            assertTrue(e.getMessage().contains("ThirdPool"));
        }

        assertSame(pool, collab.removePool(pool));
        assertSame(mf, collab.removeMessageFlow(mf));
        // Removing a pool that was never added gives null rather than throwing.
        assertNull(collab.removePool(collab.newPool()));
        // Checks the written XML directly, so the removals must reach the JAXB model and not just
        // the wrapper lists.
        String xml = new BPMNWriterImpl().write(defs);
        assertFalse(xml.contains("ThirdPool"));
        assertFalse(xml.contains("replyFlow"));
        assertEquals(2, collab.getPools().size());
    }
}
