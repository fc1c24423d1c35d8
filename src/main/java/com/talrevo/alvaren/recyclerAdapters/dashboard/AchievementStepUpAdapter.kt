/*
 * Draws a row of day columns for a step-up challenge. Each column shows a value, a day number, a
 * bar and an optional tick. Each bind finds the best progress in the list, then sizes the bar in a
 * block posted to the container, which runs once the container has its measured height. The holder
 * records the day number's original background, gravity and text colours so present-day styling
 * can be undone when the holder is reused for another day.
 */
package com.talrevo.alvaren.recyclerAdapters.dashboard

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.achievementsModel.DataAchievements
import com.talrevo.alvaren.utils.setTextOrHideWithDefaults
import app.binding.TickmarkItemBinding
import kotlin.math.roundToInt

/**
 * One column per day, with a bar whose height is the user's progress relative to the best day in
 * the list.
 */
class AchievementStepUpAdapter(
    private val items: List<DataAchievements>?,
    val context: Context,
    val itemWidth: Int
) :
    RecyclerView.Adapter<AchievementStepUpAdapter.AchievementViewHolder>() {


    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: AchievementViewHolder, position: Int) {
        val model = items?.get(position)

        // Recomputed over the whole list on every bind. Missing or non-numeric progress counts as
        // 0.0. The list cannot be empty here, because nothing is bound while the count is 0.
        val maxProgress = items?.maxOf {
            it.userProgress?.progressvalue?.toDoubleOrNull() ?: 0.0
        }

        holder.binding.valueText.setTextOrHideWithDefaults(model?.userProgress?.displayvalue)
        holder.binding.numberText.setTextOrHideWithDefaults(model?.day)


        // Only this LayoutParams object is changed inside the posted blocks. The new height takes
        // effect when the object is assigned back to the bar.
        val params = holder.binding.secondDivider.layoutParams

        // Text that does not parse, such as "12 steps", counts as 0.0 and takes the hidden branch.
        val progress = model?.userProgress?.progressvalue?.toDoubleOrNull() ?: 0.0

        if(progress > 0.0){
            // The bar is made visible first, but the posted block may hide it again. For example,
            // ratio 0.001 with a 200px container gives 0.16, which rounds to 0.
            holder.binding.secondDivider.visibility = View.VISIBLE
            // maxProgress is null when items is null. Its text "null" does not parse, so maxVal
            // falls back to 0.0 and no bar is sized.
            val maxVal = maxProgress.toString().toDoubleOrNull() ?: 0.0
            if(maxVal > 0.0){
                val ratio = progress / maxVal
                // Deferred until the container has been laid out, so its height is the measured
                // value rather than 0 on the first bind. The layout params are captured here and
                // changed inside the block.
                holder.binding.container.post {
                    // The tallest bar fills 80% of the container. For example, progress 30, best
                    // 60 and a container of 200px give 0.5 * 200 * 0.8 = 80px.
                    val totalHeight = (ratio * holder.binding.container.height * 0.8).roundToInt()
                    if (totalHeight > 0) {
                        params.height = totalHeight
                        holder.binding.secondDivider.layoutParams = params
                    } else {
                        holder.binding.secondDivider.visibility = View.GONE
                    }
                }
            }
        } else {
            holder.binding.container.post {
                val fullHeight = (holder.binding.container.height * 0.8).roundToInt()
                params.height = fullHeight
                holder.binding.secondDivider.layoutParams = params
            }
            // With zero progress the bar is hidden. The height set later only keeps the layout
            // consistent.
            holder.binding.secondDivider.visibility = View.GONE

        }
        // Every item takes the same fixed width, whatever the layout file declares.
        holder.binding.root.layoutParams = holder.binding.root.layoutParams.apply {
            // Assigning the params back requests a new layout with the fixed width.
            width = itemWidth
        }
        val isCompleted = model?.userProgress?.isgoalachieved
        if (isCompleted == 1) {
            // Achieved days get a 10px top padding on the bar. Other days reset it to 0, so a
            // recycled holder does not keep it.
            holder.binding.secondDivider.setPadding(0, 10, 0, 0)

            holder.binding.tickmarkImage.visibility = View.VISIBLE
        } else {
            holder.binding.secondDivider.setPadding(0, 0, 0, 0)
            holder.binding.tickmarkImage.visibility = View.GONE
        }
        // On the present day the divider, the day badge and the value text all take the highlight
        // colour.
        if (model?.ispresentday == 1) {
            val background: Drawable =
                DrawableCompat.wrap(holder.binding.secondDivider.background)
            DrawableCompat.setTint(
                background,
                ContextCompat.getColor(context, AppResources.ColorRes.highlight)
            )
            // The badge is assigned before the background is wrapped and tinted, so the tint lands
            // on the badge and not on the previous background.
            holder.binding.numberText.background =
                ContextCompat.getDrawable(context, AppResources.DrawableIds.presentDayBadge)

            val background1: Drawable =
                DrawableCompat.wrap(holder.binding.numberText.background)
            DrawableCompat.setTint(
                background1,
                ContextCompat.getColor(context, AppResources.ColorRes.highlight)
            )

            holder.binding.numberText.gravity = Gravity.CENTER
            holder.binding.numberText.setPadding(5, 0, 5, 0)
            holder.binding.numberText.setTextColor(ContextCompat.getColor(context, AppResources.ColorRes.highlightText))

            holder.binding.valueText.setTextColor(ContextCompat.getColor(context, AppResources.ColorRes.highlight))

        }else{
            val background: Drawable =
                DrawableCompat.wrap(holder.binding.secondDivider.background)
            DrawableCompat.setTint(
                background,
                ContextCompat.getColor(context, AppResources.ColorRes.userBar)
            )
            holder.binding.valueText.setTextColor(ContextCompat.getColor(context, AppResources.ColorRes.userBar))
            // Restores the values the holder captured when it was created, undoing present-day
            // styling from an earlier bind.
            holder.binding.numberText.background = holder.defaultBackground
            holder.binding.numberText.gravity = holder.defaultGravity
            holder.binding.numberText.setPadding(0, 0, 0, 0)
            holder.binding.numberText.setTextColor(holder.defaultTextColors)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementViewHolder {
        val binding = TickmarkItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AchievementViewHolder(binding)
    }

    inner class AchievementViewHolder(val binding: TickmarkItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * These are read once from the freshly inflated layout, before any bind has restyled the
         * day number.
         */
        val defaultBackground = binding.numberText.background
        val defaultGravity = binding.numberText.gravity
        val defaultTextColors = binding.numberText.textColors
    }


}
