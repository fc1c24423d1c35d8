// Stand-in for the BeldeTro UI kit's ThreadedMessagesActivity (UI kit not served here; the lead declares it
// in the manifest, as the kit's AAR would have): the parent message, its replies and a composer that
// replies in the thread.
package com.beldetro.chatuikit.threadedmessages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldetro.chat.core.BeldeTro;
import com.beldetro.chat.exceptions.BeldeTroException;
import com.beldetro.chat.models.BaseMessage;
import com.beldetro.chat.models.Group;
import com.beldetro.chat.models.TextMessage;
import com.beldetro.chatuikit.messagecomposer.BeldeTroMessageComposer;
import com.beldetro.chatuikit.messagelist.BeldeTroMessageList;
import com.beldetro.chatuikit.messagelist.MessageListConfiguration;
import com.beldetro.chatuikit.shared.models.BeldeTroMessageTemplate;

public class ThreadedMessagesActivity extends Activity {
    static final String EXTRA_PARENT_ID = "parent_message_id";
    private static ThreadedMessagesConfiguration pendingConfiguration;

    public static void launch(Context context, BaseMessage parentMessage, BeldeTroMessageTemplate template,
                              ThreadedMessagesConfiguration configuration) {
        pendingConfiguration = configuration;
        Intent intent = new Intent(context, ThreadedMessagesActivity.class).putExtra(EXTRA_PARENT_ID, parentMessage.getId());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView parentView = new TextView(this);
        BeldeTroMessageList list = new BeldeTroMessageList(this);
        BeldeTroMessageComposer composer = new BeldeTroMessageComposer(this);
        root.addView(parentView);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(composer);
        setContentView(root);

        MessageListConfiguration config = pendingConfiguration == null ? null : pendingConfiguration.getMessageListConfiguration();
        if (config != null) {
            if (config.getTemplates() != null) list.setTemplates(config.getTemplates());
            if (config.getDateSeparatorStyle() != null) list.setDateSeparatorStyle(config.getDateSeparatorStyle());
            if (config.getStyle() != null) list.setStyle(config.getStyle());
            list.showAvatar(config.isShowAvatar());
            list.disableReactions(config.isDisableReactions());
        }
        int parentId = getIntent().getIntExtra(EXTRA_PARENT_ID, 0);
        BeldeTro.getMessageDetails(parentId, new BeldeTro.CallbackListener<BaseMessage>() {
            @Override
            public void onSuccess(BaseMessage parent) {
                String sender = parent.getSender() == null ? "" : parent.getSender().getName() + ": ";
                parentView.setText(sender + (parent instanceof TextMessage ? ((TextMessage) parent).getText() : parent.getType()));
                Group group = new Group(parent.getReceiverUid(), parent.getReceiverUid(), null, null);
                list.setParentMessage(parentId);
                list.setGroup(group);
                composer.setGroup(group);
                composer.setParentMessageId(parentId);
            }

            @Override
            public void onError(BeldeTroException e) {
                parentView.setText(e.getMessage());
            }
        });
    }
}
