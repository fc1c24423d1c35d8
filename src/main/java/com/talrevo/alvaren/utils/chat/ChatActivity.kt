/*
 * Shows a group conversation screen built on the chat UI kit's messages view, for a group
 * described by the guid, name and url extras of the launching intent. onCreate builds the group
 * and a message list configuration covering the fetch request, date separators and templates with
 * one option removed. It then styles the header, list, palette and composer, and registers feature
 * flag listeners. The reactions listener stores each reported value in reactionsEnabled and
 * toggles reactions on the main list. launchThreadedMessages reads that field when a thread is
 * opened, so threads follow the most recent flag.
 */
package com.talrevo.alvaren.utils.chat

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.beldetro.chat.core.MessagesRequest
import com.beldetro.chat.models.BaseMessage
import com.beldetro.chat.models.Group
import com.beldetro.chatuikit.extensions.reaction.emojikeyboard.EmojiKeyboardUtils
import com.beldetro.chatuikit.messagelist.MessageListConfiguration
import com.beldetro.chatuikit.messagelist.MessageListStyle
import com.beldetro.chatuikit.messages.BeldeTroMessages
import com.beldetro.chatuikit.shared.Interfaces.Function3
import com.beldetro.chatuikit.shared.cometchatuikit.BeldeTroUIKit
import com.beldetro.chatuikit.shared.models.BeldeTroMessageOption
import com.beldetro.chatuikit.shared.models.BeldeTroMessageTemplate
import com.beldetro.chatuikit.shared.resources.theme.Palette
import com.beldetro.chatuikit.shared.views.BeldeTroDate.DateStyle
import com.beldetro.chatuikit.shared.views.BeldeTroMessageBubble.BeldeTroMessageBubble
import com.beldetro.chatuikit.threadedmessages.ThreadedMessagesActivity
import com.beldetro.chatuikit.threadedmessages.ThreadedMessagesConfiguration
import com.talrevo.alvaren.R
import java.util.Arrays

class ChatActivity : AppCompatActivity() {
    /**
     * Nullable and public; it is assigned once in onCreate and then dereferenced with !!
     * everywhere, including inside the reactions listener.
     */
    var messages: BeldeTroMessages? = null
    // The reactions feature flag, as its listener last reported it; threads follow it too.
    private var reactionsEnabled = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_beldetro_messages)
        // Every later step dereferences this with !!, so the layout must contain a
        // BeldeTroMessages view with this id.
        messages = findViewById<BeldeTroMessages>(R.id.beldetro_messages)

        // Any exception while building or setting the group is printed and swallowed, so the rest
        // of the screen is still configured even if the view never receives a group.
        try {
            val group = Group()
            group.setGroupType("group")
            group.setGuid(intent.getStringExtra("guid"))
            group.setName(intent.getStringExtra("name"))
            if (intent.getStringExtra("url") != null) {
                group.setIcon(intent.getStringExtra("url"))
            }
            messages!!.setGroup(group)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val messageListConfiguration = MessageListConfiguration()
        // Messages are requested with a limit of 30 per request, for the guid extra, in four
        // categories, with deleted messages hidden. This !! sits outside the try above, so a
        // missing guid extra throws here and onCreate fails.
        messageListConfiguration.setMessagesRequestBuilder(
            MessagesRequest.MessagesRequestBuilder().setLimit(30).setGUID(
                intent.getStringExtra("guid")!!
            )
                .setCategories(
                    Arrays.asList(
                        "message",
                        "custom",
                        "interactive",
                        "call"
                    )
                )
                .hideDeletedMessages(true)
        )

        val dateStyle = DateStyle()
        dateStyle.setBackgroundColor(Color.parseColor("#5A5A5A"))
        dateStyle.setTextColor(ContextCompat.getColor(this, R.color.white))
        messageListConfiguration.setDateSeparatorStyle(dateStyle)

        messages!!.hideDetails(true)
        messages!!.getMessageHeader()
            .setSubtitleTextColor(Color.parseColor("#FFFFFF"))

        EmojiKeyboardUtils.loadAndSaveEmojis(this)

        // The templates are changed in place below before being handed to the configuration.
        val templates: MutableList<BeldeTroMessageTemplate> =
            BeldeTroUIKit.getDataSource().getMessageTemplates()

        // Wrap each template's options so unwanted entries are filtered out
        for (template in templates) {
            // The current options function is captured before it is replaced, so the wrapper calls
            // the original. Calling template.getOptions() inside the lambda instead would return
            // the wrapper itself and recurse.
            val factoryOptions = template.getOptions()
            template.setOptions { context, baseMessage, group ->
                collectMessageOptions(factoryOptions, context, baseMessage, group)
            }
        }

        messageListConfiguration.setTemplates(templates)
        messageListConfiguration.showAvatar(true)
        messages!!.setMessageListConfiguration(messageListConfiguration)


        // The handler captures messageListConfiguration, so each thread is opened with this
        // configuration and its filtered templates.
        messages!!.getMessageList()
            .setOnThreadRepliesClick { context, baseMessage, messageTemplate, beldeTroMessageBubble ->
                launchThreadedMessages(
                    messageListConfiguration,
                    context,
                    baseMessage,
                    messageTemplate,
                    beldeTroMessageBubble
                )
            }
        // customize palette
        val palette = Palette.getInstance()
        palette.primary(Color.parseColor("#0099DE"))
        palette.secondary(Color.parseColor("#2196F3"))
        palette.accent(Color.parseColor("#1D5073"))


        messages!!.getMessageHeader().disableUsersPresence(true)
        val style = MessageListStyle()
        style.setBackground(Color.parseColor("#ffffff"))
        style.setCornerRadius(15f)
        style.setNameTextColor(Color.parseColor("#4F4F4F"))
        messages!!.getMessageList().setStyle(style)


        messages!!.getMessageList().showAvatar(true)


        val featureRestriction = FeatureRestriction
        featureRestriction.addThreadedMessagesListener(ThreadedMessagesFlagListener())
        // Each status change first updates the field that launchThreadedMessages reads, then
        // toggles reactions on the main list; isEnabled true leaves reactions shown.
        featureRestriction.addReactionsListener(object : FeatureRestriction.Listener {
            override fun onStatusChanged(isEnabled: Boolean) {
                println("FeatureRestriction - isReactionsEnabled " + isEnabled)
                reactionsEnabled = isEnabled
                messages!!.getMessageList().disableReactions(!isEnabled)
            }
        })
        messages!!.getMessageComposer().setSendButtonIcon(R.drawable.send_button)


        featureRestriction.addFeatureListener(EmptyFeatureFlagListener())
    }

    /**
     * Runs each time a wrapped template's options are requested. It gathers the original factory's
     * options for this message, or none when the template had no factory or the factory returned
     * null, and then drops the private-message option. Example: options with ids A,
     * message_privately and B yield A and B, in their original order.
     */
    private fun collectMessageOptions(
        factoryOptions: Function3<Context, BaseMessage, Group, List<BeldeTroMessageOption>>?,
        context: Context,
        baseMessage: BaseMessage,
        group: Group
    ): List<BeldeTroMessageOption> {
        val resultOptions: MutableList<BeldeTroMessageOption> = mutableListOf<BeldeTroMessageOption>()

        // Bring all default options
        if (factoryOptions != null) {
            val defaultOptions =
                factoryOptions.apply(context, baseMessage, group)
            resultOptions.addAll(defaultOptions ?: emptyList())
        }

        // Remove unwanted item
        resultOptions.removeAll { it: BeldeTroMessageOption ->
            isMessagePrivatelyOption(
                it
            )
        }

        return resultOptions
    }

    private fun isMessagePrivatelyOption(option: BeldeTroMessageOption): Boolean {
        // Matching is by id alone, so an option with this id is removed from every template.
        return option.getId() == "message_privately"
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Opens the thread view with the main list configuration, reactions as the feature flag says.
     */
    private fun launchThreadedMessages(
        messageListConfiguration: MessageListConfiguration,
        context: Context,
        baseMessage: BaseMessage,
        messageTemplate: BeldeTroMessageTemplate,
        beldeTroMessageBubble: BeldeTroMessageBubble
    ) {
        val configuration = ThreadedMessagesConfiguration()
        configuration.setMessageListConfiguration(messageListConfiguration)
        // reactionsEnabled is read at click time, not at onCreate, so a thread opened after a flag
        // change uses the latest reported value.
        configuration.getMessageListConfiguration().setDisableReactions(!reactionsEnabled)
        ThreadedMessagesActivity.launch(context, baseMessage, messageTemplate, configuration)
    }
}
