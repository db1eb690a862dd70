/*
 * Builds the concrete offer detail binding. mapBindings collects the views into a 19-slot array,
 * the private constructor passes them to the parent in its parameter order, and executeBindings
 * applies fixed text styles and one icon. mDirtyFlags, guarded by the object lock, is the only
 * shared state: invalidateAll sets its single bit, and requestRebind schedules the pass that
 * clears it. No variables or observable fields exist, so the styles are applied again only when
 * invalidateAll is called.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalia.R;

public class FragmentOffersDetailBindingImpl extends FragmentOffersDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids here take slots 12 to 18. Slots 1 to 11 hold the eleven tagged views that
        // executeBindings touches, and slot 0 holds the root RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.offer_logo, 12);
        sViewsWithIds.put(R.id.offer_bookmark, 13);
        sViewsWithIds.put(R.id.offer_right_container, 14);
        sViewsWithIds.put(R.id.offer_commercial_logo, 15);
        sViewsWithIds.put(R.id.offer_fid_program, 16);
        sViewsWithIds.put(R.id.offer_eligibility_logo, 17);
        sViewsWithIds.put(R.id.offer_buttons, 18);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentOffersDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover indices 0 through 18; the highest is offerButtons at 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentOffersDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: bindings[10] is passed first and becomes fragmentOffersDetailSignInButton, and
        // bindings[9] becomes the sign-up button. This follows the parent's alphabetical order
        // rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Each tagged view has its binding tag removed once found. offerGeoloc is among them,
        // although it is an ImageView, because it also receives a binding.
        this.fragmentOffersDetailSignInButton.setTag(null);
        this.fragmentOffersDetailSignUpButton.setTag(null);
        this.loyaltyButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offerCommercial.setTag(null);
        this.offerContent.setTag(null);
        this.offerEligibility.setTag(null);
        this.offerGeoloc.setTag(null);
        this.offerSticker.setTag(null);
        this.offerStore.setTag(null);
        this.offerTeaser.setTag(null);
        this.offerValidity.setTag(null);
        // setRootTag lets DataBindingUtil.getBinding find this object from the root; invalidateAll
        // then queues the first style pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly bit 0, replacing the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so an invalidateAll that runs
        // concurrently is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Nine text views share the key offer_detail; offerSticker alone uses
            // offer_detail_bold.
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.fragmentOffersDetailSignInButton, "offer_detail");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.fragmentOffersDetailSignUpButton, "offer_detail");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.loyaltyButton, "offer_detail");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.offerCommercial, "offer_detail");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.offerContent, "offer_detail");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.offerEligibility, "offer_detail");
            // This is the only non-text binding: offerGeoloc receives the icon key map_icon
            // through a separate icon adapter in BindingAdaptersKt.
            com.pritalia.binding.BindingAdaptersKt.bindWestfieldIcons(this.offerGeoloc, "map_icon");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.offerSticker, "offer_detail_bold");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.offerStore, "offer_detail");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.offerTeaser, "offer_detail");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.offerValidity, "offer_detail");
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
