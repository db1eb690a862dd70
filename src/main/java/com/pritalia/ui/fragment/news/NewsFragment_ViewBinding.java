/*
 * Binds the fragment's six layout views by id into its fields, casting each one to the field's
 * type, and nulls them again in unbind. No click listeners are set here, so clicks are wired in
 * the fragment itself. A missing id makes the constructor fail.
 */
package com.pritalia.ui.fragment.news;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;
import com.pritalia.ui.component.MultiSpinner;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.multiSpinnerLayout = Utils.findRequiredViewAsType(source, R.id.multi_spinnerLayout, "field 'multiSpinnerLayout'", LinearLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.multi_spinner, "field 'spinner'", MultiSpinner.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.actus_listView, "field 'lv'", RecyclerView.class);
    target.mEmptyLinearLayout = Utils.findRequiredViewAsType(source, R.id.fragment_actus_empty_linear_layout, "field 'mEmptyLinearLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.emptyNewsText = Utils.findRequiredViewAsType(source, R.id.empty_news_text, "field 'emptyNewsText'", TextView.class);
  }

  /**
   * Clears the target reference first, so a second call throws IllegalStateException instead of
   * touching a fragment that is already unbound.
   */
  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiSpinnerLayout = null;
    target.spinner = null;
    target.lv = null;
    target.mEmptyLinearLayout = null;
    target.refreshLayout = null;
    target.emptyNewsText = null;
  }
}
