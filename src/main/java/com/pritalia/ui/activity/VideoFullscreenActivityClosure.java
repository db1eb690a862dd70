/*
 * Surface callback that sets up video playback for VideoFullscreenActivity, sharing its
 * videoPlayer, controller and videoPlayerPrepared fields. On the first surface it creates the
 * player and controller and loads the URL. After preparation it seeks to the saved position and
 * resumes only if it was playing. On later surfaces the existing player just gets the new display.
 */
package com.pritalia.ui.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.View;

import com.pritalia.ui.widget.VideoControllerView;

import java.io.IOException;

class VideoFullscreenActivityClosure implements SurfaceHolder.Callback {

    final VideoFullscreenActivity activity;
    final String url;
    final int progress;
    final boolean isPlaying;

    VideoFullscreenActivityClosure(VideoFullscreenActivity activity, String url, int progress, boolean isPlaying) {
        this.activity = activity;
        this.url = url;
        this.progress = progress;
        this.isPlaying = isPlaying;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A player that already exists is reused, so a recreated surface neither reloads the URL
        // nor loses the position.
        if (activity.videoPlayer == null) {
            activity.videoPlayer = new MediaPlayer();
            activity.controller = new VideoControllerView(activity, false);
            try {
                activity.videoPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                activity.videoPlayer.setDataSource(activity, Uri.parse(url));

                // Set before prepareAsync below, so it is in place when preparation completes.
                // progress is a position in milliseconds.
                activity.videoPlayer.setOnPreparedListener(mp -> {
                    activity.videoPlayerPrepared = true;
                    activity.controller.setMediaPlayer(activity);
                    activity.controller.setAnchorView(activity.videoContainer);
                    activity.videoPlayer.seekTo(progress);
                    if (isPlaying) {
                       activity.videoPlayer.start();
                    }
                    // Each touch toggles the controller. Returning false leaves the event
                    // unconsumed.
                    activity.video.setOnTouchListener((v, event) -> {
                        if (!activity.controller.isShowing()) activity.controller.show();
                        else activity.controller.hide();
                        return false;
                    });
                    activity.loader.setVisibility(View.GONE);
                    activity.controller.show();
                });
            } catch (IOException e) {
                e.printStackTrace();
                // On a load failure the player is dropped and setDisplay is skipped. videoPlayer
                // is left null, so the next surfaceCreated tries again.
                activity.videoPlayer.release();
                activity.videoPlayer = null;
                return;
            }
        }
        // Runs on every creation because each new surface has a new holder the player must draw
        // into.
        activity.videoPlayer.setDisplay(holder);

        // The prepared flag prevents a second prepareAsync on a player that is already prepared.
        // In that case only the controller is re-linked.
        if (!activity.videoPlayerPrepared) {
            activity.videoPlayer.prepareAsync();
        } else {
            activity.controller.setMediaPlayer(activity);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {

    }


    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {

    }


}
