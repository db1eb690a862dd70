/*
 * Log record with the same fields and JSON keys as Log, plus a loyalty center id and a center id.
 * ServiceProxy builds it only when the ProxyClient app configuration exists and enables the new
 * logger, and then sends it through LoggerApiService.
 */
package com.pritalia.webservice.data;

import com.google.gson.annotations.SerializedName;

public class ProxyLog {
    @SerializedName(value = "code")
    String mCode;
    @SerializedName(value = "content")
    String mContent;
    @SerializedName(value = "deviceId")
    String mDeviceId;
    @SerializedName(value = "timestamp")
    long mTimestamp;
    @SerializedName(value = "customerId")
    String mCustomId;
    @SerializedName(value = "email")
    String mEmail;
    @SerializedName(value = "managed")
    boolean mManaged;
    /**
     * ServiceProxy takes this from the configuration's loyalty section and takes center from the
     * configuration's details.
     */
    @SerializedName(value = "centerFidId")
    int centerFidId;
    @SerializedName(value = "center")
    String center;

    public ProxyLog(String code, String content, String deviceId, long timestamp, String customId, String email, boolean managed, int centerFidId, String center) {
        this.mCode = code;
        this.mContent = content;
        this.mDeviceId = deviceId;
        this.mTimestamp = timestamp;
        this.mCustomId = customId;
        this.mEmail = email;
        this.mManaged = managed;
        this.centerFidId = centerFidId;
        this.center = center;
    }
}
