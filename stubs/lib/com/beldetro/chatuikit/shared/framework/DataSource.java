// Stand-in for the BeldeTro UI kit's DataSource (UI kit not served here): the default message templates
// and the options each offers.
package com.beldetro.chatuikit.shared.framework;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.beldetro.chat.constants.BeldeTroConstants;
import com.beldetro.chat.models.BaseMessage;
import com.beldetro.chat.models.Group;
import com.beldetro.chat.models.TextMessage;
import com.beldetro.chatuikit.shared.constants.UIKitConstants;
import com.beldetro.chatuikit.shared.models.BeldeTroMessageOption;
import com.beldetro.chatuikit.shared.models.BeldeTroMessageTemplate;

import java.util.ArrayList;
import java.util.List;

public class DataSource {
    /** A fresh list each call, so callers may change the templates they get. */
    public List<BeldeTroMessageTemplate> getMessageTemplates() {
        List<BeldeTroMessageTemplate> templates = new ArrayList<>();
        templates.add(new BeldeTroMessageTemplate().setCategory(BeldeTroConstants.CATEGORY_MESSAGE)
                .setType(BeldeTroConstants.MESSAGE_TYPE_TEXT).setOptions(this::getTextMessageOptions));
        return templates;
    }

    /**
     * Reply in thread (carried out by the message list) and copy. The kit's other options (edit, delete,
     * share, message privately, ...) are not rebuilt. Replies get no reply-in-thread option.
     */
    public List<BeldeTroMessageOption> getTextMessageOptions(Context context, BaseMessage message, Group group) {
        List<BeldeTroMessageOption> options = new ArrayList<>();
        if (message.getParentMessageId() == 0) {
            options.add(new BeldeTroMessageOption(UIKitConstants.MessageOption.REPLY_IN_THREAD, "Reply in thread", null));
        }
        options.add(new BeldeTroMessageOption(UIKitConstants.MessageOption.COPY, "Copy", () -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("message", ((TextMessage) message).getText()));
        }));
        return options;
    }
}
