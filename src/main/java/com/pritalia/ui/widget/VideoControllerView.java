package com.pritalia.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Playback controls laid over a video: play/pause, optional rewind and fast-forward, and a seek bar that follows
 * the position. It hides itself a few seconds after being shown.
 */
public class VideoControllerView extends FrameLayout {

    public interface MediaPlayerControl {
        void start();

        void pause();

        int getDuration();

        int getCurrentPosition();

        void seekTo(int position);

        boolean isPlaying();
    }

    private static final int TIMEOUT = 3000;
    private static final int SKIP = 15000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageButton pauseButton;
    private final SeekBar seekBar;
    private MediaPlayerControl player;
    private ViewGroup anchor;
    private boolean showing;

    private final Runnable hideRunnable = this::hide;
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (showing) {
                handler.postDelayed(this, 500);
            }
        }
    };

    public VideoControllerView(Context context, boolean useFastForward) {
        super(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        if (useFastForward) {
            bar.addView(button(android.R.drawable.ic_media_rew, () -> player.seekTo(Math.max(0, player.getCurrentPosition() - SKIP))));
        }
        pauseButton = button(android.R.drawable.ic_media_pause, this::togglePause);
        bar.addView(pauseButton);
        if (useFastForward) {
            bar.addView(button(android.R.drawable.ic_media_ff, () -> player.seekTo(Math.min(player.getDuration(), player.getCurrentPosition() + SKIP))));
        }
        seekBar = new SeekBar(context);
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && player != null) {
                    player.seekTo((int) ((long) player.getDuration() * progress / 1000));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                handler.removeCallbacks(hideRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                show();
            }
        });
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private ImageButton button(int icon, Runnable action) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(icon);
        button.setBackground(null);
        button.setOnClickListener(v -> {
            if (player != null) {
                action.run();
                show();
            }
        });
        return button;
    }

    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
        updatePausePlay();
    }

    public void setAnchorView(ViewGroup view) {
        anchor = view;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (!showing && anchor != null) {
            anchor.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            showing = true;
        }
        updatePausePlay();
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, TIMEOUT);
    }

    public void hide() {
        if (showing && anchor != null) {
            anchor.removeView(this);
        }
        showing = false;
        handler.removeCallbacks(progressRunnable);
        handler.removeCallbacks(hideRunnable);
    }

    private void togglePause() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        updatePausePlay();
    }

    private void updatePausePlay() {
        if (player != null) {
            pauseButton.setImageResource(player.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    private void updateProgress() {
        if (player != null && player.getDuration() > 0) {
            seekBar.setProgress((int) (1000L * player.getCurrentPosition() / player.getDuration()));
        }
    }
}
