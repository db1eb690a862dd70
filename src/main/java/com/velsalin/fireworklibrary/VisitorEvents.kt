/*
 * Builds analytics events and sends them to a tracking endpoint whose path ends with the event
 * type. A shared fieldMap of common fields is filled from FwSDK the first time reportVisitorEvent
 * finds it empty, then copied into each event that method sends. Per-event values, embed ids,
 * event properties and client timestamps are layered on top of the shared fields. When
 * FwSDK.checksum is set, an MD5 of the sent fields goes with the request. App-launch events take
 * their own path: prepareAppLaunchEvent merges and timestamps the fields, and reportAppLaunchEvent
 * sends a given map as it is.
 */
package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.utils.Util

import org.json.JSONObject

object VisitorEvents {

    /**
     * These are the common fields for events. reportVisitorEvent fills this map lazily and never
     * clears it. prepareAppLaunchEvent only reads it.
     */
    val fieldMap = HashMap<String, String>()

    /**
     * Fixed values placed into event fields or event properties.
     */
    const val VAL_NOT_AVAILABLE = "Not Available"
    const val VAL_BACK = "back"
    const val VAL_CLICK_X = "click_x"
    const val VAL_FULL = "full"
    const val VAL_PARTIAL = "partial"
    const val VAL_EMBED_PLAYER = "embed_player"
    const val VAL_EMBED_GRID = "embed_grid"
    const val VAL_EMBED = "embed"
    const val VAL_FULLSCREEN = "fullscreen"
    const val VAL_USER = "user"
    const val VAL_GUEST = "guest"
    const val VAL_UNKNOWN = "unknown"

    /**
     * Keys of the sent field map and of event property objects.
     */
    const val FIELD_VISITOR_ID = "visitor_id"
    const val FIELD_SESSION_ID = "session_id"
    const val FIELD_EVENT_TYPE = "event_type"
    const val FIELD_CONTEXT = "context"
    const val FIELD_HASH = "hash"
    const val FIELD_OAUTH_APP_UID = "oauth_app_uid"
    const val FIELD_VARIANT_OPTIONS = "variant_options"
    const val FIELD_ADVERTISING_ID = "advertising_id"
    const val FIELD_PLAY_UID = "play_uid"
    const val FIELD_DEVICE_ID = "device_id"
    const val FIELD_APP_CONTEXT_TYPE = "app_context_type"
    const val FIELD_USER_TYPE = "user_type"
    const val FIELD_USER_ID = "user_id"
    const val FIELD_BANNER_AD_ID = "banner_ad_id"
    const val FIELD_CLIENT_EVENT_TIME = "client_event_time"
    const val FIELD_CLIENT_UPLOAD_TIME = "client_upload_time"
    const val FIELD_OS_NAME = "os_name"
    const val FIELD_OS_VERSION = "os_version"
    const val FIELD_PRODUCT_VERSION = "product_version"
    const val FIELD_EVENT_PROPERTIES = "event_properties"
    const val FIELD_PLAYLISTS = "playlists"
    const val FIELD_VIDEOS = "videos"
    const val FIELD_DEGREE = "degree"
    const val FIELD_VIEWPORT_PLAYLIST_IDS = "_viewport_playlist_ids"
    const val FIELD_VIEWPORT_VIDEO_IDS = "_viewport_video_ids"
    const val FIELD_EMBED_INSTANCE_ID = "embed_instance_id"
    const val FIELD_VIDEO_POSTER_ID = "_video_poster_id"
    const val FIELD_LIVESTREAM_ID = "_live_stream_id"
    const val FIELD_LIVESTREAM_STATUS = "live_stream_status"
    const val FIELD_PLAYLIST_ID = "_playlist_id"
    const val FIELD_CHANNEL_ID = "_channel_id"
    const val FIELD_UNIT_ID = "_unit_id"
    const val FIELD_UNIT_URL = "unit_url"
    const val FIELD_PLATFORM = "platform"
    const val FIELD_LOGIN_TYPE = "login_type"
    const val FIELD_PRODUCT_ID = "_product_id"
    const val FIELD_PRODUCT = "product"
    const val FIELD_QUANTITY = "quantity"
    const val FIELD_UNIT_AMOUNT = "unit_amount"
    const val FIELD_CURRENCY_CODE = "currency_code"
    const val FIELD_IS_ACTIVE = "is_active"
    const val FIELD_VIDEO_ID = "_video_id"
    const val FIELD_PRESENTATION = "presentation"
    const val FIELD_VARIANT = "variant"
    const val FIELD_COUNT = "count"
    const val FIELD_PLAYLIST_GROUP_ID = "_playlist_group_id"
    const val FIELD_DRAWER_STATE = "drawer_state"
    const val FIELD_ACTION_URL = "action_url"
    const val FIELD_DISMISS_ACTION = "dismiss_action"
    const val FIELD_ACTION_TYPE = "action_type"
    const val FIELD_BEFORE_VIDEO = "before_video"
    const val FIELD_AUTOPLAY = "autoplay"
    const val FIELD_LOOP = "loop"

    /**
     * Event types take the form category:action. The whole string becomes the last URL path
     * segment, as in trk/video_player:pause.
     */
    const val SESSION_LOGIN = "session:login"
    const val SESSION_CREATE = "session:session_create"
    const val SESSION_RESUME = "session:session_resume"
    const val SESSION_PAUSE = "session:session_pause"
    const val SYSTEM_LAUNCH_APP = "system:launch_app"
    const val SYSTEM_ACTIVATE_APP = "system:activate_app"
    const val SYSTEM_DEACTIVATE_APP = "system:deactivate_app"
    const val FEED_ID_EXPIRED = "feed:feed_id_expired"
    const val FEED_SCROLL_VIDEOS = "feed:scroll_videos"
    const val FEED_SCROLL_END_VIDEOS = "feed:scroll_end_videos"
    const val FEED_CLICK_VIDEO = "feed:click_video"
    const val FEED_CREATE_FEED_IMPRESSION = "feed:create_feed_impression"
    const val FEED_CREATE_THUMBNAIL_IMPRESSION = "feed:create_thumbnail_impression"
    const val FEED_CREATE_EMBED_INSTANCE = "feed:create_embed_instance"
    const val ENGAGEMENT_WATCH_VIDEO = "engagement:watch_video"
    const val ENGAGEMENT_CLICK_CTA = "engagement:click_cta"
    const val ENGAGEMENT_CREATE_CTA_IMPRESSION = "engagement:create_cta_impression"
    const val ENGAGEMENT_CLICK_SHARE_VIDEO = "engagement:click_share_video"
    const val ENGAGEMENT_WATCHED_10_VIDEOS = "engagement:watch_10_videos_reached"
    const val ENGAGEMENT_WATCHED_40_VIDEOS = "engagement:watch_40_videos_reached"
    const val ENGAGEMENT_WATCHED_20_VIDEOS = "engagement:watch_20_videos_reached"
    const val ENGAGEMENT_WATCHED_30_VIDEOS = "engagement:watch_30_videos_reached"
    const val ENGAGEMENT_ROTATE_REVEAL_VIDEO = "engagement:rotate_reveal_video"
    const val VIDEO_PLAYER_RESUME = "video_player:resume"
    const val VIDEO_PLAYER_PAUSE = "video_player:pause"
    const val VIDEO_PLAYER_MUTE = "video_player:mute"
    const val VIDEO_PLAYER_UNMUTE = "video_player:unmute"
    const val VIDEO_PLAYER_PREV_VIDEO = "video_player:previous_video"
    const val VIDEO_PLAYER_NEXT_VIDEO = "video_player:next_video"
    const val VIDEO_PLAYER_ERROR = "video_player:playback_error"
    const val VIDEO_PLAYER_DISMISS = "video_player:dismiss"
    const val COMMERCE_CLICK_PRODUCT_CARD = "commerce:click_product_card"
    const val COMMERCE_CLICK_ADD_TO_CART = "commerce:click_add_to_cart"
    const val COMMERCE_CLICK_MORE_DESCRIPTION = "commerce:click_more_description"
    const val COMMERCE_CLICK_SHOPPING_CART = "commerce:click_shopping_cart"
    const val COMMERCE_CLICK_SHOPPING_BAG = "commerce:click_shopping_bag"
    const val COMMERCE_CLICK_PDP_LINK = "commerce:click_pdp_link"
    const val COMMERCE_DISMISS_PRODUCT_SUMMARY = "commerce:dismiss_product_summary"
    const val LIVESTREAM_START_WATCH = "livestream:start_watch"
    const val LIVESTREAM_START_ACTIVE_WATCH = "livestream:start_active_watch"
    const val LIVESTREAM_END_WATCH = "livestream:end_watch"
    const val LIVESTREAM_CLICK_SHOPPING_CART = "livestream:click_shopping_cart"
    const val LIVESTREAM_CLICK_SHOPPING_BAG = "livestream:click_shopping_bag"
    const val LIVESTREAM_CLICK_PDP_LINK = "livestream:click_pdp_link"
    const val LIVESTREAM_CLICK_MORE_DESCRIPTION = "livestream:click_more_description"
    const val LIVESTREAM_CLICK_ADD_TO_CART = "livestream:click_add_to_cart"
    const val LIVESTREAM_CLICK_PRODUCT = "livestream:click_product"
    const val LIVESTREAM_CLICK_HIGHLIGHTED_PRODUCT = "livestream:click_highlighted_product"
    const val LIVESTREAM_CLICK_HEART = "livestream:click_heart"
    const val LIVESTREAM_SEND_CHAT = "livestream:send_chat"
    const val LIVESTREAM_DISMISS_PRODUCT_SUMMARY = "livestream:dismiss_product_summary"
    const val AD_ADMOB_BANNER_DISPLAYED = "ad:admob_banner_displayed"
    const val AD_ADMOB_NATIVE_DISPLAYED = "ad:admob_native_displayed"
    const val AD_ADMOB_BANNER_CLICKED = "ad:admob_banner_clicked"
    const val AD_ADMOB_BANNER_CLOSED = "ad:admob_banner_closed"

    fun prepareAppLaunchEvent(eventFieldMap: Map<String, String>): Map<String, String> {

        val map = hashMapOf<String, String>()
        // The later putAll wins, so a key in eventFieldMap overrides a shared field of the same
        // name. fieldMap itself is not changed. If fieldMap is still empty, only the caller's
        // fields and the times are returned.
        map.putAll(fieldMap)
        map.putAll(eventFieldMap)
        val nowTimeISO = Util.getNowTimeISOLocal()

        // Both time fields get one timestamp, which replaces any value the caller passed for these
        // keys.
        map[FIELD_CLIENT_EVENT_TIME] = nowTimeISO
        map[FIELD_CLIENT_UPLOAD_TIME] = nowTimeISO

        return map
    }

    fun reportAppLaunchEvent(eventFieldMap: Map<String, String>) {
        val map = hashMapOf<String, String>()
        // The map is sent exactly as given: no shared fields or timestamps are added here. Any
        // times must already be in it, as prepareAppLaunchEvent supplies them.
        map.putAll(eventFieldMap)

        var urlTemplate = Key.VISITOR_EVENTS_URL + "trk/<event_type>"
        // A missing event_type leaves the path ending in trk/. The match on the placeholder
        // ignores case.
        urlTemplate = urlTemplate.replace("<event_type>", map[FIELD_EVENT_TYPE] ?: "", true)

        // There is no try/catch here, so any exception from building or executing the call reaches
        // the caller. The response is not read.
        if (FwSDK.checksum) {
            // Checksum is the MD5 of all key=value pairs joined with "&"
            val crcString = map.map { entry ->
                "${entry.key}=${entry.value}"
            }.joinToString(separator = "&")
            // Pairs follow the HashMap's iteration order, not insertion order. For example, {a=1,
            // b=2} may join as "a=1&b=2" or "b=2&a=1". The digest goes to visitorEventCRC along
            // with the same map.
            val crc32 = Util.md5(crcString)
            FwSDK.visitorEventWebService.visitorEventCRC(
                urlTemplate,
                map,
                crc32,
                FwSDK.requestHeader
            ).execute()
        } else {
            FwSDK.visitorEventWebService.visitorEvent(
                urlTemplate,
                map,
                FwSDK.requestHeader
            ).execute()
        }
    }

    fun reportVisitorEvent(
        event: String,
        embedInstance: EmbedInstance? = null,
        eventProperties: JSONObject? = null
    ) {

        val map = hashMapOf<String, String>()
        var urlTemplate = Key.VISITOR_EVENTS_URL + "trk/<event_type>"
        // The first call that finds the map empty fills it. The advertising id is populated first,
        // when an application context is available, and the shared fields after it.
        if (fieldMap.isEmpty()) {
            FwSDK.applicationContext?.let {
                FwSDK.populateAid(it)
            }
            FwSDK.populateFieldMap(fieldMap)
        }
        // When the advertising id key is present but maps to null, the id is populated again
        // before the copy below.
        if (fieldMap.contains(FIELD_ADVERTISING_ID) && fieldMap[FIELD_ADVERTISING_ID] == null) {
            FwSDK.applicationContext?.let {
                FwSDK.populateAid(it)
            }
        }
        // Shared fields go in first, so the event type, embed id, properties and times set after
        // them take precedence.
        map.putAll(fieldMap)

        map[VisitorEvents.FIELD_EVENT_TYPE] = event

        embedInstance?.let {
            // An empty embed instance id is left out instead of being sent blank.
            if (embedInstance.embedInstanceId.isNotEmpty()) {
                map[VisitorEvents.FIELD_EMBED_INSTANCE_ID] = embedInstance.embedInstanceId
            }
        }

        eventProperties?.let {
            if (it.has(VisitorEvents.FIELD_CONTEXT)) {
                // The context value is compared with strings, so only a String equal to channel,
                // playlist or playlist_group adds ids. Other contexts leave the properties
                // unchanged, and null ids are skipped. For example, context playlist with channel
                // id c and playlist id p adds both keys to the JSONObject the caller passed, so
                // the caller's object changes too.
                when (it.get(VisitorEvents.FIELD_CONTEXT)) {
                    "channel" -> {
                        embedInstance?.channelId?.let { channelId ->
                            it.put(VisitorEvents.FIELD_CHANNEL_ID, channelId)
                        }
                    }
                    "playlist" -> {
                        embedInstance?.channelId?.let { channelId ->
                            it.put(VisitorEvents.FIELD_CHANNEL_ID, channelId)
                        }
                        embedInstance?.playlistId?.let { playlistId ->
                            it.put(VisitorEvents.FIELD_PLAYLIST_ID, playlistId)
                        }
                    }
                    "playlist_group" -> {
                        embedInstance?.playlistGroupId?.let { playlistGroupId ->
                            it.put(VisitorEvents.FIELD_PLAYLIST_GROUP_ID, playlistGroupId)
                        }
                        embedInstance?.playlistId?.let { playlistId ->
                            it.put(VisitorEvents.FIELD_PLAYLIST_ID, playlistId)
                        }
                        embedInstance?.channelId?.let { channelId ->
                            it.put(VisitorEvents.FIELD_CHANNEL_ID, channelId)
                        }
                    }
                }
            }
            // The properties, including any ids just added, are sent as one JSON string under
            // event_properties.
            map[VisitorEvents.FIELD_EVENT_PROPERTIES] =
                eventProperties.toString()
        }

        // Times are set last, so they replace any values fieldMap held for these keys.
        val nowTimeISO = Util.getNowTimeISOLocal()
        map[FIELD_CLIENT_EVENT_TIME] = nowTimeISO
        map[FIELD_CLIENT_UPLOAD_TIME] = nowTimeISO
        // event_type was set from event above, so the path always carries this call's event type.
        urlTemplate = urlTemplate.replace("<event_type>", map[FIELD_EVENT_TYPE] ?: "", true)

        try {
            // Any Exception, including failures from execute(), is dropped here, and the response
            // is not read. The caller gets no sign that a report failed.
            if (FwSDK.checksum) {
                // Checksum is the MD5 of all key=value pairs joined with "&"
                val crcString = map.map { entry ->
                    "${entry.key}=${entry.value}"
                }.joinToString(separator = "&")
                // The digest covers the final map, including the times and properties, in HashMap
                // iteration order.
                val crc32 = Util.md5(crcString)
                FwSDK.visitorEventWebService.visitorEventCRC(
                    urlTemplate,
                    map,
                    crc32,
                    FwSDK.requestHeader
                ).execute()
            } else {
                FwSDK.visitorEventWebService.visitorEvent(
                    urlTemplate,
                    map,
                    FwSDK.requestHeader
                ).execute()
            }
        } catch (e: Exception) {
        }
    }
}
