/*
 * Runs a web view flow for premium sign-up, credential updates and receipt scans by matching
 * redirect URLs built by LoyaltyPremiumActivity.getFullUrl. overrideOnPageStarted ends the flow or
 * shows an error on connection, cashback, profile, activity and claim callbacks. overrideLoading
 * reads cidTC and cType from the URL and, at most once, registers or updates the customer. A 200
 * status then leads to getCustomer, which refreshes the session and stores the returned customer
 * before a congratulation screen or exit. Failures go to showError, whose dialog also ends the
 * flow through terminateProcess.
 */
package com.pritalia.ui.fragment.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.datas.Centre;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.LPE.LPEBankError;
import com.pritalia.datas.bean.LPE.LPECustomer;
import com.pritalia.datas.bean.LPE.LPEResponse;
import com.pritalia.datas.bean.LPE.LPEUpdateCustomer;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.TCExternalActionEnum;
import com.pritalia.datas.bean.TCExternalUrlTypeEnum;
import com.pritalia.datas.bean.User;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.helper.Logger;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyPremiumActivity;
import com.pritalia.ui.fragment.homepage.HomePageFragment;
import com.pritalia.ui.fragment.loyalty.CongratulationFragment;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Subscriber;

public class PremiumWebViewFragment extends WebViewFragment {

    private static final Logger LOGGER = Logger.getLogger(PremiumWebViewFragment.class);
    /**
     * Query parameter names read from redirect URLs in overrideLoading. C_TYPE_SCAN is the cType
     * value that marks a receipt scan rather than a credential update.
     */
    private static final String C_ID_TC = "cidTC";
    private static final String C_TYPE = "cType";
    private static final String C_TYPE_SCAN = "scan";
    /**
     * Taken from the latest loaded URL and sent to the backend by buildLPECustomer and
     * buildLPEUpdateCustomer.
     */
    private String cidTC;
    private String cType;

    /**
     * True when the launching intent asked for override. In that case, leaving the flow restarts
     * ContainerActivity instead of going back through LoyaltyPremiumActivity.
     */
    private Boolean override = false;
    private User user;
    /**
     * Copied from the current user in onResume and used to build the registration request and the
     * orchestrator logs.
     */
    private String customerId;
    private String email;
    private LinearLayout loaderContainer;
    /**
     * Set from the external_origin argument and used only to pick the title. The argument may be
     * absent, which is why getTitle checks for null.
     */
    private String origin = "";


    /**
     * Stops a success URL that loads again from sending a second registration or update request.
     */
    private boolean noticedToLpe = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBoolean returns false when the extra is absent, so override stays false unless the
        // caller set it.
        if (getActivity() != null && getActivity().getIntent().getExtras() != null) {
            override = getActivity().getIntent().getExtras().getBoolean("override");
        }
        if (getArguments() != null) {
            origin = getArguments().getString("external_origin");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        user = ContainerActivity.getUser_2();
        // Copies the user's ids the first time only; later resumes keep the stored values. The
        // error dialog appears if there is no user while a field is empty, or if only one of the
        // two fields was already set.
        if (user != null && StringUtils.isEmpty(customerId) && StringUtils.isEmpty(email)) {
            customerId = user.getCustomerId();
            email = user.getEmail();
        } else if (StringUtils.isEmpty(customerId) || StringUtils.isEmpty(email)) {
            showError();
        }
    }

    @Override
    public String getTitle(Context context) {


        // Origin-specific titles take priority over the user's premium state.
        if (origin != null && origin.equals("external_manage_iban")) {
            return getString("profile.manage.iban");

        }
        if (origin != null && origin.equals("external_update_credential")) {
            return getString("profile.manage.bank");
        }

        // A premium user with scan enabled gets the scan title and a non-premium user gets the
        // associate-account title. Otherwise, including when no user is set, the parent's title is
        // used.
        if (ContainerActivity.getUser_2() != null && ContainerActivity.getUser_2().isPremium() && ContainerActivity.getUser_2().getPremium() != null && ContainerActivity.getUser_2().getPremium().isScan()) {
            return getString("premium.scan.title");
        }
        if (ContainerActivity.getUser_2() != null && !ContainerActivity.getUser_2().isPremium()) {
            return getString("associate.an.account");
        }
        return super.getTitle(context);
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_webview_premium;
    }

    @Override
    protected void overrideOnPageStarted(String url) {
        // All callback URLs are rebuilt on each page start, and an empty result disables the
        // matching check.
        if (Centre.getInstance() != null) {
            String successUrlIban = LoyaltyPremiumActivity.getFullUrl(TCExternalActionEnum.CONNECTIONS, TCExternalUrlTypeEnum.OUT_SUCCESS);
            String errorUrlIban = LoyaltyPremiumActivity.getFullUrl(TCExternalActionEnum.CONNECTIONS, TCExternalUrlTypeEnum.OUT_ERROR);

            String successUrlCashBack = LoyaltyPremiumActivity.getFullUrl(TCExternalActionEnum.CASHBACK, TCExternalUrlTypeEnum.OUT_SUCCESS);
            String errorUrlCashBack = LoyaltyPremiumActivity.getFullUrl(TCExternalActionEnum.CASHBACK, TCExternalUrlTypeEnum.OUT_ERROR);

            String successUrlUpdateProfile = LoyaltyPremiumActivity.getFullUrl(TCExternalActionEnum.PROFILE, TCExternalUrlTypeEnum.OUT_SUCCESS);
            String successUrl = LoyaltyPremiumActivity.getFullUrl(TCExternalActionEnum.ACTIVITIES, TCExternalUrlTypeEnum.OUT_SUCCESS);
            String claimBtnUrl = LoyaltyPremiumActivity.getFullUrl(TCExternalActionEnum.CLAIM, TCExternalUrlTypeEnum.OUT_SUCCESS);

            // Success callbacks are matched by prefix, so a page URL that is the cashback success
            // URL followed by extra query text still ends the flow.
            if (StringUtils.isNotEmpty(successUrlCashBack) && StringUtils.isNotEmpty(url) && url.startsWith(successUrlCashBack)) {
                terminateProcess();
            }

            if (StringUtils.isNotEmpty(successUrlUpdateProfile) && StringUtils.isNotEmpty(url) && url.startsWith(successUrlUpdateProfile)) {
                terminateProcess();
            }

            if (StringUtils.isNotEmpty(successUrl) && StringUtils.isNotEmpty(url) && url.startsWith(successUrl)) {
                terminateProcess();
            }

            // At most one of the claim, connection success and two error branches runs. The error
            // branches show a dialog whose dismissal also ends the flow.
            if (StringUtils.isNotEmpty(claimBtnUrl) && StringUtils.isNotEmpty(url) && url.startsWith(claimBtnUrl)) {
                terminateProcess();
            } else if (StringUtils.isNotEmpty(successUrlIban) && StringUtils.isNotEmpty(url) && url.startsWith(successUrlIban)) {
                terminateProcess();
            } else if (StringUtils.isNotEmpty(errorUrlIban) && url.startsWith(errorUrlIban)) {
                showError(getString("profile.change.bank.error"));
            } else if (StringUtils.isNotEmpty(errorUrlCashBack) && url.startsWith(errorUrlCashBack)) {
                // The log text records whether a user was connected when the cashback error
                // callback arrived.
                if (ContainerActivity.isUserConnected()) {
                    mServiceProxy.sendLogs("premium_tc_error", "Error Url callback called : " + url);
                } else {
                    mServiceProxy.sendLogs("premium_tc_error", "User not connected, Error Url callback called : " + url);
                }

                showError();
            }
        }
    }


    private void updateCustomerAndTerminate() {
        mDataManager.customerLogin(null);
    }

    @Override
    public boolean overrideBackPressed() {
        // Back moves through the web history first. Only when there is no history does it leave
        // the screen: to the home page when override is set, otherwise to the congratulation
        // screen. The method always returns true.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            if (override && getActivity() != null && getActivity() instanceof LoyaltyPremiumActivity) {
                ((LoyaltyPremiumActivity) getActivity()).changeMainFragment(new HomePageFragment(), true, false);
            } else if (getActivity() != null) {
                ((LoyaltyPremiumActivity) getActivity()).displayCongratulationRegister();
            }
        }
        return true;
    }

    @Override
    protected void loadView() {
        loaderContainer = (LinearLayout) findViewById(R.id.premium_loader_container);

        // The placeholder loader panel is shown only when the launching intent carries
        // premiumFakeLoader set to true; otherwise it is hidden at once.
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null && getActivity().getIntent().getExtras().getBoolean("premiumFakeLoader", false)) {
            ImageView imageView = (ImageView) findViewById(R.id.premium_loader_img);
            TextView titleTv = (TextView) findViewById(R.id.premium_loader_title);
            TextView messageTv = (TextView) findViewById(R.id.premium_loader_msg);
            Button validateBtn = (Button) findViewById(R.id.premium_loader_button);

            loaderContainer.setVisibility(View.VISIBLE);

            titleTv.setText(getString("premium.loader.title"));
            messageTv.setText(getString("premium.loader.msg"));
            validateBtn.setText(getString("premium.loader.cta"));

            // The action bar is hidden while the panel covers the screen and is shown again when
            // the panel is dismissed.
            if (getActivity() != null && getActivity() instanceof LoyaltyPremiumActivity) {
                ((LoyaltyPremiumActivity) getActivity()).showActionBar(false, false);
            }

            // Dismisses the panel after the delay. The activity check keeps it from touching views
            // once the fragment has no activity.
            Runnable runnable = () -> {
                if (getActivity() == null) {
                    return;
                }
                loaderContainer.setVisibility(View.GONE);
                loaderContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_out_left));
                if (getActivity() != null && getActivity() instanceof LoyaltyPremiumActivity) {
                    ((LoyaltyPremiumActivity) getActivity()).showActionBar(false, true);
                }
            };

            Handler validateHandler = new Handler();
            // Dismisses the panel automatically after 10000 ms, that is ten seconds, unless the
            // button is pressed first.
            validateHandler.postDelayed(runnable, 10000);


            validateBtn.setOnClickListener(v -> {
                // Removing the pending runnable keeps the timed dismissal from running again after
                // the user has already closed the panel.
                validateHandler.removeCallbacks(runnable);
                loaderContainer.setVisibility(View.GONE);
                loaderContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_out_left));
                if (getActivity() != null && getActivity() instanceof LoyaltyPremiumActivity) {
                    ((LoyaltyPremiumActivity) getActivity()).showActionBar(false, true);
                }
            });

            // The screen view is recorded only when a user has already been loaded into the field.
            if (user != null) {
                Analytics.getInstance(getContext()).screenView(AnalyticsEnum.NAME_SIGNUP_PREMIUM,
                        "sign up", user.getOrigin());
            }


        } else {
            loaderContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void overrideLoading(String url) {
        // The parent's handling runs first. Everything below applies only when the loyalty config
        // defines an external registration.
        super.overrideLoading(url);
        //call the webservice which notice the LPE an account is created on TC error
        if (ProxyClient.INSTANCE.getLoyaltyConfig() != null
                && ProxyClient.INSTANCE.getLoyaltyConfig().getPremium().getTransactionConnect().getExternalRegistration() != null) {

            String successUrl = LoyaltyPremiumActivity.getFullUrl(TCExternalActionEnum.REGISTRATION, TCExternalUrlTypeEnum.OUT_SUCCESS);
            String successUrlCashBack = LoyaltyPremiumActivity.getFullUrl(TCExternalActionEnum.RECEIPT, TCExternalUrlTypeEnum.OUT_SUCCESS);
            String errorUrl = LoyaltyPremiumActivity.getFullUrl(TCExternalActionEnum.REGISTRATION, TCExternalUrlTypeEnum.OUT_ERROR);
            String errorUrlCashBack = LoyaltyPremiumActivity.getFullUrl(TCExternalActionEnum.RECEIPT, TCExternalUrlTypeEnum.OUT_ERROR);


            // Every loaded URL overwrites cidTC and cType, so they reflect the latest page and may
            // become null.
            cidTC = Uri.parse(url).getQueryParameter(C_ID_TC);
            cType = Uri.parse(url).getQueryParameter(C_TYPE);

            LOGGER.e("External Registration : url retrieved from TC " + url);


            // Registration success is matched with contains rather than startsWith. On the first
            // success with a usable cidTC and a cType, the backend registration is sent and the
            // waiting loader is shown. A cidTC equal to the text null counts as a failed
            // registration, and other cases, such as a missing cType, are ignored.
            if (StringUtils.isNotEmpty(successUrl) && StringUtils.isNotEmpty(url) && url.contains(successUrl)) {
                if (StringUtils.isNotEmpty(cidTC) && StringUtils.isNotEmpty(cType) && !"null".equalsIgnoreCase(cidTC) && !noticedToLpe) {
                    //if cidTC from TC is equal to string "null", so this is a registration error
                    LOGGER.e("External Registration : cidTC retrieved from TC " + cidTC);
                    LOGGER.e("External Registration : cType retrieved from TC " + cType);
                    mServiceProxy.sendLogs("prem_end", "The customer is created on TC part");

                    noticedToLpe = true;
                    registerToLpe();
                    displayLoader();
                } else if ("null".equalsIgnoreCase(cidTC)) {
                    mServiceProxy.sendLogs("prem_fail", "The cidTC sent by TC is equal to String 'null'");
                    showError();
                }
            } else if (StringUtils.isNotEmpty(successUrlCashBack) && StringUtils.isNotEmpty(url) && url.contains(successUrlCashBack) && ContainerActivity.getUser_2() != null && ContainerActivity.getUser_2().isPremium() && ContainerActivity.getUser_2().getPremium().isScan() && getActivity() != null
                    && StringUtils.isNotEmpty(Uri.parse(url).getQueryParameter(C_ID_TC)) && StringUtils.isNotEmpty(Uri.parse(url).getQueryParameter(C_TYPE))) {
                //the customer did his scan ticket or updated one credential
                if (StringUtils.isNotEmpty(cType)) {
                    // Reached only for a receipt success URL while the current user is premium
                    // with scan enabled and both query parameters are present. A scan result ends
                    // the flow directly; any other card type sends one update request and shows
                    // the loader.
                    if (cType.equals(C_TYPE_SCAN)) {
                        LOGGER.d("External Registration : scan ticket");
                        terminateProcess();
                    } else if (!noticedToLpe) {
                        LOGGER.d("External Registration : cType retrieved from TC " + cType);
                        mServiceProxy.sendLogs("prem_end", "The customer is updated on TC part");

                        noticedToLpe = true;
                        updateToLpe();
                        displayLoader();
                    }
                }

            } else if (StringUtils.isNotEmpty(errorUrl) && url.contains(errorUrl) || StringUtils.isNotEmpty(errorUrlCashBack) && url.contains(errorUrlCashBack)) {
                // Because && binds tighter than ||, this runs when the URL contains either the
                // registration error URL or the receipt error URL, each guarded by its own
                // emptiness check.
                showError();
            }
        }
    }

    private void sendUpdateBankError() {
        //Notify LPE that the IBAN is missing
        mDataManager.updateBankError(new LPEBankError(Integer.valueOf(ContainerActivity.getUser_2().getCustomerId()), "missingIban"))
                .subscribe(new Subscriber<LPEResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showError(getString("profile.change.bank.error"));
                    }

                    @Override
                    public void onNext(LPEResponse lpeMissingIbanResponse) {
                        mDataManager.removeErrorBanks("missingIban", null);

                        if (lpeMissingIbanResponse.getStatus() != 200) {
                            mServiceProxy.sendLogs("lpe_" + lpeMissingIbanResponse.getStatus(), lpeMissingIbanResponse.getMessage());
                        } else {
                            mServiceProxy.sendLogs("prem_iban_lpe", "Notifying LPE for IBAN update");
                        }

                        terminateProcess();
                    }
                });

    }

    /**
     * Swaps the web view for the in-layout loader and its message. Falls back to showLoader when
     * the layout has no tc_loader view.
     */
    private void displayLoader() {
        if (webview != null) {
            webview.setVisibility(View.GONE);
        }
        View loader = findViewById(R.id.tc_loader);
        if (loader != null) {
            loader.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                loader.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_in_right));
            }
            TextView messageTv = (TextView) findViewById(R.id.validate_account_loading_message);
            if (messageTv != null) {
                messageTv.setText(getString("premium.loading.message"));
            }
        } else {
            showLoader();
        }
    }

    /**
     * Sends the customer built from the stored fields. Only a 200 status continues to
     * getCustomer(true). Any other status is logged under lpe_ plus the code, for example lpe_500,
     * and shows the error dialog, as does a failed call.
     */
    private void registerToLpe() {
        LOGGER.d("External Registration : registerToLpe");
        mDataManager.registerLPECustomer(buildLPECustomer())
                .subscribe(new Subscriber<LPEResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onNext(LPEResponse baseResponse) {
                        if (baseResponse.getStatus() != 200) {
                            mServiceProxy.sendLogs("lpe_" + baseResponse.getStatus(), baseResponse.getMessage());
                            showError();
                        } else {
                            mServiceProxy.sendLogs("prem_lpe", "The customer is created on LPE");
                            getCustomer(true);
                        }
                    }
                });
    }

    /**
     * Adds the card type to the existing customer. A 200 status continues to getCustomer(false) so
     * the local user matches the backend.
     */
    private void updateToLpe() {
        LOGGER.d("External Registration : updateToLpe");
        mDataManager.updateLPECustomer(buildLPEUpdateCustomer())
                .subscribe(new Subscriber<LPEResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onNext(LPEResponse lpeResponse) {
                        if (lpeResponse.getStatus() != 200) {
                            mServiceProxy.sendLogs("lpe_" + lpeResponse.getStatus(), lpeResponse.getMessage());
                            showError();
                        } else {
                            mServiceProxy.sendLogs("prem_lpe", "The customer is updated on LPE");
                            //The credential are updated on TC part, those are updated on LPE part
                            //BUT the Customer must also be updated Client part
                            getCustomer(false);
                        }
                    }
                });
    }

    /**
     * Refreshes the session with the stored refresh token and stores the returned customer as the
     * current user. isRegister picks the ending: true shows the congratulation screen, false shows
     * a toast and ends the flow.
     */
    private void getCustomer(boolean isRegister) {
        UserAuthentication userAuthentication = new UserAuthentication();
        userAuthentication.setRefresh(true);
        userAuthentication.setToken(UBSharedPreferencesHelper.getCognitoRefreshToken());
        mDataManager.customerLogin(userAuthentication)
                .subscribe(new Subscriber<OrchestratorResponse<CognitoAuthentication>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onNext(OrchestratorResponse<CognitoAuthentication> response) {
                        if (response.getStatus() != 200) {
                            mServiceProxy.sendOrchestratorLogs(response, email, "getCustomer");
                            LOGGER.e("Error get customer: " + response.getErrorMessage());
                            showError();
                        } else {
                            if (isRegister) {
                                ContainerActivity.setUser(response.getResponse().getCustomer());
                                //Display Congratulation Screen
                                displayCongratulationScreen();
                            } else {
                                ContainerActivity.setUser(response.getResponse().getCustomer());
                                Toast.makeText(getContext(), getString("premium.message.credentials.updated"), Toast.LENGTH_SHORT).show();
                                //Finish activity
                                terminateProcess();
                            }

                        }
                    }
                });
    }

    private void displayCongratulationScreen() {
        CongratulationFragment fragment = new CongratulationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("source", "premium_congratulation");
        fragment.setArguments(bundle);

        // With override, the fragment built above is not used. ContainerActivity is started with
        // NEW_TASK and CLEAR_TOP and this activity finishes.
        if (override && getActivity() != null && getActivity() instanceof LoyaltyPremiumActivity) {
            Intent intent = new Intent(getActivity(), ContainerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (getActivity() != null) {
            ((LoyaltyPremiumActivity) getActivity()).changeMainFragment(fragment, true, true);
        }
    }

    private LPECustomer buildLPECustomer() {
        LPECustomer lpeCustomer = new LPECustomer();
        // centerId and customerId must be numeric strings, or Integer.parseInt throws
        // NumberFormatException. The user field must also be set, which onResume does when a user
        // exists.
        lpeCustomer.setCenterId(Integer.parseInt(user.getCenterId()));
        lpeCustomer.setEmail(email);
        lpeCustomer.setCustomerId(Integer.parseInt(customerId));
        lpeCustomer.setCustomerIdTransactionConnect(cidTC);
        lpeCustomer.setCardType(cType);
        // Stamps the current time, to the millisecond, as the premium start date.
        String today = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(new Date());
        lpeCustomer.setDatePremium(today);
        return lpeCustomer;
    }

    private LPEUpdateCustomer buildLPEUpdateCustomer() {
        // Uses the current user's customer id rather than the customerId field.
        LPEUpdateCustomer lpeUpdateCustomer = new LPEUpdateCustomer(ContainerActivity.getUser_2().getCustomerId());
        lpeUpdateCustomer.setAddCardType(cType);
        return lpeUpdateCustomer;
    }

    /**
     * Shared exit for successes, scans and error dialogs. With override, ContainerActivity is
     * restarted and this activity finishes; otherwise LoyaltyPremiumActivity returns to it.
     * Outside a LoyaltyPremiumActivity nothing happens.
     */
    private void terminateProcess() {
        if (override && getActivity() != null && getActivity() instanceof LoyaltyPremiumActivity) {
            Intent intent = new Intent(getActivity(), ContainerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (getActivity() != null && getActivity() instanceof LoyaltyPremiumActivity) {
            ((LoyaltyPremiumActivity) getActivity()).backToContainerActivity();
        }
    }

    /**
     * Skipped when the fragment has no context. The dialog cannot be cancelled by back or outside
     * taps, and both the button and any dismissal end the flow.
     */
    private void showError(String message) {
        if (getContext() != null) {
            new AlertDialog.Builder(getContext())
                    .setMessage(message)
                    .setCancelable(false).setOnDismissListener(dialog -> terminateProcess())
                    .setPositiveButton(getString("premium_access_account"), (dialog, which) -> terminateProcess())
                    .show();
        }
    }

    /**
     * Shows the generic bank connection error message.
     */
    private void showError() {
        showError(getString("premium_bank_connection_error"));
    }


}
