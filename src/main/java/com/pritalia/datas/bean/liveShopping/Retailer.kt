/*
 * Holds one retailer's name, code and numeric id, all optional and read by Gson from snake_case
 * keys.
 */
package com.pritalia.datas.bean.liveShopping

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Retailer(
    @SerializedName("retailer_name") val retailerName: String? = null,
    @SerializedName("retailer_code") val retailerCode: String? = null,
    @SerializedName("retailer_id") val retailerId: Int? = null
) : Serializable
