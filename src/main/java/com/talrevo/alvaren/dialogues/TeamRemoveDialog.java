/*
 * Final hold-to-confirm step for the team action chosen by dialogueType: 1 leaves, 2 deletes, and
 * any other value archives through the fragment's archiveTeam. Each call gets the team id as a
 * string plus the controller and token. Pressing the positive text view schedules the call on a
 * Handler after dismissAfterMillis, and lifting the finger before then cancels it, so only an
 * unbroken hold runs the action. The dialog closes after a call that returns normally or through
 * cancel; back press is ignored.
 */
package com.talrevo.alvaren.dialogues;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.talrevo.alvaren.R;
import com.talrevo.alvaren.controllers.TeamActionsController;
import com.talrevo.alvaren.fragments.TeamDetailsFragment;
import com.talrevo.alvaren.models.CreateTeamResponse;

public class TeamRemoveDialog extends Dialog {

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
    public TeamRemoveDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public TeamRemoveDialog(Context context, int dialogueType, TeamDetailsFragment fragment, CreateTeamResponse teamDetail, TeamActionsController controller, String token) {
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

        setContentView(R.layout.dialog_team_remove);
        setCancelable(false);

        TextView titleTV = findViewById(R.id.heading_text);
        TextView messageTV = findViewById(R.id.message_text);

        // The OR label and both checkboxes are hidden for every type, so only the heading, the
        // message and two buttons show.
        View buttonOR = findViewById(R.id.or_text);
        View firstcheckBox = findViewById(R.id.first_checkbox);
        View secondCheckbox = findViewById(R.id.second_checkbox);
        buttonOR.setVisibility(View.GONE);
        firstcheckBox.setVisibility(View.GONE);
        secondCheckbox.setVisibility(View.GONE);


        TextView removeTV = findViewById(R.id.positive_button);
        TextView cancelTV = findViewById(R.id.negative_button);

        // How long, in milliseconds, the positive button must stay pressed before the team action
        // runs.
        int dismissAfterMillis = 2000;

        if (dialogueType == 1) {
            titleTV.setText(context.getString(R.string.leave_team_confirm_title));
            messageTV.setText(context.getString(R.string.leave_team_confirm_message).replace("[Team Name]",
                    teamDetail.getTeam().getDetailData().getLabel1()));
            removeTV.setText(context.getString(R.string.hold_to_leave_team));
            cancelTV.setText(context.getString(R.string.leave_team_cancel));

        } else if (dialogueType == 2) {
            titleTV.setText(context.getString(R.string.delete_team_confirm_title));
            messageTV.setText(context.getString(R.string.delete_team_confirm_message).replace("[Team Name]",
                    teamDetail.getTeam().getDetailData().getLabel1()));
            removeTV.setText(context.getString(R.string.hold_to_delete_team));
            cancelTV.setText(context.getString(R.string.confirm_cancel));
        } else {
            titleTV.setText(context.getString(R.string.remove_member_confirm_title));
            // The remove-member message also gets the team label in place of "[Team Name]".
            messageTV.setText(context.getString(R.string.remove_member_confirm_message).replace("[Team Name]",
                    teamDetail.getTeam().getDetailData().getLabel1()));
            removeTV.setText(context.getString(R.string.hold_to_remove_member));
            cancelTV.setText(context.getString(R.string.confirm_cancel));
        }


        // One Handler serves every touch, so removeCallbacksAndMessages(null) can clear whatever
        // runnable an earlier press left pending.
        Handler handler = new Handler();

        // The action runs only after the button is held down for dismissAfterMillis
        removeTV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    removeTV.setTextColor(getContext().getResources().getColor(R.color.text_pressed));
                    try {
                        // Clearing first makes a new press restart the full wait instead of
                        // stacking a second runnable.
                        handler.removeCallbacksAndMessages(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (dialogueType == 1) {
                                    // Example: press at 0 ms and release at 1500 ms, and the
                                    // release branch removes the runnable, so nothing runs. Hold
                                    // until 2000 ms, and leaveTeam runs and the dialog closes.
                                    fragment.leaveTeam(teamDetail.getTeam().getTeamId().toString(), controller, token);
                                } else if (dialogueType == 2) {
                                    fragment.deleteTeam(teamDetail.getTeam().getTeamId().toString(), controller, token);
                                } else {
                                    fragment.archiveTeam(teamDetail.getTeam().getTeamId().toString(), controller, token);
                                }
                                // dismiss is reached only if the fragment call returns normally;
                                // if the call throws, the exception is logged and the dialog stays
                                // open for another hold.
                                dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, dismissAfterMillis);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // On release, the text colour returns to text_normal and any pending action is
                    // dropped.
                    removeTV.setTextColor(getContext().getResources().getColor(R.color.text_normal));
                    handler.removeCallbacksAndMessages(null);
                }

                // Returning true consumes every touch event, so the view's own click handling
                // never runs for this button.
                return true;
            }
        });

        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
