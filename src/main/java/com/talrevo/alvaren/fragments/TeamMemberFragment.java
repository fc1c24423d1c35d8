/*
 * Shows one team member's profile (photo, name, donation, pending amount and join date) and,
 * depending on the viewer's and the member's roles on the team, offers buttons that open a
 * TeamMemberActionDialog. onCreateView reads the member and the team from the arguments and
 * creates a TeamMemberController linked to this fragment and the host. It then fills the views and
 * calls updateButtons to decide which buttons appear. makeAdmin and removeAdmin change the
 * member's admin flag locally and recompute the buttons. finishWithRefresh goes back and asks the
 * host to restore its state.
 */
package com.talrevo.alvaren.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.controllers.TeamMemberController;
import com.talrevo.alvaren.dialogues.TeamMemberActionDialog;
import com.talrevo.alvaren.models.teams.TeamDetail;
import com.talrevo.alvaren.models.teams.TeamMemberDetails;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.views.CircleTransformation;
import com.squareup.picasso.Picasso;

import app.callbacks.GameScreenView;

public class TeamMemberFragment extends ViewModelFragment2 implements View.OnClickListener {
    private ImageView photo;
    private TextView nameText;
    private TextView subtitleText;
    private TextView memberSinceText;
    private TextView donationText;
    private TextView pendingText;
    private Button primaryButton;
    private Button secondaryButton;
    private View actionArea;
    private TextView titleText;
    private ImageView optionsIcon;
    private ImageButton backButton;

    RelativeLayout headerLayout;

    private TeamMemberDetails member;
    private TeamDetail team;
    private TeamMemberController controller;
    /**
     * The four role flags are reset and recomputed from "1" strings on every updateButtons call.
     */
    private boolean isMemberAdmin;
    private boolean isTeamAdmin;
    private boolean isMemberOwner;
    private boolean isTeamOwner;
    private GameScreenView host;

    private void bindViews(View rootView) {
        // The header is looked up inside the member_header view, so that view must exist in the
        // layout.
        headerLayout = (RelativeLayout) rootView.findViewById(AppResources.ViewIds.member_header).findViewById(AppResources.ViewIds.header_layout);
        if (headerLayout != null) {
            headerLayout.setOnClickListener(this);
        }
        photo = (ImageView) rootView.findViewById(AppResources.ViewIds.member_photo);
        nameText = (TextView) rootView.findViewById(AppResources.ViewIds.member_name);
        subtitleText = (TextView) rootView.findViewById(AppResources.ViewIds.member_subtitle);
        memberSinceText = (TextView) rootView.findViewById(AppResources.ViewIds.member_since);
        donationText = (TextView) rootView.findViewById(AppResources.ViewIds.donation_text);
        pendingText = (TextView) rootView.findViewById(AppResources.ViewIds.pending_text);
        secondaryButton = (Button) rootView.findViewById(AppResources.ViewIds.remove_member_button);
        primaryButton = (Button) rootView.findViewById(AppResources.ViewIds.role_button);
        titleText = (TextView) rootView.findViewById(AppResources.ViewIds.title_text);
        optionsIcon = (ImageView) rootView.findViewById(AppResources.ViewIds.action_button);
        backButton = (ImageButton) rootView.findViewById(AppResources.ViewIds.back_button);
        actionArea = (View) rootView.findViewById(AppResources.ViewIds.action_area);

        titleText.setText(getString(AppResources.StringIds.team_member));
        // Both role buttons start hidden; updateButtons decides whether they are shown.
        optionsIcon.setVisibility(View.INVISIBLE);
        secondaryButton.setVisibility(View.GONE);
        primaryButton.setVisibility(View.GONE);
        secondaryButton.setOnClickListener(this);
        primaryButton.setOnClickListener(this);
        optionsIcon.setOnClickListener(this);
        backButton.setOnClickListener(this);
        actionArea.setOnClickListener(this);

    }

    private void showRoleDialog() {
        // Chooses the dialog mode from the primary button's current text: the make_admin text
        // opens mode 1, the remove_admin text opens mode 2, and any other text opens nothing.
        if (primaryButton.getText().toString().equalsIgnoreCase(getString(AppResources.StringIds.make_admin))) {
            TeamMemberActionDialog dialog = new TeamMemberActionDialog(getActivity(), 1, team, member, controller);
            dialog.show();
        } else if (primaryButton.getText().toString().equalsIgnoreCase(getString(AppResources.StringIds.remove_admin))) {
            TeamMemberActionDialog dialog = new TeamMemberActionDialog(getActivity(), 2, team, member, controller);
            dialog.show();
        }
    }

    private void updateButtons() {
        isTeamAdmin = false;
        isTeamOwner = false;
        isMemberAdmin = false;
        isMemberOwner = false;

        // Putting the literal "1" first means a null flag counts as false.
        if ("1".equalsIgnoreCase(team.getCommonData().getIsAdmin())) {
            isTeamAdmin = true;
        }
        if ("1".equalsIgnoreCase(team.getCommonData().getIsOwner())) {
            isTeamOwner = true;
        }

        if ("1".equalsIgnoreCase(member.getIsAdmin())) {
            isMemberAdmin = true;
        }
        if ("1".equalsIgnoreCase(member.getIsOwner())) {
            isMemberOwner = true;
        }

        // Example: a viewer who is admin and owner, looking at a member with isAdmin "1" and
        // isOwner "0", fails the first test and passes the second, so the button shows
        // remove_admin.
        if ((isTeamAdmin && !isMemberAdmin)) {
            primaryButton.setVisibility(View.VISIBLE);
            primaryButton.setText(getString(AppResources.StringIds.make_admin));
        } else if (isTeamOwner && isMemberAdmin && !isMemberOwner) {
            primaryButton.setVisibility(View.VISIBLE);
            primaryButton.setText(getString(AppResources.StringIds.remove_admin));
        } else {
            primaryButton.setVisibility(View.GONE);
        }

        // Uses the same two conditions as the primary button, so both buttons are shown or hidden
        // together.
        if (isTeamAdmin && !isMemberAdmin) {
            secondaryButton.setVisibility(View.VISIBLE);
        } else if (isTeamOwner && isMemberAdmin && !isMemberOwner) {
            secondaryButton.setVisibility(View.VISIBLE);
        } else {
            secondaryButton.setVisibility(View.GONE);
        }

    }

    public void makeAdmin() {
        // Changes only the local model; after it, the primary button offers remove_admin only if
        // the viewer is the owner and the member is not.
        this.member.setIsAdmin("1");
        updateButtons();
    }

    public void removeAdmin() {
        this.member.setIsAdmin("0");
        updateButtons();
    }

    public void finishWithRefresh() {
        getActivity().onBackPressed();
        // Calls into host, which stays null if the activity is not a GameScreenView.
        host.restoreState();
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
        if (v == primaryButton) {
            AppUtils.disableClickFor500Ms(v);
            showRoleDialog();
        } else if (v == secondaryButton) {
            AppUtils.disableClickFor500Ms(v);
            // The remove button always opens the dialog in mode 3 for this team and member.
            TeamMemberActionDialog dialog = new TeamMemberActionDialog(getActivity(), 3, team, member, controller);
            dialog.show();
        } else if (v == backButton) {
            AppUtils.disableClickFor500Ms(v);
            getActivity().onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(AppResources.LayoutIds.fragment_team_member, container, false);
        bindViews(rootView);
        // host was set in onAttach, which runs before onCreateView.
        controller = new TeamMemberController(this, host);
        // The member argument must be present, because the lines below read its fields without a
        // null check.
        member = (TeamMemberDetails) getArguments().getSerializable("teamMember");
        team = (TeamDetail) getArguments().getSerializable("teamDetails");

        if (member != null && member.getPhoto() != null) {
            try {
                Picasso.get()
                        .load(member.getPhoto())
                        .transform(new CircleTransformation())
                        .into(photo);
            } catch (Exception e) {
            }
        }
        nameText.setText(member.getName());
        subtitleText.setVisibility(View.INVISIBLE);

        donationText.setText(member.getDonation());
        pendingText.setText(member.getPending());

        // Reads createdAt as seconds with an optional fraction, e.g. "1600000000.25" keeps
        // 1600000000; a null value falls back to the current time.
        String date = member.getCreatedAt();
        long seconds = System.currentTimeMillis() / 1000;
        if (date != null) {
            String timeStamp = date.split("\\.")[0];
            seconds = Long.parseLong(timeStamp);
        }

        // Converts seconds to the milliseconds that the date formatter receives.
        seconds = seconds * 1000;
        memberSinceText.setText("Member since " + AppUtils.formatDateMonthDayCommaYear(getActivity(), seconds));

        updateButtons();

        return rootView;
    }
}
