/*
 * Connects CenterInfosFragment's six annotated view fields to views inside an inflated layout and
 * later clears them. The constructor looks up each id in source and keeps the fragment; unbind
 * nulls the same six fields and drops the fragment.
 */
package com.pritalia.ui.fragment.infosPratiques;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;
import com.pritalia.ui.utils.ResizeTextView;
import com.viewpagerindicator.CirclePageIndicator;

public class CenterInfosFragment_ViewBinding implements Unbinder {
  private CenterInfosFragment target;

  public CenterInfosFragment_ViewBinding(CenterInfosFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws an exception naming the field when the id or type does
    // not match, rather than leaving the field null.
    target.listView = Utils.findRequiredViewAsType(source, R.id.infos_pratiques_lv, "field 'listView'", ListView.class);
    target.schedule = Utils.findRequiredViewAsType(source, R.id.infos_pratiques_heures, "field 'schedule'", ListView.class);
    target.infos = Utils.findRequiredViewAsType(source, R.id.infos_noms_magasins, "field 'infos'", ResizeTextView.class);
    target.exceptionalDateViewPager = Utils.findRequiredViewAsType(source, R.id.info_pratiques_dates_exceptionnelles_pager, "field 'exceptionalDateViewPager'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.info_pratiques_dates_exceptionnelles_indicator, "field 'pageIndicator'", CirclePageIndicator.class);
    target.exceptionalDateLayout = Utils.findRequiredViewAsType(source, R.id.info_pratiques_dates_exceptionnelles_container, "field 'exceptionalDateLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CenterInfosFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.schedule = null;
    target.infos = null;
    target.exceptionalDateViewPager = null;
    target.pageIndicator = null;
    target.exceptionalDateLayout = null;
  }
}
