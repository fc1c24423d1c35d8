/*
 * Shows DashboardMessage rows in a RecyclerView, each with label text and an image, and passes
 * clicked messages to a listener the owner sets. Lists given to the ListAdapter are diffed through
 * MessageDiffCallback. That callback compares whole items by equality, so an edited message counts
 * as a removal plus an insertion, not an in-place change. The click listener is read when the tap
 * happens, so it can be set or replaced after rows are bound.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talrevo.alvaren.models.dashboard.DashboardMessage
import com.talrevo.alvaren.utils.ViewBindingUtils

import app.binding.MessageItemBinding

class DashboardMessageAdapter :
    ListAdapter<DashboardMessage, DashboardMessageAdapter.MessageViewHolder>(MessageDiffCallback) {

    /**
     * Null means taps are ignored; the owner assigns it to receive the tapped message.
     */
    var onMessageClickListener: ((DashboardMessage) -> Unit)? = null

    class MessageViewHolder(val binding: MessageItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding = MessageItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MessageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = getItem(position)
        ViewBindingUtils.setTextOrHideWithDefaults(holder.binding.tvMessage, message.lable)
        ViewBindingUtils.loadImage(holder.binding.ivMessage, message.image)
        holder.binding.root.setOnClickListener {
            // getItem uses the holder's current position, which is unset while the row is removed.
            val currentPosition = holder.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onMessageClickListener?.invoke(getItem(currentPosition))
        }
    }

    object MessageDiffCallback : DiffUtil.ItemCallback<DashboardMessage>() {
        /**
         * Identity here is full equality, so DiffUtil only reaches areContentsTheSame for equal
         * items, and that check then always returns true.
         */
        override fun areItemsTheSame(oldItem: DashboardMessage, newItem: DashboardMessage): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: DashboardMessage, newItem: DashboardMessage): Boolean =
            oldItem == newItem
    }
}
