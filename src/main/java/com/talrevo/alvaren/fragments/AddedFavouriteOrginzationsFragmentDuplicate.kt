/*
 * Shows the user's favourite organizations for one goal, lets them pick and weight them, and saves
 * the picks to the server, with a contact dialog for each organization. onCreate may first replace
 * this screen with CharitiesSupportedFragment when the arguments say no favourites exist.
 * onCreateView binds views and asks GoalDetailViewModel for the goal. The goal-details flow
 * collected in onViewCreated then triggers loadFavourites once. loadFavourites writes the fetched
 * list into the activity-scoped GoalCardViewModel and rebuilds the adapter. Adapter callbacks fill
 * selectedOrganizations, which saveOrganizations posts, while removeOrganization deletes a
 * favourite and reloads the list.
 */
package com.talrevo.alvaren.fragments

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.dialogues.ContactDialog
import com.talrevo.alvaren.dialogues.InfoDialog
import com.talrevo.alvaren.dialogues.TwoButtonDialogue
import com.talrevo.alvaren.models.FavouriteOrganizationObject
import com.talrevo.alvaren.models.FavouriteOrginzations
import com.talrevo.alvaren.models.GameDetails
import com.talrevo.alvaren.models.Organizations
import com.talrevo.alvaren.models.PledgedResponse
import com.talrevo.alvaren.models.dashboard.NewCharityAddedOnFavoriteUpdateEvent
import com.talrevo.alvaren.recyclerAdapters.FavouriteOrganizationListener
import com.talrevo.alvaren.recyclerAdapters.FavouriteOrganizationsAdapter
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.AlvaRenApi
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.RetrofitClient
import com.talrevo.alvaren.utils.SpanUtils
import com.talrevo.alvaren.viewmodels.GoalCardViewModel
import com.talrevo.alvaren.viewmodels.GoalDetailViewModel
import app.callbacks.ConfirmListener
import app.callbacks.DialogListener
import app.callbacks.GameScreenView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * Acts as its own click, dialog and adapter listener, so the adapter and TwoButtonDialogue call
 * back into the methods below.
 */
class AddedFavouriteOrginzationsFragmentDuplicate : ViewModelFragment2(),
    View.OnClickListener, ConfirmListener, DialogListener, FavouriteOrganizationListener {
    /**
     * Pending picks keyed by organization id string; it drives the save button state and is the
     * exact set saveOrganizations sends.
     */
    private val selectedOrganizations = HashMap<String?, FavouriteOrganizationObject?>()
    /**
     * Ids are written while populating the adapter and removed after a successful delete.
     */
    private val selectedIds = HashSet<String?>()

    private lateinit var recyclerView: RecyclerView
    private lateinit var backButton: ImageView
    private lateinit var headerImage: ImageView
    private lateinit var titleText: TextView
    private lateinit var saveButton: ImageButton
    private lateinit var goalTitleText: TextView
    private lateinit var moreCharitiesText: TextView
    private lateinit var rootLayout: RelativeLayout


    private lateinit var adapter: FavouriteOrganizationsAdapter
    private var favouriteViewModel: GoalCardViewModel? = null
    private var goalViewModel: GoalDetailViewModel? = null


    private var gameDetails: GameDetails? = null
    /**
     * Stays 0; it is handed to TwoButtonDialogue and compared in onDialogShown and
     * onDialogDismissed so only that dialog's callbacks are handled.
     */
    private var requestCode = 0
    /**
     * Cleared and refilled on every populateAdapter call, then given to the new adapter.
     */
    var organizationList = ArrayList<FavouriteOrganizationObject>()
    var listener: GameScreenView? = null // interface to communicate with activity.
    /**
     * Set through onSearchToggled; the back-confirmation dialog appears only while this is true
     * and the save button is enabled.
     */
    private var isClicked: Boolean = false

    /**
     * These four values are what CharitiesReceiver passes to ContactDialog.
     */
    private var orgName: String? = null
    private var orgDesc: String? = null
    private var orgWeb: String? = null
    private var orgPhoto: String? = null
    /**
     * Makes loadFavourites run only for the first goal-details emission of this fragment instance,
     * so later emissions just refresh the title.
     */
    private var popupShown = false
    private var charitiesReceiver: CharitiesReceiver? = null;
    private var intentFilter: IntentFilter? = null
    /**
     * Both onStart and onResume try to register the receiver and onPause unregisters it, so this
     * flag keeps registration to one at a time.
     */
    private var receiverRegistered = false

    /**
     * Used by the save coroutine: if saveGameDetails throws, the view model is told of the error,
     * a network error is shown, and the popBackStack after it is skipped.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        goalViewModel?.onError()
        AppUtils.showNetworkError(activity, e)
        Log.e("DEBUG", "exceptionHandler: ${e.message}")
    }


    /**
     * Creates the receiver for POPUP_TAG broadcasts and starts collecting goal details only while
     * the view lifecycle is at least STARTED.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("CH_01_DEBUG", "AddedFavouriteOrginzationsFragmentDuplicate onViewCreated")
        charitiesReceiver = CharitiesReceiver()
        intentFilter = IntentFilter()
        intentFilter?.addAction(POPUP_TAG)
        intentFilter?.addCategory(Intent.CATEGORY_DEFAULT)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // goalViewModel is assigned in onCreateView, which runs before this, so the !! holds;
            // null emissions are filtered out before collection.
            goalViewModel?.goalDetailsResponseStateFlow?.filter { it != null }!!.collectLatest { response ->
                response?.let {
                    gameDetails = it.game
                    goalTitleText?.text = getString(AppResources.StringIds.goalTitleFormat, gameDetails?.detaildata?.tab1?.gameSetting?.title)
                    Log.e("CH_01_DEBUG", "repeated here 3 $popupShown" )
                    if(!popupShown){
                        loadFavourites()
                        popupShown = true
                    }
                }
            }
        }
    }

    /**
     * On a POPUP_TAG broadcast it shows a ContactDialog built from the stored org fields; any
     * failure is only printed.
     */
    inner class CharitiesReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                if(intent.action == POPUP_TAG){
                    val dialog: Dialog = ContactDialog(
                       activity
                        , orgName
                        , orgDesc
                        , orgWeb
                        , orgPhoto
                        , activity?.supportFragmentManager
                        , POPUP_TAG
                    )
                    dialog.show()
                }
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
    }


    /**
     * Every clicked view except the root layout and goal title is debounced for 500 ms, and then
     * the source decides the action.
     */
    override fun onClick(p0: View) {
        if (p0 !== rootLayout) {
            if (p0 !== goalTitleText) {
                AppUtils.disableClickFor500Ms(p0)
            }
        }
        if (p0 === moreCharitiesText) {
            // we will open charities fragment.
            try {
                val transaction =
                    activity?.supportFragmentManager?.beginTransaction()
                // Uses add rather than replace, so this fragment stays underneath, and the
                // back-stack entry lets back return here.
                val fragment: Fragment = CharitiesSupportedFragment()
                val bundle = Bundle()
                // If goal details have not arrived yet, gameDetails is null and the argument
                // becomes the text "null".
                bundle.putString("PersonGameId", gameDetails?.personGameId.toString())
                fragment.arguments = bundle
                transaction?.add(
                    AppResources.ViewIds.fragmentContainer ,
                    fragment, CharitiesSupportedFragment::class.java.simpleName
                )
                transaction?.addToBackStack(null)
                transaction?.commit()
            } catch (e: Exception) {
            }
        } else if (p0 === backButton) {
            // Goes through the dispatcher so the callback registered in onCreateView handles it.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Remove-then-put on add just replaces any earlier entry for the same id, so the map holds one
     * entry per organization. The save button is enabled at alpha 250 only while the map is
     * non-empty and dimmed to 100 otherwise. For example, adding A, adding B, then removing A
     * leaves size 1, so save stays enabled.
     */
    override fun onFavouriteChanged(isAdd: Boolean, orgnizationdata: FavouriteOrganizationObject) {
        if (isAdd) {
            if (selectedOrganizations.containsKey(orgnizationdata.id.toString())) {
                selectedOrganizations.remove(orgnizationdata.id.toString())
            }
            selectedOrganizations.put(orgnizationdata.id.toString(), orgnizationdata)
        } else {
            selectedOrganizations.remove(orgnizationdata.id.toString())
        }
        if (selectedOrganizations.size > 0) {
            saveButton.isEnabled = true
            saveButton.imageAlpha = 250
        } else {
            saveButton.isEnabled = false
            saveButton.imageAlpha = 100
        }
    }

    /**
     * Shows the contact dialog straight from the values the adapter supplies for the tapped row.
     */
    override fun onOrganizationAction(orgName: String
                                      , orgDesc: String
                                      , orgWeb: String
                                      , orhPho: String) {
        @Suppress("DEPRECATION") val dialog = ContactDialog(
            activity
            , orgName
            , orgDesc
            , orgWeb
            , orhPho
            , activity?.supportFragmentManager
            , POPUP_TAG
        )
        dialog.show()
    }

    /**
     * Handles only callbacks carrying requestCode: it dismisses the dialog and hides the keyboard.
     */
    override fun onDialogShown(dialogue: Dialog, actionId: Int) {
        if (actionId == requestCode) {
            try {
                dialogue.dismiss()
                listener?.hideKeyboard()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * For the confirm dialog's dismissal, pending picks are saved first when there are any, then
     * the dialog is closed.
     */
    override fun onDialogDismissed(dialogue: Dialog, actionId: Int) {
        if (actionId == requestCode) {
            try {
                if (selectedOrganizations.size > 0) {
                    saveOrganizations()
                }
                dialogue.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The adapter reports the organization id and row position to delete.
     */
    override fun onItemRemoved(s: String, position: Int) {
        removeOrganization(s, position)
    }




    /**
     * Builds the request body {PersonGameId, Organizations:[{Id, Donation}]} from
     * selectedOrganizations. In the same loop it builds a matching Organizations list used to
     * patch the local goal after success. A Firebase event is logged per organization, and a
     * failed log is only printed.
     */
    private fun saveOrganizations() {
        listener?.setLoadingMessage("Saving")
        listener?.showLoading()
        val array = JsonArray()
        var organizationsList = ArrayList<Organizations>()
        for (s in selectedOrganizations.entries) {
            // Values are non-null because onFavouriteChanged only puts the non-null object it
            // receives.
            val organizations = Organizations(s.value!!.id?.toLongOrNull(), s.value!!.name,
            s.value!!.progress.toString(), s.value!!.logo,
            s.value!!.description,null, s.value!!.website,null,s.value!!.CanEditCharity)
            val `object` = JsonObject()
            `object`.addProperty("Id", s.key)
                // Donation is the row's progress value, the same number logged below as
                // Percentage.
                `object`.addProperty("Donation", s.value?.progress )
                try {
                    val bundle = Bundle()
                    // GoalId is added only when the goal setting has an Id.
                    gameDetails?.detaildata?.tab1?.gameSetting?.Id?.let { bundle.putInt("GoalId", it.toInt()) }
                    bundle.putString("PersonGameId", gameDetails?.personGameId.toString())
                    bundle.putString("OrganizationId", s.value?.id)
                    bundle.putInt("Percentage", s.value?.progress ?: 0)
                    AppUtils.logFirebaseEvent(activity, "Add_charity_support", bundle)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            organizationsList.add(organizations)
            array.add(`object`)
        }
        val body = JsonObject()
        // The game id is read from the fragment arguments, not from gameDetails.
        body.addProperty("PersonGameId", arguments?.getString("PersonGameId"))
        body.add("Organizations", array)

        RetrofitClient.create().create(AlvaRenApi::class.java)
            .setOrginizationToGoal(
                "Bearer " + PreferenceUtils.get(
                    activity, "token", ""
                ), body
            )
            .enqueue(object : Callback<JsonObject?> {
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    listener?.hideLoading()
                    if (activity != null) AppUtils.showNetworkError(activity, t)
                }

                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    if (response.isSuccessful) {
                        val responseData = response.body()?.getAsJsonObject("data")
                        // Only the "data" object is mapped to PledgedResponse, and its gameDetail
                        // is what the view model stores.
                        val pledgedResponse: PledgedResponse? = Gson().fromJson(responseData.toString(), PledgedResponse::class.java)
                        saveButton.isEnabled = false
                        if(gameDetails?.detaildata!=null)
                        // Replaces the goal's local organizations with the just-saved list, so a
                        // later populateAdapter marks exactly these as selected.
                        gameDetails?.detaildata?.tab1?.organizations= organizationsList
                        listener?.hideLoading()
                        // Stores the server's game detail before popping, so the previous screen
                        // reads updated data; an exception stops the pop and goes to
                        // exceptionHandler.
                        lifecycleScope.launch(exceptionHandler){
                            goalViewModel?.saveGameDetails(pledgedResponse?.gameDetail)
                            parentFragmentManager.popBackStack()
                        }
                    } else {
                        listener?.hideLoading()
                        AppUtils.handleApiError(activity, response)
                    }
                }
            })

    }

    /**
     * Asks for confirmation only when there are unsaved picks (save enabled) and isClicked is
     * true; otherwise it only hides the keyboard.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        Log.e("DEBUG","backPressedDebug: ${saveButton?.isEnabled} ${isClicked}")
        if (
                saveButton != null && saveButton!!.isEnabled && isClicked
           ) {
            val dial = TwoButtonDialogue(
                activity,
                getStringRes(AppResources.StringIds.confirmDialogTitle),
                getStringRes(AppResources.StringIds.confirmDialogMessage),
                getStringRes(AppResources.StringIds.confirmDialogPositive),
                getStringRes(AppResources.StringIds.confirmDialogNegative),
                this,
                requestCode
            )
            dial.show()
        } else listener?.hideKeyboard()
    }


    /**
     * The flag is cleared before unregistering, so even a failed unregister leaves the fragment
     * ready to register again on resume.
     */
    override fun onPause() {
        super.onPause()
        if (activity != null && charitiesReceiver != null && receiverRegistered) {
            receiverRegistered = false
            try {
                requireActivity().unregisterReceiver(charitiesReceiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * After a pause only onResume runs, not onStart, so the receiver is registered again here. On
     * API 33+ an export flag is required, and NOT_EXPORTED limits delivery to broadcasts from this
     * app.
     */
    override fun onResume() {
        super.onResume()
        if (activity != null && charitiesReceiver != null && intentFilter != null && !receiverRegistered) {
        receiverRegistered = true
        // Context.RECEIVER_EXPORTED means that the receiver can be exported to other apps
        // Context.RECEIVER_NOT_EXPORTED means that other apps cannot access the receiver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(
                charitiesReceiver, intentFilter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else requireActivity().registerReceiver(charitiesReceiver, intentFilter)
        }
    }
    /**
     * Registers with EventBus once, then registers the receiver on start, guarded by the same flag
     * used in onResume.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        if (activity != null && charitiesReceiver != null && intentFilter != null && !receiverRegistered) {
        receiverRegistered = true
        // Context.RECEIVER_EXPORTED means that the receiver can be exported to other apps
        // Context.RECEIVER_NOT_EXPORTED means that other apps cannot access the receiver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(
                charitiesReceiver, intentFilter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else requireActivity().registerReceiver(charitiesReceiver, intentFilter)
        }
    }
    /**
     * EventBus is released only on destroy, so events still reach listenCharityAddedUpdateEvent
     * while the fragment is stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun getStringRes(resValue: Int): String = getString(resValue)

    /**
     * b is the organization id and c the adapter position. After a successful delete the id leaves
     * the pending map, the shared LiveData list and selectedIds. The host tab gets the new
     * favourite count, the rows after c are rebound, and the list is fetched again.
     */
    private fun removeOrganization(b: String, c: Int) {
        listener?.setLoadingMessage("Saving")
        listener?.showLoading()
        JsonParser()
        val body = JsonObject()
        body.addProperty("OrganizationId", b)
        RetrofitClient.create().create(
            AlvaRenApi::class.java
        )
            .deleteFavourite(
                "Bearer " + PreferenceUtils.get(activity, "token", ""),
                body
            )
            .enqueue(object : Callback<JsonObject?> {
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    listener?.hideLoading()
                    AppUtils.showNetworkError(activity, t)
                }

                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    listener?.hideLoading()
                    if (response.isSuccessful) {
                        selectedOrganizations.remove(b)
                        favouriteViewModel?.getFavouriteOrganizations()?.let { favouriteOrganizationsLiveData ->
                            val currentFavourites = favouriteOrganizationsLiveData.value?.toMutableList()

                            // Replaces the LiveData value with a filtered copy, so observers of
                            // the shared view model see the removal.
                            currentFavourites?.removeIf { it.id == b }
                            favouriteOrganizationsLiveData.value = currentFavourites
                        }
                        selectedIds.remove(b)
                        listener?.selectTab(
                            favouriteViewModel?.getFavouriteOrganizations()?.value?.size ?: 0
                        )
                        // Notifying the range from c onward rebinds the shifted rows, which then
                        // report correct positions on later removals.
                        adapter.notifyItemRemoved(c)
                        adapter.notifyItemRangeChanged(c, adapter.itemCount)
                        loadFavourites()
                    } else {
                        try {
                            if (!AppUtils.handleAuthError(activity, response)) {
                                val errorBody = response.errorBody()
                                // Reading the error body consumes it; the info dialog appears only
                                // when a body string is present and the auth handler did not take
                                // the error.
                                if (errorBody?.string() != null) {
                                    InfoDialog(
                                        activity,
                                        getString(AppResources.StringIds.errorTitle),
                                        "No Data Found"
                                    ).show()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Binds views and wires click handling. The save button starts disabled at alpha 100, matching
     * the empty pending map.
     */
    private fun initViews(fragmentView: View) {
        recyclerView = fragmentView.findViewById(AppResources.ViewIds.organizationsList)
        rootLayout = fragmentView.findViewById(AppResources.ViewIds.rootLayout)
        rootLayout.setOnClickListener(this)
        val simpleItemAnimator = recyclerView.itemAnimator as SimpleItemAnimator?
        if (simpleItemAnimator != null) {
            // With change animations off, a changed row is rebound in place instead of
            // cross-fading.
            simpleItemAnimator.supportsChangeAnimations = false
        }
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        titleText = fragmentView.findViewById(AppResources.ViewIds.titleText)
        titleText.text = getString(AppResources.StringIds.screenTitle)
        backButton = fragmentView.findViewById(AppResources.ViewIds.backButton)
        backButton.setOnClickListener(this)
        moreCharitiesText = fragmentView.findViewById(AppResources.ViewIds.moreCharitiesText)
        moreCharitiesText.setOnClickListener(this)
        headerImage = fragmentView.findViewById(AppResources.ViewIds.headerImage)
        headerImage.setOnClickListener(this)
        saveButton = fragmentView.findViewById(AppResources.ViewIds.saveButton)
        saveButton.isEnabled = false
        saveButton.imageAlpha = 100
        // Debounced like other clicks; it saves only when at least one organization is picked.
        saveButton.setOnClickListener { view: View ->
            AppUtils.disableClickFor500Ms(view)
            if (selectedOrganizations.size > 0) {
                saveOrganizations()
            }

        }
        goalTitleText = fragmentView.findViewById(AppResources.ViewIds.goalTitleText)
        goalTitleText.setOnClickListener(this)
    }

    /**
     * If the host activity is not a GameScreenView, listener stays null and all listener?. calls
     * do nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as GameScreenView
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // get our fragment view
        val view = inflater.inflate(AppResources.LayoutIds.fragmentAddedFavouriteOrganizations, container, false)
        // init views for initializing
        initViews(view)
        // The goal view model is scoped to this fragment, while the favourites view model is
        // scoped to the activity so other screens share the same list.
        goalViewModel = ViewModelProvider(this)[GoalDetailViewModel::class.java]
        favouriteViewModel = activity?.let { ViewModelProvider(it).get(GoalCardViewModel::class.java) }
        // Starts the goal load whose result reaches the collector in onViewCreated, which then
        // triggers loadFavourites.
        goalViewModel?.loadGoalDetails(arguments?.getString("PersonGameId"))
        // Tied to this fragment's lifecycle, so it only intercepts back while the fragment is
        // active. When the activity back stack is empty the press is swallowed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    if (requireActivity().supportFragmentManager.backStackEntryCount != 0) requireActivity().supportFragmentManager.popBackStack()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        return view
    }
    /**
     * When arguments exist but IsFavouriteExist is false or missing, this fragment is replaced by
     * CharitiesSupportedFragment. listener is already set because onAttach runs before onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            if (!arguments!!.getBoolean("IsFavouriteExist", false)) {
                try {
                    listener?.hideLoading()
                    val transaction = activity?.supportFragmentManager?.beginTransaction()
                    val fragment: Fragment = CharitiesSupportedFragment()
                    val bundle = Bundle()
                    bundle.putString("PersonGameId", arguments?.getString("PersonGameId"))
                    fragment.arguments = bundle
                    transaction?.replace(
                        AppResources.ViewIds.fragmentContainer,
                        fragment,
                        CharitiesSupportedFragment::class.java.simpleName
                    )
                    transaction?.addToBackStack(null)
                    transaction?.commit()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }
    /**
     * Fetches favourites for the PersonGameId argument and updates the more-charities link. It
     * sorts the list, publishes it to the shared view model and rebuilds the adapter. Any parse or
     * bind exception is routed to handleApiError.
     */
    private fun loadFavourites() {
        listener?.setLoadingMessage(getString(AppResources.StringIds.loadingMessage))
        listener?.showLoading()
        RetrofitClient.create().create(AlvaRenApi::class.java)
            .getFavouriteOrginizations(
                "Bearer " + PreferenceUtils.get(activity, "token", ""),
                arguments?.getString("PersonGameId")
            )
            .enqueue(object : Callback<JsonObject?> {
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    listener?.hideLoading()
                    AppUtils.showNetworkError(activity, t)
                }

                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    listener?.hideLoading()
                    if (response.isSuccessful) {
                        try {
                            val dataObjects = Gson().fromJson(
                                response.body().toString(),
                                FavouriteOrginzations::class.java
                            )
                            val widSearchCharities = dataObjects.data?.searchMoreCharities
                            // Only 0 hides the link; 1, any other number or a missing value all
                            // show it.
                            if (widSearchCharities == 0) moreCharitiesText.visibility = View.GONE
                            else if (widSearchCharities == 1) moreCharitiesText.visibility =
                                View.VISIBLE
                            else moreCharitiesText.visibility = View.VISIBLE
                            val userList = dataObjects.data?.favouriteOrganization
                            // Sorts by goals in descending order, with null counts taken as 0;
                            // goals 3 and 7 give the 7 first.
                            userList?.sortWith { o1, o2 -> (o2?.goals ?: 0) - (o1?.goals ?: 0) }

                            favouriteViewModel?.getFavouriteOrganizations()?.run {
                                // Null entries are dropped, and a missing list becomes empty.
                                value = (userList ?: emptyList()).filterNotNull().toMutableList()
                            }
                            // If the favourites view model is null, the !! throws and the catch
                            // below reports it through handleApiError.
                            populateAdapter(favouriteViewModel?.getFavouriteOrganizations()?.value!!)
                        } catch (e: Exception) {
                            if (activity != null) AppUtils.handleApiError(activity, response)
                        }
                    } else {
                        if (activity != null) {
                            AppUtils.handleApiError(activity, response)
                        }
                    }
                }
            })
    }

    /**
     * Builds an id-to-model map from the goal's saved organizations, copying logo, name, edit flag
     * and percentage as progress. Each favourite is marked selected exactly when its id is in that
     * map. A new adapter then receives both the map and the list.
     */
    private fun populateAdapter(favouriteOrganizations: List<FavouriteOrganizationObject>) {
        val addedCharities: HashMap<String?, FavouriteOrganizationObject> = HashMap()
        organizationList.clear()
        if (gameDetails?.detaildata?.tab1?.organizations != null && !gameDetails?.detaildata?.tab1?.organizations.isNullOrEmpty()) {
            for (organizations in gameDetails?.detaildata?.tab1?.organizations!!) {
                val model = FavouriteOrganizationObject()
                model.id = organizations.id.toString()
                model.logo = organizations.logo
                if(organizations.canEditCharity != null)
                    model!!.CanEditCharity = organizations.canEditCharity
                // A non-numeric percentage is caught and printed, and progress keeps its default.
                if (organizations.percentage != null && SpanUtils.isNonEmpty(organizations.percentage)) {
                    try {
                        model.progress = organizations.percentage?.toInt()!!
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                model.name = organizations.name
                selectedIds.add(id.toString())
                addedCharities[organizations.id.toString()] = model
            }
        }
        for (obj in favouriteOrganizations) {
            // Matching uses the id string; the map keys come from organizations.id.toString() and
            // are compared to obj.id.
            if (addedCharities.containsKey(obj.id)) obj.isSelected = true
            else obj.isSelected = false
            organizationList.add(obj)
        }

        // A fresh adapter on each call drops the old row state; this fragment is passed as its
        // listener.
        adapter = FavouriteOrganizationsAdapter(requireContext(), addedCharities, organizationList,this)

        recyclerView.adapter = adapter
    }

    /**
     * Stored for the back-confirmation check in onBackPressed.
     */
    override fun onSearchToggled(isClicked: Boolean) {
        this.isClicked = isClicked
    }

    /**
     * Reloads the list when another screen reports a newly added favourite, but only while the
     * network is connected. EventBus delivers it on the posting thread by default.
     */
    @Subscribe
    fun listenCharityAddedUpdateEvent( event: NewCharityAddedOnFavoriteUpdateEvent) {
        println("this is caisdfsd asd s ")
        if (event.isAddednew && AppUtils.isNetworkConnected(requireActivity())) {
            loadFavourites()
        }
    }

    /**
     * Used both as the broadcast action CharitiesReceiver listens for and as the tag given to
     * ContactDialog.
     */
    companion object {
        private const val POPUP_TAG = "POPUP_CHARITY"
    }
}
