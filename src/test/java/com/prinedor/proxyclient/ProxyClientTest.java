package com.prinedor.proxyclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.prinedor.proxyclient.api.ApiEndpoint;
import com.prinedor.proxyclient.config.ProxyClientConfig;
import com.prinedor.proxyclient.model.remote.CenterRetailersRes;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ProxyClientTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        File content = folder.newFolder("content");
        try (InputStream in = getClass().getResourceAsStream("retailers.json")) {
            Files.copy(in, new File(content, "retailers.json").toPath());
        }
        server = StandInServer.start(folder.getRoot(), 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private ApiEndpoint endpoint(String prefix) {
        ProxyClient.INSTANCE.setBaseUrl(server.baseUrl(prefix));
        ProxyClient.INSTANCE.initialize(RuntimeEnvironment.getApplication(), "debug", new ProxyClientConfig("parquesur", "5.86.5"));
        return ProxyClient.INSTANCE.getApiEndpoint();
    }

    @Test
    public void listAndItemComeFromTheContentServerAndItsNotFoundReachesTheCaller() {
        ApiEndpoint api = endpoint("content");

        CenterRetailersRes stores = api.getCenterRetailers(1, 2, "store", null, false, false, null, null).blockingGet();
        assertEquals(2, stores.getMeta().getPagination().getTotalItems());
        assertEquals("Zara", stores.getData().get(0).getName());

        assertEquals("Fnac", api.getCenterRetailerById("r2").blockingGet().getData().getName());
        try {
            api.getCenterRetailerById("r9").blockingGet();
            fail("an unknown retailer was found");
        } catch (HttpException e) {
            assertEquals(404, e.code());
        }
    }

    @Test
    public void everyRequestCarriesCenterLangAndVersionAndTheCustomerOnlyOnceLoggedIn() {
        List<Map<String, String>> queries = new ArrayList<>();
        server.register("probe", request -> {
            queries.add(request.query);
            request.error(404, "probe");
        });
        ApiEndpoint api = endpoint("probe");
        ProxyClient.INSTANCE.setLang("fr-FR");

        ProxyClient.INSTANCE.setCustomerId("");
        api.getCenterNotices().ignoreElement().onErrorComplete().blockingAwait();
        ProxyClient.INSTANCE.setCustomerId("c42");
        api.getCenterNotices().ignoreElement().onErrorComplete().blockingAwait();

        assertEquals("parquesur", queries.get(0).get("center"));
        assertEquals("fr-FR", queries.get(0).get("lang"));
        assertEquals("5.86.5", queries.get(0).get("appVersion"));
        assertFalse(queries.get(0).containsKey("customerId"));
        assertEquals("c42", queries.get(1).get("customerId"));
    }
}
