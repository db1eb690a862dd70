package com.pritalia.ui.fragment.services;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;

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
public class ServicesSpaceFragmentTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("services");

    @Test
    public void clickAndServicesListsTheSpacesServicesThenOpensOnesPage() throws Exception {
        ContainerActivity container = AppScreens.open("parquesur://menu?target=clickAndServices");
        assertTrue(container.getCurrentFragment() instanceof ServicesSpaceFragment);
        ListView services = container.getCurrentFragment().getView().findViewById(R.id.services_space_list);
        AppScreens.waitUntil(() -> TestViews.texts(services).contains("Click and collect"));

        TestViews.click(services, "Gift wrapping");
        AppScreens.waitUntil(() -> container.getCurrentFragment() instanceof ServicesSpaceInfoFragment);
        // the service's page shows its content in a web view, last row of its list
        ListView page = container.getCurrentFragment().getView().findViewById(R.id.services_space_list);
        WebView content = (WebView) page.getAdapter().getView(page.getAdapter().getCount() - 1, null, page);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("Wrapped at the desk in 5 minutes"));
    }

    @Test
    public void aLinkToAServiceOfTheSpaceOpensItOnAColdStart() throws Exception {
        // a new process: no services space loaded by an earlier screen
        ContainerActivity.setServicesSpace(null);
        ContainerActivity.setServicesSpaceServices(null);

        ContainerActivity container = AppScreens.open("parquesur://link?target=clickAndService&id=1");
        AppScreens.waitUntil(() -> container.getCurrentFragment() instanceof ServicesSpaceInfoFragment);
        ListView page = container.getCurrentFragment().getView().findViewById(R.id.services_space_list);
        WebView content = (WebView) page.getAdapter().getView(page.getAdapter().getCount() - 1, null, page);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("Wrapped at the desk in 5 minutes"));
    }
}
