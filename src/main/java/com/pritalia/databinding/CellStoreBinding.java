/*
 * Gives typed access to the twenty-two views of the cell_store layout and holds one bindable
 * string, the store status. Callers get an instance in one of two ways: they inflate the layout
 * through a static inflate overload, or they wrap an existing view with bind. The overloads
 * without a component argument fill in DataBindingUtil's default component. The subclass
 * implements the status setter. The view fields are assigned once in the constructor and never
 * change. The status reaches the views only when the base class runs a binding pass.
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

public abstract class CellStoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout boutiqueContainer;

  @NonNull
  public final ImageView boutiqueItemIv;

  @NonNull
  public final LinearLayout boutiqueItemOffers;

  @NonNull
  public final TextView boutiqueItemOffersCount;

  @NonNull
  public final ImageView boutiqueItemOffersPicto;

  @NonNull
  public final LinearLayout boutiqueItemPersonalQContainer;

  @NonNull
  public final ImageView boutiqueItemPersonalQPicto;

  @NonNull
  public final TextView boutiqueItemPersonalQText;

  @NonNull
  public final LinearLayout boutiqueItemScheduleContainer;

  @NonNull
  public final ImageView boutiqueItemSchedulePicto;

  @NonNull
  public final TextView boutiqueItemScheduleText;

  @NonNull
  public final TextView boutiqueItemStatusStore;

  @NonNull
  public final TextView boutiqueItemTxtLevel;

  @NonNull
  public final TextView boutiqueItemTxtTitle;

  @NonNull
  public final LinearLayout boutiqueItemWaitContainer;

  @NonNull
  public final ImageView boutiqueItemWaitPicto;

  @NonNull
  public final TextView boutiqueItemWaitText;

  /**
   * CellStoreBindingImpl passes the layout root here, bindings[0]. It is the same view that
   * getRoot returns for this binding.
   */
  @NonNull
  public final RelativeLayout cellStoreContainer;

  /**
   * Filled from slot 4 of the bindings array. The Impl looks this view up by its detail_container
   * id.
   */
  @NonNull
  public final RelativeLayout detailContainer;

  @NonNull
  public final ImageView storeBookmark;

  @NonNull
  public final LinearLayout storeVisits;

  @NonNull
  public final TextView storeVisitsNumber;

  /**
   * Bindable, so notifyPropertyChanged on its id reaches observers. It may be null, and that null
   * is passed on to the label adapter as is.
   */
  @Bindable
  protected String mStatusStore;

  /**
   * The subclass casts every view from its bindings array in this parameter order. Adding or
   * reordering a view changes this signature, the Impl's casts and the field list together.
   * _localFieldCount goes straight to the base class.
   */
  protected CellStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout boutiqueContainer, ImageView boutiqueItemIv, LinearLayout boutiqueItemOffers,
      TextView boutiqueItemOffersCount, ImageView boutiqueItemOffersPicto,
      LinearLayout boutiqueItemPersonalQContainer, ImageView boutiqueItemPersonalQPicto,
      TextView boutiqueItemPersonalQText, LinearLayout boutiqueItemScheduleContainer,
      ImageView boutiqueItemSchedulePicto, TextView boutiqueItemScheduleText,
      TextView boutiqueItemStatusStore, TextView boutiqueItemTxtLevel, TextView boutiqueItemTxtTitle,
      LinearLayout boutiqueItemWaitContainer, ImageView boutiqueItemWaitPicto,
      TextView boutiqueItemWaitText, RelativeLayout cellStoreContainer, RelativeLayout detailContainer,
      ImageView storeBookmark, LinearLayout storeVisits, TextView storeVisitsNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boutiqueContainer = boutiqueContainer;
    this.boutiqueItemIv = boutiqueItemIv;
    this.boutiqueItemOffers = boutiqueItemOffers;
    this.boutiqueItemOffersCount = boutiqueItemOffersCount;
    this.boutiqueItemOffersPicto = boutiqueItemOffersPicto;
    this.boutiqueItemPersonalQContainer = boutiqueItemPersonalQContainer;
    this.boutiqueItemPersonalQPicto = boutiqueItemPersonalQPicto;
    this.boutiqueItemPersonalQText = boutiqueItemPersonalQText;
    this.boutiqueItemScheduleContainer = boutiqueItemScheduleContainer;
    this.boutiqueItemSchedulePicto = boutiqueItemSchedulePicto;
    this.boutiqueItemScheduleText = boutiqueItemScheduleText;
    this.boutiqueItemStatusStore = boutiqueItemStatusStore;
    this.boutiqueItemTxtLevel = boutiqueItemTxtLevel;
    this.boutiqueItemTxtTitle = boutiqueItemTxtTitle;
    this.boutiqueItemWaitContainer = boutiqueItemWaitContainer;
    this.boutiqueItemWaitPicto = boutiqueItemWaitPicto;
    this.boutiqueItemWaitText = boutiqueItemWaitText;
    this.cellStoreContainer = cellStoreContainer;
    this.detailContainer = detailContainer;
    this.storeBookmark = storeBookmark;
    this.storeVisits = storeVisits;
    this.storeVisitsNumber = storeVisitsNumber;
  }

  /**
   * Abstract so that the concrete binding can record the change and schedule the pass that writes
   * it into boutiqueItemStatusStore. getStatusStore only returns the stored value.
   */
  public abstract void setStatusStore(@Nullable String statusStore);

  @Nullable
  public String getStatusStore() {
    return mStatusStore;
  }

  @NonNull
  public static CellStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot false makes root supply layout parameters
    // only, leaving the new view unattached, which is the usual choice when a list adapter adds
    // the cell itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cell_store, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CellStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.cell_store and returns the binding tied to that layout. The typed call
    // relies on the layout producing this binding type.
    return ViewDataBinding.<CellStoreBinding>inflateInternal(inflater, R.layout.cell_store, root, attachToRoot, component);
  }

  @NonNull
  public static CellStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent layout parameters, and the caller
    // must attach binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cell_store, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CellStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so this matches the three-argument form called with
    // no parent.
    return ViewDataBinding.<CellStoreBinding>inflateInternal(inflater, R.layout.cell_store, null, false, component);
  }

  public static CellStoreBinding bind(@NonNull View view) {
    // For views that already exist. It uses the same default component as the parameterless
    // inflate forms.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CellStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for the view under the cell_store layout id, then narrows it to
    // this type.
    return (CellStoreBinding)bind(component, view, R.layout.cell_store);
  }
}
