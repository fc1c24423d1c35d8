package com.talrevo.alvaren.fragments.dashboard

/**
 * The dashboard's leaderboard tab under the name DashboardHomeFragment.selectTab uses; the pager
 * itself shows LeaderBoardFragment2 for that tab.
 */
class DashboardLeaderboardFragment : LeaderBoardFragment2()
