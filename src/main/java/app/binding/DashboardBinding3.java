/*
 * Holds direct references to the views of the dashboard layout so callers can reach them without
 * repeated id lookups. A binding is made in one of two ways. In the first, inflate or
 * inflateWithParent builds the layout from LayoutIds.dashboard and hands the new root to bind. In
 * the second, a caller that already has an inflated root calls bind directly. bind looks up each
 * of the 34 child views by its ViewIds constant in a fixed order, and only when all are present
 * does it pass them with the RelativeLayout root to the private constructor, which stores them in
 * final fields. If any child is absent, no binding is created and a NullPointerException names the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.talrevo.alvaren.AppResources.LayoutIds;
import com.talrevo.alvaren.AppResources.ViewIds;
import com.talrevo.alvaren.views.ButtonVarelaRoundRegular;
import com.talrevo.alvaren.views.ChallengesForYouView;
import com.talrevo.alvaren.views.DashboardFeedbackView;
import com.talrevo.alvaren.views.NoChallengesView;
import com.talrevo.alvaren.views.OverAllContributionView;

public final class DashboardBinding3 implements ViewBinding {
  /**
   * The layout's outermost view, cast to RelativeLayout in bind and returned by getRoot. It is not
   * one of the looked-up children, because the child search in bind starts below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonVarelaRoundRegular addGoalButton;

  @NonNull
  public final TextView addGoalText;

  /**
   * Declared as plain View, so bind stores whatever view carries this id with no cast and no type
   * check.
   */
  @NonNull
  public final View blankView;

  /**
   * Custom view types like this one are reached by casting the lookup result in bind. A view with
   * this id but of another class fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ChallengesForYouView challengesforyou;

  @NonNull
  public final ConstraintLayout consCommon;

  @NonNull
  public final ImageView dashboardWaring;

  @NonNull
  public final TextView dashboardWaringTxt;

  @NonNull
  public final View goalDividerView;

  @NonNull
  public final View goalDividerView1;

  @NonNull
  public final ViewPager2 goalViewPager;

  @NonNull
  public final ConstraintLayout headerlayout;

  @NonNull
  public final ConstraintLayout innerconstrain;

  @NonNull
  public final RecyclerView inviteview;

  @NonNull
  public final ImageView ivCorporate;

  @NonNull
  public final LottieAnimationView ivNotification;

  @NonNull
  public final OverAllContributionView layoutAmount;

  @NonNull
  public final View layoutAmountCentre;

  @NonNull
  public final NoChallengesView nochallengesforyou;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final RecyclerView recyclerViewFeeds;

  @NonNull
  public final RecyclerView recyclerViewMessages;

  @NonNull
  public final RecyclerView recyclerViewMessagesitems;

  @NonNull
  public final RecyclerView recyclerViewMultypurpose;

  @NonNull
  public final RecyclerView recyclerViewPromotions;

  @NonNull
  public final RecyclerView recyclerViewTips;

  @NonNull
  public final SwipeRefreshLayout refreshDashboard;

  @NonNull
  public final RecyclerView rvUserNotifications;

  @NonNull
  public final NestedScrollView scrolView;

  @NonNull
  public final FrameLayout tbViewpager;

  @NonNull
  public final TextView tvTitleFeeds;

  @NonNull
  public final TextView txtGoalsCount;

  @NonNull
  public final TextView txtViewpagerHeader;

  @NonNull
  public final DashboardFeedbackView viewFeedback;

  @NonNull
  public final View viewpagerView;

  /**
   * Private, and called only from bind, which has already checked that every argument is non-null.
   * The constructor only copies the references and does no checks of its own.
   */
  private DashboardBinding3(@NonNull RelativeLayout rootView,
      @NonNull ButtonVarelaRoundRegular addGoalButton, @NonNull TextView addGoalText,
      @NonNull View blankView, @NonNull ChallengesForYouView challengesforyou,
      @NonNull ConstraintLayout consCommon, @NonNull ImageView dashboardWaring,
      @NonNull TextView dashboardWaringTxt, @NonNull View goalDividerView,
      @NonNull View goalDividerView1, @NonNull ViewPager2 goalViewPager,
      @NonNull ConstraintLayout headerlayout, @NonNull ConstraintLayout innerconstrain,
      @NonNull RecyclerView inviteview, @NonNull ImageView ivCorporate,
      @NonNull LottieAnimationView ivNotification, @NonNull OverAllContributionView layoutAmount,
      @NonNull View layoutAmountCentre, @NonNull NoChallengesView nochallengesforyou,
      @NonNull ImageView profileImage, @NonNull RecyclerView recyclerViewFeeds,
      @NonNull RecyclerView recyclerViewMessages,
      @NonNull RecyclerView recyclerViewMessagesitems,
      @NonNull RecyclerView recyclerViewMultypurpose,
      @NonNull RecyclerView recyclerViewPromotions, @NonNull RecyclerView recyclerViewTips,
      @NonNull SwipeRefreshLayout refreshDashboard, @NonNull RecyclerView rvUserNotifications,
      @NonNull NestedScrollView scrolView, @NonNull FrameLayout tbViewpager,
      @NonNull TextView tvTitleFeeds, @NonNull TextView txtGoalsCount,
      @NonNull TextView txtViewpagerHeader, @NonNull DashboardFeedbackView viewFeedback,
      @NonNull View viewpagerView) {
    this.rootView = rootView;
    this.addGoalButton = addGoalButton;
    this.addGoalText = addGoalText;
    this.blankView = blankView;
    this.challengesforyou = challengesforyou;
    this.consCommon = consCommon;
    this.dashboardWaring = dashboardWaring;
    this.dashboardWaringTxt = dashboardWaringTxt;
    this.goalDividerView = goalDividerView;
    this.goalDividerView1 = goalDividerView1;
    this.goalViewPager = goalViewPager;
    this.headerlayout = headerlayout;
    this.innerconstrain = innerconstrain;
    this.inviteview = inviteview;
    this.ivCorporate = ivCorporate;
    this.ivNotification = ivNotification;
    this.layoutAmount = layoutAmount;
    this.layoutAmountCentre = layoutAmountCentre;
    this.nochallengesforyou = nochallengesforyou;
    this.profileImage = profileImage;
    this.recyclerViewFeeds = recyclerViewFeeds;
    this.recyclerViewMessages = recyclerViewMessages;
    this.recyclerViewMessagesitems = recyclerViewMessagesitems;
    this.recyclerViewMultypurpose = recyclerViewMultypurpose;
    this.recyclerViewPromotions = recyclerViewPromotions;
    this.recyclerViewTips = recyclerViewTips;
    this.refreshDashboard = refreshDashboard;
    this.rvUserNotifications = rvUserNotifications;
    this.scrolView = scrolView;
    this.tbViewpager = tbViewpager;
    this.tvTitleFeeds = tvTitleFeeds;
    this.txtGoalsCount = txtGoalsCount;
    this.txtViewpagerHeader = txtViewpagerHeader;
    this.viewFeedback = viewFeedback;
    this.viewpagerView = viewpagerView;
  }

  /**
   * Satisfies ViewBinding by returning the same root that bind was given, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes get no container to produce
   * layout parameters. Use inflateWithParent when a container's parameters are needed.
   */
  @NonNull
  public static DashboardBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the attach branch never runs on
    // this path.
    return inflateWithParent(inflater, null, false);
  }

  /** Inflates a layout and appends it to the given {@code parent} when {@code attachToParent} is true. */
  @NonNull
  public static DashboardBinding3 inflateWithParent(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. LayoutInflater then uses parent only
    // to build layout parameters for the root and returns the root itself rather than parent,
    // which is the view bind must search.
    View view = inflater.inflate(LayoutIds.dashboard, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
        // Attaching happens before bind, so a failed lookup in bind throws after the view has
        // already been added to parent.
        parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Accepts any already inflated dashboard root and checks each required child in a fixed order,
   * stopping at the first that cannot be found. The root must be a RelativeLayout, or the cast in
   * the constructor call throws ClassCastException.
   */
  @NonNull
  public static DashboardBinding3 bind(@NonNull View rootView) {
    // Each id is stored before its lookup so that a missing view can be named in the error.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, so control falls
    // through to the error code below with id still holding the id that failed. The return at the
    // end is the only normal way out of the block.
    missingId:
    {
      id = ViewIds.addGoalButton;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself. It returns null when nothing has the id or when the root is not a ViewGroup.
      ButtonVarelaRoundRegular addGoalButton = (ButtonVarelaRoundRegular) ViewBindings.findChildViewById(rootView, id);
      if (addGoalButton == null) {
        // Leaving here makes addGoalButton the reported id. Later views are not checked, so only
        // the first missing view is named even if several are absent.
        break missingId;
      }

      id = ViewIds.addGoalText;
      TextView addGoalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addGoalText == null) {
        break missingId;
      }

      id = ViewIds.blankView;
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      id = ViewIds.challengesForYou;
      ChallengesForYouView challengesForYou = (ChallengesForYouView) ViewBindings.findChildViewById(rootView, id);
      if (challengesForYou == null) {
        break missingId;
      }

      id = ViewIds.consCommon;
      ConstraintLayout consCommon = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (consCommon == null) {
        break missingId;
      }

      id = ViewIds.dashboardWarning;
      ImageView dashboardWarning = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardWarning == null) {
        break missingId;
      }

      id = ViewIds.dashboardWarningTxt;
      TextView dashboardWarningTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardWarningTxt == null) {
        break missingId;
      }

      id = ViewIds.goalDividerView;
      View goalDividerView = ViewBindings.findChildViewById(rootView, id);
      if (goalDividerView == null) {
        break missingId;
      }

      id = ViewIds.goalDividerView1;
      View goalDividerView1 = ViewBindings.findChildViewById(rootView, id);
      if (goalDividerView1 == null) {
        break missingId;
      }

      id = ViewIds.goalViewPager;
      ViewPager2 goalViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (goalViewPager == null) {
        break missingId;
      }

      id = ViewIds.headerLayout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.innerConstraint;
      ConstraintLayout innerConstraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (innerConstraint == null) {
        break missingId;
      }

      id = ViewIds.inviteView;
      RecyclerView inviteView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (inviteView == null) {
        break missingId;
      }

      id = ViewIds.ivCorporate;
      ImageView ivCorporate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCorporate == null) {
        break missingId;
      }

      id = ViewIds.ivNotification;
      LottieAnimationView ivNotification = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = ViewIds.layoutAmount;
      // The cast to the custom OverAllContributionView type happens before the null check, so a
      // wrongly typed view under this id throws there and never reaches the break.
      OverAllContributionView layoutAmount = (OverAllContributionView) ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = ViewIds.layoutAmountCentre;
      View layoutAmountCentre = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmountCentre == null) {
        break missingId;
      }

      id = ViewIds.noChallengesForYou;
      NoChallengesView noChallengesForYou = (NoChallengesView) ViewBindings.findChildViewById(rootView, id);
      if (noChallengesForYou == null) {
        break missingId;
      }

      id = ViewIds.profileImage;
      ImageView profileImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = ViewIds.recyclerViewFeeds;
      RecyclerView recyclerViewFeeds = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFeeds == null) {
        break missingId;
      }

      id = ViewIds.recyclerViewMessages;
      RecyclerView recyclerViewMessages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMessages == null) {
        break missingId;
      }

      id = ViewIds.recyclerViewMessagesItems;
      RecyclerView recyclerViewMessagesItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMessagesItems == null) {
        break missingId;
      }

      id = ViewIds.recyclerViewMultypurpose;
      RecyclerView recyclerViewMultypurpose = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMultypurpose == null) {
        break missingId;
      }

      id = ViewIds.recyclerViewPromotions;
      RecyclerView recyclerViewPromotions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPromotions == null) {
        break missingId;
      }

      id = ViewIds.recyclerViewTips;
      RecyclerView recyclerViewTips = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTips == null) {
        break missingId;
      }

      id = ViewIds.refreshDashboard;
      // Looked up like every other child. Because the search covers all descendants, how deeply
      // the refresh layout is nested does not change the result.
      SwipeRefreshLayout refreshDashboard = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshDashboard == null) {
        break missingId;
      }

      id = ViewIds.rvUserNotifications;
      RecyclerView rvUserNotifications = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvUserNotifications == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.tbViewpager;
      FrameLayout tbViewpager = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tbViewpager == null) {
        break missingId;
      }

      id = ViewIds.tvTitleFeeds;
      TextView tvTitleFeeds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFeeds == null) {
        break missingId;
      }

      id = ViewIds.txtGoalsCount;
      TextView txtGoalsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGoalsCount == null) {
        break missingId;
      }

      id = ViewIds.txtViewpagerHeader;
      TextView txtViewpagerHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtViewpagerHeader == null) {
        break missingId;
      }

      id = ViewIds.viewFeedback;
      DashboardFeedbackView viewFeedback = (DashboardFeedbackView) ViewBindings.findChildViewById(rootView, id);
      if (viewFeedback == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every earlier lookup succeeded.
      id = ViewIds.viewpagerView;
      View viewpagerView = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerView == null) {
        break missingId;
      }

      // Locals are matched to constructor parameters by position, not by name, for example
      // dashboardWarning to dashboardWaring. Reordering either list silently swaps views of the
      // same type, such as the RecyclerViews.
      return new DashboardBinding3((RelativeLayout) rootView, addGoalButton, addGoalText, blankView,
          challengesForYou, consCommon, dashboardWarning, dashboardWarningTxt, goalDividerView,
          goalDividerView1, goalViewPager, headerLayout, innerConstraint, inviteView, ivCorporate,
          ivNotification, layoutAmount, layoutAmountCentre, noChallengesForYou, profileImage,
          recyclerViewFeeds, recyclerViewMessages, recyclerViewMessagesItems,
          recyclerViewMultypurpose, recyclerViewPromotions, recyclerViewTips, refreshDashboard,
          rvUserNotifications, scrollView, tbViewpager, tvTitleFeeds, txtGoalsCount,
          txtViewpagerHeader, viewFeedback, viewpagerView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException if the id is
    // not defined in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind, inflate and inflateWithParent
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
