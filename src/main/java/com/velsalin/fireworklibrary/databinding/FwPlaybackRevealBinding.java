/*
 * Exposes the three views of the fw_playback_reveal layout through final fields: its root
 * LinearLayout, an icon and a text view. It also offers static inflate and bind methods that build
 * an instance for that layout. It declares no bindable variables, so once an instance exists it
 * serves only to hold these view references.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsalin.fireworklibrary.R;

public abstract class FwPlaybackRevealBinding extends ViewDataBinding {

    public final LinearLayout revealContainer;

    public final ImageView revealIcon;

    public final TextView videoType;

    /**
     * _localFieldCount is passed on to ViewDataBinding. The three views are stored as given and
     * never reassigned afterwards.
     */
    protected FwPlaybackRevealBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout revealContainer, ImageView revealIcon, TextView videoType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.revealContainer = revealContainer;
        this.revealIcon = revealIcon;
        this.videoType = videoType;
    }

    @NonNull
    public static FwPlaybackRevealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FwPlaybackRevealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Follows the same inflation path as the full bleed item binding, but with the
        // fw_playback_reveal layout id, and that id decides which binding class comes back.
        return ViewDataBinding.<FwPlaybackRevealBinding>inflateInternal(inflater, R.layout.fw_playback_reveal, root, attachToRoot, component);
    }

    @NonNull
    public static FwPlaybackRevealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FwPlaybackRevealBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the root view detached, so the caller must
        // add it to a hierarchy.
        return ViewDataBinding.<FwPlaybackRevealBinding>inflateInternal(inflater, R.layout.fw_playback_reveal, null, false, component);
    }

    public static FwPlaybackRevealBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FwPlaybackRevealBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding for an existing view by this layout id and casts it to this class;
        // bind(View) reaches this method with the default component.
        return (FwPlaybackRevealBinding)bind(component, view, R.layout.fw_playback_reveal);
    }
}
