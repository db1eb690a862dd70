/*
 * Fills the personalized, not-logged-in section from one Boolean variable, store. The constructor
 * gathers the layout's views into an indexed array, hands them to the superclass fields and
 * schedules a first rebind. setStore and invalidateAll only set dirty bits and request a rebind.
 * executeBindings later snapshots those bits, picks title and body keys from store and passes
 * them, together with fixed keys and styles, to BindingAdaptersKt. Bit 0x1 marks a store change
 * and bit 0x2 marks a full invalidation.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalia.R;
import com.pritalia.binding.BindingAdaptersKt;

public class StringSectionBindingImpl extends StringSectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views reached only by id to slots 5, 6 and 7 of the bindings array. Slots 0
     * to 4 are filled by mapBindings from the other views, and those are the views whose tags the
     * constructor clears afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sign_in_block, 5);
        sViewsWithIds.put(R.id.personalized_not_logged_container, 6);
        sViewsWithIds.put(R.id.string_section_txt, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public StringSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 8 slots, one more than the highest index 7 used in sViewsWithIds. A view added
        // with a higher slot needs this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StringSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange can return
        // false. Casts follow the superclass parameter order, not slot order: slot 2 is passed
        // first and slot 7 last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            );

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once mapBindings has read them, the tags on the root and on the four TextViews that
        // receive text are cleared.
        this.mboundView0.setTag(null);
        this.personalizedNotLoggedBody.setTag(null);
        this.personalizedNotLoggedCtaConnection.setTag(null);
        this.personalizedNotLoggedCtaRegister.setTag(null);
        this.personalizedNotLoggedTitle.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, yet executeBindings still redoes the store-dependent text, because it
     * tests the mask 0x3, which includes 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * mDirtyFlags starts at all ones, so this reports true until the first executeBindings pass
     * clears it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the store id leaves the binding untouched and returns false. A value
        // of the wrong type for the store id fails the Boolean cast with a ClassCastException.
        boolean variableSet = true;
        // 24 is the id of the "store" variable
        if (24 == variableId) {
            setStore((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable java.lang.Boolean Store) {
        // The field is written before the dirty bit is set, so the next pass reads the new value.
        // Notifying id 24 lets property listeners react, and requestRebind schedules
        // executeBindings.
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with a local field count of 0 there are no observed fields that
        // could report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so a setStore arriving during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null store unboxes to false through safeUnbox, so the offer keys are chosen.
        boolean storeUnboxed = false;
        java.lang.Boolean mStore = this.mStore;
        java.lang.String bodyText = null;
        java.lang.String titleText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // read ViewDataBinding.safeUnbox(mStore)
                storeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(mStore);
            if((dirtyFlags & 0x3L) != 0) {
                if(storeUnboxed) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read ViewDataBinding.safeUnbox(mStore) ? "stores.promotions.personnalized.description" : "offer.promotions.personnalized.description"
                bodyText = ((storeUnboxed) ? ("stores.promotions.personnalized.description") : ("offer.promotions.personnalized.description"));


                // read ViewDataBinding.safeUnbox(mStore) ? "stores.personalized.title" : "offers.personalized.title"
                titleText = ((storeUnboxed) ? ("stores.personalized.title") : ("offers.personalized.title"));
        }

        // Example: store = true gives the title key stores.personalized.title and the body key
        // stores.promotions.personnalized.description, and both are passed to setTextAttr.
        if ((dirtyFlags & 0x3L) != 0) {

                BindingAdaptersKt.setTextAttr(this.personalizedNotLoggedBody, bodyText);
                BindingAdaptersKt.setTextAttr(this.personalizedNotLoggedTitle, titleText);
        }
        // The constant keys, the styles and the underline format are applied only on full
        // invalidation. A setStore call alone sets bit 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

                BindingAdaptersKt.setDynamicStyle(this.personalizedNotLoggedBody, "personalized_not_logged_body");
                BindingAdaptersKt.setTextAttr(this.personalizedNotLoggedCtaConnection, "label.signin");
                BindingAdaptersKt.setTextAttr(this.personalizedNotLoggedCtaRegister, "offer.promotions.personnalized.signup");
                BindingAdaptersKt.applyTextFormat(this.personalizedNotLoggedCtaRegister, "underline");
                BindingAdaptersKt.setDynamicStyle(this.personalizedNotLoggedTitle, "personalized_not_logged_title");
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
