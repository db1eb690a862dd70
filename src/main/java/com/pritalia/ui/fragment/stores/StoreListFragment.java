package com.pritalia.ui.fragment.stores;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritalia.R;
import com.pritalia.ui.common.pageradapter.URFragmentPagerAdapter;
import com.pritalia.ui.fragment.common.PagerFragment;
import com.pritalia.ui.fragment.common.URContainerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The stores, restaurants or establishments of the mall ({@link #TARGET}): an A–Z tab and a by-category tab.
 * Opened with a category ("CATEGORY_KEY"), it shows the A–Z list of that category alone.
 */
public class StoreListFragment extends URContainerFragment {

    public static final String TARGET = "TARGET";

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_store_list;
    }

    @Override
    protected void afterSetContentView() {
        View root = getMainLayout();
        ViewPager viewPager = root.findViewById(R.id.store_list_viewpager);
        TabLayout tabs = root.findViewById(R.id.store_list_tabs);
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();

        List<PagerFragment> fragments = new ArrayList<>();
        AlphabeticalListFragment alphabetical = new AlphabeticalListFragment();
        alphabetical.setArguments(new Bundle(arguments));
        fragments.add(alphabetical);
        if (arguments.get("CATEGORY_KEY") == null) {
            StoreCategoriesFragment categories = new StoreCategoriesFragment();
            categories.setArguments(new Bundle(arguments));
            fragments.add(categories);
        } else {
            tabs.setVisibility(View.GONE);
        }
        viewPager.setAdapter(new URFragmentPagerAdapter(getChildFragmentManager(), fragments, getActivity()));
        tabs.setupWithViewPager(viewPager);
    }
}
