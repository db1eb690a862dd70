/*
 * Wires the sign-up form layout's views into the superclass fields and binds no data. Every view
 * below the root is found by id through sViewsWithIds, collected into twenty-three slots by
 * mapBindings, then passed on in the superclass parameter order, while the root LinearLayout at
 * slot 0 is kept here. Because no variables or observed fields exist, setVariable and
 * onFieldChange do nothing, and executeBindings only clears the dirty flags that invalidateAll
 * sets to 0x1.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalia.R;

public class ViewSignupStep1BindingImpl extends ViewSignupStep1Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 22 without gaps; slot 0 is left for the root.
        sViewsWithIds.put(R.id.signup_form_sexe, 1);
        sViewsWithIds.put(R.id.signup_form_sexe_female, 2);
        sViewsWithIds.put(R.id.signup_form_sexe_male, 3);
        sViewsWithIds.put(R.id.signup_form_firstname_layout, 4);
        sViewsWithIds.put(R.id.signup_form_firstname, 5);
        sViewsWithIds.put(R.id.signup_form_lastname_layout, 6);
        sViewsWithIds.put(R.id.signup_form_lastname, 7);
        sViewsWithIds.put(R.id.signup_form_birthday_layout, 8);
        sViewsWithIds.put(R.id.signup_form_birthday, 9);
        sViewsWithIds.put(R.id.signup_form_age_limit, 10);
        sViewsWithIds.put(R.id.signup_form_phone, 11);
        sViewsWithIds.put(R.id.signup_form_phone_usage, 12);
        sViewsWithIds.put(R.id.error_field_phone, 13);
        sViewsWithIds.put(R.id.edit_accept_ads, 14);
        sViewsWithIds.put(R.id.signup_form_accept_ads, 15);
        sViewsWithIds.put(R.id.signup_form_text_ads, 16);
        sViewsWithIds.put(R.id.edit_accept_termsofuse, 17);
        sViewsWithIds.put(R.id.signup_form_accept_termsofuse, 18);
        sViewsWithIds.put(R.id.legal_consent_intro_term_of_use, 19);
        sViewsWithIds.put(R.id.error_legal_consent_intro_term_of_use, 20);
        sViewsWithIds.put(R.id.legal_consent_full_term_of_use, 21);
        sViewsWithIds.put(R.id.signup_form_mandatory_fields, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewSignupStep1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots cover indices 0 to 22, so an id slot added above 22 would need this count
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ViewSignupStep1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed local fields. Casts follow the superclass parameters, not
        // slot order: editAcceptAds comes from slot 14 and signupFormSexe from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (com.pritalia.ui.widget.NoScrollTextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[16]
            );

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is the last step, so the scheduled first rebind finds every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since nothing here depends on which part was
                // invalidated.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                // Accepts any id and value without storing anything.
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this pass does; afterwards hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
