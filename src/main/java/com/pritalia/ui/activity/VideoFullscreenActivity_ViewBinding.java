/*
 * Connects VideoFullscreenActivity's web view, video surface, video container and loader fields to
 * views found by id, by default under the window's decor view. unbind clears all four and drops
 * the target. Any missing view makes binding throw, and a second unbind throws because the target
 * is already cleared.
 */
package com.pritalia.ui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class VideoFullscreenActivity_ViewBinding implements Unbinder {
  private VideoFullscreenActivity target;

  public VideoFullscreenActivity_ViewBinding(VideoFullscreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoFullscreenActivity_ViewBinding(VideoFullscreenActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", SurfaceView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", FrameLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    VideoFullscreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.video = null;
    target.videoContainer = null;
    target.loader = null;
  }
}
