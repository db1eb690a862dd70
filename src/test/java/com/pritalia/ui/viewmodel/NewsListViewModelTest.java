package com.pritalia.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.paging.PagedList;

import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.config.ProxyClientConfig;
import com.prinedor.proxyclient.model.remote.CenterNews;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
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

/** The news and events list: newest first from the content stand-in, and narrowed to a category. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NewsListViewModelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        File content = folder.newFolder("content");
        try (InputStream in = getClass().getResourceAsStream("news.json")) {
            Files.copy(in, new File(content, "news.json").toPath());
        }
        server = StandInServer.start(folder.getRoot(), 0);
        ProxyClient.INSTANCE.setBaseUrl(server.baseUrl("content"));
        ProxyClient.INSTANCE.initialize(RuntimeEnvironment.getApplication(), "debug", new ProxyClientConfig("parquesur", "5.86.5"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<String> titles(NewsListViewModel viewModel) throws InterruptedException {
        List<PagedList<CenterNews>> pages = new ArrayList<>();
        viewModel.getCenterNewsListLiveData().observeForever(pages::add);
        for (int i = 0; i < 100 && (pages.isEmpty() || pages.get(pages.size() - 1).isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> titles = new ArrayList<>();
        for (CenterNews news : pages.get(pages.size() - 1)) {
            titles.add(news.getTitle());
        }
        return titles;
    }

    @Test
    public void listsTheNewsNewestFirstAndByCategory() throws Exception {
        NewsListViewModel viewModel = new NewsListViewModel();
        assertEquals(List.of("New bakery", "Kids workshop", "Jazz night"), titles(viewModel));

        viewModel.setCategoriesFilterParam("1");
        viewModel.initDataSource();
        assertEquals(List.of("Kids workshop", "Jazz night"), titles(viewModel));
    }
}
