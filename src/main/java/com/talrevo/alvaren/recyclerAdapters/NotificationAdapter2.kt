/*
 * Shows active-challenge notification cards, where the first card uses the primary colours and
 * each later card uses the secondary colours. onBindViewHolder fills each card from the
 * notifications list, preferring icon1 and label1 over icon and label. It wires the close image to
 * iconClickListener and the action button to buttonClickListener, and both listeners receive only
 * the row position. The adapter never changes its own list on those clicks. navigateToRedirect is
 * a separate helper that the owner can call to open a notification's button target through
 * DeepLinkRouter.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.NotificationCardBinding2
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.fragments.ActiveChallengesFragment
import com.talrevo.alvaren.models.ActiveChallenges.ActiveNotificationsDetails
import com.talrevo.alvaren.utils.DeepLinkRouter
import com.talrevo.alvaren.utils.loadImageWithDefaults
import com.talrevo.alvaren.utils.setButtonTextWithDefaults
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults

class NotificationAdapter2(
    private val fragment: ActiveChallengesFragment,
    private var notifications: List<ActiveNotificationsDetails>?,
    var buttonClickListener: ((Int) -> Unit)? = null,
    ) : RecyclerView.Adapter<NotificationAdapter2.NotificationViewHolder>() {
        /**
         * Unlike buttonClickListener, this is assigned after construction; while it is null, taps
         * on the close image do nothing.
         */
        var iconClickListener: ((Int) -> Unit)? = null

    inner class NotificationViewHolder(val binding: NotificationCardBinding2) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = notifications?.size ?: 0
    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {

        val notification = notifications?.get(position)

        // icon1 wins whenever it is non-null; otherwise icon is used, and if the whole
        // notification is null a null icon is passed on to the loader.
        if (notification?.icon1 != null) {
            holder.binding.notificationImage.loadImageWithDefaults(notification.icon1)
        } else {
            holder.binding.notificationImage.loadImageWithDefaults(notification?.icon)
        }
        if (notification?.label1!=null){
            holder.binding.titleText.setTextOrInvisibleWithDefaults(notification?.label1)
        }
        else{
            holder.binding.titleText.setTextOrInvisibleWithDefaults(notification?.label)
        }

        holder.binding.notificationButton.setButtonTextWithDefaults(notification?.button?.label)

        // Only the first notification uses the primary style
        if (position > 0) {
            // Both branches set the same six properties: card background, title colour, close
            // icon, button stroke, button tint and button text colour. Because of this, a recycled
            // view that moves between position 0 and a later position never keeps the other style.
            // For example, position 3 gets a secondary card with an accent-outlined button, and
            // position 0 gets a primary card with a secondary-outlined button.
            holder.binding.root.setCardBackgroundColor(
                ContextCompat.getColor(
                    holder.binding.root.context,
                    AppResources.ColorRes.secondary
                )
            )
            holder.binding.titleText.setTextColor(
                ContextCompat.getColor(
                    holder.binding.root.context,
                    AppResources.ColorRes.notificationTitle
                )
            )

            holder.binding.closeImage.setImageResource(AppResources.DrawableIds.closeIconSecondary)
            holder.binding.notificationButton.setStrokeColorResource(AppResources.ColorRes.accent)
            holder.binding.notificationButton.backgroundTintList = ColorStateList.valueOf(
                holder.binding.root.context.resources.getColor(AppResources.ColorRes.secondary)
            )
            holder.binding.notificationButton.setTextColor(
                holder.binding.root.context.resources.getColor(AppResources.ColorRes.accent)
            )

        } else {
            holder.binding.root.setCardBackgroundColor(
                ContextCompat.getColor(
                    holder.binding.root.context,
                    AppResources.ColorRes.primary
                )
            )
            holder.binding.titleText.setTextColor(
                ContextCompat.getColor(
                    holder.binding.root.context,
                    AppResources.ColorRes.secondary
                )
            )

            holder.binding.closeImage.setImageResource(AppResources.DrawableIds.closeIconPrimary)
            holder.binding.notificationButton.setStrokeColorResource(AppResources.ColorRes.secondary)
            holder.binding.notificationButton.backgroundTintList = ColorStateList.valueOf(
                holder.binding.root.context.resources.getColor(AppResources.ColorRes.primary)
            )
            holder.binding.notificationButton.setTextColor(
                holder.binding.root.context.resources.getColor(AppResources.ColorRes.secondary)
            )
        }
        // Each listener captures the position it was bound with and passes it on unchanged; the
        // owner that set the listener decides what the index means.
        holder.binding.closeImage.setOnClickListener {
            iconClickListener?.invoke(position)

        }
       holder.binding.notificationButton.setOnClickListener {
           buttonClickListener?.invoke(position)

       }

    }

    /**
     * Acts only when the notification's button has a redirectTo and otherwise returns without
     * doing anything. Missing ids are turned into the string "0" before being passed on.
     * fragment.activity is cast to DashboardActivity, so the fragment must be attached to that
     * activity when this runs or the cast throws.
     */
    fun navigateToRedirect(
        notification: ActiveNotificationsDetails?,
        personGameId: String,
        challengeId: String
    ) {
        // After this check the compiler treats notification as non-null, so the arguments below
        // read it directly; button is still reached with safe calls.
        if (notification?.button?.redirectTo != null) {
            DeepLinkRouter.handleRedirect(
                notification.button?.redirectTo,
                fragment.activity as DashboardActivity,
                personGameId,
                notification.userNotificationId?.toString()?:"0",
                notification.notificationId?.toString()?:"0",
                notification.feedId?.toString() ?:"0",
                "", challengeId,
                "","","","",
                notification.button?.teamUserId?.toString()?:"0",
                notification.button?.notifcationBy?.toString()?:"0"

            )
        }
    }

    /**
     * Each card is inflated against the parent without being attached, leaving RecyclerView to add
     * it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = NotificationCardBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return NotificationViewHolder(binding)
    }
    }
