/*
 * Carries one centre's name and identifiers as optional strings, each read by Gson from its
 * snake_case JSON key, and is Serializable.
 */
package com.pritalia.datas.bean.liveShopping

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Centres(
    @SerializedName("centre_name") var centreName: String? = null,
    @SerializedName("centre_fid_id") var centreFidId: String? = null,
    @SerializedName("centre_pc_code") var centrePcCode: String? = null,
    @SerializedName("centre_id") var centreId: String? = null
) : Serializable
