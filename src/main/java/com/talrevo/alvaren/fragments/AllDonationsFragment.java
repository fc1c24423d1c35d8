/*
 * Shows a goal's donation notifications in a paged RecyclerView, loaded from the
 * goalDonationsPagination endpoint with an offset and a take count. onCreateView builds the views
 * and asks for the first page of 30. A scroll listener asks for later pages as the last row comes
 * into view, and swipe-to-refresh reloads from offset 0. Two copies of the rows are kept:
 * fullResponse gathers every row the server sent and feeds the filter screen and the paging
 * offset, while notifications is what the adapter shows and can be replaced by filtered rows from
 * FilterActivity. The flags canLoadMore, hasMore and filterActive keep paging and filtering in
 * step, and delete, share, info and add-goal actions go through the host activity and helper
 * classes.
 */
package com.talrevo.alvaren.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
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
import com.talrevo.alvaren.activities.FilterActivity;
import com.talrevo.alvaren.activities.SearchActivity;
import com.talrevo.alvaren.dialogues.MessageDialogue;
import com.talrevo.alvaren.dialogues.ScrollableMessageDialog;
import com.talrevo.alvaren.models.GameDetail;
import com.talrevo.alvaren.models.post.DonationsPost;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.NavigationHelper;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.talrevo.alvaren.views.CircleTransformation;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.callbacks.GameScreenView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllDonationsFragment extends ViewModelFragment2 implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request code that lets onActivityResult tell the filter screen's result apart from the
     * add-goal search (52), the code 49 branch and the Facebook login results sent to
     * callbackManager.
     */
    private static final int FILTER_REQUEST_CODE = 83;
    private TextView titleText;
    private Button actionButton;
    private TextView emptyText;
    private ImageView backButton;
    /**
     * Set in onAttach from the context; every delete, error and add-goal path calls through it.
     */
    GameScreenView host;
    RelativeLayout emptyLayout;
    NotificationAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * The rows the adapter reads by position. loadDonations and filter results replace it, and
     * loadMoreDonations appends to it only while no filter is active.
     */
    List<DonationsPost.GoalDonationNotification> notifications;
    /**
     * These three hold the layout manager's counts from the latest downward scroll and are read
     * only inside onScrolled.
     */
    private int visibleItemCount;
    LinearLayoutManager layoutManager;
    private int totalItemCount;
    private int firstVisibleItem;
    /**
     * False while a page request is running, so scroll events cannot start a second request.
     */
    private boolean canLoadMore = true;
    /**
     * Becomes false once a page comes back with fewer rows than were asked for; for example, 12
     * rows for a take of 30 stops further paging.
     */
    private boolean hasMore = true;
    RelativeLayout headerLayout;

    private CallbackManager callbackManager;
    private ImageButton infoButton;
    /**
     * The most recently parsed page; the info dialog takes its title and description from here.
     */
    DonationsPost lastResponse;
    SwipeRefreshLayout swipeRefresh;
    ImageView filterButton;


    /**
     * Every row the server has sent since the last reload. It is independent of any filter, so the
     * filter screen and the next paging offset both read it.
     */
    DonationsPost fullResponse;
    private TextView filterSummaryText;
    /**
     * True while the filter screen's summary is anything other than "Showing: All".
     */
    private boolean filterActive;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutIds.fragment_all_donations, container, false);
        // Created before the first loadMoreDonations call, because that method shows the dialog at
        // once.
        progressDialog = new ProgressDialog(getActivity());
        titleText = view.findViewById(AppResources.ViewIds.title_text);
        swipeRefresh = view.findViewById(AppResources.ViewIds.swipe_refresh);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeColors(Color.GRAY,
                Color.GREEN,
                Color.BLUE,
                Color.RED,
                Color.CYAN);

        headerLayout = view.findViewById(AppResources.ViewIds.header_layout);
        headerLayout.setOnClickListener(this);
        filterButton = view.findViewById(AppResources.ViewIds.filter_button);
        filterButton.setOnClickListener(this);


        titleText.setText("Donations");

        // getArguments() must not be null: "Title", "PersonGameId" and "Goal" are all read from
        // it. A given title replaces the default "Donations".
        if (getArguments().getString("Title") != null) {
            titleText.setText(getArguments().getString("Title"));
        }
        backButton = view.findViewById(AppResources.ViewIds.back_button);
        backButton.setOnClickListener(this);
        infoButton = view.findViewById(AppResources.ViewIds.info_button);
        emptyText = view.findViewById(AppResources.ViewIds.empty_text);
        actionButton = view.findViewById(AppResources.ViewIds.action_button);
        emptyText.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);

        emptyLayout = view.findViewById(AppResources.ViewIds.empty_layout);
        emptyLayout.setOnClickListener(this);
        emptyLayout.setVisibility(View.GONE);
        filterSummaryText = view.findViewById(AppResources.ViewIds.filter_summary_text);
        filterSummaryText.setOnClickListener(this);
        filterSummaryText.setText(buildFilterSubtitle());
        // The summary and filter button start hidden and this class never shows them again;
        // onClick still handles taps on them.
        filterSummaryText.setVisibility(View.GONE);
        filterButton.setVisibility(View.GONE);

        adapter = new NotificationAdapter();
        recyclerView = view.findViewById(AppResources.ViewIds.recycler_view);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The list must exist before the adapter is attached, since getItemCount reads its size on
        // the first layout.
        notifications = new ArrayList<>();
        recyclerView.setAdapter(adapter);
        // The first page uses the appending loader. With fullResponse still null, the response
        // sets fullResponse from this page, appends to the empty list and reports rows 0 to n as
        // inserted.
        loadMoreDonations("0", String.valueOf(30));
        // The scroll listener is added after the first request starts. canLoadMore stays true
        // until a page request begins, but paging is only asked for on a downward scroll.
        setupPagination();
        return view;
    }

    @Override
    public void onRefresh() {
        // Reloads the first 30 rows and replaces the list. Without a network connection it skips
        // the request and passes hide=true to the host's error handling.
        if (AppUtils.isNetworkConnected(getActivity())) {
            loadDonations("0", "30");
        } else {
            showErrorState(true, null);
        }

    }

    private ProgressDialog progressDialog;

    /**
     * Replaces the whole list instead of appending. It also drops any filter: the subtitle is
     * rebuilt, donationsConfig is reset to "{}" and filterActive is cleared.
     */
    public void loadDonations(final String offset, final String takeRemaining) {

        filterSummaryText.setText(Html.fromHtml(buildFilterSubtitle()));
        JsonObject jsonObject = new JsonObject();
        // PersonGameId is optional; without it the request body is an empty JSON object.
        if (getArguments().getString("PersonGameId") != null) {
            jsonObject.addProperty("PersonGameId", getArguments().getString("PersonGameId"));
        }
        // The bearer token comes from preferences, or an empty string if none is stored.
        Call<JsonObject> call = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class).goalDonationsPagination("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""), offset,
                takeRemaining, jsonObject);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (getActivity() != null) {
                    PreferenceUtils.putString(getActivity(), "donationsConfig", "{}");
                }
                if (response.isSuccessful()) {
                    swipeRefresh.setRefreshing(false);
                    try {
                        lastResponse = new Gson().fromJson(response.body().toString(), DonationsPost.class);
                        // Parsing the body twice gives two separate lists. Rows later appended to
                        // fullResponse then do not also land in notifications, which here is
                        // lastResponse's list.
                        fullResponse = new Gson().fromJson(response.body().toString(), DonationsPost.class);

                        notifications = lastResponse.getData().getGoalDonationNotification();
                        filterActive = false;


                        // With take "30", a page of 30 rows keeps hasMore true and a page of 29
                        // sets it false.
                        int taken = Integer.parseInt(takeRemaining);
                        if (lastResponse.getData().getGoalDonationNotification().size() < taken) {
                            hasMore = false;
                        } else {
                            hasMore = true;
                        }
                        if (notifications.size() > 0) {

                            emptyLayout.setVisibility(View.GONE);
                            actionButton.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // A fresh adapter is attached because the backing list object was
                            // swapped, so item-range notifications would not match the old
                            // positions.
                            adapter = new NotificationAdapter();
                            recyclerView.setAdapter(adapter);

                        } else {
                            recyclerView.setVisibility(View.GONE);
                            // updateEmptyState picks between the no-goals and no-donations texts
                            // before the empty layout is shown.
                            updateEmptyState();
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        // A parse failure is only printed, and the views keep whatever they showed
                        // before.
                        e.printStackTrace();
                    }


                } else {

                    if (getActivity() != null) {
                        AppUtils.handleApiError(getActivity(), response);
                    }

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                if (getActivity() != null) {
                    // The Activity check keeps the error handling from running after the fragment
                    // has left its activity.
                    showErrorState(false, t);
                }

            }
        });
    }

    /**
     * Reads the fragment's notifications field directly, so it always sees whichever list that
     * field holds now. After the field is reassigned, the code attaches a new adapter.
     */
    class NotificationAdapter extends RecyclerView.Adapter<AllDonationsFragment.NotificationAdapter.NotificationViewHolder> {

        NotificationAdapter() {

        }

        @Override
        public AllDonationsFragment.NotificationAdapter.NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Inflate the custom layout
            View contactView = inflater.inflate(AppResources.LayoutIds.item_donation_notification, parent, false);

            // Return a new holder instance
            AllDonationsFragment.NotificationAdapter.NotificationViewHolder viewHolder = new AllDonationsFragment.NotificationAdapter.NotificationViewHolder(contactView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(AllDonationsFragment.NotificationAdapter.NotificationViewHolder holder, final int position) {
            final DonationsPost.GoalDonationNotification notification = notifications.get(position);
            holder.titleView.setText(notification.getTitle());
            holder.messageView.setText(notification.getMessage());
            // Only a canDelete of "1" (any case) shows the delete button; every other value hides
            // it.
            if (!notification.getCanDelete().equalsIgnoreCase("1")) {
                holder.deleteButton.setVisibility(View.GONE);
            } else {
                holder.deleteButton.setVisibility(View.VISIBLE);
            }

            if (notification.getPhoto() != null) {
                // Self notifications show the photo as loaded with no background. Others are
                // cropped to a circle and drawn over photo_background.
                if (notification.getSelfNotification() == 1) {
                    try {
                        Picasso.get().load(notification.getPhoto()).into(holder.photoView);

                    } catch (Exception e) {

                    }
                    holder.photoView.setBackgroundDrawable(null);
                } else {
                    try {
                        Picasso.get().load(notification.getPhoto()).transform(new CircleTransformation()).into(holder.photoView);

                    } catch (Exception e) {

                    }
                    holder.photoView.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), AppResources.DrawableIds.photo_background));
                }
            }

            // A canShare of "0" hides the share button but keeps its space (INVISIBLE); any other
            // value shows it.
            if (notification.getCanShare().equalsIgnoreCase("0")) {
                holder.shareButton.setVisibility(View.INVISIBLE);
            } else {
                holder.shareButton.setVisibility(View.VISIBLE);
            }

            // createdAt holds seconds since the epoch, possibly with a fractional part. For
            // "12345.678" the split keeps 12345, and the elapsed time is now minus 12345000 ms.
            // With no createdAt, then is now/1000, so the age is under one second.
            final long now = System.currentTimeMillis();
            final String date = notification.getCreatedAt();
            long then = now / 1000;
            if (date != null) {
                String noFrac = date.split("\\.")[0];
                then = Long.parseLong(noFrac);
            }
            String ageTxt = AppUtils.getRelativeTimeAgo((now - (then * 1000)), false);
            holder.timeView.setText(ageTxt);

            // Sharing opens the system share flow through shareNotification with this row's post
            // text, subject and short link.
            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.disableClickFor500Ms(view);
                    AccessToken accestoken = AccessToken.getCurrentAccessToken();
                    shareNotification(notification);

                }
            });
            // The id goes to deleteNotification2 as a string, which later matches rows by
            // String.valueOf(getId()).
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.disableClickFor500Ms(v);
                    deleteNotification2(String.valueOf(notification.getId()));
                }
            });

        }

        @Override
        public int getItemCount() {
            return notifications.size();
        }

        class NotificationViewHolder extends RecyclerView.ViewHolder {
            ImageView photoView;
            TextView titleView;
            TextView messageView;
            TextView timeView;
            ImageView shareButton;
            ImageView deleteButton;

            /**
             * Each view is looked up once per holder, so onBindViewHolder only sets values.
             */
            public NotificationViewHolder(View itemView) {
                super(itemView);
                photoView = (ImageView) itemView.findViewById(AppResources.ViewIds.notification_photo);
                titleView = (TextView) itemView.findViewById(AppResources.ViewIds.notification_title);
                messageView = (TextView) itemView.findViewById(AppResources.ViewIds.notification_message);
                timeView = (TextView) itemView.findViewById(AppResources.ViewIds.notification_time);
                shareButton = (ImageView) itemView.findViewById(AppResources.ViewIds.share_button);
                deleteButton = (ImageView) itemView.findViewById(AppResources.ViewIds.delete_button);
            }
        }
    }

    /**
     * Passes the social post text, subject and short URL to AppUtils.shareText; any exception is
     * printed and nothing is shown to the user.
     */
    private void shareNotification(DonationsPost.GoalDonationNotification message) {
        try {
            AppUtils.shareText(this, message.getSocialPost(), message.getSubject(),
                    message.getShortUrl());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the context does not implement GameScreenView, the cast failure is swallowed and
            // host stays null.
            host = (GameScreenView) context;
        } catch (Exception ex) {
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields set in onCreateView.
        if (v == backButton) {
            AppUtils.disableClickFor500Ms(backButton);
            requireActivity().getSupportFragmentManager().popBackStack();
        } else if (v == infoButton) {
            AppUtils.disableClickFor500Ms(infoButton);
            AppUtils.enableViewFor1Second(infoButton);
            try {
                // Before any page has loaded, lastResponse is null; the resulting exception is
                // caught and no dialog appears.
                new ScrollableMessageDialog(getActivity(), lastResponse.getData().getInfo().getTitle(), lastResponse.getData().getInfo().getDescription()).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == filterSummaryText || v == filterButton) {
            AppUtils.disableClickFor500Ms(v);
            Intent intent = new Intent(getActivity(), FilterActivity.class);
            // The filter screen gets every row the server sent, not the filtered list on screen,
            // so a new filter always starts from all loaded rows.
            intent.putExtra("donationsResponse", fullResponse);
            intent.putExtra("fromWhichFragment", "Donation");
            intent.putExtra("Name", "Donations");
            startActivityForResult(intent, FILTER_REQUEST_CODE);
        } else if (v == actionButton && actionButton.getText().toString().equalsIgnoreCase(getString(AppResources.StringIds.add_goal))) {
            Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
            searchIntent.putExtra("FromGoalsList", 1);
            startActivityForResult(searchIntent, 52);
        }
    }

    /**
     * Deletes one notification on the server and, on success, removes it from both notifications
     * and fullResponse. host.setProgressMessage and refreshList run before the request;
     * host.showProgress runs when it ends either way.
     */
    private void deleteNotification2(final String id) {
        host.setProgressMessage("Deleting");
        host.refreshList();

        JsonParser parser = new JsonParser();
        JsonObject obj = new JsonObject();
        obj.addProperty("UserNotificationId", id);

        AlvaRenApi retrofitApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        Call<JsonObject> call = retrofitApi.deleteNotification("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""), obj);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {


                host.showProgress();

                if (response.isSuccessful()) {
                    // The row is found by its id, since the list may have changed while the
                    // request was running.
                    notifications.removeIf(row -> String.valueOf(row.getId()).equals(id));
                    if (fullResponse != null && fullResponse.getData().getGoalDonationNotification() != null) {
                        fullResponse.getData().getGoalDonationNotification().removeIf(row -> String.valueOf(row.getId()).equals(id));
                    }
                    // A full refresh is used because removeIf does not report which position went
                    // away.
                    adapter.notifyDataSetChanged();
                } else {
                    // When handleAuthError returns true, it has dealt with the response and no
                    // error dialog is shown.
                    if (AppUtils.handleAuthError(getActivity(), response)) {
                        return;
                    }
                    try {
                        // The error text is read from data.message in the error body. If the body
                        // cannot be parsed, the failure is printed and no dialog appears.
                        String text = new JSONObject(response.errorBody().string()).getJSONObject("data").getString("message");
                        new MessageDialogue(getActivity(), "Error!", text).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                host.showProgress();
                showErrorState(false, t);
            }
        });

    }

    /**
     * Loads the next page when a downward scroll brings the last row into view.
     */
    private void setupPagination() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Upward and sideways scrolls never trigger a load.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    if (canLoadMore && hasMore) {
                        // For example, with 8 rows on screen, the first at position 22 and 30 rows
                        // in all, 8 + 22 >= 30 triggers the next page.
                        if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                            // This is cleared before the request so that later scroll events
                            // cannot start a second request for the same offset. It is set back to
                            // true once the request ends, whatever its outcome.
                            canLoadMore = false;
                            // The offset is the number of rows the server has sent (a filter may
                            // show fewer). For example, after one full page of 30 the next request
                            // asks for offset 30 and take 30.
                            loadMoreDonations(String.valueOf(fullResponse != null && fullResponse.getData().getGoalDonationNotification() != null
                                    ? fullResponse.getData().getGoalDonationNotification().size() : notifications.size()), String.valueOf(30));
                        }
                    }
                }
            }
        });
    }

    /**
     * Appends a page to fullResponse and, when no filter is active, to notifications as well. A
     * modal progress dialog stays up until the request ends.
     */
    public void loadMoreDonations(String offset, final String takeRemaining) {
        progressDialog.setMessage(getString(AppResources.StringIds.loading));
        // Taps outside the dialog do not dismiss it, so it stays until a callback dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        JsonObject jsonObject = new JsonObject();
        if (getArguments().getString("PersonGameId") != null) {
            jsonObject.addProperty("PersonGameId", getArguments().getString("PersonGameId"));
        }
        Call<JsonObject> call = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class).goalDonationsPagination("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""), offset,
                takeRemaining, jsonObject);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    progressDialog.dismiss();
                    // Reset first so that paging can go on even if handling the response throws
                    // below.
                    canLoadMore = true;
                    // While a filter is active, its saved config in donationsConfig is kept across
                    // pages.
                    if (getActivity() != null && !filterActive) {
                        PreferenceUtils.putString(getActivity(), "donationsConfig", "{}");
                    }
                    if (response.isSuccessful()) {
                        try {
                            lastResponse = new Gson().fromJson(response.body().toString(), DonationsPost.class);
                            // The first page sets up fullResponse; later pages append their rows
                            // to it.
                            if (fullResponse == null) {
                                fullResponse = new Gson().fromJson(response.body().toString(), DonationsPost.class);
                            } else {
                                // A null row list in fullResponse is replaced by an empty one, so
                                // addAll has a target.
                                if (fullResponse.getData().getGoalDonationNotification() == null) {
                                    fullResponse.getData().setGoalDonationNotification(new ArrayList<>());
                                }
                                fullResponse.getData().getGoalDonationNotification().addAll(lastResponse.getData().getGoalDonationNotification());
                            }

                            // Recorded before appending, so the insert notification below covers
                            // only the new rows.
                            int oldCount = notifications.size();
                            // The null check covers only adding to the list. A null page still
                            // throws on the size check two lines below, and that exception is
                            // caught. While a filter is shown, the page goes only into fullResponse.
                            if (lastResponse.getData().getGoalDonationNotification() != null && !filterActive)
                                notifications.addAll(lastResponse.getData().getGoalDonationNotification());
                            int taken = Integer.parseInt(takeRemaining);
                            if (lastResponse.getData().getGoalDonationNotification().size() < taken) {
                                hasMore = false;
                            } else {
                                hasMore = true;
                            }

                            canLoadMore = true;
                            if (notifications.size() > 0) {
                                emptyLayout.setVisibility(View.GONE);

                                if (adapter == null) {
                                    // Only used if no adapter exists; onCreateView normally
                                    // creates one before the first load.
                                    adapter = new AllDonationsFragment.NotificationAdapter();
                                    recyclerView.setAdapter(adapter);
                                } else {
                                    // The appended rows are reported as inserted after the rows
                                    // that were already shown.
                                    adapter.notifyItemRangeInserted(oldCount, notifications.size() - oldCount);
                                }

                            } else {
                                recyclerView.setVisibility(View.GONE);
                                updateEmptyState();
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {

                        // Non-success responses go to the shared API error handler; the current
                        // list stays as it is.
                        AppUtils.handleApiError(getActivity(), response);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                    // The flag is cleared again so a later scroll can retry the same offset.
                    canLoadMore = true;
                    if (getActivity() != null) {
                        showErrorState(false, t);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Hands the error to the host with the "donations" tag. The hide flag is passed on unchanged:
     * true from onRefresh without a network, false after a failed request.
     */
    private void showErrorState(boolean hide, Throwable t) {
        String topTag = "donations";
        host.showErrorMessage(topTag);
        host.handleError(getActivity(), swipeRefresh, topTag, hide, t);
    }

    private void updateEmptyState() {
        // An empty or null DonationsCache means there are no goals, so the empty state offers the
        // add-goal button. Otherwise there are goals but no donations, and the button is hidden.
        if (DonationsCache.getItems() == null || DonationsCache.getItems().size() == 0) {
            emptyText.setText(getString(AppResources.StringIds.empty_goals_message));
            actionButton.setText(getString(AppResources.StringIds.add_goal));
            actionButton.setVisibility(View.VISIBLE);
        } else {
            emptyText.setText(getString(AppResources.StringIds.empty_donations_message));
            actionButton.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a new CallbackManager, starts a login with the email and public_profile read
     * permissions, and shares the notification on success. The login result comes back through the
     * final else branch of onActivityResult, which is why callbackManager is a field.
     */
    private void loginWithFacebookThenShare(final DonationsPost.GoalDonationNotification notification) {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        shareNotification(notification);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        // Login errors show the exception's message in a dialog; a cancelled login
                        // does nothing.
                        new MessageDialogue(getActivity(), "Error!", exception.getMessage()).show();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILTER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The filter screen returns a JSON string under "Goals" with filterSummary,
                // filterConfig and filteredData keys. Without filterSummary, nothing changes.
                String goalResponse = data.getStringExtra("Goals");
                if (goalResponse != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(goalResponse);
                        if (jsonObject.has("filterSummary")) {
                            // "Showing: All" puts back the goal subtitle and clears filterActive.
                            // Any other summary is shown as given and marks the filter active.
                            if (jsonObject.getString("filterSummary").equalsIgnoreCase("Showing: All")) {
                                filterSummaryText.setText(buildFilterSubtitle());
                            } else {
                                filterSummaryText.setText(jsonObject.getString("filterSummary"));
                            }
                            filterActive = !jsonObject.getString("filterSummary").equalsIgnoreCase("Showing: All");


                            // A missing filterConfig or filteredData throws JSONException, which
                            // is caught after the summary and filterActive have already changed.
                            PreferenceUtils.putString(getActivity(), "donationsConfig", jsonObject.getJSONObject("filterConfig").toString());
                            final JSONArray filteredArray = jsonObject.getJSONArray("filteredData");
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<DonationsPost.GoalDonationNotification>>() {
                            }.getType();
                            // The rows from the filter screen replace the list wholesale; paging
                            // goes on from the rows the server sent (fullResponse).
                            this.notifications = gson.fromJson(jsonObject.getJSONArray("filteredData").toString(), type);


                            if (notifications.size() > 0) {
                                emptyLayout.setVisibility(View.GONE);
                                // The adapter is detached first, then a new one is attached to the
                                // replaced list.
                                recyclerView.setAdapter(null);
                                recyclerView.setVisibility(View.VISIBLE);
                                adapter = new NotificationAdapter();
                                recyclerView.setAdapter(adapter);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                // This text shows when the filter leaves no rows; the add-goal
                                // button stays hidden.
                                emptyText.setText("No donations available for the applied filter.");
                                actionButton.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        } else if (requestCode == 49) {
            // Hides the keyboard after a delay, with backButton as the view passed to the helper.
            AppUtils.hideKeyboardDelayed(backButton, getActivity());
        } else if (requestCode == 52 && data != null) {
            if (resultCode == Activity.RESULT_OK) {
                // A newly added goal resets the goals filter config to show active goals.
                PreferenceUtils.putString(getActivity(), "goalsConfig", "{\"Goals-Status-Active\":true}");
                GameDetail newGame = (GameDetail) data.getSerializableExtra("Goal");
                int gameId = newGame.getCommonData().getGameSetting().getId();
                // Game setting ids 7, 3, 14 and 8 get canShowProgress false; every other id gets
                // true.
                if (gameId == 7 || gameId == 3 || gameId == 14 || gameId == 8) {
                    newGame.getCommonData().setCanShowProgress(false);
                } else {
                    newGame.getCommonData().setCanShowProgress(true);
                }
                // Stores a preference flag under "shouldrefchdashboard".
                PreferenceUtils.putBoolean(getActivity(), "shouldrefchdashboard", true);

                try {
                    List<GameDetail> currentGames = host.getGames();
                    HashMap<String, GameDetail> detailsMap = host.getGameDetailsMap();
                    try {
                        // The new goal goes to the front of the host's list; if inserting at 0
                        // throws, it is appended instead.
                        currentGames.add(0, newGame);
                    } catch (Exception ex) {
                        currentGames.add(newGame);
                    }
                    try {
                        detailsMap.put(newGame.getPersonGameId(), newGame);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    updateEmptyState();
                    // Opens the progress screen for the new goal, then sets the host's current
                    // page to the new list size.
                    NavigationHelper.showGoalsProgress(getActivity(), newGame.getPersonGameId(), newGame.getTeamUserId());
                    host.setCurrentPage(currentGames.size());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        } else {
            // Any other request code is passed to callbackManager, which exists only after a
            // Facebook login has been started.
            if (callbackManager != null) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @NonNull
    private String buildFilterSubtitle() {
        // Wraps the "Goal" argument, or the default_goal string if it is missing, in curly quotes.
        // For example, a goal of Run gives: Showing for “Run”.
        return "Showing for \u201c" + getArguments().getString("Goal", getString(AppResources.StringIds.default_goal)) + "\u201d";
    }


}
