/*
 * Reads the JSON string stored under USER_ID and returns its "uid" field. It falls back to the
 * empty default when the entry is missing, cannot be parsed or has no such field.
 */
package com.solraren.android.sdk

import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the user id, stored as a JSON object in the preferences store.
 */
internal class UserIdProvider(
    private val preferencesStore: PreferencesStore
) {
    private val userIdLogger = Logger2("UserId")
    private val defaultUserId = ""

    fun getUserId(): String {
        val userDictionary = try {
            // A null stored value skips parsing and leads straight to the default.
            preferencesStore.getString(PreferenceKey.USER_ID, defaultUserId)?.let { JSONObject(it) }
        } catch (e: JSONException) {
            userIdLogger.error(e, "Cannot parse the user id.")
            null
        }

        return userDictionary?.optString("uid", defaultUserId) ?: defaultUserId
    }
}
