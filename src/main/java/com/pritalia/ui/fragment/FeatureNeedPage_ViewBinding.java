/*
 * Binds eight views of a FeatureNeedPage to its fields by resource id and clears them again on
 * unbind. The constructor fills every field at once, and the ButterKnife lookup throws when a view
 * is missing or of another type. unbind may then run once, after which the target's view fields
 * are null.
 */
package com.pritalia.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class FeatureNeedPage_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind; null marks the bindings as cleared.
   */
  private FeatureNeedPage target;

  public FeatureNeedPage_ViewBinding(FeatureNeedPage target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when the id is absent from source
    // or the view has another type.
    target.mLayoutClassic = Utils.findRequiredViewAsType(source, R.id.page_feature_need_classic, "field 'mLayoutClassic'", LinearLayout.class);
    target.mLayoutGeoPush = Utils.findRequiredViewAsType(source, R.id.page_feature_need_push_geo, "field 'mLayoutGeoPush'", LinearLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.page_feature_need_image_view, "field 'mImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.page_feature_need_title_text_view, "field 'mTitleTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.page_feature_need_content_text_view, "field 'mContentTextView'", TextView.class);
    target.mPushImageView = Utils.findRequiredViewAsType(source, R.id.page_feature_need_push_geo_image_view, "field 'mPushImageView'", ImageView.class);
    target.mPushTitleTextView = Utils.findRequiredViewAsType(source, R.id.page_feature_need_push_geo_title_text_view, "field 'mPushTitleTextView'", TextView.class);
    target.mPushContentTextView = Utils.findRequiredViewAsType(source, R.id.page_feature_need_push_geo_content_text_view, "field 'mPushContentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FeatureNeedPage target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding no longer references the page.
    this.target = null;

    target.mLayoutClassic = null;
    target.mLayoutGeoPush = null;
    target.mImageView = null;
    target.mTitleTextView = null;
    target.mContentTextView = null;
    target.mPushImageView = null;
    target.mPushTitleTextView = null;
    target.mPushContentTextView = null;
  }
}
