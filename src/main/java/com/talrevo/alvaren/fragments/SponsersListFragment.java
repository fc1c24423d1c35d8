/*
 * Shows the sponsors of one goal in a list and lets the user invite new sponsors. onCreateView
 * reads the goal JSON, the sponsor payload and the invite status from the arguments, binds the
 * views and fills a RecyclerView through SponsorAdapter; the filter link opens FilterActivity, and
 * its result replaces the shown list. The invite dialog offers four routes: device contacts after
 * the READ_CONTACTS permission, Google contacts through sign-in followed by a background auth-code
 * exchange and contacts request, a composed invite in SendInviteFragment, and a share of the
 * social message. Both contact routes pass their list through dedupeContacts and end in
 * openSponsorStatus, which pushes SponsorInviteFragment with goalDetail, inviteStatus,
 * inviteMethod and the contacts.
 */
package com.talrevo.alvaren.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.talrevo.alvaren.AppBuildFlags;
import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.activities.FilterActivity;
import com.talrevo.alvaren.activities.SponsorProfileActivity;
import com.talrevo.alvaren.dialogues.InfoDialog;
import com.talrevo.alvaren.dialogues.MessageDialogue;
import com.talrevo.alvaren.models.GetSponsors;
import com.talrevo.alvaren.models.GoalDetailResponse;
import com.talrevo.alvaren.models.GoogleContact.GoogleContacts;
import com.talrevo.alvaren.models.InviteEmailStatus;
import com.talrevo.alvaren.models.InviteSponsor;
import com.talrevo.alvaren.models.Sponsor;
import com.talrevo.alvaren.models.SponsorContactModel;
import com.talrevo.alvaren.utils.BundleKeys;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.GameUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.views.CircleTransformation;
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
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import app.callbacks.GameScreenView;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The fragment is the click listener for the header, title, info button and layout, back button,
 * filter link, empty text and invite layout, but onClick only acts on the info button or layout,
 * the back button and the filter link, so clicks on the other views do nothing.
 */
public class SponsersListFragment extends ViewModelFragment2 implements View.OnClickListener {
    private static final String TAG = "SponsersListFragment";
    View rootView;
    /**
     * The full sponsor payload from the "UserGoalsList" argument; FilterActivity always receives
     * this whole object, while sponsors holds whatever list is on screen.
     */
    GetSponsors sponsorsData;
    /**
     * Set from sponsorsData in onCreateView and replaced by the decoded filteredData array
     * whenever a filter result arrives.
     */
    List<Sponsor> sponsors = new ArrayList<>();
    private ImageView backButton;
    private RecyclerView sponsorsList;
    RelativeLayout headerLayout;
    TextView titleText;
    private ImageButton infoButton;
    private TextView sponsorsTitle;
    private TextView filterText;
    private TextView emptyText;
    private RelativeLayout emptyLayout;
    /**
     * clientId and clientSecret are read from string resources in onCreateView and used only by
     * the auth-code exchange in fetchGoogleContacts.
     */
    String clientId;
    String clientSecret;
    /**
     * The host activity cast in onAttach; it shows progress and messages and provides the Google
     * sign-in client.
     */
    GameScreenView loadingListener;
    /**
     * Set to true in onCreateView whenever the goal's state hides the invite button.
     */
    boolean hideInfoButton = false;
    GoalDetailResponse goalDetail;
    private RelativeLayout inviteLayout;
    private ConstraintLayout infoLayout;
    /**
     * personGameId is the string form of the goal's person game id, parsed back with
     * Long.parseLong in openSponsorStatus.
     */
    String personGameId, goalJson;
    /**
     * Either "contacts" or "gmail", set just before each contact route starts and forwarded to
     * SponsorInviteFragment as BundleKeys.InviteType.
     */
    private String inviteMethod = null;
    /**
     * No method in this class changes it, so the CountInvite value passed on as invitationStep + 1
     * is 1.
     */
    private int invitationStep = 0;
    /**
     * Integer form of the game-public flag from the goal's list data; the share option is driven
     * by isGamePublic from the arguments instead.
     */
    int gamePublic;
    InviteEmailStatus inviteStatus;
    /**
     * Distinguishes the sign-in result from the filter result, which uses code 84, in
     * onActivityResult.
     */
    final int signInRequestCode = 200;
    /**
     * Read from the "IsGamePublic" argument; showInviteDialog shows the share option only when
     * this is true.
     */
    private boolean isGamePublic = false;
    /**
     * Registered in a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires; each permission answer is passed to onPermissionResult.
     */
    private ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            granted -> onPermissionResult(granted)
    );

    /**
     * If READ_CONTACTS is already granted, contacts load at once; otherwise the request goes
     * through the launcher and loading resumes from onPermissionResult on a grant.
     */
    private void checkContactsPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            requestContactsPermission();
        } else {
            loadContacts();
        }
    }

    /**
     * Builds an InviteSponsor payload from goalDetail, with an empty contact list, and pushes
     * SendInviteFragment with it, so goalDetail and its game detail tree must be non-null.
     */
    private void sendInvite() {
        InviteSponsor inviteSponsor = new InviteSponsor();
        List<String> charities = new ArrayList<>();
        // Collects the names of the goal's organizations, in order, as the charities the invite
        // lists.
        for (int i = 0; i < goalDetail.getGame().getDetaildata().getTab1().getOrganizations().size(); i++) {
            charities.add(goalDetail.getGame().getDetaildata().getTab1().getOrganizations().get(i).getName());

        }
        // The marathon fields are filled only when the game setting id equals 4.
        if (goalDetail.getGame().getDetaildata().getTab1().getGameSetting().getId() == 4) {
            inviteSponsor.setMarathon(true);
            // City and state short code are joined with a comma and a space, so a city "Austin"
            // with code "TX" gives "Austin, TX".
            inviteSponsor.setMarathonCityAndState(goalDetail.getGame().getDetaildata().getTab1().getGameSetting().getMarathon().getCity() + ", " + goalDetail.getGame().getDetaildata().getTab1().getGameSetting().getMarathon().getStateShortCode());
            // A ready date string is preferred; otherwise the numeric date is parsed with
            // Long.valueOf and formatted by formatDate, which reads it as seconds.
            if (goalDetail.getGame().getDetaildata().getTab1().getGameSetting().getMarathon().getMarathonDateString() != null) {
                inviteSponsor.setMarathonDate(goalDetail.getGame().getDetaildata().getTab1().getGameSetting().getMarathon().getMarathonDateString());
            } else {
                inviteSponsor.setMarathonDate(formatDate(Long.valueOf(goalDetail.getGame().getDetaildata().getTab1().getGameSetting().getMarathon().getDate())));
            }
            inviteSponsor.setMarathonTitle(goalDetail.getGame().getDetaildata().getTab1().getGameSetting().getMarathon().getTitle());
            inviteSponsor.setMarathonType(goalDetail.getGame().getDetaildata().getTab1().getGameSetting().getMarathon().getType());
        }
        inviteSponsor.setPersonGameId(goalDetail.getGame().getPersonGameId().toString());
        // The team flag and the team name are set only when GameUtils.hasTeamUserId holds for the
        // game.
        if (GameUtils.hasTeamUserId(goalDetail.getGame())) {
            inviteSponsor.setTeamGoal(true);
            inviteSponsor.setTeamName(goalDetail.getGame().getListData().getTeam().getName());
        }
        inviteSponsor.setUserName(PreferenceUtils.getString(getActivity(), "username", null));
        // The goal text is the setting title, a space and the goal in curly quotes, so a title
        // "Run" and a goal "5 km" give: Run “5 km”.
        inviteSponsor.setGoalInformation(goalDetail.getGame().getDetaildata().getTab1().getGameSetting().getTitle() + " \u201c" + goalDetail.getGame().getDetaildata().getTab1().getGameSetting().getGoal() + "\u201d");
        // The invite message falls back to an empty string when the invite status, its detail or
        // its email message is missing.
        if (inviteStatus != null && inviteStatus.getInvitationDetail() != null && inviteStatus.getInvitationDetail().getEmailMessage() != null) {
            inviteSponsor.setMessage(inviteStatus.getInvitationDetail().getEmailMessage());
        } else {
            inviteSponsor.setMessage("");
        }
        inviteSponsor.setSource("Android");
        ArrayList<InviteSponsor.SendContact> contacts = new ArrayList<>();
        inviteSponsor.setCharitiesSupported(charities);
        inviteSponsor.setContacts(contacts);
        // A null team user id becomes 0 so that putLong below always receives a number.
        Long sponsorTeamUserId = 0L;
        if (goalDetail.getGame().getTeamUserId() == null) {
            sponsorTeamUserId = 0L;
        } else {
            sponsorTeamUserId = goalDetail.getGame().getTeamUserId();
        }


        Log.e("DEBUG", "PeoplesAsync: check  " + goalDetail.getGame().getTeamUserId());
        // Any failure while building or committing the transaction, such as a detached fragment or
        // a personGameId that is not numeric, is printed and no screen opens.
        try {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            SendInviteFragment fragment = new SendInviteFragment();
            Bundle sendInviteBundle = new Bundle();
            sendInviteBundle.putSerializable(BundleKeys.InviteStatus, inviteSponsor);
            sendInviteBundle.putString("INVITEMESSAGE", inviteSponsor.getMessage());
            sendInviteBundle.putLong("PersonGameId", Long.parseLong(goalDetail.getGame().getPersonGameId()));
            // The "team" argument is always false from this route, whatever the team flag on the
            // payload says.
            sendInviteBundle.putBoolean("team", false);
            sendInviteBundle.putLong("TeamUserId", sponsorTeamUserId);
            sendInviteBundle.putInt(BundleKeys.CountInvite, invitationStep + 1);
            if (goalDetail != null) {
                sendInviteBundle.putSerializable("Goal", goalDetail);
            }
            fragment.setArguments(sendInviteBundle);
            // The new fragment is added over this one rather than replacing it and is put on the
            // back stack, so back returns to this list.
            ft.add(AppResources.ViewIds.fragmentContainer, fragment, "SendInvite");
            ft.addToBackStack(null);
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads device contacts on an AsyncTask worker thread; onPreExecute and onPostExecute run on
     * the main thread, so the views and dialogs are only touched there. The list returned is
     * already deduplicated and sorted by loadDeviceContacts.
     */
    private void loadContacts() {
        new AsyncTask<Void, Object, ArrayList<SponsorContactModel>>() {

            @Override
            protected ArrayList<SponsorContactModel> doInBackground(Void... unused) {
                return loadDeviceContacts();
            }

            @Override
            protected void onPostExecute(ArrayList<SponsorContactModel> sponsorContactModels) {
                // A null or empty result shows the no-device-contacts dialog instead of opening
                // the invite screen.
                if (sponsorContactModels != null && sponsorContactModels.size() > 0) {
                    openSponsorStatus(sponsorContactModels);
                } else {
                    try {
                        loadingListener.showProgress();
                        InfoDialog infoDialog = new InfoDialog(getActivity(), getString(AppResources.StringIds.noContactsTitle), getString(AppResources.StringIds.noDeviceContactsMessage));
                        infoDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected void onPreExecute() {
                // The fetching message is shown before the background query starts.
                loadingListener.showMessage("Fetching Contacts ...");
                loadingListener.refreshList();
            }
        }.execute();
    }


    /**
     * Looks up every view, registers this fragment as their click listener and sets the starting
     * visibility: the empty text is invisible and the empty layout is gone until the data says the
     * list is empty.
     */
    private void bindViews(View view) {
        headerLayout = view.findViewById(AppResources.ViewIds.headerLayout);
        headerLayout.setOnClickListener(this);
        titleText = (TextView) view.findViewById(AppResources.ViewIds.titleText);
        infoButton = view.findViewById(AppResources.ViewIds.infoButton);
        backButton = view.findViewById(AppResources.ViewIds.backButton);
        sponsorsList = view.findViewById(AppResources.ViewIds.sponsorsList);
        sponsorsTitle = (TextView) view.findViewById(AppResources.ViewIds.sponsorsTitle);
        sponsorsTitle.setText("Sponsors");
        backButton.setOnClickListener(this);
        // The info button shows the invite icon and opens the invite dialog.
        infoButton.setImageDrawable(ContextCompat.getDrawable(getActivity(), AppResources.DrawableIds.inviteIcon));
        infoButton.setOnClickListener(this);
        filterText = (TextView) view.findViewById(AppResources.ViewIds.filterText);
        filterText.setOnClickListener(this);
        emptyText = view.findViewById(AppResources.ViewIds.emptyText);
        emptyText.setOnClickListener(this);
        emptyText.setVisibility(View.INVISIBLE);
        inviteLayout = view.findViewById(AppResources.ViewIds.inviteLayout);
        inviteLayout.setOnClickListener(this);
        emptyLayout = view.findViewById(AppResources.ViewIds.emptyLayout);
        emptyLayout.setVisibility(View.GONE);
        infoLayout = view.findViewById(AppResources.ViewIds.infoLayout);
        infoLayout.setOnClickListener(this);
    }

    /**
     * The input is in seconds since the epoch and is multiplied by 1000 for Date; for example
     * 86400 becomes 86,400,000 ms, which formats as "02 Jan 1970" in a UTC time zone. The day
     * shown follows the device's default time zone, month names are always English, and any
     * exception returns "xx".
     */
    private String formatDate(long timeMillis) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            Date date = new Date(timeMillis * 1000);
            return sdf.format(date);
        } catch (Exception e) {
            return "xx";
        }
    }

    /**
     * The sign-in intent comes from the host's client, and its result returns to onActivityResult
     * under signInRequestCode.
     */
    private void startGoogleSignIn() {
        Intent signInIntent = loadingListener.getSignInClient().getSignInIntent();
        startActivityForResult(signInIntent, signInRequestCode);
    }

    /**
     * Without a network connection only a MessageDialogue is shown. inviteMethod is set before the
     * permission check, so it is already in place when openSponsorStatus runs after an
     * asynchronous grant.
     */
    private void inviteFromContacts() {
        if (AppUtils.isNetworkConnected(getActivity())) {
            inviteMethod = "contacts";
            checkContactsPermission();
        } else {
            MessageDialogue messageDialogue = new MessageDialogue(getActivity(), true);
            messageDialogue.show();
        }
    }

    /**
     * Same network guard as the contacts route; on success the Google sign-in flow starts, and the
     * contacts are fetched once the sign-in result arrives.
     */
    private void inviteFromGmail() {
        if (AppUtils.isNetworkConnected(getActivity())) {
            inviteMethod = "gmail";
            startGoogleSignIn();
        } else {
            MessageDialogue messageDialogue = new MessageDialogue(getActivity(), true);
            messageDialogue.show();
        }
    }

    /**
     * Three outcomes: a grant loads the contacts; a denial for which the system still suggests a
     * rationale shows a toast and asks again; any other denial, such as one made permanent, shows
     * a toast and opens this app's settings page.
     */
    private void onPermissionResult(boolean granted) {
        if (granted) {
            loadContacts();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), android.Manifest.permission.READ_CONTACTS)) {
            Toast.makeText(requireContext(), "Please grant access to contacts.", Toast.LENGTH_LONG).show();
            requestContactsPermission();
        } else {
            Toast.makeText(requireContext(), "Permission denied. You can enable it in the app settings.", Toast.LENGTH_LONG).show();
            openAppSettings();
        }
    }

    /**
     * Used to filter Google results: true only for a non-null, non-empty address list.
     */
    private static boolean hasEmail(SponsorContactModel person) {
        return person.getEmailAddresses() != null && person.getEmailAddresses().size() > 0;
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a "package:" URI with this app's package name, which makes the settings screen
        // open on this app's details.
        Uri uri = Uri.fromParts("package", requireContext().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Pushes SponsorInviteFragment with the goal, invite status, invite method, invite count and
     * the contacts to choose from, and adds it to the back stack so back returns here.
     */
    private void openSponsorStatus(ArrayList<SponsorContactModel> sponsorContactModelList) {
        loadingListener.showProgress();
        Long sponsorTeamUserId = 0L;
        if (goalDetail.getGame().getTeamUserId() == null) {
            sponsorTeamUserId = 0L;
        } else {
            sponsorTeamUserId = goalDetail.getGame().getTeamUserId();
        }
        Log.e("DEBUG", "PeoplesAsync: check  " + goalDetail.getGame().getTeamUserId());
        try {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            SponsorInviteFragment sponsorInviteFragment = new SponsorInviteFragment();
            Bundle bundle = new Bundle();
            // A personGameId that is not numeric throws here and is caught below, so no screen
            // opens.
            bundle.putLong("PersonGameId", Long.parseLong(personGameId));
            bundle.putLong("TeamUserId", sponsorTeamUserId);
            bundle.putString(BundleKeys.InviteType, inviteMethod);
            bundle.putInt(BundleKeys.CountInvite, invitationStep + 1);
            // The invite message is taken from this fragment's own arguments rather than from
            // inviteStatus.
            bundle.putString("INVITEMESSAGE", getArguments().getString("INVITEMESSAGE"));
            // The flag is copied only when it is true, so a missing key in the next fragment means
            // false.
            if (this.getArguments() != null && this.getArguments().getBoolean("fromWhichFragment", false)) {
                bundle.putBoolean("fromWhichFragment", this.getArguments().getBoolean("fromWhichFragment", false));
            }
            bundle.putSerializable(BundleKeys.GoalData, goalDetail);
            bundle.putSerializable(BundleKeys.InviteStatus, inviteStatus);
            bundle.putSerializable("data", sponsorContactModelList);
            sponsorInviteFragment.setArguments(bundle);
            ft.add(AppResources.ViewIds.fragmentContainer, sponsorInviteFragment, "SponsorStatus");
            ft.addToBackStack(null);
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Each dialog option handler dismisses the invite dialog before starting its route, so the
     * dialog never stays open under the next screen.
     */
    private void onGmailOption(Dialog dialog, View v) {
        dialog.dismiss();
        inviteFromGmail();
    }

    private void onContactsOption(Dialog dialog, View v) {
        dialog.dismiss();
        inviteFromContacts();
    }

    private void onSendOption(Dialog dialog, View v) {
        dialog.dismiss();
        sendInvite();
    }

    /**
     * Shares the social message, subject and short URL from inviteStatus; a null status or detail
     * throws, is caught, and nothing is shared.
     */
    private void onShareOption(Dialog dialog, View v) {
        dialog.dismiss();
        try {
            String shortUrl = inviteStatus.getInvitationDetail().getShortUrl();
            String sub = inviteStatus.getInvitationDetail().getSubject();
            String message = inviteStatus.getInvitationDetail().getSocialMessage();
            AppUtils.shareText(this, message, sub, shortUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles two request codes: 84 from the filter link, and signInRequestCode from Google
     * sign-in. Other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 84) {
            if (resultCode == Activity.RESULT_OK) {
                // The "Goals" extra is a JSON object with filterSummary, filterConfig and
                // filteredData; only results that contain filterSummary are applied.
                String sponsorsString = data.getStringExtra("Goals");
                if (sponsorsString != null) {

                    try {
                        JSONObject jsonObjectData = new JSONObject(sponsorsString);
                        if (jsonObjectData.has("filterSummary")) {
                            String summary = jsonObjectData.getString("filterSummary");
                            filterText.setText(summary);
                            // The filter config is stored under "sponsersConfig"; onCreateView
                            // resets that key to "{}" each time the view is created.
                            PreferenceUtils.putString(getActivity(), "sponsersConfig", jsonObjectData.getJSONObject("filterConfig").toString());
                            jsonObjectData.getJSONArray("filteredData");
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<Sponsor>>() {
                            }.getType();
                            // Gson needs the TypeToken to keep the List<Sponsor> element type when
                            // decoding the array; the result replaces sponsors.
                            sponsors = gson.fromJson(jsonObjectData.getJSONArray("filteredData").toString(), type);
                            // An empty filtered list hides the RecyclerView with INVISIBLE, so it
                            // keeps its space, and shows the empty layout with a filter-specific
                            // message.
                            if (sponsors.size() == 0) {
                                sponsorsList.setVisibility(View.INVISIBLE);
                                emptyText.setVisibility(View.VISIBLE);
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyText.setText("No sponsors available for the applied filter.");
                            } else {
                                sponsorsList.setVisibility(View.VISIBLE);
                                emptyLayout.setVisibility(View.GONE);
                                emptyText.setVisibility(View.INVISIBLE);
                                // A new adapter is attached over the filtered list; the layout
                                // manager set in onCreateView stays in use. If that list started
                                // empty, no layout manager was set there.
                                SponsorAdapter adapter = new SponsorAdapter(getActivity(), sponsors);
                                sponsorsList.setAdapter(adapter);
                            }
                        }
                    } catch (JSONException e) {
                        // A missing filterConfig or filteredData throws after the summary text is
                        // already set, and the previous list stays on screen.
                        e.printStackTrace();
                    }
                }

            }
        } else if (requestCode == signInRequestCode) {
            // On success the server auth code is exchanged on a worker thread by
            // GoogleContactsTask; a failed sign-in is only logged and nothing else happens.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null && result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();
                new GoogleContactsTask().execute(acct.getServerAuthCode());
            } else if (result != null) {
                Log.e("DEBUG", "onActivityResult: ERROR " + result.getStatus().getStatusMessage());
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement GameScreenView, the failed cast is swallowed and
            // loadingListener stays null, which the progress, message and sign-in calls depend on.
            loadingListener = (GameScreenView) context;
        } catch (Exception e) {

        }
    }

    /**
     * Each handled view is passed to AppUtils.disableClickFor500Ms before acting. Back goes
     * through the dispatcher, so the callback registered in onCreateView handles it.
     */
    @Override
    public void onClick(View v) {
        if (v == infoButton || v == infoLayout) {
            AppUtils.disableClickFor500Ms(v);
            try {
                showInviteDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == backButton) {
            AppUtils.disableClickFor500Ms(v);
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (v == filterText) {
            AppUtils.disableClickFor500Ms(v);
            // FilterActivity receives the whole unfiltered sponsor payload and the origin flags,
            // and answers under request code 84.
            Intent intent = new Intent(getActivity(), FilterActivity.class);
            intent.putExtra("sponsersList", sponsorsData);
            intent.putExtra("fromWhichFragment", "sponsersFragment");
            intent.putExtra("Name", "Sponsors");
            startActivityForResult(intent, 84);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(AppResources.LayoutIds.fragmentSponsorsList, container, false);
        bindViews(rootView);
        isGamePublic = getArguments().getBoolean("IsGamePublic", false);
        Log.e("SPONSOR_DBG", "onCreateView: called" + isGamePublic + " " + this.gamePublic);
        sponsorsData = (GetSponsors) getArguments().getSerializable("UserGoalsList");
        goalJson = getArguments().getString("goalData");
        // The goal arrives as JSON text and is decoded with Gson, while the sponsors and invite
        // status arrive as Serializable objects.
        goalDetail = new Gson().fromJson(goalJson, GoalDetailResponse.class);
        inviteStatus = (InviteEmailStatus) getArguments().getSerializable("InviteEmail");
        clientId = getResources().getString(AppResources.StringIds.googleClientId);
        clientSecret = getResources().getString(AppResources.StringIds.googleClientSecret);
        // The archived flag is a string parsed to an int: any nonzero value shows the invite
        // button, zero hides it, and text that is not numeric throws NumberFormatException.
        if (Integer.parseInt(goalDetail.getGame().getListData().isArchived()) != 0) {
            infoButton.setVisibility(View.VISIBLE);
        } else {
            infoButton.setVisibility(View.GONE);
        }
        gamePublic = Integer.parseInt(goalDetail.getGame().getListData().isGamePublic());
        personGameId = String.valueOf(goalDetail.getGame().getPersonGameId());
        try {
            // Because && binds tighter than ||, the button is hidden when the goal is not
            // archived, or when it is paused with setting id 4, or when a one-time goal is
            // achieved. For example archived "1", paused "1" and id 4 hide it. Exceptions here are
            // printed and the earlier visibility is kept.
            if (Integer.parseInt(goalDetail.getGame().getListData().isArchived()) == 0 || Integer.parseInt(goalDetail.getGame().getListData().isGamePause()) == 1 && (goalDetail.getGame().getDetaildata().getTab1().getGameSetting().getId()) == 4 || GameUtils.isOnetimeGoalAchieved(goalDetail.getGame())) {
                hideInfoButton = true;
                infoButton.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resetting the stored filter config keeps a config saved by an earlier filter result from
        // carrying over into this view.
        PreferenceUtils.putString(getActivity(), "sponsersConfig", "{}");
        titleText.setText("Sponsors for the goal \u201c" + goalDetail.getGame().getDetaildata().getTab1().getGameSetting().getTitle() + "\u201d");
        sponsors = sponsorsData.getSponsors();
        titleText.setOnClickListener(this);
        // With no sponsors only the "No sponsors." text is shown; no layout manager or adapter is
        // set, and the count title keeps the plain "Sponsors" text set in bindViews.
        if (sponsors.size() == 0) {
            emptyText.setText("No sponsors.");
            emptyText.setVisibility(View.VISIBLE);

        } else {
            SponsorAdapter adapter = new SponsorAdapter(getActivity(), sponsors);
            // The layout manager is built from the application context obtained through
            // FacebookSdk.
            LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
            sponsorsList.setLayoutManager(layoutManager);
            sponsorsList.setItemAnimator(new DefaultItemAnimator());
            sponsorsList.setAdapter(adapter);
            // The count string resource holds a "--" placeholder that is replaced by the list
            // size, so three sponsors turn "--" into "3".
            sponsorsTitle.setText(getString(AppResources.StringIds.sponsorsCount).replace("--", Long.toString(sponsors.size())));

        }
        // The callback is tied to this fragment's lifecycle and always enabled, so while the
        // fragment is started it consumes back: it pops one back-stack entry when there is one and
        // otherwise does nothing.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                try {
                    if (requireActivity().getSupportFragmentManager().getBackStackEntryCount() != 0) {
                        requireActivity().getSupportFragmentManager().popBackStack();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        return rootView;
    }

    /**
     * These lifecycle overrides only log and defer to the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: ");
    }

    // Method to dismiss the dialog
    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Builds a bottom-aligned invite dialog with close, share, Gmail, contacts and send options;
     * each option handler dismisses it before starting its route.
     */
    public void showInviteDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(AppResources.LayoutIds.dialogInviteSponsor);
        //Declare the dialog elements
        ImageView close = dialog.findViewById(AppResources.ViewIds.closeButton);
        ConstraintLayout shareLayout = dialog.findViewById(AppResources.ViewIds.shareLayout);
        ConstraintLayout gmailLayout = dialog.findViewById(AppResources.ViewIds.gmailLayout);
        ConstraintLayout contactsLayout = dialog.findViewById(AppResources.ViewIds.contactsLayout);
        ConstraintLayout sendLayout = dialog.findViewById(AppResources.ViewIds.sendLayout);
        TextView headingText = dialog.findViewById(AppResources.ViewIds.headingText);
        TextView messageText = dialog.findViewById(AppResources.ViewIds.messageText);
        headingText.setText("Invite a Sponsor");
        messageText.setText("Invite your colleagues, friends & family to sponsor your goal.");

        // Configure the dialog settings
        dialog.setCancelable(false);
        dialog.show();
        // Size, background, animation and gravity are applied to the dialog window after show().
        dialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(AppResources.ColorRes.dialogBackground));
        dialog.getWindow().getAttributes().windowAnimations = AppResources.Style.dialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Handle click listeners
        close.setOnClickListener(v -> dismissDialog(dialog, v));
        // The share option is offered only for a public game, as read from the arguments.
        if (isGamePublic) {
            shareLayout.setVisibility(View.VISIBLE);
        } else {
            shareLayout.setVisibility(View.GONE);
        }
        gmailLayout.setOnClickListener(v -> onGmailOption(dialog, v));
        contactsLayout.setOnClickListener(v -> onContactsOption(dialog, v));
        sendLayout.setOnClickListener(v -> onSendOption(dialog, v));
        shareLayout.setOnClickListener(v -> onShareOption(dialog, v));
    }

    public ArrayList<SponsorContactModel> loadDeviceContacts() {
        List<SponsorContactModel> contactModels = new ArrayList<>();
        ContentResolver contentResolver = getActivity().getContentResolver();
        Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER}, null, null, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                Log.d("TAG", " Name: " + name);
                // The selection argument binds the contact id to the "= ?" placeholder, so the id
                // needs no quoting in the query text.
                Cursor emailCur = contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{id}, null);
                ArrayList<String> emailList = new ArrayList<>();
                if (emailCur.getCount() > 0) {
                    while (emailCur.moveToNext()) {
                        String email = emailCur.getString(emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                        int emailType = emailCur.getInt(emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));
                        // If the fragment is detached while loading, getActivity() is null and
                        // that contact's addresses are skipped.
                        if (getActivity() != null) {
                            String emailTypeName = (String) ContactsContract.CommonDataKinds.Email.getTypeLabel(getActivity().getResources(), emailType, "");
                            emailList.add(email);
                            Log.d("TAG", emailTypeName + " email: " + email);
                        }
                    }
                }
                emailCur.close();
                // The single-address and multi-address branches build the first model the same
                // way, and blank or null addresses are skipped in both.
                if (emailList.size() != 0) {
                    if (emailList.size() == 1) {
                        if (emailList.get(0) != null && emailList.get(0).trim().length() != 0) {
                            SponsorContactModel model = new SponsorContactModel();
                            if (name != null && name.trim().length() != 0) {
                                model.setDisplayName(name);
                            } else {
                                String emailID = emailList.get(0);
                                model.setDisplayName(emailID);
                            }
                            String email = emailList.get(0);
                            model.setEmail(email);
                            contactModels.add(model);
                        }
                    } else {
                        for (int i = 0; i < emailList.size(); i++) {
                            if (i == 0) {
                                if (emailList.get(i) != null && emailList.get(i).trim().length() != 0) {
                                    SponsorContactModel model = new SponsorContactModel();
                                    if (name != null && name.trim().length() != 0) {
                                        model.setDisplayName(name);
                                    } else {
                                        String emailID = emailList.get(0);
                                        model.setDisplayName(emailID);
                                    }
                                    String email = emailList.get(0);
                                    model.setEmail(email);
                                    contactModels.add(model);
                                }
                            } else {
                                // Further addresses of the same contact are listed under the address itself
                                if (emailList.get(i) != null && emailList.get(i).trim().length() != 0) {
                                    SponsorContactModel model = new SponsorContactModel();
                                    String emailID = emailList.get(i);
                                    model.setDisplayName(emailID);
                                    String email = emailList.get(i);
                                    model.setEmail(email);
                                    contactModels.add(model);
                                }
                            }
                        }
                    }
                }
            }
        }
        cursor.close();
        // The raw list passes through dedupeContacts before being returned, so it also gains
        // already invited addresses and is sorted.
        return dedupeContacts(contactModels);
    }

    private void requestContactsPermission() {
        // The answer to this request arrives at onPermissionResult through the launcher callback.
        permissionLauncher.launch(Manifest.permission.READ_CONTACTS);
    }

    // Adds already invited addresses, drops duplicates and invalid emails, and sorts by display name
    private ArrayList<SponsorContactModel> dedupeContacts(List<SponsorContactModel> list) {
        ArrayList<SponsorContactModel> contactsList = new ArrayList<>();
        HashMap<String, SponsorContactModel> uniqueEmailList = new HashMap<>();
        HashMap<String, InviteEmailStatus.Contact> inviteSentEmails = new HashMap<>();
        // Each already invited address is appended to the caller's list and remembered by email so
        // its invite status can be attached. Since these come after the device or Google contacts,
        // a contact with the same address keeps its own name and still receives the stored status.
        if (inviteStatus != null && inviteStatus.getContact() != null && inviteStatus.getContact().size() != 0) {
            for (int m = 0; m < inviteStatus.getContact().size(); m++) {
                SponsorContactModel newContact = new SponsorContactModel();
                InviteEmailStatus.Contact c = inviteStatus.getContact().get(m);
                newContact.setDisplayName(c.getEmail());
                newContact.setEmail(c.getEmail());
                list.add(newContact);
                inviteSentEmails.put(c.getEmail(), c);
            }
        }
        if (list != null && list.size() > 0) {
            for (int m = 0; m < list.size(); m++) {
                String email = list.get(m).getEmail();
                if (email != null) {
                    if (!uniqueEmailList.containsKey(email)) {
                        if (AppUtils.isValidEmail(email)) {
                            SponsorContactModel newContact = new SponsorContactModel();
                            if (list.get(m).getDisplayName() != null) {
                                newContact.setDisplayName(list.get(m).getDisplayName());
                            } else {
                                newContact.setDisplayName(email);
                            }
                            newContact.setEmail(email);
                            newContact.setFlag(false);
                            if (inviteSentEmails.containsKey(email)) {
                                newContact.setStatusCode(inviteSentEmails.get(email).getStatus());
                            } else {
                                newContact.setStatusCode(0);
                            }
                            contactsList.add(newContact);
                            uniqueEmailList.put(newContact.getEmail(), newContact);
                        }
                    }
                }
            }
            // Sorts case-insensitively by display name; names are never null here because a
            // missing name falls back to the email.
            Collections.sort(contactsList, new Comparator<SponsorContactModel>() {
                @Override
                public int compare(SponsorContactModel o1, SponsorContactModel o2) {
                    return o1.getDisplayName().compareToIgnoreCase(o2.getDisplayName());
                }
            });
        }
        return contactsList;
    }

    /**
     * Blocking network work that must run off the main thread. It first exchanges the auth code
     * for an access token, posting to AppBuildFlags.serverUrl plus "token" when that is set,
     * otherwise to the standard Google token endpoint, with an empty redirect URI. It then calls
     * getGoogleContacts with 1000, "names,emailAddresses" and the token. Token or I/O failures are
     * thrown to the caller.
     */
    public ArrayList<SponsorContactModel> fetchGoogleContacts(String authCode) throws IOException {
        NetHttpTransport HTTP_TRANSPORT = new NetHttpTransport();
        JacksonFactory JSON_FACTORY = JacksonFactory.getDefaultInstance();
        TokenResponse tokenResponse = new GoogleAuthorizationCodeTokenRequest(HTTP_TRANSPORT, JSON_FACTORY,
                AppBuildFlags.serverUrl != null ? AppBuildFlags.serverUrl + "token" : GoogleOAuthConstants.TOKEN_SERVER_URL, clientId, clientSecret, authCode, "")
                .execute();
        // Read and connect timeouts are 500 seconds each, so a stalled request can hold the worker
        // thread for a long time.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(500, TimeUnit.SECONDS)
                .connectTimeout(500, TimeUnit.SECONDS)
                .build();
        // The base URL follows the same override: AppBuildFlags.serverUrl when set, otherwise the
        // public People API.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppBuildFlags.serverUrl != null ? AppBuildFlags.serverUrl : "https://people.googleapis.com/v1/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build();
        AlvaRenApi apiRequest = retrofit.create(AlvaRenApi.class);
        Call<GoogleContacts> apiCall = apiRequest.getGoogleContacts(1000, "names,emailAddresses", tokenResponse.getAccessToken());
        Response<GoogleContacts> response = apiCall.execute();
        // An HTTP failure returns null; success with no entries returns an empty list; otherwise
        // only people with at least one address are kept and each is mapped through
        // adjustNameEmail. A null body throws, and the task catches it.
        if (response.isSuccessful()) {
            GoogleContacts contacts = response.body();
            List<SponsorContactModel> personList = contacts.getEntry();
            if (personList != null) {
                return new ArrayList<>(personList.stream().filter(SponsersListFragment::hasEmail).collect(Collectors.toList()).stream().map(SponsorContactModel::adjustNameEmail).collect(Collectors.toList()));
            }
        } else {
            return null;
        }
        return new ArrayList<>();
    }


    /**
     * Binds each Sponsor to the itemSponsor layout; it reads goalDetail and hideInfoButton from
     * the enclosing fragment.
     */
    class SponsorAdapter extends RecyclerView.Adapter<SponsorAdapter.ViewHolder> {
        Context context;
        List<Sponsor> sponsors;

        public SponsorAdapter(Context context, List<Sponsor> sponsors) {
            this.context = context;
            this.sponsors = sponsors;
        }

        @Override
        public int getItemViewType(int position) {
            // Both branches return the same thing: 0 only at position == sponsors.size(), 1 for
            // every other position.
            if (Integer.parseInt(goalDetail.getGame().getListData().isArchived()) != 0) {
                if (position == sponsors.size()) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                if (position == sponsors.size()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            if (position < sponsors.size()) {
                // The pause badge shows only when the sponsorship pause flag equals "1", ignoring
                // case.
                if (sponsors.get(position).getIsSponsorshipPause().equalsIgnoreCase("1")) {
                    viewHolder.pauseBadge.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.pauseBadge.setVisibility(View.GONE);
                }
                try {
                    // The photo is loaded and cropped to a circle; any exception from the load
                    // call is swallowed so the rest of the row still binds.
                    Picasso.get().load(sponsors.get(position).getPhoto()).transform(new CircleTransformation()).into(viewHolder.avatar);
                } catch (Exception e) {

                }
                viewHolder.avatar.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), AppResources.DrawableIds.avatarBackground));
                viewHolder.nameText.setText(sponsors.get(position).getName());
                viewHolder.donationText.setText("Donated " + sponsors.get(position).getDonated() + ", Pending " + sponsors.get(position).getPledged());
                // createdAt is seconds as text with an optional fraction; split on the dot keeps
                // the whole seconds, which are then turned into ms. For example, with now at
                // 1,700,000,100,000 ms and createdAt "1700000000.5", the difference passed on is
                // 100,000 ms. A null createdAt uses now truncated to whole seconds, giving 0 to
                // 999 ms.
                long touchTime = System.currentTimeMillis();
                String joinedDate = sponsors.get(position).getCreatedAt();
                long nanoSceondsLong = touchTime / 1000;
                long joinedDateLong = joinedDate != null ? Long.parseLong(joinedDate.split("\\.")[0]) : nanoSceondsLong;
                long joinedTime = joinedDateLong * 1000;
                String timeUtc = AppUtils.getRelativeTimeAgo(touchTime - joinedTime, false);
                viewHolder.supportingText.setText("Supporting you as of " + timeUtc);
                // The listener captures this binding's position and opens SponsorProfileActivity
                // with that Sponsor as the "sponsersList" extra.
                viewHolder.profileLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), SponsorProfileActivity.class);
                        intent.putExtra("sponsersList", sponsors.get(position));
                        startActivity(intent);
                    }
                });
            } else {
                if (position == sponsors.size()) {
                    if (hideInfoButton) {
                        viewHolder.pauseBadge.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.pauseBadge.setVisibility(View.GONE);
                    }
                }
            }

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View contactView = LayoutInflater.from(viewGroup.getContext()).inflate(AppResources.LayoutIds.itemSponsor, viewGroup, false);
            return new ViewHolder(contactView, viewType);
        }

        @Override
        public int getItemCount() {
            // One row per sponsor, so every bound position falls in the position < sponsors.size()
            // branch.
            return sponsors.size();
        }

        /**
         * Caches the row's badge, avatar, text fields and profile layout so binding needs no
         * further lookups.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            View pauseBadge;
            ImageView avatar;
            TextView nameText, donationText, supportingText;
            RelativeLayout profileLayout, itemLayout;

            public ViewHolder(View itemView, int viewType) {
                super(itemView);
                pauseBadge = (View) itemView.findViewById(AppResources.ViewIds.pauseBadge);
                avatar = itemView.findViewById(AppResources.ViewIds.sponsorAvatar);
                nameText = itemView.findViewById(AppResources.ViewIds.sponsorName);
                donationText = itemView.findViewById(AppResources.ViewIds.sponsorDonation);
                supportingText = itemView.findViewById(AppResources.ViewIds.sponsorSupporting);
                profileLayout = itemView.findViewById(AppResources.ViewIds.sponsorProfileLayout);

            }
        }
    }

    /**
     * Takes the server auth code as its only argument, fetches the Google contacts on the worker
     * thread, and turns any exception into a null result after logging it.
     */
    private class GoogleContactsTask extends AsyncTask<String, Void, ArrayList<SponsorContactModel>> {
        @Override
        protected ArrayList<SponsorContactModel> doInBackground(String... strings) {
            try {
                ArrayList<SponsorContactModel> googleContacts = fetchGoogleContacts(strings[0]);
                return googleContacts;
            } catch (Exception e) {
                Log.e("DEBUG", "PeoplesAsync: ERR " + e.getMessage());
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<SponsorContactModel> sponsorContactModel) {
            super.onPostExecute(sponsorContactModel);
            Log.i("DEBUG", "PeoplesAsync: RESP " + (sponsorContactModel != null ? sponsorContactModel.size() : 0));
            if (sponsorContactModel != null && sponsorContactModel.size() > 0) {
                // The Google list goes through the same dedupeContacts step that the device route
                // applies inside loadDeviceContacts, so both routes give SponsorInviteFragment
                // sorted, unique, status-tagged contacts.
                ArrayList<SponsorContactModel> contactsList = dedupeContacts(sponsorContactModel);
                openSponsorStatus(contactsList);
            } else {
                try {
                    loadingListener.showProgress();
                    InfoDialog infoDialog = new InfoDialog(getActivity(), getString(AppResources.StringIds.noContactsTitle), getString(AppResources.StringIds.noGmailContactsMessage));
                    infoDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The fetching message is shown on the main thread before the token exchange and the
            // contacts request begin.
            loadingListener.showMessage("Fetching Contacts ...");
            loadingListener.refreshList();
            Log.e("DEBUG", "PeoplesAsync: LOADING");
        }
    }
}
