package com.pritalia.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.widget.TextView;

import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.datas.bean.liveShopping.Videostream;
import com.velsalin.fireworklibrary.FwSDK;

import java.io.IOException;
import java.util.Collection;

public final class Utils {

    private Utils() {
    }

    public static boolean isNotEmptyList(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isEmptyList(Collection<?> list) {
        return !isNotEmptyList(list);
    }

    public static boolean isStringEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    /** Removes the trailing paragraph breaks that the content editors leave in their HTML. */
    public static String cleanHtmlString(String html) {
        if (html == null) {
            return "";
        }
        return html.trim().replaceAll("(?i)(<br\\s*/?>|<p>\\s*</p>|\\s)+$", "");
    }

    /** Shows {@code html} in {@code textView} with its links opening when touched. */
    public static void setTextViewHtml(TextView textView, String html, Activity activity) {
        if (textView == null || activity == null) {
            return;
        }
        textView.setText(fromHtml(html));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static int convertDpToPixels(int dp, Resources resources) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }

    public static boolean isInternetConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean deviceCanTelephone(Context context) {
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    /** Salesforce wants the language alone ("fr"), the app keeps it with its country ("fr-FR"). */
    public static String convertLangToSFLang(String lang) {
        if (lang == null) {
            return null;
        }
        int dash = lang.indexOf('-');
        return (dash < 0 ? lang : lang.substring(0, dash)).toLowerCase();
    }

    /** Version of the map bundle embedded in the assets: the name of its zip file without the extension. */
    public static String getMapVersionFromFile(Context context) {
        try {
            String[] files = context.getAssets().list("");
            if (files != null) {
                for (String file : files) {
                    if (file.endsWith(".zip")) {
                        return file.substring(0, file.length() - 4);
                    }
                }
            }
        } catch (IOException e) {
            return "";
        }
        return "";
    }

    /** Analytics label of a live-shopping event: its status and name. */
    public static String generateLabelFirebase(Videostream videostream) {
        return videostream.getStatus() + "_" + videostream.getName();
    }

    /** Sends the video player's interactions (call to action, share, end of session) with the event to analytics. */
    public static void interceptFireworkInteractionVideo(Context context, Videostream videostream) {
        if (context == null || videostream == null) {
            return;
        }
        Context application = context.getApplicationContext();
        String label = generateLabelFirebase(videostream);
        FwSDK.INSTANCE.addVideoEventListener((event, jsonObject) -> Analytics.getInstance(application)
            .liveShoppingClickWatchScreenEvent(AnalyticsEnum.NAME_LIVE_SHOPPING_LIST.getFirebaseValue(), event + "_" + label));
    }
}
