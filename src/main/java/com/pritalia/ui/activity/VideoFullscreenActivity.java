package com.pritalia.ui.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.ui.widget.VideoControllerView;

/**
 * Plays a trailer ("videoURL") full screen: a video file on a surface with playback controls, a web page (such
 * as an embedded player) in a web view. The position and play state survive a rotation.
 */
public class VideoFullscreenActivity extends AppCompatActivity implements VideoControllerView.MediaPlayerControl {

    private static final String PROGRESS = "progress";
    private static final String PLAYING = "playing";

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.video)
    SurfaceView video;
    @BindView(R.id.video_container)
    FrameLayout videoContainer;
    @BindView(R.id.loader)
    ProgressBar loader;

    MediaPlayer videoPlayer;
    VideoControllerView controller;
    boolean videoPlayerPrepared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_fullscreen);
        ButterKnife.bind(this);

        String url = getIntent().getStringExtra("videoURL");
        if (url == null) {
            finish();
            return;
        }
        if (isVideoFile(url)) {
            int progress = savedInstanceState != null ? savedInstanceState.getInt(PROGRESS) : 0;
            boolean playing = savedInstanceState == null || savedInstanceState.getBoolean(PLAYING);
            video.getHolder().addCallback(new VideoFullscreenActivityClosure(this, url, progress, playing));
        } else {
            videoContainer.setVisibility(View.GONE);
            loader.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(url);
        }
    }

    private static boolean isVideoFile(String url) {
        String path = url.toLowerCase().split("\\?")[0];
        return path.endsWith(".mp4") || path.endsWith(".m3u8") || path.endsWith(".3gp") || path.endsWith(".webm") || path.endsWith(".mkv");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (videoPlayer != null && videoPlayerPrepared) {
            outState.putInt(PROGRESS, videoPlayer.getCurrentPosition());
            outState.putBoolean(PLAYING, videoPlayer.isPlaying());
        }
    }

    @Override
    protected void onDestroy() {
        if (controller != null) {
            controller.hide();
        }
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void start() {
        videoPlayer.start();
    }

    @Override
    public void pause() {
        videoPlayer.pause();
    }

    @Override
    public int getDuration() {
        return videoPlayer.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return videoPlayer.getCurrentPosition();
    }

    @Override
    public void seekTo(int position) {
        videoPlayer.seekTo(position);
    }

    @Override
    public boolean isPlaying() {
        return videoPlayer.isPlaying();
    }
}
