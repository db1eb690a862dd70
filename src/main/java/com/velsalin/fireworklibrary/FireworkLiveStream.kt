package com.velsalin.fireworklibrary

// The live-stream events the SDK reports to the app's FireworkLiveStreamEventListener.
object FireworkLiveStream {
    private var liveStreamEventListener: FireworkLiveStreamEventListener? = null
    private val liveStreamEventDetails = FireworkLiveStreamEventDetails("")

    fun setLiveStreamEventListener(listener: FireworkLiveStreamEventListener?) {
        liveStreamEventListener = listener
    }

    fun getLiveStreamEventListener(): FireworkLiveStreamEventListener? = liveStreamEventListener

    fun getLiveStreamEventDetails(): FireworkLiveStreamEventDetails = liveStreamEventDetails

    fun userJoined() {
        liveStreamEventListener?.userJoined(liveStreamEventDetails)
    }

    fun userSentChat(messageId: String, username: String, message: String) {
        liveStreamEventListener?.userSentChat(
            FireworkLiveStreamChatDetails(liveStreamEventDetails.id, messageId, username, message)
        )
    }
}

data class FireworkLiveStreamEventDetails(var id: String)

data class FireworkLiveStreamChatDetails(
    val liveStreamId: String,
    val messageId: String,
    val username: String,
    val message: String
)
