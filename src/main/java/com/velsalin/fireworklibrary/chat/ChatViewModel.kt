/*
 * Holds the chat screen's UI state as LiveData and passes user actions to a ChatRepository. Views
 * call the setters and click handlers, which update private mutable fields, while sends, hearts,
 * username updates and playback ticks go to the repository. getChatsForStream chooses live or
 * replay messages from the stream status. During replay, setCurrentPlayback must keep getting
 * playback positions for the repository to act on them. onCleared ends the chat when the ViewModel
 * is discarded.
 */
package com.velsalin.fireworklibrary.chat

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsalin.fireworklibrary.chat.data.ChatRepository
import com.velsalin.fireworklibrary.data.model.ChatMessage
import com.velsalin.fireworklibrary.livestream.data.model.Livestream
import com.velsalin.fireworklibrary.models.LiveStreamStatus

class ChatViewModel(private val chatRepository: ChatRepository) : ViewModel() {
    /**
     * Starts at Int.MIN_VALUE, which current/1000 can never produce, so the first
     * setCurrentPlayback call always reaches the repository.
     */
    var currentTime: Int = Int.MIN_VALUE
    private val _chatFocus = MutableLiveData(false)
    private val _chatText = MutableLiveData<String?>()
    val chatText = _chatText

    private val _showEmoji = MutableLiveData(false)
    val showEmoji: LiveData<Boolean> = _showEmoji

    private val _messageSent = MutableLiveData(false)
    val messageSent: LiveData<Boolean> = _messageSent

    private val _showEditUsernameDialog = MutableLiveData(false)
    val showEditUsernameDialog = _showEditUsernameDialog

    private val username = chatRepository.getUsername()
    /**
     * Every repository result is forwarded unchanged. A null or blank result also closes the
     * edit-username dialog, which clears the dialog text.
     */
    val updateUsernameResult = MediatorLiveData<String?>().apply {
        addSource(chatRepository.getUpdateUsernameResult()) {
            this.value = it
            if (it.isNullOrBlank()) setShowEditUsernameDialog(false)
        }
    }

    private val _dialogUsernameText = MutableLiveData<String?>()
    val dialogUsernameText = _dialogUsernameText

    private val _editUsernameFocus = MutableLiveData(false)

    // True while either the chat input or the username input has focus
    private val _focusEditText = MediatorLiveData<Boolean>().apply {
        // These locals keep the latest value of each source, so either callback can emit the
        // combined OR.
        var chatFocus = false
        var editUsernameFocus = false
        addSource(_chatFocus) { chatFocus = it; value = chatFocus || editUsernameFocus }
        addSource(_editUsernameFocus) { editUsernameFocus = it; value = chatFocus || editUsernameFocus }
    }
    val focusEditText: LiveData<Boolean> = _focusEditText

    fun getChatsForStream(stream: Livestream): LiveData<List<ChatMessage>>? {
        return when (stream.status) {
            // Replay actions are prepared before the replay messages are requested. Any status not
            // listed here returns null.
            LiveStreamStatus.COMPLETED, LiveStreamStatus.REPLAY -> {
                chatRepository.prepareReplayActions(viewModelScope)
                chatRepository.getReplayMessage(viewModelScope)
            }
            LiveStreamStatus.IDLE, LiveStreamStatus.ACTIVE, LiveStreamStatus.PAUSED -> {
                chatRepository.getLiveMessages(viewModelScope)
            }
            else -> null
        }
    }

    fun setCurrentPlayback(current: Int) {
        // Integer division truncates, so 12345 and 12999 both give 12 and the repository is called
        // once per step of 1000, not on every tick.
        val newMillis = current/1000
        if (currentTime != newMillis) {
            currentTime = newMillis
            chatRepository.currentPlaytime(currentTime)
            chatRepository.executeActionAt(currentTime)
        }
    }

    override fun onCleared() {
        chatRepository.endChat()
        super.onCleared()
    }

    fun setChatFocus(value: Boolean) {
        _chatFocus.value = value
    }

    fun setChatText(value: String?) {
        _chatText.value = value
    }

    fun sendMessage(v: View) {
        // Sends the current text, even if it is null, then clears the input. messageSent stays
        // true after the first send because nothing here resets it.
        pushMessageToSocket(mapOf("text" to _chatText.value))
        _chatText.value = null
    }

    fun setShowEmoji(value: Boolean) {
        _showEmoji.value = value
    }

    fun pushMessageToSocket(map: Map<String, Any?>) {
        chatRepository.pushMessage(map)
        _messageSent.value = true
    }

    fun sendHeart() {
        chatRepository.sendHeart()
    }

    fun setShowEditUsernameDialog(value: Boolean) {
        _showEditUsernameDialog.value = value
        // Opening the dialog fills it with the username's current value. Closing it throws away
        // any edit.
        if (value) {
            _dialogUsernameText.value = username.value
        } else {
            _dialogUsernameText.value = null
        }
    }

    fun clickEditUsernameDialogContent(v: View) {}

    fun saveUsername(v: View) {
        // The dialog stays open until updateUsernameResult reports a null or blank result.
        chatRepository.updateUsername(mapOf("username" to _dialogUsernameText.value))
    }

    fun setDialogUsernameText(value: String?) {
        _dialogUsernameText.value = value
    }

    fun setEditUsernameFocus(value: Boolean) {
        _editUsernameFocus.value = value
    }
}
