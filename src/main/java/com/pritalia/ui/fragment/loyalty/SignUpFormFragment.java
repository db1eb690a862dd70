package com.pritalia.ui.fragment.loyalty;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.databinding.FragmentSignUpFormBinding;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.Company;
import com.pritalia.datas.bean.GenderEnum;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.OriginEnum;
import com.pritalia.datas.bean.User;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.helper.Logger;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.activity.RegistrationTermsActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.homepage.HomePageFragment;
import com.pritalia.ui.fragment.ilogs.IlogsInformationsDialog;
import com.pritalia.ui.utils.DateUtils;
import com.pritalia.ui.utils.IlogsUtils;
import com.pritalia.ui.utils.LoyaltyUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Subscriber;

/**
 * Implements the focus, text and check listener interfaces itself, so one instance listens to most
 * form fields; those callbacks at the bottom either recheck the button state through enableButton
 * or show the error of the field the user has just left.
 */
public class SignUpFormFragment extends URContainerFragment implements View.OnFocusChangeListener,
        TextWatcher, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    private static final Logger LOGGER = Logger.getLogger(SignUpFormFragment.class);

    /**
     * Guards the backward move into STEP_4: changeState accepts that move only while this is true,
     * and sets it back to false when it does.
     */
    private boolean isFromTermOfUse = false;

    // Two boolean values to know if the custom is coming from social network or not
    // and to know if we already have the email value or not
    private boolean isFromSocialNetwork = false;
    /**
     * Starts true and is set false in afterSetContentView only for a social origin whose email
     * fails LoyaltyUtils.isEmailValid; every reader combines it with isFromSocialNetwork, so only
     * a social user with a usable email skips the email step.
     */
    private boolean isEmailSetFromSocial = true;

    /**
     * Registration origin label, replaced in afterSetContentView by the ORIGIN argument; it
     * decides whether step 3 checks the email with the server, whether a toaster is shown, whether
     * createUser copies a token, which success log is sent and the analytics grouping.
     */
    private String origin = OriginEnum.EMAIL.getLabel();
    /**
     * User already known before this form (argument user_temp); it prefills the fields and gives
     * createUser the customer id and, for social origins, the token. It may be null.
     */
    private UserAuthentication tempUser;
    /**
     * Read from the app configuration in afterSetContentView; hasStep2 reads the worker and
     * number-plate flags again from configuration rather than from these fields.
     */
    private boolean hasVIPField;
    private boolean hasCarPlateField;
    private boolean hasIlogsField;
    /**
     * Built by createUser on step 1 and reused on step 2, where buttonClick adds the VIP flag,
     * company and plate before patching the customer.
     */
    UserAuthentication user;
    /**
     * Taken from tempUser or the user_email argument; createUser sends this value rather than the
     * current text of mEmail.
     */
    private String email = null;
    /**
     * Only set from the user_password argument when tempUser has no email; createUser sends it for
     * non-social sign-ups only.
     */
    private String password;
    /**
     * Last EditText that lost focus; onFocusChange validates it when another view gains focus, so
     * a field's error appears after leaving it rather than on every keystroke.
     */
    private EditText previousFocusedEditText = null;
    /**
     * Slide animations loaded once in onCreate and shared by every transition: forward moves push
     * the old view out with toLeft and the new one in with fromRight, backward moves use toRight
     * and fromLeft.
     */
    private Animation fromRight;
    private Animation fromLeft;
    private Animation toRight;
    private Animation toLeft;
    /**
     * When equal to step_registration, cognitoRegistration calls customerSignUpStep3 with the
     * token argument; null or any other value uses customerSignUp.
     */
    private String registrationType = null;

    /**
     * Container of the four step views; SHOW_MORE and CONFIRMATION hide it as a whole instead of
     * hiding a single step.
     */
    @BindView(R.id.signup_form_layout)
    View form;
    @BindView(R.id.signup_form_step1)
    View formStep1;
    @BindView(R.id.signup_form_step2)
    View formStep2;
    @BindView(R.id.signup_form_step3)
    View formStep3;
    @BindView(R.id.signup_form_step4)
    View formStep4;

    @BindView(com.pritalia.parquesur.R.id.signup_terms_textview)
    TextView textView;

    @BindView(R.id.legal_consent_intro_term_of_use)
    TextView mLegalConsentIntroTermsOfUse;

    @BindView(R.id.legal_consent_full_term_of_use)
    TextView mLegalConsentFullTermsOfUse;

    @BindView(R.id.legal_consent_show_more)
    TextView mLegalConsentShowMore;

    @BindView(R.id.signup_form_text_ads)
    TextView mTextAds;

    @BindView(R.id.signup_terms_textview_layout)
    View textViewLayout;

    @BindView(R.id.signup_form_confirmation)
    View confirmationView;

    @BindView(R.id.signup_form_bigbutton)
    Button bigButton;

    /**
     * Visible exactly while bigButton is disabled (see enableBigButton); its click handler,
     * buttonInvisibleClick, only acts in that case.
     */
    @BindView(R.id.signup_form_bigbutton_invisible)
    Button bigButtonInvisible;

    @BindView(R.id.signup_form_firstname)
    EditText mFirstName;

    @BindView(R.id.signup_form_lastname)
    EditText mLastName;

    @BindView(R.id.signup_form_birthday)
    EditText mBirthday;

    @BindView(R.id.signup_form_email)
    EditText mEmail;

    @BindView(R.id.signup_form_password)
    EditText mPassword;

    @BindView(R.id.signup_form_worker_switch)
    SwitchCompat workerSwitch;

    @BindView(R.id.signup_form_car_plate)
    EditText mCarPlate;

    @BindView(R.id.signup_form_worker)
    AutoCompleteTextView mWorker;

    @BindView(R.id.signup_form_phone)
    EditText mPhone;

    @BindView(R.id.signup_form_sexe)
    RadioGroup mSexe;

    @BindView(R.id.signup_form_sexe_male)
    RadioButton mMale;

    @BindView(R.id.signup_form_sexe_female)
    RadioButton mFemale;

    @BindView(R.id.signup_form_mandatory_fields)
    TextView mMandatoryFields;

    @BindView(R.id.signup_form_mandatory_fields2)
    TextView mMandatoryFields2;

    @BindView(R.id.signup_form_mandatory_fields3)
    TextView mMandatoryFields3;

    @BindView(R.id.signup_form_age_limit)
    TextView mBirthdayLimit;

    @BindView(R.id.signup_form_password_limit)
    TextView mPasswordLimit;

    @BindView(R.id.signup_form_car_plate_description)
    TextView mCarPlateDesc;

    @BindView(R.id.signup_form_worker_description)
    TextView mWorkerDescription;

    @BindView(R.id.signup_form_worker_eligibility)
    TextView mWorkerEligibility;

    @BindView(R.id.signup_form_phone_usage)
    TextView mPhoneUsage;

    @BindView(R.id.error_field_phone)
    TextView errorFieldPhone;

    @BindView(R.id.error_legal_consent_intro_term_of_use)
    TextView errorLegalTermOfUse;

    @BindView(R.id.signup_congratulations)
    TextView signupCongrats;

    @BindView(R.id.signup_confirmation)
    TextView signupConfirmation;

    @BindView(R.id.signup_form_worker_information)
    TextView signupFormWorkerInformation;

    @BindView(R.id.signup_progressbar)
    ProgressBar progressBar;

    @BindView(R.id.signup_form_accept_ads)
    SwitchCompat mAds;

    /**
     * OK button of step 3; enableButton enables it together with bigButton, and changeState points
     * its click at STEP_4 each time step 3 is entered.
     */
    @BindView(R.id.signup_form3_ok)
    Button SignUpForm3;

    /**
     * Terms-of-use switch; verifForm on step 1 requires it checked, and its own listener in
     * afterSetContentView toggles errorLegalTermOfUse.
     */
    @BindView(R.id.signup_form_accept_termsofuse)
    SwitchCompat switchLegalConsentIntroTermsOfUse;

    @BindView(R.id.signup_form_car_plate_title)
    TextView title;

    @BindView(R.id.show_more_informations_ilogs)
    TextView showMoreInformations;

    @BindView(R.id.signup_form_car_plate_helper)
    TextView helperTextIlogs;

    @BindView(R.id.signup_form_car_plate_ilogs)
    EditText inputLicensePlate;

    /**
     * When the big button is disabled, shows the terms error if the terms switch is off and hides
     * it otherwise; when the big button is enabled the click does nothing.
     */
    @OnClick(R.id.signup_form_bigbutton_invisible)
    protected void buttonInvisibleClick() {
        if (bigButton != null && !bigButton.isEnabled()) {
            System.err.println("TOUCHE !");
            if (switchLegalConsentIntroTermsOfUse != null && !switchLegalConsentIntroTermsOfUse.isChecked()) {
                errorLegalTermOfUse.setVisibility(View.VISIBLE);
            } else {
                errorLegalTermOfUse.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Acts on currentState: STEP_1 registers, STEP_2 patches the customer, STEP_3 checks the
     * email, CONFIRMATION leaves the form; STEP_4 and SHOW_MORE have no case, so a click there
     * does nothing.
     */
    @OnClick(R.id.signup_form_bigbutton)
    protected void buttonClick() {
        switch (currentState) {
            case STEP_1:
                finishSignUp();
                break;
            case STEP_2:
                // Reset first so VIP ends up true only when the worker field is configured, the
                // switch is on, the company text is non-empty and it matches a name loaded by
                // getCompaniesList. Example: switch on with a typed name absent from companiesList
                // leaves VIP false and sends no company name.
                user.setVIP(false);
                if (hasVIPField && workerSwitch.isChecked() && StringUtils.isNotEmpty(mWorker.getText().toString())) {
                    if (companiesList.contains(mWorker.getText().toString())) {
                        user.setVIP(true);
                        user.setCompanyName(mWorker.getText().toString());
                    }
                }
                if (hasCarPlateField) {
                    user.setLicensePlate(mCarPlate.getText().toString());
                }

                // Checked after the standard plate, so when both flags are set the Ilogs plate
                // value overwrites the other and is the one sent.
                if (hasIlogsField) {
                    user.setLicensePlate(inputLicensePlate.getText().toString());
                }

                // Patches the user object built on step 1; in onNext the parameter named user
                // shadows the field and holds the server response, while onError still reads the
                // field.
                mDataManager.patchCustomer(user)
                        .subscribe(new Subscriber<OrchestratorResponse<User>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideProgress();
                                mServiceProxy.sendTechnicalErrorLogs("patchCustomer", user.getEmail());
                            }

                            @Override
                            public void onNext(OrchestratorResponse<User> user) {
                                // A non-200 response only hides the progress indicator; the form
                                // stays on step 2 and the user can press the button again.
                                if (user.getStatus() != HttpURLConnection.HTTP_OK) {
                                    hideProgress();
                                } else {
                                    ContainerActivity.setUser(user.getResponse());
                                    // This local origin shadows the field: it holds the hosting
                                    // activity's ORIGIN intent extra, not the registration origin
                                    // label.
                                    String origin = "";
                                    if (getActivity() != null && getActivity() instanceof LoyaltyActivity) {
                                        origin = ((LoyaltyActivity) getActivity()).getIntent()
                                                .getStringExtra("ORIGIN");
                                    }

                                    // Only a version 2 loyalty configuration, with a
                                    // LoyaltyActivity host opened from the loyalty page, hands off
                                    // to premium registration; every other success shows the
                                    // confirmation view.
                                    if (ProxyClient.INSTANCE.getLoyaltyConfig() != null
                                            && ProxyClient.INSTANCE.getLoyaltyConfig().getVersion() == Integer.valueOf("2")
                                            && getActivity() != null
                                            && getActivity() instanceof LoyaltyActivity
                                            && origin != null
                                            &&  origin.equals("fromLoyaltyPage")){
                                        ((LoyaltyActivity) getActivity()).goToPremiumRegistration(origin);
                                    }else{
                                        changeState(State.CONFIRMATION, false);
                                    }
                                }
                            }
                        });
                break;
            case STEP_3:
                // Only email or undefined origins check the address with the server; social
                // origins go straight to step 4 without a request.
                if (origin.equals(OriginEnum.EMAIL.getLabel()) || origin.equals(OriginEnum.UNDEFINED.getLabel())) {
                    showLoader();
                    // Disable the big button until we get the checkEmail answer
                    enableBigButton(false);

                    mDataManager.checkEmailNew(mEmail.getText().toString())
                            .subscribe(new Subscriber<OrchestratorResponse<Void>>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    LOGGER.e("checkEmail error : " + e);
                                    removeLoader();
                                    mServiceProxy.sendTechnicalErrorLogs("checkEmail", email);
                                    showWebServiceError();
                                }

                                @Override
                                public void onNext(OrchestratorResponse<Void> response) {
                                    removeLoader();
                                    // 204 No Content means the address is free and step 4 follows;
                                    // any other status is logged, then an empty or missing origins
                                    // list still allows step 4, while a non-empty one marks the
                                    // email as used and keeps the user on step 3. On that last
                                    // path the big button stays disabled until the next call to
                                    // enableButton.
                                    if (response.getStatus() == HttpURLConnection.HTTP_NO_CONTENT) {
                                        changeState(State.STEP_4, false);
                                    } else {
                                        mServiceProxy.sendOrchestratorLogs(response, email);

                                        ArrayList<String> response1 = response.getOrigins();
                                        if (response1 == null || response1.isEmpty()) {
                                            changeState(State.STEP_4, false);
                                        } else {
                                            // The error is set on the TextInputLayout two levels
                                            // above the EditText, the same parent-of-parent shape
                                            // that changeState and displayFieldError rely on.
                                            TextInputLayout emailInputLayout = (TextInputLayout) mEmail.getParent().getParent();
                                            emailInputLayout.setError(getString("prehome_form_account_email_already_used"));
                                        }
                                    }
                                }
                            });
                } else {
                    changeState(State.STEP_4, false);
                }
                break;
            case CONFIRMATION:
                // On the first sign in or up, mark the home page banner animation as shown
                if (mDataManager.firstSignInOrUp()) {
                    mDataManager.setFirstSignInOrUp();
                    HomePageFragment.bannerAnimationHasBeenShown = true;
                }

                if(getActivity() != null && getActivity() instanceof LoyaltyActivity){
                    ((LoyaltyActivity) getActivity()).backToContainerActivity();
                }
                break;
        }
    }

    /**
     * ButterKnife binding for the worker switch; enableButton runs first because step 2 validity
     * in isStep2Valid depends on the switch and the company text.
     */
    @OnCheckedChanged(R.id.signup_form_worker_switch)
    protected void switchChanged(CompoundButton compoundButton, boolean checked) {
        enableButton();
        // if the user if VIP, we'll show him the companies autocompleteEditText
        if (checked) {
            // we change the CarPlate editText IMEOption to show "next" action for the software keyboard and show the autocompleteEditText
            mCarPlate.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            getMainLayout().findViewById(R.id.signup_form_worker_linearlayout).setVisibility(View.VISIBLE);
            signupFormWorkerInformation.setVisibility(View.VISIBLE);
            getMainLayout().findViewById(R.id.signup_form_mandatory_fields3).setVisibility(View.VISIBLE);
        } else {
            // we change the CarPlate editText IMEOption to show "Done" action for the software keyboard and hide the autocompleteEditText
            mCarPlate.setImeOptions(EditorInfo.IME_ACTION_DONE);
            getMainLayout().findViewById(R.id.signup_form_worker_linearlayout).setVisibility(View.GONE);
            signupFormWorkerInformation.setVisibility(View.GONE);
            getMainLayout().findViewById(R.id.signup_form_mandatory_fields3).setVisibility(View.GONE);

            // we hide the software keyboard
            if (getActivity() != null && getActivity() instanceof LoyaltyActivity) {
                ((LoyaltyActivity) getActivity()).hideSoftKeyboard();
            }
        }

        // restart the input so the software keyboard picks up the new Done/Next action
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.restartInput(mCarPlate);
        }
    }

    /**
     * Filled only by a successful getCompaniesList response and null until then; isStep2Valid,
     * getFieldError, buttonClick and changeState all pass it on or query it.
     */
    private List<String> companiesList;

    /**
     * Null until the first afterSetContentView with arguments sets STEP_1; after that only
     * changeState writes it.
     */
    private State currentState;

    /**
     * Declaration order matters: updateProgressBar uses ordinal() + 1 as the progress, so STEP_1
     * gives 1, STEP_4 gives 4 and CONFIRMATION gives 6.
     */
    private enum State {
        STEP_1, STEP_2, STEP_3, STEP_4, SHOW_MORE, CONFIRMATION
    }

    /**
     * Keeps the two buttons opposite: a disabled bigButton with the invisible button shown, or an
     * enabled bigButton with the invisible button gone.
     */
    private void enableBigButton(boolean enabled) {
        this.bigButtonInvisible.setVisibility(enabled ? View.GONE : View.VISIBLE);
        this.bigButton.setEnabled(enabled);
    }

    /**
     * Shows the action bar when hosted by LoyaltyActivity and loads the four slide animations
     * before any view exists, since every later changeState call starts them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getActivity() != null && getActivity() instanceof LoyaltyActivity){
            ((LoyaltyActivity) getActivity()).showActionBar(true, true, false);
        }
        
        fromLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.push_in_left);
        fromRight = AnimationUtils.loadAnimation(getActivity(), R.anim.push_in_right);
        toLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.push_out_left);
        toRight = AnimationUtils.loadAnimation(getActivity(), R.anim.push_out_right);
    }

    @Override
    public String getTitle(Context context) {
        return getString("prehome_form_register_title");
    }

    /**
     * Binds the views, then, only when arguments are present, reads them and the configuration,
     * restores the views of currentState, sets texts and hints, wires every listener, prefills
     * known data and sets the first button state. The getArguments() check encloses everything
     * down to the final enableButton call, so without arguments none of that runs.
     */
    @Override
    protected void afterSetContentView() {
        View mainLayout = getMainLayout();
        ButterKnife.bind(this, mainLayout);
        // A second binding of the same layout, used only to pass a configuration flag to the
        // layout.
        FragmentSignUpFormBinding
                .bind(mainLayout)
                .setIsWestfield(ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield());

        if (getActivity() != null && getActivity() instanceof LoyaltyActivity) {
            ((LoyaltyActivity) getActivity()).showActionBar(true, true, false);
        }

        if(getArguments() != null) {
            SignUpForm3.setText(getString("label.ok"));
            // origin of the registration (email or social network)
            origin = getArguments().getString("ORIGIN");

            // The tempUser email wins; email and password are read from the arguments only when
            // tempUser is missing or has no email, defaulting to empty strings.
            tempUser = (UserAuthentication) getArguments().getSerializable("user_temp");
            if(tempUser != null && StringUtils.isNotEmpty(tempUser.getEmail())) {
                email = tempUser.getEmail();
            }else {
                email = getArguments().getString("user_email", "");
                password = getArguments().getString("user_password", "");
            }
            // currentState is still null on the first pass, so this log is sent only when the view
            // is rebuilt while the fragment is already on step 3.
            if(currentState != null && currentState == State.STEP_3){
                mServiceProxy.sendLogs("SU_STEP_3", getArguments().getString("user_email_confirmation_code", ""),getArguments() != null ? getArguments().getString("user_email", "") : ""  );
            }

            // The default null makes cognitoRegistration use customerSignUp.
            registrationType = getArguments().getString("registration_type", null);

            if (OriginEnum.FACEBOOK.getLabel().equals(origin) ||
                    OriginEnum.GOOGLE.getLabel().equals(origin)) {
                // set boolean value
                isFromSocialNetwork = true;
                // diplay toaster
                displayToaster(getString("subsription.toaster.from.social", getOrigin(origin)));
            }

            // A non-zero result from isEmailValid is treated as unusable here, so a social user
            // without a usable email still goes through step 3.
            if (isFromSocialNetwork && LoyaltyUtils.isEmailValid(email) != 0) {
                isEmailSetFromSocial = false;
            }
            // every config checking happens here
            hasVIPField = ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getHasWorker();
            hasCarPlateField  = ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasNumberPlate();
            hasIlogsField = IlogsUtils.checkIsIlogs();

            // show the views of the current step
            if(currentState == null) {
                // First display: step 1 with the consent label on the big button.
                currentState = State.STEP_1;
                form.setVisibility(View.VISIBLE);
                textViewLayout.setVisibility(View.GONE);
                formStep1.setVisibility(View.VISIBLE);

                bigButton.setText(getString("label_register_consent"));
                bigButton.setVisibility(View.VISIBLE);
            }else {
                // Rebuilt view for an instance that already holds a state: only the container of
                // that state is made visible again; the other step views are not touched here.
                switch (currentState) {
                    case STEP_1: {
                        form.setVisibility(View.VISIBLE);
                        textViewLayout.setVisibility(View.GONE);
                        formStep1.setVisibility(View.VISIBLE);

                        bigButton.setText(getString("label_register_consent"));
                        break;
                    }
                    case STEP_2: {
                        form.setVisibility(View.VISIBLE);
                        textViewLayout.setVisibility(View.GONE);
                        formStep2.setVisibility(View.VISIBLE);
                        break;
                    }
                    case STEP_3: {
                        form.setVisibility(View.VISIBLE);
                        textViewLayout.setVisibility(View.GONE);
                        formStep3.setVisibility(View.VISIBLE);
                        break;
                    }
                    case STEP_4: {
                        form.setVisibility(View.VISIBLE);
                        textViewLayout.setVisibility(View.GONE);
                        formStep4.setVisibility(View.VISIBLE);
                        break;
                    }
                    case SHOW_MORE: {
                        form.setVisibility(View.GONE);
                        textViewLayout.setVisibility(View.VISIBLE);
                        bigButton.setVisibility(View.GONE);
                        break;
                    }
                    case CONFIRMATION: {
                        form.setVisibility(View.GONE);
                        textViewLayout.setVisibility(View.GONE);
                        confirmationView.setVisibility(View.VISIBLE);
                        bigButton.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }

            // the progress bar goes up to the number of steps
            progressBar.setMax(numberOfSteps());


        // Reports the screen and progress of the state chosen above. Example: email origin with a
        // worker or plate feature gives a maximum of 3, and STEP_1 shows 1 of 3.
        sendAnalytics(currentState);
        updateProgressBar(currentState);

        // Most fields use this fragment as focus listener and shared TextWatcher, whose
        // afterTextChanged only calls enableButton; the birthday and worker fields get their own
        // watchers that also show the field error.
        mSexe.setOnFocusChangeListener(this);
        mSexe.setOnCheckedChangeListener(this);
        mLastName.setOnFocusChangeListener(this);
        mLastName.addTextChangedListener(this);
        mFirstName.setOnFocusChangeListener(this);
        mFirstName.addTextChangedListener(this);
        mBirthday.setOnFocusChangeListener(this);
        // The date picker sets this text directly; this watcher shows the birthday error on every
        // change, including that one, and rechecks the button.
        mBirthday.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                displayFieldError(mBirthday);
                enableButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        mBirthdayLimit.setText(getString("prehome.form.account.birthdate.legal.hint"));
        mEmail.setOnFocusChangeListener(this);
        mEmail.addTextChangedListener(this);
        mPassword.setOnFocusChangeListener(this);
        mPassword.addTextChangedListener(this);
        mPasswordLimit.setText(getString("prehome.form.account.password.limit"));
        mCarPlateDesc.setText(getString("loyaltycard.form.car.registration.comment"));
        mCarPlate.setHint(getString("prehome.connection.immatriculation.placeholder"));
        errorFieldPhone.setText(getString("prehome_form_account_phone_error"));
        errorLegalTermOfUse.setText(getString("signup.form.terms.checked.error"));
        mCarPlate.setOnFocusChangeListener(this);
        mCarPlate.addTextChangedListener(this);
        mWorker.setOnFocusChangeListener(this);
        mWorker.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // While typing, only a blank company shows its error; other invalid names are
                // reported on list selection, Enter or focus change.
                if (s != null) {
                    if (s.toString().trim().equals("")) {
                        displayFieldError(mWorker);
                    }
                }
                enableButton();
            }
        });

        // to know when the user selects a company from dropdown List
        mWorker.setOnItemClickListener((adapterView, view, pos, id) -> {
            displayFieldError(mWorker);
            enableButton();
            if(getActivity() != null && getActivity() instanceof LoyaltyActivity){
                ((LoyaltyActivity) getActivity()).hideSoftKeyboard();
            }

        });
        // to know when the user hits the software keyboard "Enter" or "Done"
        mWorker.setOnKeyListener((view, i, event) -> {
            if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                    (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                mWorker.dismissDropDown();
                displayFieldError(mWorker);
                enableButton();

                if(getActivity() != null && getActivity() instanceof LoyaltyActivity){
                    ((LoyaltyActivity) getActivity()).hideSoftKeyboard();
                }
            }
            // Returning false lets the key event continue to the default handling after the
            // dropdown is closed.
            return false;
        });
        mWorkerDescription.setText(getString("loyaltycard_form_company_comment_with_params",
                getString("pritalia_app_name")));
        mWorkerEligibility.setText(getString("loyalty.eligible.worker"));
        signupFormWorkerInformation.setText(getString("loyalty.informations.vip.content"));
        mPhone.setHint(getString("prehome.form.account.phone"));
        mPhone.setOnFocusChangeListener(this);
        mPhone.addTextChangedListener(this);
        // On Done the phone field clears its focus, shows its own error immediately and hides the
        // keyboard; returning true consumes the action, while other actions fall through.
        mPhone.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mPhone.clearFocus();
                displayFieldError(mPhone);
                // Hide software keyboard
                InputMethodManager imm = null;
                if(getActivity() != null) {
                    imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                if(imm != null) {
                    imm.hideSoftInputFromWindow(mPhone.getWindowToken(), 0);
                }
                return true;
            }
            return false;
        });
        mPhoneUsage.setText(getString("prehome.form.account.phone.mention"));
        mFemale.setText(getString("prehome.form.account.civility.f") + " *");
        mMale.setText(getString("prehome.form.account.civility.m") + " *");
        mWorker.setHint(getString("loyaltycard.form.which.company") + " *");
        mLastName.setHint(getString("prehome.form.account.lastname") + " *");
        mFirstName.setHint(getString("prehome.form.account.firstname") + " *");
        mBirthday.setHint(getString("prehome.form.account.birthday") + " *");
        mEmail.setHint(getString("prehome.form.account.email") + " *");
        mPassword.setHint(getString("prehome.form.account.password") + " *");
        mMandatoryFields.setText(getString("signup.form.mandatory.fields"));
        mMandatoryFields2.setText(getString("signup.form.mandatory.fields"));
        mMandatoryFields3.setText(getString("signup.form.mandatory.fields"));

            // Fill in the form with the information we already have about the user
            if (tempUser != null && tempUser.getGender() != null
                    && tempUser.getGender().equalsIgnoreCase(GenderEnum.MALE.getLabel())) {
                // Gender is matched case-insensitively against the enum labels; any other value
                // leaves the radio group unchecked, and check() here already fires the group
                // listener and enableButton.
                mSexe.check(R.id.signup_form_sexe_male);
            } else if (tempUser != null && tempUser.getGender() != null
                    && tempUser.getGender().equalsIgnoreCase(GenderEnum.FEMALE.getLabel())) {
                mSexe.check(R.id.signup_form_sexe_female);
            }
            // The watchers are attached above, so each prefill setText already runs enableButton,
            // and the birthday one also shows its field error.
            if (tempUser != null && StringUtils.isNotEmpty(tempUser.getLastName())) {
                mLastName.setText(tempUser.getLastName());
            }
            if (tempUser != null && StringUtils.isNotEmpty(tempUser.getFirstName())) {
                mFirstName.setText(tempUser.getFirstName());
            }
            if (tempUser != null && tempUser.getBirthDate() != null
                    && StringUtils.isNotEmpty(tempUser.getBirthDate().toString())) {
                mBirthday.setText(DateUtils.reverseFormatDate(tempUser.getBirthDate().toString()));
            }
            if (tempUser != null && StringUtils.isNotEmpty(tempUser.getEmail())) {
                mEmail.setText(tempUser.getEmail());
            } else if (StringUtils.isNotEmpty(email)) {
                mEmail.setText(email);
            }
            if (isFromSocialNetwork) {
                // fill it in and dont let the user change it if the email option was available
                // in the social network api
                if (StringUtils.isNotEmpty(email)) {
                    mEmail.setFocusable(false);
                    mEmail.setFocusableInTouchMode(false);
                    mEmail.setClickable(false);
                    mEmail.setCursorVisible(false);
                } else {
                    // With no social email the field stays editable, and its keyboard action
                    // becomes Done.
                    mEmail.setImeOptions(EditorInfo.IME_ACTION_DONE);
                }
            }
            if (tempUser != null) {
                if (tempUser.isVIP() && StringUtils.isNotEmpty(tempUser.getCompanyName())) {
                    mWorker.setText(tempUser.getCompanyName());
                }
            }
            if (tempUser != null && StringUtils.isNotEmpty(tempUser.getPhone())) {
                mPhone.setText(tempUser.getPhone());
            }
            // if it is a VIP Loyalty we show the autocompleteEditText to add the company name
            if (hasVIPField) {
                // show it
                getMainLayout().findViewById(R.id.signup_form_worker_layout).setVisibility(View.VISIBLE);
                // api call to retrieve the companies list
                mDataManager.getCompaniesList()
                        .subscribe(new Subscriber<OrchestratorResponse<List<Company>>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                LOGGER.e("Retrofit error : " + e);
                                mServiceProxy.sendTechnicalErrorLogs("getCompanies", mEmail.getText().toString(),
                                        "companies");
                            }

                            @Override
                            public void onNext(OrchestratorResponse<List<Company>> response) {
                                // On a non-200 status the list stays null and the autocomplete
                                // gets no adapter; on success only the company names are kept, in
                                // server order.
                                if (response.getStatus() != HttpURLConnection.HTTP_OK) {
                                    mServiceProxy.sendOrchestratorLogs(response, mEmail.getText().toString(),
                                            "companies");
                                } else {
                                    List<Company> companiesListDTO = response.getResponse();
                                    companiesList = new ArrayList<>();
                                    for (Company company : companiesListDTO) {
                                        companiesList.add(company.getName());
                                    }
                                    ArrayAdapter adapter = new ArrayAdapter<>(getContext(),
                                            R.layout.company_item,
                                            companiesList);
                                    mWorker.setAdapter(adapter);
                                }
                            }
                        });
            }
            // Done on the plate field unless the company field follows it; switchChanged switches
            // this later when the worker switch moves.
            if (!hasVIPField || !workerSwitch.isChecked()) {
                mCarPlate.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }
            // if it is a Pro Loyalty we show the carPlate editText
            if (hasCarPlateField) {
                // show it
                getMainLayout().findViewById(R.id.signup_form_car_plate_layout).setVisibility(View.VISIBLE);
            }
            // Check if Ilogs is enabled
            if (hasIlogsField) {
                // show it
                getMainLayout().findViewById(R.id.signup_form_ilogs_car_plate_layout).setVisibility(View.VISIBLE);
                // Hide the standard car plate layout
                getMainLayout().findViewById(R.id.signup_form_car_plate_layout).setVisibility(View.GONE);
                //ilogs fields
                title.setText(getString("smartparker.ilogs.image.title"));
                helperTextIlogs.setText(getString("smartparker.ilogs.helper.text"));
                showMoreInformations.setText(getString("smartparker.ilogs.more.informations"));
                showMoreInformations.setPaintFlags(showMoreInformations.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                inputLicensePlate.setHint(getString("smartparker.ilogs.licenseplate.placeholder"));
                // Display informations on Ilogs
                showMoreInformations.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The dialog is shown first and its window then sized to the display's
                        // full width and height in pixels, when a window is present.
                        IlogsInformationsDialog ilogsDialog = new IlogsInformationsDialog(getActivity());
                        ilogsDialog.show();

                        if (ilogsDialog.getWindow() != null) {
                            int screenWidth = getResources().getDisplayMetrics().widthPixels;
                            int dialogHeight = getResources().getDisplayMetrics().heightPixels;

                            ilogsDialog.getWindow().setLayout(screenWidth, dialogHeight);
                        }
                    }
                });
            }
            // Social sign-ups have no password: its layout, limit hint and the second
            // mandatory-fields note are hidden, and getFieldError skips the password checks for
            // them.
            if (isFromSocialNetwork) {
                ((View) mPassword.getParent().getParent()).setVisibility(View.GONE);
                mPasswordLimit.setVisibility(View.GONE);
                mMandatoryFields2.setVisibility(View.GONE);
            }
            // Next on the last-name keyboard opens the birthday picker instead of moving focus;
            // other actions keep their default handling.
            mLastName.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    showDatePicker();
                    return true;
                }
                return false;
            });

            mBirthday.setOnClickListener(view -> showDatePicker());

            // Ads and termOfUse approval
            setTextViewHTML(mTextAds, getString("basic.legalConsentIntroPrivacyPolicy"));

            // Links inside these consent texts are turned by setTextViewHTML into navigation to
            // the register conditions screen.
            setTextViewHTML(mLegalConsentIntroTermsOfUse, getString("basic.legalConsentIntroTermsOfUse") + " *");
            setTextViewHTML(mLegalConsentFullTermsOfUse, getString("basic.legalConsent"));

            SpannableString content = new SpannableString(getString("label_expand"));
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            mLegalConsentShowMore.setText(content);

            signupCongrats.setText(getString("label_congratulations"));

            // Checking the terms switch hides its error and unchecking shows it; the button state
            // is then rechecked, since step 1 requires the switch.
            switchLegalConsentIntroTermsOfUse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    errorLegalTermOfUse.setVisibility(b ? View.GONE : View.VISIBLE);
                    enableButton();
                }
            });

            // Sets the first button state from whatever the prefill produced; for example a fully
            // prefilled step 1 stays disabled until the terms switch is checked.
            enableButton();
        }
    }

    /**
     * Maps the two social origin labels to display names for the toaster; any other label is
     * returned unchanged.
     */
    private String getOrigin(String origin) {
        if (origin.equals(OriginEnum.GOOGLE.getLabel())) {
            origin = getString("label.googleplus");
        } else if (origin.equals(OriginEnum.FACEBOOK.getLabel())) {
            origin = getString("label.facebook");
        }
        return origin;
    }

    /**
     * Show a toaster that advise the user about is email address provide by the social network
     *
     * @param content text of the toaster
     */
    private void displayToaster(final String content) {
        // Does nothing without an activity; the banner and its label are looked up in the activity
        // layout, not in the fragment's.
        if(getActivity() != null) {
            final TextView bannerLabel = getActivity().findViewById(R.id.sign_up_banner_label);
            if (bannerLabel != null) {
                bannerLabel.setText(content);
            }

            final RelativeLayout banner = getActivity().findViewById(R.id.sign_up_banner);

            // A configuration flag switches the banner background to black.
            if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield() && getContext() != null) {
                banner.setBackgroundColor(getContext().getResources().getColor(R.color.BLACK));
            }

            // load the animation
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up_and_down_signup);
            // setFillAfter keeps the final frame until onAnimationEnd hides the banner and clears
            // the animation.
            animation.setFillAfter(true);

            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    banner.setVisibility(View.GONE);
                    banner.clearAnimation();
                }
            });
            banner.startAnimation(animation);

            // Made visible right after the animation starts, so it is shown while it plays.
            banner.setVisibility(View.VISIBLE);
            // Tapping the banner, or callOnClick from onFocusChange, showDatePicker and onDestroy,
            // slides it down and hides it; the visibility check makes such calls do nothing once
            // it is gone.
            banner.setOnClickListener(v -> {

                if (banner.getVisibility() == View.VISIBLE) {
                    // setClickable(false) stops further user taps; callOnClick still reaches this
                    // listener, where the visibility check applies.
                    banner.setClickable(false);
                    banner.setAnimation(null);

                    if (getActivity() != null) {
                        Animation mAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
                        mAnimation.setFillAfter(true);

                        mAnimation.setAnimationListener(new Animation.AnimationListener() {
                            public void onAnimationEnd(Animation animation) {
                                banner.setVisibility(View.GONE);
                                banner.clearAnimation();
                            }

                            public void onAnimationRepeat(Animation animation) {
                            }

                            public void onAnimationStart(Animation animation) {
                            }
                        });

                        banner.startAnimation(mAnimation);
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Opens the full terms in RegistrationTermsActivity; the SHOW_MORE state of changeState is a
     * separate view inside this fragment.
     */
    @OnClick(R.id.signup_form_show_more)
    protected void showMore() {
        startActivity(new Intent(getActivity(), RegistrationTermsActivity.class));
    }

    /**
     * Sets currentState first, then hides the outgoing view and shows the incoming one with slide
     * animations, clears the inline errors of the step entered and sets its texts, and finally
     * rechecks the button, sends analytics and moves the progress bar. targetState may be
     * reassigned inside the switch; that changes only the progress shown, never currentState.
     * STEP_2 and CONFIRMATION cast the host to LoyaltyActivity, so they need that host.
     */
    private void changeState(State targetState, boolean backward) {
        currentState = targetState;
        switch (targetState) {
            case STEP_1: {
                // Only a backward move is accepted; a forward move into STEP_1 throws
                // IllegalStateException.
                if (backward) {
                    // we pass from step2 to step1
                    formStep2.setVisibility(View.GONE);
                    formStep2.startAnimation(toRight);
                    formStep1.setVisibility(View.VISIBLE);
                    formStep1.startAnimation(fromLeft);

                    // Errors left from the earlier visit are switched off so the re-shown step
                    // starts without them.
                    TextInputLayout lastNameInputLayout = (TextInputLayout) mLastName.getParent().getParent();
                    TextInputLayout firstNameInputLayout = (TextInputLayout) mFirstName.getParent().getParent();
                    TextInputLayout birthdayInputLayout = (TextInputLayout) mBirthday.getParent().getParent();
                    lastNameInputLayout.setErrorEnabled(false);
                    firstNameInputLayout.setErrorEnabled(false);
                    birthdayInputLayout.setErrorEnabled(false);
                } else {
                    throw new IllegalStateException();
                }
                break;
            }
            case STEP_2: {

                ((LoyaltyActivity) getActivity()).showActionBar(true, true, true);

                if (backward) {
                    // Without a step 2 the progress is reported as STEP_1 while step 4 slides out
                    // and step 2 slides in.
                    if (!hasStep2()) {
                        targetState = State.STEP_1;
                        // we pass from step4 to step1
                        formStep4.setVisibility(View.GONE);
                        formStep4.startAnimation(toRight);
                        formStep2.setVisibility(View.VISIBLE);
                        formStep2.startAnimation(fromLeft);
                    } else {
                        // we pass from step3 to step2
                        formStep3.setVisibility(View.GONE);
                        formStep3.startAnimation(toRight);
                        formStep2.setVisibility(View.VISIBLE);
                        formStep2.startAnimation(fromLeft);
                    }
                } else {
                    // we pass from step1 to step2
                    formStep1.setVisibility(View.GONE);
                    formStep1.startAnimation(toLeft);
                    formStep2.setVisibility(View.VISIBLE);
                    formStep2.startAnimation(fromRight);
                }
                // Hides step 3's own button row and brings back the big button with a continue
                // label.
                getMainLayout().findViewById(R.id.signup_form3_buttons).setVisibility(View.GONE);
                bigButton.setVisibility(View.VISIBLE);
                bigButton.setText(getString("label_continue"));

                // Clears earlier plate and company errors on entering step 2.
                TextInputLayout carPlateInputLayout = (TextInputLayout) mCarPlate.getParent().getParent();
                carPlateInputLayout.setErrorEnabled(false);
                TextInputLayout workerInputLayout = (TextInputLayout) mWorker.getParent().getParent();
                workerInputLayout.setErrorEnabled(false);
                break;
            }
            case STEP_3: {
                if (backward) {
                    // we pass from step4 to step3
                    formStep4.setVisibility(View.GONE);
                    formStep4.startAnimation(toRight);
                    formStep3.setVisibility(View.VISIBLE);
                    formStep3.startAnimation(fromLeft);
                    // Without step 2 the progress uses STEP_2's value, so step 3 reads as the
                    // second step: ordinal 1 + 1 = 2 of a maximum of 2 for an email sign-up.
                    if (!hasStep2()) {
                        targetState = State.STEP_2;
                    }
                } else {
                    if (hasStep2()) {
                        // we pass from step2 to step3
                        formStep2.setVisibility(View.GONE);
                        formStep2.startAnimation(toLeft);
                    } else {
                        // we pass from step1 to step3
                        formStep1.setVisibility(View.GONE);
                        formStep1.startAnimation(toLeft);
                        // Same remap for the forward move from step 1: progress 2 instead of 3.
                        targetState = State.STEP_2;
                    }
                    formStep3.setVisibility(View.VISIBLE);
                    formStep3.startAnimation(fromRight);
                }
                // The OK button of this step goes to step 4
                getMainLayout().findViewById(R.id.signup_form3_ok).setOnClickListener(view -> changeState(State.STEP_4, false));
                bigButton.setText(getString("label_continue"));
                TextInputLayout emailInputLayout = (TextInputLayout) mEmail.getParent().getParent();
                emailInputLayout.setErrorEnabled(false);
                TextInputLayout passwordInputLayout = (TextInputLayout) mPassword.getParent().getParent();
                passwordInputLayout.setErrorEnabled(false);
                break;
            }
            case STEP_4: {
                // Back from the terms view: accepted only while isFromTermOfUse is set, which is
                // cleared here; the form and big button slide back in from the left.
                if (backward) {
                    if (!isFromTermOfUse) {
                        throw new IllegalStateException();
                    }
                    isFromTermOfUse = false;
                    textViewLayout.setVisibility(View.GONE);
                    textViewLayout.startAnimation(toRight);
                    formStep4.setVisibility(View.VISIBLE);
                    form.setVisibility(View.VISIBLE);
                    form.setAnimation(fromLeft);
                    bigButton.startAnimation(fromLeft);
                } else if (isFromSocialNetwork && isEmailSetFromSocial) {
                    if (hasStep2()) {
                        // We pass from Step2 to Step4
                        formStep2.setVisibility(View.GONE);
                        formStep2.startAnimation(toLeft);
                        formStep4.setVisibility(View.VISIBLE);
                        formStep4.startAnimation(fromRight);
                    } else {
                        // We pass directly from Step1 to Step4
                        formStep1.setVisibility(View.GONE);
                        formStep1.startAnimation(toLeft);
                        formStep4.setVisibility(View.VISIBLE);
                        formStep4.startAnimation(fromRight);
                    }
                } else {
                    // we pass from step3 to step4
                    formStep3.setVisibility(View.GONE);
                    formStep3.startAnimation(toLeft);
                    formStep4.setVisibility(View.VISIBLE);
                    formStep4.startAnimation(fromRight);
                }
                // Step 4 uses the big button, not step 3's button row.
                getMainLayout().findViewById(R.id.signup_form3_buttons).setVisibility(View.GONE);
                bigButton.setVisibility(View.VISIBLE);

                // Loyalty configuration version 2 uses the premium consent label; any other or
                // missing configuration uses the standard one.
                if(ProxyClient.INSTANCE.getLoyaltyConfig() != null
                        && ProxyClient.INSTANCE.getLoyaltyConfig().getVersion() == Integer.valueOf("2")){
                    bigButton.setText(getString("label_register_consent_premium"));
                }else{
                    bigButton.setText(getString("label_register_consent"));
                }

                // Refreshes the title; getTitle returns the same register title whatever the
                // state.
                setTitle(getTitle(getActivity()));
                break;
            }

            // Forward only: hides the form and the big button and shows the terms text view; a
            // backward move here throws.
            case SHOW_MORE: {
                if (backward) {
                    throw new IllegalStateException();
                } else {
                    form.setVisibility(View.GONE);
                    form.startAnimation(toLeft);
                    textViewLayout.setVisibility(View.VISIBLE);
                    textViewLayout.startAnimation(fromRight);
                    bigButton.setVisibility(View.GONE);
                    bigButton.startAnimation(toLeft);
                }
                break;
            }

            case CONFIRMATION: {

                // Hides the progress indicator before showing the confirmation, as both success
                // paths arrive here right after a server call.
                hideProgress();

                if (backward) {
                    throw new IllegalStateException();
                } else {
                    form.setVisibility(View.GONE);
                    form.startAnimation(toLeft);
                    confirmationView.setVisibility(View.VISIBLE);
                    confirmationView.startAnimation(fromRight);
                }
                signupCongrats.setText(getString("label_congratulations"));
                signupConfirmation.setText(getString("signup.confirmation"));
                // The pro message needs the same conditions that set VIP in buttonClick: worker
                // field configured, switch on, and non-empty company text present in
                // companiesList.
                if (hasVIPField && workerSwitch.isChecked() && StringUtils.isNotEmpty(mWorker.getText().toString()) && companiesList.contains(mWorker.getText().toString())) {
                    signupConfirmation.setText(getString("signup.confirmation.pro"));
                }
                // Button label: version 2 configuration uses continue; otherwise the activity's
                // ORIGIN extra picks offers or events, any other value or no extra uses the
                // bookmark message, and a bookmarkToSave extra forces the bookmark message last.
                if(ProxyClient.INSTANCE.getLoyaltyConfig() != null
                        && ProxyClient.INSTANCE.getLoyaltyConfig().getVersion() == Integer.valueOf("2")){
                    bigButton.setText(getString("label_continue"));
                }else if(getActivity() != null && getActivity().getIntent()!=null ){
                    String origin = getActivity().getIntent().getStringExtra("ORIGIN");
                    if( origin!=null){
                        switch (origin){
                            case "fromOffer":
                                bigButton.setText(getString("discover_goto_offers"));
                                break;
                            case "fromNews":
                                bigButton.setText(getString("discover_goto_events"));
                                break;
                            case "fromDiscover":
                            default:
                                bigButton.setText(getString("redirection.bookmark.message"));
                                break;
                        }
                    }else{
                        bigButton.setText(getString("redirection.bookmark.message"));
                    }

                    if(getActivity() != null && getActivity().getIntent().hasExtra("bookmarkToSave")){
                        bigButton.setText(getString("redirection.bookmark.message"));
                    }
                }
                setTitle(getTitle(getActivity()));
                ((LoyaltyActivity) getActivity()).showActionBar(false, false, false);
                break;
            }
        }

        // The terms view has no big button, so SHOW_MORE skips the button check.
        if (targetState != State.SHOW_MORE) {
            enableButton();
        }

        // Analytics use the real currentState while the progress bar uses the possibly remapped
        // targetState; for example STEP_3 without step 2 logs step3 but shows progress 2.
        sendAnalytics(currentState);
        updateProgressBar(targetState);
    }

    /**
     * Disables the big button while the request runs; the failure paths of cognitoRegistration
     * call enableButton to restore it.
     */
    private void finishSignUp() {
        showProgress();
        enableBigButton(false);
        register();
    }

    /**
     * Assigns the new object to the field user as well as returning it, so step 2 later patches
     * the same instance.
     */
    private UserAuthentication createUser() {
        user = new UserAuthentication();
        user.setCenterId(ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId());
        user.setFirstName(mFirstName.getText().toString());
        user.setLastName(mLastName.getText().toString());
        user.setBirthDate(DateUtils.formatDate(mBirthday.getText().toString()));
        // Any checked id other than male, including none, yields the female label; verifForm
        // rejects a blank gender on step 1 before the button is enabled.
        String gender = mSexe.getCheckedRadioButtonId() == R.id.signup_form_sexe_male ? GenderEnum.MALE.getLabel() : GenderEnum.FEMALE.getLabel();
        user.setGender(gender);
        // Uses the email field set from the arguments, not the text of mEmail.
        user.setEmail(email);
        user.setPhone(mPhone.getText().toString());
        user.setOrigin(origin);
        user.setIsDigital(true);
        user.setZipCode(ProxyClient.INSTANCE.getAppConfiguration().getDetails().getPostcodeDefault());
        user.setCreatedFrom("appAndroid");
        // Social origins copy the token from tempUser, which must then be non-null.
        if(OriginEnum.GOOGLE.getLabel().equals(origin) || OriginEnum.FACEBOOK.getLabel().equals(origin) ){
            user.setToken(tempUser.getToken());
        }
        user.setRefresh(false);
        user.setOptinLoyalty(true);
        // SMS opt-in needs both the ads switch and a non-empty phone; for example ads on with an
        // empty phone gives commercial true and SMS false, and ads off gives both false.
        if (mAds.isChecked()) {
            user.setOptinCommercial(true);
            if (StringUtils.isNotEmpty(mPhone.getText().toString())) {
                user.setOptinSMS(true);
            } else {
                user.setOptinSMS(false);
            }
        } else {
            user.setOptinCommercial(false);
            user.setOptinSMS(false);
        }
        if(tempUser != null) {
            user.setCustomerId(tempUser.getCustomerId());
        }

        // Social sign-ups send no password.
        if (!isFromSocialNetwork) {
            user.setPassword(password);
        }
        return user;
    }

    private void register() {

        UserAuthentication user = createUser();

        cognitoRegistration(user);

    }

    /**
     * Builds one subscriber for both sign-up endpoints, then picks the endpoint by
     * registrationType at the end.
     */
    private void cognitoRegistration(final UserAuthentication userAuthentication) {
        Subscriber<OrchestratorResponse<CognitoAuthentication>> subscriber = new Subscriber<OrchestratorResponse<CognitoAuthentication>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideProgress();
                enableButton();
                mServiceProxy.sendTechnicalErrorLogs("registerByEmail");
                showWebServiceError();
            }

            @Override
            public void onNext(OrchestratorResponse<CognitoAuthentication> response) {

                // 200 and 201 both count as success; any other status hides the progress,
                // re-enables the button, logs the response, shows the error for that status and
                // reports its message to analytics.
                if (response.getStatus() != HttpURLConnection.HTTP_CREATED && response.getStatus() != HttpURLConnection.HTTP_OK) {
                    hideProgress();
                    enableButton();
                    mServiceProxy.sendOrchestratorLogs(response, email, null, false);
                    showWebServiceError(response.getStatus());
                    Analytics.getInstance(getContext()).errorMessagesUponRegistration(response.getErrorMessage());
                } else {

                    CognitoAuthentication cognitoAuthResponse = response.getResponse();
                    // The created customer and access token are stored on ContainerActivity and
                    // the response persisted through UBSharedPreferencesHelper before any
                    // navigation.
                    ContainerActivity.setUser(cognitoAuthResponse.getCustomer());
                    ContainerActivity.setToken(cognitoAuthResponse.getTokens().getAccessToken());

                    UBSharedPreferencesHelper.connectUser(response.getResponse(), getContext());

                    // The success log code and text depend on the origin; anything that is not one
                    // of the two social labels is logged as an email sign-up.
                    if (origin != null && origin.equals(OriginEnum.FACEBOOK.getLabel())) {
                        mServiceProxy.sendLogs(211, "Successful signup by Facebook",
                                cognitoAuthResponse.getCustomer().getCustomerId(), cognitoAuthResponse.getCustomer().getEmail());
                    } else if (origin != null && origin.equals(OriginEnum.GOOGLE.getLabel())) {
                        mServiceProxy.sendLogs(212, "Successful signup by Google+",
                                cognitoAuthResponse.getCustomer().getCustomerId(), cognitoAuthResponse.getCustomer().getEmail());
                    } else {
                        mServiceProxy.sendLogs(210, "Successful signup by email",
                                cognitoAuthResponse.getCustomer().getCustomerId(), cognitoAuthResponse.getCustomer().getEmail());
                    }

                    hideProgress();
                    // This local origin shadows the field and holds the hosting activity's ORIGIN
                    // intent extra.
                    String origin = "";
                    if (getActivity() != null && getActivity() instanceof LoyaltyActivity) {
                        origin = ((LoyaltyActivity) getActivity()).getIntent()
                                .getStringExtra("ORIGIN");
                    }
                    // With step 2, a company text that isCompanyValid rejects (non-zero) is
                    // cleared before step 2 is shown; without step 2 the same premium hand-off as
                    // in buttonClick applies, else the confirmation follows.
                    if (hasStep2()) {
                        if (LoyaltyUtils.isCompanyValid(mWorker.getText().toString(), companiesList) != 0) {
                            mWorker.setText("");
                        }
                    changeState(State.STEP_2, false);
                    } else if (ProxyClient.INSTANCE.getLoyaltyConfig() != null
                            && ProxyClient.INSTANCE.getLoyaltyConfig().getVersion() == Integer.valueOf("2")
                            && getActivity() != null
                            && getActivity() instanceof LoyaltyActivity
                            && origin != null
                            && origin.equals("fromLoyaltyPage")){
                        ((LoyaltyActivity) getActivity()).goToPremiumRegistration(origin);
                    } else{
                        changeState(State.CONFIRMATION, false);
                    }
                }
            }
        };

        // Depending on registration type, we do not have the same service to call
        if ("step_registration".equals(registrationType)) {
            // Holds the registration_access_token argument, or an empty string when there are no
            // arguments or no such key.
            String refreshToken = "";
            if (getArguments() != null) {
                refreshToken = getArguments().getString("registration_access_token", "");
            }
            mDataManager.customerSignUpStep3(refreshToken, userAuthentication).subscribe(subscriber);
        } else {
            mDataManager.customerSignUp(userAuthentication).subscribe(subscriber);
        }
    }

    /**
     * Progress is the state's ordinal plus one, so STEP_1 gives 1, STEP_2 gives 2 and CONFIRMATION
     * gives 6; ProgressBar clamps values above its maximum to the maximum, so the confirmation
     * fills the bar.
     */
    private void updateProgressBar(State currentState) {
        progressBar.setProgress(currentState.ordinal()+1);
    }

    /**
     * Example: an email sign-up with the worker feature gives 3; a social user whose email was
     * provided, with no step 2, gives 2 - 1 = 1.
     */
    private int numberOfSteps() {
        int steps = 2;
        if (hasStep2()) {
            steps = 3;
        }
        // If we do not have to show the email step, it is removed from the total count
        if (isFromSocialNetwork && isEmailSetFromSocial) {
            steps = steps - 1;
        }

        return steps;
    }

    /**
     * Reads the worker and number-plate flags straight from configuration; the Ilogs flag alone
     * does not add step 2.
     */
    private boolean hasStep2() {
        return ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getHasWorker() ||
                ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasNumberPlate();
    }

    /**
     * Calls the banner's click listener so a visible banner slides away when the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(getActivity() != null && getActivity().findViewById(R.id.sign_up_banner) != null){
            getActivity().findViewById(R.id.sign_up_banner).callOnClick();
        }
    }

    /**
     * Only STEP_1 delegates to the parent; every other state first runs its backward transition,
     * then marks the first sign-in, returns to the container activity when hosted by
     * LoyaltyActivity and consumes the key by returning true. CONFIRMATION has no case and goes
     * straight to that exit.
     */
    @Override
    public boolean overrideBackPressed() {
        switch(currentState) {
            case STEP_1: {
                return super.overrideBackPressed();
            }
            case STEP_2: {
                changeState(State.STEP_1, true);
                break;
            }
            case STEP_3: {
                if(hasStep2()) {
                    changeState(State.STEP_2, true);
                    // After going back to step 2, a company text that isCompanyValid rejects is
                    // cleared.
                    if (LoyaltyUtils.isCompanyValid(mWorker.getText().toString(), companiesList) != 0) {
                        mWorker.setText("");
                    }
                } else {
                    changeState(State.STEP_1, true);
                }
                break;
            }
            case STEP_4: {
                // Mirrors the forward path: a social user with a provided email skipped step 3, so
                // back goes to step 2 or step 1; everyone else returns to step 3.
                if (isFromSocialNetwork) {
                    if (isEmailSetFromSocial) {
                        if (hasStep2()) {
                            changeState(State.STEP_2, true);
                        } else {
                            changeState(State.STEP_1, true);
                        }
                    } else {
                        changeState(State.STEP_3, true);
                    }
                } else {
                    changeState(State.STEP_3, true);
                }
                break;
            }
            case SHOW_MORE: {
                changeState(State.STEP_4, true);
                break;
            }
        }

        // On the first sign in or up, mark the home page banner animation as shown
        if (mDataManager.firstSignInOrUp()) {
            mDataManager.setFirstSignInOrUp();
            HomePageFragment.bannerAnimationHasBeenShown = true;
        }

        if(getActivity() != null && getActivity() instanceof LoyaltyActivity){
            ((LoyaltyActivity) getActivity()).backToContainerActivity();
        }

        return true;
    }

    /**
     * Dismisses the banner and the keyboard, then opens a date picker seeded from the current
     * birthday text or from sixteen years before today, with the selectable range ending sixteen
     * years before today.
     */
    private void showDatePicker() {

        if(getActivity() != null && getActivity().findViewById(R.id.sign_up_banner) != null){
            getActivity().findViewById(R.id.sign_up_banner).callOnClick();
        }

        if (getActivity() != null && getActivity() instanceof LoyaltyActivity) {
            ((LoyaltyActivity) getActivity()).hideSoftKeyboard();
        }

        String birthday = mBirthday.getText().toString();
        int day, month, year;
        // With no date yet the picker opens on today's day and month with the year minus 16, the
        // same day as its maximum.
        if (birthday.isEmpty()) {
            int[] values = DateUtils.getDateValuesToday();
            day = values[0];
            month = values[1];
            year = values[2] - 16;
        } else {
            int[] values = DateUtils.getDateValues(birthday);
            day = values[0];
            month = values[1];
            year = values[2];
        }

        // The code treats the DateUtils month as 1-based and subtracts one for the picker's
        // 0-based months; the callback passes the picker's 0-based monthOfYear straight to
        // DateUtils.formatDate.
        DatePickerDialog dpd = new DatePickerDialog(getActivity(), (view, year1, monthOfYear, dayOfMonth) -> {
            // we set the birthday text and move the focus to the phone field
            mBirthday.setText(DateUtils.formatDate(dayOfMonth, monthOfYear, year1));
            // Moving focus to the phone field triggers onFocusChange, which validates the
            // previously left field.
            mPhone.requestFocus();
        }, year, month - 1, day);

        dpd.setTitle(getString("android_chose_date"));

        // Max date is the current moment minus 16 years, so any later birthday cannot be picked.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 16);

        DatePicker datePicker = dpd.getDatePicker();
        datePicker.setMaxDate(calendar.getTimeInMillis());
        dpd.show();

    }

    /**
     * Returns an empty string when the field passes, otherwise a message; gender and terms are
     * only tested through hasError, so their plain markers are never displayed. Most failures also
     * send an errorInFields analytics event, so the repeated calls made by verifForm on each
     * change can log each time.
     */
    private String getFieldError(View v) {
        switch(v.getId()) {
            case R.id.signup_form_phone:
                // Only a result of 1 from isPhoneValid is reported; other results pass.
                if (LoyaltyUtils.isPhoneValid(mPhone.getText().toString()) == 1) {
                    Analytics.getInstance(getContext()).errorInFields("phone", "invalid");
                    return getString("prehome_form_account_phone_error");
                }
                break;
            case R.id.signup_form_accept_termsofuse:
                if (!switchLegalConsentIntroTermsOfUse.isChecked()) {
                    return "not checked";
                }
                break;
            case R.id.signup_form_firstname:
                int firstname = LoyaltyUtils.isFirstNameValid(mFirstName.getText().toString());
                // A result of 2 is reported as blank and 1 as containing special characters; other
                // values pass. The last-name case below uses the same mapping.
                if (firstname == 2)  {
                    Analytics.getInstance(getContext()).errorInFields("first name", "blank");
                    return getString("prehome_form_account_firstname_empty");
                }else if (firstname == 1) {
                    Analytics.getInstance(getContext()).errorInFields("first name", "invalid");

                    return getString("signup_form_special_characters_error");
                }
                break;
            case R.id.signup_form_sexe:
                // The checked id maps to the female or male label, or to an empty string when
                // nothing is checked.
                int gender = LoyaltyUtils.isGenderValid(mSexe.getCheckedRadioButtonId() == R.id.signup_form_sexe_female ?
                        GenderEnum.FEMALE.getLabel() : mSexe.getCheckedRadioButtonId() ==
                        R.id.signup_form_sexe_male ? GenderEnum.MALE.getLabel() : "" );
                if (gender == 2) {
                    Analytics.getInstance(getContext()).errorInFields("title", "blank");
                    return "error, gender is empty";
                }
                // falls through to the last name check
            case R.id.signup_form_lastname:
                // Reached for the last-name field and, through the fall-through, for the gender
                // group, so hasError(mSexe) also fails on a bad last name.
                int lastname = LoyaltyUtils.isLastNameValid(mLastName.getText().toString());
                if (lastname == 2) {
                    Analytics.getInstance(getContext()).errorInFields("name", "blank");
                    return getString("prehome_form_account_name_empty");
                }else if (lastname == 1) {
                    Analytics.getInstance(getContext()).errorInFields("name", "invalid");
                    return getString("signup_form_special_characters_error");
                }
                break;
            case R.id.signup_form_birthday:
                int birthdate = LoyaltyUtils.isBirthdateValid(mBirthday.getText().toString());
                if (birthdate == 2) {
                    Analytics.getInstance(getContext()).errorInFields("birthdate", "blank");
                    return getString("prehome_form_account_birthdate_empty");
                }else if (birthdate == 16) {
                    Analytics.getInstance(getContext()).errorInFields("birthdate", "invalid");
                    return getString("prehome_form_account_birthdate_legal_hint");
                }
                break;
            case R.id.signup_form_email:
                int email = LoyaltyUtils.isEmailValid(mEmail.getText().toString());
                if (email == 2) {
                    Analytics.getInstance(getContext()).errorInFields("email", "blank");
                    return getString("prehome_form_account_email_empty");
                }else if (email == 1) {
                    Analytics.getInstance(getContext()).errorInFields("email", "invalid");
                    return getString("prehome_form_account_email_error");
                }
                break;
            case R.id.signup_form_password:
                // Computed for every user but only acted on for non-social sign-ups; results 2, 3
                // and 4 map to empty, too short and too long.
                int password = LoyaltyUtils.isPasswordValid(mPassword.getText().toString());;
                if (!isFromSocialNetwork) {
                    if (password == 2) {
                        Analytics.getInstance(getContext()).errorInFields("password", "blank");
                        return getString("prehome_form_account_password_empty");
                    }else if (password == 3) {
                        Analytics.getInstance(getContext()).errorInFields("password", "invalid");
                        return getString("prehome_form_account_password_too_short");
                    }else if (password == 4) {
                        Analytics.getInstance(getContext()).errorInFields("password", "invalid");
                        return getString("prehome_form_account_password_too_long");
                    }
                }
                break;
            case R.id.signup_form_worker:
                // Only a result of 1 is an error here; isStep2Valid is stricter and accepts only 0
                // when the switch is on.
                if (LoyaltyUtils.isCompanyValid(mWorker.getText().toString(), companiesList) == 1) {
                    Analytics.getInstance(getContext()).errorInFields("company", "invalid");
                    return getString("signup_form_invalid_company");
                }
                break;
        }
        return "";
    }

    private boolean hasError(View v) {
        return StringUtils.isNotEmpty(getFieldError(v));
    }

    /**
     * Accepts plate results 0 or 2; with the worker switch on, the company must also give 0, with
     * it off the company is ignored. Example: plate 2 with the switch off passes, plate 0 with the
     * switch on and company 1 fails, plate 1 always fails.
     */
    private boolean isStep2Valid(){
        int companyValid = LoyaltyUtils.isCompanyValid(mWorker.getText().toString(), companiesList);
        int carPlateValid = LoyaltyUtils.isCarPlateValid(mCarPlate.getText().toString());
        return ((carPlateValid == 0 && !workerSwitch.isChecked())
                || (carPlateValid == 2 && !workerSwitch.isChecked())
                || (carPlateValid == 2 && workerSwitch.isChecked() && (companyValid == 0))
                || (carPlateValid == 0 && workerSwitch.isChecked() && (companyValid == 0)));
    }

    /**
     * Checks only the fields of the current step; STEP_4, SHOW_MORE and CONFIRMATION always pass.
     */
    private boolean verifForm() {
        switch (currentState) {
            case STEP_1:
                // Step 1 covers gender, names, birthday, phone and the terms switch; the email and
                // password belong to step 3.
                return !hasError(mSexe)
                        && !hasError(mLastName)
                        && !hasError(mFirstName)
                        && !hasError(mBirthday)
                        && !hasError(mPhone)
                        && !hasError(switchLegalConsentIntroTermsOfUse);

            case STEP_2:
                return isStep2Valid();

            case STEP_3:
                return !hasError(mEmail) && !hasError(mPassword);

            default:
                return true;
        }
    }

    /**
     * Shows or clears the error of one EditText: inside a TextInputLayout it sets or clears the
     * layout error, except for the plate field, which never shows one; otherwise it tints the
     * field and toggles the shared phone error label.
     */
    private void displayFieldError(EditText v) {
        verifForm();
        String message = getFieldError(v);

        // Relies on the layout placing each EditText two levels below its TextInputLayout.
        if (v.getParent().getParent() instanceof TextInputLayout) {
            if (v == mCarPlate) {
                return;
            }
            TextInputLayout layout = (TextInputLayout) v.getParent().getParent();
            if (StringUtils.isNotEmpty(message)) {
                layout.setError(message);
            } else {
                layout.setError(null);
                layout.setErrorEnabled(false);
            }
        } else {
            // Any EditText outside a TextInputLayout uses errorFieldPhone, so another such field
            // would share the phone error label.
            if (StringUtils.isNotEmpty(message)) {
                updateEditTextBackground(v, getResources().getColor(R.color.RED_ERROR));
                errorFieldPhone.setVisibility(View.VISIBLE);
            } else {
                updateEditTextBackground(v, getResources().getColor(R.color.BLACK_EDITTEXT));
                errorFieldPhone.setVisibility(View.GONE);
            }
        }
    }

    /**
     * SRC_ATOP tints the field's existing background drawable with the given color.
     */
    private void updateEditTextBackground(EditText e, int color) {
        e.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Recomputes verifForm for the current state and applies the result to both the big button and
     * step 3's OK button.
     */
    private void enableButton() {
        boolean enabled = verifForm();
        enableBigButton(enabled);
        getMainLayout().findViewById(R.id.signup_form3_ok).setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shared watcher for the names, email, password, plate and phone fields: any edit rechecks the
     * button state.
     */
    @Override
    public void afterTextChanged(Editable s) {
        enableButton();
    }

    /**
     * Any focus change first dismisses the banner through its click listener.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if(getActivity() != null && getActivity().findViewById(R.id.sign_up_banner) != null){
            getActivity().findViewById(R.id.sign_up_banner).callOnClick();
        }
        if (hasFocus) {
            // Validation runs for the field left earlier once another view gains focus; the view
            // that just lost focus is stored in the else branch below.
            if (previousFocusedEditText != null) {
                displayFieldError(previousFocusedEditText);
            }
            // Returning to a non-empty password that fails validation clears it so the user types
            // it again.
            if (v.equals(mPassword) && (StringUtils.isNotEmpty(mPassword.getText().toString())) && hasError(mPassword)) {
                mPassword.setText("");
            }
        } else {
            // Only EditTexts are remembered; the gender group is not, so it never shows an inline
            // error.
            if (v instanceof EditText) {
                previousFocusedEditText = (EditText) v;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        enableButton();
    }

    /**
     * A gender selection rechecks the button, since step 1 requires one.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        enableButton();
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_sign_up_form;
    }
    /**
     * Sends one screen view per step, with the origin as content grouping; SHOW_MORE sends
     * nothing.
     */
    private void sendAnalytics(State state) {
        Bundle bundle = new Bundle();
        bundle.putString("contentGrouping2", origin);

        switch (state) {
            case STEP_1:
                Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SIGNUP_STEP, "sign up", bundle,
                        origin,
                        "step1");
                break;
            case STEP_2:
                Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SIGNUP_STEP, "sign up", bundle, origin,
                        "step2");
                break;
            case STEP_3:
                Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SIGNUP_STEP, "sign up", bundle, origin,
                        "step3");
                break;
            case STEP_4:
                Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SIGNUP_STEP, "sign up", bundle, origin,
                        "step4");
                break;
            case CONFIRMATION:
                Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SIGNUP_CONFIRMATION, "sign up", bundle,
                        origin);
                break;
        }
    }

    /**
     * Replaces one URLSpan with a ClickableSpan over the same range and flags, so a tap navigates
     * to the register conditions screen with the URL in the bundle instead of URLSpan's default
     * handling.
     */
    protected void makeLinkClickable(SpannableStringBuilder spannablestringbuilder, final URLSpan span) {
        int start = spannablestringbuilder.getSpanStart(span);
        int end = spannablestringbuilder.getSpanEnd(span);
        int flags = spannablestringbuilder.getSpanFlags(span);

        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("URL", span.getURL());
                RegisterConditionsFragment registerConditionsFragment = new RegisterConditionsFragment();
                registerConditionsFragment.setArguments(bundle);
                // The NavController is found from the tapped view, and the bundle holding the URL
                // is passed as the destination's arguments.
                Navigation.findNavController(view).navigate(R.id.action_SignupFragment_to_RegisterConditionsFragment, bundle);
            }
        };
        // Start, end and flags were read before removal, since a removed span no longer reports
        // them.
        spannablestringbuilder.setSpan(clickable, start, end, flags);
        spannablestringbuilder.removeSpan(span);
    }

    /**
     * Parses the cleaned HTML, rewrites each link with makeLinkClickable and sets
     * LinkMovementMethod, without which the clickable spans would not receive taps.
     */
    protected void setTextViewHTML(TextView textview, String html) {
        CharSequence sequence = Utils.fromHtml(Utils.cleanHtmlString(html));
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // A null parse result gives an empty range, so no links are rewritten.
        URLSpan[] urls = strBuilder.getSpans(0, sequence != null ? sequence.length() : 0, URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }

        textview.setText(strBuilder);
        textview.setLinkTextColor(getResources().getColor(R.color.BLACK));
        textview.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
