package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pritalia.R;

public abstract class CellLiveShoppingEventBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSeeDetailsLs;

  @NonNull
  public final Button buttonWatchLiveLs;

  @NonNull
  public final ImageView imageHeaderLs;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvAnimatorEventsLs;

  @NonNull
  public final TextView tvCountdownLs;

  @NonNull
  public final TextView tvDateEventsLs;

  @NonNull
  public final TextView tvLiveNow;

  @NonNull
  public final TextView tvTitleEventLs;

  protected CellLiveShoppingEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSeeDetailsLs,
      Button buttonWatchLiveLs,
      ImageView imageHeaderLs,
      ImageView ivPlay,
      TextView tvAnimatorEventsLs,
      TextView tvCountdownLs,
      TextView tvDateEventsLs,
      TextView tvLiveNow,
      TextView tvTitleEventLs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSeeDetailsLs = buttonSeeDetailsLs;
    this.buttonWatchLiveLs = buttonWatchLiveLs;
    this.imageHeaderLs = imageHeaderLs;
    this.ivPlay = ivPlay;
    this.tvAnimatorEventsLs = tvAnimatorEventsLs;
    this.tvCountdownLs = tvCountdownLs;
    this.tvDateEventsLs = tvDateEventsLs;
    this.tvLiveNow = tvLiveNow;
    this.tvTitleEventLs = tvTitleEventLs;
  }

  @NonNull
  public static CellLiveShoppingEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellLiveShoppingEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellLiveShoppingEventBinding>inflateInternal(inflater, R.layout.cell_live_shopping_event, root, attachToRoot, component);
  }

  @NonNull
  public static CellLiveShoppingEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellLiveShoppingEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CellLiveShoppingEventBinding>inflateInternal(inflater, R.layout.cell_live_shopping_event, null, false, component);
  }

  public static CellLiveShoppingEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellLiveShoppingEventBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellLiveShoppingEventBinding)bind(component, view, R.layout.cell_live_shopping_event);
  }
}
