package com.pritalia.ui.fragment.yourMall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.pritalia.AppScreens;
import com.pritalia.R;
import com.pritalia.TestViews;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.infosPratiques.CenterInfosFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class YourMallFragmentTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("mallinfo");

    @Test
    public void yourMallShowsTheCenterAndItsSubMenuWhoseTileOpensThePracticalInformation() throws Exception {
        ContainerActivity container = AppScreens.open("parquesur://detail?target=yourCenter&id=m9");
        assertTrue(container.getCurrentFragment() instanceof YourMallFragment);
        assertEquals("1 Test Street", ((TextView) container.findViewById(R.id.your_mall_coord)).getText().toString());
        View menu = container.findViewById(R.id.your_mall_menu_line1);
        assertEquals(2, ((android.view.ViewGroup) menu).getChildCount());
        assertTrue(TestViews.texts(menu).contains("Parking"));

        TestViews.click(menu, "Opening hours");
        AppScreens.waitUntil(() -> container.getCurrentFragment() instanceof CenterInfosFragment);
        View hours = container.getCurrentFragment().getView().findViewById(R.id.infos_pratiques_heures);
        AppScreens.waitUntil(() -> TestViews.texts(hours).contains("Sunday"));
        assertTrue(TestViews.texts(hours).contains("09:30 - 21:00\n"));
    }
}
