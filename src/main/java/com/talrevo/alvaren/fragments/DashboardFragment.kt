/*
 * Builds its view by inflating the leaderboard binding in onCreateView and returning that
 * binding's root.
 */
package com.talrevo.alvaren.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.LeaderboardBinding
import app.callbacks.GameScreenView
import com.talrevo.alvaren.activities.DashboardActivity

class DashboardFragment : Fragment() {
    /**
     * Assigned in onCreateView, so reading it before the view exists throws because it is
     * lateinit.
     */
    lateinit var binding: LeaderboardBinding

    private var dashboardActivity: DashboardActivity? = null
    /**
     * Lateinit with no assignment in this class, so it must be set from outside before it is read.
     */
    lateinit var dashBoardCommunicator: GameScreenView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves the fragment framework to attach the returned root to container
        // itself.
        binding = LeaderboardBinding.inflateWithParent(inflater, container, false)
        return binding.root
    }
}
