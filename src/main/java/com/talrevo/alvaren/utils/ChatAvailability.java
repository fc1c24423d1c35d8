/*
 * Decides whether chat is usable for a leaderboard or a team, and whether the user has joined its
 * chat group, from string flags read through SpanUtils.isTrueString. The board and team methods
 * run the same checks on their own model types, and a null object or null settings at any step
 * makes the enabled checks return false.
 */
package com.talrevo.alvaren.utils;

import com.talrevo.alvaren.models.ChallengeLeaderBoard;
import com.talrevo.alvaren.models.ChallengeLeaderBoardTeam;
import com.talrevo.alvaren.models.chat.ChatSettings;
import com.talrevo.alvaren.models.chat.UserChatSettings;

import org.jetbrains.annotations.Nullable;

public final class ChatAvailability {

    /**
     * Two flags must both pass: the board's chat settings and the user's own chat settings; a null
     * at any step, or a flag isTrueString rejects, returns false before the next lookup.
     */
    public static final boolean hasChatEnabledForBoard(@Nullable ChallengeLeaderBoard board) {
        if (board == null) return false;
        ChatSettings chat = board.getChatSettings();
        if (chat == null) return false;
        String isChatEnabled = chat.getIsChatEnabled();
        if (isChatEnabled == null || !SpanUtils.isTrueString(isChatEnabled)) return false;
        UserChatSettings userChatSettings = board.getUserChatSettings();
        if (userChatSettings == null) return false;
        String isUserChatEnabled = userChatSettings.getIsChatEnabled();
        if (isUserChatEnabled == null || !SpanUtils.isTrueString(isUserChatEnabled)) return false;
        return true;
    }

    /**
     * Same gate as the board version, read from the team's chat settings and user chat settings.
     */
    public static final boolean hasChatEnabledForTeam(@Nullable ChallengeLeaderBoardTeam team) {
        if (team == null) return false;
        ChatSettings chat = team.getChatSettings();
        if (chat == null) return false;
        String isChatEnabled = chat.getIsChatEnabled();
        if (isChatEnabled == null || !SpanUtils.isTrueString(isChatEnabled)) return false;
        UserChatSettings userChatSettings = team.getUserChatSettings();
        if (userChatSettings == null) return false;
        String isUserChatEnabled = userChatSettings.getIsChatEnabled();
        if (isUserChatEnabled == null || !SpanUtils.isTrueString(isUserChatEnabled)) return false;
        return true;
    }

    /**
     * A null board or null user settings leaves the flag null, and that null still goes to
     * isTrueString, which decides the result.
     */
    public static final boolean isGroupJoinedForBoard(@Nullable ChallengeLeaderBoard board) {
        String isChatGroupJoined = null;
        if (board != null) {
            UserChatSettings userChatSettings = board.getUserChatSettings();
            if (userChatSettings != null) isChatGroupJoined = userChatSettings.getIsChatGroupJoined();
        }
        return SpanUtils.isTrueString(isChatGroupJoined);
    }

    public static final boolean isGroupJoinedForTeam(@Nullable ChallengeLeaderBoardTeam team) {
        String isChatGroupJoined = null;
        if (team != null) {
            UserChatSettings userChatSettings = team.getUserChatSettings();
            if (userChatSettings != null) isChatGroupJoined = userChatSettings.getIsChatGroupJoined();
        }
        return SpanUtils.isTrueString(isChatGroupJoined);
    }
}
