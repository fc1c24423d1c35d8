/*
 * Shows the participants of one challenge inside the dashboard and lets the user send motivate or
 * applause reactions. onAttach takes the host activity, and onCreateView copies the navigation
 * arguments into fields and into ChallengeDetailViewModel, inserts a ChallengeParticipantsView and
 * requests a load. onViewCreated then sends the view model's four flows to separate collector
 * classes. Those collectors write back into this fragment's public fields and view, so both must
 * exist before the flows emit. Taps on the view come back here and become view model calls or
 * deep-link navigation.
 */
package com.talrevo.alvaren.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProviders
import app.binding.ChallengeParticipantsBinding
import app.callbacks.GameScreenView
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.models.ChallengeParticipants.ChallengeParticipantsResponse
import com.talrevo.alvaren.utils.DeepLinkRouter
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.viewmodels.ChallengeDetailViewModel
import com.talrevo.alvaren.views.ChallengeParticipantsView

class ChallengeParticipantsFragment : Fragment() {
    lateinit var binding: ChallengeParticipantsBinding
    private lateinit var dashBoardActivity: DashboardActivity
    lateinit var challengeParticipantDetailsViewModel: ChallengeDetailViewModel

    lateinit var dashBoardCommunicator: GameScreenView

    var teamId: String? = null
    var rank: Int? = null
    var personGameId: String? = null
    var gameTitle: String? = null
    var teamName: String? = null
    var gameId: Int? = null
    var team: Int? = null
    var calendarChallengeRoute: String? = null
    var parameterIds: String? = null
    var redirect: String? = null
    var challengeParticipantsView: ChallengeParticipantsView? = null
    var challengeParticipantResponse: ChallengeParticipantsResponse? = null

    /**
     * Starts as "0", but onCreateView replaces it with the "MyRecord" argument, which is null when
     * that key is absent.
     */
    var myRecord: String? = "0"

    /**
     * Swaps the container's content for the participants view and asks the view model to load
     * again; the result comes back through participantsState, not as a return value.
     */
    private fun refreshParticipantsView() {
        binding.challengeParticipants.removeAllViews()
        binding.challengeParticipants.addView(challengeParticipantsView)
        challengeParticipantDetailsViewModel.loadParticipants()

    }

    private fun onRefresh() {
        refreshParticipantsView()
        // The spinner is cleared as soon as the reload is requested, without waiting for the
        // response.
        challengeParticipantsView?.swipe_challengeparticipantsdetails?.isRefreshing = false
    }

    /**
     * Reads ids from the last response stored by ParticipantsResponseCollector; before any
     * response arrives, all three are null and are passed on as null.
     */
    private fun onMotivateClick() {
        val personGameId = challengeParticipantResponse?.userDetails?.personGameId
        val senderUserId = challengeParticipantResponse?.userDetails?.userId
        val buttonId = challengeParticipantResponse?.userDetails?.buttons?.button1?.id
        fetchLeaderboard(personGameId, senderUserId, buttonId)
    }

    /**
     * Same as motivate, but sends the id of button2 instead of button1.
     */
    private fun onApplauseClick() {
        val personGameId = challengeParticipantResponse?.userDetails?.personGameId
        val senderUserId = challengeParticipantResponse?.userDetails?.userId
        val buttonId = challengeParticipantResponse?.userDetails?.buttons?.button2?.id
        fetchLeaderboard(personGameId, senderUserId, buttonId)
    }

    /**
     * Pops this screen only when a fragment manager exists and its back stack is not empty; with a
     * null manager the safe call does nothing.
     */
    private fun onImgClick() {
        val fragmentManager = fragmentManager
        if (fragmentManager == null || fragmentManager.backStackEntryCount != 0) {
            fragmentManager?.popBackStack()
        }
    }

    /**
     * The tapped index is not used, so every tap opens the same redirect.
     */
    private fun onKnowMoreClick(index: Int) {
        openParticipants()
    }

    /**
     * Navigates only when a "redirect" argument was given. A missing person game id or challenge
     * id is passed as the text "null", because toString is called on the nullable value.
     */
    private fun openParticipants() {
        redirect?.let {
            DeepLinkRouter.navigate(
                it,
                dashBoardActivity,
                challengeParticipantResponse?.userDetails?.personGameId.toString(),
                null,
                null,
                null,
                null,
                arguments?.getString("ChallengeId").toString(),
                null,
                parameterIds,
                calendarChallengeRoute,
                null,
                null,
                null,
                myRecord
            )
        }
    }

    /**
     * This fetchLeaderboard method passes the button id, person game id and user id to the view model
     */
    private fun fetchLeaderboard(personGameID: Long?, senderUserId: Long?, id: Int?) {
        // The button id goes first here, ahead of the person game id and the sender id.
        challengeParticipantDetailsViewModel.fetchSocialLeaderboard(id, personGameID, senderUserId)

    }

    /**
     * This onAttach method is for activity declaration
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts use the same context, so the host must be a DashboardActivity that also
        // implements GameScreenView; otherwise attaching throws ClassCastException.
        dashBoardActivity = context as DashboardActivity
        dashBoardCommunicator = context as GameScreenView
    }

    /**
     * This onCreate lifecycle method
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * This onCreateView lifecycle method is use for instantiate view model, binding and adding view on fragment
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChallengeParticipantsBinding.inflate(inflater, container, false)
        challengeParticipantDetailsViewModel =
            ViewModelProviders.of(this).get(ChallengeDetailViewModel::class.java)
        challengeParticipantsView = context?.let { ChallengeParticipantsView(it) }

        // Set before refreshParticipantsView below, so the view model holds the token when the
        // first load is requested.
        challengeParticipantDetailsViewModel.authToken = "Bearer " + PreferenceUtils.getString(
                context,
                "token",
                ""
            )

        val personGameIdString = arguments?.getString("PersonGameId")
        // toLong throws NumberFormatException for a non-numeric string; a missing key or missing
        // arguments leave the id null.
        challengeParticipantDetailsViewModel.personGameId = personGameIdString?.toLong()
        // getInt gives 0 for an absent key, so rank is null only when there are no arguments at
        // all.
        challengeParticipantDetailsViewModel.rank = arguments?.getInt("Rank")
        val userId = arguments?.getString("userid")
        challengeParticipantDetailsViewModel.userId = userId?.toLong()
        challengeParticipantDetailsViewModel.challengeId = arguments?.getString("ChallengeId")?.toLong()
        gameId = arguments?.getInt("GameId")
        team = arguments?.getInt("team")
        calendarChallengeRoute = arguments?.getString("CalendarChallengeRoute")
        parameterIds = arguments?.getString("ParameterIds")
        redirect = arguments?.getString("redirect")
        myRecord = arguments?.getString("MyRecord")
        dashBoardCommunicator.notifyReady()
        // The view model already exists at this point, so the first load can start here; its
        // result is handled by the collectors started in onViewCreated.
        refreshParticipantsView()
        challengeParticipantsView?.swipe_challengeparticipantsdetails?.setOnRefreshListener { onRefresh() }
        challengeParticipantsView?.setMotivateClick { onMotivateClick() }
        challengeParticipantsView?.setApplauseClick { onApplauseClick() }
        challengeParticipantsView?.setImgClick { onImgClick() }
        // A null index from the view is replaced by 0.
        challengeParticipantsView?.onClickKnowMore = { onKnowMoreClick(it ?: 0) }
        return binding.root
    }


    /**
     * Each flow gets its own coroutine because collect suspends until its flow ends;
     * launchWhenStarted pauses collection below STARTED and ends it when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observe Participants response
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            challengeParticipantDetailsViewModel.participantsState.collect(
                    ParticipantsResponseCollector(this@ChallengeParticipantsFragment)
                )
            }
        

        // Observe loading
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            challengeParticipantDetailsViewModel.loading.collect(
                    ChallengeParticipantsLoadingStateCollector(this@ChallengeParticipantsFragment)
                )
            }
        

        // Observe errors
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            challengeParticipantDetailsViewModel.errors.collect(
                    ChallengeParticipantsErrorCollector(this@ChallengeParticipantsFragment)
                )
            }
        

        // Observe API responses
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            challengeParticipantDetailsViewModel.responses.collect(
                    ApiResponseCollector(this@ChallengeParticipantsFragment)
                )
            }
        
    }


}
