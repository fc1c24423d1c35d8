/*
 * Binds a team's members into a RecyclerView, one row each with a circular photo, name and "Member
 * since" date, and adds one trailing "Invite a Member" row when inviteActive is set. The position
 * equal to the member count gets view type 0, the invite layout, and every lower position gets
 * type 1, the member layout. onCreateViewHolder inflates by that type, and MemberViewHolder looks
 * up only that type's views. Row taps call back into the owning TeamMembersFragment to show member
 * options or start an invite.
 */
package com.talrevo.alvaren.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.models.teams.TeamMemberDetails;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.views.CircleTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

class TeamMembersAdapter extends RecyclerView.Adapter<TeamMembersAdapter.MemberViewHolder> {

    private TeamMembersFragment teamMembersFragment;
    Context context;
    List<TeamMemberDetails> members;
    boolean inviteActive;

    /**
     * A null list becomes an empty one, so members is never null, and with inviteActive an empty
     * team still shows the invite row. The given list itself is kept as the backing data.
     */
    public TeamMembersAdapter(TeamMembersFragment teamMembersListFragment, Context context, ArrayList<TeamMemberDetails> sponsors, boolean inviteActive) {
        if (sponsors == null) {
            sponsors = new ArrayList<TeamMemberDetails>();
        }
        this.teamMembersFragment = teamMembersListFragment;
        this.context = context;
        this.members = sponsors;
        this.inviteActive = inviteActive;
    }

    @Override
    public int getItemCount() {
        // Example: with 3 members and invites on there are 4 rows, positions 0 to 2 for members
        // and 3 for the invite row; with invites off there are 3.
        if (inviteActive) {
            return members.size() + 1;
        } else {
            return members.size();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // With invites off no position reaches members.size(), so type 0 is never requested.
        if (position == members.size()) {
            return 0;
        } else {
            return 1;
        }
    }


    @Override
    public void onBindViewHolder(final MemberViewHolder holder, final int position) {
        if (position < members.size()) {
            try {
                // Image load errors are swallowed, so a bad photo still leaves the name and date
                // bound.
                Picasso.get().load(members.get(position).getPhoto()).transform(
                        new CircleTransformation()).into(holder.photoView);

            } catch (Exception e) {
            }
            holder.photoView.setBackgroundDrawable(ContextCompat.getDrawable(teamMembersFragment.getActivity(), AppResources.DrawableIds.member_photo_background));
            holder.nameView.setText(members.get(position).getName());
            // The fallback is the current time in whole seconds, used when createdAt is null.
            Long date = System.currentTimeMillis();
            Long registeredAt = date / 1000;
            String createdAt = members.get(position).getCreatedAt();
            if (createdAt != null) {
                // createdAt is read as epoch seconds with an optional fraction: "1600000000.25"
                // splits to "1600000000", and multiplying by 1000 gives milliseconds for the
                // formatter. Text that is not digits before the dot makes parseLong throw.
                String dateString = createdAt.split("\\.")[0];
                registeredAt = Long.parseLong(dateString);
            }
            date = registeredAt * 1000;
            holder.memberSinceView.setText("Member since " + AppUtils.formatDateMonthDayCommaYear(context, date));
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AppUtils.disableClickFor500Ms(holder.itemLayout);
                    // The listener uses the position captured when the row was bound.
                    teamMembersFragment.showMemberOptions(members.get(position));
                }
            });
        } else if (position == members.size()) {
            holder.inviteText.setText("Invite a Member");
            holder.inviteLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AppUtils.disableClickFor500Ms(v);
                    try {
                        // Invite failures are caught and ignored.
                        teamMembersFragment.inviteMember();
                    } catch (Exception e) {
                    }

                }
            });
        }
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutIds.item_invite_member, parent, false);
            MemberViewHolder vh = new MemberViewHolder(v, viewType);
            return vh;
        } else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutIds.item_team_member, parent, false);
            MemberViewHolder vh = new MemberViewHolder(v, viewType);
            return vh;
        }
        // getItemViewType yields only 0 or 1; any other type returns null.
        return null;
    }

    /**
     * Only the views for its own type are looked up; the other type's fields stay null.
     */
    class MemberViewHolder extends RecyclerView.ViewHolder {

        ImageView photoView;
        TextView nameView;
        TextView memberSinceView;
        TextView inviteText;
        RelativeLayout inviteLayout;
        RelativeLayout itemLayout;
        View inviteDivider;

        public MemberViewHolder(View itemView, int viewType) {
            super(itemView);

            if (viewType == 1) {
                photoView = (ImageView) itemView.findViewById(AppResources.ViewIds.member_photo);
                nameView = (TextView) itemView.findViewById(AppResources.ViewIds.member_name);
                memberSinceView = (TextView) itemView.findViewById(AppResources.ViewIds.member_since);
                itemLayout = (RelativeLayout) itemView.findViewById(AppResources.ViewIds.member_item);

            } else {
                inviteLayout = (RelativeLayout) itemView.findViewById(AppResources.ViewIds.invite_layout);
                // The invite row reuses the member_name id for its label and hides its divider.
                inviteText = (TextView) itemView.findViewById(AppResources.ViewIds.member_name);
                inviteDivider = itemView.findViewById(AppResources.ViewIds.divider);
                inviteDivider.setVisibility(View.GONE);
            }

        }

    }
}
