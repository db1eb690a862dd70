/*
 * Lets a connected user edit one section of their profile, chosen by the "TYPE" fragment argument:
 * personal details, password, license plate or company (VIP) status. afterSetContentView binds the
 * views, takes a clone of the connected user, shows the matching section and registers this
 * fragment as the text, focus and checked listener of its fields. Every change runs enableButton,
 * which asks verifForm whether the save button may be enabled; losing focus on a field shows its
 * message from getFieldError. saveForm copies the form into the clone and either changes the
 * password and logs in again, or patches the customer and replaces the shared user in
 * ContainerActivity. Both requests are held as subscriptions and cancelled in onDestroyView.
 */
package com.pritalia.ui.fragment.account;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.Company;
import com.pritalia.datas.bean.GenderEnum;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.User;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.datas.bean.UserChangePassword;
import com.pritalia.helper.Logger;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.fragment.loyalty.RegisterConditionsFragment;
import com.pritalia.ui.utils.CipherUtils;
import com.pritalia.ui.utils.DateUtils;
import com.pritalia.ui.utils.LoyaltyUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;

/**
 * A single instance serves as TextWatcher, focus listener and checked-change listener for every
 * field it registers, so each callback only has to re-run validation for the current mType rather
 * than knowing which field changed.
 */
public class EditProfileFragment extends URContainerFragment implements View.OnFocusChangeListener, TextWatcher, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

    private static final Logger LOGGER = Logger.getLogger(EditProfileFragment.class);

    /**
     * Four section containers; afterSetContentView sets only the one matching mType to VISIBLE and
     * does not change the other three.
     */
    @BindView(R.id.edit_details)
    LinearLayout editDetailsLayout;
    @BindView(R.id.edit_password)
    LinearLayout editPasswordLayout;
    @BindView(R.id.edit_licenseplate)
    LinearLayout editLicensePlateLayout;
    @BindView(R.id.edit_company)
    LinearLayout editCompanyLayout;

    @BindView(R.id.form_email)
    EditText mEmail;
    @BindView(R.id.form_old_password)
    EditText mCurrentPassword;
    @BindView(R.id.form_new_password)
    EditText mNewPassword;
    @BindView(R.id.signup_form_car_plate)
    EditText mCarPlate;
    @BindView(R.id.signup_form_car_plate_description)
    TextView mCarPlateDesc;
    @BindView(R.id.form_password_limit)
    TextView mPasswordLimit;

    @BindView(R.id.signup_form_sexe)
    RadioGroup mSexe;
    @BindView(R.id.signup_form_sexe_male)
    RadioButton mMale;
    @BindView(R.id.signup_form_sexe_female)
    RadioButton mFemale;
    @BindView(R.id.signup_form_firstname)
    EditText mFirstName;
    @BindView(R.id.signup_form_lastname)
    EditText mLastName;
    @BindView(R.id.signup_form_phone)
    EditText mPhone;
    @BindView(R.id.signup_form_phone_usage)
    TextView mPhoneUsage;
    @BindView(R.id.signup_form_birthday)
    EditText mBirthday;
    @BindView(R.id.signup_form_age_limit)
    TextView mBirthdayLimit;
    @BindView(R.id.signup_form_mandatory_fields)
    TextView mMandatoryFields;
    @BindView(R.id.signup_form_mandatory_fields_edit_pwd)
    TextView mMandatoryFields2;
    @BindView(R.id.signup_form_mandatory_fields3)
    TextView mMandatoryFields3;
    /**
     * Free-text company entry whose dropdown suggestions come from companiesList once the
     * companies request has succeeded.
     */
    @BindView(R.id.signup_form_worker)
    AutoCompleteTextView mCompany;
    /**
     * Toggles VIP status; besides the listeners set up in code, ButterKnife routes its changes to
     * switchChanged, which shows or hides the company input.
     */
    @BindView(R.id.signup_form_worker_switch)
    CompoundButton workerSwitch;
    @BindView(R.id.signup_form_worker_eligibility)
    TextView mWorkerEligibility;
    @BindView(R.id.signup_form_worker_description)
    TextView mWorkerDescription;
    @BindView(R.id.signup_form_worker_information)
    TextView signupFormWorkerInformation;

    /**
     * Compared by string with the Type names, not with enum constants; defaults to the details
     * form when the fragment has no arguments.
     */
    private String mType = Type.DETAILS.getName();
    /**
     * Working copy of the connected user: updateUserInfos edits this clone, and the shared user in
     * ContainerActivity is replaced only after the backend confirms. It stays null when nobody is
     * connected, in which case no section is shown and verifForm starts ContainerActivity.
     */
    private User user = null;

    @BindView(R.id.editprofile_bigbutton)
    Button bigButton;

    @BindView(R.id.edit_accept_ads)
    LinearLayout editAds;
    @BindView(R.id.edit_accept_termsofuse)
    LinearLayout editTermsOfUse;

    /**
     * Stays null until the companies request returns HTTP 200, so company validation can run
     * against a null list before then.
     */
    private List<String> companiesList;
    /**
     * Held separately from mSubscription so the companies request and the save or login request
     * can be cancelled independently in onDestroyView.
     */
    private Subscription mCompaniesSubscription;
    private Subscription mSubscription;

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_edit_profile;
    }

    @Override
    public boolean showSearchIcon() {
        return false;
    }

    @Override
    protected void afterSetContentView() {

        // Must come first: every @BindView field below is null until ButterKnife binds it to the
        // inflated main layout.
        ButterKnife.bind(this, getMainLayout());
        bigButton.setText(getString("label.save"));

        // The toolbar navigation icon is removed while this form is shown; onDestroyView restores
        // the toolbar and puts the profile icon back.
        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).getMallTitle().setVisibility(View.VISIBLE);
            ((ContainerActivity) getActivity()).getToolbar().setNavigationIcon(null);
        }

        if (ContainerActivity.isUserConnected()) {
            // Cloned so that typing into the form never mutates the shared connected user before
            // the server accepts the change.
            user = ContainerActivity.getUser_2().clone();
        }

        // Récupération du type d'édition souhaité
        if (getArguments() != null) {
            mType = getArguments().getString("TYPE");
        }

        // The ads and terms-of-use rows are hidden for every edit type; none of the four branches
        // below makes them visible again.
        editAds.setVisibility(View.GONE);
        editTermsOfUse.setVisibility(View.GONE);

        // Each branch also requires a user; with no connected user none of them runs and the final
        // enableButton call reaches verifForm, which opens ContainerActivity.
        if (user != null && mType.equals(Type.DETAILS.getName())) {
            editDetailsLayout.setVisibility(View.VISIBLE);

            // Returning false leaves the IME action unconsumed, so the framework's normal "next"
            // handling still runs after the date picker opens.
            mLastName.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // Ouverture du calendrier au "suivant" depuis le champ Nom
                    showDatePicker();
                }
                return false;
            });

            mBirthday.setOnClickListener(v -> showDatePicker());

            // The stored gender is compared case-insensitively with the enum labels; if it matches
            // neither, no radio button is checked, and getFieldError then passes an empty label to
            // the gender check.
            if (user.getGender() != null && user.getGender().equalsIgnoreCase(GenderEnum.MALE.getLabel())) {
                mSexe.check(R.id.signup_form_sexe_male);
            } else if (user.getGender() != null && user.getGender().equalsIgnoreCase(GenderEnum.FEMALE.getLabel())) {
                mSexe.check(R.id.signup_form_sexe_female);
            }
            mLastName.setText(user.getLastName());
            mFirstName.setText(user.getFirstName());
            // Converts the stored birth date to the text shown in the field; updateUserInfos
            // converts it back with DateUtils.formatDate before sending.
            String date = DateUtils.reverseFormatDate(user.getBirthDate());
            mBirthday.setText(date);

            mBirthdayLimit.setText(getString("prehome.form.account.birthdate.legal.hint"));
            mEmail.setHint(getString("prehome.form.account.email") + " *");
            mLastName.setHint(getString("prehome.form.account.lastname") + " *");
            mFirstName.setHint(getString("prehome.form.account.firstname") + " *");
            mBirthday.setHint(getString("prehome.form.account.birthday") + " *");
            mPhone.setHint(getString("prehome.form.account.phone"));

            // Registered after the check() calls above so pre-selecting the gender does not
            // trigger validation; the enableButton call at the end of this method covers the
            // initial state instead.
            mSexe.setOnCheckedChangeListener(this);
            mFemale.setText(getString("prehome.form.account.civility.f"));
            mMale.setText(getString("prehome.form.account.civility.m"));

            // Text is set before the watchers are added, so filling the fields from the user does
            // not fire afterTextChanged for each one.
            mFirstName.addTextChangedListener(this);
            mFirstName.setOnFocusChangeListener(this);

            mLastName.addTextChangedListener(this);
            mLastName.setOnFocusChangeListener(this);

            mBirthday.addTextChangedListener(this);
            mBirthday.setOnFocusChangeListener(this);

            mPhone.setText(user.getPhone());
            mPhone.addTextChangedListener(this);
            mPhone.setOnFocusChangeListener(this);

            mPhoneUsage.setText(getString("prehome.form.account.phone.mention"));
            mMandatoryFields.setText(getString("signup.form.mandatory.fields"));
            mMandatoryFields2.setText(getString("signup.form.mandatory.fields"));
            mMandatoryFields3.setText(getString("signup.form.mandatory.fields"));

        } else if (user != null && mType.equals(Type.PASSWORD.getName())) {
            // The email field is filled and locked because reconnectUser reads the login email
            // from this field after a password change.
            editPasswordLayout.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(user.getEmail())) {
                mEmail.setText(user.getEmail());
                // On interdit à l'utilisateur de toucher à l'email
                mEmail.setFocusable(false);
                mEmail.setFocusableInTouchMode(false);
                mEmail.setClickable(false);
                mEmail.setCursorVisible(false);
            }
            mCurrentPassword.setHint(getString("old.password") + " *");
            mNewPassword.setHint(getString("new.password") + " *");

            mCurrentPassword.addTextChangedListener(this);
            mCurrentPassword.setOnFocusChangeListener(this);
            mNewPassword.addTextChangedListener(this);
            mNewPassword.setOnFocusChangeListener(this);
            mPasswordLimit.setText(getString("prehome.form.account.password.limit"));

        } else if (user != null && mType.equals(Type.LICENSE_PLATE.getName())) {
            editLicensePlateLayout.setVisibility(View.VISIBLE);

            mCarPlateDesc.setText(getString("loyaltycard.form.car.registration.comment"));
            mCarPlate.setHint(getString("prehome.connection.immatriculation.placeholder"));

            // verifForm only accepts the plate once it differs from this initial value, so an
            // untouched form keeps the button disabled.
            mCarPlate.setText(user.getLicensePlate());
            mCarPlate.addTextChangedListener(this);
            mCarPlate.setOnFocusChangeListener(this);

        } else if (user != null && mType.equals(Type.COMPANY.getName())) {
            mWorkerDescription.setText(getString("loyaltycard_form_company_comment_with_params", getString("pritalia_app_name")));
            mWorkerEligibility.setText(getString("loyalty.eligible.worker"));
            signupFormWorkerInformation.setText(getString("loyalty.informations.vip.content"));
            mCompany.setHint(getString("loyaltycard.form.which.company") + " *");
            editCompanyLayout.setVisibility(View.VISIBLE);
            // Non-VIP users start with an empty company field so they must pick a company when
            // they turn the switch on.
            mCompany.setText(user.isVIP() ? user.getCompanyName() : "");

                // setChecked(true) triggers switchChanged through ButterKnife, which reveals the
                // company row; when the user is not VIP no call is made and the switch keeps its
                // initial state.
                if (user.isVIP()) {
                    workerSwitch.setChecked(true);
                }

            // Two watchers are attached to mCompany: this fragment, which re-checks the button on
            // every edit, and the anonymous one below, which also shows the field error once the
            // text is blank.
            mCompany.addTextChangedListener(this);
            mCompany.setOnFocusChangeListener(this);

            // Reacts only when the trimmed text becomes empty, so clearing the field shows the
            // company error immediately instead of waiting for focus to leave.
            mCompany.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null && s.toString().trim().equals("")) {
                        displayFieldError(mCompany);
                        enableButton();
                    }
                }
            });

            // Picking a suggestion sets the text, which already triggered enableButton through the
            // shared watcher; this only refreshes the error message and hides the keyboard.
            mCompany.setOnItemClickListener((parent, view, position, id) -> {
                displayFieldError(mCompany);
                if (getActivity() != null && getActivity() instanceof ContainerActivity) {
                    ((ContainerActivity) getActivity()).hideSoftKeyboard();
                }
            });

            // Enter closes the suggestion list and validates right away; returning false leaves
            // the key event for the view's default handling.
            mCompany.setOnKeyListener((v, keyCode, event) -> {
                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                        (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    mCompany.dismissDropDown();
                    displayFieldError(mCompany);
                    enableButton();
                    if (getActivity() != null && getActivity() instanceof ContainerActivity) {
                        ((ContainerActivity) getActivity()).hideSoftKeyboard();
                    }
                }
                return false;
            });
            // Loaded only for the company form. On a non-200 status the response is logged and
            // companiesList stays null, so company validation runs without a list.
            mCompaniesSubscription = mDataManager.getCompaniesList()
                    .subscribe(new Subscriber<OrchestratorResponse<List<Company>>>() {
                        @Override
                        public void onCompleted() {
                            // Nothing to do
                        }

                        @Override
                        public void onError(Throwable e) {
                            LOGGER.e("Retrofit error : " + e);
                            mServiceProxy.sendTechnicalErrorLogs("getCompanies", mEmail.getText().toString(), "companies");
                        }

                        @Override
                        public void onNext(OrchestratorResponse<List<Company>> response) {
                            if (response.getStatus() != HttpURLConnection.HTTP_OK) {
                                mServiceProxy.sendOrchestratorLogs(response, mEmail.getText().toString(), "companies");
                            } else {
                                List<Company> companies = response.getResponse();
                                // A fresh list and adapter are built on each response, replacing
                                // any earlier suggestions.
                                companiesList = new ArrayList<>();
                                for (Company company : companies) {
                                    companiesList.add(company.getName());
                                }
                                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                                        R.layout.company_item, companiesList);
                                mCompany.setAdapter(adapter);
                            }
                        }
                    });
        }

        // mType is passed as a raw string; sendAnalytics matches it against literal copies of the
        // Type names.
        sendAnalytics(mType);

        // Check validity and enable / disable send button
        enableButton();
    }

    @Override
    public String getTitle(Context context) {
        // Same string comparison as afterSetContentView; an unrecognised type yields an empty
        // title.
        if (mType.equals(Type.DETAILS.getName())) {
            return getString("profile_edit_details");
        } else if (mType.equals(Type.PASSWORD.getName())) {
            return getString("profile_edit_password");
        } else if (mType.equals(Type.LICENSE_PLATE.getName())) {
            return getString("profile_license_plate");
        } else if (mType.equals(Type.COMPANY.getName())) {
            return getString("profile_workers");
        }
        return "";
    }

    /**
     * Keeps the save button in step with verifForm; called from every watcher and checked-change
     * callback.
     */
    private void enableButton() {
        if (verifForm(mType)) {
            bigButton.setEnabled(true);
        } else {
            bigButton.setEnabled(false);
        }
    }

    /**
     * Retourne le message d'erreure sur le champ passer en paramètre
     */
    private String getFieldError(View field) {
        // Maps the numeric result of each LoyaltyUtils check to a localized message; an empty
        // string means the field passed, and any result code not listed here is treated as valid.
        // For example, a first name checked to 2 gives the empty-field message and 1 the
        // special-characters message.
        switch (field.getId()) {
            case R.id.signup_form_firstname:
                int resultFirstName = LoyaltyUtils.isFirstNameValid(mFirstName.getText().toString());
                if (resultFirstName == 2) {
                    return getString("prehome_form_account_firstname_empty");
                } else if (resultFirstName == 1) {
                    return getString("signup_form_special_characters_error");
                }
                break;
            // The gender check receives the label of the checked radio button, or an empty string
            // when none is checked. Its message is a fixed literal because mSexe is a RadioGroup
            // and displayFieldError only accepts EditText, so this result is only read through
            // hasError.
            case R.id.signup_form_sexe:
                int resultGender = LoyaltyUtils.isGenderValid(
                        mSexe.getCheckedRadioButtonId() == R.id.signup_form_sexe_female
                                ? GenderEnum.FEMALE.getLabel()
                                : mSexe.getCheckedRadioButtonId() == R.id.signup_form_sexe_male
                                ? GenderEnum.MALE.getLabel()
                                : ""
                );
                if (resultGender == 2) {
                    return "error, gender is empty";
                }
            case R.id.signup_form_lastname:
                int resultLastName = LoyaltyUtils.isLastNameValid(mLastName.getText().toString());
                if (resultLastName == 2) {
                    return getString("prehome_form_account_name_empty");
                } else if (resultLastName == 1) {
                    return getString("signup_form_special_characters_error");
                }
                break;
            case R.id.signup_form_phone:
                int resultPhone = LoyaltyUtils.isPhoneValid(mPhone.getText().toString());
                if (resultPhone == 1) {
                    return getString("prehome_form_account_phone_error");
                }
                break;
            case R.id.signup_form_birthday:
                // Code 16 from the birth-date check selects the legal-age hint message; code 2
                // selects the empty-field message.
                int resultBirthdate = LoyaltyUtils.isBirthdateValid(mBirthday.getText().toString());
                if (resultBirthdate == 2) {
                    return getString("prehome_form_account_birthdate_empty");
                } else if (resultBirthdate == 16) {
                    return getString("prehome_form_account_birthdate_legal_hint");
                }
                break;
            // The current password uses isOldPasswordValid and the new one isPasswordValid, so the
            // two fields can follow different rules while sharing the same messages for codes 2, 3
            // and 4.
            case R.id.form_old_password:
                int resultPassword = LoyaltyUtils.isOldPasswordValid(mCurrentPassword.getText().toString());
                if (resultPassword == 2) {
                    return getString("prehome_form_account_password_empty");
                } else if (resultPassword == 3) {
                    return getString("prehome_form_account_password_too_short");
                } else if (resultPassword == 4) {
                    return getString("prehome_form_account_password_too_long");
                }
                break;
            case R.id.form_new_password:
                int resultNewPassword = LoyaltyUtils.isPasswordValid(mNewPassword.getText().toString());

                if (resultNewPassword == 2) {
                    return getString("prehome_form_account_password_empty");
                } else if (resultNewPassword == 3) {
                    return getString("prehome_form_account_password_too_short");
                } else if (resultNewPassword == 4) {
                    return getString("prehome_form_account_password_too_long");
                }
                break;
            case R.id.signup_form_worker:
                // companiesList is passed as it stands and may still be null if the companies
                // request has not succeeded.
                int resultCompany = LoyaltyUtils.isCompanyValid(mCompany.getText().toString(), companiesList);
                if (resultCompany == 1) {
                    return getString("signup_form_invalid_company");
                }
                break;
        }
        return "";
    }

    /**
     * Vérifie si le champ passé en paramètre contient une erreure
     */
    private boolean hasError(View field) {
        // A field counts as erroneous exactly when getFieldError returns a non-empty message.
        return StringUtils.isNotEmpty(getFieldError(field));
    }

    /**
     * Valide le statut du formulaire
     */
    private boolean verifForm(String type) {
        // Starts as true, so an unrecognised type is always valid. With no user, ContainerActivity
        // is opened and true is still returned.
        boolean valid = true;

        if (user != null) {
            if (type.equals(Type.DETAILS.getName())) {
                if (hasError(mSexe) || hasError(mFirstName) || hasError(mLastName) || hasError(mBirthday)
                        || hasError(mPhone)) {
                    valid = false;
                }
            } else if (type.equals(Type.PASSWORD.getName())) {
                if (hasError(mCurrentPassword) || hasError(mNewPassword)) {
                    valid = false;
                }
            } else if (type.equals(Type.LICENSE_PLATE.getName())) {
                // Valid only when the text differs from the saved plate: a user whose stored plate
                // is "AB12" and who types "AB12" gets false. A stored plate of null never equals
                // the field text, so even an empty field counts as a change.
                valid = !mCarPlate.getText().toString().equals(user.getLicensePlate());
            } else if (type.equals(Type.COMPANY.getName())) {
                // si le statut du local est modifié où si l'entreprise a été modifié : on considère que c'est valide
                if (workerSwitch.isChecked() != user.isVIP()) {
                    if (!workerSwitch.isChecked()) {
                        valid = true;
                    } else {
                        valid = LoyaltyUtils.isCompanyValid(mCompany.getText().toString(), companiesList) == 0 ? true : false;
                    }
                } else {
                    valid = (workerSwitch.isChecked() && LoyaltyUtils.isCompanyValid(mCompany.getText().toString(), companiesList) == 0
                            && !mCompany.getText().toString().equals(ContainerActivity.getUser_2().getCompanyName())) ? true : false;
                }
            }
        } else {
            finishFragment();
        }
        return valid;
    }

    /**
     * Starts ContainerActivity with the "blockCounter" extra set to true; it does not finish this
     * fragment itself.
     */
    private void finishFragment() {
        Intent intent = new Intent(getActivity(), ContainerActivity.class);
        intent.putExtra("blockCounter", true);
        startActivity(intent);
    }

    /**
     * Calls verifForm first only for its side effect when no user is connected; the result is not
     * used. The error is written to the TextInputLayout found two parents up, which assumes the
     * EditText sits in its inner frame, and the plate field never shows one.
     */
    private void displayFieldError(EditText field) {
        verifForm(mType);
        String fieldError = getFieldError(field);
        if (field.getParent().getParent() instanceof TextInputLayout) {
            if (field != mCarPlate) {
                TextInputLayout til = (TextInputLayout) field.getParent().getParent();
                if (StringUtils.isNotEmpty(fieldError)) {
                    til.setError(fieldError);
                } else {
                    // Clearing the text alone keeps the error area; disabling it as well removes
                    // the space it takes up.
                    til.setError(null);
                    til.setErrorEnabled(false);
                }
            }
        }
    }

    /**
     * Besides refreshing the button, shows or hides the company row, its mandatory-field notice
     * and the VIP information; turning the switch off also hides the keyboard because the input it
     * was typing into disappears.
     */
    @OnCheckedChanged(R.id.signup_form_worker_switch)
    protected void switchChanged(CompoundButton switchButton, boolean isChecked) {
        enableButton();
        if (isChecked) {
            getMainLayout().findViewById(R.id.signup_form_worker_linearlayout).setVisibility(View.VISIBLE);
            getMainLayout().findViewById(R.id.signup_form_mandatory_fields3).setVisibility(View.VISIBLE);
            signupFormWorkerInformation.setVisibility(View.VISIBLE);
        } else {
            getMainLayout().findViewById(R.id.signup_form_worker_linearlayout).setVisibility(View.GONE);
            getMainLayout().findViewById(R.id.signup_form_mandatory_fields3).setVisibility(View.GONE);
            signupFormWorkerInformation.setVisibility(View.GONE);
            if (getActivity() instanceof ContainerActivity) {
                ((ContainerActivity) getActivity()).hideSoftKeyboard();
            }
        }
    }

    /**
     * Validation runs again on click, because the button state may lag behind changes that did not
     * go through a watcher.
     */
    @OnClick(R.id.editprofile_bigbutton)
    void saveForm() {
        if (verifForm(mType)) {
            // mise à jour du user et appel au backend

            updateUserInfos(mType);
            showProgress();

            if (mType.equals(Type.PASSWORD.getName())) {

                // Uses the same two field checks that verifForm applies to the password form.
                if (passwordChangeAllowed()) {
                    mSubscription = mDataManager.customerChangePassword(new UserChangePassword(mCurrentPassword.getText().toString(),
                            mNewPassword.getText().toString()))
                            .subscribe(new Observer<OrchestratorResponse<Void>>() {

                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed request is shown as an incorrect current password
                                    // on that field's TextInputLayout and the progress indicator
                                    // is hidden, since no login follows.
                                    mServiceProxy.sendLogs(120, "Change password failed");
                                    Analytics.getInstance(getContext()).error();
                                    TextInputLayout til = (TextInputLayout) mCurrentPassword.getParent().getParent();
                                    til.setError(getString("profile_password_incorrect"));
                                    hideProgress();
                                }

                                @Override
                                public void onNext(OrchestratorResponse<Void> response) {
                                    // Any status below 400 counts as success here, whereas the
                                    // patch path below accepts only exactly 200.
                                    if (response.getStatus() < HttpURLConnection.HTTP_BAD_REQUEST) {
                                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("fingerprintPreferences", Context.MODE_PRIVATE);
                                        // When fingerprint login is enabled, the stored encrypted
                                        // password is replaced with the new one so later
                                        // fingerprint logins use the current password.
                                        if (sharedPreferences.getBoolean("fingerprintEnabled", false)) {
                                            String passwordEncrypted = CipherUtils.encrypt(getActivity(), mNewPassword.getText().toString());
                                            sharedPreferences.edit().putString("fingerprintPassword", passwordEncrypted).apply();
                                        }
                                        // Progress stays visible; reconnectUser hides it once the
                                        // new login finishes.
                                        reconnectUser();
                                    } else {
                                        mServiceProxy.sendOrchestratorLogs(response);
                                        hideProgress();
                                        TextInputLayout til = (TextInputLayout) mCurrentPassword.getParent().getParent();
                                        til.setError(getString("profile.password.incorrect.title"));
                                    }
                                }
                            });

                } else {
                    hideProgress();
                    Toast.makeText(getContext(), getString("patch_profile_success"), Toast.LENGTH_SHORT).show();
                    getActivity().onBackPressed();
                }

            } else {
                // Details, plate and company edits all go through a single customer patch carrying
                // the whole cloned user.
                mSubscription = mDataManager.patchCustomer(user)
                        .subscribe(new Subscriber<OrchestratorResponse<User>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideProgress();
                                mServiceProxy.sendTechnicalErrorLogs("patchCustomer", user.getEmail());
                                LOGGER.e("EditProfileFragment: " + e);
                            }

                            @Override
                            public void onNext(OrchestratorResponse<User> response) {
                                if (response.getStatus() != HttpURLConnection.HTTP_OK) {
                                    hideProgress();
                                    mServiceProxy.sendOrchestratorLogs(response, user.getEmail(), "patchCustomer");
                                    LOGGER.e("Error update customer: " + response.getErrorMessage());
                                    Toast.makeText(getActivity(), getString("profile_password_change_error"), Toast.LENGTH_SHORT).show();
                                } else {
                                    // This local shadows the field: it is the server's version of
                                    // the user, which becomes the shared connected user.
                                    User user = response.getResponse();
                                    // The bar code is copied over from the current shared user
                                    // before storing the returned one.
                                    user.setBarCode(ContainerActivity.getUser_2().getBarCode());
                                    ContainerActivity.setUser(user);
                                    // Saved both in memory on ContainerActivity and in shared
                                    // preferences, so the updated profile is also what is restored
                                    // later from storage.
                                    UBSharedPreferencesHelper.setConnectedUser(user);
                                    hideProgress();
                                    Toast.makeText(getContext(), getString("patch_profile_success"), Toast.LENGTH_SHORT).show();
                                    getActivity().onBackPressed();
                                }
                            }
                        });
            }
        }
    }

    /**
     * Copies only the fields of the current form type into the clone; the password form changes
     * nothing on the user.
     */
    private void updateUserInfos(String type) {
        if (type.equals(Type.DETAILS.getName())) {
            user.setLastName(mLastName.getText().toString());
            user.setFirstName(mFirstName.getText().toString());
            // Anything other than the male button, including no selection, is saved as female;
            // verifForm's gender check is what keeps an empty choice from reaching this point.
            GenderEnum gender = mSexe.getCheckedRadioButtonId() == R.id.signup_form_sexe_male ? GenderEnum.MALE : GenderEnum.FEMALE;
            user.setGender(gender.getLabel());
            user.setBirthDate(DateUtils.formatDate(mBirthday.getText().toString()));
            user.setPhone(mPhone.getText().toString());
        } else if (type.equals(Type.LICENSE_PLATE.getName())) {
            user.setLicensePlate(mCarPlate.getText().toString());
        } else if (type.equals(Type.COMPANY.getName())) {
            // VIP status and company name are set together: switch on with non-empty text stores
            // both, any other combination clears the name and the VIP flag.
            if (workerSwitch.isChecked() && StringUtils.isNotEmpty(mCompany.getText().toString())) {
                if (companiesList != null) {
                    companiesList.contains(mCompany.getText().toString());
                }
                user.setCompanyName(mCompany.getText().toString());
                user.setVIP(true);
            } else {
                user.setVIP(false);
                user.setCompanyName("");
            }
        }
    }

    /**
     * Logs in again with the locked email field and the new password, adding the refresh flag and
     * the stored refresh token. Statuses 200 and 202 count as success; any other status or an
     * error shows a toast, reopens ContainerActivity with CLEAR_TOP and SINGLE_TOP, and leaves
     * this screen.
     */
    private void reconnectUser() {

        String email = mEmail.getText().toString();
        String password = mNewPassword.getText().toString();

        UserAuthentication authentication = new UserAuthentication();
        authentication.setCenterId(ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId());
        authentication.setEmail(email);
        authentication.setPassword(password);
        authentication.setOrigin("email");

        authentication.setRefresh(true);
        authentication.setToken(UBSharedPreferencesHelper.getCognitoRefreshToken());

        mSubscription = mDataManager.customerLogin(authentication).subscribe(new Subscriber<OrchestratorResponse<CognitoAuthentication>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                hideProgress();
                mServiceProxy.sendTechnicalErrorLogs("logUserByEmail", email);
                Toast.makeText(getContext(), getString("reconnection_problem"), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(), ContainerActivity.class);
                intent.putExtra("blockCounter", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                getActivity().onBackPressed();
            }

            @Override
            public void onNext(OrchestratorResponse<CognitoAuthentication> response) {
                hideProgress();
                if (response.getStatus() != HttpURLConnection.HTTP_OK && response.getStatus() != HttpURLConnection.HTTP_ACCEPTED) {
                    mServiceProxy.sendOrchestratorLogs(response, email);
                    Toast.makeText(getContext(), getString("reconnection_problem"), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getActivity(), ContainerActivity.class);
                    intent.putExtra("blockCounter", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    getActivity().onBackPressed();
                } else {
                    // Successful connection
                    User user = response.getResponse().getCustomer();
                    ContainerActivity.setUser(user);
                    ContainerActivity.setToken(response.getResponse().getTokens().getAccessToken());
                    mServiceProxy.sendLogs(220, "Successful login by email", user.getCustomerId(), user.getEmail());
                    getActivity().onBackPressed();
                }
            }
        });
    }

    /**
     * Ouverture de la date picker pour la date de naissance
     */
    private void showDatePicker() {
        // The keyboard is hidden first so it does not stay open over the dialog.
        if (getActivity() != null && getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).hideSoftKeyboard();
        }

        int dayOfMonth;
        int month;
        int year;
        String birthday = mBirthday.getText().toString();
        // An empty field opens the picker 16 years before today, matching the maximum date set
        // below; a filled field opens on the date it holds.
        if (birthday.isEmpty()) {
            // date du jour en premier
            int[] date = DateUtils.getDateValuesToday();
            dayOfMonth = date[0];
            month = date[1];
            year = date[2] - 16;
        } else {
            int[] date = DateUtils.getDateValues(birthday);
            dayOfMonth = date[0];
            month = date[1];
            year = date[2];
        }

        // The dialog's month is zero-based, so one is subtracted from the DateUtils month on the
        // way in; the picked values go straight to formatDate, and the text change then runs
        // enableButton through the watcher.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), (view, year1, month1, dayOfMonth1) -> mBirthday.setText(DateUtils.formatDate(dayOfMonth1, month1, year1)), year, month - 1, dayOfMonth);
        dialog.setTitle(getString("android_chose_date"));
        // set the maximum date : 16 ans
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.YEAR, -16);

        // Dates later than today minus 16 years cannot be picked; a year value Y for today allows
        // at most Y − 16.
        dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        dialog.show();
    }

    /**
     * vérifie si le changement de mot de passe peut etre autorisé
     */
    private boolean passwordChangeAllowed() {
        // Re-checks the form type as well as both password fields.
        return mType.equals(Type.PASSWORD.getName()) && !hasError(mCurrentPassword) && !hasError(mNewPassword);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus gained only matters for the new password: invalid content there is wiped so the
        // user retypes it; focus lost on any EditText shows that field's message.
        if (hasFocus) {
            if (v.equals(mNewPassword)) {
                if (StringUtils.isNotEmpty(mNewPassword.getText().toString())) {
                    if (hasError(mNewPassword)) {
                        // setText fires afterTextChanged, so the button is re-evaluated after the
                        // clear.
                        mNewPassword.setText("");
                    }
                }
            }
        } else {
            if (v instanceof EditText) {
                displayFieldError((EditText) v);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Every watched field funnels here, so any keystroke re-runs the whole form validation for the
     * current type.
     */
    @Override
    public void afterTextChanged(Editable s) {
        enableButton();
    }

    /**
     * Both checked-change callbacks only refresh the button state.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        enableButton();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        enableButton();
    }

    /**
     * Replaces one URLSpan with a ClickableSpan over the same range and flags, so tapping the link
     * opens its URL inside RegisterConditionsFragment instead of through the URLSpan's default
     * action.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                Bundle params = new Bundle();
                params.putString("URL", span.getURL());
                URFragment fragment = new RegisterConditionsFragment();
                fragment.setArguments(params);
                ((ContainerActivity) getActivity()).changeMainFragment(fragment, true, true);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * Converts HTML to spans, rewrites every link through makeLinkClickable and sets
     * LinkMovementMethod, without which the ClickableSpans would not receive taps.
     */
    protected void setTextViewHTML(TextView text, String html) {
        CharSequence sequence = Utils.fromHtml(html);

        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence == null ? 0 : sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        text.setLinkTextColor(getResources().getColor(R.color.BLACK));
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onDestroyView() {
        // Cancelling the save or login request means its callbacks will no longer run to hide
        // progress, so it is hidden here instead.
        if (mCompaniesSubscription != null) {
            mCompaniesSubscription.unsubscribe();
        }
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            hideProgress();
        }
        // The toolbar is restored after super.onDestroyView, undoing the changes made in
        // afterSetContentView; the profile icon is reinstalled only when no navigation icon is
        // present.
        super.onDestroyView();
        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).restoreToolBar();
            ((ContainerActivity) getActivity()).getMallTitle().setVisibility(View.VISIBLE);
            if (((ContainerActivity) getActivity()).getToolbar().getNavigationIcon() == null) {
                ((ContainerActivity) getActivity()).setProfileIcon(getContext(), ((ContainerActivity) getActivity()).getToolbar());
            }
        }
    }

    // Types de formulaires d'édition possible
    enum Type {
        DETAILS("Details"),
        PASSWORD("Password"),
        LICENSE_PLATE("License Plate"),
        COMPANY("Company");

        private String name;

        Type(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Sends one screen view per form type under the "account" category; a type matching none of
     * the literals sends nothing.
     */
    private void sendAnalytics(String type) {
        switch (type) {
            case "Details":
                Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SETTINGS_PERSONAL_DATA, "account");
                break;
            case "Password":
                Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SETTINGS_PASSWORD, "account");
                break;
            case "License Plate":
                Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SETTINGS_LICENSE_PLATE, "account");
                break;
            case "Company":
                Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SETTINGS_COMPANY, "account");
                break;
        }
    }
}
