/*
 * Binds the rows of a challenge leaderboard in a RecyclerView. Each row shows rank, name, photo
 * and progress, optional donation and social-badge sections, and a nested list of challenge stats.
 * onCreateViewHolder inflates ProfileStatsBinding. onBindViewHolder applies or clears the
 * highlight for the user's own row, shows or hides each section depending on which fields are
 * present, and wires click listeners. Those listeners play an animation, bump a badge count on
 * screen and pass the row position to a caller-supplied callback once the animation ends.
 * applauseCount and supportCount are adapter-wide and hold whatever the last bind or click wrote.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.alvaren.AppResources.ColorRes
import com.talrevo.alvaren.AppResources.DrawableIds
import com.talrevo.alvaren.models.LeaderBoardModel.ChallengeParticipants
import com.talrevo.alvaren.models.LeaderBoardModel.ChallengeStats
import com.talrevo.alvaren.models.dashboard.DonationSubLabel
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.SpanUtils
import com.talrevo.alvaren.utils.ValueUtils
import com.talrevo.alvaren.utils.loadImage
import com.talrevo.alvaren.utils.setTextOrHide
import com.talrevo.alvaren.utils.setTextOrInvisible
import com.google.gson.Gson
import app.binding.ProfileStatsBinding
import kotlin.math.roundToInt

/**
 * Every callback receives the adapter position captured when the row was bound. A null sponsor
 * callback still lets the motivate animation run, while a null applause callback makes applause
 * taps do nothing.
 */
class ParticipantsAdapter(
    private var participants: ArrayList<ChallengeParticipants>?,
    private var context: Context?,
    private var sponsorAnimationEndCallback: ((position: Int) -> Unit)?,
    private var applauseAnimationEndCallback: ((position: Int) -> Unit)?,
    private var teamAccessCallback: ((position: Int) -> Unit)?,
    var challengeId: Long?,
    var teamId: Int?
) :
    RecyclerView.Adapter<ParticipantsAdapter.LeaderboardViewHolder>() {

    /**
     * Shared by all rows rather than kept per row, so each bind of a row with applause or support
     * data, and each click, overwrites these two values.
     */
    var applauseCount: Int = 0
    var supportCount: Int = 0

    inner class LeaderboardViewHolder(val binding: ProfileStatsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once, from the freshly inflated layout, before any own-row styling is applied.
         * The non-own branch of onBindViewHolder uses them to restore a recycled holder's text
         * colors.
         */
        val defaultRankColors = binding.tvItemleadership1.textColors
        val defaultNameColors = binding.tvItemleadership2.textColors
    }

    override fun onBindViewHolder(holder: LeaderboardViewHolder, position: Int) {
        val binding = holder.binding
        val participant = participants?.get(position)
        participant?.label1?.let { binding.tvItemleadership1.setTextOrInvisible(it.toString()) }
        binding.tvItemleadership2.setTextOrInvisible(participant?.label2.toString().trim())
        // userphoto is preferred, and photo is loaded only when userphoto is null.
        participant?.userphoto?.let { binding.igvPicleadership.loadImage(it) }
            ?: binding.igvPicleadership.loadImage(participant?.photo)

        binding.igvMotivate.loadImage(participant?.socialActivity?.buttons?.button2?.icon)
        binding.igvApplause.loadImage(participant?.socialActivity?.buttons?.button1?.icon)
        binding.igvGoalprogressleaderboard.setProgressFormatter(null)
        // The !! throws when participant or its progresspercentage is null, so from here on the
        // code treats participant as non-null.
        binding.igvGoalprogressleaderboard.progress = participant?.progresspercentage!!.toInt()

        // The current user's own row gets a highlighted style
        if (participant.myrecord != null && participant.myrecord == 1) {
            binding.cons11.elevation = 0f
            binding.igvGoalprogressleaderboard.apply {
                val params = binding.igvGoalprogressleaderboard.layoutParams as ConstraintLayout.LayoutParams
                // Pulls the progress bar 6dp to the left; at a density of 2.0 that is a margin of
                // -12px.
                params.marginStart = dpToPx(binding.root.context, -6f).roundToInt()
                layoutParams = params
            }
            binding.tvItemleadership1.setPadding(
                dpToPx(binding.root.context, 10f).roundToInt(),
                dpToPx(binding.root.context, 5f).roundToInt(),
                dpToPx(binding.root.context, 10f).roundToInt(),
                dpToPx(binding.root.context, 5f).roundToInt()
            )
            binding.tvItemleadership1.setBackgroundResource(DrawableIds.bg_own_rank)
            binding.tvItemleadership1.setTextColor(binding.root.context.getColor(ColorRes.item_highlight))
            binding.tvItemleadership2.setTextColor(binding.root.context.getColor(ColorRes.own_record_text))
            binding.divider.visibility = View.GONE
            binding.igvPicleadership.setCircleBackgroundColor(binding.root.context.getColor(ColorRes.item_highlight))
        } else {
            binding.cons11.backgroundTintList =
                binding.root.context?.getColorStateList(ColorRes.item_highlight)
            // The layout's look, for a holder that showed the user's own row before
            binding.igvGoalprogressleaderboard.layoutParams =
                (binding.igvGoalprogressleaderboard.layoutParams as ConstraintLayout.LayoutParams).apply { marginStart = 0 }
            binding.tvItemleadership1.setPadding(0, 0, 0, 0)
            binding.tvItemleadership1.setBackgroundResource(ColorRes.rank_background)
            // Restores the colors saved at holder creation instead of naming fixed colors, so the
            // layout's own defaults apply.
            binding.tvItemleadership1.setTextColor(holder.defaultRankColors)
            binding.tvItemleadership2.setTextColor(holder.defaultNameColors)
            binding.divider.visibility = View.VISIBLE
            binding.igvPicleadership.setCircleBackgroundColor(Color.TRANSPARENT)
        }

        val donation = participant.donationsChallenge
        // && binds tighter than ||, so the block is hidden when donation is null or when both of
        // its labels are null. A donation with only label2 set still shows.
        if (donation == null || donation.label1 == null && donation.label2 == null) {
            binding.divider3.visibility = View.GONE
            binding.consDonation.visibility = View.GONE
            binding.divider2.visibility = View.GONE
        } else {
            binding.divider2.visibility = View.VISIBLE
            binding.consDonation.visibility = View.VISIBLE
            binding.divider3.visibility = View.VISIBLE
            // The sponsor part shows if either sub-label exists. setTextOrHide then deals with a
            // single missing text inside it.
            if (donation.label1?.subLabel1 != null || donation.label1?.subLabel2 != null) {
                binding.consSponsor.visibility = View.VISIBLE

                binding.tvSponsoramount.setTextOrHide(donation.label1?.subLabel1)
                binding.tvSponsoramountname.setTextOrHide(donation.label1?.subLabel2)
            } else {
                binding.consSponsor.visibility = View.GONE
            }
            if (donation.label2?.subLabel1 != null || donation.label2?.subLabel2 != null) {
                binding.consPersonal.visibility = View.VISIBLE

                binding.tvPersonalamount.setTextOrHide(donation.label2?.subLabel1)
                binding.tvPersonalamountname.setTextOrHide(donation.label2?.subLabel2)
            } else {
                binding.consPersonal.visibility = View.GONE
            }
        }

        val data = participant.socialdata
        // This block runs after the donation block, so its divider settings win. divider3 is
        // hidden whenever social data is missing, even if donations show, and divider2 is shown
        // whenever social data exists.
        if (data == null) {
            binding.cons2.visibility = View.GONE
            binding.divider3.visibility = View.GONE
        } else {

            binding.divider2.visibility = View.VISIBLE
            binding.cons2.visibility = View.VISIBLE

            // label1 is a Gson JSON element. Only a JSON object is parsed into DonationSubLabel;
            // for any other kind of element this branch leaves consBadge1 as it is.
            if (data.label1 == null || data.label1?.isJsonNull == true) {
                binding.consBadge1.visibility = View.GONE
            } else if (data.label1?.isJsonObject == true) {
                val obj =
                    Gson().fromJson(data.label1, DonationSubLabel::class.java)
                binding.igvBadge1.loadImage(obj?.icon)

                // Builds two lines, subLabel1 then subLabel2. subLabel2 is colored and subLabel1
                // made bold, so "5" and "Badges" show as a bold 5 above a tinted Badges.
                val mainText = (obj?.subLabel1 ?: "") +
                        "\n" + (obj.subLabel2 ?: "")
                binding.tvBadge1.text = SpanUtils.makeBold(
                    SpanUtils.colorize(
                        mainText,
                        context!!,
                        obj.subLabel2 ?: "",
                        ColorRes.sub_label_text
                    ), obj.subLabel1 ?: ""
                )
            }

            if (data.label2 != null) {
                binding.consBadge2.visibility = View.VISIBLE
                binding.igvBadge2.loadImage(data.label2.icon)
                // `subLabel1` holds integer text; a null or non-numeric count shows as 0.
                applauseCount = data.label2?.subLabel1?.toIntOrNull() ?: 0
                // With subLabel1 "12" and subLabel2 "Applause" the badge reads 12 in bold, then
                // Applause in sub_label_text color on the next line.
                binding.tvBadge2.text = SpanUtils.makeBold(
                    SpanUtils.colorize(
                        applauseCount.toString() +
                                "\n" + (data.label2?.subLabel2 ?: ""),
                        context!!, data.label2.subLabel2 ?: "", ColorRes.sub_label_text
                    ), applauseCount.toString()
                )
            } else {
                binding.consBadge2.visibility = View.GONE
            }

            if (data.label3 != null) {
                binding.consBadge3.visibility = View.VISIBLE
                binding.igvBadge3.loadImage(data.label3.icon)
                // Same parsing rule as the applause count: a null or non-numeric subLabel1 shows
                // as 0.
                supportCount = data.label3.subLabel1?.toIntOrNull() ?: 0
                binding.tvBadge3.text = SpanUtils.makeBold(
                    SpanUtils.colorize(
                        supportCount.toString() + "\n" +
                                (data.label3?.subLabel2 ?: ""),
                        context!!, data.label3.subLabel2 ?: "", ColorRes.sub_label_text
                    ), supportCount.toString()
                )
            } else {
                binding.consBadge3.visibility = View.GONE
            }
        }

        // Each action button is enabled only when isValidAction accepts its action, and this
        // rebind is also what re-enables a button disabled by an earlier tap.
        if (ValueUtils.isValidAction(participant.socialActivity?.buttons?.button1?.action)) {
            binding.igvApplause.isEnabled = true
            binding.igvApplause.isClickable = true
        } else {
            binding.igvApplause.isEnabled = false
            binding.igvApplause.isClickable = false
        }
        if (ValueUtils.isValidAction(participant.socialActivity?.buttons?.button2?.action)) {
            binding.igvMotivate.isEnabled = true
            binding.igvMotivate.isClickable = true
        } else {
            binding.igvMotivate.isEnabled = false
            binding.igvMotivate.isClickable = false
        }

        // Runs after the donation block, so a stored flag of 1 hides donations even when the row
        // has donation data.
        if (PreferenceUtils.getInt(context, "IsHideDonations", 0) == 1) {
            binding.consDonation.visibility = View.GONE
        }

        // The listener captures position and participant from this bind. Disabling the button
        // blocks repeat taps; the end of the animation restores visibility but not the enabled
        // state, which only a later bind changes.
        binding.igvMotivate.setOnClickListener {
            val binding = holder.binding
            val callBack = sponsorAnimationEndCallback
            binding.igvMotivate.isEnabled = false
            binding.igvMotivate.isClickable = false
            binding.igvMotivate.setColorFilter(ContextCompat.getColor(context!!, ColorRes.button_pressed))
            binding.igvMotivateAnimation.visibility = View.VISIBLE
            binding.igvMotivateAnimation.playAnimation()
            binding.igvMotivate.visibility = View.GONE
            binding.igvMotivateAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Removing the listener keeps listeners from piling up on the reused animation
                    // view, which would make one later animation end fire old callbacks again.
                    animation.removeListener(this)
                    binding.igvMotivate.visibility = View.VISIBLE
                    binding.igvMotivateAnimation.visibility = View.GONE
                    callBack?.invoke(position)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            // Counts from the bound subLabel1 plus one, not from supportCount. A subLabel1 of "7"
            // shows 8, the same value on every tap until the row is rebound.
            supportCount = (participant.socialdata?.label3?.subLabel1?.toIntOrNull() ?: 0) + 1
            binding.tvBadge3.text = SpanUtils.makeBold(
                SpanUtils.colorize(
                    supportCount.toString() + "\n" + (participant.socialdata?.label3?.subLabel2
                        ?: ""), context!!, participant.socialdata?.label3?.subLabel2 ?: "", ColorRes.sub_label_text
                ), supportCount.toString()
            )
        }

        binding.igvApplause.setOnClickListener {
            val binding = holder.binding
            val callBack = applauseAnimationEndCallback
            // Unlike the motivate button, applause does nothing, with no animation and no count
            // change, when its callback is null.
            if (callBack != null) {
                binding.igvApplause.isEnabled = false
                binding.igvApplause.isClickable = false
                binding.igvApplause.setColorFilter(ContextCompat.getColor(context!!, ColorRes.button_pressed))
                binding.igvApplauseAnimation.visibility = View.VISIBLE
                binding.igvApplauseAnimation.playAnimation()
                binding.igvApplause.visibility = View.GONE
                binding.igvApplauseAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        animation.removeListener(this)
                        binding.igvApplauseAnimation.visibility = View.GONE
                        binding.igvApplause.visibility = View.VISIBLE
                        callBack.invoke(position)
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })

                // Like the support count, this is the bound value plus one; "3" becomes 4.
                applauseCount = (participant.socialdata?.label2?.subLabel1?.toIntOrNull() ?: 0) + 1
                binding.tvBadge2.text = SpanUtils.makeBold(
                    SpanUtils.colorize(
                        applauseCount.toString() + "\n" + (participant.socialdata?.label2?.subLabel2
                            ?: ""), context!!, participant.socialdata?.label2?.subLabel2 ?: "", ColorRes.sub_label_text
                    ), applauseCount.toString()
                )
            }
        }

        binding.root.setOnClickListener {
            // Row taps reach teamAccessCallback only when hasTeamAccess is exactly 1.
            if(participant.hasTeamAccess == 1) {
                teamAccessCallback?.invoke(position)
            }
        }

        // Builds a new layout manager and stats adapter on every bind, so a recycled holder never
        // keeps the previous row's stats.
        bindStatsList(holder, participant.challengeStats)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardViewHolder {
        val binding =
            ProfileStatsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LeaderboardViewHolder(binding)
    }

    /**
     * A null participant list reports zero items, so onBindViewHolder is never called with it.
     */
    override fun getItemCount() = participants?.size ?: 0

    private fun dpToPx(context: Context, dp: Float): Float {
        // Converts using the display density; 10dp at a density of 3.0 gives 30px.
        return dp * context.resources.displayMetrics.density
    }

    private fun bindStatsList(holder: LeaderboardViewHolder, list: List<ChallengeStats>?) {
        // Exactly one stat gets a single full-width list. Zero, null or several stats get a
        // two-column grid.
        val layoutManager = if (list?.size == 1)
            LinearLayoutManager(context)
        else GridLayoutManager(context, 2)
        // Without a context the list gets no adapter and shows nothing.
        val adapter = if (context != null) ChallengeStatsAdapter(list, context!!) else null
        holder.binding.rcvGridText.layoutManager = layoutManager
        holder.binding.rcvGridText.adapter = adapter
    }
}
