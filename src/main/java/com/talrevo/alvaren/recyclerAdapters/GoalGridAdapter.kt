/*
 * Shows goals as grid cells with a status icon, up to two labels and a tinted background. Only
 * cells whose status is 2 report their position to onItemClick. The tint depends on status and on
 * whether ValueUtils.isFilterActive reports filterStatus as active. Status 1 gets its own tint in
 * both cases; other statuses get a filtered tint or a default tint.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GridItemBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.ChallengeParticipants.Goals
import com.talrevo.alvaren.utils.ValueUtils
import com.talrevo.alvaren.utils.setTextOrHide

class GoalGridAdapter(
    private var goals : List<Goals>?,
    var context: Context,
    var filterStatus: Int?,
    private var onItemClick: ((Int) -> Unit)?,
):
    RecyclerView.Adapter<GoalGridAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return goals?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val goal = goals?.let {
            it[position]
        }

        holder.binding.apply {
            // Set on every bind because recycled cells reuse their views.
            container1.visibility = View.VISIBLE
            // A status other than 1, 2 or 3 shows no image.
            when(goal?.status) {
                1-> recyclerGridImage.setImageResource(AppResources.DrawableIds.goalStatus1)
                2 -> recyclerGridImage.setImageResource(AppResources.DrawableIds.goalStatus2)
                3-> recyclerGridImage.setImageResource(AppResources.DrawableIds.goalStatus3)
                else -> recyclerGridImage.setImageDrawable(null)
            }
            recyclerGrid1Text.setTextOrHide(goal?.label2)
            // A null label3 uses INVISIBLE, which keeps the text view's space in the layout;
            // label2 is left entirely to setTextOrHide.
            if (goal?.label3 == null) {
                recyclerGrid2Text.visibility = View.INVISIBLE
            } else {
                recyclerGrid2Text.setTextOrHide(goal?.label3 ?: "")
            }

            // This check and the one below are exclusive. For example, status 3 gets filteredTint
            // while a filter is active and defaultTint otherwise, while status 1 gets
            // goalStatus1Tint either way.
            if (ValueUtils.isFilterActive(filterStatus)) {
                if (goal?.status == 1) {
                    container1.backgroundTintList =
                        context.resources.getColorStateList(AppResources.ColorRes.goalStatus1Tint)
                } else {
                    container1.backgroundTintList =
                        context.resources.getColorStateList(AppResources.ColorRes.filteredTint)
                }
            }
            if (!ValueUtils.isFilterActive(filterStatus)) {
                if (goal?.status == 1) {
                    container1.backgroundTintList =
                        context.resources.getColorStateList(AppResources.ColorRes.goalStatus1Tint)
                } else {
                    container1.backgroundTintList =
                        context.resources.getColorStateList(AppResources.ColorRes.defaultTint)
                }
            }
            // The listener is replaced on every bind and uses the position captured here; clicks
            // on cells of any status other than 2 do nothing.
            root.setOnClickListener {
            if (goal?.status == 2) {
                onItemClick?.invoke(position)
            }
        }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = GridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: GridItemBinding) : RecyclerView.ViewHolder(binding.root)
}
