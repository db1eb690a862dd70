/*
 * Attaches IlogsActionsFragment's view fields to the views of an inflated layout and releases them
 * again. The constructor looks up each id in source and writes the matching package-visible field
 * of the fragment; the required-view lookups fail when an id is missing or has the wrong type.
 * unbind nulls those same fields and may run only once.
 */
package com.pritalia.ui.fragment.ilogs;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class IlogsActionsFragment_ViewBinding implements Unbinder {
  private IlogsActionsFragment target;

  public IlogsActionsFragment_ViewBinding(IlogsActionsFragment target, View source) {
    this.target = target;

    // These three fields are typed as plain View, so no type check is needed. The others below are
    // checked against their declared widget class.
    target.sectionAccount = Utils.findRequiredView(source, R.id.section_ilogs_account, "field 'sectionAccount'");
    target.sectionPayment = Utils.findRequiredView(source, R.id.section_ilogs_payment, "field 'sectionPayment'");
    target.sectionBookPlace = Utils.findRequiredView(source, R.id.section_ilogs_book_place, "field 'sectionBookPlace'");
    target.sectionAccountDetails = Utils.findRequiredViewAsType(source, R.id.section_ilogs_account_details, "field 'sectionAccountDetails'", LinearLayout.class);
    target.buttonManageAccount = Utils.findRequiredViewAsType(source, R.id.ilogs_detail_manage_account_button, "field 'buttonManageAccount'", Button.class);
    target.buttonEditAccount = Utils.findRequiredViewAsType(source, R.id.ilogs_detail_edit_account_button, "field 'buttonEditAccount'", TextView.class);
    target.textViewPreButtonAlreadyRegister = Utils.findRequiredViewAsType(source, R.id.ilogs_detail_edit_account_pre_button, "field 'textViewPreButtonAlreadyRegister'", TextView.class);
    target.textViewDescriptionAccount = Utils.findRequiredViewAsType(source, R.id.ilogs_details_description_account_section, "field 'textViewDescriptionAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    IlogsActionsFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the next unbind call fail instead of nulling fields again.
    this.target = null;

    target.sectionAccount = null;
    target.sectionPayment = null;
    target.sectionBookPlace = null;
    target.sectionAccountDetails = null;
    target.buttonManageAccount = null;
    target.buttonEditAccount = null;
    target.textViewPreButtonAlreadyRegister = null;
    target.textViewDescriptionAccount = null;
  }
}
