/*
 * Gives typed access to every view the leaderboard screen needs from an inflated view_leader_board
 * layout. These are buttons, a search field, badge rows, personal and sponsor summaries, three
 * RecyclerViews, a swipe-refresh container, and the included header as a nested
 * LeaderBoardHeaderBinding. inflate creates the tree and passes its root to bind, which looks up
 * forty children one by one and wraps the placeHolder include in its own binding. It calls the
 * private constructor only when all were found. The first absent id stops the lookup and is
 * reported in a NullPointerException, so a returned binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;
import com.talrevo.alvaren.R;

/**
 * Binds R.layout.view_leader_board, the content of LeaderBoardView2; placeHolder is an included
 * leader_board_header.
 */
public final class ViewLeaderBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHerowall;

  @NonNull
  public final Button btnLogactivity;

  @NonNull
  public final Button btnViewdetails;

  /**
   * Typed as ConstraintLayout; the lookup in bind casts to it, so another widget under
   * R.id.consMain throws ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final ConstraintLayout consMain;

  /**
   * Held as a plain View, so whatever widget carries this id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View dividerDonations;

  /**
   * An EditText; bind casts the view under this id to it, so a plain TextView there would fail the
   * cast.
   */
  @NonNull
  public final EditText edSearchLeaderboard;

  /**
   * bind treats the nine badge views (igvBadge, tvBadge and layoutBadge, 1 to 3) as independent
   * required views; nothing here links an image to its label.
   */
  @NonNull
  public final ImageView igvBadge1;

  @NonNull
  public final ImageView igvBadge2;

  @NonNull
  public final ImageView igvBadge3;

  /**
   * A CircleImageView from the circleimageview library; the view under this id must be of that
   * type for the cast in bind to succeed.
   */
  @NonNull
  public final CircleImageView igvPicLeaderboard;

  @NonNull
  public final View imgBtnRightFilterTop;

  @NonNull
  public final ImageView ivPersonal;

  @NonNull
  public final ImageView ivSponsor;

  /**
   * The layoutBadge, layoutDonations, layoutPersonal and layoutSponsor fields are all plain Views:
   * bind requires them to exist but not to be any particular class.
   */
  @NonNull
  public final View layoutBadge1;

  @NonNull
  public final View layoutBadge2;

  @NonNull
  public final View layoutBadge3;

  @NonNull
  public final View layoutDonations;

  @NonNull
  public final View layoutDonationsSocial;

  @NonNull
  public final View layoutPersonal;

  @NonNull
  public final View layoutSponsor;

  /**
   * A NestedScrollView; as with the other typed fields, a different widget under this id throws at
   * the cast in bind.
   */
  @NonNull
  public final NestedScrollView nestedLeaderboard;

  /**
   * notificationsContainer and notificationsIcon are also plain Views, checked only for presence.
   */
  @NonNull
  public final View notificationsContainer;

  @NonNull
  public final View notificationsIcon;

  /**
   * A nested binding for the included header; its fields reach the header's icons and text, and
   * its getRoot is the view found under R.id.placeHolder.
   */
  @NonNull
  public final LeaderBoardHeaderBinding placeHolder;

  /**
   * rcvGoals, rcvPersons and rcvTopBar are three separate RecyclerViews; binding only finds them,
   * and no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rcvGoals;

  @NonNull
  public final RecyclerView rcvPersons;

  @NonNull
  public final RecyclerView rcvTopBar;

  @NonNull
  public final AppCompatImageView searchLeaderClickAction;

  @NonNull
  public final SwipeRefreshLayout swipeLeaderbaord;

  /**
   * The binding sets no text on these amount and name labels or on any other view.
   */
  @NonNull
  public final TextView tvAmountPersonal;

  @NonNull
  public final TextView tvAmountSponsor;

  @NonNull
  public final TextView tvBadge1;

  @NonNull
  public final TextView tvBadge2;

  @NonNull
  public final TextView tvBadge3;

  @NonNull
  public final TextView tvNameLeaderboard;

  @NonNull
  public final TextView tvNamePersonal;

  @NonNull
  public final TextView tvNameSponsor;

  @NonNull
  public final TextView tvRankLeaderboard;

  @NonNull
  public final TextView tvSeeheros;

  /**
   * This is the last of the forty lookups in bind, so it is reached only when every other required
   * view was found.
   */
  @NonNull
  public final TextView txtNoRecordMessage;

  /**
   * Private, so an instance exists only after bind has checked all forty children. The parameters
   * follow the alphabetical order of the fields, and bind must pass its locals in the same order,
   * since many share a type and a swap would still compile.
   */
  private ViewLeaderBoardBinding(@NonNull LinearLayout rootView, @NonNull Button btnHerowall,
      @NonNull Button btnLogactivity, @NonNull Button btnViewdetails,
      @NonNull ConstraintLayout consMain, @NonNull View dividerDonations,
      @NonNull EditText edSearchLeaderboard, @NonNull ImageView igvBadge1,
      @NonNull ImageView igvBadge2, @NonNull ImageView igvBadge3,
      @NonNull CircleImageView igvPicLeaderboard, @NonNull View imgBtnRightFilterTop,
      @NonNull ImageView ivPersonal, @NonNull ImageView ivSponsor, @NonNull View layoutBadge1,
      @NonNull View layoutBadge2, @NonNull View layoutBadge3, @NonNull View layoutDonations,
      @NonNull View layoutDonationsSocial, @NonNull View layoutPersonal,
      @NonNull View layoutSponsor, @NonNull NestedScrollView nestedLeaderboard,
      @NonNull View notificationsContainer, @NonNull View notificationsIcon,
      @NonNull LeaderBoardHeaderBinding placeHolder, @NonNull RecyclerView rcvGoals,
      @NonNull RecyclerView rcvPersons, @NonNull RecyclerView rcvTopBar,
      @NonNull AppCompatImageView searchLeaderClickAction,
      @NonNull SwipeRefreshLayout swipeLeaderbaord, @NonNull TextView tvAmountPersonal,
      @NonNull TextView tvAmountSponsor, @NonNull TextView tvBadge1, @NonNull TextView tvBadge2,
      @NonNull TextView tvBadge3, @NonNull TextView tvNameLeaderboard,
      @NonNull TextView tvNamePersonal, @NonNull TextView tvNameSponsor,
      @NonNull TextView tvRankLeaderboard, @NonNull TextView tvSeeheros,
      @NonNull TextView txtNoRecordMessage) {
    // These are assignments only; no view state is touched, so constructing a binding has no
    // visible effect on the views.
    this.rootView = rootView;
    this.btnHerowall = btnHerowall;
    this.btnLogactivity = btnLogactivity;
    this.btnViewdetails = btnViewdetails;
    this.consMain = consMain;
    this.dividerDonations = dividerDonations;
    this.edSearchLeaderboard = edSearchLeaderboard;
    this.igvBadge1 = igvBadge1;
    this.igvBadge2 = igvBadge2;
    this.igvBadge3 = igvBadge3;
    this.igvPicLeaderboard = igvPicLeaderboard;
    this.imgBtnRightFilterTop = imgBtnRightFilterTop;
    this.ivPersonal = ivPersonal;
    this.ivSponsor = ivSponsor;
    this.layoutBadge1 = layoutBadge1;
    this.layoutBadge2 = layoutBadge2;
    this.layoutBadge3 = layoutBadge3;
    this.layoutDonations = layoutDonations;
    this.layoutDonationsSocial = layoutDonationsSocial;
    this.layoutPersonal = layoutPersonal;
    this.layoutSponsor = layoutSponsor;
    this.nestedLeaderboard = nestedLeaderboard;
    this.notificationsContainer = notificationsContainer;
    this.notificationsIcon = notificationsIcon;
    this.placeHolder = placeHolder;
    this.rcvGoals = rcvGoals;
    this.rcvPersons = rcvPersons;
    this.rcvTopBar = rcvTopBar;
    this.searchLeaderClickAction = searchLeaderClickAction;
    this.swipeLeaderbaord = swipeLeaderbaord;
    this.tvAmountPersonal = tvAmountPersonal;
    this.tvAmountSponsor = tvAmountSponsor;
    this.tvBadge1 = tvBadge1;
    this.tvBadge2 = tvBadge2;
    this.tvBadge3 = tvBadge3;
    this.tvNameLeaderboard = tvNameLeaderboard;
    this.tvNamePersonal = tvNamePersonal;
    this.tvNameSponsor = tvNameSponsor;
    this.tvRankLeaderboard = tvRankLeaderboard;
    this.tvSeeheros = tvSeeheros;
    this.txtNoRecordMessage = txtNoRecordMessage;
  }

  /**
   * Returns the top LinearLayout of view_leader_board; the included header's root is reached
   * through placeHolder.getRoot instead.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so this returns the layout's root, which bind needs; the parent only shapes
    // layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.view_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLeaderBoardBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its id name.
    int id;
    // Lookups follow the alphabetical order of the field names, and each id is stored before its
    // search, so the first absent view stops the block with id naming it: with rcvGoals and
    // tvBadge1 both missing, only rcvGoals is reported.
    missingId: {
      id = R.id.btnHerowall;
      // findChildViewById searches the tree below rootView, so children nested at any depth are
      // found from the root without walking the containers one by one.
      Button btnHerowall = ViewBindings.findChildViewById(rootView, id);
      if (btnHerowall == null) {
        break missingId;
      }

      id = R.id.btnLogactivity;
      Button btnLogactivity = ViewBindings.findChildViewById(rootView, id);
      if (btnLogactivity == null) {
        break missingId;
      }

      id = R.id.btnViewdetails;
      Button btnViewdetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewdetails == null) {
        break missingId;
      }

      id = R.id.consMain;
      ConstraintLayout consMain = ViewBindings.findChildViewById(rootView, id);
      if (consMain == null) {
        break missingId;
      }

      id = R.id.dividerDonations;
      View dividerDonations = ViewBindings.findChildViewById(rootView, id);
      if (dividerDonations == null) {
        break missingId;
      }

      id = R.id.edSearchLeaderboard;
      EditText edSearchLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (edSearchLeaderboard == null) {
        break missingId;
      }

      id = R.id.igvBadge1;
      ImageView igvBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (igvBadge1 == null) {
        break missingId;
      }

      id = R.id.igvBadge2;
      ImageView igvBadge2 = ViewBindings.findChildViewById(rootView, id);
      if (igvBadge2 == null) {
        break missingId;
      }

      id = R.id.igvBadge3;
      ImageView igvBadge3 = ViewBindings.findChildViewById(rootView, id);
      if (igvBadge3 == null) {
        break missingId;
      }

      id = R.id.igvPicLeaderboard;
      CircleImageView igvPicLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (igvPicLeaderboard == null) {
        break missingId;
      }

      id = R.id.imgBtnRightFilterTop;
      View imgBtnRightFilterTop = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnRightFilterTop == null) {
        break missingId;
      }

      id = R.id.ivPersonal;
      ImageView ivPersonal = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonal == null) {
        break missingId;
      }

      id = R.id.ivSponsor;
      ImageView ivSponsor = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsor == null) {
        break missingId;
      }

      id = R.id.layoutBadge1;
      View layoutBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadge1 == null) {
        break missingId;
      }

      id = R.id.layoutBadge2;
      View layoutBadge2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadge2 == null) {
        break missingId;
      }

      id = R.id.layoutBadge3;
      View layoutBadge3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadge3 == null) {
        break missingId;
      }

      id = R.id.layoutDonations;
      View layoutDonations = ViewBindings.findChildViewById(rootView, id);
      if (layoutDonations == null) {
        break missingId;
      }

      id = R.id.layoutDonationsSocial;
      View layoutDonationsSocial = ViewBindings.findChildViewById(rootView, id);
      if (layoutDonationsSocial == null) {
        break missingId;
      }

      id = R.id.layoutPersonal;
      View layoutPersonal = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonal == null) {
        break missingId;
      }

      id = R.id.layoutSponsor;
      View layoutSponsor = ViewBindings.findChildViewById(rootView, id);
      if (layoutSponsor == null) {
        break missingId;
      }

      id = R.id.nestedLeaderboard;
      NestedScrollView nestedLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (nestedLeaderboard == null) {
        break missingId;
      }

      id = R.id.notificationsContainer;
      View notificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsContainer == null) {
        break missingId;
      }

      id = R.id.notificationsIcon;
      View notificationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationsIcon == null) {
        break missingId;
      }

      // The include's root is found by R.id.placeHolder and handed to
      // LeaderBoardHeaderBinding.bind, which checks the header's four children on its own.
      id = R.id.placeHolder;
      View placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }
      // A missing header child throws from LeaderBoardHeaderBinding.bind itself, naming that
      // child, for example infoIcon; rcvGoals and every later lookup are then skipped, and the id
      // held here goes unused.
      LeaderBoardHeaderBinding placeHolder = LeaderBoardHeaderBinding.bind(placeHolderView);

      id = R.id.rcvGoals;
      RecyclerView rcvGoals = ViewBindings.findChildViewById(rootView, id);
      if (rcvGoals == null) {
        break missingId;
      }

      id = R.id.rcvPersons;
      RecyclerView rcvPersons = ViewBindings.findChildViewById(rootView, id);
      if (rcvPersons == null) {
        break missingId;
      }

      id = R.id.rcvTopBar;
      RecyclerView rcvTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rcvTopBar == null) {
        break missingId;
      }

      id = R.id.searchLeaderClickAction;
      // Typed as AppCompatImageView, so an ImageView under this id that is not that subclass fails
      // the cast.
      AppCompatImageView searchLeaderClickAction = ViewBindings.findChildViewById(rootView, id);
      if (searchLeaderClickAction == null) {
        break missingId;
      }

      id = R.id.swipeLeaderbaord;
      // Cast to SwipeRefreshLayout on assignment; a different widget under this id throws
      // ClassCastException, not the missing-view error.
      SwipeRefreshLayout swipeLeaderbaord = ViewBindings.findChildViewById(rootView, id);
      if (swipeLeaderbaord == null) {
        break missingId;
      }

      id = R.id.tvAmountPersonal;
      TextView tvAmountPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPersonal == null) {
        break missingId;
      }

      id = R.id.tvAmountSponsor;
      TextView tvAmountSponsor = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountSponsor == null) {
        break missingId;
      }

      id = R.id.tvBadge1;
      TextView tvBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge1 == null) {
        break missingId;
      }

      id = R.id.tvBadge2;
      TextView tvBadge2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge2 == null) {
        break missingId;
      }

      id = R.id.tvBadge3;
      TextView tvBadge3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge3 == null) {
        break missingId;
      }

      id = R.id.tvNameLeaderboard;
      TextView tvNameLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLeaderboard == null) {
        break missingId;
      }

      id = R.id.tvNamePersonal;
      TextView tvNamePersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePersonal == null) {
        break missingId;
      }

      id = R.id.tvNameSponsor;
      TextView tvNameSponsor = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSponsor == null) {
        break missingId;
      }

      id = R.id.tvRankLeaderboard;
      TextView tvRankLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (tvRankLeaderboard == null) {
        break missingId;
      }

      id = R.id.tvSeeheros;
      TextView tvSeeheros = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeheros == null) {
        break missingId;
      }

      // This is the final lookup; reaching the return below means all forty views and the header
      // were found.
      id = R.id.txtNoRecordMessage;
      TextView txtNoRecordMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtNoRecordMessage == null) {
        break missingId;
      }

      // Only here is the root cast to LinearLayout, so a wrong root type is detected after all
      // children; the argument order must match the constructor's.
      return new ViewLeaderBoardBinding((LinearLayout) rootView, btnHerowall, btnLogactivity,
          btnViewdetails, consMain, dividerDonations, edSearchLeaderboard, igvBadge1, igvBadge2,
          igvBadge3, igvPicLeaderboard, imgBtnRightFilterTop, ivPersonal, ivSponsor, layoutBadge1,
          layoutBadge2, layoutBadge3, layoutDonations, layoutDonationsSocial, layoutPersonal,
          layoutSponsor, nestedLeaderboard, notificationsContainer, notificationsIcon, placeHolder,
          rcvGoals, rcvPersons, rcvTopBar, searchLeaderClickAction, swipeLeaderbaord,
          tvAmountPersonal, tvAmountSponsor, tvBadge1, tvBadge2, tvBadge3, tvNameLeaderboard,
          tvNamePersonal, tvNameSponsor, tvRankLeaderboard, tvSeeheros, txtNoRecordMessage);
    }
    // Reached only through a break; getResourceName turns the int id into package:id/name form,
    // for example <package>:id/rcvGoals when rcvGoals is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a required view that the layout lacks; it is not caught
    // here, so both inflate overloads and bind propagate it to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
