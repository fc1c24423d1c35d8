/*
 * Binds the materials_cumulative_overview layout to twenty-two typed public view fields plus its
 * ConstraintLayout root. inflate builds the tree from the layout and hands it to bind, which looks
 * up each required view by id in a fixed order and stops at the first one absent; bind can also
 * wrap a tree inflated elsewhere. The binding only holds final references, so it shares its views
 * with whoever inflated them and adds no state of its own.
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

import com.dinuscxj.progressbar.CircleProgressBar;
import com.talrevo.alvaren.R;
import com.talrevo.alvaren.views.CustomeCircularDotProgressBar;
import com.google.android.material.card.MaterialCardView;

public final class CumulativeOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consItem3;

  @NonNull
  public final ConstraintLayout consMultiple;

  @NonNull
  public final ConstraintLayout consSingle;

  @NonNull
  public final MaterialCardView cv1;

  /**
   * Typed as the library CircleProgressBar, not ImageView like igvCumulativeOverview and igvMore,
   * so a change to this view's tag in the layout must also change this type.
   */
  @NonNull
  public final CircleProgressBar igvCumulativeOverall;

  /**
   * An app-defined CustomeCircularDotProgressBar; if the layout puts a different class under this
   * id, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomeCircularDotProgressBar igvCumulativeOverallanimation;

  @NonNull
  public final ImageView igvCumulativeOverview;

  /**
   * The personal pair mirrors the overall pair: a CircleProgressBar here and a
   * CustomeCircularDotProgressBar in the next field.
   */
  @NonNull
  public final CircleProgressBar igvCumulativePersonal;

  @NonNull
  public final CustomeCircularDotProgressBar igvCumulativePersonalanimation;

  @NonNull
  public final ImageView igvMore;

  /**
   * The binding only finds this RecyclerView; nothing here sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rcvGridOverview;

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
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvMore;

  /**
   * Typed as plain View, so any view class under this id, and under view_cumulative_overview2,
   * satisfies the lookup.
   */
  @NonNull
  public final View viewCumulativeOverview1;

  @NonNull
  public final View viewCumulativeOverview2;

  private CumulativeOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consItem3, @NonNull ConstraintLayout consMultiple,
      @NonNull ConstraintLayout consSingle, @NonNull MaterialCardView cv1,
      @NonNull CircleProgressBar igvCumulativeOverall,
      @NonNull CustomeCircularDotProgressBar igvCumulativeOverallanimation,
      @NonNull ImageView igvCumulativeOverview, @NonNull CircleProgressBar igvCumulativePersonal,
      @NonNull CustomeCircularDotProgressBar igvCumulativePersonalanimation,
      @NonNull ImageView igvMore, @NonNull RecyclerView rcvGridOverview,
      @NonNull TextView tvCumulativeOverview4, @NonNull TextView tvCumulativeOverview5,
      @NonNull TextView tvCumulativeOverview6, @NonNull TextView tvCumulativeOverview7,
      @NonNull TextView tvCumulativeOverview8, @NonNull TextView tvCumulativeOverview9,
      @NonNull TextView tvLabel1, @NonNull TextView tvLabel2, @NonNull TextView tvMore,
      @NonNull View viewCumulativeOverview1, @NonNull View viewCumulativeOverview2) {
    this.rootView = rootView;
    this.consItem3 = consItem3;
    this.consMultiple = consMultiple;
    this.consSingle = consSingle;
    this.cv1 = cv1;
    this.igvCumulativeOverall = igvCumulativeOverall;
    this.igvCumulativeOverallanimation = igvCumulativeOverallanimation;
    this.igvCumulativeOverview = igvCumulativeOverview;
    this.igvCumulativePersonal = igvCumulativePersonal;
    this.igvCumulativePersonalanimation = igvCumulativePersonalanimation;
    this.igvMore = igvMore;
    this.rcvGridOverview = rcvGridOverview;
    this.tvCumulativeOverview4 = tvCumulativeOverview4;
    this.tvCumulativeOverview5 = tvCumulativeOverview5;
    this.tvCumulativeOverview6 = tvCumulativeOverview6;
    this.tvCumulativeOverview7 = tvCumulativeOverview7;
    this.tvCumulativeOverview8 = tvCumulativeOverview8;
    this.tvCumulativeOverview9 = tvCumulativeOverview9;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvMore = tvMore;
    this.viewCumulativeOverview1 = viewCumulativeOverview1;
    this.viewCumulativeOverview2 = viewCumulativeOverview2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CumulativeOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element are not turned into
    // layout params; use the three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CumulativeOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without adding it, so the
    // returned root is the inflated view itself.
    View root = inflater.inflate(R.layout.materials_cumulative_overview, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CumulativeOverviewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Each failed lookup breaks out with id still set to the id that failed, so only the first
    // missing view in this order is reported even if several are absent.
    missingId: {
      id = R.id.cons_item3;
      // The lookup searches only the views below rootView, so a view is found by id wherever it
      // sits in the tree, but rootView itself is never matched.
      ConstraintLayout consItem3 = ViewBindings.findChildViewById(rootView, id);
      if (consItem3 == null) {
        break missingId;
      }

      id = R.id.cons_multiple;
      ConstraintLayout consMultiple = ViewBindings.findChildViewById(rootView, id);
      if (consMultiple == null) {
        break missingId;
      }

      id = R.id.cons_single;
      ConstraintLayout consSingle = ViewBindings.findChildViewById(rootView, id);
      if (consSingle == null) {
        break missingId;
      }

      id = R.id.cv1;
      MaterialCardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.igv_cumulative_overall;
      CircleProgressBar igvCumulativeOverall = ViewBindings.findChildViewById(rootView, id);
      if (igvCumulativeOverall == null) {
        break missingId;
      }

      id = R.id.igv_cumulative_overallanimation;
      // The declared type of the local variable adds an implicit cast to the generic result, so a
      // type mismatch fails here rather than later.
      CustomeCircularDotProgressBar igvCumulativeOverallanimation = ViewBindings.findChildViewById(rootView, id);
      if (igvCumulativeOverallanimation == null) {
        break missingId;
      }

      id = R.id.igv_cumulative_overview;
      ImageView igvCumulativeOverview = ViewBindings.findChildViewById(rootView, id);
      if (igvCumulativeOverview == null) {
        break missingId;
      }

      id = R.id.igv_cumulative_personal;
      CircleProgressBar igvCumulativePersonal = ViewBindings.findChildViewById(rootView, id);
      if (igvCumulativePersonal == null) {
        break missingId;
      }

      id = R.id.igv_cumulative_personalanimation;
      CustomeCircularDotProgressBar igvCumulativePersonalanimation = ViewBindings.findChildViewById(rootView, id);
      if (igvCumulativePersonalanimation == null) {
        break missingId;
      }

      id = R.id.igv_more;
      ImageView igvMore = ViewBindings.findChildViewById(rootView, id);
      if (igvMore == null) {
        break missingId;
      }

      id = R.id.rcv_grid_overview;
      RecyclerView rcvGridOverview = ViewBindings.findChildViewById(rootView, id);
      if (rcvGridOverview == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_overview4;
      TextView tvCumulativeOverview4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeOverview4 == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_overview5;
      TextView tvCumulativeOverview5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeOverview5 == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_overview6;
      TextView tvCumulativeOverview6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeOverview6 == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_overview7;
      TextView tvCumulativeOverview7 = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeOverview7 == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_overview8;
      TextView tvCumulativeOverview8 = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeOverview8 == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_overview9;
      TextView tvCumulativeOverview9 = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeOverview9 == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.view_cumulative_overview1;
      View viewCumulativeOverview1 = ViewBindings.findChildViewById(rootView, id);
      if (viewCumulativeOverview1 == null) {
        break missingId;
      }

      id = R.id.view_cumulative_overview2;
      View viewCumulativeOverview2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCumulativeOverview2 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException; all twenty-two
      // found views are passed in field order.
      return new CumulativeOverviewBinding((ConstraintLayout) rootView, consItem3, consMultiple,
          consSingle, cv1, igvCumulativeOverall, igvCumulativeOverallanimation,
          igvCumulativeOverview, igvCumulativePersonal, igvCumulativePersonalanimation, igvMore,
          rcvGridOverview, tvCumulativeOverview4, tvCumulativeOverview5, tvCumulativeOverview6,
          tvCumulativeOverview7, tvCumulativeOverview8, tvCumulativeOverview9, tvLabel1, tvLabel2,
          tvMore, viewCumulativeOverview1, viewCumulativeOverview2);
    }
    // Example: if tv_label2 is absent, the first twenty lookups pass, id still holds
    // R.id.tv_label2, and the message ends with the name in the form package:id/tv_label2.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a layout lacking a required view must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
