/*
 * Binds the team participants screen, inflated from LayoutIds.teamParticipants2 with a
 * ConstraintLayout root. It exposes the screen's buttons, layout sections, badge images and texts,
 * recycler lists, search field, refresh layout and a nested header binding as final fields.
 * inflate creates the tree and calls bind, which resolves every child by id in one long fixed
 * sequence. The first lookup that returns null ends the sequence, and bind throws a
 * NullPointerException carrying that view's resource name, so a binding is never returned with
 * some fields unset. The private constructor only stores what bind found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrevo.alvaren.AppResources.LayoutIds;
import com.talrevo.alvaren.AppResources.ViewIds;
import com.talrevo.alvaren.views.AutoFitTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TeamParticipantsBinding2 implements ViewBinding {
  /**
   * Returned by getRoot; this is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton herowallTeamButton;

  @NonNull
  public final MaterialButton logActivityButton;

  @NonNull
  public final MaterialButton viewDetailsButton;

  /**
   * The four badge sections are numbered from one here but are filled from ViewIds.consBadges,
   * consBadges1, consBadges2 and consBadges3, so badgesLayout2 holds consBadges1 and so on.
   */
  @NonNull
  public final ConstraintLayout badgesLayout1;

  @NonNull
  public final ConstraintLayout badgesLayout2;

  @NonNull
  public final ConstraintLayout badgesLayout3;

  @NonNull
  public final ConstraintLayout badgesLayout4;

  @NonNull
  public final ConstraintLayout donationValuesLayout;

  @NonNull
  public final ConstraintLayout donationsLayout;

  /**
   * Filled from ViewIds.consMainTeamparticipantsChallenge and kept separate from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout teamParticipantsChallengeLayout;

  @NonNull
  public final ConstraintLayout personalLayout;

  @NonNull
  public final ConstraintLayout sponsorLayout;

  /**
   * Declared as a plain View because the lookup for ViewIds.divider asks for no narrower type, so
   * any view class under that id satisfies it.
   */
  @NonNull
  public final View divider;

  /**
   * This text field and searchMemberClickButton are looked up independently; nothing in this class
   * links the text field to the search button.
   */
  @NonNull
  public final EditText searchLeaderboardTeamEditText;

  @NonNull
  public final FlexboxLayout applauseFlexLayout;

  /**
   * A HeaderLayoutBinding rather than a view: bind wraps the child found under
   * ViewIds.headerLayoutTeamChallengeParticipants, so header views are reached through this
   * object.
   */
  @NonNull
  public final HeaderLayoutBinding headerLayout;

  /**
   * badge1Image to badge4Image map to ViewIds.igvBadge1 to igvBadge4 with matching numbers, unlike
   * the badge layouts above.
   */
  @NonNull
  public final ImageView badge1Image;

  @NonNull
  public final ImageView badge2Image;

  @NonNull
  public final ImageView badge3Image;

  @NonNull
  public final ImageView badge4Image;

  @NonNull
  public final CircleImageView leaderboardProfileImage;

  @NonNull
  public final ImageView topbarImage;

  @NonNull
  public final ImageView personalImage;

  @NonNull
  public final ImageView sponsorImage;

  @NonNull
  public final NestedScrollView teamChallengeScrollView;

  /**
   * Three separate lists for goals, team persons and the top bar, each with its own id; bind sets
   * no adapter or layout manager on them, so callers must do that.
   */
  @NonNull
  public final RecyclerView goalsRecyclerView;

  @NonNull
  public final RecyclerView personsTeamRecyclerView;

  @NonNull
  public final RecyclerView topbarRecyclerView;

  @NonNull
  public final AppCompatImageView searchMemberClickButton;

  @NonNull
  public final SwipeRefreshLayout teamParticipantsRefreshLayout;

  /**
   * Both amount labels use the app's AutoFitTextView type, so the layout must declare that class
   * under ViewIds.tvAmountPersonalLabel1 and tvAmountSponsorLabel1.
   */
  @NonNull
  public final AutoFitTextView personalAmountLabel;

  @NonNull
  public final AutoFitTextView sponsorAmountLabel;

  /**
   * Filled from ViewIds.tvBadge1 to tvBadge3; the class declares three badge texts alongside four
   * badge images.
   */
  @NonNull
  public final TextView badge1Text;

  @NonNull
  public final TextView badge2Text;

  @NonNull
  public final TextView badge3Text;

  /**
   * The leaderboard name, rank and picture fields come from tvNameLeaderboard, tvRankLeaderboard
   * and igvPicLeaderboard; bind only finds these views and fills none of them with data.
   */
  @NonNull
  public final TextView leaderboardNameText;

  @NonNull
  public final TextView personalNameText;

  @NonNull
  public final TextView sponsorNameText;

  @NonNull
  public final TextView leaderboardRankText;

  @NonNull
  public final TextView seeHerosText;

  /**
   * Filled from ViewIds.txtTeamNoRecordMessage, the only id here with the txt prefix and the last
   * view that bind looks up.
   */
  @NonNull
  public final TextView teamNoRecordMessageText;

  /**
   * The parameters keep the id names from ViewIds, while the fields use readable names, and the
   * assignments below are the only mapping between them. Many parameters share a type, so swapping
   * two arguments in the call from bind would store the wrong views without any compile error.
   */
  private TeamParticipantsBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnHerowallTeam, @NonNull MaterialButton btnLogactivity,
      @NonNull MaterialButton btnViewdetails, @NonNull ConstraintLayout consBadges,
      @NonNull ConstraintLayout consBadges1, @NonNull ConstraintLayout consBadges2,
      @NonNull ConstraintLayout consBadges3, @NonNull ConstraintLayout consDonationValues,
      @NonNull ConstraintLayout consDonations,
      @NonNull ConstraintLayout consMainTeamparticipantsChallenge,
      @NonNull ConstraintLayout consPersonal, @NonNull ConstraintLayout consSponsor,
      @NonNull View divider, @NonNull EditText edSearchLeaderboardTeam,
      @NonNull FlexboxLayout flexApplause,
      @NonNull HeaderLayoutBinding headerLayoutTeamChallengeParticipants, @NonNull ImageView igvBadge1,
      @NonNull ImageView igvBadge2, @NonNull ImageView igvBadge3, @NonNull ImageView igvBadge4,
      @NonNull CircleImageView igvPicLeaderboard, @NonNull ImageView igvTopbar,
      @NonNull ImageView ivPersonal, @NonNull ImageView ivSponsor,
      @NonNull NestedScrollView nestTeamchallenge, @NonNull RecyclerView rcvGoals,
      @NonNull RecyclerView rcvPersonsTeam, @NonNull RecyclerView rcvTopbar,
      @NonNull AppCompatImageView searchMemberClickAction,
      @NonNull SwipeRefreshLayout swipeTeamparticipants,
      @NonNull AutoFitTextView tvAmountPersonalLabel1,
      @NonNull AutoFitTextView tvAmountSponsorLabel1, @NonNull TextView tvBadge1,
      @NonNull TextView tvBadge2, @NonNull TextView tvBadge3,
      @NonNull TextView tvNameLeaderboard, @NonNull TextView tvNamePersonal,
      @NonNull TextView tvNameSponsor, @NonNull TextView tvRankLeaderboard,
      @NonNull TextView tvSeeheros, @NonNull TextView txtTeamNoRecordMessage) {
    this.rootView = rootView;
    this.herowallTeamButton = btnHerowallTeam;
    this.logActivityButton = btnLogactivity;
    this.viewDetailsButton = btnViewdetails;
    this.badgesLayout1 = consBadges;
    this.badgesLayout2 = consBadges1;
    this.badgesLayout3 = consBadges2;
    this.badgesLayout4 = consBadges3;
    this.donationValuesLayout = consDonationValues;
    this.donationsLayout = consDonations;
    this.teamParticipantsChallengeLayout = consMainTeamparticipantsChallenge;
    this.personalLayout = consPersonal;
    this.sponsorLayout = consSponsor;
    this.divider = divider;
    this.searchLeaderboardTeamEditText = edSearchLeaderboardTeam;
    this.applauseFlexLayout = flexApplause;
    this.headerLayout = headerLayoutTeamChallengeParticipants;
    this.badge1Image = igvBadge1;
    this.badge2Image = igvBadge2;
    this.badge3Image = igvBadge3;
    this.badge4Image = igvBadge4;
    this.leaderboardProfileImage = igvPicLeaderboard;
    this.topbarImage = igvTopbar;
    this.personalImage = ivPersonal;
    this.sponsorImage = ivSponsor;
    this.teamChallengeScrollView = nestTeamchallenge;
    this.goalsRecyclerView = rcvGoals;
    this.personsTeamRecyclerView = rcvPersonsTeam;
    this.topbarRecyclerView = rcvTopbar;
    this.searchMemberClickButton = searchMemberClickAction;
    this.teamParticipantsRefreshLayout = swipeTeamparticipants;
    this.personalAmountLabel = tvAmountPersonalLabel1;
    this.sponsorAmountLabel = tvAmountSponsorLabel1;
    this.badge1Text = tvBadge1;
    this.badge2Text = tvBadge2;
    this.badge3Text = tvBadge3;
    this.leaderboardNameText = tvNameLeaderboard;
    this.personalNameText = tvNamePersonal;
    this.sponsorNameText = tvNameSponsor;
    this.leaderboardRankText = tvRankLeaderboard;
    this.seeHerosText = tvSeeheros;
    this.teamNoRecordMessageText = txtTeamNoRecordMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamParticipantsBinding2 bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // The lookups run in a fixed order, so when several views are missing only the first one in
    // this order is reported; fixing that one may then expose the next.
    missingId: {
      id = ViewIds.btnHerowallTeam;
      MaterialButton btnHerowallTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnHerowallTeam == null) {
        break missingId;
      }

      id = ViewIds.btnLogactivity;
      MaterialButton btnLogactivity = ViewBindings.findChildViewById(rootView, id);
      if (btnLogactivity == null) {
        break missingId;
      }

      id = ViewIds.btnViewdetails;
      MaterialButton btnViewdetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewdetails == null) {
        break missingId;
      }

      id = ViewIds.consBadges;
      ConstraintLayout consBadges = ViewBindings.findChildViewById(rootView, id);
      if (consBadges == null) {
        break missingId;
      }

      id = ViewIds.consBadges1;
      ConstraintLayout consBadges1 = ViewBindings.findChildViewById(rootView, id);
      if (consBadges1 == null) {
        break missingId;
      }

      id = ViewIds.consBadges2;
      ConstraintLayout consBadges2 = ViewBindings.findChildViewById(rootView, id);
      if (consBadges2 == null) {
        break missingId;
      }

      id = ViewIds.consBadges3;
      ConstraintLayout consBadges3 = ViewBindings.findChildViewById(rootView, id);
      if (consBadges3 == null) {
        break missingId;
      }

      id = ViewIds.consDonationValues;
      ConstraintLayout consDonationValues = ViewBindings.findChildViewById(rootView, id);
      if (consDonationValues == null) {
        break missingId;
      }

      id = ViewIds.consDonations;
      ConstraintLayout consDonations = ViewBindings.findChildViewById(rootView, id);
      if (consDonations == null) {
        break missingId;
      }

      id = ViewIds.consMainTeamparticipantsChallenge;
      ConstraintLayout consMainTeamparticipantsChallenge = ViewBindings.findChildViewById(rootView, id);
      if (consMainTeamparticipantsChallenge == null) {
        break missingId;
      }

      id = ViewIds.consPersonal;
      ConstraintLayout consPersonal = ViewBindings.findChildViewById(rootView, id);
      if (consPersonal == null) {
        break missingId;
      }

      id = ViewIds.consSponsor;
      ConstraintLayout consSponsor = ViewBindings.findChildViewById(rootView, id);
      if (consSponsor == null) {
        break missingId;
      }

      // The null check is the only requirement for the divider, since the result is kept as a View
      // with no narrower type.
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.edSearchLeaderboardTeam;
      EditText edSearchLeaderboardTeam = ViewBindings.findChildViewById(rootView, id);
      if (edSearchLeaderboardTeam == null) {
        break missingId;
      }

      id = ViewIds.flexApplause;
      FlexboxLayout flexApplause = ViewBindings.findChildViewById(rootView, id);
      if (flexApplause == null) {
        break missingId;
      }

      // The header is first found as a plain View so that the null check can report its id; only a
      // view that was found reaches HeaderLayoutBinding.bind on the next line.
      id = ViewIds.headerLayoutTeamChallengeParticipants;
      View headerLayoutTeamChallengeParticipants = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutTeamChallengeParticipants == null) {
        break missingId;
      }
      // The header is bound in the middle of the sequence, before the igvBadge lookups below, so
      // an exception thrown here leaves bind directly rather than through the missing-id path.
      HeaderLayoutBinding binding_headerLayoutTeamChallengeParticipants = HeaderLayoutBinding.bind(headerLayoutTeamChallengeParticipants);

      id = ViewIds.igvBadge1;
      ImageView igvBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (igvBadge1 == null) {
        break missingId;
      }

      id = ViewIds.igvBadge2;
      ImageView igvBadge2 = ViewBindings.findChildViewById(rootView, id);
      if (igvBadge2 == null) {
        break missingId;
      }

      id = ViewIds.igvBadge3;
      ImageView igvBadge3 = ViewBindings.findChildViewById(rootView, id);
      if (igvBadge3 == null) {
        break missingId;
      }

      id = ViewIds.igvBadge4;
      ImageView igvBadge4 = ViewBindings.findChildViewById(rootView, id);
      if (igvBadge4 == null) {
        break missingId;
      }

      // The generic lookup infers CircleImageView from the variable, so a view of another class
      // under this id throws ClassCastException here rather than a missing-id error.
      id = ViewIds.igvPicLeaderboard;
      CircleImageView igvPicLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (igvPicLeaderboard == null) {
        break missingId;
      }

      id = ViewIds.igvTopbar;
      ImageView igvTopbar = ViewBindings.findChildViewById(rootView, id);
      if (igvTopbar == null) {
        break missingId;
      }

      id = ViewIds.ivPersonal;
      ImageView ivPersonal = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonal == null) {
        break missingId;
      }

      id = ViewIds.ivSponsor;
      ImageView ivSponsor = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsor == null) {
        break missingId;
      }

      id = ViewIds.nestTeamchallenge;
      NestedScrollView nestTeamchallenge = ViewBindings.findChildViewById(rootView, id);
      if (nestTeamchallenge == null) {
        break missingId;
      }

      id = ViewIds.rcvGoals;
      RecyclerView rcvGoals = ViewBindings.findChildViewById(rootView, id);
      if (rcvGoals == null) {
        break missingId;
      }

      id = ViewIds.rcvPersonsTeam;
      RecyclerView rcvPersonsTeam = ViewBindings.findChildViewById(rootView, id);
      if (rcvPersonsTeam == null) {
        break missingId;
      }

      id = ViewIds.rcvTopbar;
      RecyclerView rcvTopbar = ViewBindings.findChildViewById(rootView, id);
      if (rcvTopbar == null) {
        break missingId;
      }

      // Found like the others as an AppCompatImageView; bind attaches no click handler to it.
      id = ViewIds.searchMemberClickAction;
      AppCompatImageView searchMemberClickAction = ViewBindings.findChildViewById(rootView, id);
      if (searchMemberClickAction == null) {
        break missingId;
      }

      // The refresh layout is found by its own id like any other child; bind sets no listener on
      // it, so refresh handling is left to the caller.
      id = ViewIds.swipeTeamparticipants;
      SwipeRefreshLayout swipeTeamparticipants = ViewBindings.findChildViewById(rootView, id);
      if (swipeTeamparticipants == null) {
        break missingId;
      }

      id = ViewIds.tvAmountPersonalLabel1;
      AutoFitTextView tvAmountPersonalLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPersonalLabel1 == null) {
        break missingId;
      }

      id = ViewIds.tvAmountSponsorLabel1;
      AutoFitTextView tvAmountSponsorLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountSponsorLabel1 == null) {
        break missingId;
      }

      id = ViewIds.tvBadge1;
      TextView tvBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge1 == null) {
        break missingId;
      }

      id = ViewIds.tvBadge2;
      TextView tvBadge2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge2 == null) {
        break missingId;
      }

      id = ViewIds.tvBadge3;
      TextView tvBadge3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge3 == null) {
        break missingId;
      }

      id = ViewIds.tvNameLeaderboard;
      TextView tvNameLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLeaderboard == null) {
        break missingId;
      }

      id = ViewIds.tvNamePersonal;
      TextView tvNamePersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePersonal == null) {
        break missingId;
      }

      id = ViewIds.tvNameSponsor;
      TextView tvNameSponsor = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSponsor == null) {
        break missingId;
      }

      id = ViewIds.tvRankLeaderboard;
      TextView tvRankLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (tvRankLeaderboard == null) {
        break missingId;
      }

      id = ViewIds.tvSeeheros;
      TextView tvSeeheros = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeheros == null) {
        break missingId;
      }

      // This is the last lookup, and once it succeeds every local is non-null, which is what keeps
      // the constructor's @NonNull parameters true.
      id = ViewIds.txtTeamNoRecordMessage;
      TextView txtTeamNoRecordMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamNoRecordMessage == null) {
        break missingId;
      }

      // The root itself is only cast, never looked up, so it must be a ConstraintLayout; all the
      // other arguments were found by id under it.
      return new TeamParticipantsBinding2((ConstraintLayout) rootView, btnHerowallTeam, btnLogactivity,
          btnViewdetails, consBadges, consBadges1, consBadges2, consBadges3, consDonationValues,
          consDonations, consMainTeamparticipantsChallenge, consPersonal, consSponsor, divider,
          edSearchLeaderboardTeam, flexApplause, binding_headerLayoutTeamChallengeParticipants, igvBadge1,
          igvBadge2, igvBadge3, igvBadge4, igvPicLeaderboard, igvTopbar, ivPersonal, ivSponsor,
          nestTeamchallenge, rcvGoals, rcvPersonsTeam, rcvTopbar, searchMemberClickAction,
          swipeTeamparticipants, tvAmountPersonalLabel1, tvAmountSponsorLabel1, tvBadge1, tvBadge2,
          tvBadge3, tvNameLeaderboard, tvNamePersonal, tvNameSponsor, tvRankLeaderboard, tvSeeheros,
          txtTeamNoRecordMessage);
    }
    // Runs only after a break from the block above; with btnHerowallTeam present and
    // btnLogactivity absent, for example, id is ViewIds.btnLogactivity and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TeamParticipantsBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamParticipantsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the false flag leaves attaching to the check below,
    // which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(LayoutIds.teamParticipants2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is still reported even though root may
    // already have been added to parent.
    return bind(root);
  }
}
