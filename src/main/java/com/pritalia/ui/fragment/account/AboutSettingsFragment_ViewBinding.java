package com.pritalia.ui.fragment.account;

import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pritalia.R;

public class AboutSettingsFragment_ViewBinding implements Unbinder {
  private AboutSettingsFragment target;

  public AboutSettingsFragment_ViewBinding(final AboutSettingsFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.settingsList, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    AboutSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

  }
}
