/*
 * Extends the plan screen's binding. The superclass constructor binds the inherited fields first,
 * then this class adds btnOk and debounced listeners that call confirmPlace and cancelPlace.
 * unbind clears its own field and listeners and then delegates to super.unbind, which undoes the
 * bindings in reverse order of construction.
 */
package com.pritalia.ui.fragment.smartpark;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalia.R;
import com.pritalia.ui.fragment.map.VMEPlanFragment_ViewBinding;

public class VMESmartParkFragment_ViewBinding extends VMEPlanFragment_ViewBinding {
  /**
   * Separately typed reference to the same fragment, used for the fields and callbacks declared in
   * this subclass.
   */
  private VMESmartParkFragment target;

  private View view7f0a010b;

  private View view7f0a010a;

  public VMESmartParkFragment_ViewBinding(final VMESmartParkFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'confirmPlace'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", ImageView.class);
    view7f0a010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmPlace();
      }
    });
    // The cancel button has only a click listener and no field on the fragment.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancelPlace'");
    view7f0a010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelPlace();
      }
    });
  }

  @Override
  public void unbind() {
    VMESmartParkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;

    view7f0a010b.setOnClickListener(null);
    view7f0a010b = null;
    view7f0a010a.setOnClickListener(null);
    view7f0a010a = null;

    // Runs after this class's own cleanup, so the inherited bindings are cleared last.
    super.unbind();
  }
}
