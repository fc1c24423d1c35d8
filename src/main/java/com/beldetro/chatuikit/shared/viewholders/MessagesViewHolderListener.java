/*
 * Declares the abstract create-and-bind pair, on top of ViewHolderCallBack, for a custom message
 * view.
 */
package com.beldetro.chatuikit.shared.viewholders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.chat.models.BaseMessage;
import com.beldetro.chatuikit.shared.Interfaces.ViewHolderCallBack;
import com.beldetro.chatuikit.shared.constants.UIKitConstants;
import com.beldetro.chatuikit.shared.views.BeldeTroMessageBubble.BeldeTroMessageBubble;

import java.util.List;

/**
 * Callbacks for a custom message view. Unlike the list-item listeners, these work on a
 * BeldeTroMessageBubble.
 */
public abstract class MessagesViewHolderListener implements ViewHolderCallBack {
    /**
     * Gets the message, its bubble alignment, the holder, the full message list and the index, so
     * the alignment can shape how content is filled in.
     */
    public abstract void  bindView(Context context,
                                   View view,
                                   BaseMessage baseMessage,
                                   UIKitConstants.MessageBubbleAlignment alignment,
                                   RecyclerView.ViewHolder holder,
                                   List<BaseMessage> messageList,
                                   int position);

    /**
     * Unlike the other listeners, createView also receives the alignment, so a different view can
     * be returned for each alignment.
     */
    public abstract View createView(Context context, BeldeTroMessageBubble messageBubble, UIKitConstants.MessageBubbleAlignment alignment);
}
