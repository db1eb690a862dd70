/*
 * Connects HistoryPointFragment to its layout: the constructor looks up each annotated view in the
 * source view, stores it in the fragment's field, and wires the two clickable views to
 * goToTCSupport and goToScanActivity. unbind reverses all of this: it clears the fields and
 * removes the click listeners.
 */
package com.pritalia.ui.fragment.loyalty;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalia.R;

public class HistoryPointFragment_ViewBinding implements Unbinder {
  private HistoryPointFragment target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * fragment's fields have been cleared.
   */
  private View view7f0a0809;

  private View view7f0a080b;

  public HistoryPointFragment_ViewBinding(final HistoryPointFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from the layout or the view has the
    // wrong type, rather than leaving the field null.
    target.timelineRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_point_timeline_recycler_view, "field 'timelineRecyclerView'", RecyclerView.class);
    target.emptyStateTimelineLayout = Utils.findRequiredViewAsType(source, R.id.timeline_empty, "field 'emptyStateTimelineLayout'", LinearLayout.class);
    target.timelineEmptyText = Utils.findRequiredViewAsType(source, R.id.timeline_empty_text, "field 'timelineEmptyText'", TextView.class);
    target.timelineLinkLayout = Utils.findRequiredViewAsType(source, R.id.timeline_link_layout, "field 'timelineLinkLayout'", ConstraintLayout.class);
    target.timelineLink = Utils.findRequiredViewAsType(source, R.id.timeline_link, "field 'timelineLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timeline_link_button, "field 'timelineLinkButton' and method 'goToTCSupport'");
    target.timelineLinkButton = Utils.castView(view, R.id.timeline_link_button, "field 'timelineLinkButton'", TextView.class);
    view7f0a0809 = view;
    // The debouncing listener filters rapid repeated clicks before calling the fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToTCSupport();
      }
    });
    target.errorServer = Utils.findRequiredView(source, R.id.error_server, "field 'errorServer'");
    view = Utils.findRequiredView(source, R.id.timeline_scan_activity_button, "field 'timelineScanActivityButton' and method 'goToScanActivity'");
    target.timelineScanActivityButton = Utils.castView(view, R.id.timeline_scan_activity_button, "field 'timelineScanActivityButton'", Button.class);
    view7f0a080b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToScanActivity();
      }
    });
  }

  @Override
  public void unbind() {
    HistoryPointFragment target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timelineRecyclerView = null;
    target.emptyStateTimelineLayout = null;
    target.timelineEmptyText = null;
    target.timelineLinkLayout = null;
    target.timelineLink = null;
    target.timelineLinkButton = null;
    target.errorServer = null;
    target.timelineScanActivityButton = null;

    view7f0a0809.setOnClickListener(null);
    view7f0a0809 = null;
    view7f0a080b.setOnClickListener(null);
    view7f0a080b = null;
  }
}
