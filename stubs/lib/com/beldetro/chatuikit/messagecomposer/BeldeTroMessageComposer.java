// Stand-in for the BeldeTro UI kit's message composer (UI kit not served here): a text box and a send
// button (tags "beldetro_input" and "beldetro_send") that sends the text to the group (or thread) through
// the chat SDK. The send button shows the word "Send" after its icon.
package com.beldetro.chatuikit.messagecomposer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beldetro.chat.constants.BeldeTroConstants;
import com.beldetro.chat.core.BeldeTro;
import com.beldetro.chat.exceptions.BeldeTroException;
import com.beldetro.chat.models.Group;
import com.beldetro.chat.models.TextMessage;

public class BeldeTroMessageComposer extends LinearLayout {
    private final EditText input;
    private final Button send;
    private Group group;
    private int parentMessageId;

    public BeldeTroMessageComposer(Context context) {
        this(context, null);
    }

    public BeldeTroMessageComposer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        input = new EditText(context);
        input.setTag("beldetro_input");
        input.setHint("Type a message");
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        send = new Button(context);
        send.setTag("beldetro_send");
        send.setText("Send");
        setSendButtonIcon(android.R.drawable.ic_menu_send);
        send.setOnClickListener(v -> sendText());
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setGroup(Group group) { this.group = group; }

    public void setParentMessageId(int parentMessageId) { this.parentMessageId = parentMessageId; }

    public void setSendButtonIcon(int drawableRes) { send.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0); }

    public void setText(String text) { input.setText(text); }

    private void sendText() {
        String text = input.getText().toString().trim();
        if (text.isEmpty() || group == null) return;
        TextMessage message = new TextMessage(group.getGuid(), text, BeldeTroConstants.RECEIVER_TYPE_GROUP);
        message.setParentMessageId(parentMessageId);
        BeldeTro.sendMessage(message, new BeldeTro.CallbackListener<TextMessage>() {
            @Override
            public void onSuccess(TextMessage sent) {
                input.setText("");
            }

            @Override
            public void onError(BeldeTroException e) {
                input.setError(e.getMessage());
            }
        });
    }
}
