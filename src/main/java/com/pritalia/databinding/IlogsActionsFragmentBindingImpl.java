/*
 * Binds the actions screen: it maps the inflated view tree into fields, embeds three ilogs_section
 * layouts as child bindings, and forwards nine settable values into those children. Each setter
 * stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes a snapshot of the mask, clears it, and forwards only the values whose bit, or the
 * full-refresh bit 0x1000, is set. Invalidation, pending checks, lifecycle owner and execution all
 * fan out to the three sections. The constructor ends with invalidateAll so that the first pass
 * applies the fixed icons, tags and underline.
 */
package com.pritalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public class IlogsActionsFragmentBindingImpl extends IlogsActionsFragmentBinding {

    /**
     * Describes the three included section layouts that sit under root index 0; their child
     * bindings land in slots 2, 3 and 4 of the bindings array, whose size of 10 matches the count
     * passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs that carry no binding expression to slots 5 to 9, so mapBindings still
     * captures those views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"ilogs_section", "ilogs_section", "ilogs_section"},
                new int[] {2, 3, 4},
                new int[] {R.layout.ilogs_section, R.layout.ilogs_section, R.layout.ilogs_section});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_ilogs, 5);
        sViewsWithIds.put(R.id.section_ilogs_account_details, 6);
        sViewsWithIds.put(R.id.ilogs_details_description_account_section, 7);
        sViewsWithIds.put(R.id.ilogs_detail_manage_account_button, 8);
        sViewsWithIds.put(R.id.ilogs_detail_edit_account_pre_button, 9);
    }

    /**
     * Walks the root once through mapBindings to fill a 10-slot array, then delegates to the
     * private constructor, which casts each slot to its view or binding type.
     */
    public IlogsActionsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IlogsActionsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per included section, matching
        // localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.pritalia.databinding.IlogsSectionBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.pritalia.databinding.IlogsSectionBinding) bindings[2]
            , (com.pritalia.databinding.IlogsSectionBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags on these views now that they are captured in fields.
        this.iLogView.setTag(null);
        this.ilogsDetailEditAccountButton.setTag(null);
        // Ties each section to this binding so that their pending work is driven from this
        // binding's pass.
        setContainedBinding(this.sectionIlogsAccount);
        setContainedBinding(this.sectionIlogsBookPlace);
        setContainedBinding(this.sectionIlogsPayment);
        setRootTag(root);
        // Sets bit 12 so that the first executeBindings applies both the fixed values and every
        // forwarded value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs the mask. Because every forwarding test in executeBindings
        // includes 0x1000, this one bit re-sends all values.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // The children keep their own dirty masks, so they must be invalidated separately.
        sectionIlogsBookPlace.invalidateAll();
        sectionIlogsPayment.invalidateAll();
        sectionIlogsAccount.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionIlogsBookPlace.hasPendingBindings()) {
            return true;
        }
        if (sectionIlogsPayment.hasPendingBindings()) {
            return true;
        }
        if (sectionIlogsAccount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a numeric variable ID to its typed setter; each setter passes the same ID to
        // notifyPropertyChanged. Passing an object of the wrong type for a known ID throws
        // ClassCastException. An unknown ID returns false and changes nothing.
        boolean variableSet = true;
        if (3 == variableId) {
            setColorBackground((android.graphics.drawable.Drawable) variable);
        }
        else if (30 == variableId) {
            setTextButtonPayment((String) variable);
        }
        else if (33 == variableId) {
            setTextDescriptionBookPlace((String) variable);
        }
        else if (34 == variableId) {
            setTextDescriptionPayment((String) variable);
        }
        else if (28 == variableId) {
            setTextButtonAccount((String) variable);
        }
        else if (6 == variableId) {
            setHandler((com.pritalia.ui.fragment.ilogs.IlogsActionsFragment) variable);
        }
        else if (29 == variableId) {
            setTextButtonBookPlace((String) variable);
        }
        else if (32 == variableId) {
            setTextDescriptionAccount((String) variable);
        }
        else if (4 == variableId) {
            setColorBackgroundAccount((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter here follows the same pattern: store the value, OR in its own bit (here 0x8)
     * under the lock, notify observers of its ID, and request a rebind. The views are updated only
     * later, in executeBindings.
     */
    @Override
    public void setColorBackground(@Nullable android.graphics.drawable.Drawable ColorBackground) {
        this.mColorBackground = ColorBackground;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setTextButtonPayment(@Nullable String TextButtonPayment) {
        // Bit 0x10 feeds only the payment section's button text.
        this.mTextButtonPayment = TextButtonPayment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setTextDescriptionBookPlace(@Nullable String TextDescriptionBookPlace) {
        this.mTextDescriptionBookPlace = TextDescriptionBookPlace;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setTextDescriptionPayment(@Nullable String TextDescriptionPayment) {
        this.mTextDescriptionPayment = TextDescriptionPayment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setTextButtonAccount(@Nullable String TextButtonAccount) {
        this.mTextButtonAccount = TextButtonAccount;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.pritalia.ui.fragment.ilogs.IlogsActionsFragment Handler) {
        // The handler bit 0x100 drives a test that sends one instance to all three sections.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setTextButtonBookPlace(@Nullable String TextButtonBookPlace) {
        this.mTextButtonBookPlace = TextButtonBookPlace;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setTextDescriptionAccount(@Nullable String TextDescriptionAccount) {
        this.mTextDescriptionAccount = TextDescriptionAccount;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setColorBackgroundAccount(@Nullable android.graphics.drawable.Drawable ColorBackgroundAccount) {
        // Bit 0x800 feeds only the account section's image background, unlike the shared color
        // background.
        this.mColorBackgroundAccount = ColorBackgroundAccount;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same lifecycle owner to each section so that they match this binding.
        super.setLifecycleOwner(lifecycleOwner);
        sectionIlogsBookPlace.setLifecycleOwner(lifecycleOwner);
        sectionIlogsPayment.setLifecycleOwner(lifecycleOwner);
        sectionIlogsAccount.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId identifies which section reported a change: 0 is book place, 1 is account
        // and 2 is payment. Any other ID is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSectionIlogsBookPlace((com.pritalia.databinding.IlogsSectionBinding) object, fieldId);
            case 1 :
                return onChangeSectionIlogsAccount((com.pritalia.databinding.IlogsSectionBinding) object, fieldId);
            case 2 :
                return onChangeSectionIlogsPayment((com.pritalia.databinding.IlogsSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSectionIlogsBookPlace(com.pritalia.databinding.IlogsSectionBinding SectionIlogsBookPlace, int fieldId) {
        // Only fieldId 0 counts. Bits 0 to 2 set by these handlers appear in no test in
        // executeBindings, so such a change leads only to the sections' own pending bindings
        // running through executeBindingsOn.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeSectionIlogsAccount(com.pritalia.databinding.IlogsSectionBinding SectionIlogsAccount, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeSectionIlogsPayment(com.pritalia.databinding.IlogsSectionBinding SectionIlogsPayment, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the snapshot and clears the mask under the lock, so a setter that runs during this
        // pass sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local, so a single pass uses consistent values.
        android.graphics.drawable.Drawable colorBackground = mColorBackground;
        java.lang.String textButtonPayment = mTextButtonPayment;
        java.lang.String textDescriptionBookPlace = mTextDescriptionBookPlace;
        java.lang.String textDescriptionPayment = mTextDescriptionPayment;
        java.lang.String textButtonAccount = mTextButtonAccount;
        com.pritalia.ui.fragment.ilogs.IlogsActionsFragment handler = mHandler;
        java.lang.String textButtonBookPlace = mTextButtonBookPlace;
        java.lang.String textDescriptionAccount = mTextDescriptionAccount;
        android.graphics.drawable.Drawable colorBackgroundAccount = mColorBackgroundAccount;

        // Only invalidateAll sets bit 12, so the underline, the icons loaded through the root
        // view's context and the three tag strings are applied on the first pass and after each
        // full invalidation.
        if ((dirtyFlags & 0x1000L) != 0) {
            com.pritalia.binding.BindingAdaptersKt.applyTextFormat(this.ilogsDetailEditAccountButton, "underline");
            this.sectionIlogsAccount.setIconDescription(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_smartpark));
            this.sectionIlogsAccount.setTag("from_account");
            this.sectionIlogsBookPlace.setIconDescription(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_calendar));
            this.sectionIlogsBookPlace.setTag("from_book_place");
            this.sectionIlogsPayment.setIconDescription(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_pay));
            this.sectionIlogsPayment.setTag("from_payment");
        }
        // Each mask is the value's own bit plus 0x1000. For example, after only
        // setTextButtonAccount, dirtyFlags is 0x80; 0x80 & 0x1080 is nonzero, while every other
        // test here yields 0, so only this line runs.
        if ((dirtyFlags & 0x1080L) != 0) {
            this.sectionIlogsAccount.setTextButton(textButtonAccount);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            this.sectionIlogsAccount.setTextDescription(textDescriptionAccount);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            this.sectionIlogsAccount.setImageBackground(colorBackgroundAccount);
        }
        // One background drawable is shared by all three sections.
        if ((dirtyFlags & 0x1008L) != 0) {
            this.sectionIlogsAccount.setColorBackground(colorBackground);
            this.sectionIlogsBookPlace.setColorBackground(colorBackground);
            this.sectionIlogsPayment.setColorBackground(colorBackground);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            this.sectionIlogsAccount.setHandler(handler);
            this.sectionIlogsBookPlace.setHandler(handler);
            this.sectionIlogsPayment.setHandler(handler);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            this.sectionIlogsBookPlace.setTextButton(textButtonBookPlace);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            this.sectionIlogsBookPlace.setTextDescription(textDescriptionBookPlace);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            this.sectionIlogsPayment.setTextButton(textButtonPayment);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            this.sectionIlogsPayment.setTextDescription(textDescriptionPayment);
        }
        // Runs each child's pending bindings after all its inputs were set above, so each section
        // updates within this same pass.
        executeBindingsOn(sectionIlogsBookPlace);
        executeBindingsOn(sectionIlogsPayment);
        executeBindingsOn(sectionIlogsAccount);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sectionIlogsBookPlace
        flag 1 (0x2L): sectionIlogsAccount
        flag 2 (0x4L): sectionIlogsPayment
        flag 3 (0x8L): colorBackground
        flag 4 (0x10L): textButtonPayment
        flag 5 (0x20L): textDescriptionBookPlace
        flag 6 (0x40L): textDescriptionPayment
        flag 7 (0x80L): textButtonAccount
        flag 8 (0x100L): handler
        flag 9 (0x200L): textButtonBookPlace
        flag 10 (0x400L): textDescriptionAccount
        flag 11 (0x800L): colorBackgroundAccount
        flag 12 (0x1000L): null
    flag mapping end*/
}
