/*
 * Runs the per-member admin actions of a team: granting admin, revoking admin and removing the
 * member. Each method shows a wait message and signals refreshList, then posts the team id and the
 * member's user id through Retrofit. A successful response that carries a team first updates the
 * TeamMemberFragment and then writes that team to the local cache with DbUtils, while error
 * responses go to AppUtils.handleApiError. Each callback signals showProgress before anything
 * else, and a failure is shown as a network error only when the connectivity check returns true.
 */
package com.talrevo.alvaren.controllers;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.dataBase.DbUtils;
import com.talrevo.alvaren.fragments.TeamMemberFragment;
import com.talrevo.alvaren.models.teams.TeamDetail;
import com.talrevo.alvaren.models.teams.TeamDetailsResponse;
import com.talrevo.alvaren.models.teams.TeamMemberDetails;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.callbacks.GameScreenView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamMemberController {
    /**
     * Supplies the activity for the bearer token and error dialogs, and receives the result
     * callbacks.
     */
    TeamMemberFragment fragment;
    GameScreenView communicator;

    public TeamMemberController(TeamMemberFragment fragment, GameScreenView dashBoardCommunicator) {
        this.fragment = fragment;
        this.communicator = dashBoardCommunicator;
    }

    /**
     * Sends the grant request; the member is identified by getUserId, sent under the
     * "TeamMemberId" key.
     */
    public void addAdmin2(TeamMemberDetails teamMemberDetails, TeamDetail teamDetail) {
        communicator.showMessage((fragment.getString(AppResources.StringIds.pleaseWait)));
        communicator.refreshList();
        JsonObject request = new JsonObject();
        request.addProperty("TeamId", teamDetail.getTeamId());
        request.addProperty("TeamMemberId", teamMemberDetails.getUserId());

        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        Call<JsonObject> call = api.addAdmin(AppUtils.getBearerToken(fragment.getActivity()), request);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Signalled for successful and error responses alike, before the body is
                // inspected.
                communicator.showProgress();
                if (response.isSuccessful()) {
                    try {
                        // Only the "data" member is mapped. A null body or a malformed payload
                        // throws inside the try and is only printed.
                        TeamDetailsResponse teamDetailsResponse = new Gson().fromJson(response.body().get("data"), TeamDetailsResponse.class);
                        if (teamDetailsResponse != null && teamDetailsResponse.getTeam() != null) {
                            // The fragment is updated before the cache write; if makeAdmin throws,
                            // saveTeam is skipped because both sit in the same try.
                            fragment.makeAdmin();
                            // The cache stores the team object as the server returned it, not a
                            // locally edited copy.
                            DbUtils.saveTeam(fragment.getActivity(), teamDetailsResponse.getTeam());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A response that is not successful changes neither the fragment nor the
                    // cache.
                    AppUtils.handleApiError(fragment.getActivity(), response);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    communicator.showProgress();
                    // The throwable is shown only when checkNetworkOrShowDialog returns true.
                    if (AppUtils.checkNetworkOrShowDialog(fragment.getActivity()))
                        AppUtils.showNetworkError(fragment.getActivity(), t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                t.printStackTrace();
            }
        });
    }

    /**
     * Mirror of addAdmin2 sent to the removeAdmin endpoint; on success the fragment is updated
     * with removeAdmin.
     */
    public void removeAdmin2(TeamMemberDetails teamMemberDetails, TeamDetail teamDetail) {
        communicator.showMessage((fragment.getString(AppResources.StringIds.pleaseWait)));
        communicator.refreshList();
        JsonObject request = new JsonObject();
        request.addProperty("TeamId", teamDetail.getTeamId());
        request.addProperty("TeamMemberId", teamMemberDetails.getUserId());

        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        Call<JsonObject> call = api.removeAdmin(AppUtils.getBearerToken(fragment.getActivity()), request);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                communicator.showProgress();
                if (response.isSuccessful()) {
                    try {
                        TeamDetailsResponse teamDetailsResponse = new Gson().fromJson(response.body().get("data"), TeamDetailsResponse.class);
                        if (teamDetailsResponse != null && teamDetailsResponse.getTeam() != null) {
                            // Same order as in addAdmin2: the fragment is updated first, and the
                            // cache is written only if that step does not throw.
                            fragment.removeAdmin();
                            DbUtils.saveTeam(fragment.getActivity(), teamDetailsResponse.getTeam());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.handleApiError(fragment.getActivity(), response);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    communicator.showProgress();
                    if (AppUtils.checkNetworkOrShowDialog(fragment.getActivity()))
                        AppUtils.showNetworkError(fragment.getActivity(), t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                t.printStackTrace();
            }
        });
    }

    /**
     * Removes the member from the team. On success the fragment finishes with a refresh, and the
     * returned team replaces the cached one.
     */
    public void removeTeamMember2(TeamMemberDetails teamMemberDetails, TeamDetail teamDetail) {
        communicator.showMessage((fragment.getString(AppResources.StringIds.pleaseWait)));
        communicator.refreshList();
        JsonObject request = new JsonObject();
        request.addProperty("TeamId", teamDetail.getTeamId());
        request.addProperty("TeamMemberId", teamMemberDetails.getUserId());

        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        Call<JsonObject> call = api.removeTeamMember(AppUtils.getBearerToken(fragment.getActivity()), request);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                communicator.showProgress();
                if (response.isSuccessful()) {
                    try {
                        TeamDetailsResponse teamDetailsResponse = new Gson().fromJson(response.body().get("data"), TeamDetailsResponse.class);
                        if (teamDetailsResponse != null && teamDetailsResponse.getTeam() != null) {
                            // The fragment is finished before the cache is written, and both steps
                            // happen only when the response carries a team.
                            fragment.finishWithRefresh();
                            DbUtils.saveTeam(fragment.getActivity(), teamDetailsResponse.getTeam());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.handleApiError(fragment.getActivity(), response);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    communicator.showProgress();
                    // Same failure handling as the admin actions: showProgress first, then a
                    // network error only if the check returns true.
                    if (AppUtils.checkNetworkOrShowDialog(fragment.getActivity()))
                        AppUtils.showNetworkError(fragment.getActivity(), t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                t.printStackTrace();
            }
        });
    }
}
