// Stand-in for the BeldeTro chat SDK's BeldeTro (SDK not served here): an in-memory chat service in the app's
// process. It keeps users, groups, members and messages; callbacks run at once on the calling thread. Users
// and groups are made on first login / join (the chat server would have them already). Each message sent is
// stored and handed to every registered MessageListener, the sender's own included.
package com.beldetro.chat.core;

import android.content.Context;

import com.beldetro.chat.constants.BeldeTroConstants;
import com.beldetro.chat.exceptions.BeldeTroException;
import com.beldetro.chat.models.BaseMessage;
import com.beldetro.chat.models.Group;
import com.beldetro.chat.models.TextMessage;
import com.beldetro.chat.models.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BeldeTro {
    public abstract static class CallbackListener<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(BeldeTroException e);
    }

    public abstract static class MessageListener {
        public void onTextMessageReceived(TextMessage message) {
        }
    }

    private static String appId;
    private static User loggedInUser;
    private static final Map<String, User> USERS = new HashMap<>();
    private static final Map<String, Group> GROUPS = new HashMap<>();
    private static final Map<String, Set<String>> MEMBERS = new HashMap<>();
    static final List<BaseMessage> MESSAGES = new ArrayList<>();
    private static final Map<String, MessageListener> LISTENERS = new LinkedHashMap<>();
    private static final Map<String, Boolean> FLAGS = new HashMap<>();

    private BeldeTro() {
    }

    public static void init(Context context, String appId, AppSettings settings, CallbackListener<String> listener) {
        if (appId == null || appId.isEmpty()) {
            listener.onError(new BeldeTroException("ERR_INVALID_APP_ID", "The app id is empty"));
            return;
        }
        BeldeTro.appId = appId;
        listener.onSuccess("Init successful");
    }

    public static boolean isInitialized() {
        return appId != null;
    }

    public static synchronized User getLoggedInUser() {
        return loggedInUser;
    }

    /** Logs the user in, making the user on first login. */
    public static void login(String uid, String authKey, CallbackListener<User> listener) {
        User user;
        synchronized (BeldeTro.class) {
            if (appId == null) {
                listener.onError(new BeldeTroException("ERR_NOT_INITIALIZED", "Call init before login"));
                return;
            }
            if (uid == null || uid.isEmpty()) {
                listener.onError(new BeldeTroException("ERR_UID_NOT_FOUND", "The uid is empty"));
                return;
            }
            user = USERS.get(uid);
            if (user == null) USERS.put(uid, user = new User(uid, uid));
            loggedInUser = user;
        }
        listener.onSuccess(user);
    }

    public static void logout(CallbackListener<String> listener) {
        synchronized (BeldeTro.class) {
            loggedInUser = null;
        }
        listener.onSuccess("Logout completed successfully");
    }

    /** Adds the user, or fails when the uid is taken. */
    public static void createUser(User user, String authKey, CallbackListener<User> listener) {
        synchronized (BeldeTro.class) {
            if (USERS.containsKey(user.getUid())) {
                listener.onError(new BeldeTroException("ERR_UID_ALREADY_EXISTS", "The uid " + user.getUid() + " already exists"));
                return;
            }
            USERS.put(user.getUid(), user);
        }
        listener.onSuccess(user);
    }

    /** Adds the logged-in user to the group, making the group on first join; a password group checks it. */
    public static void joinGroup(String guid, String groupType, String password, CallbackListener<Group> listener) {
        Group group;
        synchronized (BeldeTro.class) {
            if (loggedInUser == null) {
                listener.onError(new BeldeTroException("ERR_NOT_LOGGED_IN", "Log in first"));
                return;
            }
            group = GROUPS.get(guid);
            if (group == null) {
                GROUPS.put(guid, group = new Group(guid, guid, groupType, password));
                MEMBERS.put(guid, new HashSet<>());
            } else if (BeldeTroConstants.GROUP_TYPE_PASSWORD.equals(group.getGroupType())
                    && !String.valueOf(group.getPassword()).equals(password)) {
                listener.onError(new BeldeTroException("ERR_WRONG_GROUP_PASS", "Wrong group password"));
                return;
            }
            if (!MEMBERS.get(guid).add(loggedInUser.getUid())) {
                listener.onError(new BeldeTroException("ERR_ALREADY_JOINED", "Already a member of " + guid));
                return;
            }
            group.setMembersCount(MEMBERS.get(guid).size());
        }
        listener.onSuccess(joinedCopy(group));
    }

    public static void getGroup(String guid, CallbackListener<Group> listener) {
        Group group;
        synchronized (BeldeTro.class) {
            group = GROUPS.get(guid);
        }
        if (group == null) listener.onError(new BeldeTroException("ERR_GUID_NOT_FOUND", "No group " + guid));
        else listener.onSuccess(joinedCopy(group));
    }

    private static synchronized Group joinedCopy(Group g) {
        Group copy = new Group(g.getGuid(), g.getName(), g.getGroupType(), null);
        copy.setIcon(g.getIcon());
        copy.setMembersCount(g.getMembersCount());
        copy.setHasJoined(loggedInUser != null && MEMBERS.get(g.getGuid()).contains(loggedInUser.getUid()));
        return copy;
    }

    /** Stores the message from the logged-in user, who must be a member of the receiving group. */
    public static void sendMessage(TextMessage message, CallbackListener<TextMessage> listener) {
        List<MessageListener> listeners;
        synchronized (BeldeTro.class) {
            if (loggedInUser == null) {
                listener.onError(new BeldeTroException("ERR_NOT_LOGGED_IN", "Log in first"));
                return;
            }
            if (BeldeTroConstants.RECEIVER_TYPE_GROUP.equals(message.getReceiverType())) {
                Set<String> members = MEMBERS.get(message.getReceiverUid());
                if (members == null) {
                    listener.onError(new BeldeTroException("ERR_GUID_NOT_FOUND", "No group " + message.getReceiverUid()));
                    return;
                }
                if (!members.contains(loggedInUser.getUid())) {
                    listener.onError(new BeldeTroException("ERR_NOT_A_MEMBER", "Not a member of " + message.getReceiverUid()));
                    return;
                }
            }
            message.setId(MESSAGES.size() + 1);
            message.setSender(loggedInUser);
            message.setSentAt(System.currentTimeMillis() / 1000);
            if (message.getParentMessageId() > 0) {
                BaseMessage parent = find(message.getParentMessageId());
                if (parent != null) parent.setReplyCount(parent.getReplyCount() + 1);
            }
            MESSAGES.add(message);
            listeners = new ArrayList<>(LISTENERS.values());
        }
        listener.onSuccess(message);
        for (MessageListener l : listeners) l.onTextMessageReceived(message);
    }

    private static BaseMessage find(int id) {
        return id > 0 && id <= MESSAGES.size() ? MESSAGES.get(id - 1) : null;
    }

    public static void getMessageDetails(int messageId, CallbackListener<BaseMessage> listener) {
        BaseMessage message;
        synchronized (BeldeTro.class) {
            message = find(messageId);
        }
        if (message == null) listener.onError(new BeldeTroException("ERR_MESSAGE_NOT_FOUND", "No message " + messageId));
        else listener.onSuccess(message);
    }

    public static synchronized void addMessageListener(String listenerId, MessageListener listener) {
        LISTENERS.put(listenerId, listener);
    }

    public static synchronized void removeMessageListener(String listenerId) {
        LISTENERS.remove(listenerId);
    }

    /** Extensions are on unless turned off with setEnabled. */
    public static void isExtensionEnabled(String extensionId, CallbackListener<Boolean> listener) {
        listener.onSuccess(isEnabled(extensionId));
    }

    /** Features are on unless turned off with setEnabled. */
    public static void isFeatureEnabled(String feature, CallbackListener<Boolean> listener) {
        listener.onSuccess(isEnabled(feature));
    }

    private static synchronized boolean isEnabled(String name) {
        Boolean on = FLAGS.get(name);
        return on == null || on;
    }

    /** Stand-in only: turns a feature or extension on or off, as the chat dashboard would. */
    public static synchronized void setEnabled(String name, boolean enabled) {
        FLAGS.put(name, enabled);
    }

    /** Stand-in only: forgets every user, group, message, listener and flag. */
    public static synchronized void reset() {
        loggedInUser = null;
        USERS.clear();
        GROUPS.clear();
        MEMBERS.clear();
        MESSAGES.clear();
        LISTENERS.clear();
        FLAGS.clear();
    }
}
