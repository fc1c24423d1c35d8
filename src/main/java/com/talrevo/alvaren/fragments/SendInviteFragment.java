/*
 * Builds the screen for inviting people by email, either as sponsors of a goal or, when the "team"
 * argument is true, as team members. Addresses typed into the email field become Person entries in
 * the people list, each mirrored by a removable chip, and the send button posts that list plus the
 * message text to one of two endpoints. A default message is fetched from the server when the view
 * is built. Two local broadcasts, "enable" and "InvitationData", toggle the add button and trigger
 * an add press; their receivers are registered in onCreateView and onResume and dropped on pause,
 * on back, and when the success dialog is confirmed. The host activity is expected to implement
 * GameScreenView, and the fragment must be created with an arguments bundle.
 */
package com.talrevo.alvaren.fragments;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.dialogues.InfoDialog;
import com.talrevo.alvaren.models.GoalDetailResponse;
import com.talrevo.alvaren.models.InviteEmailStatus;
import com.talrevo.alvaren.models.InviteSponsor;
import com.talrevo.alvaren.models.Person;
import com.talrevo.alvaren.recyclerAdapters.CharityLogoAdapter;
import com.talrevo.alvaren.utils.BundleKeys;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.talrevo.alvaren.viewmodels.DashboardHomeViewModel;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import app.callbacks.ActionListener;
import app.callbacks.GameScreenView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SendInviteFragment extends ViewModelFragment2 implements View.OnClickListener, ActionListener {

    private static final String TAG = "SendInviteFragment";
    /**
     * Key read from the "data" object of the send response; its value is a comma separated list of
     * addresses the server did not invite.
     */
    public static final String EMAILS_NOT_SENT = "EmailsNotSent";

    /**
     * Host activity cast in onAttach; stays null if the activity does not implement
     * GameScreenView.
     */
    GameScreenView listener;
    View rootView;
    RelativeLayout rootLayout;
    ImageButton addButton;
    ImageView backButton;
    TextView titleText;
    EditText messageInput;
    Button sendButton;
    /**
     * Position handed back to listener.removeItem once the success dialog is confirmed, read from
     * BundleKeys.CountInvite.
     */
    int fromIndex;
    /**
     * Chooses the team endpoint and team wording over the sponsor ones; read from the "team"
     * argument after bindViews has run.
     */
    boolean isTeamInvite;

    /**
     * Obtained from the activity-scoped provider, so it is shared with other fragments of the same
     * activity; onDestroy writes to it.
     */
    DashboardHomeViewModel viewModel;

    InviteSponsor inviteSponsor;

    EditText emailInput;
    ChipGroup chipGroup;

    /**
     * The addresses that will be sent; chipGroup shows one chip per entry, and chip close clicks
     * remove entries from here.
     */
    ArrayList<Person> people = new ArrayList<>();
    /**
     * Handles the "enable" broadcast: the add button is enabled and nearly opaque only when the
     * extras hold "enable" set to true; missing extras or false disable it and dim it to alpha 100
     * of 255.
     */
    public BroadcastReceiver enableReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context , Intent intent) {

            Bundle bundle = intent.getExtras();
            if (bundle == null || !bundle.getBoolean("enable")) {
                try {
                    addButton.setEnabled(false);
                    addButton.setImageAlpha(100);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {
                try {
                    addButton.setEnabled(true);
                    addButton.setImageAlpha(250);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Invalid email dialog kept so that onAction reuses it while it is still on screen instead of
     * stacking a second one.
     */
    Dialog errorDialog;

    ConstraintLayout goalLayout, goalExtraLayout, teamDetailsLayout;
    TextView charitiesLabelText,teamTitleText,teamSubtitleText, charitiesLinkText;
    RecyclerView organizationsList;

    TextView goalNameText,goalLabelText;
    GoalDetailResponse goal;

    InviteEmailStatus teamInvitation;
    /**
     * Set by the back button so that error dialogs built while leaving the screen are prepared but
     * not shown.
     */
    boolean suppressDialog = false;
    boolean dialogEnabled = true;

    /**
     * Handles the "InvitationData" broadcast by running the same path as a tap on the add button.
     */
    public BroadcastReceiver invitationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context , Intent intent) {
            try {
                onInvitationData(SendInviteFragment.this);
            }
            catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Looks up the views and fills the header from the arguments. The team panel appears when
     * "teamDetailsInvitation" holds an InviteEmailStatus, and a "Goal" argument hides it again and
     * shows the goal panel, so the goal wins when both are present. emailInput and chipGroup are
     * bound later in onCreateView, so nothing here may touch them.
     */
    private void bindViews(View rootView) {
        rootLayout = rootView.findViewById(AppResources.ViewIds.root_layout);
        rootLayout.setOnClickListener(this);
        addButton = rootView.findViewById(AppResources.ViewIds.add_button);
        // The add button starts hidden; its enabled state is set separately in onCreateView and by
        // the enable receiver.
        addButton.setVisibility(View.INVISIBLE);
        backButton = rootView.findViewById(AppResources.ViewIds.back_button);
        titleText = rootView.findViewById(AppResources.ViewIds.title_text);
        messageInput = rootView.findViewById(AppResources.ViewIds.message_input);
        sendButton = rootView.findViewById(AppResources.ViewIds.send_button);
        teamDetailsLayout = rootView.findViewById(AppResources.ViewIds.team_details_layout);
        goalLayout = rootView.findViewById(AppResources.ViewIds.goal_layout);
        goalExtraLayout = rootView.findViewById(AppResources.ViewIds.goal_extra_layout);
        teamTitleText = rootView.findViewById(AppResources.ViewIds.team_title_text);
        teamSubtitleText = rootView.findViewById(AppResources.ViewIds.team_subtitle_text);
        goalLabelText = rootView.findViewById(AppResources.ViewIds.goal_label_text);
        goalNameText = rootView.findViewById(AppResources.ViewIds.goal_name_text);
        charitiesLabelText = rootView.findViewById(AppResources.ViewIds.charities_label_text);
        charitiesLinkText = rootView.findViewById(AppResources.ViewIds.charities_link_text);
        organizationsList = rootView.findViewById(AppResources.ViewIds.organizations_list);

        if (getArguments().getBoolean("team",false)) {
            titleText.setText(getString(AppResources.StringIds.team_invite_title));
        } else {
            titleText.setText("Invite a Sponsor");
        }
        try {
            if (getArguments().containsKey("teamDetailsInvitation")) {
                teamInvitation = (InviteEmailStatus) getArguments().getSerializable("teamDetailsInvitation");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (teamInvitation != null) {
            teamDetailsLayout.setVisibility(View.VISIBLE);
            goalLayout .setVisibility(View.GONE);

            teamTitleText.setText(teamInvitation.getTeam().getDetailData().getLabel1());
            teamSubtitleText.setText(teamInvitation.getTeam().getDetailData().getLabel3());

        } else {
            teamDetailsLayout.setVisibility(View.GONE);

        }

        // get() is checked first so a missing key skips the cast; a value of another type throws,
        // is caught, and leaves goal null.
        if (getArguments().get("Goal") != null) {
            try {
                goal = (GoalDetailResponse) getArguments().getSerializable("Goal");
            }
            catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (goal != null) {
            teamDetailsLayout.setVisibility(View.GONE);
            goalLayout.setVisibility(View.VISIBLE);
            goalExtraLayout.setVisibility(View.VISIBLE);

            goalLabelText.setText("Your Goal");
            goalNameText.setText(goal.getGame().getListData().getLabel1());

            // Both log lines dereference the whole goal, game, detail data and tab chain, so an
            // incomplete goal throws here before the charities link and list are set up.
            Log.e("DEBUG", "findViews() returned: " + goal.getGame().getDetaildata().getTab1().toString() );
            Log.w("DEBUG", "findViews() returned: " + goal.getGame().getDetaildata().getTab1().getGoal().getGoallabel1() );

            charitiesLabelText.setText("Charities");
            charitiesLinkText.setText(getContext().getText(AppResources.StringIds.charities_link));
            charitiesLinkText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the charities dialog with the goal's organization list under
                    // "charitiesData" and "from" set to 0; if the list cannot be read, the bundle
                    // goes out without "charitiesData".
                    CharitiesDetailFragment dialog = new CharitiesDetailFragment();
                    FragmentTransaction fm = getActivity().getSupportFragmentManager().beginTransaction();
                    Bundle bundle = new Bundle();
                    try {
                        bundle.putSerializable("charitiesData", (Serializable) goal.getGame().getDetaildata().getTab1().getOrganizations());
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    bundle.putInt("from", 0);
                    dialog.setArguments(bundle);
                    dialog.show(fm, "charitiesYouSupport");
                    fm.addToBackStack("charitiesYouSupport");
                }
            });

            setupOrganizationsList();
        }

        // Starts the asynchronous message fetch before INVITEMESSAGE is applied below, so a later
        // server reply replaces that argument's text in messageInput.
        loadInviteMessage();

        if(getArguments().containsKey("INVITEMESSAGE")){
            messageInput.setText(getArguments().getString("INVITEMESSAGE"));
        }
        else {
            messageInput.setVisibility(View.GONE);
        }

        Drawable addIcon = ContextCompat.getDrawable(getActivity(), AppResources.DrawableIds.add_button_icon);
        addButton.setImageDrawable(addIcon);

        addButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);

    }

    /**
     * Posts the PersonGameId argument (0 when absent, since getLong defaults to 0) with the stored
     * bearer token, and copies the server's email message into messageInput. Retrofit gives a null
     * body for non-2xx replies, which only gets logged.
     */
    private void loadInviteMessage() {
        long personGameId = getArguments().getLong("PersonGameId");

        JsonObject bodyObj = new JsonObject();
        bodyObj.addProperty("PersonGameId", personGameId);

        Retrofit retrofit = RetrofitClient.getClient();
        AlvaRenApi apis = retrofit.create(AlvaRenApi.class);

        Call<JsonObject> call = apis.getInviteEmailStatus("Bearer " + PreferenceUtils.getString(requireContext(), "token", ""), bodyObj);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("Debug_PGI", "getInviteEmailSponsors onResponse: 200" + response.body());
                Gson gson = new Gson();

                if(response.body() != null) {
                    // Reads only the "data" object of the reply and maps it onto InviteEmailStatus
                    // with Gson; a reply without "data" throws inside this callback.
                    InviteEmailStatus inviteEmailStatus = gson.fromJson(JsonParser.parseString(response.body().getAsJsonObject("data").toString()), InviteEmailStatus.class);
                    Log.e("Debug_PGI", "getInviteEmailSponsors msg "+inviteEmailStatus.invitationDetail.getEmailMessage() );
                    messageInput.setText(inviteEmailStatus.invitationDetail.getEmailMessage());
                }
                else {
                    Log.e("Debug_PGI", "getInviteEmailSponsors ERROR: Response is NULL");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("Debug_PGI", "getInviteEmailSponsors ERROR: "+t.getMessage() );
            }
        });
    }

    /**
     * Static bridge used by invitationReceiver so the anonymous receiver can reach the private
     * onAddPressed.
     */
    static void onInvitationData(SendInviteFragment fragment) {
        fragment.onAddPressed();
    }

    /**
     * With at least one collected address nothing visible happens; with an empty list it falls
     * through to onAction, which shows the invalid email dialog.
     */
    private void onAddPressed() {
        // Requesting and then clearing focus takes focus off the email field.
        emailInput.requestFocus();
        emailInput.clearFocus();

        if (emailInput != null && people.size() > 0) {
            if (errorDialog != null) {
                errorDialog.isShowing();
            }
        }
        else {
            onAction();
        }
    }

    /**
     * Called for IME "done" and for an Enter key-down. A valid address is added, chipped only when
     * it is not a duplicate, the field is cleared and the keyboard hidden; an invalid one raises
     * the error dialog. Both cases return true so the event counts as consumed, and any other
     * action returns false.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            String email = emailInput.getText().toString().trim().replace(";", "").replace(";", "");
            if (isValidEmail(email)) {
                Person person = new Person("","",email);
                boolean added = addPersonToList(person);
                if (added) {
                    addChip(person);
                }

                emailInput.setText("");

                // Dismiss keyboard.
                View view = getView();
                if (view != null) {
                    InputMethodManager imm =
                            (InputMethodManager) requireActivity()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            else {
                this.onAction();
            }
            return true;

        }

        return false;
    }


    /**
     * Unregisters first because both onCreateView and onResume call this, so a receiver is never
     * registered twice with LocalBroadcastManager.
     */
    private void registerReceivers() {

        unregisterReceivers();
        try {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(enableReceiver , new IntentFilter("enable"));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(invitationReceiver , new IntentFilter("InvitationData"));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the contact list from three cases: collected chips with an empty field send the
     * chips; chips plus a valid typed address add that address first; no chips send only the typed
     * address, which must be valid. An invalid typed address shows a dialog and returns before any
     * request. Each return path and each reply path calls listener.showProgress, after the
     * showMessage call at the start.
     */
    private void sendInvitations() {

        listener.showMessage(getString(AppResources.StringIds.send_invite_progress));
        listener.refreshList();

        JsonArray contactsArray = new JsonArray();
        JsonObject obj = new JsonObject();
        List<Person> tempPeople = new ArrayList<Person>();
        System.out.println("SendInviteFragment.sendInvitationApi this is called "+people.size() );
        if(people.size() > 0){
            if(emailInput.getText().toString().isEmpty()){
                System.out.println("SendInviteFragment.sendInvitationApi condition one");
                tempPeople.addAll(people);
            }
            else{
                System.out.println("SendInviteFragment.sendInvitationApi condition two "+emailInput.getText());
                if(!isValidEmail(emailInput.getText().toString())){
                    System.out.println("SendInviteFragment.sendInvitationApi condition two two");
                    InfoDialog infoDialog = new InfoDialog(getActivity(), "Error!", "Please enter a valid email address.", "Ok");

                    infoDialog.show();
                    listener.showProgress();
                    return;
                }

                else{
                    System.out.println("SendInviteFragment.sendInvitationApi condition two one");
                    Person tempPerson = new Person("","",emailInput.getText().toString());
                    // The typed address is chipped even when addPersonToList rejects it as a
                    // duplicate, but people keeps a single entry, so only one copy is sent.
                    addPersonToList(tempPerson);
                    addChip(tempPerson);

                    emailInput.setText("");
                    tempPeople.addAll(people);
                }
            }
        }

        else{
            if(!isValidEmail(emailInput.getText().toString())){

                InfoDialog infoDialog = new InfoDialog(getActivity(), "Error!", "Please enter a valid email address.", "Ok");

                infoDialog.show();
                listener.showProgress();
                return;
            }
            List<Person> tempPeople2 = new ArrayList<>();
            tempPeople2.add(new Person("","", emailInput.getText().toString()));
            tempPeople.addAll(tempPeople2);
        }

        try {
            Collections.reverse(tempPeople);
            for (Person person: tempPeople)
            {
                // Each contact becomes an object with "Email" plus "FirstName" and "LastName" when
                // those are non-null; addresses typed into the field were given empty strings for
                // both names.
                if (person != null) {
                    JsonObject obj2 = new JsonObject();
                    obj2.addProperty("Email", person.getEmail());
                    if (person.getFirstName() != null) {
                        obj2.addProperty("FirstName",person.getFirstName());
                    }
                    if (person.getLastName() != null) {
                        obj2.addProperty("LastName",person.getLastName());
                    }
                    contactsArray.add(obj2);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        obj.add("Contact",contactsArray);
        obj.addProperty("Message", messageInput.getText().toString());
        AlvaRenApi apis = RetrofitClient.getClient().create(AlvaRenApi.class);

        Call<JsonObject> call;

        // Sponsor invites post to sendSponsors with "PersonGameId"; team invites post to
        // inviteUser with "TeamUserId", each taken from the arguments with 0 as the default.
        if(!isTeamInvite) {
            obj.addProperty("PersonGameId", getArguments().getLong("PersonGameId"));
            call = apis.sendSponsors("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""), obj);
        } else {
            obj.addProperty("TeamUserId", getArguments().getLong("TeamUserId"));
            call = apis.inviteUser("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""), obj);
        }
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                addButton.setEnabled(true);

                listener.showProgress();
                if (response.isSuccessful()) {

                    JsonObject resultObj = response.body();
                    try {
                        if(resultObj != null) {
                            if(resultObj.has("data"))
                            {
                                JsonObject dataObj = resultObj.getAsJsonObject("data");
                                // A non-blank EMAILS_NOT_SENT value replaces the success dialog:
                                // the partial-failure dialog is shown and the method returns, so
                                // fromIndex is not removed and receivers stay registered.
                                if(dataObj.has(EMAILS_NOT_SENT) && dataObj.get(EMAILS_NOT_SENT) != null)
                                {
                                    String emailsNotSent = dataObj.get(EMAILS_NOT_SENT).getAsString();
                                    if(emailsNotSent.trim().length() > 0)
                                    {
                                        try {
                                            String formattedMsg = emailsNotSent;

                                            // More than three addresses are cut to the first three
                                            // plus "and more": "a,b,c,d" shows "a, b, c and more",
                                            // while "a,b,c" is shown unchanged.
                                            String[] emails = emailsNotSent.split(",");
                                            if(emails != null &&
                                                    emails.length > 3)
                                            {
                                                formattedMsg = emails[0]+", "+
                                                        emails[1]+", "+
                                                        emails[2]+" and more";
                                            }

                                            InfoDialog infoDialog = new InfoDialog(
                                                    getActivity(),
                                                    getString(AppResources.StringIds.emails_not_sent_title),
                                                    "We couldn’t send an invitation to these addresses:\n"+
                                                            formattedMsg+".\n\n"+
                                                            "There was a network problem, or the person you emailed is already "+
                                                            (isTeamInvite ? "a team member." : "sponsoring you.")
                                            );

                                            infoDialog.show();
                                        }
                                        catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }

                                        return;
                                    }
                                }
                            }
                        }

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    // Full-screen success dialog over a translucent black backdrop with a
                    // transparent status bar; it cannot be cancelled, so the OK button is the only
                    // way out.
                    Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    dialog.getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
                    dialog.setContentView(AppResources.LayoutIds.invite_sent_dialog);
                    TextView invitePendingTextView = dialog.findViewById(AppResources.ViewIds.dialog_message_text);
                    // For sponsor invites the sent message is set only when a goal with list data
                    // was passed; otherwise the layout's own text stays.
                    if(isTeamInvite) {
                        invitePendingTextView.setText(getString(AppResources.StringIds.team_invite_sent_message));
                    } else {
                        if(goal != null && goal.getGame().getListData() != null) {
                            invitePendingTextView.setText(getString(AppResources.StringIds.sponsor_invite_sent_message));
                        }
                    }
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();

                    Button okButton = dialog.findViewById(AppResources.ViewIds.dialog_ok_button);
                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                AppUtils.disableClickFor500Ms(view);
                                unregisterReceiversFrom(SendInviteFragment.this);
                                listener.removeItem(fromIndex);
                                dialog.dismiss();

                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                } else {
                    listener.showProgress();
                    if(getActivity()!= null){
                        addButton.setEnabled(true);
                    }
                    // Non-2xx replies are handed to AppUtils.handleApiError after the progress
                    // call and re-enabling of the add button.
                    AppUtils.handleApiError(getActivity(), response);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                addButton.setEnabled(true);

                if (listener != null) {
                    listener.showProgress();
                }

                // The network error is shown only while the fragment is still attached to an
                // activity.
                if(getActivity() != null)
                AppUtils.showNetworkError(getActivity(), t);
            }
        });
    }

    /**
     * Shows the goal's organizations as a horizontal row of logos; called only from bindViews
     * after goal has been checked for null.
     */
    private void setupOrganizationsList() {

        CharityLogoAdapter charityLogoAdapter;

        charityLogoAdapter = new CharityLogoAdapter(null,goal.getGame().getDetaildata().getTab1().getOrganizations(), null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        organizationsList.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        organizationsList.setItemAnimator(new DefaultItemAnimator());
        organizationsList.setAdapter(charityLogoAdapter);
        organizationsList.setVisibility(View.VISIBLE);
    }

    /**
     * Each unregister has its own try block, so a failure on the first receiver does not keep the
     * second one registered.
     */
    private void unregisterReceivers() {

        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(enableReceiver);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(invitationReceiver);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static bridge so the success dialog's anonymous click listener can reach the private
     * unregisterReceivers.
     */
    static void unregisterReceiversFrom(SendInviteFragment fragment) {
        fragment.unregisterReceivers();
    }

    /**
     * Adds one chip per address to chipGroup. Padding is 10dp converted to pixels, so on a display
     * with density 2.0 each side gets 20 px. The typeface is loaded from the assets folder each
     * time a chip is built.
     */
    public void addChip(Person p) {
        String email = p.getEmail();
        final Chip chip = new Chip(getContext());
        int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
        chip.setText(email);
        chip.setCloseIconResource(AppResources.DrawableIds.chip_close_icon);
        chip.setChipStrokeWidth(2);
        chip.setChipStrokeColor(ColorStateList.valueOf(Color.BLACK));
        chip.setChipBackgroundColor(ColorStateList.valueOf(Color.WHITE));
        chip.setCloseIconEnabled(true);
        chip.setCloseIconTintResource(AppResources.ColorRes.chip_close_tint);

        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/VarelaRound-Regular.otf");
        chip.setTypeface(typeface,Typeface.NORMAL);
        chip.setOnCloseIconClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Scans the whole list and keeps the last index whose email equals the
                        // chip text; when no entry matches, neither the person nor the chip is
                        // removed.
                        int index = -1;
                        for (int i = 0; i < people.size(); i++) {
                            if (people.get(i).getEmail().equals(chip.getText())) {
                                index = i;
                            }
                        }
                        if (index != -1) {
                            people.remove(index);
                            chipGroup.removeView(chip);
                        }
                    }
                });
        chipGroup.addView(chip);
    }

    public boolean addPersonToList(Person personData) {

        if (people == null) return false;
        System.out.println("SendInviteFragment.addPersonToList personData in not null "+new Gson().toJson(people));
        if(people.size() > 0){
            List<String> emails = new ArrayList<String>();
            for (int i = 0; i < people.size(); i++) {
                System.out.println("SendInviteFragment.addPersonToList personData  "+ i);
                emails.add(people.get(i).getEmail());
            }
            if(!emails.contains(personData.getEmail())){
                System.out.println("SendInviteFragment.addPersonToList personData  added because not contain");
                people.add(personData);
                return true;
            }
            else{
                return false;
            }
        }
        else{
            System.out.println("SendInviteFragment.addPersonToList personData size is 0 so added ");
            people.add(personData);
            return true;
        }
    }

    public boolean isValidEmail(String email) {
        String emailRegex = "^([A-Za-z0-9_\\-\\.\\+])+\\@([A-Za-z0-9_\\-\\.])+\\.([A-Za-z]{2,4})$";
        Pattern pat = Pattern.compile(emailRegex);
        if (pat.matcher(email).matches()){
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Shows the invalid email dialog for the ActionListener contract and for bad input in the
     * email field. A dialog that is still showing is reused; otherwise a new one is built each
     * time. With suppressDialog set it is still built and filled but never shown.
     */
    @Override
    public void onAction() {

        if (errorDialog != null && errorDialog.isShowing()) {

        }
        else {
            errorDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
            errorDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            errorDialog.getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
            errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
            errorDialog.setContentView(AppResources.LayoutIds.error_dialog);
            errorDialog.setCanceledOnTouchOutside(false);
            errorDialog.setCancelable(false);

            if (!suppressDialog && !errorDialog.isShowing()) {
                errorDialog.show();
            }

            TextView titleText = errorDialog.findViewById(AppResources.ViewIds.dialog_title_text);
            TextView msgText = errorDialog.findViewById(AppResources.ViewIds.dialog_message_text);

            titleText.setText("Error!");
            msgText.setText(getActivity().getString(AppResources.StringIds.invalid_email_error));

            Button okButton2 = errorDialog.findViewById(AppResources.ViewIds.dialog_ok_button);
            okButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        AppUtils.disableClickFor500Ms(view);
                        // Dismissing leaves errorDialog set, and since it is no longer showing,
                        // the next onAction builds a new one.
                        errorDialog.dismiss();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a GameScreenView throws here; the exception is caught and
            // listener stays null.
            this.listener = (GameScreenView) context;

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every click, including the root layout's, first goes through a 500 ms click guard. The back
     * path sets suppressDialog before leaving so focus or text changes during teardown cannot pop
     * an error dialog.
     */
    @Override
    public void onClick(View view) {

        AppUtils.disableClickFor500Ms(view);
        if (view == backButton) {
            suppressDialog = true;
            try {
                AppUtils.hideKeyboard(backButton, getActivity());
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            // Goes through the dispatcher, so the callback added in onCreateView decides whether
            // the back stack is popped.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
            unregisterReceivers();
        }
        else if (view == addButton) {
            onAddPressed();
        }
        else if (view == sendButton) {
            // An empty message blocks sending and shows a dialog; whitespace-only text counts as
            // non-empty here.
            if (messageInput.getText().toString().length() == 0) {
                InfoDialog infoDialog = new InfoDialog(
                        getActivity(),
                        "Error!",
                        "Please Enter Description");
                infoDialog.show();
                return;
            }
            sendInvitations();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            viewModel = new ViewModelProvider(requireActivity()).get(DashboardHomeViewModel.class);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(AppResources.LayoutIds.fragment_send_invite, container, false);
        bindViews(rootView);
        try {
            this.inviteSponsor = (InviteSponsor) getArguments().getSerializable(BundleKeys.InviteStatus);
            this.fromIndex = getArguments().getInt(BundleKeys.CountInvite);
            this.isTeamInvite = getArguments().getBoolean("team", false);

        }
        catch (Exception e) {
            e.printStackTrace();
        }

        emailInput = rootView.findViewById(AppResources.ViewIds.email_input);
        chipGroup = rootView.findViewById(AppResources.ViewIds.chip_group);

        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if(editable.length() > 0){
                    char lastChar = editable.charAt(editable.length() - 1);

                    if (lastChar == ' ' || lastChar == ',' || lastChar == ';') {
                        String email = editable.toString().trim().replace(",", "").replace(";", "");
                        if (isValidEmail(email)) {
                            Person person = new Person("","",email);
                            // Unlike onEditorAction, a chip is added here even when the address is
                            // already in people.
                            addPersonToList(person);
                            addChip(person);

                            emailInput.setText("");
                        }
                        else {
                            onAction();
                        }
                    }
                }
            }
        });

        SendInviteFragment fragment = this;
        emailInput.setOnEditorActionListener((v,i,e) -> fragment.onEditorAction(v,i,e));

        // Prefills people and chips from the InviteSponsor argument's contacts, keeping their
        // first and last names.
        if (inviteSponsor != null) {
            for (InviteSponsor.SendContact sendContacts : inviteSponsor.getContacts())
            {
                Person person = new Person(sendContacts.getFirstName(),sendContacts.getLastName(),sendContacts.getEmail());
                addPersonToList(person);
                addChip(person);
            }
        }

        // The add button starts enabled only when an InviteSponsor with a non-blank message was
        // passed; later "enable" broadcasts can change this.
        if (inviteSponsor != null) {
            if (inviteSponsor.getMessage() == null ||
                    inviteSponsor.getMessage().trim().length() == 0) {

                addButton.setEnabled(false);
                addButton.setImageAlpha(100);
            }
            else {

                addButton.setEnabled(true);
                addButton.setImageAlpha(250);
            }
        }
        else {
            addButton.setEnabled(false);
            addButton.setImageAlpha(100);
        }

        registerReceivers();
        // Tied to this fragment's lifecycle, so it handles back presses only while the fragment is
        // started; it pops the back stack when there are entries and otherwise consumes the press
        // without doing anything.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                try {
                    if(requireActivity().getSupportFragmentManager().getBackStackEntryCount() != 0){
                        requireActivity().getSupportFragmentManager().popBackStack();
                    }

                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts TRUE to the shared view model's success value, so observers in the activity scope
        // learn that this screen was destroyed; setValue requires the main thread, where onDestroy
        // runs.
        viewModel.getSuccess().setValue(Boolean.TRUE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume so broadcasts are handled only while the fragment is resumed.
        unregisterReceivers();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: called one");
        registerReceivers();
        Log.d(TAG, "onResume: called two");
    }

    /**
     * Writes nothing to outState, so collected addresses and typed text are not saved here across
     * recreation.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: called");
    }
}
