/*
 * Persists a freshly fetched dashboard, then renders it. The background step gives the data object
 * to the fragment's view model and stores its Gson JSON in preferences under "SaveDashBoardData",
 * the same key DashboardResponseCallback checks when offline. The main-thread step reads and
 * clears the first-open flag, then calls renderDashboardSafely.
 */
package com.talrevo.alvaren.fragments;

import android.os.AsyncTask;

import com.talrevo.alvaren.utils.PreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.Response;

class DashboardSaveTask extends AsyncTask<Void, Void, Void> {

    final DashboardResponseCallback callback;
    final JsonObject dataObject;
    final Response response;

    DashboardSaveTask(final DashboardResponseCallback callback, final JsonObject dataObject, final Response response) {
        this.callback = callback;
        this.dataObject = dataObject;
        this.response = response;
    }

    @Override
    protected Void doInBackground(Void... voids) {//do not do ui related work here
        DashboardHomeFragment.getViewModel(callback.home).saveDashboard(dataObject);
        String jsonData = new Gson().toJson(dataObject);
        PreferenceUtils.saveString(callback.home.getContext(), "SaveDashBoardData", jsonData);
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        super.onPostExecute(unused);//safe to do ui related work here
        try {
            final boolean isFirstTime = PreferenceUtils.getBoolean(callback.home.getActivity(), "key_isFragmentOpenedFirstTime", false);
            // The flag is cleared as soon as it is seen true, so only one render after it is set
            // receives isFirstTime true.
            if (isFirstTime) PreferenceUtils.saveBoolean(callback.home.getActivity(), "key_isFragmentOpenedFirstTime", false);
            DashboardHomeFragment.renderDashboardSafely(callback.home, response, dataObject, callback.allowNavigation, isFirstTime, 0);
        } catch (Exception e) {
            // Render errors are printed, not rethrown, after host.showProgress is called when a
            // host is attached.
            if (callback.home.host != null) callback.home.host.showProgress();
            e.printStackTrace();
        }
    }
}
