/*
 * Shows a team's leaderboard participants in a vertical list. Assigning teamDetails with a
 * non-null tab2 participant list builds a new ParticipantsAdapter, passing in the motivation and
 * applause callbacks as they are at that moment, so those callbacks need to be set before
 * teamDetails. The gameId, team, challengeId and rank fields are only stored here.
 */
package com.talrevo.alvaren.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LeaderboardHerosBinding
import com.talrevo.alvaren.models.ChallengeParticipants.TeamDetails
import com.talrevo.alvaren.models.LeaderBoardModel.ChallengeParticipants
import com.talrevo.alvaren.recyclerAdapters.ParticipantsAdapter

class LeaderBoardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Reading this before teamDetails has triggered setupLeaderBoard throws, because lateinit has
     * no default.
     */
    lateinit var viewLeaderBoardAdapter: ParticipantsAdapter

    var gameId: Int? = null
    var team: Int? = null
    var challengeId: String? = null
    var rank: Int? = null

    var teamDetails: TeamDetails? = null
        set(data) {
            field = data
            // A null participant list keeps the previous adapter instead of clearing it.
            if (data?.tab2?.participants != null)
                setupLeaderBoard()
        }
    var onClickMotivation: ((Int?) -> Unit)? = null
    var onClickApplause: ((Int?) -> Unit)? = null
    var binding = LeaderboardHerosBinding.inflate(LayoutInflater.from(context), this, true)

    fun setupLeaderBoard() {
        // Every call creates a new adapter and layout manager, and callbacks assigned afterwards
        // do not reach the existing adapter.
        viewLeaderBoardAdapter =
            ParticipantsAdapter(teamDetails?.tab2?.participants as ArrayList<ChallengeParticipants>?, context, onClickMotivation, onClickApplause, null, teamDetails?.teamUserId, 0)
        val linearLayoutManager = LinearLayoutManager(context)
        binding.heroList.apply {
            layoutManager = linearLayoutManager
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            itemAnimator = DefaultItemAnimator()
            adapter = viewLeaderBoardAdapter
        }
    }

    fun setRecyclerScroll(onRecyclerScrollChangeListener: () -> Unit) {
        // Turns off nested scrolling on the list and then runs the given function once, right
        // away; the function is not registered as a scroll listener.
        binding.heroList.isNestedScrollingEnabled = false
        onRecyclerScrollChangeListener.invoke()
    }

}
