/*
 * Shows each TopBar entry as a pair of label texts, separated from the next row by a divider. The
 * list comes in through the constructor and is read on every bind; a null list gives zero rows.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextPairBinding
import com.talrevo.alvaren.models.LeaderBoard.TopBar
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults

class TopBarAdapter(
    private var topBars: List<TopBar>?,
    private var context: Context?,
    private var title: String?
): RecyclerView.Adapter<TopBarAdapter.TopBarViewHolder>() {

    inner class TopBarViewHolder(val binding: TextPairBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = topBars?.size ?: 0

    override fun onBindViewHolder(holder: TopBarViewHolder, position: Int) {
        val topBar = topBars?.get(position)
        holder.binding.firstText.setTextOrInvisibleWithDefaults(topBar?.label1)
        holder.binding.secondText.setTextOrInvisibleWithDefaults(topBar?.label2)
        // The divider is hidden under the last row and under rows with both labels null.
        if (holder.layoutPosition == (topBars?.size ?: 0) - 1 || ((topBar?.label1 == null) && (topBar?.label2 == null)))
            holder.binding.divider.visibility = View.GONE
        else holder.binding.divider.visibility = View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopBarViewHolder {
        val binding = TextPairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopBarViewHolder(binding)
    }
}
