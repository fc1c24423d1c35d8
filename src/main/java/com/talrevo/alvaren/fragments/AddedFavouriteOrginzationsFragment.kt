/*
 * Shows the organizations a user has favourited for one goal and lets them choose which ones the
 * goal supports and what share of 100 each one gets. Goal details come from GoalDetailViewModel,
 * which triggers a fetch of favourites. That fetch is stored in the activity-scoped
 * GoalCardViewModel, and its flow drives populateOrganizations, which fills OrganizationAdapter.
 * Taps and seek bar drags change selectedOrganizations and the progress values inside them. Saving
 * sends those shares to the server and stores the returned game detail. Deleting an unused
 * favourite updates the same shared flow, so the list redraws through the same path.
 */
package com.talrevo.alvaren.fragments

import android.annotation.SuppressLint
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
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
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
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.AlvaRenApi
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.RetrofitClient
import com.talrevo.alvaren.utils.SpanUtils
import com.talrevo.alvaren.viewmodels.GoalCardViewModel
import com.talrevo.alvaren.viewmodels.GoalDetailViewModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.picasso.Picasso
import app.callbacks.ConfirmListener
import app.callbacks.DialogListener
import app.callbacks.GameScreenView
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddedFavouriteOrginzationsFragment : ViewModelFragment2(), View.OnClickListener, ConfirmListener,
    DialogListener {
    /**
     * Fragment-scoped view model; it loads the goal details on creation, stores the saved game
     * detail after a successful save, and has hideLoading called by the coroutine error handler.
     */
    private var viewModel: GoalDetailViewModel? = null
    /**
     * Stays 0; it is passed to TwoButtonDialogue as the action id, and both dialog callbacks act
     * only when the id they get back equals it.
     */
    private var dialogRequestCode: Int = 0

    /**
     * On dismiss, the unsaved selection is sent to the server before the dialog closes, but only
     * if at least one organization is selected. Any exception is printed and the dialog may stay
     * open.
     */
    override fun onDialogDismissed(dialogue: Dialog, actionId: Int) {
        if(actionId==dialogRequestCode){
            try{
                if(selectedOrganizations.size > 0)
                    saveOrganizations()
                dialogue.dismiss()

            }catch (e: Exception){
                e.printStackTrace()

            }

        }
    }

    /**
     * Closes the dialog and calls notifyDataChanged on the host without saving, which matches what
     * onBackPressed does when there are no pending changes.
     */
    override fun onDialogShown(dialogue: Dialog, actionId: Int) {
        if(actionId==dialogRequestCode){
            try{
                dialogue.dismiss()
                progressListener?.notifyDataChanged()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }
    /**
     * Set in onAttach only when the host context implements GameScreenView; otherwise it stays
     * null and every progressListener call in this class is skipped.
     */
    var progressListener: GameScreenView? = null
    private var backButton: ImageView? = null
    private var infoButton: ImageView? = null
    private var saveButton: ImageButton? = null
    private var addCharitiesView: TextView? = null
    private var headerView: TextView? = null
    private var goalTitleView: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var gameViewModel: GoalCardViewModel? = null
    /**
     * Selected organizations keyed by id string. Their progress values are the shares that get
     * saved, and a key here is what marks a row as checked in onBindViewHolder.
     */
    private val selectedOrganizations = HashMap<String, FavouriteOrganizationObject>()
    private val selectedIds = HashSet<String>()
    private var gameDetails: GameDetails? = null
    private var adapter: OrganizationAdapter? = null
    private var overlayLayout: RelativeLayout? = null
    /**
     * Set to true by checkbox toggles and seek bar changes; onBackPressed asks before leaving only
     * when this is true and the save button is enabled.
     */
    private var hasChanges = false

    /**
     * When the prompt is shown, the method returns without notifying the host, so leaving is
     * decided later by the dialog callbacks; otherwise the host is notified right away.
     */
    override fun onBackPressed() {
        // ask before leaving while there are unsaved changes
        if (saveButton?.isEnabled == true && hasChanges) {
            TwoButtonDialogue(
                activity, getResourceString(AppResources.StringIds.leaveDialogTitle), getResourceString(AppResources.StringIds.leaveDialogMessage),
                getResourceString(AppResources.StringIds.leaveDialogFirstOption), getResourceString(AppResources.StringIds.leaveDialogSecondOption), this,dialogRequestCode
            ).show()

            return
        }

        progressListener?.notifyDataChanged()
    }

    private fun getResourceString(resValue: Int): String {
      return getString(resValue)
    }

    // Splits 100 evenly across the selected organizations, giving any remainder to the first ones.
    private fun splitSharesEvenly() {
        // Shares follow the HashMap's iteration order. With 3 selections, 100 / 3 = 33 and 100 % 3
        // = 1, so the first gets 34 and the others 33, which totals 100; with 2 each gets 50.
        val shares = selectedOrganizations.values.toList()
        shares.forEachIndexed { index, organization ->
            organization.progress = 100 / shares.size + if (index < 100 % shares.size) 1 else 0
        }
    }

    /**
     * Builds one request entry per selected organization and, in the same loop, an Organizations
     * list that mirrors them. It sends the request and, on success, stores the mirror list as the
     * goal's organizations before persisting and leaving.
     */
    private fun saveOrganizations() {
        progressListener?.showMessage("Saving")
        progressListener?.refreshList()

        val organizationArray = JsonArray()
        val iterator: Iterator<Map.Entry<String, FavouriteOrganizationObject>> = selectedOrganizations.entries.iterator()
        val list = ArrayList<Organizations>()
        while (iterator.hasNext()) {

            val pair = iterator.next()
            val key:String = pair.key
            val value = pair.value
            val favouriteOrginzationsObject = value

            val organizationObject = JsonObject()
            // The id is parsed with toLongOrNull, so a non-numeric id becomes null in this local
            // copy. The share is stored as a string, such as "34".
            val organiz = Organizations(
                favouriteOrginzationsObject.id?.toLongOrNull(), favouriteOrginzationsObject.name,
                favouriteOrginzationsObject.progress.toString(), favouriteOrginzationsObject.logo, favouriteOrginzationsObject.description, null,
                favouriteOrginzationsObject.website, null,favouriteOrginzationsObject.CanEditCharity
            )
            // Each request entry carries the map key as Id and the integer share as Donation, for
            // example {"Id":"12","Donation":34}.
            organizationObject.addProperty("Id", key)
            organizationObject.addProperty("Donation", favouriteOrginzationsObject.progress)

            // Analytics logging is wrapped on its own, so an exception while building or sending
            // the event is printed and the save still goes ahead for this organization.
            try {
                val attrs = Bundle()
                gameDetails?.detaildata?.tab1?.gameSetting?.Id?.let { attrs.putInt("GoalId", it.toInt()) }
                attrs.putString("PersonGameId", gameDetails?.personGameId.toString())
                attrs.putString("OrganizationId", favouriteOrginzationsObject.id)
                attrs.putInt("Percentage", favouriteOrginzationsObject.progress ?: 0)
                AppUtils.logFirebaseEvent(activity,"Add_charity_support",attrs)

            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }

            list.add(organiz)
            organizationArray.add(organizationObject)
        }

        // The PersonGameId in the request comes from the fragment arguments, while the analytics
        // event above reads it from gameDetails.
        val reqJsonObject = JsonObject()
        reqJsonObject.addProperty("PersonGameId", arguments?.getString("PersonGameId"))
        reqJsonObject.add("Organizations", organizationArray)

        // The bearer token is read from preferences under "token"; if it is missing, the empty
        // default is sent after "Bearer ".
        val apiInterface = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        apiInterface.setOrginizationToGoal(
            "Bearer " + PreferenceUtils.getString(activity, "token", ""),
            reqJsonObject
        )
            .enqueue(object : Callback<JsonObject?> {
                // The network error is shown only while the fragment is attached, because activity
                // is null after detach.
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    progressListener?.showProgress()

                    if (activity != null) AppUtils.showNetworkError(activity, t)
                }

                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    // Only the "data" object of the body is parsed; if the body or that field is
                    // null, output.toString() gives "null" for Gson to parse.
                    if (response.isSuccessful) {
                        val output1 = response.body()
                        val output = output1?.getAsJsonObject("data")

                        val gson = Gson()

                        // The save button is disabled right after a success, so a second tap
                        // cannot resend the same shares.
                        val pledgedResponse: PledgedResponse? = gson.fromJson(output.toString(), PledgedResponse::class.java)
                        saveButton?.isEnabled = false

                        // The local organizations list replaces tab1's list only when both
                        // detaildata and tab1 exist. This keeps gameDetails in step with what was
                        // just saved.
                        if (gameDetails?.detaildata != null && gameDetails?.detaildata?.tab1 != null) {
                            gameDetails?.detaildata?.tab1?.organizations = list
                        }
                        progressListener?.showProgress()

                        // Saving the game detail runs in lifecycleScope with exceptionHandler, so
                        // a failure there goes to CoroutineErrorHandler instead of crashing. The
                        // back stack is popped only if saveGameDetails completes.
                        lifecycleScope.launch(exceptionHandler) {
                            viewModel?.saveGameDetails(pledgedResponse?.gameDetail)
                            parentFragmentManager.popBackStack()
                            }

                    } else {
                        progressListener?.showProgress()
                        AppUtils.handleApiError(activity, response)
                    }
                }
            })
    }
    /**
     * Passed as a context element to the launch in saveOrganizations.
     */
    private val exceptionHandler = CoroutineErrorHandler()

    /**
     * Inner class so it can reach viewModel and activity. It extends
     * AbstractCoroutineContextElement with CoroutineExceptionHandler.Key so launch accepts it as
     * the handler for uncaught failures.
     */
    private inner class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, e: Throwable) {
            viewModel?.hideLoading()
            AppUtils.showNetworkError(activity, e)
            Log.e("DEBUG", "exceptionHandler: ${e.message}")
        }
    }


    /**
     * The displayed rows come from submitList, and DiffUtil matches rows by id and compares their
     * contents by equality. The separate items list holds only the selected organizations and is
     * used to find the partner row while a seek bar is dragged.
     */
    inner class OrganizationAdapter : ListAdapter<FavouriteOrganizationObject, OrganizationAdapter.OrganizationViewHolder>(object :
        DiffUtil.ItemCallback<FavouriteOrganizationObject>() {
        override fun areItemsTheSame(
            oldItem: FavouriteOrganizationObject,
            newItem: FavouriteOrganizationObject
        ): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: FavouriteOrganizationObject,
            newItem: FavouriteOrganizationObject
        ): Boolean =
            oldItem == newItem
    }) {
        // Position of the row whose seek bar is being dragged, or -1 when no drag is in progress.
        var selectedPosition = -1
        // Selected organizations only. It is replaced in populateOrganizations, added to in
        // selectOrganization and removed from when a row is unchecked.
        internal var items: MutableList<FavouriteOrganizationObject> = mutableListOf()

        // Replaces the list reference without notifying, so the caller must submit or refresh the
        // displayed list itself.
        fun replaceItems(list: MutableList<FavouriteOrganizationObject>) {
            items = list
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): OrganizationViewHolder {
            val v1 = LayoutInflater.from(parent.context)
                .inflate(AppResources.LayoutIds.itemAddedFavouriteOrganization, parent, false)

            return OrganizationViewHolder(v1)

        }

        // One selection gets the full 100. Adding another splits the 100 evenly across all
        // selected organizations, whatever they held before.
        fun selectOrganization(favouriteOrginzationsObject: FavouriteOrganizationObject) {
            // Example: selecting a first organization gives it 100. Selecting a second sets both
            // to 50, even if the first was moved to 80.
            items.add(favouriteOrginzationsObject)
            selectedOrganizations[favouriteOrginzationsObject.id.orEmpty()] = favouriteOrginzationsObject
            if (selectedOrganizations.size == 1) {
                favouriteOrginzationsObject.progress = 100
            } else {
                splitSharesEvenly()
            }

        }

        // Every view is looked up once per holder and may be null when the row layout lacks that
        // id, which is why each use is null-safe.
        inner class OrganizationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var selectCheckBox: CheckBox?
            var logoView: ImageView?
            var colorIcon: ImageView?
            var goalsView: TextView?
            var selectedView: TextView?
            var progressSeekBar: SeekBar?
            var progressText: TextView?
            var hideView: View?
            var checkClickArea: View?
            var hideRow: View?
            var nameView: TextView?

            init {
                selectCheckBox = itemView.findViewById(AppResources.ViewIds.selectCheckBox)
                logoView = itemView.findViewById(AppResources.ViewIds.logoImage)
                colorIcon = itemView.findViewById(AppResources.ViewIds.colorIcon)
                goalsView = itemView.findViewById(AppResources.ViewIds.goalsText)
                selectedView = itemView.findViewById(AppResources.ViewIds.selectedText)
                progressSeekBar = itemView.findViewById(AppResources.ViewIds.progressSeekBar)
                progressText = itemView.findViewById(AppResources.ViewIds.progressText)
                hideView = itemView.findViewById(AppResources.ViewIds.hideView)
                checkClickArea = itemView.findViewById(AppResources.ViewIds.checkClickArea)
                hideRow = itemView.findViewById(AppResources.ViewIds.hideRow)
                nameView = itemView.findViewById(AppResources.ViewIds.nameText)
            }
        }

        // Each bind sets text, colors and enabled state from selectedOrganizations, then attaches
        // new listeners that capture this row's organization and position. Those captured values
        // are only refreshed by the next bind, which is why changes elsewhere end in notify calls.
        override fun onBindViewHolder(holder: OrganizationAdapter.OrganizationViewHolder, @SuppressLint("RecyclerView") position: Int) {
            val organization = getItem(position)

            // Only exactly 1 gets the singular; null shows as "in 0 goals".
            if (organization.goals == 1) {
                holder.goalsView?.text = "in " + organization.goals + " goal"
            } else {
                holder.goalsView?.text = "in " + (organization.goals ?: 0) + " goals"
            }

            // createdAt is read as whole seconds before any "."; "1000.5" gives 1000. The value
            // passed on is the difference in milliseconds between now and that time, and a missing
            // createdAt gives a difference near 0.
            val unixTime = System.currentTimeMillis() / 1000
            val createdAt = organization.createdAt
            val selectedTime =
                if (createdAt != null) createdAt.split(".").toTypedArray()[0].toLong() else unixTime
            val currentTime = System.currentTimeMillis()
            val seconds = currentTime - selectedTime * 1000
            val time = AppUtils.getRelativeTimeAgo(seconds, false)
            holder.selectedView?.text = "Selected " + time
            if (organization.logo != null) {
                // Logo loading failures during the call are swallowed, so the row shows without a
                // logo.
                try {
                    Picasso.get().load(organization.logo)
                        .into(holder.logoView)
                } catch (error: Exception) {
                }
            }
            holder.nameView?.text = organization.name


            // A selected row shows its current share as text and on the bar and always gets the
            // locked icon color with the icon not clickable, so it cannot be deleted while
            // selected.
            if (selectedOrganizations.containsKey(organization.id)) {
                holder.selectCheckBox?.isChecked = true
                holder.colorIcon?.setColorFilter(ContextCompat.getColor(activity!!,  AppResources.ColorRes.lockedIconColor))
                holder.colorIcon?.isClickable = false
                holder.hideView?.visibility = View.GONE
                holder.progressText?.text = "${organization.progress}%"
                holder.progressSeekBar?.progress = organization.progress ?: 0
                // hideRow is hidden only when exactly two are selected. That is also the only
                // count at which dragging one bar sets the other to the remainder.
                if(selectedOrganizations.size == 2){
                    holder.hideRow?.visibility = View.GONE

                }else{
                    holder.hideRow?.visibility = View.VISIBLE
                }
                holder.progressSeekBar?.progressDrawable?.alpha = 255
                holder.selectCheckBox?.isEnabled = true
            } else {
                // An unselected organization used in at least one goal is locked. One with null or
                // 0 goals gets the deletable color and a clickable icon.
                if (organization.goals != null && organization.goals!! > 0) {
                    holder.colorIcon?.setColorFilter(ContextCompat.getColor(activity!!, AppResources.ColorRes.lockedIconColor))
                    holder.colorIcon?.isClickable = false
                } else {
                    holder.colorIcon?.setColorFilter(ContextCompat.getColor(activity!!, AppResources.ColorRes.deletableIconColor))
                    holder.colorIcon?.isClickable = true
                }
                holder.selectCheckBox?.isChecked = false
                holder.progressText?.text = "0%"
                holder.hideRow?.visibility = View.VISIBLE
                holder.progressSeekBar?.progressDrawable?.alpha = 255
                holder.progressSeekBar?.progress = 0
                holder.selectCheckBox?.isEnabled = true
                holder.hideView?.visibility = View.GONE
            }
            // Setting even empty listeners makes these views clickable, so taps on them are
            // consumed and do not reach itemView, which opens the contact dialog.
            holder.hideView?.setOnClickListener { }
            holder.hideRow?.setOnClickListener { }
            holder.selectCheckBox?.isEnabled = true
            // A selected organization whose CanEditCharity is 0 cannot be unchecked; a null
            // CanEditCharity or an unselected row lets the tap through.
            holder.checkClickArea?.setOnClickListener {view ->
                if(selectedOrganizations.get("${organization.id}") != null){
                    if(selectedOrganizations.get("${organization.id}")?.CanEditCharity != null){
                        if(selectedOrganizations.get("${organization.id}")?.CanEditCharity == 0)
                            return@setOnClickListener
                    }
                }
                // Any toggle counts as a change for the leave prompt in onBackPressed, even one
                // that is later undone.
                hasChanges=true
                         // Unchecking zeroes the organization's share and removes it from both
                         // items and the map before the remaining shares are split again. Checking
                         // goes through selectOrganization.
                         if (holder.selectCheckBox?.isChecked == true) {
                            holder.selectCheckBox?.isChecked = false
                            items.remove(organization)
                            organization.progress = 0
                             selectedOrganizations.remove(organization.id)
                             if (selectedOrganizations.size > 0) {
                                 // The remaining organizations share 100 evenly. With one
                                 // organization remaining, that one gets the whole 100.
                                 splitSharesEvenly()
                             }

                        } else {
                            holder.selectCheckBox?.isChecked = true
                            selectOrganization(organization)
                        }

                         // The alpha values pair with the enabled state throughout the class: 100
                         // when disabled and 250 when enabled.
                         if(selectedOrganizations.size == 0) {
                    saveButton?.isEnabled = false
                    saveButton?.imageAlpha = 100
            } else {
                    saveButton?.isEnabled = true
                    saveButton?.imageAlpha = 250
            }
                         // A full refresh is needed because a toggle changes the shares of every
                         // selected row, not just this one.
                         this.notifyDataSetChanged()

                     }

                     // Sets the tap target from the same CanEditCharity rule as the click handler
                     // above, so locked selected rows also look disabled.
                     if(selectedOrganizations.get("${organization.id}") != null) {
                         if(selectedOrganizations.get("${organization.id}")?.CanEditCharity != null) {

                             if(selectedOrganizations.get("${organization.id}")?.CanEditCharity == 0) {
                                 holder.selectCheckBox!!.isEnabled = false
                                 holder.checkClickArea!!.isClickable = false
                             }else{
                                 holder.selectCheckBox!!.isEnabled = true
                                 holder.checkClickArea!!.isClickable = true
                             }
                         } else {
                             holder.selectCheckBox!!.isEnabled = true
                             holder.checkClickArea!!.isClickable = true
                         }
                     }else{
                         holder.selectCheckBox!!.isEnabled = true
                         holder.checkClickArea!!.isClickable = true
                     }


                    // Registered on every bind, which replaces the listener left on a recycled
                    // holder.
                    holder.progressSeekBar?.setOnSeekBarChangeListener(object :
                        SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(
                            seekBar: SeekBar,
                            progress: Int,
                            fromUser: Boolean
                        ) {
                            hasChanges=true
                            // Only the row where a drag started reacts. Progress set on other
                            // bars, for example while binding, is ignored because selectedPosition
                            // holds a different position or -1.
                            if (selectedOrganizations.containsKey(organization?.id) && selectedPosition == position) {
                                organization?.progress = progress
                                // With two selected, the other row gets 100 minus this value. At
                                // 30 the other gets 70 and save is enabled; at 95 the other gets 5
                                // and save is disabled, because either share would fall below 10.
                                if (selectedOrganizations.size == 2) {
                                    if (progress >= 10 && progress <= 90) {
                                        saveButton?.isEnabled = true
                                        saveButton?.imageAlpha = 250
                                    } else {
                                        saveButton?.isEnabled = false
                                        saveButton?.imageAlpha = 100
                                    }

                                    // the other selected organization gets the remaining share
                                    for (item in items) {
                                        if (item === organization) continue
                                        item.progress = 100 - progress
                                        // The partner row is found by identity in items, but it is
                                        // refreshed at its index in the submitted list, since that
                                        // is what the RecyclerView displays.
                                        notifyItemChanged(currentList.indexOf(item))
                                        break
                                    }
                                }
                                notifyItemChanged(position)
                            }
                        }

                        // Only a selected row can claim the drag, and only when no other drag is
                        // active.
                        override fun onStartTrackingTouch(seekBar: SeekBar) {
                            if (selectedOrganizations.containsKey(organization?.id) && selectedPosition == -1) {
                                selectedPosition = position
                            }
                        }

                        // Clears the drag owner so the next touch on any selected bar can claim
                        // it.
                        override fun onStopTrackingTouch(seekBar: SeekBar) {
                            selectedPosition = -1
                        }

                    })

            // Deletion is attempted only for an unselected organization with goals exactly 0; a
            // null goals value leaves the icon clickable but does nothing.
            holder.colorIcon?.setOnClickListener {
                AppUtils.disableClickFor500Ms(it)
                if (!selectedOrganizations.containsKey(organization?.id)) {
                    if(organization.goals!=null&&organization.goals==0) {
                        organization.id?.let { it1 -> deleteOrganization(it1,position) }
                    }
                }
            }
            // The charity fields are stored on the fragment so that CharitiesReceiver can rebuild
            // the same dialog for the last tapped row when the popup action is broadcast.
            holder.itemView.setOnClickListener {
                try {
                    charityName=organization.name
                    charityDescription=organization.description

                    charityWebsite=organization.website
                    charityPhone=organization.phoneNumber
                    val contactDialog = ContactDialog(
                        activity, charityName,charityDescription,charityWebsite,charityPhone, activity?.supportFragmentManager,
                        charityPopupAction
                    )

                    contactDialog.show()
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }
    }



    /**
     * Removes a favourite on the server. On success it drops the favourite from the local
     * selection and from the shared favourites flow, which re-emits to the collector in
     * onViewCreated and repopulates the list.
     */
    private fun deleteOrganization(id: String, position: Int){
        progressListener?.showMessage("Saving")
        progressListener?.refreshList()
        val parser = JsonParser()
        val reqJsonObject = JsonObject()
        reqJsonObject.addProperty("OrganizationId", id)
        val apiInterface = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        apiInterface.deleteFavourite(
            "Bearer " + PreferenceUtils.getString(activity, "token", ""),
            reqJsonObject
        )
            .enqueue(object : Callback<JsonObject?> {
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    progressListener?.showProgress()
                    AppUtils.showNetworkError(activity, t)
                }

                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    progressListener?.showProgress()
                    if (response.isSuccessful) {
                        // The success path returns early, so the error handling below runs only
                        // for unsuccessful responses.
                        selectedOrganizations.remove(id)
                        // A new list without the deleted id is assigned, which the flow treats as
                        // a new value and passes to populateOrganizations.
                        gameViewModel?.getFavouriteOrganizations()?.value =
                            gameViewModel?.getFavouriteOrganizations()?.value?.toMutableList()?.apply { removeIf { it.id == id } }
                        selectedIds.remove(id)
                        progressListener?.selectTab(gameViewModel?.getFavouriteOrganizations()?.value?.size ?: 0)

                        // The removal is announced at the position captured when the row was
                        // bound, and the rows after it are refreshed so their captured positions
                        // are redone.
                        adapter?.notifyItemRemoved(position)
                        adapter?.notifyItemRangeChanged(position, adapter?.itemCount ?: 0)

                        return
                    }
                    // An info dialog is shown only when handleAuthError returns false and an error
                    // body exists. Reading the body with string() consumes it.
                    try {
                        if (!AppUtils.handleAuthError(activity, response)) {

                            val responseError = response.errorBody()
                            if (responseError!= null&&responseError.string() != null) {
                                InfoDialog(
                                    activity,
                                    getString(AppResources.StringIds.errorTitle)+"",
                                    "No Data Found"
                                ).show()
                            }
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }
            })

    }


    /**
     * Looks up all views, attaches click handling and starts the save button disabled. Change
     * animations are turned off, so the many notifyItemChanged calls during a drag rebind rows in
     * place.
     */
    private fun bindViews(fragmentView: View) {
        recyclerView = fragmentView.findViewById<View>(AppResources.ViewIds.organizationsList) as RecyclerView

        overlayLayout = fragmentView.findViewById<View>(AppResources.ViewIds.overlayLayout) as RelativeLayout
        overlayLayout?.setOnClickListener(this)

        (recyclerView?.itemAnimator as SimpleItemAnimator?)?.setSupportsChangeAnimations(false)
        val linearLayoutManager = LinearLayoutManager(activity)
        recyclerView?.layoutManager = linearLayoutManager

        headerView = fragmentView.findViewById<View>(AppResources.ViewIds.headerText) as TextView
        headerView?.text = getString(AppResources.StringIds.favouriteCharitiesTitle)

        backButton = fragmentView.findViewById<View>(AppResources.ViewIds.backButton) as ImageView
        backButton?.setOnClickListener(this)

        addCharitiesView = fragmentView.findViewById(AppResources.ViewIds.addCharitiesText)
        addCharitiesView?.setOnClickListener(this)

        infoButton = fragmentView.findViewById<View>(AppResources.ViewIds.infoButton) as ImageView
        infoButton?.setOnClickListener(this)

        saveButton = fragmentView.findViewById<View>(AppResources.ViewIds.saveButton) as ImageButton
        saveButton?.isEnabled = false
        saveButton?.imageAlpha = 100

        // Saving does nothing when no organization is selected.
        saveButton?.setOnClickListener { view ->
            AppUtils.disableClickFor500Ms(view)
            if (selectedOrganizations.size > 0)
                saveOrganizations()
        }

        goalTitleView = fragmentView.findViewById<View>(AppResources.ViewIds.goalTitleText) as TextView
        goalTitleView?.setOnClickListener(this)
    }


    /**
     * A host that does not implement GameScreenView makes the cast throw. The exception is
     * swallowed and progressListener stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {

            progressListener = context as GameScreenView
        } catch (e: Exception) {

        }
    }

    /**
     * overlayLayout and goalTitleView also route here but match no branch. The "add charities"
     * view opens CharitiesSupportedFragment on top of this one and keeps this fragment on the back
     * stack.
     */
    override fun onClick(v: View) {
        if (v !== overlayLayout && v !== goalTitleView) AppUtils.disableClickFor500Ms(v)
       if (v === addCharitiesView) {
            try {
                val t = activity?.supportFragmentManager?.beginTransaction()
            val frag=CharitiesSupportedFragment()
            val bundle = Bundle()
            bundle.putString("PersonGameId", gameDetails?.personGameId.toString())
            frag.arguments=bundle
            t?.add(AppResources.ViewIds.fragmentContainer,frag,CharitiesSupportedFragment::class.java.simpleName)
            t?.addToBackStack(null)
            t?.commit()
        } catch (ex: java.lang.Exception) {
        }
    }else if (v === backButton) {
            activity?.onBackPressed()
        }
    }

    /**
     * When the arguments say no favourite exists, this fragment is replaced at once by
     * CharitiesSupportedFragment. A missing IsFavouriteExist key reads as false and redirects too,
     * while null arguments skip the check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(getArguments() != null && !getArguments()?.getBoolean("IsFavouriteExist")!!){
            try {
                progressListener?.showProgress()
                val t = activity?.supportFragmentManager?.beginTransaction()
                val frag=CharitiesSupportedFragment()

                val bundle = Bundle()
                bundle.putString("PersonGameId", getArguments()?.getString("PersonGameId"))
                frag.arguments=bundle
                t?.replace(AppResources.ViewIds.fragmentContainer,frag,CharitiesSupportedFragment::class.java.simpleName)?.addToBackStack(null)
                t?.commit()

            }catch (e: Exception){
            }
        }
    }

    /**
     * Views are bound before the view models are created, and goal details are requested here; the
     * result is read by the collector started in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(
            AppResources.LayoutIds.fragmentAddedFavouriteOrganizations,
            container, false
        )
        bindViews(v)

        // viewModel belongs to this fragment. gameViewModel is taken from the activity, so its
        // favourites list is shared with other fragments in the same activity.
        viewModel = androidx.lifecycle.ViewModelProviders.of(this).get(GoalDetailViewModel::class.java)

        gameViewModel = activity?.let {
            androidx.lifecycle.ViewModelProviders.of(it).get(GoalCardViewModel::class.java)
        }
        viewModel?.loadGoalDetails(getArguments()?.getString("PersonGameId"))

        return v
    }

    /**
     * Last charity shown in the contact dialog, written by the row click handler and read by
     * CharitiesReceiver.
     */
    private var charityName: String? = null
    private var charityDescription: String? = null
    private var charityWebsite: String? = null
    private var charityPhone: String? = null
    /**
     * The receiver and its filter are created in onViewCreated; receiverRegistered keeps onStart
     * and onResume from registering twice and lets onPause unregister only what was registered.
     */
    private var charitiesReceiver: CharitiesReceiver? = null
    private var receiverFilter: IntentFilter? = null
    private var receiverRegistered = false
    /**
     * Reacts only to charityPopupAction and reopens the contact dialog from the stored charity
     * fields.
     */
    inner class CharitiesReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                if (intent.action.equals(charityPopupAction)) {
                    val contactDialog = ContactDialog(
                        activity, charityName,charityDescription,charityWebsite,charityPhone, activity?.supportFragmentManager,
                        charityPopupAction
                    )
                    contactDialog.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Unregisters when paused, so the receiver is active only between onResume and onPause;
     * onResume registers it again.
     */
    override fun onPause() {
        super.onPause()
        val charitiesReceiver =  charitiesReceiver
        val receiverFilter =  receiverFilter
        if (activity != null && charitiesReceiver != null && receiverFilter != null && receiverRegistered) {
            activity?.unregisterReceiver(charitiesReceiver)
            receiverRegistered = false
        }
    }

    /**
     * From API 33 the receiver is registered as not exported, so only broadcasts from this app
     * reach it.
     */
    override fun onResume() {
        super.onResume()

        val charitiesReceiver =  charitiesReceiver
        val receiverFilter =  receiverFilter

        if (activity != null && charitiesReceiver != null && receiverFilter != null && !receiverRegistered) {
            receiverRegistered = true
            if (Build.VERSION.SDK_INT >= 33) {
                requireActivity().registerReceiver(
                    charitiesReceiver,
                    receiverFilter,
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                requireActivity().registerReceiver(charitiesReceiver, receiverFilter)
            }
        }
    }

    /**
     * Same registration as onResume, guarded by the same flag, so whichever runs first registers
     * and the other does nothing.
     */
    override fun onStart() {
        super.onStart()
        val charitiesReceiver = charitiesReceiver
        val receiverFilter = receiverFilter
        if (activity != null && charitiesReceiver != null && receiverFilter != null && !receiverRegistered) {
            receiverRegistered = true
            if (Build.VERSION.SDK_INT >= 33) {
                requireActivity().registerReceiver(
                    charitiesReceiver,
                    receiverFilter,
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                requireActivity().registerReceiver(charitiesReceiver, receiverFilter)
            }
        }
    }

    /**
     * The receiver, the filter and the adapter must exist before the collectors start, since their
     * results are used at once. launchWhenStarted pauses collection while the view is below the
     * started state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        charitiesReceiver = CharitiesReceiver()
        receiverFilter = IntentFilter()
        receiverFilter?.addAction(charityPopupAction)
        receiverFilter?.addCategory(Intent.CATEGORY_DEFAULT)
        adapter = OrganizationAdapter()
        recyclerView?.adapter = adapter
        // Each non-null goal details value updates gameDetails and the title, then refetches
        // favourites, so populateOrganizations later sees the goal's saved organizations.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel?.goalDetailsResponseStateFlow?.collect { value ->
                if (value !== null) {
                    gameDetails = value.game
                    goalTitleView?.text = getString(AppResources.StringIds.goalTitleFormat, gameDetails?.detaildata?.tab1?.gameSetting?.title)
                    loadFavourites()
                }
            }
        }

        // Every new favourites list is handed to populateOrganizations; a null list does nothing
        // there.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            gameViewModel?.getFavouriteOrganizations()?.collect { favouriteOrginzationList ->
                populateOrganizations(favouriteOrginzationList as MutableList<FavouriteOrganizationObject>?)
            }
        }
    }

////////////////////------------loading favs------------
    private  fun loadFavourites(){
        // Fetches the favourites for this goal, sets whether more charities can be added, sorts
        // them and publishes them to the shared flow that drives the list.
        progressListener?.showMessage(getString(AppResources.StringIds.loadingMessage))
        progressListener?.refreshList()

        val apiInterface = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        apiInterface.getFavouriteOrginizations(
            "Bearer " + PreferenceUtils.getString(activity, "token", ""),
            arguments?.getString("PersonGameId")
        )
            .enqueue(object : Callback<JsonObject?> {
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    progressListener?.showProgress()
                    AppUtils.showNetworkError(activity, t)
                }

                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    progressListener?.showProgress()
                    if (response.isSuccessful) {
                        try {

                            val gson = Gson()

                            // Parsing errors are caught below and reported through handleApiError,
                            // the same way as unsuccessful responses.
                            val favouriteOrginzations: FavouriteOrginzations = gson.fromJson(response.body().toString(), FavouriteOrginzations::class.java)

                            val searchMore=favouriteOrginzations?.data?.searchMoreCharities

                            // Only 0 hides the "add charities" view; 1, any other value or null
                            // shows it.
                            if (searchMore == 0) {
                                addCharitiesView?.visibility = View.GONE
                            } else if (searchMore == 1) {
                                addCharitiesView?.visibility = View.VISIBLE
                            } else {
                                addCharitiesView?.visibility = View.VISIBLE

                            }

                            val favouriteOrginzationsList= favouriteOrginzations?.data?.favouriteOrganization
                            // most used organizations first
                            favouriteOrginzationsList?.sortWith ( Comparator{it1, it2 -> (it2?.goals ?: 0)-(it1?.goals ?: 0)})


                            // Null entries are removed and a null list becomes empty, so the
                            // collector always receives a list.
                            gameViewModel?.getFavouriteOrganizations()?.value = favouriteOrginzationsList.orEmpty().filterNotNull().toMutableList()

                        } catch (ex: Exception) {
                            if (activity != null) AppUtils.handleApiError(activity, response)
                        }
                    } else {
                        if (activity != null) AppUtils.handleApiError(activity, response)
                    }
                }
            })

    }



    //////////////////------populating organizations------
    private fun populateOrganizations(favouriteOrginzationsList: MutableList<FavouriteOrganizationObject>?){
        // Merges the goal's saved organizations into selectedOrganizations, moves the selected
        // favourites to the top and submits the full list. Selections made earlier stay in the
        // map, because entries are only added or replaced here.
        if(favouriteOrginzationsList != null) {
            progressListener?.selectTab(favouriteOrginzationsList.size)
            val  currentOrganizations= gameDetails?.detaildata?.tab1?.organizations
            // Saved organizations take priority. Each becomes a selected entry whose share comes
            // from its percentage string, such as "40" giving 40; a percentage that cannot be
            // parsed is printed and leaves progress unset.
            if(gameDetails!=null && (currentOrganizations!=null&&!currentOrganizations.isEmpty())) {

                for (organization in gameDetails?.detaildata?.tab1?.organizations!!) {
                    val favouriteOrginzationsObjectFull = FavouriteOrginzations()
                    val favouriteOrginzationsObject = FavouriteOrganizationObject()
                    favouriteOrginzationsObject.id = "${organization.id}"
                    favouriteOrginzationsObject.logo = organization.logo
                    if(organization.canEditCharity != null)
                    favouriteOrginzationsObject.CanEditCharity=organization.canEditCharity
                    if (organization.percentage != null && SpanUtils.isNonEmpty(organization.percentage)) {
                        try {
                            favouriteOrginzationsObject.progress =
                                organization.percentage?.toInt()!!
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    favouriteOrginzationsObject.name = organization.name
                    selectedIds.add("${organization.id}")
                    selectedOrganizations["${organization.id}"] = favouriteOrginzationsObject
                }
            } else if (favouriteOrginzationsList != null && favouriteOrginzationsList.size == 1) {
                // With no saved organizations and exactly one favourite, that favourite is
                // selected with the full 100.
                favouriteOrginzationsList.firstOrNull()?.progress = 100
                favouriteOrginzationsList.firstOrNull()?.id?.let { selectedIds.add(it) }
                selectedOrganizations[favouriteOrginzationsList.firstOrNull()?.id ?: ""] =
                    favouriteOrginzationsList.firstOrNull()!!
            }

            // selected organizations are taken out of the list and put back at its top
            if (selectedOrganizations.size > 0) {
                // Each selected favourite takes over the saved share and replaces the placeholder
                // object in the map, so later edits change the object the list shows; it is then
                // taken out of the list.
                val iterator = favouriteOrginzationsList.iterator()
                var index = 0
                while (iterator.hasNext()) {
                    val favouriteOrganizationObject = iterator.next()
                    favouriteOrganizationObject.initialPosition = index
                    index++
                    favouriteOrganizationObject.id?.let { selectedIds.add(it) }
                    if (selectedOrganizations.containsKey(favouriteOrganizationObject.id)) {
                        favouriteOrganizationObject.progress =
                            selectedOrganizations[favouriteOrganizationObject.id]?.progress
                                ?: 0
                        selectedOrganizations[favouriteOrganizationObject.id.orEmpty()] =
                            favouriteOrganizationObject
                        iterator.remove()
                    }
                }
                // Each entry is inserted at index 0, so the selected rows end at the top in the
                // reverse of the map's iteration order. A saved organization with no matching
                // favourite is still inserted here as its placeholder.
                for (entry in selectedOrganizations) {
                    val item = selectedOrganizations.size
                    favouriteOrginzationsList.add(0, entry.value)
                }
            }
            // The selected rows become the adapter's items, and the presence of any of them
            // enables save; initialPosition is renumbered to match the final order.
            val currentAdapterItems = ArrayList<FavouriteOrganizationObject>()

            favouriteOrginzationsList.forEachIndexed { index, favouriteOrginzationsObject ->
                if (selectedOrganizations.containsKey(favouriteOrginzationsObject.id)) {
                    saveButton?.isEnabled = true
                    saveButton?.imageAlpha = 250
                    favouriteOrginzationsObject.let { currentAdapterItems.add(it) }
                }
                favouriteOrginzationsObject.initialPosition = index
            }
            // Items are replaced before submitList so the drag logic sees the new selection. The
            // extra full refresh redraws rows whose objects changed in place, which DiffUtil
            // cannot detect.
            adapter?.replaceItems(currentAdapterItems)
            adapter?.submitList(favouriteOrginzationsList)
            adapter?.notifyDataSetChanged()
        }
    }


    companion object {
        /**
         * Used both as the receiver's filter action and as the action given to ContactDialog.
         */
        private const val charityPopupAction = "POPUP_CHARITY"
    }
}
