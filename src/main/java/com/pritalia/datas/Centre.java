/*
 * Holds centre info and links in one shared instance and answers loyalty questions by reading
 * ProxyClient.INSTANCE on every call. Infos set through setInfos take priority. Otherwise getInfos
 * parses the bundled infos.json asset each time it is called.
 */
package com.pritalia.datas;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.URApplication;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pritalia.R;
import com.pritalia.datas.bean.CenterInfo;
import com.pritalia.datas.bean.Links;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterLoyaltyConfig;

import java.io.IOException;

public class Centre {

    /**
     * Created on first getInstance call; the null check uses no locking.
     */
    private static Centre sInstance;

    private CenterInfo mInfos;

    private Links mLinks;

    public static Centre getInstance() {
        if (sInstance == null) {
            sInstance = new Centre();
        }
        return sInstance;
    }

    /**
     * Falls back to LOYALTY_PINK when no loyalty config exists.
     */
    public int getCenterColor(Context context) {
        int defaultColor = context.getResources().getColor(R.color.LOYALTY_PINK);

        CenterLoyaltyConfig loyaltyConfig = ProxyClient.INSTANCE.getLoyaltyConfig();

        // A non-null colour string is always parsed, whatever the version. Without one, version 2
        // gives LOYALTY_BLUE and other versions give LOYALTY_PINK. For example, version 2 with a
        // null colour gives blue, and version 1 with "#FF0000" gives red. Color.parseColor throws
        // on a malformed string.
        return loyaltyConfig != null ? loyaltyConfig.getVersion() == Integer.valueOf("2")?
               loyaltyConfig.getColor() != null ? Color.parseColor(loyaltyConfig.getColor())
                                                               : context.getResources().getColor(R.color.LOYALTY_BLUE)
                        :
              loyaltyConfig.getColor() != null ? Color.parseColor(loyaltyConfig.getColor())
                                                                                              : context.getResources().getColor(R.color.LOYALTY_PINK)
                : defaultColor;
    }

    public boolean isLpV2() {
        // True only when the configuration and its loyalty section exist and the premium flag is
        // set.
        return ProxyClient.INSTANCE.getAppConfiguration() != null
                && ProxyClient.INSTANCE.getAppConfiguration().getLoyalty() != null
                && ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getHasPremium();
    }

    public void setInfos(CenterInfo mInfos) {
        this.mInfos = mInfos;
    }

    public void setLinks(Links mLinks) {
        this.mLinks = mLinks;
    }

    /**
     * The parsed asset is not stored in mInfos, so each call reopens and parses the file. A read,
     * null or JSON error is logged, and the method returns null.
     */
    public CenterInfo getInfos() {
        if (mInfos != null) {
            return mInfos;
        } else {
            CenterInfo info = null;

            try {
                info = new Gson().fromJson(StringUtils.getStringFromFile(URApplication.Companion
                        .getInstance().getAssets().open("infos.json")), CenterInfo.class);
            } catch (IOException | NullPointerException | JsonSyntaxException e) {
                Log.e("URApplication", "getConfigJson", e);
            }

            return info;
        }
    }

    public Links getLinks() {
        return mLinks;
    }

    /**
     * Both branches of the homepage check read the same flag. The result is the loyalty active
     * flag when the configuration and its loyalty section exist, and false otherwise.
     */
    public boolean hasFid() {
        boolean result = false;

        if (ProxyClient.INSTANCE.getAppConfiguration() == null
                || ProxyClient.INSTANCE.getAppConfiguration().getLoyalty() == null) {
            result = false;
        } else if (ProxyClient.INSTANCE.getAppHomepage() == null) {
            result = ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getActive();
        } else {
            result = ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getActive();
        }

        return result;
    }
}
