/*
 * Runs the screen for inviting sponsors to a goal or a team. It offers four paths: an
 * invite-composer screen, device contacts, contacts fetched after a Google sign-in, and a social
 * share. On creation it reads the goal or team from the fragment arguments and decides whether the
 * social-share row shows. It then requests the invitation status from the backend into
 * inviteStatus, which the send, share and contact-merge paths read later. The contact paths check
 * the network, then request the contacts permission or start sign-in. The resulting callback runs
 * a background task whose merged, sorted list opens a sponsor-status fragment, and child fragments
 * get the invite depth plus one.
 */
package com.talrevo.alvaren.fragments;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.talrevo.alvaren.AppBuildFlags;
import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.dialogues.InfoDialog;
import com.talrevo.alvaren.dialogues.MessageDialogue;
import com.talrevo.alvaren.models.CreateTeamResponse;
import com.talrevo.alvaren.models.GoalDetailResponse;
import com.talrevo.alvaren.models.GoogleContact.GoogleContacts;
import com.talrevo.alvaren.models.InviteEmailStatus;
import com.talrevo.alvaren.models.InviteSponsor;
import com.talrevo.alvaren.models.Organizations;
import com.talrevo.alvaren.models.SponsorContactModel;
import com.talrevo.alvaren.utils.BundleKeys;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.GameUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.PermissionChecker;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.api.client.auth.oauth2.TokenResponse;
import com.google.api.client.googleapis.auth.oauth2.GoogleAuthorizationCodeTokenRequest;
import com.google.api.client.googleapis.auth.oauth2.GoogleOAuthConstants;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.callbacks.GameScreenView;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as its own click listener, so onClick tells the rows apart by comparing the tapped view
 * with the bound fields. host must already be set by onAttach when onCreateView runs, because it
 * is used there directly.
 */
public class InviteSponsorFragment extends ViewModelFragment2 implements View.OnClickListener {

    RelativeLayout socialShareLayout, gmailLayout, contactsLayout, inviteFacebookLayout, shareLayout, sponsorLayout,
            sendInviteLayout;
    ImageButton closeButton;
    ImageView backButton;
    View rootView;
    TextView titleText;
    /**
     * personGameId is filled only when a goal argument exists; it is sent in the status request
     * and passed to the sponsor-status fragment, so on the team path it stays null. The client ID
     * and secret are used only by the token exchange in fetchGoogleContacts.
     */
    String personGameId, webClientId, clientSecret;
    /**
     * Stays 0 unless the goal's public flag parses to an integer; only the value 1 shows the
     * social-share row.
     */
    int gamePublicFlag;
    /**
     * Depth of this screen in the invite flow, read from the CountInvite argument; each child
     * fragment receives fragmentLevel + 1, and the value is handed to host.removeItem after a
     * forwarded activity result.
     */
    private int fragmentLevel;
    GoalDetailResponse goal;
    private CreateTeamResponse teamResponse;
    /**
     * Filled asynchronously by whichever status request runs. Until the response arrives it is
     * null, so a send at that moment uses an empty message and mergeContacts adds no
     * already-invited entries.
     */
    InviteEmailStatus inviteStatus;
    GameScreenView host;
    private boolean isTeam;
    ImageView teamIcon;
    ImageView sponsorIcon;
    /**
     * Created only in setUpFacebookLogin; while it is null, onActivityResult skips forwarding
     * results to it.
     */
    CallbackManager facebookCallbackManager;
    private static final int DEFAULT_LIMIT = 25;
    final int contactsRequestCode = 100;
    /**
     * Must match the check in onActivityResult that routes the sign-in result to
     * GoogleContactsTask.
     */
    final int signInRequestCode = 200;
    // value must be gmail or contacts
    private String sourceType = null;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(AppResources.LayoutIds.fragmentInviteSponsor, container, false);
        webClientId = getResources().getString(AppResources.StringIds.googleWebClientId);
        clientSecret = getResources().getString(AppResources.StringIds.googleClientSecret);

        // A missing CountInvite leaves fragmentLevel at 0; any exception while reading it is
        // printed and ignored.
        try {
            if (getArguments() != null) {
                fragmentLevel = getArguments().getInt(BundleKeys.CountInvite);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Views must be bound before the visibility and title calls below, which use these fields.
        bindViews();
        // Both status request callbacks call host.showProgress when they finish, after this
        // message is shown.
        host.showMessage(getString(AppResources.StringIds.loadingMessage));
        host.refreshList();
        if (getArguments().getSerializable("goalData") != null) {
            goal = ((GoalDetailResponse) getArguments().getSerializable("goalData"));
        }
        // isTeam comes straight from the argument and picks the team branch in onClick and the
        // header text, whether or not teamDetails is present.
        isTeam = getArguments().getBoolean("team", false);
        if (getArguments().getSerializable("teamDetails") != null)
            teamResponse = ((CreateTeamResponse) getArguments().getSerializable("teamDetails"));

        // personGameId must be set before fetchInviteEmailStatus below, which sends it.
        if (goal != null) {
            personGameId = goal.getGame().getPersonGameId().toString();
            // isGamePublic returns a string: "1" parses to 1 and shows the share row, while a
            // non-numeric string makes Integer.parseInt throw NumberFormatException here.
            gamePublicFlag = Integer.parseInt(goal.getGame().getListData().isGamePublic());
        }
        if (gamePublicFlag == 1) {
            socialShareLayout.setVisibility(View.VISIBLE);
        } else
            socialShareLayout.setVisibility(View.GONE);

        // A team that is both public and open also shows the share row. This check can only switch
        // it on, so a public goal keeps the row visible whatever the team says.
        if (teamResponse != null
                && "1".equalsIgnoreCase(teamResponse.getTeam().getDetailData().isTeamPublic())
                && "1".equalsIgnoreCase(teamResponse.getTeam().getDetailData().isOpen())) {
            socialShareLayout.setVisibility(View.VISIBLE);
        }

        // The goal wins: with both a goal and team details, only the goal's status is fetched and
        // the title keeps the sponsor text set in bindViews.
        if (goal != null) {
            fetchInviteEmailStatus();
        } else if (teamResponse != null) {
            titleText.setText(getString(AppResources.StringIds.teamInviteTitle));
            fetchTeamInvitationStatus();
        }

        // The team header takes priority; otherwise a goal whose game has a team user ID gets the
        // team-goal header, and any other goal keeps the layout's default.
        if (isTeam) {
            ((TextView) rootView.findViewById(AppResources.ViewIds.inviteHeaderText)).setText(getString(AppResources.StringIds.teamInviteHeader));
        } else {
            if (goal != null) {
                if (goal.getGame().getListData() != null) {
                    if (GameUtils.hasTeamUserId(goal.getGame())) {
                        ((TextView) rootView.findViewById(AppResources.ViewIds.inviteHeaderText)).setText(getString(AppResources.StringIds.teamGoalInviteHeader));

                    }
                }
            }
        }
        return rootView;
    }

    /**
     * Looks up the rows and buttons in rootView and registers this fragment as their click
     * listener. The close button stays wired but is made invisible.
     */
    private void bindViews() {

        backButton = rootView.findViewById(AppResources.ViewIds.backButton);
        backButton.setOnClickListener(this);
        titleText = rootView.findViewById(AppResources.ViewIds.titleText);
        closeButton = rootView.findViewById(AppResources.ViewIds.closeButton);
        // The team path in onCreateView replaces this title with the team invite title.
        titleText.setText("Invite a Sponsor");

        sponsorLayout = rootView.findViewById(AppResources.ViewIds.sponsorLayout);
        sponsorIcon = rootView.findViewById(AppResources.ViewIds.sponsorIcon);
        inviteFacebookLayout = rootView.findViewById(AppResources.ViewIds.inviteFacebookLayout);
        inviteFacebookLayout.setOnClickListener(this);
        shareLayout = rootView.findViewById(AppResources.ViewIds.shareLayout);
        shareLayout.setOnClickListener(this);
        teamIcon = rootView.findViewById(AppResources.ViewIds.teamIcon);

        socialShareLayout = rootView.findViewById(AppResources.ViewIds.socialShareLayout);
        gmailLayout = rootView.findViewById(AppResources.ViewIds.gmailLayout);
        contactsLayout = rootView.findViewById(AppResources.ViewIds.contactsLayout);
        sendInviteLayout = rootView.findViewById(AppResources.ViewIds.sendInviteLayout);

        closeButton.setOnClickListener(this);
        closeButton.setVisibility(View.INVISIBLE);
        socialShareLayout.setOnClickListener(this);
        contactsLayout.setOnClickListener(this);
        sendInviteLayout.setOnClickListener(this);
        gmailLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    private String formatDate(long date) {
        try {
            String myFormatString = "dd MMM yyyy";
            SimpleDateFormat simpleFormat = new SimpleDateFormat(myFormatString, Locale.ENGLISH);
            // The argument is in seconds, so it is scaled to milliseconds. For example, 86400
            // becomes 86,400,000 ms, one day after the epoch, rendered as day, short English month
            // and year in the device's default time zone.
            return simpleFormat.format(new Date(date * 1000L));
        } catch (Exception exe) {

        }
        // Reached only when formatting throws.
        return "xx";
    }

    private void startGoogleSignIn() {
        // The sign-in client comes from the host. The result comes back through onActivityResult
        // under signInRequestCode, which starts the contacts download.
        Intent signInIntent = host.getSignInClient().getSignInIntent();
        startActivityForResult(signInIntent, signInRequestCode);
    }

    /**
     * Posts the goal's PersonGameId with the stored bearer token. On success it replaces
     * inviteStatus with the response's data object; on an error response it passes the response to
     * AppUtils.handleApiError.
     */
    private void fetchInviteEmailStatus() {

        JsonObject requestObject = new JsonObject();
        requestObject.addProperty("PersonGameId", personGameId);
        AlvaRenApi alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        Call<JsonObject> callApi =
                alvaRenApi.getInviteEmailStatus("Bearer " + PreferenceUtils.getPreference(getActivity(), "token", ""), requestObject);
        callApi.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Both outcomes call host.showProgress first; the network error is shown only
                // while the fragment still has an activity.
                host.showProgress();
                if (getActivity() != null) {
                    AppUtils.showNetworkError(getActivity(), t);
                }
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                host.showProgress();
                if (response.isSuccessful()) {
                    JsonObject jsonObject = response.body();
                    // The data member is turned back into JSON text and parsed with a fresh Gson
                    // into InviteEmailStatus.
                    JsonElement dataElement = jsonObject.getAsJsonObject("data");
                    inviteStatus = new Gson().fromJson(dataElement.toString(), InviteEmailStatus.class);
                } else {
                    host.showProgress();
                    AppUtils.handleApiError(getActivity(), response);
                }
            }
        });
    }

    /**
     * Same flow as fetchInviteEmailStatus, but identifies the team by TeamUserId and TeamId. The
     * answer is parsed into the same InviteEmailStatus type, so the later paths work the same
     * whichever request filled it.
     */
    private void fetchTeamInvitationStatus() {

        JsonObject requestObject = new JsonObject();
        requestObject.addProperty("TeamUserId", teamResponse.getTeam().getTeamUserId());
        requestObject.addProperty("TeamId", teamResponse.getTeam().getTeamId());

        AlvaRenApi alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        Call<JsonObject> callApi =
                alvaRenApi.getTeamInvitationStatus("Bearer " + PreferenceUtils.getPreference(getActivity(), "token", ""), requestObject);
        callApi.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                host.showProgress();
                if (getActivity() != null) {
                    AppUtils.showNetworkError(getActivity(), t);
                }
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                host.showProgress();
                if (response.isSuccessful()) {
                    JsonObject jsonObject = response.body();
                    JsonElement dataElement = jsonObject.getAsJsonObject("data");
                    inviteStatus = new Gson().fromJson(dataElement.toString(), InviteEmailStatus.class);
                } else {
                    host.showProgress();
                    AppUtils.handleApiError(getActivity(), response);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Each branch first passes the tapped view to AppUtils.disableClickFor500Ms before acting.
        if (v == socialShareLayout) {
            AppUtils.disableClickFor500Ms(v);
            shareSocially();
        } else if (v == gmailLayout) {
            AppUtils.disableClickFor500Ms(v);
            inviteViaGmail();
        } else if (v == contactsLayout) {
            AppUtils.disableClickFor500Ms(v);
            launchContactsInvite();
        } else if (v == sendInviteLayout) {
            AppUtils.disableClickFor500Ms(v);

            // Nothing is sent from here: this branch only builds an InviteSponsor payload and
            // opens SendInviteFragment with it, and its contacts list starts empty.
            InviteSponsor inviteSponsor = new InviteSponsor();

            List<String> charitiesSupported = new ArrayList<>();

            // The goal branch reads deep into goal and needs it to be present; the team branch
            // reads from teamResponse instead.
            if (!isTeam) {
                // Collects the names of the goal's supported organizations in their listed order.
                for (int i = 0; i < this.goal.getGame().getDetaildata().getTab1().getOrganizations().size(); i++) {
                    charitiesSupported.add(this.goal.getGame().getDetaildata().getTab1().getOrganizations().get(i).getName());
                }
                // A game-setting ID of 4 is the case marked as a marathon, and only then are the
                // marathon city, date, title and type copied.
                if (this.goal.getGame().getDetaildata().getTab1().getGameSetting().getId() == 4) {
                    inviteSponsor.setMarathon(true);
                    // City and state short code are joined with a comma and a space; for example,
                    // a city Boston with code MA gives "Boston, MA".
                    String MarathonAndState = this.goal.getGame().getDetaildata().getTab1().getGameSetting().getMarathon().getCity()
                            + ", " + this.goal.getGame().getDetaildata().getTab1().getGameSetting().getMarathon().getStateShortCode();
                    inviteSponsor.setMarathonCityAndState(MarathonAndState);

                    // A ready-made date string is used when present. Otherwise the numeric date
                    // text is parsed as seconds and formatted by formatDate, so "86400" becomes
                    // the date one day after the epoch.
                    if (this.goal.getGame().getDetaildata().getTab1().getGameSetting().getMarathon().getMarathonDateString() != null) {
                        inviteSponsor.setMarathonDate(this.goal.getGame().getDetaildata().getTab1().getGameSetting().getMarathon().getMarathonDateString());
                    } else {
                        long mDate = Long.valueOf(this.goal.getGame().getDetaildata().getTab1().getGameSetting().getMarathon().getDate());
                        String selectedDate = formatDate(mDate);
                        inviteSponsor.setMarathonDate(selectedDate);
                    }


                    inviteSponsor.setMarathonTitle(this.goal.getGame().getDetaildata().getTab1().getGameSetting().getMarathon().getTitle());


                    inviteSponsor.setMarathonType(this.goal.getGame().getDetaildata().getTab1().getGameSetting().getMarathon().getType());
                }

                inviteSponsor.setPersonGameId(this.goal.getGame().getPersonGameId().toString());
                // Team goals also carry the team name taken from the game's list data.
                if (GameUtils.hasTeamUserId(goal.getGame())) {
                    inviteSponsor.setTeamGoal(true);
                    inviteSponsor.setTeamName(this.goal.getGame().getListData().getTeam().getName());
                }
                inviteSponsor.setUserName(PreferenceUtils.getPreference(getActivity(), "username", null));
                // Joins the setting title and the goal text in curly quotes; for example, title
                // Run and goal 10 miles give Run “10 miles”.
                inviteSponsor.setGoalInformation(this.goal.getGame().getDetaildata().getTab1().getGameSetting().getTitle() + " “" + this.goal.getGame().getDetaildata().getTab1().getGameSetting().getGoal() + "”");
            } else {
                inviteSponsor.setTeamUserId(teamResponse.getTeam().getTeamUserId().toString());
                inviteSponsor.setTeam(true);
                inviteSponsor.setTeamName(teamResponse.getInfo().getTitle());
                inviteSponsor.setTeamDescription(teamResponse.getInfo().getDescription());
            }

            // Falls back to an empty message when the status has not arrived, has no invitation
            // detail, or has no email message.
            if (inviteStatus != null &&
                    inviteStatus.getInvitationDetail() != null && inviteStatus.getInvitationDetail().getEmailMessage() != null) {
                inviteSponsor.setMessage(inviteStatus.getInvitationDetail().getEmailMessage());
            } else {
                inviteSponsor.setMessage("");
            }
            inviteSponsor.setSource("Android");
            ArrayList<InviteSponsor.SendContact> sendContacts = new ArrayList<>();
            inviteSponsor.setCharitiesSupported(charitiesSupported);
            inviteSponsor.setContacts(sendContacts);

            // The new fragment is added over this one and put on the back stack, so back returns
            // here. Any exception during the transaction is swallowed and nothing opens.
            try {
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment inviteSponsorFragment = new SendInviteFragment();
                Bundle args2 = new Bundle();
                args2.putSerializable(BundleKeys.InviteStatus, inviteSponsor);
                args2.putBoolean("team", isTeam);
                if (teamResponse != null)
                    args2.putLong("TeamUserId", teamResponse.getTeam().getTeamUserId());
                // The child sees this screen's depth plus one; for example, a level of 0 here
                // gives the child 1.
                args2.putInt(BundleKeys.CountInvite, fragmentLevel + 1);
                if (goal != null)
                    args2.putSerializable("Goal", goal);
                inviteSponsorFragment.setArguments(args2);
                int nContainerId = AppResources.ViewIds.fragmentContainer;
                ft.add(nContainerId, inviteSponsorFragment, "SendInvite").addToBackStack(null);
                ft.commit();
            } catch (Exception e) {
            }

        } else if (v == backButton) {
            // The keyboard is hidden before the activity handles back.
            AppUtils.disableClickFor500Ms(v);
            AppUtils.hideKeyboard(v, getActivity());
            getActivity().onBackPressed();
        }
    }

    private void launchContactsInvite() {
        if (AppUtils.isNetworkConnected(getActivity())) {
            // sourceType must be set before the contacts load, because showSponsorStatusFragment
            // passes it on as the invite type.
            sourceType = "contacts";
            checkContactsPermission();
        } else {
            new MessageDialogue(getActivity(), true).show();
        }
    }

    private void checkContactsPermission() {
        PermissionChecker permissionChecker = new PermissionChecker(getActivity());

        // check to see if user allowed
        if (permissionChecker.isGranted()) {
            // if they have we can load the contacts
            loadDeviceContacts();
        } else if (!permissionChecker.isGranted()) {
            // Uses the fragment's own requestPermissions, so the answer arrives in this fragment's
            // onRequestPermissionsResult, which checks the same code 5.
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 5);
        }
    }

    private void loadDeviceContacts() {
        // onPreExecute shows the fetching message on the main thread and readDeviceContacts runs
        // on a background thread. onPostExecute then opens the sponsor-status screen, or for a
        // null or empty list calls host.showProgress and shows the no-device-contacts dialog.
        new AsyncTask<Void, Object, ArrayList<SponsorContactModel>>() {

            @Override
            protected ArrayList<SponsorContactModel> doInBackground(Void... voids) {
                return readDeviceContacts();
            }

            @Override
            protected void onPreExecute() {
                host.showMessage("Fetching Contacts ...");
                host.refreshList();
            }

            @Override
            protected void onPostExecute(ArrayList<SponsorContactModel> contacts) {
                if (contacts != null && contacts.size() > 0) {
                    showSponsorStatusFragment(contacts);
                } else {
                    try {
                        host.showProgress();
                        new InfoDialog(getActivity(), getString(AppResources.StringIds.noContactsTitle), getString(AppResources.StringIds.noDeviceContactsMessage)).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.execute();
    }

    private void inviteViaGmail() {
        if (AppUtils.isNetworkConnected(getActivity())) {
            // Records gmail as the source before sign-in, so the later sponsor-status screen is
            // told where the contacts came from.
            sourceType = "gmail";
            startGoogleSignIn();
        } else {
            new MessageDialogue(getActivity(), true).show();
        }
    }

    private void shareSocially() {
        if (AppUtils.isNetworkConnected(getActivity())) {
            // Hands the status's short URL, subject and social message to AppUtils.shareText. If
            // inviteStatus or its detail is still null, the exception is caught and printed and
            // nothing opens.
            try {
                String url = inviteStatus.getInvitationDetail().getShortUrl();
                String subject = inviteStatus.getInvitationDetail().getSubject();
                String description = inviteStatus.getInvitationDetail().getSocialMessage();
                AppUtils.shareText(this, description, subject, url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            new MessageDialogue(getActivity(), true).show();
        }
    }

    /**
     * Opens the Facebook share dialog with the invitation's short URL and its social message as
     * the quote. It throws rather than catching, so its caller decides how failures are handled.
     */
    private void shareInvitationLink() throws Exception {
        if (AppUtils.isNetworkConnected(getActivity())) {
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(inviteStatus.getInvitationDetail().getShortUrl()))
                    .setQuote(inviteStatus.getInvitationDetail().getSocialMessage())
                    .build();
            ShareDialog shareDialog = new ShareDialog(this);
            shareDialog.show(content);
        } else {
            new MessageDialogue(getActivity(), true).show();
        }
    }

    private static boolean hasEmailAddress(SponsorContactModel model) {
        // False for a null or empty email list; fetchGoogleContacts uses it to drop contacts with
        // no address.
        return model.getEmailAddresses() != null && model.getEmailAddresses().size() > 0;
    }

    private void setUpFacebookLogin() {
        // A fresh callback manager is created on each call and kept in the field so
        // onActivityResult can forward the login result to it. Registering after starting the
        // login still works, since the result only reaches the callback through that forwarding.
        facebookCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // After a successful login the invitation link is shared, and any exception from
                // doing so is printed.
                try {
                    shareInvitationLink();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                // A cancelled login does nothing, while an error shows its message in a dialog.
                new MessageDialogue(getActivity(), "Error!", error.getMessage()).show();
            }
        });

    }

    /**
     * Calls host.showProgress, then opens SponsorInviteFragment with the contacts, the goal, the
     * status and the source type. Any exception during the transaction is swallowed.
     */
    private void showSponsorStatusFragment(ArrayList<SponsorContactModel> data) {
        host.showProgress();
        try {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment sponsorInviteFragment = new SponsorInviteFragment();
            Bundle bundle = new Bundle();
            bundle.putString("PersonGameId", personGameId);
            bundle.putString(BundleKeys.InviteType, sourceType);
            bundle.putInt(BundleKeys.CountInvite, fragmentLevel + 1);
            if (getArguments() != null) {
                // fromWhichFragment is copied only when it is true, so a false value is simply
                // left out of the child's arguments.
                if (getArguments().getBoolean("fromWhichFragment", false)) {
                    bundle.putBoolean("fromWhichFragment", getArguments().getBoolean("fromWhichFragment", false));
                }
            }
            bundle.putSerializable(BundleKeys.GoalData, goal);
            bundle.putSerializable(BundleKeys.InviteStatus, inviteStatus);
            bundle.putSerializable("data", data);
            bundle.putBoolean("team", isTeam);
            // Team details are passed only on the team path; on the goal path the goal and
            // PersonGameId identify the invite.
            if (isTeam) {
                bundle.putSerializable("teamDetails", teamResponse);
            }
            sponsorInviteFragment.setArguments(bundle);
            int nContainerId = AppResources.ViewIds.fragmentContainer;
            ft.add(nContainerId, sponsorInviteFragment, "SponsorStatus")
                    .addToBackStack(null);
            ft.commit();
        } catch (Exception ignored) {

        }
    }

    /**
     * Runs on the background thread started by loadDeviceContacts. It reads each contact's ID and
     * display name, runs a separate email query per contact and turns each non-blank email into a
     * SponsorContactModel, and mergeContacts then dedupes and sorts the list.
     */
    public ArrayList<SponsorContactModel> readDeviceContacts() {
        List<SponsorContactModel> personName = new ArrayList<>();
        ContentResolver cr = getActivity().getContentResolver();
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{
                        ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.HAS_PHONE_NUMBER}, null, null, null);
        // With no contacts the loop is skipped, yet mergeContacts still runs, so already-invited
        // emails from inviteStatus can still fill the list.
        if (cur.getCount() > 0) {

            while (cur.moveToNext()) {
                String name = cur.getString(
                        cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String id = cur.getString(
                        cur.getColumnIndex(ContactsContract.Contacts._ID));

                Log.d("TAG", " Name: " + name);
                // get email for selected id
                Cursor emails = cr.query(
                        ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                        new String[]{
                                id
                        },
                        null
                );
                List<String> emailAllList = new ArrayList<>();
                if (emails.getCount() > 0) {
                    while (emails.moveToNext()) {
                        String email = emails.getString(
                                emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));

                        int emailType = emails.getInt(
                                emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));
                        // Emails are collected only while the fragment has an activity; after
                        // detaching, each contact yields an empty list and is skipped. The type
                        // label is used only for the log line.
                        if (getActivity() != null) {
                            String type = (String) ContactsContract.CommonDataKinds.Email.getTypeLabel(getActivity().getResources(),
                                    emailType,
                                    ""
                            );

                            emailAllList.add(email);

                            Log.d("TAG", type + " email: " + email);
                        }

                    }
                }
                // Each per-contact email cursor is closed before moving on to the next contact.
                emails.close();

                // No email skips the contact. With one email, the contact name is used, or the
                // email itself when the name is blank. With several, only the first gets the name
                // and the rest show their own address, so Bob with b1 and b2 gives (Bob, b1) and
                // (b2, b2).
                if (emailAllList.size() == 0) {
                    continue;
                } else if (emailAllList.size() == 1) {
                    // Null or whitespace-only addresses are not turned into models.
                    if (emailAllList.get(0) != null && emailAllList.get(0).trim().length() != 0) {
                        SponsorContactModel model = new SponsorContactModel();
                        if (name != null && name.trim().length() != 0) {
                            model.setDisplayName(name);
                        } else {
                            model.setDisplayName(emailAllList.get(0));
                        }
                        model.setEmail(emailAllList.get(0));
                        personName.add(model);
                    }
                } else {
                    for (int i = 0; i < emailAllList.size(); i++) {
                        if (i == 0) {
                            if (emailAllList.get(i) != null && emailAllList.get(i).trim().length() != 0) {
                                SponsorContactModel model = new SponsorContactModel();
                                if (name != null && name.trim().length() != 0) {
                                    model.setDisplayName(name);
                                } else {
                                    model.setDisplayName(emailAllList.get(0));
                                }
                                model.setEmail(emailAllList.get(0));
                                personName.add(model);
                            }
                        } else {
                            if (emailAllList.get(i) != null && emailAllList.get(i).trim().length() != 0) {
                                SponsorContactModel model = new SponsorContactModel();
                                model.setDisplayName((emailAllList.get(i)));
                                model.setEmail(emailAllList.get(i));
                                personName.add(model);
                            }
                        }
                    }
                }

            }

        }
        cur.close();
        return mergeContacts(personName);
    }

    /**
     * Appends already-invited emails from inviteStatus to the given list, changing it in place. It
     * then keeps the first valid occurrence of each email string, attaches its invite status code
     * (0 when none), and sorts by display name ignoring case.
     */
    private ArrayList<SponsorContactModel> mergeContacts(List<SponsorContactModel> personName) {
        ArrayList<SponsorContactModel> uniqueEmailContactsList = new ArrayList<>();

        HashMap<String, SponsorContactModel> emailMap = new HashMap<>();
        HashMap<String, InviteEmailStatus.Contact> statusContactMap = new HashMap<>();

        // add the contacts that already have an invitation status
        if (inviteStatus != null && inviteStatus.getContact() != null && inviteStatus.getContact().size() != 0) {
            for (int i = 0; i < inviteStatus.getContact().size(); i++) {
                SponsorContactModel sponsorContactModel = new SponsorContactModel();
                InviteEmailStatus.Contact contact = inviteStatus.getContact().get(i);
                sponsorContactModel.setDisplayName(contact.getEmail());
                sponsorContactModel.setEmail(contact.getEmail());
                personName.add(sponsorContactModel);
                statusContactMap.put(contact.getEmail(), contact);
            }
        }

        // An empty combined list returns an empty result, never null.
        if (personName == null || personName.size() <= 0) {
            return uniqueEmailContactsList;
        }


        for (int i = 0; i < personName.size(); i++) {

            String email = personName.get(i).getEmail();
            // Null, already seen or invalid addresses are skipped. The check uses the exact
            // string, so two addresses differing only in letter case are both kept.
            if (email == null || emailMap.containsKey(email) || !AppUtils.isValidEmail(email))
                continue;

            SponsorContactModel newModel = new SponsorContactModel();
            // A null display name falls back to the email, which also keeps the sort's
            // compareToIgnoreCase from seeing null names.
            if (personName.get(i).getDisplayName() != null) {
                newModel.setDisplayName(personName.get(i).getDisplayName());
            } else {
                newModel.setDisplayName(email);
            }

            newModel.setEmail(email);
            // Every merged entry starts with its flag cleared.
            newModel.setFlag(false);
            if (statusContactMap.containsKey(email)) {
                newModel.setStatusCode(statusContactMap.get(email).getStatus());
            } else {
                newModel.setStatusCode(0);
            }
            uniqueEmailContactsList.add(newModel);
            emailMap.put(newModel.getEmail(), newModel);

        }

        // Sorts alphabetically without regard to case; entries with equal names keep their
        // insertion order because Collections.sort is stable.
        Collections.sort(uniqueEmailContactsList, new Comparator<SponsorContactModel>() {
            @Override
            public int compare(SponsorContactModel model1, SponsorContactModel model2) {
                return model1.getDisplayName().compareToIgnoreCase(model2.getDisplayName());
            }
        });

        return uniqueEmailContactsList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful sign-in passes its server auth code to GoogleContactsTask; a failed or
        // cancelled one leaves the screen unchanged.
        if (requestCode == signInRequestCode) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null && result.isSuccess()) {
                GoogleSignInAccount account = result.getSignInAccount();
                new GoogleContactsTask().execute(account.getServerAuthCode());
            }
        } else if (requestCode == 49) {
            AppUtils.hideKeyboardDelayed(backButton, getActivity());
        } else {
        // pass the result on to the Facebook callback manager
            if (facebookCallbackManager != null) {
                facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
            }

        host.removeItem(fragmentLevel);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the context is not a GameScreenView, the cast failure is swallowed and host stays
        // null.
        try {
            host = (GameScreenView) context;
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 5 with a first result of granted loads the contacts; a denial or an empty
        // result array does nothing.
        if (requestCode == 5 && grantResults != null) {
            try {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadDeviceContacts();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs fetchGoogleContacts off the main thread with the server auth code. Any exception
     * becomes a null result, which onPostExecute handles differently from an empty list.
     */
    private class GoogleContactsTask extends AsyncTask<String, Void, ArrayList<SponsorContactModel>> {

        @Override
        protected ArrayList<SponsorContactModel> doInBackground(String... strings) {
            try {
                return fetchGoogleContacts(strings[0]);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            host.showMessage("Fetching Contacts ...");
            host.refreshList();
        }

        @Override
        protected void onPostExecute(ArrayList<SponsorContactModel> contactModels) {
            super.onPostExecute(contactModels);
            if (contactModels != null && contactModels.size() > 0) {
                // A non-empty list is merged with the already-invited emails, deduped and sorted
                // before the sponsor-status screen opens.
                showSponsorStatusFragment(mergeContacts(contactModels));
            } else {
                try {
                    host.showProgress();
                    // An empty list means the request succeeded but no contact had an email, and
                    // it shows the no-Google-contacts dialog. A null result means the exchange or
                    // request failed, and it shows MessageDialogue with false.
                    if (contactModels != null) {
                        new InfoDialog(InviteSponsorFragment.this.getActivity(), getString(AppResources.StringIds.noContactsTitle), getString(AppResources.StringIds.noGoogleContactsMessage)).show();
                    } else {
                        new MessageDialogue(getActivity(), false).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Blocking: it performs two network calls in sequence and must run off the main thread, as
     * GoogleContactsTask does. IOException from the token exchange or the contacts call propagates
     * to the caller.
     */
    public ArrayList<SponsorContactModel> fetchGoogleContacts(String authCode) throws IOException {
        // When AppBuildFlags.serverUrl is set, both the token endpoint (serverUrl + "token") and
        // the contacts base URL point at it. Otherwise Google's token server and the People API
        // base URL are used.
        GoogleAuthorizationCodeTokenRequest tokenRequest = new GoogleAuthorizationCodeTokenRequest(
                new NetHttpTransport(), // HTTP transport to use
                JacksonFactory.getDefaultInstance(), // JSON factory to use
                AppBuildFlags.serverUrl != null ? AppBuildFlags.serverUrl + "token" : GoogleOAuthConstants.TOKEN_SERVER_URL,
                webClientId, // Client ID
                clientSecret,  // Client Secret
                authCode,             // authorization code
                ""
        );

// Use authorization code to get tokens

        TokenResponse tokenResponse = tokenRequest.execute();
        // Read and connect timeouts are 500 seconds each.
        final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(500, TimeUnit.SECONDS)
                .connectTimeout(500, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder().
                baseUrl(AppBuildFlags.serverUrl != null ? AppBuildFlags.serverUrl : "https://people.googleapis.com/v1/").
                client(okHttpClient).
                addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create())).
                build();
        AlvaRenApi service = retrofit.create(AlvaRenApi.class);
        // Asks for up to 1000 entries carrying only names and email addresses, authorised by the
        // fresh access token.
        Call<GoogleContacts> call = service.getGoogleContacts(1000, "names,emailAddresses", tokenResponse.getAccessToken());
        retrofit2.Response<GoogleContacts> response = call.execute();
        // A non-success response returns null and a success with no entries returns an empty list,
        // so the task can tell the two cases apart.
        if (response.isSuccessful()) {
            Collection<SponsorContactModel> models = response.body().getEntry();
            if (models != null) {

                // keep only the contacts that have an email address
                return new ArrayList<>(models.stream()
                        .filter(model -> hasEmailAddress(model))
                        .collect(Collectors.toList())
                        .stream().map(SponsorContactModel::adjustNameEmail).collect(Collectors.toList()));

            } else {
                return new ArrayList<>();
            }
        } else {
            return null;
        }
    }
}
