/*
 * Maps a JSON payload into one support URL, seven ExternalTC sections and a list of strings.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * The list arrives under the key urlsRightPhoto but is exposed as permissionUrl, so searches in
 * code and in JSON must use different names.
 */
data class TransactionConnect(
    @SerializedName("urlSupport") val urlSupport: String,
    @SerializedName("externalRegistration") val externalRegistration: ExternalTC,
    @SerializedName("externalScan") val externalScan: ExternalTC,
    @SerializedName("externalProfile") val externalProfile: ExternalTC,
    @SerializedName("externalActivities") val externalActivities: ExternalTC,
    @SerializedName("externalCashback") val externalCashback: ExternalTC,
    @SerializedName("externalClaim") val externalClaim: ExternalTC,
    @SerializedName("externalConnections") val externalConnections: ExternalTC,
    @SerializedName("urlsRightPhoto") val permissionUrl: List<String>
)
