/*
 * Binds the view_challenge_participants layout to one object. The object holds 32 required views
 * and one nested header binding, all taken from 33 id lookups under the inflated root. The inflate
 * overloads create the layout and then call bind. bind looks the ids up in a fixed order and stops
 * at the first null, throwing an exception that names that id. Several public fields have names
 * unlike the ids they are read from, and only the constructor's assignments link each field to its
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.AutoResizeTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewChallengeParticipantsBinding implements ViewBinding {
  /**
   * The inflated layout, cast to ConstraintLayout in bind and returned by getRoot. It is never
   * found by id, since findChildViewById searches only below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApplause;

  @NonNull
  public final MaterialButton btnMotivatenow;

  /**
   * Holds the button with id btn_viewdetails1. Search the layout for that id, not for this field's
   * name.
   */
  @NonNull
  public final MaterialButton extraSection;

  @NonNull
  public final CircleImageView civChallengeparticipants;

  /**
   * llBadge1 to llBadge3 hold the ConstraintLayouts with ids cons_badge1 to cons_badge3.
   */
  @NonNull
  public final ConstraintLayout llBadge1;

  @NonNull
  public final ConstraintLayout llBadge2;

  @NonNull
  public final ConstraintLayout llBadge3;

  /**
   * Declared as FlexboxLayout. If the view with id cons_badges becomes another class, bind throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public final FlexboxLayout consBadges;

  /**
   * Read from id cons_details.
   */
  @NonNull
  public final ConstraintLayout llGoals;

  /**
   * Read from id cons_donations.
   */
  @NonNull
  public final ConstraintLayout llDonations;

  @NonNull
  public final ConstraintLayout consMainIndividualParticipants;

  /**
   * Read from id divider. It is declared as plain View, so any view class under that id is
   * accepted.
   */
  @NonNull
  public final View donationDivider;

  /**
   * The HeaderLayoutBinding built from the view with id header_layout_challenge_participant, not
   * that view itself.
   */
  @NonNull
  public final HeaderLayoutBinding layoutHeader;

  @NonNull
  public final ImageView igvBadge1;

  @NonNull
  public final ImageView igvBadge2;

  @NonNull
  public final ImageView igvBadge3;

  @NonNull
  public final ImageView ivPersonal;

  @NonNull
  public final ImageView ivSponsor;

  /**
   * rvGoals is the list with id rcv_challenges, and rvGoalsData below is the one with id
   * rcv_goaldetails.
   */
  @NonNull
  public final RecyclerView rvGoals;

  @NonNull
  public final RecyclerView rvGoalsData;

  @NonNull
  public final SwipeRefreshLayout swipeChallengeParticipantsDetails;

  @NonNull
  public final AutoResizeTextView tvAmountPersonal;

  @NonNull
  public final AutoResizeTextView tvAmountPersonalLabel1;

  @NonNull
  public final AutoResizeTextView tvAmountSponsor;

  @NonNull
  public final AutoResizeTextView tvAmountSponsorLabel1;

  @NonNull
  public final TextView tvBadge1;

  @NonNull
  public final TextView tvBadge2;

  @NonNull
  public final TextView tvBadge3;

  @NonNull
  public final TextView tvNameChallengeParticipants;

  @NonNull
  public final TextView tvNamePersonal;

  @NonNull
  public final TextView tvNameSponsor;

  @NonNull
  public final TextView tvRankLeaderboard;

  @NonNull
  public final TextView tvTodayschallenge;

  /**
   * Parameters are named after layout ids and follow the order bind finds them in. Several are
   * stored under different field names, so when adding a view, match arguments by position.
   */
  private ViewChallengeParticipantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApplause, @NonNull MaterialButton btnMotivatenow,
      @NonNull MaterialButton btnViewdetails1, @NonNull CircleImageView civChallengeparticipants,
      @NonNull ConstraintLayout consBadge1, @NonNull ConstraintLayout consBadge2,
      @NonNull ConstraintLayout consBadge3, @NonNull FlexboxLayout consBadges,
      @NonNull ConstraintLayout consDetails, @NonNull ConstraintLayout consDonations,
      @NonNull ConstraintLayout consMainIndividualParticipants, @NonNull View divider,
      @NonNull HeaderLayoutBinding headerLayoutChallengeParticipant, @NonNull ImageView igvBadge1,
      @NonNull ImageView igvBadge2, @NonNull ImageView igvBadge3, @NonNull ImageView ivPersonal,
      @NonNull ImageView ivSponsor, @NonNull RecyclerView rcvChallenges,
      @NonNull RecyclerView rcvGoaldetails,
      @NonNull SwipeRefreshLayout swipeChallengeparticipantsdetails,
      @NonNull AutoResizeTextView tvAmountPersonal,
      @NonNull AutoResizeTextView tvAmountPersonalLabel1, @NonNull AutoResizeTextView tvAmountSponsor,
      @NonNull AutoResizeTextView tvAmountSponsorLabel1, @NonNull TextView tvBadge1,
      @NonNull TextView tvBadge2, @NonNull TextView tvBadge3,
      @NonNull TextView tvNameChallengeParticipants, @NonNull TextView tvNamePersonal,
      @NonNull TextView tvNameSponsor, @NonNull TextView tvRankLeaderboard,
      @NonNull TextView tvTodayschallenge) {
    this.rootView = rootView;
    this.btnApplause = btnApplause;
    this.btnMotivatenow = btnMotivatenow;
    this.extraSection = btnViewdetails1;
    this.civChallengeparticipants = civChallengeparticipants;
    this.llBadge1 = consBadge1;
    this.llBadge2 = consBadge2;
    this.llBadge3 = consBadge3;
    this.consBadges = consBadges;
    this.llGoals = consDetails;
    this.llDonations = consDonations;
    this.consMainIndividualParticipants = consMainIndividualParticipants;
    this.donationDivider = divider;
    this.layoutHeader = headerLayoutChallengeParticipant;
    this.igvBadge1 = igvBadge1;
    this.igvBadge2 = igvBadge2;
    this.igvBadge3 = igvBadge3;
    this.ivPersonal = ivPersonal;
    this.ivSponsor = ivSponsor;
    this.rvGoals = rcvChallenges;
    this.rvGoalsData = rcvGoaldetails;
    this.swipeChallengeParticipantsDetails = swipeChallengeparticipantsdetails;
    this.tvAmountPersonal = tvAmountPersonal;
    this.tvAmountPersonalLabel1 = tvAmountPersonalLabel1;
    this.tvAmountSponsor = tvAmountSponsor;
    this.tvAmountSponsorLabel1 = tvAmountSponsorLabel1;
    this.tvBadge1 = tvBadge1;
    this.tvBadge2 = tvBadge2;
    this.tvBadge3 = tvBadge3;
    this.tvNameChallengeParticipants = tvNameChallengeParticipants;
    this.tvNamePersonal = tvNamePersonal;
    this.tvNameSponsor = tvNameSponsor;
    this.tvRankLeaderboard = tvRankLeaderboard;
    this.tvTodayschallenge = tvTodayschallenge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChallengeParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChallengeParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout, because an attaching inflate would return the
    // parent. parent is still passed so the root's layout params fit it.
    View root = inflater.inflate(AppResources.Layouts.view_challenge_participants, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChallengeParticipantsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.ViewIds.btn_applause;
      // Each result is cast to its local's declared type. A view with the right id but a different
      // class throws ClassCastException here rather than the missing-view exception.
      MaterialButton btnApplause = ViewBindings.findChildViewById(rootView, id);
      if (btnApplause == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btn_motivatenow;
      MaterialButton btnMotivatenow = ViewBindings.findChildViewById(rootView, id);
      if (btnMotivatenow == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btn_viewdetails1;
      MaterialButton btnViewdetails1 = ViewBindings.findChildViewById(rootView, id);
      if (btnViewdetails1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.civ_challengeparticipants;
      CircleImageView civChallengeparticipants = ViewBindings.findChildViewById(rootView, id);
      if (civChallengeparticipants == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cons_badge1;
      ConstraintLayout consBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (consBadge1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cons_badge2;
      ConstraintLayout consBadge2 = ViewBindings.findChildViewById(rootView, id);
      if (consBadge2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cons_badge3;
      ConstraintLayout consBadge3 = ViewBindings.findChildViewById(rootView, id);
      if (consBadge3 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cons_badges;
      FlexboxLayout consBadges = ViewBindings.findChildViewById(rootView, id);
      if (consBadges == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cons_details;
      ConstraintLayout consDetails = ViewBindings.findChildViewById(rootView, id);
      if (consDetails == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cons_donations;
      ConstraintLayout consDonations = ViewBindings.findChildViewById(rootView, id);
      if (consDonations == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cons_main_individual_participants;
      ConstraintLayout consMainIndividualParticipants = ViewBindings.findChildViewById(rootView, id);
      if (consMainIndividualParticipants == null) {
        break missingId;
      }

      id = AppResources.ViewIds.divider;
      // Typed View, so no class check applies beyond being a view.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AppResources.ViewIds.header_layout_challenge_participant;
      View headerLayoutChallengeParticipant = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutChallengeParticipant == null) {
        break missingId;
      }
      // Whatever HeaderLayoutBinding.bind throws propagates unchanged and skips this method's
      // missing-id message.
      HeaderLayoutBinding binding_headerLayoutChallengeParticipant = HeaderLayoutBinding.bind(headerLayoutChallengeParticipant);

      // From here on, a missing view still throws after the header binding above was already
      // built.
      id = AppResources.ViewIds.igv_badge1;
      ImageView igvBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (igvBadge1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igv_badge2;
      ImageView igvBadge2 = ViewBindings.findChildViewById(rootView, id);
      if (igvBadge2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igv_badge3;
      ImageView igvBadge3 = ViewBindings.findChildViewById(rootView, id);
      if (igvBadge3 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.iv_personal;
      ImageView ivPersonal = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonal == null) {
        break missingId;
      }

      id = AppResources.ViewIds.iv_sponsor;
      ImageView ivSponsor = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsor == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rcv_challenges;
      RecyclerView rcvChallenges = ViewBindings.findChildViewById(rootView, id);
      if (rcvChallenges == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rcv_goaldetails;
      RecyclerView rcvGoaldetails = ViewBindings.findChildViewById(rootView, id);
      if (rcvGoaldetails == null) {
        break missingId;
      }

      // The last container looked up. Every lookup after it is a text view.
      id = AppResources.ViewIds.swipe_challengeparticipantsdetails;
      SwipeRefreshLayout swipeChallengeparticipantsdetails = ViewBindings.findChildViewById(rootView, id);
      if (swipeChallengeparticipantsdetails == null) {
        break missingId;
      }

      // The four amount lookups share a declared type, so swapping two of them in the constructor
      // call would still compile.
      id = AppResources.ViewIds.tv_amount_personal;
      AutoResizeTextView tvAmountPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPersonal == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_amount_personal_label1;
      AutoResizeTextView tvAmountPersonalLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPersonalLabel1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_amount_sponsor;
      AutoResizeTextView tvAmountSponsor = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountSponsor == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_amount_sponsor_label1;
      AutoResizeTextView tvAmountSponsorLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountSponsorLabel1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_badge1;
      TextView tvBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_badge2;
      TextView tvBadge2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_badge3;
      TextView tvBadge3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge3 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_name_challenge_participants;
      TextView tvNameChallengeParticipants = ViewBindings.findChildViewById(rootView, id);
      if (tvNameChallengeParticipants == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_name_personal;
      TextView tvNamePersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePersonal == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_name_sponsor;
      TextView tvNameSponsor = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSponsor == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_rank_leaderboard;
      TextView tvRankLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (tvRankLeaderboard == null) {
        break missingId;
      }

      // The final lookup. Passing its null check means every required view exists.
      id = AppResources.ViewIds.tv_todayschallenge;
      TextView tvTodayschallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayschallenge == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share TextView or
      // ConstraintLayout, so a swapped pair of the same type compiles and binds the wrong views to
      // those fields.
      return new ViewChallengeParticipantsBinding((ConstraintLayout) rootView, btnApplause,
          btnMotivatenow, btnViewdetails1, civChallengeparticipants, consBadge1, consBadge2,
          consBadge3, consBadges, consDetails, consDonations, consMainIndividualParticipants,
          divider, binding_headerLayoutChallengeParticipant, igvBadge1, igvBadge2, igvBadge3,
          ivPersonal, ivSponsor, rcvChallenges, rcvGoaldetails, swipeChallengeparticipantsdetails,
          tvAmountPersonal, tvAmountPersonalLabel1, tvAmountSponsor, tvAmountSponsorLabel1,
          tvBadge1, tvBadge2, tvBadge3, tvNameChallengeParticipants, tvNamePersonal, tvNameSponsor,
          tvRankLeaderboard, tvTodayschallenge);
    }
    // Example: if tv_badge2 is absent, id still equals AppResources.ViewIds.tv_badge2 when the
    // break lands here. The message then ends with that id's resource name rather than any later
    // id's.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the package:type/name string from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
