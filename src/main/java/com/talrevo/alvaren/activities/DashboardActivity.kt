/*
 * Signed-in main screen. onCreate inflates the binding, wires the footer and side menu, and
 * registers a local broadcast receiver and EventBus. It then starts the update check and the route
 * upload, and builds or restores the current tab. Tabs are switched by showTab in one fragment
 * transaction, and fragments stacked on a tab are tracked on the FragmentManager's back stack.
 * Fragments call back through the GameScreenView methods, which reduce to a few actions: showing
 * or hiding progressOverlay, changing tabs, popping stacked screens, and holding lists that this
 * activity hands out by reference. The receiver and EventBus are registered in onCreate and
 * released in onDestroy.
 */
package com.talrevo.alvaren.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.DashboardBinding2
import app.callbacks.GameScreenView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.talrevo.alvaren.AlvaRenApp
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.dialogues.EmailVerificationDialog
import com.talrevo.alvaren.dialogues.InfoDialog
import com.talrevo.alvaren.dialogues.MessageDialogue
import com.talrevo.alvaren.dialogues.MoreMenu
import com.talrevo.alvaren.dialogues.NotificationDialog
import com.talrevo.alvaren.dialogues.ProgressOverlayDialog
import com.talrevo.alvaren.dialogues.WelcomeBackDialogue
import com.talrevo.alvaren.fragments.ActiveChallengesFragment
import com.talrevo.alvaren.fragments.DashboardHomeFragment
import com.talrevo.alvaren.fragments.GoalsListNewFragment
import com.talrevo.alvaren.fragments.NotificationFragment
import com.talrevo.alvaren.fragments.ProfileFragment
import com.talrevo.alvaren.fragments.SocialNotificationDialogFragment
import com.talrevo.alvaren.fragments.TeamInviteDialogFragment
import com.talrevo.alvaren.fragments.TeamListFragment
import com.talrevo.alvaren.fragments.WebViewFragment
import com.talrevo.alvaren.models.Challenge
import com.talrevo.alvaren.models.CommonData
import com.talrevo.alvaren.models.GameDetail
import com.talrevo.alvaren.models.GameDetails
import com.talrevo.alvaren.models.OpenNotificationsEventData
import com.talrevo.alvaren.models.PersonalDeviceSources
import com.talrevo.alvaren.models.teams.TeamDetail
import com.talrevo.alvaren.services.ForceUpdateService
import com.talrevo.alvaren.services.UploadMarathonDataService
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.BottomNavigationHelper
import com.talrevo.alvaren.utils.BundleKeys
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.showChallengeLeaderboard
import com.talrevo.alvaren.utils.showChallenges as showChallengesByLink
import com.talrevo.alvaren.utils.showGoalDetails
import com.talrevo.alvaren.utils.showLogActivity
import com.talrevo.alvaren.utils.showTeamDetails
import com.talrevo.alvaren.utils.handleRedirect as routeRedirect
import com.talrevo.alvaren.views.BottomNavigationView.NavigationItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The signed-in home: a fragment container for the five bottom tabs (Home, Challenges, Goals,
 * Teams; More opens the side menu) and for the screens fragments open on top of them. It is the
 * GameScreenView every dashboard fragment reports to, shows in-app notifications (a forced update
 * stays up), and routes redirect keys, pushes and deep links to their screens.
 */
class DashboardActivity : BaseActivity(), GameScreenView, MoreMenu.MenuItemListener {

    /**
     * Set first thing in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DashboardBinding2
    /**
     * A second overlay, separate from BaseActivity's: the GameScreenView loading methods use this
     * one, while showProgress(Boolean), used by VisibilityDelegate, uses the base one.
     */
    private var progressOverlay: ProgressOverlayDialog? = null
    private var notificationDialog: NotificationDialog? = null
    /**
     * True while the showing notification is a forced update, which blocks showNotificationDialog
     * from replacing it.
     */
    private var forcedUpdateShown = false
    /**
     * The tab the footer shows as selected; restored from the saved state after recreation and
     * checked by onBackPressed and showDashboard.
     */
    private var currentTab = NavigationItem.HOME
    /**
     * Written by saveState and read by restoreState; it starts at HOME, so restoreState before any
     * saveState reloads the home screen.
     */
    private var savedTab = NavigationItem.HOME
    private var errorSource: String? = null
    private var selectedIdx = 0
    private var refreshing = false
    private var deviceSources: PersonalDeviceSources? = null
    /**
     * Holds synchronizable, addable and removable in that order, as last passed to updateButtons.
     */
    private var buttonStates = booleanArrayOf(false, false, false)
    /**
     * gameList, gameDetails and challengeList are handed to callers by reference, so callers see
     * later changes and their own changes land here.
     */
    private val gameList = ArrayList<GameDetail>()
    private val gameDetails = HashMap<String, GameDetail>()
    private val challengeList = ArrayList<Challenge>()
    private var teamName = ""
    /**
     * Built on the first getSignInClient call and reused after that.
     */
    private var signInClient: GoogleSignInClient? = null
    /**
     * The non-home tab fragment now in the container, or null while Home is shown. showTab removes
     * it when Home comes back, and onCreate finds it again by tag after recreation.
     */
    private var otherTab: Fragment? = null

    /**
     * Gets only in-process local broadcasts for the four actions registered in onCreate, on the
     * main thread.
     */
    private val localReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // An exception from one action is printed and dropped, so a bad broadcast cannot crash
            // the dashboard.
            try {
                when (intent.action) {
                    "Notifications" -> showNotificationDialog(intent)
                    "challenge" -> showChallengesByLink(intent.getStringExtra("Challenge-DynamicLink"))
                    "teaminvitation" -> showTeamInvitation(intent.getStringExtra("teamInvitationId"))
                    // Auto-login belongs to the start screen; it runs again there in a fresh task.
                    "autoLogin" -> {
                        val splash = Intent(this@DashboardActivity, SplashActivity::class.java)
                        // CLEAR_TASK with NEW_TASK removes every activity in the task, this one
                        // included, before the start screen opens; the finish call ends this one
                        // as well.
                        splash.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        splash.putExtra("autoLoginId", intent.getStringExtra("autoLoginId"))
                        startActivity(splash)
                        finish()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DashboardBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        // Records this task's id in the shared state.
        AlvaRenApp.taskId = taskId
        AlvaRenApp.isUserLoggedIn = true
        PreferenceUtils.saveBoolean(this, "isDashBoardReached", true)

        // Created before any fragment exists, so GameScreenView calls from the first fragment
        // already have an overlay to show.
        progressOverlay = ProgressOverlayDialog(this, true)
        // Must run before showHome, because showTab closes the menu and selects a footer tab.
        setupNavigation()

        val filter = IntentFilter()
        filter.addAction("Notifications")
        filter.addAction("challenge")
        filter.addAction("teaminvitation")
        filter.addAction("autoLogin")
        // Registered before the services start, so their answers cannot arrive before the receiver
        // exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(localReceiver, filter)
        // EventBus needs at least one @Subscribe method on a registered class; here that is
        // onOpenNotifications.
        EventBus.getDefault().register(this)

        // The forced-update check answers through the "Notifications" broadcast registered above.
        startService(Intent(this, ForceUpdateService::class.java))
        // Race routes kept with "Retry Later" (RetryGpsDialogue) go up once the dashboard is back.
        UploadMarathonDataService.start(this)

        // On a fresh start the home is built and the intent's targets are opened. After recreation
        // the FragmentManager restores the fragments itself, so only the tab and otherTab are
        // recovered.
        if (savedInstanceState == null) {
            showHome(intent.extras)
            openFromExtras(intent)
        } else {
            // valueOf throws on an unknown name; the name comes from onSaveInstanceState below, so
            // it always matches an enum constant.
            savedInstanceState.getString("currentTab")?.let { currentTab = NavigationItem.valueOf(it) }
            // If more than one of these tags is present, the first in this list wins.
            otherTab = listOf("challenges", "goals", "teams", "Profile")
                .mapNotNull { supportFragmentManager.findFragmentByTag(it) }.firstOrNull()
            binding.footer.selectTab(currentTab)
        }
        // Runs on every creation, so the Goals badge matches the stored count even after
        // recreation.
        refreshGoalsCount()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("currentTab", currentTab.name)
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Order matters: an open side menu closes first, then stacked screens pop, then a non-home tab
     * returns to Home, and only Home with nothing stacked leaves the activity. For example, on
     * Goals with one screen stacked, the first back pops that screen, the second goes to Home, and
     * the third leaves.
     */
    override fun onBackPressed() {
        when {
            binding.navigationMenu.visibility == View.VISIBLE -> binding.navigationMenu.animateMenu(false)
            supportFragmentManager.backStackEntryCount > 0 -> super.onBackPressed()
            currentTab != NavigationItem.HOME -> showDashboard()
            else -> super.onBackPressed()
        }
    }

    private fun setupNavigation() {
        binding.navigationMenu.visibility = View.GONE
        binding.navigationMenu.windowsManager = windowManager
        binding.navigationMenu.setCallback(this)
        // Each footer callback opens a fresh fragment for its tab, except Home, which reuses the
        // existing one.
        binding.footer.homeNavigation = { showDashboard() }
        binding.footer.challengesNavigation = { openChallengesList() }
        binding.footer.goalsNavigation = { showTab(NavigationItem.GOALS, GoalsListNewFragment(), "goals") }
        binding.footer.teamsNavigation = { showTab(NavigationItem.TEAMS, TeamListFragment(), "teams") }
        binding.footer.moreNavigation = { binding.navigationMenu.animateMenu(true) }
        binding.footer.selectTab(NavigationItem.HOME)
    }

    /**
     * Puts a tab's fragment in the container in place of whatever was there, with nothing on the
     * back stack. The home outlives the other tabs (it keeps its EventBus registration until
     * onDestroy, so it hears of the goals they set): it is detached, not replaced, and attached
     * again when Home is shown.
     */
    private fun showTab(item: NavigationItem, fragment: Fragment, tag: String) {
        if (binding.navigationMenu.visibility == View.VISIBLE) binding.navigationMenu.animateMenu(false)
        // The pops are queued before the transaction below is committed, and queued fragment
        // operations run in order, so the stacked screens go first.
        clearFragmentBackStack()
        val home = homeFragment()
        val transaction = supportFragmentManager.beginTransaction()
        // a screen put over the tabs in the container (the home a device dialog returns to) goes with them
        supportFragmentManager.findFragmentById(AppResources.ViewIds.container)?.let { transaction.remove(it) }
        // Identity check: Home was found by tag and passed back in, so it is attached again rather
        // than added a second time.
        if (home != null && home === fragment) {
            otherTab?.let { transaction.remove(it) }
            transaction.attach(home)
        } else {
            // Detaching keeps the home instance and its state in the FragmentManager while its
            // view is destroyed. Because the detach comes first, the replace that follows does not
            // remove the home.
            home?.let { transaction.detach(it) }
            transaction.replace(AppResources.ViewIds.fragmentContainer, fragment, tag)
        }
        // commit throws an IllegalStateException if it runs after the activity's state has been
        // saved, so this must run while the activity is active.
        transaction.commit()
        otherTab = if (fragment is DashboardHomeFragment) null else fragment
        currentTab = item
        binding.footer.selectTab(item)
    }

    private fun showHome(args: Bundle?) {
        // An existing home is reused with its old arguments; args are only set on a newly built
        // one.
        val home = homeFragment() ?: DashboardHomeFragment().also { it.arguments = args }
        showTab(NavigationItem.HOME, home, "home")
    }

    /**
     * Screens the intent names that DashboardHomeFragment does not open itself.
     */
    private fun openFromExtras(intent: Intent) {
        val extras = intent.extras ?: return
        // get followed by toString accepts the id whether the sender put it in as a number or a
        // string.
        val personGameId = extras.get("PersonGameId")?.toString()
        val teamUserId = extras.get("TeamUserId")?.toString()
        when {
            // The first matching branch wins; for example, an intent with both
            // GoalDetailsNewFragment 1 and teamDetails 1 opens only the goal. A TeamUserId that is
            // not a number becomes null.
            extras.getInt("GoalDetailsNewFragment", 0) == 1 && personGameId != null ->
                showGoalDetails(this, personGameId, teamUserId?.toLongOrNull(), null)
            extras.getInt("teamDetails", 0) == 1 && extras.get("TeamId") != null ->
                showTeamDetails(extras.get("TeamId").toString(), teamUserId,
                    extras.getInt("from", 0), extras.getInt("FromRedirect", 0))
            extras.getInt("challengeLeaderboardFragment", 0) == 1 ->
                showChallengeLeaderboard(extras.getString("ChallengeId") ?: "", null)
            extras.getInt("FromNotNow", 0) == 4 ->
                openSettings(extras.getBoolean("openAccountLimits"), extras.getBoolean("openDevicesources"),
                    extras.getBoolean("openProfilePublic"))
            extras.getInt("FromNotNow", 0) == 6 || extras.getBoolean("openFeedback") -> openSupport()
        }
        // Notices passed on by the sign-in screens.
        if (extras.getBoolean("isEmailVerified")) {
            EmailVerificationDialog(this).show()
        } else if (extras.getBoolean("isDeviceConnected")) {
            WelcomeBackDialogue(this, supportFragmentManager).show()
        } else if (!extras.getString("errors").isNullOrEmpty()) {
            InfoDialog(this, getString(AppResources.StringIds.errorTitle), extras.getString("errors")).show()
        }
    }

    /**
     * One notification at a time; a forced update that is showing is never replaced.
     */
    private fun showNotificationDialog(intent: Intent) {
        if (forcedUpdateShown && notificationDialog?.isShowing == true) return
        // Any other showing notification is closed before the new one replaces it.
        notificationDialog?.let { if (it.isShowing) it.dismiss() }
        val type = intent.getStringExtra("NotificationType") ?: ""
        val actions = intent.getStringExtra("Actions") ?: "[]"
        notificationDialog = NotificationDialog(this, type, actions,
            intent.getStringExtra("Title") ?: "", intent.getStringExtra("Description") ?: "")
        // A type of ForceUpdate in any letter case marks the dialog as forced, unless its actions
        // contain NoAction. For example, type forceupdate with actions [] is forced, and the same
        // type with a NoAction action is not.
        forcedUpdateShown = type.equals("ForceUpdate", true) && !actions.contains("NoAction")
        notificationDialog!!.show()
    }

    private fun showTeamInvitation(invitationId: String?) {
        val dialog = TeamInviteDialogFragment()
        val args = Bundle()
        // The broadcast carries the invitation link's last segment (AppUtils.sendTeamInviteBroadcast),
        // the invitation's id; the stored "teamInvitationId" preference is the whole link.
        args.putString("invitationId", invitationId)
        dialog.arguments = args
        dialog.show(supportFragmentManager, "TeamInviteDialog")
    }

    /**
     * Finds only a home added with the "home" tag by showTab.
     */
    private fun homeFragment(): DashboardHomeFragment? =
        supportFragmentManager.findFragmentByTag("home") as? DashboardHomeFragment

    // ---------------------------------------------------------------------------------------
    // Members the fragments, routers and notification code call on the dashboard
    // ---------------------------------------------------------------------------------------

    fun onHomeFragmentCreated() {
        currentTab = NavigationItem.HOME
        binding.footer.selectTab(NavigationItem.HOME)
    }

    /**
     * The Goals badge shows the stored active-goal count.
     */
    fun refreshGoalsCount() {
        // A missing value reads as 0, and a non-numeric one also becomes 0. For example, "3" shows
        // a badge of 3, while "x" removes the badge.
        setCurrentPage(PreferenceUtils.getString(this, "goalsCountActive", "0").toIntOrNull() ?: 0)
    }

    fun updateGoalsCount() {
        refreshGoalsCount()
    }

    /**
     * A redirect key from a dashboard message or push; a web address opens in the browser tab.
     */
    fun handleRedirect(redirectTo: String?) {
        if (redirectTo.isNullOrEmpty()) return
        // The prefix matches both http and https addresses. Anything else is passed to the router
        // as a key, with every optional argument null.
        if (redirectTo.startsWith("http")) {
            openInAppBrowser(redirectTo)
        } else {
            routeRedirect(redirectTo, this, null, null, null, null, null, null, null, null, null, null, null, null)
        }
    }

    fun openLogActivity(personGameId: String?, teamId: String?) {
        showLogActivity(personGameId, teamId, null)
    }

    fun openInAppBrowser(url: String) {
        // The custom tab's toolbar takes the app's primary colour.
        val colors = androidx.browser.customtabs.CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(this, AppResources.ColorRes.primary))
            .build()
        CustomTabsIntent.Builder().setDefaultColorSchemeParams(colors).build()
            .launchUrl(this, Uri.parse(url))
    }

    fun openChallengesList() {
        showTab(NavigationItem.CHALLENGES, ActiveChallengesFragment(), "challenges")
    }

    /**
     * The profile and settings screen, opened at account limits, device sources or the public
     * profile switch when asked.
     */
    fun openSettings(accountLimits: Boolean, deviceSources: Boolean, profile: Boolean) {
        // A new fragment each time, shown as the More tab, with the three flags stored under the
        // keys given here.
        val fragment = ProfileFragment()
        val args = Bundle()
        args.putBoolean("openAccountLimits", accountLimits)
        args.putBoolean("openDevicesources", deviceSources)
        args.putBoolean("openProfilePublic", profile)
        fragment.arguments = args
        showTab(NavigationItem.MORE, fragment, "Profile")
    }

    fun openNotifications() {
        // Stacked screens are closed first, so the notification screen opens on the current tab.
        clearFragmentBackStack()
        AppUtils.openNotificationFragment(this)
    }

    /**
     * A goal's notifications (the leaderboard's notifications icon): the notification screen in
     * its "other" category opens that goal's list in questProfile.
     */
    @Subscribe
    fun onOpenNotifications(event: OpenNotificationsEventData) {
        if (!event.openNotification) return
        val fragment = NotificationFragment()
        val args = Bundle()
        args.putString(BundleKeys.NotificationCategory, BundleKeys.NotificationCategoryOther)
        args.putString("PersonGameId", event.personGameId)
        fragment.arguments = args
        // Added rather than replaced, so the tab underneath stays; the back-stack entry lets back
        // remove only this screen.
        supportFragmentManager.beginTransaction()
            .add(AppResources.ViewIds.fragmentContainer, fragment, "notification_fragment")
            .addToBackStack("notification_fragment")
            .commit()
    }

    fun showDashboard() {
        // Home is already current, so only the screens stacked on it are popped, without
        // rebuilding it.
        if (currentTab == NavigationItem.HOME && homeFragment() != null) {
            clearFragmentBackStack()
            binding.footer.selectTab(NavigationItem.HOME)
        } else {
            showHome(null)
        }
    }

    fun refreshDashboard() {
        // Does nothing when no home is in the FragmentManager.
        homeFragment()?.refreshDashboard()
    }

    fun openChallengeLeaderboardActivities(notificationTypeId: String?) {
        openSocializeNotification(notificationTypeId)
    }

    // MoreMenu.MenuItemListener
    override fun onMenuItemSelected(item: MoreMenu.MenuItem) {
        when (item) {
            MoreMenu.MenuItem.PROFILE -> openSettings(false, false, false)
            MoreMenu.MenuItem.NOTIFICATION -> openNotifications()
            MoreMenu.MenuItem.FAQ -> {
                val fragment = WebViewFragment()
                val args = Bundle()
                args.putString("weburl", "https://www.donation-app.example/faq")
                args.putString("Name", "FAQ")
                fragment.arguments = args
                // Added on top with a back-stack entry, so back returns to the screen under it;
                // the address and title are passed under the keys weburl and Name.
                supportFragmentManager.beginTransaction()
                    .add(AppResources.ViewIds.fragmentContainer, fragment, "Faq")
                    .addToBackStack(null)
                    .commit()
            }
            MoreMenu.MenuItem.SUPPORT -> openSupport()
        }
    }

    // ---------------------------------------------------------------------------------------
    // GameScreenView
    // ---------------------------------------------------------------------------------------

    override fun isLoading(): Boolean = progressOverlay?.isShowing == true

    /**
     * Stored only for getSelectedIndex; no view changes here.
     */
    override fun selectTab(i: Int) {
        selectedIdx = i
    }

    override fun getSelectedIndex(): Int = selectedIdx

    /** Opens the Challenges tab (from the profile's chat and sponsors rows). */
    override fun showEmptyState() {
        openChallengesList()
    }

    override fun showGameDetails(gdl: GameDetails?) {
        gdl?.personGameId?.let { showGoalDetails(this, it, gdl.teamUserId, null) }
    }

    override fun getChallenges(): ArrayList<Challenge> = challengeList

    override fun showChallenges(challenges: ArrayList<Challenge>?) {
        // The list is copied into this activity's own list, and null empties it. The Challenges
        // tab then opens in either case.
        challengeList.clear()
        challenges?.let { challengeList.addAll(it) }
        openChallengesList()
    }

    /** Shows the progress overlay with the message set before. */
    override fun refreshList() {
        try {
            // Same finishing check as BaseActivity's overlay, so a dialog is never shown on a
            // closing window.
            if (progressOverlay?.isShowing != true && !isFinishing) progressOverlay?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Hides the progress overlay. */
    override fun showProgress() {
        try {
            if (progressOverlay?.isShowing == true) progressOverlay?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showMessage(message: String?) {
        // A null message becomes empty text rather than being left as it was.
        progressOverlay?.message = message ?: ""
    }

    override fun setLoadingMessage(message: String?) = showMessage(message)

    override fun setProgressMessage(message: String?) = showMessage(message)

    /**
     * showLoading shows the overlay, while hideLoading, dismissLoader and collapseAll hide it.
     */
    override fun showLoading() = refreshList()

    override fun hideLoading() = showProgress()

    override fun dismissLoader() = showProgress()

    /** Closes the team screens (a team left, deleted or archived, or one opened from an invitation): the Teams list, reloaded. */
    override fun dismissDialog() {
        // The overlay is hidden first, and then a fresh Teams list replaces whatever tab was
        // showing.
        showProgress()
        showTab(NavigationItem.TEAMS, TeamListFragment(), "teams")
    }

    override fun collapseAll() = showProgress()

    override fun getProgress(): ProgressOverlayDialog? = progressOverlay

    override fun isRefreshing(): Boolean = refreshing

    override fun setRefreshing(refresh: Boolean) {
        refreshing = refresh
    }

    /**
     * Cleared in place, so lists already handed out by getGames, getChallenges or
     * getGameDetailsMap become empty too.
     */
    override fun resetData() {
        gameList.clear()
        gameDetails.clear()
        challengeList.clear()
    }

    override fun getToken(): String = PreferenceUtils.getString(this, "token", "")

    /** Opens support (feedback). */
    override fun showSnackbar() {
        openSupport()
    }

    override fun openSupport() {
        // Footer shows More as selected while the feedback screen is open.
        AppUtils.openFeedbackFragment(supportFragmentManager)
        binding.footer.selectTab(NavigationItem.MORE)
    }

    override fun openProfile(accountLimits: Boolean, deviceSources: Boolean, profilePublic: Boolean) {
        openSettings(accountLimits, deviceSources, profilePublic)
    }

    override fun showDeviceSources(mPersonalDevices: PersonalDeviceSources?) {
        deviceSources = mPersonalDevices
    }

    /** Closes the screens stacked on the current tab. */
    override fun clearSelection() {
        clearFragmentBackStack()
    }

    override fun startSync() {
        hideSoftKeyboard()
    }

    override fun updateButtons(synchronizable: Boolean, addable: Boolean, removable: Boolean) {
        buttonStates = booleanArrayOf(synchronizable, addable, removable)
    }

    override fun isFragmentShown(f: Fragment?): Boolean = f != null && f.isAdded && f.isVisible

    override fun handleError(context: Context?, mSwipe: SwipeRefreshLayout?, message: String?,
                             closeActivity: Boolean, t: Throwable?) {
        // Loading state always ends first: the overlay hides, the swipe spinner stops and
        // refreshing resets. Then, with no network, the no-connection dialog shows unless one is
        // already showing; with a network and a throwable, the network error is shown. With a
        // network and no throwable, nothing is shown.
        showProgress()
        mSwipe?.isRefreshing = false
        refreshing = false
        errorSource = message
        if (context == null) return
        if (!AppUtils.isNetworkConnected(context)) {
            if (!AlvaRenApp.isNoInternetDialogShowing) MessageDialogue(context, true).show()
        } else if (t != null) {
            AppUtils.showNetworkError(context, t)
        }
    }

    /**
     * Both variants below behave exactly like handleError.
     */
    override fun handleNetworkError(context: Context?, mSwipe: SwipeRefreshLayout?, source: String?,
                                    closeActivity: Boolean, t: Throwable?) =
        handleError(context, mSwipe, source, closeActivity, t)

    override fun showErrorScreen(context: Context?, mSwipe: SwipeRefreshLayout?, source: String?,
                                 closeActivity: Boolean, t: Throwable?) =
        handleError(context, mSwipe, source, closeActivity, t)

    override fun showErrorMessage(result: String?) {
        errorSource = result
    }

    override fun setErrorSource(source: String?) {
        errorSource = source
    }

    override fun getDensity(): Float = resources.displayMetrics.density

    override fun reloadData() = refreshDashboard()

    override fun openSettings() = openSettings(false, false, false)

    /** The Goals tab badge; 0 removes it. */
    override fun setCurrentPage(currentPage: Int) {
        try {
            // A positive count shows as the Goals badge text; zero or a negative count removes the
            // badge.
            if (currentPage > 0) {
                BottomNavigationHelper.addNavigationItem(this, binding.footer,
                    AppResources.ViewIds.navigationGoals, currentPage.toString())
            } else {
                BottomNavigationHelper.removeExtraItem(binding.footer, AppResources.ViewIds.navigationGoals)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun refreshGames() = refreshDashboard()

    override fun showGames(games: ArrayList<GameDetail>?) {
        gameList.clear()
        games?.let { gameList.addAll(it) }
    }

    override fun getGames(): List<GameDetail> = gameList

    override fun getGameDetailsMap(): HashMap<String, GameDetail> = gameDetails

    override fun getSignInClient(): GoogleSignInClient {
        if (signInClient == null) {
            // Asks for the account's email, a server auth code for the app's web client id, and
            // one read-only contacts scope. The options are fixed once the client exists, so
            // changes only apply to a client built after them.
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestServerAuthCode(getString(AppResources.StringIds.googleWebClientId))
                .requestScopes(Scope("https://www.googleapis.com/auth/contacts.other.readonly"))
                .build()
            signInClient = GoogleSignIn.getClient(this, options)
        }
        return signInClient!!
    }

    /** Remembers the tab a refresh started on. */
    override fun saveState() {
        savedTab = currentTab
    }

    /** Back on the tab saved last, its screen reloaded. */
    override fun restoreState() {
        // Each tab except Home gets a new fragment; Home is only refreshed in place.
        when (savedTab) {
            NavigationItem.HOME -> refreshDashboard()
            NavigationItem.CHALLENGES -> openChallengesList()
            NavigationItem.GOALS -> showTab(NavigationItem.GOALS, GoalsListNewFragment(), "goals")
            NavigationItem.TEAMS -> showTab(NavigationItem.TEAMS, TeamListFragment(), "teams")
            NavigationItem.MORE -> openSettings(false, false, false)
        }
    }

    /** The socialize notification named by a FromNotNow 10 push. */
    override fun setTitle(details: String?) {
        openSocializeNotification(details)
    }

    override fun openSocializeNotification(userNotificationId: String?) {
        // A null id opens nothing.
        if (userNotificationId == null) return
        SocialNotificationDialogFragment(userNotificationId,
            object : SocialNotificationDialogFragment.ButtonActionListener {
                override fun onButtonAction(redirectTo: String, personGameId: String, goalId: String,
                                            challengeId: String, label5: String) {
                    // The button's redirect key is routed with the goal, the notification id and
                    // the challenge id the button carries.
                    routeRedirect(redirectTo, this@DashboardActivity, personGameId, userNotificationId, null,
                        null, challengeId, challengeId, null, null, null, null, null, null)
                }
            }).show(supportFragmentManager, "SocialNotification")
    }

    /** Leaves the current screen (used when an editor is left without saving). */
    override fun hideKeyboard() {
        hideSoftKeyboard()
        // Pops one stacked screen; with nothing stacked, only the keyboard is hidden.
        supportFragmentManager.popBackStack()
    }

    override fun notifyDataChanged() {
        hideSoftKeyboard()
        // Goes through the full back order above, so it can close the menu, pop a screen, return
        // to Home or leave the activity.
        onBackPressed()
    }

    private fun hideSoftKeyboard() {
        // Without a focused view there is no window token to pass, so the keyboard is left as it
        // is.
        val view = currentFocus ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Goes back the given number of stacked screens. */
    override fun removeItem(position: Int) {
        // Queues one pop per step; zero or a negative value pops nothing, and steps beyond the
        // stack's depth do nothing.
        for (i in 0 until position) supportFragmentManager.popBackStack()
    }

    /** Team screens mark the Teams tab. */
    override fun scrollToTop() {
        binding.footer.selectTab(NavigationItem.TEAMS)
    }

    override fun getTeamName(): String = teamName

    override fun openUrl(url: String?) {
        url?.let { openInAppBrowser(it) }
    }

    override fun showTeam(team: TeamDetail?) {
        team ?: return
        // The name is kept for getTeamName before the team screen opens.
        teamName = team.commonData?.name ?: ""
        showTeamDetails(team.teamId)
    }

    override fun updateLocation(location: String?, gps: CommonData.GPSSetting?) {
        // Only the location text is stored, under "location".
        PreferenceUtils.putString(this, "location", location)
    }

    override fun isGameListEmpty(): Boolean = gameList.isEmpty()

    override fun clearSavedValue(key: String?) {
        // A null key removes nothing.
        key?.let { PreferenceUtils.remove(this, it) }
    }

    // Screens opened on top of the tab: the side menu must not cover them.
    override fun onHomeViewCreated() = onHomeFragmentCreated()

    /**
     * These callbacks only close the side menu if it is open, so it never covers the screen being
     * opened.
     */
    override fun onPendingActionOpened() = closeMoreMenu()

    override fun onRefreshStarted() = showProgress()

    override fun notifyReady() = closeMoreMenu()

    override fun onChildFragmentOpened() = closeMoreMenu()

    override fun requestInitialState() = closeMoreMenu()

    override fun resetScreen() = closeMoreMenu()

    private fun closeMoreMenu() {
        if (binding.navigationMenu.visibility == View.VISIBLE) binding.navigationMenu.animateMenu(false)
    }
}
