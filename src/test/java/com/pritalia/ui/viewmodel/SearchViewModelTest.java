package com.pritalia.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pritalia.ui.model.SearchList;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.config.ProxyClientConfig;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;

/** The search's lists: stores and restaurants apart, with their categories, and the services. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchViewModelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        File content = folder.newFolder("content");
        new File(content, "retailers").mkdirs();
        for (String name : new String[]{"retailers.json", "retailers/categories.json", "services.json"}) {
            try (InputStream in = getClass().getResourceAsStream("search/" + name)) {
                Files.copy(in, new File(content, name).toPath());
            }
        }
        server = StandInServer.start(folder.getRoot(), 0);
        ProxyClient.INSTANCE.setBaseUrl(server.baseUrl("content"));
        ProxyClient.INSTANCE.initialize(RuntimeEnvironment.getApplication(), "debug", new ProxyClientConfig("parquesur", "5.86.5"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loadsStoresRestaurantsTheirCategoriesAndServices() throws Exception {
        SearchViewModel viewModel = new SearchViewModel();
        viewModel.loadSearchList();
        for (int i = 0; i < 100 && viewModel.searchListLiveData.getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        SearchList list = viewModel.searchListLiveData.getValue();
        assertNotNull(list);
        assertEquals(2, list.getStoreRetailers().size());
        assertEquals("Bean Bar", list.getRestaurantRetailer().get(0).getName());
        assertEquals("Fashion", list.getStoreCategories().get(0).getName());
        assertEquals("Coffee", list.getRestaurantCategories().get(0).getName());
        assertEquals("Lockers", list.getServices().get(0).getTitle());
    }
}
