// Stand-in for the BeldeTro chat SDK's BaseMessage (SDK not served here): who sent what to whom, and when.
package com.beldetro.chat.models;

public class BaseMessage {
    private int id;
    private User sender;
    private String receiverUid;
    private String receiverType;
    private String type;
    private String category;
    private long sentAt;
    private long deletedAt;
    private int parentMessageId;
    private int replyCount;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public User getSender() { return sender; }

    public void setSender(User sender) { this.sender = sender; }

    public String getReceiverUid() { return receiverUid; }

    public void setReceiverUid(String receiverUid) { this.receiverUid = receiverUid; }

    public String getReceiverType() { return receiverType; }

    public void setReceiverType(String receiverType) { this.receiverType = receiverType; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getCategory() { return category; }

    public void setCategory(String category) { this.category = category; }

    /** Seconds since the epoch. */
    public long getSentAt() { return sentAt; }

    public void setSentAt(long sentAt) { this.sentAt = sentAt; }

    public long getDeletedAt() { return deletedAt; }

    public void setDeletedAt(long deletedAt) { this.deletedAt = deletedAt; }

    public int getParentMessageId() { return parentMessageId; }

    public void setParentMessageId(int parentMessageId) { this.parentMessageId = parentMessageId; }

    public int getReplyCount() { return replyCount; }

    public void setReplyCount(int replyCount) { this.replyCount = replyCount; }
}
