/*
 * Binds the title text of a ServiceCategoryHeaderViewHolder and its two service containers, a
 * LinearLayout and a GridLayout, to views found in the source layout. The same fields are set back
 * to null on unbind.
 */
package com.pritalia.ui.common.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.parquesur.R;

public final class ServiceCategoryHeaderViewHolder_ViewBinding implements Unbinder {
  private ServiceCategoryHeaderViewHolder target;

  public ServiceCategoryHeaderViewHolder_ViewBinding(ServiceCategoryHeaderViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.services_category_title, "field 'title'", TextView.class);
    target.classicServices = Utils.findRequiredViewAsType(source, R.id.classic_services_container, "field 'classicServices'", LinearLayout.class);
    // The typed lookup requires this id to be an androidx GridLayout, so the layout must use that
    // class.
    target.tinyServices = Utils.findRequiredViewAsType(source, R.id.tiny_services_container, "field 'tinyServices'", GridLayout.class);
  }

  @Override
  public void unbind() {
    ServiceCategoryHeaderViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.classicServices = null;
    target.tinyServices = null;
  }
}
