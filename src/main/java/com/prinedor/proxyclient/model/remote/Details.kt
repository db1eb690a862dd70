/*
 * Describes a location read from JSON, with contact fields, coordinates, and phone and postcode
 * patterns stored as regex strings next to a default postcode.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

/**
 * centerId is typed as a String and the coordinates as Doubles, so the JSON values must take those
 * shapes for deserialization to fit.
 */
data class Details(
    @SerializedName("address")
    val address: String,
    @SerializedName("centerId")
    val centerId: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("isWestfield")
    val isWestfield: Boolean,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("name")
    val name: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("phoneNumberRegex")
    val phoneNumberRegex: String,
    @SerializedName("postcodeDefault")
    val postcodeDefault: String,
    @SerializedName("postcodeRegex")
    val postcodeRegex: String
)
