/*
 * Binds challenge participants to leaderboard rows: rank, name, photo, two combined label lines
 * with bold and coloured parts, and an optional circular progress. Row styling depends on the
 * holder's layout position. Position 0 gets a highlighted background, a pill-shaped rank badge,
 * shifted margins and accent colours, the last row is faded to half opacity, and every other row
 * goes back to layout defaults captured in the holder. Because holders are recycled, each bind
 * sets or resets every style the first-row branch changes. The list can be replaced through
 * setParticipants, after which the caller has to notify the RecyclerView for rows to be rebound.
 */
package com.talrevo.alvaren.recyclerAdapters.dashboard

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.LeaderboardItemBinding2
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.LeaderBoardModel.ChallengeParticipants
import com.talrevo.alvaren.utils.SpanUtils
import com.talrevo.alvaren.utils.ValueUtils
import com.talrevo.alvaren.utils.loadImage
import com.talrevo.alvaren.utils.setCircleProgressOrHide
import com.talrevo.alvaren.utils.setTextOrInvisible
import kotlin.math.roundToInt

class LeaderBoardStepUpAdapter(
    mList: List<ChallengeParticipants>,
    private val userId: Int?
) :
    RecyclerView.Adapter<LeaderBoardStepUpAdapter.LeaderboardViewHolder>() {

    private var participants: List<ChallengeParticipants> = mList

    // ViewHolder class
    inner class LeaderboardViewHolder(val binding: LeaderboardItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read when the holder is created, before any bind recolours the views, so the
         * non-first-row branch can put back the layout's original rank and name colours.
         */
        val defaultRankColors = binding.tvItemleadership1.textColors
        val defaultNameColors = binding.tvItemleadership2.textColors
    }

    override fun getItemCount(): Int {
        return try {
            participants.size
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Only swaps the reference; no notify call is made here, so the visible rows change once the
     * caller triggers a RecyclerView refresh.
     */
    fun setParticipants(newDataset: List<ChallengeParticipants>) {
        this.participants = newDataset
    }

    /**
     * Multiplies by the screen density without rounding; with density 2.0, 19 dp gives 38.0 px and
     * -4 dp gives -8.0 px, and each caller chooses toInt or roundToInt.
     */
    fun dpToPx(context: Context, dp: Float): Float {
        val nDp = dp * context.resources.displayMetrics.density
        return nDp
    }

    override fun onBindViewHolder(holder: LeaderboardViewHolder, position: Int) {
        val participant = participants[position]
        val root = holder.binding.root
        holder.binding.igvGoalprogressleaderboard.setProgressFormatter(null)
        // Binding values with null safety checks
        participant.label1?.let { setTextOrInvisible(holder.binding.tvItemleadership1, it.toString()) }
            ?: run { holder.binding.tvItemleadership1.visibility = View.INVISIBLE }

        setTextOrInvisible(holder.binding.tvItemleadership2, participant.label2)
        holder.binding.igvPicleadership.loadImage(participant.userphoto)
        // Combining label3 and label4 with proper spacing
        val label3 = participant.label3.orEmpty()
        val label4 = participant.label4.orEmpty()
        // Two spaces separate the labels, and a missing label becomes an empty string, leaving the
        // spacer and the other label. label4 is passed to colorize with its colour resource, then
        // label3 is passed to makeBold on that result.
        val stp5 = "$label3  $label4"
        var parsedData: SpannableString = SpanUtils.colorize(
            stp5,
            root.context,
            participant.label4.orEmpty(),
            AppResources.ColorRes.labelFourText
        )

        holder.binding.tvItemleadership3.text =
            SpanUtils.makeBold(parsedData, participant.label3.orEmpty())

        val label5 = participant.label5.orEmpty()
        val label6 = participant.label6.orEmpty()
        // Built the same way as the label3/label4 line, with label6 coloured and label5 bolded.
        val step = "$label5  $label6"
        var colorData: SpannableString = SpanUtils.colorize(
            step,
            root.context,
            participant.label6.orEmpty(),
            AppResources.ColorRes.labelSixText
        )

        holder.binding.tvItemleadership5.text = SpanUtils.makeBold(
            colorData,
            participant.label5 ?: ""
        )

        // Progress updates
        if (participant.hideprogress == 0)
            // Runs only when hideprogress is exactly 0; any other value, null included, leaves the
            // progress view as this holder's previous bind left it.
            holder.binding.igvGoalprogressleaderboard.setCircleProgressOrHide(participant.progresspercentage?.toInt())

        // Conditional background and progress bar for first item
        holder.binding.root.alpha = 1f
        // The alpha reset just above is needed because a holder faded as the last row can be
        // reused for any other position. This check uses the holder's layout position rather than
        // the position argument.
        if (holder.layoutPosition == 0) {
            holder.binding.root.setBackgroundResource(AppResources.ColorRes.firstRowBackground)
            with(holder.binding) {
                igvGoalprogressleaderboard.layoutParams =
                    (igvGoalprogressleaderboard.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Set left margin in pixels
                        marginStart = dpToPx(root.context, -4f).toInt()
                    }
                tvItemleadership2.layoutParams =
                    (tvItemleadership2.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Set left margin in pixel
                        marginStart = dpToPx(root.context, 19f).toInt()
                    }
                tvItemleadership3.layoutParams =
                    (tvItemleadership3.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Set left margin in pixel
                        marginStart = dpToPx(root.context, 19f).toInt()
                    }

                // Convert dp to pixels
                val paddingStart = dpToPx(root.context, 10f).roundToInt() // Convert 10dp to px
                val paddingEnd = dpToPx(root.context, 15f).roundToInt()   // Convert 15dp to px
                val paddingTop = dpToPx(root.context, 5f).roundToInt()    // Convert 5dp to px
                val paddingBottom = dpToPx(root.context, 5f).roundToInt() // Convert 5dp to px

                // Set the padding
                tvItemleadership1.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
                // Apply background and text color for the first row
                tvItemleadership1.setBackgroundResource(AppResources.DrawableIds.leaderboardPill)
                tvItemleadership1.setTextColor(
                    root.context.getColor(AppResources.ColorRes.highlightText))
                tvItemleadership2.setTextColor(
                    root.context.getColor(AppResources.ColorRes.secondaryText))
                // The picture's circle background is highlightText when ValueUtils.isSet accepts
                // userId and defaultColor otherwise; other rows set it to transparent.
                if (ValueUtils.isSet(userId))
                    igvPicleadership.setCircleBackgroundColor(
                        root.context.getColor(AppResources.ColorRes.highlightText))
                else
                    igvPicleadership.setCircleBackgroundColor(
                        root.context.getColor(AppResources.ColorRes.defaultColor))
            }
        } else {
            // Default styling for other rows: the layout's look, for a holder that showed the top row
            with(holder.binding) {
                root.background = null
                // Zeroes the three start margins the first-row branch sets, since a recycled
                // holder may still carry them.
                for (view in listOf(igvGoalprogressleaderboard, tvItemleadership2, tvItemleadership3))
                    view.layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams).apply { marginStart = 0 }
                tvItemleadership1.setPadding(0, 0, 0, 0)
                tvItemleadership1.background = null
                tvItemleadership1.setTextColor(holder.defaultRankColors)
                tvItemleadership2.setTextColor(holder.defaultNameColors)
                igvPicleadership.setCircleBackgroundColor(Color.TRANSPARENT)
            }
            // Compared against the current list size, so after setParticipants the faded row
            // follows the new last index. With 5 participants only position 4 is faded, and its
            // rank view keeps the null background set above.
            if (holder.layoutPosition == participants.size - 1)
                holder.binding.root.alpha = 0.5f
            else
                holder.binding.tvItemleadership1.setBackgroundResource(AppResources.ColorRes.defaultColor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LeaderboardItemBinding2.inflate(inflater, parent, false)
        return LeaderboardViewHolder(binding)
    }

    /**
     * Returns the userId given to the constructor, which also decides the first row's picture
     * background.
     */
    fun getUserId(): Int? {
        return userId
    }
}
