/*
 * Wires the three views of a MyLoyaltyFragment layout into its fields and clears them again; the
 * constructor binds once from the given root view, and unbind may be called at most once
 * afterwards.
 */
package com.pritalia.ui.fragment.account;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class MyLoyaltyFragment_ViewBinding implements Unbinder {
  private MyLoyaltyFragment target;

  public MyLoyaltyFragment_ViewBinding(MyLoyaltyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested type,
    // so the layout must contain all three views.
    target.pillarView = Utils.findRequiredViewAsType(source, R.id.pillars_recycler_view, "field 'pillarView'", RecyclerView.class);
    target.welcomeUser = Utils.findRequiredViewAsType(source, R.id.welcome_user, "field 'welcomeUser'", TextView.class);
    target.discoverText = Utils.findRequiredViewAsType(source, R.id.discover_text, "field 'discoverText'", TextView.class);
  }

  @Override
  public void unbind() {
    MyLoyaltyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pillarView = null;
    target.welcomeUser = null;
    target.discoverText = null;
  }
}
