// Stand-in for the BeldeTro chat SDK's Conversation (SDK not served here): a chat with a user or group and
// its last message.
package com.beldetro.chat.models;

public class Conversation {
    private final String conversationId;
    private final String conversationType;
    private final AppEntity conversationWith;
    private BaseMessage lastMessage;
    private int unreadMessageCount;

    public Conversation(String conversationId, String conversationType, AppEntity conversationWith) {
        this.conversationId = conversationId;
        this.conversationType = conversationType;
        this.conversationWith = conversationWith;
    }

    public String getConversationId() { return conversationId; }

    public String getConversationType() { return conversationType; }

    public AppEntity getConversationWith() { return conversationWith; }

    public BaseMessage getLastMessage() { return lastMessage; }

    public void setLastMessage(BaseMessage lastMessage) { this.lastMessage = lastMessage; }

    public int getUnreadMessageCount() { return unreadMessageCount; }

    public void setUnreadMessageCount(int unreadMessageCount) { this.unreadMessageCount = unreadMessageCount; }
}
