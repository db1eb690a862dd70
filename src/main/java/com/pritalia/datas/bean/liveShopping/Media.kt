/*
 * Holds three optional image strings, each read by Gson from its snake_case key; a key that is
 * absent leaves its field null.
 */
package com.pritalia.datas.bean.liveShopping

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Media(
    @SerializedName("event_image") var eventImage: String? = null,
    @SerializedName("rectangle_image") var rectangleImage: String? = null,
    @SerializedName("mobile_image") var mobileImage: String? = null
) : Serializable
