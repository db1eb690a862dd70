/*
 * Binds a navigation view layout to one nullable Boolean, isWestfield, which swaps two icons and a
 * background colour, and applies two text styles only on a full rebind. The constructor asks
 * mapBindings for 16 view slots, passes them to the superclass, clears their tags and calls
 * invalidateAll so the first pass binds everything. invalidateAll and setIsWestfield set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits in one locked step, then updates only the views whose bits were set.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public class VmeNavigationViewBindingImpl extends VmeNavigationViewBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; this table fills slots 6 to 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigation_scroll, 6);
        sViewsWithIds.put(R.id.navigation_container, 7);
        sViewsWithIds.put(R.id.navigation_resume, 8);
        sViewsWithIds.put(R.id.vme_navigation_start, 9);
        sViewsWithIds.put(R.id.vme_navigation_destinations, 10);
        sViewsWithIds.put(R.id.cancel_button, 11);
        sViewsWithIds.put(R.id.start_button, 12);
        sViewsWithIds.put(R.id.navigation_selector, 13);
        sViewsWithIds.put(R.id.selector, 14);
        sViewsWithIds.put(R.id.selector_list, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public VmeNavigationViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array and must exceed the highest slot index, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private VmeNavigationViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views.
        this.addStep.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.vmeNavigationTitle.setTag(null);
        // Links the root view to this binding through its tag.
        setRootTag(root);
        // Forces a full first pass, so styles, icons and background are applied before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a pending 0x1 bit is dropped, but the 0x3 mask in
                // executeBindings still matches 0x2, so the icons and background are still
                // rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id for isWestfield. Any other id leaves the binding unchanged and returns
        // false.
        if (12 == variableId) {
            setIsWestfield((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsWestfield(@Nullable java.lang.Boolean IsWestfield) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.mIsWestfield = IsWestfield;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 12, then schedules executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together, so a change that arrives during binding sets
        // fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isWestfield = mIsWestfield;
        android.graphics.drawable.Drawable converters = null;
        android.graphics.drawable.Drawable mboundView3Androidx2AppCompatContentResOuterDrawable = null;
        android.graphics.drawable.Drawable mboundView2Androidx2AppCompatContentResOuterDrawable = null;
        boolean isWestfield1 = false;
        int isWestfieldMboundView4AndroidColorLIGHT_GREYIsWestfieldInt01 = 0;

        // 0x3 matches either a changed isWestfield (0x1) or a full rebind (0x2). safeUnbox turns a
        // null isWestfield into false.
        if ((dirtyFlags & 0x3L) != 0) {



                // read isWestfield
                isWestfield1 = androidx.databinding.ViewDataBinding.safeUnbox(isWestfield);
            if((dirtyFlags & 0x3L) != 0) {
                if(isWestfield1) {
                        // Records the branch chosen in the local copy only: true sets 0x8, 0x20
                        // and 0x80, false sets 0x4, 0x10 and 0x40.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read isWestfield ? @drawable/ic_westfield_destination : @drawable/navigation_location
                mboundView3Androidx2AppCompatContentResOuterDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), isWestfield1 ? R.drawable.ic_westfield_destination : R.drawable.navigation_location);
                // read isWestfield ? @color/WHITE : @color/LIGHT_GREY
                isWestfieldMboundView4AndroidColorLIGHT_GREYIsWestfieldInt01 = getColorFromResource(mboundView4, isWestfield1 ? R.color.WHITE : R.color.LIGHT_GREY);

                // read androidx.databinding.adapters.Converters.convertColorToDrawable(isWestfield ? @color/WHITE : @color/LIGHT_GREY)
                converters = androidx.databinding.adapters.Converters.convertColorToDrawable(isWestfieldMboundView4AndroidColorLIGHT_GREYIsWestfieldInt01);


                // read isWestfield ? @drawable/ic_westfield_geolocation : @drawable/navigation_point
                mboundView2Androidx2AppCompatContentResOuterDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), isWestfield1 ? R.drawable.ic_westfield_geolocation : R.drawable.navigation_point);
        }
        // Only a full rebind matches 0x2. For example, setIsWestfield(true) after the first pass
        // leaves flags at 0x1, which updates the icons and background but not the text styles.
        if ((dirtyFlags & 0x2L) != 0) {

                com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.addStep, "vme_navigation_bottom_sheet_add_step_text");
                com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.vmeNavigationTitle, "vme_navigation_bottom_sheet_title");
        }
        // With isWestfield null or false, this shows navigation_point, navigation_location and a
        // LIGHT_GREY background. With true, it shows the westfield icons and a WHITE background.
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2Androidx2AppCompatContentResOuterDrawable);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, mboundView3Androidx2AppCompatContentResOuterDrawable);
                // The colour is wrapped as a drawable by convertColorToDrawable before it becomes
                // the background.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, converters);
        }
    }
    // dirty flag: 0x1L isWestfield changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
