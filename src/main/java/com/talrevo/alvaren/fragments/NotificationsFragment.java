/*
 * Shows a server-paged list of goal notifications for the game id passed in the fragment
 * arguments. onCreateView sets up the views and requests the first 30 rows. Each downward scroll
 * near the end requests the next page, using the current list size as the offset. Load responses
 * append to the shared notifications list, which the adapter reads directly. Swipe-to-refresh
 * refetches from offset 0 into a new list, and delete removes a row by id once the server
 * confirms. The isLoading and hasMore2 flags gate paging, and the host activity receives progress,
 * message and error calls.
 */
package com.talrevo.alvaren.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.dialogues.MessageDialogue;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callbacks.GameScreenView;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsFragment extends ViewModelFragment2 implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onAttach by casting the context, and stays null when that cast fails; the load,
     * refresh and delete paths call it without a null check.
     */
    GameScreenView host;

    /**
     * Captured once when the fragment is constructed; every relative time is measured against this
     * instant rather than the current clock, so labels do not advance while the screen stays open.
     */
    private long openedAt2 = System.currentTimeMillis();

    private LinearLayoutManager layoutManager2;
    private NotificationAdapter adapter2;
    /**
     * Despite the names, hasMore holds the number of rows currently laid out and loading holds the
     * adapter's total item count; both are refilled on each downward scroll.
     */
    private int hasMore, loading;

    private RecyclerView recyclerView2;
    private TextView titleView;

    private GetNotifications notificationsData;
    /**
     * Shared with the adapter by reference. Loads append to it, refresh swaps in a new list, and
     * delete removes entries by id.
     */
    private List<GetNotifications.Notification> notifications;
    private int page = 1;
    /**
     * True means a scroll may start a new page request. It is cleared when a request is sent and
     * set again when that request answers or fails, so at most one scroll-triggered page is in
     * flight.
     */
    private boolean isLoading = true;
    /**
     * Turns false once a page returns fewer rows than were asked for, which stops further
     * scroll-triggered loads until a refresh recomputes it.
     */
    private boolean hasMore2 = true;

    private SwipeRefreshLayout swipeRefresh2;
    private ImageButton backButton;
    private ImageButton infoButton2;
    private TextView emptyText2;
    private ImageView emptyImage2;
    private TextView goalText;
    private int firstVisibleItem2;
    private RelativeLayout goalLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A context that is not a GameScreenView throws ClassCastException here; it is swallowed
        // and host stays null.
        try {
            host = (GameScreenView) context;
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutIds.fragmentNotifications, container, false);
        // Must run before the layout manager is set, because it assigns recyclerView2.
        initViews(view);
        // Created before the first request, because its response appends into this list.
        notifications = new ArrayList<>();
        layoutManager2 = new LinearLayoutManager(getActivity());
        recyclerView2.setLayoutManager(layoutManager2);

        // Offset "0" marks the first page, which makes loadNotificationsPage show the host's
        // loading message first.
        loadNotificationsPage("0", "30");

        FragmentActivity activity = requireActivity();
        // Registered with the fragment as lifecycle owner, so it only intercepts back presses
        // while this fragment is alive. It pops one back-stack entry when there is one; with an
        // empty stack the press is consumed and nothing happens.
        activity.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                try {
                    if (requireActivity().getSupportFragmentManager().getBackStackEntryCount() != 0) {
                        requireActivity().getSupportFragmentManager().popBackStack();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return view;
    }


    /**
     * Reads the "Goal" argument through getArguments(), so the fragment must be created with an
     * arguments bundle.
     */
    private void initViews(View base) {

        recyclerView2 = (RecyclerView) base.findViewById(AppResources.ViewIds.notificationList);
        backButton = (ImageButton) base.findViewById(AppResources.ViewIds.backButton);
        titleView = (TextView) base.findViewById(AppResources.ViewIds.titleText);
        infoButton2 = (ImageButton) base.findViewById(AppResources.ViewIds.infoButton);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        titleView.setText("Notifications");

        emptyText2 = (TextView) base.findViewById(AppResources.ViewIds.emptyText);
        emptyImage2 = (ImageView) base.findViewById(AppResources.ViewIds.emptyImage);

        goalText = (TextView) base.findViewById(AppResources.ViewIds.goalText);
        goalText.setOnClickListener(this);

        goalLayout = (RelativeLayout) base.findViewById(AppResources.ViewIds.goalLayout);
        goalLayout.setOnClickListener(this);

        // Clears any drawable on all four sides of the goal text.
        goalText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Wraps the goal name in curly quotes.
        goalText.setText("Showing for \u201C" + getArguments().getString("Goal") + "\u201D");

        swipeRefresh2 = (SwipeRefreshLayout) base.findViewById(AppResources.ViewIds.swipeRefresh);
        swipeRefresh2.setOnRefreshListener(this);
        swipeRefresh2.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);


        recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger paging; upward or horizontal moves are
                // ignored.
                if (dy > 0) {
                    hasMore = layoutManager2.getChildCount();
                    loading = layoutManager2.getItemCount();
                    firstVisibleItem2 = layoutManager2.findFirstVisibleItemPosition();

                    if (isLoading) {
                        // Loads when the last laid-out row reaches the end of the list. Example:
                        // 10 rows laid out, first visible at 20, total 30; 10 + 20 >= 30, so the
                        // next page is requested with offset 30.
                        if (hasMore2 && ((hasMore + firstVisibleItem2) >= loading)) {
                            isLoading = false;
                            loadNotificationsPage(String.valueOf(notifications.size()), String.valueOf(30));
                        }
                    }
                }
            }
        });
    }

    /**
     * Offset and page size are passed to the API as strings. The page size is also parsed back to
     * an int in the response to decide whether more pages exist.
     */
    private void loadNotificationsPage(final String offset, final String pageSize) {

        // Only the first page shows the loading message and asks the host to refresh its list;
        // later pages load silently.
        if (offset.equalsIgnoreCase("0")) {
            host.showMessage(getString(AppResources.StringIds.loadingMessage));
            host.refreshList();
        }

        JsonObject jsonObject = new JsonObject();
        // The request body carries only the PersonGameId from the arguments.
        jsonObject.addProperty("PersonGameId", getArguments().getString("PersonGameId"));

        isLoading = false;
        // The token comes from the "token" preference, with an empty-string default, sent as a
        // Bearer authorization value.
        Call<JsonObject> call = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class).getUserGoalNotifications
                ("Bearer " + PreferenceUtils.getPreference(getActivity(), "token",
                                "")
                        , offset, pageSize, jsonObject);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // Re-enabled before any parsing, so a malformed response does not block later
                // scroll loads.
                isLoading = true;
                host.showProgress();

                if (response.isSuccessful()) {

                    infoButton2.setVisibility(View.VISIBLE);
                    goalText.setVisibility(View.VISIBLE);
                    try {
                        JsonObject object = response.body().getAsJsonObject("data");
                        notificationsData = new Gson().fromJson(object.toString(), GetNotifications.class);
                        infoButton2.setOnClickListener(NotificationsFragment.this);
                        // An empty page only shows the empty state when nothing has been loaded
                        // yet. An empty later page leaves the existing rows on screen and hasMore2
                        // as it was.
                        if (notificationsData.getGoalNotification() == null || notificationsData.getGoalNotification().size() == 0) {
                            if (notifications != null && notifications.size() == 0) {
                                recyclerView2.setVisibility(View.GONE);
                                emptyImage2.setVisibility(View.INVISIBLE);
                                emptyText2.setVisibility(View.VISIBLE);
                                emptyText2.setText(getString(AppResources.StringIds.noNotifications));
                            }
                        } else {
                            recyclerView2.setVisibility(View.VISIBLE);
                            emptyImage2.setVisibility(View.INVISIBLE);
                            emptyText2.setVisibility(View.GONE);

                            // Example: 30 requested and 12 returned gives 12 < 30, so hasMore2
                            // becomes false and scrolling stops requesting.
                            int limit = Integer.parseInt(pageSize);
                            if (notificationsData.getGoalNotification().size() < limit) {
                                hasMore2 = false;
                            } else {
                                hasMore2 = true;
                            }

                            notifications.addAll(notificationsData.getGoalNotification());

                            if (notifications.size() != 0) {
                                titleView.setText(String.format("Notifications (%d)", notifications.size()));
                            } else {
                                titleView.setText("Notifications");
                            }
                            // With a page size of 30, at most 30 rows means this was the first
                            // page, so a new adapter is installed. A second page is only requested
                            // after a full first page, so adapter2 already exists in the else
                            // branch.
                            if (notifications.size() <= 30) {
                                adapter2 = new NotificationAdapter(notifications);
                                recyclerView2.setAdapter(adapter2);
                            } else {
                                // Notifies only the new rows. Example: 60 rows after appending 30
                                // gives inserts starting at position 30, count 30.
                                adapter2.notifyItemRangeInserted(notifications.size() - notificationsData.getGoalNotification().size(), notificationsData.getGoalNotification().size());
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // Non-success responses go to AppUtils.handleAuthError, but only while the
                    // fragment still has an activity.
                    if ((getActivity() != null)) {
                        AppUtils.handleAuthError(getActivity(), response);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                isLoading = true;
                host.showProgress();
                recyclerView2.setVisibility(View.GONE);
                emptyImage2.setVisibility(View.VISIBLE);
                emptyText2.setVisibility(View.VISIBLE);
                // The text is read through the view's own context, so this line does not need the
                // fragment to still be attached.
                emptyText2.setText(emptyText2.getContext().getString(AppResources.StringIds.loadError));
                infoButton2.setVisibility(View.INVISIBLE);
                goalText.setVisibility(View.INVISIBLE);
                if ((getActivity() != null)) {
                    // Reported with canRetry false, unlike the refresh and delete failures.
                    showError(false, t);
                }
            }
        });
    }

    /**
     * Same request as loadNotificationsPage, but the response replaces the list instead of
     * appending to it. The swipe spinner is stopped in both callbacks.
     */
    private void refreshNotifications(final String offset, final String pageSize) {

        if (offset.equalsIgnoreCase("0")) {
            host.showMessage(getString(AppResources.StringIds.loadingMessage));
            host.refreshList();
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PersonGameId", getArguments().getString("PersonGameId"));

        isLoading = false;
        Call<JsonObject> call = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class).getUserGoalNotifications
                ("Bearer " + PreferenceUtils.getPreference(getActivity(), "token",
                                "")
                        , offset, pageSize, jsonObject);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                isLoading = true;
                host.showProgress();
                // Stops the pull-to-refresh spinner on any server answer, successful or not.
                swipeRefresh2.setRefreshing(false);

                if (response.isSuccessful()) {

                    infoButton2.setVisibility(View.VISIBLE);
                    goalText.setVisibility(View.VISIBLE);
                    try {
                        JsonObject object = response.body().getAsJsonObject("data");
                        notificationsData = new Gson().fromJson(object.toString(), GetNotifications.class);
                        infoButton2.setOnClickListener(NotificationsFragment.this);
                        // An empty refresh result hides the list even if rows were shown before.
                        if (notificationsData.getGoalNotification() == null || notificationsData.getGoalNotification().size() == 0) {
                            recyclerView2.setVisibility(View.GONE);
                            emptyImage2.setVisibility(View.INVISIBLE);
                            emptyText2.setVisibility(View.VISIBLE);
                            emptyText2.setText(getString(AppResources.StringIds.noNotifications));
                        } else {
                            recyclerView2.setVisibility(View.VISIBLE);
                            emptyImage2.setVisibility(View.INVISIBLE);
                            emptyText2.setVisibility(View.GONE);

                            int limit = Integer.parseInt(pageSize);
                            if (notificationsData.getGoalNotification().size() < limit) {
                                hasMore2 = false;
                            } else {
                                hasMore2 = true;
                            }

                            // A new list instance replaces the old one. The old adapter still
                            // holds the previous list, which is why a new adapter is built below.
                            notifications = new ArrayList<>();
                            notifications.addAll(notificationsData.getGoalNotification());

                            if (notifications.size() != 0) {
                                titleView.setText(String.format("Notifications (%d)", notifications.size()));
                            } else {
                                titleView.setText("Notifications");
                            }
                            if (notifications.size() <= 30) {
                                adapter2 = new NotificationAdapter(notifications);
                                recyclerView2.setAdapter(adapter2);
                            } else {
                                adapter2 = new NotificationAdapter(notifications);
                                adapter2.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    if ((getActivity() != null)) {

                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On failure the current rows stay on screen; only the info button is hidden and a
                // retryable error is reported.
                isLoading = true;
                swipeRefresh2.setRefreshing(false);
                host.showProgress();
                infoButton2.setVisibility(View.INVISIBLE);
                if ((getActivity() != null)) {
                    showError(true, t);
                }
            }
        });
    }

    /**
     * The deleted row is found in the list by its id, whatever position it was bound at.
     */
    private void deleteNotification3(final String notificationId) {

        host.showMessage("Deleting");
        host.refreshList();

        JsonParser jsonParser = new JsonParser();
        JsonObject jsonObject = new JsonObject();
        // The delete body sends the notification id under "UserNotificationId".
        jsonObject.addProperty("UserNotificationId", notificationId);

        Call<JsonObject> call = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class).deleteNotification
                ("Bearer " + PreferenceUtils.getPreference(getActivity(), "token", ""), jsonObject);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                host.showProgress();
                if (response.isSuccessful()) {
                    // Removes every entry whose id equals the deleted one, so duplicates go too.
                    // An id absent from the list leaves it unchanged.
                    notifications.removeIf(row -> notificationId.equals(row.getId()));
                    if (notifications.size() != 0) {
                        emptyText2.setVisibility(View.GONE);
                        emptyImage2.setVisibility(View.GONE);
                        titleView.setText(String.format("Notifications (%d)", notifications.size()));
                    } else {
                        emptyImage2.setVisibility(View.INVISIBLE);
                        emptyText2.setVisibility(View.VISIBLE);
                        emptyText2.setText(getString(AppResources.StringIds.noNotifications));
                        titleView.setText("Notifications");
                    }

                    // The whole list is redrawn instead of a single row.
                    adapter2.notifyDataSetChanged();
                } else {
                    try {
                        // handleAuthError returns false when it did not handle the response. The
                        // error body is then read as JSON, and its data.message is shown in a
                        // dialog. Any parsing error is printed instead.
                        if (!AppUtils.handleAuthError(getActivity(), response)) {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            String error = jObjError.getJSONObject("data").getString("message");
                            new MessageDialogue(getActivity(), "Error!", error).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                host.showProgress();

                // Unlike the load and refresh failures, this path calls showError without first
                // checking that the fragment has an activity.
                showError(true, t);
            }
        });
    }


    /**
     * Keeps the list reference it is given rather than a copy. Rows appended to notifications are
     * therefore visible to the adapter after a notify call.
     */
    public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

        private final List<GetNotifications.Notification> items;

        public NotificationAdapter(List<GetNotifications.Notification> items) {
            this.items = items;
        }

        @Override
        public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutIds.itemNotification, parent, false);
            return new NotificationAdapter.NotificationViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final NotificationAdapter.NotificationViewHolder holder, final int position) {
            // Stored on the holder so the click listeners read the row bound at click time, not
            // the position captured here.
            holder.notification = items.get(position);
            holder.titleText.setText(holder.notification.getTitle());
            holder.messageText.setText(holder.notification.getMessage());

            // canDelete and canShare must not be null: equalsIgnoreCase is called on them
            // directly. A button that does not apply is GONE, not INVISIBLE: its word in
            // item_notification takes the button's bounds and goes with it.
            if (!holder.notification.getCanDelete().equalsIgnoreCase("1")) {
                holder.deleteButton.setVisibility(View.GONE);
            } else {
                holder.deleteButton.setVisibility(View.VISIBLE);
            }

            if (holder.notification.getCanShare().equalsIgnoreCase("1")) {
                holder.shareButton.setVisibility(View.GONE);
            } else {
                holder.shareButton.setVisibility(View.VISIBLE);
            }

            // The computed relative time is cached on the model. Later rebinds reuse it rather
            // than recomputing against openedAt2.
            if (holder.notification.getDisplayTime() != null) {
                holder.timeText.setText(holder.notification.getDisplayTime());
            } else {
                // Example: createdAt "1000.5" parses to 1000 seconds, or 1,000,000 ms, which is
                // subtracted from openedAt2 to get the elapsed time.
                long createdAt = parseCreatedAt(holder.notification.getCreatedAt());
                String timeAgo = AppUtils.getRelativeTimeAgo(openedAt2 - createdAt, false);
                holder.notification.setDisplayTime(timeAgo);
                holder.timeText.setText(timeAgo);
            }

            // With a photo, self notifications load it as-is with no background. Others are
            // cropped by CircleTransformation and get the photo background drawable. Picasso
            // errors are swallowed in both cases.
            if (holder.notification.getPhoto() != null) {
                if ((holder.notification.getSelfNotification() != null)
                        && (holder.notification.getSelfNotification().equalsIgnoreCase("1"))) {
                    try {
                        Picasso.get().load(holder.notification.getPhoto()).into(holder.photo);
                    } catch (Exception ignored) {
                    }
                    holder.photo.setBackgroundDrawable(null);
                } else {
                    try {
                        Picasso.get().load(holder.notification.getPhoto()).transform(new CircleTransformation()).into(holder.photo);
                    } catch (Exception ignored) {
                    }
                    holder.photo.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), AppResources.DrawableIds.photoBackground));
                }
            } else {
                // Without a photo, type 86 gets its own icon and every other type gets the default
                // icon.
                if (holder.notification.getType() == 86) {
                    holder.photo.setImageResource(AppResources.DrawableIds.notificationTypeIcon);
                } else {
                    holder.photo.setImageResource(AppResources.DrawableIds.defaultNotificationIcon);
                }
                holder.photo.setBackgroundDrawable(null);
            }

            // The click is disabled for 500 ms, then the delete request is sent with the bound
            // notification's id.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.disableClickFor500Ms(v);
                    deleteNotification3(holder.notification.getId());
                }
            });

            // Shows the share button only when canShare equals "1", ignoring case; this is the
            // visibility the row keeps after binding.
            if (holder.notification.getCanShare().equalsIgnoreCase("1")) {
                holder.shareButton.setVisibility(View.VISIBLE);
            } else {
                holder.shareButton.setVisibility(View.GONE);
            }

            // Sharing also disables the clicked view for 500 ms before passing the bound
            // notification on.
            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.disableClickFor500Ms(v);
                    shareNotification(holder.notification);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Expects seconds, optionally followed by a fraction after a dot, and returns
         * milliseconds. Only the part before the first dot is parsed; non-numeric text throws
         * NumberFormatException.
         */
        private long parseCreatedAt(String createdAt) {

            // A null createdAt falls back to openedAt2 truncated to whole seconds. Example:
            // openedAt2 = 5,000,750 gives 5000 s, which becomes 5,000,000 ms, so the elapsed time
            // is 750 ms.
            long createdAtMillis = (openedAt2 / 1000);
            if (createdAt != null) {
                String[] timeArray = createdAt.split("\\.");
                createdAtMillis = Long.parseLong(timeArray[0]);
            }
            createdAtMillis = createdAtMillis * 1000;
            return createdAtMillis;
        }

        public class NotificationViewHolder extends RecyclerView.ViewHolder {

            public final View rootView;
            public final ImageView photo;
            public final TextView titleText;
            public final TextView messageText;
            public final TextView timeText;
            public final ImageView deleteButton;
            public final ImageView shareButton;

            public GetNotifications.Notification notification;

            public NotificationViewHolder(View v) {
                super(v);
                rootView = v;

                photo = (ImageView) v.findViewById(AppResources.ViewIds.photo);
                titleText = (TextView) v.findViewById(AppResources.ViewIds.titleText);
                messageText = (TextView) v.findViewById(AppResources.ViewIds.messageText);
                timeText = (TextView) v.findViewById(AppResources.ViewIds.timeText);
                deleteButton = (ImageView) v.findViewById(AppResources.ViewIds.deleteButton);
                shareButton = (ImageView) v.findViewById(AppResources.ViewIds.shareButton);
            }

            @Override
            public String toString() {
                // Adds the bound title text to the default holder description.
                return super.toString() + " '" + titleText.getText() + "'";
            }
        }
    }

    /**
     * Back goes through the dispatcher, so the callback registered in onCreateView decides what
     * happens. The info button only receives this listener after a successful response, so
     * notificationsData is set by the time it is clicked.
     */
    @Override
    public void onClick(View v) {

        if (v == backButton) {
            AppUtils.disableClickFor500Ms(v);
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (v == infoButton2) {
            AppUtils.disableClickFor500Ms(v);
            AppUtils.enableViewFor1Second(infoButton2);
            ScrollableMessageDialog infoDialog =
                    new ScrollableMessageDialog(getActivity(), notificationsData.getInfo().getTitle(),
                            notificationsData.getInfo().getDescription());
            infoDialog.show();
        }
    }

    /**
     * The host saves its state first. Offline, no request is sent, and a retryable error is
     * reported with no throwable.
     */
    @Override
    public void onRefresh() {

        host.saveState();
        if (AppUtils.isNetworkConnected(getActivity())) {
            refreshNotifications("0", "30");
        } else {
            showError(true, null);
        }
    }

    /**
     * Request code 49 only hides the keyboard. Any other result goes to the login CallbackManager
     * once loginToShare has created one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 49) {
            AppUtils.hideKeyboardDelayed(backButton, getActivity());
        } else {
            if (callbackManager != null) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Both host calls use the same "lastActivity" key. The swipe layout is passed along to the
     * host's error handler.
     */
    private void showError(boolean canRetry, Throwable t) {
        host.showErrorMessage("lastActivity");
        host.handleError(getActivity(), swipeRefresh2, "lastActivity", canRetry, t);
    }

    /**
     * Null until loginToShare creates it; onActivityResult checks for that before forwarding.
     */
    private CallbackManager callbackManager;

    /**
     * Starts a login asking for the "email" and "public_profile" read permissions, then registers
     * the callback. On success the notification is shared; a cancel does nothing; an error shows
     * its message in a dialog.
     */
    private void loginToShare(final GetNotifications.Notification notification) {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().logInWithReadPermissions(this,
                Arrays.asList("email", "public_profile"));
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
                        new MessageDialogue(getActivity(), "Error!", exception.getMessage()).show();
                    }
                });
    }

    /**
     * Passes the notification's social post, subject and short URL to AppUtils.shareText, with
     * this fragment as the first argument.
     */
    private void shareNotification(GetNotifications.Notification notification) {
        AppUtils.shareText(this, notification.getSocialPost(), notification.getSubject(), notification.getShortUrl());
    }
}
