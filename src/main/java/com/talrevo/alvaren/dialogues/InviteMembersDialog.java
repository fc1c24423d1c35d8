/*
 * Shows the invite prompt and turns the share row into a plain-text ACTION_SEND wrapped in a
 * system chooser. onCreate resolves the team name once into a final local, so the heading, the
 * body and the shared text all use the same value. It hides the contacts, mail and edit rows so
 * sharing is the only route, and the close icon simply dismisses.
 */
package com.talrevo.alvaren.dialogues;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.binding.InviteShareBinding;
import com.talrevo.alvaren.utils.AppUtils;

/**
 * Asks the user to invite members to the team, right after creating it (isNewTeam) or from the
 * team editor's members button. Sharing sends the invitation text through the system share sheet.
 */
public class InviteMembersDialog extends Dialog {

    Context context;
    String teamName;
    boolean isNewTeam;

    public InviteMembersDialog(Context context, String teamName, boolean isNewTeam) {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        this.context = context;
        this.teamName = teamName;
        this.isNewTeam = isNewTeam;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        InviteShareBinding binding = InviteShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // teamName is still null while a new team has not been saved.
        final String name = teamName != null ? teamName : "your team";
        binding.tvInvite.setText(isNewTeam ? "Build your team" : "Invite members");
        // With teamName null the body reads "Invite your friends and family to join your team."
        binding.tvInviteYour.setText("Invite your friends and family to join " + name + ".");
        binding.tvInviteVia.setText("Invite via");
        // These rows stay in the layout but are hidden, leaving the share row and the close icon
        // as the only controls.
        binding.consContacts.setVisibility(View.GONE);
        binding.consGmail.setVisibility(View.GONE);
        binding.consEdit.setVisibility(View.GONE);

        binding.igvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                dismiss();
            }
        });
        binding.consShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                // The chooser is started from the caller's context and the dialog is dismissed
                // afterwards, so the share sheet opens over the host screen and nothing is left
                // behind when the user comes back.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The captured name is inserted between fixed phrases: for teamName "Runners" the
                // text begins "Join my team Runners", and for null it begins "Join my team your
                // team".
                share.putExtra(Intent.EXTRA_TEXT, "Join my team " + name + " on Kindstep and let's raise money for charity together!");
                context.startActivity(Intent.createChooser(share, "Invite members"));
                dismiss();
            }
        });
    }
}
