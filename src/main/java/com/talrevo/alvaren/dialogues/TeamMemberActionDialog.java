/*
 * Asks the user to confirm one of three team member actions, chosen by an integer type: 1 makes
 * the member an admin, 2 removes admin rights and 3 removes the member from the team. onCreate
 * fills in the title and message for that type and inserts the member's and the team's names. The
 * OK button hands the member and the team to the matching controller method before closing. The
 * dialog cannot be cancelled, so the user must press one of its two buttons.
 */
package com.talrevo.alvaren.dialogues;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.controllers.TeamMemberController;
import com.talrevo.alvaren.models.teams.TeamDetail;
import com.talrevo.alvaren.models.teams.TeamMemberDetails;

public class TeamMemberActionDialog extends Dialog {
    /**
     * Only 1, 2 and 3 have texts and actions. Any other value keeps the layout's own texts, and
     * the positive button then just closes the dialog.
     */
    int dialogueType;
    TeamMemberDetails memberDetails;
    TeamDetail teamDetail;
    Context context;
    TeamMemberController controller;


    /**
     * Sets only the theme; the type stays 0 and the data and controller stay null.
     */
    public TeamMemberActionDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public TeamMemberActionDialog(Context context, int dialogueType, TeamDetail teamDetail, TeamMemberDetails data, TeamMemberController controller) {
        super(context, android.R.style.Theme_NoTitleBar);
        this.context = context;
        this.dialogueType = dialogueType;
        this.teamDetail = teamDetail;
        this.memberDetails = data;
        this.controller = controller;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        setContentView(AppResources.LayoutIds.teamMemberActionDialog);
        setCancelable(false);


        TextView title = findViewById(AppResources.ViewIds.titleText);
        TextView content = findViewById(AppResources.ViewIds.teamMessage);
        TextView positiveButton = findViewById(AppResources.ViewIds.positiveButton);
        TextView secondaryButton = findViewById(AppResources.ViewIds.secondaryButton);

        ImageView iconView = findViewById(AppResources.ViewIds.iconView);
        // The icon is always hidden in this dialog.
        iconView.setVisibility(View.GONE);

        if (dialogueType == 1) {

            title.setText(context.getString(AppResources.StringIds.make_admin));

            // Placeholders are swapped by plain text replacement: a template "[Name] in [Team
            // Name]" with the names Ana and Runners becomes "Ana in Runners". String.replace
            // throws on a null replacement, so both names must be set.
            content.setText(context.getString(AppResources.StringIds.make_admin_message).replace("[Name]", memberDetails.getName()).replace("[Team Name]", teamDetail.getCommonData().getName()));
            positiveButton.setText(context.getString(AppResources.StringIds.ok));
            secondaryButton.setText(context.getString(AppResources.StringIds.cancel));
        } else if (dialogueType == 2) {
            title.setText(context.getString(AppResources.StringIds.remove_admin));

            content.setText(context.getString(AppResources.StringIds.remove_admin_message).replace("[Name]", memberDetails.getName()).replace("[Team Name]", teamDetail.getCommonData().getName()));
            positiveButton.setText(context.getString(AppResources.StringIds.ok));
            secondaryButton.setText(context.getString(AppResources.StringIds.cancel));
        } else if (dialogueType == 3) {
            title.setText(context.getString(AppResources.StringIds.teamRemoveTitle));

            content.setText(context.getString(AppResources.StringIds.teamRemoveMessage).replace("[Name]", memberDetails.getName()).replace("[Team Name]", teamDetail.getCommonData().getName()));
            positiveButton.setText(context.getString(AppResources.StringIds.ok));
            secondaryButton.setText(context.getString(AppResources.StringIds.cancel));
        }

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The controller call runs first, and dismiss follows only if that call returns
                // without throwing.
                if (dialogueType == 1) {
                    controller.addAdmin2(memberDetails, teamDetail);
                } else if (dialogueType == 2) {
                    controller.removeAdmin2(memberDetails, teamDetail);
                } else if (dialogueType == 3) {
                    controller.removeTeamMember2(memberDetails, teamDetail);
                }

                dismiss();

            }
        });

        // The secondary button closes the dialog without calling the controller.
        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

}
