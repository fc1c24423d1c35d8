/*
 * RecyclerView adapter that shows one row per TeamDetail followed by a single footer with a
 * create-team button. getItemCount adds one to the list size, and getItemViewType gives that last
 * slot type 0 and every earlier slot type 1. onCreateViewHolder and the holder constructor use
 * that type to pick the layout and look up the views. Tapping a team row hands the team and its id
 * to the TeamActionListener. Tapping the footer button starts CreateTeamActivity for a result,
 * through the fragment when one was given and otherwise through the activity.
 */
package com.talrevo.alvaren.recyclerAdapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.TeamActionListener;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.activities.CreateTeamActivity;
import com.talrevo.alvaren.models.teams.TeamDetail;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.views.CircleTransformation;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TeamListAdapter extends RecyclerView.Adapter<TeamListAdapter.TeamListViewHolder> {

    /**
     * Kept by reference, never copied, so the caller's list decides the item count; changes to it
     * need a notify call on the adapter.
     */
    List<TeamDetail> teams;
    TeamActionListener listener;

    private Context context;

    /**
     * At least one of activity and fragment must be non-null to start CreateTeamActivity; a
     * non-null fragment takes priority and also hides a footer view.
     */
    Activity activity;
    Fragment fragment;

    public TeamListAdapter(Fragment fragment, Activity activity, Context context, TeamActionListener teamListInterface, List<TeamDetail> teamsList) {
        this.fragment = fragment;
        this.activity = activity;
        this.context = context;
        this.teams = teamsList;
        this.listener = teamListInterface;
    }

    @Override
    public int getItemCount() {
        // Example: three teams give four items, with positions 0 to 2 for teams and 3 for the
        // footer; an empty list still shows the footer on its own.
        return teams.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with three teams: positions 0, 1 and 2 return 1, and position 3 returns 0, the
        // footer type.
        if (position != teams.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(TeamListViewHolder holder, final int position) {
        if (position < teams.size()) {

            final TeamDetail team = teams.get(position);

            // Without a context or a photo URL, the row falls back to the placeholder with no
            // circle background. Clearing the background matters because a recycled holder may
            // still carry one from an earlier team.
            if (context != null && team.getCommonData().getPhoto() != null) {
                // Exceptions from building the Picasso request are caught and ignored, so the
                // background and text below are still set.
                try {
                    Picasso.get()
                            .load(team.getCommonData().getPhoto())
                            .placeholder(AppResources.DrawableIds.teamPlaceholder)
                            .transform(new CircleTransformation())
                            .into(holder.photo);
                } catch (Exception e) {
                }
                // The circle background is set after the load call whether or not that call threw.
                holder.photo.setBackgroundDrawable(ContextCompat.getDrawable(context, AppResources.DrawableIds.avatarBackground));
            } else {
                holder.photo.setBackgroundDrawable(null);
                holder.photo.setImageResource(AppResources.DrawableIds.teamPlaceholder);
            }
            holder.name.setText(team.getCommonData().getName());
            holder.subtitle1.setText(team.getCommonData().getSubtitle1());
            holder.subtitle2.setText(team.getCommonData().getSubtitle2());
            // A new listener is made on each bind and captures this position's team, so a recycled
            // row never reports the team it showed before.
            holder.row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onTeamAction(team, team.getTeamId());
                }
            });

        } else if (position == teams.size()) {

            holder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.disableClickFor500Ms(v);
                    Intent intent = new Intent(context, CreateTeamActivity.class);
                    intent.putExtra("isNewTeam", true);
                    if (fragment != null) {
                        // Request code 13 must be matched in onActivityResult; the result goes to
                        // the fragment on this path and to the activity on the other.
                        fragment.startActivityForResult(intent, 13);
                    } else {
                        activity.startActivityForResult(intent, 13);
                    }
                }
            });
        }
    }

    @Override
    public TeamListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the footer layout and type 1 gets the team row layout.
        if (viewType == 0) {
            return new TeamListViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            AppResources.LayoutIds.teamListFooter, parent, false), viewType);
        } else if (viewType == 1) {
            return new TeamListViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            AppResources.LayoutIds.teamItem, parent, false), viewType);
        }

        // getItemViewType only returns 0 or 1, so this return is not reached with types from this
        // adapter.
        return null;
    }


    /**
     * An inner, non-static class, so it can read the adapter's context and fragment while it is
     * being built.
     */
    class TeamListViewHolder extends RecyclerView.ViewHolder {

        ImageView photo;
        TextView name;
        TextView subtitle1;
        TextView subtitle2;
        View row;
        Button addButton;
        TextView addSubtitle;

        public TeamListViewHolder(View itemView, int viewtype) {
            super(itemView);
            // Only the views for its own type are looked up and the others stay null, so binding
            // must follow the same position split.
            if (viewtype == 1) {
                photo = (ImageView) itemView.findViewById(AppResources.ViewIds.teamPhoto);
                name = (TextView) itemView.findViewById(AppResources.ViewIds.teamName);
                subtitle1 = (TextView) itemView.findViewById(AppResources.ViewIds.teamSubtitle1);
                subtitle2 = (TextView) itemView.findViewById(AppResources.ViewIds.teamSubtitle2);
                row = itemView;
            } else {
                addButton = (Button) itemView.findViewById(AppResources.ViewIds.createTeamButton);
                addSubtitle = (TextView) itemView.findViewById(AppResources.ViewIds.footerMessage);
                // The footer texts are set once, at creation, from the adapter's context, so that
                // context must be non-null whenever a footer holder is built.
                addButton.setText(context.getString(AppResources.StringIds.createTeam));
                addSubtitle.setText(context.getString(AppResources.StringIds.teamListFooterMessage));
                // When the list is hosted in a fragment, the view with this id is removed from the
                // layout.
                if (fragment != null) {
                    itemView.findViewById(AppResources.ViewIds.hiddenInFragment).setVisibility(View.GONE);
                }
            }


        }
    }
}
