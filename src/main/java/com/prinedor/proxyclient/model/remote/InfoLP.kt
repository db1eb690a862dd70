/*
 * Turns a CenterLoyaltyConfig into a JSON string through a freshly made default Gson.
 */
package com.prinedor.proxyclient.model.remote

import com.google.gson.Gson

fun CenterLoyaltyConfig.toJSON():String{
    val gson = Gson()
    return gson.toJson(this)
}
