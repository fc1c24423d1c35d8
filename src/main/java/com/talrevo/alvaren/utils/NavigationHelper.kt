/*
 * Holds the screen-opening helpers that DeepLinkRouter and the screens call. Most of them build a
 * fragment and put its ids into an argument Bundle. They add it on top of
 * AppResources.ViewIds.fragmentContainer rather than replacing what is there, and push a
 * back-stack entry so Back removes it again. Ids arrive as strings and are parsed with toLong
 * where the fragment gets a Long, so they must be numeric. The NavigationHelper object exposes
 * these helpers as static methods and adds open* names that mostly call them unchanged.
 */
package com.talrevo.alvaren.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.activities.DeviceSetUpActivity
import com.talrevo.alvaren.activities.SearchActivity
import com.talrevo.alvaren.fragments.ChallengesFragment
import com.talrevo.alvaren.fragments.DashboardHomeFragment
import com.talrevo.alvaren.fragments.DeviceSourcesFragment
import com.talrevo.alvaren.fragments.LeaderBoardFragment
import com.talrevo.alvaren.fragments.LogActivityFragment
import com.talrevo.alvaren.fragments.NotificationFragment
import com.talrevo.alvaren.fragments.TeamChallengesParticipantsFragment
import com.talrevo.alvaren.fragments.TeamDetailsFragment
import com.talrevo.alvaren.fragments.goaldetails.GoalDetailsFragment
import com.talrevo.alvaren.fragments.goaldetails.GoalDetailsOption
import com.talrevo.alvaren.models.teams.TeamDetailsResponse

/**
 * Packs the team's name, description and personGameId as extras for DeviceSetUpActivity. The
 * return type allows null, but an Intent is always returned.
 */
fun Context.createTeamDetailsIntent(teamDetailsResponse: TeamDetailsResponse): Intent? {

    return Intent(this, DeviceSetUpActivity::class.java).apply {
        // The title is the team name between a space plus a left curly quote and a space plus a
        // right curly quote: a team named Runners gives " “Runners ”".
        putExtra("Title", " \u201C" + teamDetailsResponse.team.commonData.name + " \u201D")
        putExtra("Description", teamDetailsResponse.team.commonData.description)
        putExtra("PersonGameId", teamDetailsResponse.personGameId)
    }
}

/**
 * Any exception, such as toLong failing on a non-numeric personGameId, is caught and printed, so
 * the goal screen simply does not open. A null activity also adds nothing.
 */
fun showGoalDetails(activity: FragmentActivity?, personGameId: String?, teamUserId: Long?, option: GoalDetailsOption?) {
    try {
        val frag = GoalDetailsFragment()
        val bundle = Bundle()
        personGameId?.let { bundle.putLong("PersonGameId", it.toLong()) }
        teamUserId?.let { bundle.putLong("TeamUserId", it) }
        // option is stored even when it is null.
        bundle.putSerializable("NAVITAION_TYPE", option)
        frag.arguments = bundle
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            add(AppResources.ViewIds.fragmentContainer, frag, "GoalDetails")
            addToBackStack("GoalDetails")
            commit()
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

fun DashboardActivity.showChallenges(deepLink: String?) {
    val fm = supportFragmentManager
    val ft = fm.beginTransaction()
    val dialog = ChallengesFragment()
    val args = Bundle()
    args.putString("dynamicLink", deepLink)
    dialog.arguments = args
    // DialogFragment.show(transaction, tag) adds the dialog with the tag "challenge" and commits
    // the transaction itself.
    dialog.show(ft, "challenge")
    ft.addToBackStack("challenge")
}

fun DashboardActivity.openSearchWithGoalDetails() {
    // The flag is saved before SearchActivity starts, so it is already set when that screen runs.
    PreferenceUtils.saveBoolean(this, "shouldfetchdashboard", true)
    val intent = Intent(this, SearchActivity::class.java)
    intent.putExtra("GoalDetails", true)
    startActivity(intent)
}

fun DashboardActivity.showNotificationFragment(feedId: String?) {
    val fragmentManager: FragmentManager = supportFragmentManager
    val transaction: FragmentTransaction = fragmentManager.beginTransaction()


    // Whatever the function's name, this adds a DashboardHomeFragment with FromNotNow 7 and the
    // feed id. It uses the same "notification_fragment" tag as the notification screens.
    val fragment = DashboardHomeFragment()
    val args = Bundle()
    args.putInt("FromNotNow", 7)
    args.putString("FeedId", feedId)
    fragment.arguments = args
    transaction.add(AppResources.ViewIds.fragmentContainer, fragment, "notification_fragment")
    transaction.addToBackStack("notification_fragment")
    transaction.commit()
}

fun FragmentActivity.showDeviceSources() {
    val fragmentManager: FragmentManager = supportFragmentManager
    val transaction: FragmentTransaction = fragmentManager.beginTransaction()
    val fragment = DeviceSourcesFragment()
    transaction.add(AppResources.ViewIds.fragmentContainer, fragment, "deviceSources")
    // Unlike the other helpers, the back-stack entry has no name, so it cannot be popped by name.
    transaction.addToBackStack(null)
    transaction.commit()
}

fun showGoalsProgress(activity: FragmentActivity?, personGameId: String, teamUserId: String?) {
    // There is no try, so a non-numeric personGameId or teamUserId throws NumberFormatException to
    // the caller. A null activity skips everything. Unlike showGoalDetails, no option is set.
    activity?.supportFragmentManager?.beginTransaction()?.apply {
        Log.d("DEBUG", "onReceive_notification: openGoal = ${personGameId} $teamUserId" )
        val dialog = GoalDetailsFragment()
        val args = Bundle()
        args.putLong("PersonGameId", personGameId.toLong())
        teamUserId?.let { args.putLong("TeamUserId", it.toLong()) }
        dialog.arguments = args
        add(AppResources.ViewIds.fragmentContainer, dialog, "GoalsProgress")
        addToBackStack("GoalsProgress")
        commit()
    }
}

fun FragmentActivity.showChallengeLeaderboard(chalengeId:String,
                                              notificationBy:String? = null) {
    val fragmentManager = supportFragmentManager
    val transaction = fragmentManager.beginTransaction()
    val fragment = LeaderBoardFragment()
    val args = Bundle()
    args.putString("ChallengeId", chalengeId)
    // notificationBy defaults to null and is stored even then.
    args.putString("NotificationBy", notificationBy)
    fragment.arguments = args
    transaction.add(AppResources.ViewIds.fragmentContainer, fragment, "challengeLeaderboardFragment")
    transaction.addToBackStack("challengeLeaderboardFragment")
    transaction.commit()
}

/**
 * Every id is stored here as a string and not parsed, so non-numeric values pass through to the
 * fragment.
 */
fun DashboardActivity.showTeamChallengeLeaderboard(chalengeId:String,
                                                   teamUserId:String,
                                                   personGameId:String,
                                                   myRecord: String?,
                                                   notificationBy:String?,
                                                   isForTeamOrganizer:Boolean = false) {
    println("---- ---- ---- ")
    val fragmentManager = supportFragmentManager
    val transaction = fragmentManager.beginTransaction()
    val fragment = TeamChallengesParticipantsFragment()
    val args = Bundle()
    args.putString("ChallengeId", chalengeId)
    args.putString("TeamUserId", teamUserId)
    args.putString("PersonGameId", personGameId)
    args.putString("NotificationBy", notificationBy)
    // isForTeamOrganizer is stored under the BundleKeys.HandleOriginalRedirection key, not a key
    // named after it.
    args.putBoolean(BundleKeys.HandleOriginalRedirection, isForTeamOrganizer)
    args.putString("MyRecord", myRecord)
    fragment.arguments = args
    transaction.add(AppResources.ViewIds.fragmentContainer, fragment, "challengeLeaderboardTeamFragment")
    transaction.addToBackStack("challengeLeaderboardTeamFragment")
    transaction.commit()
}

fun DashboardActivity.showLogActivity(personGameId: String?, teamId: String?, selectedDate: String?) {
    supportFragmentManager.beginTransaction().apply {
        val frag = LogActivityFragment()
        val bundle = Bundle()
        // personGameId is parsed to Long only when present. teamId and selectedDate are stored as
        // strings, null included.
        personGameId?.let { bundle.putLong("PersonGameId", it.toLong()) }
        bundle.putString("TeamId", teamId)
        bundle.putString("selected_date", selectedDate)
        frag.arguments = bundle
        add(AppResources.ViewIds.fragmentContainer, frag, "logactivity")
        addToBackStack("logactivity")
        commit()
    }
}

fun DashboardActivity.showNotifications(userNotificationId: String?, notificationTypeId: String?, shouldFetch:Boolean = false) {
    val fragmentManager: FragmentManager = supportFragmentManager
    val transaction: FragmentTransaction = fragmentManager.beginTransaction()
    // The preference is written only when shouldFetch is true. A false call leaves whatever value
    // was there.
    if (shouldFetch) PreferenceUtils.saveBoolean(this, "shouldfetchnotification", true)
    val fragment = NotificationFragment()
    val args = Bundle()
    args.putString("UserNotificationId", userNotificationId)
    // NotificationTypeId is left out of the bundle when null, while UserNotificationId is always
    // put.
    notificationTypeId?.let { args.putString("NotificationTypeId", it) }
    fragment.arguments = args
    transaction.add(AppResources.ViewIds.fragmentContainer, fragment, "notification_fragment")
    transaction.addToBackStack("notification_fragment")
    transaction.commit()
}

/**
 * Adds the same NotificationFragment under the same tag as showNotifications. It also passes
 * PersonGameId and userid as strings and never writes the fetch preference.
 */
fun DashboardActivity.showNotificationDetails(userNotificationId: String?,
                                              notificationTypeId: String?, personGameId: String?, userId: String?) {
    val fragmentManager: FragmentManager = supportFragmentManager
    val transaction: FragmentTransaction = fragmentManager.beginTransaction()
    val fragment = NotificationFragment()
    val args = Bundle()
    args.putString("UserNotificationId", userNotificationId)
    args.putString("PersonGameId", personGameId)
    args.putString("userid", userId)
    notificationTypeId?.let { args.putString("NotificationTypeId", it) }
    fragment.arguments = args
    transaction.add(AppResources.ViewIds.fragmentContainer, fragment, "notification_fragment")
    transaction.addToBackStack("notification_fragment")
    transaction.commit()
}

fun FragmentActivity.showTeamDetails(teamId: String, teamUserId: String? = null, from:Int = 0, fromRedirect:Int = 0) {
    supportFragmentManager.beginTransaction().apply {
        val args = Bundle()
        // teamId must be numeric. teamUserId is parsed only when present, and from and
        // fromRedirect default to 0.
        args.putLong("TeamId", teamId.toLong())
        teamUserId?.let { args.putLong("TeamUserId", it.toLong()) }

        args.putInt("from", from)
        args.putInt("FromRedirect", fromRedirect)
        val fragment = TeamDetailsFragment().apply {
            arguments = args
        }

        add(AppResources.ViewIds.fragmentContainer, fragment, "teamDetailsFragment")
        addToBackStack("teamDetailsFragment")
        commit()


    }
}

fun DashboardActivity.openPlayStore() {
    val uri = "https://play.google.com/store/apps/details?id=com.talrevo.alvaren"
    // Opens the store listing through a plain VIEW intent. startActivity throws
    // ActivityNotFoundException if no installed app can handle it.
    val viewIntent = Intent("android.intent.action.VIEW", Uri.parse(uri))
    startActivity(viewIntent)
}

/**
 * The functions above called as NavigationHelper.x(...), and the open* names the screens use for
 * the same screens.
 */
object NavigationHelper {
    @JvmStatic
    fun createTeamDetailsIntent(context: Context, teamDetailsResponse: TeamDetailsResponse): Intent? =
        context.createTeamDetailsIntent(teamDetailsResponse)

    @JvmStatic
    fun showGoalDetails(activity: FragmentActivity?, personGameId: String?, teamUserId: Long?, option: GoalDetailsOption?) =
        com.talrevo.alvaren.utils.showGoalDetails(activity, personGameId, teamUserId, option)

    @JvmStatic
    fun showGoalsProgress(activity: FragmentActivity?, personGameId: String, teamUserId: String?) =
        com.talrevo.alvaren.utils.showGoalsProgress(activity, personGameId, teamUserId)

    @JvmStatic
    fun showChallengeLeaderboard(activity: FragmentActivity?, challengeId: String, notificationBy: String?) {
        // A null activity makes this call do nothing.
        activity?.showChallengeLeaderboard(challengeId, notificationBy)
    }

    @JvmStatic
    fun showTeamDetails(activity: FragmentActivity, teamId: String, teamUserId: String?, from: Int, direct: Int) =
        activity.showTeamDetails(teamId, teamUserId, from, direct)

    @JvmStatic
    fun showNotifications(activity: DashboardActivity, userNotificationId: String?, notificationTypeId: String?, shouldFetch: Boolean) =
        activity.showNotifications(userNotificationId, notificationTypeId, shouldFetch)

    /**
     * Same call as showNotifications.
     */
    @JvmStatic
    fun openNotification(activity: DashboardActivity, userNotificationId: String?, notificationTypeId: String?, shouldFetch: Boolean) =
        activity.showNotifications(userNotificationId, notificationTypeId, shouldFetch)

    /**
     * The String teamUserId goes through toLongOrNull, so "12" becomes 12 and a non-numeric value
     * leaves out the TeamUserId key. No option is passed.
     */
    @JvmStatic
    fun openGoalDetails(activity: FragmentActivity?, personGameId: String?, teamUserId: String?) =
        showGoalDetails(activity, personGameId, teamUserId?.toLongOrNull(), null)

    @JvmStatic
    fun openGoalDetails(activity: FragmentActivity?, personGameId: String?, teamUserId: Long?, option: GoalDetailsOption?) =
        showGoalDetails(activity, personGameId, teamUserId, option)

    /**
     * openGoalDetailsSection and openGoalFromNotification are further names for showGoalDetails,
     * with the same arguments.
     */
    @JvmStatic
    fun openGoalDetailsSection(activity: FragmentActivity?, personGameId: String?, teamUserId: Long?, option: GoalDetailsOption?) =
        showGoalDetails(activity, personGameId, teamUserId, option)

    @JvmStatic
    fun openGoalFromNotification(activity: FragmentActivity?, personGameId: String?, teamUserId: Long?, option: GoalDetailsOption?) =
        showGoalDetails(activity, personGameId, teamUserId, option)

    @JvmStatic
    fun openLeaderboard(activity: FragmentActivity?, challengeId: String, notificationBy: String?) =
        showChallengeLeaderboard(activity, challengeId, notificationBy)

    /**
     * Opens team details exactly as showTeamDetails does.
     */
    @JvmStatic
    fun openInviteTeamMember(activity: FragmentActivity, teamId: String, teamUserId: String?, from: Int, fromRedirect: Int) =
        showTeamDetails(activity, teamId, teamUserId, from, fromRedirect)
}
