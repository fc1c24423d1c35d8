/*
 * Shows one team challenge entry in a card inflated into this frame, and switches layout on the
 * challenge's gameId each time challengeTeam is assigned. For gameId 20 it hides the personal
 * section and fills historyFrame with a new ChallengeGoalsView2 built from the subgoal goals list.
 * For any other id it shows the icon, two circular progress values and up to six labels read from
 * JSON label objects. Both paths then set the three button texts and enable or dim the motivate
 * and applause buttons from their action codes, while clicks are wired separately through the
 * three setter functions.
 */
package com.talrevo.alvaren.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.CumulativeOverviewBinding2
import com.talrevo.alvaren.models.ChallengesTeam
import com.talrevo.alvaren.models.SubLabel
import com.talrevo.alvaren.recyclerAdapters.SubGoalAdapter
import com.talrevo.alvaren.utils.loadImageOrInvisible
import com.talrevo.alvaren.utils.setButtonText
import com.talrevo.alvaren.utils.setCircleProgressOrInvisible
import com.talrevo.alvaren.utils.setTextOrHide
import com.talrevo.alvaren.utils.setTextOrInvisible
import com.talrevo.alvaren.views.Challenges.ChallengeGoalsView2
import com.google.gson.Gson

class ChallengeTeamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Each of these setters replaces the view's previous click listener, so only the lambda passed
     * last runs.
     */
    fun setBtnApplause(onClick: () -> Unit) {
        binding.btnApplause.setOnClickListener {
            onClick.invoke()
        }
    }

    fun setBtnMotivate(onClick: () -> Unit) {
        binding.btnMotivatenow.setOnClickListener {
            onClick.invoke()
        }
    }

    fun setTvSeeHistory(onClick: () -> Unit) {
        binding.tvSeehistory.setOnClickListener {
            onClick.invoke()
        }
    }


    /**
     * Inflated with attachToParent true, so the layout becomes this frame's child as soon as the
     * view is constructed, and every other member reaches its widgets through this binding.
     */
    val binding = CumulativeOverviewBinding2.inflate(LayoutInflater.from(context), this, true)
    var onClickKnowMore: ((Int) -> Unit)? = null
    lateinit var totalWellBeingAdapterTeamMemberDetail: SubGoalAdapter

    var challengeTeam: ChallengesTeam? = null
        set(value) {
            // The field is stored first because populateGoals reads challengeTeam, not value.
            field = value
            // A null value or any gameId other than 20 takes the personal branch, where each
            // null-safe lookup just passes null on to the helpers.
            if (value?.gameId == 20) {
                binding.apply {
                    personalLayout.visibility = View.GONE
                    historyFrame.visibility = View.VISIBLE
                }
                populateGoals()
            } else {
                binding.apply {
                    personalLayout.visibility = View.VISIBLE
                    historyFrame.visibility = View.GONE
                }
                binding.apply {
                    igvCumulativePersonal.progressFormatter =null
                    igvCumulativeOverall.progressFormatter=null

                }

                binding.igvCumulativeOverview.loadImageOrInvisible(value?.icon)
                // The progress (already an Int) goes straight in; a null progress leaves the circle
                // invisible.
                binding.igvCumulativePersonal.setCircleProgressOrInvisible(value?.goals?.subgoal?.todayUserProgress)
                binding.igvCumulativeOverall.setCircleProgressOrInvisible(value?.goals?.subgoal?.todayGoalProgress)
                // label1 and label2 are JSON elements, and only an object is parsed into SubLabel
                // to give the three texts of one group; anything else leaves that group's texts as
                // they were.
                value?.goals?.subgoal?.label1?.let {
                    if (it.isJsonObject) {
                        val label = Gson().fromJson(it, SubLabel::class.java)
                        binding.tvCumulativeOverview4.setTextOrInvisible(label?.subLabel1)
                        binding.tvCumulativeOverview5.setTextOrInvisible(label?.subLabel2)
                        binding.tvCumulativeOverview6.setTextOrInvisible(label?.subLabel3)
                    }
                }
                value?.goals?.subgoal?.label2?.let {
                    if (it.isJsonObject) {
                        val label = Gson().fromJson(it, SubLabel::class.java)
                        binding.tvCumulativeOverview7.setTextOrInvisible(label?.subLabel1)
                        binding.tvCumulativeOverview8.setTextOrInvisible(label?.subLabel2)
                        binding.tvCumulativeOverview9.setTextOrInvisible(label?.subLabel3)
                    }
                }
            }
            binding.tvSeehistory.setTextOrHide(value?.buttons?.button1?.label)
            binding.btnApplause.setButtonText(value?.buttons?.button3?.label)
            binding.btnMotivatenow.setButtonText(value?.buttons?.button2?.Label)
            // An action of exactly 0 disables the button and dims it to 60% opacity, while any
            // other value, or a missing button, enables it again at full opacity.
            if (value?.buttons?.button2?.action == 0) {
                binding.btnMotivatenow.isEnabled = false
                binding.btnMotivatenow.isClickable = false
                binding.btnMotivatenow.alpha = 0.6f
            } else {
                binding.btnMotivatenow.isEnabled = true
                binding.btnMotivatenow.isClickable = true
                binding.btnMotivatenow.alpha = 1f
            }
            if (value?.buttons?.button3?.action == 0) {
                binding.btnApplause.isEnabled = false
                binding.btnApplause.isClickable = false
                binding.btnApplause.alpha = 0.6f
            } else {
                binding.btnApplause.isEnabled = true
                binding.btnApplause.isClickable = true
            }
        }

    /**
     * Called only from the gameId 20 branch, after the field has been set.
     */
    private fun populateGoals() {
        val subGoalView = context?.let {
            ChallengeGoalsView2(it)
        }
        binding.historyFrame.apply {
            // Clearing first means each assignment replaces the goals view instead of stacking
            // another one.
            removeAllViews()
            addView(subGoalView)
        }
        // Requires the chain goals.subgoal.goals to be non-null, because the !! throws
        // NullPointerException otherwise, after the empty goals view has already been added.
        subGoalView?.goalGoals = challengeTeam?.goals?.subgoal?.goals!!
    }


}
