/*
 * Gives typed access to the views of the fragment_leaderboard layout through final fields, so
 * callers avoid repeated id lookups. Callers either inflate the layout with one of the inflate
 * methods, which hand the new root to bind, or pass an existing root straight to bind. bind looks
 * up each required child by id in a fixed sequence, wraps the header subtree in its own
 * HeaderLayoutBinding, and builds the object only when every lookup succeeds. The first absent id
 * aborts the whole bind with a NullPointerException that names it, so no partly filled instance
 * ever exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;
import com.talrevo.alvaren.views.AutoFitTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding for the leaderboard layout.
 */
public final class LeaderboardBinding3 implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills it by casting the view it was given,
   * so that view must really be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once by the private constructor from a lookup that
   * bind has already null-checked, so none of them is null on a built instance.
   */
  @NonNull
  public final MaterialButton btnHerowall;

  @NonNull
  public final MaterialButton btnLogactivity;

  @NonNull
  public final MaterialButton btnViewdetails;

  @NonNull
  public final ConstraintLayout consBadges;

  @NonNull
  public final ConstraintLayout consBadges1;

  @NonNull
  public final ConstraintLayout consBadges2;

  @NonNull
  public final ConstraintLayout consBadges3;

  @NonNull
  public final ConstraintLayout consDonationValues;

  @NonNull
  public final ConstraintLayout consDonations;

  @NonNull
  public final ConstraintLayout consMain;

  @NonNull
  public final ConstraintLayout consPersonal;

  @NonNull
  public final ConstraintLayout consSponsor;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText edSearchLeaderboard;

  @NonNull
  public final ConstraintLayout flexApplause;

  /**
   * Holds a nested binding rather than a view. Its root is the child found under the header id,
   * and the header's own inner views are reached through this object, not through fields of this
   * class.
   */
  @NonNull
  public final HeaderLayoutBinding headerLayoutLeaderbaord;

  @NonNull
  public final ImageView igvBadge1;

  @NonNull
  public final ImageView igvBadge2;

  @NonNull
  public final ImageView igvBadge3;

  @NonNull
  public final ImageView igvBadge4;

  @NonNull
  public final CircleImageView igvPicLeaderboard;

  @NonNull
  public final ImageView igvTopbar;

  @NonNull
  public final ImageView ivPersonal;

  @NonNull
  public final ImageView ivSponsor;

  @NonNull
  public final FlexboxLayout lytName;

  @NonNull
  public final NestedScrollView nestedLeaderboard;

  @NonNull
  public final RecyclerView rcvGoals;

  @NonNull
  public final RecyclerView rcvPersons;

  @NonNull
  public final RecyclerView rcvTopbar;

  @NonNull
  public final AppCompatImageView searchLeaderClickAction;

  @NonNull
  public final SwipeRefreshLayout swipeLeaderbaord;

  @NonNull
  public final AutoFitTextView tvAmountPersonalLabel1;

  @NonNull
  public final AutoFitTextView tvAmountSponsorLabel1;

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

  @NonNull
  public final TextView txtNoRecordMessage;

  /**
   * Only bind calls this constructor, with arguments in exactly this order. Many parameters share
   * a type (eleven ConstraintLayouts, including rootView, and many TextViews and ImageViews), so
   * swapping two of them in either place still compiles but silently binds the wrong views.
   */
  private LeaderboardBinding3(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnHerowall,
      @NonNull MaterialButton btnLogactivity, @NonNull MaterialButton btnViewdetails,
      @NonNull ConstraintLayout consBadges, @NonNull ConstraintLayout consBadges1,
      @NonNull ConstraintLayout consBadges2, @NonNull ConstraintLayout consBadges3,
      @NonNull ConstraintLayout consDonationValues, @NonNull ConstraintLayout consDonations,
      @NonNull ConstraintLayout consMain, @NonNull ConstraintLayout consPersonal,
      @NonNull ConstraintLayout consSponsor, @NonNull View divider,
      @NonNull EditText edSearchLeaderboard, @NonNull ConstraintLayout flexApplause,
      @NonNull HeaderLayoutBinding headerLayoutLeaderbaord, @NonNull ImageView igvBadge1,
      @NonNull ImageView igvBadge2, @NonNull ImageView igvBadge3, @NonNull ImageView igvBadge4,
      @NonNull CircleImageView igvPicLeaderboard, @NonNull ImageView igvTopbar,
      @NonNull ImageView ivPersonal, @NonNull ImageView ivSponsor, @NonNull FlexboxLayout lytName,
      @NonNull NestedScrollView nestedLeaderboard, @NonNull RecyclerView rcvGoals,
      @NonNull RecyclerView rcvPersons, @NonNull RecyclerView rcvTopbar,
      @NonNull AppCompatImageView searchLeaderClickAction, @NonNull SwipeRefreshLayout swipeLeaderbaord,
      @NonNull AutoFitTextView tvAmountPersonalLabel1, @NonNull AutoFitTextView tvAmountSponsorLabel1,
      @NonNull TextView tvBadge1, @NonNull TextView tvBadge2, @NonNull TextView tvBadge3,
      @NonNull TextView tvNameLeaderboard, @NonNull TextView tvNamePersonal,
      @NonNull TextView tvNameSponsor, @NonNull TextView tvRankLeaderboard,
      @NonNull TextView tvSeeheros, @NonNull TextView txtNoRecordMessage) {
    // References are stored as given, with no further checks, because bind has already rejected
    // nulls.
    this.rootView = rootView;
    this.btnHerowall = btnHerowall;
    this.btnLogactivity = btnLogactivity;
    this.btnViewdetails = btnViewdetails;
    this.consBadges = consBadges;
    this.consBadges1 = consBadges1;
    this.consBadges2 = consBadges2;
    this.consBadges3 = consBadges3;
    this.consDonationValues = consDonationValues;
    this.consDonations = consDonations;
    this.consMain = consMain;
    this.consPersonal = consPersonal;
    this.consSponsor = consSponsor;
    this.divider = divider;
    this.edSearchLeaderboard = edSearchLeaderboard;
    this.flexApplause = flexApplause;
    this.headerLayoutLeaderbaord = headerLayoutLeaderbaord;
    this.igvBadge1 = igvBadge1;
    this.igvBadge2 = igvBadge2;
    this.igvBadge3 = igvBadge3;
    this.igvBadge4 = igvBadge4;
    this.igvPicLeaderboard = igvPicLeaderboard;
    this.igvTopbar = igvTopbar;
    this.ivPersonal = ivPersonal;
    this.ivSponsor = ivSponsor;
    this.lytName = lytName;
    this.nestedLeaderboard = nestedLeaderboard;
    this.rcvGoals = rcvGoals;
    this.rcvPersons = rcvPersons;
    this.rcvTopbar = rcvTopbar;
    this.searchLeaderClickAction = searchLeaderClickAction;
    this.swipeLeaderbaord = swipeLeaderbaord;
    this.tvAmountPersonalLabel1 = tvAmountPersonalLabel1;
    this.tvAmountSponsorLabel1 = tvAmountSponsorLabel1;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call; every other bound view lies in the hierarchy
    // below it.
    return rootView;
  }

  @NonNull
  public static LeaderboardBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no LayoutParams are generated from a parent and the root is left
    // detached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root itself instead
    // of the parent. A non-null parent is still used to generate the root's LayoutParams, and
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_leaderboard, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind runs, so if a required view is missing, the exception is
    // thrown after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LeaderboardBinding3 bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // A break from anywhere in this labeled block jumps to the error path after it. The block can
    // only end normally through its final return, so reaching the code after it always means a
    // lookup failed.
    missingId: {
      // Lookups run in this fixed order, and each assigns id before searching. When several views
      // are missing, the one reported is the earliest in this sequence.
      id = R.id.btn_herowall;
      // The lookup result is assigned to the declared type. A view that exists under this id but
      // has another class therefore fails with a ClassCastException, not through the missing-id
      // path.
      MaterialButton btnHerowall = ViewBindings.findChildViewById(rootView, id);
      if (btnHerowall == null) {
        break missingId;
      }

      id = R.id.btn_logactivity;
      MaterialButton btnLogactivity = ViewBindings.findChildViewById(rootView, id);
      if (btnLogactivity == null) {
        break missingId;
      }

      id = R.id.btn_viewdetails;
      MaterialButton btnViewdetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewdetails == null) {
        break missingId;
      }

      id = R.id.cons_badges;
      ConstraintLayout consBadges = ViewBindings.findChildViewById(rootView, id);
      if (consBadges == null) {
        break missingId;
      }

      id = R.id.cons_badges1;
      ConstraintLayout consBadges1 = ViewBindings.findChildViewById(rootView, id);
      if (consBadges1 == null) {
        break missingId;
      }

      id = R.id.cons_badges2;
      ConstraintLayout consBadges2 = ViewBindings.findChildViewById(rootView, id);
      if (consBadges2 == null) {
        break missingId;
      }

      id = R.id.cons_badges3;
      ConstraintLayout consBadges3 = ViewBindings.findChildViewById(rootView, id);
      if (consBadges3 == null) {
        break missingId;
      }

      id = R.id.cons_donation_values;
      ConstraintLayout consDonationValues = ViewBindings.findChildViewById(rootView, id);
      if (consDonationValues == null) {
        break missingId;
      }

      id = R.id.cons_donations;
      ConstraintLayout consDonations = ViewBindings.findChildViewById(rootView, id);
      if (consDonations == null) {
        break missingId;
      }

      id = R.id.cons_main;
      ConstraintLayout consMain = ViewBindings.findChildViewById(rootView, id);
      if (consMain == null) {
        break missingId;
      }

      id = R.id.cons_personal;
      ConstraintLayout consPersonal = ViewBindings.findChildViewById(rootView, id);
      if (consPersonal == null) {
        break missingId;
      }

      id = R.id.cons_sponsor;
      ConstraintLayout consSponsor = ViewBindings.findChildViewById(rootView, id);
      if (consSponsor == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ed_search_leaderboard;
      EditText edSearchLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (edSearchLeaderboard == null) {
        break missingId;
      }

      id = R.id.flex_applause;
      ConstraintLayout flexApplause = ViewBindings.findChildViewById(rootView, id);
      if (flexApplause == null) {
        break missingId;
      }

      id = R.id.header_layout_leaderbaord;
      // The header is looked up as a plain View, since only its presence is checked here; its
      // typed access comes from the nested binding created next.
      View headerLayoutLeaderbaord = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutLeaderbaord == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so a missing header view leaves through the
      // break above before any nested bind is attempted.
      HeaderLayoutBinding binding_headerLayoutLeaderbaord = HeaderLayoutBinding.bind(headerLayoutLeaderbaord);

      id = R.id.igv_badge1;
      ImageView igvBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (igvBadge1 == null) {
        break missingId;
      }

      id = R.id.igv_badge2;
      ImageView igvBadge2 = ViewBindings.findChildViewById(rootView, id);
      if (igvBadge2 == null) {
        break missingId;
      }

      id = R.id.igv_badge3;
      ImageView igvBadge3 = ViewBindings.findChildViewById(rootView, id);
      if (igvBadge3 == null) {
        break missingId;
      }

      id = R.id.igv_badge4;
      ImageView igvBadge4 = ViewBindings.findChildViewById(rootView, id);
      if (igvBadge4 == null) {
        break missingId;
      }

      id = R.id.igv_pic_leaderboard;
      CircleImageView igvPicLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (igvPicLeaderboard == null) {
        break missingId;
      }

      id = R.id.igv_topbar;
      ImageView igvTopbar = ViewBindings.findChildViewById(rootView, id);
      if (igvTopbar == null) {
        break missingId;
      }

      id = R.id.iv_personal;
      ImageView ivPersonal = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonal == null) {
        break missingId;
      }

      id = R.id.iv_sponsor;
      ImageView ivSponsor = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsor == null) {
        break missingId;
      }

      id = R.id.lyt_name;
      FlexboxLayout lytName = ViewBindings.findChildViewById(rootView, id);
      if (lytName == null) {
        break missingId;
      }

      id = R.id.nested_leaderboard;
      NestedScrollView nestedLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (nestedLeaderboard == null) {
        break missingId;
      }

      id = R.id.rcv_goals;
      RecyclerView rcvGoals = ViewBindings.findChildViewById(rootView, id);
      if (rcvGoals == null) {
        break missingId;
      }

      id = R.id.rcv_persons;
      RecyclerView rcvPersons = ViewBindings.findChildViewById(rootView, id);
      if (rcvPersons == null) {
        break missingId;
      }

      id = R.id.rcv_topbar;
      RecyclerView rcvTopbar = ViewBindings.findChildViewById(rootView, id);
      if (rcvTopbar == null) {
        break missingId;
      }

      id = R.id.search_leader_click_action;
      AppCompatImageView searchLeaderClickAction = ViewBindings.findChildViewById(rootView, id);
      if (searchLeaderClickAction == null) {
        break missingId;
      }

      id = R.id.swipe_leaderbaord;
      SwipeRefreshLayout swipeLeaderbaord = ViewBindings.findChildViewById(rootView, id);
      if (swipeLeaderbaord == null) {
        break missingId;
      }

      id = R.id.tv_amount_personal_label1;
      AutoFitTextView tvAmountPersonalLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPersonalLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_amount_sponsor_label1;
      AutoFitTextView tvAmountSponsorLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountSponsorLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_badge1;
      TextView tvBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge1 == null) {
        break missingId;
      }

      id = R.id.tv_badge2;
      TextView tvBadge2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge2 == null) {
        break missingId;
      }

      id = R.id.tv_badge3;
      TextView tvBadge3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge3 == null) {
        break missingId;
      }

      id = R.id.tv_name_leaderboard;
      TextView tvNameLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLeaderboard == null) {
        break missingId;
      }

      id = R.id.tv_name_personal;
      TextView tvNamePersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePersonal == null) {
        break missingId;
      }

      id = R.id.tv_name_sponsor;
      TextView tvNameSponsor = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSponsor == null) {
        break missingId;
      }

      id = R.id.tv_rank_leaderboard;
      TextView tvRankLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (tvRankLeaderboard == null) {
        break missingId;
      }

      id = R.id.tv_seeheros;
      TextView tvSeeheros = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeheros == null) {
        break missingId;
      }

      // This is the last of the 42 lookups; only after it passes can the constructor below be
      // reached.
      id = R.id.txt_no_record_message;
      TextView txtNoRecordMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtNoRecordMessage == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed. A root of another class therefore
      // first has its children checked and then fails here with a ClassCastException.
      return new LeaderboardBinding3((ConstraintLayout) rootView, btnHerowall, btnLogactivity,
          btnViewdetails, consBadges, consBadges1, consBadges2, consBadges3, consDonationValues,
          consDonations, consMain, consPersonal, consSponsor, divider, edSearchLeaderboard,
          flexApplause, binding_headerLayoutLeaderbaord, igvBadge1, igvBadge2, igvBadge3,
          igvBadge4, igvPicLeaderboard, igvTopbar, ivPersonal, ivSponsor, lytName,
          nestedLeaderboard, rcvGoals, rcvPersons, rcvTopbar, searchLeaderClickAction,
          swipeLeaderbaord, tvAmountPersonalLabel1, tvAmountSponsorLabel1, tvBadge1, tvBadge2,
          tvBadge3, tvNameLeaderboard, tvNamePersonal, tvNameSponsor, tvRankLeaderboard,
          tvSeeheros, txtNoRecordMessage);
    }
    // id still holds the last value assigned before the break, which is the view that was not
    // found. For example, if cons_main is absent, the lookups from btn_herowall through
    // cons_donations succeed, id is set to R.id.cons_main, and the break lands here.
    // getResourceName turns that id into its full "package:type/entry" name, ending in
    // id/cons_main.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers of bind and inflate
    // never receive a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
