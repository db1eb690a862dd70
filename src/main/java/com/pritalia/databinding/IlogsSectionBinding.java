/*
 * Typed handle for the ilogs_section layout, which the actions binding embeds three times. It
 * exposes three views and seven bindable values: two texts, three drawables, a handler and a tag.
 * Each value has a getter here and an abstract setter that a subclass implements. Static inflate
 * and bind methods create or attach instances for R.layout.ilogs_section.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public abstract class IlogsSectionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button buttonAction;
    @NonNull
    public final android.widget.LinearLayout containerDescription;
    @NonNull
    public final androidx.cardview.widget.CardView containerILogBookPlace;
    /**
     * The bindable fields are protected so the subclass can store values into them. Each getter
     * returns the last value set, or null before any set.
     */
    @Bindable
    protected String mTextButton;
    @Bindable
    protected String mTextDescription;
    @Bindable
    protected android.graphics.drawable.Drawable mIconDescription;
    /**
     * Kept apart from mColorBackground because the parent sends its own account drawable here, and
     * only for the account section.
     */
    @Bindable
    protected android.graphics.drawable.Drawable mImageBackground;
    /**
     * The parent sends one shared drawable to this field on all three sections.
     */
    @Bindable
    protected android.graphics.drawable.Drawable mColorBackground;
    /**
     * The parent passes the same handler instance to all three sections.
     */
    @Bindable
    protected com.pritalia.ui.fragment.ilogs.IlogsActionsFragment mHandler;
    /**
     * The parent sets this to from_account, from_book_place or from_payment on its first pass, so
     * each section carries a distinct string.
     */
    @Bindable
    protected String mTag;

    /**
     * The three views are supplied by the subclass from its mapped bindings and stored once.
     */
    protected IlogsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonAction
        , android.widget.LinearLayout containerDescription
        , androidx.cardview.widget.CardView containerILogBookPlace
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAction = buttonAction;
        this.containerDescription = containerDescription;
        this.containerILogBookPlace = containerILogBookPlace;
    }
    public abstract void setTextButton(@Nullable String TextButton);
    @Nullable
    public String getTextButton() {
        return mTextButton;
    }
    public abstract void setTextDescription(@Nullable String TextDescription);
    @Nullable
    public String getTextDescription() {
        return mTextDescription;
    }
    public abstract void setIconDescription(@Nullable android.graphics.drawable.Drawable IconDescription);
    @Nullable
    public android.graphics.drawable.Drawable getIconDescription() {
        return mIconDescription;
    }
    public abstract void setImageBackground(@Nullable android.graphics.drawable.Drawable ImageBackground);
    @Nullable
    public android.graphics.drawable.Drawable getImageBackground() {
        return mImageBackground;
    }
    public abstract void setColorBackground(@Nullable android.graphics.drawable.Drawable ColorBackground);
    @Nullable
    public android.graphics.drawable.Drawable getColorBackground() {
        return mColorBackground;
    }
    public abstract void setHandler(@Nullable com.pritalia.ui.fragment.ilogs.IlogsActionsFragment Handler);
    @Nullable
    public com.pritalia.ui.fragment.ilogs.IlogsActionsFragment getHandler() {
        return mHandler;
    }
    public abstract void setTag(@Nullable String Tag);
    @Nullable
    public String getTag() {
        return mTag;
    }

    @NonNull
    public static IlogsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IlogsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IlogsSectionBinding>inflateInternal(inflater, R.layout.ilogs_section, root, attachToRoot, component);
    }
    @NonNull
    public static IlogsSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IlogsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<IlogsSectionBinding>inflateInternal(inflater, R.layout.ilogs_section, null, false, component);
    }
    @NonNull
    public static IlogsSectionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IlogsSectionBinding bind(@NonNull View view, @Nullable Object component) {
        return (IlogsSectionBinding)bind(component, view, R.layout.ilogs_section);
    }
}
