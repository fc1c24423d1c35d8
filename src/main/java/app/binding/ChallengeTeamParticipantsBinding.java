/*
 * Binds the challengeTeamParticipants layout into typed public fields. inflate builds the view
 * tree from the layout, and bind resolves 32 required views by id, counting the header child. bind
 * wraps that header child in its own HeaderLayoutBinding and hands every result to the private
 * constructor. bind gives up at the first id it cannot find and throws, so a binding only exists
 * with every field set. Callers then reach the views through the fields and the layout root
 * through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.AutoResizeTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChallengeTeamParticipantsBinding implements ViewBinding {
  /**
   * Private; bind casts the view it receives to ConstraintLayout, so the layout's root must be
   * one, and getRoot hands back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three MaterialButton fields come from ids btnApplause, btnMotivatenow and btnViewdetails1,
   * in that order.
   */
  @NonNull
  public final MaterialButton applauseButton;

  @NonNull
  public final MaterialButton motivateNowButton;

  @NonNull
  public final MaterialButton viewDetailsButton;

  /**
   * Found under id civChallengeteamparticipants and cast by bind to CircleImageView.
   */
  @NonNull
  public final CircleImageView challengeParticipantsImage;

  /**
   * badge1Layout to badge3Layout hold the ConstraintLayouts under ids consBadge1 to consBadge3.
   * The image and text for each number sit in badge1Image to badge3Image and badge1Text to
   * badge3Text.
   */
  @NonNull
  public final ConstraintLayout badge1Layout;

  @NonNull
  public final ConstraintLayout badge2Layout;

  @NonNull
  public final ConstraintLayout badge3Layout;

  /**
   * Resolved from id consBadges and cast to FlexboxLayout, unlike the numbered badge entries,
   * which are ConstraintLayouts.
   */
  @NonNull
  public final FlexboxLayout badgesLayout;

  /**
   * donationsLayout and mainTeamParticipantsLayout come from ids consDonations and
   * consMainTeamParticipants.
   */
  @NonNull
  public final ConstraintLayout donationsLayout;

  @NonNull
  public final ConstraintLayout mainTeamParticipantsLayout;

  /**
   * Typed as plain View, so bind accepts any view class under id divider without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * frameLayoutView and frameTabHeader come from ids frameLayoutview and frameTabheader.
   */
  @NonNull
  public final FrameLayout frameLayoutView;

  @NonNull
  public final FrameLayout frameTabHeader;

  /**
   * A nested binding built by HeaderLayoutBinding.bind from the view under id
   * headerLayoutChallengeTeam, not that view itself.
   */
  @NonNull
  public final HeaderLayoutBinding headerLayout;

  @NonNull
  public final ImageView badge1Image;

  @NonNull
  public final ImageView badge2Image;

  @NonNull
  public final ImageView badge3Image;

  /**
   * personalImage and sponsorImage come from ids ivPersonal and ivSponsor.
   */
  @NonNull
  public final ImageView personalImage;

  @NonNull
  public final ImageView sponsorImage;

  /**
   * From id nestedTeamparticipant, cast to NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * From id swipeChallengeTeamParticipantsdetails.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The four AutoResizeTextView fields map to ids tvAmountPersonal, tvAmountPersonalLabel1,
   * tvAmountSponsor and tvAmountSponsorLabel1, in field order.
   */
  @NonNull
  public final AutoResizeTextView amountPersonalText;

  @NonNull
  public final AutoResizeTextView amountPersonalLabelText;

  @NonNull
  public final AutoResizeTextView amountSponsorText;

  @NonNull
  public final AutoResizeTextView amountSponsorLabelText;

  @NonNull
  public final TextView badge1Text;

  @NonNull
  public final TextView badge2Text;

  @NonNull
  public final TextView badge3Text;

  /**
   * From id tvNameChallengeTeamparticipants; namePersonalText and nameSponsorText below come from
   * tvNamePersonal and tvNameSponsor.
   */
  @NonNull
  public final TextView nameTeamParticipantsText;

  @NonNull
  public final TextView namePersonalText;

  @NonNull
  public final TextView nameSponsorText;

  /**
   * From id tvRankTeamparticipants, the last view bind looks up.
   */
  @NonNull
  public final TextView rankTeamParticipantsText;

  /**
   * Private, so bind is its only caller. Many parameters share a type: five ImageView, seven
   * TextView, four AutoResizeTextView, five ConstraintLayout besides the root, and three
   * MaterialButton. Because of this, the compiler does not catch two swapped arguments, and the
   * call in bind must list the views in exactly this parameter order.
   */
  private ChallengeTeamParticipantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApplause, @NonNull MaterialButton btnMotivatenow,
      @NonNull MaterialButton btnViewdetails1, @NonNull CircleImageView civChallengeteamparticipants,
      @NonNull ConstraintLayout consBadge1, @NonNull ConstraintLayout consBadge2,
      @NonNull ConstraintLayout consBadge3, @NonNull FlexboxLayout consBadges,
      @NonNull ConstraintLayout consDonations,
      @NonNull ConstraintLayout consMainTeamParticipants, @NonNull View divider,
      @NonNull FrameLayout frameLayoutview, @NonNull FrameLayout frameTabheader,
      @NonNull HeaderLayoutBinding headerLayoutChallengeTeam, @NonNull ImageView igvBadge1,
      @NonNull ImageView igvBadge2, @NonNull ImageView igvBadge3, @NonNull ImageView ivPersonal,
      @NonNull ImageView ivSponsor, @NonNull NestedScrollView nestedTeamparticipant,
      @NonNull SwipeRefreshLayout swipeChallengeTeamParticipantsdetails,
      @NonNull AutoResizeTextView tvAmountPersonal,
      @NonNull AutoResizeTextView tvAmountPersonalLabel1,
      @NonNull AutoResizeTextView tvAmountSponsor,
      @NonNull AutoResizeTextView tvAmountSponsorLabel1, @NonNull TextView tvBadge1,
      @NonNull TextView tvBadge2, @NonNull TextView tvBadge3,
      @NonNull TextView tvNameChallengeTeamparticipants, @NonNull TextView tvNamePersonal,
      @NonNull TextView tvNameSponsor, @NonNull TextView tvRankTeamparticipants) {
    this.rootView = rootView;
    this.applauseButton = btnApplause;
    this.motivateNowButton = btnMotivatenow;
    this.viewDetailsButton = btnViewdetails1;
    this.challengeParticipantsImage = civChallengeteamparticipants;
    this.badge1Layout = consBadge1;
    this.badge2Layout = consBadge2;
    this.badge3Layout = consBadge3;
    this.badgesLayout = consBadges;
    this.donationsLayout = consDonations;
    this.mainTeamParticipantsLayout = consMainTeamParticipants;
    this.divider = divider;
    this.frameLayoutView = frameLayoutview;
    this.frameTabHeader = frameTabheader;
    this.headerLayout = headerLayoutChallengeTeam;
    this.badge1Image = igvBadge1;
    this.badge2Image = igvBadge2;
    this.badge3Image = igvBadge3;
    this.personalImage = ivPersonal;
    this.sponsorImage = ivSponsor;
    this.scrollView = nestedTeamparticipant;
    this.swipeRefreshLayout = swipeChallengeTeamParticipantsdetails;
    this.amountPersonalText = tvAmountPersonal;
    this.amountPersonalLabelText = tvAmountPersonalLabel1;
    this.amountSponsorText = tvAmountSponsor;
    this.amountSponsorLabelText = tvAmountSponsorLabel1;
    this.badge1Text = tvBadge1;
    this.badge2Text = tvBadge2;
    this.badge3Text = tvBadge3;
    this.nameTeamParticipantsText = tvNameChallengeTeamparticipants;
    this.namePersonalText = tvNamePersonal;
    this.nameSponsorText = tvNameSponsor;
    this.rankTeamParticipantsText = tvRankTeamparticipants;
  }

  /**
   * Returns the same ConstraintLayout that bind received, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeTeamParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeTeamParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent while returning the layout root itself. Attaching is then done by hand, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutIds.challengeTeamParticipants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeTeamParticipantsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first failure; with both consDonations and
      // tvBadge3 missing, the message names consDonations only.
      id = AppResources.ViewIds.btnApplause;
      MaterialButton btnApplause = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnApplause == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btnMotivatenow;
      MaterialButton btnMotivatenow = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMotivatenow == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btnViewdetails1;
      MaterialButton btnViewdetails1 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnViewdetails1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.civChallengeteamparticipants;
      // A view found under the id but of another class fails this cast with ClassCastException
      // rather than the missing-view error; the same holds for every cast lookup below.
      CircleImageView civChallengeteamparticipants = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (civChallengeteamparticipants == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consBadge1;
      ConstraintLayout consBadge1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (consBadge1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consBadge2;
      ConstraintLayout consBadge2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (consBadge2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consBadge3;
      ConstraintLayout consBadge3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (consBadge3 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consBadges;
      FlexboxLayout consBadges = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (consBadges == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consDonations;
      ConstraintLayout consDonations = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (consDonations == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consMainTeamParticipants;
      ConstraintLayout consMainTeamParticipants = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (consMainTeamParticipants == null) {
        break missingId;
      }

      id = AppResources.ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AppResources.ViewIds.frameLayoutview;
      FrameLayout frameLayoutview = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutview == null) {
        break missingId;
      }

      id = AppResources.ViewIds.frameTabheader;
      FrameLayout frameTabheader = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameTabheader == null) {
        break missingId;
      }

      id = AppResources.ViewIds.headerLayoutChallengeTeam;
      View headerLayoutChallengeTeam = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutChallengeTeam == null) {
        break missingId;
      }
      // Runs only once the header view exists; any exception thrown inside
      // HeaderLayoutBinding.bind passes straight out of this method, before the remaining ids are
      // checked.
      HeaderLayoutBinding binding_headerLayoutChallengeTeam = HeaderLayoutBinding.bind(headerLayoutChallengeTeam);

      id = AppResources.ViewIds.igvBadge1;
      ImageView igvBadge1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (igvBadge1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igvBadge2;
      ImageView igvBadge2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (igvBadge2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igvBadge3;
      ImageView igvBadge3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (igvBadge3 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivPersonal;
      ImageView ivPersonal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPersonal == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivSponsor;
      ImageView ivSponsor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSponsor == null) {
        break missingId;
      }

      id = AppResources.ViewIds.nestedTeamparticipant;
      NestedScrollView nestedTeamparticipant = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedTeamparticipant == null) {
        break missingId;
      }

      id = AppResources.ViewIds.swipeChallengeTeamParticipantsdetails;
      SwipeRefreshLayout swipeChallengeTeamParticipantsdetails = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeChallengeTeamParticipantsdetails == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvAmountPersonal;
      AutoResizeTextView tvAmountPersonal = (AutoResizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPersonal == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvAmountPersonalLabel1;
      AutoResizeTextView tvAmountPersonalLabel1 = (AutoResizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPersonalLabel1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvAmountSponsor;
      AutoResizeTextView tvAmountSponsor = (AutoResizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmountSponsor == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvAmountSponsorLabel1;
      AutoResizeTextView tvAmountSponsorLabel1 = (AutoResizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmountSponsorLabel1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvBadge1;
      TextView tvBadge1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBadge1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvBadge2;
      TextView tvBadge2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBadge2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvBadge3;
      TextView tvBadge3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBadge3 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvNameChallengeTeamparticipants;
      TextView tvNameChallengeTeamparticipants = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameChallengeTeamparticipants == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvNamePersonal;
      TextView tvNamePersonal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNamePersonal == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvNameSponsor;
      TextView tvNameSponsor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameSponsor == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvRankTeamparticipants;
      TextView tvRankTeamparticipants = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRankTeamparticipants == null) {
        break missingId;
      }

      // rootView is cast only after every lookup has passed, so a root of the wrong class shows up
      // as ClassCastException, never as a missing id.
      return new ChallengeTeamParticipantsBinding((ConstraintLayout) rootView, btnApplause,
          btnMotivatenow, btnViewdetails1, civChallengeteamparticipants, consBadge1, consBadge2,
          consBadge3, consBadges, consDonations, consMainTeamParticipants, divider,
          frameLayoutview, frameTabheader, binding_headerLayoutChallengeTeam, igvBadge1, igvBadge2,
          igvBadge3, ivPersonal, ivSponsor, nestedTeamparticipant,
          swipeChallengeTeamParticipantsdetails, tvAmountPersonal, tvAmountPersonalLabel1,
          tvAmountSponsor, tvAmountSponsorLabel1, tvBadge1, tvBadge2, tvBadge3,
          tvNameChallengeTeamparticipants, tvNamePersonal, tvNameSponsor, tvRankTeamparticipants);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // itself throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
