package com.pritalia.webservice;

import android.content.Context;
import android.net.Uri;
import android.provider.Settings;

import com.URApplication;
import com.pritalia.Const;
import com.pritalia.datas.bean.User;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.GiftCard;

/**
 * Builds the URLs that the app opens or loads outside its web services: media files, the gift-card shop, the premium
 * (Transaction Connect) pages and partners' offer pages.
 */
public class WebserviceUrlBuilder {

    private static WebserviceUrlBuilder sInstance;

    private WebserviceUrlBuilder() {
    }

    public static WebserviceUrlBuilder getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WebserviceUrlBuilder();
        }
        return sInstance;
    }

    /** The device's id as the backends know it (Android's id of the app on this device). */
    public static String getDeviceId() {
        Context context = URApplication.Companion.getInstance();
        return context == null ? null
            : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** A media path of the content is relative to the media host; a full URL is kept. */
    public String getMediaUrl(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String base = Const.baseUrl("media");
        if (base == null) {
            return path;
        }
        return base + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** The gift-card shop page for {@code quantity} cards of {@code price}, from the configuration's gift-card host. */
    public String getGiftCardWebviewUrl(String quantity, String price, String title, String promoCode, String fidCenterId) {
        GiftCard giftCard = ProxyClient.INSTANCE.getAppConfiguration().getGiftcard();
        return Uri.parse(giftCard.getHost()).buildUpon()
            .appendEncodedPath(giftCard.getEndPoint())
            .appendQueryParameter("action", giftCard.getBaseAction())
            .appendQueryParameter("quantity", quantity)
            .appendQueryParameter("price", price)
            .appendQueryParameter("title", title)
            .appendQueryParameter("promoCode", promoCode)
            .appendQueryParameter("centerId", fidCenterId)
            .build()
            .toString();
    }

    /** The premium registration page of the partner for a customer that is not premium yet. */
    public Uri getLPV2RegistrationWithParametersUri(String actionUrl, String langCode, String customerId) {
        return Uri.parse(actionUrl).buildUpon()
            .appendQueryParameter("lang", langCode)
            .appendQueryParameter("customerId", customerId)
            .build();
    }

    /** A premium page of the partner, signed in with the token that the loyalty engine gave. */
    public static Uri getLPV2TCUri(String actionUrl, String langCode, String token) {
        return Uri.parse(actionUrl).buildUpon()
            .appendQueryParameter("lang", langCode)
            .appendQueryParameter("token", token)
            .build();
    }

    /** A partner's offer page, told who the customer is. */
    public Uri getExternalOfferWithParametersUri(String url, User user) {
        return Uri.parse(url).buildUpon()
            .appendQueryParameter("customerId", user.getCustomerId())
            .appendQueryParameter("email", user.getEmail())
            .build();
    }
}
