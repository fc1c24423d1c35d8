/*
 * Binds the overview layout's ConstraintLayout root and twenty-one required descendants (step-up
 * buttons, donation containers and labels, a progress bar with its base, overview and progress
 * text, a triangle image and an arrow view) into public final fields. inflate builds the view tree
 * and hands its root to bind; bind resolves each child by resource ID in a fixed order and calls
 * the private constructor only when all are present. A binding therefore always holds a complete
 * set of non-null views, and callers read its fields after creation instead of searching the tree
 * again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class OverviewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and exposed only through getRoot, whose covariant
   * return type lets callers use it as a ConstraintLayout directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStepup1;

  @NonNull
  public final MaterialButton btnStepup2;

  /**
   * Filled from the view whose resource ID is cons2; the field name and the ID differ.
   */
  @NonNull
  public final ConstraintLayout consDonation;

  @NonNull
  public final ConstraintLayout donationView;

  @NonNull
  public final FrameLayout frameOverview;

  @NonNull
  public final ImageView igvTriangle;

  /**
   * Filled from the view whose resource ID is progressBar1.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarBase;

  @NonNull
  public final TextView tvChallengeLabel;

  @NonNull
  public final TextView tvLastSync;

  @NonNull
  public final TextView tvNoRecords;

  @NonNull
  public final TextView tvOverview1;

  @NonNull
  public final TextView tvOverview2;

  @NonNull
  public final TextView tvOverview3;

  @NonNull
  public final TextView tvPersonalDonation;

  @NonNull
  public final TextView tvPersonalDonationAmt;

  @NonNull
  public final TextView tvSponsorDonation;

  @NonNull
  public final TextView tvSponsorDonationAmt;

  @NonNull
  public final TextView tvYourProgress;

  @NonNull
  public final TextView tvYourProgressCompleted;

  @NonNull
  public final View viewArrow;

  /**
   * Parameters arrive in the order bind resolves them, and several are spelled differently from
   * the fields they fill (cons2, donationview, progressBar1, progressBarbase and the lower-case tv
   * names), so match them by position rather than by name when adding a view.
   */
  private OverviewBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnStepup1,
      @NonNull MaterialButton btnStepup2, @NonNull ConstraintLayout cons2,
      @NonNull ConstraintLayout donationview, @NonNull FrameLayout frameOverview,
      @NonNull ImageView igvTriangle, @NonNull ProgressBar progressBar1,
      @NonNull RelativeLayout progressBarbase, @NonNull TextView tvChallengeLabel,
      @NonNull TextView tvLastsync, @NonNull TextView tvNorecords, @NonNull TextView tvOverview1,
      @NonNull TextView tvOverview2, @NonNull TextView tvOverview3,
      @NonNull TextView tvPersonaldonation, @NonNull TextView tvPersonaldonationamt,
      @NonNull TextView tvSponsordonation, @NonNull TextView tvSponsordonationamt,
      @NonNull TextView tvYourprogress, @NonNull TextView tvYourprogresscompleted,
      @NonNull View viewArrow) {
    this.rootView = rootView;
    this.btnStepup1 = btnStepup1;
    this.btnStepup2 = btnStepup2;
    this.consDonation = cons2;
    this.donationView = donationview;
    this.frameOverview = frameOverview;
    this.igvTriangle = igvTriangle;
    this.progressBar = progressBar1;
    this.progressBarBase = progressBarbase;
    this.tvChallengeLabel = tvChallengeLabel;
    this.tvLastSync = tvLastsync;
    this.tvNoRecords = tvNorecords;
    this.tvOverview1 = tvOverview1;
    this.tvOverview2 = tvOverview2;
    this.tvOverview3 = tvOverview3;
    this.tvPersonalDonation = tvPersonaldonation;
    this.tvPersonalDonationAmt = tvPersonaldonationamt;
    this.tvSponsorDonation = tvSponsordonation;
    this.tvSponsorDonationAmt = tvSponsordonationamt;
    this.tvYourProgress = tvYourprogress;
    this.tvYourProgressCompleted = tvYourprogresscompleted;
    this.viewArrow = viewArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params; the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params; passing false makes the inflater return the
    // overview root rather than the parent, which bind relies on.
    View root = inflater.inflate(AppResources.LayoutIds.overview, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; a null parent here throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewBinding bind(@NonNull View rootView) {
    // Every required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this labeled block with id set to the lookup that just failed; the code
    // after the block is reachable only that way, because the block's last statement returns.
    missingId: {
      // Lookup order decides which ID is reported when several views are missing: only the first
      // failure in this sequence appears in the exception.
      id = AppResources.ViewIds.btnStepup1;
      MaterialButton btnStepup1 = ViewBindings.findChildViewById(rootView, id);
      if (btnStepup1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btnStepup2;
      MaterialButton btnStepup2 = ViewBindings.findChildViewById(rootView, id);
      if (btnStepup2 == null) {
        break missingId;
      }

      // The cons2 ID fills the consDonation field.
      id = AppResources.ViewIds.cons2;
      ConstraintLayout consDonation = ViewBindings.findChildViewById(rootView, id);
      if (consDonation == null) {
        break missingId;
      }

      id = AppResources.ViewIds.donationview;
      ConstraintLayout donationView = ViewBindings.findChildViewById(rootView, id);
      if (donationView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.frameOverview;
      FrameLayout frameOverview = ViewBindings.findChildViewById(rootView, id);
      if (frameOverview == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igvTriangle;
      ImageView igvTriangle = ViewBindings.findChildViewById(rootView, id);
      if (igvTriangle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.progressBar1;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.progressBarbase;
      RelativeLayout progressBarBase = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBase == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvChallengeLabel;
      TextView tvChallengeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeLabel == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvLastsync;
      TextView tvLastSync = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSync == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvNorecords;
      TextView tvNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecords == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvOverview1;
      TextView tvOverview1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOverview1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvOverview2;
      TextView tvOverview2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOverview2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvOverview3;
      TextView tvOverview3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOverview3 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvPersonaldonation;
      TextView tvPersonalDonation = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDonation == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvPersonaldonationamt;
      TextView tvPersonalDonationAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDonationAmt == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvSponsordonation;
      TextView tvSponsorDonation = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorDonation == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvSponsordonationamt;
      TextView tvSponsorDonationAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorDonationAmt == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvYourprogress;
      TextView tvYourProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvYourProgress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvYourprogresscompleted;
      TextView tvYourProgressCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvYourProgressCompleted == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewArrow;
      View viewArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow == null) {
        break missingId;
      }

      // All twenty-one lookups succeeded; the cast throws ClassCastException if the layout root is
      // not a ConstraintLayout, and arguments must follow the constructor's positional order.
      return new OverviewBinding((ConstraintLayout) rootView, btnStepup1, btnStepup2, consDonation,
          donationView, frameOverview, igvTriangle, progressBar, progressBarBase, tvChallengeLabel,
          tvLastSync, tvNoRecords, tvOverview1, tvOverview2, tvOverview3, tvPersonalDonation,
          tvPersonalDonationAmt, tvSponsorDonation, tvSponsorDonationAmt, tvYourProgress,
          tvYourProgressCompleted, viewArrow);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the inflated layout lacks a view this binding requires; no partially filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
