/*
 * Loads the user's goal search data from the API with a bearer token and, depending on intent
 * extras, shows either a quote screen or a goal results list in the fragment container. onCreate
 * binds the views and then takes exactly one startup branch: an email-verified, device-connected
 * or error dialog chosen from intent flags, or else a replay of a pending challenge or team-invite
 * broadcast. It then picks personal or team mode and starts fetchGoals. The parsed SearchGoals
 * object is shared state read by the info button, onSelectGoals and onBackPressed. showingResults
 * decides whether back closes the screen or rebuilds the quote screen, and closing the error
 * dialog re-runs the pending-broadcast check through onToggled.
 */
package com.talrevo.alvaren.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talrevo.alvaren.R;
import com.talrevo.alvaren.dialogues.ScrollableMessageDialog;
import com.talrevo.alvaren.dialogues.EmailVerificationDialog;
import com.talrevo.alvaren.dialogues.WelcomeBackDialogue;
import com.talrevo.alvaren.fragments.SearchGoalsFragment;
import com.talrevo.alvaren.fragments.QuoteFragment;
import com.talrevo.alvaren.models.SearchGoals;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the close and info views, and as the ToggleListener the
 * fragments and the error dialog call back into.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, app.callbacks.ToggleListener {

    private ImageView closeView, infoButton;
    private SearchGoals goals;
    /**
     * Set only inside fetchGoals: true once a results list was added there, false when the quote
     * screen was added; onBackPressed branches on it.
     */
    private boolean showingResults = false;
    private FragmentManager fragmentManager;
    private ProgressDialog progressDialog;

    private TextView titleText;
    private Dialog errorDialog;
    private WelcomeBackDialogue deviceConnectedDialog;
    private EmailVerificationDialog emailVerifiedDialog;

    /**
     * Each dialog is created only by its own branch in onCreate, so any of them may still be null
     * here; failures while dismissing are only logged.
     */
    private void dismissDialogs() {
        try {
            if (emailVerifiedDialog != null) {
                if (emailVerifiedDialog.isShowing()) {
                    emailVerifiedDialog.dismiss();
                }
            }
            if (deviceConnectedDialog != null) {
                if (deviceConnectedDialog.isShowing()) {
                    deviceConnectedDialog.dismiss();
                }
            }
            if (errorDialog != null) {
                if (errorDialog.isShowing()) {
                    errorDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Selects the endpoint in fetchGoals: 0 calls the personal search, any other value the team
     * search; copied from the "FromTeam" extra in onCreate.
     */
    private int teamMode = 0;

    /**
     * Shows a progress dialog that a touch outside can't close, then sends the request
     * asynchronously; the callbacks dismiss the dialog again on both success and failure.
     */
    private void fetchGoals() {
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        // The stored token is read at call time, so the request carries whatever the preferences
        // hold when this runs.
        Call<JsonObject> call = teamMode == 0 ? api.searchGoals("Bearer " + PreferenceUtils.getString(this, "token", "")) : api.searchGoalTeam("Bearer " + PreferenceUtils.getString(this, "token", ""));
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    progressDialog.dismiss();
                    // Non-successful responses are passed to AppUtils.handleAuthError and no
                    // fragment is added, so the container stays empty.
                    if (!response.isSuccessful()) {
                        AppUtils.handleAuthError(SearchActivity.this, response);
                        return;
                    }
                    try {
                        // If the body or its "data" member is missing, this throws before goals is
                        // assigned; the catch below logs it and nothing is shown.
                        goals = new Gson().fromJson(response.body().getAsJsonObject("data").toString(), SearchGoals.class);
                        titleText.setText(goals.getInfo().Title);
                        Bundle extras = getIntent().getExtras();
                        // FromGoalsList 1 opens the results list directly, with no quote screen
                        // first; an optional TeamUserId extra is passed through to the fragment.
                        if (extras != null && getIntent().getIntExtra("FromGoalsList", 0) == 1) {
                            try {
                                FragmentTransaction ft = fragmentManager.beginTransaction();
                                Fragment fragment = new SearchGoalsFragment();
                                Bundle args = new Bundle();
                                showingResults = true;
                                args.putSerializable("searchList", goals.getResult());
                                if (getIntent() != null) {
                                    if (getIntent().hasExtra("TeamUserId")) {
                                        args.putLong("TeamUserId", getIntent().getLongExtra("TeamUserId", 0));
                                    }
                                }
                                args.putBoolean("GoalDetails", getIntent().getBooleanExtra("GoalDetails", false));
                                fragment.setArguments(args);
                                // Custom animations must be set before add so that they apply to
                                // this transaction.
                                ft.setCustomAnimations(R.anim.enterAnimation, R.anim.exitAnimation);
                                titleText.setText(goals.getInfo().Title);
                                closeView.setVisibility(View.VISIBLE);
                                ft.add(R.id.fragmentContainer, fragment)
                                        .addToBackStack(null);
                                ft.commit();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (getIntent().getExtras() != null && getIntent().getIntExtra("FromGoalsList", 0) == 3) {

                            // FromGoalsList 3 also opens the results list, but passes the quote
                            // text in the same arguments bundle.
                            try {
                                FragmentTransaction ft = fragmentManager.beginTransaction();
                                Fragment fragment = new SearchGoalsFragment();
                                Bundle args = new Bundle();
                                args.putString("Quote", goals.getQuote());
                                args.putBoolean("GoalDetails", getIntent().getBooleanExtra("GoalDetails", false));
                                fragment.setArguments(args);
                                showingResults = true;
                                args.putSerializable("searchList", goals.getResult());
                                fragment.setArguments(args);
                                ft.setCustomAnimations(R.anim.enterAnimation, R.anim.exitAnimation);
                                titleText.setText(goals.getInfo().Title);
                                closeView.setVisibility(View.VISIBLE);
                                ft.add(R.id.fragmentContainer, fragment)
                                        .addToBackStack(null);
                                ft.commit();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Any other value, including a missing extra, shows the quote screen,
                            // and showingResults stays false, so back rebuilds the quote screen
                            // instead of finishing.
                            try {
                                FragmentTransaction ft = fragmentManager.beginTransaction();
                                Fragment fragment = new QuoteFragment();
                                Bundle args = new Bundle();
                                args.putString("Quote", goals.getQuote());
                                args.putBoolean("GoalDetails", getIntent().getBooleanExtra("GoalDetails", false));
                                fragment.setArguments(args);
                                showingResults = false;
                                ft.add(R.id.fragmentContainer, fragment)
                                        .addToBackStack(null);
                                ft.commit();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Must run after setContentView, because findViewById looks up views in the content layout
     * that it set.
     */
    private void bindViews() {
        closeView = findViewById(R.id.closeView);
        closeView.setVisibility(View.VISIBLE);
        closeView.setOnClickListener(this);
        infoButton = findViewById(R.id.infoButton);
        titleText = findViewById(R.id.titleText);
        infoButton.setOnClickListener(this);

    }


    /**
     * Paints both system bars with the same color; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets
     * the window draw their backgrounds. Only the status bar call is wrapped in a try.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void applyStatusBarColor(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        try {
            window.setStatusBarColor(activity.getResources().getColor(R.color.statusBarColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
        window.setNavigationBarColor(activity.getResources().getColor(R.color.statusBarColor));
    }


    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields set in bindViews.
        if (v == closeView) {
            AppUtils.disableClickFor500Ms(v);
            AppUtils.hideKeyboard(v, this);
            finish();
        } else if (v == infoButton) {
            AppUtils.disableClickFor500Ms(v);
            AppUtils.hideKeyboard(infoButton, this);
            // Until fetchGoals has parsed a response that includes info, tapping info has no
            // effect.
            if (goals == null) return;
            if (goals.getInfo() == null) return;
            AppUtils.enableViewFor1Second(infoButton);
            new ScrollableMessageDialog(this, goals.getInfo().getTitle(), goals.getInfo().getDescription()).show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; Android throws if it is called
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        applyStatusBarColor(SearchActivity.this);

        getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.background));
        setContentView(R.layout.searchLayout);
        progressDialog = new ProgressDialog(this);
        fragmentManager = getSupportFragmentManager();
        bindViews();
        // Order sets priority: email verified, then device connected, then already connected, then
        // any non-empty error text; only when none apply are pending broadcasts replayed.
        if (getIntent().getBooleanExtra("isEmailVerified", false)) {
            showEmailVerifiedDialog();
        } else if (getIntent().getBooleanExtra("isDeviceConnected", false)) {
            showDeviceConnectedDialog();
        } else if (getIntent().getBooleanExtra("isAlreadyConnected", false)) {
            // The "errors" extra is shown even when it is null or empty in this case, unlike the
            // next branch, which requires text.
            showErrorDialog(getIntent().getStringExtra("errors"));
        } else if (getIntent().getStringExtra("errors") != null && getIntent().getStringExtra("errors").length() > 0) {
            showErrorDialog(getIntent().getStringExtra("errors"));
        } else {
            showPendingDialogs();
        }
        // teamMode must be set before fetchGoals, which reads it right away to pick the endpoint.
        if (getIntent().hasExtra("FromTeam")) {
            teamMode = getIntent().getIntExtra("FromTeam", 0);
        }
        fetchGoals();
        AppUtils.startDeviceVersionUpdate(this);
    }

    /**
     * Both preference flags default to true, which counts as already answered. A broadcast is sent
     * only when a flag is stored as false and the matching id exists. The challenge is checked
     * first, so at most one of the two is sent per call.
     */
    private void showPendingDialogs() {
        if (!PreferenceUtils.getBoolean(this, "challendeResponse", true) && PreferenceUtils.getString(this, "challenge", null) != null) {
            // A Handler built with no arguments uses the calling thread's looper, here the main
            // thread; the broadcast fires 750 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils.sendChallengeBroadcast(SearchActivity.this);
                }
            }, 750);
        } else if (!PreferenceUtils.getBoolean(this, "teamInvitationResponse", true) && PreferenceUtils.getString(this, "teamInvitationId", null) != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils.sendTeamInviteBroadcast(SearchActivity.this);
                }
            }, 750);
        }

    }

    private void showDeviceConnectedDialog() {
        deviceConnectedDialog = new WelcomeBackDialogue(this, getSupportFragmentManager());
        deviceConnectedDialog.show();
    }

    private void showErrorDialog(String errors) {
        // A full-screen dialog theme with a semi-transparent black background (alpha 150 of 255).
        // It can't be cancelled, so the OK button is the only way out.
        errorDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        errorDialog.setContentView(R.layout.dialogErrorLayout);
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.setCancelable(false);
        Button okButton = errorDialog.findViewById(R.id.okButton);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AppUtils.disableClickFor500Ms(v);
                    errorDialog.dismiss();
                    // Goes through the same path as a fragment toggle: all dialogs are dismissed,
                    // then pending broadcasts are checked.
                    onToggled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        TextView errorMessage = (TextView) errorDialog.findViewById(R.id.errorMessage);
        errorMessage.setText(errors);
        errorDialog.show();
    }

    private void showEmailVerifiedDialog() {
        emailVerifiedDialog = new EmailVerificationDialog(this);
        emailVerifiedDialog.show();
    }


    /**
     * Called back from a fragment to push the results list on top. goals must already be loaded;
     * if it is null, the exception is caught and logged. showingResults is not changed here.
     */
    @Override
    public void onSelectGoals() {
        Log.e("DEBUG", "onSelectGoals: SEARCH BUTTON CLICKED");
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment fragment = new SearchGoalsFragment();
            Bundle args = new Bundle();
            args.putBoolean("GoalDetails", getIntent().getBooleanExtra("GoalDetails", false));
            args.putSerializable("searchList", goals.getResult());
            fragment.setArguments(args);
            ft.setCustomAnimations(R.anim.enterAnimation, R.anim.exitAnimation);
            titleText.setText(goals.getInfo().Title);
            closeView.setVisibility(View.VISIBLE);
            ft.add(R.id.fragmentContainer, fragment)
                    .addToBackStack(null);
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onToggled(boolean isFromOnCreate) {
        dismissDialogs();
        showPendingDialogs();
    }

    @Override
    public void onBackPressed() {
        if (showingResults) {
            finish();
        } else {
            // Before goals loads (or when it failed to load) there is no quote to go back to:
            // back press leaves the activity.
            if (goals == null) {
                finish();
                return;
            }
            // A non-null name shows the info title; otherwise the title falls back to "Welcome".
            if (goals.getName() != null) {
                titleText.setText(goals.getInfo().Title);
            } else {
                titleText.setText("Welcome");
            }
            try {
                // Clear the back stack, then show the quote screen again
                for (int entry = 0; entry < fragmentManager.getBackStackEntryCount(); entry++) {
                    // popBackStack is asynchronous, so the entry count stays fixed during the loop
                    // and one pop is queued per entry; for example, 2 entries queue 2 pops.
                    fragmentManager.popBackStack();
                }
                FragmentTransaction ft = fragmentManager.beginTransaction();
                Fragment fragment = new QuoteFragment();
                Bundle args = new Bundle();
                args.putString("Quote", goals.getQuote());
                fragment.setArguments(args);
                // replace removes whatever is in the container. The new quote fragment is not
                // added to the back stack, and no "GoalDetails" flag is passed here.
                ft.replace(R.id.fragmentContainer, fragment);
                ft.commit();
            } catch (Exception e) {
            }
        }
    }
}
