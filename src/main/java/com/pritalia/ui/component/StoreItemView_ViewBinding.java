/*
 * Connects StoreItemView's annotated fields to the child views of the cell layout, and clears them
 * again. The constructor finds each view by id in the source view and checks its type. A missing
 * or mistyped view makes ButterKnife throw, naming the field in its message. unbind sets every
 * bound field back to null and can run only once per binding.
 */
package com.pritalia.ui.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class StoreItemView_ViewBinding implements Unbinder {
  private StoreItemView target;

  /**
   * Uses the item view itself as the view tree to search.
   */
  public StoreItemView_ViewBinding(StoreItemView target) {
    this(target, target);
  }

  /**
   * target is kept so unbind can later reach the same view.
   */
  public StoreItemView_ViewBinding(StoreItemView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.boutique_item_txtTitle, "field 'title'", TextView.class);
    target.areaLevel = Utils.findRequiredViewAsType(source, R.id.boutique_item_txtLevel, "field 'areaLevel'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.boutique_item_iv, "field 'image'", ImageView.class);
    // offersLayout is declared as a plain View, so it is looked up without a type check.
    target.offersLayout = Utils.findRequiredView(source, R.id.boutique_item_offers, "field 'offersLayout'");
    target.offersPicto = Utils.findRequiredViewAsType(source, R.id.boutique_item_offers_picto, "field 'offersPicto'", ImageView.class);
    target.offersText = Utils.findRequiredViewAsType(source, R.id.boutique_item_offers_count, "field 'offersText'", TextView.class);
    target.statusStore = Utils.findRequiredViewAsType(source, R.id.boutique_item_statusStore, "field 'statusStore'", TextView.class);
    target.bookmark = Utils.findRequiredViewAsType(source, R.id.store_bookmark, "field 'bookmark'", ImageView.class);
    target.waitLayoutContainer = Utils.findRequiredViewAsType(source, R.id.boutique_item_wait_container, "field 'waitLayoutContainer'", LinearLayout.class);
    target.scheduleLayoutContainer = Utils.findRequiredViewAsType(source, R.id.boutique_item_schedule_container, "field 'scheduleLayoutContainer'", LinearLayout.class);
    target.personalQLayoutContainer = Utils.findRequiredViewAsType(source, R.id.boutique_item_personalQ_container, "field 'personalQLayoutContainer'", LinearLayout.class);
    target.waitLayoutText = Utils.findRequiredViewAsType(source, R.id.boutique_item_wait_text, "field 'waitLayoutText'", TextView.class);
    target.scheduleLayoutText = Utils.findRequiredViewAsType(source, R.id.boutique_item_schedule_text, "field 'scheduleLayoutText'", TextView.class);
    target.personalQLayoutText = Utils.findRequiredViewAsType(source, R.id.boutique_item_personalQ_text, "field 'personalQLayoutText'", TextView.class);
    target.visits = Utils.findRequiredViewAsType(source, R.id.store_visits_number, "field 'visits'", TextView.class);
    target.visitsLayout = Utils.findRequiredViewAsType(source, R.id.store_visits, "field 'visitsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The stored target is copied and cleared first, so a second call finds null and throws rather
    // than clearing again.
    StoreItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the injected fields and mActivity keep their values.
    target.title = null;
    target.areaLevel = null;
    target.image = null;
    target.offersLayout = null;
    target.offersPicto = null;
    target.offersText = null;
    target.statusStore = null;
    target.bookmark = null;
    target.waitLayoutContainer = null;
    target.scheduleLayoutContainer = null;
    target.personalQLayoutContainer = null;
    target.waitLayoutText = null;
    target.scheduleLayoutText = null;
    target.personalQLayoutText = null;
    target.visits = null;
    target.visitsLayout = null;
  }
}
