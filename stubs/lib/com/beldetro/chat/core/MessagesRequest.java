// Stand-in for the BeldeTro chat SDK's MessagesRequest (SDK not served here): pages through a group's (or a
// thread's) stored messages, newest page first with fetchPrevious, each page oldest first.
package com.beldetro.chat.core;

import com.beldetro.chat.exceptions.BeldeTroException;
import com.beldetro.chat.models.BaseMessage;

import java.util.ArrayList;
import java.util.List;

public class MessagesRequest {
    private final MessagesRequestBuilder b;
    private int before = Integer.MAX_VALUE;
    private int after;

    private MessagesRequest(MessagesRequestBuilder b) {
        this.b = b;
    }

    private boolean matches(BaseMessage m) {
        if (b.guid != null && !b.guid.equals(m.getReceiverUid())) return false;
        if (b.categories != null && !b.categories.contains(m.getCategory())) return false;
        if (b.hideDeleted && m.getDeletedAt() > 0) return false;
        if (b.parentMessageId > 0) return m.getParentMessageId() == b.parentMessageId;
        return !(b.hideReplies && m.getParentMessageId() > 0);
    }

    /** Up to limit matching messages older than those fetched so far. */
    public void fetchPrevious(BeldeTro.CallbackListener<List<BaseMessage>> listener) {
        if (BeldeTro.getLoggedInUser() == null) {
            listener.onError(new BeldeTroException("ERR_NOT_LOGGED_IN", "Log in first"));
            return;
        }
        List<BaseMessage> page = new ArrayList<>();
        synchronized (BeldeTro.class) {
            for (int i = BeldeTro.MESSAGES.size() - 1; i >= 0 && page.size() < b.limit; i--) {
                BaseMessage m = BeldeTro.MESSAGES.get(i);
                if (m.getId() < before && matches(m)) page.add(0, m);
            }
        }
        if (!page.isEmpty()) {
            before = page.get(0).getId();
            after = Math.max(after, page.get(page.size() - 1).getId());
        }
        listener.onSuccess(page);
    }

    /** Up to limit matching messages newer than those fetched so far. */
    public void fetchNext(BeldeTro.CallbackListener<List<BaseMessage>> listener) {
        if (BeldeTro.getLoggedInUser() == null) {
            listener.onError(new BeldeTroException("ERR_NOT_LOGGED_IN", "Log in first"));
            return;
        }
        List<BaseMessage> page = new ArrayList<>();
        synchronized (BeldeTro.class) {
            for (BaseMessage m : BeldeTro.MESSAGES) {
                if (page.size() >= b.limit) break;
                if (m.getId() > after && matches(m)) page.add(m);
            }
        }
        if (!page.isEmpty()) {
            after = page.get(page.size() - 1).getId();
            before = Math.min(before, page.get(0).getId());
        }
        listener.onSuccess(page);
    }

    public static class MessagesRequestBuilder {
        private int limit = 30;
        private String guid;
        private List<String> categories;
        private boolean hideDeleted;
        private boolean hideReplies;
        private int parentMessageId;

        public MessagesRequestBuilder() {
        }

        public MessagesRequestBuilder setLimit(int limit) { this.limit = limit; return this; }

        public MessagesRequestBuilder setGUID(String guid) { this.guid = guid; return this; }

        public MessagesRequestBuilder setCategories(List<String> categories) { this.categories = categories; return this; }

        public MessagesRequestBuilder hideDeletedMessages(boolean hide) { hideDeleted = hide; return this; }

        public MessagesRequestBuilder hideReplies(boolean hide) { hideReplies = hide; return this; }

        public MessagesRequestBuilder setParentMessageId(int parentMessageId) { this.parentMessageId = parentMessageId; return this; }

        public String getGUID() { return guid; }

        public int getParentMessageId() { return parentMessageId; }

        public MessagesRequest build() { return new MessagesRequest(this); }
    }
}
