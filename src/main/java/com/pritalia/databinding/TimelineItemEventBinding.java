/*
 * Declares the twelve view fields of the timeline event layout and the static ways to inflate or
 * bind it. The overloads without a component supply DataBindingUtil's default component and
 * forward to the component-taking versions, which call ViewDataBinding with
 * R.layout.timeline_item_event. The constructor only stores the views it is handed, so the
 * concrete subclass decides which view fills which field. No bindable variable is declared.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public abstract class TimelineItemEventBinding extends ViewDataBinding {
  @NonNull
  public final CardView actuItem;

  @NonNull
  public final TextView actuItemButton1;

  @NonNull
  public final TextView actuItemButton2;

  @NonNull
  public final LinearLayout actuItemButtons;

  /**
   * Typed as a plain View, so any view class in the layout can fill it.
   */
  @NonNull
  public final View actuItemButtonsSeparator;

  @NonNull
  public final ImageView actuItemIv;

  @NonNull
  public final TextView actuItemTxtTitle;

  @NonNull
  public final TextView actuItemTxtType;

  @NonNull
  public final ImageView newsBookmark;

  @NonNull
  public final LinearLayout newsFid;

  @NonNull
  public final ImageView newsFidPicto;

  @NonNull
  public final TextView newsFidText;

  /**
   * Arguments are assigned to fields by position. A subclass that passes two views of the same
   * type in swapped order fills the wrong fields without any error.
   */
  protected TimelineItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView actuItem, TextView actuItemButton1, TextView actuItemButton2,
      LinearLayout actuItemButtons, View actuItemButtonsSeparator, ImageView actuItemIv,
      TextView actuItemTxtTitle, TextView actuItemTxtType, ImageView newsBookmark,
      LinearLayout newsFid, ImageView newsFidPicto, TextView newsFidText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actuItem = actuItem;
    this.actuItemButton1 = actuItemButton1;
    this.actuItemButton2 = actuItemButton2;
    this.actuItemButtons = actuItemButtons;
    this.actuItemButtonsSeparator = actuItemButtonsSeparator;
    this.actuItemIv = actuItemIv;
    this.actuItemTxtTitle = actuItemTxtTitle;
    this.actuItemTxtType = actuItemTxtType;
    this.newsBookmark = newsBookmark;
    this.newsFid = newsFid;
    this.newsFidPicto = newsFidPicto;
    this.newsFidText = newsFidText;
  }

  @NonNull
  public static TimelineItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TimelineItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for its id, typed by
    // the explicit type argument.
    return ViewDataBinding.<TimelineItemEventBinding>inflateInternal(inflater, R.layout.timeline_item_event, root, attachToRoot, component);
  }

  @NonNull
  public static TimelineItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TimelineItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the inflated view stands alone, and no parent's layout
    // parameters are applied to it.
    return ViewDataBinding.<TimelineItemEventBinding>inflateInternal(inflater, R.layout.timeline_item_event, null, false, component);
  }

  public static TimelineItemEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TimelineItemEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for this layout id is of this class.
    return (TimelineItemEventBinding)bind(component, view, R.layout.timeline_item_event);
  }
}
