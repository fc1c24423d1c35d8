/*
 * Binds a nullable list of Goals into rows, each with a label, a value field and a check icon. For
 * a goal, the bind loop writes every parameter into the same views. The last parameter's name,
 * value and selection are therefore what stays shown, and the local checked flag ends matching it.
 * Row 1 has its icon and field disabled, and every other row has them enabled. Tapping the icon
 * flips the flag and the icon, then writes 1 or 0 into the last parameter's selected field, which
 * changes the Goals objects held by the list.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.AddGoal.Goals
import com.talrevo.alvaren.utils.ValueUtils
import com.talrevo.alvaren.utils.ViewBindingUtils

import app.binding.MilesRunBinding

class GoalsAdapter5(
    private var goals: List<Goals>?
) : RecyclerView.Adapter<GoalsAdapter5.GoalViewHolder>() {

    inner class GoalViewHolder(val binding: MilesRunBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalViewHolder {
        val binding = MilesRunBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GoalViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GoalViewHolder, position: Int) {
        val goal = goals?.get(position)
        // The row's own flag: each bind sets it, and only this row's click handler toggles it.
        var checked = false
        // A null goal or a null parameter list gives no parameters to show.
        for (i in 0 until (goal?.parameter?.size ?: 0)) {
            val params = goal?.parameter?.get(i)
            ViewBindingUtils.setTextOrInvisibleWithDefaults(
                holder.binding.milesRunLabel,
                params?.name
            )
            ViewBindingUtils.setTextOrInvisibleWithDefaults(holder.binding.milesRunEdit, params?.value)

            // An unselected parameter gets normal weight and the empty icon; a selected one gets
            // bold and the checked icon.
            if (!ValueUtils.isSelected(params?.selected)) {
                holder.binding.milesRunEdit.setTypeface(null, Typeface.NORMAL)
                holder.binding.milesImage.setImageResource(AppResources.DrawableIds.iconUnchecked)
                checked = false
            } else {
                // Passing the field's current typeface with BOLD keeps its family and adds the
                // weight.
                holder.binding.milesRunEdit.setTypeface(
                    holder.binding.milesRunEdit.typeface,
                    Typeface.BOLD
                )
                holder.binding.milesImage.setImageResource(AppResources.DrawableIds.iconChecked)
                checked = true
            }

            // The second row is shown read-only
            if (position == 1) {
                holder.binding.milesImage.isEnabled = false
                holder.binding.milesImage.isClickable = false

                holder.binding.milesRunEdit.isEnabled = false
                holder.binding.milesRunEdit.isClickable = false
            } else {
                // Holders are recycled, so every row other than row 1 resets these to enabled.
                // Otherwise one that last showed row 1 would stay disabled.
                holder.binding.milesImage.isEnabled = true
                holder.binding.milesImage.isClickable = true

                holder.binding.milesRunEdit.isEnabled = true
                holder.binding.milesRunEdit.isClickable = true
            }
        }

        // A click swaps the icon, flips the row's flag and stores it as the selection of the
        // parameter the row shows (the last), so a rebind shows it.
        holder.binding.milesImage.setOnClickListener {
            // The tap flips the flag from its bind value. For example, if the last parameter was
            // selected, the flag starts true, so the first tap shows the unchecked icon and stores
            // 0.
            if (!checked) {
                holder.binding.milesImage.setImageResource(AppResources.DrawableIds.iconChecked)
                checked = true
            } else {
                holder.binding.milesImage.setImageResource(AppResources.DrawableIds.iconUnchecked)
                checked = false
            }
            goal?.parameter?.lastOrNull()?.selected = if (checked) 1 else 0
            // The position is the one captured at bind time. Row 0 re-enables its icon and field
            // on each tap.
            if (position == 0) {
                holder.binding.milesImage.isEnabled = true
                holder.binding.milesRunEdit.isEnabled = true
                holder.binding.milesRunEdit.isClickable = true
            }

        }
    }

    /**
     * Zero rows when no list was given.
     */
    override fun getItemCount(): Int = goals?.size ?: 0
}
