package com.talrevo.alvaren.fragments.dashboard

/**
 * The dashboard's goal tab under the name DashboardHomeFragment.selectTab uses; the pager itself
 * shows DashboardOverviewFragment for that tab.
 */
class DashboardGoalFragment : DashboardOverviewFragment()
