/*
 * Gives typed access to the four views of the cell_tiny_service layout and holds one bindable
 * CenterService value. The views are a circle container, a round logo image and two text views.
 * Callers get an instance in one of two ways: they inflate the layout through a static inflate
 * overload, or they wrap an existing view with bind. The overloads without a component argument
 * pass DataBindingUtil's default component to the overload that takes one. Subclasses implement
 * setService.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.prinedor.proxyclient.model.remote.CenterService;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CellTinyServiceBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout circle;

  @NonNull
  public final CircleImageView serviceLogo;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView serviceVip;

  /**
   * Bindable, so notifyPropertyChanged on its id reaches observers. It may be null, and getService
   * returns it as stored.
   */
  @Bindable
  protected CenterService mService;

  /**
   * The subclass resolves and casts the four views before calling this. _localFieldCount goes to
   * the base class unchanged, and each field stays fixed afterwards.
   */
  protected CellTinyServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout circle, CircleImageView serviceLogo, TextView serviceName, TextView serviceVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circle = circle;
    this.serviceLogo = serviceLogo;
    this.serviceName = serviceName;
    this.serviceVip = serviceVip;
  }

  /**
   * Abstract because storing the service and scheduling the rebind belong to the concrete binding.
   */
  public abstract void setService(@Nullable CenterService service);

  @Nullable
  public CenterService getService() {
    return mService;
  }

  @NonNull
  public static CellTinyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot false makes root supply layout parameters
    // only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cell_tiny_service, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CellTinyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.cell_tiny_service and returns the binding tied to it. The typed call
    // relies on that layout producing this binding type.
    return ViewDataBinding.<CellTinyServiceBinding>inflateInternal(inflater, R.layout.cell_tiny_service, root, attachToRoot, component);
  }

  @NonNull
  public static CellTinyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cell_tiny_service, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CellTinyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<CellTinyServiceBinding>inflateInternal(inflater, R.layout.cell_tiny_service, null, false, component);
  }

  public static CellTinyServiceBinding bind(@NonNull View view) {
    // For an already inflated view, using the same default component as the inflate forms.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CellTinyServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for the view under the cell_tiny_service layout id, then
    // narrows it to this type.
    return (CellTinyServiceBinding)bind(component, view, R.layout.cell_tiny_service);
  }
}
