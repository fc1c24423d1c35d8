/*
 * Drives the profile screen. It binds the profile layout's views and fills them from profile JSON
 * that comes either from preferences or from a request sent with the stored bearer token. Taps on
 * its own views go through one onClick chain that compares the clicked view by reference. Most
 * actions pass a network check and then either add another fragment to fragment_container with a
 * back-stack entry, or start a Retrofit call that shows loadingDialog, dismisses it in its
 * callbacks and reports failures through handleProfileError. The parsed profile and the
 * profileLoaded flag are shared state across these methods. Logout and account deletion clear
 * stored session data, reset the database and restart at SplashActivity in a cleared task.
 */
package com.talrevo.alvaren.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldetro.chat.core.BeldeTro;
import com.beldetro.chat.exceptions.BeldeTroException;
import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.AlvaRenApp;
import com.talrevo.alvaren.activities.PrivacyPolicyActivity;
import com.talrevo.alvaren.activities.SplashActivity;
import com.talrevo.alvaren.dataBase.AlvarenDatabaseHelper;
import com.talrevo.alvaren.dialogues.ConfirmDialog;
import com.talrevo.alvaren.dialogues.InfoDialog;
import com.talrevo.alvaren.dialogues.MessageDialog;
import com.talrevo.alvaren.dialogues.MessageDialogue;
import com.talrevo.alvaren.dialogues.ProgressOverlayDialog;
import com.talrevo.alvaren.dialogues.ScrollableMessageDialog;
import com.talrevo.alvaren.dialogues.SponsorPromptController;
import com.talrevo.alvaren.dialogues.TwoButtonDialogue;
import com.talrevo.alvaren.models.ProfileDetails;
import com.talrevo.alvaren.models.UserLimitsModel;
import com.talrevo.alvaren.models.goal.GoalListRemoveEvent;
import com.talrevo.alvaren.models.post.CardEventCallback;
import com.talrevo.alvaren.sso.SsoAuthManager;
import com.talrevo.alvaren.utils.BundleKeys;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.talrevo.alvaren.viewmodels.GoalsViewModel;
import com.talrevo.alvaren.views.AutoFitTextView;
import com.talrevo.alvaren.views.CircleTransformation;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.callbacks.DialogListener;
import app.callbacks.GameScreenView;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements four listener roles itself, so one instance serves as the click listener for the
 * layout views, the refresh listener for swipeRefresh, the text watcher for the four limit inputs
 * and the DialogListener for the public-profile prompt.
 */
public class ProfileFragment extends ViewModelFragment2 implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, TextWatcher, DialogListener {
    /**
     * Host activity, assigned in onAttach by casting the attached context. It supplies progress
     * display, error screens, sync, snackbar and empty-state navigation.
     */
    GameScreenView host;
    private TextView copyrightText;
    SwipeRefreshLayout swipeRefresh;
    View publicToggleRow;
    private TextView publicToggleLabel;
    /**
     * Account-limits dialog built by showLimitsDialog. It is kept as a field so saveUserLimits can
     * dismiss it from both Retrofit callbacks after the dialog-building method has returned.
     */
    Dialog limitsDialog;
    /**
     * Created afresh on each showPrivacyDialog call. It holds the pending two-second delete
     * runnable so that a touch-up or cancel event can remove it before it runs.
     */
    Handler handler;
    private ImageView loadingIcon, photoView, backButton, publicInfoButton;
    private TextView nameText, addressText, achievedText, pledgedText, donationText, sponsorsCountText, placeholderText;
    private Button logOutButton, accountLimitsButton, editProfileButton, teamsButton, deviceSourcesButton, communicationsButton, spreadTheWordButton, saveLimitsButton, faqButton, supportButton, sponsorFriendButton, manageSponsorshipsButton, donationSummaryButton, privacyPolicyButton, termsButton, logActivityButton, publicProfileButton, cardButton;
    private ImageButton infoButton;
    private CheckBox publicCheckBox;
    /**
     * These four inputs are looked up again each time showLimitsDialog runs, and onTextChanged
     * reads all four, so they always refer to the most recently built limits dialog.
     */
    private EditText dailyLimitInput, weeklyLimitInput, monthlyLimitInput, yearlyLimitInput;
    private View supportRow, donationsRow, donationsHeader;
    private View sponsorsCountRow;
    private ConstraintLayout donationsCard, sponsorsCard, summaryCard;
    private RelativeLayout deleteAccountRow;
    private LinearLayout moreOptionsPanel;
    private ConstraintLayout chatRow;
    private ConstraintLayout sponsorsInfoRow;

    private GoalsViewModel profileViewModel;
    /**
     * Single progress overlay created in onCreateView and reused by every network call in this
     * fragment. Each call sets its own message and shows it, and each callback dismisses it.
     */
    private ProgressOverlayDialog loadingDialog;
    /**
     * Profile currently on screen. bindProfile, fetchProfile and loadProfileFromServer replace it,
     * and updatePublicSetting changes its public flag before serializing it back to the
     * ProfileResponse preference.
     */
    private ProfileDetails profile;
    private UserLimitsModel userLimits;
    /**
     * Becomes true once profile data came from the cache or from a successful fetch. Editing the
     * profile, account limits, device sources, the public toggle and sharing do not proceed while
     * it is false. Only a failed loadProfileFromServer sets it back to false.
     */
    private boolean profileLoaded = false;
    private boolean publicDialogShown = false;

    private ScrollView scrollContainer;
    private TextView titleText;
    /**
     * Action codes handed to TwoButtonDialogue and routed back to onDialogShown and
     * onDialogDismissed: 2 asks for the profile to become public and 1 asks for it to become
     * private.
     */
    private final int typeActive = 2;
    private final int typeInactive = 1;
    private Button moreOptionsButton;

    /**
     * Exchanges the stored bearer token for a login token, then opens a WebViewFragment at
     * token_login_url + token + "?redirecturi=" + Base64(redirectUri) + "&type=inapp". The title
     * and tag are passed through to openWebPage unchanged. If redirectUri is null, the request
     * still runs and the overlay closes, but no page opens.
     */
    private void openWebWithToken(final String redirectUri, final String title, final String tag) {
        loadingDialog.setMessage(getString(AppResources.StringIds.progress_message));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        Retrofit retrofitt = RetrofitClient.getApiRetrofit();
        AlvaRenApi youtubeAPI = retrofitt.create(AlvaRenApi.class);
        // The Authorization value is built from the "token" preference at call time, so a token
        // stored after this fragment was created is still used.
        Call<JsonObject> callback = youtubeAPI.requestToken("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""));
        callback.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // The overlay is dismissed before the body is read, so it closes on every
                    // response. A body without a data object or token field throws, and the outer
                    // catch only prints the exception.
                    loadingDialog.dismiss();
                    if (response.isSuccessful()) {
                        JsonObject responseObj = response.body().getAsJsonObject("data");
                        String token = responseObj.get("token").getAsString();
                        if (redirectUri != null) {
                            try {
                                // The redirect path is encoded from its UTF-8 bytes to Base64 so
                                // it travels as a single query parameter. getBytes declares a
                                // checked exception for the charset name, which the inner catch
                                // absorbs.
                                String callbackUrl = getResources().getString(AppResources.StringIds.token_login_url) + token + "?redirecturi=" + Base64.encodeToString(redirectUri.getBytes("UTF-8"), Base64.DEFAULT) + "&type=inapp";
                                openWebPage(callbackUrl, title, tag);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (getActivity() != null) {
                        // Non-2xx responses go to the shared API error handler only while the
                        // fragment is attached, since getActivity() returns null after detach.
                        AppUtils.handleApiError(getActivity(), response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    loadingDialog.dismiss();
                    // Transport failures, such as no connection or a timeout, are shown as a
                    // network error built from the throwable.
                    AppUtils.showNetworkError(getActivity(), t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Used when no profile can be shown, meaning offline with no cache or a failed initial load.
     * It hides the identity views, writes "NA" into the four counters and reveals the loading icon
     * and placeholder text that bindViews hid.
     */
    private void showPlaceholders() {
        infoButton.setVisibility(View.INVISIBLE);
        nameText.setVisibility(View.INVISIBLE);
        addressText.setVisibility(View.INVISIBLE);
        achievedText.setText("NA");
        donationText.setText("NA");
        pledgedText.setText("NA");
        sponsorsCountText.setText("NA");
        loadingIcon.setVisibility(View.VISIBLE);
        placeholderText.setVisibility(View.VISIBLE);
    }

    /**
     * Renders the cached profile stored under BundleKeys.ProfileResponse. onCreateView calls this
     * only after checking that the key holds a value; Gson returns null for a null string, and the
     * next line would then throw.
     */
    private void bindProfile() {
        profile = new Gson().fromJson(PreferenceUtils.getString(getActivity(), BundleKeys.ProfileResponse, null),
                ProfileDetails.class);
        // Rewrites the username preference from the cached profile, so it matches the profile
        // being shown.
        PreferenceUtils.putString(getActivity(), "username", profile.getData().getProfile().getFirstName());
        populateProfile(profile);
        // The fragment's arguments can request one follow-up screen. The else-if chain checks the
        // flags in a fixed order, so when several are true only the first one runs, with account
        // limits taking precedence.
        if (getArguments() != null && getArguments().getBoolean("openAccountLimits")) {
            openAccountLimits();
        } else if (getArguments() != null && getArguments().getBoolean("openDevicesources")) {
            openDeviceSources();
        } else if (getArguments() != null && getArguments().getBoolean("openProfilePublic")) {
            try {
                prepareProfilePublic();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (getArguments() != null && getArguments().getBoolean("openFeedback")) {
            openFeedback();
        }
        // These rules match those populateProfile has just applied to the same profile:
        // getPublic() == 1 shows the public profile button and ticks the read-only checkbox.
        if (profile.getData().getProfile().getPublic() == 1) {
            publicProfileButton.setVisibility(View.VISIBLE);
            publicCheckBox.setChecked(true);
        } else {
            publicProfileButton.setVisibility(View.GONE);
            publicCheckBox.setChecked(false);
        }
        if ("1".equalsIgnoreCase(profile.getData().getProfile().getAllowTeam())) {
            teamsButton.setVisibility(View.GONE);
        } else {
            teamsButton.setVisibility(View.GONE);
        }
        // A getIsShowCard value of 1 shows the card button; any other value hides it.
        if (1 == profile.getData().getProfile().getIsShowCard()) {
            cardButton.setVisibility(View.VISIBLE);
        } else {
            cardButton.setVisibility(View.GONE);
        }
        // A locally cached card relabels the button to card_on_file_label. onClick later compares
        // the label with add_card_label to choose between adding a card and replacing one.
        if (PreferenceUtils.getString(getActivity(), "Card_Details", null) != null) {
            cardButton.setText(getString(AppResources.StringIds.card_on_file_label));
        }
        // Hide donation-related views if donations are hidden
        if (PreferenceUtils.getInt(getActivity(), "IsHideDonations", 0) == 1) {
            // This block runs after the card rule above, so an IsHideDonations value of 1 hides
            // the card button even when the profile asks for it to be shown.
            manageSponsorshipsButton.setVisibility(View.GONE);
            cardButton.setVisibility(View.GONE);
            accountLimitsButton.setVisibility(View.GONE);
            donationSummaryButton.setVisibility(View.GONE);
            sponsorFriendButton.setVisibility(View.GONE);
            donationsCard.setVisibility(View.GONE);
            sponsorsCard.setVisibility(View.GONE);
            summaryCard.setVisibility(View.GONE);
        }
    }

    // Displays the loader and clears tokens after logout
    private void logOut() {
        // Inform the user that logout is in progress
        loadingDialog.setMessage("Logging out");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        JsonObject jsonObject = new JsonObject();
        // The body carries only DeviceId, taken from Settings.Secure.ANDROID_ID for this device.
        jsonObject.addProperty("DeviceId", Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
        Retrofit retrofitt = RetrofitClient.getApiRetrofit();
        AlvaRenApi youtubeAPI = retrofitt.create(
                AlvaRenApi.class);
        Call<JsonObject> callback = youtubeAPI.LogOutUser("Bearer " + PreferenceUtils.getString(getActivity(), "token",
                ""), jsonObject);
        callback.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    loadingDialog.dismiss();
                    if (response.isSuccessful()) {

                        // For SSO sessions, local cleanup waits for the SSO sign-out callback and
                        // runs only when it reports success. If it reports failure, the user stays
                        // on this screen with the overlay already dismissed.
                        if (PreferenceUtils.getBoolean(requireContext(), "is_with_sso", false)) {
                            SsoAuthManager.INSTANCE.signOut(getContext(), AlvaRenApp.ssoConfig, (isSuccess, error) -> {
                                if (isSuccess) {
                                    try {
                                        // Post goal list removal event
                                        GoalListRemoveEvent event = new GoalListRemoveEvent(true);
                                        EventBus.getDefault().post(event);
                                        // Cleanup order: shared logout data is cleared, a
                                        // SplashActivity intent is built with NEW_TASK and
                                        // CLEAR_TASK so the existing task is replaced, the local
                                        // database is reset, the BeldeTro session is ended, and
                                        // the token, Email and SSO preference keys are reset
                                        // before this activity finishes.
                                        AppUtils.logoutAndClearData(getActivity());
                                        Intent intent = new Intent(getActivity(), SplashActivity.class);
                                        //Clear all activities and start new task
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        // Reset database
                                        AlvarenDatabaseHelper.getInstance(getActivity()).deleteDatabase();
                                        logOutBeldeTro();
                                        PreferenceUtils.remove(getActivity(), "token");
                                        PreferenceUtils.remove(getActivity(), "Email");
                                        PreferenceUtils.putBoolean(requireContext(), "is_with_sso", false);
                                        getActivity().finish();
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The SSO callback is a Kotlin function type that returns Unit, so
                                // the Java lambda returns null.
                                return null;
                            });
                        } else {
                            // Post goal list removal event
                            GoalListRemoveEvent event = new GoalListRemoveEvent(true);
                            EventBus.getDefault().post(event);
                            AppUtils.logoutAndClearData(getActivity());
                            Intent intent = new Intent(getActivity(), SplashActivity.class);
                            //Clear all activities and start new task
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // Reset database
                            AlvarenDatabaseHelper.getInstance(getActivity()).deleteDatabase();
                            logOutBeldeTro();
                            PreferenceUtils.remove(getActivity(), "token");
                            PreferenceUtils.remove(getActivity(), "Email");
                            PreferenceUtils.putBoolean(requireContext(), "is_with_sso", false);
                            getActivity().finish();
                            startActivity(intent);
                        }

                    } else if (getActivity() != null) {
                        AppUtils.handleApiError(getActivity(), response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    loadingDialog.dismiss();
                    // With a throwable, handleProfileError shows a network error when the device
                    // is online, or the host error screen when it is offline.
                    handleProfileError(false, t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Updates profile visibility for public access
    private void updatePublicSetting(final boolean isChecked, int applyToGoals) {
        // Sends the desired visibility as IsProfilePublic together with ApplyToGoals.
        // onDialogShown passes ApplyToGoals 0 and onDialogDismissed passes 1, each with the same
        // target visibility.
        loadingDialog.setMessage("Saving");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("IsProfilePublic", isChecked);
        jsonObject.addProperty("ApplyToGoals", applyToGoals);
        Retrofit retrofitt = RetrofitClient.getApiRetrofit();
        AlvaRenApi youtubeAPI = retrofitt.create(
                AlvaRenApi.class);
        Call<JsonObject> callback = youtubeAPI.isProfilePublic("Bearer " + PreferenceUtils.getString(getActivity(),
                        "token", ""),
                jsonObject);
        callback.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    loadingDialog.dismiss();
                    if (response.isSuccessful()) {
                        JsonObject responseObj = response.body().getAsJsonObject("data");
                        responseObj.get("message");
                        // Local state changes only after the server accepts the request: the
                        // checkbox, the public profile button and the profile's public flag change
                        // together. The whole profile is then written back under ProfileResponse,
                        // so a later bindProfile from the cache shows the new setting.
                        if (isChecked) {
                            publicCheckBox.setChecked(true);
                            profile.getData().getProfile().setPublic(1);
                            publicProfileButton.setVisibility(View.VISIBLE);
                        } else {
                            publicCheckBox.setChecked(false);
                            publicProfileButton.setVisibility(View.GONE);
                            profile.getData().getProfile().setPublic(0);
                        }
                        PreferenceUtils.putString(getActivity(), BundleKeys.ProfileResponse, new Gson().toJson(profile).toString());
                    } else {
                        // Unsuccessful responses go to handleAuthError here, and its boolean
                        // result is not used.
                        AppUtils.handleAuthError(getActivity(), response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    loadingDialog.dismiss();
                    handleProfileError(false, t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reached from the device sources button and from the openDevicesources argument. It adds
     * DeviceSourcesFragment with empty arguments on top of this fragment, which stays in the
     * container underneath, and records a back-stack entry so Back returns here.
     */
    private void openDeviceSources() {
        // Opens device sources screen
        if (AppUtils.isNetworkConnected(getActivity())) {
            // Only navigate if profile data is present
            if (profileLoaded) {
                try {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    DeviceSourcesFragment fragment = new DeviceSourcesFragment();
                    Bundle args = new Bundle();
                    fragment.setArguments(args);
                    fragmentTransaction.add(AppResources.ViewIds.fragment_container, fragment, "deviceSources");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                } catch (Exception ignored) {
                    // No op
                }
            } else {
                // Warn user when profile info is unavailable
                InfoDialog infoDialog = new InfoDialog(getActivity(), "Error!", "Profile not available");
            }
        } else {
            // Because the throwable is null, handleProfileError always goes to the host error
            // screen, with showErrorScreen false.
            handleProfileError(false, null);
        }
    }

    // Opens the all donations screen
    private void openDonations() {
        // When offline, this path shows a MessageDialogue rather than the host error screen that
        // most other actions use.
        if (AppUtils.isNetworkConnected(getActivity())) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            AllDonationsFragment fragment = new AllDonationsFragment();
            Bundle extras = new Bundle();
            // The localized all_donations_title string is the only argument AllDonationsFragment
            // receives.
            extras.putString("Title", getString(AppResources.StringIds.all_donations_title));
            fragment.setArguments(extras);
            fragmentTransaction.add(AppResources.ViewIds.fragment_container, fragment, "allDonationsFragment");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } else {
            MessageDialogue dialogue = new MessageDialogue(getActivity(), true);
            dialogue.show();
        }
    }

    // Opens feedback submission form from profile
    private void openFeedback() {
        // Opens feedback form fragment
        try {
            // The analytics call has its own try block, so a logging failure does not stop
            // navigation to the feedback form.
            AppUtils.logFirebaseEvent(getActivity(), "Support_more", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (AppUtils.isNetworkConnected(getActivity())) {
            try {
                FragmentManager fragmentManager2 = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction2 = fragmentManager2.
                        beginTransaction();
                FeedbackFragment fragmentDetail = new FeedbackFragment();
                Bundle bundle = new Bundle();
                // fromWhichFragment is set to 0 for FeedbackFragment, and the fragment is added
                // under the tag AddedFavouriteOrginzationsFragment.
                bundle.putInt("fromWhichFragment",
                        0);
                fragmentDetail.setArguments(bundle);
                fragmentTransaction2.add(AppResources.ViewIds.fragment_container, fragmentDetail, "AddedFavouriteOrginzationsFragment");
                fragmentTransaction2.addToBackStack(null);
                fragmentTransaction2.commit();
            } catch (Exception ignored) {
            }
        } else {
            handleProfileError(false, null);
        }
    }

    // Opens team list screen using optional arguments
    private void openTeamList() {
        try {
            Bundle args = new Bundle();
            // TeamId and the teaminvitation flag are copied from this fragment's own arguments.
            // Without arguments, TeamListFragment receives an empty bundle; with arguments but no
            // flag, teaminvitation defaults to false.
            if (getArguments() != null) {
                args.putString("TeamId",
                        getArguments().getString("TeamId"));
                args.putBoolean("teaminvitation",
                        getArguments().getBoolean("teaminvitation", false));
            }

            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            TeamListFragment fragment = new TeamListFragment();
            fragment.setArguments(args);
            fragmentTransaction.add(AppResources.ViewIds.fragment_container, fragment, "TeamListFragment").addToBackStack(null);
            fragmentTransaction.commit();
        } catch (Exception ignored) {
            //no op
        }
    }

    /**
     * Shared helper for token-based web pages. It passes the URL through Uri.parse and toString,
     * passes the title as Name, uses throughTag as the fragment tag and adds the fragment over
     * this one with a back-stack entry.
     */
    private void openWebPage(String url, String title, String throughTag) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("weburl", Uri.parse(url).toString());
        args.putString("Name",
                title);
        fragment.setArguments(args);
        fragmentTransaction.add(AppResources.ViewIds.fragment_container, fragment, throughTag);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Used by pull-to-refresh and refreshIfStale. Unlike loadProfileFromServer, it shows no
     * overlay, stops the swipe spinner itself, and neither stores card details nor acts on the
     * fragment arguments.
     */
    private void fetchProfile() {
        Retrofit retrofitt = RetrofitClient.getApiRetrofit();
        AlvaRenApi youtubeAPI = retrofitt.create(
                AlvaRenApi.class);
        Call<JsonObject> callback = youtubeAPI.getProfile("Bearer " + PreferenceUtils.getString(getActivity(), "token",
                ""));
        callback.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // A successful response hides the placeholder, marks the profile as loaded and
                    // stops the spinner before parsing, so these happen even if parsing then
                    // throws.
                    placeholderText.setVisibility(View.INVISIBLE);
                    profileLoaded = true;
                    swipeRefresh.setRefreshing(false);
                    try {
                        // The raw body is cached before it is parsed, so the cache holds the new
                        // response even when Gson or populateProfile fails afterwards.
                        PreferenceUtils.putString(getActivity(), BundleKeys.ProfileResponse,
                                response.body().toString());
                        profile = new Gson().fromJson(response.body().toString(), ProfileDetails.class);
                        PreferenceUtils.putString(getActivity(), "username",
                                profile.getData().getProfile().getFirstName());
                        populateProfile(profile);
                    } catch (Exception e) {
                        if (getActivity() != null) {
                            InfoDialog infoDialog = new InfoDialog(getActivity()
                                    , "Error!", e.getMessage());
                        }
                        e.printStackTrace();
                    }
                } else if (getActivity() != null) {
                    // handleAuthError reports whether it handled the response. Only when it did
                    // not is a generic error InfoDialog built from the HTTP status message.
                    if (!AppUtils.handleAuthError(getActivity(), response)) {
                        InfoDialog infoDialog = new InfoDialog(getActivity()
                                , "Error!", response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                // After a failure the spinner is stopped and the refresh gesture is briefly
                // disabled through disableRefreshFor500Ms, before the error is routed.
                AppUtils.disableRefreshFor500Ms(swipeRefresh);
                if (getActivity() != null) {
                    handleProfileError(false, t);
                }
            }
        });
    }

    private void prepareProfilePublic() throws Exception {

    }

    /**
     * Builds the account-limits dialog from the first entry of the user limits list. get(0) throws
     * on an empty list, and loadUserLimits catches that exception and builds an error InfoDialog
     * with its message.
     */
    private void showLimitsDialog(UserLimitsModel userLimitsModel) {
        limitsDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        // Full-screen dialog with no title bar. The window gets a translucent black background
        // (alpha 150 of 255) and a fully transparent status bar drawn by the window itself.
        limitsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.argb(150, 0, 0, 0)));
        limitsDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        limitsDialog.getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        limitsDialog.setContentView(AppResources.LayoutIds.dialog_account_limits);
        limitsDialog.setCanceledOnTouchOutside(false);
        // Neither Back nor a tap outside closes this dialog. Only the cancel button or the
        // completion of a save request dismisses it.
        limitsDialog.setCancelable(false);
        Button okay = (Button) limitsDialog.findViewById(AppResources.ViewIds.dialog_confirm_button);
        saveLimitsButton = okay;
        dailyLimitInput = (EditText) limitsDialog.findViewById(AppResources.ViewIds.daily_limit_input);
        // The text watchers are attached before the setText calls below, so filling the fields
        // already triggers onTextChanged, which enables the save button when all four fields are
        // non-empty.
        dailyLimitInput.addTextChangedListener(this);
        weeklyLimitInput = (EditText) limitsDialog.findViewById(AppResources.ViewIds.weekly_limit_input);
        weeklyLimitInput.addTextChangedListener(this);
        monthlyLimitInput = (EditText) limitsDialog.findViewById(AppResources.ViewIds.monthly_limit_input);
        monthlyLimitInput.addTextChangedListener(this);
        yearlyLimitInput = (EditText) limitsDialog.findViewById(AppResources.ViewIds.yearly_limit_input);
        yearlyLimitInput.addTextChangedListener(this);

        String dailyLimit = userLimitsModel.getData().getUserLimits().get(0).getDailyLimit();
        String weeklyLimit = userLimitsModel.getData().getUserLimits().get(0).getWeeklyLimit();
        String monthlyLimit = userLimitsModel.getData().getUserLimits().get(0).getMonthlyLimit();
        String yearlyLimit = userLimitsModel.getData().getUserLimits().get(0).getYearlyLimit();

        dailyLimitInput.setText(dailyLimit);
        weeklyLimitInput.setText(weeklyLimit);
        monthlyLimitInput.setText(monthlyLimit);
        yearlyLimitInput.setText(yearlyLimit);

        // This check runs after those watcher calls and overrides their result: the button starts
        // enabled only when none of the four limit strings contains the letter e. Later edits go
        // back to onTextChanged, which enables the button whenever all four fields are non-empty.
        if (!dailyLimit.contains("e") && !weeklyLimit.contains("e") && !monthlyLimit.contains("e") && !yearlyLimit.contains("e")) {
            saveLimitsButton.setEnabled(true);
        } else {
            saveLimitsButton.setEnabled(false);
        }

        limitsDialog.show();
        // Save passes the four trimmed texts to validateAndSaveLimits, which either builds an
        // error dialog or sends the update. The limits dialog stays open until that request
        // finishes.
        saveLimitsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                AppUtils.hideKeyboard(v, getActivity());
                validateAndSaveLimits(dailyLimitInput.getText().toString().trim(), weeklyLimitInput.getText()
                        .toString().trim(), monthlyLimitInput.getText().toString().trim(), yearlyLimitInput.getText().toString().trim());
            }
        });
        Button cancel = (Button) limitsDialog.findViewById(AppResources.ViewIds.dialog_cancel_button);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    AppUtils.disableClickFor500Ms(v);
                    AppUtils.hideKeyboard(saveLimitsButton, getActivity());
                    // Cancel closes the dialog without saving. The inputs keep their values only
                    // until the next showLimitsDialog call rebuilds them from the server data.
                    limitsDialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Second step of account deletion, opened from the delete-account confirmation. It shows the
     * dialog_delete_account_hold layout, links to PrivacyPolicyActivity, and deletes the account
     * only after the confirm view has been held for two seconds.
     */
    private void showPrivacyDialog() {
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.argb(150, 0, 0, 0)));
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        dialog.setContentView(AppResources.LayoutIds.dialog_delete_account_hold);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView policyLink = (TextView) dialog.findViewById(AppResources.ViewIds.privacy_policy_link);
        policyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                // The privacy link opens PrivacyPolicyActivity only when the device is online;
                // otherwise the host error screen is used.
                if (AppUtils.isNetworkConnected(getActivity())) {
                    Intent intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
                    startActivity(intent);
                } else {
                    handleProfileError(false, null);
                }
            }
        });
        final TextView delete = (TextView) dialog.findViewById(AppResources.ViewIds.dialog_confirm_button);
        dialog.show();
        dialog.show();
        // new Handler() binds to the calling thread's Looper. Here that is the main thread, so the
        // delayed deletion runs on the UI thread, where dialog and view calls are allowed.
        handler = new Handler();
        // Holding the delete button for two seconds deletes the account
        delete.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // ACTION_DOWN tints the text with pressed_text, clears any pending delete and
                // schedules a new one 2000 ms later. Example: press at t=0 and release at t=1.5 s,
                // and the runnable is removed before it runs; hold until t=2 s, and deleteAccount
                // runs and the dialog is dismissed.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    delete.setTextColor(getContext().getResources().getColor(AppResources.ColorRes.pressed_text));
                    try {
                        handler.removeCallbacksAndMessages(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                deleteAccount();
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 2000);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // Release or cancel removes the pending runnable and restores released_text. A
                    // gesture taken over by a parent arrives as ACTION_CANCEL and is stopped the
                    // same way.
                    handler.removeCallbacksAndMessages(null);
                    delete.setTextColor(getContext().getResources().getColor(AppResources.ColorRes.released_text));
                }
                // Returning true consumes every touch event on this view, so the view's own
                // touch-driven click handling does not run. Holding the view is the only way to
                // confirm.
                return true;
            }
        });
        AutoFitTextView cancel = (AutoFitTextView) dialog.findViewById(AppResources.ViewIds.dialog_cancel_button);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    AppUtils.disableClickFor500Ms(v);
                    // Cancelling asks the host to start a sync before this dialog closes.
                    host.startSync();
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Fetches the limits only once a profile has loaded; otherwise an error InfoDialog with
     * "Profile not available" is built.
     */
    private void openAccountLimits() {
        if (profileLoaded) {
            loadUserLimits();
        } else {
            InfoDialog infoDialog = new InfoDialog(getActivity(), "Error!", "Profile not available");
        }
    }

    // Prompts user before toggling public profile visibility
    private void showPublicToggleDialog() {
        // Chooses the title and body from the current state and sends the opposite action code.
        // Example: getPublic() == 1 makes wasPublic true, which selects the when_public strings
        // and targetAction typeInactive (1); the listener then calls updatePublicSetting(false,
        // ...).
        boolean wasPublic = profile.getData().getProfile().getPublic() == 1;
        String message = wasPublic ? getString(AppResources.StringIds.public_dialog_title_when_public)
                : getString(AppResources.StringIds.public_dialog_title_when_private);
        String body = wasPublic ? getString(AppResources.StringIds.public_dialog_message_when_public)
                : getString(AppResources.StringIds.public_dialog_message_when_private);
        String affirmLabel = getString(AppResources.StringIds.dialog_confirm_label);
        String cancelLabel = getString(AppResources.StringIds.dialog_cancel_label);
        int targetAction = wasPublic ? typeInactive : typeActive;
        // This fragment is passed as the DialogListener, so the dialog reports back through
        // onDialogShown or onDialogDismissed with targetAction as the type.
        Dialog dialog = new TwoButtonDialogue(getActivity(), message, body, affirmLabel, cancelLabel, this, targetAction);
        dialog.show();
    }

    // Shares the public profile URL with other apps
    private void shareProfile() {
        try {
            // Shares the spread-the-word message, subject and short URL through
            // AppUtils.shareText. A profile without spread-the-word data throws inside the try
            // block, and nothing is shared.
            String url = profile.getData().getProfile().getSpreadTheWord().getShortUrl();
            AppUtils.shareText(this, profile.getData().getProfile().getSpreadTheWord().getMessage(),
                    profile.getData().getProfile().getSpreadTheWord().getSubject(), url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Saves updated user-defined donation limits
    private void saveUserLimits(String dailyLimit, String weeklyLimit, String monthlyLimit, String yearlyLimit) {
        // Sends all four limits as floats with IsLimitUpdatedManually set to 1. The only caller,
        // validateAndSaveLimits, has already checked that each string parses, so parseFloat does
        // not throw here.
        loadingDialog.setMessage("Saving");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("IsLimitUpdatedManually", 1);
        jsonObject.addProperty("DailyLimit", Float.parseFloat(dailyLimit));
        jsonObject.addProperty("WeeklyLimit", Float.parseFloat(weeklyLimit));
        jsonObject.addProperty("MonthlyLimit", Float.parseFloat(monthlyLimit));
        jsonObject.addProperty("YearlyLimit", Float.parseFloat(yearlyLimit));
        Retrofit retrofitt = RetrofitClient.getApiRetrofit();
        AlvaRenApi youtubeAPI = retrofitt.create(
                AlvaRenApi.class);
        Call<JsonObject> callback = youtubeAPI.updateUserLimits("Bearer " + PreferenceUtils.getString(getActivity(), "token",
                ""), jsonObject);
        callback.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    loadingDialog.dismiss();
                    // The overlay and the limits dialog both close on any response, so a rejected
                    // save also discards the values the user entered.
                    limitsDialog.dismiss();
                    if (response.isSuccessful()) {
                        JsonObject responseObj = response.body().getAsJsonObject("data");
                        responseObj.get("message");

                    } else {
                        AppUtils.handleAuthError(getActivity(), response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    loadingDialog.dismiss();
                    limitsDialog.dismiss();
                    handleProfileError(false, t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Validates the limits entered for each donation period
    private void validateAndSaveLimits(String dailyLimit, String weeklyLimit, String monthlyLimit, String yearlyLimit) {
        // The checks run in order, and only the first one that fails is reported: all four fields
        // non-empty and parseable, each above zero, then daily ≤ weekly ≤ monthly ≤ yearly.
        // Example: 10, 5, 100, 1000 passes the positivity checks and stops at the
        // weekly-versus-daily check; 10, 50, 200, 2000 reaches saveUserLimits.
        if (!(dailyLimit.length() > 0) || !(weeklyLimit.length() > 0) || !(monthlyLimit.length() > 0) || !(yearlyLimit.length() > 0) || !areLimitsValid(dailyLimit, weeklyLimit, monthlyLimit, yearlyLimit)) {
            InfoDialog infoDialog = new InfoDialog(getActivity(), "Error!", "Please enter a valid amount.");
            infoDialog.show();
        } else if (Float.parseFloat(dailyLimit) <= 0) {
            InfoDialog infoDialog = new InfoDialog(getActivity(), "Error!", getString(AppResources.StringIds.daily_limit_error));
            infoDialog.show();
        } else if (Float.parseFloat(weeklyLimit) <= 0) {
            InfoDialog infoDialog = new InfoDialog(getActivity(), "Error!", getString(AppResources.StringIds.weekly_limit_error));
            infoDialog.show();
        } else if (Float.parseFloat(monthlyLimit) <= 0) {
            InfoDialog infoDialog = new InfoDialog(getActivity(), "Error!", getString(AppResources.StringIds.monthly_limit_error));
            infoDialog.show();
        } else if (Float.parseFloat(yearlyLimit) <= 0) {
            InfoDialog infoDialog = new InfoDialog(getActivity(), "Error!", getString(AppResources.StringIds.yearly_limit_error));
            infoDialog.show();
        } else if (!(Float.parseFloat(dailyLimit) <= Float.parseFloat(weeklyLimit))) {
            InfoDialog infoDialog = new InfoDialog(getActivity(), "Error!", "The weekly account limit must be greater than or equal to the daily limit.");
            infoDialog.show();
        } else if (!(Float.parseFloat(weeklyLimit) <= Float.parseFloat(monthlyLimit))) {
            InfoDialog infoDialog = new InfoDialog(getActivity(), "Error!", "The monthly account limit must be greater than or equal to the weekly limit.");
            infoDialog.show();
        } else if (!(Float.parseFloat(monthlyLimit) <= Float.parseFloat(yearlyLimit))) {
            InfoDialog infoDialog = new InfoDialog(getActivity(), "Error!", "The yearly account limit must be greater than or equal to the monthly limit.");
            infoDialog.show();
        } else {
            saveUserLimits(dailyLimit, weeklyLimit, monthlyLimit, yearlyLimit);
        }
    }

    /**
     * Routes errors. When the device is offline or there is no throwable, the host shows its error
     * screen tagged profileDetails, and showErrorScreen is passed through. When the device is
     * online and a throwable exists, a network error built from it is shown instead. Example:
     * onRefresh while offline calls this with (true, null).
     */
    private void handleProfileError(boolean showErrorScreen, @Nullable Throwable t) {
        if (!AppUtils.isNetworkConnected(getActivity()) || t == null) {
            host.setErrorSource("profileDetails");
            host.showErrorScreen(getActivity(), swipeRefresh, "profileDetails", showErrorScreen, t);
        } else {
            AppUtils.showNetworkError(getActivity(), t);
        }
    }


    /**
     * EventBus subscriber, registered from onStart until onDestroy. It switches the card button
     * label between card_on_file_label and add_card_label, and onClick reads that label to pick
     * between adding and replacing a card.
     */
    @Subscribe
    public void listenEventForCardAddition(CardEventCallback cardEventCallback) {
        Log.e("DEBUG", "listenEventForCardAddition: card added " + cardEventCallback.isCardAdded());
        if (cardEventCallback.isCardAdded()) {
            cardButton.setText(getString(AppResources.StringIds.card_on_file_label));
        } else {
            cardButton.setText(getString(AppResources.StringIds.add_card_label));
        }
    }

    /**
     * Fills every profile view from the given details. It runs after each cache read and after
     * each successful fetch, and it also sets the visibility of the public, card and donation
     * views.
     */
    private void populateProfile(ProfileDetails profileDetails) {
        String photo = profileDetails.getData().getProfile().getPhoto();
        String firstname = profileDetails.getData().getProfile().getFirstName();
        String lastname = profileDetails.getData().getProfile().getLastName();
        String designation = profileDetails.getData().getProfile().getAddress();
        int goalsAchieved = profileDetails.getData().getProfile().getAchieved();
        int goalsTotal = profileDetails.getData().getProfile().getTotalGoals();
        String totalDonations = profileDetails.getData().getProfile().getDonation();
        String totalPledged = profileDetails.getData().getProfile().getPledged();
        int isProfilePublic = profileDetails.getData().getProfile().getPublic();
        String sponsorsCount = profileDetails.getData().getProfile().getNumberOfSponsors();
        String copyright = profileDetails.getData().getProfile().getCopyright();
        // A missing sponsor count is displayed as 0.
        if (sponsorsCount == null) {
            sponsorsCount = "0";
        }
        // Picasso loads the photo asynchronously and crops it to a circle. Without a photo URL,
        // the image view keeps whatever it already shows.
        if (photo != null) {
            try {
                Picasso.get().load(photo).transform(new CircleTransformation()).into(photoView);
            } catch (Exception ignored) {
                //no op
            }

        }
        // Without a last name only the first name is shown, so no trailing space is added.
        if (lastname != null) {
            nameText.setText(firstname + " " + lastname);
        } else {
            nameText.setText(firstname);
        }
        if (copyright == null) {
            copyright = "";
        }
        copyrightText.setText(copyright + " v3.0.46");
        infoButton.setVisibility(View.VISIBLE);
        // The address is shown with its icon only when it has more than one character. A missing
        // or one-character address hides the view and removes the icon.
        if (designation != null && designation.length() > 1) {
            addressText.setVisibility(View.VISIBLE);
            addressText.setCompoundDrawablesWithIntrinsicBounds(AppResources.DrawableIds.ic_address, 0, 0, 0);
            addressText.setText(designation);
        } else {
            addressText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            addressText.setVisibility(View.INVISIBLE);
        }
        // Goals are shown as achieved/total; for example, 3 achieved out of 7 becomes "3/7".
        achievedText.setText(goalsAchieved + "/" + goalsTotal);
        // Only the whole part of the donation total is shown. "125.50" splits on the literal dot
        // into "125" and "50", and "125" is displayed; a value without a dot is shown unchanged.
        String donations[] = totalDonations.toString().split("\\.");
        donationText.setText(donations[0]);
        pledgedText.setText(totalPledged);
        sponsorsCountText.setText(sponsorsCount);
        photoView.setVisibility(View.VISIBLE);
        nameText.setVisibility(View.VISIBLE);
        if (isProfilePublic == 1) {
            publicProfileButton.setVisibility(View.VISIBLE);
            publicCheckBox.setChecked(true);
        } else {
            publicProfileButton.setVisibility(View.GONE);
            publicCheckBox.setChecked(false);
        }
        if ("1".equalsIgnoreCase(profileDetails.getData().getProfile().getAllowTeam())) {
            teamsButton.setVisibility(View.GONE);
        } else {
            teamsButton.setVisibility(View.GONE);
        }
        if (1 == profileDetails.getData().getProfile().getIsShowCard()) {
            cardButton.setVisibility(View.VISIBLE);
        } else {
            cardButton.setVisibility(View.GONE);
        }
        // Update CTA copy when card exists locally
        if (PreferenceUtils.getString(getActivity(), "Card_Details", null) != null) {
            cardButton.setText(getString(AppResources.StringIds.card_on_file_label));
        }
        // Hide donation-related views if donations are hidden
        if (PreferenceUtils.getInt(getActivity(), "IsHideDonations", 0) == 1) {
            // While the preference is 1, these eight donation views end up hidden after every
            // populate, whatever the profile says.
            manageSponsorshipsButton.setVisibility(View.GONE);
            cardButton.setVisibility(View.GONE);
            accountLimitsButton.setVisibility(View.GONE);
            donationSummaryButton.setVisibility(View.GONE);
            sponsorFriendButton.setVisibility(View.GONE);
            donationsCard.setVisibility(View.GONE);
            sponsorsCard.setVisibility(View.GONE);
            summaryCard.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only if all four strings parse as floats; the first parse that fails returns
     * false. Float.parseFloat also accepts surrounding whitespace and forms such as "1e3", "NaN"
     * and "Infinity".
     */
    private boolean areLimitsValid(String values, String values2, String values3, String values4) {
        try {
            Float.parseFloat(values);
            Float.parseFloat(values2);
            Float.parseFloat(values3);
            Float.parseFloat(values4);
        } catch (Exception ignored) {
            return false;
        }

        return true;

    }

    /**
     * Ends the BeldeTro session. Both callbacks are empty, so callers carry on without waiting for
     * the result, and any exception thrown by the call is only printed.
     */
    private void logOutBeldeTro() {
        try {
            // Log out of BeldeTro
            BeldeTro.logout(new BeldeTro.CallbackListener<String>() {
                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onError(BeldeTroException e) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after the two-second hold in showPrivacyDialog. It sends the delete request and, for
     * SSO sessions, starts an SSO sign-out at the same time; the two finish independently.
     */
    private void deleteAccount() {

        loadingDialog.setMessage(getString(AppResources.StringIds.progress_message));
        loadingDialog.show();
        Retrofit retrofitt = RetrofitClient.getApiRetrofit();
        AlvaRenApi youtubeAPI = retrofitt.create(
                AlvaRenApi.class);
        Call<JsonObject> callback = youtubeAPI.deleteuser("Bearer " + PreferenceUtils.getString(getActivity(),
                "token", ""));

        // clearSsoFlag resets is_with_sso whatever the sign-out result, and this can happen before
        // or after the delete response arrives.
        if (PreferenceUtils.getBoolean(getActivity(), "is_with_sso", false)) {
            SsoAuthManager.INSTANCE.signOut(getActivity(), AlvaRenApp.ssoConfig, (isSuccess, error) -> {
                clearSsoFlag(isSuccess, error);
                return null;
            });
        }

        callback.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    loadingDialog.dismiss();
                    if (response.isSuccessful()) {
                        logOutBeldeTro();
                        // On success, web view cookies are removed and preferences and session
                        // data are cleared. The isWhiteListShown value read just before clearing
                        // is written back so it survives, and IsFirstInstallation is set to true.
                        // The database is then reset and SplashActivity starts in a fresh task.
                        CookieSyncManager.createInstance(getActivity());
                        CookieManager.getInstance().removeAllCookie();
                        boolean whiteListed = PreferenceUtils.getBoolean(getActivity(), "isWhiteListShown", false);
                        PreferenceUtils.clearPreferences(getActivity());
                        PreferenceUtils.clearSessionData(getActivity());
                        PreferenceUtils.putBoolean(getActivity(), BundleKeys.IsFirstInstallation, true);
                        PreferenceUtils.putBoolean(getActivity(), "isWhiteListShown", whiteListed);
                        Intent intent = new Intent(getActivity(), SplashActivity.class);
                        //Clear all activities and start new task
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // Reset database
                        AlvarenDatabaseHelper.getInstance(getActivity()).deleteDatabase();
                        startActivity(intent);
                        // In this path startActivity runs before finish(), the reverse of the
                        // order used in logOut.
                        getActivity().finish();

                    } else if (getActivity() != null) {
                        AppUtils.handleApiError(getActivity(), response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    loadingDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The error route runs only while the fragment is still attached, because
                // handleProfileError needs the activity for the network check and the host
                // screens.
                if (getActivity() != null) {
                    handleProfileError(false, t);
                }
            }
        });

    }

    /**
     * Looks up the views from the inflated root and registers this fragment as their click
     * listener. It must run before anything reads the view fields, which is why onCreateView calls
     * it right after inflating.
     */
    private void bindViews(View root) {
        copyrightText = root.findViewById(AppResources.ViewIds.copyright_text);
        swipeRefresh = root.findViewById(AppResources.ViewIds.swipe_refresh);
        swipeRefresh.setOnRefreshListener(this);
        // The refresh spinner cycles through these five colors while a refresh is running.
        swipeRefresh.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);
        publicToggleRow = root.findViewById(AppResources.ViewIds.public_toggle_row);
        publicToggleRow.setOnClickListener(this);
        publicToggleLabel = root.findViewById(AppResources.ViewIds.public_toggle_label);
        publicToggleLabel.setOnClickListener(this);
        loadingIcon = root.findViewById(AppResources.ViewIds.loading_icon);
        placeholderText = root.findViewById(AppResources.ViewIds.placeholder_text);
        photoView = root.findViewById(AppResources.ViewIds.profile_photo);
        nameText = root.findViewById(AppResources.ViewIds.profile_name);
        addressText = root.findViewById(AppResources.ViewIds.address_text);
        achievedText = root.findViewById(AppResources.ViewIds.achieved_text);
        donationText = root.findViewById(AppResources.ViewIds.donation_text);
        sponsorsCountText = root.findViewById(AppResources.ViewIds.sponsors_count_text);
        backButton = root.findViewById(AppResources.ViewIds.back_button);
        supportRow = root.findViewById(AppResources.ViewIds.support_row);
        donationsRow = root.findViewById(AppResources.ViewIds.donations_row);
        donationsHeader = root.findViewById(AppResources.ViewIds.donations_header);
        sponsorsCountRow = root.findViewById(AppResources.ViewIds.sponsors_count_row);
        manageSponsorshipsButton = root.findViewById(AppResources.ViewIds.manage_sponsorships_button);
        teamsButton = root.findViewById(AppResources.ViewIds.teams_button);
        moreOptionsButton = root.findViewById(AppResources.ViewIds.more_options_button);
        moreOptionsPanel = root.findViewById(AppResources.ViewIds.more_options_panel);
        chatRow = root.findViewById(AppResources.ViewIds.chat_row);
        sponsorsInfoRow = root.findViewById(AppResources.ViewIds.sponsors_info_row);
        supportRow.setOnClickListener(this);
        donationsRow.setOnClickListener(this);
        donationsHeader.setOnClickListener(this);
        sponsorsCountRow.setOnClickListener(this);
        teamsButton.setOnClickListener(this);
        manageSponsorshipsButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        moreOptionsButton.setOnClickListener(this);
        chatRow.setOnClickListener(this);
        sponsorsInfoRow.setOnClickListener(this);
        infoButton = root.findViewById(AppResources.ViewIds.info_button);
        infoButton.setOnClickListener(this);
        publicProfileButton = root.findViewById(AppResources.ViewIds.public_profile_button);
        publicProfileButton.setOnClickListener(this);
        accountLimitsButton = root.findViewById(AppResources.ViewIds.account_limits_button);
        accountLimitsButton.setOnClickListener(this);
        donationsCard = root.findViewById(AppResources.ViewIds.donations_card);
        sponsorsCard = root.findViewById(AppResources.ViewIds.sponsors_card);
        summaryCard = root.findViewById(AppResources.ViewIds.sponsors_info_row);
        editProfileButton = root.findViewById(AppResources.ViewIds.edit_profile_button);
        editProfileButton.setOnClickListener(this);
        publicCheckBox = root.findViewById(AppResources.ViewIds.public_checkbox);
        // The checkbox is disabled so it only mirrors the public setting. Changes go through the
        // toggle row or label, then the confirmation dialog and updatePublicSetting.
        publicCheckBox.setEnabled(false);
        deviceSourcesButton = root.findViewById(AppResources.ViewIds.device_sources_button);
        deviceSourcesButton.setOnClickListener(this);
        cardButton = root.findViewById(AppResources.ViewIds.card_button);
        cardButton.setOnClickListener(this);
        logActivityButton = root.findViewById(AppResources.ViewIds.log_activity_button);
        logActivityButton.setOnClickListener(this);
        // The loading icon and placeholder start hidden. showPlaceholders reveals them, and a
        // successful fetchProfile hides the placeholder again.
        loadingIcon.setVisibility(View.INVISIBLE);
        placeholderText.setVisibility(View.INVISIBLE);
        publicInfoButton = root.findViewById(AppResources.ViewIds.public_info_button);
        publicInfoButton.setOnClickListener(this);
        privacyPolicyButton = root.findViewById(AppResources.ViewIds.privacy_policy_button);
        privacyPolicyButton.setOnClickListener(this);
        termsButton = root.findViewById(AppResources.ViewIds.terms_button);
        termsButton.setOnClickListener(this);
        faqButton = root.findViewById(AppResources.ViewIds.faq_button);
        faqButton.setOnClickListener(this);
        supportButton = root.findViewById(AppResources.ViewIds.support_button);
        supportButton.setOnClickListener(this);
        donationSummaryButton = root.findViewById(AppResources.ViewIds.donation_summary_button);
        donationSummaryButton.setOnClickListener(this);
        communicationsButton = root.findViewById(AppResources.ViewIds.communications_button);
        communicationsButton.setOnClickListener(this);
        sponsorFriendButton = root.findViewById(AppResources.ViewIds.sponsor_friend_button);
        sponsorFriendButton.setOnClickListener(this);
        pledgedText = root.findViewById(AppResources.ViewIds.pledged_text);
        spreadTheWordButton = root.findViewById(AppResources.ViewIds.spread_the_word_button);
        spreadTheWordButton.setOnClickListener(this);
        deleteAccountRow = root.findViewById(AppResources.ViewIds.delete_account_row);
        deleteAccountRow.setOnClickListener(this);
        scrollContainer = root.findViewById(AppResources.ViewIds.scroll_container);
        // Gravity is set in a runnable posted to the label, so it runs on a later pass of the main
        // thread's message queue rather than during view binding.
        publicToggleLabel.post(new Runnable() {
            @Override
            public void run() {
                publicToggleLabel.setGravity(Gravity.CENTER_VERTICAL);
            }
        });
    }

    /**
     * Initial or flagged load. It shows the overlay, fetches the profile, clears
     * shouldfetchprofile, caches the response and any card details, renders the profile, and then
     * acts on the argument flags in the same order as bindProfile.
     */
    private void loadProfileFromServer() {
        loadingDialog.setMessage("Loading");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        Retrofit retrofitt = RetrofitClient.getApiRetrofit();
        AlvaRenApi youtubeAPI = retrofitt.create(
                AlvaRenApi.class);
        Call<JsonObject> callback = youtubeAPI.getProfile("Bearer " + PreferenceUtils.getString(getActivity(), "token",
                ""));
        callback.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    loadingDialog.dismiss();
                    if (response.isSuccessful()) {
                        // The refetch flag is cleared as soon as the response succeeds, before the
                        // body is parsed, so a parse failure does not trigger another load on the
                        // next onCreateView.
                        PreferenceUtils.putBoolean(getActivity(), "shouldfetchprofile", false);
                        profileLoaded = true;
                        try {
                            PreferenceUtils.putString(getActivity(), BundleKeys.ProfileResponse,
                                    response.body().toString());
                            profile = new Gson().fromJson(response.body().toString(), ProfileDetails.class);
                            PreferenceUtils.putString(getActivity(), "username",
                                    profile.getData().getProfile().getFirstName());
                            try {
                                // A card object in the profile is stored as JSON under
                                // Card_Details, which populateProfile checks to relabel the card
                                // button. A profile without a card leaves any earlier stored value
                                // in place.
                                if (profile.getData().getProfile().getCard() != null) {
                                    PreferenceUtils.putString(getActivity(), "Card_Details",
                                            new Gson().toJson(profile.getData().getProfile().getCard()).toString());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            populateProfile(profile);
                            // The argument flags are checked only after populateProfile and with
                            // profileLoaded already true, so openAccountLimits and
                            // openDeviceSources pass their profile checks.
                            if (getArguments() != null && getArguments().getBoolean("openAccountLimits")) {
                                openAccountLimits();
                            } else if (getArguments() != null && getArguments().getBoolean("openDevicesources")) {
                                openDeviceSources();
                            } else if (getArguments() != null && getArguments().getBoolean("openProfilePublic")) {
                                prepareProfilePublic();
                            } else if (getArguments() != null && getArguments().getBoolean("openFeedback")) {
                                openFeedback();
                            }
                        } catch (Exception e) {
                            // Parse or render errors build an error InfoDialog with the exception
                            // message, but only while attached; profileLoaded has already been set
                            // to true by this point.
                            if (getActivity() != null) {
                                InfoDialog infoDialog = new InfoDialog(getActivity()
                                        , "Error!", e.getMessage());
                            }
                            e.printStackTrace();
                        }
                    } else if (getActivity() != null) {
                        AppUtils.handleApiError(getActivity(), response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    loadingDialog.dismiss();
                    // A failed load falls back to placeholders and clears profileLoaded, which
                    // blocks the profile-dependent actions until a later load succeeds.
                    showPlaceholders();
                    profileLoaded = false;
                    if (getActivity() != null) {
                        handleProfileError(false, t);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the user limits, parses them into userLimits and opens the limits dialog. Errors
     * while parsing or building the dialog are caught, and an error InfoDialog is built with the
     * exception message.
     */
    private void loadUserLimits() {
        loadingDialog.setMessage("Loading");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        Retrofit retrofitt = RetrofitClient.getApiRetrofit();
        AlvaRenApi youtubeAPI = retrofitt.create(
                AlvaRenApi.class);
        Call<JsonObject> callback = youtubeAPI.getUserLimits("Bearer " + PreferenceUtils.getString(getActivity(), "token",
                ""));
        callback.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    loadingDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            userLimits = new Gson().fromJson(response.body().toString(), UserLimitsModel.class);
                            showLimitsDialog(userLimits);
                        } catch (Exception e) {
                            InfoDialog infoDialog = new InfoDialog(getActivity()
                                    , "Error!", e.getMessage());
                            e.printStackTrace();
                        }
                    } else if (getActivity() != null) {
                        // handleAuthError reports whether it dealt with the response. Only when it
                        // did not is the generic InfoDialog built with the HTTP status message.
                        if (!AppUtils.handleAuthError(getActivity(), response)) {
                            InfoDialog infoDialog = new InfoDialog(getActivity()
                                    , "Error!", response.message());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    loadingDialog.dismiss();
                    handleProfileError(false, t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Shared by all four limit inputs: whichever field changed, the save button is enabled only
     * when each of the four trimmed texts is non-empty. Example: clearing the weekly field
     * disables it, and typing any character back enables it, even a non-number, because parsing is
     * left to validateAndSaveLimits.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!(dailyLimitInput.getText().toString().trim().length() > 0) || !(weeklyLimitInput.getText()
                .toString().trim().length() > 0) || !(monthlyLimitInput.getText()
                .toString().trim().length() > 0) || !(yearlyLimitInput.getText()
                .toString().trim().length() > 0)) {
            saveLimitsButton.setEnabled(false);
        } else {
            saveLimitsButton.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Callback from TwoButtonDialogue, with the action code chosen in showPublicToggleDialog as
     * the type. This path saves with ApplyToGoals 0 and then closes the dialog. Any other type
     * changes nothing, but the dialog is still dismissed.
     */
    @Override
    public void onDialogShown(Dialog dialog, int type) {
        if (type == typeInactive) {
            updatePublicSetting(false, 0);
        } else if (type == typeActive) {
            updatePublicSetting(true, 0);
        }
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Swipe refresh. host.saveState() runs first. When online, the more-options panel collapses
     * back to its button and the profile is fetched again. When offline, the full host error
     * screen is requested (showErrorScreen true).
     */
    @Override
    public void onRefresh() {
        host.saveState();
        if (AppUtils.isNetworkConnected(getActivity())) {
            moreOptionsButton.setVisibility(View.VISIBLE);
            moreOptionsPanel.setVisibility(View.GONE);
            fetchProfile();
        } else {
            handleProfileError(true, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 49 is handled; the keyboard is hidden after a delay, using backButton
        // as the anchor view.
        if (requestCode == 49) {
            AppUtils.hideKeyboardDelayed(backButton, getActivity());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the activity does not implement GameScreenView, the ClassCastException is caught
            // and host stays unassigned.
            host = (GameScreenView) context;
        } catch (Exception ignored) {

        }
    }

    /**
     * Dispatches by reference comparison with the bound fields in order, and only the first
     * matching branch runs. Most branches first throttle repeat taps with disableClickFor500Ms or
     * enableViewFor1Second, then check the network and, where needed, profileLoaded.
     */
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            AppUtils.enableViewFor1Second(v);
            getActivity().onBackPressed();
        } else if (v == infoButton) {
            AppUtils.enableViewFor1Second(v);
            AppUtils.enableViewFor1Second(infoButton);
            // The info dialog shows the title and description from the profile's info section, not
            // from the profile block used elsewhere.
            MessageDialog dialog = new MessageDialog(getActivity(), profile.getData().getInfo().getTitle(),
                    profile.getData().getInfo().getDescription());
            dialog.show();

        } else if (v == accountLimitsButton) {
            AppUtils.disableClickFor500Ms(v);
            try {
                AppUtils.logFirebaseEvent(getActivity(), "Update_account_limits", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Offline taps go to the host error screen rather than reaching openAccountLimits;
            // online, profileLoaded is checked inside openAccountLimits.
            if (AppUtils.isNetworkConnected(getActivity())) {
                AppUtils.enableViewFor1Second(accountLimitsButton);
                openAccountLimits();
            } else {
                handleProfileError(false, null);
            }
        } else if (v == editProfileButton) {
            AppUtils.disableClickFor500Ms(v);
            try {
                AppUtils.logFirebaseEvent(getActivity(), "Edit_profile", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (AppUtils.isNetworkConnected(getActivity())) {
                if (profileLoaded) {
                    try {
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // Edit profile replaces this fragment instead of adding over it, and its
                        // back-stack entry is named BundleKeys.ProfileAlt. The whole
                        // ProfileDetails object is passed as a Serializable argument.
                        EditProfileFragment fragment = new EditProfileFragment();
                        Bundle args = new Bundle();
                        args.putSerializable("profileDetails",
                                profile);
                        fragment.setArguments(args);
                        fragmentTransaction.replace(AppResources.ViewIds.fragment_container, fragment, "EditProfile");
                        fragmentTransaction.addToBackStack(BundleKeys.ProfileAlt);
                        fragmentTransaction.commit();
                    } catch (Exception ignored) {
                    }
                } else {
                    InfoDialog infoDialog = new InfoDialog(getActivity(), "Error!", "Profile not available");
                }
            } else {
                handleProfileError(false, null);
            }
        } else if (v == publicToggleRow) {
            try {
                AppUtils.logFirebaseEvent(getActivity(), "Make_profile_Public", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Online but not yet loaded, the tap does nothing. The label branch below makes the
            // same checks without logging an analytics event.
            if (AppUtils.isNetworkConnected(getActivity())) {
                if (profileLoaded) {
                    showPublicToggleDialog();
                }
            } else {
                handleProfileError(false, null);
            }
        } else if (v == publicToggleLabel) { //To handle Make profile public label click
            if (AppUtils.isNetworkConnected(getActivity())) {
                if (profileLoaded) {
                    showPublicToggleDialog();
                }
            } else {
                handleProfileError(false, null);
            }
        } else if (v == deviceSourcesButton) {
            AppUtils.disableClickFor500Ms(v);
            openDeviceSources();
        } else if (v == publicInfoButton) {
            AppUtils.enableViewFor1Second(v);
            // The public-profile explanation opens only once a profile has loaded; before that the
            // tap has no effect, even when offline.
            if (profileLoaded) {
                if (AppUtils.isNetworkConnected(getActivity())) {
                    AppUtils.enableViewFor1Second(publicInfoButton);
                    new ScrollableMessageDialog(getActivity(), "Public Profile", getString(AppResources.StringIds.public_profile_info)).show();
                } else {
                    handleProfileError(false, null);
                }
            }
        } else if (v == privacyPolicyButton) {
            AppUtils.disableClickFor500Ms(v);
            try {
                AppUtils.logFirebaseEvent(getActivity(), "PrivacyPolicy_profile", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (AppUtils.isNetworkConnected(getActivity())) {
                try {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // Privacy policy, terms and FAQ branches all add a WebViewFragment with a
                    // fixed URL and a Name title over this fragment, each with its own tag and a
                    // back-stack entry.
                    Fragment fragment = new WebViewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("weburl",
                            "https://www.donation-app.example/privacy-policy");
                    bundle.putString("Name",
                            "Privacy Policy");
                    fragment.setArguments(bundle);
                    fragmentTransaction.add(AppResources.ViewIds.fragment_container, fragment, "privacyPolicy");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                } catch (Exception ignored) {
                }
            } else {
                handleProfileError(false, null);
            }

        } else if (v == termsButton) {
            AppUtils.disableClickFor500Ms(v);
            try {
                AppUtils.logFirebaseEvent(getActivity(), "TermsOfService_profile", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (AppUtils.isNetworkConnected(getActivity())) {
                try {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    Fragment fragment = new WebViewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("weburl",
                            "https://www.donation-app.example/terms-of-service");
                    bundle.putString("Name",
                            "Terms of Service");
                    fragment.setArguments(bundle);
                    fragmentTransaction.add(AppResources.ViewIds.fragment_container, fragment, "termsofUse");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                } catch (Exception ignored) {
                }
            } else {
                handleProfileError(false, null);
            }

        } else if (v == faqButton) {
            AppUtils.disableClickFor500Ms(v);
            try {
                AppUtils.logFirebaseEvent(getActivity(), "Faqs_more", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (AppUtils.isNetworkConnected(getActivity())) {
                try {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    Fragment fragment = new WebViewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("weburl",
                            "https://www.donation-app.example/faq");
                    bundle.putString("Name", getString(AppResources.StringIds.faq_title));
                    fragment.setArguments(bundle);
                    fragmentTransaction.add(AppResources.ViewIds.fragment_container, fragment, "Faq");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                } catch (Exception ignored) {
                }
            } else {
                handleProfileError(false, null);
            }

        } else if (v == supportButton) {
            AppUtils.disableClickFor500Ms(v);
            // Support reuses openFeedback, which logs its own analytics event and checks the
            // network.
            openFeedback();
        } else if (v == sponsorFriendButton) {
            AppUtils.disableClickFor500Ms(v);
            try {
                AppUtils.logFirebaseEvent(getActivity(), "SponsorAFriend_profile", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (AppUtils.isNetworkConnected(getActivity())) {
                try {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    SponsorFragment fragmentDetail = new SponsorFragment();
                    Bundle args = new Bundle();
                    // The profile's route is the only argument SponsorFragment receives.
                    args.putString("route", profile.getData().getProfile().getRoute());
                    fragmentDetail.setArguments(args);
                    fragmentTransaction.add(AppResources.ViewIds.fragment_container, fragmentDetail, "sponsorfriend");
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                } catch (Exception ignored) {
                }
            } else {
                handleProfileError(false, null);
            }

        } else if (v == spreadTheWordButton) {
            AppUtils.disableClickFor500Ms(v);
            try {
                AppUtils.logFirebaseEvent(getActivity(), "SpreadTheWord_profile", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (AppUtils.isNetworkConnected(getActivity())) {
                if (profileLoaded) {
                    shareProfile();
                }
            } else {
                handleProfileError(false, null);
            }

        } else if (v == deleteAccountRow) {
            AppUtils.disableClickFor500Ms(v);
            try {
                AppUtils.logFirebaseEvent(getActivity(), "DeleteAccount_profile", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (AppUtils.isNetworkConnected(getActivity())) {
                // Delete account is a two-step flow: this confirmation opens showPrivacyDialog on
                // yes, and the deletion itself there needs a two-second hold.
                final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                        Color.argb(150, 0, 0, 0)));
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
                dialog.setContentView(AppResources.LayoutIds.dialog_delete_account);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                TextView yesText =
                        dialog.findViewById(AppResources.ViewIds.dialog_confirm_button);
                TextView messageText =
                        dialog.findViewById(AppResources.ViewIds.dialog_message);
                TextView titleText =
                        dialog.findViewById(AppResources.ViewIds.dialog_title);
                dialog.show();
                dialog.show();
                yesText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            AppUtils.disableClickFor500Ms(v);
                            showPrivacyDialog();
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                TextView noText =
                        dialog.findViewById(AppResources.ViewIds.dialog_cancel_button);
                noText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            AppUtils.disableClickFor500Ms(v);
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            } else {
                handleProfileError(false, null);
            }
        } else if (v == publicProfileButton) {
            AppUtils.disableClickFor500Ms(v);
            try {
                AppUtils.logFirebaseEvent(getActivity(), "view_public_profile", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (AppUtils.isNetworkConnected(getActivity())) {
                // The public profile page opens only when the profile carries a public profile
                // URL; a null URL makes the tap do nothing.
                if (profile.getData().getProfile().getPublicProfile() != null) {
                    try {
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        Fragment fragment = new WebViewFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("weburl", profile.getData().getProfile().getPublicProfile());

                        bundle.putString("Name",
                                "Public Profile");
                        fragment.setArguments(bundle);
                        fragmentTransaction.add(AppResources.ViewIds.fragment_container, fragment, "Faq");
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    } catch (Exception ignored) {
                        //No-op
                    }
                }
            } else {
                handleProfileError(false, null);
            }
        } else if (v == supportRow) {
            host.showSnackbar();
        } else if (v == donationsRow) {
            openDonations();
        } else if (v == donationsHeader) {
            openDonations();
        } else if (v == sponsorsCountRow) {
            try {
                if (AppUtils.isNetworkConnected(getActivity())) {
                    // The sponsor prompt receives the sponsor count straight from the profile
                    // along with the host. Offline, a MessageDialogue is shown instead.
                    new SponsorPromptController(getActivity(), profile.getData().getProfile().getNumberOfSponsors(), host).show();
                } else {
                    MessageDialogue dialogue = new MessageDialogue(getActivity(), true);
                    dialogue.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == teamsButton) {
            openTeamList();
        } else if (v == manageSponsorshipsButton) {
            AppUtils.disableClickFor500Ms(v);
            // These three token-based web entries differ only in the redirect path, title string
            // and tag they give openWebWithToken; the donation summary also uses communicationsTag
            // as its tag.
            openWebWithToken("myheroes", getString(AppResources.StringIds.manage_sponsorships_title), "manageSponsorshipsTag");
        } else if (v == communicationsButton) {
            AppUtils.disableClickFor500Ms(v);
            openWebWithToken("settings/communications", getString(AppResources.StringIds.communications_title),
                    "communicationsTag");
        } else if (v == donationSummaryButton) {
            AppUtils.disableClickFor500Ms(v);
            openWebWithToken("dashboard/donation-summary", getString(AppResources.StringIds.donation_summary_title),
                    "communicationsTag");
        } else if (v == cardButton) {
            // Proceeds only when checkNetworkOrShowDialog returns true. The current label decides
            // the flow: add_card_label asks for confirmation and then opens the add-card screen,
            // while any other label goes straight to replacing the card, with ProfileAlt as the
            // back-stack name.
            if (AppUtils.checkNetworkOrShowDialog(getActivity())) {

                if (cardButton.getText().toString().equalsIgnoreCase(
                        getString(AppResources.StringIds.add_card_label))) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),
                            "Add A Card");
                    confirmDialog.show();
                    // The confirmation's buttons are public fields of ConfirmDialog, and their
                    // listeners are attached after show(), replacing any set inside the dialog.
                    confirmDialog.btnAddCardOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            AppUtils.openAddCardFragment(getActivity().getSupportFragmentManager(), null);
                        }
                    });
                    confirmDialog.btnAddCardCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                } else {
                    AppUtils.openReplaceCardFragment(getActivity().getSupportFragmentManager(), null
                            , BundleKeys.ProfileAlt);
                }

            }
        } else if (v == logActivityButton) {
            AppUtils.disableClickFor500Ms(v);
            openWebWithToken("logactivity", getString(AppResources.StringIds.log_activity_title),
                    "logactivity");
        } else if (v == moreOptionsButton) {
            // Expanding swaps the button for the options panel; onRefresh reverses this.
            moreOptionsButton.setVisibility(View.GONE);
            moreOptionsPanel.setVisibility(View.VISIBLE);
        } else if (v == chatRow) {
            AppUtils.disableClickFor500Ms(v);
            // The chat row and the sponsors dialog's Challenges button both hand navigation to the
            // host through showEmptyState.
            host.showEmptyState();
        } else if (v == sponsorsInfoRow) {
            AppUtils.disableClickFor500Ms(v);
            if (AppUtils.isNetworkConnected(getActivity())) {
                final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                        Color.argb(150, 0, 0, 0)));
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
                dialog.setContentView(AppResources.LayoutIds.dialog_confirm_action);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                Button yesButton =
                        dialog.findViewById(AppResources.ViewIds.dialog_confirm_button);
                TextView messageText =
                        dialog.findViewById(AppResources.ViewIds.dialog_message);
                TextView titleText =
                        dialog.findViewById(AppResources.ViewIds.dialog_title);
                // Explains where sponsors are listed. Its confirm button, relabelled Challenges,
                // closes the dialog and asks the host for showEmptyState.
                messageText.setText("To see your sponsors or invite more, go to Challenges >> View Leaderboard >> View Goal Details. Scroll down to Sponsors.");
                titleText.setText("Sponsors");
                dialog.show();
                yesButton.setText("Challenges");
                dialog.show();
                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            AppUtils.disableClickFor500Ms(v);
                            dialog.dismiss();
                            host.showEmptyState();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                Button cancel =
                        dialog.findViewById(AppResources.ViewIds.dialog_cancel_button);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            AppUtils.disableClickFor500Ms(v);
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                handleProfileError(false, null);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters here: the views are bound, the host progress is shown and loadingDialog is
        // created before the profile source is chosen, because both loaders use loadingDialog and
        // the bind paths write to the bound views.
        View view = inflater.inflate(AppResources.LayoutIds.fragment_profile, container, false);
        bindViews(view);
        profileViewModel = androidx.lifecycle.ViewModelProviders.of(this).get(
                GoalsViewModel.class);
        host.showProgress();
        loadingDialog = new ProgressOverlayDialog(getActivity(), true);
        titleText = view.findViewById(AppResources.ViewIds.title_text);
        titleText.setText("Profile");
        logOutButton = view.findViewById(AppResources.ViewIds.log_out_button);

        // Setup logout button with confirmation dialog
        logOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                // The confirmation dialog opens only when the device is online; otherwise the host
                // error screen is used and logOut is never reached.
                if (AppUtils.isNetworkConnected(getActivity())) {
                    final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                            Color.argb(150, 0, 0, 0)));
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    dialog.getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
                    dialog.setContentView(AppResources.LayoutIds.dialog_confirm_action);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    Button yesButton =
                            dialog.findViewById(AppResources.ViewIds.dialog_confirm_button);
                    TextView messageText =
                            dialog.findViewById(AppResources.ViewIds.dialog_message);
                    TextView titleText =
                            dialog.findViewById(AppResources.ViewIds.dialog_title);
                    messageText.setText("Are you sure you want to log out?");
                    titleText.setText("Log Out?");
                    dialog.show();
                    yesButton.setText("Log Out");
                    dialog.show();
                    yesButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                AppUtils.disableClickFor500Ms(v);
                                // The app-wide logged-in flag is cleared as soon as the user
                                // confirms, before the logout request is sent or answered.
                                AlvaRenApp.isUserLoggedIn = false;
                                try {
                                    AppUtils.logFirebaseEvent(getActivity(), "LogOut_profile", null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                logOut();
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    Button noButton =
                            dialog.findViewById(AppResources.ViewIds.dialog_cancel_button);
                    noButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                AppUtils.disableClickFor500Ms(v);
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                } else {
                    handleProfileError(false, null);
                }
            }
        });
        // Prefer locally cached profile when available
        if (getActivity() != null) {
            // Source selection. Online: shouldfetchprofile forces a server load; otherwise a
            // cached ProfileResponse is bound, and with no cache the server is asked. Offline: the
            // cache is bound, or placeholders are shown. Example: online, flag false and cache
            // present leads to bindProfile with no network call.
            if (AppUtils.isNetworkConnected(getActivity())) {

                if (PreferenceUtils.getBoolean(getActivity(), "shouldfetchprofile", false)) {
                    loadProfileFromServer();
                } else if (PreferenceUtils.getString(getActivity(),
                        BundleKeys.ProfileResponse, null) != null) {
                    profileLoaded = true;
                    bindProfile();
                } else {
                    loadProfileFromServer();
                }
            } else {

                if (PreferenceUtils.getString(getActivity(),
                        BundleKeys.ProfileResponse, null) != null) {
                    profileLoaded = true;
                    bindProfile();
                } else {
                    showPlaceholders();
                }
            }
        }
        try {
            // The host is attached through AppUtils after the profile source is chosen; any
            // exception from that call is only printed.
            AppUtils.attachHost(host, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration in onStart and removal in onDestroy keep this fragment subscribed while it
        // is stopped. The isRegistered guards stop a second registration when onStart runs again
        // after onStop.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Entry point for the host. It fetches the profile again only when shouldfetchprofile is set
     * and the device is online; otherwise it does nothing and shows no error.
     */
    public void refreshIfStale() {
        if (PreferenceUtils.getBoolean(getActivity(), "shouldfetchprofile", false)) {
            // Refresh profile details when a refetch is flagged
            if (AppUtils.isNetworkConnected(getActivity())) {
                fetchProfile();
            }
        }
    }

    /**
     * Mirror of onDialogShown that saves with ApplyToGoals 1; for example, type 2 calls
     * updatePublicSetting(true, 1). The dialog is dismissed afterwards in every case.
     */
    @Override
    public void onDialogDismissed(Dialog dialog, int type) {
        if (type == typeInactive) {
            updatePublicSetting(false, 1);
        } else if (type == typeActive) {
            updatePublicSetting(true, 1);
        }
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Callback target for deleteAccount's SSO sign-out. Both arguments are ignored, is_with_sso is
     * cleared whatever the result, and null is returned to satisfy Kotlin's Unit.
     */
    private Unit clearSsoFlag(Boolean success, String message) {
        // Reset SSO flag once SSO sign-out returns
        PreferenceUtils.putBoolean(getActivity(), "is_with_sso", false);
        return null;
    }
}
