/*
 * Fills a grid of personal challenge goals, one cell per GoalGoals. Each bind picks one of two
 * cell layouts by status, tints the cell background and sets a tap handler that forwards only some
 * statuses to clickListener. setList swaps the data without notifying, so the caller has to
 * refresh the adapter afterwards. dpToPixels is a standalone conversion helper and is not called
 * during binding.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GridProgressItemBinding
import com.talrevo.alvaren.R
import com.talrevo.alvaren.models.Challenges.GoalGoals
import com.talrevo.alvaren.utils.LabelUtils
import com.talrevo.alvaren.utils.loadImage
import com.talrevo.alvaren.utils.setProgressOrInvisible
import com.talrevo.alvaren.utils.setTextOrInvisible
import kotlin.math.roundToInt

/**
 * A null goals list counts as no cells. context is used for colour lookups while binding.
 */
class PersonalChallengesListAdapter(
    private var goals: List<GoalGoals>?,
    var context: Context,
    private var clickListener: ((pos: Int) -> Unit)?
) : RecyclerView.Adapter<PersonalChallengesListAdapter.ChallengeGoalViewHolder>() {

    override fun getItemCount(): Int {
        return goals?.size ?: 0
    }

    override fun onBindViewHolder(holder: ChallengeGoalViewHolder, position: Int) {
        // get throws for a position outside the list. Nothing is bound while the count is 0.
        val item = goals?.get(position)
        // The title label is set for every status, before the status branch.
        holder.binding.recycler2Grid1Text.setTextOrInvisible(item?.label)
        // Status 2 hides progress, icon and text and shows only the not_participated image. Every
        // other status, including null, shows progress.
        if (item?.status == 2) {
            holder.binding.recycler1Grid2Text.visibility = View.GONE
            holder.binding.gridProgress.visibility = View.GONE
            holder.binding.recycler2Grid.visibility = View.GONE
            holder.binding.recyclerGrid.visibility = View.VISIBLE
            holder.binding.recyclerGrid.setImageResource(R.drawable.not_participated)
        } else {
            holder.binding.gridProgress.visibility = View.VISIBLE
            holder.binding.recycler1Grid2Text.visibility = View.VISIBLE
            holder.binding.recycler2Grid.visibility = View.VISIBLE
            holder.binding.recyclerGrid.visibility = View.GONE
            // Only in this branch is the icon view shown and filled. recyclerGrid, which may hold
            // the not_participated image from an earlier bind, is hidden again here.
            holder.binding.recycler2Grid.loadImage(item?.icon)
            // A missing todayGoalProgress shows 0.
            holder.binding.gridProgress.setProgressOrInvisible(item?.todayGoalProgress?.toInt() ?: 0)
            // Both formatted labels are joined with a single space.
            holder.binding.recycler1Grid2Text.setTextOrInvisible(
                LabelUtils.formatLabel(item?.label1) + " " + LabelUtils.formatLabel(item?.label2)
            )
        }

        // Only status 1 is orange. All others, including a null item, are oldGrey.
        if (item?.status == 1) {
            // Both branches assign a tint, so each bind replaces whatever tint a recycled cell had
            // before.
            holder.binding.root.backgroundTintList =
                context.resources.getColorStateList(R.color.orange)
        } else {
            holder.binding.root.backgroundTintList =
                context.resources.getColorStateList(R.color.oldGrey)
        }
        // The handler captures item and position at bind time, so a tap reports the status and
        // index from the cell's last bind.
        holder.binding.root.setOnClickListener {
            // Taps are forwarded only for status 2 or 4, with the bound position. Other rows
            // ignore taps.
            if (item?.status == 2 || item?.status == 4) {
                clickListener?.invoke(position)
            }
        }
    }

    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches the cell.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeGoalViewHolder {
        val binding: GridProgressItemBinding =
            GridProgressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChallengeGoalViewHolder(binding)
    }

    inner class ChallengeGoalViewHolder(val binding: GridProgressItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Replaces the list without notifying, so the caller must trigger a redraw.
     */
    fun setList(newDataset: List<GoalGoals>) {
        goals = newDataset
    }
    /**
     * Converts scaled pixels, so the result follows the font scale: 10 at a scale factor of 2.0
     * gives 20.
     */
    fun dpToPixels(sp: Float, context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            context.resources.displayMetrics
        ).roundToInt()
    }
}
