/*
 * Team screen callbacks: acting on, selecting or clearing a team, refreshing, toggling and
 * changing a filter.
 */
package app.callbacks;

import com.talrevo.alvaren.models.teams.TeamDetail;

public interface TeamActionListener {

    void onTeamAction(TeamDetail team, String simpleName);


    void onTeamSelected(TeamDetail team);


    void onTeamCleared();

    void onTeamRefresh();

    void onTeamToggled(boolean alsoClose);

    void onTeamFilterChanged(boolean checked);

}
