/*
 * Fetches a team's members and opens member-related screens. fetchTeamMembers posts the team id
 * with the user's bearer token and hands the parsed reply to the given TeamMembersFragment.
 * Failures go to the no-internet dialog or the shared error helpers. The two show methods each put
 * a new fragment, carrying the team in its arguments, into R.id.container on the caller's
 * transaction and add it to the back stack.
 */
package com.talrevo.alvaren.controllers;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.talrevo.alvaren.AlvaRenApp;
import com.talrevo.alvaren.R;
import com.talrevo.alvaren.dialogues.MessageDialogue;
import com.talrevo.alvaren.fragments.InviteSponsorFragment;
import com.talrevo.alvaren.fragments.TeamMemberFragment;
import com.talrevo.alvaren.fragments.TeamMembersFragment;
import com.talrevo.alvaren.models.teams.TeamDetail;
import com.talrevo.alvaren.models.teams.TeamMemberDetails;
import com.talrevo.alvaren.models.teams.TeamMemberesResponse;
import com.talrevo.alvaren.utils.BundleKeys;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.callbacks.GameScreenView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamMemberController2 {
    /**
     * Screen callback that both network callbacks call before handling their result.
     */
    GameScreenView dashboardCommunicator;
    public TeamMemberController2(GameScreenView dashBoardCommunicator){
        this.dashboardCommunicator = dashBoardCommunicator;
    }
    public void fetchTeamMembers(final Context context, final TeamDetail team, final TeamMembersFragment team_members_fragment)
    {
        // The request body is a JSON object with the single key "TeamId".
        JsonObject request = new JsonObject();
        request.addProperty("TeamId", team.getTeamId());
        // The token is read through the fragment's activity, so the fragment must be attached when
        // this is called.
        Call<JsonObject> request_call = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class).getTeamMembers(AppUtils.getBearerToken(team_members_fragment.getActivity()),request);
        request_call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    dashboardCommunicator.showProgress();
                    // getActivity can return null once the fragment is detached; any exception
                    // that follows is caught below and only printed.
                    if (!AppUtils.isNetworkConnected(team_members_fragment.getActivity())) {
                        if (!AlvaRenApp.isNoInternetDialogShowing)
                            new MessageDialogue(team_members_fragment.getActivity(), true).show();
                    } else AppUtils.showNetworkError(team_members_fragment.getActivity(), t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dashboardCommunicator.showProgress();
                if(response.isSuccessful())
                {
                    try{
                        // The "data" member is turned back into a JSON string and parsed. A
                        // missing member throws and is caught, so the fragment then receives
                        // nothing.
                        TeamMemberesResponse teamMemberesResponse = new Gson().fromJson(response.body().get("data").toString(),TeamMemberesResponse.class);
                        if(null!=teamMemberesResponse)
                        {
                            team_members_fragment.showMembers(teamMemberesResponse);
                        }
                    }catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                else {
                    // Non-2xx replies go to the shared API error handler instead of the fragment.
                    AppUtils.handleApiError(team_members_fragment.getActivity(),response);
                }
            }
        });
    }
    public void showInviteTeamMember(TeamDetail team, FragmentTransaction fragmentTransaction, Context context)
    {
        try{
            Fragment fragment = new InviteSponsorFragment();
            Bundle bundle = new Bundle();
            // The invite count is fixed at 1, and the team flag is set so the invite screen works
            // from the team details.
            bundle.putInt(BundleKeys.CountInvite,1);
            bundle.putSerializable("teamDetails",team);
            bundle.putBoolean("team",true);
            fragment.setArguments(bundle);
            // add keeps the current screen underneath, and addToBackStack lets Back remove the
            // invite screen.
            fragmentTransaction.add(R.id.container, fragment, "InviteTeamMember").addToBackStack(null);
            // Any exception here is swallowed with no output. A transaction that was already
            // committed cannot be committed again, so callers must pass a fresh one.
            fragmentTransaction.commit();
        }catch (Exception e)
        {

        }
    }
    public void showTeamMemberDetails(TeamDetail team, TeamMemberDetails teamMemberDetails, FragmentTransaction fragmentTransaction, Context context)
    {
        // Unlike the invite method, this one has no try/catch, so a failed commit reaches the
        // caller.
        Fragment fragment = new TeamMemberFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("teamDetails",team);
        bundle.putSerializable("teamMember",teamMemberDetails);
        fragment.setArguments(bundle);
        // The tag "teamMember" lets the fragment be found later by tag.
        fragmentTransaction.add(R.id.container, fragment, "teamMember").addToBackStack(null);
        fragmentTransaction.commit();
    }
}
