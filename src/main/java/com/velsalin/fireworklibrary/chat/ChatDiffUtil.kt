package com.velsalin.fireworklibrary.chat

import androidx.recyclerview.widget.DiffUtil

import com.velsalin.fireworklibrary.data.model.ChatMessage

/** Chat messages are the same message when their ids match, and unchanged when every field matches. */
internal class ChatDiffUtil : DiffUtil.ItemCallback<ChatMessage>() {

    override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean =
        oldItem == newItem
}
