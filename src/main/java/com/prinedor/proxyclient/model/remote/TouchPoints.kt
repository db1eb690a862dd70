package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/** A loyalty call to action shown at [position] in the retailer list; its logo is the retailer's `logo`. */
class TouchPoints(
    @SerializedName("type") val type: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("position") val position: Int,
    @SerializedName("linkConnected") val linkConnected: String?,
    @SerializedName("linkConnectedPremium") val linkConnectedPremium: String?,
    @SerializedName("linkNotConnected") val linkNotConnected: String?
) : CenterRetailer()
