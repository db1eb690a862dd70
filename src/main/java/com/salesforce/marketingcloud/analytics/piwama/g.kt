/*
 * Describes a track_conversion event, with an empty name, for a completed order at a given time.
 * Its JSON body adds the shipping, order number, discount and cart JSON after the inherited
 * a(json).
 */
package com.salesforce.marketingcloud.analytics.piwama

import com.salesforce.marketingcloud.analytics.PiOrder

import java.util.Date

import org.json.JSONObject

internal class g(private val order: PiOrder, private val timestamp: Date) : c {

    override fun c() = 88888

    override fun a() = ""

    override fun d(): Date {
        return timestamp
    }

    override fun b() = "track_conversion"

    override fun e(): JSONObject {
        val json = JSONObject()
        a(json)
        // JSONObject.put replaces existing keys, so these fields would override any same-named key
        // that a(json) set.
        json.put("shipping", order.shipping())
        json.put("order_number", order.orderNumber())
        json.put("discount", order.discount())
        json.put("cart", order.cart()._toJson())
        return json
    }
}
