package com.pritalia.ui.fragment.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
public class StoreListFragmentTest {

    @ClassRule
    public static final ExternalResource SERVERS = AppScreens.servers("stores");

    @Test
    public void storesMenuListsTheStoresAToZThenOneCategory() throws Exception {
        ContainerActivity container = AppScreens.open("parquesur://menu?target=stores");
        assertTrue(container.getCurrentFragment() instanceof StoreListFragment);

        // A–Z tab: the stores of the content server, not its restaurant
        ListView list = container.findViewById(R.id.boutiques_list_lv);
        AppScreens.waitUntil(() -> TestViews.texts(list).contains("Chapter Books"));
        assertTrue(TestViews.texts(list).containsAll(java.util.Arrays.asList("Alpha Shoes", "Bravo Wear")));
        assertTrue(!TestViews.texts(list).contains("Delta Pizza"));

        // by-category tab, then one category: its stores alone
        ((ViewPager) container.findViewById(R.id.store_list_viewpager)).setCurrentItem(1);
        AppScreens.idle();
        RecyclerView categories = container.findViewById(R.id.category_recycle_view);
        AppScreens.waitUntil(() -> TestViews.texts(categories).contains("Fashion"));
        TestViews.click(categories, "Fashion");
        AppScreens.waitUntil(() -> container.getCurrentFragment() instanceof StoreListFragment
                && container.getCurrentFragment().getView().findViewById(R.id.store_list_tabs).getVisibility() == View.GONE);
        ListView categoryList = container.getCurrentFragment().getView().findViewById(R.id.boutiques_list_lv);
        AppScreens.waitUntil(() -> TestViews.texts(categoryList).contains("Bravo Wear"));
        assertTrue(TestViews.texts(categoryList).contains("Alpha Shoes"));
        assertTrue(!TestViews.texts(categoryList).contains("Chapter Books"));
    }
}
