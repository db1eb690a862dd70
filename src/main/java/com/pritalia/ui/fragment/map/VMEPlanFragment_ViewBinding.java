/*
 * Connects the fragment's view fields to the inflated map layout. The constructor finds twenty
 * views by resource id, casts each one to its field's declared type and stores it straight into
 * the fragment. unbind clears the same twenty fields. The instance keeps its target between the
 * two calls, so unbind must follow construction exactly once, and a second call throws.
 */
package com.pritalia.ui.fragment.map;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;
import com.renlevex.visiomoveessential.VMEMapView;

public class VMEPlanFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private VMEPlanFragment target;

  /**
   * source is the root of the inflated layout, and every lookup below searches beneath it, so all
   * twenty ids must exist there.
   */
  public VMEPlanFragment_ViewBinding(VMEPlanFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws when the id is absent or the view has another type, and
    // it puts the quoted field text in the message, so a layout change fails here rather than as a
    // later null.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", VMEMapView.class);
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.mapLayout, "field 'mapLayout'", CoordinatorLayout.class);
    target.placeInfoLayout = Utils.findRequiredViewAsType(source, R.id.place_info_layout, "field 'placeInfoLayout'", FrameLayout.class);
    target.placeInfoView = Utils.findRequiredViewAsType(source, R.id.longPlaceInfo, "field 'placeInfoView'", LinearLayout.class);
    target.placeInfoClose = Utils.findRequiredViewAsType(source, R.id.info_close_button, "field 'placeInfoClose'", ImageView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", ImageView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", ImageView.class);
    target.mapFooter = Utils.findRequiredViewAsType(source, R.id.map_footer, "field 'mapFooter'", LinearLayout.class);
    target.placeInfoContainer = Utils.findRequiredViewAsType(source, R.id.vme_place_info_container, "field 'placeInfoContainer'", LinearLayout.class);
    target.routeViewLayout = Utils.findRequiredViewAsType(source, R.id.routeView, "field 'routeViewLayout'", LinearLayout.class);
    target.navigationInfoContainer = Utils.findRequiredViewAsType(source, R.id.vme_place_info_container_navigation, "field 'navigationInfoContainer'", LinearLayout.class);
    target.navigationSheetContainer = Utils.findRequiredViewAsType(source, R.id.vme_navigation_sheet, "field 'navigationSheetContainer'", FrameLayout.class);
    target.navigationArrowBtn = Utils.findRequiredViewAsType(source, R.id.arrow_button, "field 'navigationArrowBtn'", ImageView.class);
    target.navigationGoBtn = Utils.findRequiredViewAsType(source, R.id.go_button, "field 'navigationGoBtn'", ImageView.class);
    target.navigationCloseBtn = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'navigationCloseBtn'", ImageView.class);
    target.navigationTime = Utils.findRequiredViewAsType(source, R.id.time_left_text, "field 'navigationTime'", TextView.class);
    target.navigationBackground = Utils.findRequiredViewAsType(source, R.id.navigation_background, "field 'navigationBackground'", LinearLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", RelativeLayout.class);
    // Bound as the AndroidX compat switch, so the layout must declare that widget class for this
    // cast to pass.
    target.visitsSwitch = Utils.findRequiredViewAsType(source, R.id.visits_switch, "field 'visitsSwitch'", SwitchCompat.class);
    target.visitsSwitchLayout = Utils.findRequiredViewAsType(source, R.id.visitsLayoutSwitch, "field 'visitsSwitchLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VMEPlanFragment target = this.target;
    // Guards against a double release; the check runs before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the same binder cannot release the fragment twice.
    this.target = null;

    // Nulling each field stops the fragment from holding views once its view hierarchy is gone;
    // any fragment code that reads them afterwards sees null.
    target.mapView = null;
    target.mapLayout = null;
    target.placeInfoLayout = null;
    target.placeInfoView = null;
    target.placeInfoClose = null;
    target.btnOk = null;
    target.btnCancel = null;
    target.mapFooter = null;
    target.placeInfoContainer = null;
    target.routeViewLayout = null;
    target.navigationInfoContainer = null;
    target.navigationSheetContainer = null;
    target.navigationArrowBtn = null;
    target.navigationGoBtn = null;
    target.navigationCloseBtn = null;
    target.navigationTime = null;
    target.navigationBackground = null;
    target.fragmentContainer = null;
    target.visitsSwitch = null;
    target.visitsSwitchLayout = null;
  }
}
