/*
 * Binds a SmartArtDetailsFragment's view fields and click handlers from an inflated layout, and
 * undoes that binding on unbind. The constructor looks up each required view by id and assigns the
 * five fields. It attaches debounced click listeners that call playClick and mapClick on the
 * fragment, and keeps both button views so unbind can detach them later. unbind works only once,
 * because it clears target before anything else.
 */
package com.pritalia.ui.fragment.smartart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalia.R;
import com.pritalia.ui.widget.ParallaxScrollListView;

public class SmartArtDetailsFragment_ViewBinding implements Unbinder {
  private SmartArtDetailsFragment target;

  /**
   * Play button view, kept only so unbind can remove its click listener.
   */
  private View view7f0a0746;

  /**
   * Map button view; it gets a listener but has no matching field on the fragment.
   */
  private View view7f0a0745;

  public SmartArtDetailsFragment_ViewBinding(final SmartArtDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // type; the quoted text names the field in that error.
    target.parallaxHeader = Utils.findRequiredViewAsType(source, R.id.parallax_list, "field 'parallaxHeader'", ParallaxScrollListView.class);
    target.sticky_actionbar = Utils.findRequiredViewAsType(source, R.id.sticky_actionbar, "field 'sticky_actionbar'", LinearLayout.class);
    target.mfooter = Utils.findRequiredViewAsType(source, R.id.smartart_details_footer, "field 'mfooter'", LinearLayout.class);
    // Looked up once and used twice: cast into the mbutton field, and given the playClick
    // listener.
    view = Utils.findRequiredView(source, R.id.smartart_details_play_button, "field 'mbutton' and method 'playClick'");
    target.mbutton = Utils.castView(view, R.id.smartart_details_play_button, "field 'mbutton'", ImageView.class);
    view7f0a0746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playClick();
      }
    });
    target.mseekBar = Utils.findRequiredViewAsType(source, R.id.smartart_details_seekbar, "field 'mseekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.smartart_details_map_button, "method 'mapClick'");
    view7f0a0745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mapClick();
      }
    });
  }

  @Override
  public void unbind() {
    SmartArtDetailsFragment target = this.target;
    // target is nulled before the fields are cleared, so any later call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parallaxHeader = null;
    target.sticky_actionbar = null;
    target.mfooter = null;
    target.mbutton = null;
    target.mseekBar = null;

    // Removing the listeners drops the anonymous classes' references to the fragment along with
    // the views.
    view7f0a0746.setOnClickListener(null);
    view7f0a0746 = null;
    view7f0a0745.setOnClickListener(null);
    view7f0a0745 = null;
  }
}
