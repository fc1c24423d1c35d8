/*
 * Receives a team-invite link, records it in preferences and hands control back to the app.
 * onResume first asks Firebase Dynamic Links for the link in the launching intent; if that lookup
 * fails it starts a Branch session whose listener does the same work. Both paths fall back to the
 * raw intent path and end in returnToTaskOrSplash, which either raises the app's existing task and
 * broadcasts the invite after a delay, or restarts from the splash screen. The field deepLinkPath
 * carries the found link from the callbacks to that method.
 */
package com.talrevo.alvaren.activities;

import android.app.ActivityManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.AlvaRenApp;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyTeamInviteActivity extends AppCompatActivity {

    /**
     * Set by whichever callback finds a link; returnToTaskOrSplash sends the delayed broadcast
     * only when it is non-null.
     */
    String deepLinkPath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.loadingLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not only on creation, so the lookup repeats if the activity comes
        // back to the foreground before finishing.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())

                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        if (pendingDynamicLinkData != null) {
                            // The full link URL is saved under both DynamicLink and inviteLink;
                            // VerifyLinkActivity.navigateToDashboard reads inviteLink to replay
                            // it.
                            deepLinkPath = pendingDynamicLinkData.getLink().toString();
                            PreferenceUtils.putString(VerifyTeamInviteActivity.this, "DynamicLink", deepLinkPath);
                            PreferenceUtils.putString(VerifyTeamInviteActivity.this, "inviteLink", deepLinkPath);
                        } else {
                            if (getIntent().getData() != null) {
                                deepLinkPath = getTeamInvitation();
                            }
                        }
                        // Reached even when deepLinkPath is null because the intent had no data.
                        // When the fallback ran, the path was already saved once inside
                        // getTeamInvitation.
                        AppUtils.saveTeamInviteLink(VerifyTeamInviteActivity.this, deepLinkPath,"VerifyTeamInviteActivity");

                        returnToTaskOrSplash();
                    }

                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        try {
                            // Branch is consulted only when the Firebase lookup fails; an
                            // exception while starting its session is printed.
                            Branch.sessionBuilder(VerifyTeamInviteActivity.this).withCallback(branchListener).init();
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                });
    }

    Branch.BranchReferralInitListener branchListener = new Branch.BranchReferralInitListener() {

        @Override
        public void onInitFinished(@Nullable JSONObject referringParams, @Nullable BranchError error) {
            if (error == null) {
                // params are the deep linked params associated with the link that the user clicked before showing up.
                Log.e("DEBUG", "dynamic_link_debug VDL VerifyTeamInviteActivity= " + referringParams.toString());

                try {

                    {
                        // org.json getString throws JSONException when "$deeplink_path" is absent,
                        // and the handler below rethrows that unchecked.
                        deepLinkPath = referringParams.getString("$deeplink_path");
                        System.out.println("VerifyTeamInviteActivity.onInitFinished deeplink is " + referringParams.getString("$deeplink_path"));
                        if (deepLinkPath != null) {
                            PreferenceUtils.putString(VerifyTeamInviteActivity.this, "DynamicLink", deepLinkPath);
                            PreferenceUtils.putString(VerifyTeamInviteActivity.this, "inviteLink", deepLinkPath);
                        } else {
                            if (getIntent().getData() != null) {
                                deepLinkPath = getTeamInvitation();
                            }
                        }

                        AppUtils.saveTeamInviteLink(VerifyTeamInviteActivity.this, deepLinkPath,"VerifyTeamInviteActivity");

                        returnToTaskOrSplash();
                    }
                } catch (JSONException e) {
                    System.out.println("VerifyTeamInviteActivity.onInitFinished exception is " + e.getMessage());
                    throw new RuntimeException(e);
                }

            } else {
                // On a Branch error the intent path is the only source; returnToTaskOrSplash runs
                // either way.
                if (getIntent().getData() != null) {
                    deepLinkPath = getTeamInvitation();
                }

                returnToTaskOrSplash();
            }
        }
    };

    /**
     * Returns the URI path with its leading slash and saves it as the invite link; any exception,
     * such as missing intent data, gives null.
     */
    private String getTeamInvitation() {
        try {
            Uri data = getIntent().getData();
            String encodedData = data.getPath();
            System.out.println("VerifyTeamInviteActivity.getTeamInvitation this is called sf " + encodedData);
            AppUtils.saveTeamInviteLink(VerifyTeamInviteActivity.this, encodedData,"VerifyTeamInviteActivity");

            return encodedData;
        } catch (Exception ex) {
            return null;
        }
    }

    private void returnToTaskOrSplash() {

        // Set on both routes, before the task switch or the restart.
        AlvaRenApp.deepLinkPending = true;

        // When this activity is not its task's root and AlvaRenApp.taskId is not -10, the existing
        // task is brought forward: the last entry of getAppTasks() if there is one, otherwise the
        // stored task id.
        if (!isTaskRoot() && AlvaRenApp.taskId != -10) {
            // Bring the existing app task to the front instead of starting a new one
            ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            if (activityManager.getAppTasks() != null && activityManager.getAppTasks().size() > 0) {
                activityManager.getAppTasks().get(activityManager.getAppTasks().size() - 1).moveToFront();
            } else activityManager.moveTaskToFront(AlvaRenApp.taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION);

            finish();
            
            // The broadcast goes out one second later through the application context, after this
            // activity has finished.
            if (deepLinkPath != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        AppUtils.sendTeamInviteBroadcast(AlvaRenApp.appContext);

                    }
                }, 1000);
            }
        } else openSplashScreen(false);
    }

    /**
     * Finishes first, then starts SplashActivity in a cleared new task with the suppressAppKill
     * extra.
     */
    private void openSplashScreen(boolean suppressAppKill) {
        finish();
        Intent mainIntent = new Intent(this, SplashActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mainIntent.putExtra("suppressAppKill", suppressAppKill);
        startActivity(mainIntent);
    }

}
