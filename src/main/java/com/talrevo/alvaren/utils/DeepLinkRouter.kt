/*
 * Turns a redirect string from a notification or link into one screen change on a
 * DashboardActivity. Other code enters through the DeepLinkRouter object. It drops a null redirect
 * and forwards its arguments by position to the top-level handleRedirect. There, a when matches
 * the string and calls the navigation helpers, such as showGoalDetails, showChallengeLeaderboard
 * and openTeamParticipants, or methods of the activity. Many branches first check that the id they
 * need is non-null and do nothing when it is missing. An unknown redirect or a missing id
 * therefore leaves the screen unchanged.
 */
package com.talrevo.alvaren.utils

import android.util.Log

import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.fragments.goaldetails.GoalDetailsOption

// Opens the team participants leaderboard only when all three ids are present
private fun openTeamParticipants(activity: DashboardActivity,
                                 challengeId: String?, teamUserId: String?, personGameId: String?,
                                 myRecord: String? = "0", notificationBy: String?) {

    // listOfNotNull drops the nulls, so a size of 3 means every id is present and the !! casts
    // below cannot fail. If teamUserId is null, the list has 2 items and nothing opens.
    val list = listOfNotNull(challengeId, teamUserId, personGameId)
    if (list.size == 3) {
    activity.let {
        // myRecord defaults to "0" when a caller leaves it out. notificationBy is passed on even
        // when it is null.
        it.showTeamChallengeLeaderboard(challengeId!!, teamUserId!!, personGameId!!, myRecord,
            notificationBy)
    } }
}

fun handleRedirect(
    redirectTo: String,
    dashBoardActivity: DashboardActivity,
    personGameId: String?,
    userNotificationId: String?,
    notificationTypeId: String?,
    feedId: String?,
    challengeId: String?,
    leaderboardId: String?,
    webUrl: String?,
    notificationBy: String?,
    logActivity:String?,
    teamId:String?,
    teamUserId:String?,
    notificationBy1:String?,
    myRecord: String? = "0",
    stringDate: String? = "0"
) {
    // The when compares redirectTo case-sensitively and runs only the first branch that matches.
    // "Leaderboard" and "LeaderBoard" therefore reach different branches, and a string with no
    // branch does nothing.
    when {
        redirectTo.equals("NewUser-AddGoal") -> dashBoardActivity.openSearchWithGoalDetails()

        redirectTo.equals("NoDevice-ShowDeviceSources") ||
                redirectTo.equals("AddDevice") ||
                redirectTo.equals("DeviceSourcesList") -> dashBoardActivity.showDeviceSources()

        // This branch needs personGameId. teamUserId goes through toLongOrNull, so a non-numeric
        // value like "abc" just leaves the team user out. A non-numeric personGameId makes toLong
        // fail inside the try of showGoalDetails, so nothing opens.
        redirectTo.equals("NewUser-GoalAchieved-ShowCharities") -> {
            personGameId?.let {
                showGoalDetails(
                    dashBoardActivity,
                    it,
                    teamUserId?.toLongOrNull(),
                    GoalDetailsOption.CHARITIES
                )
            }
        }

        redirectTo.equals("NoCreditCard-AddCard") -> AppUtils.openAddCardFragment(
            dashBoardActivity.supportFragmentManager, null
        )

        redirectTo.equals("ChallengesList") -> dashBoardActivity.openChallengesList()

        redirectTo.equals("InviteASponsor") -> personGameId?.let {
            showGoalDetails(
                dashBoardActivity,
                it,
                teamUserId?.toLongOrNull(),
                GoalDetailsOption.INVITE_SPONSOR
            )
        }

        // The three openSettings flags differ by redirect: AccountLimits sets the first,
        // DeviceError-ShowDeviceSources the second, UserProfile the third and Spreadtheword none.
        redirectTo.equals("AccountLimits") -> dashBoardActivity.openSettings(
            true,
            false,
            false
        )

        // Passing true makes showNotifications save the "shouldfetchnotification" preference
        // before it adds the NotificationFragment.
        redirectTo.equals("Notifications") -> dashBoardActivity.showNotifications(
            userNotificationId,
            notificationTypeId, true
        )

        redirectTo.equals("DeviceError-ShowDeviceSources") -> dashBoardActivity.openSettings(
            false,
            true,
            false
        )

        // showGoalsProgress parses personGameId and teamUserId with toLong outside any try. Both
        // must therefore be numeric strings when present here, unlike in the showGoalDetails
        // branches, which use toLongOrNull.
        redirectTo.equals("GoalDetails") -> personGameId?.let {
            showGoalsProgress(
                dashBoardActivity,
                it,
                teamUserId
            )
        }

        redirectTo.equals("GoalAchieved-ShowCharities") -> personGameId?.let {
            showGoalDetails(
                dashBoardActivity,
                it,
                teamUserId?.toLongOrNull(),
                GoalDetailsOption.CHARITIES
            )
        }

        redirectTo.equals("CardError-ReplaceCard") -> AppUtils.openReplaceCardFragment(
            dashBoardActivity.supportFragmentManager,
            null,
            ""
        )

        redirectTo.equals("UserFeedback") -> AppUtils.openFeedbackFragment(
            dashBoardActivity.supportFragmentManager
        )

        redirectTo.equals("UserProfile") -> dashBoardActivity.openSettings(
            false,
            false,
            true
        )

        redirectTo.equals("Spreadtheword") -> dashBoardActivity.openSettings(
            false,
            false,
            false
        )

        redirectTo.equals("ForceUpdate") -> dashBoardActivity.openPlayStore()

        // Same shape as the charities branches, with MAKE_GOAL_PUBLIC passed as the goal screen's
        // option.
        redirectTo.equals("GoalDetails-MakeItPublic") -> personGameId?.let {
            showGoalDetails(
                dashBoardActivity,
                it,
                teamUserId?.toLongOrNull(),
                GoalDetailsOption.MAKE_GOAL_PUBLIC
            )
        }

        // Opens a DashboardHomeFragment carrying the feed id, not a NotificationFragment; see
        // showNotificationFragment.
        redirectTo.equals("Dashboard-Feed") -> feedId?.let {
            dashBoardActivity.showNotificationFragment(
                it
            )
        }

        // When called through DeepLinkRouter, this challengeId holds the caller's dynamicLink, and
        // showChallenges stores it under the "dynamicLink" argument.
        redirectTo == "ChallengeDetails" -> challengeId?.let {
            dashBoardActivity.showChallenges(
                it
            )
        }


        redirectTo == "ChallengeAccept" -> {
            // No navigation for this redirect
        }

        // The link is saved only when present, but the broadcast is sent either way. Saving first
        // means the link is already stored when the broadcast goes out.
        redirectTo.equals("Challenge-DynamicLink") || redirectTo.equals(
            "AcceptChallenge"
        )-> {
            challengeId?.let {
                AppUtils.saveChallengeDeepLink(
                    dashBoardActivity.applicationContext,
                    it
                )
            }
            AppUtils.sendChallengeBroadcast(dashBoardActivity.applicationContext)

        }
        redirectTo.equals("Dashboard") -> {
            dashBoardActivity.showDashboard()
            dashBoardActivity.refreshDashboard()
        }

        // Here leaderboardId is the challengeId given to DeepLinkRouter, and notificationBy1 is
        // its notificationBy. The Herowall and Leaderboard branches open the same leaderboard
        // fragment.
        redirectTo.equals("Challenge-Leaderboard") ->
            leaderboardId?.let { dashBoardActivity.showChallengeLeaderboard(
                it, notificationBy1
            )}
        redirectTo.equals("Challenge-Herowall") ->
            leaderboardId?.let { dashBoardActivity.showChallengeLeaderboard(
                it, notificationBy1)
            }

        // Uses leaderboardId as the challenge id. The participants screen opens only when
        // leaderboardId, teamUserId and personGameId are all non-null.
        redirectTo.equals("Team-Participant-Leaderboard") -> {
            openTeamParticipants(dashBoardActivity, leaderboardId, teamUserId, personGameId,
                myRecord, notificationBy1)

        }
        redirectTo.equals("InApp-Browser") -> {
            // A null webUrl leaves the screen unchanged.
            webUrl?.let { dashBoardActivity.openInAppBrowser(it) }

        }
        // This branch has no null check. showLogActivity runs with whatever ids arrive, and
        // stringDate is "0" when the caller omitted it.
        redirectTo.equals("LogActivity") -> {
            Log.e("TAG", "selectedDate: $stringDate", )
          dashBoardActivity.showLogActivity(personGameId,teamId,stringDate)

        }
        redirectTo.equals("GoalDetails") -> {
            personGameId?.let {
                showGoalsProgress(
                    dashBoardActivity, it,teamUserId) }
        }

        // showTeamDetails parses teamId with toLong, so it must be numeric.
        redirectTo.equals("TeamDetails") ->  teamId?.let { dashBoardActivity.showTeamDetails(
            it)
        }

        redirectTo.equals("Leaderboard") -> {
            leaderboardId?.let { dashBoardActivity.showChallengeLeaderboard(
                it, notificationBy1)
            }
        }
        redirectTo.equals("Notifications") -> dashBoardActivity.openNotifications()

        redirectTo.equals("TeamMemberListing") -> {
            openTeamParticipants(dashBoardActivity, leaderboardId, teamUserId, personGameId,
                myRecord, notificationBy1)

        }
        redirectTo.equals("LeaderBoard") ->  dashBoardActivity.showChallengeLeaderboard(
            leaderboardId.toString(), notificationBy1)

        // notificationTypeId is passed on as it is and may be null.
        redirectTo.equals("Challenge-Leaderboard-Activities") -> {
            dashBoardActivity.openChallengeLeaderboardActivities(notificationTypeId)

        }
    }

}

/**
 * handleRedirect called as DeepLinkRouter.handleRedirect / navigate, under the names the screens
 * give its arguments: dynamicLink is the link a challenge redirect saves, challengeId the
 * leaderboard's challenge, webViewUrl the in-app browser page, parameterIds and
 * calendarChallengeRoute the button's extra route values, notificationBy the leaderboard's source.
 */
object DeepLinkRouter {
    @JvmStatic
    @JvmOverloads
    fun handleRedirect(
        redirectTo: String?,
        activity: DashboardActivity,
        personGameId: String?,
        userNotificationId: String?,
        notificationTypeId: String?,
        feedId: String?,
        dynamicLink: String?,
        challengeId: String?,
        webViewUrl: String?,
        parameterIds: String?,
        calendarChallengeRoute: String?,
        teamId: String?,
        teamUserId: String?,
        notificationBy: String?,
        myRecord: String? = "0",
        selectedDate: String? = "0"
    ) {
        // A null redirectTo returns here before anything runs. The arguments go on by position.
        // dynamicLink fills the router's challengeId, challengeId its leaderboardId and webViewUrl
        // its webUrl. parameterIds fills its notificationBy, calendarChallengeRoute its
        // logActivity and notificationBy its notificationBy1. Reordering either list changes which
        // screen gets which id.
        com.talrevo.alvaren.utils.handleRedirect(
            redirectTo ?: return, activity, personGameId, userNotificationId, notificationTypeId, feedId,
            dynamicLink, challengeId, webViewUrl, parameterIds, calendarChallengeRoute, teamId, teamUserId,
            notificationBy, myRecord, selectedDate
        )
    }

    /**
     * Another name for handleRedirect, with the same parameters and defaults; it forwards every
     * argument unchanged.
     */
    @JvmStatic
    @JvmOverloads
    fun navigate(
        redirectTo: String?,
        activity: DashboardActivity,
        personGameId: String?,
        userNotificationId: String?,
        notificationTypeId: String?,
        feedId: String?,
        dynamicLink: String?,
        challengeId: String?,
        webViewUrl: String?,
        parameterIds: String?,
        calendarChallengeRoute: String?,
        teamId: String?,
        teamUserId: String?,
        notificationBy: String?,
        myRecord: String? = "0",
        selectedDate: String? = "0"
    ) = handleRedirect(
        redirectTo, activity, personGameId, userNotificationId, notificationTypeId, feedId, dynamicLink,
        challengeId, webViewUrl, parameterIds, calendarChallengeRoute, teamId, teamUserId, notificationBy,
        myRecord, selectedDate
    )
}
