/*
 * Binds a sign-up email validation layout by pulling seven views out of the inflated tree, then
 * feeding fixed string keys to the texts and buttons through the project's binding adapters on the
 * first binding pass. The constructor clears the view tags, registers the root and calls
 * invalidateAll, which sets dirty bit 0x2 and asks for a rebind. executeBindings later takes and
 * clears the flags under the object lock, and it applies the adapters only when that bit was set.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public class FragmentSignUpInterstitialEmailValidationFormBindingImpl extends FragmentSignUpInterstitialEmailValidationFormBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the image view's id to slot 6 of the bindings array, so mapBindings finds it by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.email_validation_image, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSignUpInterstitialEmailValidationFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size: slot 0 is the root RelativeLayout, slots 1 to 5 are the
        // texts and buttons, and slot 6 comes from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpInterstitialEmailValidationFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle. The arguments must follow the superclass parameter order, each slot cast to the
        // view type found there.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.emailConfirmationBody.setTag(null);
        this.emailValidationContinue.setTag(null);
        this.emailValidationCta.setTag(null);
        this.emailValidationSendCode.setTag(null);
        this.emailValidationTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so a later lookup from that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with just 0x2, the only bit
                // executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later instead of binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero dirty bit means a pass is still owed, and there are no child bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12 is recognised. Any other id returns false so the caller knows nothing was
        // applied, and a non-Boolean value throws ClassCastException at the cast.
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
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mIsWestfield = IsWestfield;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock and applied outside it, so a rebind requested
        // meanwhile sets fresh bits for the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Right after construction the flags are 0x2, so all eight adapter calls run. A later pass
        // that finds 0 leaves every view untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.emailConfirmationBody, "signup_confirmation");
            com.pritalia.binding.BindingAdaptersKt.setTextAttr(this.emailConfirmationBody, "confirmation.email.check.mailbox.body");
            com.pritalia.binding.BindingAdaptersKt.setTextAttr(this.emailValidationContinue, "label.continue");
            com.pritalia.binding.BindingAdaptersKt.setTextAttr(this.emailValidationCta, "confirmation.email.check.mailbox.cta");
            com.pritalia.binding.BindingAdaptersKt.setTextAttr(this.emailValidationSendCode, "confirmation.email.resend.mail");
            com.pritalia.binding.BindingAdaptersKt.applyTextFormat(this.emailValidationSendCode, "underline");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.emailValidationTitle, "signup_congratulations");
            com.pritalia.binding.BindingAdaptersKt.setTextAttr(this.emailValidationTitle, "confirmation.email.check.mailbox.title");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
