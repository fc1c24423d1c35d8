/*
 * Shows a growable list of DataNotification items in a RecyclerView, one DonationBinding row each.
 * addNotifications appends a batch to the adapter's own list and redraws all rows.
 * onBindViewHolder fills the photo, the name and a highlighted amount. It shows the donation block
 * only when the required donation labels are present. The rate and donation views get their
 * visibility set on both branches, so a recycled row never keeps the layout of its previous item.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DonationBinding
import com.talrevo.alvaren.R
import com.talrevo.alvaren.models.DataNotification
import com.talrevo.alvaren.utils.colorize
import com.talrevo.alvaren.utils.loadImageOrInvisible
import com.talrevo.alvaren.utils.makeBold
import com.talrevo.alvaren.utils.setTextOrInvisible

class NotificationAdapter(
    private var notifications: ArrayList<DataNotification>?,
    private var context: Context?,
) :
    RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so the RecyclerView draws nothing rather than failing.
        return notifications?.size ?: 0
    }

    fun addNotifications(notifications: ArrayList<DataNotification>?) {
        // A null batch or a null adapter list throws at the !! and the catch prints it, so nothing
        // is added and no refresh happens. An empty batch also skips notifyDataSetChanged.
        try {
            println("this is called size " + notifications!!.size)
            if (notifications.size > 0) {
                this.notifications!!.addAll(notifications)
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val datum = notifications?.get(position)
        holder.binding.civImage.loadImageOrInvisible(datum?.photo)
        holder.binding.name.setTextOrInvisible(datum?.label1)
        if (datum?.label2 != null) {
            holder.binding.rate.visibility = View.VISIBLE
            // For example, label2 = 25 gives the text "$  25" with "25" colored amount_highlight
            // and made bold. This branch needs a non-null context.
            holder.binding.rate.text = ("$" + "  " + datum.label2)
                .colorize(context!!, datum.label2.toString(), R.color.amount_highlight).makeBold(datum.label2.toString())
        } else
            holder.binding.rate.visibility = View.INVISIBLE

        // The block shows only when these nested labels are all non-null. Otherwise it is GONE,
        // not INVISIBLE, so it takes no space in the row.
        if (datum?.donations?.label1?.subLabel1 != null &&
            datum.donations?.label1?.subLabel2 != null &&
            datum.donations?.label2?.subLabel1 != null &&
            datum.donations?.label2?.subLabel1 != null
        ) {
            holder.binding.contentView.visibility = View.VISIBLE
            holder.binding.consDonation.visibility = View.VISIBLE

            holder.binding.sponsorAmount.setTextOrInvisible(datum.donations?.label1?.subLabel1)
            holder.binding.sponsorAmountName.setTextOrInvisible(datum.donations?.label1?.subLabel2)
            holder.binding.personalAmount.setTextOrInvisible(datum.donations?.label2?.subLabel1)
            holder.binding.personalAmountName.setTextOrInvisible(datum.donations?.label2?.subLabel2)
        } else {
            holder.binding.contentView.visibility = View.GONE
            holder.binding.consDonation.visibility = View.GONE
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding =
            DonationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(binding)
    }

    inner class NotificationViewHolder(val binding: DonationBinding) :
        RecyclerView.ViewHolder(binding.root)
}
