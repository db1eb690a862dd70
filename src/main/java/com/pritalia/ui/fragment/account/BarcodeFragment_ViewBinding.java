/*
 * Assigns BarcodeFragment's bound view fields from a root view and attaches a debounced click
 * listener to the turn button that calls turnBarcode. unbind nulls those fields and detaches the
 * listener. It can succeed only once, because it clears target and throws IllegalStateException on
 * a second call.
 */
package com.pritalia.ui.fragment.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalia.R;

public class BarcodeFragment_ViewBinding implements Unbinder {
  private BarcodeFragment target;

  /**
   * The turn button view is retained only so that unbind can detach its click listener.
   */
  private View view7f0a032b;

  @UiThread
  public BarcodeFragment_ViewBinding(final BarcodeFragment target, View source) {
    this.target = target;

    View view;
    target.mBarcode = Utils.findRequiredViewAsType(source, R.id.fragment_barcode_barcode_text_view, "field 'mBarcode'", TextView.class);
    target.mConiqBarcode = Utils.findRequiredViewAsType(source, R.id.fragment_barcode_data_matrix_image_view, "field 'mConiqBarcode'", ImageView.class);
    target.mHelpTextView = Utils.findRequiredViewAsType(source, R.id.fragment_barcode_help_text_view, "field 'mHelpTextView'", TextView.class);
    // Looked up once as a plain View, because both the field and the click handler need it; it is
    // cast to ImageView afterwards.
    view = Utils.findRequiredView(source, R.id.fragment_barcode_turn_button, "field 'mRotationImageView' and method 'turnBarcode'");
    target.mRotationImageView = Utils.castView(view, R.id.fragment_barcode_turn_button, "field 'mRotationImageView'", ImageView.class);
    view7f0a032b = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap does
    // not flip the orientation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnBarcode();
      }
    });
    target.mBarcodeContainer = Utils.findRequiredViewAsType(source, R.id.barcode_container, "field 'mBarcodeContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarcodeFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarcode = null;
    target.mConiqBarcode = null;
    target.mHelpTextView = null;
    target.mRotationImageView = null;
    target.mBarcodeContainer = null;

    view7f0a032b.setOnClickListener(null);
    view7f0a032b = null;
  }
}
