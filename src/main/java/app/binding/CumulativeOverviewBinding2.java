/*
 * Wraps the cumulative overview layout, exposing its buttons, containers, progress bars, image and
 * text views as typed final fields. The inflate overloads build the layout and always finish in
 * bind, which checks 18 child ids in a fixed order before calling the private constructor. The
 * first absent id ends the lookups and is reported in a NullPointerException. A returned binding
 * therefore holds every checked view, typed as declared here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CumulativeOverviewBinding2 implements ViewBinding {
  /**
   * Exposed only through getRoot; its static type relies on the cast in bind.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnApplause;

  @NonNull
  public final MaterialButton btnMotivatenow;

  @NonNull
  public final ConstraintLayout cumulativeLayout;

  @NonNull
  public final ConstraintLayout personalLayout;

  @NonNull
  public final FrameLayout historyFrame;

  @NonNull
  public final MaterialCardView cumulativeCard;

  /**
   * The overall and personal bars come from the CircleProgressBar library and the overview image
   * from the CircleImageView library. The layout must declare these exact classes or subclasses,
   * or the typed lookups in bind throw ClassCastException.
   */
  @NonNull
  public final CircleProgressBar igvCumulativeOverall;

  @NonNull
  public final CircleImageView igvCumulativeOverview;

  @NonNull
  public final CircleProgressBar igvCumulativePersonal;

  @NonNull
  public final TextView tvCumulativeOverview4;

  @NonNull
  public final TextView tvCumulativeOverview5;

  @NonNull
  public final TextView tvCumulativeOverview6;

  @NonNull
  public final TextView tvCumulativeOverview7;

  @NonNull
  public final TextView tvCumulativeOverview8;

  @NonNull
  public final TextView tvCumulativeOverview9;

  @NonNull
  public final TextView tvSeehistory;

  /**
   * Both dividers are plain View, so bind accepts a view of any class at their ids.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Parameters keep the layout id names while several fields are renamed: consOverview becomes
   * cumulativeLayout, consOverview1 personalLayout, consOverview2 historyFrame, cv1
   * cumulativeCard, and viewCumulativeOverview1 and viewCumulativeOverview2 become divider1 and
   * divider2. The rest keep their id names.
   */
  private CumulativeOverviewBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApplause, @NonNull MaterialButton btnMotivatenow,
      @NonNull ConstraintLayout consOverview, @NonNull ConstraintLayout consOverview1,
      @NonNull FrameLayout consOverview2, @NonNull MaterialCardView cv1,
      @NonNull CircleProgressBar igvCumulativeOverall,
      @NonNull CircleImageView igvCumulativeOverview,
      @NonNull CircleProgressBar igvCumulativePersonal,
      @NonNull TextView tvCumulativeOverview4, @NonNull TextView tvCumulativeOverview5,
      @NonNull TextView tvCumulativeOverview6, @NonNull TextView tvCumulativeOverview7,
      @NonNull TextView tvCumulativeOverview8, @NonNull TextView tvCumulativeOverview9,
      @NonNull TextView tvSeehistory, @NonNull View viewCumulativeOverview1,
      @NonNull View viewCumulativeOverview2) {
    this.root = rootView;
    this.btnApplause = btnApplause;
    this.btnMotivatenow = btnMotivatenow;
    this.cumulativeLayout = consOverview;
    this.personalLayout = consOverview1;
    this.historyFrame = consOverview2;
    this.cumulativeCard = cv1;
    this.igvCumulativeOverall = igvCumulativeOverall;
    this.igvCumulativeOverview = igvCumulativeOverview;
    this.igvCumulativePersonal = igvCumulativePersonal;
    this.tvCumulativeOverview4 = tvCumulativeOverview4;
    this.tvCumulativeOverview5 = tvCumulativeOverview5;
    this.tvCumulativeOverview6 = tvCumulativeOverview6;
    this.tvCumulativeOverview7 = tvCumulativeOverview7;
    this.tvCumulativeOverview8 = tvCumulativeOverview8;
    this.tvCumulativeOverview9 = tvCumulativeOverview9;
    this.tvSeehistory = tvSeehistory;
    this.divider1 = viewCumulativeOverview1;
    this.divider2 = viewCumulativeOverview2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CumulativeOverviewBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CumulativeOverviewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching here would make inflate
    // return the parent, which bind cannot use as the layout root.
    View root = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.cumulativeOverview2, parent, false);
    // Callers passing true must also pass a non-null parent, since it is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CumulativeOverviewBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in this order and id is set before each one, so when several views are missing
    // only the earliest, starting with btnApplause, is named in the exception.
    missingId: {
      id = com.talrevo.alvaren.AppResources.ViewIds.btnApplause;
      // The result is typed by the local variable, so a view at this id that is not a
      // MaterialButton fails with ClassCastException rather than breaking out.
      MaterialButton btnApplause = ViewBindings.findChildViewById(rootView, id);
      if (btnApplause == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.btnMotivatenow;
      MaterialButton btnMotivatenow = ViewBindings.findChildViewById(rootView, id);
      if (btnMotivatenow == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.consOverview;
      ConstraintLayout consOverview = ViewBindings.findChildViewById(rootView, id);
      if (consOverview == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.consOverview1;
      ConstraintLayout consOverview1 = ViewBindings.findChildViewById(rootView, id);
      if (consOverview1 == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.consOverview2;
      // This lookup is typed FrameLayout unlike the two ConstraintLayout lookups before it;
      // changing the view's class in the layout means changing this type and the historyFrame
      // field together.
      FrameLayout consOverview2 = ViewBindings.findChildViewById(rootView, id);
      if (consOverview2 == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.cv1;
      MaterialCardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.igvCumulativeOverall;
      CircleProgressBar igvCumulativeOverall = ViewBindings.findChildViewById(rootView, id);
      if (igvCumulativeOverall == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.igvCumulativeOverview;
      CircleImageView igvCumulativeOverview = ViewBindings.findChildViewById(rootView, id);
      if (igvCumulativeOverview == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.igvCumulativePersonal;
      CircleProgressBar igvCumulativePersonal = ViewBindings.findChildViewById(rootView, id);
      if (igvCumulativePersonal == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvCumulativeOverview4;
      TextView tvCumulativeOverview4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeOverview4 == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvCumulativeOverview5;
      TextView tvCumulativeOverview5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeOverview5 == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvCumulativeOverview6;
      TextView tvCumulativeOverview6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeOverview6 == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvCumulativeOverview7;
      TextView tvCumulativeOverview7 = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeOverview7 == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvCumulativeOverview8;
      TextView tvCumulativeOverview8 = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeOverview8 == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvCumulativeOverview9;
      TextView tvCumulativeOverview9 = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeOverview9 == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvSeehistory;
      TextView tvSeehistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSeehistory == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.viewCumulativeOverview1;
      // Typed as plain View, so only absence, never class, can fail these two lookups.
      View viewCumulativeOverview1 = ViewBindings.findChildViewById(rootView, id);
      if (viewCumulativeOverview1 == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.viewCumulativeOverview2;
      View viewCumulativeOverview2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCumulativeOverview2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root class throws ClassCastException here
      // even though all 18 children were found.
      return new CumulativeOverviewBinding2((ConstraintLayout) rootView, btnApplause, btnMotivatenow,
          consOverview, consOverview1, consOverview2, cv1, igvCumulativeOverall, igvCumulativeOverview,
          igvCumulativePersonal, tvCumulativeOverview4, tvCumulativeOverview5, tvCumulativeOverview6,
          tvCumulativeOverview7, tvCumulativeOverview8, tvCumulativeOverview9, tvSeehistory,
          viewCumulativeOverview1, viewCumulativeOverview2);
    }
    // Reached only by a break; getResourceName gives the package:type/entry name of the id that
    // failed, which becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
