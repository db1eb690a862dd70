/*
 * Binds the map-plan fragment layout to one Boolean variable, isWestfield. The constructor maps 32
 * view slots, casts them into the superclass's view fields, wraps five ViewStub slots in
 * ViewStubProxy and schedules a first pass. setIsWestfield stores the flag, sets bit 0x1 in
 * mDirtyFlags and asks for a rebind, while invalidateAll sets 0x2 instead. executeBindings takes
 * and clears those bits under the object lock, picks the go button's icon from the flag and passes
 * the flag to four of the stub bindings if they are already inflated. It then runs pending work on
 * every included binding that exists.
 */
package com.pritalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public class FragmentVmeWestfieldPlanBindingImpl extends FragmentVmeWestfieldPlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array handed to the private constructor.
        // Indices 0 and 4 are not listed, and the constructor clears the tags of the two views it
        // handles outside this table (goButton and mapLayout).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartpark_overlay_import, 1);
        sViewsWithIds.put(R.id.smartpark_confirmation_import, 2);
        sViewsWithIds.put(R.id.smartmap_filter_import, 3);
        sViewsWithIds.put(R.id.smartpark_tutorial_overlay_import, 5);
        sViewsWithIds.put(R.id.mapView, 6);
        sViewsWithIds.put(R.id.fragment_container, 7);
        sViewsWithIds.put(R.id.visitsLayoutSwitch, 8);
        sViewsWithIds.put(R.id.visits_switch, 9);
        sViewsWithIds.put(R.id.map_footer, 10);
        sViewsWithIds.put(R.id.btn_cancel, 11);
        sViewsWithIds.put(R.id.btn_ok, 12);
        sViewsWithIds.put(R.id.smartpark_no_emplacement_import, 13);
        sViewsWithIds.put(R.id.vme_place_info_container, 14);
        sViewsWithIds.put(R.id.place_info_layout, 15);
        sViewsWithIds.put(R.id.shortPlaceInfo, 16);
        sViewsWithIds.put(R.id.topSeparator, 17);
        sViewsWithIds.put(R.id.shortPlaceInfoCaret, 18);
        sViewsWithIds.put(R.id.info_close_button, 19);
        sViewsWithIds.put(R.id.longPlaceInfo, 20);
        sViewsWithIds.put(R.id.vme_navigation_sheet, 21);
        sViewsWithIds.put(R.id.navigation_background, 22);
        sViewsWithIds.put(R.id.top_separator, 23);
        sViewsWithIds.put(R.id.arrow_button, 24);
        sViewsWithIds.put(R.id.close_button, 25);
        sViewsWithIds.put(R.id.time_left_text, 26);
        sViewsWithIds.put(R.id.vme_place_info_container_navigation, 27);
        sViewsWithIds.put(R.id.routeViewContainer, 28);
        sViewsWithIds.put(R.id.routeView, 29);
        sViewsWithIds.put(R.id.clearRouteButton, 30);
        sViewsWithIds.put(R.id.routeSetupButton, 31);
    }

    /**
     * Bit 0x1 marks a new isWestfield value and 0x2 a full invalidation, and executeBindings acts
     * when either is set. The field starts with every bit set, and the constructor's invalidateAll
     * replaces that with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentVmeWestfieldPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the slot count, covering indices 0 to 31; 31 is the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentVmeWestfieldPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so onFieldChange has nothing to handle.
        // Indices 1, 2, 3, 5 and 13 hold ViewStubs and are wrapped in ViewStubProxy so their
        // layouts can be inflated later.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Button) bindings[30]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.renlevex.visiomoveessential.VMEMapView) bindings[6]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.Button) bindings[31]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[13])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[23]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[27]
            );
        this.goButton.setTag(null);
        this.mapLayout.setTag(null);
        // Attaches this binding to all five stub proxies so the bindings they create on inflation
        // belong to it.
        this.smartmapFilterImport.setContainingBinding(this);
        this.smartparkConfirmationImport.setContainingBinding(this);
        this.smartparkNoEmplacementImport.setContainingBinding(this);
        this.smartparkOverlayImport.setContainingBinding(this);
        this.smartparkTutorialOverlayImport.setContainingBinding(this);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Called last, once every field is assigned, so the first pass sees all views. It sets bit
        // 0x2 and requests a rebind.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in. executeBindings treats 0x2 like a new isWestfield
     * value because both fall inside its 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock used by invalidateAll, setIsWestfield and
     * executeBindings. Any set bit means a pass is pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only id 12, and the cast throws ClassCastException for a non-Boolean value. Any
     * other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the binding id of isWestfield
        if (12 == variableId) {
            setIsWestfield((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before marking bit 0x1, then notifies listeners of property 12 and
     * schedules a pass. A null value is allowed and is bound as false.
     */
    @Override
    public void setIsWestfield(@Nullable java.lang.Boolean IsWestfield) {
        this.mIsWestfield = IsWestfield;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * With zero observed local fields there is no field change to react to, so it returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter called during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so every use below in this pass sees the same value.
        java.lang.Boolean isWestfield = mIsWestfield;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableGoButtonContextDrawableIcDestinationGoGoButtonContextDrawableIcItineraryIntegerIsWestfieldGoButtonAndroidDrawableIcWestfieldDestinationGoGoButtonContextDrawableIcItinerary = null;
        boolean isWestfieldBoolean = false;
        android.content.Context isWestfieldGoButtonContext = null;
        int isWestfieldDrawableIcWestfieldDestinationGoDrawableIcItinerary = 0;

        // With neither 0x1 nor 0x2 set, the icon and the stub variables are left as they were.
        if ((dirtyFlags & 0x3L) != 0) {



                // safeUnbox turns null into false, so an unset flag selects the itinerary icon.
                isWestfieldBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isWestfield);
            if((dirtyFlags & 0x3L) != 0) {
                if(isWestfieldBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Example: after setIsWestfield(true) the flags are 0x1, 0x1 & 0x3 is nonzero, and
                // ic_westfield_destination_go is chosen. A value of false or null chooses
                // ico_itinerary.
                if (isWestfieldBoolean) {
                    isWestfieldGoButtonContext = goButton.getContext();
                    isWestfieldDrawableIcWestfieldDestinationGoDrawableIcItinerary = R.drawable.ic_westfield_destination_go;
                } else {
                    isWestfieldGoButtonContext = goButton.getContext();
                    isWestfieldDrawableIcWestfieldDestinationGoDrawableIcItinerary = R.drawable.ico_itinerary;
                }
            // AppCompatResources resolves the chosen id with the go button's context.
            androidxAppcompatResourcesGetDrawableGoButtonContextDrawableIcDestinationGoGoButtonContextDrawableIcItineraryIntegerIsWestfieldGoButtonAndroidDrawableIcWestfieldDestinationGoGoButtonContextDrawableIcItinerary = androidx.appcompat.content.res.AppCompatResources.getDrawable(isWestfieldGoButtonContext, isWestfieldDrawableIcWestfieldDestinationGoDrawableIcItinerary);
        }
        // Sets the icon and passes the flag as variable 12 to each of four stub proxies whose
        // layout is already inflated. A stub inflated after this pass gets the flag only on a
        // later pass with 0x1 or 0x2 set.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.goButton, androidxAppcompatResourcesGetDrawableGoButtonContextDrawableIcDestinationGoGoButtonContextDrawableIcItineraryIntegerIsWestfieldGoButtonAndroidDrawableIcWestfieldDestinationGoGoButtonContextDrawableIcItinerary);
            if (this.smartmapFilterImport.isInflated()) this.smartmapFilterImport.getBinding().setVariable(12, isWestfield);
            if (this.smartparkConfirmationImport.isInflated()) this.smartparkConfirmationImport.getBinding().setVariable(12, isWestfield);
            if (this.smartparkOverlayImport.isInflated()) this.smartparkOverlayImport.getBinding().setVariable(12, isWestfield);
            if (this.smartparkTutorialOverlayImport.isInflated()) this.smartparkTutorialOverlayImport.getBinding().setVariable(12, isWestfield);
        }
        // This runs outside the dirty check, so every pass lets each inflated included binding
        // execute its own pending work. That includes the no-emplacement stub, which gets no
        // variable above. getBinding is null until its stub is inflated.
        if (smartmapFilterImport.getBinding() != null) {
            executeBindingsOn(smartmapFilterImport.getBinding());
        }
        if (smartparkConfirmationImport.getBinding() != null) {
            executeBindingsOn(smartparkConfirmationImport.getBinding());
        }
        if (smartparkNoEmplacementImport.getBinding() != null) {
            executeBindingsOn(smartparkNoEmplacementImport.getBinding());
        }
        if (smartparkOverlayImport.getBinding() != null) {
            executeBindingsOn(smartparkOverlayImport.getBinding());
        }
        if (smartparkTutorialOverlayImport.getBinding() != null) {
            executeBindingsOn(smartparkTutorialOverlayImport.getBinding());
        }
    }
}
