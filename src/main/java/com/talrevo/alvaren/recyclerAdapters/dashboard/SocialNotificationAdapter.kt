/*
 * Shows social notification cards in a RecyclerView and sends their actions back to the dashboard
 * fragment. Rows arrive through ListAdapter, and SocialNotificationDiffCallback finds changed rows
 * by userNotificationId and then by whole-item equality. Each bind fills a card from its item,
 * styles the first row differently from the rest, passes button taps to the
 * NotificationClickListener and sends close taps to the fragment's dismissSocialNotification.
 * handleNotificationAction turns a notification's button data into a DeepLinkRouter redirect, and
 * startHighlightAnimation flashes a given view between two backgrounds.
 */
package com.talrevo.alvaren.recyclerAdapters.dashboard

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.NotificationCardBinding2
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.fragments.DashboardHomeFragment
import com.talrevo.alvaren.models.socialnotifications.SocialNotification
import com.talrevo.alvaren.utils.DeepLinkRouter
import com.talrevo.alvaren.utils.loadImageWithDefaults
import com.talrevo.alvaren.utils.setButtonTextWithDefaults
import com.talrevo.alvaren.utils.setTextOrHide

/**
 * The fragment is used only to dismiss items and to reach its activity for redirects; rows come
 * from submitList, not from the constructor.
 */
class SocialNotificationAdapter(
    private val dashboardHomeFragment: DashboardHomeFragment,
    private val callback: NotificationClickListener
) :
    ListAdapter<SocialNotification, SocialNotificationAdapter.SocialNotificationViewHolder>(
        SocialNotificationDiffCallback
    ) {

    var notificationImage: ImageView? = null

    fun interface NotificationClickListener {
        fun onButtonClicked(item: SocialNotification, position: Int)

    }

    class SocialNotificationViewHolder(val binding: NotificationCardBinding2) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): SocialNotificationViewHolder =
        SocialNotificationViewHolder(
            NotificationCardBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    /**
     * Both branches below set every styling property because a recycled holder keeps whatever the
     * previous row set, so a row that leaves position 0 is repainted with the regular colors.
     */
    override fun onBindViewHolder(holder: SocialNotificationViewHolder, position: Int) =
        with(holder.binding) {
            val item = getItem(position)
            loadImageWithDefaults(notificationImage, item.icon)
            setTextOrHide(titleText, item.label, true)
            setButtonTextWithDefaults(notificationButton, item.button?.label)


            fun handleCallbackClick(item: SocialNotification, position: Int, view: View) {
                callback.onButtonClicked(item, position)
            }

            /**
             * The listener is replaced on every bind, so it refers to this bind's item and
             * position.
             */
            notificationButton.setOnClickListener {
                handleCallbackClick(item, position, it)
            }

            /**
             * Only the item at position 0 gets the accent style; with three notifications, rows 1
             * and 2 share the other style.
             */
            if (position > 0) {
                root.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                titleText.setTextColor(Color.parseColor("#333333"))
                closeImage.setImageResource(AppResources.DrawableIds.closeIconOnWhite)
                notificationButton.setStrokeColorResource(AppResources.ColorRes.buttonStrokeOnWhite)
                notificationButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
                notificationButton.setTextColor((Color.parseColor("#0099DE")))

            } else {
                root.setCardBackgroundColor(Color.parseColor("#FE5751"))
                titleText.setTextColor(Color.parseColor("#FFFFFF"))
                closeImage.setImageResource(AppResources.DrawableIds.closeIconOnRed)
                notificationButton.setStrokeColorResource(AppResources.ColorRes.textOnAccent)
                notificationButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FE5751"))
                notificationButton.setTextColor(Color.parseColor("#FFFFFF"))
            }

            fun handleDetailClick(item: SocialNotification, position: Int, view: View) {
                dashboardHomeFragment.dismissSocialNotification(item, position)
            }

            /**
             * The fragment handles closing a card and receives the same item and bound position.
             */
            closeImage.setOnClickListener { handleDetailClick(item, position, it) }

        }

    /**
     * Does nothing unless the notification, its button and the button's redirectTo are all
     * non-null; the personGameId and challengeId passed to the router come from the caller, not
     * from the notification.
     */
    fun handleNotificationAction(notification: SocialNotification?, personGameId: String, challengeId: String){

        val pgi = notification?.personGameId
        val pgi2 = notification?.button?.PersonGameId
        Log.e("DEBUG_PGI","setBtnNotificationData: $pgi $pgi2")

        notification?.button?.redirectTo?.let {
            // The fragment must be attached to a DashboardActivity when this runs, or the cast
            // throws.
            DeepLinkRouter.handleRedirect(
                redirectTo = it,
                activity = (dashboardHomeFragment.activity as DashboardActivity),
                personGameId = personGameId,
                userNotificationId = notification.UserNotificationId,
                notificationTypeId = notification.NotificationTypeId,
                feedId = notification.feedId,
                dynamicLink = notification.button?.DynamicLink,
                challengeId = challengeId,
                webViewUrl = notification.button?.URL,
                parameterIds = notification.button?.ParameterIds,
                calendarChallengeRoute = notification.button?.calendarChallengeRoute,
                teamId = notification.button?.teamId,
                teamUserId = notification.button?.teamUserId,
                notificationBy = notification.NotificationBy
            )
        }
    }

    /**
     * The caller chooses which view to flash, and the child found by highlightView, if there is
     * one, changes color along with it.
     */
    fun startHighlightAnimation(view: View) {
        // Get the drawables to animate between
        val fromDrawable =
            ContextCompat.getDrawable(view.context, AppResources.DrawableIds.highlightBackgroundFrom)
        val toDrawable = ContextCompat.getDrawable(view.context, AppResources.DrawableIds.highlightBackgroundTo)
        val context = view.findViewById<View>(AppResources.ViewIds.highlightView)

        // Create a ValueAnimator to animate between the two drawables
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 4000L
        // A repeatCount of 2 gives three passes in total, so at 4000 ms each the highlight lasts
        // 12 seconds.
        animator.repeatCount = 2

        animator.addUpdateListener { animator ->
            // Current fraction of the running animation
            val alpha = animator.animatedFraction

            // If the alpha value is less than .5 then set toDrawable as the view's background
            if (alpha < .5f) {
                // In each 4000 ms pass, the first 2000 ms show toDrawable with the first-half
                // color and the last 2000 ms show fromDrawable with the second-half color.
                view.background = toDrawable
                context?.setBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        AppResources.ColorRes.highlightFirstHalf
                    )
                )
            } else {
                // Set the drawable as the view's background
                view.background = fromDrawable
                // The last update of the animation has a fraction of 1, so fromDrawable and the
                // second-half color stay in place afterwards.
                context?.setBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        AppResources.ColorRes.highlightSecondHalf
                    )
                )
            }
        }

        // Start the animation
        animator.start()
    }


    object SocialNotificationDiffCallback : DiffUtil.ItemCallback<SocialNotification>() {
        /**
         * Two rows count as the same notification when userNotificationId matches, even if other
         * fields changed; areContentsTheSame then decides whether the row is rebound.
         */
        override fun areItemsTheSame(
            oldItem: SocialNotification, newItem: SocialNotification
        ): Boolean =
            oldItem.userNotificationId == newItem.userNotificationId

        override fun areContentsTheSame(
            oldItem: SocialNotification, newItem: SocialNotification
        ): Boolean =
            oldItem == newItem
    }
}
