/*
 * Robolectric tests, built on GoalScreens' helpers, that reach chat from a challenge. One route is
 * the herowall button on a joined challenge's page in the Challenges tab's pager. The other is the
 * Chat entry in a team's participants view, reached from the leaderboard. The tests follow the
 * started ChatActivity and check its intent extras, and one also sends a message through the
 * BeldeTro composer and checks the shown list. The third test taps a challenge whose chat is off
 * and expects a dialog, no started activity and no BeldeTro login.
 */
package com.talrevo.alvaren;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.chat.core.BeldeTro;
import com.beldetro.chat.models.BaseMessage;
import com.beldetro.chat.models.TextMessage;
import com.beldetro.chatuikit.messages.BeldeTroMessages;
import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.fragments.ActiveChallengesFragment;
import com.talrevo.alvaren.fragments.LeaderBoardFragment;
import com.talrevo.alvaren.fragments.TeamChallengesParticipantsFragment;
import com.talrevo.alvaren.views.TeamParticipantsView;
import com.talrevo.alvaren.utils.chat.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat from the challenge itself: a joined challenge's card on the Challenges tab opens its group chat (or says it is off);
 *  a team's members screen opens the team's. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeChatTest extends GoalScreens {
    @Before
    public void noChatYet() {
        // Clears BeldeTro between tests, so the check that no user is logged in reflects only the
        // current test.
        BeldeTro.reset();
    }

    @Test
    public void opensTheChallengesGroupChatFromItsCardAndSendsAMessage() {
        token = signIn("maya@community.example");
        DashboardActivity d = dashboard();
        ActiveChallengesFragment tab = ChallengesTest.challengesTab(d);
        shown(() -> tab.binding.activeChallengesViewpager, "Spring Step Challenge");
        // The pager's first child is the RecyclerView that holds its pages, and position 0 is the
        // first joined challenge.
        RecyclerView pages = (RecyclerView) tab.binding.activeChallengesViewpager.getChildAt(0);
        tap(pages.findViewHolderForAdapterPosition(0).itemView.findViewById(AppResources.ViewIds.btnHerowall));
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        ChatActivity chat = follow(ChatActivity.class);
        assertEquals("Spring Step Challenge", chat.getIntent().getStringExtra("name"));

        BeldeTroMessages messages = chat.findViewById(R.id.beldetro_messages);
        messages.getMessageComposer().setText("See you on the trail");
        tap(messages.findViewWithTag("beldetro_send"));
        List<BaseMessage> shown = messages.getMessageList().getMessages();
        assertEquals(1, shown.size());
        assertEquals("See you on the trail", ((TextMessage) shown.get(0)).getText());
        // A group message is addressed to the group's id instead of a person: challenge-1, the id
        // under which ChallengesTest sees Spring Step Challenge joined.
        assertEquals("challenge-1", shown.get(0).getReceiverUid());
    }

    @Test
    public void aTeamsMembersScreenOpensTheTeamsChat() throws Exception {
        token = signIn("jon@community.example");
        // Reads Jon's first TeamUserId through the API, because the team chat guid ends with it.
        long team = Dashboards.call(token, "v2.1/getuserteams", "{}").getAsJsonArray("Teams").get(0).getAsJsonObject().get("TeamUserId").getAsLong();
        DashboardActivity d = dashboard();
        LeaderBoardFragment board = LeaderboardTest.leaderboard(d, 2);
        tap(shown(() -> board.getLeaderBoardView().getRcv_persons(), "Weekend Warriors"));
        // The members screen is added under the same tag as the challenge leaderboard, so the wait
        // checks the fragment's type as well as its presence.
        waitUntil(() -> d.getSupportFragmentManager().findFragmentByTag("challengeLeaderboardFragment") instanceof TeamChallengesParticipantsFragment);
        TeamParticipantsView members = ((TeamChallengesParticipantsFragment) d.getSupportFragmentManager().findFragmentByTag("challengeLeaderboardFragment")).getParticipantsView();
        tap(shown(() -> members, "Chat"));
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        ChatActivity chat = follow(ChatActivity.class);
        // The guid joins challenge id 3 with the team's TeamUserId, for example
        // challenge-3-team-57 for TeamUserId 57.
        assertEquals("challenge-3-team-" + team, chat.getIntent().getStringExtra("guid"));
    }

    @Test
    public void aChallengesChatTurnedOffStaysClosed() {
        token = signIn("maya@community.example");
        DashboardActivity d = dashboard();
        ActiveChallengesFragment tab = ChallengesTest.challengesTab(d);
        // At least two pages must exist, because the challenge whose chat is off sits at position
        // 1.
        waitUntil(() -> tab.binding.activeChallengesViewpager.getAdapter() != null && tab.binding.activeChallengesViewpager.getAdapter().getItemCount() > 1);
        tab.binding.activeChallengesViewpager.setCurrentItem(1, false);
        // Lets the jump to page 1 settle so that its view holder exists before it is looked up.
        idle();
        RecyclerView pages = (RecyclerView) tab.binding.activeChallengesViewpager.getChildAt(0);
        shown(() -> pages.findViewHolderForAdapterPosition(1).itemView, "Total Well-Being Month");
        tap(pages.findViewHolderForAdapterPosition(1).itemView.findViewById(AppResources.ViewIds.btnHerowall));
        assertTrue(dialogText().contains("Chat is turned off for this group."));
        // A refused chat starts no activity and never logs a user into BeldeTro.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(BeldeTro.getLoggedInUser());
    }
}
