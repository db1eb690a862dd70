/*
 * Turns the three bindable variables into view state for a service row. The service supplies the
 * logo URL, the title text and whether the VIP label shows, and the two Boolean flags together
 * choose white or black for the name colour. Each setter stores its value, ORs in its own dirty
 * bit, notifies observers and requests a rebind. executeBindings then takes a snapshot of the
 * bits, clears them and updates only the views whose inputs changed. Bit 0x1 is the VIP flag, 0x2
 * the other flag, 0x4 the service and 0x8 full invalidation; 0x8 belongs to both masks used below,
 * so invalidateAll refreshes every view.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalia.R;
import com.prinedor.proxyclient.model.remote.CenterService;

public class CellClassicServiceBindingImpl extends CellClassicServiceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CellClassicServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout plus the logo, VIP label and name views. There is no
        // id map, so all four are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellClassicServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root is kept only so its tag can be cleared; no expression writes to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.serviceLogo.setTag(null);
        this.serviceName.setTag(null);
        this.serviceVip.setTag(null);
        setRootTag(root);
        // The first full invalidation makes the views show the defaults for null variables, a
        // hidden VIP label and a black name, even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false so the caller can tell this layout has no such variable. A
        // value of the wrong type makes the cast throw ClassCastException.
        if (11 == variableId) {
            setIsVIPcategory((Boolean) variable);
        }
        else if (12 == variableId) {
            setIsWestfield((Boolean) variable);
        }
        else if (22 == variableId) {
            setService((CenterService) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVIPcategory(@Nullable Boolean IsVIPcategory) {
        this.mIsVIPcategory = IsVIPcategory;
        synchronized(this) {
            // Bit 0x1 falls in mask 0xb, so only the name colour is recomputed, not the service
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setIsWestfield(@Nullable Boolean IsWestfield) {
        this.mIsWestfield = IsWestfield;
        synchronized(this) {
            // Bit 0x2 is also in mask 0xb, so changing this flag re-evaluates only the colour.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setService(@Nullable CenterService Service) {
        this.mService = Service;
        synchronized(this) {
            // Bit 0x4 falls in mask 0xc, which refreshes the logo, title and VIP label but not the
            // colour.
            mDirtyFlags |= 0x4L;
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
            // Takes a snapshot and clears it under the lock, so setters called while the views
            // update set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVIPcategory = mIsVIPcategory;
        java.lang.Boolean isWestfield = mIsWestfield;
        java.lang.String serviceVisualOff = null;
        boolean serviceVip = false;
        com.prinedor.proxyclient.model.remote.CenterService service = mService;
        int serviceNameColor = 0;
        int serviceVipVISIBLEVISIBLEGONE = 0;
        java.lang.String serviceTitle = null;
        boolean isVIPcategoryUnbox = false;
        boolean isVIPcategoryNotWestfield = false;

        // 0xb combines 0x1, 0x2 and 0x8, so this branch runs when either flag changes or on a full
        // invalidation.
        if ((dirtyFlags & 0xbL) != 0) {
                // read ViewDataBinding.safeUnbox(isVIPcategory)
                isVIPcategoryUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isVIPcategory);
            if((dirtyFlags & 0xbL) != 0) {
                if(isVIPcategoryUnbox) {
                        // 0x200 and 0x100 record which branch of the VIP flag was taken. 0x200
                        // controls whether the other flag is read below.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // A null service leaves the title and logo URL null and vip false.
                if (service != null) {
                    // read service.vip
                    serviceVip = service.getVip();
                    // read service.title
                    serviceTitle = service.getTitle();
                    // read service.visualOff
                    serviceVisualOff = service.getVisualOff();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(serviceVip) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read service.vip ? View.VISIBLE : View.GONE
                serviceVipVISIBLEVISIBLEGONE = (serviceVip) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // isWestfield is only read for VIP categories
        isVIPcategoryNotWestfield = ((dirtyFlags & 0x200L) != 0) ? !androidx.databinding.ViewDataBinding.safeUnbox(isWestfield) : false;
        // Worked case, starting from cleared flags: after setIsVIPcategory(true) and the other
        // flag set to false, dirtyFlags is 0x3. Since 0x3 & 0xb is nonzero, the unbox gives true,
        // 0x200 is set, the negation yields true and the name turns white. Since 0x3 & 0xc is
        // zero, the logo, title and VIP label keep their values.
        if ((dirtyFlags & 0xbL) != 0) {
                // read isVIPcategory ? !isWestfield : false
                isVIPcategoryNotWestfield = (isVIPcategoryUnbox) ? (isVIPcategoryNotWestfield) : (false);
            if((dirtyFlags & 0xbL) != 0) {
                    dirtyFlags |= isVIPcategoryNotWestfield ? 0x80L : 0x40L;
            }
                // white text for VIP categories outside Westfield, black otherwise
                serviceNameColor = (isVIPcategoryNotWestfield) ? (getColorFromResource(serviceName, R.color.WHITE)) : (getColorFromResource(serviceName, R.color.BLACK));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs only on a service change or a full invalidation. A null URL is passed to
            // setImageFromUrl unchanged.
            com.pritalia.binding.BindingAdaptersKt.setImageFromUrl(this.serviceLogo, serviceVisualOff);
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so
            // rebinding the same title leaves the view's text alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceName, serviceTitle);
            this.serviceVip.setVisibility(serviceVipVISIBLEVISIBLEGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The colour is applied only when a flag change or full invalidation is pending, so a
            // service change alone keeps the current colour.
            this.serviceName.setTextColor(serviceNameColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
