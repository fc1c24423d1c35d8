/*
 * Binds each GameDetails item into a goal overview card with a team or individual header, team and
 * personal progress rings, span-styled goal lines, donation rows and a button whose taps report
 * the item position. Each ring is revealed in two stages. onBindViewHolder starts a dot animation
 * on the animation view and passes it a listener. When that animation ends, the listener shows the
 * ring and animates its progress from 0 to the rounded value. Every optional field has a branch
 * that hides its views, so rebinding a recycled holder resets them. The donation preference is
 * read last and can override both donation rows.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.GoalOverviewBinding2
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.GameDetails
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.SpanUtils
import com.talrevo.alvaren.utils.ValueUtils
import com.talrevo.alvaren.utils.loadImageOrInvisibleWithDefaults
import com.talrevo.alvaren.utils.setCircleProgressOrInvisibleWithDefaults
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults
import com.talrevo.alvaren.views.AnimationEndListener
import kotlin.math.roundToInt

/**
 * Holds the list and the click callback. The list is only read here. onItemClickListener is read
 * when a tap happens, not at bind time, so replacing it affects rows that are already bound.
 */
class GameDetailsAdapter(private val gameDetails: ArrayList<GameDetails>?,
                  private val context: Context?,
                  var onItemClickListener: ((Int) -> Unit)? = null

) : RecyclerView.Adapter<GameDetailsAdapter.GoalViewHolder>() {

    /**
     * Exposes the generated binding. Every bind step and both animation listeners reach the views
     * through it.
     */
    inner class GoalViewHolder(val binding: GoalOverviewBinding2) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * A null list is treated as empty.
         */
        return gameDetails?.size?:0
    }

        /**
         * The context is force-unwrapped in several places, so the adapter must be built with a
         * non-null context for any item to bind.
         */
        override fun onBindViewHolder(holder: GoalViewHolder, @SuppressLint("RecyclerView") i: Int) {
            println("adapter is calling $i")
             // This is null only when the list itself is null. get throws for a position outside
             // the list.
             val data=gameDetails?.get(i)

            // The team flag picks the header label, its background colour and the corner icon. Any
            // value that ValueUtils.isNonEmpty rejects gets the individual styling.
            if(ValueUtils.isNonEmpty(data?.isTeamGoal)) {
                holder.binding.challengeLabel.text = "Team Goal"
                holder.binding.challengeLabel.setBackgroundColor(
                    ContextCompat.getColor(
                        context!!,
                        AppResources.ColorRes.teamGoalColor
                    )
                )
                holder.binding.triangleImage.setImageResource(
                    AppResources.DrawableIds.teamGoalIcon
                )
            }
            else{
                holder.binding.challengeLabel.text = "Individual Goal"
                holder.binding.challengeLabel.setBackgroundColor(
                    ContextCompat.getColor(
                        context!!,
                        AppResources.ColorRes.individualGoalColor
                    )
                )
                holder.binding.triangleImage.setImageResource(
                    AppResources.DrawableIds.individualGoalIcon
                )
            }

            // The two header lines come from listData.label1 and label2, separate from the goal
            // labels used further down.
            holder.binding.headText.setTextOrInvisibleWithDefaults(data?.listData?.label1)
            holder.binding.headTextSecond.setTextOrInvisibleWithDefaults(data?.listData?.label2)

            holder.binding.goalProgress.setCircleProgressOrInvisibleWithDefaults(data?.listData?.listDataGoals?.teamGoalData?.goalProgress?.toDouble()?.roundToInt())
            // The ring stays hidden until TeamGoalAnimationListener finishes the dot animation,
            // then it becomes visible and animates from 0.
            holder.binding.goalProgress.visibility=View.INVISIBLE
            holder.binding.goalProgressAnimation.visibility=View.INVISIBLE

        // The same parse that feeds the ring decides whether the team dot animation runs. When it
        // is null, both team views stay invisible from the lines above.
        if(data?.listData?.listDataGoals?.teamGoalData?.goalProgress?.toDouble()?.roundToInt()!=null)
        {

            holder.binding.goalProgressAnimation.visibility=View.VISIBLE

            // The animation colour is given as a hex string and reassigned on every bind. Only the
            // team animation view gets it.
            holder.binding.goalProgressAnimation.progress_color = "#1D5073"

            // The dot animation uses the raw value as a Float, while the listener later uses the
            // rounded Int for the ring. For 45.5, the dot goes to 45.5 and the ring to 46.
            holder.binding.goalProgressAnimation.animateProgress(
                data?.listData?.listDataGoals?.teamGoalData?.goalProgress?.toFloat()!!,
                TeamGoalAnimationListener(holder, data) // Animation listener
            )
        }
            else{
                // Team progress is missing, so the personal views are hidden here, but they are
                // reset and evaluated again just below.
                holder.binding.personalGoalAnimation.visibility=View.GONE
                holder.binding.personalGoalProgress.visibility=View.GONE
            }

            // Both personal views are hidden before the check so a recycled holder never keeps
            // them visible; the ring is shown only after its dot animation ends.
            holder.binding.personalGoalProgress.visibility=View.GONE
            holder.binding.personalGoalAnimation.visibility=View.GONE
            // Personal progress uses the same two-stage reveal as the team ring, but reads
            // goalProgress from listDataGoals rather than from teamGoalData.
            if(data?.listData?.listDataGoals?.goalProgress?.toDouble()?.roundToInt()!=null) {

                holder.binding.personalGoalAnimation.visibility = View.VISIBLE
                holder.binding.personalGoalAnimation.animateProgress(
                    data?.listData?.listDataGoals?.goalProgress?.toFloat()!!,
                    IndividualGoalAnimationListener(holder, data) // Animation listener
                )
            }

            else{
                holder.binding.personalGoalAnimation.visibility=View.GONE
                holder.binding.personalGoalProgress.visibility=View.GONE
            }

            // The icon inside the ring is loaded on every bind, whether or not any progress value
            // exists.
            holder.binding.insideProgressImage.loadImageOrInvisibleWithDefaults(data?.listData?.listDataGoals?.icon)

            // Hides the overview when both labels are null, shows it otherwise.
            if (data?.listData?.listDataGoals?.label1==null && data?.listData?.listDataGoals?.label2==null)
            {
                holder.binding.goalOverviewView.visibility= View.GONE
            } else holder.binding.goalOverviewView.visibility= View.VISIBLE

        // Label2 of the team goal data is the substring colored here, while label2 of the personal
        // goal gets the 12dp size and label1 is bolded; missing labels become empty strings.
        holder.binding.stepsText.text = SpanUtils.makeBold(
            SpanUtils.applyTextSize(
                SpanUtils.colorize(
                    "${data?.listData?.listDataGoals?.label1 ?: ""} ${data?.listData?.listDataGoals?.label2 ?: ""}",
                    context!!,
                    "${data?.listData?.listDataGoals?.teamGoalData?.label2 ?: ""}",
                    AppResources.ColorRes.goalLabelColor
                ),
                data?.listData?.listDataGoals?.label2 ?: "",
                dpToPx(context, 12f).toInt()
            ),
            data?.listData?.listDataGoals?.label1 ?: ""
        )

            // label3 is set as plain text, unlike label1 and label2, which are joined into the
            // span above.
            holder.binding.stepsTodayText.setTextOrInvisibleWithDefaults(data?.listData?.listDataGoals?.label3)
            // The second overview row exists only when team goal data is present; otherwise all
            // three team views are removed from layout.
            data?.listData?.listDataGoals?.teamGoalData?.let {
                holder.binding.goalOverviewSecondView.visibility = View.VISIBLE
                holder.binding.teamStepsText.visibility = View.VISIBLE
                holder.binding.teamStepsTodayText.visibility = View.VISIBLE

                holder.binding.teamStepsText.text = SpanUtils.makeBold(
                    SpanUtils.applyTextSize(
                        SpanUtils.colorize(
                            "${data?.listData?.listDataGoals?.teamGoalData?.label1 ?: ""} ${data?.listData?.listDataGoals?.teamGoalData?.label2 ?: ""}",
                            context!!,
                            "${data?.listData?.listDataGoals?.teamGoalData?.label2 ?: ""}",
                            AppResources.ColorRes.goalLabelColor
                        ),
                        data?.listData?.listDataGoals?.teamGoalData?.label2 ?: "",
                        dpToPx(context, 12f).toInt()
                    ),
                    data?.listData?.listDataGoals?.teamGoalData?.label1 ?: ""
                )
                holder.binding.teamStepsTodayText.setTextOrInvisibleWithDefaults(data?.listData?.listDataGoals?.teamGoalData?.label3)
            }
                ?: run {
                    holder.binding.goalOverviewSecondView.visibility = View.GONE
                    holder.binding.teamStepsText.visibility = View.GONE
                    holder.binding.teamStepsTodayText.visibility = View.GONE
                }
            // label4 and label5 fill the joined-date and not-achieved lines. Each is handled on
            // its own.
            holder.binding.dateJoinedText.setTextOrInvisibleWithDefaults(data?.listData?.listDataGoals?.label4)
            holder.binding.notAchievedText.setTextOrInvisibleWithDefaults(data?.listData?.listDataGoals?.label5)


            // A missing sponsor label hides its container; the donation preference check below
            // can hide it too.
            data?.listData?.donation?.label1?.let {
                // The sponsor row fills its amount from subLabel1 and its description from
                // subLabel2 of donation.label1.
                holder.binding.sponsorContainer.visibility = View.VISIBLE
                holder.binding.sponsorAmountText.setTextOrInvisibleWithDefaults(data?.listData?.donation?.label1?.subLabel1)
                holder.binding.sponsorDonationText.setTextOrInvisibleWithDefaults(data?.listData?.donation?.label1?.subLabel2)
            }
                ?: run {
                    holder.binding.sponsorContainer.visibility = View.GONE
                }


            // The personal donation row follows the same rule, using donation.label2.
            data?.listData?.donation?.label2?.let {
                holder.binding.personalContainer.visibility = View.VISIBLE
                holder.binding.personalAmountText.setTextOrInvisibleWithDefaults(data?.listData?.donation?.label2?.subLabel1)
                holder.binding.personalDonationText.setTextOrInvisibleWithDefaults(data?.listData?.donation?.label2?.subLabel2)
            }
                ?: run {
                    holder.binding.personalContainer.visibility = View.GONE
                }



                // The button text comes from listData.button. The click listener below is attached
                // even when that label is missing.
                holder.binding.knowMoreButton.setTextOrInvisibleWithDefaults(data?.listData?.button?.label)

            holder.binding.knowMoreButton.setOnClickListener {
                // Passes the bound position i, captured at bind time; it can go stale if items
                // move without rebinding.
                onItemClickListener?.invoke(i)

            }

            // Runs after the donation label checks: with the flag at 1 both containers are hidden,
            // otherwise each keeps what its label check set.
            if(PreferenceUtils.getInt(context,"IsHideDonations",0)==1)
            {
                holder.binding.sponsorContainer.visibility = View.GONE
                holder.binding.personalContainer.visibility = View.GONE
            }



        }

    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches the item view
     * itself. Each holder wraps one fresh binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalViewHolder {
        val binding = GoalOverviewBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return GoalViewHolder(binding)
    }



    /**
     * Converts dp to pixels with the display density; 12dp at density 2.0 gives 24px.
     */
    private fun dpToPx(context: Context, dp: Float): Float {
        val scale = context.resources.displayMetrics.density
        return dp * scale
    }




    // Reveals the team progress ring and animates it once the dot animation has finished.
    class TeamGoalAnimationListener(private val holder: GoalViewHolder,private val details:GameDetails?) : AnimationEndListener {
        /**
         * Runs when the dot animation ends, using the holder captured at bind time. It touches
         * only goalProgress and reads no adapter state.
         */
        override fun onAnimationEnd() {
            holder.binding.goalProgress.visibility=View.VISIBLE
            // Rounds to an Int because ObjectAnimator.ofInt needs one; "45.5" becomes 46. The
            // listener is only created when this value parsed, so the non-null assertion holds for
            // the same data.
            ObjectAnimator.ofInt(holder.binding.goalProgress,"progress",0, details?.listData?.listDataGoals?.teamGoalData?.goalProgress?.toDouble()?.roundToInt()!!).apply {
                // The animator sets the progress property through its setter on each frame, moving
                // from 0 to the rounded value over 1000 ms.
                duration=1000
                start()
            }

        }
    }

    // Reveals the personal progress ring and animates it once the dot animation has finished.
    class IndividualGoalAnimationListener(private val holder: GoalViewHolder,private val details:GameDetails?) : AnimationEndListener {
        /**
         * Works like the team listener but on personalGoalProgress, using the personal
         * goalProgress instead of teamGoalData.
         */
        override fun onAnimationEnd() {
            holder.binding.personalGoalProgress.visibility=View.VISIBLE
            // Same rounding as the team ring; this listener is only created when the personal
            // goalProgress parsed, so the assertion holds.
            ObjectAnimator.ofInt(holder.binding.personalGoalProgress,"progress",0, details?.listData?.listDataGoals?.goalProgress?.toDouble()?.roundToInt()!!).apply {
                duration=1000
                start()
            }

        }
    }


}
