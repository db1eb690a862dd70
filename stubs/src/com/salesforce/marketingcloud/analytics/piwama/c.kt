// Stand-in for the Salesforce Marketing Cloud SDK's PI analytics event interface (obfuscated name "c", not served):
// what the present events b, f, g and h implement; the fields every event carries and the check of given values.
package com.salesforce.marketingcloud.analytics.piwama

import com.salesforce.marketingcloud.internal.m

import java.util.Date

import org.json.JSONObject

internal interface c {
    /** The event name ("" for the events that have none). */
    fun a(): String

    /** The PI collector endpoint. */
    fun b(): String

    /** The event type code. */
    fun c(): Int

    fun d(): Date

    /** The event's JSON document. */
    fun e(): JSONObject

    fun a(json: JSONObject) {
        json.put("api_endpoint", b())
        json.put("timestamp", m.a(d()))
        if (a().isNotEmpty()) {
            json.put("event_name", a())
        }
    }

    /** The trimmed value; an empty required value is refused. */
    @Throws(IllegalArgumentException::class)
    fun a(value: String, name: String, required: Boolean): String {
        val trimmed = value.trim()
        if (required && trimmed.isEmpty()) {
            throw IllegalArgumentException("$name must not be empty")
        }
        return trimmed
    }
}
