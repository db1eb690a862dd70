/*
 * Declares the view references and three bindable variables of the cell_classic_service layout: a
 * CenterService and two nullable Boolean flags. The setters are abstract so the subclass can
 * record a dirty bit and request a rebind whenever a value changes. The getters here simply return
 * the stored field. The static inflate and bind helpers all go through ViewDataBinding with
 * R.layout.cell_classic_service, using DataBindingUtil's default component unless one is given.
 */
package com.pritalia.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.prinedor.proxyclient.model.remote.CenterService;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressLint("UnusedDataBindingBinding")
public abstract class CellClassicServiceBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView serviceLogo;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView serviceVip;

  /**
   * Read by executeBindings on each pass. Until setService is called it stays null, which the
   * subclass shows as no title, no logo URL and a hidden VIP label.
   */
  @Bindable
  protected CenterService mService;

  /**
   * Nullable; a null value unboxes to false when the binding reads it.
   */
  @Bindable
  protected Boolean mIsVIPcategory;

  /**
   * Read only when the VIP flag is true, and then it decides the name text colour.
   */
  @Bindable
  protected Boolean mIsWestfield;

  protected CellClassicServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView serviceLogo, TextView serviceName, TextView serviceVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceLogo = serviceLogo;
    this.serviceName = serviceName;
    this.serviceVip = serviceVip;
  }

  /**
   * Implementations must also mark the service-derived views dirty. Assigning mService directly
   * would store the value without triggering a rebind.
   */
  public abstract void setService(@Nullable CenterService service);

  @Nullable
  public CenterService getService() {
    return mService;
  }

  public abstract void setIsVIPcategory(@Nullable Boolean isVIPcategory);

  @Nullable
  public Boolean getIsVIPcategory() {
    return mIsVIPcategory;
  }

  public abstract void setIsWestfield(@Nullable Boolean isWestfield);

  @Nullable
  public Boolean getIsWestfield() {
    return mIsWestfield;
  }

  @NonNull
  public static CellClassicServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellClassicServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated row stays
    // unattached.
    return ViewDataBinding.<CellClassicServiceBinding>inflateInternal(inflater, R.layout.cell_classic_service, root, attachToRoot, component);
  }

  @NonNull
  public static CellClassicServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellClassicServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root view to a container.
    return ViewDataBinding.<CellClassicServiceBinding>inflateInternal(inflater, R.layout.cell_classic_service, null, false, component);
  }

  public static CellClassicServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellClassicServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type. The view must be the root of a cell_classic_service layout.
    return (CellClassicServiceBinding)bind(component, view, R.layout.cell_classic_service);
  }
}
