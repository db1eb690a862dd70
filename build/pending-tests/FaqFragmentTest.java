package com.pritalia.ui.fragment.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;

import com.URApplication;
import com.pritalia.R;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.config.ProxyClientConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.server.StandInServer;

/** The FAQ (job: help) shows the categories of the content stand-in's apps/faq. */
@RunWith(RobolectricTestRunner.class)
@Config(application = URApplication.class)
public class FaqFragmentTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        File content = data.newFolder("content");
        Files.write(new File(content, "faq.json").toPath(), ("{\"categories\":[{\"id\":\"c1\",\"label\":\"Card\",\"entries\":"
                + "[{\"id\":\"q1\",\"question\":\"Lost card?\",\"answer\":\"<p>Ask the desk.</p>\"}]}]}").getBytes(StandardCharsets.UTF_8));
        server = StandInServer.start(data.getRoot(), 0);
        ProxyClient.INSTANCE.setBaseUrl(server.baseUrl("content"));
        ProxyClient.INSTANCE.initialize(RuntimeEnvironment.getApplication(), "debug", new ProxyClientConfig("parquesur", "5.86.5"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheCategoriesAndAnswersOfTheContent() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FaqFragment fragment = new FaqFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ExpandableListView list = fragment.findViewById(R.id.faq_list);
        for (int i = 0; i < 500 && list.getExpandableListAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals("Ask the desk.", ((java.util.Map<?, ?>) list.getExpandableListAdapter().getChild(0, 0)).get("answer"));
    }
}
