/*
 * Lists marathons fetched from the server and lets the user pick one or add a new one, opening
 * AddNewGoalFragment with arguments built largely from the launching intent. onCreate wires the
 * views, starts the full marathon load and the goal load, and reads the intent extras; each
 * network call shows the shared progress overlay and swaps in a new MarathonAdapter when the
 * response parses. Search runs from the keyboard action or the search button, and the clear button
 * empties the text and reloads the full list. Tapping a row records its position and pushes the
 * fragment 100 ms later, using the goal from loadGoal for the Definition when the intent has none.
 * An OK result for request code 51 or 52 is passed back to the caller and the activity finishes.
 */
package com.talrevo.alvaren.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.dialogues.InfoDialog;
import com.talrevo.alvaren.dialogues.ProgressOverlayDialog;
import com.talrevo.alvaren.dialogues.ScrollableMessageDialog;
import com.talrevo.alvaren.fragments.AddNewGoalFragment;
import com.talrevo.alvaren.models.AddGoal.Definition;
import com.talrevo.alvaren.models.GameDetail;
import com.talrevo.alvaren.models.GetGoal;
import com.talrevo.alvaren.models.GetMarathonList;
import com.talrevo.alvaren.models.SearchGoals;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseMarathonActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    private ImageView backButton;
    private ImageView helpButton;
    private TextView titleView;
    private ConstraintLayout headerLayout;
    private EditText searchEditText;
    private RecyclerView recyclerView;
    private MarathonAdapter adapter;
    private ProgressOverlayDialog progressDialog;

    /**
     * The list the current adapter was built from; each successful load or search replaces it
     * rather than changing it in place.
     */
    private List<GetMarathonList.Marathon> marathons;
    /**
     * True while search results are on screen; afterTextChanged reads it to keep the clear button
     * visible when the text is emptied, and loadMarathons resets it.
     */
    private boolean searchActive = false;
    ImageView searchButton;
    private int gameId;
    /**
     * The whole parsed response of the last load or search; it is handed to the fragment as
     * "MarathonObject", and the row position sent beside it indexes into it.
     */
    private GetMarathonList marathonList;
    /**
     * Stays null until loadGoal gets a successful response; showAddGoalFragment checks this before
     * parsing a Definition from it.
     */
    private GetGoal goal;
    private String goalName;
    ImageView clearButton;
    /**
     * Set only when the intent carries "searchList", and forwarded to the fragment only when it is
     * non-empty.
     */
    private ArrayList<SearchGoals.List> searchList;

    private Integer marathonTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.activityChooseMarathon);
        initViews();
        // The overlay must exist before loadMarathons runs on the next lines, because every load
        // and search shows and dismisses this same instance.
        progressDialog = new ProgressOverlayDialog(this, true);
        marathons = new ArrayList<>();
        loadMarathons();
        titleView.setText(getString(AppResources.StringIds.marathonScreenTitle));
        try {
            // parseInt throws when "GameId" is missing or not numeric, and a missing extras bundle
            // throws at containsKey; the catch calls finish(), but that does not leave onCreate,
            // so loadGoal below still runs, with gameId left at 0 when parsing failed.
            gameId = Integer.parseInt(getIntent().getStringExtra("GameId"));
            goalName = getIntent().getStringExtra("goalName");
            marathonTypeId = getIntent().getIntExtra("marathonTypeId",0);

            if (getIntent().getExtras().containsKey("searchList")) {
                searchList = (ArrayList<SearchGoals.List>) getIntent().getSerializableExtra("searchList");
            }

        } catch (Exception e) {
            finish();
        }
        loadGoal(gameId);
        // Returning false lets the editor keep its default handling; only the search action hides
        // the keyboard and starts a search.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                    performSearch();
                }
                return false;
            }
        });
    }

    /**
     * Trims the text before checking its length, so "a " becomes "a" (length 1) and shows the
     * too-short dialog, while " ab" becomes "ab" and is sent to searchMarathons.
     */
    private void performSearch() {
        // a search needs at least two characters
        if (searchEditText.getText().toString().trim().length() >= 2) {
            searchMarathons(searchEditText.getText().toString().trim());
        } else {
            InfoDialog dialog = new InfoDialog(ChooseMarathonActivity.this, getString(AppResources.StringIds.searchTermTooShortTitle), getString(AppResources.StringIds.searchTermTooShortMessage));
            dialog.show();
        }
    }

    private void initViews() {
        // The same id is looked up again below as titleView, so the screen title that onCreate
        // sets afterwards replaces this initial header text.
        TextView headerTitle = findViewById(AppResources.ViewIds.headerTitle);
        headerTitle.setText(getString(AppResources.StringIds.initialHeaderTitle));
        helpButton = findViewById(AppResources.ViewIds.helpButton);
        headerLayout = findViewById(AppResources.ViewIds.headerLayout);
        helpButton.setOnClickListener(this);
        backButton = findViewById(AppResources.ViewIds.backButton);
        backButton.setOnClickListener(this);
        searchEditText = findViewById(AppResources.ViewIds.searchEditText);
        recyclerView = findViewById(AppResources.ViewIds.marathonRecyclerView);
        titleView = findViewById(AppResources.ViewIds.headerTitle);
        clearButton = findViewById(AppResources.ViewIds.clearButton);
        searchButton = findViewById(AppResources.ViewIds.searchButton);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Starts hidden; afterTextChanged shows it once the field has text.
        clearButton.setVisibility(View.INVISIBLE);
        searchButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        searchEditText.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields that initViews registered this activity
        // as the listener for.
        if (v == backButton) {
            AppUtils.enableViewFor1Second(v);
            onBackPressed();
        } else if (v == helpButton) {
            AppUtils.enableViewFor1Second(v);
            ScrollableMessageDialog dialog = new ScrollableMessageDialog(ChooseMarathonActivity.this, getString(AppResources.StringIds.helpDialogTitle), getString(AppResources.StringIds.helpDialogMessage));
            dialog.show();
        } else if (v == searchButton) {
            performSearch();
        } else if (v == clearButton) {
            searchEditText.setText("");
            AppUtils.hideKeyboard(searchEditText, this);
            // Reloading the full list also resets searchActive and hides the clear button, but
            // only when the reload returns at least one marathon.
            loadMarathons();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With text the clear button is always shown; with empty text it is hidden only when no
        // search results are showing, so the user can still tap clear to get the full list back
        // after deleting the search term.
        if (s.length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            if (!searchActive) {
                clearButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shows one row per marathon plus one trailing "add" row; with 3 marathons getItemCount
     * returns 4, positions 0 to 2 use view type 1 and position 3 uses type 0.
     */
    class MarathonAdapter extends RecyclerView.Adapter<MarathonAdapter.MarathonViewHolder> implements Filterable {

        private Context context;
        private List<GetMarathonList.Marathon> items;
        private List<GetMarathonList.Marathon> allItems;
        private MarathonFilter filter;

        public MarathonAdapter(Context context, List<GetMarathonList.Marathon> items) {
            this.context = context;
            this.items = items;
            // allItems and items start as the same list; the filter reads allItems as its source,
            // and publishResults replaces only items.
            allItems = items;
            filter = new MarathonFilter(this);
        }

        @Override
        public MarathonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The view type from getItemViewType picks the layout: 0 for the add footer and 1 for
            // a marathon row.
            if (viewType == 0) {
                View layoutView = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutIds.itemAddMarathon, parent, false);
                return new MarathonViewHolder(layoutView, viewType);
            } else if (viewType == 1) {
                View layoutView = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutIds.itemMarathon, parent, false);
                return new MarathonViewHolder(layoutView, viewType);
            }
            return null;
        }

        // the row after the last marathon is the "add" footer (type 0)
        @Override
        public int getItemViewType(int position) {
            return position == items.size() ? 0 : 1;
        }

        @Override
        public void onBindViewHolder(final MarathonViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // Each branch touches only the holder fields found for its view type, which match
            // because getItemViewType derives the type from the same comparison with items.size().
            if (position < items.size()) {
                ((MarathonViewHolder) holder).titleText.setText(items.get(position).getTitle());
                ((MarathonViewHolder) holder).locationText.setText(getString(AppResources.StringIds.locationPrefix) + " " + items.get(position).getCity() + ", " + items.get(position).getState());
                ((MarathonViewHolder) holder).dateText.setText(items.get(position).getMarathonDateString());
                ((MarathonViewHolder) holder).container.setOnClickListener(view -> onItemClick(position, view));
            } else if (position == items.size()) {
                ((MarathonViewHolder) holder).addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The footer path opens the fragment with marker value 2 and without a
                        // Position or Definition, unlike showAddGoalFragment, which sends 1 and
                        // forwards many intent extras.
                        AppUtils.disableClickFor500Ms(v);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        Fragment fragment = new AddNewGoalFragment();

                        Bundle arguments = new Bundle();
                        arguments.putInt("GameId", gameId);
                        arguments.putSerializable("MarathonObject", marathonList);
                        arguments.putInt("ChooseMarathonActivity", 2);
                        arguments.putString("goalName", goalName);

                        fragment.setArguments(arguments);
                        // Added by tag without a container view and placed on the back stack under
                        // the same name, so back pops it.
                        transaction.add(fragment, "addnewgoal");
                        transaction.addToBackStack("addnewgoal");
                        transaction.commit();

                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return items.size() + 1;
        }

        @Override
        public Filter getFilter() {
            return filter;
        }

        class MarathonViewHolder extends RecyclerView.ViewHolder {
            ConstraintLayout container;
            TextView titleText;
            TextView locationText;
            TextView dateText;
            View rootView;
            TextView addLabel;
            Button addButton;

            /**
             * Only the views for the given type are looked up; the other type's fields stay null,
             * so binding must use the matching type.
             */
            public MarathonViewHolder(View itemView, int viewType) {
                super(itemView);
                if (viewType == 1) {
                    container = (ConstraintLayout) itemView.findViewById(AppResources.ViewIds.marathonItemContainer);
                    titleText = (TextView) itemView.findViewById(AppResources.ViewIds.marathonTitle);
                    locationText = (TextView) itemView.findViewById(AppResources.ViewIds.marathonLocation);
                    dateText = (TextView) itemView.findViewById(AppResources.ViewIds.marathonDate);
                } else {
                    addLabel = (TextView) itemView.findViewById(AppResources.ViewIds.addMarathonLabel);
                    addLabel.setText(getString(AppResources.StringIds.addMarathonPrompt));
                    addButton = (Button) itemView.findViewById(AppResources.ViewIds.addButton);
                    addButton.setText("Add");
                }
            }
        }

        /**
         * Written on each row tap and read later by DelayedAddGoalRunnable; -1 means no row has
         * been tapped yet.
         */
        private int selectedPosition = -1;

        private void onItemClick(int position, View view) {
            AppUtils.enableViewFor1Second(view);
            selectedPosition = position;
            // RecyclerView rejects data-change notifications during a layout pass, so the refresh
            // is skipped then.
            if (!recyclerView.isComputingLayout()) {
                notifyDataSetChanged();
            }
            // A Handler made with no arguments posts to the current thread's looper, here the main
            // thread; the runnable reads selectedPosition when it runs, so quick repeated taps all
            // open the last tapped row.
            new Handler().postDelayed(new DelayedAddGoalRunnable(this), 100);
        }

        class DelayedAddGoalRunnable implements Runnable {
            final MarathonAdapter adapter;

            DelayedAddGoalRunnable(final MarathonAdapter adapter) {
                this.adapter = adapter;
            }

            @Override
            public void run() {
                showAddGoalFragment(adapter.selectedPosition);
            }
        }

        public class MarathonFilter extends Filter {

            private MarathonAdapter adapter;

            private MarathonFilter(MarathonAdapter adapter) {
                super();
                this.adapter = adapter;
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Builds a new list on the worker thread; publishResults makes it the visible list.
                List<GetMarathonList.Marathon> items = new ArrayList<>();
                FilterResults results = new FilterResults();

                // An empty constraint restores every item; otherwise a case-insensitive substring
                // match on the title is used, so "bos " becomes "bos" and matches "Boston
                // Marathon".
                if (constraint.length() == 0) {
                    items.addAll(allItems);

                } else {
                    String filterPattern = constraint.toString().toLowerCase().trim();

                    for (GetMarathonList.Marathon marathon : allItems) {
                        if (marathon.getTitle().toLowerCase().contains(filterPattern)) {
                            items.add(marathon);
                        }
                    }
                }
                results.values = items;
                results.count = items.size();

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the enclosing adapter's visible list with the filtered copy; allItems
                // is kept, so a later empty constraint brings every item back.
                items = (List<GetMarathonList.Marathon>) results.values;
                adapter.notifyDataSetChanged();
            }

        }
    }

    // unixDate is in seconds
    private String formatMarathonDate(long unixDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
            return sdf.format(new Date(unixDate * 1000L));
        } catch (Exception e) {
            return "xx";
        }
    }

    /**
     * Fetches the game's goal so showAddGoalFragment can derive a Definition when the intent has
     * none; the stored token (empty string when absent) is sent as a Bearer header.
     */
    private void loadGoal(int gameId) {
        progressDialog.setMessage(getString(AppResources.StringIds.loadingMessage));
        // Touching outside does not dismiss the overlay; each callback dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        JsonObject params = new JsonObject();
        params.addProperty("GameId", gameId);
        RetrofitClient.getApiRetrofit().create(AlvaRenApi.class).getGoal("Bearer " + PreferenceUtils.getString(this, "token", ""), params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        // Only the data.Game object is turned back into a JSON string and parsed
                        // into GetGoal; any missing level throws and is caught below, leaving goal
                        // null.
                        GetGoal getGoal = new Gson().fromJson(response.body().getAsJsonObject("data").getAsJsonObject("Game").toString(), GetGoal.class);
                        goal = getGoal;
                    } else {
                        // A non-success response is only logged, so goal stays null and the user
                        // sees no error.
                        Log.e("DEBUG", "onResponse: ");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                    AppUtils.showNetworkError(ChooseMarathonActivity.this, t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the trimmed term as "SearchTerm"; unlike loadMarathons, an empty result still installs
     * a new adapter, which then shows only the add footer.
     */
    private void searchMarathons(String search) {
        progressDialog.setMessage(getString(AppResources.StringIds.searchingMessage));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        JsonObject params = new JsonObject();
        params.addProperty("SearchTerm", search);

        RetrofitClient.getApiRetrofit().create(AlvaRenApi.class).searchMarathon("Bearer " + PreferenceUtils.getString(this, "token", ""), params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        // Both fields are reset first, so when parsing below throws they stay as
                        // these empty objects while the recycler keeps its previous adapter.
                        marathonList = new GetMarathonList();
                        marathons = new ArrayList<>();
                        try {
                            marathonList = new Gson().fromJson(response.body().toString(), GetMarathonList.class);
                            marathons = marathonList.getData().getMarathon();
                            adapter = new MarathonAdapter(ChooseMarathonActivity.this, marathons);
                            recyclerView.setAdapter(adapter);
                            // Keeps the clear button visible even after the search text is
                            // deleted, until loadMarathons resets it.
                            searchActive = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppUtils.handleApiError(ChooseMarathonActivity.this, response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                    AppUtils.showNetworkError(ChooseMarathonActivity.this, t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called at start-up and from the clear button; the adapter and state are replaced only when
     * the response holds at least one marathon, so an empty result leaves whatever was shown
     * before, or nothing on the first load.
     */
    private void loadMarathons() {
        progressDialog.setMessage(getString(AppResources.StringIds.loadingMessage));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        RetrofitClient.getApiRetrofit().create(AlvaRenApi.class).getMarathon("Bearer " + PreferenceUtils.getString(this, "token", "")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            marathonList = new Gson().fromJson(response.body().toString(), GetMarathonList.class);
                            marathons = marathonList.getData().getMarathon();
                            if (marathons.size() > 0) {
                                adapter = new MarathonAdapter(ChooseMarathonActivity.this, marathons);
                                recyclerView.setAdapter(adapter);
                                searchActive = false;
                                clearButton.setVisibility(View.INVISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppUtils.handleApiError(ChooseMarathonActivity.this, response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                    AppUtils.showNetworkError(ChooseMarathonActivity.this, t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the fragment arguments from the tapped position, the loaded list and the launch
     * intent, then adds the fragment by tag onto the back stack the same way the footer's add
     * button does.
     */
    private void showAddGoalFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new AddNewGoalFragment();

        Bundle arguments = new Bundle();
        arguments.putInt("GameId", gameId);

        // A Definition in the intent takes precedence. Otherwise it is parsed from the loaded
        // goal when that has arrived, and left out when it has not.
        if (getIntent().getExtras().containsKey("Definition")) {
            arguments.putSerializable("Definition", getIntent().getSerializableExtra("Definition"));
        } else if (goal != null) {
            // goal.definition is itself a JSON string, parsed here into a Definition object.
            Definition definition = new Gson().fromJson(goal.definition, Definition.class);
            arguments.putSerializable("Definition", definition);
        }

        arguments.putSerializable("MarathonObject", marathonList);
        arguments.putInt("Position", position);

        arguments.putInt("ChooseMarathonActivity", 1);

        arguments.putString("goalName", goalName);

        // Each optional extra below is copied only when the intent has that key, so the fragment
        // can tell an absent value from a default one.
        if (getIntent().getExtras().containsKey("PersonGameId")) {
            arguments.putString("PersonGameId", getIntent().getStringExtra("PersonGameId"));
        }

        if (getIntent().getExtras().containsKey("isEdit")) {
            // The default of true applies only if the stored value is not a boolean, since the key
            // is known to exist.
            arguments.putBoolean("isEdit", getIntent().getBooleanExtra("isEdit", true));
        }

        if (getIntent().getExtras().containsKey("CanEdit")) {
            arguments.putString("CanEdit", getIntent().getStringExtra("CanEdit"));
        }

        if (getIntent().getExtras().containsKey("CanEditCharity")) {
            arguments.putString("CanEditCharity", getIntent().getStringExtra("CanEditCharity"));
        }

        if (getIntent().getExtras().containsKey("CanEditFrequency")) {
            arguments.putString("CanEditFrequency", getIntent().getStringExtra("CanEditFrequency"));
        }

        if (getIntent().getExtras().containsKey("DynamicLinkId")) {
            arguments.putString("DynamicLinkId", getIntent().getStringExtra("DynamicLinkId"));
        }

        if (getIntent().getExtras().containsKey("ChallengeId")) {
            arguments.putString("ChallengeId", getIntent().getStringExtra("ChallengeId"));
        }

        if (getIntent().getExtras().containsKey("fromChallengeList")) {
            // Read as an int and forwarded as text, so an extra of 1 reaches the fragment as "1".
            arguments.putString("fromChallengeList", String.valueOf(getIntent().getIntExtra("fromChallengeList", 0)));
        }

        if (searchList != null && searchList.size() > 0) {
            arguments.putSerializable("searchList", searchList);
        }

        fragment.setArguments(arguments);
        transaction.add(fragment, "addnewgoal");
        transaction.addToBackStack("addnewgoal");
        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for request codes 51 and 52 are handled; any other result is ignored and
        // the activity stays open.
        if (resultCode == RESULT_OK) {
            if (requestCode == 51 || requestCode == 52) {
                // The returned Goal and redirect value are copied onto a new intent for this
                // activity's own caller before it finishes.
                GameDetail goal = (GameDetail) data.getSerializableExtra("Goal");
                Intent intent = new Intent();
                intent.putExtra("Goal", goal);
                intent.putExtra("redirect", data.getStringExtra("redirect"));
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Copies challenge-related extras from the launch intent onto the given intent, and only when
     * the launch intent has "challenge" set to true; "DynamicLink" is copied only when present,
     * and "searchFragment" defaults to -1.
     */
    private void copyChallengeExtras(Intent intent) {
        if (getIntent().getBooleanExtra("challenge", false)) {
            intent.putExtra("challenge", true);
            intent.putExtra("ChallengeId", getIntent().getStringExtra("ChallengeId"));
            if (getIntent().hasExtra("DynamicLink")) {
                intent.putExtra("DynamicLink", getIntent().getStringExtra("DynamicLink"));
            }
            intent.putExtra("searchFragment", getIntent().getIntExtra("searchFragment", -1));
            intent.putExtra("CanEdit", getIntent().getStringExtra("CanEdit"));
            intent.putExtra("CanEditCharity", getIntent().getStringExtra("CanEditCharity"));
            intent.putExtra("challendeResponse", getIntent().getStringExtra("challendeResponse"));
        }
    }
}
