/*
 * Shows the user's notifications in a paged list, fetching them 30 at a time and caching the shown
 * list in preferences so it can be redrawn when offline. onCreateView reads the fragment arguments
 * and then takes one of four paths: a network load, the cached copy, an empty state, or handing
 * off to another fragment for one category. Scrolling near the end asks for the next page, using
 * the current list size as the offset. Filter choices come back from FilterActivity as JSON and
 * are turned into type, source and date query values before a reload from offset zero, while a
 * swipe refresh clears every query value and reloads unfiltered. The canFetch and hasMore flags
 * are shared by the scroll listener and the load callbacks; canFetch stops a second page request
 * from starting while one is in flight, and hasMore stops paging once a short page arrives.
 */
package com.talrevo.alvaren.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.activities.BaseWebViewClient;
import com.talrevo.alvaren.activities.FilterActivity;
import com.talrevo.alvaren.dialogues.MessageDialogue;
import com.talrevo.alvaren.dialogues.ProgressOverlayDialog;
import com.talrevo.alvaren.dialogues.ScrollableMessageDialog;
import com.talrevo.alvaren.models.GetNotifications;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.talrevo.alvaren.views.CircleTransformation;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;

import app.callbacks.GameScreenView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationFragment extends ViewModelFragment2 implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onAttach only when the context can be cast to GameScreenView; the failed cast is
     * swallowed there, so this field stays unset in that case. It is used for error display, state
     * saving and the host screen update.
     */
    GameScreenView host;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private ImageButton backButton;
    private TextView titleView;
    private ImageButton infoButton;
    private WebView webView;
    private TextView filterText;
    private SwipeRefreshLayout swipeRefresh;
    private ImageView emptyImage;
    private TextView emptyText;
    private RelativeLayout containerLayout;
    /**
     * Maps filter checkbox keys to booleans. It is built from the arguments when the type id is
     * "89", or taken from the FilterActivity result, and onActivityResult reads it to derive the
     * type, source and date query values.
     */
    JSONObject filterConfig;
    /**
     * Last parsed server or cache response. Its info feeds the info dialog and is copied into the
     * cached JSON.
     */
    private GetNotifications notificationsData;
    /**
     * The list the adapter shows. A first page clears it and later pages append to it, and the
     * cache is always written from this list.
     */
    private List<GetNotifications.Notification> notifications;
    /**
     * Parallel copy of the loaded rows; it is handed to FilterActivity as a Serializable extra.
     */
    private List<GetNotifications.Notification> savedNotifications;
    private NotificationAdapter adapter;
    /**
     * Scroll metrics, written and read only inside onScrolled.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    private int page = 1;
    /**
     * False while a page request is in flight, so the scroll listener does not start a second
     * request; both load callbacks set it back to true.
     */
    private boolean canFetch = true;
    /**
     * Becomes false once a page returns fewer rows than were asked for, which stops scroll paging.
     */
    private boolean hasMore = true;
    private boolean filterApplied = false;
    /**
     * Created in onCreate, which runs before onCreateView, so the loads started from onCreateView
     * can show it.
     */
    private ProgressOverlayDialog progressDialog;
    /**
     * Created by loginToShare; onActivityResult forwards unmatched request codes to it only when
     * it is non-null.
     */
    private CallbackManager callbackManager;
    private long openedAt = System.currentTimeMillis();
    /**
     * Read from the fragment arguments, then passed on every scroll page and filter reload until
     * onRefresh clears it.
     */
    private String userNotificationId = null;
    private String notificationTypeId = null;
    private String notificationCategory = null;
    /**
     * When true, a non-empty load hides filterText instead of showing it.
     */
    private boolean showSearchBar = false;

    /**
     * Set from the filter result as "Self" or "Sponsor", or null for no source filter; onRefresh
     * clears it.
     */
    private String source = null;
    /**
     * Set from the filter result as one of four period names, or null; onRefresh clears it.
     */
    private String dateFilter = null;
    private String personGameId = null;
    private String userId = null;
    /**
     * Inflates the layout, reads the arguments, picks the first data source and returns the view.
     * The lists and the layout manager are created here, before any load callback can add rows to
     * them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutIds.fragment_notification, container, false);

        Context context = view.getContext();
        initViews(view);

        // Resets the stored filter config to an empty object each time the view is built, so an
        // earlier selection does not carry over; the type "89" branch below overwrites it.
        PreferenceUtils.putString(getActivity(), "notificationConfig", "{}");


        notifications = new ArrayList<>();
        savedNotifications = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        // Missing arguments become an empty bundle, so each getString below returns null instead
        // of failing.
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        userNotificationId = bundle.getString("UserNotificationId");
        showSearchBar = bundle.getBoolean("isNotificationSearchBarShown", false);
        notificationTypeId = bundle.getString("NotificationTypeId");
        personGameId = bundle.getString("PersonGameId");
        userId = bundle.getString("userid");
        notificationCategory = bundle.getString("NotificationCategory");
        // Type id "89" opens the screen with only the social type key set. The HTML filter page is
        // then loaded with that config, so checkFilterResult can fill in the summary text.
        if ("89".equals(notificationTypeId)) {
            try {
                filterConfig = new JSONObject();
                filterConfig.put("Notifications-Type-Social", true);
                PreferenceUtils.putString(getActivity(), "notificationConfig", "{\"Notifications-Type-Social\":true}");
                loadFiltersPage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        recyclerView.setLayoutManager(layoutManager);

        // Stores the current time in whole seconds as a string; for example, 5,999 ms would be
        // stored as "5".
        PreferenceUtils.putString(getActivity(), "lastFetchedlastboard", "" + (System.currentTimeMillis() / 1000));



        if (getActivity() != null) {
            if (AppUtils.isNetworkAvailable(getActivity())) {
                Log.e("DEBUG", "notificationCategory: " + notificationCategory);
                // This category never loads rows here; it adds NotificationsFragment on top
                // instead.
                if ("NotificationCategoryOther".equals(notificationCategory)) {
                    openLastActivityNotifications();
                } else {

                    // All three branches make the same call: offset "0" and size "30", with the id
                    // and type read straight from the bundle rather than from the fields.
                    if (PreferenceUtils.getBoolean(getActivity(), "shouldfetchnotification", false)) {

                        loadNotifications("0", "30", bundle.getString("UserNotificationId"), bundle.getString("NotificationTypeId"), null, null, personGameId, userId);
                    } else if (PreferenceUtils.getString(getActivity(), "notificationresponse", null) != null) {
                        loadNotifications("0", "30", bundle.getString("UserNotificationId"), bundle.getString("NotificationTypeId"), null, null, personGameId, userId);
                    } else {
                        loadNotifications("0", "30", bundle.getString("UserNotificationId"), bundle.getString("NotificationTypeId"), null, null, personGameId, userId);

                    }
                }

            } else {
                // Offline with a cache, the cached list is shown. Offline without one, the empty
                // state shows the connection error, and the info and filter controls are hidden
                // because there is nothing to describe or filter.
                if (PreferenceUtils.getString(getActivity(), "notificationresponse", null) != null) {
                    loadSavedNotifications();
                } else {
                    setEmptyAdapter();
                    emptyImage.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.VISIBLE);
                    emptyText.setText(getActivity().getString(AppResources.StringIds.connectionError));

                    infoButton.setVisibility(View.INVISIBLE);
                    filterText.setVisibility(View.INVISIBLE);
                }
            }
        }

        // Any exception from the host update is printed, and the view is still returned.
        try {
            AppUtils.updateHostScreen(host, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Calls the page's done() function and reads the JSON string it returns. When that string has
     * "filterSummary", its text goes into filterText and filterApplied is set. A result that is
     * not a JSON object throws JSONException, which is printed, and nothing changes.
     */
    private void checkFilterResult() {
        webView.evaluateJavascript("javascript:done()",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        Log.d("LogName", s);

                        // The callback value is the script's result encoded as JSON text; a null
                        // value is skipped.
                        if (s != null) {
                            try {
                                boolean containsKey = new JSONObject(s).has("filterConfig");
                                try {
                                    JSONObject json = new JSONObject(s);
                                    if (json.has("filterSummary")) {
                                        filterText.setText(json.getString("filterSummary"));
                                        filterApplied = true;

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

    }

    /**
     * Deletes one notification on the server. On success it removes the row with that id from both
     * the shown list and the saved list, then rewrites the cache.
     */
    private void deleteNotification(String id) {
        // The overlay stays up until one of the two callbacks dismisses it.
        progressDialog.show();
        JsonParser parser = new JsonParser();
        JsonObject obj = new JsonObject();
        // The request body is {"UserNotificationId": id}, and the token is sent as a Bearer
        // header, or as an empty string if none is stored.
        obj.addProperty("UserNotificationId", id);

        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        Call<JsonObject> call = null;
        call = api.deleteNotification("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""), obj);


        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // update lists
                    for (GetNotifications.Notification row : notifications) {
                        if (id.equals(row.getId())) {
                            notifications.remove(row);
                            // Removes the same row object from the saved list, so the next filter
                            // screen no longer lists it.
                            savedNotifications.remove(row);
                            break;
                        }
                    }

                    GetNotifications notificationsdataLocal = new GetNotifications();
                    notificationsdataLocal.setInfo(notificationsData.getInfo());
                    // The cast needs notifications to be an ArrayList. Writing the cache here
                    // means a later offline open no longer shows the deleted row.
                    notificationsdataLocal.setUserNotifications((ArrayList<GetNotifications.Notification>) notifications);
                    PreferenceUtils.putString(NotificationFragment.this.getActivity(), "notificationresponse", new Gson().toJson(notificationsdataLocal).toString());

                    // update ui
                    if (notifications.size() != 0) {
                        emptyText.setVisibility(View.GONE);
                        emptyImage.setVisibility(View.GONE);
                        // The title carries the remaining count; for example, 12 rows left gives
                        // "Notifications (12)".
                        titleView.setText(String.format("Notifications (%d)", notifications.size()));
                    } else {
                        emptyImage.setVisibility(View.INVISIBLE);
                        emptyText.setVisibility(View.VISIBLE);
                        emptyText.setText(getString(AppResources.StringIds.noNotifications));
                        titleView.setText("Notifications");
                    }
                    adapter.notifyDataSetChanged();

                } else {
                    // When the helper has not handled the response, the error body is read as JSON
                    // and data.message is shown. Any read or parse failure is printed, and then no
                    // dialog appears.
                    if (!AppUtils.isErrorHandled(getActivity(), response)) {

                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            String message = jObjError.getJSONObject("data").getString("message");
                            new MessageDialogue(getActivity(), "Error!", message).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progressDialog.dismiss();
                // False for disableNavigator, the same value the load paths pass.
                showError(false, t);
            }
        });
    }

    /**
     * Installs a new adapter over a fresh empty list, so no rows show. The adapter field is
     * replaced as well, so later notifyDataSetChanged calls reach this empty adapter.
     */
    private void setEmptyAdapter() {
        adapter = new NotificationAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Binds the views, wires the click and refresh listeners, enables JavaScript in the WebView
     * and installs the paging scroll listener. It must run before anything else touches these
     * fields.
     */
    private void initViews(View view) {
        containerLayout = view.findViewById(AppResources.ViewIds.container);
        recyclerView = view.findViewById(AppResources.ViewIds.recyclerView);
        backButton = view.findViewById(AppResources.ViewIds.backButton);
        titleView = view.findViewById(AppResources.ViewIds.title);
        infoButton = view.findViewById(AppResources.ViewIds.infoButton);
        titleView.setText("Notifications");

        emptyText = view.findViewById(AppResources.ViewIds.emptyText);
        emptyImage = view.findViewById(AppResources.ViewIds.emptyImage);

        filterText = view.findViewById(AppResources.ViewIds.filterText);
        filterText.setOnClickListener(this);
        // Swallows clicks on the container
        containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        backButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);

        swipeRefresh = view.findViewById(AppResources.ViewIds.swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);
        // Colors of the pull-to-refresh spinner; it cycles through them while it turns.
        swipeRefresh.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);

        webView = view.findViewById(AppResources.ViewIds.webView);
        WebSettings webSettings = webView.getSettings();
        // The filter page is driven through evaluateJavascript, which needs JavaScript turned on.
        webSettings.setJavaScriptEnabled(true);

        // WebView remote debugging is turned on only when FLAG_DEBUGGABLE is set in the app's info
        // flags.
        WebView.setWebContentsDebuggingEnabled((view.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls, where dy is positive, can start a page load.
                if (0 < dy) {
                    visibleItemCount = layoutManager.getChildCount(); //views being displayed
                    totalItemCount = layoutManager.getItemCount() - 3; //total items in adapter, less three
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition(); //first view on top.

                    // canFetch is cleared only once the network check passes, so an offline
                    // scroll leaves paging on for the next one.
                    if (canFetch && hasMore && visibleItemCount + firstVisibleItem >= totalItemCount) {
                        // The check above fires when the last visible row is within three of the
                        // end. For example, with 30 rows loaded, 8 showing and the first visible
                        // row at 20, 8 + 20 = 28 is at least 30 − 3 = 27.
                        if (AppUtils.isNetworkAvailable(NotificationFragment.this.getActivity())) {
                            canFetch = false;
                            if ("NotificationCategoryOther".equals(notificationCategory)) {
                                openLastActivityNotifications();
                            } else {

                                // The offset is the number of rows already shown; for example, 30
                                // rows give offset "30" and size "30". The current filter fields
                                // are passed along, so later pages keep the filter.
                                loadNotifications(String.valueOf(notifications.size()), String.valueOf(30),
                                        userNotificationId, notificationTypeId, source, dateFilter, personGameId, userId);
                            }

                        }
                    }
                }
            }
        });
    }


    /**
     * Adds a NotificationsFragment into the questProfile container, with Goal set to "Goals" and
     * the current PersonGameId. The transaction is tagged and put on the back stack as
     * "LastActivityNotifications", so back returns here. add is used rather than replace, so this
     * fragment's views stay underneath.
     */
    private void openLastActivityNotifications() {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment newFragment = new NotificationsFragment();
        Bundle arguments = new Bundle();

        arguments.putString("Goal", "Goals");
        arguments.putString("PersonGameId", personGameId);

        newFragment.setArguments(arguments);

        transaction.add(AppResources.ViewIds.questProfile, newFragment, "LastActivityNotifications");
        transaction.addToBackStack("LastActivityNotifications").commit();

    }

    /**
     * Fetches one page, where the page argument is a row offset and size is the row count. Offset
     * "0" shows the overlay and replaces the lists, while any other offset appends to them. On
     * success it rewrites the cache from the whole shown list and updates the title and adapter;
     * on failure of the first page it shows the empty state.
     */
    private void loadNotifications(String page, String size, String userNotificationId, String notificationTypeId,
                                   String source, String dateFilter, String personGameId, String userId) {
        // Only the first page blocks with the overlay; later pages load behind the list.
        if (page.equalsIgnoreCase("0")) {
            progressDialog.show();
        }
        // Cleared before the request is queued, so a scroll during the request cannot start a
        // second one.
        canFetch = false;
        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        Call<JsonObject> call;
        call = api.getNotifications("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""), page, size, userNotificationId, notificationTypeId,
                source, dateFilter, personGameId, userId);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                canFetch = true;
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (getActivity() != null) {
                        // Clears the pending-fetch flag that onCreateView reads, now that fresh
                        // data has arrived.
                        PreferenceUtils.putBoolean(getActivity(), "shouldfetchnotification", false);

                    }

                    infoButton.setVisibility(View.VISIBLE);
                    filterText.setVisibility(View.VISIBLE);
                    try {

                        // Parses the body's "data" object. A missing body or field throws, and the
                        // catch below prints it, leaving the lists as they were.
                        notificationsData = new Gson().fromJson(response.body().getAsJsonObject("data").toString(), GetNotifications.class);
                        if (notificationsData.getUserNotifications() != null &&
                                notificationsData.getUserNotifications().size() != 0) {

                            recyclerView.setVisibility(View.VISIBLE);
                            emptyImage.setVisibility(View.INVISIBLE);
                            if (showSearchBar) {
                                filterText.setVisibility(View.GONE);

                            } else {
                                filterText.setVisibility(View.VISIBLE);

                            }
                            emptyText.setVisibility(View.GONE);

                            int limit = Integer.parseInt(size);
                            // A page shorter than the size ends paging: asking for 30 and getting
                            // 12 sets hasMore to false, while exactly 30 keeps it true.
                            if (notificationsData.getUserNotifications().size() < limit) {
                                hasMore = false;
                            } else {
                                hasMore = true;
                            }

                            if (page.equalsIgnoreCase("0") ) {
                                notifications.clear();
                            }

                            notifications.addAll(notificationsData.getUserNotifications());

                            GetNotifications notificationsdataLocal = new GetNotifications();
                            notificationsdataLocal.setInfo(notificationsData.getInfo());
                            notificationsdataLocal.setUserNotifications((ArrayList<GetNotifications.Notification>) notifications);

                            // The cache holds every row shown so far plus the latest info, not
                            // just this page.
                            PreferenceUtils.putString(getActivity(), "notificationresponse", new Gson().toJson(notificationsdataLocal).toString());
                            // A first page starts the saved list over, as it does the shown list.
                            if (page.equalsIgnoreCase("0")) {
                                savedNotifications.clear();
                            }
                            savedNotifications.addAll(notificationsData.getUserNotifications());
                            if (notifications.size() != 0) {
                                titleView.setText(String.format("Notifications (%d)", notifications.size()));
                            } else {
                                titleView.setText("Notifications");
                            }
                            // Up to 30 rows, a new adapter is installed over notifications; above
                            // that, the adapter already installed is only notified. For example, a
                            // first page of 30 gets a new adapter, and a second page that brings
                            // the total to 60 only triggers a redraw.
                            if (notifications.size() <= 30) {
                                adapter = new NotificationAdapter(notifications);
                                recyclerView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }


                        } else if (notifications != null && notifications.size() == 0 || page.equalsIgnoreCase("0")) {
                            setEmptyAdapter();
                            emptyImage.setVisibility(View.INVISIBLE);
                            emptyText.setVisibility(View.VISIBLE);
                            emptyText.setText(getString(AppResources.StringIds.noNotifications));
                            titleView.setText("Notifications");

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (getActivity() != null) {
                        // For an error status the helper shows the message; the lists and the
                        // cache stay untouched.
                        AppUtils.showResponseError(getActivity(), response);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Paging is turned back on even after a failure, so the next scroll near the end
                // tries again.
                canFetch = true;
                progressDialog.dismiss();

                // A failed first page shows the empty state and hides the filter controls; a failed
                // later page keeps the pages already shown.
                if (page.equalsIgnoreCase("0")) {
                    setEmptyAdapter();
                    emptyImage.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.VISIBLE);
                    infoButton.setVisibility(View.INVISIBLE);
                    filterText.setVisibility(View.INVISIBLE);
                }

                // The connection error text is set on every failure, but it is visible only when
                // the first-page branch above has shown the empty text.
                if (NotificationFragment.this.getActivity() != null) {
                    emptyText.setText(NotificationFragment.this.getActivity().getString(AppResources.StringIds.connectionError));
                    showError(false, t);
                }

            }
        });
    }

    /**
     * Unfiltered reload used by swipe refresh. It calls the getNotifications overload that takes
     * only the token, offset and size. Once any response arrives, it resets the stored filter
     * config to "{}" and the summary to "Showing: All", whether or not the status is successful.
     */
    private void refreshNotifications(String page, String size) {
        progressDialog.show();
        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        Call<JsonObject> call = null;

        call = api.getNotifications("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""), page, size);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progressDialog.dismiss();
                if (getActivity() != null) {
                    PreferenceUtils.putString(getActivity(), "notificationConfig", "{}");
                }
                filterText.setText("Showing: All");
                // Stops the refresh spinner on both the success and error-status paths; onFailure
                // stops it separately.
                swipeRefresh.setRefreshing(false);
                if (response.isSuccessful()) {
                    filterApplied = false;
                    NotificationFragment.this.getActivity();
                    infoButton.setVisibility(View.VISIBLE);
                    filterText.setVisibility(View.VISIBLE);
                    try {


                        notificationsData = new Gson().fromJson(response.body().getAsJsonObject("data").toString(), GetNotifications.class);
                        if (notificationsData.getUserNotifications() != null &&
                                notificationsData.getUserNotifications().size() != 0) {

                            recyclerView.setVisibility(View.VISIBLE);
                            emptyImage.setVisibility(View.INVISIBLE);
                            filterText.setVisibility(View.VISIBLE);
                            emptyText.setVisibility(View.GONE);
                            int limit = Integer.parseInt(size);
                            // Replaces the shown list reference instead of refilling it. The new
                            // adapter below wraps the same list, so pages appended to
                            // notifications later reach that adapter.
                            notifications = notificationsData.getUserNotifications();
                            savedNotifications.clear();
                            savedNotifications.addAll(notificationsData.getUserNotifications());
                            // Same paging rule as the scroll load: a result shorter than size
                            // turns hasMore off.
                            if (notificationsData.getUserNotifications().size() < limit) {
                                hasMore = false;
                            } else {
                                hasMore = true;
                            }
                            if (notificationsData.getUserNotifications().size() != 0) {
                                titleView.setText(String.format("Notifications (%d)", notificationsData.getUserNotifications().size()));
                            } else {
                                titleView.setText("Notifications");
                            }
                            adapter = new NotificationAdapter(notificationsData.getUserNotifications());
                            recyclerView.setAdapter(adapter);
                        } else if (notifications != null) {
                            notifications.clear();
                            savedNotifications.clear();
                            titleView.setText("Notifications");
                            setEmptyAdapter();
                            emptyImage.setVisibility(View.INVISIBLE);
                            emptyText.setVisibility(View.VISIBLE);
                            emptyText.setText(getString(AppResources.StringIds.noNotifications));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (NotificationFragment.this.getActivity() != null) {
                        AppUtils.showResponseError(NotificationFragment.this.getActivity(), response);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                // Reset through the helper as well as directly, after the spinner is stopped.
                AppUtils.resetRefresh(swipeRefresh);
                progressDialog.dismiss();

                if (getActivity() != null) {
                    showError(false, t);
                }
            }
        });
    }

    /**
     * Reads the cached JSON under "notificationresponse" and shows it without a network call. It
     * is only called once that key is known to be non-null. The rows are appended to the lists
     * created in onCreateView, which are still empty at that point.
     */
    private void loadSavedNotifications() {
        String firstPostResult = PreferenceUtils.getString(getActivity(), "notificationresponse", null);
        notificationsData = new Gson().fromJson(firstPostResult, GetNotifications.class);
        if (notificationsData.getUserNotifications() != null &&
                notificationsData.getUserNotifications().size() != 0) {

            recyclerView.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.INVISIBLE);
            // Clears the stored filter config, because the cache holds an unfiltered view of the
            // rows.
            PreferenceUtils.putString(getActivity(), "notificationConfig", "{}");
            emptyText.setVisibility(View.GONE);

            // A cache with fewer than 30 rows turns paging off, and 30 or more leaves it on, so
            // scrolling can fetch more once the network is back.
            if (notificationsData.getUserNotifications().size() < 30) {
                hasMore = false;
            } else {
                hasMore = true;
            }

            notifications.addAll(notificationsData.getUserNotifications());
            savedNotifications.addAll(notificationsData.getUserNotifications());
            if (notifications.size() != 0) {
                titleView.setText(String.format("Notifications (%d)", notifications.size()));
                adapter = new NotificationAdapter(notifications);
                recyclerView.setAdapter(adapter);
            } else {
                titleView.setText("Notifications(0)");
                setEmptyAdapter();
                emptyImage.setVisibility(View.INVISIBLE);
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText(getString(AppResources.StringIds.noNotifications));
            }

        } else {
            titleView.setText("Notifications");
            setEmptyAdapter();
            emptyImage.setVisibility(View.INVISIBLE);
            emptyText.setVisibility(View.VISIBLE);
            // The filter control stays visible even though the cached response had no rows.
            filterText.setVisibility(View.VISIBLE);
            emptyText.setText(getString(AppResources.StringIds.noNotifications));
        }
    }

    /**
     * Starts a Facebook login asking for the email and public_profile read permissions; success
     * shares the row, cancel does nothing and an error shows its message. The login result comes
     * back through onActivityResult, which forwards unmatched request codes to callbackManager, so
     * the callback can be registered after the login call.
     */
    private void loginToShare(GetNotifications.Notification n) {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        shareNotification(n);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        new MessageDialogue(getActivity(), "Error!", exception.getMessage()).show();
                    }
                });
    }

    /**
     * Loads the bundled HTML filter page. Once it finishes, its filter() function is called with
     * the "Notifications" name, the current filterConfig and an empty tag array, and the result is
     * then read by checkFilterResult. For example, the config {"Notifications-Type-Social":true}
     * produces filter("Notifications",{"Notifications-Type-Social":true},[]).
     */
    private void loadFiltersPage() {
        webView.loadUrl("file:///android_asset/html/Filters-AlvarenJsAndroid.html");

        // Converts the org.json object to a Gson JsonObject, whose toString yields the JSON text
        // that is joined into the script string.
        JsonObject filterJson = (JsonObject) (new JsonParser().parse(filterConfig.toString()));
        List<String> tags = new ArrayList<String>();

        webView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                webView.evaluateJavascript("javascript:filter(\"Notifications\"," + filterJson + "," + new Gson().toJson(tags) + ")",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                Log.d("LogName", s);
                                checkFilterResult();
                            }
                        });

            }
        });
    }

    /**
     * Passes the row's social post text, subject and short URL to the shared share helper.
     */
    private void shareNotification(GetNotifications.Notification notification) {
        AppUtils.shareSocialPost(this, notification.getSocialPost(), notification.getSubject(), notification.getShortUrl());
    }

    /**
     * Turns an elapsed time in milliseconds into a rough label, checking the largest unit first,
     * with a month fixed at 31 days and a year at 365. isYesterday drops "ago" and makes one day
     * read "Yesterday". Minute labels and the one-month label ignore the flag. For example, 90,000
     * ms gives "a min ago", 10,800,000 ms gives "3 hrs ago" and 40 days gives "a month ago". Zero
     * or negative input gives "Just now".
     */
    public String formatTimeAgo(long milliseconds, boolean isYesterday) {
        // The first factor is cast to long so each product is computed in long; 365 × 24 × 60 × 60
        // × 1000 = 31,536,000,000 would overflow an int.
        final long year = (long) 365 * 24 * 60 * 60 * 1000;
        final long month = (long) 31 * 24 * 60 * 60 * 1000;
        final long day = (long) 24 * 60 * 60 * 1000;
        final long hour = (long) 60 * 60 * 1000;
        final long minute = (long) 60 * 1000;

        long yr = milliseconds / year;
        long d = milliseconds / day;
        long h = milliseconds / hour;
        long m = milliseconds / minute;
        long mn = milliseconds / month;

        // Years are tested before months because every division truncates: 400 days gives yr = 1
        // and also mn = 12.
        if (yr >= 1) {
            return isYesterday ? ((yr == 1 ? "an year" : yr + " yrs")) : (yr == 1 ? "an year ago" : yr + " yrs ago");
        }
        if (mn >= 1) {
            return mn == 1 ? "a month ago" : (!isYesterday ? mn + " months ago" : mn + " months");
        }

        if (d >= 1) {
            return isYesterday ? ((d == 1 ? "Yesterday" : d + " days")) : (d == 1 ? "a day ago" : d + " days ago");
        }
        if (h >= 1) {
            return isYesterday ? (h == 1 ? "an hour" : h + " hrs") : (h == 1 ? "an hour ago" : h + " hrs ago");
        } else if (m >= 1) {
            return m == 1 ? "a min ago" : m + " min ago";
        }
        return "Just now";
    }

    /**
     * Passes the fixed key "UserNotificationId" to the host, along with swipeRefresh, so the host
     * can show the message and stop the spinner.
     */
    private void showError(boolean disableNavigator, Throwable throwable) {
        host.showErrorMessage("UserNotificationId");
        host.handleError(getActivity(), swipeRefresh, "UserNotificationId", disableNavigator, throwable);
    }


    /**
     * Binds notification rows over the list it is given. It keeps that list reference rather than
     * a copy, so changes to the list appear after a notify.
     */
    public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

        private final List<GetNotifications.Notification> items;

        public NotificationAdapter(List<GetNotifications.Notification> values) {
            items = values;
        }

        /**
         * The createdAt value is in seconds, and any fraction after the first dot is dropped; for
         * example, "12.75" gives 12,000 ms. Null gives the current time, so the label comes out as
         * "Just now". A non-numeric value makes Long.parseLong throw NumberFormatException, which
         * is not caught here.
         */
        private long parseCreatedAtMillis(String createdAt) {
            long seconds = System.currentTimeMillis() / 1000;

            if (createdAt != null) {
                String parts[] = createdAt.split("\\.");
                seconds = Long.parseLong(parts[0]);
            }

            return seconds * 1000;
        }


        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(final NotificationViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // The holder keeps the bound row, so the click listeners read whichever row the holder
            // shows at click time.
            holder.notification = items.get(position);

            holder.titleText.setText(holder.notification.getTitle());
            holder.messageText.setText(holder.notification.getMessage());

            // The delete button shows only when canDelete equals "1", ignoring case.
            if (!holder.notification.getCanDelete().equalsIgnoreCase("1")) {
                holder.deleteButton.setVisibility(View.GONE);
            } else {
                holder.deleteButton.setVisibility(View.VISIBLE);
            }
            if (holder.notification.getCanShare().equalsIgnoreCase("1")) {
                holder.shareButton.setVisibility(View.GONE);
            } else
                holder.shareButton.setVisibility(View.VISIBLE);


            // The label is computed once from createdAt and stored on the row, so later binds
            // reuse it and it does not advance while that row object lives.
            if (holder.notification.getDisplayTime() != null) {
                if (holder.notification.getDisplayTime().equalsIgnoreCase("Just now")) {
                    holder.timeText.setText(holder.notification.getDisplayTime());
                } else {
                    holder.timeText.setText("" + holder.notification.getDisplayTime());
                }
            } else {
                long timeInMilliseconds = parseCreatedAtMillis(holder.notification.getCreatedAt());
                long timeDifference = System.currentTimeMillis() - timeInMilliseconds;
                String displayTime = formatTimeAgo(timeDifference, false);
                holder.notification.setDisplayTime(displayTime);
                if (displayTime.equalsIgnoreCase("Just now")) {
                    holder.timeText.setText(displayTime);
                } else {
                    holder.timeText.setText("" + displayTime);
                }
            }

            // A self notification loads its photo as is, with no background; any other photo is
            // cropped to a circle over the avatar background. Exceptions thrown while starting a
            // load are ignored, and the avatar keeps whatever it showed before.
            if (holder.notification.getPhoto() != null) {
                if (holder.notification.getSelfNotification() != null && holder.notification.getSelfNotification().equalsIgnoreCase("1")) {
                    try {
                        Picasso.get().load(holder.notification.getPhoto()).into(holder.avatar);
                    } catch (Exception e) {
                    }
                    holder.avatar.setBackgroundDrawable(null);

                } else {
                    try {
                        Picasso.get().load(holder.notification.getPhoto()).transform(new CircleTransformation()).into(holder.avatar);
                    } catch (Exception e) {
                    }
                    holder.avatar.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), AppResources.DrawableIds.avatarBackground));
                }
            } else {
                // With no photo, type 86, the same id the donation filter sends, gets the donation
                // icon; every other type gets the generic icon.
                if (holder.notification.getType() == 86) {
                    holder.avatar.setImageResource(AppResources.DrawableIds.donationIcon);
                } else {
                    holder.avatar.setImageResource(AppResources.DrawableIds.notificationIcon);
                }
                holder.avatar.setBackgroundDrawable(null);
            }

            // The listener is set again on each bind, so a recycled holder deletes the row it
            // currently shows.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.handleViewClick(v);
                    deleteNotification(holder.notification.getId());
                }
            });
            // The share button ends up visible only when canShare is "1", ignoring case.
            if (holder.notification.getCanShare().equalsIgnoreCase("1")) {
                holder.shareButton.setVisibility(View.VISIBLE);
            } else {
                holder.shareButton.setVisibility(View.GONE);
            }
            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.handleViewClick(v);
                    AccessToken token = AccessToken.getCurrentAccessToken();
                    // Shares straight through the helper with the bound row's data.
                    shareNotification(holder.notification);
                }
            });
        }

        @Override
        public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because the RecyclerView attaches the row view
            // itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(AppResources.LayoutIds.layout_notification_item, parent, false);
            return new NotificationViewHolder(view);
        }

        /**
         * Holds the row views and the bound notification; the views are looked up once when the
         * holder is created.
         */
        public class NotificationViewHolder extends RecyclerView.ViewHolder {
            public final View itemView;
            public final ImageView avatar;
            public final TextView titleText;
            public final TextView messageText;
            public final TextView timeText;
            public final ImageView shareButton;
            public final ImageView deleteButton;
            public GetNotifications.Notification notification;

            public NotificationViewHolder(View view) {
                super(view);
                itemView = view;
                avatar = view.findViewById(AppResources.ViewIds.avatar);
                titleText = view.findViewById(AppResources.ViewIds.title);
                messageText = view.findViewById(AppResources.ViewIds.message);
                timeText = view.findViewById(AppResources.ViewIds.time);
                deleteButton = view.findViewById(AppResources.ViewIds.deleteButton);
                shareButton = view.findViewById(AppResources.ViewIds.shareButton);
            }

            @Override
            public String toString() {
                // Adds the shown title to the default text, which helps in debug output.
                return super.toString() + " '" + titleText.getText() + "'";
            }
        }
    }

    /**
     * Takes the host from the attaching context. A failed cast is ignored, so the callbacks that
     * use host need an activity that implements GameScreenView.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            host = (GameScreenView) context;
        } catch (Exception ignored) {
        }
    }

    /**
     * Dispatches on which view was clicked, comparing identity against the three fields wired in
     * initViews.
     */
    @Override
    public void onClick(View view) {

        if (view == backButton) {
            AppUtils.handleViewClick(view);
            // Back pops the fragment back stack, leaving this screen.
            requireActivity().getSupportFragmentManager().popBackStack();
        } else if (view == infoButton) {
            try {
                AppUtils.handleViewClick(view);
                AppUtils.animateButton(infoButton);
                // Shows the info from the last response. Before any load has succeeded,
                // notificationsData is null, and the resulting exception is printed.
                new ScrollableMessageDialog(getActivity(), notificationsData.getInfo().getTitle(), notificationsData.getInfo().getDescription()).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view == filterText) {
            AppUtils.handleViewClick(view);
            Intent intent = new Intent(getActivity(), FilterActivity.class);

            // Sends the saved list as a Serializable, which works because it is an ArrayList. The
            // request code 82 is the one onActivityResult checks.
            intent.putExtra("notificationresponse", (Serializable) savedNotifications);
            intent.putExtra("fromWhichFragment", "notification_fragment");
            intent.putExtra("Name", "Notifications");
            startActivityForResult(intent, 82);
        }
    }

    /**
     * Code 82 carries the filter screen's JSON under "Goals", holding filterSummary and
     * filterConfig. That config is mapped to the date, source and type query values, and then the
     * list reloads from offset 0. Code 49 only updates the back button, and any other code is
     * passed to the Facebook callback manager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 82) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("Goals");
                if (result != null) {
                    try {
                        JSONObject json = new JSONObject(result);
                        if (json.has("filterSummary")) {
                            filterText.setText(json.getString("filterSummary"));
                            filterApplied = true;
                            filterConfig = json.getJSONObject("filterConfig");
                            // Stores the chosen config, so the preference matches what the list
                            // now shows.
                            PreferenceUtils.putString(getActivity(), "notificationConfig", json.getJSONObject("filterConfig").toString());

                            // Only one date value is sent: the first checked one wins, in the
                            // order Today, Yesterday, This+Week, This+Month.
                            if (filterConfig.has("Notifications-Date-Today") && filterConfig.getBoolean("Notifications-Date-Today")) {
                                dateFilter = "Today";
                            } else if (filterConfig.has("Notifications-Date-Yesterday") && filterConfig.getBoolean("Notifications-Date-Yesterday")) {
                                dateFilter = "YesterDay";
                            } else if (filterConfig.has("Notifications-Date-This+Week") && filterConfig.getBoolean("Notifications-Date-This+Week")) {
                                dateFilter = "ThisWeek";
                            } else if (filterConfig.has("Notifications-Date-This+Month") && filterConfig.getBoolean("Notifications-Date-This+Month")) {
                                dateFilter = "ThisMonth";
                            } else {
                                dateFilter = null;
                            }

                            // Self wins over Sponsor when both are checked, and neither leaves
                            // source null.
                            if (filterConfig.has("Notifications-Source-Self") && filterConfig.getBoolean("Notifications-Source-Self")) {
                                source = "Self";
                            } else if (filterConfig.has("Notifications-Source-Sponsor") && filterConfig.getBoolean("Notifications-Source-Sponsor")) {
                                source = "Sponsor";
                            } else {
                                source = null;
                            }

                            // Type ids build a comma list in the fixed order 85, 86, 88, 87, 89;
                            // for example, Goal and Social checked give "85,89". With none checked
                            // it stays null, so no type filter is sent.
                            notificationTypeId = null;

                            if (filterConfig.has("Notifications-Type-Goal") && filterConfig.getBoolean("Notifications-Type-Goal")) {
                                if (notificationTypeId == null) {
                                    notificationTypeId = "85";
                                } else {
                                    notificationTypeId += String.format(",%s", "85");
                                }
                            }
                            if (filterConfig.has("Notifications-Type-Donation") && filterConfig.getBoolean("Notifications-Type-Donation")) {
                                if (notificationTypeId == null) {
                                    notificationTypeId = "86";
                                } else {
                                    notificationTypeId += String.format(",%s", "86");
                                }
                            }
                            if (filterConfig.has("Notifications-Type-Sponsorship") && filterConfig.getBoolean("Notifications-Type-Sponsorship")) {
                                if (notificationTypeId == null) {
                                    notificationTypeId = "88";
                                } else {
                                    notificationTypeId += String.format(",%s", "88");
                                }
                            }
                            if (filterConfig.has("Notifications-Type-System") && filterConfig.getBoolean("Notifications-Type-System")) {
                                if (notificationTypeId == null) {
                                    notificationTypeId = "87";
                                } else {
                                    notificationTypeId += String.format(",%s", "87");
                                }
                            }
                            if (filterConfig.has("Notifications-Type-Social") && filterConfig.getBoolean("Notifications-Type-Social")) {
                                if (notificationTypeId == null) {
                                    notificationTypeId = "89";
                                } else {
                                    notificationTypeId += String.format(",%s", "89");
                                }
                            }

                            // The reload starts at offset 0, so the filtered first page replaces
                            // the current rows.
                            if ("NotificationCategoryOther".equals(notificationCategory)) {
                                openLastActivityNotifications();
                            } else {

                                loadNotifications(String.valueOf(0), String.valueOf(30),
                                        userNotificationId, notificationTypeId, source, dateFilter, personGameId, userId);
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        } else if (requestCode == 49) {
            AppUtils.updateButton(backButton, getActivity());
        } else {
            // Forwards the result so the Facebook login started in loginToShare can reach its
            // callback.
            if (callbackManager != null) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    /**
     * Builds the progress overlay and registers the back handling. Both need the activity and run
     * before onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressDialog = new ProgressOverlayDialog(requireContext(), true);
        // Back first removes the last entry from the list returned by getFragments(), then pops
        // the stack. The callback is tied to this fragment's lifecycle, so it stops when the
        // fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Log.e("DEBUG", "handleOnBackPressed: called on notifications " + requireActivity().getSupportFragmentManager().getFragments().size());

                requireActivity().getSupportFragmentManager().getFragments().remove(requireActivity().getSupportFragmentManager().getFragments().size() - 1);
                Log.w("DEBUG", "handleOnBackPressed: called on notifications " + requireActivity().getSupportFragmentManager().getFragments().size());

                requireActivity().getSupportFragmentManager().popBackStack();

            }
        });
    }

    /**
     * Calls host.saveState, then, when online, clears every query value, including those taken
     * from the arguments, before an unfiltered reload. Later scroll pages therefore stay
     * unfiltered as well. Offline, it shows the error with disableNavigator true.
     */
    @Override
    public void onRefresh() {
        host.saveState();
        if (AppUtils.isNetworkAvailable(getActivity())) {
            userNotificationId = null;
            notificationTypeId = null;
            source = null;
            dateFilter = null;
            personGameId = null;
            userId = null;
            refreshNotifications(String.valueOf(0), String.valueOf(30));
        } else {
            showError(true, null);
        }
    }
}
