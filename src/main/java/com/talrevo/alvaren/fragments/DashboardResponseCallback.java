/*
 * Handles the reply to a dashboard fetch for a DashboardHomeFragment. On a successful reply it
 * hides the summary text and placeholder image, records in preferences that no fetch is pending
 * and when the fetch happened, and passes the "data" object to DashboardSaveTask, which stores it
 * off the main thread and then renders it. On an unsuccessful reply it defers to
 * AppUtils.handleApiError. On a network failure it shows the error when connected, and otherwise
 * falls back to the saved dashboard copy. allowNavigation is carried through to rendering
 * unchanged.
 */
package com.talrevo.alvaren.fragments;

import android.view.View;

import com.talrevo.alvaren.AlvaRenApp;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DashboardResponseCallback implements Callback<JsonObject> {

    /**
     * Every branch uses this fragment's host, views, view model and activity, and
     * DashboardSaveTask reads it back through this field.
     */
    final DashboardHomeFragment home;
    /**
     * Not read here; DashboardSaveTask passes it unchanged to renderDashboardSafely.
     */
    final boolean allowNavigation;

    DashboardResponseCallback(final DashboardHomeFragment home, final boolean allowNavigation) {
        this.home = home;
        this.allowNavigation = allowNavigation;
    }

    @Override
    public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
        home.host.showProgress();
        // as in onFailure: a home left before its reply came has no activity to save or show it in
        if (home.getActivity() == null) return;
        if (response.isSuccessful()) {
            DashboardHomeFragment.getSummaryText(home).setVisibility(View.INVISIBLE);
            DashboardHomeFragment.getPlaceholderImage(home).setVisibility(View.INVISIBLE);
            home.host.collapseAll();
            // The flag and the millisecond timestamp are written before the save task starts, so
            // they are recorded even if saving or rendering later fails.
            PreferenceUtils.saveBoolean(home.getActivity(), "shouldfetchdashboard", false);
            PreferenceUtils.saveLong(home.getActivity(), "DashboardFetchTime", System.currentTimeMillis());
            final JsonObject dataObject = response.body().getAsJsonObject("data");
            // The whole reply goes along with its data object, because rendering takes both.
            new DashboardSaveTask(this, dataObject, response).execute();
        } else {
            home.host.showProgress();
            AppUtils.handleApiError(home.getActivity(), response);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        home.host.showProgress();
        if (home.getActivity() != null) {
            try {
                // A failure while connected means the request itself went wrong, so the throwable
                // is shown; the other branch covers a device with no network.
                if (AppUtils.isNetworkConnected(home.getActivity())) {
                    AppUtils.showNetworkError(home.getActivity(), t);
                } else {
                    // When offline, the cached dashboard is shown only if a saved copy exists. The
                    // offline state is shown at most once while AlvaRenApp.offlineStateShown is
                    // true.
                    if (DashboardHomeFragment.getViewModel(home).getPreferenceData("SaveDashBoardData", home.getContext()) != null) {
                        home.loadCachedDashboard(true);
                    }
                    if (!AlvaRenApp.offlineStateShown) home.onResult(false, null);
                }
            } catch (Exception e) {
                // Exceptions from the preference lookup or the cached load are printed and
                // swallowed, so a failed fallback leaves the screen as it was.
                e.printStackTrace();
            }
        }
    }
}
