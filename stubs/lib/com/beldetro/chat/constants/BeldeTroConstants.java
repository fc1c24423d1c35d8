// Stand-in for the BeldeTro chat SDK's constants (SDK not served here): receiver, group and message kinds.
package com.beldetro.chat.constants;

public final class BeldeTroConstants {
    public static final String RECEIVER_TYPE_USER = "user";
    public static final String RECEIVER_TYPE_GROUP = "group";
    public static final String GROUP_TYPE_PUBLIC = "public";
    public static final String GROUP_TYPE_PASSWORD = "password";
    public static final String GROUP_TYPE_PRIVATE = "private";
    public static final String CATEGORY_MESSAGE = "message";
    public static final String MESSAGE_TYPE_TEXT = "text";

    private BeldeTroConstants() {
    }
}
