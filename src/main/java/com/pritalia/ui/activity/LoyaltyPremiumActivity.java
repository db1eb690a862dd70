/*
 * Opens an external premium loyalty page in a PremiumWebViewFragment, chosen from the intent
 * extras, and controls the toolbar menu and the ways out of the flow. onCreate reads the ORIGIN,
 * override, registration and loyalty_premium_source extras and maps the source to an action.
 * getFullUrl looks up that action's URL in the ProxyClient loyalty configuration, and
 * openRegistrationLink turns it into fragment arguments. Fragments call showActionBar to pick
 * which menu onCreateOptionsMenu inflates. The cancel, later and back actions then either finish,
 * restart ContainerActivity, or show CongratulationFragment.
 */
package com.pritalia.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.datas.Centre;
import com.pritalia.datas.bean.LPE.LPEResponse;
import com.pritalia.datas.bean.LPE.LPETcToken;
import com.pritalia.datas.bean.OriginEnum;
import com.pritalia.datas.bean.SalesForce.PostFormStep;
import com.pritalia.datas.bean.SalesForce.SalesForceValues;
import com.pritalia.datas.bean.TCExternalActionEnum;
import com.pritalia.datas.bean.TCExternalUrlTypeEnum;
import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.fragment.loyalty.CongratulationFragment;
import com.pritalia.ui.fragment.webview.PremiumWebViewFragment;
import com.pritalia.ui.utils.LocaleUtils;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.webservice.WebserviceUrlBuilder;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.ExternalTC;
import com.prinedor.proxyclient.model.remote.TransactionConnect;

import rx.Subscriber;

public class LoyaltyPremiumActivity extends URActivity {

    /**
     * Stays null when the layout's toolbar yields no support action bar, so every use checks it
     * first.
     */
    private ActionBar mActionBar;
    /**
     * Read only by onCreateOptionsMenu and set only by showActionBar, so a change shows up once
     * invalidateOptionsMenu rebuilds the menu.
     */
    private boolean showClose = true, showLater;
    /**
     * True only for the sources "edition" and "edition_bank_credentials". It suppresses the
     * "later" menu, and displayCongratulationRegister then finishes instead of showing the
     * congratulation screen.
     */
    private boolean isFromEdition = false;
    /**
     * Keeps the EMAIL label when the intent has no ORIGIN extra. It is passed on to
     * CongratulationFragment and to the close analytics.
     */
    private String origin = OriginEnum.EMAIL.getLabel();
    /**
     * When true, back and a confirmed cancel start ContainerActivity with NEW_TASK and CLEAR_TOP
     * instead of returning normally. The value is also forwarded to the web-view fragment.
     */
    private Boolean override = false;
    /**
     * Never null after onCreate, because a missing extra becomes "". This lets the equals checks
     * here and in the cancel dialog run without null checks.
     */
    private String source = "";
    /**
     * When false and the web view is on top, cancel finishes at once without asking for
     * confirmation.
     */
    private boolean registration = false;

    @Override
    public void onChangeMainFragment(boolean isAddFragment) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().getStringExtra("ORIGIN") != null) {
            origin = getIntent().getStringExtra("ORIGIN");
        }



        override = getIntent().getBooleanExtra("override", false);

        registration = getIntent().getBooleanExtra("registration", false);

        registration = getIntent().getBooleanExtra("registration", false);

        Toolbar toolbar = findViewById(R.id.container_toolbar);
        // The up arrow stays off here; showActionBar decides later what the toolbar shows.
        setSupportActionBar(toolbar);
        mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setShowHideAnimationEnabled(false);
            mActionBar.setDisplayHomeAsUpEnabled(false);

        }

        source = getIntent().getStringExtra("loyalty_premium_source") != null ? getIntent().getStringExtra("loyalty_premium_source") : "";
        // Only these two sources count as edition. The other "edition_*" sources below open pages
        // but still get the congratulation flow.
        if (!StringUtils.isEmpty(source)) {
            if (source.equals("edition")
                    || source.equals("edition_bank_credentials")) {
                isFromEdition = true;
            }
        }

        // Each known source opens a fixed action with an external_origin tag. For example, "claim"
        // opens the CLAIM IN URL with "external_update_credential". If the config holds no valid
        // URL, getFullUrl returns null and openRegistrationLink shows nothing.
        if (source.equals("edition_iban")) {
            openRegistrationLink(getFullUrl(TCExternalActionEnum.CASHBACK, TCExternalUrlTypeEnum.IN), "external_manage_iban");
        } else if (source.equals("edition_connections")){
            openRegistrationLink(getFullUrl(TCExternalActionEnum.CONNECTIONS, TCExternalUrlTypeEnum.IN), "external_update_credential");
        } else if (source.equals("edition_bank_credentials")){
            openRegistrationLink(getFullUrl(TCExternalActionEnum.CONNECTIONS, TCExternalUrlTypeEnum.IN), "external_update_credential");
        } else if (source.equals("edition_bank_profile")){
            openRegistrationLink(getFullUrl(TCExternalActionEnum.PROFILE, TCExternalUrlTypeEnum.IN), "external_manage_iban");
        } else if (source.equals("scan_activities")){
            openRegistrationLink(getFullUrl(TCExternalActionEnum.ACTIVITIES, TCExternalUrlTypeEnum.IN), "external_update_credential");
        } else if (source.equals("claim")){
            openRegistrationLink(getFullUrl(TCExternalActionEnum.CLAIM, TCExternalUrlTypeEnum.IN), "external_update_credential");
        } else if (source.equals("add_bank")){
            openRegistrationLink(getFullUrl(TCExternalActionEnum.CONNECTIONS, TCExternalUrlTypeEnum.IN), "external_update_credential");
        } else {
            // Any other source, including an empty one, first sends the Salesforce step. It then
            // opens the receipt page for a user whose premium has scan enabled, and otherwise the
            // registration page. With no user, no fragment is opened.
            sendSalesforceInfo();
            if (ContainerActivity.getUser_2() != null){
                if (ContainerActivity.getUser_2().getPremium() != null && ContainerActivity.getUser_2().getPremium().isScan()) {
                    openRegistrationLink(getFullUrl(TCExternalActionEnum.RECEIPT, TCExternalUrlTypeEnum.IN));
                } else {
                    openRegistrationLink(getFullUrl(TCExternalActionEnum.REGISTRATION, TCExternalUrlTypeEnum.IN));
                }
            }
        }

    }

    public void hideActionBar() {
        if (mActionBar != null) {
            mActionBar.hide();
        }
    }

    @Override
    public void changeMainFragment(URFragment fragment, boolean addToBackStack) {
        super.changeMainFragment(fragment, addToBackStack);
    }

    /**
     * Returns RESULT_OK with a deep link built from the app scheme string. ORIGIN "fromDiscover"
     * or "Account" with a connected user gives "://menu?target=account". "fromMap" gives
     * "://menu?target=map" plus a fromLoyalty extra. Every other case returns an intent with no
     * data.
     */
    public void backToContainerActivity() {
        Intent returnIntent = new Intent();

        if (getIntent() != null && getIntent().hasExtra("ORIGIN")) {
            if ((getIntent().getStringExtra("ORIGIN").equals("fromDiscover")
                    || getIntent().getStringExtra("ORIGIN").equals("Account"))
                    && ContainerActivity.isUserConnected()) {
                returnIntent.setData(Uri.parse(getString("app_scheme", new Object[0]) + "://menu?target=account"));
            } else if (getIntent().getStringExtra("ORIGIN").equals("fromMap") && ContainerActivity.isUserConnected()) {
                returnIntent.setData(Uri.parse(getString("app_scheme", new Object[0]) + "://menu?target=map"));
                returnIntent.putExtra("fromLoyalty", true);
            }
        }

        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so nothing is done when no view has focus.
        if (inputMethodManager != null && getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Reuses the intent's own extras bundle, adding ORIGIN and source "basic_congratulation". If
     * the intent has no extras, the fragment is shown without arguments.
     */
    public void displayCongratulationRegister() {
        CongratulationFragment fragment = new CongratulationFragment();
        if (!isFromEdition) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                bundle.putString("ORIGIN", origin);
                bundle.putString("source", "basic_congratulation");
                fragment.setArguments(bundle);
            }
            changeMainFragment(fragment, true, true);
        } else {
            finish();
        }
    }

    private void sendAnalyticsOnClose(){
        // Logs the sign-up screen only while the web view is the current fragment.
        if(getCurrentFragment() instanceof PremiumWebViewFragment){
            Analytics.getInstance(this).screenView(AnalyticsEnum.NAME_SIGNUP_TC_REGISTRATION, "sign up", origin);
        }
    }

    @Override
    public void onBackPressed() {
        // Back in override mode replaces the stack with ContainerActivity instead of popping the
        // fragment or leaving.
        if (override) {
            Intent intent = new Intent(this, ContainerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Home goes through onBackPressed, so the override handling is shared.
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            case R.id.actionbar_cancel: {
                // Cancel finishes directly only when the web view is on top and this is not a
                // registration flow. Every other case asks for confirmation first.
                if (getCurrentFragment() instanceof PremiumWebViewFragment && !this.registration) {
                    finish();
                } else {
                    new AlertDialog.Builder(LoyaltyPremiumActivity.this)
                            .setTitle(getString("label_exit", new Object[0]))
                            .setMessage(getString("premium.stop.subscription", new Object[0]))
                            .setPositiveButton(getString("label_yes", new Object[0]), (dialogInterface, i) -> {
                                // Confirming mirrors onBackPressed in override mode; otherwise the
                                // result depends on source.
                                if (override) {
                                    Intent intent = new Intent(LoyaltyPremiumActivity.this, ContainerActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // Bank-credential edition reports RESULT_CANCELED to the
                                    // caller. Other sources go to displayCongratulationRegister,
                                    // which for an edition source only finishes.
                                    if (source.equals("edition_bank_credentials")) {
                                        setResult(RESULT_CANCELED);
                                        finish();
                                    } else {
                                        displayCongratulationRegister();
                                        sendAnalyticsOnClose();
                                    }
                                }
                            })
                            .setNegativeButton(getString("label_no", new Object[0]), (dialogInterface, i) -> {

                            })
                            .show();

                }
                return true;
            }
            case R.id.actionbar_later: {
                // "Later" skips confirmation and goes straight to the congratulation step.
                displayCongratulationRegister();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides "later" and shows the title. For example, showActionBar(true, false) shows the up
     * arrow, hides the close item and shows the title.
     */
    public void showActionBar(boolean displayHome, boolean displayClose) {
        showActionBar(displayHome, displayClose, false, true);
    }

    /**
     * Passes displayHeader false, so this form never shows the title.
     */
    public void showActionBar(boolean displayHome, boolean displayClose, boolean displayLater) {
        showActionBar(displayHome, displayClose, displayLater, false);
    }

    /**
     * The close flag also drives setDisplayShowHomeEnabled. The title appears only when
     * displayLater is false and displayHeader is true.
     */
    public void showActionBar(boolean displayHome, boolean displayClose, boolean displayLater, boolean displayHeader) {
        if (mActionBar != null) {
            mActionBar.show();
            mActionBar.setDisplayShowHomeEnabled(displayClose);
            mActionBar.setDisplayHomeAsUpEnabled(displayHome);
            if (displayLater || !displayHeader) {
                mActionBar.setDisplayShowTitleEnabled(false);
            } else {
                mActionBar.setDisplayShowTitleEnabled(true);
            }
        }
        this.showClose = displayClose;
        this.showLater = displayLater;

        // The flags are stored and the menu rebuilt even when there is no action bar, so the menu
        // always follows the latest call.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();

        // "later" wins over close, but never in edition. The connection menu shows the cancel item
        // according to showClose, with its icon tinted black.
        if (showLater && !isFromEdition) {
            menuInflater.inflate(R.menu.menu_actionbar_dismiss, menu);
            menu.findItem(R.id.actionbar_later).setTitle(getString("rating.later", new Object[0]));
        } else {
            menuInflater.inflate(R.menu.menu_actionbar_connection, menu);
            menu.findItem(R.id.actionbar_cancel).setVisible(showClose);
            menu.findItem(R.id.actionbar_cancel).getIcon().setTint(getResources().getColor(R.color.BLACK));
        }

        return true;
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.activity_loyalty_premium;
    }

    private void openRegistrationLink(String actionUrl){
        openRegistrationLink(actionUrl, null);
    }

    /**
     * Does nothing when there is no user or actionUrl is null. A non-premium user gets a
     * registration URI built from the action URL, locale language code and customer id, shown at
     * once with source "edition". A premium user needs a token first, so the fragment is shown
     * only from the async callback.
     */
    private void openRegistrationLink(String actionUrl, String externalOrigin) {
        URFragment fragment = new PremiumWebViewFragment();
        Bundle bundle = new Bundle();

        if(externalOrigin != null) {
            bundle.putString("external_origin", externalOrigin);
        }

        if (ContainerActivity.getUser_2() != null && actionUrl != null) {
            // Computed before the async branch because the token callback captures it, along with
            // bundle and fragment.
            String langCode = LocaleUtils.getString(LocaleUtils.getLocale());

            if (!ContainerActivity.getUser_2().isPremium()) {
                mServiceProxy.sendLogs("prem_start_external", "Start of external premium registration");
                Uri uri = WebserviceUrlBuilder.getInstance(this).getLPV2RegistrationWithParametersUri(actionUrl, langCode, ContainerActivity.getUser_2().getCustomerId());

                bundle.putString("loyalty_premium_source", "edition");
                bundle.putString("URL", uri.toString());
                bundle.putBoolean("override", override);

                fragment.setArguments(bundle);
                changeMainFragment(fragment, true);
            } else {
                mServiceProxy.sendLogs("prem_modify_start", "Start of external premium modify");
                // Only a status of 200 leads to the page. Other statuses and stream errors are
                // just logged, and the activity stays without content.
                mDataManager.getTcToken(Integer.valueOf(ContainerActivity.getUser_2().getCustomerId()))
                        .subscribe(new Subscriber<LPEResponse<LPETcToken>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                mServiceProxy.sendLogs("lpe_InternalError", "Get token onError : " + e.getLocalizedMessage());
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(LPEResponse<LPETcToken> lpeTokenLPEResponse) {
                                if(lpeTokenLPEResponse.getStatus() != 200){
                                    mServiceProxy.sendLogs("lpe_" + lpeTokenLPEResponse.getStatus(), "Message : " + lpeTokenLPEResponse.getMessage() + " / Error :" + lpeTokenLPEResponse.getError());
                                } else {
                                    String token = lpeTokenLPEResponse.getResult().getToken();
                                    // This path adds no loyalty_premium_source to the bundle,
                                    // unlike the non-premium path.
                                    Uri uri = WebserviceUrlBuilder.getLPV2TCUri(actionUrl, langCode, token);
                                    bundle.putString("URL", uri.toString());
                                    bundle.putBoolean("override", override);
                                    fragment.setArguments(bundle);
                                    changeMainFragment(fragment, true);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Returns null when any link of the config chain is missing, when the action's ExternalTC
     * fails isExternalUrlValid, or for an action with no case. For example, CONNECTIONS with IN
     * yields getExternalConnections().getUrlIn().
     */
    public static String getFullUrl(TCExternalActionEnum action, TCExternalUrlTypeEnum type){

        String url = null;

        if(ProxyClient.INSTANCE != null && ProxyClient.INSTANCE.getLoyaltyConfig() != null && ProxyClient.INSTANCE.getLoyaltyConfig().getPremium() != null
                && ProxyClient.INSTANCE.getLoyaltyConfig().getPremium().getTransactionConnect() != null) {

            TransactionConnect transactionConnect = ProxyClient.INSTANCE.getLoyaltyConfig().getPremium().getTransactionConnect();

            switch (action){
                case REGISTRATION:
                    if(isExternalUrlValid(transactionConnect.getExternalRegistration())) {
                        url = getUrlByType(transactionConnect.getExternalRegistration(), type);
                    }
                    break;
                case RECEIPT:
                    if(isExternalUrlValid(transactionConnect.getExternalScan())) {
                        url = getUrlByType(transactionConnect.getExternalScan(), type);
                    }
                    break;
                case CASHBACK:
                    if(isExternalUrlValid(transactionConnect.getExternalCashback())) {
                        url = getUrlByType(transactionConnect.getExternalCashback(), type);
                    }
                    break;
                case CONNECTIONS:
                    if(isExternalUrlValid(transactionConnect.getExternalConnections())) {
                        url = getUrlByType(transactionConnect.getExternalConnections(), type);
                    }
                    break;
                case PROFILE:
                    if(isExternalUrlValid(transactionConnect.getExternalProfile())) {
                        url = getUrlByType(transactionConnect.getExternalProfile(), type);
                    }
                    break;
                case ACTIVITIES:
                    if(isExternalUrlValid(transactionConnect.getExternalActivities())){
                        url = getUrlByType(transactionConnect.getExternalActivities(), type);
                    }
                    break;
                case CLAIM:
                    if(isExternalUrlValid(transactionConnect.getExternalClaim())){
                        url = getUrlByType(transactionConnect.getExternalClaim(), type);
                    }
            }
        }
        return url;
    }

    /**
     * Picks one of the three URLs of an entry, or null for any other type. externalTC must be
     * non-null; getFullUrl guarantees this through isExternalUrlValid.
     */
    public static String getUrlByType(ExternalTC externalTC, TCExternalUrlTypeEnum type){
        switch(type){
            case IN:
                return externalTC.getUrlIn();
            case OUT_SUCCESS:
                return externalTC.getUrlOutSuccess();
            case OUT_ERROR:
                return externalTC.getUrlOutError();
            default:
                return null;
        }
    }

    /**
     * All three URLs must be set, even though a caller reads only one. An entry with an IN URL but
     * no error URL therefore still makes getFullUrl return null.
     */
    public static boolean isExternalUrlValid(ExternalTC externalTC){
        if(externalTC == null){
            return false;
        }else{
            return externalTC.getUrlIn() != null && !StringUtils.isEmpty(externalTC.getUrlIn()) &&
                    externalTC.getUrlOutSuccess() != null && !StringUtils.isEmpty(externalTC.getUrlOutSuccess()) &&
                    externalTC.getUrlOutError() != null && !StringUtils.isEmpty(externalTC.getUrlOutError());
        }
    }

    /**
     * Sends only when a user, the Centre instance, the app configuration and a non-zero fid centre
     * id are all present. It posts one form step carrying that centre id, "appAndroid" and true.
     * The result is only logged and nothing waits on it.
     */
    private void sendSalesforceInfo(){
        if(ContainerActivity.getUser_2() != null &&
               Centre.getInstance() != null &&
                ProxyClient.INSTANCE.getAppConfiguration() != null &&
                ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId() != 0)
        {
            PostFormStep postFormStep = new PostFormStep();
            postFormStep.setValues(new SalesForceValues(ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId() ,"appAndroid", true));

            mDataManager.sendCancellationStep(ContainerActivity.getUser_2().getCustomerId(), postFormStep).subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Log.d("log salesforce", "Log not sent to salesforce " + e.getMessage());
                }

                @Override
                public void onNext(Void aVoid) {
                    Log.d("log salesforce", "Log sent to salesforce");
                }
            });

        }
    }




}
