/*
 * Shows chat messages in a RecyclerView and picks one of three layouts for each message, based on
 * its sender type and on whether a moderator message has a reply. getItemViewType returns the
 * layout resource ID itself as the view type. onCreateViewHolder inflates the matching binding
 * from that ID, and onBindViewHolder hands the message to that binding.
 */
package com.velsalin.fireworklibrary.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velsalin.fireworklibrary.R
import com.velsalin.fireworklibrary.data.model.ChatMessage
import com.velsalin.fireworklibrary.databinding.FwHostMessageItemBinding
import com.velsalin.fireworklibrary.databinding.FwMessageItemBinding
import com.velsalin.fireworklibrary.databinding.FwModeratorReplyItemBinding

internal class ChatAdapter :
    ListAdapter<ChatMessage, RecyclerView.ViewHolder>(ChatDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The view type is a layout ID from getItemViewType; any ID other than the two checked
        // here, including the host layout, gets the host holder.
        return if (viewType == R.layout.fw_message_item) {
            val binding = FwMessageItemBinding.inflate(layoutInflater, parent, false)
            MessageViewHolder(binding)
        } else if (viewType == R.layout.fw_moderator_reply_item) {
            val binding = FwModeratorReplyItemBinding.inflate(layoutInflater, parent, false)
            ModeratorMessageViewHolder(binding)
        } else {
            val binding = FwHostMessageItemBinding.inflate(layoutInflater, parent, false)
            HostMessageViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chatMessage = getItem(position)
        // Each holder has a differently typed binding, so the assignment is repeated per branch;
        // executePendingBindings applies it at once instead of on the next frame.
        if (holder is MessageViewHolder)  {
            holder.binding.messageItem = chatMessage
            holder.binding.executePendingBindings()
        } else if (holder is HostMessageViewHolder) {
            holder.binding.messageItem = chatMessage
            holder.binding.executePendingBindings()
        } else if (holder is ModeratorMessageViewHolder) {
            holder.binding.messageItem = chatMessage
            holder.binding.executePendingBindings()
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Sender type is lowercased first, so "Host" and "HOST" both match the host case.
        return when {
            item.senderType.lowercase() == "viewer" -> {
                R.layout.fw_message_item
            }
            item.senderType.lowercase() == "moderator" -> {
                // Moderator messages without a reply reuse the host layout.
                if (item?.reply != null) {
                    R.layout.fw_moderator_reply_item
                } else {
                    R.layout.fw_host_message_item
                }
            }
            item.senderType.lowercase() == "host" -> {
                R.layout.fw_host_message_item
            }
            else -> {
                // Unrecognised sender types fall back to the viewer layout.
                R.layout.fw_message_item
            }
        }
    }

    inner class MessageViewHolder(val binding: FwMessageItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class HostMessageViewHolder(val binding: FwHostMessageItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ModeratorMessageViewHolder(val binding: FwModeratorReplyItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
