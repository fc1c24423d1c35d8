/*
 * Declares the abstract create-and-bind pair, on top of ViewHolderCallBack, for a custom group
 * row.
 */
package com.beldetro.chatuikit.shared.viewholders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.chat.models.Group;
import com.beldetro.chatuikit.shared.Interfaces.ViewHolderCallBack;
import com.beldetro.chatuikit.shared.views.BeldeTroListItem.BeldeTroListItem;

import java.util.List;

/**
 * Callbacks for a custom group row. createView builds the row from a BeldeTroListItem, and
 * bindView fills it.
 */
public abstract class GroupsViewHolderListener implements ViewHolderCallBack {
    /**
     * Gets one group with its holder, the full group list and the index into it.
     */
    public abstract void  bindView(Context context,
                                   View view,
                                   Group group,
                                   RecyclerView.ViewHolder holder,
                                   List<Group> groupList,
                                   int position);

    /**
     * Returns the row view, built from the supplied BeldeTroListItem if wanted.
     */
    public abstract View createView(Context context, BeldeTroListItem listItem);
}
