/*
 * Empties the preferences file named by FILENAME_TAG by removing every stored key in one editor,
 * written asynchronously by apply, and then returns true.
 */
package com.solraren.android.sdk

import android.content.Context

internal class PreferencesClearer(context: Context) :
    SharedPreferencesStore(context, FILENAME_TAG) {

    fun clearAll(): Boolean {
        val editor = sharedPreferences.edit()

        sharedPreferences.all.forEach { (key, _) ->
            editor.remove(key)
        }
        editor.apply()

        return true
    }

    companion object {
        private const val FILENAME_TAG = "cs"
    }
}
