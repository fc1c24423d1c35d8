/*
 * Shows a possibly null list of challenge stats as RecyclerView rows. Each row has a single text,
 * label1 and label2 joined by a space, which is styled with label1 as the target.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChallengeStatsBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.LeaderBoardModel.ChallengeStats
import com.talrevo.alvaren.utils.SpanUtils

class ChallengeStatsAdapter(
    private var statsList: List<ChallengeStats>?, var context: Context
) : RecyclerView.Adapter<ChallengeStatsAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ChallengeStatsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * A null list gives zero rows, so onBindViewHolder is never called for it.
         */
        return statsList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val list = statsList?.get(position)
            // The joined text goes through colorize and then makeBold, each targeting label1 or an
            // empty string. For example, label1 "12" and label2 "Steps" give "12 Steps", with "12"
            // as the target.
            holder.binding.labelText.text = SpanUtils.makeBold(
                SpanUtils.colorize(
                    "${list?.label1 ?: ""} ${list?.label2 ?: ""}",
                    context,
                    list?.label1.orEmpty(),
                    AppResources.ColorRes.statsLabelHighlight
                ),
                list?.label1.orEmpty()
            )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The binding is not attached to parent here because RecyclerView adds the row view
        // itself.
        val binding = ChallengeStatsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }


}
