// Stand-in for the BeldeTro UI kit's messages screen view (UI kit not served here): a header, the group's
// message list and a composer, stacked; the group and the list configuration are passed down to them.
package com.beldetro.chatuikit.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.beldetro.chat.models.Group;
import com.beldetro.chatuikit.messagecomposer.BeldeTroMessageComposer;
import com.beldetro.chatuikit.messageheader.BeldeTroMessageHeader;
import com.beldetro.chatuikit.messagelist.BeldeTroMessageList;
import com.beldetro.chatuikit.messagelist.MessageListConfiguration;

public class BeldeTroMessages extends LinearLayout {
    private final BeldeTroMessageHeader header;
    private final BeldeTroMessageList list;
    private final BeldeTroMessageComposer composer;
    private boolean detailsHidden;

    public BeldeTroMessages(Context context) {
        this(context, null);
    }

    public BeldeTroMessages(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addView(header = new BeldeTroMessageHeader(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(list = new BeldeTroMessageList(context), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(composer = new BeldeTroMessageComposer(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setGroup(Group group) {
        header.setGroup(group);
        composer.setGroup(group);
        list.setGroup(group);
    }

    /** Kept; the stand-in header has no details button to hide. */
    public void hideDetails(boolean hide) { detailsHidden = hide; }

    public void setMessageListConfiguration(MessageListConfiguration configuration) {
        if (configuration == null) return;
        if (configuration.getTemplates() != null) list.setTemplates(configuration.getTemplates());
        if (configuration.getDateSeparatorStyle() != null) list.setDateSeparatorStyle(configuration.getDateSeparatorStyle());
        if (configuration.getStyle() != null) list.setStyle(configuration.getStyle());
        list.showAvatar(configuration.isShowAvatar());
        list.disableReactions(configuration.isDisableReactions());
        if (configuration.getMessagesRequestBuilder() != null) list.setMessagesRequestBuilder(configuration.getMessagesRequestBuilder());
    }

    public BeldeTroMessageHeader getMessageHeader() { return header; }

    public BeldeTroMessageList getMessageList() { return list; }

    public BeldeTroMessageComposer getMessageComposer() { return composer; }
}
