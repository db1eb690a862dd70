/*
 * Connects a Phoenix chat channel to a coroutine Channel of WebsocketEvent values, which callers
 * read through events. connect opens the channel through ChatService, creates the buffered event
 * channel, joins, and registers one handler per server event name. Each handler forwards the event
 * name and payload to onMessageReceived, which sends them from a new GlobalScope coroutine.
 * pushMessage sends outgoing events, and disconnect leaves the channel and closes the event
 * stream. Events can only be read after connect, and a fresh connect is needed after disconnect.
 */
package com.velsalin.fireworklibrary.chat

import com.velsalin.fireworklibrary.chat.api.model.WebsocketEvent

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.launch

import org.phoenixframework.Message

class WebsocketSource(
    private val chatService : ChatService,
    private val chatId : String,
    private val userName: String = ""
) : WebsocketSourceInterface {

    /**
     * Non-null from a successful connect until disconnect; it also serves as the already-connected
     * check.
     */
    private var chat : org.phoenixframework.Channel? = null
    /**
     * Created only once ChatService returns a channel, so events stays null when that call gives
     * nothing back.
     */
    private var eventChannel : Channel<WebsocketEvent>? = null

    override val events: Channel<WebsocketEvent>?
        get() = eventChannel

    override fun disconnect() {
        chat?.leave()
        // After closing, later sends throw ClosedSendChannelException, which onMessageReceived
        // catches, so server events that arrive late are dropped.
        eventChannel?.close()
        chat = null
    }

    override fun connect() {
        // Repeated calls while connected return early, so handlers are registered once per
        // connection.
        if(chat!==null) return
        chat = chatService.connectToChannel(chatId, userName)
        if (chat == null) {
            return
        } else {
            // Capacity 10: once ten events sit unread, each further send suspends its own
            // coroutine until the reader takes one.
            eventChannel = Channel<WebsocketEvent>(10)
        }
        // The join reply reaches readers as a join_reply event, and a join error tears the
        // connection down.
        chat?.join()
            ?.receive("ok") { payload ->
                onMessageReceived("join_reply", payload.payload)
            }
            ?.receive("error") { payload ->
                disconnect()
                chat = null
                onError()
            }

        chat?.on("pin_message") { message: Message ->
            onMessageReceived("pin_message", message.payload)
        }

        chat?.on("unpin_message") { message: Message ->
            onMessageReceived("unpin_message", message.payload)
        }

        chat?.on("message") { message: Message ->
            onMessageReceived("message", message.payload)
        }

        chat?.on("leave") { message ->
            onMessageReceived("leave", message.payload)
        }

        chat?.on("highlight_entity") { message ->
            onMessageReceived("highlight_entity", message.payload)
        }

        chat?.on("unhighlight_entity") { message ->
            onMessageReceived("unhighlight_entity", message.payload)
        }

        chat?.on("disable_entity") { message ->
            onMessageReceived("disable_entity", message.payload)
        }

        chat?.on("enable_entity") { message ->
            onMessageReceived("enable_entity", message.payload)
        }

        chat?.on("start_live_stream") { message ->
            onMessageReceived("start_live_stream", message.payload)
        }

        chat?.on("pause_live_stream") { message ->
            onMessageReceived("pause_live_stream", message.payload)
        }

        chat?.on("resume_live_stream") { message ->
            onMessageReceived("resume_live_stream", message.payload)
        }

        chat?.on("complete_live_stream") { message ->
            onMessageReceived("complete_live_stream", message.payload)
        }

        chat?.on("join_batch") { message ->
            onMessageReceived("join_batch", message.payload)
        }

        chat?.on("heart_batch") { message ->
            onMessageReceived("heart_batch", message.payload)
        }

        chat?.on("update_live_stream") { message ->
            onMessageReceived("update_live_stream", message.payload)
        }
    }

    override fun pushMessage(eventType: String, payload: Map<String, Any>) {
        chat?.let {
            it.push(eventType, payload)
                .receive("ok") {
                    // Only update_username has its reply forwarded, as update_username_ok or
                    // update_username_error. Replies to other pushes are ignored.
                    if (eventType == "update_username")
                        onMessageReceived("update_username_ok", it.payload)
                }
                .receive("error") {
                    if (eventType == "update_username")
                        onMessageReceived("update_username_error", it.payload)
                }
        }
    }

    override fun onMessageReceived(eventType: String, payload: Map<String, Any?>) {
        // Each event gets its own coroutine, so socket callbacks never wait on a full channel.
        // Separate coroutines can, however, deliver events out of order.
        GlobalScope.launch {
            try {
                eventChannel?.send(WebsocketEvent(eventType, payload as Map<String, Any>))
            } catch (e: ClosedSendChannelException) {
            }
        }
    }

    override fun onError() {
        chat?.leave()
    }
}
