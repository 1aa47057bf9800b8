/*
 * Tests loading the WSDL descriptions and XML schemas named by the imports of a BPMN document. It
 * covers how a missing file or an absent base URI is recorded as an error, and how
 * DescriptionsImpl answers lookups across all the loaded descriptions. Error checks go through the
 * shared BPMNStaticAnalysisImpl singleton, whose error list is never cleared here.
 */
package com.sellefen.easybpmn.model.bpmn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Definitions;
import com.sellefen.easybpmn.model.bpmn.api.standard.infrastructure.Import;
import com.sellefen.easybpmn.model.bpmn.impl.compiler.validation.BPMNErrorImpl;
import com.sellefen.easybpmn.model.bpmn.impl.compiler.validation.BPMNStaticAnalysisImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.infrastructure.DefinitionsImpl;
import com.sellefen.easybpmn.model.bpmn.impl.standard.service.DescriptionsImpl;
import com.sellefen.easybpmn.model.bpmn.jaxb.TDefinitions;

import java.io.File;
import java.net.URI;
import java.util.List;

import javax.xml.namespace.QName;

import org.junit.Test;

public class ImportTest extends BPMNTestSupport {

    /**
     * Target namespace of the first description import.
     */
    private static final String SHOP = "urn:shop";

    /**
     * Target namespace of the third import, which another test also sets as the first import's
     * location.
     */
    private static final String STOCK = "urn:stock";

    @Test
    public void importsLoadTheirDescriptionOrSchema() throws Exception {
        // Import order in the test document: a description, a schema, another description, then a
        // file that does not exist.
        List<Import> imports = read("imports/imports.bpmn").getImports();
        assertEquals(SHOP, imports.get(0).getDescription().getTargetNamespace());
        // A description import has no schema.
        assertNull(imports.get(0).getSchema());
        assertEquals("urn:types", imports.get(1).getSchema().getTargetNamespace());
        assertEquals(STOCK, imports.get(2).getDescription().getTargetNamespace());

        // an absolute location replaces the loaded file
        File stock = new File(getClass().getResource("/imports/stock.wsdl").toURI());
        // Setting a new location reloads the import, so its description now has the stock
        // namespace.
        imports.get(0).setLocation(stock.toURI());
        assertEquals(STOCK, imports.get(0).getDescription().getTargetNamespace());
    }

    @Test
    public void missingImportIsRecordedAndTheOthersLoad() throws Exception {
        Import missing = read("imports/imports.bpmn").getImports().get(3);
        assertNull(missing.getDescription());
        // The error list is shared by all tests, so the entry is found by identity with this
        // import rather than by position.
        BPMNErrorImpl recorded = null;
        for (BPMNErrorImpl error : BPMNStaticAnalysisImpl.getInstance().getErrors()) {
            if (error.getElement() == missing) {
                recorded = error;
            }
        }
        assertNotNull(recorded);
        assertTrue(recorded.getException().getMessage(), recorded.getException().getMessage().contains("missing.wsdl"));
    }

    @Test
    public void importsResolveAgainstARelativeBaseAndAreRecordedWithNone() throws Exception {
        TDefinitions model = ((DefinitionsImpl) read("imports/imports.bpmn")).getModel();
        // The model is rewrapped with a relative base URI, so the import locations are resolved
        // from a path under the working directory.
        List<Import> imports = new DefinitionsImpl(model, new URI("src/test/resources/imports/imports.bpmn")).getImports();
        assertEquals(SHOP, imports.get(0).getDescription().getTargetNamespace());
        assertEquals("urn:types", imports.get(1).getSchema().getTargetNamespace());
        assertEquals(STOCK, imports.get(2).getDescription().getTargetNamespace());

        // with no base URI the relative locations cannot be read: each import records an error
        int errors = BPMNStaticAnalysisImpl.getInstance().getErrors().size();
        for (Import impt : new DefinitionsImpl(model, null).getImports()) {
            assertNull(impt.getDescription());
            assertNull(impt.getSchema());
        }
        // The loop over imports with no base URI must add five errors to the shared list.
        assertEquals(errors + 5, BPMNStaticAnalysisImpl.getInstance().getErrors().size());
    }

    @Test
    public void descriptionsAnswerFromAllImports() throws Exception {
        Definitions defs = read("imports/imports.bpmn");
        // Built from the document's target namespace and its imports; lookups then search every
        // loaded description and schema.
        DescriptionsImpl descs = new DescriptionsImpl(defs.getTargetNamespace(), defs.getImports());
        assertEquals(3, descs.getDescriptions().size());
        assertEquals(1, descs.getSchemas().size());
        assertNotNull(descs.getMessage(new QName(SHOP, "OrderRequest")));
        // findMessage looks in one given description rather than in all of them.
        assertNotNull(descs.findMessage(new QName(SHOP, "OrderRequest"), descs.getDescriptions().get(0)));
        assertEquals(2, descs.getMessages().size());
        assertEquals(2, descs.getInterfaces().size());
        assertNotNull(descs.getInterface(new QName(STOCK, "StockInterface")));
        assertEquals(2, descs.getServices().size());
        assertNotNull(descs.getService(new QName(SHOP, "ShopService")));
        assertEquals(2, descs.getBindings().size());
        assertNotNull(descs.getBinding(new QName(STOCK, "StockBinding")));
        assertEquals("ShopPort", descs.findEndpoint("ShopPort").getName());
        assertEquals(1, descs.findEndpointsImplementingInterface(descs.getInterface(new QName(SHOP, "ShopPortType"))).size());
        // The plnk prefix is resolved through the namespace context gathered from the
        // descriptions.
        assertEquals("http://docs.oasis-open.org/wsbpel/2.0/plnktype", descs.getNamespaces().getNamespaceURI("plnk"));
        assertEquals(1, descs.findElementsInAllSchema(new QName("urn:types", "customer")).size());
        assertEquals(1, descs.findElementsInAllSchema(new QName(SHOP, "order")).size());
        // common.wsdl, the third description, has no types section
        assertEquals(1, descs.findTypesInAllSchema(new QName(SHOP, "Order")).size());
        assertEquals(SHOP, descs.getDescriptionByInterface(new QName(SHOP, "ShopPortType")).getTargetNamespace());
        assertEquals(STOCK, descs.getDescriptionByService(new QName(STOCK, "StockService")).getTargetNamespace());

        // Unknown names give null for single lookups and empty lists for searches; none of them
        // throws.
        QName unknown = new QName(SHOP, "Unknown");
        assertNull(descs.getMessage(unknown));
        assertNull(descs.getInterface(unknown));
        assertNull(descs.getService(unknown));
        assertNull(descs.getBinding(unknown));
        assertNull(descs.findEndpoint("Unknown"));
        assertNull(descs.getDescriptionByInterface(unknown));
        assertTrue(descs.findElementsInAllSchema(unknown).isEmpty());
        assertTrue(descs.findTypesInAllSchema(unknown).isEmpty());
    }

    @Test
    public void partnerLinkTypesPropertiesAndAliasesComeFromTheStandIn() throws Exception {
        Definitions defs = read("imports/imports.bpmn");
        DescriptionsImpl descs = new DescriptionsImpl(defs.getTargetNamespace(), defs.getImports());
        assertNotNull(descs.getPartnerLinkType(new QName(SHOP, "ShopLink")));
        QName orderId = new QName(SHOP, "orderId");
        assertEquals(orderId, descs.getProperty(orderId).getQName());
        assertEquals(1, descs.getPropertyAliases4ThisProperty(orderId).size());
        // The description found through the property is the same instance the first import loaded.
        assertSame(defs.getImports().get(0).getDescription(), descs.getDescriptionByProperty(orderId));

        QName unknown = new QName(SHOP, "Unknown");
        assertNull(descs.getPartnerLinkType(unknown));
        assertNull(descs.getProperty(unknown));
        assertNull(descs.getDescriptionByProperty(unknown));
        // An unknown property has no aliases, so the result is an empty list, not null.
        assertTrue(descs.getPropertyAliases4ThisProperty(unknown).isEmpty());
    }
}
