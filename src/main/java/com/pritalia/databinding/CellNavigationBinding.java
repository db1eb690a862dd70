package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pritalia.R;

public abstract class CellNavigationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView boutiqueItemIv;

  @NonNull
  public final TextView boutiqueItemOffersCount;

  @NonNull
  public final ImageView boutiqueItemOffersPicto;

  @NonNull
  public final TextView boutiqueItemStatusStore;

  @NonNull
  public final TextView boutiqueItemTxtSubTitle;

  @NonNull
  public final TextView boutiqueItemTxtTitle;

  @NonNull
  public final LinearLayout boutiqueVisits;

  @NonNull
  public final TextView boutiqueVisitsNumber;

  protected CellNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView boutiqueItemIv,
      TextView boutiqueItemOffersCount,
      ImageView boutiqueItemOffersPicto,
      TextView boutiqueItemStatusStore,
      TextView boutiqueItemTxtSubTitle,
      TextView boutiqueItemTxtTitle,
      LinearLayout boutiqueVisits,
      TextView boutiqueVisitsNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boutiqueItemIv = boutiqueItemIv;
    this.boutiqueItemOffersCount = boutiqueItemOffersCount;
    this.boutiqueItemOffersPicto = boutiqueItemOffersPicto;
    this.boutiqueItemStatusStore = boutiqueItemStatusStore;
    this.boutiqueItemTxtSubTitle = boutiqueItemTxtSubTitle;
    this.boutiqueItemTxtTitle = boutiqueItemTxtTitle;
    this.boutiqueVisits = boutiqueVisits;
    this.boutiqueVisitsNumber = boutiqueVisitsNumber;
  }

  @NonNull
  public static CellNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellNavigationBinding>inflateInternal(inflater, R.layout.cell_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static CellNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CellNavigationBinding>inflateInternal(inflater, R.layout.cell_navigation, null, false, component);
  }

  public static CellNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellNavigationBinding)bind(component, view, R.layout.cell_navigation);
  }
}
