/*
 * Wires the fragment_your_mall views into a binding and applies three fixed styling calls to them.
 * The constructor maps 15 slots, hands all but the root to the superclass, keeps the root as
 * mboundView0 and schedules a first pass. With no variables and no observed fields, the only dirty
 * bit is 0x1, which invalidateAll sets. executeBindings runs its adapter calls only when that bit
 * is set, and clears it each time.
 */
package com.pritalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public class FragmentYourMallBindingImpl extends FragmentYourMallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 4 to 14 are found by id. Indices 0 to 3 are the root plus the name, gradient and
        // logo views, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.your_mall_scrollview, 4);
        sViewsWithIds.put(R.id.constraint_container, 5);
        sViewsWithIds.put(R.id.your_mall_picture, 6);
        sViewsWithIds.put(R.id.your_mall_menu_container, 7);
        sViewsWithIds.put(R.id.your_mall_menu_line1, 8);
        sViewsWithIds.put(R.id.your_mall_menu_line2, 9);
        sViewsWithIds.put(R.id.your_mall_coord_icon, 10);
        sViewsWithIds.put(R.id.your_mall_coord, 11);
        sViewsWithIds.put(R.id.your_mall_tel_icon, 12);
        sViewsWithIds.put(R.id.your_mall_tel, 13);
        sViewsWithIds.put(R.id.your_mall_footer, 14);
    }
    /**
     * The root ConstraintLayout from index 0, kept here because the superclass has no field for
     * it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces that with 0x1, the only
     * bit executeBindings tests.
     */
    private long mDirtyFlags = -1L;

    public FragmentYourMallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, indices 0 to 14; 14 is the footer's index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentYourMallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            );
        // Index 0 is assigned after super returns. The four views outside sViewsWithIds then have
        // their tags cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.yourMallCenterName.setTag(null);
        this.yourMallLightGreyGradient.setTag(null);
        this.yourMallLogo.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees every view assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * This class has no variable field, so nothing is stored and every id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Zero observed local fields, so no change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so an invalidateAll during the pass
        // leaves 0x1 for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets 0x1, so these calls run once per invalidation. A pass that finds
        // flags at 0 changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {

                com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.yourMallCenterName, "mall_center_name");
                com.pritalia.binding.BindingAdaptersKt.setDynamicBackground(this.yourMallLightGreyGradient, "your_mall_banner");
                // The logo drawable is resolved with the logo view's own context before
                // setHomePageLogo receives it.
                com.pritalia.binding.BindingAdaptersKt.setHomePageLogo(this.yourMallLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.yourMallLogo.getContext(), R.drawable.logo));
        }
    }
}
