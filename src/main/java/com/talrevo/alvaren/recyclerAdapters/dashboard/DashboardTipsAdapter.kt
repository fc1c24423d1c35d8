/*
 * Shows dashboard tips as rows with an icon, a title and a subtitle, backed by ListAdapter.
 * Callers hand over a new list with submitList, DashboardTipDiffCallback compares it with the
 * current one, and onBindViewHolder reads each row from the current list with getItem.
 */
package com.talrevo.alvaren.recyclerAdapters.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemIconTitleBinding
import com.talrevo.alvaren.models.dashboard.DashboardTip
import com.talrevo.alvaren.utils.loadImageWithDefaults
import com.talrevo.alvaren.utils.setTextOrHide

/**
 * Tips are updated through submitList, and ListAdapter diffs the old and new lists with
 * DashboardTipDiffCallback.
 */
class DashboardTipsAdapter :
    ListAdapter<DashboardTip, DashboardTipsAdapter.DashboardTipViewHolder>(
        DashboardTipDiffCallback
    ) {

    class DashboardTipViewHolder(val binding: ItemIconTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): DashboardTipViewHolder =
        DashboardTipViewHolder(
            ItemIconTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    /**
     * getItem reads the list ListAdapter currently holds, so pos must come from this adapter's own
     * callbacks.
     */
    override fun onBindViewHolder(holder: DashboardTipViewHolder, pos: Int) = with(holder.binding) {
        val item = getItem(pos)
        loadImageWithDefaults(icon, item.icon)
        setTextOrHide(title, item.label1, true)
        setTextOrHide(subtitle, item.label2, true)
    }

    /**
     * Both checks use equals. An edited tip therefore counts as a different item and is animated
     * as a remove plus an insert, not a change in place.
     */
    object DashboardTipDiffCallback : DiffUtil.ItemCallback<DashboardTip>() {
        override fun areItemsTheSame(oldItem: DashboardTip, newItem: DashboardTip): Boolean =
            oldItem == newItem

        /**
         * DiffUtil only asks this for pairs that areItemsTheSame already matched, and those are
         * equal, so it always answers true.
         */
        override fun areContentsTheSame(oldItem: DashboardTip, newItem: DashboardTip): Boolean =
            oldItem == newItem
    }
}
