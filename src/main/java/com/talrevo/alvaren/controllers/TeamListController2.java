/*
 * Loads a team list into a RecyclerView, showing rows cached by DbUtils first and then fetching
 * from the server through Retrofit, saving the result to the cache and rebuilding the adapter. The
 * forceRefresh flag links the entry points: refreshTeams and reloadTeams set it, and the next
 * fetchTeams reads it once, both to force the network call and to keep only teams where the user
 * is admin. Outcomes reach the caller's TeamActionListener through onTeamToggled and
 * onTeamFilterChanged.
 */
package com.talrevo.alvaren.controllers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevo.alvaren.AlvaRenApp;
import com.talrevo.alvaren.R;
import com.talrevo.alvaren.dataBase.DbUtils;
import com.talrevo.alvaren.dialogues.MessageDialogue;
import com.talrevo.alvaren.models.teams.TeamDetail;
import com.talrevo.alvaren.models.teams.TeamsResponse;
import com.talrevo.alvaren.recyclerAdapters.TeamListAdapter;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.callbacks.TeamActionListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamListController2 {
    Fragment fragment;
    Activity activity;
    Context context;
    /**
     * Rows handed to the adapter; null until loadTeams or a successful fetch sets it, so addTeam
     * needs one of those to have run first.
     */
    ArrayList<TeamDetail> teams;
    ProgressDialog progressDialog;
    public TeamListAdapter adapter;
    TeamActionListener teamListener;
    /**
     * One-shot flag: set by refreshTeams or reloadTeams, and cleared by fetchTeams as soon as it
     * is read.
     */
    boolean forceRefresh;


    public TeamListController2(Fragment fragment, Activity activity, Context context, TeamActionListener teamListener, ProgressDialog md) {
        this.fragment = fragment;
        this.activity = activity;
        this.context = context;
        progressDialog = md;
        // A caller may pass null, and the controller then builds its own dialog on the given
        // context.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(context);
        this.teamListener = teamListener;
    }

    /**
     * A new adapter is built on every call rather than updating the old one. The listener hears
     * onTeamToggled(true) only when the list holds at least one team; null and empty both give
     * false.
     */
    private void setupAdapter(final RecyclerView recyclerView) throws Exception {
        PreferenceUtils.setBoolean(context, "teamsListRefresh", false);
        adapter = new TeamListAdapter(fragment, activity, context, teamListener, teams);
        recyclerView.setAdapter(adapter);
        if(null!=teams && teams.size() > 0)
            teamListener.onTeamToggled(true);
        else
            teamListener.onTeamToggled(false);
    }

    public void refreshTeams(RecyclerView recyclerView) throws Exception {
        forceRefresh = true;
        fetchTeams(recyclerView);
    }

    public void fetchTeams(final RecyclerView recyclerView) throws Exception {
        // Only the message is set here, because loadTeams is what shows the dialog. refreshTeams
        // therefore fetches without showing it, while both callbacks still dismiss it.
        progressDialog.setMessage(context.getString(R.string.loading));
        // Copied into a final local so the callback filters by the flag as it was at request time,
        // even if another refresh sets it before the reply arrives.
        final boolean adminOnly = forceRefresh;
        forceRefresh = false;
        Call<JsonObject> request_call = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class).getTeams(AppUtils.getBearerToken(context));
        request_call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                    // When offline, a single no-internet dialog is shown, guarded by the app-wide
                    // flag; otherwise the error is reported from the throwable.
                    if (!AppUtils.isNetworkConnected(context)) {
                        if (!AlvaRenApp.isNoInternetDialogShowing)
                            new MessageDialogue(context, true).show();
                    } else AppUtils.showNetworkError(context, t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    progressDialog.dismiss();
                    teamListener.onTeamFilterChanged(false);
                    // A non-successful reply only dismisses the dialog and resets the filter; the
                    // list and adapter stay as they were.
                    if (response.isSuccessful()) {
                        TeamsResponse teamsResponse = new Gson().fromJson(response.body().get("data"), TeamsResponse.class);
                        PreferenceUtils.setLong(context, "teamsLastFetchTime", System.currentTimeMillis());
                        // The full, unfiltered list is cached before the admin filter runs, so a
                        // later loadTeams shows every team.
                        DbUtils.saveTeams(context, teamsResponse.getTeams());
                        // Null teams from the server become an empty list, so the loops below
                        // never see null.
                        if (teamsResponse.getTeams() == null)
                            teamsResponse.setTeams(new ArrayList<>());
                        teams = new ArrayList<>();
                        if (adminOnly) {
                            // keep only the teams the user administers
                            for (TeamDetail team : teamsResponse.getTeams()) {
                                // Matches "1" ignoring case; any other value, including null,
                                // leaves the team out.
                                if ("1".equalsIgnoreCase(team.getCommonData().getIsAdmin())) {
                                    teams.add(team);
                                }
                            }
                        } else teams.addAll(teamsResponse.getTeams());

                        // Any exception above, such as a missing body or a team without common
                        // data, is printed and skips this call, leaving the previous adapter in
                        // place.
                        setupAdapter(recyclerView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

    }
    public void addTeam(TeamDetail team, final RecyclerView recyclerView) throws Exception {
        // Puts the new team at index 0, the top of the list, then rebuilds the adapter.
        teams.add(0,team);
        setupAdapter(recyclerView);
    }
    public void reloadTeams(RecyclerView recyclerView) throws Exception {
        forceRefresh = true;
        loadTeams(recyclerView);
    }
    public void loadTeams(RecyclerView teamGamesList) throws Exception {
        // Cached teams are shown at once; a network fetch follows when there is no cache, a reload
        // asked for one, or the cache is due for refresh.
        teams = DbUtils.getTeams(context);
        if (teams != null) {
            try {
                // A failure while building the adapter is printed here, so the fetch decision
                // below still runs.
                setupAdapter(teamGamesList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (null == teams || forceRefresh || AppUtils.shouldFetchTeams(context)) {
            progressDialog.show();
            fetchTeams(teamGamesList);
        } else forceRefresh = false;
    }
}
