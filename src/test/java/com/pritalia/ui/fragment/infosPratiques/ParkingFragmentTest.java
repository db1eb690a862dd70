package com.pritalia.ui.fragment.infosPratiques;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.List;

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

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ParkingFragmentTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("mallinfo");

    @Test
    public void parkingLinkShowsThePlacesLeftInEachCarPark() throws Exception {
        ContainerActivity container = AppScreens.open("parquesur://detail?target=practicalInformation&item=parking");
        assertTrue(container.getCurrentFragment() instanceof ParkingFragment);
        View list = container.findViewById(R.id.parking_listView);
        AppScreens.waitUntil(() -> TestViews.texts(list).size() >= 4);
        List<String> texts = TestViews.texts(list);
        assertTrue(texts.get(0).contains("P-North"));
        assertEquals("42", texts.get(1));
        assertTrue(texts.get(2).contains("P-South"));
        assertEquals("7", texts.get(3));
    }
}
