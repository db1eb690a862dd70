/*
 * Declares the view fields of the navigation layout, one bindable Boolean and the static inflate
 * and bind entry points. The Boolean is held in a protected field marked @Bindable. Its setter is
 * abstract, so a concrete subclass decides how a new value is stored and pushed to the views,
 * while the getter just returns the field. Component-free overloads supply DataBindingUtil's
 * default component and forward to versions that call ViewDataBinding with
 * R.layout.vme_navigation_view.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;

public abstract class VmeNavigationViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView addStep;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout navigationContainer;

  @NonNull
  public final LinearLayout navigationResume;

  @NonNull
  public final NestedScrollView navigationScroll;

  @NonNull
  public final LinearLayout navigationSelector;

  @NonNull
  public final EditText selector;

  @NonNull
  public final RecyclerView selectorList;

  @NonNull
  public final Button startButton;

  @NonNull
  public final LinearLayout vmeNavigationDestinations;

  @NonNull
  public final TextView vmeNavigationStart;

  @NonNull
  public final TextView vmeNavigationTitle;

  /**
   * Stays null until the subclass setter stores a value. Because it is boxed, null, true and false
   * are three distinct states.
   */
  @Bindable
  protected Boolean mIsWestfield;

  /**
   * Views are assigned by position, so the subclass must pass all twelve in exactly this order.
   */
  protected VmeNavigationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addStep, Button cancelButton, LinearLayout navigationContainer,
      LinearLayout navigationResume, NestedScrollView navigationScroll,
      LinearLayout navigationSelector, EditText selector, RecyclerView selectorList,
      Button startButton, LinearLayout vmeNavigationDestinations, TextView vmeNavigationStart,
      TextView vmeNavigationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addStep = addStep;
    this.cancelButton = cancelButton;
    this.navigationContainer = navigationContainer;
    this.navigationResume = navigationResume;
    this.navigationScroll = navigationScroll;
    this.navigationSelector = navigationSelector;
    this.selector = selector;
    this.selectorList = selectorList;
    this.startButton = startButton;
    this.vmeNavigationDestinations = vmeNavigationDestinations;
    this.vmeNavigationStart = vmeNavigationStart;
    this.vmeNavigationTitle = vmeNavigationTitle;
  }

  /**
   * Abstract, so every concrete binding of this layout must implement how the value is stored and
   * applied.
   */
  public abstract void setIsWestfield(@Nullable Boolean isWestfield);

  @Nullable
  public Boolean getIsWestfield() {
    return mIsWestfield;
  }

  @NonNull
  public static VmeNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot decides whether the result is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VmeNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VmeNavigationViewBinding>inflateInternal(inflater, R.layout.vme_navigation_view, root, attachToRoot, component);
  }

  @NonNull
  public static VmeNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VmeNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so no parent's layout parameters apply.
    return ViewDataBinding.<VmeNavigationViewBinding>inflateInternal(inflater, R.layout.vme_navigation_view, null, false, component);
  }

  public static VmeNavigationViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static VmeNavigationViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding registered for this layout id is of this class.
    return (VmeNavigationViewBinding)bind(component, view, R.layout.vme_navigation_view);
  }
}
