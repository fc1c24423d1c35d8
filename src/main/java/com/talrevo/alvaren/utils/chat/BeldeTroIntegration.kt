/*
 * Drives a chain of asynchronous BeldeTro calls, where each step's success callback starts the
 * next. The chain runs init when the SDK is not ready and login unless the same user is already
 * logged in. It then looks up the group, joins it if needed, and ends by starting ChatActivity.
 * Every step shares one error path that logs the step name and shows the error message. No state
 * is kept between calls.
 */
package com.talrevo.alvaren.utils.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import app.callbacks.GameScreenView
import com.beldetro.chat.constants.BeldeTroConstants.GROUP_TYPE_PUBLIC
import com.beldetro.chat.core.AppSettings
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.beldetro.chat.models.Group
import com.talrevo.alvaren.dialogues.MessageDialogue
import com.talrevo.alvaren.models.chat.ChatSettings
import com.talrevo.alvaren.models.chat.UserChatSettings
import com.talrevo.alvaren.utils.isTrueString

/**
 * Opens the chat group of a challenge or team. initializeChat checks that the group chats through
 * BeldeTro and that the group's and the user's chat settings are on; openChatGroup logs the user
 * in to the chat service, joins the group when not yet a member and opens ChatActivity on it.
 * The reward, team and view arguments are taken as the callers pass them; the chat screen reads
 * only the group.
 */
class BeldeTroIntegration {

    fun initializeChat(
        context: Context,
        gameScreenView: GameScreenView?,
        userChatSettings: UserChatSettings?,
        challengeId: String?,
        chatSettings: ChatSettings?,
        group: Any?,
        allowRewardData: Int?,
        isTeamChallenge: String?,
        teamId: Long?,
        teamUserId: Long?,
        chatView: Any?
    ) {
        // A null chatSettings or any other provider returns with no message; the check ignores
        // case, so "beldetro" also passes.
        if (!"BeldeTro".equals(chatSettings?.chatServiceProvider, ignoreCase = true)) return
        // Both flags must be exactly "1", as in ChatAvailability.
        if (!isTrueString(chatSettings?.isChatEnabled)) {
            showClosed(context, "Chat is turned off for this group.")
            return
        }
        if (!isTrueString(userChatSettings?.isChatEnabled)) {
            showClosed(context, "Chat is turned off in your chat settings.")
            return
        }
        openChatGroup(
            context, gameScreenView, userChatSettings, challengeId, chatSettings, group,
            allowRewardData, isTeamChallenge, teamId, teamUserId, chatView
        )
    }

    fun openChatGroup(
        context: Context,
        gameScreenView: GameScreenView?,
        userChatSettings: UserChatSettings?,
        challengeId: String?,
        chatSettings: ChatSettings?,
        group: Any?,
        allowRewardData: Int?,
        isTeamChallenge: String?,
        teamId: Long?,
        teamUserId: Long?,
        chatView: Any?
    ) {
        val guid = chatSettings?.guid
        // The steps are built innermost first so each lambda can call the next: login calls join,
        // and join calls open.
        val open = { startChat(context, chatSettings) }
        val join = {
            BeldeTro.getGroup(guid, object : BeldeTro.CallbackListener<Group>() {
                override fun onSuccess(joined: Group) {
                    // An existing group the user is not in is joined as public with an empty
                    // password before the chat opens.
                    if (joined.isJoined) open()
                    else BeldeTro.joinGroup(guid, GROUP_TYPE_PUBLIC, "", callback(context, "joinGroup") { open() })
                }

                // Not found: the first join makes the group.
                override fun onError(e: BeldeTroException) {
                    // Any lookup error, not only not-found, leads to a join attempt; if that fails
                    // too, the shared error path reports it.
                    BeldeTro.joinGroup(guid, GROUP_TYPE_PUBLIC, "", callback(context, "joinGroup") { open() })
                }
            })
        }
        val uid = userChatSettings?.userChatId
        // A session for the same uid is reused. When nobody is logged in and uid is null, both
        // sides are null, so login is skipped as well.
        val login = {
            if (BeldeTro.getLoggedInUser()?.uid == uid) join()
            else BeldeTro.login(uid, BeldeTroConstants.authKey, callback(context, "login") { join() })
        }
        // Once the SDK reports itself initialized, later calls start directly at login.
        if (BeldeTro.isInitialized()) {
            login()
        } else {
            // Presence is subscribed for all users and the socket connects on its own; region and
            // appId come from BeldeTroConstants.
            val appSettings = AppSettings.AppSettingsBuilder().subscribePresenceForAllUsers()
                .setRegion(BeldeTroConstants.region).autoEstablishSocketConnection(true).build()
            BeldeTro.init(context, BeldeTroConstants.appId, appSettings, callback(context, "init") { login() })
        }
    }

    private fun startChat(context: Context, chatSettings: ChatSettings?) {
        // The chat screen receives only guid, name and icon url as extras, and each may be null.
        val intent = Intent(context, ChatActivity::class.java)
        intent.putExtra("guid", chatSettings?.guid)
        intent.putExtra("name", chatSettings?.chatGroupName)
        intent.putExtra("url", chatSettings?.chatGroupIcon)
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * T is inferred from the listener type the SDK call expects; next ignores the result in every
     * use here.
     */
    private fun <T> callback(context: Context, step: String, next: (T) -> Unit) =
        object : BeldeTro.CallbackListener<T>() {
            override fun onSuccess(result: T) = next(result)

            override fun onError(e: BeldeTroException) {
                Log.e(BeldeTroConstants.beldeTroTag, "$step: $e")
                showClosed(context, e.message ?: "Chat could not be opened.")
            }
        }

    /** A dialog needs a live activity; elsewhere the reason is only logged. */
    private fun showClosed(context: Context, message: String) {
        Log.w(BeldeTroConstants.beldeTroTag, message)
        // Callbacks arrive after asynchronous work, when the screen may already be closing, and a
        // dialog on a finishing activity can fail to attach its window.
        if (context is Activity && !context.isFinishing) {
            MessageDialogue(context, "Chat", message).show()
        }
    }
}
