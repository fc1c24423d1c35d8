/*
 * Shows the user's teams as a vertical list with an empty state, header texts and action buttons.
 * Assigning userTeamListResponse drives the layout: it toggles the main layout, picks the
 * join-button text from from, and either shows the empty state or builds a fresh TeamAdapter. from
 * and onClickKnowMore are read at that moment, so they must be set first, while click and refresh
 * callbacks are wired separately through the setter methods.
 */
package com.talrevo.alvaren.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.TeamListBinding2
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.UserTeamsListResponse
import com.talrevo.alvaren.recyclerAdapters.TeamAdapter
import com.talrevo.alvaren.utils.setTextOrInvisible

class TeamsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = TeamListBinding2.inflate(LayoutInflater.from(context), this, true)
    private lateinit var teamUserListAdapter: TeamAdapter
    var from: Int? = 0

    var userTeamListResponse: UserTeamsListResponse? = null
        set(value) {
            field = value
            if (value != null) {
                binding.mainLayout.visibility = View.VISIBLE
            } else {
                binding.mainLayout.visibility = View.GONE
            }
            // Setting a click listener, even a no-op one, makes the header clickable, so taps on
            // it are consumed there and do not reach views beneath.
            binding.headerLayout.setOnClickListener {
            }
            binding.teamsText.setTextOrInvisible(resources.getString(AppResources.StringIds.teams))
            // Only from == 0 picks the default join text; null or any other value picks the other
            // one.
            if (from != null && from == 0) {
                binding.joinButton.setTextOrInvisible(resources.getString(AppResources.StringIds.createJoinDefault))
            } else {
                binding.joinButton.setTextOrInvisible(resources.getString(AppResources.StringIds.createJoinOther))
            }
            // Only an explicitly empty teams list shows the empty state and skips the adapter; a
            // null response or null teams list still falls through to setupTeamsList.
            if (value != null && value.teams?.size == 0) {
                binding.teamsList.visibility = View.GONE
                binding.swipeRefresh.visibility = View.GONE
                binding.noTextLayout.visibility = View.VISIBLE
                return
            }
            binding.teamsList.visibility = View.VISIBLE
            binding.noTextLayout.visibility = View.GONE
            binding.swipeRefresh.visibility = View.VISIBLE
            setupTeamsList()
        }


    var onClickKnowMore: ((Int) -> Unit)? = null
    /**
     * Wires createTeamButton; setOnInviteClickListener likewise wires joinTeamButton, not
     * joinButton.
     */
    fun setOnTopClickListener(onClick: () -> Unit) {
        binding.createTeamButton.setOnClickListener { onClick() }
    }
    fun setOnJoinClickListener(onClick: () -> Unit) {
        binding.joinButton.setOnClickListener { onClick() }
    }
    fun setOnInviteClickListener(onClick: () -> Unit) {
        binding.joinTeamButton.setOnClickListener { onClick() }
    }

    /**
     * Creates a new adapter and layout manager on every call and captures the current
     * onClickKnowMore, so assigning that callback later does not reach an existing adapter.
     */
    fun setupTeamsList() {
        teamUserListAdapter =
            TeamAdapter(userTeamListResponse?.teams, context, onClickKnowMore,0)
        val linearLayout1 = LinearLayoutManager(context)

        binding.teamsList.layoutManager = linearLayout1
        linearLayout1.orientation = RecyclerView.VERTICAL
        binding.teamsList.itemAnimator = DefaultItemAnimator()
        binding.teamsList.adapter = teamUserListAdapter
    }

    fun setOnRefreshListener(onRefresh: () -> Unit) {
        binding.swipeRefresh.setOnRefreshListener { onRefresh() }
    }
}
