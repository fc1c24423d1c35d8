package com.talrevo.alvaren;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.chat.core.BeldeTro;
import com.beldetro.chat.models.BaseMessage;
import com.beldetro.chat.models.TextMessage;
import com.beldetro.chatuikit.messages.BeldeTroMessages;
import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.fragments.ActiveChallengesFragment;
import com.talrevo.alvaren.utils.chat.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 27 from the challenge itself: a joined challenge's card on the Challenges tab opens its group chat. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeChatTest extends GoalScreens {

    @Test
    public void opensTheChallengesGroupChatFromItsCardAndSendsAMessage() {
        BeldeTro.reset();
        token = signIn("maya@community.example");
        DashboardActivity d = dashboard();
        ActiveChallengesFragment tab = ChallengesTest.challengesTab(d);
        shown(() -> tab.binding.activeChallengesViewpager, "Spring Step Challenge");
        RecyclerView pages = (RecyclerView) tab.binding.activeChallengesViewpager.getChildAt(0);
        tap(pages.findViewHolderForAdapterPosition(0).itemView.findViewById(AppResources.ViewIds.btnHerowall));
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        ChatActivity chat = follow(ChatActivity.class);
        assertEquals("Spring Step Challenge", chat.getIntent().getStringExtra("name"));

        BeldeTroMessages messages = chat.findViewById(R.id.beldetro_messages);
        messages.getMessageComposer().setText("See you on the trail");
        messages.findViewWithTag("beldetro_send").performClick();
        idle();
        List<BaseMessage> shown = messages.getMessageList().getMessages();
        assertEquals(1, shown.size());
        assertEquals("See you on the trail", ((TextMessage) shown.get(0)).getText());
        assertEquals("challenge-1", shown.get(0).getReceiverUid());
    }
}
