/*
 * Provides the concrete binding for connection_fragment. It locates the layout's views once, at
 * construction, and applies fixed text formats and dynamic styles to five of them. The layout
 * declares no variables and no observable fields, so the only trigger for a bind is invalidateAll,
 * which the constructor calls. The first executeBindings pass then applies the constant adapter
 * calls, and later passes do so again only after another invalidateAll.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public class ConnectionFragmentBindingImpl extends ConnectionFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 32 are views that have only an id. Slots 1 to 5 are the views with binding
        // expressions: the title, the untagged image, the separator text and the two underlined
        // buttons.
        sViewsWithIds.put(R.id.form_header, 6);
        sViewsWithIds.put(R.id.form_subtitle, 7);
        sViewsWithIds.put(R.id.form_google_button, 8);
        sViewsWithIds.put(R.id.form_fingerprint_option, 9);
        sViewsWithIds.put(R.id.form_fingerprint_instructions, 10);
        sViewsWithIds.put(R.id.form_fingerprint_email, 11);
        sViewsWithIds.put(R.id.or_container, 12);
        sViewsWithIds.put(R.id.form_register_section, 13);
        sViewsWithIds.put(R.id.form_email_signup_text_input_layout, 14);
        sViewsWithIds.put(R.id.form_email_signup_input, 15);
        sViewsWithIds.put(R.id.form_password_register_text_input_layout, 16);
        sViewsWithIds.put(R.id.form_password_register_input, 17);
        sViewsWithIds.put(R.id.form_login_section, 18);
        sViewsWithIds.put(R.id.form_email_login_text_input_layout, 19);
        sViewsWithIds.put(R.id.form_email_login_input, 20);
        sViewsWithIds.put(R.id.form_password_login_text_input_layout, 21);
        sViewsWithIds.put(R.id.form_password_login_input, 22);
        sViewsWithIds.put(R.id.form_password_forgotten, 23);
        sViewsWithIds.put(R.id.float_line, 24);
        sViewsWithIds.put(R.id.facebook_registration_help, 25);
        sViewsWithIds.put(R.id.facebook_registration_explanation, 26);
        sViewsWithIds.put(R.id.facebook_registration_more_information, 27);
        sViewsWithIds.put(R.id.register_navigation_container, 28);
        sViewsWithIds.put(R.id.form_register_button, 29);
        sViewsWithIds.put(R.id.already_subscribed_label, 30);
        sViewsWithIds.put(R.id.login_navigation_container, 31);
        sViewsWithIds.put(R.id.form_login_button, 32);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ConnectionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 33 covers slots 0 to 32: the root, five bound views and 27 id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ConnectionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. For example, the
        // first argument, alreadySubscribedLabel, is bindings[30], from already_subscribed_label.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.Button) bindings[27]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.EditText) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (android.widget.EditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[4]
            , (com.google.android.gms.common.SignInButton) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[32]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.EditText) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.EditText) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.Button) bindings[29]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[28]
            );
        // Tags are cleared only on the root and on slots 1 to 5, the views found by their binding
        // tags.
        this.formGoLoginButton.setTag(null);
        this.formSignupButton.setTag(null);
        this.formTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This image has no entry in sViewsWithIds and no public field, so it is kept here only to
        // receive its style.
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.or.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the only bit this layout defines. See the flag mapping below.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the local field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1. Because every value here is constant, the calls run on the
        // first bind and after any later invalidateAll, never in between.
        if ((dirtyFlags & 0x1L) != 0) {

                // The string keys are read by the project's BindingAdaptersKt functions. What each
                // key means is decided there.
                com.pritalia.binding.BindingAdaptersKt.applyTextFormat(this.formGoLoginButton, "underline");
                com.pritalia.binding.BindingAdaptersKt.applyTextFormat(this.formSignupButton, "underline");
                com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.formTitle, "registration_header_title");
                com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.mboundView2, "login_fingerprint");
                com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.or, "register_separation_text");
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x1 before any bind
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
