/*
 * Describes an app_close event under the track_event endpoint, carrying the given timestamp and a
 * JSON body.
 */
package com.salesforce.marketingcloud.analytics.piwama

import java.util.Date

import org.json.JSONObject

internal class b(private val timestamp: Date) : c {
    override fun c() = 0

    override fun b(): String {
        return "track_event"
    }

    override fun a(): String {
        return "app_close"
    }

    override fun d(): Date {
        return timestamp
    }

    override fun e(): JSONObject {
        val json = JSONObject()
        // The body holds only what the inherited a(json) puts; nothing else is added.
        a(json)
        return json
    }
}
