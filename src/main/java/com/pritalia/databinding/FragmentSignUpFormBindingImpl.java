package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalia.R;

public class FragmentSignUpFormBindingImpl extends FragmentSignUpFormBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.error_field_phone, 1);
        sViewsWithIds.put(R.id.error_legal_consent_intro_term_of_use, 2);
        sViewsWithIds.put(R.id.legal_consent_full_term_of_use, 3);
        sViewsWithIds.put(R.id.legal_consent_intro_term_of_use, 4);
        sViewsWithIds.put(R.id.legal_consent_show_more, 5);
        sViewsWithIds.put(R.id.show_more_informations_ilogs, 6);
        sViewsWithIds.put(R.id.signup_confirmation, 7);
        sViewsWithIds.put(R.id.signup_congratulations, 8);
        sViewsWithIds.put(R.id.signup_form3_buttons, 9);
        sViewsWithIds.put(R.id.signup_form3_ok, 10);
        sViewsWithIds.put(R.id.signup_form_accept_ads, 11);
        sViewsWithIds.put(R.id.signup_form_accept_termsofuse, 12);
        sViewsWithIds.put(R.id.signup_form_age_limit, 13);
        sViewsWithIds.put(R.id.signup_form_bigbutton, 14);
        sViewsWithIds.put(R.id.signup_form_bigbutton_invisible, 15);
        sViewsWithIds.put(R.id.signup_form_birthday, 16);
        sViewsWithIds.put(R.id.signup_form_car_plate, 17);
        sViewsWithIds.put(R.id.signup_form_car_plate_description, 18);
        sViewsWithIds.put(R.id.signup_form_car_plate_helper, 19);
        sViewsWithIds.put(R.id.signup_form_car_plate_ilogs, 20);
        sViewsWithIds.put(R.id.signup_form_car_plate_layout, 21);
        sViewsWithIds.put(R.id.signup_form_car_plate_title, 22);
        sViewsWithIds.put(R.id.signup_form_confirmation, 23);
        sViewsWithIds.put(R.id.signup_form_email, 24);
        sViewsWithIds.put(R.id.signup_form_firstname, 25);
        sViewsWithIds.put(R.id.signup_form_ilogs_car_plate_layout, 26);
        sViewsWithIds.put(R.id.signup_form_lastname, 27);
        sViewsWithIds.put(R.id.signup_form_layout, 28);
        sViewsWithIds.put(R.id.signup_form_mandatory_fields, 29);
        sViewsWithIds.put(R.id.signup_form_mandatory_fields2, 30);
        sViewsWithIds.put(R.id.signup_form_mandatory_fields3, 31);
        sViewsWithIds.put(R.id.signup_form_password, 32);
        sViewsWithIds.put(R.id.signup_form_password_limit, 33);
        sViewsWithIds.put(R.id.signup_form_phone, 34);
        sViewsWithIds.put(R.id.signup_form_phone_usage, 35);
        sViewsWithIds.put(R.id.signup_form_sexe, 36);
        sViewsWithIds.put(R.id.signup_form_sexe_female, 37);
        sViewsWithIds.put(R.id.signup_form_sexe_male, 38);
        sViewsWithIds.put(R.id.signup_form_show_more, 39);
        sViewsWithIds.put(R.id.signup_form_step1, 40);
        sViewsWithIds.put(R.id.signup_form_step2, 41);
        sViewsWithIds.put(R.id.signup_form_step3, 42);
        sViewsWithIds.put(R.id.signup_form_step4, 43);
        sViewsWithIds.put(R.id.signup_form_text_ads, 44);
        sViewsWithIds.put(R.id.signup_form_worker, 45);
        sViewsWithIds.put(R.id.signup_form_worker_description, 46);
        sViewsWithIds.put(R.id.signup_form_worker_eligibility, 47);
        sViewsWithIds.put(R.id.signup_form_worker_information, 48);
        sViewsWithIds.put(R.id.signup_form_worker_layout, 49);
        sViewsWithIds.put(R.id.signup_form_worker_linearlayout, 50);
        sViewsWithIds.put(R.id.signup_form_worker_switch, 51);
        sViewsWithIds.put(R.id.signup_progressbar, 52);
        sViewsWithIds.put(R.id.signup_terms_textview, 53);
        sViewsWithIds.put(R.id.signup_terms_textview_layout, 54);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public FragmentSignUpFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.EditText) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.EditText) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.EditText) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RadioGroup) bindings[36]
            , (android.widget.RadioButton) bindings[37]
            , (android.widget.RadioButton) bindings[38]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.AutoCompleteTextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[50]
            , (androidx.appcompat.widget.SwitchCompat) bindings[51]
            , (android.widget.ProgressBar) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.LinearLayout) bindings[54]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (12 == variableId) {
            setIsWestfield((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsWestfield(@Nullable java.lang.Boolean IsWestfield) {
        this.mIsWestfield = IsWestfield;
        synchronized(this) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // nothing is bound by an expression in this layout
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
