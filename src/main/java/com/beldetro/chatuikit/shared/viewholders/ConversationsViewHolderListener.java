/*
 * Declares the abstract pair of ViewHolderCallBack methods for a custom conversation row, one
 * creating the view and one binding a conversation to it.
 */
package com.beldetro.chatuikit.shared.viewholders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.chat.models.Conversation;
import com.beldetro.chatuikit.shared.Interfaces.ViewHolderCallBack;
import com.beldetro.chatuikit.shared.views.BeldeTroListItem.BeldeTroListItem;

import java.util.List;

/**
 * Callbacks for a custom conversation row. createView builds the row from a BeldeTroListItem, and
 * bindView fills it.
 */
public abstract class ConversationsViewHolderListener implements ViewHolderCallBack {
    /**
     * Gets the conversation, the holder, the whole list and the index, so surrounding
     * conversations can be read too.
     */
    public abstract void  bindView(Context context,
                                   View view,
                                   Conversation conversation,
                                   RecyclerView.ViewHolder holder,
                                   List<Conversation> conversationList,
                                   int position);

    public abstract View createView(Context context, BeldeTroListItem listItem);
}
