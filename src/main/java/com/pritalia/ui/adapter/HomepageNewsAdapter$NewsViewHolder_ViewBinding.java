/*
 * Connects the news row holder's fields to the views in its row layout and clears them again on
 * unbind. The constructor looks up each view by id and, for typed fields, checks its class; a
 * missing view makes it throw, with the field name in the message. unbind sets every field to null
 * and may run only once: a second call throws IllegalStateException because the target reference
 * is already cleared.
 */
package com.pritalia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class HomepageNewsAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private HomepageNewsAdapter.NewsViewHolder target;

  public HomepageNewsAdapter$NewsViewHolder_ViewBinding(HomepageNewsAdapter.NewsViewHolder target, View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.news_container, "field 'view'");
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.news_container_container, "field 'viewContainer'", LinearLayout.class);
    target.visual = Utils.findRequiredViewAsType(source, R.id.news_visual, "field 'visual'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'title'", TextView.class);
    target.fidBanner = Utils.findRequiredView(source, R.id.news_fid, "field 'fidBanner'");
    target.fidBannerPicto = Utils.findRequiredViewAsType(source, R.id.news_fid_picto, "field 'fidBannerPicto'", ImageView.class);
    target.fidBannerText = Utils.findRequiredViewAsType(source, R.id.news_fid_text, "field 'fidBannerText'", TextView.class);
  }

  @Override
  public void unbind() {
    HomepageNewsAdapter.NewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind is detected.
    this.target = null;

    target.view = null;
    target.viewContainer = null;
    target.visual = null;
    target.title = null;
    target.fidBanner = null;
    target.fidBannerPicto = null;
    target.fidBannerText = null;
  }
}
