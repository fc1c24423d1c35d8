/*
 * Lists a team's members and shows the invite button when the viewer may add members. onCreateView
 * reads the team from the arguments, creates a TeamMemberController2 with the host, and asks it to
 * fetch the members, passing this fragment along. showMembers takes a members response, works out
 * whether adding is allowed, puts the count in the title and fills the list with a
 * TeamMembersAdapter. inviteMember and showMemberOptions hand the team, a new fragment transaction
 * and the activity to the controller.
 */
package com.talrevo.alvaren.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.controllers.TeamMemberController2;
import com.talrevo.alvaren.models.teams.TeamDetail;
import com.talrevo.alvaren.models.teams.TeamMemberDetails;
import com.talrevo.alvaren.models.teams.TeamMemberesResponse;
import com.talrevo.alvaren.utils.AppUtils;

import app.callbacks.GameScreenView;

public class TeamMembersFragment extends ViewModelFragment2 implements View.OnClickListener {
    private RecyclerView membersList;
    private TeamMemberesResponse membersResponse;
    private ImageButton inviteButton;
    private ImageView backIcon;
    private RelativeLayout footerLayout;
    private TextView titleText;
    private TeamDetail team;
    private TeamMemberController2 teamController;
    private GameScreenView host;

    View rootView;
    RelativeLayout addMemberLayout;

    private void bindViews(View rootView) {

        addMemberLayout = (RelativeLayout) rootView.findViewById(AppResources.ViewIds.add_member_layout);
        inviteButton = (ImageButton) rootView.findViewById(AppResources.ViewIds.action_button);
        backIcon = (ImageView) rootView.findViewById(AppResources.ViewIds.back_button);
        membersList = (RecyclerView) rootView.findViewById(AppResources.ViewIds.members_list);
        titleText = (TextView) rootView.findViewById(AppResources.ViewIds.title_text);

        addMemberLayout.setOnClickListener(this);

        titleText.setText(getString(AppResources.StringIds.team_members));
        backIcon.setOnClickListener(this);
        backIcon.setVisibility(View.VISIBLE);
        inviteButton.setVisibility(View.INVISIBLE);

        footerLayout = (RelativeLayout) rootView.findViewById(AppResources.ViewIds.footer_layout);
        footerLayout.setOnClickListener(this);

        inviteButton.setOnClickListener(this);
    }

    public void inviteMember() {
        // Each call opens a new transaction, which the controller receives to show the invite
        // screen.
        teamController.showInviteTeamMember(team, getFragmentManager().beginTransaction(), getActivity());
    }

    public void showMemberOptions(TeamMemberDetails teamMemberDetails) {
        teamController.showTeamMemberDetails(team, teamMemberDetails, getFragmentManager().beginTransaction(), getActivity());
    }

    /**
     * Fetches the members again for the current team; exceptions are printed and not rethrown.
     */
    public void showTeamOptions() {
        try {
            if (team != null) {
                teamController.fetchTeamMembers(getActivity(), team, TeamMembersFragment.this);
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    public void showMembers(TeamMemberesResponse response) {
        membersResponse = response;
        boolean canAdd = false;
        // Adding is allowed when the response marks the viewer as admin, or when the viewer is a
        // member and the team is open; e.g. no admin details, isMember "1" and isOpen "0" give
        // false.
        if ((response.getTeamAdminDetails() != null && "1".equalsIgnoreCase(response.getTeamAdminDetails().getIsAdmin())) ||
                ("1".equalsIgnoreCase(team.getCommonData().getIsMember()) &&
                        "1".equalsIgnoreCase(team.getCommonData().getIsOpen()))) {
            canAdd = true;
        }

        if (response.getTeamMembers() != null) {
            // Appends the member count to the title, e.g. five members give the team_members text
            // followed by " (5)".
            titleText.setText(getString(AppResources.StringIds.team_members) + " (" + response.getTeamMembers().size() + ")");
        }

        TeamMembersAdapter adapter = new TeamMembersAdapter(TeamMembersFragment.this, getActivity(), response.getTeamMembers(), canAdd);
        LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        membersList.setLayoutManager(layoutManager);
        membersList.setAdapter(adapter);

        // The invite button starts INVISIBLE in bindViews and is only ever made visible here.
        if (canAdd) {
            inviteButton.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            host = (GameScreenView) context;
        } catch (Exception ex) {
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backIcon) {
            AppUtils.disableClickFor500Ms(v);
            getActivity().onBackPressed();
        } else if (v == inviteButton) {
            inviteMember();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(AppResources.LayoutIds.fragment_team_members, container, false);
        bindViews(rootView);
        team = (TeamDetail) getArguments().getSerializable("teamDetails");
        // host was set in onAttach before this runs, and may be null if the activity is not a
        // GameScreenView.
        teamController = new TeamMemberController2(host);
        // Without a team argument nothing is fetched, and the list stays empty.
        if (team != null) {
            teamController.fetchTeamMembers(getActivity(), team, TeamMembersFragment.this);
        }
        return rootView;
    }
}
