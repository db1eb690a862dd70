package com.pritalia.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.pritalia.ui.common.State;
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

/** The offer detail: an offer of the content stand-in opens; an unknown one ends in the error state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OfferDetailViewModelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        File content = folder.newFolder("content");
        try (InputStream in = getClass().getResourceAsStream("offers.json")) {
            Files.copy(in, new File(content, "offers.json").toPath());
        }
        server = StandInServer.start(folder.getRoot(), 0);
        ProxyClient.INSTANCE.setBaseUrl(server.baseUrl("content"));
        ProxyClient.INSTANCE.initialize(RuntimeEnvironment.getApplication(), "debug", new ProxyClientConfig("parquesur", "5.86.5"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T> T await(LiveData<T> data) throws InterruptedException {
        for (int i = 0; i < 100 && data.getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(data.getValue());
        return data.getValue();
    }

    @Test
    public void opensTheOfferAndAnUnknownOneIsAnError() throws Exception {
        OfferDetailViewModel viewModel = new OfferDetailViewModel();
        viewModel.loadOfferDetail("o2");
        assertEquals("Ten percent off shoes", await(viewModel.offerDetailLiveData).getTitle());

        OfferDetailViewModel unknown = new OfferDetailViewModel();
        unknown.loadOfferDetail("o9");
        assertEquals(State.ERROR, await(unknown.status));
    }
}
