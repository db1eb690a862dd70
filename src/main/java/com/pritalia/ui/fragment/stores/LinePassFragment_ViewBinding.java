/*
 * Assigns the line-pass fragment's RecyclerView and SwipeRefreshLayout from its root view by id,
 * and unbind sets both fields back to null.
 */
package com.pritalia.ui.fragment.stores;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class LinePassFragment_ViewBinding implements Unbinder {
  /**
   * Kept only between construction and unbind.
   */
  private LinePassFragment target;

  public LinePassFragment_ViewBinding(LinePassFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.line_pass_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.line_pass_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LinePassFragment target = this.target;
    // Detaching target first makes any second unbind call throw, rather than clear the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
