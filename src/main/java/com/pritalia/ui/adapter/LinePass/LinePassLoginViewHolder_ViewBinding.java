/*
 * Connects the view fields of LinePassLoginViewHolder to the views of its cell layout, and clears
 * those fields again when unbind is called.
 */
package com.pritalia.ui.adapter.LinePass;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class LinePassLoginViewHolder_ViewBinding implements Unbinder {
  private LinePassLoginViewHolder target;

  @UiThread
  public LinePassLoginViewHolder_ViewBinding(LinePassLoginViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type, so the inflated layout must contain all five ids.
    target.containerLogin = Utils.findRequiredViewAsType(source, R.id.cell_line_pass_login_container, "field 'containerLogin'", LinearLayout.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.cell_line_pass_login_description, "field 'textViewDescription'", TextView.class);
    target.textViewCta = Utils.findRequiredViewAsType(source, R.id.cell_line_pass_login_cta, "field 'textViewCta'", TextView.class);
    target.containerEmptyState = Utils.findRequiredViewAsType(source, R.id.cell_line_pass_empty_state_container, "field 'containerEmptyState'", LinearLayout.class);
    target.emptyStateText = Utils.findRequiredViewAsType(source, R.id.cell_line_pass_empty_state_text, "field 'emptyStateText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinePassLoginViewHolder target = this.target;
    // A binding can be cleared only once: target is nulled first, so a second unbind call throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLogin = null;
    target.textViewDescription = null;
    target.textViewCta = null;
    target.containerEmptyState = null;
    target.emptyStateText = null;
  }
}
