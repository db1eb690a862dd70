/*
 * Implements the email-in-use binding. The constructor locates the layout's five views, stores
 * them and starts a first full bind. Pending work is a bit mask in one long, read and written
 * while locked on the instance. Setters and invalidateAll set bits and request a rebind, and
 * executeBindings takes and clears the mask, then updates only the views whose bits were set.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalia.R;

public class FragmentEmailInUseLoyaltycardBindingImpl extends FragmentEmailInUseLoyaltycardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slot in the bindings
        // array; slots 0 to 2 are filled without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.email_in_use_message, 3);
        sViewsWithIds.put(R.id.button_link_card, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public FragmentEmailInUseLoyaltycardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size, so the slots read below run from 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEmailInUseLoyaltycardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags of the views this binding updates once they have been located; the root
        // and the image view are handled the same way below.
        this.emailInUseSubtitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with a full bind so the icon and the subtitle style are in place before first
        // display.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask, dropping the all-ones start value; 0x2 alone
                // still passes the 0x3 test in executeBindings, so a full invalidate both reloads
                // the icon and restyles the subtitle.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a change has not yet been
            // bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the variable id of isWestfield
        if (12 == variableId) {
            // Unchecked cast: a non-Boolean value for id 12 throws ClassCastException, while any
            // other id returns false and changes nothing.
            setIsWestfield((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsWestfield(@Nullable Boolean IsWestfield) {
        this.mIsWestfield = IsWestfield;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass reloads the drawable but leaves the subtitle
            // style alone.
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks for id 12 fire before the rebind is requested.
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
        // Reading and clearing the mask in one locked step means a setter that runs during the
        // bind marks new work instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses a single value.
        java.lang.Boolean isWestfield = mIsWestfield;
        android.graphics.drawable.Drawable isWestfieldIcoLinkMyCardWestMboundView1DrawableIcoLinkMyCard = null;

        // Example: after setIsWestfield(true) the mask is 0x1 and 0x1 & 0x3 is nonzero, so the
        // west icon is chosen; a null flag unboxes to false and the plain icon is chosen.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read isWestfield ? @drawable/ico_link_my_card_west : @drawable/ico_link_my_card
                    isWestfieldIcoLinkMyCardWestMboundView1DrawableIcoLinkMyCard = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), androidx.databinding.ViewDataBinding.safeUnbox(isWestfield) ? R.drawable.ico_link_my_card_west : R.drawable.ico_link_my_card);
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // Runs only when bit 0x2 is set, which only invalidateAll does, so later
                // isWestfield changes keep the existing style.
                com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.emailInUseSubtitle, "email_in_use_loyalty_title");
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Uses the same 0x3 test as the lookup above, so the drawable is applied exactly
                // when it was just loaded.
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, isWestfieldIcoLinkMyCardWestMboundView1DrawableIcoLinkMyCard);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isWestfield
        flag 1 (0x2L): null
    flag mapping end*/
}
