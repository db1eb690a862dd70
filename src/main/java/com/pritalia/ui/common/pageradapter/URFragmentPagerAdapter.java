/*
 * Serves the pages of a FragmentStatePagerAdapter from a fixed list of PagerFragment instances:
 * the page at each position, the page count and each page title all come from that list by index.
 * The stored Context is used only to resolve page titles.
 */
package com.pritalia.ui.common.pageradapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pritalia.ui.fragment.common.PagerFragment;
import com.pritalia.ui.fragment.common.URFragment;

import java.util.List;

public class URFragmentPagerAdapter extends FragmentStatePagerAdapter {

	private Context context;
	private List<PagerFragment> listFragments = null;

	public URFragmentPagerAdapter(
			FragmentManager fragmentManager,
			List<PagerFragment> listFragments,
			Context context) {

		super(fragmentManager);

		this.listFragments = listFragments;
		this.context = context;
	}

	@Override
	public URFragment getItem(int position) {
		return listFragments.get(position);
	}

	@Override
	public int getCount() {
		// A null list reports zero pages instead of throwing.
		return listFragments != null ? listFragments.size() : 0;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return listFragments.get(position).getPagerTitle(context);
	}
}
