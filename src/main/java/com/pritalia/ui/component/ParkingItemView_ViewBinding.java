/*
 * Binds a ParkingItemView's zone and places fields to the parking_zone and parking_place views of
 * a source view, and clears them again in unbind. The one-argument constructor uses the target
 * itself as the source; each lookup fails if the view is missing or of another type.
 */
package com.pritalia.ui.component;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class ParkingItemView_ViewBinding implements Unbinder {
  private ParkingItemView target;

  public ParkingItemView_ViewBinding(ParkingItemView target) {
    this(target, target);
  }

  public ParkingItemView_ViewBinding(ParkingItemView target, View source) {
    this.target = target;

    target.zone = Utils.findRequiredViewAsType(source, R.id.parking_zone, "field 'zone'", TextView.class);
    target.places = Utils.findRequiredViewAsType(source, R.id.parking_place, "field 'places'", TextView.class);
  }

  @Override
  public void unbind() {
    ParkingItemView target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zone = null;
    target.places = null;
  }
}
