/*
 * Declares the abstract create-and-bind pair, on top of ViewHolderCallBack, for a custom user row.
 */
package com.beldetro.chatuikit.shared.viewholders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.chat.models.User;
import com.beldetro.chatuikit.shared.Interfaces.ViewHolderCallBack;
import com.beldetro.chatuikit.shared.views.BeldeTroListItem.BeldeTroListItem;

import java.util.List;

/**
 * Callbacks for a custom user row. createView builds the row from a BeldeTroListItem, and
 * bindView fills it.
 */
public abstract class UsersViewHolderListener implements ViewHolderCallBack {
    /**
     * Gets one user, the holder, the full user list and the index into it.
     */
    public abstract void  bindView(Context context,
                                   View view,
                                   User user,
                                   RecyclerView.ViewHolder holder,
                                   List<User> userList,
                                   int position);
    /**
     * Returns the row view, given a BeldeTroListItem to build on.
     */
    public abstract View  createView(Context context, BeldeTroListItem listItem);
}
