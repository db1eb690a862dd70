/*
 * Declares the typed binding for the fw_fragment_product layout. It exposes the product count
 * label, the product image and the image container, and holds one bindable ProductViewModel that a
 * concrete subclass stores and observes. Instances come from the static inflate overloads, which
 * inflate the layout resource, or from bind, which wraps an existing view. The overloads without a
 * component pass DataBindingUtil's default component on to their twins that take one.
 * getProductViewModel reads the protected field directly, so it returns null until a model is set.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsalin.fireworklibrary.ProductViewModel;
import com.velsalin.fireworklibrary.R;

public abstract class FwFragmentProductBinding extends ViewDataBinding {
  /**
   * Text and visibility of this label are driven by the model's count and count-label visibility
   * values in the subclass.
   */
  @NonNull
  public final TextView productCountLabel;

  @NonNull
  public final ImageView productImage;

  /**
   * Receives the click listener that forwards taps to the model.
   */
  @NonNull
  public final ConstraintLayout productImageContainerView;

  /**
   * The single variable of this layout; the subclass reads its LiveData values when it rebinds.
   */
  @Bindable
  protected ProductViewModel mProductViewModel;

  /**
   * The three views arrive in the order the subclass pulls them from its bindings array, and each
   * field is assigned once.
   */
  protected FwFragmentProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView productCountLabel, ImageView productImage,
      ConstraintLayout productImageContainerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productCountLabel = productCountLabel;
    this.productImage = productImage;
    this.productImageContainerView = productImageContainerView;
  }

  /**
   * Abstract, so the subclass can mark the binding dirty and schedule a rebind when a model is
   * set.
   */
  public abstract void setProductViewModel(@Nullable ProductViewModel productViewModel);

  @Nullable
  public ProductViewModel getProductViewModel() {
    return mProductViewModel;
  }

  /**
   * With attachToRoot false the new view is not added to root, which then only supplies layout
   * parameters.
   */
  @NonNull
  public static FwFragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FwFragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FwFragmentProductBinding>inflateInternal(inflater, R.layout.fw_fragment_product, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static FwFragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FwFragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FwFragmentProductBinding>inflateInternal(inflater, R.layout.fw_fragment_product, null, false, component);
  }

  /**
   * Wraps a view that already holds the fw_fragment_product hierarchy rather than inflating a new
   * one.
   */
  public static FwFragmentProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FwFragmentProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (FwFragmentProductBinding)bind(component, view, R.layout.fw_fragment_product);
  }
}
