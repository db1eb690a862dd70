package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pritalia.R;

public abstract class FragmentCongratulationLoyaltyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCongratulationCard;

  @NonNull
  public final TextView signupDescription;

  @NonNull
  public final Button signupFormBigbutton;

  @NonNull
  public final TextView signupTitle;

  @Bindable
  protected Boolean mIsWestfield;

  protected FragmentCongratulationLoyaltyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCongratulationCard,
      TextView signupDescription,
      Button signupFormBigbutton,
      TextView signupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCongratulationCard = imageCongratulationCard;
    this.signupDescription = signupDescription;
    this.signupFormBigbutton = signupFormBigbutton;
    this.signupTitle = signupTitle;
  }

  public abstract void setIsWestfield(@Nullable Boolean isWestfield);

  @Nullable
  public Boolean getIsWestfield() {
    return mIsWestfield;
  }

  @NonNull
  public static FragmentCongratulationLoyaltyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCongratulationLoyaltyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCongratulationLoyaltyBinding>inflateInternal(inflater, R.layout.fragment_congratulation_loyalty, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCongratulationLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCongratulationLoyaltyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCongratulationLoyaltyBinding>inflateInternal(inflater, R.layout.fragment_congratulation_loyalty, null, false, component);
  }

  public static FragmentCongratulationLoyaltyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCongratulationLoyaltyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCongratulationLoyaltyBinding)bind(component, view, R.layout.fragment_congratulation_loyalty);
  }
}
