/*
 * Binds one CenterService value onto a small cell layout. The logo image is loaded from the
 * service's visualOff value through a project binding adapter, the name text comes from its title,
 * and the vip view is shown or hidden by its vip flag. setService stores the value, sets dirty bit
 * 0x1 and asks for a rebind. Later the framework calls executeBindings, which takes a copy of the
 * dirty bits under the lock, clears them, and writes to the views only when bit 0x1 or 0x2 is set.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public class CellTinyServiceBindingImpl extends CellTinyServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The circle view has no binding expression, but it gets slot 4 so that mapBindings puts
        // it in bindings[4] for the base class field. Slots 1 to 3 hold the views that do carry
        // expressions.
        sViewsWithIds.put(R.id.circle, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellTinyServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 5 covers the root at 0, the bound views at 1 to 3 and the circle at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellTinyServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing these tags removes the markers that mapBindings used to find each view, now
        // that the views are held in fields.
        this.mboundView0.setTag(null);
        this.serviceLogo.setTag(null);
        this.serviceName.setTag(null);
        this.serviceVip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value with bit 0x2 alone. That is
                // enough, because executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the same id that setService passes to notifyPropertyChanged. Any other id returns
        // false, so the caller can tell that this layout has no such variable.
        if (22 == variableId) {
            setService((com.prinedor.proxyclient.model.remote.CenterService) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setService(@Nullable com.prinedor.proxyclient.model.remote.CenterService service) {
        this.mService = service;
        synchronized(this) {
            // OR keeps any bits that are already pending, so an earlier invalidateAll is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen together under the lock, so a setService call during
            // this pass sets a fresh bit and schedules another bind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinedor.proxyclient.model.remote.CenterService service = mService;
        java.lang.String serviceVisualOff = null;
        java.lang.String serviceTitle = null;
        boolean serviceVip = false;
        int serviceVipVisibility = 0;

        // Example: right after construction the flags are 0x2 and no service is set, so the logo
        // gets a null URL, the name gets null text and the vip view is GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (service != null) {
                    // read service.vip
                    serviceVip = service.getVip();
                    // read service.title
                    serviceTitle = service.getTitle();
                    // read service.visualOff
                    serviceVisualOff = service.getVisualOff();
                }
            // Bits 0x4 and 0x8 only record which branch of the vip choice was taken. Nothing below
            // reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(serviceVip) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read service.vip ? View.VISIBLE : View.GONE
                serviceVipVisibility = serviceVip ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.pritalia.binding.BindingAdaptersKt.setImageFromUrl(this.serviceLogo, serviceVisualOff);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceName, serviceTitle);
            this.serviceVip.setVisibility(serviceVipVisibility);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): service
        flag 1 (0x2L): null
        flag 2 (0x4L): service.vip ? View.VISIBLE : View.GONE
        flag 3 (0x8L): service.vip ? View.VISIBLE : View.GONE
    flag mapping end*/
}
