// Stand-in for the BeldeTro chat SDK's TextMessage (SDK not served here).
package com.beldetro.chat.models;

import com.beldetro.chat.constants.BeldeTroConstants;

public class TextMessage extends BaseMessage {
    private String text;

    public TextMessage(String receiverId, String text, String receiverType) {
        setReceiverUid(receiverId);
        setReceiverType(receiverType);
        setType(BeldeTroConstants.MESSAGE_TYPE_TEXT);
        setCategory(BeldeTroConstants.CATEGORY_MESSAGE);
        this.text = text;
    }

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }

    @Override
    public String toString() { return "TextMessage{" + getId() + ", " + text + "}"; }
}
