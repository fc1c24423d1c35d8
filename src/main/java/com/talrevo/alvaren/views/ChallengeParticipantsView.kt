/*
 * Shows one participant's challenge details: a header, a profile, up to three social badges,
 * sponsor and personal donation blocks, two action buttons and two goal grids. Everything is
 * rebuilt by assigning challengeParticipantResponse, whose setter walks the response and shows,
 * hides and fills each section in turn. The setter reads gameId, team, myRecord and
 * onClickKnowMore at the moment of assignment, so set those first; changing them later has no
 * effect until the response is assigned again. Click handlers for the header image and the two
 * buttons come from separate set...Click calls. The goal grids are filled by private helpers that
 * drop empty entries and hide their list when nothing is left.
 */
package com.talrevo.alvaren.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ViewChallengeParticipantsBinding
import com.talrevo.alvaren.R
import com.talrevo.alvaren.dialogues.ScrollableMessageDialog
import com.talrevo.alvaren.models.ChallengeParticipants.ChallengeParticipantsResponse
import com.talrevo.alvaren.models.ChallengeParticipants.Goals
import com.talrevo.alvaren.models.ChallengeParticipants.GoalsData
import com.talrevo.alvaren.models.dashboard.DonationSubLabel
import com.talrevo.alvaren.recyclerAdapters.GoalGridAdapter
import com.talrevo.alvaren.recyclerAdapters.GoalsAdapter2
import com.talrevo.alvaren.recyclerAdapters.GoalsAdapter4
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.SpanUtils
import com.talrevo.alvaren.utils.ValueUtils
import com.talrevo.alvaren.utils.loadImage
import com.talrevo.alvaren.utils.setButtonText
import com.talrevo.alvaren.utils.setTextOrInvisible
import com.google.gson.Gson

class ChallengeParticipantsView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout becomes this FrameLayout's only
     * child as soon as the view is constructed.
     */
    private val binding =   ViewChallengeParticipantsBinding.inflate(LayoutInflater.from(context), this, true)

   //init variables
   var swipe_challengeparticipantsdetails: SwipeRefreshLayout? = binding.swipeChallengeParticipantsDetails
   /**
    * Exposes the binding's main container so callers can reach it directly; it is not used inside
    * this class.
    */
   var cons_main_individual_participants : ConstraintLayout? = binding.consMainIndividualParticipants
   /**
    * Read only by the response setter, where the value 20 selects the grid whose adapter gets the
    * know-more callback.
    */
   var gameId : Int? = null
   /**
    * Passed to both Goals adapters when the grid is built; changing it later does not reach an
    * adapter that already exists.
    */
   var team : Int? = null
   /**
    * Forwarded only to GoalGridAdapter, so it has an effect only when gameId is 20.
    */
   var onClickKnowMore : ((_labels: Int?) -> Unit)? = null
   /**
    * Compared as a string, so only the exact text "1" counts; it is read when the response is
    * assigned.
    */
   var myRecord: String? = "0" // "1" hides the motivate and applause buttons

    var challengeParticipantResponse: ChallengeParticipantsResponse? = null
        set(value) {
            // The field is stored first because the rest of the setter and the bind helpers read
            // the property, not the value parameter.
            field = value
            //set header info
            binding.layoutHeader.backArrow.setImageResource(R.drawable.header_image)
            binding.layoutHeader.settingsIcon.setOnClickListener {}
            // The listener reads the property at click time, so the dialog shows the info of
            // whichever response was assigned most recently.
            binding.layoutHeader.infoIcon.setOnClickListener {
                // show info dialog
                ScrollableMessageDialog(context,challengeParticipantResponse?.info?.title,challengeParticipantResponse?.info?.description).show()
            }
            (binding.layoutHeader.infoIcon.parent as View).visibility = View.VISIBLE // Info and its word
            // The header title comes from userDetails.label1; label2 and label3 below feed the
            // name and rank texts.
            binding.layoutHeader.headerText.setTextOrInvisible(challengeParticipantResponse?.userDetails?.label1)

            //set participants info
            binding.civChallengeparticipants.loadImage(challengeParticipantResponse?.userDetails?.photo)
            binding.tvNameChallengeParticipants.setTextOrInvisible(challengeParticipantResponse?.userDetails?.label2)
            binding.tvRankLeaderboard.setTextOrInvisible(challengeParticipantResponse?.userDetails?.label3)


            // The donations row follows the presence of the donations object first; the preference
            // check below can still hide it.
            if(challengeParticipantResponse?.userDetails?.donations != null)
            {
                binding.llDonations.visibility = View.VISIBLE
            }
            else
            {
                binding.llDonations.visibility = View.GONE
            }
            // A stored value of 1 hides donations even when the response has them; a missing key
            // reads as 0 and leaves the earlier choice alone.
            val hideDonations  = PreferenceUtils.getInt( context,"IsHideDonations",0)
            if(hideDonations == 1)
            {
                binding.llDonations.visibility = View.GONE
            }

            //set social details
            if (challengeParticipantResponse?.userDetails?.socialData?.label1 != null &&
                challengeParticipantResponse?.userDetails?.socialData?.label1?.isJsonNull != true){
                // The first badge's data is a raw JSON element, so it is shown here before
                // parsing; a JSON primitive or array keeps the row visible but leaves it unfilled.
                binding.llBadge1.visibility = View.VISIBLE
                val fbJsonString = challengeParticipantResponse?.userDetails?.socialData?.label1
                // Gson parses the element into DonationSubLabel only when it is a JSON object.
                if (fbJsonString?.isJsonNull != true && fbJsonString?.isJsonObject == true) {
                    val gson2 = Gson()
                    val socialDataList = gson2.fromJson(fbJsonString, DonationSubLabel::class.java)
                    binding.igvBadge1.loadImage(socialDataList?.icon)
                    // The text is "subLabel1\nsubLabel2"; subLabel2 is coloured with highlight and
                    // subLabel1 made bold, e.g. "12 posts" in bold over "Top 5" in the highlight
                    // colour.
                    binding.tvBadge1.text = SpanUtils.makeBold(
                        SpanUtils.colorize(
                            "${socialDataList?.subLabel1 ?: ""}\n${socialDataList?.subLabel2 ?: ""}",
                            context,
                            socialDataList?.subLabel2 ?: "",
                            R.color.highlight
                        ),
                        socialDataList?.subLabel1 ?: ""

                    )
                }
            }else{
                binding.llBadge1.visibility = View.GONE
            }
            // The second and third badges arrive already typed, so they are read directly with no
            // Gson step and only a null check.
            if (challengeParticipantResponse?.userDetails?.socialData?.label2 != null) {
                binding.llBadge2.visibility = View.VISIBLE
                val facebookData = challengeParticipantResponse?.userDetails?.socialData?.label2
                binding.igvBadge2.loadImage(facebookData?.icon)
                binding.tvBadge2.text = SpanUtils.makeBold(
                    SpanUtils.colorize(
                        "${facebookData?.subLabel1 ?: ""}\n${facebookData?.subLabel2 ?: ""}",
                        context,
                        facebookData?.subLabel2 ?: "",
                        R.color.highlight
                    ),
                    facebookData?.subLabel1 ?: ""
                )
            } else {
                binding.llBadge2.visibility = View.GONE
            }

            if (challengeParticipantResponse?.userDetails?.socialData?.label3 != null) {
                binding.llBadge3.visibility = View.VISIBLE
                val twitterData = challengeParticipantResponse?.userDetails?.socialData?.label3
                binding.igvBadge3.loadImage(twitterData?.icon)
                binding.tvBadge3.text = SpanUtils.makeBold(
                    SpanUtils.colorize(
                        "${twitterData?.subLabel1?: ""}\n${twitterData?.subLabel2?: ""}",
                        context,
                        twitterData?.subLabel2 ?: "",
                        R.color.highlight
                    ),
                    twitterData?.subLabel1 ?: ""
                )
            } else {
                binding.llBadge3.visibility = View.GONE
            }

            //always hidden
            binding.extraSection.visibility = View.GONE


            //set donations

            //hide sponsor views if the sponsor is missing or a JSON null
            val sponsorExists: Boolean =
                challengeParticipantResponse?.userDetails?.donations?.label1 != null &&
                challengeParticipantResponse?.userDetails?.donations?.label1?.isJsonNull != true

            // Sponsor data counts as missing when label1 is absent or is a JSON null.
            if (sponsorExists) {
                binding.ivSponsor.visibility = View.VISIBLE
                binding.tvAmountSponsorLabel1.visibility = View.VISIBLE
                binding.tvAmountSponsor.visibility = View.VISIBLE
                binding.tvNameSponsor.visibility = View.VISIBLE
            } else {
                binding.ivSponsor.visibility = View.GONE
                binding.tvAmountSponsorLabel1.visibility = View.GONE
                binding.tvAmountSponsor.visibility = View.GONE
                binding.tvNameSponsor.visibility = View.GONE
                // The shared divider is hidden when either donation kind is missing, and nothing
                // in this class sets it visible again on a later assignment.
                binding.donationDivider.visibility = View.GONE
            }

            //hide personal views if personal donation does not exist
            val personalExists: Boolean =
                challengeParticipantResponse?.userDetails?.donations?.label2!=null

            if (personalExists) {
                binding.ivPersonal.visibility = View.VISIBLE
                binding.tvAmountPersonalLabel1.visibility = View.VISIBLE
                binding.tvAmountPersonal.visibility = View.VISIBLE
                binding.tvNamePersonal.visibility = View.VISIBLE
            } else {
                binding.ivPersonal.visibility = View.GONE
                binding.tvAmountPersonalLabel1.visibility = View.GONE
                binding.tvAmountPersonal.visibility = View.GONE
                binding.tvNamePersonal.visibility = View.GONE
                binding.donationDivider.visibility = View.GONE
            }

            //set sponsor donation data
            if (sponsorExists) {

                //set sponsor image
                val fbJsonString = challengeParticipantResponse?.userDetails?.donations?.label1
                // Only an object is parsed; any other JSON shape keeps the sponsor views visible
                // but does not fill them.
                if (fbJsonString?.isJsonObject == true) {
                    val gson2 = Gson()
                    val socialDataList = gson2.fromJson(fbJsonString, DonationSubLabel::class.java)
                    binding.ivSponsor.loadImage(socialDataList?.icon)
                    binding.tvAmountSponsorLabel1.setTextOrInvisible(socialDataList?.subLabel1)
                    binding.tvAmountSponsor.setTextOrInvisible(socialDataList?.subLabel2)
                    binding.tvNameSponsor.setTextOrInvisible(socialDataList?.subLabel3)
                }
            }

            //set personal donation data
            binding.ivPersonal.loadImage(challengeParticipantResponse?.userDetails?.donations?.label2?.icon)
            // These personal fields are filled even when label2 is null, in which case the views
            // were already set to GONE above.
            binding.tvAmountPersonalLabel1.setTextOrInvisible(challengeParticipantResponse?.userDetails?.donations?.label2?.subLabel1)
            binding.tvAmountPersonal.setTextOrInvisible(challengeParticipantResponse?.userDetails?.donations?.label2?.subLabel2)
            binding.tvNamePersonal.setTextOrInvisible(challengeParticipantResponse?.userDetails?.donations?.label2?.subLabel3)


            //set buttons data
            val isMyRecord: Boolean = myRecord == "1"
            // When the record is the user's own, both buttons are hidden and their labels are not
            // set.
            if (isMyRecord) {
                binding.btnMotivatenow.visibility = View.GONE
                binding.btnApplause.visibility = View.GONE
            } else {
                binding.btnMotivatenow.visibility = View.VISIBLE
                binding.btnApplause.visibility = View.VISIBLE
                binding.btnMotivatenow.setButtonText(challengeParticipantResponse?.userDetails?.buttons?.button1?.label)
                binding.btnApplause.setButtonText(challengeParticipantResponse?.userDetails?.buttons?.button2?.label)
            }
            //btn1 click actions
            val enableButton1 = ValueUtils.isPresent(challengeParticipantResponse?.userDetails?.buttons?.button1?.action)
            // ValueUtils.isPresent decides from the action field alone, so a button can show a
            // label and still be disabled.
            if (enableButton1) {
                binding.btnMotivatenow.isEnabled = true
                binding.btnMotivatenow.isClickable = true
            }else{
                binding.btnMotivatenow.isEnabled = false
                binding.btnMotivatenow.isClickable = false
                // A disabled button is dimmed to 40 percent opacity.
                binding.btnMotivatenow.alpha = 0.4f
            }
            //btn2 click actions
            val enableButton2 = ValueUtils.isPresent(challengeParticipantResponse?.userDetails?.buttons?.button2?.action)
            if (enableButton2) {
                binding.btnApplause.isEnabled = true
                binding.btnApplause.isClickable = true
            }else{
                binding.btnApplause.isEnabled = false
                binding.btnApplause.isClickable = false
                binding.btnApplause.alpha = 0.4f
            }


            //game 20 uses the goals adapter with callbacks
            if (gameId != null && gameId == 20) {
                bindGoalsWithCallbacks()
            } else {
                bindGoals()
            }

            //set goals data
            val hasGoalsData: Boolean = challengeParticipantResponse?.userDetails?.goalsData!=null

            // A missing goalsData list hides its grid here; an empty or all-blank list is hidden
            // inside bindGoalsData.
            if (hasGoalsData) {
                bindGoalsData()
            } else {
                binding.rvGoalsData.visibility = View.GONE
            }
        }


    /**
     * Builds the two-column goals grid from userDetails.goals. A goal whose three labels and
     * status are all null is dropped, so a list of three goals with one blank entry shows two
     * cells.
     */
    private fun bindGoals() {
        // Keep goals that have at least one label or a status
        val list: ArrayList<Goals> = (
                challengeParticipantResponse?.userDetails?.goals
                    ?.filterNotNull()?.filter { goal ->
                        goal.label1 != null || goal.label2 != null ||
                                goal.label3 != null || goal.status != null
                    } ?: emptyList()
                ).let { ArrayList(it) }

        // With nothing to show, only rvGoals is hidden; llGoals keeps whatever visibility it
        // already had.
        if (list.isEmpty()) {
            binding.rvGoals.visibility = View.GONE
            return
        }

        binding.llGoals.visibility = View.VISIBLE
        binding.rvGoals.visibility = View.VISIBLE
        // GoalsAdapter4 gets the filtered copy, the context and team.
        val adapter = GoalsAdapter4(list, context, team)
        val layoutManager = GridLayoutManager(context, 2)
        binding.rvGoals.layoutManager = layoutManager
        // rvGoals is reused on every assignment, so the decoration is added only once; without
        // this check each rebind would stack another 25-pixel offset.
        if (binding.rvGoals.itemDecorationCount == 0) {
            binding.rvGoals.addItemDecoration(SpacingItemDecoration())
        }
        binding.rvGoals.adapter = adapter
    }

    /**
     * Builds the two-column grid from goalsData, keeping entries with label1 or label2. For
     * example, [null, {label1 = null, label2 = null}] filters down to nothing and hides the grid.
     */
    private fun bindGoalsData() {
        // Keep goals data that have at least one label
        val list: ArrayList<GoalsData> = (
                challengeParticipantResponse?.userDetails?.goalsData
                    ?.filterNotNull()?.filter { goalData ->
                        goalData.label1 != null || goalData.label2 != null
                    } ?: emptyList()
                ).let { ArrayList(it) }

        if (list.isEmpty()) {
            binding.rvGoalsData.visibility = View.GONE
            return
        }

        // llGoals is shown by whichever grid has content, and no code here hides it again.
        binding.llGoals.visibility = View.VISIBLE
        binding.rvGoalsData.visibility = View.VISIBLE
        val adapter = GoalsAdapter2(list, context)
        val layoutManager = GridLayoutManager(context, 2)
        binding.rvGoalsData.layoutManager = layoutManager
        binding.rvGoalsData.adapter = adapter
    }

    /**
     * Same filtering as bindGoals, but uses GoalGridAdapter so cells can call onClickKnowMore, and
     * adds no spacing decoration.
     */
    private fun bindGoalsWithCallbacks() {
        // Keep goals that have at least one label or a status
        val list: ArrayList<Goals> = (
                challengeParticipantResponse?.userDetails?.goals
                    ?.filterNotNull()?.filter { goal ->
                        goal.label1 != null || goal.label2 != null ||
                                goal.label3 != null || goal.status != null
                    } ?: emptyList()
                ).let { ArrayList(it) }

        if (list.isEmpty()) {
            binding.rvGoals.visibility = View.GONE
            return
        }

        binding.llGoals.visibility = View.VISIBLE
        binding.rvGoals.visibility = View.VISIBLE
        // The callback is captured when the grid is built, so it must be set before the response
        // is assigned.
        val adapter = GoalGridAdapter(list, context, team, onClickKnowMore)
        val layoutManager = GridLayoutManager(context, 2)
        binding.rvGoals.layoutManager = layoutManager
        binding.rvGoals.adapter = adapter
    }



    /**
     * Each call replaces the previous handler. Android's setOnClickListener makes the button
     * clickable again, but a button disabled by the setter still gets no clicks because isEnabled
     * stays false.
     */
    fun setApplauseClick(onClick: () -> Unit){
        binding.btnApplause.setOnClickListener {
            onClick()
        }
    }

    /**
     * The header's backArrow view holds the header_image drawable and takes this click handler.
     */
    fun setImgClick(onClick: () -> Unit){
        binding.layoutHeader.backArrow.setOnClickListener {
            onClick()
        }
    }

    /**
     * Like the applause handler, this has no effect while the setter leaves the button disabled.
     */
    fun setMotivateClick(onClick: () -> Unit){
        binding.btnMotivatenow.setOnClickListener {
            onClick()
        }
    }

    /** Spacing with top gap for first row; no side gaps. */
    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Offsets are in raw pixels. Adapter positions 0 and 1, which form the first row of the
         * two-column grid, get 25 at the top; every item gets 25 at the bottom. Position 3, for
         * example, ends up with top 0 and bottom 25. A view with no adapter position, which
         * getChildAdapterPosition reports as a negative value, gets no offset at all.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val pos = parent.getChildAdapterPosition(view)
            if (pos >= 0) {
                outRect.left = 0
                outRect.right = 0
                if (pos < 2) {
                    outRect.top = 25
                }
                outRect.bottom = 25

            } else {
                outRect.left = 0
                outRect.right = 0
                outRect.top = 0
                outRect.bottom = 0
            }
        }
    }
}
