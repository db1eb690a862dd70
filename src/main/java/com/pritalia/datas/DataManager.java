/*
 * Central data access point for the app: it reads bundled JSON assets, wraps remote service calls
 * as RxJava Observables, and passes local settings through to three preference helpers. Every
 * remote call is subscribed on a new thread and delivered on the Android main thread, and each
 * service client is a Dagger Lazy built on its first get(). Login and push-token calls also write
 * session state: a successful login stores the user and forwards the local push token, and a 204
 * reply to a push-token request records that token as sent so identical later requests are
 * skipped. Bank-error messages are kept both as JSON in preferences and on the user object held by
 * ContainerActivity, and removeErrorBanks edits both copies. The TC token call refreshes an
 * expired access token before it sends the request.
 */
package com.pritalia.datas;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.auth0.android.jwt.JWT;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pritalia.Const;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.CenterInfo;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.Company;
import com.pritalia.datas.bean.LPE.LPEBankError;
import com.pritalia.datas.bean.LPE.LPECustomer;
import com.pritalia.datas.bean.LPE.LPECustomerMessagesResponse;
import com.pritalia.datas.bean.LPE.LPECustomerResponse;
import com.pritalia.datas.bean.LPE.LPELastEvent;
import com.pritalia.datas.bean.LPE.LPEResponse;
import com.pritalia.datas.bean.LPE.LPETcToken;
import com.pritalia.datas.bean.LPE.LPETimeline;
import com.pritalia.datas.bean.LPE.LPEUpdateCustomer;
import com.pritalia.datas.bean.News;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.PushTokenRequest;
import com.pritalia.datas.bean.SalesForce.PostFormStep;
import com.pritalia.datas.bean.ServicesSpace;
import com.pritalia.datas.bean.Store;
import com.pritalia.datas.bean.User;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.datas.bean.UserChangePassword;
import com.pritalia.datas.bean.UserRegistrationStep1;
import com.pritalia.datas.bean.UserRegistrationStep1ResendCode;
import com.pritalia.datas.bean.UserRegistrationStep2;
import com.pritalia.datas.bean.UserResetPassword;
import com.pritalia.datas.bean.giftCard.ConsultCardInfoRequestBody;
import com.pritalia.datas.bean.giftCard.ConsultCardInfoRequestEnvelope;
import com.pritalia.datas.bean.giftCard.ConsultCardInfoResponseEnvelope;
import com.pritalia.datas.bean.giftCard.ConsultHistoryRequestBody;
import com.pritalia.datas.bean.giftCard.ConsultHistoryRequestEnvelope;
import com.pritalia.datas.bean.giftCard.ConsultHistoryResponseEnvelope;
import com.pritalia.datas.bean.queue.LocationDetail;
import com.pritalia.datas.bean.queue.LocationList;
import com.pritalia.datas.bean.queue.VisitRequestBody;
import com.pritalia.datas.bean.queue.VisitResponseBody;
import com.pritalia.datas.preferences.OfferPreferencesHelper;
import com.pritalia.datas.preferences.RelaunchPreferencesHelper;
import com.pritalia.datas.preferences.UserPreferencesHelper;
import com.pritalia.helper.FeatureNeedHelper;
import com.pritalia.helper.Logger;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.injection.ApplicationContext;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.FeatureNeedsActivity;
import com.pritalia.ui.bean.ServicesPlus.ServicesPlusResponse;
import com.pritalia.ui.fragment.account.temptingBlock.TemptingBlock;
import com.pritalia.ui.utils.HoraireUtils;
import com.pritalia.ui.utils.LocaleUtils;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.webservice.GatewayApiService;
import com.pritalia.webservice.NatixisApiService;
import com.pritalia.webservice.ProxyApiService;
import com.pritalia.webservice.QueueApiService;
import com.pritalia.webservice.SalesForceService;
import com.pritalia.webservice.SuperOrchestratorGatewayApiService;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterLexical;
import com.prinedor.proxyclient.model.remote.CenterNotices;
import com.prinedor.proxyclient.model.remote.ConfigurationData;
import com.prinedor.proxyclient.model.remote.Language;

import dagger.Lazy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Built only through the injected constructor, so every field below is set by Dagger after
 * construction rather than in the constructor body.
 */
public class DataManager {

    private static final Logger LOGGER = Logger.getLogger(DataManager.class);
    /**
     * Sent as the first argument of both gift-card requests, but only when one of the three
     * build-type checks in consultCardInfoMobile or consultHistoryMobile passes; otherwise an
     * empty string is sent.
     */
    private static final String PREPROD_PARAM_GIFT_CARD = "VABF";
    private static final String JSON_CONTENT = "application/json";

    @Inject
    OfferPreferencesHelper mOfferPreferencesHelper;

    @Inject
    UserPreferencesHelper mUserPreferencesHelper;

    @Inject
    RelaunchPreferencesHelper mRelaunchPreferencesHelper;

    /**
     * Each service is wrapped in Lazy, so its client is created on the first get() call, inside
     * the method that needs it, and not when DataManager is injected.
     */
    @Inject
    Lazy<QueueApiService> mQueueApiService;

    @Inject
    Lazy<SuperOrchestratorGatewayApiService> mSuperOrchestrator;

    @Inject
    Lazy<GatewayApiService> mGatewayApiService;

    @Inject
    Lazy<SalesForceService> mSalesForceService;

    @Inject
    Lazy<NatixisApiService> mNatixisApiService;

    @Inject
    Lazy<ProxyApiService> mProxyApiService;

    @Inject
    Lazy<ConfigurationData> mConfig;

    @Inject
    @ApplicationContext
    Context mContext;

    /**
     * Empty because all dependencies are field-injected; none of the fields can be used until
     * injection has finished.
     */
    @Inject
    DataManager() {
    }

    /**
     * Reads infos.json from the app assets and maps it with Gson; on a missing file, a null stream
     * or malformed JSON the error is logged and null is returned, so callers must handle null.
     */
    public CenterInfo getLocalInfos() {
        CenterInfo res = null;
        try {
            String json = StringUtils
                .getStringFromFile(mContext.getAssets().open("infos.json"));
            Gson gson = new Gson();
            res = gson.fromJson(json, CenterInfo.class);
        } catch (IOException | NullPointerException | JsonSyntaxException e) {
            Log.e("URApplication", "getConfigJson", e);
        }
        return res;
    }

    /**
     * Same pattern as getLocalInfos for config.json, but it catches every Exception, so any
     * failure while reading or parsing yields null.
     */
    public ConfigurationData getLocalConfig() {
        ConfigurationData res = null;
        try {
            String json = StringUtils
                .getStringFromFile(mContext.getAssets().open("config.json"));
            Gson gson = new Gson();
            res = gson.fromJson(json, ConfigurationData.class);
        } catch (Exception e) {
            Log.e("URApplication", "getConfigJson", e);
        }
        return res;
    }

    /**
     * Parses map_locations.json into a raw JSONObject rather than a bean; returns null on read or
     * JSON errors.
     */
    public JSONObject getLocalMapLocations() {
        JSONObject res = null;
        try {
            String json = StringUtils
                .getStringFromFile(mContext.getAssets().open("map_locations.json"));
            res = new JSONObject(json);
        } catch (IOException | NullPointerException | JSONException e) {
            Log.e("URApplication", "getMapLocationsJson", e);
        }
        return res;
    }

    /**
     * Reads the lexical asset whose file name carries the current locale's string form, so each
     * locale needs its own lexical_ file in assets; any failure, including a missing file for that
     * locale, returns null.
     */
    public CenterLexical getLocalLexical() {
        CenterLexical res = null;
        try {
            String file = String.format("lexical_%s.json", LocaleUtils.getString(LocaleUtils.getLocale()));
            String json = StringUtils.getStringFromFile(mContext.getAssets().open(file));
            Gson gson = new Gson();
            res = gson.fromJson(json, CenterLexical.class);
        } catch (Exception e) {
            Log.e("URApplication", "getConfigJson", e);
        }
        return res;
    }

    /**
     * Picks a locale from the server language list in four fallback passes, stopping at the first
     * pass that finds a code: exact code match, then the language flagged as default, then a match
     * on the part before "-", then any English code. Example: list {fr-FR, en-GB}, none flagged
     * default, input "en": pass 1 fails, pass 2 fails, pass 3 matches "en" to "en-GB", giving
     * Locale("en","GB").
     */
    public Locale getLocale(List<Language> listLangInSitecore, String languageInCenterInfos) {
        String langTemp = null;

        //We found with languageInCenterInfos (ex: en-GB)
        if (listLangInSitecore != null && listLangInSitecore.size() > 0) {
            // Pass 1 compares whole codes case-sensitively, so "en-GB" does not match "en-gb"
            // here; entries with a null code are skipped.
            for (Language lang : listLangInSitecore) {
                if (lang.getCode() != null && lang.getCode().equals(languageInCenterInfos)) {
                    langTemp = lang.getCode();
                    break;
                }
            }
        }

        //We found with Label "default" in sitecore.
        if (langTemp == null) {
            // Pass 2 has no break, so when several languages are flagged as default the last one
            // in the list wins.
            if (listLangInSitecore != null && listLangInSitecore.size() > 0) {
                for (Language lang : listLangInSitecore) {
                    if (lang.getDefaultLanguage()) {
                        langTemp = lang.getCode();
                    }
                }
            }
        }

        //We found with languageIntCenterInfos (ex: en) but code in Sitecore is with a country (ex: en-GB).
        if (langTemp == null) {
            if (listLangInSitecore != null && listLangInSitecore.size() > 0) {
                for (Language lang : listLangInSitecore) {
                    // getLangFromLocale returns "" for a null code, so this comparison cannot
                    // throw on null entries or a null input.
                    if (getLangFromLocale(lang.getCode()).equalsIgnoreCase(getLangFromLocale(languageInCenterInfos))) {
                        langTemp = lang.getCode();
                        break;
                    }
                }
            }
        }

        //We found en languages.
        if (langTemp == null) {
            // Last pass before the hard-coded fallback: the first code whose language part is "en"
            // in any case, e.g. "EN-us".
            if (listLangInSitecore != null && listLangInSitecore.size() > 0) {
                for (Language lang : listLangInSitecore) {
                    if (getLangFromLocale(lang.getCode()).equalsIgnoreCase("en")) {
                        langTemp = lang.getCode();
                        break;
                    }
                }
            }
        }

        if (langTemp != null) {
            // A code without a country part, such as "fr", splits into one element, so the country
            // becomes "" and the result is Locale("fr","").
            String[] tab = langTemp.split("-");
            return new Locale(tab[0], tab.length > 1 ? tab[1] : "");
        } else {
            LOGGER.e("Error : default language is not set in Sitecore.");
            // Reached only when the list is null, empty, or has no matching, default or English
            // entry.
            return new Locale("en", "US");
        }

    }

    /**
     * Returns the text before the first "-", e.g. "en-GB" gives "en"; null gives "" and a code
     * without "-" is returned whole.
     */
    private String getLangFromLocale(String langCode) {
        String lang = "";
        if (langCode != null) {
            String[] value = langCode.split("-");
            if (value.length > 0) {
                lang = value[0];
            }
        }
        return lang;
    }


    /**
     * Like every remote call below, subscribeOn(newThread) runs the request off the UI thread and
     * observeOn(mainThread) delivers the results where views can be touched.
     */
    public Observable<OrchestratorResponse> createBookmark(Bookmark bookmark) {
        return mSuperOrchestrator.get()
            .createBookmark(bookmark)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<OrchestratorResponse> deleteBookmark(String sitecoreId) {
        return mSuperOrchestrator.get()
            .deleteBookmark(sitecoreId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * On creation only, it may first open the feature-needs screen, and only when a context is
     * given, notifications are not enabled and the user preference still allows this interstitial.
     * The screen is started whether or not the returned request is ever subscribed.
     */
    public Observable<OrchestratorResponse> switchBookmark(Bookmark bookmark, boolean isDeletion, Context context) {
        if (!isDeletion && context != null
            && !FeatureNeedHelper.checkNotification(context)
            && mUserPreferencesHelper.shouldDisplayNotificationBookmarkInterstitial()) {
            Intent intent = new Intent(context, FeatureNeedsActivity.class);
            intent.putExtra("argument_feature", "feature_bookmark_notification");
            context.startActivity(intent);
        }

        // Deletion uses only the bookmark's id, so the bookmark passed in must carry a non-null id
        // when isDeletion is true.
        if (isDeletion) {
            return deleteBookmark(bookmark.getSitecoreId());
        } else {
            return createBookmark(bookmark);
        }
    }

    /**
     * Collects ids of the connected user's bookmarks; a null type means every type, and a user who
     * is not connected gets an empty list rather than null.
     */
    public ArrayList<String> getBookmarkIds(String type) {
        ArrayList<String> ids = new ArrayList<>();
        if (ContainerActivity.isUserConnected()) {
            for (Bookmark bookmark : ContainerActivity.getUser_2().getFidBookmarks()) {
                // Matching calls equals on the bookmark's own type, so the filter is
                // case-sensitive.
                if (type == null || bookmark.getType().equals(type))
                    ids.add(bookmark.getSitecoreId());
            }
        }

        return ids;
    }

    public void addBurnedOfferId(String burnedOfferId) {
        mOfferPreferencesHelper.addBurnedOfferId(burnedOfferId);
    }

    public void setNewStores(List<Store> stores) {
        mUserPreferencesHelper.setNewStores(stores);
    }

    public void setNewRestaurants(List<Store> restaurants) {
        mUserPreferencesHelper.setNewRestaurants(restaurants);
    }

    /**
     * The id is passed straight to the proxy service; the same holds for getServicesPlus below.
     */
    public Observable<ServicesSpace> getServicesSpace(String id) {
        return mProxyApiService.get()
            .getServicesSpace(id)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ServicesPlusResponse> getServicesPlus(String id) {
        return mProxyApiService.get()
            .getServicePlus(id)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The companies request is scoped to the loyalty center id from the proxy client
     * configuration, converted to a decimal string.
     */
    public Observable<OrchestratorResponse<List<Company>>> getCompaniesList() {
        return mSuperOrchestrator.get()
            .getCompanies(Integer.toString(ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId()))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

        public Observable<OrchestratorResponse<User>> patchCustomer(User customer) {
        return mSuperOrchestrator.get()
            .patchCustomer(customer)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

        public Observable<OrchestratorResponse<CognitoAuthentication>> customerSignUp(
            UserAuthentication userAuthentication) {
        return mSuperOrchestrator.get()
            .customerSignUp(userAuthentication)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<OrchestratorResponse<CognitoAuthentication>> customerSignUpStep1(
            UserRegistrationStep1 userRegistrationStep1) {
        return mSuperOrchestrator.get()
            .customerSignUpStep1(userRegistrationStep1)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<OrchestratorResponse<CognitoAuthentication>> customerSignUpStep2(
            UserRegistrationStep2 userRegistrationStep2) {
        return mSuperOrchestrator.get()
            .customerSignUpStep2(userRegistrationStep2)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Final sign-up step; unlike steps 1 and 2 it takes a token argument that goes to the service
     * along with the authentication data.
     */
    public Observable<OrchestratorResponse<CognitoAuthentication>> customerSignUpStep3(String token,
            UserAuthentication userAuthentication) {
        return mSuperOrchestrator.get()
            .customerSignUpStep3(token, userAuthentication)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<OrchestratorResponse<Void>> customerSignUpStep1ResendCode(
            UserRegistrationStep1ResendCode userRegistrationStep1ResendCode) {
        return mSuperOrchestrator.get()
            .customerSignUpStep1ResendCode(userRegistrationStep1ResendCode)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<OrchestratorResponse<Void>> customerDelete() {
        return mSuperOrchestrator.get()
            .customerDelete()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<OrchestratorResponse<CognitoAuthentication>> customerLogin(
            UserAuthentication userAuthentication) {

        // After the threading operators, the map callback runs on the main thread and stores the
        // session there before the subscriber receives the response.
        return mSuperOrchestrator.get()
            .customerLogin(userAuthentication)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .map(response -> {

                try {
                    // Session data is stored only when the reply holds a customer, so an error
                    // reply passes through unchanged and changes no state.
                    if (response.getResponse() != null && response.getResponse().getCustomer() != null) {
                        // Connect user.
                        UBSharedPreferencesHelper.connectUser(response.getResponse(), mContext);
                        // Sends the device's local push token along with the customer's push
                        // opt-in; that call returns early without a request when the token is
                        // missing or was already sent.
                        setRemoteFirebasePushTokenNoReturn(UBSharedPreferencesHelper.getLocalFirebasePushToken(),
                                response.getResponse().getCustomer().isOptinPush());
                    }
                } catch (Exception e) {
                    // Failures while storing the session are printed and then ignored, so the
                    // login response still reaches the caller.
                    System.err.println(e.getLocalizedMessage() == null ? "" : e.getLocalizedMessage());
                }

                return response;

            })
            .first();
    }

    /**
     * Same request-and-threading pattern as the other account calls; no session state is changed
     * here or in the password, email and logout calls below.
     */
    public Observable<OrchestratorResponse<CognitoAuthentication>> customerForgotPassword(User user) {
        return mSuperOrchestrator.get()
            .customerForgotPassword(user)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<OrchestratorResponse<CognitoAuthentication>> customerResetPassword(
            UserResetPassword userResetPassword) {
        return mSuperOrchestrator.get()
            .customerResetPassword(userResetPassword)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<OrchestratorResponse<Void>> customerChangePassword(UserChangePassword userChangePassword) {
        return mSuperOrchestrator.get()
            .customerChangePassword(userChangePassword)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The email check is scoped to the same loyalty center id used for the companies list.
     */
    public Observable<OrchestratorResponse<Void>> checkEmailNew(String email) {
        return mSuperOrchestrator.get()
            .checkEmail(email,
                Integer.toString(ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId()))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<OrchestratorResponse<Void>> customerLogout() {
        return mSuperOrchestrator.get()
            .customerLogout()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    // = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = =
    // = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = =
    // MOKA-QUEUESERVICE
    public Observable<List<LocationList>> getAllQueueLocations() {
        // Queue service calls: they pass ids through unchanged and change no local state.
        return mQueueApiService.get()
            .getLocations()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LocationDetail> getQueueLocation(String locationId) {
        return mQueueApiService.get()
            .getLocationByLocation(locationId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<VisitResponseBody>> getCustomerVisits(String customerId, String locationId) {
        return mQueueApiService.get()
            .getCustomerVisits(customerId, locationId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<VisitResponseBody> postCustomerVisits(String customerId, VisitRequestBody visitBody) {
        return mQueueApiService.get()
            .postCustomerVisits(customerId, visitBody)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }
    // ========== END MOKA-QUEUESERVICE ===========================================================

    // = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = =
    // LPE webservices

    public Observable<LPEResponse> updateBankError(LPEBankError bankError) {
        // Gateway calls send the stored access token as their first argument; only getTcToken
        // checks it for expiry first.
        return mGatewayApiService.get()
            .updateBankError(UBSharedPreferencesHelper.getCognitoAccessToken(), bankError)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The centerId goes to the gateway unchanged; the access-token check runs again for each
     * subscription.
     */
    public Observable<LPEResponse<LPETcToken>> getTcToken(int centerId) {

        // defer postpones the expiry check and the token read until subscription, so both run on
        // the new thread and the request uses the token stored after any refresh.
        return Observable.defer(() -> {
                checkAccessTokenExpiration();
                return mGatewayApiService.get()
                    .getTcToken(UBSharedPreferencesHelper.getCognitoAccessToken(), centerId);
            })
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This method checks if the Cognito access token is expired and refreshes it if necessary
     */
    private void checkAccessTokenExpiration() {

        // Starts as expired, so a missing or empty token, or a token without an expiry claim,
        // triggers a refresh.
        boolean isTokenExpired = true;

        final String token = UBSharedPreferencesHelper.getCognitoAccessToken();
        if (StringUtils.isNotEmpty(token)) {
            // We have a cognito token and we check if it has expired
            final JWT jwt = new JWT(token);
            // Example: a token whose exp lies one minute in the past gives before(now) true, so
            // the refresh branch runs; a future exp leaves it false and skips it.
            if (jwt.getExpiresAt() != null) {
                isTokenExpired = jwt.getExpiresAt().before(new Date());
            }
        }

        if (isTokenExpired) {
            // We need to refresh access token
            final UserAuthentication userAuthentication = new UserAuthentication();
            userAuthentication.setCenterId(
                ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId());
            userAuthentication.setRefresh(true);
            // The refresh goes through the normal login call, using the stored refresh token and
            // setRefresh(true) instead of credentials.
            userAuthentication.setToken(UBSharedPreferencesHelper.getCognitoRefreshToken());
            try {
                // toBlocking().forEach waits on the current thread until the login stream
                // finishes, so the token read afterwards in getTcToken comes after the refresh
                // attempt.
                customerLogin(userAuthentication).toBlocking().forEach(response -> {
                    // Only a 200 status updates the user and token held statically by
                    // ContainerActivity; other statuses leave them unchanged.
                    if (response.getStatus() == 200) {
                        ContainerActivity.setUser(response.getResponse().getCustomer());
                        ContainerActivity.setToken(response.getResponse().getTokens().getAccessToken());
                    }
                });
            } catch (RuntimeException e) {
                // Refresh errors are logged and swallowed, so getTcToken still sends its request
                // with whatever token is stored.
                LOGGER.e("logUser error : " + e);
            }
        }

    }

    public Observable<LPEResponse> registerLPECustomer(LPECustomer lpeCustomer) {
        return mGatewayApiService.get()
            .registrateUser(UBSharedPreferencesHelper.getCognitoAccessToken(), lpeCustomer)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LPEResponse<LPECustomerResponse>> updateLPECustomer(LPEUpdateCustomer lpeCustomer) {
        return mGatewayApiService.get()
            .updateUser(UBSharedPreferencesHelper.getCognitoAccessToken(), lpeCustomer)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LPEResponse<LPETimeline>> getTimelineByCustomerId(String customerId) {
        return mGatewayApiService.get()
            .getTimelineByCustomerId(UBSharedPreferencesHelper.getCognitoAccessToken(), customerId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LPEResponse<LPELastEvent>> getLastEventByCustomerId(String customerId) {
        return mGatewayApiService.get()
            .getLastEventByCustomerId(UBSharedPreferencesHelper.getCognitoAccessToken(), customerId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LPEResponse<LPECustomerResponse>> getLPEInfoUser(String customerId) {
        return mGatewayApiService.get()
            .getUserInfos(UBSharedPreferencesHelper.getCognitoAccessToken(), customerId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LPEResponse> deleteLPEUser(String customerId) {
        return mGatewayApiService.get()
            .deleteUser(UBSharedPreferencesHelper.getCognitoAccessToken(), customerId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches the customer's messages and, before subscribers see the response, mirrors them into
     * local storage.
     */
    public Observable<LPEResponse<LPECustomerMessagesResponse>> getUserMessages(String customerId) {
        return mGatewayApiService.get()
            .getUserMessages(UBSharedPreferencesHelper.getCognitoAccessToken(), customerId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(response -> {
                // the customer's messages are his bank errors (ErrorBankActivity, removeErrorBanks)
                if (response.getResult() != null) {
                    // Overwrites the whole stored JSON array with this response's messages;
                    // removeErrorBanks later edits this array.
                    setBankErrors(new Gson().toJson(response.getResult().getMessages()));
                    // Also copies the list onto the in-memory user when one exists, so both stores
                    // start out identical after each fetch.
                    if (ContainerActivity.getUser_2() != null) {
                        ContainerActivity.getUser_2().setLpeCustomerMessages(response.getResult().getMessages());
                    }
                }
            });
    }

    // ==================================================================================================================
    // SALESFORCE api and services

    public Observable<Void> sendCancellationStep(String srId, PostFormStep postFormStep) {
        // Passes the service request id and form step through unchanged; the reply carries no
        // body.
        return mSalesForceService.get()
                .sendCancellationStep(srId, postFormStep)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // ===================================================================================================================

    public Observable<OrchestratorResponse> setOptinPush(boolean optin) {

        // Send the local firebase push token to remote.
        String localToken = UBSharedPreferencesHelper.getLocalFirebasePushToken();

        // Returns null rather than an Observable when there is no local push token, so callers
        // must check for null before subscribing.
        if (localToken == null) {
            return null;
        }

        // Also returns null when no access token is stored, i.e. no one is logged in.
        if (UBSharedPreferencesHelper.getCognitoAccessToken() == null) {
            return null;
        }

        return mSuperOrchestrator.get()
            .pushToken(new PushTokenRequest("appAndroid", optin, UBSharedPreferencesHelper.getSelectedOrDefaultLanguage(),
                localToken))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .map(response -> {

                // Only a 204 reply records the token as sent; other statuses leave the stored
                // remote token untouched.
                if (response != null && response.getStatus() == 204) {
                    UBSharedPreferencesHelper.setRemoteFirebasePushToken(localToken);
                }

                return response;
            })
            .first();

    }

    /**
     * Returns null in three cases: no token, no stored access token, or the token equals the one
     * last recorded as sent. The third case skips repeat registrations.
     */
    public Observable<OrchestratorResponse> setRemoteFirebasePushToken(String newToken, boolean optinPush) {

        if (newToken == null) {
            return null;
        }

        if (UBSharedPreferencesHelper.getCognitoAccessToken() == null) {
            return null;
        }

        if (newToken.equals(UBSharedPreferencesHelper.getRemoteFirebasePushToken())) {
            return null;
        }

        return mSuperOrchestrator.get()
            .pushToken(new PushTokenRequest("appAndroid", optinPush, UBSharedPreferencesHelper.getSelectedOrDefaultLanguage(),
                newToken))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .map(response -> {

                // Recording the token on 204 is what lets the equality guard above skip later
                // calls with the same token.
                if (response != null && response.getStatus() == 204) {
                    UBSharedPreferencesHelper.setRemoteFirebasePushToken(newToken);
                }

                return response;
            })
            .first();
    }

    /**
     * Fire-and-forget form used after login: it subscribes itself because the request chain runs
     * only once subscribed.
     */
    public void setRemoteFirebasePushTokenNoReturn(String newToken, boolean optinPush) {

        Observable<OrchestratorResponse> observableResponse = setRemoteFirebasePushToken(newToken, optinPush);

        // A null Observable means one of the three guards skipped the request, so there is nothing
        // to subscribe to.
        if (observableResponse == null) {
            return;
        }

        observableResponse.subscribe(new Subscriber<OrchestratorResponse>() {
            @Override public void onCompleted() {
            }

            @Override public void onError(Throwable e) {
                // Errors are only printed; a failed registration leaves the remote token
                // unrecorded, so a later call will try again.
                System.err.println("error : " + e.getLocalizedMessage());
            }

            @Override public void onNext(OrchestratorResponse response) {
                // Stores the token on 204, as the map step inside setRemoteFirebasePushToken
                // already does.
                if (response.getStatus() == 204) {
                    UBSharedPreferencesHelper.setRemoteFirebasePushToken(newToken);
                }
            }
        });

    }

    /**
     * These accessors pass straight through to the user preference helper; the values are stored
     * there, and DataManager keeps no copies.
     */
    public int getBarcodeOrientation() {
        return mUserPreferencesHelper.getBarcodeOrientation();
    }

    public void setBarcodeOrientation(int temp) {
        mUserPreferencesHelper.setBarcodeOrientation(temp);
    }

    public boolean shouldDisplaySmartMapInterstitial() {
        return mUserPreferencesHelper.shouldDisplaySmartMapInterstitial();
    }

    public boolean wasSmartMapLaunched() {
        return mUserPreferencesHelper.wasSmartMapLaunched();
    }

    public void setSmartMapLaunched() {
        mUserPreferencesHelper.setSmartMapLaunched();
    }

    public void resetSmartMapLaunched() {
        mUserPreferencesHelper.resetSmartMapLaunched();
    }

    public boolean wasSmartMapInterstitialDisplayed() {
        return mUserPreferencesHelper.wasSmartMapInterstitialDisplayed();
    }

    public void setSmartMapInterstitialDisplayed() {
        mUserPreferencesHelper.setSmartMapInterstitialDisplayed();
    }

    public void resetSmartMapInterstitialDisplayed() {
        mUserPreferencesHelper.resetSmartMapInterstitialDisplayed();
    }

    public boolean shouldDisplayMapBanner() {
        return mUserPreferencesHelper.shouldDisplayMapBanner();
    }

    public void setShowMapBanner(boolean temp) {
        mUserPreferencesHelper.setShowMapBanner(temp);
    }

    public boolean shouldDisplaySmartParkInterstitial() {
        return mUserPreferencesHelper.shouldDisplaySmartParkInterstitial();
    }

    public boolean wasSmartParkLaunched() {
        return mUserPreferencesHelper.wasSmartParkLaunched();
    }

    public void setSmartParkLaunched() {
        mUserPreferencesHelper.setSmartParkLaunched();
    }

    public void resetSmartParkLaunched() {
        mUserPreferencesHelper.resetSmartParkLaunched();
    }

    public boolean wasSmartParkInterstitialDisplayed() {
        return mUserPreferencesHelper.wasSmartParkInterstitialDisplayed();
    }

    public void setSmartParkInterstitialDisplayed() {
        mUserPreferencesHelper.setSmartParkInterstitialDisplayed();
    }

    public void resetSmartParkInterstitialDisplayed() {
        mUserPreferencesHelper.resetSmartParkInterstitialDisplayed();
    }

    public String getGeolocatedEventId() {
        return mUserPreferencesHelper.getGeolocatedEventId();
    }

    /**
     * Only the news item's id is stored, so a null news item throws here.
     */
    public void setGeolocatedEventId(News news) {
        mUserPreferencesHelper.setGeolocatedEventId(news.getId());
    }

    public boolean shouldDisplayEventInterstitial() {
        return mUserPreferencesHelper.shouldDisplayEventInterstitial();
    }

    public void incrementEventCount(String id, boolean add) {
        mUserPreferencesHelper.incrementEventCount(id, add);
    }

    public boolean firstLaunchSmartmap() {
        return mUserPreferencesHelper.firstLaunchSmartmap();
    }

    public void removeFirstLaunchSmartmap() {
        mUserPreferencesHelper.removeFirstLaunchSmartmap();
    }

    public boolean hasEnabledLocation() {
        return mUserPreferencesHelper.hasEnabledLocation();
    }

    public void setEnabledLocation() {
        mUserPreferencesHelper.setEnabledLocation();
    }

    public boolean hasSeenLastEvent(LPELastEvent lpeLastEvent) {
        return mUserPreferencesHelper.hasSeenLastEvent(lpeLastEvent);
    }

    public void setSeenLastEvent(LPELastEvent lpeLastEvent) {
        mUserPreferencesHelper.setSeenLastEvent(lpeLastEvent);
    }

    /**
     * These methods read and write the relaunch preference helper; they differ from the user
     * preference methods only in which helper stores the value.
     */
    public boolean firstSignInOrUp() {
        return mRelaunchPreferencesHelper.showFirstSignInOrUp();
    }

    public void setFirstSignInOrUp() {
        mRelaunchPreferencesHelper.setFirstSignInOrUp();
    }

    public boolean showNotificationWelcome() {
        return mRelaunchPreferencesHelper.showNotificationWelcome();
    }

    public void setNotificationWelcome(boolean temp) {
        mRelaunchPreferencesHelper.setNotificationWelcome(temp);
    }

    public boolean showNotificationPermission() {
        return mRelaunchPreferencesHelper.showNotificationPermission();
    }

    public String getBankErrors() {
        return mRelaunchPreferencesHelper.getBankErrors();
    }

    public void setBankErrors(String json) {
        mRelaunchPreferencesHelper.setBankErrors(json);
    }

    /**
     * Stores an empty JSON array ("[]") instead of clearing the key, so later reads in
     * removeErrorBanks parse an empty array.
     */
    public void cleanBankErrors() {
        Gson gson = new Gson();
        ArrayList<LPECustomerMessagesResponse.LPECustomerMessage> list = new ArrayList<>();
        String json = gson.toJson(list);
        setBankErrors(json);
    }

    /**
     * Removes at most one matching error from the stored JSON list and at most one from the
     * in-memory user. It returns true if either copy lost an entry.
     */
    public boolean removeErrorBanks(String type, String bankId) {
        Gson gson = new Gson();
        String json = getBankErrors();
        LPECustomerMessagesResponse.LPECustomerMessage[] messages = gson.fromJson(json,
            LPECustomerMessagesResponse.LPECustomerMessage[].class);
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList to allow
        // remove.
        List<LPECustomerMessagesResponse.LPECustomerMessage> list = Arrays.asList(messages);
        ArrayList<LPECustomerMessagesResponse.LPECustomerMessage> listNew = new ArrayList<>(list);
        // Runs before the stored list is edited, and its result seeds the return value, so a
        // removal found only in memory still reports true.
        boolean isDeleted = removeBankFromLocalInstance(type, bankId);
        for (int i = 0; i < listNew.size(); i++) {
            if (listNew.get(i).getType().equals(type)) {
                // For "invalidCredentials" the entry must also match the bank connection id; any
                // other type removes the first entry of that type whatever its id. Example: stored
                // [A(type x), B(type invalidCredentials, id 7)] with type invalidCredentials and
                // bankId 7 removes B only.
                if (type.equals("invalidCredentials")) {
                    if (listNew.get(i).getBankConnectionId().equals(bankId)) {
                        // The break stops after one removal, so index shifting after remove never
                        // skips an element and duplicates of the same error stay stored.
                        listNew.remove(i);
                        isDeleted = true;
                        break;
                    }
                } else {
                    listNew.remove(i);
                    isDeleted = true;
                    break;
                }
            }
        }
        // The edited list is written back even when nothing was removed.
        json = gson.toJson(listNew);
        setBankErrors(json);
        return isDeleted;
    }

    /**
     * Removes the first in-memory message of the given type, and returns false when there is no
     * user, no message list or no match.
     */
    private boolean removeBankFromLocalInstance(String type, String bankId) {
        if (ContainerActivity.getUser_2() != null
            && ContainerActivity.getUser_2().getLpeCustomerMessages() != null) {
            for (int i = 0; i < ContainerActivity.getUser_2().getLpeCustomerMessages().size(); i++) {
                LPECustomerMessagesResponse.LPECustomerMessage message = ContainerActivity.getUser_2()
                    .getLpeCustomerMessages()
                    .get(i);
                if (message.getType().equals(type)) {
                    // A message without a bank connection id matches on type alone, whatever
                    // bankId is passed.
                    if (message.getBankConnectionId() != null) {
                        if (message.getBankConnectionId().equals(bankId)) {
                            ContainerActivity.getUser_2().getLpeCustomerMessages().remove(i);
                            return true;
                        }
                    } else {
                        ContainerActivity.getUser_2().getLpeCustomerMessages().remove(i);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void incrementNotificationPermission() {
        mRelaunchPreferencesHelper.incrementNotificationPermission();
    }

    public void resetNotificationPermission() {
        mRelaunchPreferencesHelper.resetNotificationPermission();
    }

    public int getItineraryStarted() {
        return mRelaunchPreferencesHelper.getItineraryStarted();
    }

    public void setItineraryStarted(int started) {
        mRelaunchPreferencesHelper.setItineraryStarted(started);
    }

    public void setTcAccessToken(String accessToken) {
        mUserPreferencesHelper.setTcAccessToken(accessToken);
    }

    public String getTcAccesToken() {
        return mUserPreferencesHelper.getTcAccesToken();
    }

    public String getTcBankConnectionId() {
        return mUserPreferencesHelper.getTcBankConnectionId();
    }

    public void setTcBankConnectionId(String bankConnectionId) {
        mUserPreferencesHelper.setTcBankConnectionId(bankConnectionId);
    }

    public String getTcCustomerId() {
        return mUserPreferencesHelper.getTcCustomerId();
    }

    public void setTcCustomerId(String customerId) {
        mUserPreferencesHelper.setTcCustomerId(customerId);
    }

    public boolean getRatingFirstRun() {
        return mUserPreferencesHelper.getRatingFirstRun();
    }

    public int getAppVersion() {
        return mUserPreferencesHelper.getAppVersion();
    }

    public void setAppVersion(int version) {
        mUserPreferencesHelper.setAppVersion(version);
    }

    /**
     * True only when the stored notice id equals this center notice's id and the stored display
     * date is still today; a new id or a new day makes the notice show again.
     */
    public boolean getNoticesAlreadyDisplay(CenterNotices center) {
        return mUserPreferencesHelper.getNoticesIDAlreadyDisplay().equals(center.getId())
            && HoraireUtils.stillToday(mUserPreferencesHelper.getNoticesLastDateDisplay());
    }

    public void setNoticesAlreadyDisplay(String id) {
        mUserPreferencesHelper.setNoticesAlreadyDisplay(id);
    }

    public boolean getRatingDone() {
        return mUserPreferencesHelper.getRatingDone();
    }

    public void setRatingDone(boolean ratingDone) {
        mUserPreferencesHelper.setRatingDone(ratingDone);
    }

    public int getRatingCounter() {
        return mUserPreferencesHelper.getRatingCounter();
    }

    public void setRatingCounter(int temp) {
        mUserPreferencesHelper.setRatingCounter(temp);
    }

    public HashMap<String, Integer> getInterstitialList() {
        return mUserPreferencesHelper.getInterstitialList();
    }

    public void setInterstitialList(HashMap<String, Integer> interstitialList) {
        mUserPreferencesHelper.setInterstitialList(interstitialList);
    }

    public HashMap<String, Integer> getTutorialListRepeatCounter() {
        return mUserPreferencesHelper.getTutorialListRepeatCounter();
    }

    public void setTutorialListRepeatCounter(HashMap<String, Integer> tutorialList) {
        mUserPreferencesHelper.setTutorialListRepeatCounter(tutorialList);
    }

    public HashMap<String, Integer> getTutorialListDelayCounter() {
        return mUserPreferencesHelper.getTutorialListDelayCounter();
    }

    public void setTutorialListDelayCounter(HashMap<String, Integer> tutorialList) {
        mUserPreferencesHelper.setTutorialListDelayCounter(tutorialList);
    }

    /**
     * Tempting blocks are stored per event id in the user preference helper; setNewTemptingBlocks
     * returns the helper's result unchanged.
     */
    public ArrayList<TemptingBlock> getTemptingBlocks(String eventId) {
        return mUserPreferencesHelper.getTemptingBlocks(eventId);
    }

    public void updateTemptingBlocks(TemptingBlock tempBlock, ArrayList<TemptingBlock> temptingBlocks, String eventId) {
        mUserPreferencesHelper.updateTemptingBlocks(tempBlock, temptingBlocks, eventId);
    }

    public ArrayList<TemptingBlock> setNewTemptingBlocks(ArrayList<TemptingBlock> temptingBlocks, String eventId) {
        return mUserPreferencesHelper.setNewTemptingBlocks(temptingBlocks, eventId);
    }

    /**
     * Wraps the card number in a request envelope and sends it to the gift-card service with the
     * build-dependent parameter.
     */
    public Observable<ConsultCardInfoResponseEnvelope> consultCardInfoMobile(String cardNumber) {

        String param = "";
        // The constant is used only when the string form of one of these three build types equals
        // "release"; otherwise param stays empty.
        if (("release".equals(Const.BuildType.DEV.toString()))
                || ("release".equals(Const.BuildType.PO.toString()))
                || ("release".equals(Const.BuildType.RECETTE.toString()))) {
            param = PREPROD_PARAM_GIFT_CARD;
        }


        // The envelope gets only a body; the body holds the card number exactly as passed.
        ConsultCardInfoRequestEnvelope requestEnvelope = new ConsultCardInfoRequestEnvelope();
        requestEnvelope.setBody(new ConsultCardInfoRequestBody(cardNumber));
        return mNatixisApiService.get()
                .consultCardInfoMobile(param, requestEnvelope)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same as consultCardInfoMobile, but the body also holds the requested period, which is sent
     * unchanged.
     */
    public Observable<ConsultHistoryResponseEnvelope> consultHistoryMobile(String cardNumber, String period) {

        String param = "";
        if (("release".equals(Const.BuildType.DEV.toString()))
                || ("release".equals(Const.BuildType.PO.toString()))
                || ("release".equals(Const.BuildType.RECETTE.toString()))) {
            param = PREPROD_PARAM_GIFT_CARD;
        }

        ConsultHistoryRequestEnvelope requestEnvelope = new ConsultHistoryRequestEnvelope();
        requestEnvelope.setBody(new ConsultHistoryRequestBody(cardNumber, period));
        return mNatixisApiService.get()
                .consultHistoryMobile(param, requestEnvelope)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
