/*
 * Shows dashboard messages as a list of images, one row per DashboardMessage. Items arrive through
 * ListAdapter.submitList, which compares the old and new lists with DashboardDiffCallback off the
 * main thread and then dispatches only the rows that changed. Each bind loads message.image into
 * the row's image view.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talrevo.alvaren.models.dashboard.DashboardMessage
import com.talrevo.alvaren.utils.ViewBindingUtils

import app.binding.MessageItemBinding2

class MessageImageAdapter :
    ListAdapter<DashboardMessage, MessageImageAdapter.DashboardMessageViewHolder>(DashboardDiffCallback) {

    class DashboardMessageViewHolder(val binding: MessageItemBinding2) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardMessageViewHolder {
        /**
         * The view is inflated with attachToRoot false because RecyclerView attaches the row.
         */
        val binding = MessageItemBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DashboardMessageViewHolder(binding)
    }

    /**
     * Only the image is bound, so the row shows whatever the image loader produces for
     * message.image.
     */
    override fun onBindViewHolder(holder: DashboardMessageViewHolder, position: Int) {
        // getItem reads from the list most recently delivered by submitList.
        val message = getItem(position)
        ViewBindingUtils.loadImage(holder.binding.messageImage, message.image)
    }

    /**
     * Both checks use equals, so an item with a changed field counts as a different item and is
     * removed and inserted rather than rebound in place.
     */
    object DashboardDiffCallback : DiffUtil.ItemCallback<DashboardMessage>() {
        override fun areItemsTheSame(oldItem: DashboardMessage, newItem: DashboardMessage) = oldItem == newItem
        override fun areContentsTheSame(oldItem: DashboardMessage, newItem: DashboardMessage) = oldItem == newItem
    }
}
