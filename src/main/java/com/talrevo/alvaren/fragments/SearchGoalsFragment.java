/*
 * Shows a dialog where the user types a query and picks a goal from a list built from the
 * "searchList" argument. Each edit runs GoalFilter, which keeps the groups whose search terms
 * contain the query, drops duplicate goal names, moves name matches to the front and records where
 * to highlight them. publishResults then swaps the adapter's list on the UI thread. The adapter
 * shows collapsedLimit goals plus a "show more" row until expanded is set, which a tap on that row
 * or any non-empty query does. Tapping a goal routes by its id to AddNewGoalFragment,
 * ChooseMarathonActivity or a not-supported dialog, and a marathon result is passed back to the
 * host activity before it finishes.
 */
package com.talrevo.alvaren.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.activities.ChooseMarathonActivity;
import com.talrevo.alvaren.dialogues.DescriptionDialog;
import com.talrevo.alvaren.dialogues.MessageDialogue;
import com.talrevo.alvaren.fragments.goaldetails.BackStateEvent;
import com.talrevo.alvaren.models.GameDetails;
import com.talrevo.alvaren.models.SearchGoals;
import com.talrevo.alvaren.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Listens to its own search field as a TextWatcher. The fragment's arguments must carry a
 * serializable "searchList" and may carry a long "TeamUserId" that is passed on to the next
 * screen.
 */
public class SearchGoalsFragment extends DialogFragment implements TextWatcher {

    EditText searchInput;
    TextView promptView;
    RecyclerView resultsList;
    SearchResultsAdapter adapter;
    /**
     * Groups of goals taken from the arguments; each group has search terms and its own list of
     * goals.
     */
    List<SearchGoals.Result> searchList = new ArrayList<>();
    /**
     * Position of the last tapped goal, or -1 for none; it is reset to -1 whenever the query text
     * is about to change.
     */
    int selectedIndex = -1;
    /**
     * Goal ids that open AddNewGoalFragment directly. The set is filled on every goal tap, and the
     * HashSet ignores the repeated ids.
     */
    HashSet<String> unsupportedIds = new HashSet<>();

    /**
     * Whether every filtered goal is shown instead of the first collapsedLimit goals plus a
     * show-more row. It is set by the show-more tap, by any non-empty query and by getItemCount
     * when the list is short, and nothing in this class sets it back to false.
     */
    private boolean expanded = false;
    /**
     * Number of goals shown while collapsed; it is also the position of the show-more row.
     */
    private int collapsedLimit = 3;

    public SearchGoalsFragment() {
        // Required empty public constructor
    }

    @Override
    public int getTheme() {
        return AppResources.style.SearchGoalsDialogTheme;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.layout.fragment_search_goals, container, false);
        searchInput = view.findViewById(AppResources.id.search_input);
        promptView = view.findViewById(AppResources.id.prompt_text);
        promptView.setText("What do you want to do?");

        // Opens the keyboard 200 ms after creation so the search field has been laid out; the task
        // runs off the main thread and does nothing once the fragment is no longer attached.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // This is a toggle, so it opens the keyboard for the window that holds
                // searchInput, or closes a keyboard that is already showing.
                inputMethodManager.toggleSoftInputFromWindow(searchInput.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
            }
        }, 200L);
        resultsList = view.findViewById(AppResources.id.results_list);
        // The unchecked cast assumes the "searchList" argument is a serializable List of
        // SearchGoals.Result; the argument must be present for the size() loop below to run.
        searchList = (List<SearchGoals.Result>) getArguments().getSerializable("searchList");

        // Flattens the goals of every group into one list in group order. The adapter shows this
        // unfiltered list, with its duplicates, until the first filter pass publishes.
        ArrayList<SearchGoals.List> filteredFullList = new ArrayList<>();
        for (int i = 0; i < searchList.size(); i++) {
            filteredFullList.addAll(searchList.get(i).getList());
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        resultsList.setLayoutManager(layoutManager);

        // The adapter copies both lists into new ArrayLists, so later reassignment of searchList
        // does not reach it.
        adapter = new SearchResultsAdapter(searchList, filteredFullList);
        resultsList.setAdapter(adapter);

        searchInput.requestFocus();
        searchInput.addTextChangedListener(this);
        // Runs an empty query once so the shown list becomes the deduplicated full list. An empty
        // query leaves expanded false, so the show-more row still appears when there are more than
        // collapsedLimit goals.
        adapter.getFilter().filter("");


        resultsList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled, and it just hides the keyboard
                // because results already update on every edit; returning false leaves other
                // actions to their default handling.
                if (id == EditorInfo.IME_ACTION_SEARCH) { // User has pressed the "search" button in the keyboard
                    AppUtils.hideKeyboard(searchInput, getActivity());
                    return true;
                }
                return false;
            }
        });

        return view;
    }

    /**
     * Sticky, so a BackStateEvent posted before this fragment registered in onStart is still
     * delivered when it registers; a true first component finishes the host activity.
     */
    @Subscribe(sticky = true)
    public void backStateListener(BackStateEvent backStateEvent) {
        Log.e("DEBUG", "backStateListener: " + backStateEvent.component1());
        if (backStateEvent.component1()) {
            requireActivity().finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int i1, int i2) {
        // Clears the tapped position before each edit so it cannot point into the list that is
        // about to be replaced.
        selectedIndex = -1;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each edit queues a filter pass; Filter runs performFiltering off the main thread and
        // publishResults back on it.
        adapter.getFilter().filter(editable.toString());
    }


    /**
     * Adapter over two lists: allResults, the grouped source copied once at construction, and
     * displayedGoals, the flat list of shown goals, which after construction only publishResults
     * replaces.
     */
    public class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

        private ArrayList<SearchGoals.Result> allResults;
        private ArrayList<SearchGoals.List> displayedGoals;
        private GoalFilter filter;

        public SearchResultsAdapter(List<SearchGoals.Result> objects, List<SearchGoals.List> filteredObjects) {
            allResults = new ArrayList<>(objects);
            displayedGoals = new ArrayList<>(filteredObjects);
        }

        @Override
        public Filter getFilter() {
            // The filter is created on first use and then reused, so every query goes through the
            // same GoalFilter.
            if (filter == null) {
                filter = new GoalFilter();
            }
            return filter;
        }

        // Until expanded, only the first collapsedLimit goals are shown plus one "more" row
        @Override
        public int getItemCount() {
            // With 10 goals and collapsedLimit 3, this returns 4: positions 0 to 2 are goals and
            // position 3 becomes the show-more row.
            if (!expanded && displayedGoals.size() > collapsedLimit) {
                return Math.min(displayedGoals.size(), collapsedLimit) + 1;
            } else if (expanded && displayedGoals.size() > collapsedLimit) {
                return displayedGoals.size();
            } else {
                // A list of at most collapsedLimit goals needs no show-more row. Setting expanded
                // here also means any later, longer result list is shown in full.
                expanded = true;
                return displayedGoals.size();
            }
        }

        @Override
        public GoalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(AppResources.layout.item_search_goal, parent, false);
            return new GoalViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, @SuppressLint("RecyclerView") final int position) {


            GoalViewHolder holder = (GoalViewHolder) recyclerViewHolder;

            // This is also fetched for the show-more row at position collapsedLimit. That index
            // exists because the count adds the row only when there are more goals than
            // collapsedLimit.
            SearchGoals.List goal = displayedGoals.get(position);

            // A new listener is set on every bind and replaces the one left from the row's
            // previous position.
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.disableClickFor500Ms(v);
                    AppUtils.hideKeyboard(v, getActivity());
                    // The show-more row is recognised by its text matching the show_more string,
                    // ignoring case, and not by its position.
                    if (holder.goalText.getText().toString().equalsIgnoreCase(getString(AppResources.string.show_more))) {
                        holder.goalText.setTextColor(getResources().getColor(AppResources.color.show_more_selected));
                        // Once expanded, getItemCount returns the full size, so the rebind puts
                        // the goal at that position where the show-more row was.
                        expanded = true;
                        notifyDataSetChanged();
                    } else {
                        selectedIndex = position;
                        notifyDataSetChanged();
                        // Without a network connection, a MessageDialogue is shown and no
                        // navigation happens.
                        if (!AppUtils.isNetworkConnected(getActivity())) {
                            MessageDialogue messageDialogue = new MessageDialogue(getActivity(), true);
                            messageDialogue.show();
                        } else {

                            // Only queries longer than one character are logged as a Search_goal
                            // event. Any exception from logging is caught, so the navigation below
                            // still runs.
                            if (searchInput.getText().length() > 1) {
                                try {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("Search_term", searchInput.getText().toString());
                                    AppUtils.logFirebaseEvent(getActivity(), "Search_goal", bundle);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Ids in this set go straight to AddNewGoalFragment with a long
                            // TeamUserId; ids 7 and 8 take the same path.
                            String[] unsupportedGames = {"5", "1", "6", "9", "3", "14", "2", "17", "18", "19"};
                            unsupportedIds.addAll(Arrays.asList(unsupportedGames));

                            // Routing is by the goal's id string: ids in the set first, then "4",
                            // "8" and "7", and any other id gets the not-supported dialog.
                            if (unsupportedIds.contains(displayedGoals.get(position).getId())) {
                                try {
                                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                    AddNewGoalFragment addNewGoalFragment = new AddNewGoalFragment();
                                    Bundle addNewGoalbundle = new Bundle();
                                    addNewGoalbundle.putInt("GameId", Integer.parseInt(displayedGoals.get(position).getId()));
                                    // Passes on the whole current displayed list, filtered and
                                    // ordered by the query, not the original arguments.
                                    addNewGoalbundle.putSerializable("searchList", displayedGoals);
                                    // TeamUserId is forwarded only when the caller supplied it.
                                    if (getArguments() != null && getArguments().containsKey("TeamUserId"))
                                        addNewGoalbundle.putLong("TeamUserId", getArguments().getLong("TeamUserId", 0));
                                    addNewGoalFragment.setArguments(addNewGoalbundle);
                                    // The fragment is added by tag with no container view. The
                                    // back-stack entry lets Back pop it and return to this list.
                                    transaction.add(addNewGoalFragment, "addnewgoal");
                                    transaction.addToBackStack("addnewgoal");
                                    transaction.commit();
                                } catch (Exception e) {

                                }
                            } else {

                                if (displayedGoals.get(position).getId().equalsIgnoreCase("4")) {//for marathon
                                    // The marathon goal ("4") opens ChooseMarathonActivity for a
                                    // result under request code 52, which onActivityResult
                                    // handles.
                                    Intent i = new Intent(getActivity(), ChooseMarathonActivity.class);
                                    i.putExtra("GameId", displayedGoals.get(position).getId());
                                    i.putExtra("goalName", displayedGoals.get(position).getGoal());
                                    // Passes on the host activity's GoalDetails flag, which is
                                    // false when its intent lacks the extra.
                                    i.putExtra("GoalDetails", getActivity().getIntent().getBooleanExtra("GoalDetails", false));
                                    i.putExtra("searchList", displayedGoals);
                                    i.putExtra("fromChallengeList", 1);
                                    if (getArguments() != null) {
                                        // Unlike the fragment paths, this puts TeamUserId whenever
                                        // arguments exist; getLong returns 0 when the key is
                                        // absent.
                                        i.putExtra("TeamUserId", getArguments().getLong("TeamUserId"));
                                    }
                                    startActivityForResult(i, 52);

                                } else if (displayedGoals.get(position).getId().equalsIgnoreCase("8")) {
                                    try {
                                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                        AddNewGoalFragment addNewGoalFragment = new AddNewGoalFragment();
                                        Bundle addNewGoalbundle = new Bundle();
                                        addNewGoalbundle.putInt("GameId", Integer.parseInt(displayedGoals.get(position).getId()));
                                        addNewGoalbundle.putSerializable("searchList", displayedGoals);
                                        if (getArguments() != null && getArguments().containsKey("TeamUserId")) {
                                            addNewGoalbundle.putLong("TeamUserId", getArguments().getLong("TeamUserId", 0));
                                        }
                                        addNewGoalFragment.setArguments(addNewGoalbundle);
                                        transaction.add(addNewGoalFragment, "addnewgoal");
                                        transaction.addToBackStack("addnewgoal");
                                        transaction.commit();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else if (displayedGoals.get(position).getId().equalsIgnoreCase("7")) {
                                    try {
                                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                        AddNewGoalFragment addNewGoalFragment = new AddNewGoalFragment();
                                        Bundle addNewGoalbundle = new Bundle();
                                        addNewGoalbundle.putInt("GameId", Integer.parseInt(displayedGoals.get(position).getId()));
                                        addNewGoalbundle.putSerializable("searchList", displayedGoals);
                                        if (getArguments() != null && getArguments().containsKey("TeamUserId")) {
                                            addNewGoalbundle.putLong("TeamUserId", getArguments().getLong("TeamUserId", 0));
                                        }
                                        addNewGoalFragment.setArguments(addNewGoalbundle);
                                        transaction.add(addNewGoalFragment, "addnewgoal");
                                        transaction.addToBackStack("addnewgoal");
                                        transaction.commit();
                                    } catch (Exception e) {

                                    }
                                } else {
                                    // Any other id ends here, with a dialog and no navigation.
                                    DescriptionDialog messageDialogue = new DescriptionDialog(getActivity(), "We are not supporting this game at the moment.");
                                    messageDialogue.show();
                                }

                            }
                        }
                    }
                }
            });

            // While collapsed, the row at position collapsedLimit is relabeled as the show-more
            // row instead of showing its goal.
            if (!expanded && position == collapsedLimit) {
                holder.goalText.setTextColor(getResources().getColor(AppResources.color.show_more_text));
                holder.goalText.setText(getString(AppResources.string.show_more));
            } else if (goal.isContainsMatch()) {
                String goalText = goal.getGoal();
                Spannable spannable = new SpannableString(goalText);
                try {
                    spannable.setSpan(
                            new BackgroundColorSpan(
                                    ContextCompat.getColor(
                                            getActivity(), AppResources.color.search_highlight
                                    )
                            ), goal.getIndexStart(), goal.getIndexEnd(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );

                    holder.goalText.setText(spannable);
                } catch (Exception e) {
                }

            } else {
                // Goals that do not match, and every goal when the query is empty, show plain
                // text.
                holder.goalText.setText(goal.getGoal());
            }

        }

        /**
         * Holds the row's root view, which takes the clicks, and its goal text.
         */
        public class GoalViewHolder extends RecyclerView.ViewHolder {
            public final View root;
            public TextView goalText;

            public GoalViewHolder(View view) {
                super(view);
                root = view;
                goalText = view.findViewById(AppResources.id.goal_text);
            }
        }

        /**
         * performFiltering runs on a worker thread and reads only allResults; publishResults runs
         * on the UI thread, where displayedGoals is swapped.
         */
        private class GoalFilter extends Filter {
            private Object lock;

            @Override
            protected FilterResults performFiltering(CharSequence prefix) {
                FilterResults results = new FilterResults();

                if (allResults == null) {
                    synchronized (lock) {
                        allResults = new ArrayList<>();
                    }
                }

                // Empty and null queries both become null, which selects every group below and
                // leaves expanded unchanged.
                if (prefix == null || prefix.toString().length() == 0) {
                    prefix = null;
                }

                String prefixString = null;
                if (prefix != null) {
                    // Any non-empty query shows all matches with no show-more row.
                    expanded = true;
                    prefixString = prefix.toString().toLowerCase();
                    // A query of exactly one space is kept rather than trimmed to empty. It
                    // matches search terms that contain a space but gets no highlight, because the
                    // check below trims it to nothing.
                    if (!prefixString.equalsIgnoreCase(" ")) {
                        prefixString = prefixString.trim();
                    }
                }

                ArrayList<SearchGoals.Result> localAllResults = allResults;

                int count = localAllResults.size();
                ArrayList<SearchGoals.List> fullList = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    String searchTerms = localAllResults.get(i).getSearchTerms();
                    // Matching is on each group's search terms, not on goal names, and a matching
                    // group contributes all of its goals.
                    if (prefix == null || searchTerms.toLowerCase().contains(prefixString)) {
                        fullList.addAll(localAllResults.get(i).getList());
                    }
                }


                ArrayList<SearchGoals.List> containsMatchList = new ArrayList<>(count);

                // Keys are lowercased goal names, so the first goal with a given name is kept and
                // later ones that differ only in case are dropped.
                HashMap<String, Boolean> hashMap = new HashMap<>();

                // Goals whose name contains the query go first, the rest keep their order behind them
                for (int i = 0, entry = 0; i < fullList.size(); i++) {
                    String goal = fullList.get(i).getGoal();

                    if (!hashMap.containsKey(goal.toLowerCase())) {

                        // With query "run" and goals Walk, Running, Swim, Run, the list grows
                        // [Walk], [Running, Walk], [Running, Walk, Swim], then [Running, Run,
                        // Walk, Swim]. entry counts the matches already placed at the front, so
                        // matches keep their order there.
                        if (prefixString != null && prefixString.trim().length() > 0 && goal.toLowerCase().contains(prefixString)) {
                            int indexStart = goal.toLowerCase().indexOf(prefixString);
                            // The offsets come from the lowercased name and are later used as span
                            // bounds on the original name.
                            int indexEnd = indexStart + prefixString.length();

                            // The marks are written onto the goal objects themselves, so each pass
                            // overwrites those left by the previous query.
                            fullList.get(i).setContainsMatch(true);
                            fullList.get(i).setIndexStart(indexStart);
                            fullList.get(i).setIndexEnd(indexEnd);

                            containsMatchList.add(entry, (fullList.get(i)));
                            entry++;
                        } else {
                            // Clearing is needed because the same object may still carry a match
                            // from an earlier query.
                            fullList.get(i).setContainsMatch(false);
                            containsMatchList.add(fullList.get(i));
                        }

                        hashMap.put(goal.toLowerCase(), true);
                    }

                }

                for (int i = 0; i < containsMatchList.size(); i++) {
                    boolean isContainsMatch = containsMatchList.get(i).isContainsMatch;
                }

                results.values = containsMatchList;
                results.count = containsMatchList.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // A null result becomes an empty list, so getItemCount and binding always have a
                // list to read.
                if (results.values != null) {
                    displayedGoals = (ArrayList<SearchGoals.List>) results.values;
                } else {
                    displayedGoals = new ArrayList<>();
                }

                if (results.count > 0) {
                    SearchResultsAdapter.this.notifyDataSetChanged();
                } else {
                    SearchResultsAdapter.this.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Handles only the marathon chooser's result (request code 52). On RESULT_OK, the chosen
        // Goal and the redirect value become the host activity's result and the host finishes; any
        // other result leaves this dialog open.
        if (requestCode == 52) {
            if (resultCode == Activity.RESULT_OK) {
                GameDetails gameDetails = (GameDetails) intent.getSerializableExtra("Goal");
                Intent mIntent = new Intent();
                mIntent.putExtra("Goal", gameDetails);
                mIntent.putExtra("redirect", intent.getStringExtra("redirect"));
                getActivity().setResult(Activity.RESULT_OK, mIntent);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onStart, so the check skips unregistering when the fragment
        // never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard whenever the fragment pauses, using the window token of the
        // fragment's view.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check keeps a repeated onStart from registering twice, which EventBus rejects; being
        // sticky, the subscriber receives the latest BackStateEvent during this call.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }
}
