/*
 * Text and logo of a loyalty service, mapped by Gson from the title, content and logoAndroid keys
 * into public fields that the getters return unchanged.
 */
package com.pritalia.datas.bean;

import com.google.gson.annotations.SerializedName;

public class LoyaltyService {

    @SerializedName("title")
    public String mTitle;
    @SerializedName("content")
    public String mContent;
    @SerializedName("logoAndroid")
    public String mLogoUrl;

    public String getLogoUrl() {
        return mLogoUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }
}
