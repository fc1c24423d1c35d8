/*
 * Feeds a ViewPager2 with three dashboard pages (overview, achievements, leaderboard), creating a
 * new fragment for position 0, 1 or 2 on each request; any other position throws, and getItemCount
 * keeps the pager within 0..2.
 */
package com.talrevo.alvaren.views

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talrevo.alvaren.fragments.dashboard.DashboardAchievementsFragment
import com.talrevo.alvaren.fragments.dashboard.DashboardOverviewFragment
import com.talrevo.alvaren.fragments.dashboard.LeaderBoardFragment2

class DashboardPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> DashboardOverviewFragment()
        1 -> DashboardAchievementsFragment()
        2 -> LeaderBoardFragment2()
        else -> null!!
    }
}
