/*
 * Declares the contract for one stream's chat: starting and ending the chat session, pushing
 * messages and user actions as key-value maps, and reading messages, the pinned message, stream
 * state, counters and username results, mostly as LiveData. Replay methods take a playtime or a
 * coroutine scope for loading messages and actions.
 */
package com.velsalin.fireworklibrary.chat.data

import androidx.lifecycle.LiveData
import com.velsalin.fireworklibrary.data.Entity
import com.velsalin.fireworklibrary.data.model.ChatMessage
import com.velsalin.fireworklibrary.data.model.PinnedMessage
import com.velsalin.fireworklibrary.livestream.data.model.Livestream
import com.velsalin.fireworklibrary.models.LiveStreamStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface ChatRepository {

	fun beginChat()
	fun endChat()
	fun pushMessage(payload: Map<String, Any?>)
	fun getLiveMessages(coroutineScope: CoroutineScope): LiveData<List<ChatMessage>>
	fun getPinnedMessage(): LiveData<PinnedMessage?>
	fun getLivestream(): LiveData<Livestream?>
	fun getLivestreamStatus(): LiveData<LiveStreamStatus?>

	fun sendHeart()
	fun getViewerCount(): LiveData<Int?>
	fun currentPlaytime(playtime: Int)
	fun getReplayMessage(coroutineScope: CoroutineScope): LiveData<List<ChatMessage>>
	fun executeActionAt(playtime: Int)
	fun getHeartCount(): LiveData<Int?>
	fun getReplayUrl() : LiveData<String?>

	/**
	 * Enabled and disabled entities come as cold Flows, while highlight changes are LiveData.
	 */
	fun getEnabledEntity(): Flow<Entity?>
	fun getDisabledEntity(): Flow<Entity?>
	fun getHighlightEntity(): LiveData<Entity?>
	fun getUnHighlightEntity(): LiveData<Entity?>
	fun prepareReplayActions(coroutineScope: CoroutineScope)

	fun getUsername(): LiveData<String?>
	fun updateUsername(data: Map<String, Any?>)
	fun getUpdateUsernameResult(): LiveData<String?>
	fun userActive(data: Map<String, Any?>)
}
