/*
 * Shows teams as cards in a RecyclerView and reports presses of a card's button by position. A
 * team shows its card contents only when SpanUtils.isTrueString accepts its listData.isAdmin;
 * every other row is collapsed. Visible cards show a name, styled heroes text, a photo, a hero
 * name and a "Select" button.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TeamCardBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.Teams
import com.talrevo.alvaren.utils.SpanUtils
import com.talrevo.alvaren.utils.loadImageOrInvisible
import com.talrevo.alvaren.utils.setTextOrInvisible
import kotlin.math.roundToInt

class TeamsAdapter(
    private var teams: List<Teams>?,
    private var context: Context?,
    var onItemClick: ((position: Int) -> Unit) ?= null, var selectedIndex: Int?
) : RecyclerView.Adapter<TeamsAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: TeamCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return teams?.size ?: 0
    }

    /**
     * Multiplies by screen density, so 13dp at density 2.0 gives 26f.
     */
    fun dpToPx(context: Context, dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val team = teams?.get(position)
        val data = team?.listData
        if (SpanUtils.isTrueString(data?.isAdmin)) {
            holder.binding.consTeam.visibility = View.VISIBLE
            holder.binding.tvTeamname.setTextOrInvisible(data?.label1)
            // Joins label2 and label3 with a space. It then colors label3, bolds label2 and sizes
            // label2 to 13dp in pixels. Context must be non-null whenever an admin team is bound.
            holder.binding.tvTeamheros.text = SpanUtils.applyTextSize(
                SpanUtils.makeBold(
                    SpanUtils.colorize(
                        "${data?.label2} ${data?.label3 ?: ""}",
                        context!!,
                        "${data?.label3}",
                        AppResources.ColorRes.teamHeroesHighlight
                    ),
                    "${data?.label2}"
                ),
                "${data?.label2}",
                dpToPx(context!!, 13f).roundToInt()
            )
            holder.binding.igvPicteam.loadImageOrInvisible(data?.photo)
            holder.binding.tvTeamherosname.setTextOrInvisible(data?.label4)
            holder.binding.btnKnowmore.setTextOrInvisible("Select")
        } else {
            // GONE makes non-admin rows take no space in the list.
            holder.binding.consTeam.visibility = View.GONE
        }
        // The listener is set on every bind, including collapsed rows. It replaces any listener
        // from a recycled holder and reports the position captured at bind time.
        holder.binding.btnKnowmore.setOnClickListener { y -> onItemClick?.invoke(position) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TeamCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }
}
