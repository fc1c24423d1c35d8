/*
 * Shows a paged list of donation entries under one or two tabs, inside a DashboardActivity host.
 * The launch arguments pick the header title and which view-model fetch runs, and they feed the
 * second tab's visibility. onCreateView configures the view model from these arguments and starts
 * the first load. Observers set up in onViewCreated store each donationGoalData result in
 * donationsResponse and, while page is 0, rebuild the tab header. contributionData results are
 * appended to the current adapters only when page > 0. Scrolling to the bottom advances page and
 * the view-model offset, and pull-to-refresh resets both before fetching again.
 */
package com.talrevo.alvaren.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.LeaderboardBinding2
import app.callbacks.GameScreenView

import com.talrevo.alvaren.R
import com.talrevo.alvaren.activities.BaseActivity
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.dialogues.ScrollableMessageDialog
import com.talrevo.alvaren.models.DonationsResponseModel
import com.talrevo.alvaren.recyclerAdapters.NotificationAdapter
import com.talrevo.alvaren.recyclerAdapters.NotificationAdapter4
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults
import com.talrevo.alvaren.viewmodels.DonationsViewModel

import com.google.gson.JsonObject

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

class AllDonationsFragment2 : Fragment() {
    private var activity: DashboardActivity? = null
    lateinit var dashBoardCommunicator: GameScreenView
    lateinit var binding: LeaderboardBinding2
    var viewModel: DonationsViewModel? = null
    /**
     * Index of the highlighted tab, 0 or 1; the refresh listener reuses it to redraw the same tab
     * after reloading.
     */
    var selectedTab = 0
    /**
     * These four views are assigned only in addTabView, so they stay uninitialized until the first
     * page-0 response builds the header.
     */
    lateinit var tv1: TextView
    lateinit var tv2: TextView
    lateinit var img1: ImageView
    lateinit var img2: ImageView
    /**
     * Both adapters are recreated whenever their tab is shown with non-empty data; while null, the
     * contributionData observer's appends do nothing.
     */
    var tab1Adapter: com.talrevo.alvaren.recyclerAdapters.NotificationAdapter4? = null
    var tab2Adapter: com.talrevo.alvaren.recyclerAdapters.NotificationAdapter? = null
    var onShareCallback: ((position : Int)->Unit)? = null
    var onReadCallback: ((position : Int)->Unit)? = null

    var donationsResponse: DonationsResponseModel? = null
    /**
     * Set by the refresh listener and cleared by loadData, which resets page when it sees it.
     */
    private var refreshPending = false
    /**
     * Accumulated item offset rather than a page index: with pageLimit 10 it goes 0, 10, 20 on
     * successive bottom scrolls. A value of 0 is what both observers treat as the first-load
     * state.
     */
    var page = 0
    /**
     * A value of 2 titles the screen "Teams"; 0 and 2 load contributions, and every other value
     * loads the donation goal.
     */
    var from = 0
    var isTeam = 0

    var userId : Long? = null

    var personGameId: Long? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException if the host activity is not a DashboardActivity that
        // also implements GameScreenView.
        activity = context as DashboardActivity
        dashBoardCommunicator = context as GameScreenView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LeaderboardBinding2.inflate(inflater, container, false)

        // With no arguments, from and isTeam fall back to 0 and the two ids stay null. If
        // arguments exist but lack a key, Bundle.getLong returns 0, not null.
        from = arguments?.getInt("from") ?: 0
        isTeam = arguments?.getInt("isTeam") ?: 0
        userId = arguments?.getLong("userid")
        personGameId = arguments?.getLong("PersonGameId")
        binding.headerLayout.backArrow.setImageResource(R.drawable.arrow_left)
        binding.headerLayout.headerLayout.setOnClickListener {

        }
        binding.headerLayout.backArrow.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed()}
        binding.headerLayout.infoIcon.setOnClickListener {
            // Reads donationsResponse at click time, so before the first response arrives the
            // dialog receives null title and description.
            val logoURL = donationsResponse?.info?.title
            val descriptionText = donationsResponse?.info?.description
            ScrollableMessageDialog(context, logoURL, descriptionText).show()
        }
        (binding.headerLayout.infoIcon.parent as View).visibility = View.VISIBLE // Info and its word
        if (from == 0) {
            binding.headerLayout.headerText.text="Donations"
        } else if( from == 2){
            binding.headerLayout.headerText.text="Teams"
        } else {
            binding.headerLayout.headerText.text="Donations"
        }

        // Scoped to the fragment, so the same view model instance is returned while the fragment
        // lives.
        viewModel = ViewModelProviders.of(this)[DonationsViewModel::class.java]
        // If no token is stored, the empty default leaves just "Bearer " as the header value.
        viewModel?.authToken =
            "Bearer " + PreferenceUtils.getString(context, "token", "")

        dashBoardCommunicator.hideLoading()
        viewModel?.offset = 0

        // from == 0 forces isTeam 0 in the view model regardless of the argument; any other from
        // passes the argument through.
        if (from == 0) viewModel?.isTeam = 0
        else viewModel?.isTeam = isTeam


        viewModel?.userId = userId
        viewModel?.personGameId = personGameId
        viewModel?.teamMemberCount = from


        // Starting at page 0 makes the donationGoalData observer build the tab header from the
        // first response.
        page = 0
        loadData()

        binding.leaderboardRefresh.setOnRefreshListener {
            viewModel?.offset = 0
            // loadData consumes this flag to reset page to 0, so the result is handled as a first
            // page again.
            refreshPending = true
            loadData()
            // The spinner is cleared immediately, not when the fetch completes.
            binding.leaderboardRefresh.isRefreshing = false
            // If no response has built the tabs yet, selectTab would hit uninitialized lateinit
            // views, so the redraw is skipped.
            if (!::tv1.isInitialized) return@setOnRefreshListener
            // This redraw uses whatever donationsResponse holds at this moment.
            if (selectedTab == 0)
                selectTab(0)
            else
                selectTab(1)
        }

        binding.leaderboardScroll.setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Fires only at the exact bottom: with a 2400 px child and a 1600 px viewport,
                // that is scrollY 800.
                if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight)) {
                    page += viewModel!!.pageLimit
                    // The offset sent with the next fetch equals the accumulated page value.
                    viewModel!!.offset = page
                    if (viewModel!!.hasMoreData) {
                        loadData()
                    }
                }
            }
        })

        // Tied to the fragment's lifecycle. While the back stack is empty, the press is still
        // consumed and nothing happens.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    try {
                        if (requireActivity().supportFragmentManager.backStackEntryCount != 0) {
                            requireActivity().supportFragmentManager.popBackStack()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Observe donationGoalData
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel?.donationGoalData?.observe(viewLifecycleOwner) { notification ->
                if (notification != null) {
                    donationsResponse = notification
                    // At page 0 the tab header is rebuilt and tab 0 reselected; later responses
                    // only replace donationsResponse.
                    if (page == 0) {
                        val tabLabel1 = donationsResponse?.notifications?.tab1?.label
                        val tabLabel2 = donationsResponse?.notifications?.tab2?.label

                        // Passes the isTeam argument field, not the view model's value, so tab 2
                        // can appear even when from is 0.
                        addTabView(tabLabel1, tabLabel2, isTeam)
                        selectedTab = 0
                    }
                }
            }
        }
        
        // Observe contributionData
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel?.contributionData?.observe(viewLifecycleOwner) { newData ->
                if (newData != null && page > 0) {
                    println("this is called " + newData.notifications?.tab2?.data)
                    tab2Adapter?.addNotifications(newData.notifications?.tab2?.data)
                    tab1Adapter?.addNotifications(newData.notifications?.tab1?.data)
                }
            }
        }
        
        // Observe loading
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel?.loading?.collect(object : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    // Progress is shown only when the host is a BaseActivity; otherwise the value
                    // is dropped.
                    val baseActivity = context as? BaseActivity
                    baseActivity?.showProgress(value)
                }
            })
        }
        
        // Observe errors
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel?.errors?.collect(object : FlowCollector<Throwable?> {
                override suspend fun emit(value: Throwable?) {
                    // Null emissions are skipped; each non-null error goes to the shared
                    // network-error handler.
                    value?.let { AppUtils.showNetworkError(requireContext(), it) }
                }
            })
        }
        
        // Observe responses
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel?.responses?.collect(object : FlowCollector<Response<JsonObject>?> {
                override suspend fun emit(value: Response<JsonObject>?) {
                    // Null emissions are skipped; each non-null response goes to the shared
                    // API-error handler.
                    value?.let { AppUtils.handleApiError(requireContext(), it) }
                }
            })
        }
    }

    private fun loadData() {
        // A pending refresh resets the page before either fetch.
        if(refreshPending) {
            page = 0
            refreshPending = false
        }
        // For example, from = 1 fetches the donation goal, while from = 0 or 2 fetch
        // contributions.
        if(from !=0 && from != 2) {
            viewModel?.fetchDonationGoal()
        } else {
            viewModel?.fetchDonationContributions()
        }
    }

    private fun showTab1List() {
        val data = donationsResponse?.notifications?.tab1?.data
        if (data != null && data.size > 0) {

            // Both callbacks read donationsResponse when invoked, not when created. The read
            // callback maps a list position to that tab-1 item's id, and an out-of-range position
            // throws.
            onShareCallback = {shareNotification(donationsResponse, it)}
            onReadCallback = {markNotificationRead((donationsResponse?.notifications?.tab1?.data?.get(it)?.id))}
            tab1Adapter = NotificationAdapter4(data, context, onShareCallback, onReadCallback)
            val layoutManager = LinearLayoutManager(context)
            binding.latestActivityList.visibility = View.VISIBLE
            binding.contributionList.visibility = View.GONE
            binding.noActivitiesText.visibility = View.GONE
            binding.noContributionText.visibility = View.GONE
            binding.latestActivityList.layoutManager = layoutManager
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            binding.latestActivityList.itemAnimator = DefaultItemAnimator()
            binding.latestActivityList.adapter = tab1Adapter
        } else {
            // Empty or missing tab-1 data hides both lists and shows the tab-1 empty message from
            // the response.
            binding.latestActivityList.visibility = View.GONE
            binding.contributionList.visibility = View.GONE
            binding.noActivitiesText.visibility = View.VISIBLE
            binding.noActivitiesText.setTextOrInvisibleWithDefaults(donationsResponse?.notifications?.tab1?.noDataMessage)
            binding.noContributionText.visibility = View.GONE
        }
    }

    private fun markNotificationRead(notificationId: Long?) {
        // The notification id, which may be null, is sent together with the from value.
        viewModel?.deleteNotification4(notificationId, from)
    }

    private fun shareNotification(
        message: DonationsResponseModel?,
        pos: Int?
    ) {
        try {
            // A null pos fails at pos!!, and a bad index fails at get. Both are caught and
            // printed, so nothing is shared.
            val sAux = message?.notifications?.tab1?.data?.get(pos!!)?.socialPost
            val title = message?.notifications?.tab1?.data?.get(pos!!)?.subject
            val link = message?.notifications?.tab1?.data?.get(pos!!)?.shortUrl
            AppUtils.shareText(this, sAux, title, link)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showTab2List() {
        val data = donationsResponse?.notifications?.tab2?.data
        if (data != null && data.size > 0) {
            // Tab 2 uses the plain adapter, with no share or read callbacks.
            tab2Adapter = NotificationAdapter(data, context)
            val layoutManager = LinearLayoutManager(context)
            binding.contributionList.visibility = View.VISIBLE
            binding.latestActivityList.visibility = View.GONE
            binding.noActivitiesText.visibility = View.GONE
            binding.noContributionText.visibility = View.GONE
            binding.contributionList.layoutManager = layoutManager
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            binding.contributionList.itemAnimator = DefaultItemAnimator()
            binding.contributionList.adapter = tab2Adapter
        } else {
            // Empty or missing tab-2 data shows only the tab-2 empty message.
            binding.latestActivityList.visibility = View.GONE
            binding.contributionList.visibility = View.GONE
            binding.noActivitiesText.visibility = View.GONE
            binding.noContributionText.visibility = View.VISIBLE
            binding.noContributionText.setTextOrInvisibleWithDefaults(donationsResponse?.notifications?.tab2?.noDataMessage)
        }
    }

    private fun addTabView(tabName1: String?, tabName2: String?, isTeam: Int?) {
        // Inflated without a parent, so layout params from the XML root are not applied before the
        // view is added to the frame.
        val cardView = LayoutInflater.from(context).inflate(R.layout.tab_layout, null, false)
        val tabLayout1 = cardView.findViewById<ConstraintLayout>(R.id.tab_layout)
        val tabLayout2 = cardView.findViewById<ConstraintLayout>(R.id.tab2_layout)
        // Tab 2 is shown only when isTeam is 1 and the response supplied a second label.
        if (isTeam == 1 && tabName2 != null) {
            tabLayout2.visibility = View.VISIBLE
        } else {
            tabLayout2.visibility = View.GONE
        }
        tv1 = cardView.findViewById<TextView>(R.id.tab1_text)
        tv2 = cardView.findViewById<TextView>(R.id.tab2_text)
        img1 = cardView.findViewById<ImageView>(R.id.tab_1_icon)
        img1.setImageResource(R.drawable.trending_up)
        img2 = cardView.findViewById<ImageView>(R.id.tab_2_icon)
        img2.setImageResource(R.drawable.share_icon)

        tv1.text = tabName1
        tv2.text = tabName2

        // Clearing the frame first means each page-0 response replaces the header instead of
        // stacking a new one.
        binding.tabHeaderFrame.removeAllViews()
        binding.tabHeaderFrame.addView(cardView)

        context?.let { tv1.setTextColor(it.getColor(R.color.blue)) }
        context?.resources?.let { img1.setColorFilter(it.getColor(R.color.blue)) }
        context?.let { tv2.setTextColor(it.getColor(R.color.colorText)) }
        context?.resources?.let { img2.setColorFilter(it.getColor(R.color.colorText)) }
        // Applies the tab-0 colors and fills the tab-1 list from donationsResponse.
        selectTab(0)

        tabLayout1.setOnClickListener {
            // Resetting page makes the observers treat the next response as a first page. The
            // view-model offset is not changed here.
            page = 0
            context?.let { tv1.setTextColor(it.getColor(R.color.blue)) }
            context?.resources?.let { img1.setColorFilter(it.getColor(R.color.blue)) }
            context?.let { tv2.setTextColor(it.getColor(R.color.colorText)) }
            context?.resources?.let { img2.setColorFilter(it.getColor(R.color.colorText)) }
            selectTab(0)
            selectedTab = 0
        }

        tabLayout2.setOnClickListener {
            page = 0
            context?.let { tv1.setTextColor(it.getColor(R.color.colorText)) }
            context?.resources?.let { img1.setColorFilter(it.getColor(R.color.colorText)) }
            context?.let { tv2.setTextColor(it.getColor(R.color.blue)) }
            context?.resources?.let { img2.setColorFilter(it.getColor(R.color.blue)) }
            selectTab(1)
            selectedTab = 1
        }
    }

    /**
     * Only 0 and 1 are handled; null or any other value leaves colors and lists unchanged. The
     * selected tab is drawn blue and the other in colorText.
     */
    private fun selectTab(position:Int?) {
        if (position == 0) {
            context?.let { tv1.setTextColor(it.getColor(R.color.blue)) }
            context?.resources?.let { img1.setColorFilter(it.getColor(R.color.blue)) }
            context?.let { tv2.setTextColor(it.getColor(R.color.colorText)) }
            context?.resources?.let { img2.setColorFilter(it.getColor(R.color.colorText)) }
            showTab(0)
            selectedTab = 0
        } else if (position == 1) {
            context?.let { tv1.setTextColor(it.getColor(R.color.colorText)) }
            context?.resources?.let { img1.setColorFilter(it.getColor(R.color.colorText)) }
            context?.let { tv2.setTextColor(it.getColor(R.color.blue)) }
            context?.resources?.let { img2.setColorFilter(it.getColor(R.color.blue)) }
            showTab(1)
            selectedTab = 1
        }
    }

    /**
     * Any position other than 0 shows the tab-2 list.
     */
    private fun showTab(position: Int) {
        if (position == 0) {
            showTab1List()
        } else {
            showTab2List()
        }
    }
}
