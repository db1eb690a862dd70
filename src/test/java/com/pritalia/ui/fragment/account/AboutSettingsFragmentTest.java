package com.pritalia.ui.fragment.account;

import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.pritalia.AppScreens;
import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.bean.AccountSettingsRowBean;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

/** About (job B25): the about link lists the app's and the device's information. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AboutSettingsFragmentTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("about");

    @Test
    public void aboutLinkListsTheAppAndDeviceInformation() throws Exception {
        ContainerActivity container = AppScreens.open("parquesur://menu?target=about");

        ListView list = container.getCurrentFragment().getView().findViewById(R.id.settingsList);
        ListAdapter rows = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            texts.add(((AccountSettingsRowBean) rows.getItem(i)).getName());
        }
        assertTrue(texts.toString(), texts.contains("Package: com.pritalia"));
        assertTrue(texts.toString(), texts.contains("Device: robolectric (robolectric)"));
    }
}
