/*
 * Holds Salesforce settings decoded by Gson; every field is nullable, so a missing key stays null
 * and callers must check each one.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class Salesforce(
    @SerializedName("accessToken") val accessToken: String?,
    @SerializedName("appId") val appId: String?,
    @SerializedName("fcmSenderId") val fcmSenderId: String?,
    @SerializedName("marketingCloudServerUrl") val marketingCloudServerUrl: String?,
    @SerializedName("mId") val mId: String?
)
