// Stand-in for the BeldeTro UI kit's MessageListConfiguration (UI kit not served here): settings handed to
// a message list (request, date style, templates, avatars, reactions).
package com.beldetro.chatuikit.messagelist;

import com.beldetro.chat.core.MessagesRequest;
import com.beldetro.chatuikit.shared.models.BeldeTroMessageTemplate;
import com.beldetro.chatuikit.shared.views.BeldeTroDate.DateStyle;

import java.util.List;

public class MessageListConfiguration {
    private MessagesRequest.MessagesRequestBuilder messagesRequestBuilder;
    private DateStyle dateSeparatorStyle;
    private List<BeldeTroMessageTemplate> templates;
    private boolean showAvatar = true;
    private boolean disableReactions;
    private MessageListStyle style;

    public MessageListConfiguration setMessagesRequestBuilder(MessagesRequest.MessagesRequestBuilder builder) {
        messagesRequestBuilder = builder;
        return this;
    }

    public MessageListConfiguration setDateSeparatorStyle(DateStyle style) { dateSeparatorStyle = style; return this; }

    public MessageListConfiguration setTemplates(List<BeldeTroMessageTemplate> templates) { this.templates = templates; return this; }

    public MessageListConfiguration showAvatar(boolean show) { showAvatar = show; return this; }

    public MessageListConfiguration setDisableReactions(boolean disable) { disableReactions = disable; return this; }

    public MessageListConfiguration setStyle(MessageListStyle style) { this.style = style; return this; }

    public MessagesRequest.MessagesRequestBuilder getMessagesRequestBuilder() { return messagesRequestBuilder; }

    public DateStyle getDateSeparatorStyle() { return dateSeparatorStyle; }

    public List<BeldeTroMessageTemplate> getTemplates() { return templates; }

    public boolean isShowAvatar() { return showAvatar; }

    public boolean isDisableReactions() { return disableReactions; }

    public MessageListStyle getStyle() { return style; }
}
