/*
 * Looks up the live shopping detail screen's views inside a given root view by resource ID, stores
 * them in the fragment's fields, and clears those fields again on unbind. Every lookup is
 * optional, so a view missing from the inflated layout leaves its field null instead of failing,
 * and the fragment must null-check before using any of them. The constructor has to run before the
 * fragment reads the fields, and unbind can succeed only once per instance.
 */
package com.pritalia.ui.fragment.liveShopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsalin.fireworklibrary.views.VideoFeedView;
import com.pritalia.R;

public final class LiveShoppingDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; becoming null is what marks the bindings as
   * cleared.
   */
  private LiveShoppingDetailsFragment target;

  public LiveShoppingDetailsFragment_ViewBinding(LiveShoppingDetailsFragment target, View source) {
    this.target = target;

    // The view is cast to the library's VideoFeedView, so a view with this ID but of another type
    // makes the lookup fail instead of returning null.
    target.carouselViewPIP = Utils.findOptionalViewAsType(source, R.id.carouselViewPIP, "field 'carouselViewPIP'", VideoFeedView.class);
    target.tvHeader = Utils.findOptionalViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTimeLiveIn = Utils.findOptionalViewAsType(source, R.id.tvTimeLiveIn, "field 'tvTimeLiveIn'", TextView.class);
    target.tvWatchNow = Utils.findOptionalViewAsType(source, R.id.tvWatchNow, "field 'tvWatchNow'", TextView.class);
    target.ivEventDetailUpcoming = Utils.findOptionalViewAsType(source, R.id.ivEventDetailUpcoming, "field 'ivEventDetailUpcoming'", ImageView.class);
    target.tvLiveNowBottom = Utils.findOptionalViewAsType(source, R.id.tvLiveNowBottom, "field 'tvLiveNowBottom'", TextView.class);
    target.tvDescription = Utils.findOptionalViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveShoppingDetailsFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views, so the fragment does not
    // keep a discarded view hierarchy alive.
    target.carouselViewPIP = null;
    target.tvHeader = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvTimeLiveIn = null;
    target.tvWatchNow = null;
    target.ivEventDetailUpcoming = null;
    target.tvLiveNowBottom = null;
    target.tvDescription = null;
  }
}
