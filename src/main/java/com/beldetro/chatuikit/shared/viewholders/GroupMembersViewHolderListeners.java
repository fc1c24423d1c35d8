/*
 * Declares the abstract create-and-bind pair, on top of ViewHolderCallBack, for a custom
 * group-member row.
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
 * Callbacks for a custom group-member row. createView builds the row from a BeldeTroListItem, and
 * bindView fills it for one member.
 */
public abstract class GroupMembersViewHolderListeners implements ViewHolderCallBack {
    /**
     * Gets the member with its group, the holder, and the full member list plus index; unlike the
     * group row, both the member and the group are supplied.
     */
    public abstract void  bindView(Context context,
                                   View view,
                                   GroupMember groupMember,
                                   Group group,
                                   RecyclerView.ViewHolder holder,
                                   List<GroupMember> groupMemberList,
                                   int position);

    /**
     * Returns the row view, given a BeldeTroListItem to build on.
     */
    public abstract View createView(Context context, BeldeTroListItem listItem);
}
