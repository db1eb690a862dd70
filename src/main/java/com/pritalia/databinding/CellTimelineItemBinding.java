/*
 * Gives typed access to the seven views of the cell_timeline_item layout, with no bindable
 * variables. Instances are made in one of two ways: by inflating the layout through a static
 * inflate overload, or by wrapping an existing view with bind. The overloads without a component
 * argument pass DataBindingUtil's default component to the ones that take it. Since there is
 * nothing to set, callers fill the message, image and date views directly through the public
 * fields.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public abstract class CellTimelineItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final ImageView timelineGreyBar;

  @NonNull
  public final TextView timelineItemDateSeparator;

  @NonNull
  public final ImageView timelineItemImage;

  @NonNull
  public final TextView timelineItemMessage;

  /**
   * CellTimelineItemBindingImpl passes the layout root here, bindings[0]. It is the same view that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout timelineLayout;

  /**
   * The subclass casts each view in this parameter order. The date separator comes from slot 1 and
   * the root from slot 0. _localFieldCount goes to the base class unchanged.
   */
  protected CellTimelineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeLayout, RelativeLayout relativeLayout3, ImageView timelineGreyBar,
      TextView timelineItemDateSeparator, ImageView timelineItemImage, TextView timelineItemMessage,
      RelativeLayout timelineLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.relativeLayout3 = relativeLayout3;
    this.timelineGreyBar = timelineGreyBar;
    this.timelineItemDateSeparator = timelineItemDateSeparator;
    this.timelineItemImage = timelineItemImage;
    this.timelineItemMessage = timelineItemMessage;
    this.timelineLayout = timelineLayout;
  }

  @NonNull
  public static CellTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot false lets root supply layout parameters only, so
    // the caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cell_timeline_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CellTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.cell_timeline_item and returns the binding tied to it. The typed call
    // relies on that layout producing this binding type.
    return ViewDataBinding.<CellTimelineItemBinding>inflateInternal(inflater, R.layout.cell_timeline_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellTimelineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place binding.getRoot() into a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cell_timeline_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CellTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<CellTimelineItemBinding>inflateInternal(inflater, R.layout.cell_timeline_item, null, false, component);
  }

  public static CellTimelineItemBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CellTimelineItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for the view under the cell_timeline_item layout id, then
    // narrows it to this type.
    return (CellTimelineItemBinding)bind(component, view, R.layout.cell_timeline_item);
  }
}
