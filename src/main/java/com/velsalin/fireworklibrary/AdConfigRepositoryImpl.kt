/*
 * Fetches ad configuration from the remote web service for one of three kinds of target: an app, a
 * channel or a playlist. Each public method builds its own query map with one target key plus two
 * fixed keys, runs the request on the IO dispatcher, and turns the response into an AdConfig. A
 * failed parse yields a default AdConfig, while an exception from the request reaches the caller.
 * The object keeps no mutable state between calls; each call reads the shared service and request
 * headers from FwSDK.
 */
package com.velsalin.fireworklibrary

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * A singleton, so every caller shares this instance. Concurrent calls do not interfere because
 * each call creates and fills its own local query map.
 */
object AdConfigRepositoryImpl : AdConfigRepository {

    /**
     * Looks up the configuration by app id. For id "abc" the query is oauth_app_uid=abc,
     * ad_target_platform=android_sdk and version=3. The method suspends until the IO work finishes
     * and returns its AdConfig.
     */
    override suspend fun getAdConfigForApp(id: String): AdConfig {
        return coroutineScope {
            // A fresh map per call. Each key is set once, so the id never clashes with the fixed
            // platform and version entries.
            val queryMap = HashMap<String, String>()
            queryMap["oauth_app_uid"] = id
            queryMap["ad_target_platform"] = "android_sdk"
            queryMap["version"] = "3"

            // The request itself runs on the IO dispatcher
            val config = async(Dispatchers.IO) {
                val response =
                    FwSDK.fireworkWebService.getAdConfigurationoV3(queryMap, FwSDK.getRequestHeader())
                        .execute()
                // parseRespose may return null, and then the caller gets an empty AdConfig()
                // instead of null. So a response that cannot be parsed still yields a non-null
                // result.
                parseRespose(response) ?: AdConfig()
            }
            // If execute() or parsing throws, this await rethrows the exception. coroutineScope
            // then rethrows it to the caller, so no default AdConfig is returned in that case.
            config.await()
        }
    }

    /**
     * Same flow as getAdConfigForApp, but the target is sent under channel_id. For id "xyz" the
     * query is channel_id=xyz plus the same platform and version=3 entries.
     */
    override suspend fun getAdConfigForChannel(id: String): AdConfig {
        return coroutineScope {
            val queryMap = HashMap<String, String>()
            queryMap["channel_id"] = id
            queryMap["ad_target_platform"] = "android_sdk"
            queryMap["version"] = "3"

            val config = async(Dispatchers.IO) {
                val response =
                    FwSDK.fireworkWebService.getAdConfigurationoV3(queryMap, FwSDK.getRequestHeader())
                        .execute()
                parseRespose(response) ?: AdConfig()
            }
            config.await()
        }
    }

    /**
     * Same flow again, keyed by playlist_id. Only the target key differs among the three lookups,
     * so any change to the fixed entries or the fallback must be made in all three.
     */
    override suspend fun getAdConfigForPlaylist(id: String): AdConfig {
        return coroutineScope {
            val queryMap = HashMap<String, String>()
            queryMap["playlist_id"] = id
            queryMap["ad_target_platform"] = "android_sdk"
            queryMap["version"] = "3"

            val config = async(Dispatchers.IO) {
                val response =
                    FwSDK.fireworkWebService.getAdConfigurationoV3(queryMap, FwSDK.getRequestHeader())
                        .execute()
                parseRespose(response) ?: AdConfig()
            }
            config.await()
        }
    }

    /**
     * JSON text for a configuration object. Its top level holds a placements array of three
     * entries, and each entry has an ad_tags list plus ad_video_interval, initial_offset,
     * placement_type and refresh_interval fields.
     */
    private val payLoad = "{\n" +
            "    \"ad_target_platform\": \"android_sdk\",\n" +
            "    \"context\": \"embed\",\n" +
            "    \"dedupe_direct_ads\": false,\n" +
            "    \"id\": \"4847O5\",\n" +
            "    \"placements\": [\n" +
            "        {\n" +
            "            \"ad_tags\": [\n" +
            "                {\n" +
            "                    \"ad_insertion_method\": \"CSAI\",\n" +
            "                    \"ad_sdk\": \"admob\",\n" +
            "                    \"ad_system\": \"admob\",\n" +
            "                    \"ad_format\": \"banner\",\n" +
            "                    \"ad_tag\": \"ca-app-pub-0000000000000000/0000000001\",\n" +
            "                    \"custom_params\": \"{}\",\n" +
            "                    \"id\": \"w1L6OQ\",\n" +
            "                    \"media_type\": \"display\"\n" +
            "                }\n" +
            "            ],\n" +
            "            \"ad_video_interval\": 3,\n" +
            "            \"id\": \"K8DQ14\",\n" +
            "            \"initial_offset\": 2,\n" +
            "            \"placement_type\": \"display\",\n" +
            "            \"refresh_interval\": 90\n" +
            "        },\n" +
            "        {\n" +
            "            \"ad_tags\": [\n" +
            "                {\n" +
            "                    \"ad_insertion_method\": \"SSAI\",\n" +
            "                    \"ad_sdk\": null,\n" +
            "                    \"ad_system\": \"gam\",\n" +
            "                    \"ad_tag\": \"https://pubads.g.doubleclick.net/gampad/ads?iu=/00000000000/AD_UNIT_PLACEHOLDER&description_url=&tfcd=0&npa=0&sz=640x480&cust_params=Position%3Dfeed_interstitial&gdfp_req=1&output=vast&unviewed_position_start=1&env=vp&impl=s&correlator=\",\n" +
            "                    \"custom_params\": \"{}\",\n" +
            "                    \"id\": \"y1kw1j\",\n" +
            "                    \"media_type\": \"video\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"ad_insertion_method\": \"CSAI\",\n" +
            "                    \"ad_sdk\": \"ima\",\n" +
            "                    \"ad_system\": \"gam\",\n" +
            "                    \"ad_tag\": \"https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/124319096/external/single_ad_samples&ciu_szs=300x250&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&cust_params=deployment%3Ddevsite%26sample_ct%3Dskippablelinear&correlator=\",\n" +
            "                    \"custom_params\": \"{}\",\n" +
            "                    \"id\": \"KeGoe9\",\n" +
            "                    \"media_type\": \"video\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"ad_insertion_method\": \"CSAI\",\n" +
            "                    \"ad_sdk\": \"admob\",\n" +
            "                    \"ad_system\": \"admob\",\n" +
            "                    \"ad_format\": \"rewarded\",\n" +
            "                    \"ad_tag\": \"ca-app-pub-0000000000000000/0000000002\",\n" +
            "                    \"custom_params\": \"{}\",\n" +
            "                    \"id\": \"Yebjej\",\n" +
            "                    \"media_type\": \"video\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"ad_insertion_method\": \"CSAI\",\n" +
            "                    \"ad_sdk\": \"admob\",\n" +
            "                    \"ad_system\": \"admob\",\n" +
            "                    \"ad_format\": \"native\",\n" +
            "                    \"ad_tag\": \"ca-app-pub-0000000000000000/0000000003\",\n" +
            "                    \"custom_params\": \"{}\",\n" +
            "                    \"id\": \"N13G12\",\n" +
            "                    \"media_type\": \"display\"\n" +
            "                }\n" +
            "            ],\n" +
            "            \"ad_video_interval\": 3,\n" +
            "            \"id\": \"y1J7en\",\n" +
            "            \"initial_offset\": 2,\n" +
            "            \"placement_type\": \"interstitial\",\n" +
            "            \"refresh_interval\": 90\n" +
            "        },\n" +
            "        {\n" +
            "            \"ad_tags\": [\n" +
            "                {\n" +
            "                    \"ad_insertion_method\": \"CSAI\",\n" +
            "                    \"ad_sdk\": \"ima\",\n" +
            "                    \"ad_system\": \"gam\",\n" +
            "                    \"ad_tag\": \"https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/124319096/external/single_ad_samples&ciu_szs=300x250&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&cust_params=deployment%3Ddevsite%26sample_ct%3Dskippablelinear&correlator=\",\n" +
            "                    \"custom_params\": \"{}\",\n" +
            "                    \"id\": \"ZOjEek\",\n" +
            "                    \"media_type\": \"video\"\n" +
            "                }\n" +
            "            ],\n" +
            "            \"ad_video_interval\": 3,\n" +
            "            \"id\": \"58Z4eP\",\n" +
            "            \"initial_offset\": 2,\n" +
            "            \"placement_type\": \"preroll\",\n" +
            "            \"refresh_interval\": 90\n" +
            "        }\n" +
            "    ],\n" +
            "    \"presentation_type\": null\n" +
            "}\n"
}
