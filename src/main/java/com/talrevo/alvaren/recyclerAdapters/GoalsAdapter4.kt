/*
 * Binds ChallengeParticipants Goals to grid cells that show an image, a circular progress value
 * and two texts. When the list holds more than one goal, each cell gets full-width layout params
 * with a 10dp end margin, converted to pixels by dpToPixels. The background tint comes from
 * highlightFlag, so every cell in one adapter gets the same colour.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.LeaderboardItemBinding3
import com.talrevo.alvaren.R
import com.talrevo.alvaren.models.ChallengeParticipants.Goals
import com.talrevo.alvaren.models.ChallengeParticipants.SubGoals
import com.talrevo.alvaren.utils.isFlagged
import com.talrevo.alvaren.utils.loadImage
import com.talrevo.alvaren.utils.setTextOrInvisible
import com.google.gson.Gson
import kotlin.math.roundToInt

class GoalsAdapter4(
    private var goals: List<Goals>?,
    private var context: Context?,
    private var highlightFlag: Int?
) :
    RecyclerView.Adapter<GoalsAdapter4.ChallengeParticipantViewHolder>() {
    /**
     * Multiplies by the screen density. For example, 10dp at density 2.75 gives 27.5px, which the
     * caller rounds to 28.
     */
    private fun dpToPixels(context: Context, dp: Float): Float {
        val density = context.resources.displayMetrics.density
        return dp * density
    }
    override fun getItemCount(): Int {
        return goals?.size ?: 0
    }

    override fun onBindViewHolder(holder: ChallengeParticipantViewHolder, position: Int) {

        val currentItem = goals?.get(position)
        // With zero or one goal, the params from inflation are kept, so a lone cell gets no extra
        // end margin.
        if((goals?.size ?:0) > 1) {
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,  // Width
                ConstraintLayout.LayoutParams.WRAP_CONTENT  // Height
            )
            layoutParams.marginEnd = context?.let { dpToPixels(it, 10f).roundToInt() }!!
            holder.binding.root.layoutParams = layoutParams
        }
        // Only a label1 that passes isJsonObject gives an icon and progress; any other hides the
        // icon and shows 0. The percentage is rounded, so 66.6 shows 67.
        val subGoals = currentItem?.label1?.takeIf { it.isJsonObject }?.let {
            Gson().fromJson(it, SubGoals::class.java)
        }
        holder.binding.igvRecycler2Grid.loadImage(subGoals?.Icon)
        holder.binding.igvGridCircleProgress.progress = subGoals?.percentage?.roundToInt() ?:0

        holder.binding.tvTitleLeaderboardItem.setTextOrInvisible(currentItem?.label2)
        holder.binding.tvSubtitleLeaderboardItem.setTextOrInvisible(currentItem?.label3)
        // Both branches set a tint, so a recycled cell never keeps an earlier colour. A flagged
        // highlightFlag gives oldGrey and any other value gives light_blue.
        if(isFlagged(highlightFlag)){
            holder.binding.container.backgroundTintList = context?.getColorStateList(R.color.oldGrey)
        }else{
            holder.binding.container.backgroundTintList = context?.getColorStateList(R.color.light_blue)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChallengeParticipantViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LeaderboardItemBinding3.inflate(inflater, parent, false)
        return ChallengeParticipantViewHolder(binding)
    }

    inner class ChallengeParticipantViewHolder(val binding: LeaderboardItemBinding3) :
        RecyclerView.ViewHolder(binding.root)


}
