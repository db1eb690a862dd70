package com.pritalia.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.config.ProxyClientConfig;
import com.prinedor.proxyclient.model.remote.Artwork;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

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

/** The SmartArt walk: the works given to the content stand-in are listed, and one opens by its id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmartArtViewModelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        File content = folder.newFolder("content");
        try (InputStream in = getClass().getResourceAsStream("smartart.json")) {
            Files.copy(in, new File(content, "smartart.json").toPath());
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
    public void listsTheWorksAndOpensOneById() throws Exception {
        SmartArtViewModel viewModel = new SmartArtViewModel();

        viewModel.loadSmartArts();
        List<Artwork> works = await(viewModel.artworksListLiveData);
        assertEquals(2, works.size());
        assertEquals("Bronze Horse", works.get(0).getTitle());

        viewModel.loadSmartArtById("a2");
        Artwork work = await(viewModel.artworkLiveData);
        assertEquals("Glass Wave", work.getTitle());
        assertEquals("Tom Berg", work.getArtistName());
    }
}
