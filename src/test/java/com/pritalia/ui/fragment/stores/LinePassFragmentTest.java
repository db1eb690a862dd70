package com.pritalia.ui.fragment.stores;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pritalia.AppScreens;
import com.pritalia.R;
import com.pritalia.TestViews;
import com.pritalia.ui.activity.ContainerActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LinePassFragmentTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("stores");

    @Test
    public void queuesMenuListsTheStoresThatHaveAQueueThenOpensOne() throws Exception {
        ContainerActivity container = AppScreens.open("parquesur://menu?target=queues");
        assertTrue(container.getCurrentFragment() instanceof LinePassFragment);
        View list = container.findViewById(R.id.line_pass_recyclerview);
        AppScreens.waitUntil(() -> TestViews.texts(list).contains("Delta Pizza"));
        List<String> texts = TestViews.texts(list);
        assertTrue(texts.contains("Participating stores"));
        assertTrue(texts.contains("Alpha Shoes"));
        assertFalse(texts.contains("Bravo Wear"));

        TestViews.click(list, "Delta Pizza");
        AppScreens.waitUntil(() -> container.getCurrentFragment() instanceof StoreDetailFragment);
    }
}
