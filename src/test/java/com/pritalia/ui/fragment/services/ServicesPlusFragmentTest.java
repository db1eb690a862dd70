package com.pritalia.ui.fragment.services;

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

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ServicesPlusFragmentTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("services");

    @Test
    public void servicesPlusShowsItsTilesAndATileOpensItsLink() throws Exception {
        ContainerActivity container = AppScreens.open("parquesur://menu?target=servicesplus");
        assertTrue(container.getCurrentFragment() instanceof ServicesPlusFragment);
        View modules = container.findViewById(R.id.services_plus_module_container);
        AppScreens.waitUntil(() -> TestViews.texts(modules).contains("Our services"));
        assertTrue(TestViews.texts(modules).contains("At your service"));

        modules.findViewById(R.id.services_plus_module_fixed_big_tile).performClick();
        AppScreens.waitUntil(() -> container.getCurrentFragment() instanceof ServicesListFragment);
    }
}
