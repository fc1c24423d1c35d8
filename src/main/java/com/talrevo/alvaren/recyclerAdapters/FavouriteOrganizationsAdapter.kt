/*
 * Binds favourite organizations from datalist into rows and reports user actions through
 * FavouriteOrganizationListener. Selection lives in each item's isSelected flag, so the objects in
 * datalist are the shared state that toggles change and every bind reads back. defaultDatalist,
 * keyed by organization id, decides which rows are locked and whose action icon may report a
 * removal. Each bind sets the goal label, a relative selected time, the logo, the name and the
 * checkbox, then reports that row's favourite state to the listener.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.FavouriteOrganizationObject
import com.talrevo.alvaren.utils.AppUtils
import com.squareup.picasso.Picasso

class FavouriteOrganizationsAdapter(
    var activity: Context,
    var defaultDatalist: HashMap<String?, FavouriteOrganizationObject>,
    var datalist: ArrayList<FavouriteOrganizationObject>, var clickOnItem: FavouriteOrganizationListener) :
    RecyclerView.Adapter<FavouriteOrganizationViewHolder>() {

    override fun getItemCount(): Int {
        return datalist.size
    }

    override fun onBindViewHolder(holder: FavouriteOrganizationViewHolder, parentPosition: Int) {
        // Click lambdas below capture this bind-time index and use it after the bind returns.
        val position = parentPosition

        val item = datalist[position]
        val goals = item.goals
        // Exactly one goal takes the singular label; null, zero and any larger count get the
        // plural, with null shown as 0.
        if (goals != null && goals == 1) {
            holder.goalsText?.text = "in ${item.goals ?: 0} goal"
        } else {
            holder.goalsText?.text = "in ${item.goals ?: 0} goals"
        }
        // Example: createdAt "1000.7" and now 5000000 ms give 5000000 - 1000*1000 = 4000000 ms
        // elapsed. A null createdAt falls back to the current whole second, leaving only 0 to 999
        // ms. Text before the first dot that is not a whole number makes toLong throw during bind.
        val currentTime = System.currentTimeMillis()
        val time = currentTime / 1000
        // createdAt holds epoch seconds, possibly with a fractional part
        val selected =
            currentTime - (item.createdAt?.split(".")?.get(0)?.toLong() ?: time)*1000
        val selectedDate = AppUtils.getRelativeTimeAgo(selected, false)
        holder.selectedText?.text = "Selected $selectedDate"
        if (item.logo != null) {
            // A failure to start the image load is swallowed, so the row still binds with whatever
            // image the view already held.
            try {
                Picasso.get().load(item.logo).into(holder.logoImage)
            } catch (e: Exception) {
            }
        }
        holder.nameText?.text = item.name
        // Empty listeners still make these views clickable, so taps on them are consumed there and
        // do not reach the itemView listener below.
        holder.firstView?.setOnClickListener {  }
        holder.secondView?.setOnClickListener { }
        // Reset on every bind because a recycled holder may come from a locked row that disabled
        // it.
        holder.checkBox?.isEnabled = true
        // Flips the shared model flag and rebinds every row, which re-reports each row's state to
        // the listener below.
        holder.selectView?.setOnClickListener {
            // Reported before the flag flips, with true on every toggle whatever the new state.
            clickOnItem.onSearchToggled(true)
            if (item.isSelected) {
                datalist[position].isSelected = false
            } else {
                datalist[position].isSelected = true
            }
            notifyDataSetChanged()
        }
        // Runs on every bind, so the listener hears the current state of each row each time it
        // scrolls into view, not only on a toggle.
        if (datalist[position].isSelected) {
            holder.checkBox!!.isChecked = true
            clickOnItem.onFavouriteChanged(true, item)
        } else {
            holder.checkBox!!.isChecked = false
            clickOnItem.onFavouriteChanged(false, item)
        }

        // Null when the id is not in defaultDatalist or its flag is null; both count as editable
        // below.
        val canEdit = defaultDatalist[item.id.toString()]?.CanEditCharity


        // Rows whose default entry has canEditCharity 0 are locked: the checkbox and row cannot be
        // toggled and the action icon gets no new click listener here.
        if ((canEdit != null && canEdit == 0)) {

            holder.actionIcon?.setColorFilter(
                ContextCompat.getColor(
                    activity,
                    AppResources.ColorRes.iconDisabled
                )
            )
            holder.actionIcon?.isClickable = false
            holder.checkBox!!.isEnabled = false
            holder.selectView!!.isClickable = false
        } else {
            // An organization still used in goals shows a greyed action icon, yet the listener
            // below is still attached and checks the goal count itself.
            if (goals != null && goals > 0) {
                holder.actionIcon?.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        AppResources.ColorRes.iconDisabled
                    )
                )
                holder.actionIcon?.isClickable = false

            } else {
                holder.actionIcon?.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        AppResources.ColorRes.iconEnabled
                    )
                )
                holder.actionIcon?.isClickable = true
            }
            // Re-enabled explicitly, since a recycled holder may have been disabled by a locked
            // row.
            holder.checkBox!!.isEnabled = true
            holder.selectView!!.isClickable = true
            // Removal is reported only when the id is not a default organization and goals is
            // exactly 0; null or 2 goals report nothing.
            holder.actionIcon!!.setOnClickListener {
                // The lookup key here is item.id itself, while the lock check above uses
                // item.id.toString().
                if (!(defaultDatalist.containsKey(item.id))) {
                    if (item.goals==0)
                    {
                        // Passes the bind-time position; a null id reports nothing.
                        item.id?.let { clickOnItem.onItemRemoved(it, position) }
                    }
                }
            }
        }

        holder.itemView.setOnClickListener {
            try {
                // Any missing field throws on !!, the exception is caught and logged, and no
                // action is reported.
                clickOnItem.onOrganizationAction(
                    item.name!!, item.description!!, item.website!!, item.phoneNumber!!
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): FavouriteOrganizationViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(AppResources.LayoutIds.favouriteOrganizationItem, parent, false)
        return FavouriteOrganizationViewHolder(view)
    }
}
