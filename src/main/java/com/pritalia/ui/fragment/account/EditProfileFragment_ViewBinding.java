package com.pritalia.ui.fragment.account;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pritalia.R;

public class EditProfileFragment_ViewBinding implements Unbinder {
  private EditProfileFragment target;

  private View signupFormWorkerSwitchView;

  private View editprofileBigbuttonView;

  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    View view;
    target.editDetailsLayout = Utils.findRequiredViewAsType(source, R.id.edit_details, "field 'editDetailsLayout'", LinearLayout.class);
    target.editPasswordLayout = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPasswordLayout'", LinearLayout.class);
    target.editLicensePlateLayout = Utils.findRequiredViewAsType(source, R.id.edit_licenseplate, "field 'editLicensePlateLayout'", LinearLayout.class);
    target.editCompanyLayout = Utils.findRequiredViewAsType(source, R.id.edit_company, "field 'editCompanyLayout'", LinearLayout.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.form_email, "field 'mEmail'", EditText.class);
    target.mCurrentPassword = Utils.findRequiredViewAsType(source, R.id.form_old_password, "field 'mCurrentPassword'", EditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.form_new_password, "field 'mNewPassword'", EditText.class);
    target.mCarPlate = Utils.findRequiredViewAsType(source, R.id.signup_form_car_plate, "field 'mCarPlate'", EditText.class);
    target.mCarPlateDesc = Utils.findRequiredViewAsType(source, R.id.signup_form_car_plate_description, "field 'mCarPlateDesc'", TextView.class);
    target.mPasswordLimit = Utils.findRequiredViewAsType(source, R.id.form_password_limit, "field 'mPasswordLimit'", TextView.class);
    target.mSexe = Utils.findRequiredViewAsType(source, R.id.signup_form_sexe, "field 'mSexe'", RadioGroup.class);
    target.mMale = Utils.findRequiredViewAsType(source, R.id.signup_form_sexe_male, "field 'mMale'", RadioButton.class);
    target.mFemale = Utils.findRequiredViewAsType(source, R.id.signup_form_sexe_female, "field 'mFemale'", RadioButton.class);
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.signup_form_firstname, "field 'mFirstName'", EditText.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.signup_form_lastname, "field 'mLastName'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.signup_form_phone, "field 'mPhone'", EditText.class);
    target.mPhoneUsage = Utils.findRequiredViewAsType(source, R.id.signup_form_phone_usage, "field 'mPhoneUsage'", TextView.class);
    target.mBirthday = Utils.findRequiredViewAsType(source, R.id.signup_form_birthday, "field 'mBirthday'", EditText.class);
    target.mBirthdayLimit = Utils.findRequiredViewAsType(source, R.id.signup_form_age_limit, "field 'mBirthdayLimit'", TextView.class);
    target.mMandatoryFields = Utils.findRequiredViewAsType(source, R.id.signup_form_mandatory_fields, "field 'mMandatoryFields'", TextView.class);
    target.mMandatoryFields2 = Utils.findRequiredViewAsType(source, R.id.signup_form_mandatory_fields_edit_pwd, "field 'mMandatoryFields2'", TextView.class);
    target.mMandatoryFields3 = Utils.findRequiredViewAsType(source, R.id.signup_form_mandatory_fields3, "field 'mMandatoryFields3'", TextView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.signup_form_worker, "field 'mCompany'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.signup_form_worker_switch, "field 'workerSwitch' and method 'switchChanged'");
    target.workerSwitch = Utils.castView(view, R.id.signup_form_worker_switch, "field 'workerSwitch'", CompoundButton.class);
    signupFormWorkerSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchChanged(p0, p1);
      }
    });
    target.mWorkerEligibility = Utils.findRequiredViewAsType(source, R.id.signup_form_worker_eligibility, "field 'mWorkerEligibility'", TextView.class);
    target.mWorkerDescription = Utils.findRequiredViewAsType(source, R.id.signup_form_worker_description, "field 'mWorkerDescription'", TextView.class);
    target.signupFormWorkerInformation = Utils.findRequiredViewAsType(source, R.id.signup_form_worker_information, "field 'signupFormWorkerInformation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editprofile_bigbutton, "field 'bigButton' and method 'saveForm'");
    target.bigButton = Utils.castView(view, R.id.editprofile_bigbutton, "field 'bigButton'", Button.class);
    editprofileBigbuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveForm();
      }
    });
    target.editAds = Utils.findRequiredViewAsType(source, R.id.edit_accept_ads, "field 'editAds'", LinearLayout.class);
    target.editTermsOfUse = Utils.findRequiredViewAsType(source, R.id.edit_accept_termsofuse, "field 'editTermsOfUse'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editDetailsLayout = null;
    target.editPasswordLayout = null;
    target.editLicensePlateLayout = null;
    target.editCompanyLayout = null;
    target.mEmail = null;
    target.mCurrentPassword = null;
    target.mNewPassword = null;
    target.mCarPlate = null;
    target.mCarPlateDesc = null;
    target.mPasswordLimit = null;
    target.mSexe = null;
    target.mMale = null;
    target.mFemale = null;
    target.mFirstName = null;
    target.mLastName = null;
    target.mPhone = null;
    target.mPhoneUsage = null;
    target.mBirthday = null;
    target.mBirthdayLimit = null;
    target.mMandatoryFields = null;
    target.mMandatoryFields2 = null;
    target.mMandatoryFields3 = null;
    target.mCompany = null;
    target.workerSwitch = null;
    target.mWorkerEligibility = null;
    target.mWorkerDescription = null;
    target.signupFormWorkerInformation = null;
    target.bigButton = null;
    target.editAds = null;
    target.editTermsOfUse = null;

    ((CompoundButton) signupFormWorkerSwitchView).setOnCheckedChangeListener(null);
    signupFormWorkerSwitchView = null;
    editprofileBigbuttonView.setOnClickListener(null);
    editprofileBigbuttonView = null;
  }
}
