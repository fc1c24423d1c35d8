/*
 * Drives the team details screen. Boolean checks read "1"-valued flags from a TeamDetail, and the
 * action methods post a TeamId request through Retrofit and react in its asynchronous callbacks.
 * Each request path goes through the GameScreenView communicator: it gets refreshList, and
 * sometimes showMessage, before sending, and showProgress once a callback arrives, whether the
 * call succeeded or failed. Results go back into the TeamDetailsFragment, into preferences or into
 * the local team cache through DbUtils. showDonations and showMembers push child fragments onto a
 * caller-supplied transaction, and setupMembersList sizes the horizontal avatar strip to the
 * screen width.
 */
package com.talrevo.alvaren.controllers;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.AlvaRenApp;
import com.talrevo.alvaren.dataBase.DbUtils;
import com.talrevo.alvaren.dialogues.MessageDialogue;
import com.talrevo.alvaren.fragments.DonationsFragment;
import com.talrevo.alvaren.fragments.TeamMembersFragment;
import com.talrevo.alvaren.fragments.TeamDetailsFragment;
import com.talrevo.alvaren.models.CreateTeamResponse;
import com.talrevo.alvaren.models.teams.TeamDetail;
import com.talrevo.alvaren.models.teams.TeamDetailsResponse;
import com.talrevo.alvaren.models.teams.TeamMemberDetails;
import com.talrevo.alvaren.recyclerAdapters.TeamMembersAvatarAdapter;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.talrevo.alvaren.utils.SpanUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.GameScreenView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamActionsController {
    /**
     * Screen whose activity supplies the context, strings and bearer token; leaveTeam2,
     * archiveTeam2 and deleteTeam2 use their own fragment parameter instead.
     */
    TeamDetailsFragment fragment;
    /**
     * Receives the UI signals around each request: refreshList or showMessage before sending, and
     * showProgress when a callback arrives.
     */
    GameScreenView communicator;

    public TeamActionsController(TeamDetailsFragment fragment, GameScreenView dashBoardCommunicator) {
        this.fragment = fragment;
        this.communicator = dashBoardCommunicator;
    }

    /**
     * True only for a non-null response whose admin flag equals "1", case ignored; a null flag
     * gives false rather than throwing.
     */
    public boolean isAdminTeam(CreateTeamResponse teamDetail) {
        return teamDetail != null && teamDetail.getTeam().getDetailData().isAdmin() != null && teamDetail.getTeam().getDetailData().isAdmin().equalsIgnoreCase("1");
    }

    /**
     * Leaves the reading of the can-delete string to SpanUtils.isTrueString.
     */
    public boolean canDelete(TeamDetail teamDetail) {
        return SpanUtils.isTrueString(teamDetail.getCommonData().getCanDelete());
    }

    /**
     * The member flag must be "1", case ignored; a null flag, or any other value such as "0" or
     * "true", gives false.
     */
    public boolean isMember(TeamDetail teamDetail) {
        return teamDetail.getCommonData().getIsMember() != null && teamDetail.getCommonData().getIsMember().equalsIgnoreCase("1");
    }

    /**
     * Same "1" test as isMember, applied to the owner flag.
     */
    public boolean isOwner(TeamDetail teamDetail) {
        return teamDetail.getCommonData().getIsOwner() != null && teamDetail.getCommonData().getIsOwner().equalsIgnoreCase("1");
    }

    public boolean canManageTeam(TeamDetail teamDetail) {
        return isAdminTeam(null) || isOwner(teamDetail) || isMember(teamDetail);
    }

    /**
     * True when either the open flag or the corporate flag is "1"; each flag is null-checked on
     * its own, so one missing flag does not hide the other.
     */
    public boolean isOpenOrCorporate(TeamDetail teamDetail) {
        return (teamDetail.getCommonData().getIsOpen() != null
                && teamDetail.getCommonData().getIsOpen().equalsIgnoreCase("1"))
                || (teamDetail.getCommonData().getIsCorporateTeam() != null
                && teamDetail.getCommonData().getIsCorporateTeam().equalsIgnoreCase("1"));
    }

    /**
     * Sends a join request. On success its only effect is the "isTeamOn" preference; the fragment
     * itself is not updated here.
     */
    public void joinTeam2(TeamDetail teamDetail) {
        communicator.showMessage((fragment.getString(AppResources.StringIds.pleaseWait)));
        communicator.refreshList();
        JsonObject request = new JsonObject();
        request.addProperty("TeamId", teamDetail.getTeamId());

        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        // The bearer token is read from the fragment's current activity when the call is built.
        Call<JsonObject> call = api.joinTeam(AppUtils.getBearerToken(fragment.getActivity()), request);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // showProgress runs before the success check, so it fires for successful and error
                // responses alike.
                communicator.showProgress();
                if (response.isSuccessful()) {
                    try {
                        // Only the "data" member of the body is mapped. A missing body or a parse
                        // error is caught below and only printed.
                        TeamDetailsResponse teamDetailsResponse = new Gson().fromJson(response.body().get("data"), TeamDetailsResponse.class);
                        if (teamDetailsResponse != null && teamDetailsResponse.getTeam() != null) {
                            // The preference is written only when the parsed response actually
                            // carries a team.
                            PreferenceUtils.putString(fragment.getActivity(), "isTeamOn", "1");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Responses that are not successful go to AppUtils for error handling, and
                    // nothing is stored.
                    AppUtils.handleApiError(fragment.getActivity(), response);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    communicator.showProgress();
                    // The throwable is shown as a network error only when checkNetworkOrShowDialog
                    // returns true; otherwise nothing more happens here.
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
     * The fragment parameter shadows the field, so the callbacks report to the fragment passed in.
     * The token is also supplied by the caller rather than read here, and no wait message is
     * shown, only refreshList.
     */
    public void leaveTeam2(final String teamId, String bearerToken, TeamDetailsFragment fragment) {
        communicator.refreshList();
        JsonObject request = new JsonObject();
        request.addProperty("TeamId", teamId);

        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        Call<JsonObject> call = api.leaveTeam(bearerToken, request);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                communicator.showProgress();
                if (response.isSuccessful()) {
                    try {
                        // On any successful response the fragment is told the team was left; the
                        // body is not parsed.
                        fragment.onTeamLeft(communicator);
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
     * Same flow as leaveTeam2, sent to the archive endpoint and ending in onTeamRemoved.
     */
    public void archiveTeam2(final String teamId, String bearerToken, TeamDetailsFragment fragment) {
        communicator.refreshList();
        JsonObject request = new JsonObject();
        request.addProperty("TeamId", teamId);

        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        Call<JsonObject> call = api.archiveTeam(bearerToken, request);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                communicator.showProgress();
                if (response.isSuccessful()) {
                    try {
                        fragment.onTeamRemoved(communicator);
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
     * Same flow as archiveTeam2, sent to the delete endpoint; both end in onTeamRemoved, so that
     * callback cannot tell the two apart.
     */
    public void deleteTeam2(final String teamId, String bearerToken, TeamDetailsFragment fragment) {
        communicator.refreshList();
        JsonObject request = new JsonObject();
        request.addProperty("TeamId", teamId);

        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        Call<JsonObject> call = api.deleteTeam(bearerToken, request);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                communicator.showProgress();
                if (response.isSuccessful()) {
                    try {
                        fragment.onTeamRemoved(communicator);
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
     * Opens donations only for members; for anyone else the transaction is left uncommitted and
     * nothing is shown. Any exception, such as a null common data block, is printed and swallowed.
     */
    public void showDonations(TeamDetail teamDetail, FragmentTransaction ft) {
        try {
            // With the literal first, a null member flag compares false instead of throwing.
            if ("1".equalsIgnoreCase(teamDetail.getCommonData().getIsMember())) {
                Fragment fragment = new DonationsFragment();
                Bundle b = new Bundle();
                b.putString("TeamUserId", teamDetail.getTeamUserId());
                // The team's name is passed under the "Goal" key, and the "team" flag is set to
                // true.
                b.putString("Goal", teamDetail.getCommonData().getName());
                b.putBoolean("team", true);
                fragment.setArguments(b);

                // add rather than replace keeps the details fragment underneath, and the back
                // stack entry lets Back pop the donations screen.
                ft.add(AppResources.ViewIds.fragmentContainer, fragment, "DonationsFragment");
                ft.addToBackStack(null);
                ft.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showMembers(TeamDetail teamDetail, FragmentTransaction ft, Context context) {
        try {
            if ("1".equalsIgnoreCase(teamDetail.getCommonData().getIsMember())) {
                // With no network the method returns before building the fragment, leaving the
                // transaction uncommitted.
                if (!AppUtils.checkNetworkOrShowDialog(context)) {
                    return;
                }
                Fragment fragment = new TeamMembersFragment();
                Bundle b = new Bundle();
                // The whole TeamDetail goes into the bundle, which putSerializable only accepts
                // because the type is Serializable.
                b.putSerializable("teamDetails", teamDetail);
                fragment.setArguments(b);
                ft.add(AppResources.ViewIds.fragmentContainer, fragment, "members").addToBackStack(null);
                ft.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads a team only when DbUtils reports the cache for this id as stale; with a fresh cache
     * nothing happens.
     */
    public void reloadCachedTeam(String teamId) {
        if (DbUtils.isTeamCacheStale(fragment.getActivity(), teamId)) {
            DbUtils.getTeam(fragment.getActivity(), teamId);
            // Offline case: the message dialogue is shown unless AlvaRenApp.errorDialogShown is
            // already set, showProgress is signalled, and no request is sent.
            if (!AppUtils.isNetworkConnected(fragment.getActivity())) {
                if (!AlvaRenApp.errorDialogShown)
                    new MessageDialogue(fragment.getActivity(), true).show();
                communicator.showProgress();
                return;
            }
            communicator.refreshList();
            // Online case: refreshList is signalled first, then the network fetch refills the
            // cache.
            fetchTeamDetails(teamId);
        }
    }

    /**
     * Fetches one team by id without a wait message; the result goes only to the DbUtils cache,
     * not to the fragment.
     */
    public void fetchTeamDetails(String teamId) {
        JsonObject request = new JsonObject();
        request.addProperty("TeamId", teamId);

        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        Call<JsonObject> call = api.getTeamDetails(AppUtils.getBearerToken(fragment.getActivity()), request);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                communicator.showProgress();
                if (response.isSuccessful()) {
                    try {
                        TeamDetailsResponse teamDetailsResponse = new Gson().fromJson(response.body().get("data"), TeamDetailsResponse.class);
                        // The team is cached only while the caller is still a member, so a
                        // response for a team the user is not in is never written to the database.
                        if (teamDetailsResponse != null && teamDetailsResponse.getTeam() != null && "1".equalsIgnoreCase(teamDetailsResponse.getTeam().getCommonData().getIsMember())) {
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
                    // Failures split on connectivity: offline shows the dialogue guarded by
                    // errorDialogShown, and online shows the throwable as a network error.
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
     * Builds the horizontal avatar strip. It trims the list to what fits on one row and hands both
     * the trimmed list and the full list to the adapter.
     */
    public void setupMembersList(ArrayList<TeamMemberDetails> teamMembers, RecyclerView membersRv, TeamDetail teamDetail) {
        LayoutInflater mInflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One avatar item is inflated without a parent only so that its natural width can be
        // measured.
        View mView = mInflater.inflate(AppResources.LayoutIds.teamMemberAvatarItem, null, false);
        mView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int mWidthPixels = mView.getMeasuredWidth();
        Display mDisplay = ((WindowManager) fragment.getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics mMetrics = new DisplayMetrics();
        mDisplay.getMetrics(mMetrics);

        // How many member items fit across the screen width
        int mScreenWidthPixels = mMetrics.widthPixels;
        int mNumberOfviews = (mScreenWidthPixels / mWidthPixels);
        // Example: a 1080 px wide screen and 120 px items give 9 fitting views and a limit of 8.
        int mMaxviews = mNumberOfviews - 1;
        List<TeamMemberDetails> membersList;
        // Lists no longer than the limit are shown whole. Longer lists keep mMaxviews entries (8
        // in the example) when the viewer is the owner or a member of an open or corporate team,
        // and mNumberOfviews (9) otherwise.
        if (teamMembers.size() > mMaxviews) {
            if (isAdminTeam(null) || isOwner(teamDetail) || (isOpenOrCorporate(teamDetail) && isMember(teamDetail))) {
                // subList returns a view backed by teamMembers rather than a copy, so the trimmed
                // list stays tied to the original.
                membersList = teamMembers.subList(0, mMaxviews);
            } else
                membersList = teamMembers.subList(0, mNumberOfviews);
        } else {
            membersList = teamMembers;
        }

        // The adapter gets the trimmed list to display, the full list, the team and this
        // controller.
        TeamMembersAvatarAdapter adapter = new TeamMembersAvatarAdapter(fragment.getActivity(), membersList, teamMembers, fragment.getFragmentManager(), teamDetail, this);
        membersRv.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false));
        membersRv.setAdapter(adapter);
    }
}
