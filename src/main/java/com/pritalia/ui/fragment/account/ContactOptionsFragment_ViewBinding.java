package com.pritalia.ui.fragment.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pritalia.R;

public class ContactOptionsFragment_ViewBinding implements Unbinder {
  private ContactOptionsFragment target;

  public ContactOptionsFragment_ViewBinding(final ContactOptionsFragment target, View source) {
    this.target = target;

    target.textOptinCommercial = Utils.findRequiredViewAsType(source, R.id.optin_commercial, "field 'textOptinCommercial'", TextView.class);
    target.textOptinLoyalty = Utils.findRequiredViewAsType(source, R.id.optin_loyalty, "field 'textOptinLoyalty'", TextView.class);
    target.toggleLoyalty = Utils.findRequiredViewAsType(source, R.id.optinloyalty, "field 'toggleLoyalty'", SwitchCompat.class);
    target.toggleEmail = Utils.findRequiredViewAsType(source, R.id.optinEmail, "field 'toggleEmail'", SwitchCompat.class);
    target.toggleSms = Utils.findRequiredViewAsType(source, R.id.optinSMS, "field 'toggleSms'", SwitchCompat.class);
    target.togglePush = Utils.findRequiredViewAsType(source, R.id.optinQueue, "field 'togglePush'", SwitchCompat.class);
    target.toggleNotification = Utils.findRequiredViewAsType(source, R.id.optinNotification, "field 'toggleNotification'", SwitchCompat.class);
    target.labelLoyalty = Utils.findRequiredViewAsType(source, R.id.label_optin_loyalty, "field 'labelLoyalty'", TextView.class);
    target.labelEmail = Utils.findRequiredViewAsType(source, R.id.label_optin_email, "field 'labelEmail'", TextView.class);
    target.labelSms = Utils.findRequiredViewAsType(source, R.id.label_optin_sms, "field 'labelSms'", TextView.class);
    target.labelNotification = Utils.findRequiredViewAsType(source, R.id.label_optin_notification, "field 'labelNotification'", TextView.class);
    target.labelPush = Utils.findRequiredViewAsType(source, R.id.label_optin_push_queue, "field 'labelPush'", TextView.class);
    target.textOptinPush = Utils.findRequiredViewAsType(source, R.id.optin_push_title, "field 'textOptinPush'", TextView.class);
    target.pushContainer = Utils.findRequiredViewAsType(source, R.id.optin_push_container, "field 'pushContainer'", LinearLayout.class);
    target.tooltipContainer = Utils.findRequiredViewAsType(source, R.id.tooltip_container, "field 'tooltipContainer'", RelativeLayout.class);
    target.tooltipLabel = Utils.findRequiredViewAsType(source, R.id.tooltip_label, "field 'tooltipLabel'", TextView.class);
    target.tooltipPushContainer = Utils.findRequiredViewAsType(source, R.id.tooltip_push_container, "field 'tooltipPushContainer'", RelativeLayout.class);
    target.tooltipPushLabel = Utils.findRequiredViewAsType(source, R.id.tooltip_push_label, "field 'tooltipPushLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactOptionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textOptinCommercial = null;
    target.textOptinLoyalty = null;
    target.toggleLoyalty = null;
    target.toggleEmail = null;
    target.toggleSms = null;
    target.togglePush = null;
    target.toggleNotification = null;
    target.labelLoyalty = null;
    target.labelEmail = null;
    target.labelSms = null;
    target.labelNotification = null;
    target.labelPush = null;
    target.textOptinPush = null;
    target.pushContainer = null;
    target.tooltipContainer = null;
    target.tooltipLabel = null;
    target.tooltipPushContainer = null;
    target.tooltipPushLabel = null;

  }
}
