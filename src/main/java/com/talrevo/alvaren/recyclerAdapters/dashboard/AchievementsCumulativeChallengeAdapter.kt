/*
 * Draws a row of day columns for a cumulative challenge, each with a team bar, a user bar, their
 * values, a day number and a tick for each goal. Both bars are scaled against the largest team
 * progress in the list. Their heights are set in blocks posted to their own containers, which run
 * after those containers have been measured. The holder keeps the day number's original styling so
 * present-day changes can be undone on reuse.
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
import app.binding.StackBarsBinding

/**
 * One column per day with two bars: team progress and user progress.
 */
class AchievementsCumulativeChallengeAdapter(
    private val items: List<DataAchievements>?,
    val context: Context,
    val itemWidth: Int
) :
    RecyclerView.Adapter<AchievementsCumulativeChallengeAdapter.TeamViewHolder>() {


    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {


        // This is null only when items is null. The count is then 0, so no bind happens.
        val model = items?.get(position)

        // This is the maximum used for both bars. Missing or non-numeric team progress counts as
        // 0.0, and a null list leads to maxVal 0.0 below.
        val maxTeamProgess = items?.maxOf { it.teamProgress?.progressvalue?.toDoubleOrNull() ?: 0.0 }

        val maxUserProgess = items?.maxOf { model?.userProgress?.progressvalue?.toDoubleOrNull() ?: 0.0 }

        // The team value goes to tvValueStackbar1 and the user value to tvValueStackbar2, matching
        // divider1 and divider2.
        holder.binding.tvValueStackbar1.setTextOrHideWithDefaults(model?.teamProgress?.displayvalue)
        // The accent colour applies only when the team text is exactly "0" and the user text is
        // not. This is a string comparison, so "0.0" does not match.
        if(model?.teamProgress?.displayvalue == "0" && model.userProgress?.displayvalue != "0"){
            holder.binding.tvValueStackbar2.setTextColor(ContextCompat.getColor(context, AppResources.ColorRes.userValueAccent))
        }
        holder.binding.tvValueStackbar2.setTextOrHideWithDefaults(model?.userProgress?.displayvalue)
        holder.binding.tvNumber1.setTextOrHideWithDefaults(model?.day)

        // Both params objects are kept here and changed later inside the posted blocks.
        val param1 = holder.binding.divider1.layoutParams
        val param2 = holder.binding.divider2.layoutParams

         // Text that is not a number, such as "5k", counts as 0.0 and hides that bar.
         val teamProgress = model?.teamProgress?.progressvalue?.toDoubleOrNull() ?: 0.0
         val userProgress = model?.userProgress?.progressvalue?.toDoubleOrNull() ?: 0.0

        if(teamProgress > 0.0){
            holder.binding.divider1.visibility = View.VISIBLE
            val maxVal = maxTeamProgess.toString().toDoubleOrNull() ?: 0.0
            if (maxVal > 0.0) {
                val ratio = teamProgress / maxVal
                // Unlike the step-up bars, this ratio uses the container's full height with no 80%
                // cap.
                holder.binding.consItemStackbars.post {
                    val totalHeight =
                        (ratio * holder.binding.consItemStackbars.height).toInt()
                    if (totalHeight > 0) {
                        param1.height = totalHeight
                        holder.binding.divider1.layoutParams = param1
                    } else {
                        holder.binding.divider1.visibility = View.GONE
                    }
                }
            }
        } else {
            holder.binding.consItemStackbars.post {
                val fullHeight = holder.binding.consItemStackbars.height
                param1.height = fullHeight
                holder.binding.divider1.layoutParams = param1
            }
            // A team bar with zero progress is hidden. Its height is still set to the full
            // container height once layout completes.
            holder.binding.divider1.visibility = View.GONE
        }

        if(userProgress > 0.0){
            holder.binding.divider2.visibility = View.VISIBLE
            // The user bar is scaled against the team maximum as well
            val maxVall = maxTeamProgess.toString().toDoubleOrNull() ?: 0.0
                if (maxVall > 0.0) {
                    val ratio1 = userProgress / maxVall
                    // The user bar is measured against consItemStackbars1, its own container, so
                    // the two bars can have different full heights.
                    holder.binding.consItemStackbars1.post {
                        val totalHeight1 =
                            (ratio1 * holder.binding.consItemStackbars1.height).toInt()
                        if (totalHeight1 > 0) {
                            // The bar is shortened by 60px when both team and user goals are
                            // achieved, otherwise by 20px. A 75px bar becomes 15px or 55px.
                            if(model?.teamProgress?.isgoalachieved == 1 && model.userProgress?.isgoalachieved == 1){
                                // coerceAtLeast keeps the height from going negative. A 40px bar
                                // with both goals achieved becomes 0.
                                param2.height = (totalHeight1 - 60).coerceAtLeast(0)
                            } else {
                                param2.height = (totalHeight1 - 20).coerceAtLeast(0)
                            }
                            holder.binding.divider2.layoutParams = param2
                        } else {
                            holder.binding.divider2.visibility = View.GONE
                        }
                    }
                }
        } else {
            holder.binding.consItemStackbars1.post {
                val fullHeight1 = holder.binding.consItemStackbars1.height
                param2.height = fullHeight1
                holder.binding.divider2.layoutParams = param2
            }
            holder.binding.divider2.visibility = View.GONE
        }

        // Every item takes the same fixed width, whatever the layout file declares.
        holder.binding.root.layoutParams = holder.binding.root.layoutParams.apply {
            width = itemWidth
        }
        // The team and user tick marks are shown independently, each from its own goal flag.
        if(model?.teamProgress?.isgoalachieved == 1){
            holder.binding.igvTickmark.visibility = View.VISIBLE
        } else {
            holder.binding.igvTickmark.visibility = View.GONE
        }
        if(model?.userProgress?.isgoalachieved == 1){
            holder.binding.igvTickmark2.visibility = View.VISIBLE
        } else {
            holder.binding.igvTickmark2.visibility = View.GONE
        }
        // On the present day only the day badge is restyled. The bar tints in the other branch are
        // not applied.
        if(model?.ispresentday == 1){
            // The badge is set first, so the drawable that is wrapped and tinted is the badge.
            holder.binding.tvNumber1.background = ContextCompat.getDrawable(context, AppResources.DrawableIds.presentDayBadge)

            val background: Drawable =
                DrawableCompat.wrap(holder.binding.tvNumber1.background)
            DrawableCompat.setTint(
                background,
                ContextCompat.getColor(context, AppResources.ColorRes.highlight)
            )

            holder.binding.tvNumber1.gravity = Gravity.CENTER
            holder.binding.tvNumber1.setPadding(5, 0, 5, 0)
            holder.binding.tvNumber1.setTextColor(ContextCompat.getColor(context, AppResources.ColorRes.highlightText))

        }else{
            // The team and user bar tints are applied only on days that are not the present day.
            val background: Drawable =
                DrawableCompat.wrap(holder.binding.divider1.background)
            DrawableCompat.setTint(
                background,
                ContextCompat.getColor(context, AppResources.ColorRes.teamBar)
            )
            val background1: Drawable =
                DrawableCompat.wrap(holder.binding.divider2.background)
            DrawableCompat.setTint(
                background1,
                ContextCompat.getColor(context, AppResources.ColorRes.userBar)
            )
            // Restores the day number styling captured when the holder was created.
            holder.binding.tvNumber1.background = holder.defaultBackground
            holder.binding.tvNumber1.gravity = holder.defaultGravity
            holder.binding.tvNumber1.setPadding(0, 0, 0, 0)
            holder.binding.tvNumber1.setTextColor(holder.defaultTextColors)
        }

        // These are the same param objects that the posted blocks change later. So after layout
        // each block assigns them again with its computed height.
        holder.binding.divider1.layoutParams = param1
        holder.binding.divider2.layoutParams = param2

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamViewHolder {
        val binding = StackBarsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TeamViewHolder(binding)

    }

    inner class TeamViewHolder(val binding: StackBarsBinding):
        RecyclerView.ViewHolder(binding.root) {
        /**
         * These are captured from the freshly inflated layout, before any bind restyles tvNumber1.
         */
        val defaultBackground = binding.tvNumber1.background
        val defaultGravity = binding.tvNumber1.gravity
        val defaultTextColors = binding.tvNumber1.textColors
    }


}
