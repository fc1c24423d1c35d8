/*
 * Binds each active challenge to a card showing a banner image, text labels, two JSON labels
 * turned into highlighted text, a two-column grid of data items, and either one button or a pair.
 * A click on button1 tells the caller through the callback and then opens chat through
 * BeldeTroIntegration. A click on button2 sends its redirect target and the challenge id to
 * DeepLinkRouter. The field holding the grid adapter is shared by all rows and is replaced on
 * every bind, so it only ever points at the grid of the card bound last. When the stored
 * preference hides donations, each bind removes those items from the model's own list.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.models.ActiveChallenges.ActiveListChallenges
import com.talrevo.alvaren.models.ActiveChallenges.ActivedataList
import com.talrevo.alvaren.models.ChallengeDetails.GetChallengeDetailsResponse
import com.talrevo.alvaren.models.ChallengeDetails.Sublabels
import com.talrevo.alvaren.models.GoalDetailResponse
import com.talrevo.alvaren.utils.DeepLinkRouter
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.SpanUtils
import com.talrevo.alvaren.utils.chat.BeldeTroIntegration
import com.talrevo.alvaren.utils.loadImage
import com.talrevo.alvaren.utils.setTextOrInvisible
import com.google.gson.Gson
import com.google.gson.JsonElement
import app.binding.ActiveChallengesBinding
import app.callbacks.GameScreenView

/**
 * A null challengeList counts as zero rows. teamUserId is passed to chat as the current team user
 * id, but only for team challenges.
 */
class ActiveChallengeAdapter(
    private var challengeList: List<ActiveListChallenges?>?,
    private var context: Context?,
    private var dashBoardActivity: DashboardActivity,
    private var dashBoardCommunicator: GameScreenView,
    val challengeDetails: GetChallengeDetailsResponse?,
    val goalDetails: GoalDetailResponse?,
    val teamUserId: Long?,
    val callback: ChallengeActionCallback
) : RecyclerView.Adapter<ActiveChallengeAdapter.ActiveChallengeViewHolder>() {

    /**
     * Called when button1 is clicked and the chat provider matches, before chat is set up.
     */
    interface ChallengeActionCallback {
        fun onChallengeAction(challenge: ActiveListChallenges?)
    }
    /**
     * Reading this before the first bind throws UninitializedPropertyAccessException, since a
     * lateinit var has no value until it is assigned.
     */
    lateinit var itemActiveChallengeListAdapter: ActiveChallengesAdapter
    /**
     * Keeps the generated binding so that bind code can reach each view without looking it up.
     */
    inner class ActiveChallengeViewHolder(val binding: ActiveChallengesBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Runs for herowallButton clicks. The team flag and the ids passed to chat depend on whether
     * the card carries a team user id.
     */
    private fun handleSendAction(activeChallenge: ActiveListChallenges?) {
        try {
            val chatServiceEnabled = activeChallenge?.buttonActiveChallenge?.button1?.chatSettings?.chatServiceProvider

            // Chat opens only when the provider equals "BeldeTro", ignoring case. Any other
            // value, including null, makes the click do nothing.
            if ("BeldeTro".equals(chatServiceEnabled, ignoreCase = true)) {
                // The callback runs before chat is set up, so it has already fired even if the
                // setup below throws.
                callback.onChallengeAction(activeChallenge)

                val isAllowed = activeChallenge?.allowRewardData
                // A joined card is a team challenge's when it carries the team it was joined with.
                val isTeamChallenge = if ((activeChallenge?.teamUserId ?: 0L) > 0L) "1" else "0"
                val currentTeamUserId = teamUserId
                val challengeTeamUserId = activeChallenge?.teamUserId

                Log.w("DEBUG", "onSendActionClicked 1 : $isAllowed $isTeamChallenge $currentTeamUserId $challengeTeamUserId")

                // For example, a card with teamUserId 42 gives "1" and a chat view of 1. A card
                // with null or 0 gives "0" and 0.
                val chatView = if (isTeamChallenge == "1") 1 else 0

                if (isTeamChallenge == "1") {
                    // The team branch passes the flag, this adapter's teamUserId and the card's
                    // teamUserId.
                    BeldeTroIntegration().initializeChat(
                        dashBoardActivity,
                        dashBoardCommunicator,
                        activeChallenge?.buttonActiveChallenge?.button1?.userChatSettings,
                        activeChallenge?.challengeId.toString(),
                        activeChallenge?.buttonActiveChallenge?.button1?.chatSettings,
                        null,
                        isAllowed,
                        isTeamChallenge,
                        currentTeamUserId,
                        activeChallenge?.teamUserId,
                        chatView
                    )
                } else {
                    // The solo branch passes null for the team flag and for both ids, whatever
                    // teamUserId the adapter holds.
                    BeldeTroIntegration().initializeChat(
                        dashBoardActivity,
                        dashBoardCommunicator,
                        activeChallenge?.buttonActiveChallenge?.button1?.userChatSettings,
                        activeChallenge?.challengeId.toString(),
                        activeChallenge?.buttonActiveChallenge?.button1?.chatSettings,
                        null,
                        isAllowed,
                        null,null,null,
                        chatView
                    )
                }
            }

        } catch (e: Exception) {
            // Any exception from the callback or the chat setup ends here. It is printed and
            // logged, and the click has no other effect.
            e.printStackTrace()
            Log.e("DEBUG", "onClickOfSeeHeroWallButton: Exception = ${e.message}")
        }
    }

    /**
     * Builds the card's nested grid from the given list, after donation items have been removed if
     * the preference asks for that.
     */
    private fun setupDonationGrid(
        holder: ActiveChallengeViewHolder,
        list: ArrayList<ActivedataList>?
    ){
        // When donations are hidden, the items flagged by their priority are dropped
        if(PreferenceUtils.getInt(context,
                "IsHideDonations",0)== 1){
            println("DashboardHomeFragment.setDashboardData view gone")
            // Every item whose priority counts as a donation is removed, from the list passed in,
            // which is the model's own datalist, so the removal changes that list itself.
            list?.removeAll { SpanUtils.isDonationPriority(it.priority) }
        }
        // A new child adapter is created on every bind and replaces the one the shared field held
        // before.
        itemActiveChallengeListAdapter = ActiveChallengesAdapter(list, context)
        // Two spans give two columns. A new layout manager is made each time, because a
        // LayoutManager can be attached to only one RecyclerView.
        val layoutManager = GridLayoutManager(context, 2)
        holder.binding.dataList.layoutManager = layoutManager
        holder.binding.dataList.adapter = itemActiveChallengeListAdapter
    }

    /**
     * Does nothing when the card or button2's redirectTo is null. Otherwise it passes the
     * challenge id as text in the eighth argument and null for the rest.
     */
    private fun openButton2Redirect(
        activeChallenge: ActiveListChallenges?
    ){
        if (activeChallenge != null) {
            val redirectTo = activeChallenge.buttonActiveChallenge?.button2?.redirectTo
            if (redirectTo != null) {
                val challengeId = activeChallenge.challengeId
                DeepLinkRouter.handleRedirect(
                    redirectTo,
                    dashBoardActivity,
                    null,
                    null, null, null, null,
                    challengeId?.toString(), null, null, null, null, null, null
                )
            }
        }
    }

    override fun getItemCount(): Int = challengeList?.size ?: 0

    override fun onBindViewHolder(holder: ActiveChallengeViewHolder, position: Int) {
        // A null entry in the list still binds, because every read below is null-safe. The card
        // then has no data.
        val challenge = challengeList?.get(position)

        holder.binding.challengeImage.loadImage(
            url = challenge?.activeGoalChallenge?.banner
        )
        holder.binding.banner.setTextOrInvisible( challenge?.activeGoalChallenge?.bannerLabel )
        holder.binding.challengeText1.setTextOrInvisible( challenge?.activeGoalChallenge?.label1 )
        holder.binding.challengeText2.setTextOrInvisible( challenge?.activeGoalChallenge?.label2 )

        // Held views are reused, so the text is cleared first. Without that, a card with no usable
        // label3 would show the label of the card bound before it.
        holder.binding.challengeText3.text = null
        if (challenge?.activeGoalChallenge?.label3 != null) {
            val label3Element: JsonElement? = challenge?.activeGoalChallenge?.label3
            // The label is parsed only when it is a JSON object. In other cases this view's text
            // stays empty during this bind.
            if (label3Element != null && label3Element.isJsonObject) {
                // Gson fills Sublabels from the object's fields. Missing fields become empty text
                // below.
                val subLabels = Gson().fromJson(label3Element, Sublabels::class.java)
                // For example, sublabel1 "Raised " and sublabel2 "50 pts" give "Raised 50 pts",
                // and "50 pts" gets the highlight color and the style. With a null context the
                // text stays null.
                var visiblePartColored4 = context?.let { c ->
                     SpanUtils.styleSubstring(
                         SpanUtils.colorSubstring(
                             (subLabels?.sublabel1 ?: "") + (subLabels?.sublabel2 ?: ""),
                             c,
                             subLabels?.sublabel2 ?: "", AppResources.color.sublabelHighlight), subLabels?.sublabel2 ?: "") }
                holder.binding.challengeText3.text = visiblePartColored4
            }
        }

        // Cleared for the same reuse reason as label3. label4 goes through the same object check
        // and highlighting.
        holder.binding.challengeText4.text = null
        if (challenge?.activeGoalChallenge?.label4 != null) {
            val label4Element: JsonElement? = challenge?.activeGoalChallenge?.label4
            if (label4Element != null && label4Element.isJsonObject) {
                val subLabels = Gson().fromJson(label4Element, Sublabels::class.java)
                var visiblePartColored4 = context?.let { c ->
                    SpanUtils.styleSubstring(
                        SpanUtils.colorSubstring(
                            (subLabels?.sublabel1 ?: "") + (subLabels?.sublabel2 ?: ""),
                            c,
                            subLabels?.sublabel2 ?: "", AppResources.color.sublabelHighlight), subLabels?.sublabel2 ?: "") }
                holder.binding.challengeText4.text = visiblePartColored4
            }
        }


        // Gets the model's list itself, so a later bind of the same card sees a list that was
        // already filtered.
        setupDonationGrid(holder ,challenge?.activeGoalChallenge?.datalist)

        val button1Data = challenge?.buttonActiveChallenge?.button1
        val button2Data = challenge?.buttonActiveChallenge?.button2

        // If either button1 or button2 is null, hide the button layout
        if (button1Data == null || button2Data == null) {
            // In single-button mode only viewLeaderboardButton shows, labelled from button2. When
            // button2 is the missing one, it gets a null label.
            holder.binding.viewLeaderboardButton.visibility = View.VISIBLE
            holder.binding.buttonsLayout.visibility = View.GONE
            holder.binding.herowallButton.visibility = View.GONE
            holder.binding.leaderboardButton.visibility = View.GONE

            holder.binding.viewLeaderboardButton.setTextOrInvisible( button2Data?.label )
        } else {
            // Both buttons are present, so the pair layout replaces the single button.
            holder.binding.viewLeaderboardButton.visibility = View.GONE
            holder.binding.buttonsLayout.visibility = View.VISIBLE
            holder.binding.herowallButton.visibility = View.VISIBLE
            holder.binding.leaderboardButton.visibility = View.VISIBLE

            holder.binding.herowallButton.setTextOrInvisible( button1Data.label )
            holder.binding.leaderboardButton.setTextOrInvisible( button2Data.label )
        }

        // Listeners are set again on every bind and capture this bind's challenge, so a reused
        // view acts on the card it currently shows.
        holder.binding.viewLeaderboardButton.setOnClickListener {
            openButton2Redirect(challenge)
        }

        // The pair's second button does the same redirect as the single button.
        holder.binding.leaderboardButton.setOnClickListener {
            openButton2Redirect(challenge)
        }

        // Only button1 opens chat.
        holder.binding.herowallButton.setOnClickListener {
            handleSendAction(challenge)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveChallengeViewHolder {
        // attachToParent is false because RecyclerView adds the item view to itself.
        val binding = ActiveChallengesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActiveChallengeViewHolder(binding)
    }
}
