/*
 * A Robolectric test that calls BeldeTroIntegration.initializeChat directly with hand-built user
 * and group chat settings, skipping the screens and the server. It then follows the ChatActivity
 * that the call starts, sends a text through the composer, and checks the single shown message and
 * its sender.
 */
package com.talrevo.alvaren;


import com.beldetro.chat.core.BeldeTro;
import com.beldetro.chat.models.BaseMessage;
import com.beldetro.chat.models.TextMessage;
import com.beldetro.chatuikit.messages.BeldeTroMessages;
import com.talrevo.alvaren.models.chat.ChatSettings;
import com.talrevo.alvaren.models.chat.UserChatSettings;
import com.talrevo.alvaren.utils.chat.BeldeTroIntegration;
import com.talrevo.alvaren.utils.chat.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** Chat in a challenge group opens through BeldeTroIntegration; a message sent shows (chat turned off: ChallengeChatTest). */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends ServerTest {
    @Before
    public void resetChat() {
        // Resets BeldeTro before each test so that chat state from an earlier test does not carry
        // over.
        BeldeTro.reset();
    }

    /**
     * Builds settings for one BeldeTro group with guid challenge-42. The enabled flag is a string,
     * and this test passes "1".
     */
    private static ChatSettings group(String isChatEnabled) {
        ChatSettings chat = new ChatSettings();
        chat.setChatServiceProvider("BeldeTro");
        chat.setIsChatEnabled(isChatEnabled);
        chat.setGuid("challenge-42");
        chat.setChatGroupName("Spring Steps");
        return chat;
    }

    private static UserChatSettings user() {
        UserChatSettings user = new UserChatSettings();
        user.setIsChatEnabled("1");
        user.setUserChatId("user-7");
        return user;
    }

    @Test
    public void opensGroupChatAndShowsSentMessage() {
        // The id "42" matches the suffix of the group's guid, challenge-42.
        new BeldeTroIntegration().initializeChat(app, null, user(), "42", group("1"), null, 1, "0", null, null, 0);
        ChatActivity chat = follow(ChatActivity.class);
        BeldeTroMessages messages = chat.findViewById(R.id.beldetro_messages);
        messages.getMessageComposer().setText("Hello team");
        tap(messages.findViewWithTag("beldetro_send"));
        List<BaseMessage> shown = messages.getMessageList().getMessages();
        assertEquals(1, shown.size());
        assertEquals("Hello team", ((TextMessage) shown.get(0)).getText());
        // The sender's uid is user()'s chat id, which shows that the chat is acting as that user.
        assertEquals("user-7", shown.get(0).getSender().getUid());
    }
}
