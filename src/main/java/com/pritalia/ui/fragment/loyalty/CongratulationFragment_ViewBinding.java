/*
 * Binds the congratulation fragment's title, description, card image and button to views from the
 * given root and nulls them on unbind. All four lookups are required, so if a view is missing or
 * has the wrong type the constructor throws and no field is left half-bound. ButterKnife.bind in
 * the fragment finds this class by its name.
 */
package com.pritalia.ui.fragment.loyalty;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class CongratulationFragment_ViewBinding implements Unbinder {
  private CongratulationFragment target;

  public CongratulationFragment_ViewBinding(CongratulationFragment target, View source) {
    this.target = target;

    target.signupTitle = Utils.findRequiredViewAsType(source, R.id.signup_title, "field 'signupTitle'", TextView.class);
    target.signupDescription = Utils.findRequiredViewAsType(source, R.id.signup_description, "field 'signupDescription'", TextView.class);
    target.signupConfirmationCardImg = Utils.findRequiredViewAsType(source, R.id.image_congratulation_card, "field 'signupConfirmationCardImg'", ImageView.class);
    target.bigButton = Utils.findRequiredViewAsType(source, R.id.signup_form_bigbutton, "field 'bigButton'", Button.class);
  }

  @Override
  public void unbind() {
    CongratulationFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views; the fragment must not touch them after unbind.
    target.signupTitle = null;
    target.signupDescription = null;
    target.signupConfirmationCardImg = null;
    target.bigButton = null;
  }
}
