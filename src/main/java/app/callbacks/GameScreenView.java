/*
 * Declares what a game dashboard view offers to the code driving it: loading, progress and refresh
 * indicators, lists of games, challenges and teams, dialogs, navigation to profile, settings,
 * support and URLs, and saving and restoring screen state. Callers also read data back through it,
 * such as the games list, a game map keyed by string, the selected index, a token and a sign-in
 * client. As an interface it fixes no call order, so pairing calls such as showing and hiding a
 * loader rests with callers and the implementer.
 */
package app.callbacks;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrevo.alvaren.dialogues.ProgressOverlayDialog;
import com.talrevo.alvaren.models.Challenge;
import com.talrevo.alvaren.models.CommonData;
import com.talrevo.alvaren.models.GameDetail;
import com.talrevo.alvaren.models.GameDetails;
import com.talrevo.alvaren.models.PersonalDeviceSources;
import com.talrevo.alvaren.models.teams.TeamDetail;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface GameScreenView {


    boolean isLoading();

    void selectTab(int i);

    void showEmptyState();

    void showGameDetails(GameDetails gdl);

    ArrayList<Challenge> getChallenges();

    void refreshList();

    boolean isRefreshing();

    void resetData();

    String getToken();

    void showSnackbar();

    void dismissDialog();

    void showDeviceSources(PersonalDeviceSources mPersonalDevices);

    void clearSelection();

    void startSync();

    /**
     * Three independent flags, one per button state, passed in a single call.
     */
    void updateButtons(boolean synchronizable, boolean addable, boolean removable);

    boolean isFragmentShown(Fragment f);

    void showProgress();

    /**
     * handleError, handleNetworkError and showErrorScreen share this shape: a context, a swipe
     * layout, a message or source text, a close flag and the cause.
     */
    void handleError(Context context, SwipeRefreshLayout mSwipe, String message,
            boolean closeActivity, Throwable t);

    float getDensity();

    /**
     * The host's androidx fragment manager (AppCompatActivity's own method).
     */
    FragmentManager getSupportFragmentManager();

    void reloadData();

    void setRefreshing(boolean refresh);

    void openSettings();

    void setCurrentPage(int currentPage);

    void refreshGames();

    void showGames(ArrayList<GameDetail> games);

    GoogleSignInClient getSignInClient();


    /**
     * Pairs by name with saveState; what is stored is left to the implementer.
     */
    void restoreState();

    void showMessage(String message);

    ProgressOverlayDialog getProgress();

    void showChallenges(ArrayList<Challenge> challenges);

    void setTitle(String details);

    void hideLoading();

    void hideKeyboard();


    void showErrorMessage(String result);

    void notifyDataChanged();

    void collapseAll();

    void removeItem(int position);

    List<GameDetail> getGames();

    void scrollToTop();

    String getTeamName();

    void saveState();

    void openUrl(String url);

    void showTeam(TeamDetail team);


    void updateLocation(String location, CommonData.GPSSetting gps);


    HashMap<String, GameDetail> getGameDetailsMap();

    boolean isGameListEmpty();

    void dismissLoader();

    int getSelectedIndex();

    // Used by fragments through this interface; DashboardActivity implements them.

    void openProfile(boolean accountLimits, boolean deviceSources, boolean profilePublic);

    void openSupport();

    void onHomeViewCreated();

    void onPendingActionOpened();

    void onRefreshStarted();

    void clearSavedValue(String key);

    void handleNetworkError(Context context, SwipeRefreshLayout mSwipe, String source,
            boolean closeActivity, Throwable t);

    void openSocializeNotification(String userNotificationId);

    void notifyReady();

    void onChildFragmentOpened();

    void requestInitialState();

    void resetScreen();

    void setErrorSource(String source);

    void showErrorScreen(Context context, SwipeRefreshLayout mSwipe, String source,
            boolean closeActivity, Throwable t);

    /**
     * setLoadingMessage and setProgressMessage are separate calls, as are showLoading and
     * showProgress.
     */
    void setLoadingMessage(String message);

    void showLoading();

    void setProgressMessage(String message);

}
