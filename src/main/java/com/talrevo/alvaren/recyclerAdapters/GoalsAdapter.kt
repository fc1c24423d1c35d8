/*
 * Binds each GoalGoals entry to a single inflated layout that holds two containers, and shows only
 * one of them per row. When both of today's progress values are present, the overview container
 * plays a two-stage progress animation and fills up to six sub-labels parsed from JSON. Otherwise
 * the taptolog container shows static progress, extracted labels and a status icon. After either
 * branch, the status picks the tint for both containers, and a tap on the taptolog container
 * reports the row position through clickCallback. setList swaps in a new list and redraws every
 * row.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.OverviewTaptologBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.Challenges.GoalGoals
import com.talrevo.alvaren.models.Challenges.SubGoalLabels
import com.talrevo.alvaren.utils.LabelUtils
import com.talrevo.alvaren.utils.loadImage
import com.talrevo.alvaren.utils.loadImageOrInvisible
import com.talrevo.alvaren.utils.setTextOrHide
import com.talrevo.alvaren.utils.setTextOrInvisible
import com.talrevo.alvaren.views.AnimationEndListener
import com.google.gson.Gson

class GoalsAdapter(
    private var goals: List<GoalGoals>?,
    var context: Context
) : RecyclerView.Adapter<GoalsAdapter.GoalViewHolder>() {

    /**
     * Receives the bound row position. It is called only from the taptolog container and only for
     * status 2 or 4, so with a null callback taps do nothing.
     */
    var clickCallback: ((Int) -> Unit)? = null

    /**
     * Keeps the given list reference as the new data and rebinds all visible rows, since no finer
     * change notification is sent.
     */
    fun setList(newDataset: List<GoalGoals>) {
        goals = newDataset
        notifyDataSetChanged()
    }

    inner class GoalViewHolder(val binding: OverviewTaptologBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * A null list counts as zero rows, so onBindViewHolder is never asked to bind it.
         */
        return goals?.size ?: 0
    }

    override fun onBindViewHolder(holder: GoalViewHolder, position: Int) {
        println("Test 1")
        val data = goals?.get(position)
        // Both of today's values must be non-null to use the overview layout. Each branch sets
        // both containers' visibility because recycled holders may still show the other layout.
        if (data?.todayUserProgress != null && data.todayGoalProgress != null) {
            println("Test 2")
            holder.binding.overviewContainer.visibility = View.VISIBLE
            holder.binding.taptologContainer.visibility = View.GONE

            holder.binding.personalProgress.setProgressFormatter(null)
            holder.binding.overallProgress.setProgressFormatter(null)
            //common data
            holder.binding.heading.setTextOrHide(data.label)
            // The static personal bar stays hidden while the animation view runs. It is revealed
            // only in onAnimationEnd.
            holder.binding.personalProgress.visibility = View.INVISIBLE
            holder.binding.personalAnimation.visibility = View.VISIBLE

            // The value is converted to a whole number once and used as both the animation target
            // and the animator's end value.
            val data1 = data.todayUserProgress!!.toInt()
            holder.binding.personalAnimation.progress_color = "#1ABC9C"
            holder.binding.personalAnimation.animateProgress(data1.toFloat(), object :
                AnimationEndListener {
                override fun onAnimationEnd() {
                    holder.binding.personalProgress.visibility = View.VISIBLE
                    // ObjectAnimator drives the "progress" property through the view's progress
                    // setter. With data1 = 40, the bar counts from 0 to 40 over one second.
                    val animator =
                        ObjectAnimator.ofInt(holder.binding.personalProgress, "progress", 0, data1)
                    animator.duration = 1000 // Set the duration of the animation in milliseconds
                    animator.start()
                }
            })

            // The overall bar is set to its final value while it is hidden. The animator started
            // after the animation view finishes runs it again from 0 up to the same value.
            holder.binding.overallProgress.progress = (data.todayGoalProgress!!.toInt())
            val data2 = data.todayGoalProgress!!.toInt()
            holder.binding.overallProgress.visibility = View.INVISIBLE
            holder.binding.overallAnimation.visibility = View.VISIBLE
            holder.binding.overallAnimation.progress_color = "#ffffff"
            holder.binding.overallAnimation.animateProgress(data2.toFloat(), object :
                AnimationEndListener {
                override fun onAnimationEnd() {
                    holder.binding.overallProgress.visibility = View.VISIBLE
                    val animator2 =
                        ObjectAnimator.ofInt(holder.binding.overallProgress, "progress", 0, data2)
                    animator2.duration = 1000 // Set the duration of the animation in milliseconds
                    animator2.start()
                }
            })

            holder.binding.overviewImage.loadImage(data.icon)
            // label1 is parsed only when it is a JSON object; otherwise the three labels below are
            // hidden.
            if (data.label1 != null && data.label1!!.isJsonObject) {
                val jsonArray = data.label1!!
                val gson = Gson()
                // Gson maps the JSON object's fields onto SubGoalLabels. The three sub-labels fill
                // overviewText4 to overviewText6 in order.
                val goalData: SubGoalLabels = gson.fromJson(jsonArray, SubGoalLabels::class.java)
                val label1 = goalData.SubLabel1
                val label2 = goalData.SubLabel2
                val label3 = goalData.SubLabel3

                holder.binding.overviewText4.setTextOrInvisible(label1)
                holder.binding.overviewText5.setTextOrInvisible(label2)
                holder.binding.overviewText6.setTextOrInvisible(label3)
            } else {
                // The else branch passes null to all three slots, so a recycled row does not keep
                // labels from an earlier item.
                holder.binding.overviewText4.setTextOrInvisible(null)
                holder.binding.overviewText5.setTextOrInvisible(null)
                holder.binding.overviewText6.setTextOrInvisible(null)
            }
            // Handles label2 the same way as label1, but fills overviewText7 to overviewText9.
            if (data.label2 != null && data.label2!!.isJsonObject) {
                val jsonArray2 = data.label2!!
                val gson2 = Gson()
                val goalData2: SubGoalLabels = gson2.fromJson(jsonArray2, SubGoalLabels::class.java)
                val label1 = goalData2.SubLabel1
                val label2 = goalData2.SubLabel2
                val label3 = goalData2.SubLabel3

                holder.binding.overviewText7.setTextOrInvisible(label1)
                holder.binding.overviewText8.setTextOrInvisible(label2)
                holder.binding.overviewText9.setTextOrInvisible(label3)
            } else {
                holder.binding.overviewText7.setTextOrInvisible(null)
                holder.binding.overviewText8.setTextOrInvisible(null)
                holder.binding.overviewText9.setTextOrInvisible(null)
            }
            // Status 1 colours both progress bars and the divider with the accent colour. Any
            // other status, including null, uses the goal progress colour. teamPersonalProgress is
            // coloured here even though its container is gone in this branch.
            if (data.status != 1) {
                holder.binding.personalProgress.setProgressStartColor(
                    ContextCompat.getColor(
                        context,
                        AppResources.ColorRes.goalProgressColor
                    )
                )
                holder.binding.personalProgress.setProgressEndColor(
                    ContextCompat.getColor(
                        context,
                        AppResources.ColorRes.goalProgressColor
                    )
                )


                holder.binding.teamPersonalProgress.setProgressStartColor(
                    ContextCompat.getColor(
                        context,
                        AppResources.ColorRes.goalProgressColor
                    )
                )
                holder.binding.teamPersonalProgress.setProgressEndColor(
                    ContextCompat.getColor(
                        context,
                        AppResources.ColorRes.goalProgressColor
                    )
                )
                holder.binding.overviewDivider1.backgroundTintList = context.getResources()
                    .getColorStateList(AppResources.ColorRes.goalProgressColor)
            } else {
                holder.binding.personalProgress.setProgressStartColor(
                    ContextCompat.getColor(
                        context,
                        AppResources.ColorRes.goalAccentColor
                    )
                )
                holder.binding.personalProgress.setProgressEndColor(
                    ContextCompat.getColor(
                        context,
                        AppResources.ColorRes.goalAccentColor
                    )
                )

                holder.binding.teamPersonalProgress.setProgressStartColor(
                    ContextCompat.getColor(
                        context,
                        AppResources.ColorRes.goalAccentColor
                    )
                )
                holder.binding.teamPersonalProgress.setProgressEndColor(
                    ContextCompat.getColor(
                        context,
                        AppResources.ColorRes.goalAccentColor
                    )
                )
                holder.binding.overviewDivider1.backgroundTintList = context.getResources()
                    .getColorStateList(AppResources.ColorRes.goalAccentColor)
            }

        } else {
            // Reached when either of today's values is null. Every read uses safe calls, so a
            // missing progress value shows 0; for example, a null activityProgress becomes
            // setProgress(0).
            println("Test 3")
            holder.binding.overviewContainer.visibility = View.GONE
            holder.binding.taptologContainer.visibility = View.VISIBLE
            holder.binding.teamPersonalProgress.setProgressFormatter(null)
            holder.binding.teamOverallProgress.setProgressFormatter(null)

            holder.binding.teamPersonalProgress.setProgress(data?.activityUserProgress?.toInt() ?: 0)
            holder.binding.teamOverallProgress.setProgress(data?.activityProgress?.toInt() ?: 0)
            holder.binding.taptologImage.loadImage(data?.icon)
            holder.binding.taptologHeader.setTextOrInvisible(data?.label)
            holder.binding.taptologHeader1.setTextOrInvisible(LabelUtils.extractLabel(data?.label1))
            holder.binding.taptologHeader2.setTextOrInvisible(LabelUtils.extractLabel(data?.label2))

            // Statuses 1 to 3 map to fixed icons, and status 4 loads the item icon. Any other
            // status shows no icon.
            if (data?.status == 1) {
                holder.binding.taptologStatusImage.setImageResource(AppResources.DrawableIds.goalStatusOneIcon)
            } else if (data?.status == 2) {
                holder.binding.taptologStatusImage.setImageResource(AppResources.DrawableIds.goalStatusTwoIcon)
            } else if (data?.status == 3) {
                holder.binding.taptologStatusImage.setImageResource(AppResources.DrawableIds.goalStatusThreeIcon)
            } else {
                // Status 4 loads the item's own icon into the status image, the same icon shown in
                // taptologImage.
                if (data?.status == 4) {
                    holder.binding.taptologStatusImage.loadImageOrInvisible(data.icon)
                } else holder.binding.taptologStatusImage.setImageDrawable(null)
            }
        }
        println("Test 3 inner " + data?.status)

        // Runs after either branch, so both containers always get a tint, whichever one is
        // visible. Status 1 uses the highlight colour, and every other status uses the accent
        // colour.
        if (data?.status == 1) {
            println("Test 3 inner 1 is ok ")
            holder.binding.overviewContainer.backgroundTintList =
                ContextCompat.getColorStateList(context, AppResources.ColorRes.goalHighlightColor)
            holder.binding.taptologContainer.backgroundTintList =
                ContextCompat.getColorStateList(context, AppResources.ColorRes.goalHighlightColor)

        } else {
            println("Test 3 inner 2 is ok ")
            holder.binding.overviewContainer.backgroundTintList =
                ContextCompat.getColorStateList(context, AppResources.ColorRes.goalAccentColor)
            holder.binding.taptologContainer.backgroundTintList =
                ContextCompat.getColorStateList(context, AppResources.ColorRes.goalAccentColor)
        }
        // The listener is replaced on every bind and captures this bind's position and data. Only
        // the taptolog container gets a listener, so taps on the overview layout report nothing.
        holder.binding.taptologContainer.setOnClickListener {
            if (clickCallback != null && (data?.status == 2 || data?.status == 4)) {
                clickCallback?.invoke(position)
            }
        }
    }

    /**
     * viewType is ignored. Every row inflates the same two-container layout without attaching it,
     * and onBindViewHolder picks which half to show.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalViewHolder {
        val binding = OverviewTaptologBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GoalViewHolder(binding)
    }
}
