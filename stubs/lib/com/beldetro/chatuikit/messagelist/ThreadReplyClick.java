// Stand-in for the BeldeTro UI kit's ThreadReplyClick (UI kit not served here): called when the user asks
// to reply in a message's thread.
package com.beldetro.chatuikit.messagelist;

import android.content.Context;

import com.beldetro.chat.models.BaseMessage;
import com.beldetro.chatuikit.shared.models.BeldeTroMessageTemplate;
import com.beldetro.chatuikit.shared.views.BeldeTroMessageBubble.BeldeTroMessageBubble;

public interface ThreadReplyClick {
    void onThreadReplyClick(Context context, BaseMessage message, BeldeTroMessageTemplate template, BeldeTroMessageBubble bubble);
}
