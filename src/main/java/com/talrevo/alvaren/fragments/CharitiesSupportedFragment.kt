/*
 * Shows the charities a game can support in a paged, searchable list, hides the ones already
 * chosen, and lets the user add one as a favourite or open its contact details. Once goal details
 * arrive from GoalDetailViewModel2, loadCharities fetches the first list, loadFavourites marks
 * favourite and tab1 ids in organizationsById, and showOrganizations drops those rows and fills
 * CharitiesAdapter. Search, swipe-to-refresh and scrolling near the end all go through
 * searchCharities, which sends fetchedCount as the offset and updates hasMore. Adding a favourite
 * appends it to the activity-scoped GoalCardViewModel list, posts an EventBus event and pops the
 * screen. A broadcast receiver, registered only between onResume and onPause, reopens the contact
 * dialog for the last tapped charity.
 */
package com.talrevo.alvaren.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks.GameScreenView
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.dialogues.ContactDialog
import com.talrevo.alvaren.dialogues.ScrollableMessageDialog
import com.talrevo.alvaren.models.CharitiesSupported
import com.talrevo.alvaren.models.FavouriteOrganizationObject
import com.talrevo.alvaren.models.FavouriteOrginzations
import com.talrevo.alvaren.models.GameDetails
import com.talrevo.alvaren.models.dashboard.NewCharityAddedOnFavoriteUpdateEvent
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.AlvaRenApi
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.RetrofitClient
import com.talrevo.alvaren.viewmodels.GoalCardViewModel
import com.talrevo.alvaren.viewmodels.GoalDetailViewModel2
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.picasso.Picasso
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * The callbacks use listener with !!, so the host activity is expected to implement
 * GameScreenView.
 */
class CharitiesSupportedFragment : ViewModelFragment2(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Contact fields of the organization last tapped in a row or mark; CharitiesReceiver reads
     * them to show the dialog again.
     */
    private var description: String? =null
    private var website: String? = null
    private var phoneNumber: String? = null
    private var name: String? = null

    private var receiver: CharitiesReceiver? = null
    private var intentFilter:IntentFilter? = null
    /**
     * Cleared by a search page shorter than PAGE_SIZE; the scroll listener asks for more rows only
     * while it is true.
     */
    private var hasMore: Boolean = true
    var backButton: ImageView? = null
    var listener: GameScreenView? = null
    var adapter: CharitiesAdapter? = null
    var overlayLayout: RelativeLayout? = null
    /**
     * Read from the "position" argument in onCreateView, and 0 when that argument is missing or
     * unreadable.
     */
    var position: Int = 0
    /**
     * Set from each goal-details emission; loadFavourites hides its tab1 organizations from the
     * list.
     */
    var gameDetails: GameDetails? = null
    var hostFragmentManager: FragmentManager? = null
    private var editText: EditText? = null
    private var recyclerView: RecyclerView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var charitiesSupported: CharitiesSupported? = null
    private var viewModel: GoalDetailViewModel2? = null
    private var titleView: TextView? = null
    private var infoButton: ImageButton? = null
    /**
     * Ids to hide from the rows. Keys come from favourites and tab1. A value stays null until
     * showOrganizations meets a row with that id and stores the row there. Every loadCharities
     * response replaces it with a fresh map, and it must be non-null before showOrganizations
     * runs.
     */
    private var organizationsById: HashMap<String, CharitiesSupported.Organization?>? = null
    private var sharedViewModel: GoalCardViewModel? = null
    /**
     * Keyword of the last submitted search; the scroll listener reuses it for later pages.
     */
    private var searchKeyword = ""
    /**
     * Rows received from the server so far in the current list, counted before hidden rows are
     * removed; this is the offset of the next page.
     */
    private var fetchedCount: Long = 0


    /**
     * Hides the keyboard, stores the keyword for paging and asks for the page at offset 0, so a
     * new search replaces the adapter instead of appending to it.
     */
    private fun performSearch() {
        val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(editText!!.windowToken, 0)

        searchKeyword = editText!!.text.toString()
        searchCharities(editText!!.text.toString(), 0,PAGE_SIZE.toLong())
    }

    /**
     * Saves the organization as a favourite on the server. On success it hands the organization to
     * the favourites list through the shared view model, without refetching. The request body is a
     * JSON object holding only OrganizationId.
     */
    private fun addFavourite2(organization: CharitiesSupported.Organization, position: Int) {
        listener!!.showMessage("Saving")
        listener!!.refreshList()
        val parser = JsonParser()
        val paramObject = JsonObject()
        paramObject.addProperty("OrganizationId", organization.id)
        val retrofit = RetrofitClient.apiRetrofit
        val api = retrofit.create(AlvaRenApi::class.java)
        val call = api.addFavourite(
            "Bearer " + PreferenceUtils.getStringPref(
                activity,
                "token",
                ""
            ), paramObject!!
        )
        call.enqueue(object : Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                listener!!.showProgress()
                AppUtils.showNetworkError(activity, t)
            }

            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.isSuccessful) {
                    // Analytics failures are caught, so they cannot stop the favourite from being
                    // added locally.
                    try {
                        val params = Bundle()
                        params.putString(
                            "OrganizationId",
                            organization.id
                        )
                        AppUtils.logFirebaseEvent(
                            activity,
                            "Add_charity_favorite",
                            params
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Captured while the callback runs; the deferred popBackStack below uses this
                    // manager.
                    val fm = activity!!.supportFragmentManager
                    listener?.showProgress()
                    // Builds the favourite locally: id, logo, name and contact fields come from
                    // the list row, and the counters start at 0.
                    val newItem = FavouriteOrganizationObject()
                    // Seconds since the epoch; integer division drops the milliseconds, so 1500 ms
                    // gives 1.
                    val timestamp = System.currentTimeMillis() / 1000
                    newItem.createdAt = timestamp.toString() // current time
                    newItem.goals = 0 // default
                    newItem.id = organization.id // keep same ID
                    newItem.logo = organization.logo // same logo
                    newItem.name = organization.name // same name
                    newItem.website = organization.website // same website
                    newItem.phoneNumber = organization.phoneNumber // same phone
                    newItem.description = organization.description // same desc
                    newItem.progress = 0 // default progress
                    // The new item's position and the selected tab both use selectedIndex + 1,
                    // read before selectTab runs. With index 2 both are 3, and with no listener
                    // both are 1.
                    newItem.initialPosition = (listener?.selectedIndex ?: 0) + 1 // current pos + 1
                    listener?.selectTab((listener?.selectedIndex ?: 0) + 1)
                    // A copy with the item appended is assigned as the new value, so observers of
                    // the shared view model see a changed value. When there is no value yet, a
                    // one-item list is used.
                    sharedViewModel?.getFavouriteOrganizations()?.value = sharedViewModel?.getFavouriteOrganizations()?.value?.toMutableList()?.apply { add(newItem)} ?: mutableListOf(newItem)
                    EventBus.getDefault().post(NewCharityAddedOnFavoriteUpdateEvent(true))
                    // Popped once the screen is in front again: after the state is saved, popping throws.
                    lifecycleScope.launchWhenResumed { fm.popBackStack() }
                } else {
                    listener!!.showProgress()
                    AppUtils.handleApiError(activity, response)
                }
            }
        })
    }

    /**
     * Fetches the game's favourites, then shows b without the favourite and tab1 organizations.
     * The response's searchMoreCharities flag also decides whether the search field is visible.
     */
    private fun loadFavourites(b: MutableList<CharitiesSupported.Organization>) {
        listener!!.refreshList()
        val api = RetrofitClient.apiRetrofit.create(AlvaRenApi::class.java)
        val call = api.getFavouriteOrginizations(
            "Bearer " + PreferenceUtils.getStringPref(
                activity,
                "token",
                ""
            ), arguments?.getString("PersonGameId")
        )
        call.enqueue(object : Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                listener!!.showProgress()
                AppUtils.showNetworkError(activity, t)
            }

            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                listener!!.showProgress()
                if (response.isSuccessful) {
                    try {
                        val gson = Gson()
                        val object1 = gson.fromJson(
                            response.body().toString(),
                            FavouriteOrginzations::class.java
                        )
                        val entry = object1.data
                        // 0 hides the search field; 1, any other value or a missing value shows
                        // it.
                        when (entry?.searchMoreCharities) {
                            0 -> {
                                editText?.visibility =
                                    View.GONE
                            }

                            1 -> {
                                editText?.visibility =
                                    View.VISIBLE
                            }

                            else -> {
                                editText?.visibility =
                                    View.VISIBLE
                            }
                        }

                        val organizations = entry.getFavouriteOrganization()
                        if (organizations != null) {
                            for (organization in organizations) {
                                // Favourite ids are added to the map as null placeholders, so
                                // favourites are marked and filtered out in this list. Ids from the game's tab1
                                // organizations are then added as null placeholders, which marks
                                // them and hides them from the plain rows.
                                if(organizationsById!=null)
                                organization.id?.let { organizationsById!!.put(it, null) }
                            }

                            // Tab1 ids are added only after goal details have arrived. Each
                            // entry's first component, turned into a string, is the key.
                            if (arguments != null && gameDetails != null) {
                                val tab1 =
                                    gameDetails?.detaildata?.tab1
                                val organizations2 = tab1?.organizations
                                if (organizations2 != null) {
                                    for (s in organizations2) {
                                        organizationsById!!.put(s.component1().toString(), null)
                                    }
                                }
                            }
                            showOrganizations(b, 0, false)
                        } else {
                            // With no favourite list the rows are still shown, with nothing hidden
                            // beyond what the map already held.
                            showOrganizations(b, 0, false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    listener!!.showProgress()
                    AppUtils.handleApiError(activity, response)
                }
            }
        })
    }

    /**
     * Loads the full, unsearched list for the game, starting from the first row. With b true the
     * favourites are fetched before anything is shown, so the first list already lacks them. With
     * b false the rows are shown at once.
     */
    private fun loadCharities(b: Boolean) {
        listener?.showMessage(getString(AppResources.StringIds.progressMessage))
        listener?.refreshList()
        val retrofit =  RetrofitClient.apiRetrofit
        val api = retrofit.create(AlvaRenApi::class.java)
        val call = api.charitiesList(
            "Bearer " + PreferenceUtils.getStringPref(
                activity,
                "token",
                ""
            ), arguments?.getString("PersonGameId")
        )
        call.enqueue(object : Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                swipeRefresh?.isRefreshing = false
                listener?.showProgress()
                if (activity != null) AppUtils.showNetworkError(activity, t)
            }

            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                swipeRefresh?.isRefreshing = false
                if (response.isSuccessful) {
                    try {
                        charitiesSupported = Gson().fromJson<CharitiesSupported?>(
                            response.body().toString(),
                            CharitiesSupported::class.java
                        )
                        editText?.hint = charitiesSupported?.data?.info?.title
                        // A new map on every load, so the hidden ids are rebuilt from the current
                        // favourites and tab1 each time.
                        organizationsById = HashMap()
                        val organizations = charitiesSupported?.data?.organization
                        // The size of the first page becomes the offset of the next page: 30 rows
                        // give offset 30.
                        fetchedCount = (organizations?.size ?: 0).toLong()
                        if (organizations != null && organizations.size > 0) {
                            if (b) loadFavourites(organizations)
                            else {
                                showOrganizations(organizations, 0, false)
                                listener!!.showProgress()
                            }
                        } else {
                            // An empty result still replaces the adapter, which leaves only the
                            // footer row.
                            showOrganizations(ArrayList(), 0, false)
                            listener!!.showProgress()
                        }
                    } catch (e: Exception) {
                        listener!!.showProgress()
                        e.printStackTrace()
                    }
                } else {
                    listener!!.showProgress()
                    AppUtils.handleApiError(activity, response)
                }
            }
        })
    }

    /**
     * Removes from the page every organization whose id is a key in organizationsById, storing the
     * row as that key's value, then shows the rest. Offset 0 starts a new adapter; any other
     * offset appends to the current adapter, which must exist. For example, a page of 30 with 2
     * favourites shows 28 rows, while fetchedCount still counts 30.
     */
    private fun showOrganizations(organisationsList: MutableList<CharitiesSupported.Organization>, offset: Long,
        isSearch: Boolean) {
        // An iterator lets rows be removed while the list is walked; removing through the list
        // itself inside a for loop would throw ConcurrentModificationException.
        val iterator = organisationsList.iterator()
        while (iterator.hasNext()) {
            val organization = iterator.next()
             if (organizationsById!!.containsKey(organization.id)){
                organizationsById!![organization.id] = organization
                iterator.remove()
            }
        }
        if (offset.toLong() == 0L) {
            adapter = CharitiesAdapter(requireActivity(), organisationsList)
            recyclerView!!.adapter = adapter
        } else {
            adapter!!.addItems(organisationsList)
        }


        // The loading flag only opens the scroll listener's paging gate, for the searched and
        // the unfiltered list alike.
        adapter!!.setLoadingMore(true)
    }

    /**
     * An empty keyword on a first page falls back to the full unsearched list through
     * loadCharities(true), which also loads favourites. b is the offset into the search results and limit is the page
     * size.
     */
    private fun searchCharities(keyword: String, b: Long,limit: Long) {
        if (keyword.isEmpty() && b == 0L) {
            loadCharities(true)
            return
        }
        listener!!.showMessage(getString(AppResources.StringIds.progressMessage))
        listener!!.refreshList()

        val api=RetrofitClient.apiRetrofit.create(AlvaRenApi::class.java)
        // The search form of charitiesList takes the keyword, the game, the offset and the page
        // size.
        val call = api.charitiesList(
            "Bearer " + PreferenceUtils.getStringPref(
                activity,
                "token", ""
            ), keyword, arguments?.getString("PersonGameId"),b,limit
        )
        call.enqueue(object : Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                swipeRefresh?.isRefreshing = false
                // Reopens the paging gate, so a later scroll can retry the same offset after a
                // network failure, since fetchedCount is unchanged.
                adapter?.setLoadingMore(true)
                listener?.showProgress()
                if (activity != null) AppUtils.showNetworkError(activity, t)
            }

            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                swipeRefresh!!.isRefreshing = false
                if (response.isSuccessful) {
                    try {
                        val gson = Gson()
                        val responseList = gson.fromJson(response.body().toString(), CharitiesSupported::class.java)
                        val organizations = responseList.data.organization
                        val fetched = organizations.size
                        // The request offset plus the whole page: offset 30 with 30 rows gives 60
                        // for the next request.
                        fetchedCount = b + fetched
                        showOrganizations(organizations, b,true)
                        // hasMore is set after the page is shown. A page with fewer than PAGE_SIZE
                        // rows (for example 12 of 30) ends paging until the next search resets it.
                        // The count is taken before showOrganizations removes rows already
                        // marked, so removals do not end paging early.
                        hasMore= fetched >= PAGE_SIZE
                    } catch (e: Exception) {
                        listener!!.showProgress()
                        e.printStackTrace()
                    }
                } else {
                    AppUtils.handleApiError(activity, response)
                }
                // Runs after success, error responses and parse failures alike, reopening the gate
                // the scroll listener closed.
                adapter?.setLoadingMore(true)
                listener!!.showProgress()
            }
        })
    }

    /**
     * Every view except the overlay goes through enableViewFor1Second first. An overlay click then
     * matches neither branch and does nothing more.
     */
    override fun onClick(v: View) {
        if (v !== overlayLayout) AppUtils.enableViewFor1Second(v)
        if (v === backButton) {
            // Focus is dropped and the keyboard hidden before leaving the screen.
            editText!!.isFocusable = false
            AppUtils.hideKeyboard(v,activity)
            activity?.onBackPressed()
        } else if (v === infoButton) {
            val popupInfo = charitiesSupported?.data?.info
            // The dialog opens only when the list response carried info with a description, so
            // before the first load the button does nothing.
            if (popupInfo != null) if (popupInfo.description != null) {
                AppUtils.enableViewFor1Second(infoButton!!)
                val message = ScrollableMessageDialog(
                    activity,
                    popupInfo.title,
                    popupInfo.description
                )
                if (!message.isShowing) message.show()
            }
        }
    }

    /**
     * Inflates the layout, wires the views and listeners, and starts the goal-details fetch whose
     * result triggers the first load in onViewCreated. The receiver is only built here; onResume
     * registers it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(AppResources.LayoutIds.layoutFragmentCharities, container, false)
        // Scoped to this fragment. sharedViewModel is scoped to the activity, so it outlives this
        // fragment and any fragment of the same activity can reach it.
        viewModel = ViewModelProvider(this).get(GoalDetailViewModel2::class.java)
        sharedViewModel = activity?.let {ViewModelProvider(it).get(GoalCardViewModel::class.java)}
        viewModel?.fetchGoalDetails(arguments?.getString("PersonGameId"))
        try {
            // getInt yields 0 for a missing key, and a null arguments bundle also gives 0.
            position = arguments?.getInt("position") ?: 0
        } catch (e: Exception) {
            position = 0
            e.printStackTrace()
        }
        titleView = view.findViewById<View>(AppResources.ViewIds.titleText) as TextView
        titleView?.text = getString(AppResources.StringIds.charitiesTitle)
        hostFragmentManager = activity?.supportFragmentManager
        infoButton = view.findViewById<View>(AppResources.ViewIds.infoButton) as ImageButton
        infoButton?.setOnClickListener(this)
        backButton = view.findViewById<View>(AppResources.ViewIds.backButton) as ImageView
        editText = view.findViewById<View>(AppResources.ViewIds.searchField) as EditText
        editText!!.isFocusable = true
        overlayLayout = view.findViewById<View>(AppResources.ViewIds.overlayLayout) as RelativeLayout
        overlayLayout!!.setOnClickListener(this)
        backButton?.setOnClickListener(this)

        // Only POPUP_CHARITY broadcasts in the default category reach the receiver.
        intentFilter= IntentFilter()
        intentFilter?.addAction(ACTION_POPUP_CHARITY)
        intentFilter?.addCategory(Intent.CATEGORY_DEFAULT)
        receiver= CharitiesReceiver()

        recyclerView = view.findViewById(AppResources.ViewIds.recyclerView)
        swipeRefresh = view.findViewById(AppResources.ViewIds.swipeRefresh)
        swipeRefresh?.setOnRefreshListener(this)
        swipeRefresh?.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN)

        val recyclerViewLayoutManager = LinearLayoutManager(activity)
        recyclerView?.layoutManager = recyclerViewLayoutManager

         // Only the search action starts a search. Returning false leaves the action unconsumed,
         // so the system's default handling still runs.
         editText!!.setOnEditorActionListener { v, actionId, event ->
             when (actionId) {
                 EditorInfo.IME_ACTION_SEARCH -> {
                     performSearch()
                 }
                 else -> {
                 }
             }
             false
         }

        // Pages in more rows while the user scrolls down near the end.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    val visibleItemCount = recyclerViewLayoutManager.childCount
                    // itemCount includes the footer, and subtracting 3 starts the next page a few
                    // rows early. With 31 items (30 rows plus the footer) the threshold is 28,
                    // reached when the first visible position plus the visible count is at least
                    // 28.
                    val totalItemCount = recyclerViewLayoutManager.itemCount - 3
                    val firstVisibleItem = recyclerViewLayoutManager.findFirstVisibleItemPosition()
                    // isLoadingMore works as a gate. It is closed just below, before the request,
                    // and the searchCharities callbacks reopen it, so only one page is requested
                    // at a time.
                    if (hasMore && (visibleItemCount + firstVisibleItem >= totalItemCount) && AppUtils.isNetworkConnected(
                            activity
                        ) && adapter != null && adapter!!.isLoadingMore()
                    ) {
                        // The next offset is the rows fetched so far, including rows hidden as
                        // marked. After a first page of 30 rows the offset sent is 30.
                        adapter!!.setLoadingMore(false)
                        searchCharities(searchKeyword, fetchedCount,
                            PAGE_SIZE.toLong()
                        )
                    }

                }
            }
        })

        return view
    }

    /**
     * If the host does not implement GameScreenView the cast throws, the exception is swallowed
     * and listener stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as GameScreenView?
        } catch (castException: Exception) {
            /** The activity does not implement the listener.  */
        }
    }


    /** Undoes the registration of onResume. */
    override fun onPause() {
        super.onPause()
        if(activity!=null)
            activity?.unregisterReceiver(receiver)
    }

    /**
     * With registration here and in onPause, dialog broadcasts are handled only while this screen
     * is resumed. From API 33 the receiver is registered as not exported, so broadcasts from other
     * apps are not delivered to it.
     */
    override fun onResume() {
        super.onResume()
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                requireActivity().registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            else
                requireActivity().registerReceiver(receiver, intentFilter)
        }
    }

    /**
     * Waits for goal details and reloads the full list, with favourites, on every non-null value.
     * Collection pauses while the view is below STARTED and ends with the view's lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val detailResponse =
                viewModel?.goalDetailsResponseStateFlow ?: return@launchWhenStarted
            detailResponse.collect { data ->
                if (data != null) {
                    gameDetails = data.game
                    loadCharities(true)
                }
            }
        }
    }

    /** This function will be called when user swipes to refresh, you load the list data here  */
    override fun onRefresh() {
        // Clearing the field first makes performSearch take the empty-keyword path, which reloads
        // the full list with favourites.
        editText!!.setText("")
        performSearch()
    }


    /**
     * Lists organization rows followed by one footer row. filteredItems is what is shown, and
     * allItems is what OrganizationFilter searches. Both start as the same list object passed in,
     * so rows appended by addItems are in allItems too, until a filter publishes a new list.
     */
    inner class CharitiesAdapter(
        private val context: Context,
        filteredUserList: MutableList<CharitiesSupported.Organization>
    ) : RecyclerView.Adapter<CharitiesAdapter.ViewHolder>(), Filterable {
        private val organizationFilter: Filter
        private var filteredItems = mutableListOf<CharitiesSupported.Organization>()
        private val allItems: List<CharitiesSupported.Organization>
        /**
         * Paging gate read by the scroll listener: true means another page may be requested.
         */
        private var loading = false

        init {
            this.filteredItems = filteredUserList
            this.allItems = filteredUserList
            this.organizationFilter = OrganizationFilter(this)
        }

        override fun getFilter(): Filter {
            return this.organizationFilter
        }

        override fun getItemCount(): Int {
            // One extra slot holds the footer: 30 rows give 31 items, with the footer at position
            // 30.
            return filteredItems.size + 1
        }

        /**
         * 0 is the footer type and 1 an organization row.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == filteredItems.size) 0 else 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val layoutRow: View?
            if (viewType == 0) {
                layoutRow = LayoutInflater.from(parent.context)
                    .inflate(AppResources.LayoutIds.layoutFooter, parent, false)
                return ViewHolder(layoutRow, viewType)
            } else {
                layoutRow = LayoutInflater.from(parent.context)
                    .inflate(AppResources.LayoutIds.layoutRow, parent, false)
                return ViewHolder(layoutRow, viewType)
            }
        }


        /**
         * Binds only organization rows; the footer position has nothing to bind. Click listeners
         * are set again on every bind, so they refer to the row's current organization.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (position < filteredItems.size) {
                val organization = filteredItems[position]
                if (organization.logo != null) {
                    try {
                        // Image load errors are ignored, and a null logo skips the load.
                        Picasso.get().load(
                            organization.logo
                        ).into(holder.logo)
                    } catch (ignore: Exception) {
                    }
                }
                holder.nameView!!.text = organization.name
                holder.rowLayout!!.setOnClickListener {  v: View? ->
                    AppUtils.disableClickFor500Ms(v!!)
                    AppUtils.enableViewFor1Second(holder.rowLayout!!)
                    // The contact fields are kept on the fragment, so CharitiesReceiver can show
                    // the same dialog later.
                    name=organization.name
                    description=organization.description
                    website=organization.website
                    phoneNumber=organization.phoneNumber
                    ContactDialog(activity,name,description,website,
                        phoneNumber,(hostFragmentManager),
                        ACTION_POPUP_CHARITY).show()
                }

                holder.addButton!!.setOnClickListener {  v: View ->
                    AppUtils.disableClickFor500Ms(v)
                    // Focus is dropped and the keyboard hidden before the save starts.
                    editText!!.isFocusable = false
                    AppUtils.hideKeyboard(v,activity)
                    addFavourite2(organization, position)
                }
                // The selected mark and the button background follow whether the id is a key in
                // organizationsById. The map may still be null before the first load, and then the
                // row shows as unselected.
                if (organizationsById!=null && organizationsById!!.containsKey(organization.id)) {
                    holder.selectedMark!!.visibility = View.VISIBLE
                    holder.addButton!!.setBackgroundResource(AppResources.DrawableIds.selectedBackground)
                } else {
                    holder.selectedMark!!.visibility = View.GONE
                    holder.addButton!!.setBackgroundResource(AppResources.DrawableIds.unselectedBackground)
                }
                // Tapping the mark opens the same contact dialog as tapping the row.
                holder.selectedMark!!.setOnClickListener {  v: View? ->
                    AppUtils.disableClickFor500Ms(v!!)
                    AppUtils.enableViewFor1Second(holder.selectedMark!!)
                    name=organization.name
                    description=organization.description
                    website=organization.website
                    phoneNumber=organization.phoneNumber
                    ContactDialog(activity,name,description,website,
                        phoneNumber,(hostFragmentManager),
                        ACTION_POPUP_CHARITY).show()
                }
            }
        }

        /**
         * Appends a page after the current rows. The inserted range starts at the old size, so
         * with 30 rows and 30 new ones it covers positions 30 to 59, and the footer moves to 60.
         */
        fun addItems(organisationsList: MutableList<CharitiesSupported.Organization>) {
            filteredItems.addAll(organisationsList)
            notifyItemRangeInserted(filteredItems.size - organisationsList.size, organisationsList.size)
        }

        fun isLoadingMore(): Boolean {
            return loading
        }

        fun setLoadingMore(c: Boolean) {
            this.loading = c
        }

        /**
         * Footer holders (viewType 0) leave every view field null; only rows look up their views.
         */
        inner class ViewHolder(itemView: View, viewType: Int) :
            RecyclerView.ViewHolder(
                itemView
            ) {
            var logo: ImageView? = null
            var addButton: ImageButton? = null
            var selectedMark: View? = null
            var rowLayout: ConstraintLayout? = null
            var nameView: TextView? = null


            init {
                if (viewType == 1) {
                    logo = itemView.findViewById<ImageView?>(AppResources.ViewIds.logoImage)
                    addButton = itemView.findViewById<ImageButton?>(AppResources.ViewIds.addButton)
                    selectedMark = itemView.findViewById<View?>(AppResources.ViewIds.selectedMark)
                    rowLayout = itemView.findViewById<ConstraintLayout?>(AppResources.ViewIds.rowLayout)
                    nameView = itemView.findViewById<TextView?>(AppResources.ViewIds.nameText)
                }
            }
        }

        inner class OrganizationFilter(private val mAdapter: CharitiesAdapter) : Filter() {
            /**
             * Keeps an organization when the lower-cased, trimmed constraint appears in its name
             * or in any of its keywords. An empty constraint keeps all of them. A constraint of
             * only spaces is not empty but trims to an empty pattern, which every name contains,
             * so it keeps all of them too.
             */
            protected override fun performFiltering(constraint: CharSequence): FilterResults {
                // Builds a new list on the worker thread; publishResults makes it the shown list.
                val filteredItems = ArrayList<CharitiesSupported.Organization>()
                val results = FilterResults()
                if (constraint.isEmpty()) {
                    filteredItems.addAll(allItems)
                } else {
                    val filterPattern: String =
                        constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                    for (organization in allItems) {
                        if (organization.name.lowercase(Locale.getDefault()).contains(filterPattern)
                        ) {
                            filteredItems.add(organization)
                        } else {
                            // The break after the first matching keyword adds each organization
                            // only once. For example, "Food" matches the name "Local Food Bank" or
                            // the keyword "foodbank".
                            val keywords = organization.keyword
                            val length = keywords.size
                            var i = 0
                            while (i < length) {
                                val keyword = keywords[i]
                                if (keyword.lowercase(Locale.getDefault()).contains(filterPattern)) {
                                    filteredItems.add(organization)
                                    break
                                }

                                i++
                            }
                        }
                    }
                }

                results.values = filteredItems
                results.count = filteredItems.size
                return results
            }

            /**
             * Runs on the main thread. The new list replaces the shown one while allItems stays as
             * it was, so the next filter starts again from the full set.
             */
            protected override fun publishResults(constraint: CharSequence, results: FilterResults) {
                mAdapter.filteredItems = results.values as MutableList<CharitiesSupported.Organization>
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * When the POPUP_CHARITY action arrives, shows the contact dialog again for the organization
     * last stored by a row or mark tap.
     */
    inner class CharitiesReceiver() : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getAction() == ACTION_POPUP_CHARITY) {
                ContactDialog(activity,name,description,website,
                    phoneNumber,(hostFragmentManager),
                    ACTION_POPUP_CHARITY).show()
            }
        }

    }

   companion object{
   /**
    * Intent action the receiver listens for, also handed to each ContactDialog.
    */
   private const val ACTION_POPUP_CHARITY = "POPUP_CHARITY"
   /**
    * Rows asked for per search page; a shorter page ends paging.
    */
   const val PAGE_SIZE = 30
   }

}
