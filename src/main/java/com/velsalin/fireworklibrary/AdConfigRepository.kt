/*
 * Declares lookups of an ad configuration by app, channel or playlist id, plus default methods
 * that turn an HTTP response into an AdConfig. parseRespose hands the body of a successful
 * response to parseAdConfig. parseAdConfig reads the dedupe flag and id, then turns each placement
 * and its ad tags into an Ad stored under that placement's type.
 */
package com.velsalin.fireworklibrary

import java.util.Locale
import org.json.JSONObject
import retrofit2.Response

interface AdConfigRepository {
    suspend fun getAdConfigForApp(id: String): AdConfig
    suspend fun getAdConfigForChannel(id: String): AdConfig
    suspend fun getAdConfigForPlaylist(id: String): AdConfig

    fun parseAdConfig(jsonStr: String?) : AdConfig? {
        // Strings shorter than 12 characters give null before any parsing; a longer string that is
        // not valid JSON makes the JSONObject constructor throw JSONException.
        if (jsonStr.isNullOrEmpty() || jsonStr.length < 12) {
            return null
        }
        val o = JSONObject(jsonStr)
        val adConfig = AdConfig()

        adConfig.setDedupDirectAds(o.optBoolean("dedupe_direct_ads", false))
        // A missing id becomes an empty string, which AdConfigFactory does not cache.
        adConfig.id = o.optString("id", "")

        val placements = o.optJSONArray("placements")
        if (placements != null) {
            val length = placements.length()
            for (i1 in 0 until length) {
                val placementObject   = placements.optJSONObject(i1)
                if (placementObject != null) {
                    if (placementObject.optString("placement_type") != null) {
                        // A new list is built for each placement, so every Ad gets only its own
                        // tags.
                        val adTagList = ArrayList<AdTag>()

                        val adTags = placementObject.optJSONArray("ad_tags")
                        if (adTags != null) {
                            val length = adTags.length()
                            for (i2 in 0 until length) {
                                val adTagObject   = adTags.optJSONObject(i2)
                                // Missing tag fields become empty strings: the id through its
                                // explicit fallback, the others through optString's default.
                                adTagList.add(AdTag(
                                        adTagObject.optString("id", ""),
                                        adTagObject.optString("ad_tag") ?: "",
                                        adTagObject.optString("ad_sdk") ?: "",
                                        adTagObject.optString("ad_format") ?: "",
                                        adTagObject.optString("ad_insertion_method") ?: ""
                                    ))
                            }
                        }

                        val placementType = placementObject.optString("placement_type")
                        // Interstitial placements shift interval and offset down by two
                        if (placementType.lowercase(Locale.ROOT) == "interstitial") {
                            // For example, ad_video_interval 5 and initial_offset 3 are stored as
                            // 3 and 1, and missing values become -2; the type is matched ignoring
                            // case but stored as written.
                            adConfig.addAd(placementObject.optString("placement_type"), (Ad(
                                placementObject.optString("id", ""),
                                placementObject.optInt("ad_video_interval", 0) - 2,
                                placementObject.optInt("initial_offset", 0) - 2,
                                placementObject.optInt("refresh_interval", 0),
                                adTagList
                            )))
                        } else {
                            // Other placement types keep interval and offset as fetched, and
                            // refresh_interval is never shifted for any type.
                            adConfig.addAd(placementObject.optString("placement_type"), Ad(
                                placementObject.optString("id", ""),
                                placementObject.optInt("ad_video_interval", 0),
                                placementObject.optInt("initial_offset", 0),
                                placementObject.optInt("refresh_interval", 0),
                                adTagList
                            ))
                        }
                    }
                }
            }
        }

        return adConfig
    }

    /**
     * Only a 2xx response with a non-null body is parsed; anything else returns null.
     */
    fun parseRespose(response: Response<String>) : AdConfig? {
        if (response.isSuccessful) {
            return response.body()?.let {
                parseAdConfig(it)
            }
        }
        return null;
    }
}
