/*
 * Decides which of three remote-configured features (place booking, payment, account) are active,
 * and reads their URLs from key/value additionals. The feature list comes from ProxyClient's app
 * configuration, which is re-read on every call. IlogsTypeEnum maps a feature's name to one of
 * these types, and every lookup loops over the list and returns at the first qualifying match.
 * buildUrlIlogs chooses a URL from a "from" key and appends the stored access token and loyalty
 * center id. launchWebview then shows that URL in a web view fragment inside ContainerActivity.
 * The one piece of shared state is bookPlaceFeature, which checkIsBookPlace overwrites when it
 * meets an inactive booking feature.
 */
package com.pritalia.ui.utils;

import android.app.Activity;
import android.os.Bundle;

import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.webview.IlogsWebViewFragment;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.Feature;
import com.prinedor.proxyclient.model.remote.KeyValue;

import java.util.ArrayList;
import java.util.List;

public class IlogsUtils {

    public enum IlogsTypeEnum {
        UNKNOWN("unknown"),
        BOOK_PLACE_NAME("IlogsBookPlace"),
        PAYMENT_NAME("IlogsPayment"),
        ACCOUNT_NAME("IlogsAccount");

        private String value;

        IlogsTypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * The match is exact and case-sensitive on the stored value. A null or unknown name gives
         * UNKNOWN, which every switch below sends to its default branch.
         */
        public static IlogsTypeEnum getEnumByType(final String type) {
            if(type == null) return UNKNOWN;

            IlogsTypeEnum[] values = values();
            for (final IlogsTypeEnum value : values) {
                if(value.getValue().equals(type)) return value;

            }
            return UNKNOWN;
        }
    }

    /**
     * It starts as an inactive placeholder with no additionals. It is public, static and mutable,
     * and it changes only when checkIsBookPlace runs.
     */
    public static Feature bookPlaceFeature = new Feature(false, new ArrayList<KeyValue>(), "");

    /**
     * Returns true as soon as any one of the three features is active. Any exception from reading
     * the configuration is swallowed and gives false.
     */
    public static Boolean checkIsIlogs() {
        try {
            List<Feature> features = ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getFeatures();
            if (features == null || features.size() == 0) {
                return false;
            }

            for (Feature feature : features) {
                switch (IlogsTypeEnum.getEnumByType(feature.getName())) {

                    case BOOK_PLACE_NAME:
                    case PAYMENT_NAME:
                    case ACCOUNT_NAME:
                        if (feature.getActive()) {
                            return true;
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // Do nothing
        }
        return false;
    }

    /**
     * An inactive booking feature met before any active one replaces bookPlaceFeature. With
     * several inactive ones, the last one scanned is kept. Nothing here catches errors from the
     * configuration chain.
     */
    public static Boolean checkIsBookPlace() {
        List<Feature> features = ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getFeatures();
        if (features == null || features.size() == 0) {
            return false;
        }

        for (Feature feature : features) {
            switch (IlogsTypeEnum.getEnumByType(feature.getName())) {

                case BOOK_PLACE_NAME:
                    if (feature.getActive()) {
                        return true;
                    }else{
                        bookPlaceFeature = feature;
                    }
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Same scan as checkIsBookPlace, but only for the payment feature. It stores nothing.
     */
    public static Boolean checkIsPayment() {
        List<Feature> features = ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getFeatures();
        if (features == null || features.size() == 0) {
            return false;
        }

        for (Feature feature : features) {
            switch (IlogsTypeEnum.getEnumByType(feature.getName())) {

                case PAYMENT_NAME:
                    if (feature.getActive()) {
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Same scan for the account feature. Errors from the configuration chain reach the caller.
     */
    public static Boolean checkIsAccount() {
        List<Feature> features = ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getFeatures();
        if (features == null || features.size() == 0) {
            return false;
        }

        for (Feature feature : features) {
            switch (IlogsTypeEnum.getEnumByType(feature.getName())) {

                case ACCOUNT_NAME:
                    if (feature.getActive()) {
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Returns the "url" additional of the first booking feature that has one. The break leaves
     * only the switch, so a booking feature without that key lets the scan go on. An empty string
     * means nothing was found.
     */
    public static String getUrlBookPlace() {
        List<Feature> features = ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getFeatures();
        if (features == null || features.size() == 0) {
            return "";
        }

        for (Feature feature : features) {
            switch (IlogsTypeEnum.getEnumByType(feature.getName())) {

                case BOOK_PLACE_NAME:
                    for(KeyValue keyValue : feature.getAdditionals()){
                        if(keyValue.getKey().equals("url")){
                            return keyValue.getValue();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return "";
    }


    /**
     * Same lookup with key "url", on the payment feature.
     */
    public static String getUrlPaiement() {
        List<Feature> features = ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getFeatures();
        if (features == null || features.size() == 0) {
            return "";
        }

        for (Feature feature : features) {
            switch (IlogsTypeEnum.getEnumByType(feature.getName())) {

                case PAYMENT_NAME:
                    for(KeyValue keyValue : feature.getAdditionals()){
                        if(keyValue.getKey().equals("url")){
                            return keyValue.getValue();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return "";
    }


    /**
     * Same lookup, but with key "urlCreateAccount" on the account feature.
     */
    public static String getUrlCreateAccount() {
        List<Feature> features = ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getFeatures();
        if (features == null || features.size() == 0) {
            return "";
        }

        for (Feature feature : features) {
            switch (IlogsTypeEnum.getEnumByType(feature.getName())) {

                case ACCOUNT_NAME:
                    for(KeyValue keyValue : feature.getAdditionals()){
                        if(keyValue.getKey().equals("urlCreateAccount")){
                            return keyValue.getValue();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return "";
    }

    /**
     * Reads the same account feature as getUrlCreateAccount, but with key "urlEditAccount".
     */
    public static String getUrlEditAccount() {
        List<Feature> features = ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getFeatures();
        if (features == null || features.size() == 0) {
            return "";
        }

        for (Feature feature : features) {
            switch (IlogsTypeEnum.getEnumByType(feature.getName())) {

                case ACCOUNT_NAME:
                    for(KeyValue keyValue : feature.getAdditionals()){
                        if(keyValue.getKey().equals("urlEditAccount")){
                            return keyValue.getValue();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return "";
    }

    public static void launchWebview(String from, Activity activity) {
        String url = buildUrlIlogs(from);
        // The fragment reads its arguments under the keys "Title" (left empty here) and "URL".
        URContainerFragment fragment = new IlogsWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Title", "");
        bundle.putString("URL", url);
        fragment.setArguments(bundle);
        ((ContainerActivity)activity).changeMainFragment(fragment, true);
    }

    public static String buildUrlIlogs(String from)  {

        // The connected user's iLogs flag chooses between the edit-account and the create-account
        // URL.
        boolean iLogs = UBSharedPreferencesHelper.getConnectedUser().getFeatures().isiLogs();
        String url = "";
        // A string switch on a null from throws NullPointerException. An unknown key leaves url
        // empty, so the result is only the query suffix.
        switch (from){
            case "from_account":
                url = iLogs? IlogsUtils.getUrlEditAccount() : IlogsUtils.getUrlCreateAccount();
                break;
            case "from_payment":
                url = getUrlPaiement();
                break;
            case "from_book_place":
                url = getUrlBookPlace();
                break;
        }

        int idTk = ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId();
        // The parameters are appended directly, so the configured URL must already end in "?" or
        // "&". Example: "…/page?" with center id 12 becomes "…/page?bearer=<token>&tk=12".
        url = url + "bearer="+ UBSharedPreferencesHelper.getCognitoAccessToken()+"&tk="+idTk;
        return url;
    }


    /**
     * Maps the same "from" keys to analytics labels. The account label depends on whether a user
     * is connected and that user's iLogs flag. Unknown keys give "".
     */
    public static String getILogsAnalytics( String from){
        switch (from){
            case "from_account":
                return ContainerActivity.isUserConnected() && ContainerActivity.getUser_2().getFeatures().isiLogs()?"Manage my information":"Become a Smart Parker";
            case "from_payment":
                return "Pay";
            case "from_book_place":
                return "Book";
        }
        return "";
    }
}
