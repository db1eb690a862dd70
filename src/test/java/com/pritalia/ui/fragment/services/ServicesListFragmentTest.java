package com.pritalia.ui.fragment.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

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
public class ServicesListFragmentTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("services");

    @Test
    public void servicesMenuListsTheServicesByCategoryThenOpensOne() throws Exception {
        ContainerActivity container = AppScreens.open("parquesur://menu?target=services");
        assertTrue(container.getCurrentFragment() instanceof ServicesListFragment);
        View list = container.findViewById(R.id.service_recycle_view);
        AppScreens.waitUntil(() -> TestViews.texts(list).contains("Wheelchair"));
        assertTrue(TestViews.texts(list).contains("Practical"));

        TestViews.click(list, "Wheelchair");
        AppScreens.waitUntil(() -> container.getCurrentFragment() instanceof ServiceDetailsFragment
                && "Wheelchair".equals(((TextView) container.getCurrentFragment().getView().findViewById(R.id.service_detail_title)).getText().toString()));
        View detail = container.getCurrentFragment().getView();
        assertEquals("2 EUR", ((TextView) detail.findViewById(R.id.service_detail_price)).getText().toString());
        assertEquals("0 - B", ((TextView) detail.findViewById(R.id.service_detail_location)).getText().toString());
        assertEquals("Wheelchair at the info desk", ((TextView) detail.findViewById(R.id.service_detail_content)).getText().toString().trim());
    }
}
