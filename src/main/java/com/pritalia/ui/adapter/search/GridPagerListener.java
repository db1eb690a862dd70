/*
 * Keeps other view pagers in step with one pager by copying its scroll offsets to each of them
 * while it drags or settles, then snapping them to its current item without animation once
 * scrolling stops. The constructor casts the activity to ContainerActivity, so any other activity
 * fails there. Swipe-to-refresh on a current NewsFragment is turned on only while scrolling is
 * idle.
 */
package com.pritalia.ui.adapter.search;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.news.NewsFragment;

import java.util.List;

/**
 * Keeps a group of view pagers scrolled to the same position as the current one.
 */
public class GridPagerListener implements ViewPager.OnPageChangeListener {

	private ViewPager currentViewPager;
	private List<ViewPager> viewPagers;
	private ContainerActivity mactivity;
	
	public GridPagerListener(Activity activity, ViewPager currentViewPager, List<ViewPager> viewPagers) {
		mactivity = (ContainerActivity) activity;
		this.currentViewPager = currentViewPager;
		this.viewPagers = viewPagers;
	}

	private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

	@Override
	public void onPageScrolled(int position, float positionOffset,
							   int positionOffsetPixels) {
		// Offsets are mirrored only between a drag starting and scrolling going idle again.
		if (mScrollState == ViewPager.SCROLL_STATE_IDLE)
			return;
		for (ViewPager rohVp : viewPagers) {
			if (rohVp != currentViewPager ) {
				rohVp.scrollTo(currentViewPager.getScrollX(), currentViewPager.getScrollY());
			}
		}
	}

	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if(mactivity.getCurrentFragment() instanceof NewsFragment) {
			((NewsFragment) mactivity.getCurrentFragment()).toggleSwipeToRefresh(state == ViewPager.SCROLL_STATE_IDLE);
		}
		mScrollState = state;
		if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
			for (ViewPager rohVp : viewPagers) {
				if (rohVp != currentViewPager) {
					rohVp.setCurrentItem(currentViewPager.getCurrentItem(), false);
				}
			}

		}
	}
}
