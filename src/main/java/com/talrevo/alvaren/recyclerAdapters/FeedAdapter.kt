/*
 * Binds each Feeds.Feed to a card showing its image and two labels, using the
 * DashboardHomeFragment for context, the activity and its scroll views. A long press copies the
 * feed id. A tap opens the feed link in a Custom Tab, then trackAction posts an action event with
 * the stored bearer token and ignores the outcome. When scrollToTop is set, binding the first row
 * posts a scroll of the fragment's scroll view.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.fragments.DashboardHomeFragment
import com.talrevo.alvaren.models.Feeds
import com.talrevo.alvaren.utils.BundleKeys.ActionMode
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.AlvaRenApi
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.RetrofitClient
import com.talrevo.alvaren.utils.loadImageWithDefaults
import com.talrevo.alvaren.utils.setTextOrHide
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows feed cards on the dashboard home screen. Tapping a card opens its link in a Custom Tab and
 * records an action event for that feed.
 */
class FeedAdapter(

    private val fragment: DashboardHomeFragment,
    private val feeds: List<Feeds.Feed>,
    var scrollToTop: Boolean,

    ) : RecyclerView.Adapter<FeedAdapter.FeedViewHolder>() {

    /**
     * Inner, so each holder keeps a reference to this adapter; the binding gives typed access to
     * the card's views.
     */
    inner class FeedViewHolder(val binding: CardItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return feeds.size
    }

    override fun onBindViewHolder(holder: FeedAdapter.FeedViewHolder, position: Int) {
        // A long press copies the feed id to the clipboard. Returning false leaves the long press
        // unconsumed.
        holder.binding.root.setOnLongClickListener {
            // feeds[position] is read when the press happens, using the index captured at bind
            // time.
            AppUtils.copyToClipboard(fragment.activity, feeds[position].feedId)
            false
        }
        holder.binding.root.setOnClickListener {
            AppUtils.disableClickFor500Ms(it)
            val builder = CustomTabsIntent.Builder()
            val colorBuilder = CustomTabColorSchemeParams.Builder()
            // The toolbar takes the app's primary color. context!! requires the fragment to still
            // be attached when the card is tapped.
            colorBuilder.setToolbarColor(
                ContextCompat.getColor(
                    fragment.context!!,
                    AppResources.ColorRes.primary,
                ),
            )
            builder.setDefaultColorSchemeParams(colorBuilder.build())
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(fragment.context!!, Uri.parse(feeds[position].link))
            // Tracking starts after the tab is launched and does not hold up the tap.
            trackAction(feeds[position])
        }
        val Feed = feeds[position]
        val binding = holder.binding
        // Image and both labels are set on every bind so a recycled card never keeps a previous
        // feed's content.
        binding.icon.loadImageWithDefaults(Feed.image)
        binding.title.setTextOrHide(Feed.label1, true)
        binding.subtitle.setTextOrHide(Feed.label2, true)

        /**
         * It is used to automatically scroll to the bottom of the screen after data(item) load
         */
        if (position == 0 && scrollToTop) {
            // This is posted so the scroll runs after layout, when feedRecycler.bottom reflects
            // the bound rows. Only binding the first row queues it.
            holder.binding.root.post {
                // Scrolls to the y of feedRecycler's bottom edge. scrollToTop is never cleared
                // here, so each rebind of row 0 while it is true queues another scroll.
                fragment.scrollView.scrollTo(
                    0, fragment.feedRecycler.bottom
                )
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedViewHolder {
        // Inflated unattached; RecyclerView adds the card root itself.
        val binding = CardItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FeedViewHolder(binding)
    }

    /**
     * Sends an action event for one feed. UserNotificationId is added only when the feed carries
     * one.
     */
    private fun trackAction(Feed: Feeds.Feed) {
        // Body holds FeedId and AnalyticsType, the ACTION mode's value, with the optional
        // notification id added between them.
        val feedResponse = JsonObject()
        feedResponse.addProperty("FeedId", Feed.feedId)
        if (Feed.userNotificationId != null) {
            feedResponse.addProperty("UserNotificationId", Feed.userNotificationId)
        }
        feedResponse.addProperty("AnalyticsType", ActionMode.ACTION.value)

        // A service proxy is created for each tracked tap.
        val vmApiService =
            RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)

        // The token is read on every tap, so a token saved after the adapter was built is still
        // used.
        val token =
            PreferenceUtils.getString(fragment.activity, "token", "")
        vmApiService.saveSocializeNotifications(
            "Bearer " + token, feedResponse
        ).enqueue(object : Callback<JsonObject> {
            // Responses and failures are both ignored, so tracking never changes what the screen
            // shows.
            override fun onResponse(
                call: Call<JsonObject>, response: Response<JsonObject>
            ) {

            }

            override fun onFailure(
                call: Call<JsonObject>, t: Throwable
            ) {

            }
        })
    }
}
