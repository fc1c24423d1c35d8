/*
 * Shows one notification card built from a single nullable NotificationsChallengeDetails rather
 * than from a list. getItemCount is fixed at one, so the card is bound even when no details were
 * given. The icon and title are filled on each bind, and a small started icon and its text appear
 * only when label2 is present.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.NotificationCardBinding
import com.talrevo.alvaren.AppResources.DrawableIds
import com.talrevo.alvaren.models.ChallengeDetails.NotificationsChallengeDetails
import com.talrevo.alvaren.utils.loadImageWithDefaults
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults

// Adapter of RV of notification labels, their data are being written into a notification card XML
// sample
class NotificationsAdapter(private var notification: NotificationsChallengeDetails?) :
    RecyclerView.Adapter<NotificationsAdapter.NotificationsViewHolder>() {

    inner class NotificationsViewHolder(val binding: NotificationCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return 1
    }

    private fun onNotificationClick(view: View) {
        // Clicks are ignored
    }

    override fun onBindViewHolder(holder: NotificationsViewHolder, position: Int) {
        val notificationDetail = notification
        holder.binding.apply {
            root.apply {
            igvNotification.loadImageWithDefaults(notificationDetail?.icon)
            // label2 decides the small icon and its caption together. With label2, the icon is set
            // to ALREADY_STARTED_ICON and the caption gets label2. Without it, both views are set
            // to GONE, so the layout keeps no space for them.
            if (notificationDetail?.label2 != null) {
                igvSmallIcon.setImageResource(DrawableIds.ALREADY_STARTED_ICON)
                tvAlreadyStarted.setTextOrInvisibleWithDefaults(notificationDetail?.label2)
            } else {
                igvSmallIcon.visibility = View.GONE
                tvAlreadyStarted.visibility = View.GONE
            }
            tvTitle.setTextOrInvisibleWithDefaults(notificationDetail?.label1)
            }
            igvClose.setOnClickListener {
                this@NotificationsAdapter.onNotificationClick(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsViewHolder {
        val binding = NotificationCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationsViewHolder(binding)
    }


}
