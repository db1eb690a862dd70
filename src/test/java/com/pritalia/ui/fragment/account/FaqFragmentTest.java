package com.pritalia.ui.fragment.account;

import static org.junit.Assert.assertEquals;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pritalia.AppScreens;
import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;
import com.prinedor.proxyclient.ProxyClient;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** FAQ (job B29): the premium FAQ link shows the centre's questions and answers of the content stand-in, by category. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FaqFragmentTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("faq");

    @Test
    public void premiumFaqLinkShowsTheQuestionsByCategory() throws Exception {
        AppScreens.waitUntil(() -> ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getHasPremium());
        ContainerActivity container = AppScreens.open("parquesur://menu?target=premiumFAQ");

        ExpandableListView list = container.getCurrentFragment().getView().findViewById(R.id.faq_list);
        AppScreens.waitUntil(() -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter faq = list.getExpandableListAdapter();
        assertEquals(2, faq.getGroupCount());
        assertEquals("Parking", ((TextView) faq.getGroupView(0, false, null, list).findViewById(android.R.id.text1)).getText().toString());
        assertEquals(1, faq.getChildrenCount(0));
        TextView answer = faq.getChildView(0, 0, true, null, list).findViewById(android.R.id.text2);
        assertEquals("Free for the first 2 hours.", answer.getText().toString());
    }
}
