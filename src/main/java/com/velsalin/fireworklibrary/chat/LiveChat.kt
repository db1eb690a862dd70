/*
 * Exposes a Phoenix chat channel as LiveData of WebsocketEvent values. When it becomes active,
 * onActive asks chatService for a channel for chatId and userName, joins it and registers one
 * handler per server event name. Each handler wraps the event name and payload into a
 * WebsocketEvent and posts it. When it becomes inactive, onInactive leaves the channel, and a
 * failed join also leaves it. Each activation replaces the field with a newly requested channel.
 */
package com.velsalin.fireworklibrary.chat

import android.util.Log
import androidx.lifecycle.LiveData
import com.velsalin.fireworklibrary.chat.api.model.WebsocketEvent
import org.phoenixframework.Channel
import org.phoenixframework.Message

@Suppress("UNCHECKED_CAST")
class LiveChat (val chatService: ChatService, private val chatId: String, private val userName: String)
    : LiveData<WebsocketEvent>() {
    /**
     * Channel for the current active period. It is null before the first activation or when
     * chatService returns none.
     */
    private var chat: Channel? = null

    override fun onInactive() {
        super.onInactive()
        this.chat?.leave()
    }

    override fun onActive() {
        super.onActive()
        chat = chatService.connectToChannel(chatId, userName)
        if (this.chat != null) {
            // Join replies are only logged, except that an error reply also leaves the channel.
            this.chat!!.join()
                .receive("ok") { message: Message ->
                    Log.v(
                        "SocketLog",
                        "joined : " + message.payload + " "
                    )
                }
                .receive("error") { message: Message ->
                    Log.v(
                        "SocketLog",
                        "Error : $message "
                    )
                    onError()
                }

            // Each handler passes its own event name through unchanged, so observers tell events
            // apart by the name carried in the WebsocketEvent.
            chat?.on("pin_message") { message -> onMessageReceived("pin_message", message.payload)  }
            chat?.on("unpin_message") { message -> onMessageReceived("unpin_message", message.payload) }
            chat?.on("message") { message -> onMessageReceived("message", message.payload) }
            chat?.on("leave") { message -> onMessageReceived("leave", message.payload) }
            chat?.on("highlight_entity") { message -> onMessageReceived("highlight_entity", message.payload) }
            chat?.on("unhighlight_entity") { message -> onMessageReceived("unhighlight_entity", message.payload) }
            chat?.on("disable_entity") { message -> onMessageReceived("disable_entity", message.payload) }
            chat?.on("enable_entity") { message -> onMessageReceived("enable_entity", message.payload) }
            chat?.on("start_live_stream") { message ->
                Log.v("SocketLog", "start live stream : " + message.payload + " ")
                onMessageReceived("start_live_stream", message.payload)
            }
            chat?.on("pause_live_stream") { message ->
                Log.v(
                    "SocketLog",
                    "pause live stream : $message "
                )
                onMessageReceived("pause_live_stream", message.payload)
            }
            chat?.on("resume_live_stream") { message ->
                Log.v(
                    "SocketLog",
                    "resume live stream : $message "
                )
                onMessageReceived("resume_live_stream", message.payload)
            }
            chat?.on("complete_live_stream") { message ->
                Log.v(
                    "SocketLog",
                    "complete live stream : $message "
                )
                onMessageReceived("complete_live_stream", message.payload)
            }
            chat?.on("join_batch") { message -> onMessageReceived("join_batch", message.payload) }
            chat?.on("heart_batch") { message -> onMessageReceived("heart_batch", message.payload) }
            chat?.on("update_live_stream") { message -> onMessageReceived("update_live_stream", message.payload) }
        }
    }

    private fun onMessageReceived(messageType: String, payload: Map<String, Any?>) {
        // postValue can be called from any thread. If several events are posted before the main
        // thread dispatches them, observers receive only the last one.
        postValue(WebsocketEvent(messageType, payload as Map<String, Any>))
    }

    private fun onError() {
        this.chat?.leave()
    }

}
