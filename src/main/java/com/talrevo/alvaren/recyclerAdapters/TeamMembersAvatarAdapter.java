/*
 * RecyclerView adapter for a strip of member avatars: one item per member in the shown list, plus
 * a trailing members-action icon when the TeamActionsController allows it. The constructor counts
 * how many members of the full team are left out of the shown list, and the last shown avatar's
 * label adds that number. Every item, avatar or icon, opens the member list by passing a new
 * fragment transaction to controller.showMembers.
 */
package com.talrevo.alvaren.recyclerAdapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.controllers.TeamActionsController;
import com.talrevo.alvaren.models.teams.TeamDetail;
import com.talrevo.alvaren.models.teams.TeamMemberDetails;
import com.talrevo.alvaren.views.CircleTransformation;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TeamMembersAvatarAdapter extends RecyclerView.Adapter<TeamMembersAvatarAdapter.AvatarViewHolder> {

    List<TeamMemberDetails> shownMembers;
    List<TeamMemberDetails> allMembers;

    TeamDetail teamDetail;
    TeamActionsController controller;

    FragmentManager fragmentManager;
    // members of the full team that are not in the shown list
    int hiddenCount = 0;

    private Context context;


    public TeamMembersAvatarAdapter(Context context, List<TeamMemberDetails> indicatorList, List<TeamMemberDetails> fullTeam, FragmentManager fragmentManager, TeamDetail teamDetail, TeamActionsController controller) {
        this.context = context;
        this.shownMembers = indicatorList;
        this.allMembers = fullTeam;
        this.fragmentManager = fragmentManager;
        this.teamDetail = teamDetail;
        this.controller = controller;
        // Example: 12 members in the full team and 5 shown gives 7 hidden. A shown list longer
        // than the full one would make this negative, and the greater-than-zero check in
        // onBindViewHolder then treats it as none.
        this.hiddenCount = fullTeam.size() - indicatorList.size();
    }


    @Override
    public int getItemCount() {

        // one extra trailing item for the members action
        if (controller.isAdminTeam(null) || controller.isOwner(teamDetail) || (controller.isOpenOrCorporate(teamDetail) && controller.isMember(teamDetail))) {
            return shownMembers.size() + 1;
        }

        return shownMembers.size();

    }

    @Override
    public void onBindViewHolder(AvatarViewHolder holder, int position) {
        // The container is hidden on every bind, for avatars and the action item alike.
        holder.container.setVisibility(View.GONE);
        if (position < shownMembers.size()) {

            // Exceptions from building the Picasso request are caught and ignored so the label
            // below is still set.
            try {
                Picasso.get()
                        .load(shownMembers.get(position).getPhoto())
                        .transform(new CircleTransformation())
                        .into(holder.avatar);
            } catch (Exception e) {
            }
            holder.avatar.setBackgroundDrawable(ContextCompat.getDrawable(context, AppResources.DrawableIds.avatarBackground));
            // Example: with 5 shown and 7 hidden, the fifth avatar reads its first name followed
            // by " + 7". Middle ellipsizing keeps both ends of the text, so the count stays
            // visible even when the name is cut.
            if (position == shownMembers.size() - 1 && hiddenCount > 0) {
                holder.nameLabel.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                holder.nameLabel.setText(shownMembers.get(position).getFirstName() + " + " + hiddenCount);
            } else {
                // Resets ellipsizing to END, because a recycled holder may still be set to MIDDLE.
                holder.nameLabel.setEllipsize(TextUtils.TruncateAt.END);
                holder.nameLabel.setText(shownMembers.get(position).getFirstName());
            }

        } else {
            // Only position shownMembers.size() reaches this branch, which is the trailing action
            // item.
            holder.avatar.setImageDrawable(ContextCompat.getDrawable(context, AppResources.DrawableIds.membersActionIcon));
            holder.avatar.setBackgroundDrawable(null);
        }
        // Both item kinds get the same listener. Each click begins a new transaction from
        // fragmentManager and hands it, not yet committed here, to showMembers.
        holder.avatar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                controller.showMembers(teamDetail, fragmentManager.beginTransaction(), context);

            }
        });

    }

    @Override
    public AvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A single layout serves both avatars and the action item, since getItemViewType is not
        // overridden.
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutIds.memberAvatarItem, parent, false);
        return new AvatarViewHolder(view);

    }

    class AvatarViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;
        TextView nameLabel;
        View container;

        public AvatarViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(AppResources.ViewIds.memberContainer);
            avatar = (ImageView) itemView.findViewById(AppResources.ViewIds.memberAvatar);
            nameLabel = (TextView) itemView.findViewById(AppResources.ViewIds.memberName);
        }
    }
}
