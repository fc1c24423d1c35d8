/*
 * Declares an abstract contract, on top of ViewHolderCallBack, that lets callers supply their own
 * banned-member row: one method creates the view and the other fills it with data.
 */
package com.beldetro.chatuikit.shared.viewholders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.chat.models.Group;
import com.beldetro.chat.models.GroupMember;
import com.beldetro.chatuikit.shared.Interfaces.ViewHolderCallBack;
import com.beldetro.chatuikit.shared.views.BeldeTroListItem.BeldeTroListItem;

import java.util.List;

/**
 * Callbacks for a custom banned-member row. createView builds the row from a BeldeTroListItem,
 * and bindView fills that row for one member.
 */
public abstract class BannedMembersViewHolderListeners implements ViewHolderCallBack {
    /**
     * Gets the member, its group, the holder and the full list with this row's index, so an
     * implementation can read neighbouring entries as well as the current one.
     */
    public  abstract void  bindView(Context context,
                                            View view,
                                            GroupMember bannedMember,
                                            Group group,
                                            RecyclerView.ViewHolder holder,
                                            List<GroupMember> bannedMembersList,
                                            int position);

    /**
     * Returns the view to use for the row; the BeldeTroListItem is passed in so an implementation
     * may build on it.
     */
    public abstract View   createView(Context context, BeldeTroListItem listItem);
}
