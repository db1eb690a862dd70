package com.pritalia.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.config.ProxyClientConfig;
import com.prinedor.proxyclient.model.remote.CenterRetailer;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LinePassViewModelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void storesAndRestaurantsOfTheContentServerComeInNameOrder() throws Exception {
        File content = folder.newFolder("content");
        try (InputStream in = getClass().getResourceAsStream("retailers.json")) {
            Files.copy(in, new File(content, "retailers.json").toPath());
        }
        server = StandInServer.start(folder.getRoot(), 0);
        ProxyClient.INSTANCE.setBaseUrl(server.baseUrl("content"));
        ProxyClient.INSTANCE.initialize(RuntimeEnvironment.getApplication(), "debug", new ProxyClientConfig("parquesur", "5.86.5"));

        LinePassViewModel viewModel = new LinePassViewModel();
        viewModel.loadAllRetailers();
        for (int i = 0; i < 100 && viewModel.getRetailerAllListLiveData().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<String> names = new ArrayList<>();
        for (CenterRetailer retailer : viewModel.getRetailerAllListLiveData().getValue()) {
            names.add(retailer.getName());
        }
        assertEquals(List.of("Apple", "Burger", "zara"), names);
    }
}
