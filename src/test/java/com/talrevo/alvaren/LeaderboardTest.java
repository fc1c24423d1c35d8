package com.talrevo.alvaren;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.fragments.ActiveChallengesFragment;
import com.talrevo.alvaren.fragments.LeaderBoardFragment;
import com.talrevo.alvaren.fragments.TeamChallengesParticipantsFragment;
import com.talrevo.alvaren.fragments.goaldetails.GoalDetailsFragment;
import com.talrevo.alvaren.views.TeamParticipantsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A joined challenge's leaderboard from the Challenges tab, paged and searched; a team's members likewise. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest extends GoalScreens {

    /** The Challenges tab's card of a joined challenge, its "Leaderboard" button tapped. */
    static LeaderBoardFragment leaderboard(DashboardActivity d, int page) {
        ActiveChallengesFragment tab = ChallengesTest.challengesTab(d);
        waitUntil(() -> tab.binding.activeChallengesViewpager.getAdapter() != null && tab.binding.activeChallengesViewpager.getAdapter().getItemCount() > page);
        tab.binding.activeChallengesViewpager.setCurrentItem(page, false);
        idle();
        RecyclerView pages = (RecyclerView) tab.binding.activeChallengesViewpager.getChildAt(0);
        tap(pages.findViewHolderForAdapterPosition(page).itemView.findViewById(AppResources.ViewIds.btnLeaderboard));
        waitUntil(() -> d.getSupportFragmentManager().findFragmentByTag("challengeLeaderboardFragment") != null);
        return (LeaderBoardFragment) d.getSupportFragmentManager().findFragmentByTag("challengeLeaderboardFragment");
    }

    static int rows(LeaderBoardFragment board) {
        RecyclerView.Adapter<?> a = board.getLeaderBoardView() == null ? null : board.getLeaderBoardView().getRcv_persons().getAdapter();
        return a == null ? -1 : a.getItemCount();
    }

    @Test
    public void pagesAndSearchesAChallengeLeaderboard() throws Exception {
        token = signIn("maya@community.example");
        long walker8 = 0;
        for (int i = 1; i <= 8; i++) // eight more walkers in the Spring Step Challenge, in no team: twelve in all
            walker8 = Dashboards.call(StubServer.issueToken("walker" + i + "@example.com"), "v2.1/setgoal", "{\"GameId\":1,\"ChallengeId\":1,\"Title\":\"Steps\"}")
                    .getAsJsonObject("GameDetails").get("PersonGameId").getAsLong();
        DashboardActivity d = dashboard();
        LeaderBoardFragment board = leaderboard(d, 0);
        shown(() -> board.getView(), "Spring Step Challenge");
        waitUntil(() -> rows(board) == 10);
        board.getLeaderBoardView().getNested_leaderboard().scrollTo(0, 100000); // to the list's end: the next page
        waitUntil(() -> rows(board) == 12);

        EditText search = board.getLeaderBoardView().getEd_search_leaderboard();
        search.setText("walker8");
        tap(board.getLeaderBoardView().getSearch_leader_click_action());
        waitUntil(() -> rows(board) == 1);
        RecyclerView persons = board.getLeaderBoardView().getRcv_persons();
        shown(() -> persons, "walker8");
        assertNull(withText(persons, "Maya Chen"));
        // the cheer icon on his line sends the cheer once its animation has played
        tap(persons.getChildAt(0).findViewById(R.id.igvMotivate));
        waitUntil(() -> {
            later(500); // the animation plays
            return StubServer.received("socialize").size() == 1;
        });
        assertEquals(walker8, StubServer.received("socialize").get(0).get("PersonGameId").getAsLong());
        // his line opens his place in the challenge
        tap(withText(persons, "walker8"));
        Fragment details = screen(d, "challengesParticipantsDetails");
        shown(() -> details.getView(), "Goals achieved");
        tap(details.getView().findViewById(R.id.igv_info)); // the header's Info: the reply's Info, his name and the challenge's
        assertTrue(Dashboards.dialogTexts(d), Dashboards.dialogTexts(d).contains("walker8\nSpring Step Challenge"));
    }

    @Test
    public void pagesAndSearchesATeamsMembersInATeamChallenge() throws Exception {
        token = signIn("jon@community.example");
        long team = Dashboards.call(token, "v2.1/getuserteams", "{}").getAsJsonArray("Teams").get(0).getAsJsonObject().get("TeamUserId").getAsLong();
        for (int i = 1; i <= 9; i++) { // nine more of Jon's Weekend Warriors in the Team Steps Cup: eleven in all
            String runner = StubServer.issueToken("runner" + i + "@example.com");
            Dashboards.call(runner, "v2.1/jointeam", "{\"TeamUserId\":" + team + "}");
            Dashboards.call(runner, "v2.1/setgoal", "{\"GameId\":1,\"ChallengeId\":3,\"TeamUserId\":" + team + ",\"Title\":\"Steps\"}");
        }
        DashboardActivity d = dashboard();
        LeaderBoardFragment board = leaderboard(d, 2);
        tap(shown(() -> board.getLeaderBoardView().getRcv_persons(), "Weekend Warriors"));
        waitUntil(() -> d.getSupportFragmentManager().findFragmentByTag("challengeLeaderboardFragment") instanceof TeamChallengesParticipantsFragment);
        TeamParticipantsView members = ((TeamChallengesParticipantsFragment) d.getSupportFragmentManager().findFragmentByTag("challengeLeaderboardFragment")).getParticipantsView();
        RecyclerView list = members.getRcv_persons_team();
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        members.findViewById(R.id.scrollView).scrollTo(0, 100000);
        waitUntil(() -> list.getAdapter().getItemCount() == 11);

        members.getEd_search_leaderboard_team().setText("Sam");
        tap(members.findViewById(R.id.imgSearch));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        shown(() -> list, "Sam Okafor");
    }

    /** The buttons under a challenge's board: "Invite friends" opens the sponsors of the user's goal in the challenge,
     *  "Log activity" that goal's log, "View details" that goal's details; Back returns to the board
     *  between them. */
    @Test
    public void theBoardsButtonsOpenTheGoalsSponsorsItsLogAndItsDetails() throws Exception {
        token = signIn("walker@example.com");
        setGoal(1, "Evening walk"); // a goal of their own besides the one in the challenge
        Dashboards.call(token, "v2.1/setgoal", "{\"GameId\":1,\"ChallengeId\":1,\"Title\":\"Spring steps\"}");
        DashboardActivity d = dashboard();
        LeaderBoardFragment board = leaderboard(d, 0);
        shown(() -> board.getView(), "Spring Step Challenge");
        // the user's own line: rank and amount raised each read on one line beside the word "Notifications"
        TextView rank = board.requireView().findViewById(R.id.tvNameLeaderboard), raised = board.requireView().findViewById(R.id.tvRankLeaderboard);
        waitUntil(() -> rank.getText().toString().startsWith("Rank ") && raised.getText().toString().endsWith(" raised"));
        assertEquals(1, rank.getLineCount());
        assertEquals(1, raised.getLineCount());

        tap(shown(() -> board.getView(), "Invite friends"));
        Fragment sponsors = screen(d, "SponsorsList");
        shown(() -> sponsors.getView(), "Sponsors for the goal \u201cSpring steps\u201d");
        Dashboards.repliesIn();
        d.getOnBackPressedDispatcher().onBackPressed(); // the sponsors, then the goal's details they opened over
        d.getOnBackPressedDispatcher().onBackPressed();

        tap(shown(() -> board.getView(), "Log activity"));
        Fragment log = screen(d, "logactivity");
        shown(() -> log.getView(), "Spring steps");
        Dashboards.repliesIn();
        d.getOnBackPressedDispatcher().onBackPressed();

        tap(shown(() -> board.getView(), "View details"));
        GoalDetailsFragment details = screen(d, "GoalsProgress");
        shown(() -> details.getView(), "Spring steps");
        Dashboards.repliesIn();
    }

    /** The user's own line is highlighted; its holder reused for another participant looks like that participant's line. */
    @Test
    public void theOwnLinesHolderReusedForAnotherParticipantLosesTheOwnLineLook() throws Exception {
        token = signIn("maya@community.example");
        LeaderBoardFragment board = leaderboard(dashboard(), 0);
        RecyclerView persons = board.getLeaderBoardView().getRcv_persons();
        RecyclerView.ViewHolder own = persons.findContainingViewHolder(shown(() -> persons, "Maya Chen"));
        Dashboards.repliesIn();
        RecyclerView.ViewHolder other = persons.findViewHolderForAdapterPosition(own.getAdapterPosition() == 0 ? 1 : 0);
        ((RecyclerView.Adapter) persons.getAdapter()).onBindViewHolder(own, other.getAdapterPosition()); // as the list does when it reuses a holder
        assertEquals(View.VISIBLE, own.itemView.findViewById(R.id.divider).getVisibility());
        TextView name = own.itemView.findViewById(R.id.tvItemleadership2), otherName = other.itemView.findViewById(R.id.tvItemleadership2);
        assertEquals(otherName.getCurrentTextColor(), name.getCurrentTextColor());
    }
}
