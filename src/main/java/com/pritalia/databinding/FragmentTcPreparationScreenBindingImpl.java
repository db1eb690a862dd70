/*
 * Binds the tc preparation screen to one nullable Boolean, isWestfield, which picks branded or
 * non-branded drawables for the background and three circle images, and a tint for the
 * call-to-action. The constructor unpacks a 13-slot view array from mapBindings, keeps the
 * ScrollView root and three image views without a public handle in private fields, and calls
 * invalidateAll. setIsWestfield and invalidateAll set bits in mDirtyFlags under the instance lock
 * and request a rebind. executeBindings then takes and clears those bits, resolves every resource
 * from the current value, and applies them.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalia.R;

public class FragmentTcPreparationScreenBindingImpl extends FragmentTcPreparationScreenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Views with ids take slots 6–12, and slots 0–5 are absent from this table; the highest
		// slot, 12, fits within the 13 slots requested from mapBindings.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.tc_preparation_screen_container, 6);
		sViewsWithIds.put(R.id.tc_preparation_screen_quit, 7);
		sViewsWithIds.put(R.id.tc_preparation_screen_title, 8);
		sViewsWithIds.put(R.id.tc_preparation_screen_description, 9);
		sViewsWithIds.put(R.id.tc_preparation_screen_block1, 10);
		sViewsWithIds.put(R.id.tc_preparation_screen_block2, 11);
		sViewsWithIds.put(R.id.tc_preparation_screen_block3, 12);
	}
    /**
     * The root ScrollView in slot 0; it receives no bindings and only has its tag cleared.
     */
    @NonNull
	private final android.widget.ScrollView mboundView0;
    /**
     * Image views in slots 2–4 with no public handle; executeBindings gives them the vip, lock and
     * trust circle backgrounds respectively.
     */
    @NonNull
	private final android.widget.ImageView mboundView2;
    @NonNull
	private final android.widget.ImageView mboundView3;
    @NonNull
	private final android.widget.ImageView mboundView4;

    /**
     * Bit 0x1 marks a changed isWestfield and bit 0x2 a full invalidate; the -1 starting value is
     * replaced by 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;

	public FragmentTcPreparationScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                                  @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTcPreparationScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                   View root,
                                                   Object[] bindings) {
        // Passes 0 local fields and casts each slot to the type of the matching superclass
        // parameter, so the argument order must follow that constructor.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );

        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tcPreparationScreenBackground.setTag(null);
        this.tcPreparationScreenCta.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After this, the next pass reapplies every drawable and the tint, since 0x2
                // passes the 0x3 checks.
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
        // 12 is the id this class also passes to notifyPropertyChanged. Other ids return false and
        // change nothing, and a value that is not a Boolean throws ClassCastException.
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
        this.mIsWestfield = IsWestfield;
        synchronized(this) {
            // ORs in 0x1 so that a pending 0x2 survives and the next pass still counts as a full
            // one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a setter call during this
        // pass schedules a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isWestfield = mIsWestfield;
        int isWestfieldCtaTintColor = 0;
        android.graphics.drawable.Drawable isWestfieldCircleVip = null;
        android.graphics.drawable.Drawable isWestfieldCircleLock = null;
        android.graphics.drawable.Drawable isWestfieldCircleTrust = null;
        android.graphics.drawable.Drawable isWestfieldBackground = null;

        // Runs for a changed value or a full invalidate; otherwise every resource stays at its
        // null or 0 default and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // a null value counts as non-branded
            boolean safeUnboxIsWestfield = androidx.databinding.ViewDataBinding.safeUnbox(isWestfield);
            if ((dirtyFlags & 0x3L) != 0) {
                if (safeUnboxIsWestfield) {
                    dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L | 0x800L;
                }
                else {
                    dirtyFlags |= 0x4L | 0x10L | 0x40L | 0x100L | 0x400L;
                }
            }

            // Each resource is chosen by the same boolean. For example, a null isWestfield unboxes
            // to false, giving the non_branded background and circles and the squirrel_dark tint,
            // while TRUE gives the branded set and BLACK.
            isWestfieldBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(tcPreparationScreenBackground.getContext(),
                    safeUnboxIsWestfield ? R.drawable.tc_preparation_screen_background_branded : R.drawable.tc_preparation_screen_background_non_branded);
            isWestfieldCircleVip = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(),
                    safeUnboxIsWestfield ? R.drawable.tc_prep_screen_circle_vip_branded : R.drawable.tc_prep_screen_circle_vip_non_branded);
            isWestfieldCircleTrust = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(),
                    safeUnboxIsWestfield ? R.drawable.tc_prep_screen_circle_trust_branded : R.drawable.tc_prep_screen_circle_trust_non_branded);
            isWestfieldCircleLock = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(),
                    safeUnboxIsWestfield ? R.drawable.tc_prep_screen_circle_lock_branded : R.drawable.tc_prep_screen_circle_lock_non_branded);
            // getColorFromResource resolves the color resource to an int, using the CTA view to
            // reach its resources.
            isWestfieldCtaTintColor = safeUnboxIsWestfield ? getColorFromResource(tcPreparationScreenCta, R.color.BLACK) : getColorFromResource(tcPreparationScreenCta, R.color.squirrel_dark);
        }
        // Applies the values computed above; the check repeats the one that computed them, so a
        // pass without bit 0x1 or 0x2 never applies the null defaults.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, isWestfieldCircleVip);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, isWestfieldCircleLock);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, isWestfieldCircleTrust);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tcPreparationScreenBackground, isWestfieldBackground);
            // setBackgroundTintList exists only from API 21, so on older builds the CTA keeps its
            // untinted background.
            if (getBuildSdkInt() >= 21) {
                // Turns the single color int into a ColorStateList that uses that color in every
                // state.
                this.tcPreparationScreenCta.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(isWestfieldCtaTintColor));
            }
        }
    }
}
