/*
 * Binds the profile statistics layout, whose ConstraintLayout root holds thirty-two required
 * children. These are nine ConstraintLayouts, a FlexboxLayout, three fields typed only as View,
 * five ImageViews, nine TextViews, two LottieAnimationViews, a CircleProgressBar, a
 * CircleImageView and a RecyclerView. Two inflate overloads build the tree from
 * AppResources.LayoutIds.profileStats and pass its root to bind. bind checks the children one by
 * one in a fixed order. It either returns a binding with every field non-null or throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.talrevo.alvaren.AppResources;
import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cons11;

  @NonNull
  public final ConstraintLayout cons2;

  @NonNull
  public final ConstraintLayout consBadge1;

  @NonNull
  public final ConstraintLayout consBadge2;

  @NonNull
  public final ConstraintLayout consBadge3;

  /**
   * Unlike the other cons fields, this is a FlexboxLayout, so the view found for
   * ViewIds.consBadges must be of that type.
   */
  @NonNull
  public final FlexboxLayout consBadges;

  @NonNull
  public final ConstraintLayout consDonation;

  @NonNull
  public final ConstraintLayout consHeader;

  @NonNull
  public final ConstraintLayout consPersonal;

  @NonNull
  public final ConstraintLayout consSponsor;

  /**
   * Typed only as View, so any view with this id satisfies the lookup; divider2 and divider3
   * behave the same way.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView igvApplause;

  @NonNull
  public final LottieAnimationView igvApplauseAnimation;

  @NonNull
  public final ImageView igvBadge1;

  @NonNull
  public final ImageView igvBadge2;

  @NonNull
  public final ImageView igvBadge3;

  /**
   * This class only checks that the CircleProgressBar exists and never sets its progress; callers
   * own its value.
   */
  @NonNull
  public final CircleProgressBar igvGoalprogressleaderboard;

  @NonNull
  public final ImageView igvMotivate;

  @NonNull
  public final LottieAnimationView igvMotivateAnimation;

  @NonNull
  public final CircleImageView igvPicleadership;

  /**
   * Bound with no adapter or layout manager, so it shows no items until a caller sets them.
   */
  @NonNull
  public final RecyclerView rcvGridText;

  @NonNull
  public final TextView tvBadge1;

  @NonNull
  public final TextView tvBadge2;

  @NonNull
  public final TextView tvBadge3;

  @NonNull
  public final TextView tvItemleadership1;

  @NonNull
  public final TextView tvItemleadership2;

  @NonNull
  public final TextView tvPersonalamount;

  @NonNull
  public final TextView tvPersonalamountname;

  @NonNull
  public final TextView tvSponsoramount;

  @NonNull
  public final TextView tvSponsoramountname;

  /**
   * Filled from constructor parameter v3, which bind takes from the lookup of ViewIds.v3; field
   * name and id name differ.
   */
  @NonNull
  public final View divider2;

  /**
   * Filled from constructor parameter v4, which bind takes from the lookup of ViewIds.v4.
   */
  @NonNull
  public final View divider3;

  /**
   * Parameters come in the same order as bind's lookups and arguments. Many neighbours share a
   * type, such as the nine ConstraintLayouts, nine TextViews and three Views. Swapping two of them
   * in either list still compiles but puts the wrong view in a field.
   */
  private ProfileStatsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cons11,
       @NonNull ConstraintLayout cons2, @NonNull ConstraintLayout consBadge1,
       @NonNull ConstraintLayout consBadge2, @NonNull ConstraintLayout consBadge3,
       @NonNull FlexboxLayout consBadges, @NonNull ConstraintLayout consDonation,
       @NonNull ConstraintLayout consHeader, @NonNull ConstraintLayout consPersonal,
       @NonNull ConstraintLayout consSponsor, @NonNull View divider,
       @NonNull ImageView igvApplause, @NonNull LottieAnimationView igvApplauseAnimation,
       @NonNull ImageView igvBadge1, @NonNull ImageView igvBadge2, @NonNull ImageView igvBadge3,
       @NonNull CircleProgressBar igvGoalprogressleaderboard, @NonNull ImageView igvMotivate,
       @NonNull LottieAnimationView igvMotivateAnimation,
       @NonNull CircleImageView igvPicleadership, @NonNull RecyclerView rcvGridText,
       @NonNull TextView tvBadge1, @NonNull TextView tvBadge2, @NonNull TextView tvBadge3,
       @NonNull TextView tvItemleadership1, @NonNull TextView tvItemleadership2,
       @NonNull TextView tvPersonalamount, @NonNull TextView tvPersonalamountname,
       @NonNull TextView tvSponsoramount, @NonNull TextView tvSponsoramountname,
       @NonNull View v3, @NonNull View v4) {
    this.rootView = rootView;
    this.cons11 = cons11;
    this.cons2 = cons2;
    this.consBadge1 = consBadge1;
    this.consBadge2 = consBadge2;
    this.consBadge3 = consBadge3;
    this.consBadges = consBadges;
    this.consDonation = consDonation;
    this.consHeader = consHeader;
    this.consPersonal = consPersonal;
    this.consSponsor = consSponsor;
    this.divider = divider;
    this.igvApplause = igvApplause;
    this.igvApplauseAnimation = igvApplauseAnimation;
    this.igvBadge1 = igvBadge1;
    this.igvBadge2 = igvBadge2;
    this.igvBadge3 = igvBadge3;
    this.igvGoalprogressleaderboard = igvGoalprogressleaderboard;
    this.igvMotivate = igvMotivate;
    this.igvMotivateAnimation = igvMotivateAnimation;
    this.igvPicleadership = igvPicleadership;
    this.rcvGridText = rcvGridText;
    this.tvBadge1 = tvBadge1;
    this.tvBadge2 = tvBadge2;
    this.tvBadge3 = tvBadge3;
    this.tvItemleadership1 = tvItemleadership1;
    this.tvItemleadership2 = tvItemleadership2;
    this.tvPersonalamount = tvPersonalamount;
    this.tvPersonalamountname = tvPersonalamountname;
    this.tvSponsoramount = tvSponsoramount;
    this.tvSponsoramountname = tvSponsoramountname;
    this.divider2 = v3;
    this.divider3 = v4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with no parent and no attach; here both overloads
    // share the name inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams from the
    // parent while still returning the inflated root, which bind needs.
    View root = inflater.inflate(AppResources.LayoutIds.profileStats, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileStatsBinding bind(@NonNull View rootView) {
    // Leaving this block early keeps the id of the first missing view.
    int id;
    missingId: {
      // The order only decides which id the message names. If both tvBadge2 and v4 are absent, the
      // break happens at tvBadge2 and v4 is never checked.
      id = AppResources.ViewIds.cons11;
      ConstraintLayout cons11 = ViewBindings.findChildViewById(rootView, id);
      if (cons11 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cons2;
      ConstraintLayout cons2 = ViewBindings.findChildViewById(rootView, id);
      if (cons2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consBadge1;
      ConstraintLayout consBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (consBadge1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consBadge2;
      ConstraintLayout consBadge2 = ViewBindings.findChildViewById(rootView, id);
      if (consBadge2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consBadge3;
      ConstraintLayout consBadge3 = ViewBindings.findChildViewById(rootView, id);
      if (consBadge3 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consBadges;
      // The lookup result is cast to FlexboxLayout on assignment. A view with this id of another
      // type throws ClassCastException before the null check runs.
      FlexboxLayout consBadges = ViewBindings.findChildViewById(rootView, id);
      if (consBadges == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consDonation;
      ConstraintLayout consDonation = ViewBindings.findChildViewById(rootView, id);
      if (consDonation == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consHeader;
      ConstraintLayout consHeader = ViewBindings.findChildViewById(rootView, id);
      if (consHeader == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consPersonal;
      ConstraintLayout consPersonal = ViewBindings.findChildViewById(rootView, id);
      if (consPersonal == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consSponsor;
      ConstraintLayout consSponsor = ViewBindings.findChildViewById(rootView, id);
      if (consSponsor == null) {
        break missingId;
      }

      id = AppResources.ViewIds.divider;
      // Any View subtype passes this lookup; only absence fails it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igvApplause;
      ImageView igvApplause = ViewBindings.findChildViewById(rootView, id);
      if (igvApplause == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igvApplauseAnimation;
      LottieAnimationView igvApplauseAnimation = ViewBindings.findChildViewById(rootView, id);
      if (igvApplauseAnimation == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igvBadge1;
      ImageView igvBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (igvBadge1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igvBadge2;
      ImageView igvBadge2 = ViewBindings.findChildViewById(rootView, id);
      if (igvBadge2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igvBadge3;
      ImageView igvBadge3 = ViewBindings.findChildViewById(rootView, id);
      if (igvBadge3 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igvGoalprogressleaderboard;
      // The declared type is enforced on assignment here too, so this id must belong to a
      // CircleProgressBar.
      CircleProgressBar igvGoalprogressleaderboard = ViewBindings.findChildViewById(rootView, id);
      if (igvGoalprogressleaderboard == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igvMotivate;
      ImageView igvMotivate = ViewBindings.findChildViewById(rootView, id);
      if (igvMotivate == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igvMotivateAnimation;
      LottieAnimationView igvMotivateAnimation = ViewBindings.findChildViewById(rootView, id);
      if (igvMotivateAnimation == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igvPicleadership;
      CircleImageView igvPicleadership = ViewBindings.findChildViewById(rootView, id);
      if (igvPicleadership == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rcvGridText;
      // Only existence and type are checked for the RecyclerView; nothing else about it is
      // configured here.
      RecyclerView rcvGridText = ViewBindings.findChildViewById(rootView, id);
      if (rcvGridText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvBadge1;
      TextView tvBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvBadge2;
      TextView tvBadge2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvBadge3;
      TextView tvBadge3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge3 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvItemleadership1;
      TextView tvItemleadership1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemleadership1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvItemleadership2;
      TextView tvItemleadership2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemleadership2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvPersonalamount;
      TextView tvPersonalamount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalamount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvPersonalamountname;
      TextView tvPersonalamountname = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalamountname == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvSponsoramount;
      TextView tvSponsoramount = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsoramount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvSponsoramountname;
      TextView tvSponsoramountname = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsoramountname == null) {
        break missingId;
      }

      id = AppResources.ViewIds.v3;
      // The ViewIds.v3 result is stored in the local divider2, matching the field it ends up in;
      // v4 likewise goes to divider3.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.v4;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type is reported only once all thirty-two
      // children are present, and then as ClassCastException.
      return new ProfileStatsBinding((ConstraintLayout) rootView, cons11, cons2, consBadge1,
          consBadge2, consBadge3, consBadges, consDonation, consHeader, consPersonal, consSponsor,
          divider, igvApplause, igvApplauseAnimation, igvBadge1, igvBadge2, igvBadge3,
          igvGoalprogressleaderboard, igvMotivate, igvMotivateAnimation, igvPicleadership,
          rcvGridText, tvBadge1, tvBadge2, tvBadge3, tvItemleadership1, tvItemleadership2,
          tvPersonalamount, tvPersonalamountname, tvSponsoramount, tvSponsoramountname, divider2,
          divider3);
    }
    // getResourceName gives the package:type/entry form. If tvSponsoramountname were the first one
    // missing, the message would carry that entry name. An id absent from the resource table makes
    // this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message, not a field, carries the missing name, so logs show which of the thirty-two
    // views the inflated layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
