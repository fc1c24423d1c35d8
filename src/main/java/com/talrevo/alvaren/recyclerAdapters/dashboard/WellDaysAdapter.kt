/*
 * Shows a row of day cells, each with a status icon and a day label, and marks the present day
 * with a tinted label background. The list is given once in the constructor and may be null, in
 * which case no cells are shown. Each holder records the label's original background, text colors
 * and padding when it is created, so that binding a normal day undoes present-day styling left on
 * a recycled view.
 */
package com.talrevo.alvaren.recyclerAdapters.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.DayItemBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.achievementsModel.DataAchievements
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults

class WellDaysAdapter(
    private val wellDays: List<DataAchievements>?,
    val context: Context,
    var itemWidth: Int
) : RecyclerView.Adapter<WellDaysAdapter.WellDaysViewHolder>() {

    inner class WellDaysViewHolder(val binding: DayItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * These are read at creation, before any bind changes the label, so they hold the layout's
         * own values.
         */
        val defaultBackground = binding.daysText.background
        val defaultTextColors = binding.daysText.textColors
        val defaultPaddingLeft = binding.daysText.paddingLeft
        val defaultPaddingTop = binding.daysText.paddingTop
        val defaultPaddingRight = binding.daysText.paddingRight
        val defaultPaddingBottom = binding.daysText.paddingBottom
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WellDaysViewHolder {
        return WellDaysViewHolder(
            DayItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int =
        wellDays?.size ?: 0


    override fun onBindViewHolder(holder: WellDaysViewHolder, position: Int) {
        val wellDay = wellDays?.get(position)

        // Only statuses 0 to 3 set an icon; any other status, or a null item, sets none, and the
        // view keeps the image it last showed.
        when (wellDay?.status) {
            0 -> holder.binding.dayImage.setImageResource(AppResources.DrawableIds.dayStatusZeroIcon)
            1 -> holder.binding.dayImage.setImageResource(AppResources.DrawableIds.dayStatusOneIcon)
            2 -> holder.binding.dayImage.setImageResource(AppResources.DrawableIds.dayStatusTwoIcon)
            3 -> holder.binding.dayImage.setImageResource(AppResources.DrawableIds.dayStatusThreeIcon)
        }

        setTextOrInvisibleWithDefaults(holder.binding.daysText, wellDay?.day)

        // Width is taken from itemWidth on every bind, so a new itemWidth affects only rows bound
        // after it is assigned, for example after notifyDataSetChanged.
        val layoutParams = holder.binding.dayContainer.layoutParams
        layoutParams.width = itemWidth
        holder.binding.dayContainer.layoutParams = layoutParams


        // Only an ispresentday of 1 counts; 0, null or any other value takes the default branch.
        if (wellDay?.ispresentday == 1) {
            holder.binding.daysText.apply {
                background = ContextCompat.getDrawable(
                    this@WellDaysAdapter.context,
                    AppResources.DrawableIds.presentDayBackground
                )
                DrawableCompat.setTint(
                    DrawableCompat.wrap(background),
                    ContextCompat.getColor(this@WellDaysAdapter.context, AppResources.ColorRes.presentDayTint)
                )
                // These padding values are in pixels, not dp.
                setPadding(5, 0, 5, 0)
                setTextColor(ContextCompat.getColor(this@WellDaysAdapter.context, AppResources.ColorRes.textOnAccent))
            }
        } else {
            holder.binding.daysText.apply {
                background = holder.defaultBackground
                setPadding(
                    holder.defaultPaddingLeft,
                    holder.defaultPaddingTop,
                    holder.defaultPaddingRight,
                    holder.defaultPaddingBottom
                )
                setTextColor(holder.defaultTextColors)
            }
        }
    }


}
