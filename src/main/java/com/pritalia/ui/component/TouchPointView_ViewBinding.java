/*
 * Resolves the annotated view fields of TouchPointView by id and nulls them on unbind. Each lookup
 * is required and checks the type, so if the touch point layout lacks one of these ids, or a view
 * has another class, an exception is thrown at construction instead of leaving a field null.
 * unbind may run only once, because target is cleared before the fields.
 */
package com.pritalia.ui.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class TouchPointView_ViewBinding implements Unbinder {
  private TouchPointView target;

  public TouchPointView_ViewBinding(TouchPointView target) {
    // Searches the view's own children, where its constructor inflated touch_point_cell.
    this(target, target);
  }

  public TouchPointView_ViewBinding(TouchPointView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.touch_point_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.touch_point_description, "field 'description'", TextView.class);
    target.imageTouchPoint = Utils.findRequiredViewAsType(source, R.id.touch_point_logo, "field 'imageTouchPoint'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.touch_point_cell, "field 'container'", RelativeLayout.class);
    target.chevron = Utils.findRequiredViewAsType(source, R.id.chevron, "field 'chevron'", ImageView.class);
    target.detailContainer = Utils.findRequiredViewAsType(source, R.id.detail_container, "field 'detailContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TouchPointView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.imageTouchPoint = null;
    target.container = null;
    target.chevron = null;
    target.detailContainer = null;
  }
}
