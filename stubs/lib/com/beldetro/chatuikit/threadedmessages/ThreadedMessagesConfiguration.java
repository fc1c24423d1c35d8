// Stand-in for the BeldeTro UI kit's ThreadedMessagesConfiguration (UI kit not served here): the message
// list settings for a thread screen.
package com.beldetro.chatuikit.threadedmessages;

import com.beldetro.chatuikit.messagelist.MessageListConfiguration;

public class ThreadedMessagesConfiguration {
    private MessageListConfiguration messageListConfiguration;

    public ThreadedMessagesConfiguration setMessageListConfiguration(MessageListConfiguration configuration) {
        messageListConfiguration = configuration;
        return this;
    }

    public MessageListConfiguration getMessageListConfiguration() { return messageListConfiguration; }
}
