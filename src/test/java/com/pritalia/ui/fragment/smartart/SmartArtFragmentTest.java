package com.pritalia.ui.fragment.smartart;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.pritalia.AppScreens;
import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The art walk opened from the menu lists the works of the content server, and a work opens on its details. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SmartArtFragmentTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("indoor");

    @Test
    public void listsTheWorksAndOpensOne() throws Exception {
        ContainerActivity container = AppScreens.open("parquesur://menu?target=smartArt");
        AppScreens.waitUntil(() -> container.getCurrentFragment() instanceof SmartArtFragment);
        ListView list = container.findViewById(R.id.smartart_list);
        AppScreens.waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        TextView title = list.getAdapter().getView(1, null, list).findViewById(R.id.smartart_item_title);
        assertEquals("Paper Moon", title.getText().toString());

        list.performItemClick(null, 1, 0);
        AppScreens.waitUntil(() -> container.getCurrentFragment() instanceof SmartArtDetailsFragment
                && container.findViewById(R.id.smartart_details_artist) != null
                && "Ivo Sand".contentEquals(((TextView) container.findViewById(R.id.smartart_details_artist)).getText()));
    }
}
