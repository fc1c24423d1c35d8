/*
 * Shows the user's active goals in a list, along with an empty state, a create-goal flow and a
 * filter flow, all driven by GoalsViewModel. onViewCreated collects the view model's flows:
 * seeGoals picks the empty or list layout and saves the active-goal count, and loading drives the
 * progress overlay, the delegate and the activity spinner. fetchGoals is the single entry point
 * for reloading, reached from first start, swipe refresh, EventBus deletion events and the team
 * refresh signal. The filter result comes back through onActivityResult and replaces the adapter.
 * secondList and finalFilterList back the two adapters, and openGoalDetails picks between them by
 * its from argument.
 */
package com.talrevo.alvaren.fragments

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.activities.BaseActivity
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.activities.FilterActivity
import com.talrevo.alvaren.activities.SearchActivity
import com.talrevo.alvaren.dialogues.ProgressOverlayDialog
import com.talrevo.alvaren.fragments.goaldetails.DeleteGoalEvent
import com.talrevo.alvaren.fragments.goaldetails.GoalDetailsFragment
import com.talrevo.alvaren.models.GameDetails
import com.talrevo.alvaren.models.SeeGoalsResponse
import com.talrevo.alvaren.models.goal.GoalCountEvent
import com.talrevo.alvaren.models.goal.GoalListRemoveEvent
import com.talrevo.alvaren.models.goal.TypeOfGoalEvent
import com.talrevo.alvaren.recyclerAdapters.GameDetailsAdapter
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.SpanUtils
import com.talrevo.alvaren.utils.ViewBindingUtils
import com.talrevo.alvaren.viewmodels.GoalsViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.binding.GoalListBinding2
import app.callbacks.VisibilityListener
import app.callbacks.VisibilityDelegate
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * Receives EventBus events only between onStart and onStop, so a non-sticky deletion or logout
 * event posted while the fragment is stopped never reaches it.
 */
class GoalsListNewFragment : ViewModelFragment2(), VisibilityListener {
    /**
     * Gets the onVisibilityChanged calls, which follow each emission of viewModel.loading.
     */
    private val delegate = VisibilityDelegate()
    lateinit var binding: GoalListBinding2
    var filterText: String? = null
    var goalsListResponse: String? = null
    /**
     * Catches failures thrown inside fetchGoals' coroutine: it hides the loading state so the
     * overlay collectors dismiss, then reports the error.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        viewModel.hideLoading()
        AppUtils.showNetworkError(activity, throwable)
        Log.e("DEBUG", "exceptionHandler: ${throwable.message}")
    }
    var seeGoalsResponse: SeeGoalsResponse? = null
    lateinit var viewModel: GoalsViewModel
    var adapter: GameDetailsAdapter? = null
    var onItemClick: ((Int) -> Unit)? = null
    /**
     * Unfiltered active goals shown by the adapter; openGoalDetails indexes it with from == 0, so
     * clicked positions match this list.
     */
    lateinit var secondList: List<GameDetails>
    /**
     * Goals from the last filter result; openGoalDetails indexes it with from == 1.
     */
    lateinit var finalFilterList: List<GameDetails>
    private var progressDialog: ProgressOverlayDialog? = null
    /**
     * Runs only from the seeGoals collector's final branch. There noActiveGoals is null and the
     * first check failed, so activeGoals.goals is non-empty and the !! on its size cannot fail.
     */
    private fun setupGoalsList() {
        // A fresh ArrayList on each call, so repeated refreshes never pile up entries; the casts
        // below rely on this concrete type.
        secondList = ArrayList()
        onItemClick = { position ->
            openGoalDetails(position, 0)
        }
        for (i in 0..<seeGoalsResponse?.activeGoals?.goals?.size!!) {
            // Keeps only goals for which SpanUtils.isTrueString accepts listData.isArchived. For
            // example, with 5 goals of which 3 pass, the saved count and the event both carry "3".
            if (SpanUtils.isTrueString(seeGoalsResponse?.activeGoals?.goals?.get(i)?.listData?.isArchived)) {
                seeGoalsResponse?.activeGoals?.goals?.get(i)?.let { (secondList as ArrayList<GameDetails>).add(it) }
            }
        }
        // Stores the count so other screens can read it; the dashboard refreshes its badge right
        // after.
        PreferenceUtils.saveString(
            requireContext(), "goalsCountActive", secondList.size.toString()
        )
        if (activity is DashboardActivity) {
            (activity as DashboardActivity).refreshGoalsCount()
        }
        EventBus.getDefault().post(GoalCountEvent(secondList.size.toString()))
        // A new adapter and layout manager replace the old ones on every refresh instead of
        // updating items in place.
        adapter = GameDetailsAdapter(secondList as ArrayList<GameDetails>, context, onItemClick)
        val layoutManager = LinearLayoutManager(context)
        binding.goalsList.visibility = View.VISIBLE
        binding.goalsList.layoutManager = layoutManager
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.goalsList.itemAnimator = DefaultItemAnimator()
        binding.goalsList.adapter = adapter
    }

    /**
     * Parses the filter screen's result. It does nothing when the string is null or lacks
     * filterSummary, and a JSONException skips the remaining steps.
     */
    private fun applyFilterToList(goalsListResponse: String?) {
        if (goalsListResponse != null) {
            try {
                val responseObj = JSONObject(goalsListResponse)
                if (responseObj.has("filterSummary")) {
                    // The summary text is set before filterConfig is read, so if filterConfig is
                    // missing the label changes but the list stays as it was.
                    binding.searchGoals.text = responseObj.getString("filterSummary")
                    PreferenceUtils.saveString(
                        activity,
                        "goalsConfig",
                        responseObj.getJSONObject("filterConfig").toString()
                    )
                    responseObj.getJSONArray("filteredData")
                    val gson = Gson()
                    // A TypeToken keeps the generic List<GameDetails> type for Gson, which erasure
                    // would otherwise lose.
                    val type: Type = object : TypeToken<List<GameDetails?>?>() {}.type
                    finalFilterList = ArrayList(
                        gson.fromJson<List<GameDetails>>(
                            responseObj.getJSONArray("filteredData").toString(), type
                        )
                    )
                    // A non-empty result swaps in an adapter whose clicks resolve against
                    // finalFilterList.
                    if (finalFilterList.size > 0) {
                        binding.goalsList.visibility = View.VISIBLE
                        onItemClick = { position ->
                            openGoalDetails(position, 1)
                        }
                        adapter = GameDetailsAdapter(
                            finalFilterList as ArrayList<GameDetails>, context, onItemClick
                        )
                        val layoutManager = LinearLayoutManager(context)
                        binding.goalsList.visibility = View.VISIBLE
                        binding.goalsList.layoutManager = layoutManager
                        layoutManager.orientation = RecyclerView.VERTICAL
                        binding.goalsList.itemAnimator = DefaultItemAnimator()
                        binding.goalsList.adapter = adapter
                    } else {
                        // An empty result hides the list but leaves the filter bar reachable, so
                        // the user can change the filter.
                        binding.activeGoalsLayout.visibility = View.VISIBLE
                        binding.goalsList.visibility = View.GONE
                        binding.noGoalsLayout.visibility = View.GONE
                        binding.headerLayout.createButton.visibility = View.VISIBLE
                        binding.noActiveGoalsDetailText.visibility = View.VISIBLE
                        binding.noActiveGoalsText.text =
                            "You don't have any active personal or team goals."
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace() // Handle parsing errors
            }
        }
    }

    /**
     * Both calls run one after the other in the fragment's own lifecycleScope. An exception from
     * either skips the rest and goes to exceptionHandler. Results arrive through the view model's
     * flows, not as a return value.
     */
    private fun fetchGoals(shouldForceRefresh: Boolean) {
        lifecycleScope.launch(exceptionHandler) {
            viewModel.fetchGoalsList(shouldForceRefresh)
            viewModel.loadGoalsListings(shouldForceRefresh)
        }
    }

    /**
     * launch returns right away and routes coroutine failures to exceptionHandler, so this catch
     * sees only errors raised while starting the coroutine.
     */
    fun reloadGoals() {
        try {

            fetchGoals(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears cached goals on the IO dispatcher, so the database work stays off the main thread, in
     * a scope tied to the view's lifecycle.
     */
    private fun refreshOnLogout() {
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            withContext(Dispatchers.IO) {
                viewModel.clearCachedGoals()
            }
        }
    }

    private fun openSearchActivity(fromTeam: Int) {
        val intent = Intent(activity, SearchActivity::class.java)
        intent.putExtra("FromGoalsList", 1)
        intent.putExtra("FromTeam", fromTeam)
        // Uses request code 52. onActivityResult acts on 81 only, so this screen's result is not
        // handled here.
        startActivityForResult(intent, 52)
    }

    /**
     * Passes the full unfiltered active goal list as JSON; the filter screen's result returns
     * under request code 81.
     */
    fun openFilterScreen() {
        val intent = Intent(activity, FilterActivity::class.java)
        val gson = Gson()
        // If seeGoalsResponse is still null, Gson serializes the null value instead of a list.
        val json = gson.toJson(seeGoalsResponse?.activeGoals?.goals)
        intent.putExtra("Goals", json)
        intent.putExtra("fromWhichFragment", "Goal")
        intent.putExtra("Name", "Goals")
        startActivityForResult(intent, 81)
    }

    /**
     * from 0 resolves the position in secondList; any other value uses finalFilterList, and there
     * position must be non-null.
     */
    private fun openGoalDetails(position: Int?, from: Int?) {
        if (context != null) {
            val fragment: Fragment = GoalDetailsFragment()
            // Assumes the context is an AppCompatActivity; any other host makes this cast throw.
            val fm = (context as AppCompatActivity).supportFragmentManager
            val transaction = fm.beginTransaction()
            val bundle = Bundle()
            if (from == 0) {
                if (position != null) {
                    val data = secondList[position]
                    if (data.personGameId != null) {
                        bundle.putLong("PersonGameId", data.personGameId!!.toLong())
                    }
                }
            } else {
                if (finalFilterList[position!!].personGameId != null) {
                    bundle.putLong("PersonGameId", finalFilterList[position].personGameId!!.toLong())
                }
            }
            if (seeGoalsResponse?.teamUserId != null) {
                bundle.putLong(
                    "TeamUserId", seeGoalsResponse?.teamUserId!!.toLong()
                )
            }
            // add rather than replace keeps this fragment under the details screen, and the back
            // stack entry lets Back return to it.
            transaction.add(
                AppResources.ViewIds.fragmentContainer, fragment, GoalDetailsFragment::class.simpleName
            )
            // Arguments are set before commit, while the new fragment is not yet attached.
            fragment.arguments = bundle
            transaction.addToBackStack(GoalDetailsFragment::class.simpleName)
            transaction.commit()
        }
    }

    private fun showCreateGoalDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(AppResources.LayoutIds.createGoalDialog)
        val closeView = dialog.findViewById<ImageView>(AppResources.ViewIds.closeButton)
        val createTeamButton = dialog.findViewById<Button>(AppResources.ViewIds.createTeamGoalButton)
        dialog.findViewById<TextView>(AppResources.ViewIds.dialogTitle)
            .text = getString(AppResources.StringIds.createGoalTitle)
        createTeamButton.text = "Create Team Goal"
        val createPersonalButton = dialog.findViewById<Button>(AppResources.ViewIds.createPersonalGoalButton)
        createPersonalButton.text = "Create Personal Goal"
        // Not cancelable, so only the close icon or one of the two choices dismisses the sheet.
        dialog.setCancelable(false)
        dialog.show()
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = AppResources.Style.bottomDialogAnimation
        // Full width, wrap content, transparent background and bottom gravity together make the
        // dialog appear as a bottom sheet.
        dialog.window?.setGravity(Gravity.BOTTOM)
        closeView.setOnClickListener { dialog.dismiss() }

        createPersonalButton.setOnClickListener {
            // Posted sticky so that a subscriber registering later, on the search screen or in the
            // team flow, still receives whether the goal is personal (false) or team (true).
            EventBus.getDefault().postSticky(TypeOfGoalEvent(false))
            dialog.dismiss()
            openSearchActivity(0)
        }
        createTeamButton.setOnClickListener {
            EventBus.getDefault().postSticky(TypeOfGoalEvent(true))
            dialog.dismiss()
            val fm = (context as AppCompatActivity).supportFragmentManager
            val transaction = fm.beginTransaction()
            val bundle = Bundle()
            bundle.putString("fromChallengeList", "0")
            val dialogFragment = TeamSelectionDialogFragment()
            // show(transaction, tag) commits the transaction passed to it.
            dialogFragment.show(transaction, "UserTeamListFragment")
            dialogFragment.arguments = bundle
            transaction.addToBackStack("UserTeamListFragment")
        }

    }

    /**
     * Declared as a Fragment extension to match VisibilityListener; the work is handed to the
     * delegate with the same receiver.
     */
    override fun Fragment.onVisibilityChanged(isShow: Boolean) {
        delegate.run { this@onVisibilityChanged.onVisibilityChanged(isShow) }
    }

    @Subscribe
    fun listenToGoalDeletion(event: DeleteGoalEvent) {
        Log.e("DEBUG", "listenToGoalDeletion: ${event.isGoalDeleted}")
        if (event.isGoalDeleted) {
            // A deleted goal forces a refresh that bypasses the cache.
            fetchGoals(true)
        }
    }

    @Subscribe
    fun listenerForDbDeletionDuringLogout(event: GoalListRemoveEvent) {
        if (event.isDataToBeDeleted) {
            // Clears cached goals when the event flags data for deletion at logout.
            refreshOnLogout()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        println("this is onActivity result $resultCode")
        // Only a successful result from request code 81, the filter screen, is handled; everything
        // else is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 81) {
                applyFilterToList(data?.getStringExtra("Goals"))
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = GoalListBinding2.inflateWithParent(
            inflater,
            container,
            false
        )
        // Scoped to this fragment, so the goals state lives as long as the fragment and not the
        // activity.
        viewModel = ViewModelProvider(this)[GoalsViewModel::class.java]
        // Built from the stored token with a "Bearer " prefix before any fetch runs.
        viewModel.listingFilter = "Bearer " + PreferenceUtils.getString(
                context, "token", ""
            )
        binding.headerLayout.backArrow.setImageResource(AppResources.DrawableIds.backArrow)
        // An empty click listener makes the header consume its own taps.
        binding.headerLayout.headerLayout.setOnClickListener { }
        binding.headerLayout.backArrow.visibility = View.GONE
        binding.headerLayout.backArrow.setOnClickListener {
            // When fragmentManager is null the safe call below does nothing, so popping happens
            // only when a back stack entry exists.
            if (fragmentManager == null || fragmentManager!!.backStackEntryCount != 0) {
                fragmentManager?.popBackStack()
            }
        }
        binding.headerLayout.headerText.text = resources.getString(AppResources.StringIds.goalsTitle)
        binding.headerLayout.createButton.text = resources.getString(AppResources.StringIds.createGoal)
        binding.swipeRefresh.setOnRefreshListener {
            // The refresh spinner is cleared at once; loading is shown by the overlay collectors
            // instead.
            fetchGoals(true)
            binding.swipeRefresh.isRefreshing = false
        }
        binding.searchGoals.setOnClickListener {
            openFilterScreen()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The guard matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressDialog = ProgressOverlayDialog(requireContext(), false)
        // launchWhenStarted pauses these collectors while the view is stopped and cancels them
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.loading.collect { shouldShow ->
                Log.w("NewProgressDialog", "GoalsListing: showLoading called $shouldShow ${progressDialog?.isShowing}")

                if (shouldShow) {
                    progressDialog?.show()
                } else {
                    progressDialog?.dismiss()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each emission of the refresh signal forces a goals reload.
            teamViewModel.refreshSignal.collect {
                fetchGoals(true)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            Log.w("TAG", "getAllGoalsList_returned: lifecycleScope started")
            // Runs once, on the view's first start, and forces a fresh load.
            fetchGoals(true)
            delay(viewModel.getCacheTimeLeft().toLong())
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.seeGoals.collect { response ->
                println("This is called 2323 $response")
                // The response has neither an empty-state block nor goals: the empty layout is
                // shown, the count becomes 0, and seeGoalsResponse keeps its previous value.
                if (response.noActiveGoals == null && response.activeGoals?.goals.isNullOrEmpty()) {
                    binding.activeGoalsLayout.visibility = View.GONE
                    binding.noGoalsLayout.visibility = View.VISIBLE
                    binding.headerLayout.createButton.visibility = View.GONE
                    PreferenceUtils.saveString(requireContext(), "goalsCountActive", "0")
                    if (activity is DashboardActivity) {
                        (activity as DashboardActivity).refreshGoalsCount()
                    }

                } else {
                    // Any usable response resets the stored filter config to the active-only
                    // default, dropping earlier filter choices.
                    PreferenceUtils.saveString(
                        context, "goalsConfig", "{\"Goals-Status-Active\":true}"
                    )
                    seeGoalsResponse = response
                    // The server sent an empty-state block: its button label is shown, and the
                    // button opens the create dialog.
                    if (seeGoalsResponse?.noActiveGoals != null) {
                        binding.activeGoalsLayout.visibility = View.GONE
                        binding.noGoalsLayout.visibility = View.VISIBLE
                        binding.headerLayout.createButton.visibility = View.GONE
                        ViewBindingUtils.setButtonText(binding.createGoalButton, seeGoalsResponse?.noActiveGoals?.button?.label)
                        binding.createGoalButton.setOnClickListener {
                            showCreateGoalDialog()
                        }

                        PreferenceUtils.saveString(requireContext(), "goalsCountActive", "0")
                        if (activity is DashboardActivity) {
                            (activity as DashboardActivity).refreshGoalsCount()
                        }

                    } else {
                        // Goals exist: the list layout and header create button are shown, the
                        // filter label is reset, and setupGoalsList rebuilds the list.
                        binding.noGoalsLayout.visibility = View.GONE
                        binding.activeGoalsLayout.visibility = View.VISIBLE
                        binding.headerLayout.createButton.visibility = View.VISIBLE
                        binding.searchGoals.text = "Showing active goals"
                        PreferenceUtils.saveString(
                            activity, "goalsConfig", "{\"Goals-Status-Active\":true}"
                        )
                        binding.headerLayout.createButton.setOnClickListener {
                            showCreateGoalDialog()
                        }
                        setupGoalsList()
                    }
                }
            }
        }
        // This and the next collector both observe viewModel.loading; one drives the delegate,
        // the other the activity spinner.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.loading.collect {
                this@GoalsListNewFragment.onVisibilityChanged(it)
            }
        }

        // Show loading spinner
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.loading.collect { isLoading ->
                (context as? BaseActivity)?.showProgress(isLoading)
            }
        }

        // Handle error
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A null emission is skipped; anything else is reported with the network error UI.
            viewModel.errors.collect { throwable ->
                throwable?.let { AppUtils.showNetworkError(requireContext(), it) }
            }
        }

        // Handle response
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Non-null API responses are passed to the shared error handler.
            viewModel.responses.collect { response ->
                response?.let { AppUtils.handleApiError(requireContext(), it) }
            }
        }
    }
}
