/*
 * Connects a MovieDetailFragment to the views of its inflated layout and wires its two click
 * handlers. The constructor looks up each required view in the source view and stores it in the
 * fragment's fields, failing if one is missing or of the wrong type. unbind reverses this once,
 * clearing the fields and the click listeners so the fragment no longer holds the views.
 */
package com.pritalia.ui.fragment.cinemas;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalia.R;
import com.pritalia.ui.component.OptionFooterView;

public class MovieDetailFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a second unbind is detected.
   */
  private MovieDetailFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View calendarLayoutView;

  private View videoOverlayView;

  @UiThread
  public MovieDetailFragment_ViewBinding(final MovieDetailFragment target, final View source) {
    this.target = target;

    View view;
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.videoWebViewContainer, "field 'videoContainer'", RelativeLayout.class);
    target.videoWebview = Utils.findRequiredViewAsType(source, R.id.videoWebView, "field 'videoWebview'", WebView.class);
    target.movieImg = Utils.findRequiredViewAsType(source, R.id.movie_img, "field 'movieImg'", ImageView.class);
    target.movieLanguage = Utils.findRequiredViewAsType(source, R.id.movie_language, "field 'movieLanguage'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    target.releaseDate = Utils.findRequiredViewAsType(source, R.id.releaseDateTextView, "field 'releaseDate'", TextView.class);
    target.directors = Utils.findRequiredViewAsType(source, R.id.authorTextView, "field 'directors'", TextView.class);
    target.actors = Utils.findRequiredViewAsType(source, R.id.actorsTextView, "field 'actors'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.descriTextView, "field 'description'", TextView.class);
    target.nextSession = Utils.findRequiredViewAsType(source, R.id.nextTextView, "field 'nextSession'", TextView.class);
    target.calendarDate = Utils.findRequiredViewAsType(source, R.id.calendarToday, "field 'calendarDate'", TextView.class);
    target.moviePlot = Utils.findRequiredViewAsType(source, R.id.movie_plot, "field 'moviePlot'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summaryTextView, "field 'summary'", TextView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.optionfooter, "field 'footer'", OptionFooterView.class);
    target.schedulesLayout = Utils.findRequiredViewAsType(source, R.id.schedulesLayout, "field 'schedulesLayout'", LinearLayout.class);
    target.schedulesScrollViewContainer = Utils.findRequiredViewAsType(source, R.id.schedulesContainer, "field 'schedulesScrollViewContainer'", LinearLayout.class);
    // The calendar layout is both a bound field and the click target for launchScheduleDialog, so
    // it is found as a plain View first and then cast.
    view = Utils.findRequiredView(source, R.id.calendarLayout, "field 'calendarLayout' and method 'launchScheduleDialog'");
    target.calendarLayout = Utils.castView(view, R.id.calendarLayout, "field 'calendarLayout'", RelativeLayout.class);
    calendarLayoutView = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one it has just
    // handled, so a quick double tap opens a single dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View p0) {
        target.launchScheduleDialog();
      }
    });
    // The video overlay is not stored in a field; it only serves as the click target for
    // videoOverlayClicked.
    view = Utils.findRequiredView(source, R.id.videoWebViewOverlay, "method 'videoOverlayClicked'");
    videoOverlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View p0) {
        target.videoOverlayClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    final MovieDetailFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoContainer = null;
    target.videoWebview = null;
    target.movieImg = null;
    target.movieLanguage = null;
    target.title = null;
    target.releaseDate = null;
    target.directors = null;
    target.actors = null;
    target.description = null;
    target.nextSession = null;
    target.calendarDate = null;
    target.moviePlot = null;
    target.summary = null;
    target.footer = null;
    target.schedulesLayout = null;
    target.schedulesScrollViewContainer = null;
    target.calendarLayout = null;

    // Removing the listeners drops the views' references to the fragment captured by the click
    // handlers.
    calendarLayoutView.setOnClickListener(null);
    calendarLayoutView = null;
    videoOverlayView.setOnClickListener(null);
    videoOverlayView = null;
  }
}
