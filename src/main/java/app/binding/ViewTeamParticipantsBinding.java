/*
 * Gives the team participants screen typed, non-null handles to every view with an id in its
 * layout, so screen code never looks views up itself. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up each id under that root in a fixed order. It
 * either builds one immutable object holding every handle, or it throws, naming the first id it
 * could not find. The included header is wrapped in its own binding object rather than exposed as
 * a plain View. getRoot returns the LinearLayout that the caller adds to the screen or returns
 * from onCreateView.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;
import com.talrevo.alvaren.R;

/**
 * Binds R.layout.view_team_participants, the content of TeamParticipantsView: team header, top bar,
 * donation and badge blocks, the team's goals, buttons, member search and the members list;
 * imageViewHeader is an included team_participants_header.
 */
public final class ViewTeamParticipantsBinding implements ViewBinding {
  /**
   * The layout's root, kept private and reached through getRoot as ViewBinding requires; bind
   * casts the view it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowScrollImgView;

  @NonNull
  public final CardView badge2Card;

  @NonNull
  public final CardView badge3Card;

  @NonNull
  public final Button btnHerowallTeam;

  @NonNull
  public final Button btnLogactivity;

  @NonNull
  public final Button btnViewdetails;

  @NonNull
  public final CardView cardForArrow;

  @NonNull
  public final CardView cashForCard;

  @NonNull
  public final ConstraintLayout consMainTeamparticipantsChallenge;

  @NonNull
  public final EditText edSearchLeaderboardTeam;

  /**
   * One of three independent RecyclerViews in this layout, with topBarRecycler and rcvPersonsTeam;
   * each needs its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView goalsRecyclerView;

  @NonNull
  public final ImageView igvBadge1;

  @NonNull
  public final ImageView igvBadge2;

  @NonNull
  public final ImageView igvBadge3;

  /**
   * Typed as the circular image view class from the library imported above, so callers can use
   * that class's own setters as well as ImageView's.
   */
  @NonNull
  public final CircleImageView igvPicLeaderboard;

  /**
   * A nested binding, not a View: the included header's own views are reached through this object,
   * and its root is the view whose id is imageViewHeader.
   */
  @NonNull
  public final TeamParticipantsHeaderBinding imageViewHeader;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView ivPersonal;

  @NonNull
  public final ImageView ivSponsor;

  @NonNull
  public final LinearLayout llCashForClicks;

  @NonNull
  public final LinearLayout llDonations;

  @NonNull
  public final LinearLayout llExtraPerks;

  @NonNull
  public final LinearLayout llSalary;

  @NonNull
  public final RecyclerView rcvPersonsTeam;

  /**
   * Scroll container of the screen; the RecyclerViews inside it are separate views and do not
   * scroll it by themselves.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The pull-to-refresh wrapper; its refreshing indicator stays on until code sets it off.
   */
  @NonNull
  public final SwipeRefreshLayout swipeTeamparticipants;

  @NonNull
  public final RecyclerView topBarRecycler;

  @NonNull
  public final TextView tvNameLeaderboard;

  @NonNull
  public final TextView tvNamePersonal;

  @NonNull
  public final TextView tvNameSponsor;

  @NonNull
  public final TextView tvRankLeaderboard;

  @NonNull
  public final TextView txtBadge2Title;

  @NonNull
  public final TextView txtBadge3Title;

  @NonNull
  public final TextView txtCashForCardTitle;

  @NonNull
  public final TextView txtCashForClickTitle;

  @NonNull
  public final TextView txtCured;

  @NonNull
  public final TextView txtExtraPerksTitle;

  @NonNull
  public final TextView txtTeamNoRecordMessage;

  /**
   * Typed as a plain View, so only View methods such as visibility and click listeners are
   * available without a cast.
   */
  @NonNull
  public final View viewOverLayLeft;

  /**
   * Private, so bind is the only way to get an instance. The arguments are positional, and many
   * share a type (three CardViews, three RecyclerViews, thirteen TextViews). A swap in bind's call
   * would still compile and would silently hand out the wrong view under a field's name.
   */
  private ViewTeamParticipantsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowScrollImgView, @NonNull CardView badge2Card,
      @NonNull CardView badge3Card, @NonNull Button btnHerowallTeam, @NonNull Button btnLogactivity,
      @NonNull Button btnViewdetails, @NonNull CardView cardForArrow, @NonNull CardView cashForCard,
      @NonNull ConstraintLayout consMainTeamparticipantsChallenge,
      @NonNull EditText edSearchLeaderboardTeam, @NonNull RecyclerView goalsRecyclerView,
      @NonNull ImageView igvBadge1, @NonNull ImageView igvBadge2, @NonNull ImageView igvBadge3,
      @NonNull CircleImageView igvPicLeaderboard,
      @NonNull TeamParticipantsHeaderBinding imageViewHeader, @NonNull ImageView imgSearch,
      @NonNull ImageView ivPersonal, @NonNull ImageView ivSponsor,
      @NonNull LinearLayout llCashForClicks, @NonNull LinearLayout llDonations,
      @NonNull LinearLayout llExtraPerks, @NonNull LinearLayout llSalary,
      @NonNull RecyclerView rcvPersonsTeam, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeTeamparticipants, @NonNull RecyclerView topBarRecycler,
      @NonNull TextView tvNameLeaderboard, @NonNull TextView tvNamePersonal,
      @NonNull TextView tvNameSponsor, @NonNull TextView tvRankLeaderboard,
      @NonNull TextView txtBadge2Title, @NonNull TextView txtBadge3Title,
      @NonNull TextView txtCashForCardTitle, @NonNull TextView txtCashForClickTitle,
      @NonNull TextView txtCured, @NonNull TextView txtExtraPerksTitle,
      @NonNull TextView txtTeamNoRecordMessage, @NonNull View viewOverLayLeft) {
    // Straight assignments with no copying or checks; the views stay owned by the inflated
    // hierarchy, and this object only points at them.
    this.rootView = rootView;
    this.arrowScrollImgView = arrowScrollImgView;
    this.badge2Card = badge2Card;
    this.badge3Card = badge3Card;
    this.btnHerowallTeam = btnHerowallTeam;
    this.btnLogactivity = btnLogactivity;
    this.btnViewdetails = btnViewdetails;
    this.cardForArrow = cardForArrow;
    this.cashForCard = cashForCard;
    this.consMainTeamparticipantsChallenge = consMainTeamparticipantsChallenge;
    this.edSearchLeaderboardTeam = edSearchLeaderboardTeam;
    this.goalsRecyclerView = goalsRecyclerView;
    this.igvBadge1 = igvBadge1;
    this.igvBadge2 = igvBadge2;
    this.igvBadge3 = igvBadge3;
    this.igvPicLeaderboard = igvPicLeaderboard;
    this.imageViewHeader = imageViewHeader;
    this.imgSearch = imgSearch;
    this.ivPersonal = ivPersonal;
    this.ivSponsor = ivSponsor;
    this.llCashForClicks = llCashForClicks;
    this.llDonations = llDonations;
    this.llExtraPerks = llExtraPerks;
    this.llSalary = llSalary;
    this.rcvPersonsTeam = rcvPersonsTeam;
    this.scrollView = scrollView;
    this.swipeTeamparticipants = swipeTeamparticipants;
    this.topBarRecycler = topBarRecycler;
    this.tvNameLeaderboard = tvNameLeaderboard;
    this.tvNamePersonal = tvNamePersonal;
    this.tvNameSponsor = tvNameSponsor;
    this.tvRankLeaderboard = tvRankLeaderboard;
    this.txtBadge2Title = txtBadge2Title;
    this.txtBadge3Title = txtBadge3Title;
    this.txtCashForCardTitle = txtCashForCardTitle;
    this.txtCashForClickTitle = txtCashForClickTitle;
    this.txtCured = txtCured;
    this.txtExtraPerksTitle = txtExtraPerksTitle;
    this.txtTeamNoRecordMessage = txtTeamNoRecordMessage;
    this.viewOverLayLeft = viewOverLayLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance bind was given, so adding it to a parent moves the whole bound
    // tree.
    return rootView;
  }

  @NonNull
  public static ViewTeamParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes produce no LayoutParams here; whoever adds
    // the root later supplies them or gets the container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTeamParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, because with true LayoutInflater
    // returns the parent instead of the layout's root, and bind needs the layout's own root. A
    // non-null parent is still passed so the root gets LayoutParams built from its XML attributes.
    View root = inflater.inflate(R.layout.view_team_participants, parent, false);
    // Passing true requires a non-null parent; the root is then added as the parent's last child
    // with the LayoutParams made during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTeamParticipantsBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its id name.
    int id;
    // Labeled block: every failed lookup breaks out of it, which skips the return and falls
    // through to the throw. At that point id still holds the id that failed. For example, if
    // arrowScrollImgView is found but badge2Card is not, id is R.id.badge2Card when the block is
    // left.
    missingId: {
      // The lookup order decides only which id is reported when several are missing; the first
      // missing one in this sequence wins.
      id = R.id.arrowScrollImgView;
      // ViewBindings.findChildViewById searches the subtrees of rootView's children, not rootView
      // itself. The result is cast to the declared type, so an XML view of another class fails
      // here with a ClassCastException instead of the missing-view message.
      ImageView arrowScrollImgView = ViewBindings.findChildViewById(rootView, id);
      if (arrowScrollImgView == null) {
        break missingId;
      }

      id = R.id.badge2Card;
      CardView badge2Card = ViewBindings.findChildViewById(rootView, id);
      if (badge2Card == null) {
        break missingId;
      }

      id = R.id.badge3Card;
      CardView badge3Card = ViewBindings.findChildViewById(rootView, id);
      if (badge3Card == null) {
        break missingId;
      }

      id = R.id.btnHerowallTeam;
      Button btnHerowallTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnHerowallTeam == null) {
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

      id = R.id.cardForArrow;
      CardView cardForArrow = ViewBindings.findChildViewById(rootView, id);
      if (cardForArrow == null) {
        break missingId;
      }

      id = R.id.cashForCard;
      CardView cashForCard = ViewBindings.findChildViewById(rootView, id);
      if (cashForCard == null) {
        break missingId;
      }

      id = R.id.consMainTeamparticipantsChallenge;
      ConstraintLayout consMainTeamparticipantsChallenge = ViewBindings.findChildViewById(rootView, id);
      if (consMainTeamparticipantsChallenge == null) {
        break missingId;
      }

      id = R.id.edSearchLeaderboardTeam;
      EditText edSearchLeaderboardTeam = ViewBindings.findChildViewById(rootView, id);
      if (edSearchLeaderboardTeam == null) {
        break missingId;
      }

      id = R.id.goalsRecyclerView;
      RecyclerView goalsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goalsRecyclerView == null) {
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

      id = R.id.imageViewHeader;
      // The included header's root is found as a plain View, because its concrete class is
      // whatever that included layout declares.
      View imageViewHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeaderView == null) {
        break missingId;
      }
      // The header's inner views are bound by the header's own binding class, so the lookups for
      // that subtree happen there, not in this method.
      TeamParticipantsHeaderBinding imageViewHeader = TeamParticipantsHeaderBinding.bind(imageViewHeaderView);

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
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

      id = R.id.llCashForClicks;
      LinearLayout llCashForClicks = ViewBindings.findChildViewById(rootView, id);
      if (llCashForClicks == null) {
        break missingId;
      }

      id = R.id.llDonations;
      LinearLayout llDonations = ViewBindings.findChildViewById(rootView, id);
      if (llDonations == null) {
        break missingId;
      }

      id = R.id.llExtraPerks;
      LinearLayout llExtraPerks = ViewBindings.findChildViewById(rootView, id);
      if (llExtraPerks == null) {
        break missingId;
      }

      id = R.id.llSalary;
      LinearLayout llSalary = ViewBindings.findChildViewById(rootView, id);
      if (llSalary == null) {
        break missingId;
      }

      id = R.id.rcvPersonsTeam;
      RecyclerView rcvPersonsTeam = ViewBindings.findChildViewById(rootView, id);
      if (rcvPersonsTeam == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeTeamparticipants;
      SwipeRefreshLayout swipeTeamparticipants = ViewBindings.findChildViewById(rootView, id);
      if (swipeTeamparticipants == null) {
        break missingId;
      }

      id = R.id.topBarRecycler;
      RecyclerView topBarRecycler = ViewBindings.findChildViewById(rootView, id);
      if (topBarRecycler == null) {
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

      id = R.id.txtBadge2Title;
      TextView txtBadge2Title = ViewBindings.findChildViewById(rootView, id);
      if (txtBadge2Title == null) {
        break missingId;
      }

      id = R.id.txtBadge3Title;
      TextView txtBadge3Title = ViewBindings.findChildViewById(rootView, id);
      if (txtBadge3Title == null) {
        break missingId;
      }

      id = R.id.txtCashForCardTitle;
      TextView txtCashForCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCashForCardTitle == null) {
        break missingId;
      }

      id = R.id.txtCashForClickTitle;
      TextView txtCashForClickTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCashForClickTitle == null) {
        break missingId;
      }

      id = R.id.txtCured;
      TextView txtCured = ViewBindings.findChildViewById(rootView, id);
      if (txtCured == null) {
        break missingId;
      }

      id = R.id.txtExtraPerksTitle;
      TextView txtExtraPerksTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtExtraPerksTitle == null) {
        break missingId;
      }

      id = R.id.txtTeamNoRecordMessage;
      TextView txtTeamNoRecordMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamNoRecordMessage == null) {
        break missingId;
      }

      id = R.id.viewOverLayLeft;
      View viewOverLayLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewOverLayLeft == null) {
        break missingId;
      }

      // Reached only when all forty lookups succeeded. The cast makes a root of another type fail
      // with a ClassCastException rather than returning a binding.
      return new ViewTeamParticipantsBinding((LinearLayout) rootView, arrowScrollImgView,
          badge2Card, badge3Card, btnHerowallTeam, btnLogactivity, btnViewdetails, cardForArrow,
          cashForCard, consMainTeamparticipantsChallenge, edSearchLeaderboardTeam,
          goalsRecyclerView, igvBadge1, igvBadge2, igvBadge3, igvPicLeaderboard, imageViewHeader,
          imgSearch, ivPersonal, ivSponsor, llCashForClicks, llDonations, llExtraPerks, llSalary,
          rcvPersonsTeam, scrollView, swipeTeamparticipants, topBarRecycler, tvNameLeaderboard,
          tvNamePersonal, tvNameSponsor, tvRankLeaderboard, txtBadge2Title, txtBadge3Title,
          txtCashForCardTitle, txtCashForClickTitle, txtCured, txtExtraPerksTitle,
          txtTeamNoRecordMessage, viewOverLayLeft);
    }
    // getResourceName turns the numeric id into its full resource name, in package:id/entry form,
    // so the message names the view's XML id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers need no throws clause; a binding is never
    // returned with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
