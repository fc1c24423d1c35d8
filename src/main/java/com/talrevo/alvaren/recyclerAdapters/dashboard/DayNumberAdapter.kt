/*
 * Shows a row of day numbers from a nullable achievements list, one fixed-width cell per entry,
 * and highlights the entry flagged as the present day. Each holder records the number view's
 * layout background and text colours when it is created. Each bind then either applies the
 * highlight resources or puts those recorded values back, so a recycled cell never carries a
 * highlight over to another day.
 */
package com.talrevo.alvaren.recyclerAdapters.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.NumberViewBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.achievementsModel.DataAchievements
import com.talrevo.alvaren.utils.setTextOrHide

/**
 * Both context and itemWidth are mutable, but a new value only shows in cells bound after the
 * change.
 */
class DayNumberAdapter(
    private val achievements: List<DataAchievements>?,
    var context: Context,
    var itemWidth: Int
) : RecyclerView.Adapter<DayNumberAdapter.AchievementViewHolder>() {

    // ViewHolder class
    inner class AchievementViewHolder(val binding: NumberViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once per holder, before any bind changes the view, so these always hold the
         * layout's own background and colours.
         */
        val defaultBackground = binding.tvNumber.background
        val defaultTextColors = binding.tvNumber.textColors
    }

    override fun getItemCount(): Int {
        return achievements?.size ?: 0
    }

    override fun onBindViewHolder(holder: AchievementViewHolder, position: Int) {
        val achievement = achievements?.get(position)
        setTextOrHide(holder.binding.tvNumber, achievement?.day)
        val params = holder.binding.tvNumber.layoutParams
        params.width = itemWidth
        holder.binding.tvNumber.layoutParams = params

        // Only the exact value 1 highlights; null, 0 or any other value takes the restore branch.
        if (achievement?.ispresentday == 1) {
            holder.binding.tvNumber.background = ContextCompat.getDrawable(
                context, AppResources.DrawableIds.presentDayBackground)
            holder.binding.tvNumber.setTextColor(
                ContextCompat.getColor(
                    context, AppResources.ColorRes.highlightText))
        } else {
            holder.binding.tvNumber.background = holder.defaultBackground
            holder.binding.tvNumber.setTextColor(holder.defaultTextColors)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementViewHolder {
        val binding =
            NumberViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AchievementViewHolder(binding)
    }
}
