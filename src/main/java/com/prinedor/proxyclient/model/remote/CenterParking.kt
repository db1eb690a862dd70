/*
 * Gson-mapped parking zone with its count of available places.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.annotations.SerializedName

data class CenterParking(
  @SerializedName("zone") val zone: String,
  @SerializedName("availablePlaces") val availablePlaces: Int
)
