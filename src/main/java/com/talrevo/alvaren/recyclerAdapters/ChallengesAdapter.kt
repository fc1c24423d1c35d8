/*
 * Displays a list of teams as rows with an icon and a name, and highlights the name of one
 * selected row. onBindViewHolder fills each row from the teams list and colours its name according
 * to selectedPosition. Tapping a row updates selectedPosition and rebinds every row, so only the
 * tapped row shows the accent colour.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.OverviewItemBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.ChallengesTeam
import com.talrevo.alvaren.utils.loadImageOrInvisibleWithDefaults
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults

class ChallengesAdapter(
    private var teams: List<ChallengesTeam>?,
    private var context: Context?,
    private var clickListener: ((Int) -> Unit)?,
) : RecyclerView.Adapter<ChallengesAdapter.TeamViewHolder>() {
    /**
     * Index of the highlighted row. It starts at 0, so the first team is highlighted before any
     * tap, and null leaves every row in the inactive colour.
     */
    var selectedPosition: Int?=0
    var highlighted: Boolean?=false
    inner class TeamViewHolder(val binding: OverviewItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = teams?.size ?: 0
    override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {
        val ChallengesTeam = teams?.get(position)
        holder.binding.overviewImage.loadImageOrInvisibleWithDefaults(ChallengesTeam?.icon)
        holder.binding.nameText.setTextOrInvisibleWithDefaults(ChallengesTeam?.label)

        // A tap reports the position to clickListener, stores it and calls notifyDataSetChanged so
        // every visible row rebinds; e.g. after tapping row 2, rows 0, 1 and 3 get inactiveText
        // and row 2 gets accent.
        holder.binding.root.setOnClickListener {
            clickListener?.invoke(position)
            selectedPosition=position
            notifyDataSetChanged()
        }

        // context is force-unwrapped in both branches, so it must be non-null whenever rows are
        // bound.
        if (selectedPosition==null || selectedPosition != position) {
            holder.binding.nameText.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    AppResources.ColorRes.inactiveText
                )
            )
        } else {
            holder.binding.nameText.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    AppResources.ColorRes.accent
                )
            )


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamViewHolder {
        val binding = OverviewItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return TeamViewHolder(binding)
    }
}
