/*
 * Shows a searchable list of teams to join. onCreateView inflates and binds the views, then
 * creates a TeamListController that fills the recycler with the full team list. The search button
 * and the keyboard search action both run performSearch. The host activity, cast in onAttach,
 * receives list refreshes, the team returned by an activity result, and messages.
 * setResultsVisible switches between the list and the empty-search text.
 */
package com.talrevo.alvaren.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.GameScreenView;
import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.controllers.TeamListController;
import com.talrevo.alvaren.dataBase.DbUtils;
import com.talrevo.alvaren.dialogues.ScrollableMessageDialog;
import com.talrevo.alvaren.models.Info;
import com.talrevo.alvaren.models.teams.TeamDetail;
import com.talrevo.alvaren.utils.AppUtils;

/**
 * Fragment for joining a team.
 * The search input and search icon drive the team list through TeamListController;
 * an empty input reloads the full list.
 */
public class JoinTeamFragment extends ViewModelFragment2 implements View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Set in onAttach only when the activity implements GameScreenView; onCreateView calls it
     * directly, so the fragment needs such an activity.
     */
    GameScreenView host;
    private TextView titleView;
    private ImageView backButton;
    private RecyclerView teamRecycler;
    private ImageView searchButton;
    private EditText searchInput;
    /**
     * Supplied through setInfo; until it is set, tapping the info button opens nothing.
     */
    private Info info;
    private ImageButton infoButton;
    private TextView emptyText;
    private TeamListController searchController;

    /**
     * True only when the fragment in the container is tagged "JoinTeamListFragment", ignoring
     * case; a missing activity, fragment or tag throws inside the try and gives false.
     */
    private boolean isJoinTeamListShown() {
        boolean shown = false;
        try {
            if (getActivity().getSupportFragmentManager().findFragmentById(AppResources.ViewIds.fragment_container).getTag()
                    .equalsIgnoreCase("JoinTeamListFragment")) {
                shown = true;
            }
        } catch (Exception e) {
        }
        return shown;
    }

    /**
     * Must run before any other view access, since it fills every view field and registers this
     * fragment as the click listener for back, search and info.
     */
    private void bindViews(View fragmentView) {
        backButton = (ImageView) fragmentView.findViewById(AppResources.ViewIds.back_button);
        titleView = (TextView) fragmentView.findViewById(AppResources.ViewIds.title_text);
        emptyText = (TextView) fragmentView.findViewById(AppResources.ViewIds.empty_text);
        infoButton = (ImageButton) fragmentView.findViewById(AppResources.ViewIds.info_button);
        teamRecycler = (RecyclerView) fragmentView.findViewById(AppResources.ViewIds.team_list);
        searchButton = (ImageView) fragmentView.findViewById(AppResources.ViewIds.search_button);
        searchInput = (EditText) fragmentView.findViewById(AppResources.ViewIds.search_input);
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        emptyText.setText(getString(AppResources.StringIds.empty_team_search));
    }

    private void performSearch() {
        // The keyboard is hidden first, so it closes whichever branch follows.
        AppUtils.hideKeyboard(backButton, getActivity());
        // The input is trimmed, so "   " counts as empty and reloads the full list instead of
        // searching; host.refreshList runs only after a real search.
        if (searchInput.getText().toString().trim().length() == 0) {
            searchController.loadTeams(teamRecycler);
            return;
        }
        searchController.searchTeams(searchInput.getText().toString().trim(), teamRecycler);
        host.refreshList();
    }

    public void goToGoal(boolean disableNavigator) {

        host.showErrorMessage("Goal");
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    /**
     * True shows the recycler and hides the empty text, and false does the reverse, so exactly one
     * of them is visible after each call.
     */
    public void setResultsVisible(boolean visible) {
        if (visible) {
            teamRecycler.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        } else {
            teamRecycler.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 13 with RESULT_OK is handled. The team arrives as the serializable
        // extra "team" and is upserted into the local database before the host shows it; null data
        // or a wrong type lands in the catch.
        if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
            try {
                TeamDetail teamDetail = (TeamDetail) data.getSerializableExtra("team");
                DbUtils.upsertTeam(getActivity(), teamDetail);
                host.showTeam(teamDetail);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that is not a GameScreenView is ignored here and leaves host null.
        try {
            host = (GameScreenView) context;
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        if (v == infoButton) {
            try {
                // Repeat taps are blocked for 500 ms before the dialog opens.
                AppUtils.disableClickFor500Ms(infoButton);
                if (info != null) {
                    ScrollableMessageDialog scrollableMessageDialog = new ScrollableMessageDialog(getActivity(), info.getTitle(), info.getDescription());
                    scrollableMessageDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == backButton) {
            if (getActivity() != null) getActivity().onBackPressed();
        } else if (v == searchButton) {
            performSearch();
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(AppResources.LayoutIds.fragment_join_team, container, false);
        // Called before the views are bound, so it relies on onAttach having set host.
        host.scrollToTop();
        bindViews(view);
        titleView.setText(getString(AppResources.StringIds.join_team));
        // The empty text starts hidden and is shown later only through setResultsVisible.
        emptyText.setVisibility(View.GONE);
        teamRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The controller receives this fragment and the host, and its first loadTeams fills the
        // recycler with the unfiltered list.
        searchController = new TeamListController(this, host);
        searchController.loadTeams(teamRecycler);
        searchInput.setOnEditorActionListener(this);

        return view;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search key triggers a search; any other editor action passes through untouched.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) performSearch();
        return false;// don't consume the action
    }
}
