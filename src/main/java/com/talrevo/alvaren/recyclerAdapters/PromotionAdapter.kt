/*
 * Shows a fixed list of Promotion cards, each with an image, title, description and button, for
 * the dashboard home fragment. The holder looks up its views by id once, and each bind fills them
 * through ViewBindingUtils helpers. The button hands the bound promotion to onPromotionClick. That
 * method takes the fragment's host activity as a DashboardActivity and passes the redirect target
 * plus the promotion's id and link fields to DeepLinkRouter.handleRedirect.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.fragments.DashboardHomeFragment
import com.talrevo.alvaren.models.Promotion
import com.talrevo.alvaren.utils.DeepLinkRouter
import com.talrevo.alvaren.utils.ViewBindingUtils

class PromotionAdapter(
    private val fragment: DashboardHomeFragment,
    private val promotions: List<Promotion>
) : RecyclerView.Adapter<PromotionAdapter.PromotionViewHolder>() {

    inner class PromotionViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val image: ImageView = mView.findViewById(AppResources.ViewIds.promotionImage)
        val button: Button = mView.findViewById(AppResources.ViewIds.promotionButton)
        val description: TextView = mView.findViewById(AppResources.ViewIds.promotionDescription)
        val title: TextView = mView.findViewById(AppResources.ViewIds.promotionTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(AppResources.LayoutIds.itemPromotion, parent, false)
        return PromotionViewHolder(view)
    }

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        // Indexes the list directly; positions come from getItemCount, which uses the same list.
        val promotion = promotions[position]
        ViewBindingUtils.loadImage(holder.image, promotion.image)
        ViewBindingUtils.setButtonTextWithDefaults(holder.button, promotion.buttonText)
        ViewBindingUtils.setTextOrHide(holder.description, promotion.description, true)
        ViewBindingUtils.setTextOrHideWithDefaults(holder.title, promotion.title)
        // The listener captures this bind's promotion, so a recycled holder's button always acts
        // on the item it currently shows.
        holder.button.setOnClickListener {
            onPromotionClick(promotion, this, it)
        }
    }

    override fun getItemCount(): Int = promotions.size

    // Routes the promotion's redirect target through the dashboard activity
    private fun onPromotionClick(promotion: Promotion, adapter: PromotionAdapter, view: View) {
        val redirectTo = promotion.redirectTo
        // Requires the fragment to be attached to a DashboardActivity; the as cast throws on a
        // null activity or on another activity type.
        val activity = adapter.fragment.activity as DashboardActivity
        // The arguments are positional, so their order must match the parameter order of
        // handleRedirect.
        DeepLinkRouter.handleRedirect(
            redirectTo,
            activity,
            promotion.personGameId,
            promotion.userNotificationId,
            promotion.notificationTypeId,
            promotion.feedId,
            promotion.DynamicLink,
            promotion.challengeId,
            promotion.URL,
            promotion.ParameterIds,
            promotion.CalendarChallengeRoute,
            promotion.teamId,
            promotion.teamUserId,
            promotion.notificationBy
        )
    }
}
