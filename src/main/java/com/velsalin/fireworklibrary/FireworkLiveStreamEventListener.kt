/*
 * Live stream callbacks for chats, likes, joins and leaves; empty default bodies let implementers
 * override only the events they need.
 */
package com.velsalin.fireworklibrary

interface FireworkLiveStreamEventListener {
    fun userSentChat(chatDetails: FireworkLiveStreamChatDetails) {}
    fun userSentLike(liveStreamDetails: FireworkLiveStreamEventDetails) {}
    fun userJoined(liveStreamDetails: FireworkLiveStreamEventDetails) {}
    fun userLeft(liveStreamDetails: FireworkLiveStreamEventDetails) {}
}
