/*
 * Guides the user from a chosen goal or team challenge to the dashboard. showGoalDialog shows the
 * goal's title and description in a full-screen dialog, then either opens the dashboard or hands
 * the goal back to the caller as an activity result. startDeviceSetup and startTeamChallenge first
 * store the redirect target, team id and challenge id in fields, then launch a child screen with
 * request code 90. onActivityResult reads those fields back, so they must be set before that child
 * screen returns.
 */
package com.talrevo.alvaren.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talrevo.alvaren.R;
import com.talrevo.alvaren.models.GameDetails;
import com.talrevo.alvaren.models.teams.TeamDetailsResponse;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.NavigationHelper;
import com.talrevo.alvaren.utils.PreferenceUtils;

public class AddChallengeBaseActivity extends AppCompatActivity {
    /**
     * Set by showGoalDialog and startDeviceSetup; returnGoalResult sends it back to the caller
     * under the key "Goal".
     */
    private GameDetails gameDetails;
    /**
     * Only startDeviceSetup and startTeamChallenge store this; showGoalDialog passes its own
     * teamId parameter straight through instead.
     */
    private String teamId;
    private String challengeId;
    /**
     * Set by all three entry points and always written into the dashboard intent, even when the
     * caller's own arguments differ.
     */
    private String personGameId;
    /**
     * Read only in onActivityResult, so it holds whatever the last startDeviceSetup or
     * startTeamChallenge call stored.
     */
    private String redirect;

    /**
     * getTab1() is checked for null, so a detail object with no tab counts as having no setting.
     */
    private boolean hasGameSetting(GameDetails gameObject) {
        return gameObject != null &&
                gameObject.getDetaildata() != null &&
                gameObject.getDetaildata().getTab1() != null &&
                gameObject.getDetaildata().getTab1().getGameSetting() != null;
    }

    /**
     * The clear-task and new-task flags make the dashboard the only screen left, so this call also
     * ends the current flow.
     */
    private void startDashboard(String redirectTo, String teamId, String challengeId) {
        Intent dashboardIntent = new Intent(AddChallengeBaseActivity.this, DashboardActivity.class);
        dashboardIntent.putExtra("FromNotNow", 0);
        dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        dashboardIntent.putExtra("PersonGameId", personGameId);

        // The "challenge" extra is set to true unless the user is new and the dashboard has not
        // yet been reached. In that case it is set only when redirectTo equals "GoalDetails",
        // ignoring case, so a redirect of "Home" leaves the extra absent rather than false.
        if (PreferenceUtils.getBoolean(AddChallengeBaseActivity.this, "isNewUser", false)) {
            if (!PreferenceUtils.getBoolean(AddChallengeBaseActivity.this, "isDashBoardReached", false)) {
                if(!PreferenceUtils.getBoolean(AddChallengeBaseActivity.this, "isDashBoardReached", false)){
                    if("GoalDetails".equalsIgnoreCase(redirectTo)) {
                        dashboardIntent.putExtra("challenge", true);
                    }
                }

            } else  dashboardIntent.putExtra("challenge", true);
        } else dashboardIntent.putExtra("challenge", true);
        dashboardIntent.putExtra("redirect", redirectTo);
        // A null teamId, as in a plain goal flow, sends false; any non-null id marks a team
        // challenge.
        dashboardIntent.putExtra("IsTeamChallenge", teamId != null);
        dashboardIntent.putExtra("ChallengeId", challengeId);
        dashboardIntent.putExtra("TeamUserId", teamId);
        startActivity(dashboardIntent);

    }

    private void returnGoalResult() {
        Intent intent = new Intent();
        intent.putExtra("Goal", gameDetails);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The dialog cannot be cancelled, so the button is the only way out. The button opens the
     * dashboard, which clears the task rather than dismissing the dialog.
     */
    private void showChallengeDialog(final String redirectTo, final String teamId, final String challengeId) {
        Dialog dialog = new Dialog(AddChallengeBaseActivity.this,
                android.R.style.Theme_Black_NoTitleBar);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        dialog.setContentView(R.layout.challenge_dialog_layout);

        TextView messageText = dialog.findViewById(R.id.message_text);
        messageText.setText(getString(R.string.challenge_message));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Button actionButton = dialog.findViewById(R.id.action_button);
        actionButton.setText(getString(R.string.ok_label));

        dialog.show();

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                startDashboard(redirectTo, teamId, challengeId);
            }
        });

    }

    /**
     * gameDetails must be non-null because its person game id is read at once. When the game
     * setting is present, its title and goal replace the title and goal arguments.
     */
    public void showGoalDialog(String title, String goal,boolean showDone,
                               final String redirectTo, boolean isGoal,
                               final GameDetails gameDetails,
                               final boolean shouldOnlyShowDialog,
                               final String teamId, final String challengeId) {
        this.gameDetails = gameDetails;
        this.personGameId = gameDetails.getPersonGameId().toString();
        if (hasGameSetting(gameDetails)) {
            title = gameDetails.getDetaildata().getTab1().getGameSetting().getTitle();
            goal = gameDetails.getDetaildata().getTab1().getGameSetting().getGoal();
        }

        final Dialog dialog = new Dialog(AddChallengeBaseActivity.this,
                android.R.style.Theme_Black_NoTitleBar);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // A failure here is only logged, and the dialog is still built and shown.
        try {
            dialog.getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setContentView(R.layout.goal_dialog_layout);
        dialog.setCancelable(false);

        final Button ok_btn = dialog.findViewById(R.id.action_button);
        final TextView standardMessage = dialog.findViewById(R.id.standard_message);
        final TextView syncMessage = dialog.findViewById(R.id.sync_message);
        TextView titleTV = dialog.findViewById(R.id.goal_title);
        TextView goalTV = dialog.findViewById(R.id.goal_description);

        // The title is wrapped in curly-quote entities and the whole string goes through
        // Html.fromHtml, so any markup in the title is interpreted as well.
        titleTV.setText(Html.fromHtml("&ldquo;" + title + "&rdquo;"));
        goalTV.setText(goal);

        // isGoal decides which of the two messages is visible; the other is removed from the
        // layout with GONE.
        if(isGoal){
            syncMessage.setVisibility(View.VISIBLE);
            standardMessage.setVisibility(View.GONE);
        }else{
            syncMessage.setVisibility(View.GONE);
            standardMessage.setVisibility(View.VISIBLE);
        }
        if (showDone) {
            ok_btn.setText(getString(R.string.done_label));
        } else {
            ok_btn.setText(getString(R.string.ok_label));
        }

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                try {
                    dialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Logging sits in its own try block, so a missing tab or game setting throws
                // inside it and is only printed. The user still moves on.
                try{
                    Bundle bundle = new Bundle();
                    bundle.putInt("GoalId",gameDetails.getDetaildata().getTab1().getGameSetting().getId());
                    AppUtils.logFirebaseEvent(AddChallengeBaseActivity.this, "Add_goal", bundle);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // With shouldOnlyShowDialog true the dashboard is started; with false the goal is
                // returned through setResult and this activity finishes.
                if (shouldOnlyShowDialog) {
                    startDashboard(redirectTo, teamId, challengeId);
                } else {
                    returnGoalResult();
                }
            }

        });
        try {
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Requires a non-null game setting on gameDetails, because its title and goal are read without
     * checks.
     */
    public void startDeviceSetup(GameDetails gameDetails, String redirectedTo, String teamId, String challengeId) {
        this.redirect = redirectedTo;
        this.gameDetails = gameDetails;
        this.teamId = teamId;
        this.challengeId = challengeId;
        this.personGameId = gameDetails.getPersonGameId().toString();

        Intent deviceSetUpIntent = new Intent(AddChallengeBaseActivity.this, DeviceSetUpActivity.class);

        // The title is framed by a leading space plus an opening quote and a space plus a closing
        // quote, for example "Walk" becomes " “Walk ”".
        deviceSetUpIntent.putExtra("Title", " \u201c" + gameDetails.getDetaildata().getTab1().getGameSetting().getTitle() + " \u201d");
        deviceSetUpIntent.putExtra("Description", gameDetails.getDetaildata().getTab1().getGameSetting().getGoal());
        deviceSetUpIntent.putExtra("PersonGameId", gameDetails.getPersonGameId());

        // Request code 90 is shared with startTeamChallenge, so onActivityResult handles both
        // flows in the same way.
        startActivityForResult(deviceSetUpIntent, 90);
    }

    /**
     * gameDetails is left unchanged here; only the routing fields and personGameId come from the
     * response.
     */
    public void startTeamChallenge(TeamDetailsResponse teamDetailsResponse) {
        this.redirect = teamDetailsResponse.getRedirectTo();
        this.teamId = teamDetailsResponse.getTeam().getTeamUserId();
        this.challengeId = teamDetailsResponse.getChallengeId();
        this.personGameId = teamDetailsResponse.getPersonGameId();
        startActivityForResult(NavigationHelper.createTeamDetailsIntent(AddChallengeBaseActivity.this,
                teamDetailsResponse), 90);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK shows the confirmation dialog before the dashboard, RESULT_CANCELED goes
        // straight to the dashboard, and other result codes do nothing.
        if(requestCode== 90){
            if(resultCode== RESULT_OK){
                showChallengeDialog(this.redirect, this.teamId, this.challengeId);
            }
            if(resultCode== RESULT_CANCELED){
                startDashboard(this.redirect, this.teamId, this.challengeId);
            }
        }
    }

}
