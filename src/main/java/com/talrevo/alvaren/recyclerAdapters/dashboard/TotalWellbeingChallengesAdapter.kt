/*
 * Shows goals as grid progress cards in a RecyclerView. onCreateViewHolder inflates each card's
 * binding, and onBindViewHolder fills in its labels and icon, animates its progress, tints it by
 * status and wires its click. The progress runs in two stages: goalProgress animates first, and
 * only when it ends does gridProgress count up from 0. Clicks reach both callbacks only for status
 * 2 or 4. setList swaps the backing list without any notify call.
 */
package com.talrevo.alvaren.recyclerAdapters.dashboard

import android.animation.ObjectAnimator
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GridProgressItemBinding
import com.talrevo.alvaren.R
import com.talrevo.alvaren.models.Challenges.GoalGoals
import com.talrevo.alvaren.utils.applyTextSize
import com.talrevo.alvaren.utils.colorize
import com.talrevo.alvaren.utils.loadImageWithDefaults
import com.talrevo.alvaren.utils.makeBold
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults
import com.talrevo.alvaren.utils.toLabelString
import com.talrevo.alvaren.views.AnimationEndListener
import kotlin.math.roundToInt

class TotalWellbeingChallengesAdapter(
    private var goals: List<GoalGoals>?,
    var context: Context,
    private var primaryClickListener: ((position: Int) -> Unit)? = null // pass as last param
) :

    RecyclerView.Adapter<TotalWellbeingChallengesAdapter.GoalViewHolder>() {
    /**
     * Set after construction; on the same clicks it runs after primaryClickListener.
     */
    var secondaryClickListener: ((position: Int) -> Unit)? = null

    inner class GoalViewHolder(val binding: GridProgressItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null list gives zero rows, so onBindViewHolder is never called with a position in that
     * case.
     */
    override fun getItemCount(): Int { return goals?.size ?: 0 }

    /**
     * Holders are recycled, so the views this method may hide are set back to VISIBLE first,
     * before the branches below decide again.
     */
    override fun onBindViewHolder(holder: GoalViewHolder, position: Int) {
        val goal = goals?.get(position)

        with(holder.binding) {
            root.apply {
                recycler2Grid1Text.setTextOrInvisibleWithDefaults(goal?.label1?.toLabelString())
                gridProgress.visibility = View.VISIBLE
                recycler1Grid2Text.visibility = View.VISIBLE
                recycler2Grid.loadImageWithDefaults(goal?.icon)
                goalProgress.visibility = View.VISIBLE
                goalProgress.progress_color = "#ffffff"
                // A null todayGoalProgress skips the animation, and both progress views become
                // INVISIBLE instead.
                goal?.todayGoalProgress?.let { todayGoalProgress ->
                    with(holder.binding) {
                        goalProgress.apply {
                            animateProgress(todayGoalProgress.toFloat(),
                                object : AnimationEndListener {
                                    override fun onAnimationEnd() {
                                        with(holder.binding) {
                                            gridProgress.apply {
                                                visibility = View.VISIBLE
                                                // The integer property needs a rounded value: 42.6
                                                // starts at 0 and animates to 43 over 1000 ms.
                                                val animator = ObjectAnimator.ofInt(gridProgress, "progress", 0, goal?.todayGoalProgress?.roundToInt()!!)
                                                animator.duration = 1000
                                                animator.start()
                                            }
                                        }
                                        }
                                    }
                                )
                            }
                    }
                } ?: run {
                    with(holder.binding) {
                        goalProgress.visibility = View.INVISIBLE
                        gridProgress.visibility = View.INVISIBLE
                    }
                }
                // Both labels are needed, otherwise the text view is GONE. The text is label2, a
                // space, then label3, with label2 in the accent colour and bold and label3 at 9sp.
                if (goal?.label2 != null && goal.label3 != null) {
                    goal.label2.let { label2 ->
                        goal.label3.let { label3 ->
                            recycler1Grid2Text.text = ((label2.toLabelString() ?: "") + " " + (label3 ?: "")).colorize(root.context, label2.toLabelString() ?: "", R.color.label_accent).makeBold(label2.toLabelString() ?: "").applyTextSize(label3 ?: "", spToPx(9f, root.context))
                        }
                        }
                } else {
                    with(holder.binding) {
                        recycler1Grid2Text.visibility= View.GONE
                    }
                }
                // Status 1 gets the highlight tint, and every other status, including a null goal,
                // gets the default tint.
                if (goal?.status == 1) root.backgroundTintList = root.context.resources.getColorStateList(R.color.goal_item_highlight_tint) else root.backgroundTintList = root.context.resources.getColorStateList(R.color.goal_item_default_tint)
                // The position is captured at bind time, so the listener reports the position from
                // the last bind.
                root.setOnClickListener {
                    if (goal?.status == 2 || goal?.status == 4) {
                        primaryClickListener?.invoke(position) // invoke lambda
                    }
                    if (goal?.status == 2 || goal?.status == 4) {
                        secondaryClickListener?.invoke(position)
                    }
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalViewHolder {
        val binding = GridProgressItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return GoalViewHolder(binding)
    }

    /**
     * There is no notify call here, so rows already shown keep their old bindings until a rebind.
     */
    fun setList(newDataset: List<GoalGoals>) {
        goals = newDataset
    }

    /**
     * Multiplies by the display's scaled font density: 9sp at a scale of 2.0 gives 18px.
     */
    fun spToPx(value: Float, context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            value,
            context.resources.displayMetrics
        ).roundToInt()
    }
}
