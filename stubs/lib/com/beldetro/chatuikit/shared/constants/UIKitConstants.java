// Stand-in for the BeldeTro UI kit's UIKitConstants (UI kit not served here).
package com.beldetro.chatuikit.shared.constants;

public class UIKitConstants {
    public enum MessageBubbleAlignment { LEFT, RIGHT, CENTER }

    /** Ids of the message options the kit offers. */
    public static final class MessageOption {
        public static final String REPLY_IN_THREAD = "reply_in_thread";
        public static final String COPY = "copy";
    }
}
