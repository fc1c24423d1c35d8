/*
 * Runs the dashboard home screen. It builds the screen from a dashboard reply, either the copy
 * stored under SaveDashBoardData or a fresh one from the server, and fills the donation, message,
 * pending-action, multipurpose, image, social-notification, tip and challenge-tab sections from
 * it. onCreateView binds the views, chooses between the cached and fetched paths by network state
 * and the shouldfetchdashboard flag, and requests the first feed page. Later refreshes come from
 * swipe-to-refresh, broadcasts and EventBus events, and they re-enter through refreshDashboard,
 * loadCachedDashboard or loadFeeds. Each fetched reply is saved to the view model and to
 * SaveDashBoardData before renderDashboard draws it, so the cached path shows what the last fetch
 * stored. Fragment arguments such as FromNotNow, openAddCard and PersonGameId drive one-off
 * navigation after a render, and network errors go through onResult to the host activity.
 */
package com.talrevo.alvaren.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.talrevo.alvaren.AlvaRenApp;
import com.talrevo.alvaren.R;
import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.activities.SearchActivity;
import com.talrevo.alvaren.dialogues.AltQuoteDialog;
import com.talrevo.alvaren.dialogues.ConfettiType;
import com.talrevo.alvaren.dialogues.ContactDialog;
import com.talrevo.alvaren.dialogues.ImageInfoDialogFragment;
import com.talrevo.alvaren.dialogues.MessageDialogue;
import com.talrevo.alvaren.dialogues.SloganDialog;
import com.talrevo.alvaren.dialogues.TypedInfoDialogFragment;
import com.talrevo.alvaren.fragments.dashboard.DashboardAchievementsFragment;
import com.talrevo.alvaren.fragments.dashboard.DashboardGoalFragment;
import com.talrevo.alvaren.fragments.dashboard.DashboardLeaderboardFragment;
import com.talrevo.alvaren.fragments.dashboard.PendingActionEvent;
import com.talrevo.alvaren.fragments.goaldetails.GoalDetailsFragment;
import com.talrevo.alvaren.fragments.goaldetails.GoalDetailsOption;
import com.talrevo.alvaren.models.AddGoal.Definition;
import com.talrevo.alvaren.models.ChallengeDetails.GetChallengeDetailsResponse;
import com.talrevo.alvaren.models.Challenges.ChallengeDetails;
import com.talrevo.alvaren.models.Challenges.MultipurposeBox;
import com.talrevo.alvaren.models.Challenges.PendingAction;
import com.talrevo.alvaren.models.DashBoardResponse;
import com.talrevo.alvaren.models.FeedModel;
import com.talrevo.alvaren.models.Feeds;
import com.talrevo.alvaren.models.GameDetail;
import com.talrevo.alvaren.models.GoalDetailResponse;
import com.talrevo.alvaren.models.LeaderBoardModel.PushNotificationEvent;
import com.talrevo.alvaren.models.ProfileDetails;
import com.talrevo.alvaren.models.Promotion;
import com.talrevo.alvaren.models.dashboard.DashboardMessage;
import com.talrevo.alvaren.models.dashboard.DashboardTip;
import com.talrevo.alvaren.models.dashboard.GoalUpdateEvent;
import com.talrevo.alvaren.models.goal.GoalReferenceEvent;
import com.talrevo.alvaren.models.goal.GoalType;
import com.talrevo.alvaren.models.socialnotifications.DialogBasedSocialNotificationModel;
import com.talrevo.alvaren.models.socialnotifications.SocialNotification;
import com.talrevo.alvaren.recyclerAdapters.DashboardMessageAdapter;
import com.talrevo.alvaren.recyclerAdapters.FeedAdapter;
import com.talrevo.alvaren.recyclerAdapters.MessageImageAdapter;
import com.talrevo.alvaren.recyclerAdapters.MultipurposeBoxAdapter;
import com.talrevo.alvaren.recyclerAdapters.MultipurposeBoxListener;
import com.talrevo.alvaren.recyclerAdapters.PendingActionAdapter;
import com.talrevo.alvaren.recyclerAdapters.PendingActionListener;
import com.talrevo.alvaren.recyclerAdapters.PromotionAdapter;
import com.talrevo.alvaren.recyclerAdapters.dashboard.DashboardTipsAdapter;
import com.talrevo.alvaren.recyclerAdapters.dashboard.SocialNotificationAdapter;
import com.talrevo.alvaren.utils.AppConstants;
import com.talrevo.alvaren.utils.BundleKeys;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.DeepLinkRouter;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.NavigationHelper;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.talrevo.alvaren.viewmodels.DashboardHomeViewModel;
import com.talrevo.alvaren.views.ChallengesForYouView;
import com.talrevo.alvaren.views.CircleTransformation;
import com.talrevo.alvaren.views.DashboardFeedbackView;
import com.talrevo.alvaren.views.DashboardPagerAdapter;
import com.talrevo.alvaren.views.NoChallengesView;
import com.talrevo.alvaren.views.OverAllContributionView;
import com.talrevo.alvaren.views.ViewPagerHeightHelper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.callbacks.ErrorListener;
import app.callbacks.GameScreenView;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardHomeFragment extends ViewModelFragment2 implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, ErrorListener {

    /**
     * Root content view. showLoadingState repaints its background, and its measured size sizes the
     * screenshot bitmaps.
     */
    private View contentContainer;
    private TextView summaryText;
    /**
     * Public so other classes can reach it. Each render passes it the support data from the
     * dashboard, and the challenge state decides whether it is shown.
     */
    public DashboardFeedbackView feedbackView;
    private DashboardActivity activity;
    /**
     * Pager for the three challenge tabs. setupChallengeTabs gives it a new DashboardPagerAdapter
     * on every render, and selectTab moves it through showTabFragment.
     */
    private ViewPager2 pager;
    private TextView challengeLabel;
    private FrameLayout tabContainer;
    private OverAllContributionView contributionView;
    private ChallengesForYouView challengesView;
    private NoChallengesView noChallengesView;
    private ImageView partnerLogo;
    private LottieAnimationView lottieView;
    private ImageView tab1Icon, tab2Icon, tab3Icon;
    private ConstraintLayout tab1Layout, tab2Layout, tab3Layout;
    private TextView tab1Text, tab2Text, tab3Text;
    private Button searchButton;
    private ImageView profileImage;
    /**
     * Receives progress, error, navigation and refresh calls. onAttach sets it by casting the
     * context to GameScreenView; if that cast fails, the exception is only printed and host stays
     * null.
     */
    public GameScreenView host;
    /**
     * Filled by loadProfileThen just before its success runnable runs. openEditProfile reads it
     * and only logs when it is still null.
     */
    private ProfileDetails profileDetails;
    /**
     * Parsed reply of the last loadChallengeByLink call, which is then passed on to decide between
     * a direct goal submission and a setup dialog.
     */
    private GetChallengeDetailsResponse challengeDetailsResponse;
    private TextView titleText;
    private List<GameDetail> games;
    public RecyclerView feedRecycler;
    FeedAdapter feedAdapter;
    public TextView feedTitle;
    private TextView emptyStateText;
    private String organizationName, organizationPhone, organizationDescription, organizationWebsite;
    private View emptyStateView;
    /**
     * All feed items loaded so far, across pages. FeedAdapter is built over this same list, so
     * clearing it or adding to it and then notifying the adapter updates the rows in place. Its
     * size is also the offset the scroll listeners send for the next page.
     */
    private final List<Feeds.Feed> feeds = new ArrayList<>();
    LinearLayoutManager layoutManager;
    /**
     * Set false when loadFeeds starts and back to true when a successful reply or a failure
     * arrives. Both scroll listeners check it, so a new page is not requested while one is still
     * loading.
     */
    private boolean feedsLoaded = true;
    /**
     * Becomes false once a page returns fewer items than the limit asked for. For example, asking
     * for 10 and getting 7 means there is nothing more to request, and both scroll listeners stop
     * paging.
     */
    private boolean canLoadMore = true;
    /**
     * Working values for the paging check in the feed list's scroll listener, read from
     * layoutManager on each scroll.
     */
    private int visibleItemCount, totalItemCount, firstVisiblePosition;
    /**
     * Goal created by submitChallengeGoal's reply. The dismiss handler of the "Goal Set!" dialog
     * reads its person game id and team user id to open goal details.
     */
    private GoalDetailResponse goalDetailResponse;
    private SwipeRefreshLayout swipeRefresh;
    private SloganDialog welcomeDialog;
    /**
     * Outer scroll view of the page. Its scroll-changed listener triggers feed paging when the
     * bottom of the content is reached.
     */
    public NestedScrollView scrollView;
    private ImageView placeholderImage;
    /**
     * Set when reloadFragment's transaction throws. onDone tries the reload again while it is set,
     * and onCreateView of the new instance clears it.
     */
    private boolean pendingReload = false;
    /**
     * Labels of the three challenge tabs, in order, rebuilt by each setupChallengeTabs call.
     */
    ArrayList<String> tabLabels;
    public RecyclerView promotionsRecycler;
    public RecyclerView messagesRecycler;
    public RecyclerView messageImagesRecycler;
    public RecyclerView multipurposeRecycler;
    public RecyclerView pendingRecycler;
    public RecyclerView socialNotificationsRecycler;
    public RecyclerView tipsRecycler;
    /**
     * Overlay shown in onCreateView when the "challenge" argument is true. handleGoalAction hides
     * it one second after it runs.
     */
    private View challengeOverlay;
    private final HashMap<String, GameDetail> gameDetailsById = new HashMap<>();
    /**
     * Created in onCreate with this fragment as owner. It stores fetched dashboard, achievement
     * and leaderboard data and reports success and error through LiveData.
     */
    private DashboardHomeViewModel viewModel;
    /**
     * Makes the FromNotNow == 1 goal action run at most once per fragment instance. Both
     * renderDashboard and handleNavigationArguments check and set it.
     */
    private Boolean goalActionHandled = Boolean.FALSE;
    /**
     * Index of the selected challenge tab, 0 to 2. It is kept in step by taps, by pager swipes in
     * onPageSelected, and by selectTab, and renderDashboard passes it along on refresh.
     */
    int currentTab = 0;

    SocialNotificationAdapter socialNotificationAdapter;
    /**
     * Same list the adapter was given by setupSocialNotifications. dismissSocialNotification
     * removes rows from it by position, and it may be null when the dashboard had none.
     */
    List<SocialNotification> socialNotifications;
    /**
     * Lists the four broadcast actions dashboardReceiver handles. It is built in onCreateView,
     * before onStart or onResume can register the receiver with it.
     */
    IntentFilter intentFilter;
    /**
     * Tracks whether dashboardReceiver is registered, so onStart, onResume and onDone register it
     * only once between pauses.
     */
    private boolean receiverRegistered = false;
    /**
     * Activity-level fragment manager captured in onCreateView and handed to ContactDialog.
     */
    FragmentManager fragmentManager;

    // Accessors for DashboardResponseCallback and DashboardSaveTask, which handle fetchDashboard's reply.
    static TextView getSummaryText(DashboardHomeFragment home) { return home.summaryText; }
    static ImageView getPlaceholderImage(DashboardHomeFragment home) { return home.placeholderImage; }
    static DashboardHomeViewModel getViewModel(DashboardHomeFragment home) { return home.viewModel; }
    /**
     * Passes every argument on to the private renderDashboard unchanged and lets any exception it
     * throws reach the caller.
     */
    static void renderDashboardSafely(DashboardHomeFragment home, Response<JsonObject> response, JsonObject dataObject,
            boolean allowNavigation, boolean redirectProfileEnabled, int pos) throws Exception {
        home.renderDashboard(response, dataObject, allowNavigation, redirectProfileEnabled, pos);
    }

    /**
     * Rebuilds the screen from the stored dashboard JSON without a network call. When
     * proceedNavigation is true, it also acts on the fragment arguments once the challenge tabs
     * exist. If anything escapes the inner try blocks, for example when no dashboard is stored and
     * dashBoardData is null, the outer catch starts a server fetch instead. It skips that fetch
     * when shouldfetchdashboard is set, because on that path onCreateView calls fetchDashboard
     * right after this method.
     */
    public void loadCachedDashboard(final boolean proceedNavigation) {
        System.out.println("DashboardHomeFragment.loadDashBoard proceedNavigation " + proceedNavigation);
        try {
            DashBoardResponse dashBoardData = viewModel.getPreferenceData("SaveDashBoardData", getContext());
            // The flag goes into preferences before setupDashboardDonations runs, because that
            // method reads the preference and not the field. For example, a stored IsHideDonations
            // of 1 hides contributionView.
            int isHideDonations = dashBoardData.IsHideDonations;
            PreferenceUtils.setInt(getContext(), "IsHideDonations", isHideDonations);

            // The time zone is written only when present, so a reply without one leaves the
            // earlier stored value in place.
            if (dashBoardData.getDashboard() != null && dashBoardData.getDashboard().getTimeZone() != null) {
                PreferenceUtils.setString(getActivity(), "timeZoneApi", dashBoardData.getDashboard().getTimeZone());
            }

            // The profile photo is loaded into profileImage through Picasso with a circular crop.
            // Load errors are printed and do not stop the rest of the method.
            if (dashBoardData.getDashboard() != null && dashBoardData.getDashboard() != null && dashBoardData.getDashboard().getPhoto() != null) {
                try {
                    Picasso.get()
                            .load(dashBoardData.getDashboard().getPhoto())
                            .transform(new CircleTransformation())
                            .into(profileImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A value of 0 makes the app send its push token again through AppUtils.
            if (dashBoardData.getDashboard() != null && dashBoardData.getDashboard().getFIRTokenAvailable() == 0) {
                AppUtils.updateFirebaseToken(getContext());
            }

            // The team setting is stored as a string under isTeamOn for other screens to read.
            if (dashBoardData.getDashboard() != null && dashBoardData.getDashboard().getAllowTeam() != null) {
                PreferenceUtils.setString(getActivity(), "isTeamOn", dashBoardData.getDashboard().getAllowTeam());
            }

            // These two run outside any inner try, so a missing dashboard or partner object throws
            // straight to the outer catch and skips every later section, including the fallback
            // fetch when shouldfetchdashboard is set.
            setupDashboardDonations(dashBoardData);
            saveOrganizationInfo(dashBoardData);

            // The name is read here but saved only near the end, so if an exception escapes in
            // between, the previously stored username stays.
            String userName;
            userName = dashBoardData.getDashboard().getName();
            feedbackView.setDashboardSupport(dashBoardData.getDashboard().getSupport());

            // Each section has its own try, so a malformed messages, actions, boxes, images,
            // notifications or tips part leaves that one section stale while the others still
            // update.
            try {
                setupMessages(dashBoardData);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                setupPendingActions(dashBoardData);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                setupMultipurposeBox(dashBoardData);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                setupMessageImages(dashBoardData);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                setupSocialNotifications(dashBoardData.getDashboard().getUserNotifications());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                setupTips(dashBoardData.getDashboard().getTips());

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The label is hidden when it is empty or when IsJoined is "0"; otherwise it shows
                // the label text. For example, label "Week 2" with IsJoined "1" is shown.
                String label = dashBoardData.getDashboard().getChallengeDetails().getLabel();
                if (!label.equals("")) {
                    if (dashBoardData.getDashboard().getChallengeDetails().getIsJoined().equalsIgnoreCase("0")) {
                        challengeLabel.setVisibility(View.GONE);

                    } else {
                        challengeLabel.setVisibility(View.VISIBLE);
                        challengeLabel.setText(dashBoardData.getDashboard().getChallengeDetails().getLabel());
                    }
                } else {
                    challengeLabel.setVisibility(View.GONE);
                }

                // IsJoined selects the layout. "1" shows the pager and tab row and builds the
                // tabs. "0" hides both but keeps the feedback view. Any other value shows
                // noChallengesView instead.
                if (dashBoardData.getDashboard().getChallengeDetails() != null) {
                    if (dashBoardData.getDashboard().getChallengeDetails().getIsJoined().equals("1")) {

                        pager.setVisibility(View.VISIBLE);
                        tabContainer.setVisibility(View.VISIBLE);

                        challengesView.setVisibility(View.GONE);
                        noChallengesView.setVisibility(View.GONE);
                        feedbackView.setVisibility(View.VISIBLE);

                        try {
                            setupChallengeTabs(dashBoardData.getDashboard().getChallengeDetails());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (dashBoardData.getDashboard().getChallengeDetails().getIsJoined().equals("0")) {
                        pager.setVisibility(View.GONE);
                        tabContainer.setVisibility(View.GONE);

                        challengesView.setVisibility(View.GONE);
                        noChallengesView.setVisibility(View.GONE);
                        feedbackView.setVisibility(View.VISIBLE);


                    } else {
                        pager.setVisibility(View.GONE);
                        tabContainer.setVisibility(View.GONE);
                        challengesView.setVisibility(View.GONE);
                        noChallengesView.setVisibility(View.VISIBLE);
                        feedbackView.setVisibility(View.VISIBLE);
                    }
                } else {
                    pager.setVisibility(View.GONE);
                    tabContainer.setVisibility(View.GONE);
                    challengesView.setVisibility(View.GONE);
                    noChallengesView.setVisibility(View.GONE);
                    feedbackView.setVisibility(View.GONE);
                    challengeLabel.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Saved only after every section has run. Clearing shouldrefchdashboard marks the
            // cached copy as consumed, so the autorefresh broadcast reloads from cache only after
            // a later fetch sets the flag again.
            PreferenceUtils.setString(getActivity(), "username", userName);
            PreferenceUtils.setBoolean(getActivity(), "shouldrefchdashboard", false);
            titleText.setVisibility(View.VISIBLE);

            // With challenge details, the tabs are rebuilt and, if requested, the argument-driven
            // navigation follows. Without them, the page falls back to the current tab on host
            // page 0 with an empty, invisible title.
            if (dashBoardData.getDashboard() != null && dashBoardData.getDashboard().getChallengeDetails() != null) {
                try {
                    setupChallengeTabs(dashBoardData.getDashboard().getChallengeDetails());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (proceedNavigation) handleNavigationArguments();
            } else {
                host.showProgress();
                showCurrentTabOnly();
                titleText.setText("");
                titleText.setVisibility(View.INVISIBLE);
                host.setCurrentPage(0);
            }
        } catch (Exception e) {
            // Reached only when something outside the inner try blocks throws.
            if (!PreferenceUtils.getBoolean(getActivity(), "shouldfetchdashboard", false))
                fetchDashboard(true, false);
        }
    }

    /**
     * Parses the data object of a fresh reply into DashBoardResponse and applies it to the screen.
     * It stores time zone, card, team, organization and user-name values, starts the achievement
     * and leaderboard requests for a joined challenge, and then acts on the fragment arguments.
     * dataObject is expected to be the same data object as in response and is used only for the
     * user name. Steps outside the inner try blocks throw to the caller, which then stops the
     * refresh spinner.
     */
    private void renderDashboard(Response<JsonObject> response, JsonObject dataObject, boolean allowNavigation,
            boolean redirectProfileEnabled, int pos) throws Exception {
        DashBoardResponse dashBoardData = new Gson().fromJson(response.body().getAsJsonObject("data").toString(), DashBoardResponse.class);
        PreferenceUtils.setInt(getContext(), "IsHideDonations", dashBoardData.IsHideDonations);

        if (dashBoardData.getDashboard() != null && dashBoardData.getDashboard().getTimeZone() != null) {
            PreferenceUtils.setString(getActivity(), "timeZoneApi", dashBoardData.getDashboard().getTimeZone());
        }

        // A forced profile update only redirects when the caller passed redirectProfileEnabled.
        // The profile is loaded first, because openEditProfile needs profileDetails filled.
        if (dashBoardData.getDashboard().getForceUpdateProfile() != null) {
            if (dashBoardData.getDashboard().getForceUpdateProfile().equals("1")) {
                if (redirectProfileEnabled) {
                    loadProfileThen(this::openEditProfile);
                }
            } else {
                Log.e("DEBUG_XX", "nav to EditProfile  do not redirect");
            }
        } else {
            Log.e("DEBUG_XX", "nav to EditProfile  do not redirect");
        }
        Log.e("DEBUG_XX", "ForceUpdateProfile redirect status: " + dashBoardData.getDashboard().getForceUpdateProfile() + " " + redirectProfileEnabled);

        if (dashBoardData.getDashboard() != null && dashBoardData.getDashboard().getPhoto() != null) {
            try {
                Picasso.get()
                        .load(dashBoardData.getDashboard().getPhoto())
                        .transform(new CircleTransformation())
                        .into(profileImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (dashBoardData.getDashboard() != null && dashBoardData.getDashboard().getFIRTokenAvailable() == 0) {
            AppUtils.updateFirebaseToken(getContext());
        }

        // The welcome dialog needs four things: the app-wide skip flag is off, the user already
        // existed, it was never shown, and no invite link is stored. The flag is set before
        // showing, so a later render never shows it again.
        if (!AlvaRenApp.skipWelcomeMessage && isUserExisted() && !PreferenceUtils.getBoolean(getContext(), "iswelcomemessageshowed", false)
                && PreferenceUtils.getString(getContext(), "inviteLink", "").equalsIgnoreCase("")) {
            PreferenceUtils.setBoolean(getContext(), "iswelcomemessageshowed", true);
            welcomeDialog = new SloganDialog(dashBoardData.getDashBoardWelcomeMessages());
            welcomeDialog.show(requireActivity().getSupportFragmentManager(), "WelcomeDialogFragment");
        }

        try {
            // The card is kept as JSON under Card_Details for card screens to read; a failure here
            // is only printed.
            if (dashBoardData.getDashboard().getCard() != null) {
                PreferenceUtils.setString(getActivity(), "Card_Details", new Gson().toJson(dashBoardData.getDashboard().getCard()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Team texts are stored before the sections render. DonationsCache is filled here, and
        // handleGoalAction later checks it for the person game id it is given.
        saveTeamInfo(dashBoardData);
        // The user's goals with their donation data, which the donations screen and the goal actions read.
        DonationsCache.fill(dashBoardData.getDashboard().getGoals());

        try {
            setupDashboardDonations(dashBoardData);
            saveOrganizationInfo(dashBoardData);
            // The user name is read from the raw JSON, Dashboard then Name. If that throws, only
            // the name save is skipped, because the donation and organization steps above already
            // ran.
            String userName = dataObject.getAsJsonObject("Dashboard").get("Name").getAsString();
            PreferenceUtils.setString(getActivity(), "username", userName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs outside any try, so a missing dashboard object ends the render here and the
        // caller's catch stops the spinner.
        feedbackView.setDashboardSupport(dashBoardData.dashboard.getSupport());

        try {
            setupMessages(dashBoardData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            setupPendingActions(dashBoardData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            setupMultipurposeBox(dashBoardData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            setupMessageImages(dashBoardData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            setupSocialNotifications(dashBoardData.getDashboard().getUserNotifications());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            setupTips(dashBoardData.getDashboard().getTips());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only a joined challenge stores PersonGameId and starts the achievement and first
        // leaderboard requests. Their replies go to the view model and preferences for the tab
        // pages to read.
        if (dashBoardData.getDashboard().getChallengeDetails() != null
                && dashBoardData.getDashboard().getChallengeDetails().getIsJoined().equals("1")) {
            PreferenceUtils.setLong(requireContext(), "PersonGameId", dashBoardData.getDashboard().getChallengeDetails().getPersonGameId());
            loadAchievements(dashBoardData.getDashboard().getChallengeDetails().getPersonGameId(),
                    dashBoardData.getDashboard().getChallengeDetails().getChallengeId());
            loadLeaderboard(String.valueOf(dashBoardData.getDashboard().getChallengeDetails().getChallengeId()));
        }

        // Same label rule as the cached path, except a missing challenge object also hides the
        // label, because the null check comes first.
        if (dashBoardData.getDashboard().getChallengeDetails() != null
                && !dashBoardData.getDashboard().getChallengeDetails().getLabel().equals("")) {
            if (dashBoardData.getDashboard().getChallengeDetails().getIsJoined().equalsIgnoreCase("0")) {
                challengeLabel.setVisibility(View.GONE);
            } else {
                challengeLabel.setVisibility(View.VISIBLE);
                challengeLabel.setText(dashBoardData.getDashboard().getChallengeDetails().getLabel());
            }
        } else {
            challengeLabel.setVisibility(View.GONE);
        }

        // Same visibility table as loadCachedDashboard. Without challenge details, every challenge
        // view, the feedback view and the label are hidden.
        if (dashBoardData.getDashboard().getChallengeDetails() != null) {
            if (dashBoardData.getDashboard().getChallengeDetails().getIsJoined().equals("1")) {
                pager.setVisibility(View.VISIBLE);
                tabContainer.setVisibility(View.VISIBLE);
                challengesView.setVisibility(View.GONE);
                noChallengesView.setVisibility(View.GONE);
                feedbackView.setVisibility(View.VISIBLE);
                try {
                    setupChallengeTabs(dashBoardData.getDashboard().getChallengeDetails());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (dashBoardData.getDashboard().getChallengeDetails().getIsJoined().equals("0")) {
                pager.setVisibility(View.GONE);
                tabContainer.setVisibility(View.GONE);
                challengesView.setVisibility(View.GONE);
                noChallengesView.setVisibility(View.GONE);
                feedbackView.setVisibility(View.VISIBLE);
            } else {
                pager.setVisibility(View.GONE);
                tabContainer.setVisibility(View.GONE);
                challengesView.setVisibility(View.GONE);
                noChallengesView.setVisibility(View.VISIBLE);
                feedbackView.setVisibility(View.VISIBLE);
            }
        } else {
            pager.setVisibility(View.GONE);
            tabContainer.setVisibility(View.GONE);
            challengesView.setVisibility(View.GONE);
            noChallengesView.setVisibility(View.GONE);
            feedbackView.setVisibility(View.GONE);
            challengeLabel.setVisibility(View.GONE);
        }

        if (dashBoardData.getDashboard() != null) {
            // Navigation runs only when allowNavigation is set; every caller in this class that
            // renders a fresh reply passes true.
            if (allowNavigation) {
                // FromNotNow 1 sets isgoalupdates. The add-card and replace-card flags are checked
                // before the goal action, so with openAddCard true the card screen opens and the
                // goal action is skipped.
                if (getArguments() != null && getArguments().getInt("FromNotNow", 0) == 1) {
                    PreferenceUtils.setBoolean(getActivity(), "isgoalupdates", true);
                    if (getArguments() != null && getArguments().getBoolean("openAddCard", false)) {
                        AppUtils.openAddCard(getActivity().getSupportFragmentManager(), null);
                    } else if (getArguments() != null && getArguments().getBoolean("openReplaceCard", false)) {
                        AppUtils.openReplaceCard(getActivity().getSupportFragmentManager(), null, "homefragment");
                    } else {
                        Log.e("CH_01_DEBUG", "DashboardHomeFrag 2");
                        // The goal action from the arguments is handled only once
                        if (getArguments() != null && !goalActionHandled) {
                            handleGoalAction(getArguments().getString("PersonGameId"), getArguments().getBoolean("openAddCard", false), getArguments().getBoolean("openCharities", false), getArguments().getBoolean("openInviteSponsor", false), getArguments().getBoolean("openReplaceCard", false), getArguments().getBoolean("GoalDetails-MakeItPublic", false));
                            goalActionHandled = Boolean.TRUE;
                        }
                    }
                } else if (getArguments() != null && getArguments().getBoolean("challenge", false)) {
                    // A challenge argument repeats the goal action on every render without the
                    // once-only guard. With all flags false, it opens no section and only hides
                    // the challenge overlay after one second.
                    resetTabSelection();
                    handleGoalAction(getArguments().getString("PersonGameId"), false, false, false, false, false);
                } else {
                    resetTabSelection();
                    host.showProgress();
                }
            } else {
                resetTabSelection();
                host.showProgress();
            }
        } else {
            host.showProgress();
            showCurrentTabOnly();
            titleText.setVisibility(View.INVISIBLE);
            titleText.setText(getActivity().getString(R.string.c));
            host.setCurrentPage(0);
        }
    }

    /**
     * Fetches the dashboard again with the stored token and the device ANDROID_ID. On success it
     * saves the data on a background thread, then renders with navigation allowed, no profile
     * redirect, and the current tab kept. host.showProgress is called first on every outcome, and
     * the refresh spinner is stopped on success, on a render exception and on an error reply.
     */
    public void refreshDashboard() {
        System.out.println("DashboardHomeFragment.refreshDashboard sommnath sdsfdfsjjfsdjf ");
        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        // The time-based endpoint is used only when a lastFetchedlastboard value is stored;
        // otherwise the plain dashboard endpoint is called.
        Call<JsonObject> call = PreferenceUtils.getString(getActivity(), "lastFetchedlastboard", null) != null ?
                api.dashboardwithtime("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""), PreferenceUtils.getString(getActivity(), "lastFetchedlastboard", null), Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID)) :
                api.dashboard("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""), Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                host.showProgress();
                // The failure is reported only while the fragment is still attached, because
                // onResult needs the activity.
                if (getActivity() != null) {
                    onResult(true, t);
                }
            }

            @Override
            public void onResponse(final Call<JsonObject> call, final Response<JsonObject> response) {
                host.showProgress();
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    // Setting shouldrefchdashboard lets the autorefresh broadcast reload from the
                    // new cache later, and DashboardFetchTime records when this copy arrived.
                    PreferenceUtils.setBoolean(getActivity(), "shouldrefchdashboard", true);
                    PreferenceUtils.setLong(getActivity(), "DashboardFetchTime", System.currentTimeMillis());

                    final JsonObject dataObject = response.body().getAsJsonObject("data");
                    // Saving runs off the main thread, and rendering waits for it in
                    // onPostExecute, so the stored copy always matches what is drawn. A fast
                    // loadCachedDashboard afterwards therefore sees the same data.
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            viewModel.saveDashboard(dataObject);

                            String objectStr = new Gson().toJson(dataObject);
                            PreferenceUtils.setString(getContext(), "SaveDashBoardData", objectStr);
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);
                            host.collapseAll();
                            try {
                                renderDashboard(response, dataObject, true, false, currentTab);
                                swipeRefresh.setRefreshing(false);
                            } catch (Exception e) {
                                // The spinner is stopped in the catch too, so a render exception
                                // does not leave it spinning.
                                try {
                                    swipeRefresh.setRefreshing(false);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                e.printStackTrace();
                            }
                        }
                    }.execute();

                } else {
                    try {
                        // Non-2xx replies stop the spinner and hand the response to AppUtils for
                        // its error display.
                        swipeRefresh.setRefreshing(false);
                        host.showProgress();
                        AppUtils.handleErrorResponse(getActivity(), response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });
    }

    /**
     * Same flow as refreshDashboard, but it calls the notification variant of the endpoint with
     * notificationId and without the last-fetched marker. Afterwards it briefly highlights the
     * first social-notification row.
     */
    public void refreshForNotification(String notificationId) {
        Log.e("DEBUG_NOTIFY", "refreshDashboardForNotifications: " + notificationId);
        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        Call<JsonObject> call =
                api.dashboardWithTimeForNotifications("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""),
                        Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID), notificationId);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (getActivity() != null) {
                    onResult(true, t);
                }
            }

            @Override
            public void onResponse(final Call<JsonObject> call, final Response<JsonObject> response) {
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    PreferenceUtils.setBoolean(getActivity(), "shouldrefchdashboard", true);
                    PreferenceUtils.setLong(getActivity(), "DashboardFetchTime", System.currentTimeMillis());

                    final JsonObject dataObject = response.body().getAsJsonObject("data");
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {

                            viewModel.saveDashboard(dataObject);

                            String objectStr = new Gson().toJson(dataObject);
                            PreferenceUtils.setString(getContext(), "SaveDashBoardData", objectStr);

                            return null;

                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);

                            host.collapseAll();

                            try {
                                boolean fragmentPerformAutoClick = false;

                                // The first-opening flag is read and cleared in one step, so only
                                // the first notification-driven render can redirect to profile
                                // editing.
                                boolean isFragmentOpenedFirstTime = PreferenceUtils.getBoolean(getActivity(), "key_isFragmentOpenedFirstTime", false);
                                if (isFragmentOpenedFirstTime) {
                                    PreferenceUtils.setBoolean(getActivity(), "key_isFragmentOpenedFirstTime", false);
                                    fragmentPerformAutoClick = true;
                                }

                                renderDashboard(response, dataObject, true, fragmentPerformAutoClick, currentTab);
                                swipeRefresh.setRefreshing(false);
                            } catch (Exception e) {
                                try {
                                    swipeRefresh.setRefreshing(false);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                e.printStackTrace();
                            }
                        }
                    }.execute();

                    // Posted right after the background task starts, so it runs about 500 ms after
                    // the reply arrives whether or not the render has finished.
                    socialNotificationsRecycler.postDelayed(() -> {
                        highlightFirstItem();
                    }, 500);


                } else {
                    try {
                        swipeRefresh.setRefreshing(false);
                        host.showProgress();
                        AppUtils.handleErrorResponse(getActivity(), response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            // Highlights the first row only if its view holder is bound at that moment; otherwise
            // nothing happens.
            private void highlightFirstItem() {
                RecyclerView.ViewHolder firstHolder = socialNotificationsRecycler.findViewHolderForAdapterPosition(0);
                if (firstHolder != null) socialNotificationAdapter.startHighlightAnimation(firstHolder.itemView);
            }
        });
    }

    /**
     * Replaces this fragment with a new instance tagged homefragment, and only while the home
     * fragment is the one in the container. The reloading argument keeps resetTabSelection from
     * forcing tab 0. If the transaction throws, for example when it is committed after the
     * activity saved its state, pendingReload is set so onDone can try again.
     */
    public void reloadFragment() throws Exception {
        if (isHomeFragmentVisible()) {
            try {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment dashboardHomeFragment = new DashboardHomeFragment();
                Bundle bundle = new Bundle();
                if (pager != null) {
                    bundle.putInt("Position", 0);
                    bundle.putBoolean("reloading", true);
                }
                dashboardHomeFragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.fragmentContainer, dashboardHomeFragment, "homefragment");
                fragmentTransaction.commit();
            } catch (Exception e) {
                pendingReload = true;
                e.printStackTrace();
            }
        }
    }

    private boolean isUserExisted() {
        return PreferenceUtils.getBoolean(getContext(), "IsUserExisted", false);
    }

    /**
     * Looks up the platform's status_bar_height dimension and returns it in pixels. It returns 0
     * when the resource is not found or the lookup throws.
     */
    public int getStatusBarHeight() {
        int result = 0;
        try {

            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private Bitmap captureScrollBitmap(View lastChild) {
        Bitmap returnedBitmap = Bitmap.createBitmap(contentContainer.getMeasuredWidth(), contentContainer.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Bitmap bitmap = Bitmap.createBitmap(contentContainer.getMeasuredWidth(), contentContainer.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Drawable lBackgroundDrawable = contentContainer.getBackground();
        Canvas canvas = new Canvas(bitmap);
        lastChild.draw(canvas);
        canvas.drawBitmap(bitmap, 0, 0, null);
        Canvas canvas2 = new Canvas(returnedBitmap);
        lBackgroundDrawable.draw(canvas2);
        canvas2.drawBitmap(bitmap, (contentContainer.getMeasuredWidth() - lastChild.getMeasuredWidth()) / 2, 0, null);
        scrollView.scrollTo(0, 0);

        return returnedBitmap;

    }

    /**
     * True only when the fragment in fragmentContainer has the tag homefragment. A missing
     * activity, fragment or tag throws inside the try and gives false.
     */
    private boolean isHomeFragmentVisible() {
        boolean isVisible;
        try {
            isVisible = getActivity().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getTag().equalsIgnoreCase("homefragment");
        } catch (Exception e) {
            isVisible = false;
        }
        return isVisible;
    }

    /**
     * Only a pending action whose second button redirects to ChallengeAccept loads the challenge
     * from that button's link; any other target does nothing.
     */
    private void acceptPendingChallenge(PendingAction pendingActionData) {

        if (pendingActionData.getData().getButtons().getButton2().getRedirectTo().equals("ChallengeAccept")) {
            loadChallengeByLink(pendingActionData.getData().getButtons().getButton2().getDynamicLink());
        }

    }

    /**
     * Routes by the first button's redirect target, passing the action's person game id and the
     * second button's dynamic link. host.onPendingActionOpened follows.
     */
    private void openPendingDetails(PendingAction pendingActionData) {

        DeepLinkRouter.navigate(pendingActionData.getData().getButtons().getButton1().getRedirectTo(), (DashboardActivity) getActivity(), String.valueOf(pendingActionData.getPersonGameId()), null, null, null, pendingActionData.getData().getButtons().getButton2().getDynamicLink(),
                null, null, null, null, null, null, null, null, "0");
        host.onPendingActionOpened();

    }

    /**
     * Both defaults mean nothing is pending. A challenge counts as pending only when its response
     * flag was stored as false and a challenge string is stored.
     */
    private boolean hasPendingChallenge() {
        return !PreferenceUtils.getBoolean(getActivity(), "challendeResponse", true) && PreferenceUtils.getString(getActivity(), "challenge", null) != null;
    }

    /**
     * Same rule for team invitations: the response flag must be stored false and an invitation id
     * must be stored.
     */
    private boolean hasPendingTeamInvitation() {
        return !PreferenceUtils.getBoolean(getActivity(), "teamInvitationResponse", true) && PreferenceUtils.getString(getActivity(), "teamInvitationId", null) != null;
    }

    /**
     * Handles the four actions in intentFilter while the fragment is attached. The dashboard
     * reload and autorefresh actions are handled only while the home fragment is visible in the
     * container.
     */
    BroadcastReceiver dashboardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getActivity() != null) {
                // Clears the pending-update flag, drops everything queued on handler, and
                // collapses the host. The reload extra then chooses a full reload from cache over
                // reloading only the first feed page.
                if (intent.getAction().equals("PROCESS_RESPONSE_DASHBOARD") && isHomeFragmentVisible()) {
                    PreferenceUtils.setBoolean(getActivity(), AppConstants.KEY_DASHBOARD_UPDATE_PENDING, false);

                    handler.removeCallbacksAndMessages(null);
                    host.collapseAll();

                    if (intent.getBooleanExtra(AppConstants.EXTRA_RELOAD_DASHBOARD, false)) {
                        try {
                            loadCachedDashboard(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        loadFeeds("0", "10", false);
                    }

                } else if (intent.getAction().equals("POPUP_DIALOGUE")) {

                    // Shows the partner contact dialog with the organization fields from the last
                    // saveOrganizationInfo call, even when the home fragment is not visible.
                    AppUtils.animateView(partnerLogo);

                    new ContactDialog(getActivity(), organizationName, organizationDescription, organizationWebsite, organizationPhone, fragmentManager, "POPUP_DIALOGUE").show();
                } else if (intent.getAction().equals("autorefresh") && isHomeFragmentVisible()) {
                    // Reloads from cache only when a fetch since the last cached render has set
                    // shouldrefchdashboard.
                    if (PreferenceUtils.getBoolean(getActivity(), "shouldrefchdashboard", false)) {
                        try {
                            loadCachedDashboard(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else if (intent.getAction().equals("logActivitySuccess")) {
                    try {
                        // A logged activity shows the spinner and fetches the dashboard again so
                        // the new activity appears.
                        swipeRefresh.setRefreshing(true);
                        refreshDashboard();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    };

    /**
     * The event-driven variant: the person game id comes from the push event, the challenge id
     * from the popup button, and the team user id and notificationBy are empty.
     */
    private void openRedirectWithEvent(PushNotificationEvent event, DialogBasedSocialNotificationModel dialogBasedSocialNotificationModel, String redirectTo) {
        openRedirectedAction((DashboardActivity) getActivity(), redirectTo, String.valueOf(event.getPersonGameId()), "", String.valueOf(dialogBasedSocialNotificationModel.getData().getSocializeNotifications().getButton().getChallengeId()), "");
    }

    /**
     * Badge popup opened from the notification list. It passes the ids worked out in
     * showDialogNotification and the notification's sender, and errors are printed.
     */
    private void openBadgesRedirect(DialogBasedSocialNotificationModel dialogBasedSocialNotificationModel, long personGameId, long teamUserId, long challengeId, SocialNotification notification, int position) {
        try {
            openRedirectedAction((DashboardActivity) getActivity(), dialogBasedSocialNotificationModel.getData().getSocializeNotifications().getButton().getRedirectTo(), String.valueOf(personGameId), String.valueOf(teamUserId), String.valueOf(challengeId), notification.getNotificationBy());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Partial-goal popup from a push event; the ids are taken as in openRedirectWithEvent, with
     * the redirect target from the popup button.
     */
    private void openPartialGoalEventRedirect(DialogBasedSocialNotificationModel dialogBasedSocialNotificationModel, PushNotificationEvent event) {
        openRedirectedAction((DashboardActivity) getActivity(), dialogBasedSocialNotificationModel.getData().getSocializeNotifications().getButton().getRedirectTo(), String.valueOf(event.getPersonGameId()), "", String.valueOf(dialogBasedSocialNotificationModel.getData().getSocializeNotifications().getButton().getChallengeId()), "");
    }

    /**
     * Partial-goal popup from the list. It uses the ids from showDialogNotification; errors are
     * printed.
     */
    private void openPartialGoalRedirect(DialogBasedSocialNotificationModel dialogBasedSocialNotificationModel, long personGameId, long teamUserId, long challengeId, SocialNotification notification, int position) {
        try {
            openRedirectedAction((DashboardActivity) getActivity(), dialogBasedSocialNotificationModel.getData().getSocializeNotifications().getButton().getRedirectTo(), String.valueOf(personGameId), String.valueOf(teamUserId), String.valueOf(challengeId), notification.getNotificationBy());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applause popup from a push event; the event supplies the person game id and the popup button
     * supplies the target and challenge id.
     */
    private void openApplauseEventRedirect(DialogBasedSocialNotificationModel dialogBasedSocialNotificationModel, PushNotificationEvent event) {
        openRedirectedAction((DashboardActivity) getActivity(), dialogBasedSocialNotificationModel.getData().getSocializeNotifications().getButton().getRedirectTo(), String.valueOf(event.getPersonGameId()), "", String.valueOf(dialogBasedSocialNotificationModel.getData().getSocializeNotifications().getButton().getChallengeId()), "");

    }

    /**
     * Applause popup from the list; same arguments as the badge variant, with errors printed.
     */
    private void openApplauseRedirect(int position, DialogBasedSocialNotificationModel dialogBasedSocialNotificationModel, long personGameId, long teamUserId, long challengeId, SocialNotification notification) {
        try {
            openRedirectedAction((DashboardActivity) getActivity(), dialogBasedSocialNotificationModel.getData().getSocializeNotifications().getButton().getRedirectTo(), String.valueOf(personGameId), String.valueOf(teamUserId), String.valueOf(challengeId), notification.getNotificationBy());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Badge popup from a push event; the ids come from the event and the popup button.
     */
    private void openBadgesEventRedirect(DialogBasedSocialNotificationModel dialogBasedSocialNotificationModel, PushNotificationEvent event) {
        openRedirectedAction((DashboardActivity) getActivity(), dialogBasedSocialNotificationModel.getData().getSocializeNotifications().getButton().getRedirectTo(), String.valueOf(event.getPersonGameId()), "", String.valueOf(dialogBasedSocialNotificationModel.getData().getSocializeNotifications().getButton().getChallengeId()), "");
    }

    /**
     * Builds a new horizontal list adapter over the shared feeds list every time it is called, so
     * a rebuilt list shows everything loaded so far.
     */
    private void setupFeedRecycler(boolean isFromNotification) {
        feedAdapter = new FeedAdapter(this, feeds, isFromNotification);
        feedRecycler.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setMeasurementCacheEnabled(false);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        layoutManager.setAutoMeasureEnabled(true);
        feedRecycler.setLayoutManager(layoutManager);

        feedRecycler.setAdapter(feedAdapter);

    }

    /**
     * Swaps in the edit-profile screen with the loaded details. The back-stack entry named
     * homefragment lets back return to the dashboard.
     */
    private void openEditProfile() {
        if (profileDetails != null) {
            try {
                FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                Fragment editProfileFrag = new EditProfileFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("profileDetails", profileDetails);
                editProfileFrag.setArguments(bundle);
                fragmentTransaction.replace(R.id.fragmentContainer, editProfileFrag, "EditProfile");
                fragmentTransaction.addToBackStack("homefragment");
                fragmentTransaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else Log.e("DEBUG_XX", "getProfile details found NULL: FAILED");
    }

    private void openTeamDetails(Long teamId) {
        Fragment teamDetailsFragment = new TeamDetailsFragment();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putLong("TeamId", teamId);
        bundle.putInt("From", 0);
        fragmentTransaction.add(R.id.fragmentContainer, teamDetailsFragment, "teamDetails");
        teamDetailsFragment.setArguments(bundle);
        fragmentTransaction.addToBackStack("teamDetails");
        fragmentTransaction.commit();
    }

    /**
     * Opens the team-invite dialog with the team id and invitation id as string arguments; show
     * commits the given transaction.
     */
    private void openJoinTeamDialog(String teamId, String invitationId) {
        TeamInviteDialogFragment joinTeamDialog = new TeamInviteDialogFragment();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("teamid", teamId);
        bundle.putString("invitationId", invitationId);
        joinTeamDialog.setArguments(bundle);
        joinTeamDialog.show(fragmentTransaction, "JoinTeamDialog");
        fragmentTransaction.addToBackStack("JoinTeamDialog");
    }

    /**
     * Inflates a new tab row, fills its labels from the three challenge tabs and their fixed
     * icons, and swaps it into tabContainer. It then sets a new pager adapter and wires taps and
     * swipes to the same coloring and currentTab values. Every rebuild returns to the first tab,
     * and any exception is printed and leaves the tabs as they were.
     */
    private void setupChallengeTabs(final ChallengeDetails challengeDetails) {
        try {
            tabLabels = new ArrayList<>();
            tabLabels.add(challengeDetails.getTab1().getLabel());
            tabLabels.add(challengeDetails.getTab2().getLabel());
            tabLabels.add(challengeDetails.getTab3().getLabel());

            ArrayList<Integer> tabIcons = new ArrayList<>();
            tabIcons.add(R.drawable.q2);
            tabIcons.add(R.drawable.I1);
            tabIcons.add(R.drawable.l2);

            View customTabContainer = LayoutInflater.from(getContext()).inflate(R.layout.x3, null, false);
            tab1Layout = (ConstraintLayout) customTabContainer.findViewById(R.id.j5);
            tab2Layout = (ConstraintLayout) customTabContainer.findViewById(R.id.k5);
            tab3Layout = (ConstraintLayout) customTabContainer.findViewById(R.id.l5);

            tab1Text = (TextView) customTabContainer.findViewById(R.id.rq);
            tab2Text = (TextView) customTabContainer.findViewById(R.id.sq);
            tab3Text = (TextView) customTabContainer.findViewById(R.id.uq);

            tab1Icon = (ImageView) customTabContainer.findViewById(R.id.Ob);
            tab2Icon = (ImageView) customTabContainer.findViewById(R.id.Pb);
            tab3Icon = (ImageView) customTabContainer.findViewById(R.id.Rb);

            tab1Text.setText(tabLabels.get(0));
            tab2Text.setText(tabLabels.get(1));
            tab3Text.setText(tabLabels.get(2));

            tab1Icon.setImageResource(tabIcons.get(0));
            tab2Icon.setImageResource(tabIcons.get(1));
            tab3Icon.setImageResource(tabIcons.get(2));

            // the new tab row replaces the one an earlier render added
            tabContainer.removeAllViews();
            tabContainer.addView(customTabContainer);
            // Sets the tab colors and moves the pager to page 0 before the new adapter is
            // attached.
            selectTab(0);
            currentTab = 0;
            DashboardPagerAdapter dashboardPagerAdapter = new DashboardPagerAdapter(getActivity());
            pager.setAdapter(dashboardPagerAdapter);

            pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);

                    // Swipes recolor the tabs the same way taps do: the selected tab takes color w
                    // and the other two take b1. currentTab follows the page.
                    if (position == 0) {
                        tab1Text.setTextColor(ContextCompat.getColor(getContext(), R.color.w));
                        tab1Icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.w));
                        tab2Text.setTextColor(ContextCompat.getColor(getContext(), R.color.b1));
                        tab2Icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.b1));
                        tab3Text.setTextColor(ContextCompat.getColor(getContext(), R.color.b1));
                        tab3Icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.b1));
                        currentTab = 0;
                    }
                    if (position == 1) {
                        tab1Text.setTextColor(ContextCompat.getColor(getContext(), R.color.b1));
                        tab1Icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.b1));
                        tab2Text.setTextColor(ContextCompat.getColor(getContext(), R.color.w));
                        tab2Icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.w));
                        tab3Text.setTextColor(ContextCompat.getColor(getContext(), R.color.b1));
                        tab3Icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.b1));
                        currentTab = 1;
                    }
                    if (position == 2) {
                        tab1Text.setTextColor(ContextCompat.getColor(getContext(), R.color.b1));
                        tab1Icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.b1));
                        tab2Text.setTextColor(ContextCompat.getColor(getContext(), R.color.b1));
                        tab2Icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.b1));
                        tab3Text.setTextColor(ContextCompat.getColor(getContext(), R.color.w));
                        tab3Icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.w));
                        currentTab = 2;
                    }
                }
            });

            new ViewPagerHeightHelper().setViewPager(pager);
            tab1Layout.setOnClickListener(this::onTab1Click);

            tab2Layout.setOnClickListener(this::onTab2Click);

            tab3Layout.setOnClickListener(this::onTab3Click);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recolors for tab 0 and then calls selectTab(0), which applies the same colors again and
     * moves the pager.
     */
    private void onTab1Click(View v) {
        tab1Text.setTextColor(ContextCompat.getColor(getContext(), R.color.w));
        tab1Icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.w));
        tab2Text.setTextColor(ContextCompat.getColor(getContext(), R.color.b1));
        tab2Icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.b1));
        tab3Text.setTextColor(ContextCompat.getColor(getContext(), R.color.b1));
        tab3Icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.b1));
        currentTab = 0;
        selectTab(0);
    }

    private void onTab2Click(View v) {
        tab1Text.setTextColor(ContextCompat.getColor(getContext(), R.color.b1));
        tab1Icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.b1));
        tab2Text.setTextColor(ContextCompat.getColor(getContext(), R.color.w));
        tab2Icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.w));
        tab3Text.setTextColor(ContextCompat.getColor(getContext(), R.color.b1));
        tab3Icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.b1));
        currentTab = 1;
        selectTab(1);
    }

    private void onTab3Click(View v) {
        tab1Text.setTextColor(ContextCompat.getColor(getContext(), R.color.b1));
        tab1Icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.b1));
        tab2Text.setTextColor(ContextCompat.getColor(getContext(), R.color.b1));
        tab2Icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.b1));
        tab3Text.setTextColor(ContextCompat.getColor(getContext(), R.color.w));
        tab3Icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.w));
        currentTab = 2;
        selectTab(2);
    }

    /**
     * With no arguments nothing is selected. With arguments, tab 0 is selected unless this
     * instance was created by reloadFragment with reloading set.
     */
    private void resetTabSelection() {
        if ((getArguments() != null && !getArguments().getBoolean("reloading", false)))
            selectTab(0);
    }

    /**
     * Passes the donation totals to contributionView and loads the partner logo; load errors are
     * ignored. Visibility follows the stored IsHideDonations preference, so the caller has to
     * store the new value first. A stored value of 1 hides the view; 0 or no value shows it.
     */
    private void setupDashboardDonations(final DashBoardResponse dashBoardResponse) {
        contributionView.setDonations(dashBoardResponse.getDashboard().getDonations());
        partnerLogo.setVisibility(View.VISIBLE);
        try {
            Picasso.get().load(dashBoardResponse.getDashboard().getAlvarenPartner().getPoweredBy()).into(partnerLogo);
        } catch (Exception e) {
        }
        System.out.println("DashboardHomeFragment.setDashboardData " + PreferenceUtils.getInt(getContext(), "IsHideDonations", 0) + " " + dashBoardResponse.IsHideDonations);
        if (PreferenceUtils.getInt(getContext(), "IsHideDonations", 0) == 1) {
            System.out.println("DashboardHomeFragment.setDashboardData view gone");
            contributionView.setVisibility(View.GONE);

        } else contributionView.setVisibility(View.VISIBLE);
    }

    /**
     * Each team text is saved only when present, so absent fields keep their stored values. The
     * whitelist title is saved together with the whitelist message.
     */
    private void saveTeamInfo(DashBoardResponse dashboardResponse) {
        if (dashboardResponse.getDashboard() != null) {
            if (dashboardResponse.getDashboard().getWhitelistMessage() != null) {
                PreferenceUtils.setString(getActivity(), "WhitelistMessage", dashboardResponse.getDashboard().getWhitelistMessage());
                PreferenceUtils.setString(getActivity(), "whiteListTitle", dashboardResponse.getDashboard().getWhitelistTitle());
            }
            if (dashboardResponse.getDashboard().getTeamInfoTitle() != null) {
                PreferenceUtils.setString(getActivity(), "teamInfoTitle", dashboardResponse.getDashboard().getTeamInfoTitle());
            }
            if (dashboardResponse.getDashboard().getTeamDefaultDescription() != null) {
                PreferenceUtils.setString(getActivity(), "teamDefaultDescription", dashboardResponse.getDashboard().getTeamDefaultDescription());
            }
            if (dashboardResponse.getDashboard().getTeamInfoDescription() != null) {
                PreferenceUtils.setString(getActivity(), "teamInfoDescription", dashboardResponse.getDashboard().getTeamInfoDescription());
            }
        }
    }

    /**
     * Caches the partner organization fields used by the contact dialog. onClick shows that dialog
     * only when the description is not null.
     */
    private void saveOrganizationInfo(DashBoardResponse dashboardResponse) {
        organizationName = dashboardResponse.getDashboard().getAlvarenPartner().getOrganizationName();
        organizationDescription = dashboardResponse.getDashboard().getAlvarenPartner().getOrganizationDescription();
        organizationWebsite = dashboardResponse.getDashboard().getAlvarenPartner().getOrganizationWebsite();
        organizationPhone = dashboardResponse.getDashboard().getAlvarenPartner().getOrganizationPhoneNumber();
    }

    /**
     * Hides the empty-state views and search button and re-selects the tab in currentTab.
     */
    private void showCurrentTabOnly() {
        emptyStateText.setVisibility(View.GONE);
        emptyStateView.setVisibility(View.GONE);
        searchButton.setVisibility(View.GONE);
        selectTab(currentTab);
    }

    /**
     * With boxes present, the list is shown with a new adapter. A tap opens the box's redirect
     * with its label through AppUtils, and any error is printed. With no box list, the list is
     * hidden.
     */
    private void setupMultipurposeBox(DashBoardResponse dashboardResponse) {
        System.out.println("DashboardHomeFragment.setMultypurposeList this is called ");
        if (dashboardResponse.getDashboard().getMultipurposeBox() != null) {
            MultipurposeBoxAdapter multipurposceBoxAdapter = new MultipurposeBoxAdapter(requireContext(), dashboardResponse.getDashboard().getMultipurposeBox(), new MultipurposeBoxListener() {
                @Override
                public void onBoxSelected(MultipurposeBox multipurposeBox) {
                    try {
                        AppUtils.openMultipurposeRedirect(getActivity().getSupportFragmentManager(), multipurposeBox.getRedirectTo(), multipurposeBox.getLabel());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            multipurposeRecycler.setVisibility(View.VISIBLE);
            multipurposeRecycler.setAdapter(multipurposceBoxAdapter);
        } else {
            multipurposeRecycler.setVisibility(View.GONE);
        }
    }

    private void setupPromotions(List<Promotion> promotionList) {
        PromotionAdapter promotionAdapter = new PromotionAdapter(this, promotionList);
        promotionsRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setMeasurementCacheEnabled(false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        promotionsRecycler.setLayoutManager(layoutManager);

        promotionsRecycler.setAdapter(promotionAdapter);
    }

    /**
     * The adapter is created on every call but attached only when the reply has messages; a null
     * list hides the section.
     */
    private void setupMessages(DashBoardResponse response) {
        DashboardMessageAdapter messageAdapter = new DashboardMessageAdapter();
        if (response.getDashboard().getMessages() != null) {
            messagesRecycler.setVisibility(View.VISIBLE);
            messagesRecycler.setAdapter(messageAdapter);
            messageAdapter.submitList(response.getDashboard().getMessages());
            messageAdapter.setOnMessageClickListener(this::onMessageClick);
        } else {
            messagesRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * The click listener's type returns Kotlin's Unit, so this method returns a value of that type
     * after asking the activity to handle the message's redirect.
     */
    private Unit onMessageClick(DashboardMessage dashboardMessage) {
        ((DashboardActivity) getActivity()).handleRedirect(dashboardMessage.getRedirectTo());
        return null;
    }

    /**
     * Same pattern as setupMessages, for the image messages.
     */
    private void setupMessageImages(DashBoardResponse response) {
        MessageImageAdapter messageImageAdapter = new MessageImageAdapter();
        if (response.getDashboard().getMessagesImages() != null) {
            messageImagesRecycler.setVisibility(View.VISIBLE);
            messageImagesRecycler.setAdapter(messageImageAdapter);
            messageImageAdapter.submitList(response.getDashboard().getMessagesImages());
        } else {
            messageImagesRecycler.setVisibility(View.GONE);
        }

    }

    /**
     * Null and empty tip lists both hide the section and build no adapter.
     */
    private void setupTips(List<DashboardTip> tips) {
        if (tips == null || tips.isEmpty()) {
            tipsRecycler.setVisibility(View.GONE);
            return;
        }
        tipsRecycler.setVisibility(View.VISIBLE);
        DashboardTipsAdapter tipsAdapter = new DashboardTipsAdapter();
        tipsRecycler.setAdapter(tipsAdapter);
        tipsAdapter.submitList(tips);
    }

    /**
     * The field is assigned before the empty check, so dismissSocialNotification always works on
     * the list from the latest render, even when that list is null.
     */
    private void setupSocialNotifications(List<SocialNotification> socialNotificationList) {
        socialNotifications = socialNotificationList;

        if (socialNotificationList == null || socialNotificationList.isEmpty()) {
            socialNotificationsRecycler.setVisibility(View.GONE);
            return;
        }

        socialNotificationsRecycler.setVisibility(View.VISIBLE);
        socialNotificationAdapter = new SocialNotificationAdapter(this, (notification, position) -> onSocialNotificationClick(notification, position));
        socialNotificationsRecycler.setAdapter(socialNotificationAdapter);
        socialNotificationAdapter.submitList(socialNotificationList);
    }

    /**
     * Adapts the Kotlin click callback to handleSocialNotificationClick and returns null as its
     * Unit value.
     */
    private Unit onSocialNotificationClick(
            SocialNotification notification,
            int position
    ) {
        handleSocialNotificationClick(notification, position);
        return null;
    }

    /**
     * Approve, reject and cancel all go to handlePendingAction; the redirect string each button
     * carries decides what happens.
     */
    private void setupPendingActions(DashBoardResponse response) {
        System.out.println("DashboardHomeFragment.setPendingActionList this is called " + response.getDashboard().getPendingUserActions());
        if (response.getDashboard().getPendingUserActions() != null) {
            PendingActionAdapter adapter = new PendingActionAdapter(requireContext(), response.getDashboard().getPendingUserActions(), new PendingActionListener() {
                @Override
                public void onApprove(String redirectto, PendingAction data) {
                    handlePendingAction(redirectto, data);
                }

                @Override
                public void onReject(String redirectto, PendingAction data) {
                    handlePendingAction(redirectto, data);
                }

                @Override
                public void onCancel(String redirectto, PendingAction data) {
                    handlePendingAction(redirectto, data);
                }
            });

            pendingRecycler.setVisibility(View.VISIBLE);
            pendingRecycler.setAdapter(adapter);

        } else {
            pendingRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Compares the redirect string without regard to case. Values matching none of the five known
     * strings are ignored. A dismissed invitation is declined through the view model, and
     * host.refreshList is called.
     */
    private void handlePendingAction(String redirectto, PendingAction data) {
        if (redirectto.equalsIgnoreCase("AcceptTeamInvitation")) {
            // Accept Team Invite.
            AppUtils.acceptTeamInvitation(getContext(), String.valueOf(data.getInvitationId()));

        } else if (redirectto.equalsIgnoreCase("JoinTeam")) {
            // Join Team Invite.
            openJoinTeamDialog(String.valueOf(data.getTeamId()), String.valueOf(data.getInvitationId()));

        } else if (redirectto.equalsIgnoreCase("ChallengeAccept")) {
            // Pending Challenge Accept.
            acceptPendingChallenge(data);

        } else if (redirectto.equalsIgnoreCase("ChallengeDetails")) {
            openPendingDetails(data);

        } else if (redirectto.equalsIgnoreCase("DismissInvitation")) {
            viewModel.declineInvitation2("Bearer " + PreferenceUtils.getString(getContext(), "token", ""), String.valueOf(data.getInvitationId()));
            host.refreshList();

        }
    }

    /**
     * Only GoalDetails and Leaderboard are routed. GoalDetails uses the person game id and team
     * user id; Leaderboard uses the challenge id and sender. Any other target, or null, is logged
     * and ignored.
     */
    private void openRedirectedAction(DashboardActivity dashboardActivity, String redirectToAction, String personGameId, String teamUserId, String challengeId, String notificationBy) {
        if (redirectToAction != null) {
            switch (redirectToAction) {
                case "GoalDetails":
                    NavigationHelper.openGoalDetails(dashboardActivity, personGameId, teamUserId);
                    break;
                case "Leaderboard":
                    NavigationHelper.openLeaderboard(dashboardActivity, challengeId, notificationBy);

                    break;
                default:
                    Log.e("DEBUG", "openRedirectedAction: redirectTo flag is other");

                    break;
            }
        } else Log.e("DEBUG", "openRedirectedAction: redirectTo flag is NULL from response");
    }

    /**
     * Acts on the fragment arguments after a cached render. The first matching branch wins, so the
     * order matters. For example, FromNotNow 1 together with openAddCard true opens add-card
     * through the earlier branch and never reaches the goal action. No arguments, or no match,
     * ends in host.showProgress.
     */
    private void handleNavigationArguments() {
        if (getArguments() != null && getArguments().getInt("FromNotNow", 0) == 10) {
            Log.e("AppUtils", "dashboardFrag: userNotificationId: " + getArguments().getString("UserNotificationId"));
            host.setTitle(getArguments().getString("UserNotificationId"));
        } else if (getArguments() != null && getArguments().getBoolean("openAddCard", false)) {
            AppUtils.openAddCard(getActivity().getSupportFragmentManager(), null);
        } else if (getArguments() != null && getArguments().getBoolean("openReplaceCard", false)) {
            AppUtils.openReplaceCard(getActivity().getSupportFragmentManager(), null, "homefragment");

        } else if (getArguments() != null && getArguments().getInt("FromNotNow", 0) == 1) {
            PreferenceUtils.setBoolean(getActivity(), "isgoalupdates", true);
            Log.e("CH_01_DEBUG", "DashboardHomeFrag 1");

            // once, as the render path does: the cached and the fresh dashboard both come here
            if (goalActionHandled) return;
            goalActionHandled = Boolean.TRUE;
            handleGoalAction(getArguments().getString("PersonGameId"), getArguments().getBoolean("openAddCard", false), getArguments().getBoolean("openCharities", false), getArguments().getBoolean("openInviteSponsor", false), getArguments().getBoolean("openReplaceCard", false), getArguments().getBoolean("GoalDetails-MakeItPublic", false));
        } else if (getArguments() != null && getArguments().getInt("FromNotNow", 0) == 8) {
            // FromNotNow 8 opens the challenge leaderboard for the ChallengeId and NotificationBy
            // arguments.
            AppUtils.openChallengeLeaderboard(true, getActivity(), getArguments().getString("ChallengeId"), null, getArguments().getString("NotificationBy"), false, false);
        } else if (getArguments() != null && getArguments().getInt("FromNotNow", 0) == 9) {
            // Already handled in onCreate
        } else if (getArguments() != null && getArguments().getInt("FromNotNow", 0) == 5) {
            try {
                // FromNotNow 5 opens the notification screen for the given ids; any exception is
                // ignored.
                NavigationHelper.openNotification((DashboardActivity) getActivity(), getArguments().getString("UserNotificationId"), getArguments().getString("NotificationTypeId"), true);
            } catch (Exception e) {

            }
        } else if (getArguments() != null && getArguments().getBoolean("challenge", false)) {
            // A plain challenge argument runs the goal action with every flag false, which only
            // schedules hiding the challenge overlay.
            resetTabSelection();
            handleGoalAction(getArguments().getString("PersonGameId"), false, false, false, false, false);
        } else if (getArguments() != null && getArguments().getInt("FromNotNow", 0) == 1002) {
            // FromNotNow 1002 opens a goal from a notification by PersonGameId, and 1003 passes
            // the URL argument to the activity's redirect handler.
            NavigationHelper.openGoalFromNotification((DashboardActivity) getActivity(), getArguments().getString("PersonGameId"), null, null);
        } else if (getArguments() != null && getArguments().getInt("FromNotNow", 0) == 1003) {
            ((DashboardActivity) getContext()).handleRedirect(getArguments().getString("URL"));
        } else {
            host.showProgress();
        }
    }

    /**
     * Turns a challenge link into challenge details. The id pulled from the link and the stored
     * DynamicLink are sent in the body, and the reply decides between a direct goal and a setup
     * dialog. The stored DynamicLink is removed on any reply, success or error, but not on a
     * failure.
     */
    public void loadChallengeByLink(String link) {
        host.refreshList();

        JsonObject jsonObject1 = new JsonObject();

        try {
            jsonObject1.addProperty("DynamicLinkId", AppUtils.getDynamicLinkId(link));
            jsonObject1.addProperty("DynamicLink", PreferenceUtils.getString(getContext(), "DynamicLink", ""));

        } catch (Exception e) {
            e.printStackTrace();
        }

        RetrofitClient.getApiRetrofit().create(AlvaRenApi.class).getChallengev2("Bearer " + PreferenceUtils.getString(getContext(), "token", ""), jsonObject1).enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                host.showProgress();
                AppUtils.handleFailure(getContext(), t);

            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                host.showProgress();
                PreferenceUtils.remove(getContext(), "DynamicLink");
                if (response.isSuccessful()) {

                    final JsonObject dataObject = response.body().getAsJsonObject("data");
                    Gson gson = new Gson();
                    String objectStr = gson.toJson(dataObject);
                    challengeDetailsResponse = gson.fromJson(objectStr, GetChallengeDetailsResponse.class);
                    setChallengeDetailsDialogOrGoal(challengeDetailsResponse);

                } else {
                    AppUtils.handleErrorResponse(getActivity(), response);
                }

            }
        });
    }

    private void setChallengeDetailsDialogOrGoal(GetChallengeDetailsResponse challengeDetailsResponse) {
        // A total-well-being game that is not a team challenge is submitted directly with the
        // challenge's settings. Every other game opens a setup dialog that receives the game
        // definition and the edit permissions.
        if (challengeDetailsResponse.challengeDetails.getGame().getGameid().intValue() == GoalType.TOTAL_WELL_BEING.getId() && challengeDetailsResponse
                .challengeDetails.getGame().isTeamChallenge().equals("0")) {
            submitChallengeGoal(challengeDetailsResponse);
        } else {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            // The game definition arrives as a JSON string and is parsed into Definition; its id
            // becomes the GameId argument.
            Definition definition = new Gson().fromJson(challengeDetailsResponse.challengeDetails.getGame().getDefinition(), Definition.class);
            bundle.putInt("GameId", definition.getId());
            bundle.putBoolean("isEdit", false);
            bundle.putSerializable("Definition", definition);
            bundle.putString("fromChallengeList", "1");
            bundle.putString("CanEdit", challengeDetailsResponse.challengeDetails.getGame().getCanedit());
            bundle.putString("CanEditCharity", challengeDetailsResponse.challengeDetails.getGame().getCaneditcharity());
            bundle.putString("CanEditFrequency", challengeDetailsResponse.challengeDetails.getGame().getCanEditFrequency());
            bundle.putString("IsTeamGoalAverage", challengeDetailsResponse.challengeDetails.getGame().isTeamGoalAverage());
            // Start and end dates are passed only when the challenge has them.
            if (challengeDetailsResponse.challengeDetails.getGame().getChallengeStartDt() != null) {
                bundle.putString("StartDate", challengeDetailsResponse.challengeDetails.getGame().getChallengeStartDt().toString());
            }

            if (challengeDetailsResponse.challengeDetails.getGame().getChallengeEndDt() != null) {
                bundle.putString("EndDate", challengeDetailsResponse.challengeDetails.getGame().getChallengeEndDt().toString());
            }


            bundle.putString("ChallengeId", challengeDetailsResponse.challengeDetails.getChallengeid().toString());
            bundle.putString("DynamicLinkId", challengeDetailsResponse.challengeDetails.getButtons().getButton2().getDynamicLink());
            if (challengeDetailsResponse.challengeDetails.getGame().getAchieveByOneActivity() != null) {
                bundle.putSerializable("AchieveByOneActivity", challengeDetailsResponse.challengeDetails.getGame().getAchieveByOneActivity());
            }


            // Team challenges set the app-wide team flow flag and open team selection; all others
            // open the add-goal dialog. Both receive the same bundle.
            if (Objects.equals(challengeDetailsResponse.challengeDetails.getGame().isTeamChallenge(), "1")) {
                AlvaRenApp.isTeamChallengeFlow = true;
                UserTeamListFragment userTeamListFragment = new UserTeamListFragment();
                userTeamListFragment.setArguments(bundle);
                userTeamListFragment.show(fragmentTransaction, "UserTeamListFragment");
                fragmentTransaction.addToBackStack("UserTeamListFragment");

            } else {
                AddNewGoalFragment addNewGoalFragment = new AddNewGoalFragment();
                addNewGoalFragment.setArguments(bundle);
                addNewGoalFragment.show(fragmentTransaction, "addnewgoal");
                fragmentTransaction.addToBackStack("addnewgoal");
            }

        }
    }

    /**
     * Creates the goal straight from the challenge. The body carries the definition's title and
     * id, the game and challenge ids, the edit permissions, and both dynamic-link values, with
     * ChallengeFullDynamicLink defaulting to "0". On success a "Goal Set!" dialog shows the first
     * tab's two goal labels, and dismissing it opens goal details.
     */
    private void submitChallengeGoal(GetChallengeDetailsResponse challengeDetailsResponse) {
        host.refreshList();
        JsonObject jsonObject1 = new JsonObject();
        JsonObject settingObj = new JsonObject();
        jsonObject1.addProperty("CanEditCharity", challengeDetailsResponse.challengeDetails.getGame().getCaneditcharity());
        Definition definition = new Gson().fromJson(challengeDetailsResponse.challengeDetails.getGame().getDefinition(), Definition.class);
        jsonObject1.addProperty("Title", definition.getTitle());
        jsonObject1.addProperty("GameId", challengeDetailsResponse.challengeDetails.getGame().getGameid());
        jsonObject1.addProperty("ChallengeFullDynamicLink", PreferenceUtils.getString(getContext(), "DynamicLink", "0"));
        jsonObject1.addProperty("ChallengeId", challengeDetailsResponse.challengeDetails.getChallengeid());
        jsonObject1.addProperty("CanEdit", challengeDetailsResponse.challengeDetails.getGame().getCanedit());
        jsonObject1.addProperty("DynamicLink", challengeDetailsResponse.challengeDetails.getButtons().getButton2().getDynamicLink());
        settingObj.addProperty("Id", definition.getId());
        jsonObject1.add("Setting", settingObj);
        jsonObject1.addProperty("CanEditFrequency", challengeDetailsResponse.challengeDetails.getGame().getCanEditFrequency());

        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        api.setGoal("Bearer " + PreferenceUtils.getString(getContext(), "token", ""), jsonObject1).enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                host.showProgress();
                AppUtils.handleFailure(getContext(), t);
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        host.showProgress();
                        final JsonObject dataObject = response.body().getAsJsonObject("data");
                        Gson gson = new Gson();
                        String objectStr = gson.toJson(dataObject);
                        goalDetailResponse = gson.fromJson(objectStr, GoalDetailResponse.class);
                        // Any missing piece of the goal labels throws into the catch, so the
                        // dialog is not shown and goal details do not open.
                        Dialog goalSetDialog = new AltQuoteDialog(getContext(), "Goal Set!", goalDetailResponse.getGame().getDetaildata().getTab1().getGoal().getGoallabel1().getAsString(), goalDetailResponse.getGame().getDetaildata().getTab1().getGoal().getGoallabel2().getAsString(), "Ok", 1);
                        goalSetDialog.show();
                        goalSetDialog.setOnDismissListener(dialogInterface -> openGoalDetails(dialogInterface));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    host.showProgress();
                    AppUtils.handleErrorResponse(getActivity(), response);
                }
            }

            // Opens goal details above the dashboard, added rather than replacing it, with a
            // back-stack entry. The person game id arrives as a string and is parsed into a long;
            // the team user id is passed only when present.
            private void openGoalDetails(DialogInterface dialogInterface) {
                Fragment goalDetailFragment = new GoalDetailsFragment();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                Bundle bundle = new Bundle();
                bundle.putLong("PersonGameId", Long.parseLong(goalDetailResponse.getGame().getPersonGameId()));
                if (goalDetailResponse.getGame().getTeamUserId() != null)
                    bundle.putLong("TeamUserId", goalDetailResponse.getGame().getTeamUserId());
                fragmentTransaction.add(R.id.fragmentContainer, goalDetailFragment, "GoalDetails");
                goalDetailFragment.setArguments(bundle);
                fragmentTransaction.addToBackStack("GoalDetails");
                fragmentTransaction.commit();
            }
        });
    }

    /**
     * The request is built before the service-call check. When calls are disallowed, it returns
     * after host.showProgress and onSuccess never runs. The whole reply body, not its data object,
     * is parsed into ProfileDetails. onSuccess runs only while the fragment is attached, and any
     * parse or runnable exception is printed.
     */
    private void loadProfileThen(final Runnable onSuccess) {
        host.refreshList();
        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        Call<JsonObject> call = api.getProfile("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""));
        if (!AlvaRenApp.isServiceCallAllowed) {
            System.out.println("getProfile service call return");
            host.showProgress();
            return;
        }

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                host.showProgress();
                if (getActivity() != null) {
                    onResult(false, t);
                }
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                host.showProgress();
                if (getActivity() == null) return;
                try {
                    profileDetails = new Gson().fromJson(response.body().toString(), ProfileDetails.class);
                    onSuccess.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Chooses the endpoint the same way as refreshDashboard. When service calls are allowed, it
     * hands the reply to DashboardResponseCallback together with this fragment and
     * proceedNavigation.
     */
    private void fetchDashboard(final boolean proceedNavigation, boolean redirectForProfileForced) {
        host.refreshList();
        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        Call<JsonObject> call = PreferenceUtils.getString(getActivity(), "lastFetchedlastboard", null) != null ?
                api.dashboardwithtime("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""), PreferenceUtils.getString(getActivity(), "lastFetchedlastboard", null), Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID)) :
                api.dashboard("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""), Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
        if (!AlvaRenApp.isServiceCallAllowed) {
            System.out.println("getDashBoard service call return");
            host.showProgress();
            return;
        }
        call.enqueue(new DashboardResponseCallback(this, proceedNavigation));
    }

    /**
     * Requests feeds in one of two ways. From a notification, it asks for the single feed whose
     * FeedId is in the arguments; otherwise it asks for a page given by offset and limit.
     * feedsLoaded is cleared before the service-call check, so a disallowed call leaves paging
     * paused.
     */
    private void loadFeeds(final String offsetValue, final String limit, final boolean fromNotifications) {
        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        feedsLoaded = false;
        Call<JsonObject> call;
        if (fromNotifications) {
            JsonObject feedIdObj = new JsonObject();
            if (getArguments() != null)
                feedIdObj.addProperty("FeedId", getArguments().getString("FeedId"));
            call = api.getfeed("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""), feedIdObj);
        } else {
            call = api.getfeeds("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""), offsetValue, limit);
        }
        if (!AlvaRenApp.isServiceCallAllowed) {
            System.out.println("getFeeds service call return");
            host.showProgress();
            return;
        }
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                host.showProgress();
                if (getActivity() != null) {
                    feedsLoaded = true;
                    // The failure is reported only when some feeds are already shown.
                    if (feeds != null && feeds.size() > 0)
                        onResult(false, t);
                }
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                host.showProgress();
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    feedsLoaded = true;
                    FeedModel feedModel = new Gson().fromJson(response.body().getAsJsonObject("data").toString(), FeedModel.class);
                    feedTitle.setText(feedModel.getFeeds().getLabel());
                    int limitParam = Integer.parseInt(limit);
                    // Fewer items than the limit means the last page. For example, limit "10"
                    // returning 4 items sets canLoadMore to false, while 10 items keeps it true.
                    canLoadMore = feedModel.getFeeds().getFeeds().size() >= limitParam;
                    // A first page starts the list again instead of appending to earlier items.
                    if ("0".equals(offsetValue)) feeds.clear();
                    feeds.addAll(feedModel.getFeeds().getFeeds());

                    // Up to ten items, which covers any first page of the size used here, rebuilds
                    // the list. Larger totals only notify the existing adapter. For example, a
                    // second page that brings the total to 20 notifies without rebuilding.
                    if (feeds.size() <= 10) {
                        setupFeedRecycler(fromNotifications);
                    } else {
                        // Update the adapter if it has already been created
                        if (feedAdapter != null) {
                            feedAdapter.notifyDataSetChanged();
                        } else {
                            setupFeedRecycler(fromNotifications);
                        }
                    }

                    // A feed opened from a notification scrolls the page to the bottom, where the
                    // feed list sits, after layout.
                    if (fromNotifications) {
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.scrollTo(0, scrollView.getBottom());
                            }
                        });
                    }
                } else {
                    AppUtils.handleErrorResponse(getActivity(), response);
                }
            }
        });

    }

    /**
     * Colors the chosen tab w and the others b1, moves the pager to the index, and records it in
     * currentTab. Indexes outside 0 to 2 change nothing. showTabFragment only moves the pager; the
     * pages themselves come from DashboardPagerAdapter.
     */
    public void selectTab(int tabIndex) {
        switch (tabIndex) {
            case 0:
                tab1Text.setTextColor(ContextCompat.getColor(getContext(), R.color.w));
                tab1Icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.w));
                tab2Text.setTextColor(ContextCompat.getColor(getContext(), R.color.b1));
                tab2Icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.b1));
                tab3Text.setTextColor(ContextCompat.getColor(getContext(), R.color.b1));
                tab3Icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.b1));
                showTabFragment(new DashboardGoalFragment(), tabIndex);
                currentTab = 0;
                break;
            case 1:
                tab1Text.setTextColor(ContextCompat.getColor(getContext(), R.color.b1));
                tab1Icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.b1));
                tab2Text.setTextColor(ContextCompat.getColor(getContext(), R.color.w));
                tab2Icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.w));
                tab3Text.setTextColor(ContextCompat.getColor(getContext(), R.color.b1));
                tab3Icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.b1));
                showTabFragment(new DashboardAchievementsFragment(), tabIndex);
                currentTab = 1;
                break;
            case 2:
                tab1Text.setTextColor(ContextCompat.getColor(getContext(), R.color.b1));
                tab1Icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.b1));
                tab2Text.setTextColor(ContextCompat.getColor(getContext(), R.color.b1));
                tab2Icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.b1));
                tab3Text.setTextColor(ContextCompat.getColor(getContext(), R.color.w));
                tab3Icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.w));
                showTabFragment(new DashboardLeaderboardFragment(), tabIndex);
                currentTab = 2;
                break;

        }
    }

    public void showTabFragment(Fragment fragment, int position) {
        pager.setCurrentItem(position);

    }

    /**
     * Initial state set by bindViews: the empty-state view is shown without its text or the search
     * button, over background color n1.
     */
    private void showLoadingState() {
        emptyStateText.setVisibility(View.GONE);
        emptyStateView.setVisibility(View.VISIBLE);
        searchButton.setVisibility(View.GONE);

        contentContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.n1));
    }

    /**
     * Requests achievements for the joined goal and challenge. On success it hides the placeholder
     * views and stores the data both in the view model and under SaveAchievementsData.
     */
    private void loadAchievements(long personGameId, long challengeId
    ) {

        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("PersonGameId", personGameId);
        jsonObject1.addProperty("ChallengeId", challengeId);
        Call<JsonObject> call = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class).achievements("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""), jsonObject1);
        if (!AlvaRenApp.isServiceCallAllowed) {
            System.out.println("getAchievements service call return");
            host.showProgress();
            return;
        }
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                host.showProgress();
                if (getActivity() != null) {
                    try {
                        // Without a network, the offline message is shown only if it was not shown
                        // yet; any other failure goes to AppUtils.handleFailure.
                        if (!AppUtils.isNetworkAvailable(getActivity())) {
                            if (!AlvaRenApp.isOfflineMessageShown) {
                                onResult(false, null);
                            }

                        } else {
                            AppUtils.handleFailure(getActivity(), t);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                host.showProgress();
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    summaryText.setVisibility(View.INVISIBLE);
                    placeholderImage.setVisibility(View.INVISIBLE);
                    host.collapseAll();
                    final JsonObject dataObject = response.body().getAsJsonObject("data");
                    viewModel.saveAchievements(dataObject);

                    String objectStr = new Gson().toJson(dataObject);
                    PreferenceUtils.setString(getContext(), "SaveAchievementsData", objectStr);
                } else {

                    AppUtils.handleErrorResponse(getActivity(), response);
                }
            }
        });
    }


    /**
     * Requests the first ten leaderboard entries, offset 0, for the challenge. Results are stored
     * the same way as achievements, under SaveLeaderBoard.
     */
    private void loadLeaderboard(String challengeId) {
        host.refreshList();
        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        Call<JsonObject> call = api.leaderboard("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""), challengeId, 0, 10);
        if (!AlvaRenApp.isServiceCallAllowed) {
            System.out.println("getLeaderBoardData service call return");
            host.showProgress();
            return;
        }
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                host.showProgress();
                if (getActivity() != null) {
                    try {
                        if (!AppUtils.isNetworkAvailable(getActivity())) {
                            if (!AlvaRenApp.isOfflineMessageShown) {
                                onResult(false, null);
                            }

                        } else {
                            AppUtils.handleFailure(getActivity(), t);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                host.showProgress();
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    summaryText.setVisibility(View.INVISIBLE);
                    placeholderImage.setVisibility(View.INVISIBLE);
                    host.collapseAll();
                    final JsonObject dataObject = response.body().getAsJsonObject("data");
                    viewModel.saveLeaderBoard(dataObject);

                    String objectStr = new Gson().toJson(dataObject);
                    PreferenceUtils.setString(getContext(), "SaveLeaderBoard", objectStr);
                } else {

                    AppUtils.handleErrorResponse(getActivity(), response);
                }
            }
        });
    }

    /**
     * Swipe-to-refresh clears the dashboard, goal, feed and notification caches first, so later
     * reads do not use stale data. It then fetches again, or reports the offline state through
     * onResult.
     */
    @Override
    public void onRefresh() {
        try {
            AppUtils.resetDashboardCache(getActivity());
            AppUtils.resetGoalCache(getActivity());
            AppUtils.resetFeedCache(getActivity());
            AppUtils.resetNotificationCache(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        host.onRefreshStarted();
        if (AppUtils.isNetworkAvailable(getActivity())) {
            refreshDashboard();
        } else {
            onResult(true, null);
        }

    }

    /**
     * Created with the constructing thread's looper. The dashboard reload broadcast removes all of
     * its pending callbacks and messages.
     */
    Handler handler = new Handler();

    Runnable resumeScroll = new Runnable() {

        @Override
        public void run() {

            scrollView.setSmoothScrollingEnabled(true);
            swipeRefresh.setEnabled(true);

        }

    };

    /**
     * Ids outside the badge, partial-goal and applause sets, and other than 1001, fetch the
     * notification's details and pass the button's person game id and challenge id to the
     * adapter's action handler. Ids inside those sets fetch the same details to build a popup.
     * Both branches return silently when service calls are disallowed.
     */
    private void handleSocialNotificationClick(SocialNotification data, int position) {
        if (!AppConstants.BADGE_NOTIFICATION_IDS.contains(data.NotificationId)
                && !AppConstants.PARTIAL_GOAL_NOTIFICATION_IDS.contains(data.NotificationId)
                && !AppConstants.APPLAUSE_NOTIFICATION_IDS.contains(data.NotificationId)
                && data.NotificationId != 1001) {
            Log.e("DEBUG_PGI", "showDialogNotification: API NOT CALLED " + data.NotificationId);

            Call<JsonObject> call = RetrofitClient.getApiRetrofit()
                    .create(AlvaRenApi.class)
                    .getNewSocializeNotifications("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""), data.UserNotificationId);

            if (!AlvaRenApp.isServiceCallAllowed) {
                System.out.println("handlingClickForDialogNotification service call return");
                return;
            }

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        JsonObject dataObject = response.body().getAsJsonObject("data");
                        Gson gson = new Gson();
                        JsonElement gson1 = JsonParser.parseString(response.body().toString());
                        Log.e("DEBUG_PGI", "showDialogNotification: " + dataObject);
                        DialogBasedSocialNotificationModel dialogNotification = gson.fromJson(gson1, DialogBasedSocialNotificationModel.class);
                        Log.i("DEBUG_PGI", "showDialogNotification: " + dataObject + " \n" + dialogNotification.getData().getSocializeNotifications().getLabel1());

                        try {
                            // Missing ids are sent as "0", so the adapter always receives two
                            // strings.
                            String challengeId = "0";
                            if (dialogNotification.getData().getSocializeNotifications().getButton().getChallengeId() != null) {
                                challengeId = dialogNotification.getData().getSocializeNotifications().getButton().getChallengeId().toString();
                            }
                            String personGameId = "0";
                            if (dialogNotification.getData().getSocializeNotifications().getButton().getPersonGameId() != null) {
                                personGameId = dialogNotification.getData().getSocializeNotifications().getButton().getPersonGameId().toString();
                            }

                            socialNotificationAdapter.handleNotificationAction(data, personGameId, challengeId);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.e("DEBUG", "showDialogNotification: " + t.getMessage());
                }
            });
        } else {
            Call<JsonObject> call = RetrofitClient.getApiRetrofit()
                    .create(AlvaRenApi.class)
                    .getNewSocializeNotifications("Bearer " + PreferenceUtils.getString(getActivity(), "token", ""), data.UserNotificationId);

            if (!AlvaRenApp.isServiceCallAllowed) {
                System.out.println("handlingClickForDialogNotification service call return");
                return;
            }

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        JsonObject dataObject = response.body().getAsJsonObject("data");
                        DialogBasedSocialNotificationModel dialogNotification = new Gson().fromJson(JsonParser.parseString(response.body().toString()), DialogBasedSocialNotificationModel.class);
                        Log.i("DEBUG", "showDialogNotification: " + dataObject + " \n" + dialogNotification.getData().getSocializeNotifications().getLabel1());

                        showDialogNotification(data, dialogNotification, position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.e("DEBUG", "showDialogNotification: " + t.getMessage());
                }
            });
        }
    }

    /**
     * Popup buttons use the ids under label4's button, not the top-level button, along with the
     * list row's team user id and sender.
     */
    private void handlePopupAction(DialogBasedSocialNotificationModel dialogBasedSocialNotificationModel, long teamUserId, SocialNotification notification, int position, String redirectTo) {
        try {
            openRedirectedAction((DashboardActivity) getActivity(), redirectTo, String.valueOf(dialogBasedSocialNotificationModel
                    .getData().getSocializeNotifications().getLabel4().getButton().getPersonGameId()), String.valueOf(teamUserId), String.valueOf(dialogBasedSocialNotificationModel.getData().getSocializeNotifications().getLabel4().getButton().getChallengeId()), notification.getNotificationBy());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works out the ids each popup button needs. For 1001, both ids come from the button, and null
     * becomes 0. Otherwise the redirect target decides: Leaderboard keeps only the challenge id,
     * for example 42 giving challenge 42 and person game 0; GoalDetails keeps only the person game
     * id; any other target sends 0 for both. A null TeamUserId becomes 0. The dialog type then
     * follows the notification id, with 1001 checked first.
     */
    private void showDialogNotification(SocialNotification data, DialogBasedSocialNotificationModel dialogNotification, int position) {
        Log.d("DEBUG", "showDialogNotification: id " + data.getPersonGameId() + "\n\n" + dialogNotification.getData().getSocializeNotifications().getButton().getChallengeId());
        long challengeId;
        long personGameId;

        if (data.NotificationId == 1001) {
            challengeId = dialogNotification.getData().getSocializeNotifications().getButton().getChallengeId() == null ? 0 : (dialogNotification.getData().getSocializeNotifications().getButton().getChallengeId());
            personGameId = dialogNotification.getData().getSocializeNotifications().getButton().getPersonGameId() == null ? 0 : (dialogNotification.getData().getSocializeNotifications().getButton().getPersonGameId());

        } else {
            if (Objects.equals(dialogNotification.getData().getSocializeNotifications().getButton().getRedirectTo(), "Leaderboard")) {

                if (dialogNotification.getData().getSocializeNotifications().getButton().getChallengeId() != null) {
                    challengeId = dialogNotification.getData().getSocializeNotifications().getButton().getChallengeId();
                } else {
                    challengeId = 0;
                }
                personGameId = 0;

            } else if (Objects.equals(dialogNotification.getData().getSocializeNotifications().getButton().getRedirectTo(), "GoalDetails")) {
                Log.e("DEBUG_PGI", "showNotificationDialog: 3 " + 0);

                if (dialogNotification.getData().getSocializeNotifications().getButton().getPersonGameId() == null) {
                    personGameId = 0;
                } else
                    personGameId = dialogNotification.getData().getSocializeNotifications().getButton().getPersonGameId();

                Log.e("DEBUG_PGI", "showNotificationDialog: 5 " + personGameId);
                challengeId = 0;
            } else {
                Log.e("DEBUG_PGI", "showNotificationDialog: 4 " + dialogNotification.getData().getSocializeNotifications().getButton().getRedirectTo());
                personGameId = 0;
                challengeId = 0;
            }
        }
        Log.e("DEBUG_PGI", "showNotificationDialog: 1 " + personGameId);

        long teamUserId;
        if (data.TeamUserId != null) {
            teamUserId = data.TeamUserId;
        } else {
            teamUserId = 0;
        }

        if (data.NotificationId == 1001) {
            ImageInfoDialogFragment dialogFragment = new ImageInfoDialogFragment(dialogNotification.getData().getSocializeNotifications().getLabel1(), dialogNotification.getData().getSocializeNotifications().getLabel3(), dialogNotification.getData().getSocializeNotifications().getLabel4().getSubLabel1(), dialogNotification.getData().getSocializeNotifications().getLabel4().getSubLabel4(), dialogNotification.getData().getSocializeNotifications().getLabel4().getIcon(), dialogNotification.getData().getSocializeNotifications().getLabel4().getSubLabel5(), dialogNotification.getData().getSocializeNotifications().getLabel4().getButton().getRedirectTo(), dialogNotification.getData().getSocializeNotifications().getLabel4().getButton().getLabel(), redirectTo -> {
                handlePopupAction(dialogNotification, teamUserId, data, position, redirectTo);
            });
            dialogFragment.show(getChildFragmentManager(), "GoalAchievedDialogFragment");
        } else if (AppConstants.BADGE_NOTIFICATION_IDS.contains(data.NotificationId)) {
            TypedInfoDialogFragment dialogFragment = new TypedInfoDialogFragment(ConfettiType.BADGES, dialogNotification.getData().getSocializeNotifications().getLabel3(), dialogNotification.getData().getSocializeNotifications().getLabel1(), dialogNotification.getData().getSocializeNotifications().getLabel2(), dialogNotification.getData().getSocializeNotifications().getLabel4().getIcon(), "", dialogNotification.getData().getSocializeNotifications().getLabel4().getSubLabel1(), dialogNotification.getData().getSocializeNotifications().getLabel5(), dialogNotification.getData().getSocializeNotifications().getLabel6(), () -> {
                openBadgesRedirect(dialogNotification, personGameId, teamUserId, challengeId, data, position);
            });
            dialogFragment.show(getChildFragmentManager(), "GoalConfettiDialogFragment");
        } else if (AppConstants.PARTIAL_GOAL_NOTIFICATION_IDS.contains(data.NotificationId)) {
            TypedInfoDialogFragment dialogFragment = new TypedInfoDialogFragment(ConfettiType.PARTIAL_GOAL, dialogNotification.getData().getSocializeNotifications().getLabel3(), dialogNotification.getData().getSocializeNotifications().getLabel1(), dialogNotification.getData().getSocializeNotifications().getLabel2(), dialogNotification.getData().getSocializeNotifications().getLabel4().getIcon(), "", dialogNotification.getData().getSocializeNotifications().getLabel4().getSubLabel1(), dialogNotification.getData().getSocializeNotifications().getLabel5(), dialogNotification.getData().getSocializeNotifications().getLabel6(), () -> {
                openPartialGoalRedirect(dialogNotification, personGameId, teamUserId, challengeId, data, position);
            });
            dialogFragment.show(getChildFragmentManager(), "GoalConfettiDialogFragment");
        } else if (AppConstants.APPLAUSE_NOTIFICATION_IDS.contains(data.NotificationId)) {
            TypedInfoDialogFragment dialogFragment = new TypedInfoDialogFragment(ConfettiType.APPLAUSE_MOTIVATION, dialogNotification.getData().getSocializeNotifications().getLabel3(), dialogNotification.getData().getSocializeNotifications().getLabel1(), dialogNotification.getData().getSocializeNotifications().getLabel2(), dialogNotification.getData().getSocializeNotifications().getLabel4().getIcon(), "", dialogNotification.getData().getSocializeNotifications().getLabel4().getSubLabel1(), dialogNotification.getData().getSocializeNotifications().getLabel5(), dialogNotification.getData().getSocializeNotifications().getLabel6(), () -> {
                openApplauseRedirect(position, dialogNotification, personGameId, teamUserId, challengeId, data);
            });
            dialogFragment.show(getChildFragmentManager(), "GoalConfettiDialogFragment");
        }
    }

    /**
     * Same popup choice as showDialogNotification for a push event, with 1001 checked first. Each
     * button routes through the event-based redirect helpers, which take the person game id from
     * the event.
     */
    private void openPopupWithEvent(DialogBasedSocialNotificationModel dialogNotification, int popUpId, PushNotificationEvent event) {

        if (popUpId == 1001) {

            ImageInfoDialogFragment dialogFragment = new ImageInfoDialogFragment(dialogNotification.getData().getSocializeNotifications().getLabel1(), dialogNotification.getData().getSocializeNotifications().getLabel3(), dialogNotification.getData().getSocializeNotifications().getLabel4().getSubLabel1(), dialogNotification.getData().getSocializeNotifications().getLabel4().getSubLabel4(), dialogNotification.getData().getSocializeNotifications().getLabel4().getIcon(), dialogNotification.getData().getSocializeNotifications().getLabel4().getSubLabel5(), dialogNotification.getData().getSocializeNotifications().getLabel4().getButton().getRedirectTo(), dialogNotification.getData().getSocializeNotifications().getLabel4().getButton().getLabel(), redirectTo -> {
                openRedirectWithEvent(event, dialogNotification, redirectTo);
            });
            dialogFragment.show(getChildFragmentManager(), "GoalAchievedDialogFragment");
        } else if (AppConstants.BADGE_NOTIFICATION_IDS.contains(popUpId)) {
            TypedInfoDialogFragment dialogFragment = new TypedInfoDialogFragment(ConfettiType.BADGES, dialogNotification.getData().getSocializeNotifications().getLabel3(), dialogNotification.getData().getSocializeNotifications().getLabel1(), dialogNotification.getData().getSocializeNotifications().getLabel2(), dialogNotification.getData().getSocializeNotifications().getLabel4().getIcon(), "", dialogNotification.getData().getSocializeNotifications().getLabel4().getSubLabel1(), dialogNotification.getData().getSocializeNotifications().getLabel5(), dialogNotification.getData().getSocializeNotifications().getLabel6(), () -> {
                openBadgesEventRedirect(dialogNotification, event);
            });
            dialogFragment.show(getChildFragmentManager(), "GoalConfettiDialogFragment");
        } else if (AppConstants.PARTIAL_GOAL_NOTIFICATION_IDS.contains(popUpId)) {

            TypedInfoDialogFragment dialogFragment = new TypedInfoDialogFragment(ConfettiType.PARTIAL_GOAL, dialogNotification.getData().getSocializeNotifications().getLabel3(), dialogNotification.getData().getSocializeNotifications().getLabel1(), dialogNotification.getData().getSocializeNotifications().getLabel2(), dialogNotification.getData().getSocializeNotifications().getLabel4().getIcon(), "", dialogNotification.getData().getSocializeNotifications().getLabel4().getSubLabel1(), dialogNotification.getData().getSocializeNotifications().getLabel5(), dialogNotification.getData().getSocializeNotifications().getLabel6(), () -> {
                openPartialGoalEventRedirect(dialogNotification, event);
            });
            dialogFragment.show(getChildFragmentManager(), "GoalConfettiDialogFragment");
        } else if (AppConstants.APPLAUSE_NOTIFICATION_IDS.contains(popUpId)) {
            TypedInfoDialogFragment dialogFragment = new TypedInfoDialogFragment(ConfettiType.APPLAUSE_MOTIVATION, dialogNotification.getData().getSocializeNotifications().getLabel3(), dialogNotification.getData().getSocializeNotifications().getLabel1(), dialogNotification.getData().getSocializeNotifications().getLabel2(), dialogNotification.getData().getSocializeNotifications().getLabel4().getIcon(), "", dialogNotification.getData().getSocializeNotifications().getLabel4().getSubLabel1(), dialogNotification.getData().getSocializeNotifications().getLabel5(), dialogNotification.getData().getSocializeNotifications().getLabel6(), () -> {
                openApplauseEventRedirect(dialogNotification, event);
            });
            dialogFragment.show(getChildFragmentManager(), "GoalConfettiDialogFragment");
        }
    }

    /**
     * Offline, it shows the offline dialog. Online, it opens all donations above the dashboard,
     * adding isTeam from the first tab's goal only for a joined challenge. A missing stored
     * dashboard or missing challenge details throws into the catch, so nothing opens.
     */
    private void openAllDonations() {
        if (AppUtils.isNetworkAvailable(getActivity())) {
            try {
                DashBoardResponse dashboardData = viewModel.getPreferenceData("SaveDashBoardData", getContext());
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment allDonations = new AllDonationsFragment2();
                Bundle bundle = new Bundle();
                bundle.putInt("from", 0);

                if (dashboardData.getDashboard().getChallengeDetails().getIsJoined().equals("1")) {
                    bundle.putInt("isTeam", dashboardData.getDashboard().getChallengeDetails().getTab1().getGoal().getIsTeam());
                }

                allDonations.setArguments(bundle);
                fragmentTransaction.add(R.id.fragmentContainer, allDonations, "allDonationsFragment");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            new MessageDialogue(getActivity(), true).show();
    }

    private void onDonationsClick(View view) {
        openAllDonations();
    }

    private void onHelpClick(View view) {

        host.openSupport();
    }

    /**
     * Reports the dismissal to the server with the ACTION analytics type. On success, the row is
     * removed from the shared list by position and a new adapter is built over what remains. On
     * failure, the screen reloads from cache, which brings back the list from the stored
     * dashboard.
     */
    public void dismissSocialNotification(SocialNotification data, int position) {

        JsonObject feedIdObj = new JsonObject();

        feedIdObj.addProperty("UserNotificationId", data.getUserNotificationId());
        feedIdObj.addProperty("AnalyticsType", BundleKeys.ActionMode.ACTION.getValue());

        RetrofitClient.getApiRetrofit()
                .create(AlvaRenApi.class)
                .saveSocializeNotifications("Bearer " + PreferenceUtils.getString(getContext(), "token", ""), feedIdObj)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            socialNotifications.remove(position);
                            // the remaining rows open their notifications as in setupSocialNotifications
                            socialNotificationAdapter = new SocialNotificationAdapter(DashboardHomeFragment.this, (notification, pos) -> onSocialNotificationClick(notification, pos));
                            socialNotificationsRecycler.setAdapter(socialNotificationAdapter);
                            socialNotificationAdapter.submitList(socialNotifications);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        loadCachedDashboard(false);
                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The activity is told the home fragment exists before the views are bound. Everything
        // after bindViews relies on the bound fields.
        View rootView = inflater.inflate(R.layout.i1, container, false);
        ((DashboardActivity) getActivity()).onHomeFragmentCreated();
        PreferenceUtils.setBoolean(getActivity(), "isgoalupdates", false);
        bindViews(rootView);
        Signature[] sigs = new Signature[0];
        try {
            sigs = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        for (Signature sig : sigs) {
            Log.e("MyApp", "Signature hashcode : " + sig.hashCode());
        }
        Log.e("TAG", "openNotificationClickListener: " + AlvaRenApp.openNotificationClickListener);

        // The filter is built here, before onStart or onResume registers the receiver with it.
        intentFilter = new IntentFilter();
        intentFilter.addAction("PROCESS_RESPONSE_DASHBOARD");
        intentFilter.addAction("POPUP_DIALOGUE");
        intentFilter.addAction("autorefresh");
        intentFilter.addAction("logActivitySuccess");
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);

        fragmentManager = getActivity().getSupportFragmentManager();

        // Search opens only online and when no refresh is running, with request code 52; offline
        // shows the error through onResult.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.preventDoubleClick(view);
                if (AppUtils.isNetworkAvailable(getActivity())) {
                    if (!swipeRefresh.isRefreshing()) {
                        Intent intent = new Intent(getActivity(), SearchActivity.class);
                        intent.putExtra("FromGoalsList", 3);

                        startActivityForResult(intent, 52);
                    }
                } else {
                    onResult(false, null);
                }
            }
        });

        feedRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Requests the next page when the last item is visible. For example, first visible
                // 6 plus 4 visible children reaches 10 of 10 items, so offset "10" is requested;
                // both flags must allow it.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    // Load the next page once the last item becomes visible
                    if (feedsLoaded && canLoadMore && visibleItemCount + firstVisiblePosition >= totalItemCount) {
                        feedsLoaded = false;
                        loadFeeds(String.valueOf(feeds.size()), String.valueOf(10), false);
                    }
                }
            }
        });

        // A challenge argument shows the overlay until handleGoalAction hides it.
        if (getArguments() != null && getArguments().getBoolean("challenge", false)) {
            challengeOverlay.setVisibility(View.VISIBLE);
        }

        titleText.setVisibility(View.VISIBLE);
        // Online, a due fetch first shows the cached copy and then fetches with a profile redirect
        // allowed. Otherwise, stored data renders from cache with navigation, and with no stored
        // data it fetches. Offline, stored data is shown, with an error if a fetch was due; with
        // none, the placeholder and summary texts appear.
        if (AppUtils.isNetworkAvailable(getActivity())) {

            if (PreferenceUtils.getBoolean(getActivity(), "shouldfetchdashboard", false)) {
                loadCachedDashboard(false);
                fetchDashboard(true, true);
            } else if (viewModel.getPreferenceData("SaveDashBoardData", getContext()) != null) {
                loadCachedDashboard(true);
            } else {
                fetchDashboard(true, false);
            }

            // The first feed page is always requested. FromNotNow 7 switches it to the single feed
            // named by FeedId.
            loadFeeds("0", "10", getArguments() != null && getArguments().getInt("FromNotNow", 0) == 7);
        } else {
            if (viewModel.getPreferenceData("SaveDashBoardData", getContext()) != null) {
                loadCachedDashboard(true);

                if (PreferenceUtils.getBoolean(getActivity(), "shouldfetchdashboard", false) && !AlvaRenApp.isOfflineMessageShown) {
                    onResult(false, null);
                }
            } else {
                contributionView.setPersonalAmount(null);
                contributionView.setSponsorAmount(null);
                summaryText.setVisibility(View.VISIBLE);
                placeholderImage.setVisibility(View.VISIBLE);
                host.setCurrentPage(0);
                titleText.setVisibility(View.INVISIBLE);

            }
        }

        scrollView.getViewTreeObserver()
                .addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        // Loads the next page when the content bottom meets the visible bottom.
                        // For example, a child bottom of 3000 with height 2000 and scrollY 1000
                        // gives 3000 <= 3000, so offset feeds.size() is requested.
                        if (scrollView != null && scrollView.getChildAt(0).getBottom() <= scrollView.getHeight() + scrollView.getScrollY()) {
                            if (feedsLoaded && canLoadMore) {
                                feedsLoaded = false;
                                loadFeeds(String.valueOf(feeds.size()), String.valueOf(10), false);
                            }
                        }
                    }
                });

        host.onHomeViewCreated();
        // An invitation or challenge link that started the app: the dashboard opens its dialog, as for a link opened while running.
        if (hasPendingTeamInvitation()) AppUtils.sendTeamInviteBroadcast(getActivity());
        if (hasPendingChallenge()) AppUtils.sendChallengeBroadcast(getActivity());
        // Clears shouldrefchdashboard and pendingReload after creation, so an older cached-data
        // marker or reload request does not carry over to this view.
        PreferenceUtils.setBoolean(getActivity(), "shouldrefchdashboard", false);
        pendingReload = false;
        return rootView;
    }

    /**
     * Finds every view, wires the click handlers, and sets the starting visibility.
     * showLoadingState runs only after the empty-state views and contentContainer it changes are
     * bound.
     */
    private void bindViews(View rootView) {
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.Oi);
        swipeRefresh.setOnRefreshListener(this);
        int colorGray = 0xFF888888;
        int colorGreen = 0xFF00FF00;
        int colorBlue = 0xFF0000FF;
        int colorRed = 0xFFFF0000;
        int colorCyan = 0xFF00FFFF;

        // The refresh spinner cycles through the five colors in this order.
        swipeRefresh.setColorSchemeColors(colorGray, colorGreen, colorBlue, colorRed, colorCyan);

        titleText = (TextView) rootView.findViewById(R.id.Fs);
        tabContainer = (FrameLayout) rootView.findViewById(R.id.nl);
        scrollView = (NestedScrollView) rootView.findViewById(R.id.rj);
        summaryText = (TextView) rootView.findViewById(R.id.U5);
        contentContainer = rootView.findViewById(R.id.av);

        contributionView = rootView.findViewById(R.id.Ae);
        challengesView = rootView.findViewById(R.id.n2);
        noChallengesView = rootView.findViewById(R.id.Ag);
        partnerLogo = rootView.findViewById(R.id.ed);

        lottieView = rootView.findViewById(R.id.kd);
        lottieView.setOnClickListener(this);
        partnerLogo.setVisibility(View.INVISIBLE);
        partnerLogo.setOnClickListener(this);

        pager = rootView.findViewById(R.id.A9);
        // The pager does not save or restore its own state; each render gives it a new adapter and
        // page 0 anyway.
        pager.setSaveEnabled(false);
        challengeOverlay = rootView.findViewById(R.id.Y);
        placeholderImage = (ImageView) rootView.findViewById(R.id.T5);
        placeholderImage.setVisibility(View.GONE);
        summaryText.setVisibility(View.GONE);
        emptyStateText = (TextView) rootView.findViewById(R.id.i);
        emptyStateView = rootView.findViewById(R.id.e9);
        searchButton = (Button) rootView.findViewById(R.id.h);
        challengeLabel = (TextView) rootView.findViewById(R.id.au);
        showLoadingState();


        feedRecycler = (RecyclerView) rootView.findViewById(R.id.Hi);
        feedTitle = (TextView) rootView.findViewById(R.id.Yq);
        promotionsRecycler = (RecyclerView) rootView.findViewById(R.id.Li);
        messagesRecycler = (RecyclerView) rootView.findViewById(R.id.Ii);
        pendingRecycler = (RecyclerView) rootView.findViewById(R.id.Xc);
        multipurposeRecycler = (RecyclerView) rootView.findViewById(R.id.Ki);
        messageImagesRecycler = (RecyclerView) rootView.findViewById(R.id.Ji);
        socialNotificationsRecycler = (RecyclerView) rootView.findViewById(R.id.oj);
        tipsRecycler = (RecyclerView) rootView.findViewById(R.id.Mi);
        feedbackView = rootView.findViewById(R.id.Mu);
        profileImage = rootView.findViewById(R.id.oh);

        profileImage.setOnClickListener(this);
        contributionView.getBinding().btnKnowMore.setOnClickListener(this::onDonationsClick);
        feedbackView.getBinding().btnWriteHere.setOnClickListener(this::onHelpClick);
        PreferenceUtils.setBoolean(getContext(), "isautologing", false);

    }

    /**
     * The view model is scoped to this fragment. FromNotNow 9 opens the team notification here,
     * which is why handleNavigationArguments leaves that value empty.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(DashboardHomeViewModel.class);
        if (getArguments() != null && getArguments().getInt("FromNotNow", 0) == 9) {
            AppUtils.openTeamNotification(getActivity(), getArguments().getString("PersonGameId"), getArguments().getString("TeamId"), getArguments().getString("NotificationBy"));
        }
    }

    /**
     * Both fields are the attached context. If it is not a GameScreenView, the exception is
     * printed and both stay unset.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            host = (GameScreenView) context;
            activity = (DashboardActivity) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The partner logo animates and shows the contact dialog once organization data has arrived.
     * The profile image opens the profile. The animation view opens the notification named in the
     * arguments, when there are arguments.
     */
    @Override
    @SuppressLint("SuspiciousIndentation")
    public void onClick(View v) {
        AppUtils.preventDoubleClick(v);
        if (v == partnerLogo) {
            AppUtils.animateView(partnerLogo);
            if (organizationDescription != null)
                new ContactDialog(getActivity(), organizationName, organizationDescription, organizationWebsite, organizationPhone, fragmentManager, "POPUP_DIALOGUE").show();
        } else if (v == profileImage) {
            host.openProfile(false, false, false);
        } else if (v == lottieView) {
            if (getActivity() != null)
                if (getArguments() != null)
                    NavigationHelper.openNotification((DashboardActivity) getActivity(), getArguments().getString("UserNotificationId"), getArguments().getString("NotificationTypeId"), true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared before unregistering, so the next onResume registers again even if unregistering
        // threw.
        receiverRegistered = false;
        try {
            if (getActivity() != null) {
                // The receiver is registered once by whichever of onStart, onResume or onDone runs first.
                // Unregistering one that is not registered throws, and that exception is ignored.
                getActivity().unregisterReceiver(dashboardReceiver);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Registers the receiver unless onStart or onDone already did. From Android 13 on, it is
     * registered as not exported, so broadcasts from other apps are not delivered to it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && !receiverRegistered) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireActivity().registerReceiver(dashboardReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                requireActivity().registerReceiver(dashboardReceiver, intentFilter);
            }
            receiverRegistered = true;
        }
    }

    /**
     * EventBus registration is guarded so a restart does not register twice. It lasts until
     * onDestroy, so the subscriber methods can run while the fragment is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getActivity() != null && !receiverRegistered) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireActivity().registerReceiver(dashboardReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                requireActivity().registerReceiver(dashboardReceiver, intentFilter);
            }
            receiverRegistered = true;
        }

    }

    /**
     * The observers follow the view's lifecycle. An error value makes the host show its progress
     * state. A success value triggers a refresh and is then reset to false, so the same value does
     * not fire again when the observer is attached again.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.getError().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (host != null && aBoolean) {
                    host.showProgress();
                }
            }
        });

        viewModel.getSuccess().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.i("DashboadActivity frag", "this is called");
                if (aBoolean) {
                    refreshDashboard();
                    viewModel.getSuccess().setValue(Boolean.FALSE);
                }
            }
        });
    }

    /**
     * Unregisters from EventBus only if registered, matching the guarded registration in onStart.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Only push-triggered events are handled. The popup id must be a non-null numeric string: null
     * throws from requireNonNull and anything else non-numeric throws from parseInt. Ids in the
     * badge, partial-goal or applause sets, or 1001, fetch the notification with the event's own
     * token and open the matching popup. Other ids are only logged.
     */
    @Subscribe
    public void showNotificationListener(PushNotificationEvent event) {
        if (event.isPushTriggered()) {
            String popUpIdStr = event.getPopupNotificationId();
            int popUpId = Integer.parseInt(Objects.requireNonNull(popUpIdStr));
            Log.w("DashboardFragment", "notificationHandler: userNotificationId = " + event.getUserNotificationId() + " popup id = " + popUpId);
            if (AppConstants.BADGE_NOTIFICATION_IDS.contains(popUpId)
                    || AppConstants.PARTIAL_GOAL_NOTIFICATION_IDS.contains(popUpId)
                    || AppConstants.APPLAUSE_NOTIFICATION_IDS.contains(popUpId)
                    || popUpId == 1001) {

                Call<JsonObject> call = RetrofitClient.getApiRetrofit()
                        .create(AlvaRenApi.class)
                        .getNewSocializeNotifications(event.getAuthToken(), event.getUserNotificationId());

                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {

                            JsonElement responseJson = JsonParser.parseString(response.body().toString());
                            DialogBasedSocialNotificationModel modelPopup = new Gson().fromJson(responseJson, DialogBasedSocialNotificationModel.class);
                            Log.i("DEBUG", "showDialogNotification:  = " + modelPopup.getData().getSocializeNotifications().getLabel1());

                            openPopupWithEvent(modelPopup, popUpId, event);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Log.e("DEBUG", "showDialogNotification: " + t.getMessage());
                    }
                });
            } else {
                Log.e("DEBUG", "showDialogNotification: API NOT CALLED " + event.getPopupNotificationId());

            }

        }
    }

    /**
     * status is not read. The saved PersonGameId is cleared, and the activity, refresh layout and
     * error go to the host's network-error handling.
     */
    @Override
    public void onResult(boolean status, Throwable t) {
        host.clearSavedValue("PersonGameId");
        host.handleNetworkError(getActivity(), swipeRefresh, "PersonGameId", false, t);
    }

    /**
     * Registers the receiver if it is not registered yet, then retries a reload that failed
     * earlier. Nothing happens when the fragment is detached.
     */
    @Override
    public void onDone() {
        if (getActivity() != null) {

            if (!receiverRegistered) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requireActivity().registerReceiver(dashboardReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    requireActivity().registerReceiver(dashboardReceiver, intentFilter);
                }
                receiverRegistered = true;
            }
            if (pendingReload)
                try {
                    reloadFragment();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * An added goal refreshes the dashboard when online; offline it reports through onResult.
     */
    @Subscribe
    public void listenGoalRefreshEvent(GoalReferenceEvent goalReferenceEvent) {
        if (goalReferenceEvent.isGoalAdded()) {
            if (AppUtils.isNetworkAvailable(requireActivity())) {
                refreshDashboard();
            } else {
                onResult(true, null);
            }
        }
    }

    @Subscribe
    public void pendingActionEvent(PendingActionEvent pendingActionEvent) {
        System.out.println("DashboardHomeFragment.pendingActionEvent eventbus is called " + pendingActionEvent.component1());
        if (pendingActionEvent.component1()) {
            if (AppUtils.isNetworkAvailable(requireActivity())) {
                refreshDashboard();
            } else {
                onResult(true, null);
            }
        }
    }

    /**
     * An updated goal triggers the same online refresh or offline report as an added one.
     */
    @Subscribe
    public void listenGoalUpdateEvent(GoalUpdateEvent goalReferenceEvent) {
        if (goalReferenceEvent.isGoalUpdated()) {
            if (AppUtils.isNetworkAvailable(requireActivity())) {
                refreshDashboard();
            } else {
                onResult(true, null);
            }
        }
    }

    /**
     * Offline with no cached donations for this goal, it only reports the error. Otherwise it
     * opens the first requested goal section in this order: charities, add card, invite sponsor,
     * replace card, make public. For example, openAddCard and openCharity both true opens
     * charities. Navigation exceptions are ignored. A visible challenge overlay is hidden after a
     * one-second timer, whichever flags were set.
     */
    public void handleGoalAction(final String personGameId, final boolean openAddCard, final boolean openCharity, final boolean openInviteSponsor, final boolean openReplaceCard, final boolean goalPublic) {
        if (DonationsCache.get(personGameId) == null && !AppUtils.isNetworkAvailable(getActivity())) {
            onResult(false, null);
        } else {

            try {
                if (openCharity) {

                    NavigationHelper.openGoalDetailsSection(getActivity(), personGameId, null, GoalDetailsOption.CHARITIES);
                } else if (openAddCard) {
                    NavigationHelper.openGoalDetailsSection(getActivity(), personGameId, null, GoalDetailsOption.ADD_CARD);
                } else if (openInviteSponsor) {
                    NavigationHelper.openGoalDetailsSection(getActivity(), personGameId, null, GoalDetailsOption.INVITE_SPONSOR);
                } else if (openReplaceCard) {
                    NavigationHelper.openGoalDetailsSection(getActivity(), personGameId, null, GoalDetailsOption.REPLACE_CARD);
                } else if (goalPublic) {
                    NavigationHelper.openGoalDetailsSection(getActivity(), personGameId, null, GoalDetailsOption.MAKE_GOAL_PUBLIC);
                }
            } catch (Exception e) {

            }
            if (challengeOverlay.getVisibility() == View.VISIBLE) {
                new CountDownTimer(1000L, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        challengeOverlay.setVisibility(View.GONE);
                    }
                }.start();
            }

        }
    }

}
