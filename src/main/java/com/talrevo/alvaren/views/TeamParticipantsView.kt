/*
 * Renders one page of a team challenge's participant data inside a FrameLayout that inflates its
 * own view binding and attaches it to itself. Assigning teamChallengeParticipantsResponse drives
 * all rendering. When offset is 0, the setter rebuilds the header, donation and badge cards,
 * buttons, top bar and goals. On every non-null team, it rebuilds the participant list. Host code
 * wires behaviour through the set*Click methods and the three nullable callbacks, and those
 * callbacks must be assigned before the response, because the participant adapter captures them at
 * construction.
 */
package com.talrevo.alvaren.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.binding.ViewTeamParticipantsBinding

import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.dialogues.ScrollableMessageDialog
import com.talrevo.alvaren.models.LeaderBoard.GoalsGoals
import com.talrevo.alvaren.models.LeaderBoard.TopBar
import com.talrevo.alvaren.models.LeaderBoardModel.ChallengeParticipants
import com.talrevo.alvaren.models.TeamChallengeParticipantsModel.TeamChallengeParticipantsResponse
import com.talrevo.alvaren.models.dashboard.DonationSubLabel
import com.talrevo.alvaren.recyclerAdapters.GoalsAdapter3
import com.talrevo.alvaren.recyclerAdapters.ParticipantsAdapter
import com.talrevo.alvaren.recyclerAdapters.TopBarAdapter
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.applyTextSize
import com.talrevo.alvaren.utils.colorize
import com.talrevo.alvaren.utils.isTrueString
import com.talrevo.alvaren.utils.loadImage
import com.talrevo.alvaren.utils.loadImageOrInvisible
import com.talrevo.alvaren.utils.makeBold
import com.talrevo.alvaren.utils.setButtonText
import com.talrevo.alvaren.utils.setTextOrHide
import com.talrevo.alvaren.utils.setTextOrInvisible

import com.google.gson.Gson

import androidx.appcompat.content.res.AppCompatResources

/**
 * Custom view whose children come from ViewTeamParticipantsBinding, inflated with this view as
 * parent and attached immediately, so every binding reference is valid from construction on.
 */
class TeamParticipantsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: ViewTeamParticipantsBinding = ViewTeamParticipantsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Public aliases of binding views, so callers can reach the refresh layout, search field, main
     * container and participant list directly.
     */
    var swipe_teamparticipants: SwipeRefreshLayout = binding.swipeTeamparticipants
    var ed_search_leaderboard_team: EditText = binding.edSearchLeaderboardTeam
    var cons_main_teamparticipants_challenge: ConstraintLayout = binding.consMainTeamparticipantsChallenge
    var rcv_persons_team: RecyclerView = binding.rcvPersonsTeam
    /**
     * Assigned only by setupTopBarList when the filtered top-bar list is non-empty. The arrow
     * click and the scroll listener that read it are attached only after that assignment.
     */
    lateinit var listItemTopBarAdapter: TopBarAdapter
    /**
     * These three callbacks are passed by value into ParticipantsAdapter when the list is built.
     * Reassigning them later does not reach an adapter that already exists.
     */
    var onClickMotivation: ((Int) -> Unit)? = null
    var onClickApplause: ((Int) -> Unit)? = null
    var onClickOnItem: ((Int) -> Unit)? = null
    /**
     * Becomes true when the last top-bar item is fully visible after a scroll, and false
     * otherwise.
     */
    var scroll = false


    /**
     * Page offset of the current response. Only 0 triggers the full header rebuild. Any other
     * value, including null, refreshes just the participant list.
     */
    var offset: Int? = 0

    /**
     * Fires the callback only when the scroll view sits exactly at its bottom. Example: last child
     * bottom 2000, height 800, scrollY 1200 gives 2000 - 2000 = 0, so it fires; scrollY 1199
     * leaves 1 and does not.
     */
    private fun invokeOnScrollBottom(
        onRecyclerScrollChangeListener: () -> Unit,
        v: NestedScrollView,
        x: Int,
        y: Int,
        oldX: Int,
        oldY: Int
    ) {
        if ((v.getChildAt(v.childCount - 1).bottom - (v.height + v.scrollY) == 0)) {
            onRecyclerScrollChangeListener()
        }
    }

    /**
     * Each assignment re-renders from the new value. A null response or a null team hides the
     * whole main container and builds nothing.
     */
    var teamChallengeParticipantsResponse: TeamChallengeParticipantsResponse? = null
        set(value) {
            field = value
            if (value?.team == null) {
                binding.consMainTeamparticipantsChallenge.visibility = GONE
            } else {
                // Header, donations, badges, buttons, top bar and goals are built only for the
                // first page. Later pages keep what page 0 produced.
                if (offset == 0) {
                    binding.imageViewHeader.imgViewHeader.setImageResource(AppResources.DrawableIds.headerIcon)
                    binding.imageViewHeader.imgBack.setOnClickListener(::onEmptyClick)
                    binding.imageViewHeader.imgInfo.setOnClickListener { showInfoDialog() }

                    setTextOrInvisible(binding.imageViewHeader.tvHeader, value?.team?.label1)

                    loadImageOrInvisible(binding.igvPicLeaderboard, value?.team?.photo)

                    setTextOrInvisible(binding.tvNameLeaderboard, value?.team?.label2)

                    setTextOrHide(binding.tvRankLeaderboard, value?.team?.label3)

                    // Donation container: show if any of its blocks have something
                    val hasDonation = (value?.team?.donations != null) || (value?.team?.socialData != null)
                    // The donation wrapper is shown when either donations or socialData exists,
                    // even if each of their inner blocks ends up hidden below.
                    binding.llSalary.visibility = if (hasDonation) VISIBLE else GONE

                    // CashForClicks: hidden when label1 is missing or JSON null
                    if (value?.team?.donations?.label1?.isJsonNull != false) {
                        binding.llCashForClicks.visibility = GONE
                        binding.viewOverLayLeft.visibility = GONE
                    } else {
                        binding.llCashForClicks.visibility = VISIBLE
                    }

                    // ExtraPerks
                    if (value?.team?.donations?.label2 == null) {
                        binding.llExtraPerks.visibility = GONE
                        // The shared left overlay is hidden if either the cash or the perks block
                        // is missing, so it only stays for the case where both are present.
                        binding.viewOverLayLeft.visibility = GONE
                    } else {
                        binding.llExtraPerks.visibility = VISIBLE
                    }

                    val cashForClicksLabel = value?.team?.donations?.label1
                    // label1 is a raw JSON element. Only an object is decoded; any other non-null
                    // form leaves the card visible with its title and sponsor untouched.
                    if (cashForClicksLabel != null && cashForClicksLabel.isJsonObject) {
                        val detail = Gson().fromJson(cashForClicksLabel, DonationSubLabel::class.java)

                        loadImage(binding.ivSponsor, detail?.icon)

                        val normalColor = AppResources.ColorRes.donationHighlight
                        // Converts 18 dp to whole pixels, for example 18 × 2.0 density = 36 px,
                        // with any fraction truncated by toInt.
                        val boldSize = toPixels(context, 18f).toInt()

                        // CASH FOR CLICKS
                        val txtCashForClickTitle = detail.subLabel1 + detail.subLabel2.orEmpty()
                        val cashForClickTitleColored = txtCashForClickTitle.colorize(context, detail.subLabel1.toString(), color = normalColor)
                        // The title is subLabel1 followed by subLabel2. The first part gets the
                        // highlight colour, and the second part is bolded and sized to boldSize.
                        val cashForClickTitle = cashForClickTitleColored.makeBold(detail.subLabel2.orEmpty()).applyTextSize(detail.subLabel2.orEmpty(), boldSize)

                        binding.txtCashForClickTitle.text = cashForClickTitle

                        setTextOrInvisible(binding.tvNameSponsor, detail.subLabel3)
                    }

                    // EXTRA PERKS
                    loadImage(binding.ivPersonal, value?.team?.donations?.label2?.icon)

                    val extraPerksColor = AppResources.ColorRes.donationHighlight
                    val extraPerksBoldSize = toPixels(context, 18f).toInt()

                    val txtExtraPerksTitle = value?.team?.donations?.label2?.subLabel1 + value?.team?.donations?.label2?.subLabel2
                    val extraPerksTitleColored = txtExtraPerksTitle.colorize(context, value?.team?.donations?.label2?.subLabel1.toString(), color = extraPerksColor)
                    val extraPerksTitle = extraPerksTitleColored.makeBold(value?.team?.donations?.label2?.subLabel2.toString())
                        .applyTextSize(value?.team?.donations?.label2?.subLabel2.toString(), extraPerksBoldSize)
                    binding.txtExtraPerksTitle.text = extraPerksTitle
                    setTextOrInvisible(binding.tvNamePersonal, value?.team?.donations?.label2?.subLabel3)

                    // Queued rather than run now, so the two sponsor titles are equalized only
                    // after the texts assigned above are in place.
                    scheduleTextSizeSync()

                    // SOCIAL BLOCK 1
                    val socialLabel1 = value?.team?.socialData?.label1
                    // A missing label or a JSON null hides the first badge card. A non-object
                    // value shows the card but leaves its icon and title as they were.
                    if (socialLabel1 == null || socialLabel1.isJsonNull) {
                        binding.cashForCard.visibility = GONE
                    } else {
                        binding.cashForCard.visibility = VISIBLE
                        if (socialLabel1.isJsonObject) {
                            val social1 = Gson().fromJson(socialLabel1, DonationSubLabel::class.java)
                            loadImage(binding.igvBadge1, social1?.icon)

                            // Bold first line, highlighted second line
                            val t1 = social1?.subLabel1 ?: ""
                            val s1 = social1.subLabel2 ?: ""
                            // Two-line title: subLabel1, a newline, then subLabel2. The second
                            // line is coloured with the badge highlight, and the first is bolded;
                            // missing parts become empty strings.
                            val title1 = (t1 + "\n" + s1).colorize(context, s1, color = AppResources.ColorRes.badgeHighlight).makeBold(t1)

                            binding.txtCashForCardTitle.text = title1
                        }

                    }

                    // SOCIAL BLOCK 2
                    if(value?.team?.socialData?.label2 != null) {
                        binding.badge2Card.visibility = VISIBLE
                        loadImage(binding.igvBadge2, value?.team?.socialData?.label2?.icon)

                        val t2 = value?.team?.socialData?.label2?.subLabel1 ?: ""
                        val s2 = value?.team?.socialData?.label2?.subLabel2 ?: ""
                        val title2 = (t2 + "\n" + s2).colorize(context, s2, color = AppResources.ColorRes.badgeHighlight).makeBold(t2)

                        binding.txtBadge2Title.text = title2

                    } else {
                        binding.badge2Card.visibility = GONE
                    }

                    // SOCIAL BLOCK 3
                    if (value?.team?.socialData?.label3 != null) {
                        binding.badge3Card.visibility = VISIBLE
                        loadImage(binding.igvBadge3, value?.team?.socialData?.label3?.icon)

                        val t3 = value?.team?.socialData?.label3?.subLabel1 ?: ""
                        val s3 = value?.team?.socialData?.label3?.subLabel2 ?: ""
                        val title3 = (t3 + "\n" + s3).colorize(context, s3, color = AppResources.ColorRes.badgeHighlight).makeBold(t3)

                        binding.txtBadge3Title.text = title3
                    } else {
                        binding.badge3Card.visibility = GONE
                    }

                    binding.txtCured.visibility = GONE

                    setButtonText(binding.btnLogactivity, value?.team?.buttons?.button1?.label)

                    setButtonText(binding.btnViewdetails, value?.team?.buttons?.button2?.Label)

                    setButtonText(binding.btnHerowallTeam, value?.team?.buttons?.button3?.label)

                    binding.edSearchLeaderboardTeam.hint = value?.team?.searchLabel
                    setTextOrHide(binding.txtTeamNoRecordMessage, value?.team?.noParticipantsMessage)

                    setupTopBarList()

                    setupGoalsList()

                }
                setupParticipantsList()
                binding.consMainTeamparticipantsChallenge.visibility = VISIBLE
            }
            // Checked on every assignment, including the null-team case. It only ever hides
            // llDonations; nothing in this view makes it visible again.
            if (PreferenceUtils.getInt(context, "IsHideDonations", 0) == 1) {
                binding.llDonations.visibility = GONE
            }
        }

    /**
     * Builds a fresh horizontal goals list from the current response each time it runs. The list
     * is handed to the adapter after an unchecked cast to List<GoalsGoals>?.
     */
    private fun setupGoalsList() {
        val list = teamChallengeParticipantsResponse?.team?.goals
        val gameId = teamChallengeParticipantsResponse?.team?.gameId
        val adapter = GoalsAdapter3(list as List<GoalsGoals>?, context, "0", gameId)
        val layoutManager = LinearLayoutManager(context)

        binding.goalsRecyclerView.layoutManager = layoutManager.apply {
            orientation = RecyclerView.HORIZONTAL
        }
        binding.goalsRecyclerView.itemAnimator = DefaultItemAnimator()

        binding.goalsRecyclerView.adapter = adapter
    }

    /**
     * Recreates the vertical participant list from the current response, passing in the callbacks
     * as they are at this moment. The participants must be an ArrayList at runtime, or the cast
     * throws ClassCastException.
     */
    private fun setupParticipantsList() {
        val adapter = ParticipantsAdapter(
            teamChallengeParticipantsResponse?.team?.teamParticipants as ArrayList<ChallengeParticipants>?,
            context,
            onClickMotivation,
            onClickApplause,
            onClickOnItem,
            teamChallengeParticipantsResponse?.team?.teamUserId,
            teamId = 1
        )
        val layoutManager = LinearLayoutManager(context)

        binding.rcvPersonsTeam.layoutManager = layoutManager.apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.rcvPersonsTeam.itemAnimator = DefaultItemAnimator()
        binding.rcvPersonsTeam.adapter = adapter


        // Decides between the list and the empty-state message. On page 0 this runs after
        // setTextOrHide on the same message, so this visibility choice is the one that stays.
        if (teamChallengeParticipantsResponse?.team?.teamParticipants != null && teamChallengeParticipantsResponse?.team?.teamParticipants!!.isNotEmpty()) {
            binding.txtTeamNoRecordMessage.visibility = GONE
            binding.rcvPersonsTeam.visibility = VISIBLE
        } else {
            binding.txtTeamNoRecordMessage.visibility = VISIBLE
            binding.rcvPersonsTeam.visibility = GONE
        }
    }

    /**
     * Shows the horizontal top bar, plus an arrow that hints at more items off-screen. Items whose
     * label1 and label2 are both null are dropped, and an empty or missing result hides both the
     * bar and the arrow.
     */
    private fun setupTopBarList() {
        val list = teamChallengeParticipantsResponse?.team?.topBar
        val filteredList = list?.let { nonNullList ->
            ArrayList<TopBar>().apply {
                nonNullList.forEach { item ->
                    if (item.label1 != null || item.label2 != null) {
                        add(item)
                    }
                }
            }
        }

        if (!filteredList.isNullOrEmpty()) {
            listItemTopBarAdapter = TopBarAdapter(
                filteredList, context, teamChallengeParticipantsResponse?.team?.isTeamChallenge
            )

            // Reads the layout manager already on the recycler, so one must already be set and be
            // a LinearLayoutManager, or the cast throws. The check runs before the new adapter is
            // attached. Example: 5 items with position 4 fully visible hides the arrow.
            val layoutManager = binding.topBarRecycler.layoutManager as LinearLayoutManager
            if (layoutManager.findLastCompletelyVisibleItemPosition() == listItemTopBarAdapter.itemCount - 1) {
                binding.arrowScrollImgView.visibility = GONE
            } else {
                binding.arrowScrollImgView.visibility = VISIBLE
            }
            binding.topBarRecycler.backgroundTintList =
                context?.getColorStateList(AppResources.ColorRes.topBarTint)
            // The layout manager is replaced with a new horizontal one after the arrow check
            // above.
            binding.topBarRecycler.layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            binding.topBarRecycler.itemAnimator = DefaultItemAnimator()
            val isTeam: Boolean = isTrueString(
                teamChallengeParticipantsResponse?.team?.isTeamChallenge
            )
            // The arrow's background depends on whether isTeamChallenge reads as true through
            // isTrueString.
            if (isTeam) {
                binding.arrowScrollImgView.background =
                    AppCompatResources.getDrawable(context, AppResources.DrawableIds.arrowBackgroundTeam)
            } else {
                binding.arrowScrollImgView.background =
                    AppCompatResources.getDrawable(context, AppResources.DrawableIds.arrowBackgroundIndividual)
            }

            binding.topBarRecycler.adapter = listItemTopBarAdapter
            binding.topBarRecycler.visibility = VISIBLE
            binding.arrowScrollImgView.setOnClickListener(::scrollTopBarToEnd)
            // Re-evaluates the arrow after every scroll. Each call of setupTopBarList adds one
            // more listener to the same recycler, alongside any added earlier.
            binding.topBarRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = binding.topBarRecycler.layoutManager as LinearLayoutManager
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == listItemTopBarAdapter.itemCount - 1) {
                        binding.arrowScrollImgView.visibility = GONE
                        scroll = true
                    } else {
                        binding.arrowScrollImgView.visibility = VISIBLE
                        scroll = false
                    }
                }
            })
        } else {
            binding.topBarRecycler.visibility = GONE
            binding.arrowScrollImgView.visibility = GONE
        }
    }


    /**
     * Jumps straight to the last top-bar item and hides the arrow immediately. The scroll listener
     * may then update the arrow again from the new position.
     */
    private fun scrollTopBarToEnd(view: View) {
        binding.topBarRecycler.scrollToPosition(listItemTopBarAdapter.itemCount - 1)
        binding.arrowScrollImgView.visibility = GONE
    }


    /**
     * The click wrappers in this section ignore the clicked view and just run the supplied
     * callback.
     */
    private fun invokeViewDetailsClick(onViewDetailsClick: () -> Unit, it: View?) {
        onViewDetailsClick()
    }


    /**
     * Each setter call replaces the previous click listener on its view, so only the latest
     * callback is kept.
     */
    fun setArrowClick(onArrowClick: () -> Unit) {
        binding.cardForArrow.setOnClickListener {
            invokeArrowClick(onArrowClick, it)
        }
    }

    private fun invokeArrowClick(onArrowClick: () -> Unit, it: View) {
        onArrowClick()
    }


    private fun invokeHeroWallClick(onHeroWallClick: () -> Unit, it: View) {
        onHeroWallClick()
    }

    private fun onEmptyClick(view: View) {

    }

    private fun invokeImgClick(onImgClick: () -> Unit, it: View) {
        onImgClick()
    }


    private fun invokeLogActivityClick(onLogActivityClick: () -> Unit, it: View) {
        onLogActivityClick()
    }

    /**
     * Reads title and description from the response current at click time, not from when the
     * listener was attached.
     */
    private fun showInfoDialog() {
        val title = teamChallengeParticipantsResponse?.info?.title
        val desc = teamChallengeParticipantsResponse?.info?.description

        ScrollableMessageDialog(context, title, desc).show()
    }

    private fun postTextSizeSync() {
        binding.txtCashForClickTitle.post {
            equalizeSponsorTextSize()
        }
    }

    /**
     * Posts to this view, and that runnable posts again to the cash title. The equalization
     * therefore runs two queued turns of the main loop after this call.
     */
    fun scheduleTextSizeSync() {
        this.post {
            postTextSizeSync()
        }
    }

    /**
     * Sets both sponsor titles to the smaller of their current pixel sizes. Example: 54 px and 48
     * px both become 48 px.
     */
    private fun equalizeSponsorTextSize() {
        val cashSize = binding.txtCashForClickTitle.textSize
        val perksSize = binding.txtExtraPerksTitle.textSize

        val smallest = minOf(cashSize, perksSize)

        binding.txtCashForClickTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            smallest
        )

        binding.txtExtraPerksTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            smallest
        )
    }

    fun setHeroWall(onHeroWallClick: () -> Unit) {
        binding.btnHerowallTeam.setOnClickListener {
            invokeHeroWallClick(onHeroWallClick, it)
        }
    }

    fun setImgClick(onImgClick: () -> Unit) {
        binding.imageViewHeader.imgViewHeader.setOnClickListener {
            invokeImgClick(onImgClick, it)
        }
    }

    fun setLogActivityClick(onLogActivityClick: () -> Unit) {
        binding.btnLogactivity.setOnClickListener {
            invokeLogActivityClick(onLogActivityClick, it)
        }
    }

    fun setViewDetails(onViewDetailsClick: () -> Unit) {
        binding.btnViewdetails.setOnClickListener {
            invokeViewDetailsClick(onViewDetailsClick, it)
        }
    }

    /**
     * Converts density-independent units to pixels by multiplying by the screen density; a density
     * of 3.0 turns 18 into 54.
     */
    fun toPixels(context: Context, dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }

    fun setSearchClick(onSearchClick: () -> Unit) {
        // This log line is written when the listener is registered, not when the search icon is
        // tapped.
        Log.e("SEARCH_ICON_DEBUG", "setUpSearchData: clicked")
        binding.imgSearch.setOnClickListener {
            invokeSearchClick(onSearchClick, it)
        }
    }

    private fun invokeSearchClick(goToTeamParticipantsFragment: () -> Unit, it: View?) {
        goToTeamParticipantsFragment()
    }

    /**
     * Replaces any earlier scroll listener on the outer scroll view. The callback runs each time a
     * scroll event leaves the view exactly at its bottom.
     */
    fun setRecyclerScroll(onRecyclerScroll: () -> Unit) {
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, x, y, oldX, oldY ->
                invokeOnScrollBottom(onRecyclerScroll, v, x, y, oldX, oldY)
            }
        )
    }
}
