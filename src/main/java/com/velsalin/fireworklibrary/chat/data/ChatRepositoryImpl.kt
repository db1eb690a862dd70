/*
 * Keeps one livestream's chat and on-screen state in LiveData. During a live stream, websocket
 * events update status, counts, username, chat, pinned message and highlighted entity. During
 * replay, past messages and actions are fetched page by page into maps keyed by whole second, then
 * replayed against a playback time. The caller passes the playback second to currentPlaytime,
 * which drives _replayChat through getMessageAt, and to executeActionAt, which applies or undoes
 * pin and highlight actions. Live and replay chat share the same chats list, and enable/disable
 * entity events reach only the callbacks installed by a running Flow collector.
 */
@file:Suppress("UNCHECKED_CAST")

package com.velsalin.fireworklibrary.chat.data

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.velsalin.fireworklibrary.FireworkLiveStream
import com.velsalin.fireworklibrary.api.ChatRemoteDataSource
import com.velsalin.fireworklibrary.chat.WebsocketSourceInterface
import com.velsalin.fireworklibrary.chat.api.model.Action
import com.velsalin.fireworklibrary.data.Entity
import com.velsalin.fireworklibrary.data.model.ChatMessage
import com.velsalin.fireworklibrary.data.model.PinnedMessage
import com.velsalin.fireworklibrary.livestream.data.model.Livestream
import com.velsalin.fireworklibrary.models.LiveStreamStatus
import com.velsalin.fireworklibrary.utils.MapperFactory
import java.util.Stack
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * Every remote fetch uses liveStreamId. Live events come only from websocketSource and history
 * only from chatRemoteDataSource.
 */
class ChatRepositoryImpl internal constructor(
    private val websocketSource: WebsocketSourceInterface,
    private val chatRemoteDataSource: ChatRemoteDataSource,
    private val liveStreamId: String
) : ChatRepository {

    /**
     * Replay actions already applied, newest on top, so seeking backwards can undo them in reverse
     * order.
     */
    private val actionStack = Stack<Action>()
    /**
     * One replay message per whole second of atTime. A later message in the same second takes the
     * key and the earlier one moves to extraMessages.
     */
    private val hashMapMessages: HashMap<Int, ChatMessage> = HashMap()
    /**
     * Messages displaced from hashMapMessages. For example, messages at 12.2 and 12.7 both get key
     * 12: the 12.2 one lands here and is emitted before the 12.7 one.
     */
    private val extraMessages = HashMap<Int, MutableList<ChatMessage>>()
    /**
     * The list handed to observers. Replay rebuilds it incrementally in getMessageAt, live appends
     * to it, and the same instance is re-set each time.
     */
    private val chats = ArrayList<ChatMessage>()
    /**
     * One action per whole second. A later action in the same second replaces the earlier one.
     */
    private val hashMapActions = HashMap<Int, Action>()
    private val messageMapper = MapperFactory.messageMapper
    private val pinnedMessageMapper = MapperFactory.pinnedMessageMapper
    private val payloadEntityMapper = MapperFactory.payloadEntityMapper

    /**
     * Paging cursor for messages. It starts at 0.0 and falls back to 0.0 when there is no next
     * page.
     */
    private var since = 0.0
    /**
     * First second getMessageAt has not yet copied into chats.
     */
    private var startTime = 0
    /**
     * First second executeActionAt has not yet scanned for actions.
     */
    private var lastCheckedActionTime: Int = 0

    //This is exposed for testing only
    fun setMessagesForTesting(messages: List<ChatMessage>) {
        messages.forEach {
            hashMapMessages[it.atTime.toInt()] = it
        }
    }

    private val currentPlayback = MutableLiveData<Int>()

    /**
     * Fetches pages until nextPage is null, waiting one second after each page, including the
     * last. The !! throws if the source returns null, which ends the fetching coroutine.
     */
    private suspend fun getPastMessages() {
        var messages = chatRemoteDataSource.getChats(liveStreamId, since)!!

        while (true) {
            since = messages.nextPage?.since ?: 0.0

            messages.chatMessages.forEach {
                val key = it.atTime.toInt()
                // Moves any message already stored under this second into extraMessages so it is
                // not lost.
                hashMapMessages[key]?.let { prev -> extraMessages.getOrPut(key) { mutableListOf() }.add(prev) }
                hashMapMessages[key] = it
            }
            delay(1000L) // get messages every 1 seconds
            if (messages.nextPage == null) {
                break
            }
            messages = chatRemoteDataSource.getChats(liveStreamId, since)!!

        }
    }

    /**
     * Returns chats as it should look at currentTime. For example, with messages at 3, 5 and 9
     * (startTime 10) and a call with 6, the 9 is removed and startTime becomes 6. Then only second
     * 6 is scanned and startTime ends at 7.
     */
    private fun getMessageAt(currentTime: Int): List<ChatMessage> {
        // Rewinds on a backward seek. atTime is a Double, so a last message at 5.4 sets startTime
        // to 6.
        while (chats.size > 0 && chats.last().atTime >= currentTime) {
            chats.removeAt(chats.size - 1)
            startTime = if (chats.isEmpty()) 0 else chats.last().atTime.toInt() + 1
        }

        // Empty when startTime is past currentTime, for example when the same time is passed
        // twice.
        for (i in startTime..currentTime) {
            extraMessages[i]?.let { chats.addAll(it) }
            hashMapMessages[i]?.let {
                chats.add(it)
            }
        }

        startTime = currentTime + 1

        return chats
    }

    /**
     * Same paging as getPastMessages, but with a local cursor that restarts at 0.0 on each call.
     */
    private suspend fun getPastActions() {
        var since = 0.0
        var actions = chatRemoteDataSource.getActions(liveStreamId, since)!!
        while (true) {

            since = actions.nextPage?.since ?: 0.0


            actions.actions.forEach {
                hashMapActions[it.atTime.toInt()] = it
            }
            delay(1000L) // get actions every 1 seconds
            if (actions.nextPage == null) {
                break
            }
            actions = chatRemoteDataSource.getActions(liveStreamId, since)!!


        }
    }

    /**
     * Moves the action state to currentPlaytime. Moving forward applies actions from newly reached
     * seconds. Moving backward pops and undoes later actions, then re-scans from the last
     * surviving one.
     */
    override fun executeActionAt(currentPlaytime: Int) {

        val lastAction = if (actionStack.isEmpty()) null else actionStack.peek()

        // Only the top of the stack is checked, since it holds the latest applied action.
        if (lastAction != null && lastAction.atTime.toInt() > currentPlaytime) {
            while (actionStack.isNotEmpty() && actionStack.peek().atTime.toInt() >= currentPlaytime) {
                val currentAction = actionStack.pop()
                when (currentAction.actionType) {
                    "unhighlight_entity" -> _highlightEntity.value = Entity("product", currentAction.payload.entityId)
                    "highlight_entity" -> _highlightEntity.value = null
                    "unpin_message" -> _pinnedMessage.value = PinnedMessage(currentAction.payload.text ?: "")
                    "pin_message" -> _pinnedMessage.value = null
                }

            }

            // Pops the latest surviving action too, so the scan below starts at its second,
            // re-pushes it and reapplies its effect. For example, with a stack of 10 and 40 and a
            // playtime of 25, 40 is undone and 10 is popped, then 10..25 is scanned.
            lastCheckedActionTime = if (actionStack.isEmpty()) 0 else actionStack.pop().atTime.toInt()


        }


        // The range is empty if this second range was already scanned.
        for (i in lastCheckedActionTime..currentPlaytime) {


            hashMapActions[i]?.let { currentAction ->
                actionStack.push(currentAction)

                when (currentAction.actionType) {
                    "unhighlight_entity" -> _highlightEntity.value = null
                    "highlight_entity" -> _highlightEntity.value = Entity("product", currentAction.payload.entityId)
                    "unpin_message" -> _pinnedMessage.value = null
                    "pin_message" -> currentAction.payload.text?.let {
                        // A pin_message without text leaves the current pinned message unchanged.
                        _pinnedMessage.value = PinnedMessage(it)
                    }
                }
            }


        }
        lastCheckedActionTime = currentPlaytime + 1

    }

    //Websocket part

    override fun beginChat() {
        websocketSource.connect()
    }

    override fun endChat() {
        websocketSource.disconnect()
    }

    /**
     * Copies the payload and adds a random message_id. The unchecked cast does not remove null
     * values.
     */
    override fun pushMessage(payload: Map<String, Any?>) {
        val mutablePayload: MutableMap<String, Any> = mutableMapOf()
        mutablePayload.putAll(payload as Map<String, Any>)
        mutablePayload["message_id"] = UUID.randomUUID().toString()
        websocketSource.pushMessage("message", mutablePayload)
    }

    override fun userActive(payload: Map<String, Any?>) {
        websocketSource.pushMessage("connect", payload as Map<String, Any>)
    }

    override fun sendHeart() {
        // A heart carries an empty payload.
        websocketSource.pushMessage("heart", mutableMapOf())
    }

    override fun updateUsername(payload: Map<String, Any?>) {
        val mutablePayload = mutableMapOf<String, Any>()
        mutablePayload.putAll(payload as Map<String, Any>)
        websocketSource.pushMessage("update_username", mutablePayload)
    }

    /**
     * Set on the first subscription and never cleared in this class, so only one consumer loop
     * ever runs.
     */
    private var isSubscribed = false

    private suspend fun subscribeToWebSocket() {
        if (isSubscribed) {
            return
        }
        isSubscribed = true

        // Does nothing if events is null. Otherwise it suspends here, handling events until the
        // channel closes.
        websocketSource.events?.consumeEach { data ->
            data.payload?.let { payload ->
                when (data.eventType) {
                    "pause_live_stream" -> _livestreamStatus.value = LiveStreamStatus.PAUSED
                    "resume_live_stream" -> _livestreamStatus.value = LiveStreamStatus.ACTIVE
                    "start_live_stream" -> _livestreamStatus.value = LiveStreamStatus.ACTIVE
                    "heart_batch" -> _heartCount.value = (payload["batch_count"] as Double).toInt()
                    "join_batch" -> _viewerCount.value = (payload["viewers_count"] as Double).toInt()
                    "join_reply" -> _username.value = (payload["username"] as String)
                    "message" -> {
                        // Mapping failures are logged and the message is skipped without stopping
                        // the event loop.
                        try {
                            val chatMessage = messageMapper.map(payload)

                            // Report chats sent by the current user
                            if (chatMessage.from == _username.value) {
                                // _username comes from join_reply or update_username_ok, so this
                                // match only works after one of those has arrived.
                                FireworkLiveStream.userSentChat(chatMessage.id, chatMessage.from, chatMessage.message)
                            }

                            chats.add(chatMessage)
                            // Re-setting the same list instance notifies observers of the appended
                            // message.
                            _liveChat.value = chats
                        } catch (e: Throwable) {
                            Log.e("MESSAGE", e.message ?: "")
                        }
                    }

                    "highlight_entity" -> {

                        payload["payload"]?.let { payloadMap ->
                            _highlightEntity.value = payloadEntityMapper.map(payloadMap as Map<String, Any>)
                        }
                    }
                    "unhighlight_entity" -> _highlightEntity.value = null
                    "pin_message" -> {
                        payload["payload"]?.let { payloadMap ->
                            _pinnedMessage.value = pinnedMessageMapper.map(payloadMap as Map<String, Any>)
                        }
                    }
                    "unpin_message" -> _pinnedMessage.value = null

                    "enable_entity" -> (payload["payload"] as? Map<String, Any?>)?.let { payloadMap ->
                        val entityId = payloadMap["entity_id"] as? String

                        if (entityId != null) {
                            // Dropped unless getEnabledEntity is being collected, because the
                            // callback is null until then.
                            enabledEntityCallback?.onNext(Entity("product", entityId))
                        }
                    }
                    "disable_entity" -> (payload["payload"] as? Map<String, Any?>)?.let { payloadMap ->
                        val entityId = payloadMap["entity_id"] as? String
                        if (entityId != null) {
                            disabledEntityCallback?.onNext(Entity("product", entityId))
                        }
                    }

                    "complete_live_stream" -> {
                        // On completion, live chat is emptied and status switches to REPLAY, with
                        // the replay url set first when present.
                        chats.clear()
                        _liveChat.value = chats
                        val liveStreamDetail: Map<String, Any> = payload["live_stream_detail"] as Map<String, Any>
                        val replay: Map<String, Any> = liveStreamDetail["replay"] as Map<String, Any>
                        replay["url"]?.let { videoUrl ->
                            _replayUrl.value = videoUrl as String
                        }
                        _livestreamStatus.value = LiveStreamStatus.REPLAY

                    }

                    "update_username_ok" -> {
                        _username.value = (payload["message"] as String)
                        // An empty string reports success, and update_username_error puts its
                        // message text here instead.
                        _updateUsernameResult.value = ""
                    }

                    "update_username_error" ->
                        _updateUsernameResult.value = (payload["message"] as String)
                }
            }
        }
    }

    /**
     * Each getter exposes a private MutableLiveData under a nullable read-only type.
     */
    override fun getLivestream() = _livestream as LiveData<Livestream?>

    override fun getLivestreamStatus() = _livestreamStatus as LiveData<LiveStreamStatus?>

    override fun getReplayUrl() = _replayUrl as LiveData<String?>

    override fun getViewerCount() = _viewerCount as LiveData<Int?>
    override fun getHeartCount() = _heartCount as LiveData<Int?>

    override fun getUsername() = _username as LiveData<String?>

    override fun getUpdateUsernameResult() = _updateUsernameResult as LiveData<String?>

    private val _liveChat = MutableLiveData<List<ChatMessage>>()

    //Replay chat is based on the currenttime...
    private val _replayChat = Transformations.map(currentPlayback) {
        getMessageAt(it)

    }

    private val _replayUrl = MutableLiveData<String>()
    private val _viewerCount = MutableLiveData<Int>()

    private val _heartCount = MutableLiveData<Int>()

    private val _username = MutableLiveData<String>()

    private val _updateUsernameResult = MutableLiveData<String>()

    private val _livestream = MutableLiveData<Livestream>()

    private val _livestreamStatus = MutableLiveData<LiveStreamStatus>()

    /**
     * Waits three seconds, then connects and subscribes. The launched coroutine stays suspended in
     * consumeEach while events flow.
     */
    override fun getLiveMessages(coroutineScope: CoroutineScope): LiveData<List<ChatMessage>> {

        coroutineScope.launch {
            delay(3000)

            beginChat()
            subscribeToWebSocket()
        }
        return _liveChat
    }

    /**
     * Starts the history fetch. Messages appear only as currentPlaytime values are pushed.
     */
    override fun getReplayMessage(coroutineScope: CoroutineScope): LiveData<List<ChatMessage>> {
        coroutineScope.launch {
            getPastMessages()
        }

        return _replayChat
    }

    /**
     * Fills hashMapActions in the background. executeActionAt finds nothing for seconds not yet
     * fetched.
     */
    override fun prepareReplayActions(scope: CoroutineScope) {
        scope.launch {
            getPastActions()
        }
    }


    override fun getPinnedMessage() = _pinnedMessage as LiveData<PinnedMessage?>

    override fun getHighlightEntity() = _highlightEntity as LiveData<Entity?>

    override fun getUnHighlightEntity() = _unhighlightEntity as LiveData<Entity?>

    var enabledEntityCallback: EntityCallback? = null
    var disabledEntityCallback: EntityCallback? = null

    override fun getEnabledEntity(): Flow<Entity> =
            callbackFlow {
                // Each new collector replaces the callback. awaitClose keeps the flow open until
                // the collector cancels, then runs the given block.
                enabledEntityCallback = ChatRepositoryImplGetEnabledEntityClosure1x1(this)
                awaitClose(ChatRepositoryImplGetEnabledEntityClosure1x2(this@ChatRepositoryImpl))
            }

    override fun getDisabledEntity(): Flow<Entity> =
            callbackFlow {
                disabledEntityCallback = ChatRepositoryImplGetDisabledEntityClosure1x1(this)
                awaitClose(ChatRepositoryImplGetDisabledEntityClosure1x2(this@ChatRepositoryImpl))
            }

    /**
     * MutableLiveData.value must be set on the main thread, and this triggers getMessageAt through
     * _replayChat.
     */
    override fun currentPlaytime(currentPlaytime: Int) {
        currentPlayback.value = currentPlaytime
    }

    /**
     * Returns replay chat without starting a fetch, unlike getReplayMessage.
     */
    fun getReplayMessages(): LiveData<List<ChatMessage>> = _replayChat

    private val _pinnedMessage = MutableLiveData<PinnedMessage>()

    private val _highlightEntity = MutableLiveData<Entity>()

    private val _unhighlightEntity = MutableLiveData<Entity>()

    private val _enableEntity = MutableLiveData<Entity>()


    /**
     * Receiver for entity enable/disable events from the websocket.
     */
    interface EntityCallback {
        fun onNext(entity: Entity)
        fun onCompleted(): Boolean
    }

}
