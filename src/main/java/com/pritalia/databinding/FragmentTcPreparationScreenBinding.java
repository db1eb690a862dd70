/*
 * Declares the typed view handles and the isWestfield variable for the tc preparation screen
 * layout, and provides static factories that create a binding. The inflate overloads inflate
 * R.layout.fragment_tc_preparation_screen through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Subclasses receive the views through the protected
 * constructor and must implement setIsWestfield to store the flag and refresh the dependent views.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentTcPreparationScreenBinding extends androidx.databinding.ViewDataBinding  {

    /**
     * Public view handles, each assigned once in the constructor from the views the subclass found
     * in the layout; being final, none of them change afterwards.
     */
    @NonNull
    public final android.widget.RelativeLayout tcPreparationScreenBackground;
    @NonNull
    public final android.widget.TextView tcPreparationScreenBlock1;
    @NonNull
    public final android.widget.TextView tcPreparationScreenBlock2;
    @NonNull
    public final android.widget.TextView tcPreparationScreenBlock3;
    @NonNull
    public final android.widget.RelativeLayout tcPreparationScreenContainer;
    @NonNull
    public final android.widget.TextView tcPreparationScreenCta;
    @NonNull
    public final android.widget.TextView tcPreparationScreenDescription;
    @NonNull
    public final android.widget.ImageView tcPreparationScreenQuit;
    @NonNull
    public final android.widget.TextView tcPreparationScreenTitle;
    /**
     * Protected so the subclass setter can write it; it stays null until setIsWestfield is called,
     * and getIsWestfield returns it unchanged.
     */
    @Bindable
    protected java.lang.Boolean mIsWestfield;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The view parameters
     * are stored in the same order in which they are declared, so a subclass must pass them in
     * exactly that order.
     */
    protected FragmentTcPreparationScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.RelativeLayout tcPreparationScreenBackground, android.widget.TextView tcPreparationScreenBlock1,
        android.widget.TextView tcPreparationScreenBlock2, android.widget.TextView tcPreparationScreenBlock3,
        android.widget.RelativeLayout tcPreparationScreenContainer, android.widget.TextView tcPreparationScreenCta,
        android.widget.TextView tcPreparationScreenDescription, android.widget.ImageView tcPreparationScreenQuit,
        android.widget.TextView tcPreparationScreenTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tcPreparationScreenBackground = tcPreparationScreenBackground;
        this.tcPreparationScreenBlock1 = tcPreparationScreenBlock1;
        this.tcPreparationScreenBlock2 = tcPreparationScreenBlock2;
        this.tcPreparationScreenBlock3 = tcPreparationScreenBlock3;
        this.tcPreparationScreenContainer = tcPreparationScreenContainer;
        this.tcPreparationScreenCta = tcPreparationScreenCta;
        this.tcPreparationScreenDescription = tcPreparationScreenDescription;
        this.tcPreparationScreenQuit = tcPreparationScreenQuit;
        this.tcPreparationScreenTitle = tcPreparationScreenTitle;
    }
    /**
     * Implementations store the value in mIsWestfield and schedule a rebind of the views that
     * depend on it.
     */
    public abstract void setIsWestfield(@Nullable java.lang.Boolean isWestfield);
    @Nullable
    public java.lang.Boolean getIsWestfield() {
        return mIsWestfield;
    }

    @NonNull
    public static FragmentTcPreparationScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTcPreparationScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root; with a null root, no
        // parent layout params are applied to the inflated view.
        return androidx.databinding.ViewDataBinding.<FragmentTcPreparationScreenBinding>inflateInternal(inflater, com.pritalia.R.layout.fragment_tc_preparation_screen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTcPreparationScreenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTcPreparationScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return androidx.databinding.ViewDataBinding.<FragmentTcPreparationScreenBinding>inflateInternal(inflater, com.pritalia.R.layout.fragment_tc_preparation_screen, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentTcPreparationScreenBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTcPreparationScreenBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // Binds a view already inflated from this layout and casts the result to this type.
        return (FragmentTcPreparationScreenBinding)bind(bindingComponent, view, com.pritalia.R.layout.fragment_tc_preparation_screen);
    }
}
