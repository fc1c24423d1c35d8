/*
 * Reports a team loaded or updated, an error message, or a refresh.
 */
package app.callbacks;

import com.talrevo.alvaren.models.teams.TeamDetail;

public interface TeamListener {

    void onTeamLoaded(TeamDetail team);

    void onError2(String errorMsg);

    void onRefresh();

    void onTeamUpdated(TeamDetail updatedTeam);
}
