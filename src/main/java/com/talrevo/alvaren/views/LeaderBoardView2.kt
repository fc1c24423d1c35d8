/*
 * A custom FrameLayout that inflates the leaderboard layout and fills it from whatever is assigned
 * to leaderBoardResponse. The property setter does the work. When offset is 0 it binds the header,
 * the challenge summary, the donation and badge blocks, the button labels, the top bar and the
 * goals. For every non-null response it then rebuilds the participant list and shows the main
 * container, and a null response hides that container. Hosts wire navigation through the set*
 * methods and the click callbacks, and callbacks must be assigned before a response because the
 * participant adapter copies them when it is built.
 */
package com.talrevo.alvaren.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ViewLeaderBoardBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.dialogues.ScrollableMessageDialog
import com.talrevo.alvaren.models.LeaderBoard.GoalsGoals
import com.talrevo.alvaren.models.LeaderBoard.LeaderBoardResponse
import com.talrevo.alvaren.models.LeaderBoard.TopBar
import com.talrevo.alvaren.models.LeaderBoardModel.ChallengeParticipants
import com.talrevo.alvaren.models.OpenNotificationsEventData
import com.talrevo.alvaren.models.dashboard.DonationSubLabel
import com.talrevo.alvaren.recyclerAdapters.GoalsAdapter3
import com.talrevo.alvaren.recyclerAdapters.ParticipantsAdapter
import com.talrevo.alvaren.recyclerAdapters.TopBarAdapter
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.SpanUtils
import com.talrevo.alvaren.utils.setButtonText
import com.talrevo.alvaren.utils.loadImage
import com.talrevo.alvaren.utils.setTextOrHide
import com.talrevo.alvaren.utils.setTextOrInvisible
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import kotlin.math.min

/**
 * A leaderboard screen section. Its content comes entirely from assigning leaderBoardResponse, and
 * its actions come from the callbacks and set* methods.
 */
class LeaderBoardView2 @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Mirrors the top-bar scroll listener: true when the last top-bar item is completely visible,
     * false otherwise.
     */
    var scroll = false
    /**
     * Only the value 0 makes the setter bind the full header. The default null, like any other
     * value, rebinds only the participant list.
     */
    var offset: Int? = null
    var parentActivity: AppCompatActivity? = null

    /**
     * View Binding
     */
    private val binding: ViewLeaderBoardBinding = ViewLeaderBoardBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Views are exposed straight from the binding. Reassigning one of these properties changes
     * only the property, not the inflated layout.
     */
    var cons_main: ConstraintLayout = binding.consMain
    var ed_search_leaderboard: EditText = binding.edSearchLeaderboard
    var search_leader_click_action: AppCompatImageView = binding.searchLeaderClickAction
    var rcv_persons: RecyclerView = binding.rcvPersons

    /**
     * These callbacks are read each time bindParticipants runs and are passed into the new
     * ParticipantsAdapter. Changing them afterwards does not reach the current adapter until the
     * next response is assigned.
     */
    var onClickMotivation: ((Int) -> Unit)? = null
    var onClickApplause: ((Int) -> Unit)? = null
    var onClickForNotifications: ((Int) -> Unit)? = null
    var onclickOnItem: ((Int) -> Unit)? = null

    var nested_leaderboard: NestedScrollView = binding.nestedLeaderboard
    /**
     * Registers one listener on the nested scroll view. It calls the given function whenever a
     * scroll change leaves the viewport exactly at the bottom of the content.
     */
    fun setRecyclerScroll(onRecyclerScrollChangeListener: () -> Unit) {
        binding.nestedLeaderboard.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            val view = v.getChildAt(v.childCount - 1)
            // diff is the content's bottom edge minus the viewport's lower edge. For example, a
            // last child with bottom 2400, a view height of 800 and scrollY 1600 gives 2400 - 2400
            // = 0.
            val diff = view.bottom - (v.height + v.scrollY)
            // Only an exact 0 triggers the callback. Each scroll event that lands at the bottom
            // calls it again.
            if (diff == 0) {
                onRecyclerScrollChangeListener()
            }
        })
    }

    //Log Activity screen navigation
    fun setLogActivityClick(onClick: () -> Unit) {
        binding.btnLogactivity.setOnClickListener {
            onClick()
        }
    }

    //Hero Wall screen navigation
    fun setHeroWall(onClick: () -> Unit) {
        binding.btnHerowall.setOnClickListener {
            onClick()
        }
    }

    /**
     * Wires the header's left icon. A full bind with offset 0 also replaces that icon's image.
     */
    fun setImgClick(onClick: () -> Unit) {
        binding.placeHolder.leftIcon.setOnClickListener {
            onClick()
        }
    }

    var swipe_leaderbaord: SwipeRefreshLayout = binding.swipeLeaderbaord
    /**
     * Assigning a response drives all binding. A null value hides the whole main container.
     */
    var leaderBoardResponse: LeaderBoardResponse? = null
        set(value) {
            // The field is stored before binding because bindTopBar, bindGoals, bindParticipants
            // and the click lambdas all read leaderBoardResponse rather than the local value.
            field = value
            value?.let { response ->
                if (offset == 0) {
                    binding.placeHolder.leftIcon.setImageResource(AppResources.DrawableIds.headerIcon)
                    binding.placeHolder.rightIcon.setOnClickListener {

                    }

                    // The dialog reads leaderBoardResponse when clicked, so it shows the title and
                    // description of the latest response, not the one present at binding time.
                    binding.placeHolder.infoIcon.setOnClickListener {
                        ScrollableMessageDialog(
                            context, leaderBoardResponse?.info?.title,
                            leaderBoardResponse?.info?.description
                        ).show()
                    }

                    binding.placeHolder.tvHeader.setTextOrInvisible(leaderBoardResponse?.info?.title)
                    binding.igvPicLeaderboard.loadImage(leaderBoardResponse?.challenge?.photo)
                    binding.tvNameLeaderboard.setTextOrInvisible(leaderBoardResponse?.challenge?.label2)
                    binding.tvRankLeaderboard.setTextOrInvisible(leaderBoardResponse?.challenge?.label3)
                    // The combined donations and social wrapper is hidden only when both donations
                    // and socialData are absent.
                    if(leaderBoardResponse?.challenge?.donations==null&&leaderBoardResponse?.challenge?.socialData==null) binding.layoutDonationsSocial.visibility = View.GONE else binding.layoutDonationsSocial.visibility = View.VISIBLE

                    // The donations row is hidden when neither donation label exists.
                    if(leaderBoardResponse?.challenge?.donations?.label1 == null &&
                        leaderBoardResponse?.challenge?.donations?.label2 == null)  binding.layoutDonations.visibility = View.GONE else binding.layoutDonations.visibility = View.VISIBLE

                    // A stored preference of 1 hides donations even when labels exist, and the
                    // default is 0. This line must come after the check above, or that check would
                    // make the row visible again.
                    if(PreferenceUtils.getInt(context,"IsHideDonations",0)==1) binding.layoutDonations.visibility = View.GONE

                    // A JSON null element is not a Kotlin null. This branch catches both a missing
                    // label and the explicit null case, while the block below parses label1 only
                    // when it is a JSON object.
                    if(leaderBoardResponse?.challenge?.donations?.label1 == null || leaderBoardResponse?.challenge?.donations?.label1?.isJsonNull == true) {
                        binding.ivSponsor.visibility=View.GONE
                        binding.tvAmountSponsor.visibility=View.GONE
                        binding.tvNameSponsor.visibility=View.GONE
                        // The donations divider shows only when both donation labels are there.
                        binding.dividerDonations.visibility=View.GONE
                        binding.layoutSponsor.visibility=View.GONE
                    } else  {
                        binding.ivSponsor.visibility=View.VISIBLE
                        binding.tvAmountSponsor.visibility=View.VISIBLE
                        binding.tvNameSponsor.visibility=View.VISIBLE
                        binding.dividerDonations.visibility=View.VISIBLE
                        binding.layoutSponsor.visibility=View.VISIBLE

                    }
                    // label2 is read as a typed object with direct fields, so only a Kotlin null
                    // hides it. This differs from label1, which is a raw JSON element.
                    if(leaderBoardResponse?.challenge?.donations?.label2 == null) {
                        binding.ivPersonal.visibility=View.GONE
                        binding.tvAmountPersonal.visibility=View.GONE
                        binding.tvNamePersonal.visibility=View.GONE
                        binding.dividerDonations.visibility=View.GONE
                        binding.layoutPersonal.visibility=View.GONE
                    } else  {
                        binding.ivPersonal.visibility=View.VISIBLE
                        binding.tvAmountPersonal.visibility=View.VISIBLE
                        binding.tvNamePersonal.visibility=View.VISIBLE
                        binding.layoutPersonal.visibility=View.VISIBLE
                    }

                    // Only the JSON object form of label1 is parsed, with Gson, into a
                    // DonationSubLabel. Other non-null shapes are not read by this block.
                    leaderBoardResponse?.challenge?.donations?.label1?.let {
                        if (it.isJsonObject) {
                            val jsonData = Gson().fromJson(it, DonationSubLabel::class.java)
                            binding.ivSponsor.loadImage(jsonData?.icon)
                            // The displayed text is subLabel1 followed by subLabel2, with
                            // subLabel1 tinted, subLabel2 bold, and subLabel2 resized to 18dp
                            // converted to pixels. For example, "$" and "250" show as "$250" with
                            // the "$" highlighted and "250" bold at 54px on a density of 3.0.
                            binding.tvAmountSponsor.text = SpanUtils.applyTextSize(
                                SpanUtils.makeBold(
                                    SpanUtils.colorize(
                                        "${jsonData.subLabel1}${jsonData.subLabel2}",
                                        context,
                                        "${jsonData.subLabel1}",
                                        AppResources.ColorRes.donationHighlight
                                    ), "${jsonData.subLabel2}"
                                ), "${jsonData.subLabel2}", dpToPx(context, 18f).toInt()
                            )
                            binding.tvNameSponsor.setTextOrInvisible(jsonData.subLabel3)
                        }
                    }

                    // The personal amount uses the same tint, bold and size composition as the
                    // sponsor amount, taken from the typed label2.
                    binding.ivPersonal.loadImage(leaderBoardResponse?.challenge?.donations?.label2?.icon)
                    binding.tvAmountPersonal.text = SpanUtils.applyTextSize(
                        SpanUtils.makeBold(
                            SpanUtils.colorize(
                                "${leaderBoardResponse?.challenge?.donations?.label2?.subLabel1}${leaderBoardResponse?.challenge?.donations?.label2?.subLabel2}",
                                context,
                                "${leaderBoardResponse?.challenge?.donations?.label2?.subLabel1}",
                                AppResources.ColorRes.donationHighlight
                            ), "${leaderBoardResponse?.challenge?.donations?.label2?.subLabel2}"
                        ), "${leaderBoardResponse?.challenge?.donations?.label2?.subLabel2}",
                        dpToPx(context, 18f).toInt()
                    )

                    binding.tvNamePersonal.setTextOrInvisible(leaderBoardResponse?.challenge?.donations?.label2?.subLabel3)

                    // Called after both amount texts are set, so the deferred resize compares
                    // their final sizes.
                    scheduleTextResize()

                    // The first badge follows the same rule as the sponsor label. It is hidden for
                    // a missing label or a JSON null, and otherwise parsed only when it is a JSON
                    // object.
                    if (leaderBoardResponse?.challenge?.socialData?.label1 == null||leaderBoardResponse?.challenge?.socialData?.label1?.isJsonNull==true)
                    {
                        binding.layoutBadge1.visibility = View.GONE
                    } else {
                        binding.layoutBadge1.visibility = View.VISIBLE
                        leaderBoardResponse?.challenge?.socialData?.label1?.let {
                            if (it.isJsonObject) {
                                val data=Gson().fromJson(it,DonationSubLabel::class.java)
                                binding.igvBadge1.loadImage(data?.icon)
                                // Badge text is two lines, subLabel1 then subLabel2, with
                                // subLabel2 tinted and subLabel1 bold. Missing sub-labels become
                                // empty strings rather than text.
                                binding.tvBadge1.text =                                     SpanUtils.makeBold(
                                    SpanUtils.colorize(
                                        "${data?.subLabel1 ?: ""}\n${data.subLabel2 ?: ""}",
                                        context,
                                        data.subLabel2 ?: "",
                                        AppResources.ColorRes.badgeHighlight
                                    ), data.subLabel1 ?: ""
                                )
                            }
                        }
                    }

                    // Badges 2 and 3 are typed objects. Each is shown whenever it is non-null and
                    // is built the same way as badge 1.
                    if (leaderBoardResponse?.challenge?.socialData?.label2!=null) {
                            binding.layoutBadge2.visibility = View.VISIBLE

                            binding.igvBadge2.loadImage(leaderBoardResponse?.challenge?.socialData?.label2?.icon)
                            binding.tvBadge2.text = SpanUtils.makeBold(
                                SpanUtils.colorize(
                                    "${leaderBoardResponse?.challenge?.socialData?.label2?.subLabel1 ?: ""}\n${leaderBoardResponse?.challenge?.socialData?.label2?.subLabel2?:""}",
                                    context,
                                    leaderBoardResponse?.challenge?.socialData?.label2?.subLabel2 ?: "",
                                    AppResources.ColorRes.badgeHighlight
                                ), leaderBoardResponse?.challenge?.socialData?.label2?.subLabel1 ?: ""
                            )

                    } else {
                        binding.layoutBadge2.visibility = View.GONE
                    }

                    if (leaderBoardResponse?.challenge?.socialData?.label3!=null) {
                            binding.layoutBadge3.visibility = View.VISIBLE

                            binding.igvBadge3.loadImage(leaderBoardResponse?.challenge?.socialData?.label3?.icon)
                            binding.tvBadge3.text = SpanUtils.makeBold(
                                SpanUtils.colorize(
                                    "${leaderBoardResponse?.challenge?.socialData?.label3?.subLabel1 ?: ""}\n${leaderBoardResponse?.challenge?.socialData?.label3?.subLabel2 ?: ""}",
                                    context,
                                    leaderBoardResponse?.challenge?.socialData?.label3?.subLabel2 ?: "",
                                    AppResources.ColorRes.badgeHighlight
                                ), "${leaderBoardResponse?.challenge?.socialData?.label3?.subLabel1 ?: ""}"
                            )
                    } else {
                        binding.layoutBadge3.visibility = View.GONE
                    }

                    binding.tvSeeheros.setTextOrHide(leaderBoardResponse?.challenge?.buttons?.button1?.label)
                    binding.btnLogactivity.setButtonText(leaderBoardResponse?.challenge?.buttons?.button2?.Label)
                    binding.btnViewdetails.setButtonText(leaderBoardResponse?.challenge?.buttons?.button3?.label)
                    binding.btnHerowall.setButtonText(leaderBoardResponse?.challenge?.buttons?.button4?.label)
                    binding.edSearchLeaderboard.hint = leaderBoardResponse?.challenge?.searchLabel

                    // The text is set here, but bindParticipants runs afterwards and sets this
                    // message's final visibility from the participant list.
                    binding.txtNoRecordMessage.setTextOrHide(leaderBoardResponse?.challenge?.noParticipantsMessage)
                    // The top bar and goals are rebuilt only on a full bind with offset 0.
                    bindTopBar()
                    bindGoals()
                }
                // Runs for every non-null response whatever the offset. It builds a new adapter
                // from this response's participant list, replacing the previous list rather than
                // adding to it.
                bindParticipants()
                binding.consMain.visibility = View.VISIBLE
            } ?: run { binding.consMain.visibility = View.GONE }
        }

    /**
     * When the search field gains focus, the scroll view smoothly scrolls to the field's y
     * position within its parent.
     */
    init {
        ed_search_leaderboard.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.nestedLeaderboard.smoothScrollTo(0, v.y.toInt())
            }
        }
    }

    fun setSeeAllTextClick(onClick: () -> Unit) {
        binding.tvSeeheros.setOnClickListener {
            onClick()
        }
    }

    //Challenge Details screen navigation
    fun setViewDetails(onClick: () -> Unit) {
        binding.btnViewdetails.setOnClickListener {
            onClick()
        }
    }


    /**
     * Builds the horizontal goals list from the filtered goals, or hides the list when nothing is
     * left.
     */
    private fun bindGoals() {
        // A goal is kept if any of label1, label2, label3 or status is set. Null entries drop out
        // because every safe call on them yields null, and a missing goals list becomes an empty
        // list.
        val goalsModel: List<GoalsGoals?> = leaderBoardResponse?.challenge?.goals?.filter {
            it?.label1 != null || it?.label2 != null || it?.label3 != null || it?.status != null
        } ?: listOf()
        if (goalsModel.isNotEmpty()) {
            binding.rcvGoals.visibility = View.VISIBLE
            // The cast to a non-null list holds because the filter removed the null entries.
            val adapter = GoalsAdapter3(
                goals = goalsModel as List<GoalsGoals>,
                context = context, leaderBoardResponse?.challenge?.isTeamChallenge,
                leaderBoardResponse?.challenge?.gameId
            )
            // A new layout manager and adapter are created on each bind, which replaces the
            // previous list state.
            val lmg = LinearLayoutManager(context)

            binding.rcvGoals.layoutManager = lmg.apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            binding.rcvGoals.itemAnimator = DefaultItemAnimator()
            binding.rcvGoals.adapter = adapter
        } else {
            binding.rcvGoals.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the vertical participant list and switches between the list and the no-record
     * message.
     */
    private fun bindParticipants() {
        val adapterParticipant = ParticipantsAdapter(
            leaderBoardResponse?.challenge?.challengeParticipants as ArrayList<ChallengeParticipants>?,
            context, onClickMotivation, onClickApplause, onclickOnItem, leaderBoardResponse?.challenge?.teamUserId, 1
        )
        val lmgParticipants = LinearLayoutManager(context)


        binding.rcvPersons.layoutManager = lmgParticipants.apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rcvPersons.itemAnimator = DefaultItemAnimator()
        binding.rcvPersons.adapter = adapterParticipant
        // A null or empty participant list shows the message and hides the list. Any entries show
        // the list and hide the message.
        if (leaderBoardResponse?.challenge?.challengeParticipants.isNullOrEmpty()) {
            binding.txtNoRecordMessage.visibility = View.VISIBLE
            binding.rcvPersons.visibility = View.GONE
        } else {
            binding.txtNoRecordMessage.visibility = View.GONE
            binding.rcvPersons.visibility = View.VISIBLE
        }

    }

    /**
     * Wires the notification taps and builds the horizontal top bar with its scroll-right arrow.
     */
    private fun bindTopBar() {
        // The container and the icon post the same event. The label falls back to "Challenge", and
        // a missing personGameId is sent as "0". Both values are read at tap time.
        binding.notificationsContainer.setOnClickListener {
            EventBus.getDefault().post(
                OpenNotificationsEventData(
                    true,
                    leaderBoardResponse?.challenge?.label1 ?: "Challenge",
                    (leaderBoardResponse?.challenge?.personGameId ?: 0L).toString()
                )
            )
        }
        binding.notificationsIcon.setOnClickListener {
            EventBus.getDefault().post(
                OpenNotificationsEventData(
                    true,
                    leaderBoardResponse?.challenge?.label1 ?: "Challenge",
                    (leaderBoardResponse?.challenge?.personGameId ?: 0L).toString()
                )
            )
        }
        // An entry is kept when label1 or label2 is set. A missing topBar stays null and falls to
        // the else branch, which hides the bar and the arrow.
        val topBarModel: List<TopBar?>? = leaderBoardResponse?.challenge?.topBar?.filter {
            it?.label1 != null || it?.label2 != null
        }
        if (topBarModel?.isNotEmpty() == true) {
            val topWeekAdapter =
                TopBarAdapter(
                    topBarModel as List<TopBar>,
                    context,
                    leaderBoardResponse?.challenge?.isTeamChallenge
                )

            val lmgTopWeek = LinearLayoutManager(context)
            binding.rcvTopBar.layoutManager = lmgTopWeek.apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            binding.rcvTopBar.itemAnimator = DefaultItemAnimator()
            binding.rcvTopBar.adapter = topWeekAdapter
            binding.rcvTopBar.visibility = View.VISIBLE

            // Checked immediately after the adapter is attached, possibly before any layout. With
            // no laid-out children the position is NO_POSITION, -1, which never equals itemCount -
            // 1 (2 for three items). The arrow therefore starts visible until the scroll listener
            // re-evaluates it.
            if ((binding.rcvTopBar.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() == topWeekAdapter.itemCount - 1) binding.imgBtnRightFilterTop.visibility =
                View.GONE else binding.imgBtnRightFilterTop.visibility = View.VISIBLE
            // Team challenges, detected by isTrueString, get the team tint and the team arrow
            // drawable. All others get the defaults.
            if (SpanUtils.isTrueString(leaderBoardResponse?.challenge?.isTeamChallenge)) {
                binding.rcvTopBar.backgroundTintList = context?.getColorStateList(AppResources.ColorRes.teamTint)
            } else {
                binding.rcvTopBar.backgroundTintList = context?.getColorStateList(AppResources.ColorRes.defaultTint)
            }
            if (SpanUtils.isTrueString(leaderBoardResponse?.challenge?.isTeamChallenge)) {
                binding.imgBtnRightFilterTop.background =
                    AppCompatResources.getDrawable(context, AppResources.DrawableIds.scrollRightTeam)
            } else {
                binding.imgBtnRightFilterTop.background =
                    AppCompatResources.getDrawable(context, AppResources.DrawableIds.scrollRight)
            }
            // Tapping the arrow jumps straight to the last item and hides the arrow.
            binding.imgBtnRightFilterTop.setOnClickListener {
                binding.rcvTopBar.scrollToPosition(topWeekAdapter.itemCount - 1)
                binding.imgBtnRightFilterTop.visibility = View.GONE
            }
            // After each scroll, and after layouts that change the visible range, the arrow is
            // hidden and scroll is set to true once the last item is completely visible. Otherwise
            // the arrow is shown and scroll is set to false.
            binding.rcvTopBar.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if ((binding.rcvTopBar.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() == topWeekAdapter.itemCount - 1) {
                        binding.imgBtnRightFilterTop.visibility = View.GONE
                        scroll = true
                    } else {
                        binding.imgBtnRightFilterTop.visibility = View.VISIBLE
                        scroll = false
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        } else {
            binding.rcvTopBar.visibility = View.GONE
            binding.imgBtnRightFilterTop.visibility = View.GONE

        }
    }

    /**
     * Makes both donation amounts use the same text size, the smaller of the two current pixel
     * sizes. For example, 54px and 48px both become 48px. Because the result is always the
     * minimum, repeated calls never enlarge either text.
     */
    fun scheduleTextResize() {
        // Post the text resizing logic to run after layout completes
        post {
            binding.tvAmountSponsor.post {
                val smallerTextSize = min(
                    binding.tvAmountSponsor.textSize,
                    binding.tvAmountPersonal.textSize
                )
                binding.tvAmountPersonal.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallerTextSize)
                binding.tvAmountSponsor.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallerTextSize)
            }
        }
    }

    /**
     * Multiplies dp by the display density. For example, 18dp at a density of 2.75 gives 49.5px,
     * which callers using toInt truncate to 49.
     */
    fun dpToPx(context: Context,dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }
}
