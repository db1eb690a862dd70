/*
 * Describes a track_cart event, with an empty name, for a cart at a given time. Its JSON body
 * starts from the inherited a(json) and then adds the cart state.
 */
package com.salesforce.marketingcloud.analytics.piwama

import com.salesforce.marketingcloud.analytics.PiCart

import java.util.Date

import org.json.JSONObject

internal class f(private val cart: PiCart, private val timestamp: Date) : c {
    override fun c() = 888

    override fun b() = "track_cart"

    override fun a() = ""

    override fun d(): Date {
        return timestamp
    }

    override fun e(): JSONObject {
        val json = JSONObject()
        a(json)
        // A cart with no items sends clear_cart true instead of the cart JSON.
        if (!cart.cartItems().isEmpty()) {
            json.put("cart", cart._toJson())
        } else {
            json.put("clear_cart", true)
        }
        return json
    }
}
