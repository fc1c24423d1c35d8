/*
 * Shows the list of contacts passed in the arguments, lets the user filter it from a search field,
 * and on the send button turns the checked contacts into an InviteSponsor request for a new
 * SendInviteFragment. onCreateView reads the goal, team, invite status, step count and contact
 * list from the arguments, binds the views through initViews and then fills the list in
 * setupContactsList. onClick builds the request, adding goal context when goalDetail is set,
 * otherwise team context when teamResponse is set, and pushes the next screen onto the back stack
 * with the step count raised by one. While this fragment's lifecycle is active, a back-pressed
 * callback pops the back stack.
 */
package com.talrevo.alvaren.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.talrevo.alvaren.dialogues.MessageDialogue;
import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.models.CreateTeamResponse;
import com.talrevo.alvaren.models.GameDetails;
import com.talrevo.alvaren.models.GoalDetailResponse;
import com.talrevo.alvaren.models.InviteEmailStatus;
import com.talrevo.alvaren.models.InviteSponsor;
import com.talrevo.alvaren.models.Organizations;
import com.talrevo.alvaren.models.SponsorContactModel;
import com.talrevo.alvaren.utils.BundleKeys;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.models.GameDetails;
import com.talrevo.alvaren.utils.GameUtils;
import com.talrevo.alvaren.utils.PreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.callbacks.GameScreenView;

public class SponsorInviteFragment extends ViewModelFragment2 implements View.OnClickListener {
    TextView titleText;
    ImageButton sendButton;

    //RecyclerView adapter of contacts
    SponsorContactsAdapter adapter;
    /**
     * Read from the InviteStatus argument; if its invitation detail carries an email message, that
     * message becomes the request's message.
     */
    InviteEmailStatus emailStatus;
    /**
     * When non-null, the goal branch in onClick runs and teamResponse is ignored.
     */
    GoalDetailResponse goalDetail;
    /**
     * Used by onClick only when goalDetail is null.
     */
    CreateTeamResponse teamResponse;
    RelativeLayout blankOverlay;
    /**
     * Stays null if the attaching context is not a GameScreenView, because onAttach swallows the
     * failed cast.
     */
    GameScreenView host;
    ImageView backButton;
    EditText searchField;
    private RelativeLayout emptyLayout;
    RecyclerView contactsList;
    /**
     * Taken from the InviteType argument and compared case-insensitively with "contacts" to choose
     * the search hint, so the argument must be set.
     */
    String source;
    List<String> names = new ArrayList<String>();
    View rootView;
    /**
     * Rebuilt from scratch on every send tap, so selections from an earlier tap do not carry over.
     */
    List<SponsorContactModel> selectedContacts = new ArrayList<>();
    /**
     * Replaced in onCreateView by the "data" argument; setupContactsList treats a null or empty
     * list as having no contacts.
     */
    List<SponsorContactModel> contacts = new ArrayList<>();
    String personGameIdText;
    /**
     * Comes from the CountInvite argument (0 when absent); the next screen receives this value
     * plus one.
     */
    int stepIndex;
    /**
     * Set to true only after the transaction to the next screen has been committed without
     * throwing.
     */
    boolean invitesSent = false;
    private ImageView searchIcon;
    private static final String TAG = "SponsorsStatusFragment";


    // region ----------- Methods -----
    private void initViews() {
        // Needs rootView to be inflated already; the empty layout starts hidden until
        // setupContactsList decides whether to show it.
        emptyLayout = (RelativeLayout) rootView.findViewById(AppResources.ViewIds.empty_layout);
        emptyLayout.setVisibility(View.GONE);
        backButton = (ImageView) rootView.findViewById(AppResources.ViewIds.back_button);
        backButton.setOnClickListener(this);
        sendButton = (ImageButton) rootView.findViewById(AppResources.ViewIds.action_button);
        sendButton.setOnClickListener(this);
        titleText = (TextView) rootView.findViewById(AppResources.ViewIds.title_text);

        // Needs non-null arguments; the "team" flag (false when missing) switches the title
        // between the team-member wording and the sponsor wording.
        if (getArguments().getBoolean("team",false)) {
            titleText.setText(getString(AppResources.StringIds.invite_team_members));
        } else {
            titleText.setText("Invite a Sponsor");
        }
        contactsList = (RecyclerView) rootView.findViewById(AppResources.ViewIds.contacts_list);
    }

    /**
     * Treats timeStamp as seconds since the epoch and multiplies it by 1000 to get the
     * milliseconds Date expects, e.g. 86400 becomes 86400000 ms, one day after the epoch; the day
     * shown follows the device's default time zone, and any exception yields "xx".
     */
    private String formatDate(long timeStamp) {
        String formattedDate = "";
        try {
            Date date = new Date(timeStamp * 1000);
            // Locale.ENGLISH keeps the month abbreviation in English whatever the device locale
            // is.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            formattedDate = sdf.format(date);
        } catch (Exception e) {
            formattedDate = "xx";
        }
        return formattedDate;
    }


    /**
     * Method responsible for showing Contact List on the UI
     */
    private void setupContactsList() {
        // With no contacts, no adapter is created, so adapter stays null and both search listeners
        // skip filtering.
        if (contacts == null || contacts.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            contactsList.setVisibility(View.GONE);
            return;
        }

        // The search listeners filter through this adapter, and onClick reads the checked state
        // from the same contacts list.
        adapter = new SponsorContactsAdapter(getActivity(), contacts);
        LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        contactsList.setLayoutManager(layoutManager);
        contactsList.setItemAnimator(new DefaultItemAnimator());
        contactsList.setAdapter(adapter);
    }

    // endregion

    // region ----------- Overrided Methods -----


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the context does not implement GameScreenView, the ClassCastException is caught
            // and host stays null.
            host = (GameScreenView) context;
        } catch (Exception ex) {
        }
    }

    @Override
    public void onClick(View v) {
        if (v == sendButton) {
            AppUtils.disableClickFor500Ms(v);
            AppUtils.hideKeyboard(sendButton, getActivity());
            // Collects only the contacts whose isChecked is true at the moment of the tap.
            selectedContacts = new ArrayList<>();
            for (int i = 0; i < contacts.size(); i++) {
                if (contacts.get(i).isChecked()) {
                    selectedContacts.add(contacts.get(i));// add the selected contacts
                }
            }

            // With nothing checked, an error dialog is shown and no request is built.
            if (selectedContacts == null || selectedContacts.size() == 0) {
                new MessageDialogue(getActivity(), "Error!", "Please select at least one contact.").show();
                return;
            }

            //goto next step
            InviteSponsor inviteSponsor = new InviteSponsor();
            List<InviteSponsor.SendContact> sponsorList = new ArrayList<InviteSponsor.SendContact>()  ;

            for (int i = 0; i < selectedContacts.size(); i++) {
                InviteSponsor.SendContact sendContact = new InviteSponsor.SendContact();
                // Names are split at the first space: the first word is the first name and the
                // rest, if any, the last name.
                String[] displayName = selectedContacts.get(i).getDisplayName().split(" ", 2);
                // With limit 2, "Jane Ann Doe" gives ["Jane", "Ann Doe"], so the last name is "Ann
                // Doe"; "Cher" gives one element, and the last name is left unset.
                if (displayName.length == 1) {
                    sendContact.setFirstName(displayName[0]);
                } else if (displayName.length == 2) {
                    sendContact.setFirstName(displayName[0]);
                    sendContact.setLastName(displayName[1]);
                }
                sendContact.setEmail(selectedContacts.get(i).getEmail());
                sponsorList.add(sendContact);
            }
            if (goalDetail != null) {
                List<String> orgs = new ArrayList<>();
                // Gathers the name of each organization in the goal's first tab, in list order,
                // into charitiesSupported.
                for (int j = 0; j < goalDetail.getGame().getDetaildata().getTab1().getOrganizations().size(); j++) {
                    orgs.add(((Organizations) goalDetail.getGame().getDetaildata().getTab1().getOrganizations().get(j)).getName());
                }
                // A game setting id of 4 is the only case that marks the request as a marathon and
                // adds the marathon's place, date, title and type.
                if (goalDetail.getGame().getDetaildata().getTab1().getGameSetting().getId() == 4) {
                    inviteSponsor.setMarathon(true);
                    // Joins city and state code with a comma and space, e.g. city "Springfield"
                    // and code "IL" give "Springfield, IL".
                    inviteSponsor.setMarathonCityAndState(goalDetail.getGame().getDetaildata().getTab1().getGameSetting().getMarathon().getCity() + ", " + goalDetail.getGame().getDetaildata().getTab1().getGameSetting().getMarathon().getStateShortCode());
                    // A ready-made date string is used as is; otherwise getDate must parse as a
                    // long count of seconds, which formatDate turns into "dd MMM yyyy".
                    if (goalDetail.getGame().getDetaildata().getTab1().getGameSetting().getMarathon().getMarathonDateString() != null) {
                        inviteSponsor.setMarathonDate(goalDetail.getGame().getDetaildata().getTab1().getGameSetting().getMarathon().getMarathonDateString());
                    } else {
                        inviteSponsor.setMarathonDate(formatDate(Long.valueOf(goalDetail.getGame().getDetaildata().getTab1().getGameSetting().getMarathon().getDate())));
                    }
                    inviteSponsor.setMarathonTitle(goalDetail.getGame().getDetaildata().getTab1().getGameSetting().getMarathon().getTitle());
                    inviteSponsor.setMarathonType(goalDetail.getGame().getDetaildata().getTab1().getGameSetting().getMarathon().getType());
                }
                inviteSponsor.setCharitiesSupported(orgs);
                inviteSponsor.setPersonGameId(goalDetail.getGame().getPersonGameId().toString());

                // Reads the stored "username" preference, which is null when it was never saved.
                inviteSponsor.setUserName(PreferenceUtils.getString(getActivity(), "username", null));
                // Puts the goal text in double quotes after the title, e.g. title "Run" and goal
                // "10 miles" give Run "10 miles".
                inviteSponsor.setGoalInformation(goalDetail.getGame().getDetaildata().getTab1().getGameSetting().getTitle() + " \"" + goalDetail.getGame().getDetaildata().getTab1().getGameSetting().getGoal() + "\"");

                // A team goal's details name its team (ListData.Team.TeamUserId).
                if (GameUtils.hasTeamUserId(goalDetail.getGame())) {
                    inviteSponsor.setTeamGoal(true);
                    inviteSponsor.setTeamName(goalDetail.getGame().getListData().getTeam().getName());
                }

            } else if (teamResponse != null) {
                // Team mode, reached only without goal details, sends the team user id together
                // with the team's title and description.
                inviteSponsor.setTeamUserId(teamResponse.getTeam().getTeamUserId().toString());
                inviteSponsor.setTeam(true);
                inviteSponsor.setTeamName(teamResponse.getInfo().getTitle());
                inviteSponsor.setTeamDescription(teamResponse.getInfo().getDescription());
            }
            // Each link of the chain is checked, so the message falls back to an empty string
            // instead of null.
            if (emailStatus != null && emailStatus.getInvitationDetail() != null && emailStatus.getInvitationDetail().getEmailMessage() != null) {
                inviteSponsor.setMessage(emailStatus.getInvitationDetail().getEmailMessage());
            } else {
                inviteSponsor.setMessage("");
            }
            inviteSponsor.setContacts(sponsorList);

            // Any exception while building or committing the transaction is swallowed; invitesSent
            // then stays false and the screen does not change.
            try {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();


                Fragment sendInviteFragment = new SendInviteFragment();                                   //Create Fragment
                Bundle data = new Bundle();                                                             //Use bundle to pass data
                data.putSerializable(BundleKeys.InviteStatus, inviteSponsor);
                // getLong returns 0 when these ids are missing from this fragment's arguments, so
                // the next screen may receive 0.
                data.putLong("PersonGameId", getArguments().getLong("PersonGameId"));
                data.putLong("TeamUserId", getArguments().getLong("TeamUserId"));

                // Moves the invite step forward, e.g. an incoming count of 0 is passed on as 1.
                data.putInt(BundleKeys.CountInvite, stepIndex + 1);
                data.putString("INVITEMESSAGE",getArguments().getString("INVITEMESSAGE"));

                data.putBoolean("team", getArguments().getBoolean("team", false));

                try {
                    if (goalDetail != null) {
                        Log.d(TAG, "onClick: first");
                        data.putSerializable("Goal", goalDetail);
                        Log.d(TAG, "onClick: second");
                    }
                }catch (Exception ee) {
                    ee.printStackTrace();
                }

                // This flag is forwarded only when it is true, so the next screen sees either true
                // or the key missing.
                if (getArguments() != null && getArguments().getBoolean("fromWhichFragment", false)) {
                    data.putBoolean("fromWhichFragment", getArguments().getBoolean("fromWhichFragment", false));
                }

                // Forwarded only when the key is present, so the next screen can tell absent from
                // null.
                if (getArguments().containsKey("teamDetailsInvitation")) {
                    data.putSerializable("teamDetailsInvitation", getArguments().getSerializable("teamDetailsInvitation"));
                }

                sendInviteFragment.setArguments(data);                                                  //Set bundle to fragment
                // add, rather than replace, leaves this fragment's view in the container
                // underneath; the back-stack entry lets Back remove the new screen.
                transaction.add(AppResources.ViewIds.fragment_container, sendInviteFragment, "SendInvite").addToBackStack(null);

                transaction.commit();
                invitesSent = true;
            } catch (Exception ignored) {
            }

        } else if (v == backButton) {
            // Removes focus from the search field and hides the keyboard before back is
            // dispatched.
            AppUtils.disableClickFor500Ms(v);
            searchField.setFocusable(false);
            AppUtils.hideKeyboard(v, getActivity());
            // Going through the dispatcher means the callback registered in onCreateView handles
            // this press.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(AppResources.LayoutIds.fragment_sponsor_invite, container, false);

        source = getArguments().getString(BundleKeys.InviteType);
        if (getArguments().getSerializable(BundleKeys.GoalData) != null) {
            goalDetail = (GoalDetailResponse) getArguments().getSerializable(BundleKeys.GoalData);
        }
        if (getArguments().getSerializable("teamDetails") != null) {
            teamResponse = (CreateTeamResponse) getArguments().getSerializable("teamDetails");
        }
        // getInt returns 0 when CountInvite is absent.
        stepIndex = getArguments().getInt(BundleKeys.CountInvite);
        if (goalDetail != null) {
            Log.d(TAG, "onCreateView: first");
            // Needs the game and its person-game id to be non-null whenever goal details are
            // given.
            personGameIdText = goalDetail.getGame().getPersonGameId().toString();
            Log.d(TAG, "onCreateView: second");
        }
        if (getArguments().getSerializable(BundleKeys.InviteStatus) != null) {
            emailStatus = (InviteEmailStatus) getArguments().getSerializable(BundleKeys.InviteStatus);
        }
        searchField = rootView.findViewById(AppResources.ViewIds.search_field);
        searchIcon = rootView.findViewById(AppResources.ViewIds.search_icon);
        blankOverlay = rootView.findViewById(AppResources.ViewIds.blank_overlay);

        // The empty listener makes the overlay clickable, so it takes touches that would otherwise
        // reach the views below it.
        blankOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        //SEARCH CONTACTS IMPLEMENTATION ==============>
        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {  //Set search action listener for keyboard
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the keyboard's search action, stops list scrolling, hides the keyboard and
                // filters on the trimmed text; returning false leaves the event to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //Hide the keyboard
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    contactsList.stopScroll();
                    imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
                    if (adapter != null) {
                        adapter.getFilter().filter(searchField.getText().toString().trim());
                    }
                }
                return false;
            }
        });

        //Adding a TextWatcher on the search field for filtering results as the person is entering any search text
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters again after every edit, so clearing the field filters on an empty
                // string.
                if (adapter != null) {
                    adapter.getFilter().filter(searchField.getText().toString().trim());
                }

            }
        });


        // Must run after rootView is inflated and before setupContactsList, which uses emptyLayout
        // and contactsList.
        initViews();
        try {
            // Unchecked cast of the "data" argument; a missing key gives null, which
            // setupContactsList treats as no contacts.
            contacts = (List<SponsorContactModel>) getArguments().getSerializable("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        setupContactsList();

        // Any InviteType other than "contacts" gets the Gmail search hint.
        if (source.equalsIgnoreCase("contacts")) {
            searchField.setHint("Search contacts");
        } else {
            searchField.setHint("Search Gmail contacts");
        }

        try {
            // Registering with this fragment as lifecycle owner keeps the callback active only
            // while the fragment is started, and it is removed when the fragment is destroyed.
            requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    try {
                        // Pops the top entry only when the back stack is not empty; otherwise the
                        // press is consumed and nothing happens.
                        if(requireActivity().getSupportFragmentManager().getBackStackEntryCount()!=0){
                            requireActivity().getSupportFragmentManager().popBackStackImmediate();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }



    @Override
    public void onPause() {
        super.onPause();
        Log.e("DEBUG", "onPause: SponsorStatusFragment called");
        // Closes the keyboard when the fragment is paused so it does not stay open over the next
        // screen.
        AppUtils.hideKeyboard(searchField, getActivity());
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
    // endregion


}
