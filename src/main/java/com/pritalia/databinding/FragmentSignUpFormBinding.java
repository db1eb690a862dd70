package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pritalia.R;

public abstract class FragmentSignUpFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorFieldPhone;

  @NonNull
  public final TextView errorLegalConsentIntroTermOfUse;

  @NonNull
  public final TextView legalConsentFullTermOfUse;

  @NonNull
  public final TextView legalConsentIntroTermOfUse;

  @NonNull
  public final TextView legalConsentShowMore;

  @NonNull
  public final TextView showMoreInformationsIlogs;

  @NonNull
  public final TextView signupConfirmation;

  @NonNull
  public final TextView signupCongratulations;

  @NonNull
  public final LinearLayout signupForm3Buttons;

  @NonNull
  public final Button signupForm3Ok;

  @NonNull
  public final SwitchCompat signupFormAcceptAds;

  @NonNull
  public final SwitchCompat signupFormAcceptTermsofuse;

  @NonNull
  public final TextView signupFormAgeLimit;

  @NonNull
  public final Button signupFormBigbutton;

  @NonNull
  public final Button signupFormBigbuttonInvisible;

  @NonNull
  public final EditText signupFormBirthday;

  @NonNull
  public final EditText signupFormCarPlate;

  @NonNull
  public final TextView signupFormCarPlateDescription;

  @NonNull
  public final TextView signupFormCarPlateHelper;

  @NonNull
  public final EditText signupFormCarPlateIlogs;

  @NonNull
  public final LinearLayout signupFormCarPlateLayout;

  @NonNull
  public final TextView signupFormCarPlateTitle;

  @NonNull
  public final View signupFormConfirmation;

  @NonNull
  public final EditText signupFormEmail;

  @NonNull
  public final EditText signupFormFirstname;

  @NonNull
  public final LinearLayout signupFormIlogsCarPlateLayout;

  @NonNull
  public final EditText signupFormLastname;

  @NonNull
  public final LinearLayout signupFormLayout;

  @NonNull
  public final TextView signupFormMandatoryFields;

  @NonNull
  public final TextView signupFormMandatoryFields2;

  @NonNull
  public final TextView signupFormMandatoryFields3;

  @NonNull
  public final EditText signupFormPassword;

  @NonNull
  public final TextView signupFormPasswordLimit;

  @NonNull
  public final EditText signupFormPhone;

  @NonNull
  public final TextView signupFormPhoneUsage;

  @NonNull
  public final RadioGroup signupFormSexe;

  @NonNull
  public final RadioButton signupFormSexeFemale;

  @NonNull
  public final RadioButton signupFormSexeMale;

  @NonNull
  public final View signupFormShowMore;

  @NonNull
  public final View signupFormStep1;

  @NonNull
  public final View signupFormStep2;

  @NonNull
  public final View signupFormStep3;

  @NonNull
  public final View signupFormStep4;

  @NonNull
  public final TextView signupFormTextAds;

  @NonNull
  public final AutoCompleteTextView signupFormWorker;

  @NonNull
  public final TextView signupFormWorkerDescription;

  @NonNull
  public final TextView signupFormWorkerEligibility;

  @NonNull
  public final TextView signupFormWorkerInformation;

  @NonNull
  public final LinearLayout signupFormWorkerLayout;

  @NonNull
  public final LinearLayout signupFormWorkerLinearlayout;

  @NonNull
  public final SwitchCompat signupFormWorkerSwitch;

  @NonNull
  public final ProgressBar signupProgressbar;

  @NonNull
  public final TextView signupTermsTextview;

  @NonNull
  public final LinearLayout signupTermsTextviewLayout;

  @Bindable
  protected Boolean mIsWestfield;

  protected FragmentSignUpFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorFieldPhone,
      TextView errorLegalConsentIntroTermOfUse,
      TextView legalConsentFullTermOfUse,
      TextView legalConsentIntroTermOfUse,
      TextView legalConsentShowMore,
      TextView showMoreInformationsIlogs,
      TextView signupConfirmation,
      TextView signupCongratulations,
      LinearLayout signupForm3Buttons,
      Button signupForm3Ok,
      SwitchCompat signupFormAcceptAds,
      SwitchCompat signupFormAcceptTermsofuse,
      TextView signupFormAgeLimit,
      Button signupFormBigbutton,
      Button signupFormBigbuttonInvisible,
      EditText signupFormBirthday,
      EditText signupFormCarPlate,
      TextView signupFormCarPlateDescription,
      TextView signupFormCarPlateHelper,
      EditText signupFormCarPlateIlogs,
      LinearLayout signupFormCarPlateLayout,
      TextView signupFormCarPlateTitle,
      View signupFormConfirmation,
      EditText signupFormEmail,
      EditText signupFormFirstname,
      LinearLayout signupFormIlogsCarPlateLayout,
      EditText signupFormLastname,
      LinearLayout signupFormLayout,
      TextView signupFormMandatoryFields,
      TextView signupFormMandatoryFields2,
      TextView signupFormMandatoryFields3,
      EditText signupFormPassword,
      TextView signupFormPasswordLimit,
      EditText signupFormPhone,
      TextView signupFormPhoneUsage,
      RadioGroup signupFormSexe,
      RadioButton signupFormSexeFemale,
      RadioButton signupFormSexeMale,
      View signupFormShowMore,
      View signupFormStep1,
      View signupFormStep2,
      View signupFormStep3,
      View signupFormStep4,
      TextView signupFormTextAds,
      AutoCompleteTextView signupFormWorker,
      TextView signupFormWorkerDescription,
      TextView signupFormWorkerEligibility,
      TextView signupFormWorkerInformation,
      LinearLayout signupFormWorkerLayout,
      LinearLayout signupFormWorkerLinearlayout,
      SwitchCompat signupFormWorkerSwitch,
      ProgressBar signupProgressbar,
      TextView signupTermsTextview,
      LinearLayout signupTermsTextviewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorFieldPhone = errorFieldPhone;
    this.errorLegalConsentIntroTermOfUse = errorLegalConsentIntroTermOfUse;
    this.legalConsentFullTermOfUse = legalConsentFullTermOfUse;
    this.legalConsentIntroTermOfUse = legalConsentIntroTermOfUse;
    this.legalConsentShowMore = legalConsentShowMore;
    this.showMoreInformationsIlogs = showMoreInformationsIlogs;
    this.signupConfirmation = signupConfirmation;
    this.signupCongratulations = signupCongratulations;
    this.signupForm3Buttons = signupForm3Buttons;
    this.signupForm3Ok = signupForm3Ok;
    this.signupFormAcceptAds = signupFormAcceptAds;
    this.signupFormAcceptTermsofuse = signupFormAcceptTermsofuse;
    this.signupFormAgeLimit = signupFormAgeLimit;
    this.signupFormBigbutton = signupFormBigbutton;
    this.signupFormBigbuttonInvisible = signupFormBigbuttonInvisible;
    this.signupFormBirthday = signupFormBirthday;
    this.signupFormCarPlate = signupFormCarPlate;
    this.signupFormCarPlateDescription = signupFormCarPlateDescription;
    this.signupFormCarPlateHelper = signupFormCarPlateHelper;
    this.signupFormCarPlateIlogs = signupFormCarPlateIlogs;
    this.signupFormCarPlateLayout = signupFormCarPlateLayout;
    this.signupFormCarPlateTitle = signupFormCarPlateTitle;
    this.signupFormConfirmation = signupFormConfirmation;
    this.signupFormEmail = signupFormEmail;
    this.signupFormFirstname = signupFormFirstname;
    this.signupFormIlogsCarPlateLayout = signupFormIlogsCarPlateLayout;
    this.signupFormLastname = signupFormLastname;
    this.signupFormLayout = signupFormLayout;
    this.signupFormMandatoryFields = signupFormMandatoryFields;
    this.signupFormMandatoryFields2 = signupFormMandatoryFields2;
    this.signupFormMandatoryFields3 = signupFormMandatoryFields3;
    this.signupFormPassword = signupFormPassword;
    this.signupFormPasswordLimit = signupFormPasswordLimit;
    this.signupFormPhone = signupFormPhone;
    this.signupFormPhoneUsage = signupFormPhoneUsage;
    this.signupFormSexe = signupFormSexe;
    this.signupFormSexeFemale = signupFormSexeFemale;
    this.signupFormSexeMale = signupFormSexeMale;
    this.signupFormShowMore = signupFormShowMore;
    this.signupFormStep1 = signupFormStep1;
    this.signupFormStep2 = signupFormStep2;
    this.signupFormStep3 = signupFormStep3;
    this.signupFormStep4 = signupFormStep4;
    this.signupFormTextAds = signupFormTextAds;
    this.signupFormWorker = signupFormWorker;
    this.signupFormWorkerDescription = signupFormWorkerDescription;
    this.signupFormWorkerEligibility = signupFormWorkerEligibility;
    this.signupFormWorkerInformation = signupFormWorkerInformation;
    this.signupFormWorkerLayout = signupFormWorkerLayout;
    this.signupFormWorkerLinearlayout = signupFormWorkerLinearlayout;
    this.signupFormWorkerSwitch = signupFormWorkerSwitch;
    this.signupProgressbar = signupProgressbar;
    this.signupTermsTextview = signupTermsTextview;
    this.signupTermsTextviewLayout = signupTermsTextviewLayout;
  }

  public abstract void setIsWestfield(@Nullable Boolean isWestfield);

  @Nullable
  public Boolean getIsWestfield() {
    return mIsWestfield;
  }

  @NonNull
  public static FragmentSignUpFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpFormBinding>inflateInternal(inflater, R.layout.fragment_sign_up_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpFormBinding>inflateInternal(inflater, R.layout.fragment_sign_up_form, null, false, component);
  }

  public static FragmentSignUpFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignUpFormBinding)bind(component, view, R.layout.fragment_sign_up_form);
  }
}
