/*
 * First confirmation step for a team action chosen by dialogueType: 1 leaves the team, 2 deletes
 * it, and any other value removes a member. Confirming opens a TeamRemoveDialog with the same
 * type, fragment, team data, controller and token, and that dialog carries out the action; cancel
 * only closes. Leaving is blocked with an InfoDialog asking for an admin to be assigned when
 * getAdminCount is below one and the controller reports isAdminTeam for the team. Back press is
 * ignored because cancelling is off.
 */
package com.talrevo.alvaren.dialogues;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.talrevo.alvaren.R;
import com.talrevo.alvaren.controllers.TeamActionsController;
import com.talrevo.alvaren.fragments.TeamDetailsFragment;
import com.talrevo.alvaren.models.CreateTeamResponse;
import com.talrevo.alvaren.models.TeamMembers;

public class TeamActionDialog extends Dialog {

    Context context;
    int dialogueType;
    TeamDetailsFragment fragment;
    CreateTeamResponse teamDetail;
    TeamActionsController controller;
    String token;

    /**
     * Leaves context and the team data null, while onCreate reads strings through context, so
     * dialogs that are shown use the six-argument constructor.
     */
    public TeamActionDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public TeamActionDialog(Context context, int dialogueType, TeamDetailsFragment fragment, CreateTeamResponse teamDetail,
                            TeamActionsController controller, String token) {
        super(context, android.R.style.Theme_NoTitleBar);
        this.context = context;
        this.dialogueType = dialogueType;
        this.fragment = fragment;
        this.teamDetail = teamDetail;
        this.controller = controller;
        this.token = token;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        setContentView(R.layout.dialog_team_action);
        setCancelable(false);

        TextView headingTV = findViewById(R.id.heading_text);
        TextView messageTV = findViewById(R.id.message_text);
        TextView yesButton = findViewById(R.id.positive_button);
        TextView cancelButton = findViewById(R.id.negative_button);
        // Only the delete case (type 2) keeps this option visible; the other two branches hide it.
        View jointlyQuitTeam_viewforoption = findViewById(R.id.jointly_quit_team_option);

        if (dialogueType == 1) {
            headingTV.setText(context.getString(R.string.leave_team_title));
            // The "[Team Name]" placeholder is replaced with getLabel1() of the team's detail
            // data, so this branch needs teamDetail and its team to be non-null.
            messageTV.setText(context.getString(R.string.leave_team_message).replace("[Team Name]",
                    teamDetail.getTeam().getDetailData().getLabel1()));
            yesButton.setText(context.getString(R.string.leave_team_button));
            cancelButton.setText(context.getString(R.string.cancel));
            jointlyQuitTeam_viewforoption.setVisibility(View.GONE);
        } else if (dialogueType == 2) {
            headingTV.setText(context.getString(R.string.delete_team_title));
            messageTV.setText(context.getString(R.string.delete_team_message));
            yesButton.setText(context.getString(R.string.delete_team_button));
            cancelButton.setText(context.getString(R.string.cancel));
        } else {
            headingTV.setText(context.getString(R.string.remove_member_title));
            messageTV.setText(context.getString(R.string.remove_member_message));
            yesButton.setText(context.getString(R.string.remove_member_button));
            cancelButton.setText(context.getString(R.string.cancel));
            jointlyQuitTeam_viewforoption.setVisibility(View.GONE);
        }

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogueType == 1) {
                    // The admin check applies only to leaving; deleting and removing a member
                    // always go on to the second dialog.
                    if (getAdminCount() < 1) {
                        if (controller.isAdminTeam(teamDetail)) {
                            new InfoDialog(context, context.getString(R.string.alert_title),
                                    context.getString(R.string.assign_admin_message)).show();
                            dismiss();
                            return;
                        }
                    }
                }

                // Every constructor argument is passed on unchanged, and this dialog closes
                // itself, leaving the final step to the hold-to-confirm dialog.
                new TeamRemoveDialog(context, dialogueType, fragment, teamDetail, controller, token).show();
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Counts the admins among the team members, one less when the controller
     * reports {@code isAdminTeam} for this team.
     *
     * @return admins count
     */
    private int getAdminCount() {
        // Example: with isAdminTeam true and two members whose isAdmin is "1", the count is -1 + 2
        // = 1 and leaving goes ahead. With one such member it is 0, and the leave is blocked.
        int adminCount = 0;
        if (controller.isAdminTeam(teamDetail)) {
            --adminCount;
        }
        for (TeamMembers members : teamDetail.getTeam().getDetailData().getTeamMembers()) {
            // Null entries are skipped, and an isAdmin value counts only when it equals "1",
            // ignoring case.
            if (members != null) {
                if ("1".equalsIgnoreCase(members.isAdmin())) {
                    ++adminCount;
                }
            }
        }
        return adminCount;
    }
}
