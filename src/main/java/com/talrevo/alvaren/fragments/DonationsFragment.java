/*
 * Shows a paged, filterable list of donation notifications for either a person's goal or a team,
 * chosen by the PersonGameId or TeamUserId argument. onCreateView wires the views and requests the
 * first 30 items. After that, a scroll listener calls loadDonations whenever the last row comes
 * into view, using the number of items already received as the offset. canLoadMore allows one
 * request at a time, and hasMorePages is cleared by a short page. Each response is parsed with
 * Gson into a DonationsPost: unfilteredPost accumulates every page, while notifications is the
 * list the inner adapter renders. The filter button sends unfilteredPost to FilterActivity, whose
 * result swaps a filtered list into notifications and sets filterActive so later pages are not
 * appended to it; pull to refresh goes through loadInitialDonations, which rebuilds both posts and
 * the adapter.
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
import androidx.annotation.Nullable;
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
import com.talrevo.alvaren.R;
import com.talrevo.alvaren.activities.FilterActivity;
import com.talrevo.alvaren.dialogues.MessageDialogue;
import com.talrevo.alvaren.dialogues.ScrollableMessageDialog;
import com.talrevo.alvaren.models.post.DonationsPost;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.talrevo.alvaren.views.CircleTransformation;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callbacks.GameScreenView;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for all its clickable views, with onClick dispatching by view
 * identity, and as the pull-to-refresh listener.
 */
public class DonationsFragment extends ViewModelFragment2 implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private ImageView backButton;
    private Button retryButton;
    private TextView filterSummaryText;
    private RecyclerView recyclerView;
    private ImageButton infoButton;
    private TextView titleText;
    private TextView messageText;
    RelativeLayout emptyLayout;
    SwipeRefreshLayout swipeRefresh;
    RelativeLayout headerLayout;
    ImageView filterButton;
    LinearLayoutManager layoutManager;
    /**
     * Set in onAttach only when the host implements GameScreenView; otherwise it stays null.
     */
    GameScreenView listener;
    /**
     * The list the adapter reads at bind time: either the accumulated pages or, after a filter
     * result, the filtered list.
     */
    List<DonationsPost.GoalDonationNotification> notifications;
    DonationsAdapter adapter;
    /**
     * Holds every page received so far; its notification count is the paging offset, and it is the
     * data handed to FilterActivity.
     */
    DonationsPost unfilteredPost;
    /**
     * Replaced by each response, so it holds only the latest page; the info dialog reads its title
     * and description.
     */
    DonationsPost donationsPost;
    /**
     * True while a filter other than "Showing: All" is applied; while set, new pages are not
     * appended to notifications and the saved donationsConfig is kept.
     */
    private boolean filterActive;
    /**
     * Scroll metrics recorded on each downward scroll and compared in setupPagination.
     */
    private int visibleItemCount,totalItemCount,firstVisibleItem;
    /**
     * Created by loginAndShare; onActivityResult forwards unrecognised request codes to it once it
     * exists.
     */
    private CallbackManager callbackManager;
    /**
     * canLoadMore is false while a page request is in flight; hasMorePages turns false once a page
     * returns fewer items than requested.
     */
    private boolean canLoadMore = true,hasMorePages = true;
    private ProgressDialog progressDialog;

    /**
     * Hands the notification's social post text, subject and short URL to AppUtils.shareText; any
     * exception is printed and otherwise ignored.
     */
    private void shareNotification(DonationsPost.GoalDonationNotification message) {
        try {
            AppUtils.shareText(this,message.getSocialPost() , message.getSubject(), message.getShortUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reloads from the given offset and replaces both posts and the adapter instead of appending;
     * onRefresh calls it with offset "0" and size "30".
     */
    public void loadInitialDonations(String offset,final String size) {
        filterSummaryText.setText(Html.fromHtml("Showing for “" + getArguments().getString("Goal") +"”"));
        JsonObject jsonObject  = new JsonObject();
        // The request body carries PersonGameId when that argument is present, otherwise
        // TeamUserId.
        if(getArguments().getString("PersonGameId") != null) {
            jsonObject.addProperty("PersonGameId",getArguments().getString("PersonGameId"));
        } else {
            jsonObject.addProperty("TeamUserId",getArguments().getString("TeamUserId"));
        }
        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        // Both endpoints take the same token, offset, size and body; the team endpoint replaces
        // the goal one when there is no PersonGameId, and only the final call is enqueued.
        Call<JsonObject> call = api.goalDonationsPagination("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""),offset,size,jsonObject);
        if (getArguments().getString("PersonGameId") == null) {
            call = api.teamDonationPagination("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""),offset,size,jsonObject);
        }
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                // The error is reported only while the fragment is still attached to an activity.
                if(getActivity() != null) {
                    reportError(DonationsFragment.this,false,t);
                }
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(getActivity() != null) {
                    // Any response, successful or not, resets the saved filter config to "{}",
                    // matching the filterActive reset below.
                    PreferenceUtils.putString(getActivity(), "donationsConfig","{}");
                }
                if (response.isSuccessful()) {
                    swipeRefresh.setRefreshing(false);
                    try {
                        // The body is parsed twice so that donationsPost and unfilteredPost hold
                        // separate lists; later pages are appended into unfilteredPost's list.
                        donationsPost = new Gson().fromJson(response.body().toString(),DonationsPost.class);
                        applyPostData(DonationsFragment.this, donationsPost);
                        unfilteredPost = new Gson().fromJson(response.body().toString(),DonationsPost.class);
                        applyPostData(DonationsFragment.this, unfilteredPost);

                        // notifications now refers to this response's list object itself, so a
                        // later loadDonations appends into it.
                        notifications = donationsPost.getData().getGoalDonationNotification();
                        filterActive = false;

                        int sizeI = Integer.parseInt(size);
                        // A page shorter than the requested size is treated as the last one; for
                        // example, size "30" with 12 items clears hasMorePages.
                        if(donationsPost.getData().getGoalDonationNotification().size() < sizeI) {
                            DonationsFragment.setHasMorePages(DonationsFragment.this, false);
                        } else {
                            DonationsFragment.setHasMorePages(DonationsFragment.this, true);
                        }

                        if(notifications.size() > 0) {
                            emptyLayout.setVisibility(View.GONE);
                            getRecyclerView(DonationsFragment.this).setVisibility(View.VISIBLE);
                            // A fresh adapter is attached so the list rebinds from the new
                            // notifications.
                            adapter = new DonationsAdapter();
                            getRecyclerView(DonationsFragment.this).setAdapter(adapter);
                        } else {
                            getRecyclerView(DonationsFragment.this).setVisibility(View.GONE);
                            refreshEmptyMessage(DonationsFragment.this);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if(getActivity() != null) {
                        AppUtils.handleApiError(getActivity(),response);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // When offline, no request is made and the error is reported as silent, with no throwable.
        if (AppUtils.isNetworkConnected(getActivity())) {
            loadInitialDonations("0","30");
        } else {
            showErrorState(true,null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 83 is the request code onClick uses to start FilterActivity.
        if(requestCode == 83) {
            if(resultCode == Activity.RESULT_OK) {
                // The "Goals" extra is a JSON string expected to carry filterSummary, filterConfig
                // and filteredData.
                String appliedFilter = data.getStringExtra("Goals");
                if(appliedFilter != null) {
                    try {
                        JSONObject object = new JSONObject(appliedFilter);
                        if(object.has("filterSummary")) {
                            // "Showing: All" (case-insensitive) restores the default goal summary
                            // and, below, clears filterActive.
                            if(object.getString("filterSummary").equalsIgnoreCase("Showing: All") ) {
                                filterSummaryText.setText("Showing for “" + getArguments().getString("Goal") +"”");
                            } else {
                                filterSummaryText.setText(object.getString("filterSummary"));
                            }
                            filterActive = !object.getString("filterSummary").equalsIgnoreCase("Showing: All");
                            // Throws JSONException if filterConfig is missing; the catch then
                            // leaves the summary and filterActive already updated but the list
                            // unchanged.
                            PreferenceUtils.putString(getActivity(), "donationsConfig", object.getJSONObject("filterConfig").toString());
                            object.getJSONArray("filteredData");
                            // TypeToken keeps the generic element type so Gson can build a list of
                            // notifications.
                            Type listType = new TypeToken<List<DonationsPost.GoalDonationNotification>>(){}.getType();
                            List<DonationsPost.GoalDonationNotification> filtered = new Gson().fromJson(object.getJSONArray("filteredData").toString(), listType);
                            // Swaps in the filtered list; later pages go only into the unfiltered
                            // one, which paging counts its offset from.
                            notifications = filtered;

                            if (notifications.size() > 0) {
                                emptyLayout.setVisibility(View.GONE);
                                // The old adapter is detached before a new one is attached over
                                // the filtered list.
                                recyclerView.setAdapter(null);
                                recyclerView.setVisibility(View.VISIBLE);
                                adapter = new DonationsAdapter();
                                recyclerView.setAdapter(adapter);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                messageText.setText("No donations available for the applied filter.");
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if(requestCode == 49) {
            // Request code 49 only triggers a delayed keyboard hide anchored on backButton.
            AppUtils.hideKeyboardDelayed(backButton,getActivity());
        } else {
            if(callbackManager != null) {
                // Forwards the result so the Facebook login flow started by loginAndShare can
                // complete.
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host that is not a GameScreenView makes the cast throw; the exception is swallowed
            // and listener stays null.
            listener = (GameScreenView) context;
        } catch (Exception e) {

        }
    }

    /**
     * Delegates to the host: it shows the "donations" error message, then passes swipeRefresh and
     * the throwable to handleError. silentError is true for the offline refresh case and false for
     * failed requests.
     */
    private void showErrorState(boolean silentError,Throwable t) {
        listener.showErrorMessage("donations");
        listener.handleError(getActivity(),swipeRefresh,"donations",silentError,t);
    }

    /**
     * Static forwarder to showErrorState, used from the request callbacks.
     */
    static void reportError(DonationsFragment donationsFragment, boolean silentError, Throwable t) {
        donationsFragment.showErrorState(silentError, t);
    }

    static void refreshEmptyMessage(DonationsFragment donationsFragment) {
        donationsFragment.setEmptyMessage();
    }

    static void shareDonation(DonationsFragment donationsFragment, DonationsPost.GoalDonationNotification goalDonationNotification) {
        donationsFragment.shareNotification(goalDonationNotification);
    }

    @Override
    public void onClick(View view) {
        // Only backButton, infoButton, filterSummaryText and filterButton have branches; the other
        // views that register this listener fall through and do nothing.
        if(view == backButton) {
            AppUtils.disableClickFor500Ms(backButton);
            getActivity().onBackPressed();
        } else if (view == infoButton){
            AppUtils.disableClickFor500Ms(infoButton);
            AppUtils.enableViewFor1Second(infoButton);
            try {
                // If no page has loaded yet, donationsPost is null; the resulting exception is
                // caught and printed.
                new ScrollableMessageDialog(getActivity(),donationsPost.getData().getInfo().getTitle() ,donationsPost.getData().getInfo().getDescription()).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(view == filterSummaryText || view == filterButton) {
            AppUtils.disableClickFor500Ms(view);
            Intent intent = new Intent(getActivity(), FilterActivity.class);
            // Passes all accumulated pages rather than the filtered view, so every filter works on
            // the full data.
            intent.putExtra("donationsResponse",unfilteredPost);
            intent.putExtra("fromWhichFragment","Donation");
            intent.putExtra("Name","Donations");
            startActivityForResult(intent,83);
        }
    }

    // In team mode the team donations replace the goal donations
    private void applyTeamDonations(DonationsPost donationsPost) {
        // The "team" boolean argument, defaulting to false, decides this, whereas setTitle decides
        // by whether TeamUserId is present. The post is changed in place, and both donationsPost
        // and unfilteredPost pass through here.
        if(getArguments() != null && getArguments().getBoolean("team",false)) {
            donationsPost.getData().setGoalDonationNotification(donationsPost.getData().getTeamDonationNotification());
        }
    }

    /**
     * Starts a Facebook login with email and public_profile read permissions and shares the
     * notification on success. Cancel does nothing, and an error is shown in a dialog. The result
     * reaches callbackManager through the forwarding in onActivityResult.
     */
    private void loginAndShare(final DonationsPost.GoalDonationNotification goalDonationNotification) {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email","public_profile"));
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                shareDonation(DonationsFragment.this,goalDonationNotification);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                new MessageDialogue(getActivity(),"Error!", error.getMessage()).show();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_donations_layout, container, false);
        // Created before loadDonations runs below, because loadDonations shows this dialog.
        progressDialog = new ProgressDialog(getActivity());
        titleText = view.findViewById(R.id.txtTitle);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);
        headerLayout = view.findViewById(R.id.layFilter);
        headerLayout.setOnClickListener(this);
        filterButton = view.findViewById(R.id.imageView2);
        filterButton.setOnClickListener(this);
        // titleText must already be looked up, since setTitle writes to it.
        setTitle();
        backButton = view.findViewById(R.id.imgViewBack);
        backButton.setOnClickListener(this);
        infoButton = view.findViewById(R.id.imgButtonInfo);
        messageText = view.findViewById(R.id.messageText);
        messageText.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        retryButton = view.findViewById(R.id.btnRetry);
        retryButton.setOnClickListener(this);
        retryButton.setVisibility(View.GONE);
        emptyLayout.setOnClickListener(this);
        // Kept hidden until a response reports no items.
        emptyLayout.setVisibility(View.GONE);
        filterSummaryText = view.findViewById(R.id.filterSummaryText);
        filterSummaryText.setOnClickListener(this);
        // Assumes the arguments bundle is present; getArguments() is dereferenced without a check
        // here and in both loaders.
        filterSummaryText.setText("Showing for “" + getArguments().getString("Goal") +"”");
        // The adapter is attached over an empty list before the first load, so loadDonations takes
        // its insert-notification path rather than creating an adapter.
        adapter = new DonationsAdapter();
        recyclerView = view.findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        notifications = new ArrayList<>();
        recyclerView.setAdapter(adapter);
        // First page: offset "0", 30 items.
        loadDonations("0","30");
        setupPagination();
        return view;
    }

    private void setupPagination() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger a load.
                if (dy > 0) { //check for scroll down
                    DonationsFragment.setVisibleItemCount(DonationsFragment.this, layoutManager.getChildCount());
                    DonationsFragment.setTotalItemCount(DonationsFragment.this, layoutManager.getItemCount());
                    DonationsFragment.setFirstVisibleItem(DonationsFragment.this, layoutManager.findFirstVisibleItemPosition());
                    if (DonationsFragment.getCanLoadMore(DonationsFragment.this) && DonationsFragment.getHasMorePages(DonationsFragment.this)) {
                        // Fires when the visible rows reach the end; for example, 8 visible
                        // children starting at position 22 out of 30 items gives 30 >= 30.
                        if ((DonationsFragment.getVisibleItemCount(DonationsFragment.this) + DonationsFragment.getFirstVisibleItem(DonationsFragment.this)) >= DonationsFragment.getTotalItemCount(DonationsFragment.this)) {
                            // Blocks repeat requests until the response or failure callback sets
                            // canLoadMore back to true.
                            DonationsFragment.setCanLoadMore(DonationsFragment.this, false);
                            DonationsFragment donationsFragment = DonationsFragment.this;
                            // The offset is the number of items the server has sent (a filter may
                            // show fewer), so the next request asks for items starting at 30, then 60.
                            DonationsPost sent = donationsFragment.unfilteredPost;
                            donationsFragment.loadDonations(String.valueOf(sent != null && sent.getData().getGoalDonationNotification() != null
                                    ? sent.getData().getGoalDonationNotification().size() : donationsFragment.notifications.size()), String.valueOf(30));
                        }
                    }
                }
            }
        });
    }
    private void setTitle() {
        // A TeamUserId argument selects the team title resource; otherwise the literal "Donations"
        // is used.
        if(getArguments() != null && getArguments().getString("TeamUserId") != null) {
            titleText.setText(getString(R.string.team_donations_title));
        } else {
            titleText.setText("Donations");
        }
    }

    /**
     * Static forwarder that applies the team swap to a freshly parsed post.
     */
    static void applyPostData(DonationsFragment donationsFragment, DonationsPost donationsPost) {
        donationsFragment.applyTeamDonations(donationsPost);
    }
    private void setEmptyMessage() {
        // Chooses the team or goal empty-state text by the same "team" flag that
        // applyTeamDonations checks.
        if(getArguments() != null && getArguments().getBoolean("team",false)) {
            messageText.setText(getString(R.string.no_team_donations));
        } else {
            messageText.setText(getString(R.string.no_donations));
        }
    }

    /**
     * Non-static inner class, so it reads whatever list the fragment's notifications field refers
     * to at the moment of binding.
     */
    class DonationsAdapter extends RecyclerView.Adapter<DonationsAdapter.DonationViewHolder>{
        @Override
        public int getItemCount() {
            // A null list reports zero rows.
            if(notifications != null) {
                return notifications.size();
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(final DonationViewHolder holder, int position) {
            final DonationsPost.GoalDonationNotification goalDonationNotification = notifications.get(position) ;
            holder.titleView.setText(goalDonationNotification.getTitle());
            holder.messageView.setText(goalDonationNotification.getMessage());
            if(goalDonationNotification.getPhoto() != null) {
                // A selfNotification of 1 loads the photo as is and clears the background;
                // otherwise the photo is cropped to a circle over avatar_background. Picasso
                // exceptions are ignored in both cases.
                if(goalDonationNotification.getSelfNotification() == 1) {
                    try {
                        Picasso.get().load(goalDonationNotification.getPhoto()).into(holder.avatarView);
                    } catch (Exception e) {

                    }
                    holder.avatarView.setBackgroundDrawable(null);

                } else {
                    try {
                        Picasso.get().load(goalDonationNotification.getPhoto()).transform(new CircleTransformation()).into(holder.avatarView);
                    } catch (Exception e) {

                    }
                    holder.avatarView.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.avatar_background));
                }
            }
            // A canShare of "0" hides the button with INVISIBLE, which keeps its space in the row;
            // any other value shows it.
            if(goalDonationNotification.getCanShare().equalsIgnoreCase("0")) {
                holder.shareButton.setVisibility(View.INVISIBLE);
            } else {
                holder.shareButton.setVisibility(View.VISIBLE);
            }
            // createdAt holds epoch seconds, possibly with a fractional part
            long now = System.currentTimeMillis();
            long base;
            if (goalDonationNotification.getCreatedAt() != null) {
                // Only the whole-second part is kept; for example, "123.45" gives base 123, so the
                // difference is now minus 123000 milliseconds.
                String[] dateEpoch = goalDonationNotification.getCreatedAt().split("\\.");
                base = Long.parseLong(dateEpoch[0]);
            } else {
                // With no createdAt, base is the current second, so the difference is below 1000
                // milliseconds.
                base = now/1000;
            }
            long epochDiffernce = now - (base * 1000);
            // The difference passed here is in milliseconds.
            holder.timeView.setText((AppUtils.getRelativeTimeAgo(epochDiffernce, false)));
            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.disableClickFor500Ms(view);
                    AccessToken.getCurrentAccessToken();
                    // Shares directly, without going through the Facebook login.
                    shareDonation(DonationsFragment.this,goalDonationNotification);
                }
            });
        }


        @Override
        public DonationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row inflates donation_item without attaching it to the parent; the RecyclerView
            // attaches it.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.donation_item, parent, false);
            return new DonationViewHolder(itemView);
        }

        /**
         * Caches the row's avatar, title, description, time and share views, looked up once per
         * inflated row.
         */
        class DonationViewHolder extends RecyclerView.ViewHolder{
            ImageView avatarView;
            TextView titleView;
            TextView messageView;
            TextView timeView;
            ImageView shareButton;
            public DonationViewHolder(View itemView) {
                super(itemView);
                avatarView = itemView.findViewById(R.id.avatar);
                titleView = itemView.findViewById(R.id.txtDonationTitle);
                messageView = itemView.findViewById(R.id.txtDescription);
                timeView = itemView.findViewById(R.id.time);
                shareButton = itemView.findViewById(R.id.shareBtn);
            }
        }
    }

    /**
     * Static getters and setters over the paging fields, the dialog and the list view, used by the
     * scroll listener and the request callbacks.
     */
    static boolean getHasMorePages(DonationsFragment donationsFragment) {
        return donationsFragment.hasMorePages;
    }

    static ProgressDialog getProgressDialog(DonationsFragment donationsFragment) {
        return donationsFragment.progressDialog;
    }

    static boolean getCanLoadMore(DonationsFragment donationsFragment) {
        return donationsFragment.canLoadMore;
    }

    static int getFirstVisibleItem(DonationsFragment donationsFragment) {
        return donationsFragment.firstVisibleItem;
    }

    static RecyclerView getRecyclerView(DonationsFragment donationsFragment) {
        return donationsFragment.recyclerView;
    }

    static int getTotalItemCount(DonationsFragment donationsFragment) {
        return donationsFragment.totalItemCount;
    }

    static int getVisibleItemCount(DonationsFragment donationsFragment) {
        return donationsFragment.visibleItemCount;
    }

    static void setHasMorePages(DonationsFragment donationsFragment, boolean hasMorePages) {
        donationsFragment.hasMorePages = hasMorePages;
    }

    static void setCanLoadMore(DonationsFragment donationsFragment, boolean canLoadMore) {
        donationsFragment.canLoadMore = canLoadMore;
    }

    static void setFirstVisibleItem(DonationsFragment donationsFragment, int firstVisibleItem) {
        donationsFragment.firstVisibleItem = firstVisibleItem;
    }

    static void setTotalItemCount(DonationsFragment donationsFragment, int totalItemCount) {
        donationsFragment.totalItemCount = totalItemCount;
    }

    static void setVisibleItemCount(DonationsFragment donationsFragment, int visibleItemCount) {
        donationsFragment.visibleItemCount = visibleItemCount;
    }

    /**
     * Appends one page at the given offset; the progress dialog cannot be dismissed by touching
     * outside it while the request runs.
     */
    public void loadDonations(String whichItems,final String numberOfItems) {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        JsonObject jsonObject = new JsonObject();
        if(getArguments().getString("PersonGameId") != null) {
            jsonObject.addProperty("PersonGameId",getArguments().getString("PersonGameId"));
        } else {
            jsonObject.addProperty("TeamUserId",getArguments().getString("TeamUserId"));
        }
        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        Call<JsonObject> call = api.goalDonationsPagination("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""),whichItems,numberOfItems,jsonObject);
        if (getArguments().getString("PersonGameId") == null) {
            call = api.teamDonationPagination("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""),whichItems,numberOfItems,jsonObject);
        }
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // The dialog is dismissed and paging re-enabled before anything is parsed.
                    getProgressDialog(DonationsFragment.this).dismiss();
                    DonationsFragment.setCanLoadMore(DonationsFragment.this, true);
                    // The saved filter config is cleared only when no filter is applied, so an
                    // active filter's config survives paging.
                    if(getActivity() != null && !filterActive) {
                        PreferenceUtils.putString(getActivity(), "donationsConfig","{}");
                    }
                    if (response.isSuccessful()) {
                        try {
                            donationsPost = new Gson().fromJson(response.body().toString(), DonationsPost.class);
                            applyPostData(DonationsFragment.this, donationsPost);
                            // The first response seeds unfilteredPost from a separate parse. Each
                            // later page is added to its list, which is created first if the seed
                            // had none.
                            if(unfilteredPost == null) {
                                unfilteredPost = new Gson().fromJson(response.body().toString(), DonationsPost.class);
                                applyPostData(DonationsFragment.this, unfilteredPost);
                            } else {
                                if(unfilteredPost.getData().getGoalDonationNotification() == null) {
                                    unfilteredPost.getData().setGoalDonationNotification(new ArrayList<>());
                                }
                                unfilteredPost.getData().getGoalDonationNotification().addAll(donationsPost.getData().getGoalDonationNotification());
                            }

                            // The size before appending sets the inserted range; for example, 30
                            // existing plus 30 new gives an insert of 30 rows at position 30.
                            int oldCount = notifications.size();
                            // While a filter is shown, the page goes only into unfilteredPost.
                            if(donationsPost.getData().getGoalDonationNotification() != null && !filterActive) {
                                notifications.addAll(donationsPost.getData().getGoalDonationNotification());
                            }

                            // For example, a requested "30" with 18 items returned clears
                            // hasMorePages.
                            int size = Integer.parseInt(numberOfItems);
                            // If the page has no notification list this throws a
                            // NullPointerException; the catch swallows it.
                            if(donationsPost.getData().getGoalDonationNotification().size() < size) {
                                DonationsFragment.setHasMorePages(DonationsFragment.this, false);
                            } else {
                                DonationsFragment.setHasMorePages(DonationsFragment.this, true);
                            }
                            // Paging is also re-enabled when a request fails or cannot be parsed,
                            // so a further scroll can retry the load.
                            DonationsFragment.setCanLoadMore(DonationsFragment.this, true);
                            if(notifications.size() > 0) {
                                emptyLayout.setVisibility(View.GONE);
                                // After onCreateView the adapter already exists, so the else
                                // branch is the usual path.
                                if(adapter == null) {
                                    adapter = new DonationsAdapter();
                                    getRecyclerView(DonationsFragment.this).setAdapter(adapter);
                                } else {
                                    // Marks only the newly appended rows as inserted.
                                    adapter.notifyItemRangeInserted(oldCount, notifications.size() - oldCount);
                                }
                            } else {
                                // An empty result hides the list and shows the empty-state message
                                // for team or goal.
                                getRecyclerView(DonationsFragment.this).setVisibility(View.GONE);
                                refreshEmptyMessage(DonationsFragment.this);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Non-success codes go to the shared API error handler; any exception it
                        // raises is caught by the outer try.
                        AppUtils.handleApiError(getActivity(),response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    getProgressDialog(DonationsFragment.this).dismiss();
                    DonationsFragment.setCanLoadMore(DonationsFragment.this, true);
                    if(getActivity() != null) {
                        reportError(DonationsFragment.this,false,t);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
