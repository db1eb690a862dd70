/*
 * Connects BookmarkFragment's pager, tab indicator and indicator container to their views in the
 * layout, and detaches them again in unbind, which throws if it is called a second time.
 */
package com.pritalia.ui.fragment.account.bookmark;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritalia.R;

public class BookmarkFragment_ViewBinding implements Unbinder {
  private BookmarkFragment target;

  public BookmarkFragment_ViewBinding(BookmarkFragment target, View source) {
    this.target = target;

    // Each view is required: a missing id or a wrong view type fails here, before the fragment's
    // code can touch the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.bookmark_viewpager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.bookmark_indicator, "field 'indicator'", TabLayout.class);
    target.indicator_layout = Utils.findRequiredViewAsType(source, R.id.bookmark_indicator_layout, "field 'indicator_layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BookmarkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.indicator_layout = null;
  }
}
