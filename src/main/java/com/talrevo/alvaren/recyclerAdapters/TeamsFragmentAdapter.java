/*
 * RecyclerView adapter for JoinTeamFragment's list of teams: one row per TeamDetail, followed by a
 * single footer whose message depends on whether the list is filtered. The last slot is view type
 * 0 and every earlier slot is type 1, and the holder looks up only the views of its own type.
 * Tapping a row runs a network check first and, if it passes, pushes a TeamDetailsFragment for
 * that team onto the back stack. The footer's button starts CreateTeamActivity for a result
 * through the fragment.
 */
package com.talrevo.alvaren.recyclerAdapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.activities.CreateTeamActivity;
import com.talrevo.alvaren.fragments.JoinTeamFragment;
import com.talrevo.alvaren.fragments.TeamDetailsFragment;
import com.talrevo.alvaren.models.teams.TeamDetail;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.views.CircleTransformation;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TeamsFragmentAdapter extends RecyclerView.Adapter<TeamsFragmentAdapter.TeamsViewHolder> {

    List<TeamDetail> teams;
    FragmentManager fragmentManager;

    /**
     * Set once in the constructor; it is only read when a footer holder is created, to pick the
     * footer message.
     */
    boolean isFilter;
    /**
     * The fragment supplies the activity for intents, image contexts and the network check,
     * supplies the footer strings, and receives the create-team result.
     */
    private JoinTeamFragment fragment;


    public TeamsFragmentAdapter(JoinTeamFragment fragment, List<TeamDetail> teamsList, FragmentManager fragmentManager, boolean isFilter) {
        this.fragment = fragment;
        this.teams = teamsList;
        this.fragmentManager = fragmentManager;
        this.isFilter = isFilter;
    }

    @Override
    public int getItemCount() {
        // Example: four teams give five items, and an empty list still shows the footer on its
        // own.
        return teams.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position != teams.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(TeamsViewHolder holder, final int position) {
        // Only the final position, one past the last team, is the footer.
        if (position == teams.size()) {

            holder.createButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(fragment.getActivity(), CreateTeamActivity.class);
                    intent.putExtra("isNewTeam", true);
                    // Request code 13 must be matched in the fragment's onActivityResult.
                    fragment.startActivityForResult(intent, 13);
                }
            });
        } else {

            final TeamDetail team = teams.get(position);

            // getActivity() returns null when the fragment is not attached; in that case the
            // placeholder is shown without a background.
            if (fragment.getActivity() != null && team.getCommonData().getPhoto() != null) {
                try {
                    Picasso.get()
                            .load(team.getCommonData().getPhoto())
                            .placeholder(AppResources.DrawableIds.teamPlaceholder)
                            .transform(new CircleTransformation())
                            .into(holder.photo);
                } catch (Exception e) {
                }
                // The circle background is set after the load call whether or not that call threw.
                holder.photo.setBackgroundDrawable(ContextCompat.getDrawable(fragment.getActivity(), AppResources.DrawableIds.avatarBackground));
            } else {
                holder.photo.setImageResource(AppResources.DrawableIds.teamPlaceholder);
                holder.photo.setBackgroundDrawable(null);
            }
            holder.name.setText(team.getCommonData().getName());
            holder.subtitle1.setText(team.getCommonData().getSubtitle1());
            holder.subtitle2.setText(team.getCommonData().getSubtitle2());
            holder.row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The details screen opens only when this check returns true; otherwise the
                    // tap does nothing further here.
                    if (AppUtils.checkNetworkOrShowDialog(fragment.getActivity())) {
                        Bundle b = new Bundle();
                        // The team id must be a decimal number string; Long.parseLong throws
                        // NumberFormatException on anything else, including null, and nothing here
                        // catches it.
                        b.putLong("TeamId", Long.parseLong(team.getTeamId()));
                        b.putBoolean("fromTeamsJoin", true);

                        FragmentTransaction transaction = fragmentManager.beginTransaction();

                        Fragment teamDetailsFragment = new TeamDetailsFragment();
                        teamDetailsFragment.setArguments(b);
                        // add, not replace, keeps this list underneath, and the tag lets the
                        // details fragment be found with findFragmentByTag.
                        transaction.add(AppResources.ViewIds.fragmentContainer, teamDetailsFragment, "teamDetailsFragment");
                        // Because of addToBackStack, Back pops the details fragment and returns to
                        // this list.
                        transaction.addToBackStack(null).commit();

                    }
                }
            });

        }
    }

    @Override
    public TeamsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the footer layout, and any other type gets a team row.
        if (viewType == 0) {

            return new TeamsViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            AppResources.LayoutIds.joinTeamFooter, parent, false), viewType);

        } else
            return new TeamsViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            AppResources.LayoutIds.teamItem, parent, false), viewType);

    }


    class TeamsViewHolder extends RecyclerView.ViewHolder {

        ImageView photo;
        TextView name;
        TextView subtitle1;
        TextView subtitle2;
        View row;
        Button createButton;
        TextView emptyMessage;

        public TeamsViewHolder(View itemView, int viewtype) {
            super(itemView);

            if (viewtype == 0) {
                emptyMessage = (TextView) itemView.findViewById(AppResources.ViewIds.footerMessage);
                // The strings come from the fragment, so it must be attached when a footer holder
                // is built, because Fragment.getString throws otherwise.
                emptyMessage.setText(isFilter ? fragment.getString(AppResources.StringIds.filteredTeamsFooterMessage) : fragment.getString(AppResources.StringIds.teamsFooterMessage));
                createButton = (Button) itemView.findViewById(AppResources.ViewIds.createTeamButton);
                createButton.setText(fragment.getString(AppResources.StringIds.createTeam));
            } else {
                // Row holders skip the footer views, and footer holders skip these, so binding
                // must follow the same position split.
                photo = (ImageView) itemView.findViewById(AppResources.ViewIds.teamPhoto);
                name = (TextView) itemView.findViewById(AppResources.ViewIds.teamName);
                subtitle1 = (TextView) itemView.findViewById(AppResources.ViewIds.teamSubtitle1);
                subtitle2 = (TextView) itemView.findViewById(AppResources.ViewIds.teamSubtitle2);
                row = itemView;
            }


        }
    }
}
