/*
 * Custom five-tab bottom bar that inflates its own layout and reports taps to its host. Each tab
 * listener first highlights only its tab through selectTab, then calls the matching callback
 * property that the host assigns, and finally saves isautologing as false. Hosts can also call
 * selectTab directly to sync the highlight without firing any callback.
 */
package com.talrevo.alvaren.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.FooterNavigationBinding
import com.talrevo.alvaren.AlvaRenApp
import com.talrevo.alvaren.utils.PreferenceUtils

class BottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this frame's child. It is public so
     * hosts can reach the tab views.
     */
    val binding = FooterNavigationBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    enum class NavigationItem {
        HOME,
        CHALLENGES,
        GOALS,
        TEAMS,
        MORE
    }

    // Navigation callbacks
    var homeNavigation: (View) -> Unit = {}
    var challengesNavigation: (View) -> Unit = {}
    var goalsNavigation: (View) -> Unit = {}
    var teamsNavigation: (View) -> Unit = {}
    var moreNavigation: (View) -> Unit = {}

    /**
     * Callbacks default to no-ops, so a tap before the host assigns one still updates the
     * highlight and the preference. Each listener reads its callback property at tap time, so
     * reassigning a callback later takes effect without registering the listener again.
     */
    init {
        // Setup click listeners
        binding.navigationHome.setOnClickListener {
            selectTab(NavigationItem.HOME)
            homeNavigation(this)
            // Every tab click clears the isautologing preference once its callback has run.
            PreferenceUtils.saveBoolean(context,"isautologing", false)
        }

        binding.navigationChallenges.setOnClickListener {
            selectTab(NavigationItem.CHALLENGES)
            // Only Challenges, Goals and Teams set AlvaRenApp.Y to false. Home and More leave it
            // unchanged.
            AlvaRenApp.Y = false
            challengesNavigation(this)
            PreferenceUtils.saveBoolean(context,"isautologing", false)
        }

        binding.navigationGoals.setOnClickListener {
            selectTab(NavigationItem.GOALS)
            AlvaRenApp.Y = false
            goalsNavigation(this)
            PreferenceUtils.saveBoolean(context,"isautologing", false)
        }

        binding.navigationTeams.setOnClickListener {
            selectTab(NavigationItem.TEAMS)
            AlvaRenApp.Y = false
            teamsNavigation(this)
            PreferenceUtils.saveBoolean(context,"isautologing", false)
        }

        binding.navigationMore.setOnClickListener {
            selectTab(NavigationItem.MORE)
            moreNavigation(this)
            PreferenceUtils.saveBoolean(context,"isautologing", false)
        }

    }

    /**
     * Sets isSelected on every tab view, true for only the matching item, so any earlier selection
     * is cleared in the same call.
     */
    fun selectTab(item: NavigationItem) {
        binding.navigationHome.isSelected = item == NavigationItem.HOME
        binding.navigationChallenges.isSelected = item == NavigationItem.CHALLENGES
        binding.navigationGoals.isSelected = item == NavigationItem.GOALS
        binding.navigationTeams.isSelected = item == NavigationItem.TEAMS
        binding.navigationMore.isSelected = item == NavigationItem.MORE
    }

}
