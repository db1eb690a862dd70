/*
 * Reports app events to a remote proxy. sendAID posts a customer-use record through ProxyClient's
 * RxJava 2 endpoint. Each sendLogs overload ends in the five-argument sendLogs, which chooses a
 * destination at send time: a ProxyLog goes to LoggerApiService when the app configuration enables
 * the new logger, and otherwise a Log goes to ProxyApiService under the app scheme string.
 * sendOrchestratorLogs and sendTechnicalErrorLogs build a code and a content string, and fill
 * missing email and customer id from ContainerActivity before they delegate. Requests run on
 * background threads, deliver results on the Android main thread, and network failures are only
 * logged or ignored.
 */
package com.pritalia.webservice.service;

import android.content.Context;

import com.pritalia.R;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.WebServiceError;
import com.pritalia.helper.Logger;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.injection.ApplicationContext;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.webservice.LoggerApiService;
import com.pritalia.webservice.ProxyApiService;
import com.pritalia.webservice.WebserviceUrlBuilder;
import com.pritalia.webservice.data.Log;
import com.pritalia.webservice.data.ProxyLog;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.request.CustomerUse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class ServiceProxy {
    private final Context mContext;
    private final ProxyApiService mProxyApiService;
    private final LoggerApiService loggerApiService;
    /**
     * Holds only the subscription from the latest sendAID call, and each call overwrites it.
     */
    private Disposable disposable = null;

    private Logger LOGGER = Logger.getLogger(ServiceProxy.class);

    /**
     * Dagger injects the application context and both API services through this constructor.
     */
    @Inject
    ServiceProxy(@ApplicationContext Context context, ProxyApiService proxyApiService, LoggerApiService loggerApiService) {
        this.mContext = context;
        this.mProxyApiService = proxyApiService;
        this.loggerApiService = loggerApiService;
    }

    /**
     * Sends the device id, the inside flag and the center id, using an empty center id when the
     * app configuration is null. The method returns before the response arrives, and an exception
     * thrown while the request is being built is caught and logged.
     */
    public void sendAID(boolean isInside) {
        try {
            disposable = ProxyClient.INSTANCE.getApiEndpoint()
                    .customerUse(new CustomerUse(WebserviceUrlBuilder.getDeviceId(), isInside, ProxyClient.INSTANCE.getAppConfiguration() == null ? "" : ProxyClient.INSTANCE.getAppConfiguration().getDetails().getCenterId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        LOGGER.d("success");
                    }, throwable -> {
                        // Only a message that is non-null and non-empty is logged, so a throwable
                        // without a message leaves no log line.
                        String errorMessage = throwable.getLocalizedMessage();
                        if(errorMessage != null && !errorMessage.isEmpty())
                            LOGGER.e(errorMessage);
                    });
        }
        catch (Exception e)
        {
            LOGGER.e("Error sending customer use to Proxy");
        }
    }

    /**
     * Send logs to proxy
     *
     * @param code
     * @param content
     * @param customId
     * @param email
     */
    public void sendLogs(String code, String content, String customId, String email, boolean managed) {
        // The stored connected user fills only arguments passed as null. An empty string is kept
        // as it is.
        if (UBSharedPreferencesHelper.getConnectedUser() != null) {
            if (customId == null) {
                customId = UBSharedPreferencesHelper.getConnectedUser().getCustomerId();
            }
            if (email == null) {
                email = UBSharedPreferencesHelper.getConnectedUser().getEmail();
            }
        }

        try {
            // Without a context nothing is sent, not even through the new logger path, which does
            // not use the context.
            if (mContext != null) {
                Date now = new Date();
                String deviceId = WebserviceUrlBuilder.getDeviceId();

                // The configuration is read on every call, so a change to the feature flag
                // redirects the next log.
                if(ProxyClient.INSTANCE.getAppConfiguration() != null && ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getUseNewLogger()){
                    ProxyLog log;
                    // Both configuration lookups fall back, to 0 for the loyalty center id and to
                    // an empty string for the center id.
                    log = new ProxyLog(code, content, deviceId, now.getTime(), customId, email, managed, ProxyClient.INSTANCE.getAppConfiguration() == null ? 0 : ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId(), ProxyClient.INSTANCE.getAppConfiguration() == null ? "" : ProxyClient.INSTANCE.getAppConfiguration().getDetails().getCenterId());
                    loggerApiService.sendLogs(1, log)
                            .subscribeOn(rx.schedulers.Schedulers.newThread())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new rx.Subscriber<ResponseBody>() {

                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // The throwable is dropped and only this fixed message is
                                    // logged.
                                    LOGGER.e("ERROR CALLING NEW LOGGER");
                                }

                                @Override
                                public void onNext(ResponseBody t) {
                                    LOGGER.i("LOG SENT TO NEW LOGGER");
                                }
                            });

                }
                else
                    mProxyApiService.sendLogs(
                            mContext.getString(R.string.app_scheme),
                            1,
                            new Log(code,
                                    content,
                                    deviceId,
                                    now.getTime(),
                                    customId,
                                    email,
                                    managed)
                    ).subscribeOn(rx.schedulers.Schedulers.newThread())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<ResponseBody>() {
                                // The older path ignores both the response and any error.
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onNext(ResponseBody body) {
                                }
                            });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Send logs to proxy
     *
     * @param code
     * @param content
     * @param customId
     * @param email
     */
    public void sendLogs(String code, String content, String customId, String email) {
        // Defaults managed to true.
        sendLogs(code, content, customId, email, true);
    }
    /**
     * Send logs to proxy
     *
     * @param code
     * @param content
     * @param customId
     * @param email
     */
    public void sendLogs(int code, String content, String customId, String email) {
        // Converts the numeric code to its decimal string, for example 404 becomes "404".
        sendLogs(String.valueOf(code), content, customId, email, true);
    }

    /**
     * Send logs to proxy
     *
     * @param code
     * @param content
     * @param email
     */
    public void sendLogs(String code, String content, String email) {
        // Goes through the four-argument overload, so managed ends up true and the customer id
        // comes from the stored user when one is connected.
        sendLogs(code, content, null, email);
    }

    /**
     * Send logs to proxy
     *
     * @param code
     * @param content
     */
    public void sendLogs(int code, String content) {
        sendLogs(String.valueOf(code), content, null, null, true);
    }
    /**
     * Send logs to proxy
     *
     * @param code
     * @param content
     */
    public void sendLogs(String code, String content) {
        sendLogs(code, content, null, null, true);
    }

    /**
     * Send logs to proxy from Orchestrator response
     *
     * @param response
     * @param email
     * @param prefixCode
     */
    public void sendOrchestratorLogs(OrchestratorResponse response, String email, String prefixCode, boolean managed) {
        // The code is the response status, prefixed when a prefix is given. For example, status
        // 400 with prefix "LOGIN" becomes "LOGIN:400".
        String code = String.valueOf(response.getStatus());
        if(StringUtils.isNotEmpty(prefixCode))
            code = prefixCode  + ":" + code;
        // This fallback uses ContainerActivity's user and runs before sendLogs applies its own
        // fallback to the stored user for any value still null.
        if(StringUtils.isEmpty(email) && ContainerActivity.isUserConnected())
            email = ContainerActivity.getUser_2().getEmail();
        String customId = (ContainerActivity.isUserConnected())?ContainerActivity.getUser_2().getCustomerId():null;
        // Details and info are appended with labels, giving for example "Invalid card | details =
        // ... | info = ...". If the error message is null, Java string concatenation makes the
        // text start with "null".
        String content = response.getErrorMessage();

        if(response.getErrorDetails() != null)
            content += " | details = " + response.getErrorDetails().toString();
        if(response.getInfo() != null)
            content += " | info = " + response.getInfo().toString();
        sendLogs(code, content, customId, email, managed);
    }
    /**
     * Send logs to proxy from Orchestrator response
     *
     * @param response
     * @param email
     * @param prefixCode
     */
    public void sendOrchestratorLogs(OrchestratorResponse response, String email, String prefixCode) {
        // Defaults managed to true.
        sendOrchestratorLogs(response, email, prefixCode, true);
    }
    /**
     * Send logs to proxy from Orchestrator response
     *
     * @param response
     * @param email
     */
    public void sendOrchestratorLogs(OrchestratorResponse response, String email) {
        sendOrchestratorLogs(response, email, null);
    }
    /**
     * Send logs to proxy from Orchestrator response
     *
     * @param response
     */
    public void sendOrchestratorLogs(OrchestratorResponse response) {
        sendOrchestratorLogs(response, null);
    }

    /**
     * Send technical error logs to proxy
     *
     * @param emailSupport
     * @param methodName
     * @param prefixCode
     */
    public void sendTechnicalErrorLogs(String methodName, String emailSupport, String prefixCode) {
        // The code is always 500, prefixed when a prefix is given. For example, prefix "PAY" gives
        // "PAY:500".
        String code = "500";
        if(StringUtils.isNotEmpty(prefixCode))
            code = prefixCode + ":" + code;
        String content = "Technical server error for method call: " + methodName;
        String customId = (ContainerActivity.isUserConnected())?ContainerActivity.getUser_2().getCustomerId():null;
        if(StringUtils.isEmpty(emailSupport) && ContainerActivity.isUserConnected())
            emailSupport = ContainerActivity.getUser_2().getEmail();

        // Sends managed as false, unlike every other helper here, which defaults it to true.
        sendLogs(code, content, customId, emailSupport, false);
    }

    /**
     * Send technical error logs to proxy
     *
     * @param emailSupport
     * @param methodName
     */
    public void sendTechnicalErrorLogs(String methodName, String emailSupport) {
        sendTechnicalErrorLogs(methodName, emailSupport, null);
    }

    /**
     * Send technical error logs to proxy
     *
     * @param methodName
     */
    public void sendTechnicalErrorLogs(String methodName) {
        // Leaves both the email and the prefix null, so the code is plain "500" and the email
        // comes from the connected user, if there is one.
        sendTechnicalErrorLogs(methodName, null, null);
    }

    /**
     * Send logs to proxy
     *
     * @param e
     * @param email
     */
    @Deprecated
    public void sendLogs(WebServiceError e, String email) {
        // The content joins the message, info and error with " | " and adds no labels, and only
        // non-null parts are appended.
        String code = String.valueOf(e.getStatus());
        String content = e.getMessage();
        if (e.getInfo() != null) {
            content += " | " + e.getInfo().toString();
        }
        if (e.getError() != null) {
            content += " | " + e.getError().toString();
        }

        // Goes through the three-argument overload, so the customer id comes from the stored user
        // and managed is true.
        sendLogs(code, content, email);
    }
}
