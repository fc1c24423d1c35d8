/*
 * Receives an in-app sponsorship link and passes its id on to the app: if an app task already
 * exists it is raised and the id is broadcast 1.2 seconds later, otherwise SplashActivity restarts
 * with the id as an extra. An intent without data, or an exception during the hand-off, leaves the
 * activity on its loading layout.
 */
package com.talrevo.alvaren.activities;

import android.app.ActivityManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.AlvaRenApp;
import com.talrevo.alvaren.utils.AppUtils;

public class WebAutoLoginActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(AppResources.LayoutIds.loadingLayout);

        try {
            if (getIntent().getData() != null) {

                String autoLoginId = extractAutoLoginId();

                // Same task check as VerifyTeamInviteActivity: not the task root and
                // AlvaRenApp.taskId not -10; the last app task is raised, or the stored task id if
                // there are none.
                if (!isTaskRoot() && AlvaRenApp.taskId != -10) {
                    // Bring the existing app task to the front instead of starting a new one
                    ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                    if (activityManager.getAppTasks() != null && activityManager.getAppTasks().size() > 0) {
                        activityManager.getAppTasks().get(activityManager.getAppTasks().size() - 1).moveToFront();
                    } else activityManager.moveTaskToFront(AlvaRenApp.taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION);

                    finish();

                    // A null id, from a path that could not be read, skips the broadcast; the
                    // broadcast uses the application context because this activity has already
                    // finished.
                    if (autoLoginId != null) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                AppUtils.sendAutoLoginBroadcast(AlvaRenApp.appContext, autoLoginId);

                            }
                        }, 1200);
                    }
                } else openSplashWithAutoLogin(autoLoginId, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the leading slash and the sponsorship prefix: "/sponsorship/invitation/inapp/abc123"
     * gives "abc123", while "/" gives an empty string rather than null. A null path throws inside
     * the try and yields null.
     */
    private String extractAutoLoginId() {
        try {
            Uri data = getIntent().getData();
            String encodedData = data.getPath();
            encodedData = encodedData.substring(1);
            encodedData = encodedData.replace("sponsorship/invitation/inapp/", "");

            return encodedData;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * The id may be null here; SplashActivity gets it along with suppressAppKill in a cleared new
     * task.
     */
    private void openSplashWithAutoLogin(String autoLoginId, boolean suppressAppKill) {
        finish();
        Intent mainIntent = new Intent(WebAutoLoginActivity.this, SplashActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mainIntent.putExtra("autoLoginId", autoLoginId);
        mainIntent.putExtra("suppressAppKill", suppressAppKill);
        startActivity(mainIntent);
    }
}
