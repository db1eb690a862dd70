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
import com.prinedor.proxyclient.model.remote.CenterMovie;
import com.pritalia.R;

public abstract class FilmItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView actorsTextView;

  @NonNull
  public final TextView descriTextView;

  @NonNull
  public final ImageView movieImg;

  @NonNull
  public final TextView movieLanguage;

  @NonNull
  public final TextView nextTextView;

  @NonNull
  public final LinearLayout scheduleHolder;

  @NonNull
  public final TextView scheduleTextView;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected CenterMovie mMovie;

  protected FilmItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actorsTextView,
      TextView descriTextView,
      ImageView movieImg,
      TextView movieLanguage,
      TextView nextTextView,
      LinearLayout scheduleHolder,
      TextView scheduleTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actorsTextView = actorsTextView;
    this.descriTextView = descriTextView;
    this.movieImg = movieImg;
    this.movieLanguage = movieLanguage;
    this.nextTextView = nextTextView;
    this.scheduleHolder = scheduleHolder;
    this.scheduleTextView = scheduleTextView;
    this.titleTextView = titleTextView;
  }

  public abstract void setMovie(@Nullable CenterMovie movie);

  @Nullable
  public CenterMovie getMovie() {
    return mMovie;
  }

  @NonNull
  public static FilmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilmItemBinding>inflateInternal(inflater, R.layout.film_item, root, attachToRoot, component);
  }

  @NonNull
  public static FilmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FilmItemBinding>inflateInternal(inflater, R.layout.film_item, null, false, component);
  }

  public static FilmItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilmItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FilmItemBinding)bind(component, view, R.layout.film_item);
  }
}
