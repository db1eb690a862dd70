package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pritalia.R;

public abstract class FragmentBarcodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout barcodeContainer;

  @NonNull
  public final TextView fragmentBarcodeBarcodeTextView;

  @NonNull
  public final ImageView fragmentBarcodeDataMatrixImageView;

  @NonNull
  public final TextView fragmentBarcodeHelpTextView;

  @NonNull
  public final ImageView fragmentBarcodeTurnButton;

  @Bindable
  protected Boolean mIsWestfield;

  protected FragmentBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout barcodeContainer,
      TextView fragmentBarcodeBarcodeTextView,
      ImageView fragmentBarcodeDataMatrixImageView,
      TextView fragmentBarcodeHelpTextView,
      ImageView fragmentBarcodeTurnButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeContainer = barcodeContainer;
    this.fragmentBarcodeBarcodeTextView = fragmentBarcodeBarcodeTextView;
    this.fragmentBarcodeDataMatrixImageView = fragmentBarcodeDataMatrixImageView;
    this.fragmentBarcodeHelpTextView = fragmentBarcodeHelpTextView;
    this.fragmentBarcodeTurnButton = fragmentBarcodeTurnButton;
  }

  public abstract void setIsWestfield(@Nullable Boolean isWestfield);

  @Nullable
  public Boolean getIsWestfield() {
    return mIsWestfield;
  }

  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBarcodeBinding>inflateInternal(inflater, R.layout.fragment_barcode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBarcodeBinding>inflateInternal(inflater, R.layout.fragment_barcode, null, false, component);
  }

  public static FragmentBarcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBarcodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBarcodeBinding)bind(component, view, R.layout.fragment_barcode);
  }
}
