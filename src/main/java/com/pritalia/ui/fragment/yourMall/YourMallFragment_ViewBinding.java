/*
 * Connects the fragment's annotated fields and handlers to views found under a source view, and
 * clears them again in unbind. Each required lookup throws, naming the field or method, when its
 * id is missing. The address and phone text views get a debounced click listener and a long-click
 * listener, and the two icons get click listeners only. The four view fields keep those views so
 * that unbind can remove their listeners.
 */
package com.pritalia.ui.fragment.yourMall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalia.R;

public class YourMallFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and a second unbind then throws.
   */
  private YourMallFragment target;

  private View view2131364106;

  private View view2131364096;

  private View view2131364107;

  private View view2131364097;

  public YourMallFragment_ViewBinding(final YourMallFragment target, View source) {
    this.target = target;

    View view;
    target.yourMallCenterName = Utils.findRequiredViewAsType(source, R.id.your_mall_center_name, "field 'yourMallCenterName'", TextView.class);
    // One lookup serves the field and both handlers, so the address view gets both the tap and the
    // long-press listener.
    view = Utils.findRequiredView(source, R.id.your_mall_coord, "field 'yourMallCoord', method 'goToGoogleMap', and method 'copyAddress'");
    target.yourMallCoord = Utils.castView(view, R.id.your_mall_coord, "field 'yourMallCoord'", TextView.class);
    view2131364096 = view;
    // The debouncing listener ignores further clicks until its re-enable step runs on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToGoogleMap();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // Passes on the fragment's return value, so true stops the press from also counting as a
        // click.
        return target.copyAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.your_mall_tel, "field 'yourMallTel', method 'goToTel', and method 'copyTel'");
    target.yourMallTel = Utils.castView(view, R.id.your_mall_tel, "field 'yourMallTel'", TextView.class);
    view2131364106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToTel();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.copyTel();
      }
    });
    target.yourMallPicture = Utils.findRequiredViewAsType(source, R.id.your_mall_picture, "field 'yourMallPicture'", ImageView.class);
    target.yourMallLogo = Utils.findRequiredViewAsType(source, R.id.your_mall_logo, "field 'yourMallLogo'", ImageView.class);
    target.menuLine1 = Utils.findRequiredViewAsType(source, R.id.your_mall_menu_line1, "field 'menuLine1'", LinearLayout.class);
    target.menuLine2 = Utils.findRequiredViewAsType(source, R.id.your_mall_menu_line2, "field 'menuLine2'", LinearLayout.class);
    target.yourMallFooter = Utils.findRequiredViewAsType(source, R.id.your_mall_footer, "field 'yourMallFooter'", LinearLayout.class);
    // The icons have no field, so the view is only kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.your_mall_tel_icon, "method 'goToTel'");
    view2131364107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToTel();
      }
    });
    view = Utils.findRequiredView(source, R.id.your_mall_coord_icon, "method 'goToGoogleMap'");
    view2131364097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToGoogleMap();
      }
    });
  }

  @Override
  public void unbind() {
    YourMallFragment target = this.target;
    // Calling unbind twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yourMallCenterName = null;
    target.yourMallCoord = null;
    target.yourMallTel = null;
    target.yourMallPicture = null;
    target.yourMallLogo = null;
    target.menuLine1 = null;
    target.menuLine2 = null;
    target.yourMallFooter = null;

    // Removes the listeners before dropping the references, so these views no longer call into the
    // fragment.
    view2131364096.setOnClickListener(null);
    view2131364096.setOnLongClickListener(null);
    view2131364096 = null;
    view2131364106.setOnClickListener(null);
    view2131364106.setOnLongClickListener(null);
    view2131364106 = null;
    view2131364107.setOnClickListener(null);
    view2131364107 = null;
    view2131364097.setOnClickListener(null);
    view2131364097 = null;
  }
}
