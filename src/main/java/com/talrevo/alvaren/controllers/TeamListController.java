/*
 * Fetches teams for the join screen and binds them to a RecyclerView. loadTeams and searchTeams
 * each send an asynchronous Retrofit request, and a successful response replaces the shared teams
 * list and rebuilds the adapter through updateList and bindAdapter. The fragment is told whether
 * there are results and, for the open-teams list, receives any info block from the response.
 * Failures show either the dialogue guarded by errorDialogShown or a network error, and
 * showProgress is signalled whenever a callback arrives.
 */
package com.talrevo.alvaren.controllers;

import androidx.recyclerview.widget.RecyclerView;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.AlvaRenApp;
import com.talrevo.alvaren.dialogues.MessageDialogue;
import com.talrevo.alvaren.fragments.JoinTeamFragment;
import com.talrevo.alvaren.models.teams.TeamDetail;
import com.talrevo.alvaren.models.teams.TeamsResponse;
import com.talrevo.alvaren.recyclerAdapters.TeamsFragmentAdapter;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.callbacks.GameScreenView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamListController {
    JoinTeamFragment fragment;
    /**
     * Recreated on every bind, each time wrapping the teams list as it stands at that moment.
     */
    TeamsFragmentAdapter adapter;
    /**
     * Replaced, not appended to, by each successful load or search, so results from different
     * requests never mix.
     */
    ArrayList<TeamDetail> teams = new ArrayList<>();
    GameScreenView communicator;

    public TeamListController(JoinTeamFragment fragment, GameScreenView dashBoardCommunicator) {
        this.fragment = fragment;
        this.communicator = dashBoardCommunicator;
    }


    /**
     * Entry point for the first list; it only loads open teams.
     */
    public void loadTeams(RecyclerView recyclerView) {
        loadOpenTeams(recyclerView);
    }

    /**
     * Search sends only the term and shows no wait message; the results are bound in filter mode.
     */
    public void searchTeams(String searchTerm, final RecyclerView teamListRv) {
        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        JsonObject request = new JsonObject();
        request.addProperty("SearchTerm", searchTerm);
        Call<JsonObject> call = api.searchTeams(AppUtils.getBearerToken(fragment.getActivity()), request);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                communicator.showProgress();
                // A response that is not successful only signals showProgress; the current list
                // and adapter stay as they were.
                if (response.isSuccessful()) {
                    try {
                        TeamsResponse teamsResponse = new Gson().fromJson(response.body().get("data"), TeamsResponse.class);
                        // A missing teams array becomes an empty list, so the screen is still
                        // bound and hides its results instead of throwing.
                        if (teamsResponse.getTeams() == null) teamsResponse.setTeams(new ArrayList<>());
                        teams = new ArrayList<>();
                        teams.addAll(teamsResponse.getTeams());
                        updateList(TeamListController.this, teamListRv, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    communicator.showProgress();
                    if (!AppUtils.isNetworkConnected(fragment.getActivity())) {
                        if (!AlvaRenApp.errorDialogShown)
                            new MessageDialogue(fragment.getActivity(), true).show();
                    } else {
                        AppUtils.showNetworkError(fragment.getActivity(), t);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                t.printStackTrace();
            }
        });
    }

    /**
     * Static bridge used from the anonymous callbacks, which pass the outer instance explicitly.
     */
    static void updateList(TeamListController controller, RecyclerView recyclerView, boolean isFilter) {
        controller.bindAdapter(recyclerView, isFilter);
    }

    private void bindAdapter(RecyclerView recyclerView, boolean isFilter) {
        adapter = new TeamsFragmentAdapter(fragment, teams, fragment.getFragmentManager(), isFilter);
        recyclerView.setAdapter(adapter);
        // The results view is shown only for a non-empty list; an empty list hides it.
        if (teams != null && teams.size() > 0) {
            fragment.setResultsVisible(true);
        } else {
            fragment.setResultsVisible(false);
        }
    }

    public void loadOpenTeams(final RecyclerView recyclerView) {
        communicator.showMessage((fragment.getString(AppResources.StringIds.pleaseWait)));
        communicator.refreshList();
        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        // Open teams are requested with the token only, with no request body.
        Call<JsonObject> call = api.getOpenTeams(AppUtils.getBearerToken(fragment.getActivity()));
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                communicator.showProgress();
                if (response.isSuccessful()) {
                    try {
                        TeamsResponse teamsResponse = new Gson().fromJson(response.body().get("data"), TeamsResponse.class);
                        if (teamsResponse.getTeams() == null) teamsResponse.setTeams(new ArrayList<>());
                        // Info is forwarded only when present; when it is absent, setInfo is not
                        // called.
                        if (teamsResponse.getInfo() != null) {
                            fragment.setInfo(teamsResponse.getInfo());
                        }
                        teams = new ArrayList<>();
                        teams.addAll(teamsResponse.getTeams());
                        // isFilter false marks this as the unfiltered list, unlike the true passed
                        // by searchTeams.
                        updateList(TeamListController.this, recyclerView, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    communicator.showProgress();
                    // Offline failures show the dialogue only if errorDialogShown is not yet set;
                    // online failures show the throwable as a network error.
                    if (!AppUtils.isNetworkConnected(fragment.getActivity())) {
                        if (!AlvaRenApp.errorDialogShown)
                            new MessageDialogue(fragment.getActivity(), true).show();
                    } else {
                        AppUtils.showNetworkError(fragment.getActivity(), t);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                t.printStackTrace();
            }
        });
    }
}
