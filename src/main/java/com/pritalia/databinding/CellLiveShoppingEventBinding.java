package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pritalia.R;

public abstract class CellLiveShoppingEventBinding extends ViewDataBinding {
  @NonNull
  public final View buttonSeeDetailsLs;

  @NonNull
  public final View buttonWatchLiveLs;

  @NonNull
  public final View handler;

  @NonNull
  public final View imageHeaderLs;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final View runnable;

  @NonNull
  public final View tvAnimatorEventsLs;

  @NonNull
  public final TextView tvCountdownLs;

  @NonNull
  public final View tvDateEventsLs;

  @NonNull
  public final View tvLiveNow;

  @NonNull
  public final View tvTitleEventLs;

  protected CellLiveShoppingEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View buttonSeeDetailsLs,
      View buttonWatchLiveLs,
      View handler,
      View imageHeaderLs,
      ImageView ivPlay,
      View runnable,
      View tvAnimatorEventsLs,
      TextView tvCountdownLs,
      View tvDateEventsLs,
      View tvLiveNow,
      View tvTitleEventLs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSeeDetailsLs = buttonSeeDetailsLs;
    this.buttonWatchLiveLs = buttonWatchLiveLs;
    this.handler = handler;
    this.imageHeaderLs = imageHeaderLs;
    this.ivPlay = ivPlay;
    this.runnable = runnable;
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
