/*
 * Concrete binding for fragment_vme_plan that finds the layout's views, keeps a set of dirty bits
 * and redraws goButton from the isWestfield value. The public constructor runs mapBindings to
 * collect the views into a 32-slot array. The private constructor casts each slot into the base
 * fields and wraps the five stubs; invalidateAll then marks the binding dirty and requests a
 * rebind. Calling setIsWestfield, or setVariable with id 12, sets bit 0 and requests a rebind.
 * executeBindings later snapshots and clears the bits, picks the drawable, forwards the value into
 * the inflated overlay stub and flushes each inflated nested binding; every access to mDirtyFlags
 * is made under this binding's lock.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public class FragmentVmePlanBindingImpl extends FragmentVmePlanBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array; slots 0 (the root) and 2 (goButton)
        // are absent, so mapBindings has to find those two views by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartpark_overlay_import, 1);
        sViewsWithIds.put(R.id.mapView, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
        sViewsWithIds.put(R.id.visitsLayoutSwitch, 5);
        sViewsWithIds.put(R.id.visits_switch, 6);
        sViewsWithIds.put(R.id.map_footer, 7);
        sViewsWithIds.put(R.id.btn_cancel, 8);
        sViewsWithIds.put(R.id.btn_ok, 9);
        sViewsWithIds.put(R.id.smartpark_confirmation_import, 10);
        sViewsWithIds.put(R.id.smartmap_filter_import, 11);
        sViewsWithIds.put(R.id.smartpark_no_emplacement_import, 12);
        sViewsWithIds.put(R.id.vme_place_info_container, 13);
        sViewsWithIds.put(R.id.place_info_layout, 14);
        sViewsWithIds.put(R.id.shortPlaceInfo, 15);
        sViewsWithIds.put(R.id.topSeparator, 16);
        sViewsWithIds.put(R.id.shortPlaceInfoCaret, 17);
        sViewsWithIds.put(R.id.info_close_button, 18);
        sViewsWithIds.put(R.id.longPlaceInfo, 19);
        sViewsWithIds.put(R.id.vme_navigation_sheet, 20);
        sViewsWithIds.put(R.id.navigation_background, 21);
        sViewsWithIds.put(R.id.top_separator, 22);
        sViewsWithIds.put(R.id.arrow_button, 23);
        sViewsWithIds.put(R.id.close_button, 24);
        sViewsWithIds.put(R.id.time_left_text, 25);
        sViewsWithIds.put(R.id.vme_place_info_container_navigation, 26);
        sViewsWithIds.put(R.id.routeViewContainer, 27);
        sViewsWithIds.put(R.id.routeView, 28);
        sViewsWithIds.put(R.id.clearRouteButton, 29);
        sViewsWithIds.put(R.id.routeSetupButton, 30);
        sViewsWithIds.put(R.id.smartpark_tutorial_overlay_import, 31);
    }

    public FragmentVmePlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 32-entry array whose indexes match the
        // slots in sViewsWithIds and the casts in the private constructor; changing one side
        // without the other breaks the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentVmePlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers are arranged to follow the base-class parameter order: arrowButton comes
        // from slot 23 and mapLayout, the root, from slot 0. The 0 passed first means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Button) bindings[29]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.renlevex.visiomoveessential.VMEMapView) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.Button) bindings[30]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[12])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[31])
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[26]
            );
        // Their binding tags were needed only to locate them in mapBindings, so they are cleared
        // once the views are held in fields.
        this.goButton.setTag(null);
        this.mapLayout.setTag(null);
        // Lets each proxy build its nested binding with this binding's component when the stub
        // inflates, and links that nested binding back to this one.
        this.smartmapFilterImport.setContainingBinding(this);
        this.smartparkConfirmationImport.setContainingBinding(this);
        this.smartparkNoEmplacementImport.setContainingBinding(this);
        this.smartparkOverlayImport.setContainingBinding(this);
        this.smartparkTutorialOverlayImport.setContainingBinding(this);
        // Stores this binding on the root view so the library can return it for that view later.
        setRootTag(root);
        // Forces a first pass so goButton gets a drawable even if setIsWestfield is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 1 alone, dropping any other pending bits; bit 1 is
                // enough to pass the 0x3 checks in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks only this binding's own bits; pending work in the nested stub bindings is not
        // reported here.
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
        // 12 is the only id this method accepts, and it routes to setIsWestfield; a non-Boolean
        // value with that id fails the cast, while any other id changes nothing and returns false.
        if (12 == variableId) {
            setIsWestfield((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsWestfield(@Nullable Boolean IsWestfield) {
        // The field is written before the lock is taken; the lock guards only the dirty bits.
        this.mIsWestfield = IsWestfield;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered on this binding that property 12 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits under the lock means a setter that runs during this
            // pass sets fresh bits and triggers another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isWestfield = mIsWestfield;
        android.graphics.drawable.Drawable goButtonAndroidDrawableIcItineraryGoButtonAndroidDrawableIcWestfieldDestinationGo = null;

        // Runs when bit 0 or bit 1 is set; because the constructor's invalidateAll leaves 0x2,
        // this branch is taken on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // read isWestfield
                boolean isWestfieldJavaLangBooleanFalse = false;
                // isWestfield.booleanValue()
                isWestfieldJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isWestfield);
            if((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns a null isWestfield into false, so null and false both select
                // ico_itinerary and only true selects ic_westfield_destination_go. For example,
                // setIsWestfield(null) followed by a pass gives goButton the ico_itinerary
                // drawable.
                if(isWestfieldJavaLangBooleanFalse) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read isWestfield ? @drawable/ic_westfield_destination_go : @drawable/ico_itinerary
                goButtonAndroidDrawableIcItineraryGoButtonAndroidDrawableIcWestfieldDestinationGo = isWestfieldJavaLangBooleanFalse ? androidx.appcompat.content.res.AppCompatResources.getDrawable(goButton.getContext(), R.drawable.ic_westfield_destination_go) : androidx.appcompat.content.res.AppCompatResources.getDrawable(goButton.getContext(), R.drawable.ico_itinerary);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The chosen drawable was loaded through AppCompatResources with goButton's context,
            // and the image adapter applies it here.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.goButton, goButtonAndroidDrawableIcItineraryGoButtonAndroidDrawableIcWestfieldDestinationGo);
            // Only the overlay stub receives isWestfield, and only if it is already inflated
            // during a pass where bit 0 or bit 1 is set; the other four stubs get no variables
            // here.
            if (this.smartparkOverlayImport.isInflated()) {
                this.smartparkOverlayImport.getBinding().setVariable(12, isWestfield);
            }
        }
        // Each inflated nested binding runs its own pending bindings now, so its views update in
        // the same pass as this one; a stub that is not yet inflated has a null binding and is
        // skipped.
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
    /**
     * Starts as all ones, which the constructor's invalidateAll replaces with 0x2; after that, bit
     * 0 is set by setIsWestfield and bit 1 by invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isWestfield
        flag 1 (0x2L): null
        flag 2 (0x4L): isWestfield ? @drawable/ic_westfield_destination_go : @drawable/ico_itinerary (false)
        flag 3 (0x8L): isWestfield ? @drawable/ic_westfield_destination_go : @drawable/ico_itinerary (true)
    flag mapping end*/
}
