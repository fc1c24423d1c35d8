/*
 * Shows a paged, searchable list of teams from OpenTeamsViewModel, and from it opens either a
 * team's details or the create-team screen. Creating the view resets paging and the search filter
 * and requests the first page; collectors launched once the view exists bind each result to the
 * RecyclerView. A scroll listener asks for further pages in steps of 10 items, and the flags
 * isLoading and hasMore, shared with the result collector, gate those requests. Tapping a row
 * stores its position, fetches that team's details, and the details collector then opens
 * TeamDetailsFragment using the same position.
 */
package com.talrevo.alvaren.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.activities.BaseActivity
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.models.CreateTeamResponse
import com.talrevo.alvaren.models.Teams
import com.talrevo.alvaren.models.UserTeamsListResponse
import com.talrevo.alvaren.recyclerAdapters.TeamsAdapter
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.viewmodels.OpenTeamsViewModel
import app.binding.TeamJoinBinding
import app.callbacks.GameScreenView
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Paging state lives in the fields below. The scroll listener writes it and the list collector
 * reads it, so both must agree on pageOffset when a response arrives.
 */
class TeamsListFragment : Fragment() {
    private var activity: DashboardActivity? = null
    lateinit var dashBoardCommunicator: GameScreenView
    lateinit var binding: TeamJoinBinding
    lateinit var joinTeamsListViewModel: OpenTeamsViewModel
    var teamsListResponse: UserTeamsListResponse? = null
    var createTeamResponse: CreateTeamResponse? = null
    /**
     * Item offset of the most recently requested page, always a multiple of 10, and mirrored into
     * the view model's page before each fetch.
     */
    var pageOffset: Int = 0
    /**
     * Set while a next-page request is pending, so scroll events arriving in the meantime send no
     * duplicate requests.
     */
    var isLoading: Boolean = false
    var searchQuery: String? = null
    var onTeamSelected: ((Int) -> Unit)? = null
    /**
     * Row index of the last tapped team; openTeamDetails reads the admin id from this same index.
     */
    var selectedPosition: Int = 0
    /**
     * Cleared once a later page leaves fewer than 10 accumulated items, which stops further page
     * requests.
     */
    private var hasMore = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a DashboardActivity that also implements GameScreenView, otherwise
        // these casts throw ClassCastException on attach.
        activity = context as DashboardActivity
        dashBoardCommunicator = context as GameScreenView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TeamJoinBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, so it lives only as long as the fragment
        // does.
        joinTeamsListViewModel = ViewModelProvider(this)[OpenTeamsViewModel::class.java]
        val token = PreferenceUtils.getString(context, "token", "")
        // The view model gets the stored token in Bearer form before the first fetch below.
        joinTeamsListViewModel.authToken = "Bearer $token"
        dashBoardCommunicator.scrollToTop()
        // Every view creation, including a return from the back stack, starts again from the
        // first, unfiltered page.
        joinTeamsListViewModel.page = 0
        joinTeamsListViewModel.searchQuery = null
        pageOffset = 0
        loadTeams()
        setupSearchEditor()
        // Pull-to-refresh
        binding.refreshLayout.setOnRefreshListener {
            // Refresh also clears the view model's search filter, so the reloaded first page is
            // unfiltered.
            pageOffset = 0
            joinTeamsListViewModel.page = 0
            joinTeamsListViewModel.searchQuery = null
            loadTeams()
            // The spinner is cleared at once because request progress is shown through
            // joinTeamsListViewModel.loading instead.
            binding.refreshLayout.isRefreshing = false
        }
        binding.teamsLabel.text = "Teams"
        binding.createJoinButton.text = "+ Create"
        // Open Create Team
        binding.createJoinButton.setOnClickListener {
            openCreateTeamFragment()
        }
        binding.createTeamButton.setOnClickListener {
            openCreateTeamFragment()
        }
        binding.headerLayout.setOnClickListener {
        }
        binding.backArrowIcon.setOnClickListener {
            // Pops only when the back stack has entries; with no fragment manager the safe call
            // does nothing.
            if(getFragmentManager()==null || getFragmentManager()!!.backStackEntryCount!=0)
                getFragmentManager()?.let{
                    it.popBackStack()
                }
        }
        // The chosen team's id goes to the view model, whose details result is handled by the
        // second collector in onViewCreated.
        onTeamSelected = { position ->
            Log.e("SEL_TM_DBG", "onCreateView: 2", )
            selectedPosition = position
            joinTeamsListViewModel.teamId = teamsListResponse?.teams?.get(position)?.teamId
            joinTeamsListViewModel.fetchTeamDetails()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /** List API **/
        // 1. Collect open teams result & bind to RecyclerView
        viewLifecycleOwner.lifecycleScope.launch {
            // Each non-null result also records the fetch time in preferences under
            // "teamsLastFetchTime".
            joinTeamsListViewModel.openTeamsResult
                .filterNotNull()
                .collect { response ->
                    PreferenceUtils.putLong(context, "teamsLastFetchTime", System.currentTimeMillis())
                    if (response != null) {
                        binding.mainLayout.visibility = View.VISIBLE
                        // A pageOffset of 0 means a fresh load from refresh, search or view
                        // creation, so the response replaces the list instead of extending it.
                        if (pageOffset == 0) {
                            teamsListResponse = response
                            if (teamsListResponse != null && (teamsListResponse!!.teams?.size
                                    ?: 0) > 0
                            ) {
                                binding.teamsList.visibility = View.VISIBLE
                                binding.emptyStateLayout.visibility = View.GONE
                                // The adapter and scroll listener are only set up when the first
                                // page holds at least one team; otherwise the empty-state layout
                                // is shown.
                                setupRecyclerView()
                                attachScrollListener()
                            } else {
                                binding.teamsList.visibility = View.GONE
                                binding.emptyStateLayout.visibility = View.VISIBLE
                            }
                        } else {
                            if (pageOffset > 0) {
                                if (teamsListResponse != null) {
                                    // Later pages are appended to the list already held, and then
                                    // a new adapter is built over the combined list.
                                    val temp =
                                        (if (teamsListResponse != null) teamsListResponse!!.teams else null) as ArrayList<Teams>
                                    temp.addAll(response.teams ?: emptyList())
                                    teamsListResponse!!.teams = temp
                                }
                                teamsListResponse = teamsListResponse
                                setupRecyclerView()
                                attachScrollListener()
                            }
                            isLoading = false
                            // Example: after the second page the list holds 10 + 4 = 14 items, and
                            // 14 >= 10 keeps hasMore true.
                            hasMore = teamsListResponse?.teams?.size?.let { it >= 10 } ?: false
                        }
                    } else {
                        binding.mainLayout.visibility = View.GONE
                        isLoading = false
                        hasMore = false
                    }
                }
        }

        // 2. Team details in success case
        viewLifecycleOwner.lifecycleScope.launch {
            // Fires after fetchTeamDetails triggered by a row tap, then navigates to the details
            // screen.
            joinTeamsListViewModel.teamDetailsResult
                .filterNotNull()
                .collect { response ->
                    if (response != null) {
                        createTeamResponse = response
                        openTeamDetails(createTeamResponse)
                    }
                }
        }

        // 3. Progress
        viewLifecycleOwner.lifecycleScope.launch {
            // Progress is shown only when the host is a BaseActivity; otherwise the loading state
            // is ignored.
            joinTeamsListViewModel.loading.collect { isLoading ->
                (context as? BaseActivity)?.showProgress(isLoading)
            }
        }

        // 4. Error
        viewLifecycleOwner.lifecycleScope.launch {
            // Network errors and general API responses are handed to AppUtils for display.
            joinTeamsListViewModel.errors.collect { error ->
                if (error != null) {
                    AppUtils.showNetworkError(requireContext(), error)
                }
            }
        }

        // 5. API Response Status - General
        viewLifecycleOwner.lifecycleScope.launch {
            joinTeamsListViewModel.responses.collect { responseDefault ->
                if (responseDefault != null) {
                    AppUtils.handleApiError(requireContext(),responseDefault)
                }
            }
        }
    }

    private fun attachScrollListener() {
        // The bottom is reached when the last child's bottom equals the height plus the scroll
        // position, e.g. 2000 - (800 + 1200) = 0.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldX, oldY ->
            if (v.getChildAt(v.childCount - 1).bottom - (v.height + v.scrollY) == 0) {
                val layoutManager = binding.teamsList.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItem =
                    layoutManager.findFirstVisibleItemPosition()
                var pageOffset1: Int = pageOffset
                // The candidate offset of the next page is 10 beyond the current one.
                pageOffset1 += 10
                // isLoading blocks repeat requests while a page is pending. It is cleared when no
                // page is requested, or when a response is handled by the collector below.
                if (!isLoading && hasMore) {
                    // A page is requested only when the item count exactly equals the candidate
                    // offset. Example: 10 items with pageOffset 0 gives 10 - 10 = 0, so page 10 is
                    // requested; 7 items gives -3, so isLoading is reset and nothing is fetched.
                    if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                        isLoading = true
                        // If there is more pages - load more items
                        if (totalItemCount - pageOffset1 == 0) {
                            pageOffset = pageOffset1
                            joinTeamsListViewModel.page = pageOffset1
                            loadTeams()
                        } else isLoading = false
                    }
                }
            }
        })
    }

    private fun setupSearchEditor() {
        binding.searchInput.setOnEditorActionListener { textView, actionId, keyEvent ->
            var isDone = false
            // Only the keyboard's search action is handled, and only after the network check
            // passes.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                isDone = true
                // check internet connection
                if (AppUtils.checkNetworkOrShowDialog(getActivity())) {
                    val text = binding.searchInput.getText()
                        .toString()
                    // Characters at or below a space are trimmed from both ends: startInd advances
                    // until the first non-blank character, then endInd moves back until the last
                    // one.
                    var startInd = 0
                    var endInd = text.length - 1
                    var isStart = false
                    while (startInd <= endInd) {
                        val value = text[if (isStart) endInd else startInd]
                        if (!isStart) {
                            val match = value <= ' '
                            if (!match) isStart =
                                true else startInd++
                        } else {
                            val match = value <= ' '
                            if (!match) break else endInd--
                        }
                    }
                    // "  ab " gives startInd 2 and endInd 3, so the query is "ab"; all-blank input
                    // of length 3 ends with startInd 3 and endInd 2, giving an empty query.
                    searchQuery =
                        text.subSequence(startInd, endInd + 1).toString()
                    if (searchQuery == null && searchQuery == "") {
                        loadTeams()
                    } else {
                        // A new search restarts paging at offset 0 so the first collector replaces
                        // the list.
                        pageOffset = 0
                        joinTeamsListViewModel.page = 0
                        joinTeamsListViewModel.searchQuery = searchQuery
                        loadTeams()
                        // Hide keyboard
                        val imm =
                            getActivity()!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // The keyboard is hidden only on the search branch, after the fetch has
                        // been started.
                        imm.hideSoftInputFromWindow(
                            binding.searchInput.windowToken,
                            0
                        )
                    }
                }
            }
            // Returning true only for the search action consumes it, so other actions keep their
            // default handling.
            isDone
        }
    }

    private fun loadTeams() {
        joinTeamsListViewModel.fetchOpenTeams()
    }

    private fun setupRecyclerView() {
        // The adapter gets the current teams list and the onTeamSelected callback, which it
        // invokes with a row position.
        val adapter = TeamsAdapter(
            teamsListResponse?.teams,
            context,onTeamSelected,0
        )
        val layoutManager = LinearLayoutManager(context)
        // attachScrollListener casts this layout manager to LinearLayoutManager, so it must stay a
        // LinearLayoutManager.
        binding.teamsList.layoutManager = layoutManager
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.teamsList.itemAnimator = DefaultItemAnimator()
        binding.teamsList.adapter = adapter
    }

    private fun openTeamDetails(createTeamResponse: CreateTeamResponse?) {
        if (context != null) {
            val fragment: Fragment = TeamDetailsFragment()
            // The context is cast to AppCompatActivity with a non-null assertion, so a host of
            // another type throws here.
            val manager = (context as AppCompatActivity?)!!.supportFragmentManager
            val ft = manager.beginTransaction()
            val arguments = Bundle()
            if (createTeamResponse != null) {
                // TeamId is added only when both the response's team and its teamId are present.
                val _teamId = createTeamResponse.team
                if (_teamId != null) {
                    if (_teamId.teamId != null) arguments.putLong(
                        "TeamId", _teamId.teamId!!.toLong())
                }
            }
            // From is always 1 for navigation from this list.
            arguments.putInt("From", 1)
            if (teamsListResponse != null && teamsListResponse!!.teams != null) {
                // selectedPosition indexes the list held when the row was tapped; a reload in
                // between could change which team sits at that index.
                val tm = teamsListResponse!!.teams!![selectedPosition]
                if (tm != null && tm.adminUserId != null) {
                    arguments.putLong("AdminUserId", tm.adminUserId!!.toLong())
                }
            }
            // The details screen replaces the shared container and is added to the back stack, so
            // going back returns to this list.
            ft.replace(AppResources.ViewIds.fragmentContainer, fragment, "teamDetails")
            fragment.arguments = arguments
            ft.addToBackStack("teamDetails")
            ft.commit()
        }
    }

    public fun openCreateTeamFragment() {
        // Any exception while building or committing the transaction is only printed, leaving the
        // current screen in place.
        try {
            val manager = (context as AppCompatActivity?)!!.supportFragmentManager
            val ft = manager.beginTransaction()
            val fragment: Fragment = CreateTeamFragment(false)
            val bundle = Bundle()
            ft.replace(AppResources.ViewIds.fragmentContainer, fragment, "createTeamFragment")
            // The screen is opened in new-team mode through isNewTeam set to true.
            bundle.putBoolean("isNewTeam", true)
            fragment.setArguments(bundle)
            ft.addToBackStack("createTeamFragment")
            ft.commit()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
