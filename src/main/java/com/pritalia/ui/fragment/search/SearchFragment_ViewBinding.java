/*
 * Fills each view field of SearchFragment from the given layout root, looking up each id and
 * failing when a view is missing or has the wrong type. unbind clears those fields and can run
 * only once per binding.
 */
package com.pritalia.ui.fragment.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.pritalia.R;
import com.pritalia.ui.widget.StatefulRecyclerView;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Each lookup's description string names the field in the error thrown when the view cannot be
   * found.
   */
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.hintLayout = Utils.findRequiredView(source, R.id.hint, "field 'hintLayout'");
    target.newStoresLayout = Utils.findRequiredView(source, R.id.new_stores, "field 'newStoresLayout'");
    target.loadingLayout = Utils.findRequiredView(source, R.id.loading, "field 'loadingLayout'");
    // The typed lookup also checks that the view is of the given class before assigning it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_stores, "field 'recyclerView'", StatefulRecyclerView.class);
    target.noResultsLayout = Utils.findRequiredView(source, R.id.no_results, "field 'noResultsLayout'");
    target.searchMenuLine1 = Utils.findRequiredViewAsType(source, R.id.search_menu_line1, "field 'searchMenuLine1'", LinearLayout.class);
    target.searchMenuLine2 = Utils.findRequiredViewAsType(source, R.id.search_menu_line2, "field 'searchMenuLine2'", LinearLayout.class);
    target.searchMinorMenu = Utils.findRequiredViewAsType(source, R.id.search_minor_menus, "field 'searchMinorMenu'", LinearLayout.class);
    target.newStoresGrid = Utils.findRequiredViewAsType(source, R.id.new_stores_layout, "field 'newStoresGrid'", FlexboxLayout.class);
    target.noResultTitle = Utils.findRequiredViewAsType(source, R.id.search_menu_no_result_title, "field 'noResultTitle'", TextView.class);
    target.noResultComment = Utils.findRequiredViewAsType(source, R.id.search_menu_no_result_comment, "field 'noResultComment'", TextView.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_main_text, "field 'searchText'", TextView.class);
    target.newStoresText = Utils.findRequiredViewAsType(source, R.id.new_stores_text, "field 'newStoresText'", TextView.class);
    target.inProgress = Utils.findRequiredViewAsType(source, R.id.in_progress, "field 'inProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call fails the check above.
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.hintLayout = null;
    target.newStoresLayout = null;
    target.loadingLayout = null;
    target.recyclerView = null;
    target.noResultsLayout = null;
    target.searchMenuLine1 = null;
    target.searchMenuLine2 = null;
    target.searchMinorMenu = null;
    target.newStoresGrid = null;
    target.noResultTitle = null;
    target.noResultComment = null;
    target.searchText = null;
    target.newStoresText = null;
    target.inProgress = null;
  }
}
