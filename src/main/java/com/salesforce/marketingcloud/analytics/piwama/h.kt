/*
 * Describes a track_view event for a URL with an optional title, item and search terms. The
 * constructor passes each value through the inherited a(value, name, flag) and declares
 * IllegalArgumentException. Unlike the other events here, e() builds its JSON directly, without
 * a(json), and leaves out the optional fields when they are empty.
 */
package com.salesforce.marketingcloud.analytics.piwama

import android.text.TextUtils

import com.salesforce.marketingcloud.internal.m

import java.util.Date

import org.json.JSONObject

internal class h @Throws(IllegalArgumentException::class) constructor(
    url: String,
    title: String?,
    item: String?,
    searchTerms: String?,
    private val timestamp: Date
) : c {
    /**
     * Initializers run in order: url uses flag true and the optional fields use false.
     */
    private val url = a(url, "url", true)
    /**
     * A null argument skips the check and stays null.
     */
    private val title = if (title == null) null else a(title, "title", false)
    private val item = if (item == null) null else a(item, "item", false)
    private val searchTerms = if (searchTerms == null) null else a(searchTerms, "search", false)

    override fun c() = 8888

    override fun a() = ""

    override fun d(): Date {
        return timestamp
    }

    override fun b() = "track_view"

    override fun e(): JSONObject {
        val json = JSONObject()
        json.put("api_endpoint", b())
        // The timestamp is formatted by m.a before it is stored.
        json.put("timestamp", m.a(d()))
        json.put("url", i())
        // TextUtils.isEmpty is true for both null and "", so either value leaves the key out.
        if (!TextUtils.isEmpty(h())) {
            json.put("title", h())
        }
        if (!TextUtils.isEmpty(f())) {
            json.put("item", f())
        }
        if (!TextUtils.isEmpty(g())) {
            json.put("search", g())
        }
        return json
    }

    fun h() = title

    fun i() = url

    fun f() = item

    fun g() = searchTerms
}
