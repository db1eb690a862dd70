/*
 * Connects the search fragment's fields to its inflated layout and wires the filter button. The
 * constructor looks up eight views by id, stores them in the fragment and attaches a click
 * listener that calls the fragment's onClick. unbind clears those fields, detaches the listener
 * and throws if called a second time.
 */
package com.pritalia.ui.fragment.map;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalia.R;
import com.pritalia.ui.widget.StatefulRecyclerView;

public class VMESearchFragment_ViewBinding implements Unbinder {
  private VMESearchFragment target;

  /**
   * Holds the filter button so unbind can remove its click listener after the fragment's fields
   * are cleared.
   */
  private View view7f0a0458;

  public VMESearchFragment_ViewBinding(final VMESearchFragment target, View source) {
    this.target = target;

    View view;
    target.landingSearchView = Utils.findRequiredViewAsType(source, R.id.landing_search, "field 'landingSearchView'", RecyclerView.class);
    target.landingSearchLayout = Utils.findRequiredViewAsType(source, R.id.landing_search_layout, "field 'landingSearchLayout'", RelativeLayout.class);
    target.landingSearchButtonLayout = Utils.findRequiredViewAsType(source, R.id.landing_search_container, "field 'landingSearchButtonLayout'", LinearLayout.class);
    // Found first as a plain view so that the same reference serves both the field cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.landing_search_button, "field 'landingSearchButton' and method 'onClick'");
    target.landingSearchButton = Utils.castView(view, R.id.landing_search_button, "field 'landingSearchButton'", Button.class);
    view7f0a0458 = view;
    // ButterKnife's debouncing listener drops further clicks until the current one is released, so
    // a double tap does not apply the filter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.listSearchView = Utils.findRequiredViewAsType(source, R.id.list_search, "field 'listSearchView'", StatefulRecyclerView.class);
    // Kept as plain views; the fragment only toggles their visibility.
    target.loadingSearchView = Utils.findRequiredView(source, R.id.loading_search, "field 'loadingSearchView'");
    target.noResultSearchView = Utils.findRequiredView(source, R.id.no_result_search, "field 'noResultSearchView'");
    target.noResultsText = Utils.findRequiredViewAsType(source, R.id.no_result_search_text, "field 'noResultsText'", TextView.class);
  }

  @Override
  public void unbind() {
    VMESearchFragment target = this.target;
    // A second release throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.landingSearchView = null;
    target.landingSearchLayout = null;
    target.landingSearchButtonLayout = null;
    target.landingSearchButton = null;
    target.listSearchView = null;
    target.loadingSearchView = null;
    target.noResultSearchView = null;
    target.noResultsText = null;

    // Removing the listener stops the button from calling into the fragment after release.
    view7f0a0458.setOnClickListener(null);
    view7f0a0458 = null;
  }
}
