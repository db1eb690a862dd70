/*
 * Gives typed access to the seven views of the fw_playback_video_status layout. These are a pause
 * icon, two progress ConstraintLayouts, current and total labels, a status row and a SeekBar. It
 * also holds three nullable values read by the layout's expressions: a VideoViewModel, a
 * LivestreamViewModel and a Video. Instances come from the static inflate or bind methods, and
 * callers then supply data through the abstract setters. Each getter returns the field its setter
 * last stored, or null if that setter has not run. No included bindings are registered, so the
 * constructor only stores view references.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsalin.fireworklibrary.R;
import com.velsalin.fireworklibrary.VideoViewModel;
import com.velsalin.fireworklibrary.livestream.viewmodels.LivestreamViewModel;
import com.velsalin.fireworklibrary.models.Video;

public abstract class FwPlaybackVideoStatusBinding extends ViewDataBinding {

    public final ImageView videoPause;

    public final ConstraintLayout videoProgress;

    public final TextView videoProgressCurrent;

    public final TextView videoProgressTotal;

    public final ConstraintLayout videoProgressValue;

    public final LinearLayout videoStatus;

    public final SeekBar videoToolProgressBar;

    @Bindable
    protected VideoViewModel mVideoViewModel;

    @Bindable
    protected LivestreamViewModel mLivestreamViewModel;

    @Bindable
    protected Video mVideo;

    /**
     * The view arguments are stored once and are final afterwards, so pointing at a different view
     * requires inflating or binding a new instance.
     */
    protected FwPlaybackVideoStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView videoPause, ConstraintLayout videoProgress, TextView videoProgressCurrent,
        TextView videoProgressTotal, ConstraintLayout videoProgressValue, LinearLayout videoStatus,
        SeekBar videoToolProgressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPause = videoPause;
        this.videoProgress = videoProgress;
        this.videoProgressCurrent = videoProgressCurrent;
        this.videoProgressTotal = videoProgressTotal;
        this.videoProgressValue = videoProgressValue;
        this.videoStatus = videoStatus;
        this.videoToolProgressBar = videoToolProgressBar;
    }

    /**
     * Only declared here. getVideoViewModel returns the stored field, which stays null until a
     * setter assigns it; the livestream and video variables work the same way.
     */
    public abstract void setVideoViewModel(@Nullable VideoViewModel videoViewModel);

    @Nullable
    public VideoViewModel getVideoViewModel() {
        return mVideoViewModel;
    }

    public abstract void setLivestreamViewModel(@Nullable LivestreamViewModel livestreamViewModel);

    @Nullable
    public LivestreamViewModel getLivestreamViewModel() {
        return mLivestreamViewModel;
    }

    public abstract void setVideo(@Nullable Video video);

    @Nullable
    public Video getVideo() {
        return mVideo;
    }

    @NonNull
    public static FwPlaybackVideoStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component held by DataBindingUtil, which is null unless one has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FwPlaybackVideoStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The fw_playback_video_status id tells inflateInternal which binding to build. When
        // attachToRoot is false, root only supplies layout parameters for the inflated view.
        return ViewDataBinding.<FwPlaybackVideoStatusBinding>inflateInternal(inflater, R.layout.fw_playback_video_status, root, attachToRoot, component);
    }

    @NonNull
    public static FwPlaybackVideoStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FwPlaybackVideoStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root view gets no layout parameters and is left detached for the
        // caller to add.
        return ViewDataBinding.<FwPlaybackVideoStatusBinding>inflateInternal(inflater, R.layout.fw_playback_video_status, null, false, component);
    }

    public static FwPlaybackVideoStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FwPlaybackVideoStatusBinding bind(@NonNull View view, @Nullable Object component) {
        // The returned binding is cast to this class, so the view must have been inflated from
        // fw_playback_video_status for the cast to hold.
        return (FwPlaybackVideoStatusBinding)bind(component, view, R.layout.fw_playback_video_status);
    }
}
