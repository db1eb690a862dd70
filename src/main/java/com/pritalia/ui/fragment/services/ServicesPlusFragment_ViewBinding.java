/*
 * ButterKnife binding for the fragment's three view fields. The constructor looks each view up by
 * id in source and fails if a view is missing or has the wrong type. unbind nulls the fields and
 * may run only once.
 */
package com.pritalia.ui.fragment.services;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class ServicesPlusFragment_ViewBinding implements Unbinder {
  private ServicesPlusFragment target;

  public ServicesPlusFragment_ViewBinding(ServicesPlusFragment target, View source) {
    this.target = target;

    target.topImage = Utils.findRequiredViewAsType(source, R.id.services_plus_top_image, "field 'topImage'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.services_plus_relative_layout, "field 'mainLayout'", RelativeLayout.class);
    target.moduleContainer = Utils.findRequiredViewAsType(source, R.id.services_plus_module_container, "field 'moduleContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServicesPlusFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topImage = null;
    target.mainLayout = null;
    target.moduleContainer = null;
  }
}
