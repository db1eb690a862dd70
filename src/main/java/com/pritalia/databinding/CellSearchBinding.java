/*
 * Gives typed access to the views of the cell_search layout and holds one bindable string, the
 * store status. Callers get an instance in one of two ways: they inflate the layout through a
 * static inflate overload, or they wrap an already inflated view with bind. Each overload without
 * a component argument passes DataBindingUtil's default component to the overload that takes one.
 * The subclass supplies the status setter. The base ViewDataBinding schedules and runs the pass
 * that copies the status into the views.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public abstract class CellSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView boutiqueItemIv;

  @NonNull
  public final TextView boutiqueItemOfferCount;

  @NonNull
  public final TextView boutiqueItemStatusStore;

  @NonNull
  public final TextView boutiqueItemTxtTitle;

  @NonNull
  public final LinearLayout boutiqueVisits;

  @NonNull
  public final TextView boutiqueVisitsNumber;

  @NonNull
  public final RelativeLayout logoStore;

  @NonNull
  public final LinearLayout redirectionBtn;

  @NonNull
  public final LinearLayout searchCellOfferTagContainer;

  /**
   * Marked bindable so that notifyPropertyChanged on its property id reaches observers. It may
   * hold null. It is written only through setStatusStore, and getStatusStore returns it as it
   * stands.
   */
  @Bindable
  protected String mStatusStore;

  /**
   * The subclass resolves and casts each view before calling this. _localFieldCount goes to the
   * base class unchanged. The fields are final, so each view reference stays fixed for the life of
   * the binding.
   */
  protected CellSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView boutiqueItemIv, TextView boutiqueItemOfferCount, TextView boutiqueItemStatusStore,
      TextView boutiqueItemTxtTitle, LinearLayout boutiqueVisits, TextView boutiqueVisitsNumber,
      RelativeLayout logoStore, LinearLayout redirectionBtn,
      LinearLayout searchCellOfferTagContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boutiqueItemIv = boutiqueItemIv;
    this.boutiqueItemOfferCount = boutiqueItemOfferCount;
    this.boutiqueItemStatusStore = boutiqueItemStatusStore;
    this.boutiqueItemTxtTitle = boutiqueItemTxtTitle;
    this.boutiqueVisits = boutiqueVisits;
    this.boutiqueVisitsNumber = boutiqueVisitsNumber;
    this.logoStore = logoStore;
    this.redirectionBtn = redirectionBtn;
    this.searchCellOfferTagContainer = searchCellOfferTagContainer;
  }

  /**
   * Abstract so that the concrete binding can store the value, mark it changed and request a
   * rebind. Until that pass runs, the views still show the previous status.
   */
  public abstract void setStatusStore(@Nullable String statusStore);

  @Nullable
  public String getStatusStore() {
    return mStatusStore;
  }

  @NonNull
  public static CellSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form delegates to the component overload. As with LayoutInflater,
    // attachToRoot false uses root only for layout parameters and leaves the new view unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cell_search, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CellSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.cell_search and returns the binding tied to it. The typed call relies on
    // that layout producing this binding type.
    return ViewDataBinding.<CellSearchBinding>inflateInternal(inflater, R.layout.cell_search, root, attachToRoot, component);
  }

  @NonNull
  public static CellSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent at all, so the caller must add binding.getRoot() to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cell_search, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CellSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellSearchBinding>inflateInternal(inflater, R.layout.cell_search, null, false, component);
  }

  public static CellSearchBinding bind(@NonNull View view) {
    // Use this for a view that already exists, such as a recycled cell. It takes the default
    // component, just like the inflate forms.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CellSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view under the cell_search layout id, then narrows
    // the result to this type.
    return (CellSearchBinding)bind(component, view, R.layout.cell_search);
  }
}
