package com.pritalia.ui.fragment.loyalty;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pritalia.R;

public class SignUpFormFragment_ViewBinding implements Unbinder {
  private SignUpFormFragment target;

  private View signupFormBigbuttonView;

  private View signupFormBigbuttonInvisibleView;

  private View signupFormWorkerSwitchView;

  private View signupFormShowMoreView;

  public SignUpFormFragment_ViewBinding(final SignUpFormFragment target, View source) {
    this.target = target;

    View view;
    target.form = Utils.findRequiredViewAsType(source, R.id.signup_form_layout, "field 'form'", View.class);
    target.formStep1 = Utils.findRequiredViewAsType(source, R.id.signup_form_step1, "field 'formStep1'", View.class);
    target.formStep2 = Utils.findRequiredViewAsType(source, R.id.signup_form_step2, "field 'formStep2'", View.class);
    target.formStep3 = Utils.findRequiredViewAsType(source, R.id.signup_form_step3, "field 'formStep3'", View.class);
    target.formStep4 = Utils.findRequiredViewAsType(source, R.id.signup_form_step4, "field 'formStep4'", View.class);
    target.mLegalConsentIntroTermsOfUse = Utils.findRequiredViewAsType(source, R.id.legal_consent_intro_term_of_use, "field 'mLegalConsentIntroTermsOfUse'", TextView.class);
    target.mLegalConsentFullTermsOfUse = Utils.findRequiredViewAsType(source, R.id.legal_consent_full_term_of_use, "field 'mLegalConsentFullTermsOfUse'", TextView.class);
    target.mLegalConsentShowMore = Utils.findRequiredViewAsType(source, R.id.legal_consent_show_more, "field 'mLegalConsentShowMore'", TextView.class);
    target.mTextAds = Utils.findRequiredViewAsType(source, R.id.signup_form_text_ads, "field 'mTextAds'", TextView.class);
    target.textViewLayout = Utils.findRequiredViewAsType(source, R.id.signup_terms_textview_layout, "field 'textViewLayout'", View.class);
    target.confirmationView = Utils.findRequiredViewAsType(source, R.id.signup_form_confirmation, "field 'confirmationView'", View.class);
    view = Utils.findRequiredView(source, R.id.signup_form_bigbutton, "field 'bigButton' and method 'buttonClick'");
    target.bigButton = Utils.castView(view, R.id.signup_form_bigbutton, "field 'bigButton'", Button.class);
    signupFormBigbuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_form_bigbutton_invisible, "field 'bigButtonInvisible' and method 'buttonInvisibleClick'");
    target.bigButtonInvisible = Utils.castView(view, R.id.signup_form_bigbutton_invisible, "field 'bigButtonInvisible'", Button.class);
    signupFormBigbuttonInvisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonInvisibleClick();
      }
    });
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.signup_form_firstname, "field 'mFirstName'", EditText.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.signup_form_lastname, "field 'mLastName'", EditText.class);
    target.mBirthday = Utils.findRequiredViewAsType(source, R.id.signup_form_birthday, "field 'mBirthday'", EditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.signup_form_email, "field 'mEmail'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.signup_form_password, "field 'mPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.signup_form_worker_switch, "field 'workerSwitch' and method 'switchChanged'");
    target.workerSwitch = Utils.castView(view, R.id.signup_form_worker_switch, "field 'workerSwitch'", SwitchCompat.class);
    signupFormWorkerSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchChanged(p0, p1);
      }
    });
    target.mCarPlate = Utils.findRequiredViewAsType(source, R.id.signup_form_car_plate, "field 'mCarPlate'", EditText.class);
    target.mWorker = Utils.findRequiredViewAsType(source, R.id.signup_form_worker, "field 'mWorker'", AutoCompleteTextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.signup_form_phone, "field 'mPhone'", EditText.class);
    target.mSexe = Utils.findRequiredViewAsType(source, R.id.signup_form_sexe, "field 'mSexe'", RadioGroup.class);
    target.mMale = Utils.findRequiredViewAsType(source, R.id.signup_form_sexe_male, "field 'mMale'", RadioButton.class);
    target.mFemale = Utils.findRequiredViewAsType(source, R.id.signup_form_sexe_female, "field 'mFemale'", RadioButton.class);
    target.mMandatoryFields = Utils.findRequiredViewAsType(source, R.id.signup_form_mandatory_fields, "field 'mMandatoryFields'", TextView.class);
    target.mMandatoryFields2 = Utils.findRequiredViewAsType(source, R.id.signup_form_mandatory_fields2, "field 'mMandatoryFields2'", TextView.class);
    target.mMandatoryFields3 = Utils.findRequiredViewAsType(source, R.id.signup_form_mandatory_fields3, "field 'mMandatoryFields3'", TextView.class);
    target.mBirthdayLimit = Utils.findRequiredViewAsType(source, R.id.signup_form_age_limit, "field 'mBirthdayLimit'", TextView.class);
    target.mPasswordLimit = Utils.findRequiredViewAsType(source, R.id.signup_form_password_limit, "field 'mPasswordLimit'", TextView.class);
    target.mCarPlateDesc = Utils.findRequiredViewAsType(source, R.id.signup_form_car_plate_description, "field 'mCarPlateDesc'", TextView.class);
    target.mWorkerDescription = Utils.findRequiredViewAsType(source, R.id.signup_form_worker_description, "field 'mWorkerDescription'", TextView.class);
    target.mWorkerEligibility = Utils.findRequiredViewAsType(source, R.id.signup_form_worker_eligibility, "field 'mWorkerEligibility'", TextView.class);
    target.mPhoneUsage = Utils.findRequiredViewAsType(source, R.id.signup_form_phone_usage, "field 'mPhoneUsage'", TextView.class);
    target.errorFieldPhone = Utils.findRequiredViewAsType(source, R.id.error_field_phone, "field 'errorFieldPhone'", TextView.class);
    target.errorLegalTermOfUse = Utils.findRequiredViewAsType(source, R.id.error_legal_consent_intro_term_of_use, "field 'errorLegalTermOfUse'", TextView.class);
    target.signupCongrats = Utils.findRequiredViewAsType(source, R.id.signup_congratulations, "field 'signupCongrats'", TextView.class);
    target.signupConfirmation = Utils.findRequiredViewAsType(source, R.id.signup_confirmation, "field 'signupConfirmation'", TextView.class);
    target.signupFormWorkerInformation = Utils.findRequiredViewAsType(source, R.id.signup_form_worker_information, "field 'signupFormWorkerInformation'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.signup_progressbar, "field 'progressBar'", ProgressBar.class);
    target.mAds = Utils.findRequiredViewAsType(source, R.id.signup_form_accept_ads, "field 'mAds'", SwitchCompat.class);
    target.SignUpForm3 = Utils.findRequiredViewAsType(source, R.id.signup_form3_ok, "field 'SignUpForm3'", Button.class);
    target.switchLegalConsentIntroTermsOfUse = Utils.findRequiredViewAsType(source, R.id.signup_form_accept_termsofuse, "field 'switchLegalConsentIntroTermsOfUse'", SwitchCompat.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.signup_form_car_plate_title, "field 'title'", TextView.class);
    target.showMoreInformations = Utils.findRequiredViewAsType(source, R.id.show_more_informations_ilogs, "field 'showMoreInformations'", TextView.class);
    target.helperTextIlogs = Utils.findRequiredViewAsType(source, R.id.signup_form_car_plate_helper, "field 'helperTextIlogs'", TextView.class);
    target.inputLicensePlate = Utils.findRequiredViewAsType(source, R.id.signup_form_car_plate_ilogs, "field 'inputLicensePlate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.signup_form_show_more, "method 'showMore'");
    signupFormShowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMore();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.form = null;
    target.formStep1 = null;
    target.formStep2 = null;
    target.formStep3 = null;
    target.formStep4 = null;
    target.mLegalConsentIntroTermsOfUse = null;
    target.mLegalConsentFullTermsOfUse = null;
    target.mLegalConsentShowMore = null;
    target.mTextAds = null;
    target.textViewLayout = null;
    target.confirmationView = null;
    target.bigButton = null;
    target.bigButtonInvisible = null;
    target.mFirstName = null;
    target.mLastName = null;
    target.mBirthday = null;
    target.mEmail = null;
    target.mPassword = null;
    target.workerSwitch = null;
    target.mCarPlate = null;
    target.mWorker = null;
    target.mPhone = null;
    target.mSexe = null;
    target.mMale = null;
    target.mFemale = null;
    target.mMandatoryFields = null;
    target.mMandatoryFields2 = null;
    target.mMandatoryFields3 = null;
    target.mBirthdayLimit = null;
    target.mPasswordLimit = null;
    target.mCarPlateDesc = null;
    target.mWorkerDescription = null;
    target.mWorkerEligibility = null;
    target.mPhoneUsage = null;
    target.errorFieldPhone = null;
    target.errorLegalTermOfUse = null;
    target.signupCongrats = null;
    target.signupConfirmation = null;
    target.signupFormWorkerInformation = null;
    target.progressBar = null;
    target.mAds = null;
    target.SignUpForm3 = null;
    target.switchLegalConsentIntroTermsOfUse = null;
    target.title = null;
    target.showMoreInformations = null;
    target.helperTextIlogs = null;
    target.inputLicensePlate = null;

    signupFormBigbuttonView.setOnClickListener(null);
    signupFormBigbuttonView = null;
    signupFormBigbuttonInvisibleView.setOnClickListener(null);
    signupFormBigbuttonInvisibleView = null;
    ((CompoundButton) signupFormWorkerSwitchView).setOnCheckedChangeListener(null);
    signupFormWorkerSwitchView = null;
    signupFormShowMoreView.setOnClickListener(null);
    signupFormShowMoreView = null;
  }
}
