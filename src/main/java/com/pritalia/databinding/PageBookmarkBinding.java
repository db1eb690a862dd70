package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pritalia.R;

public abstract class PageBookmarkBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView accountBookmarkRecycler;

  @NonNull
  public final Button accountEmptyButton;

  @NonNull
  public final ImageView accountEmptyIcon;

  @NonNull
  public final LinearLayout accountEmptyLayout;

  @NonNull
  public final TextView accountEmptyText;

  protected PageBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView accountBookmarkRecycler,
      Button accountEmptyButton,
      ImageView accountEmptyIcon,
      LinearLayout accountEmptyLayout,
      TextView accountEmptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBookmarkRecycler = accountBookmarkRecycler;
    this.accountEmptyButton = accountEmptyButton;
    this.accountEmptyIcon = accountEmptyIcon;
    this.accountEmptyLayout = accountEmptyLayout;
    this.accountEmptyText = accountEmptyText;
  }

  @NonNull
  public static PageBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PageBookmarkBinding>inflateInternal(inflater, R.layout.page_bookmark, root, attachToRoot, component);
  }

  @NonNull
  public static PageBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PageBookmarkBinding>inflateInternal(inflater, R.layout.page_bookmark, null, false, component);
  }

  public static PageBookmarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageBookmarkBinding bind(@NonNull View view, @Nullable Object component) {
    return (PageBookmarkBinding)bind(component, view, R.layout.page_bookmark);
  }
}
