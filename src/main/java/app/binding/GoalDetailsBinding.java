/*
 * Binds a goal details layout rooted in a ConstraintLayout that contains an inner
 * ConstraintLayout, two RecyclerViews, a heading and an arrow view. The inflate overloads create
 * the tree and pass its root to bind. bind resolves the five children in a fixed order and throws
 * a NullPointerException naming the first id not found, so a binding is built only with every
 * field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class GoalDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An inner ConstraintLayout found by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView goalDetailsList;

  @NonNull
  public final RecyclerView goalsList;

  @NonNull
  public final TextView heading;

  /**
   * Typed as a plain View, so callers get only View methods on the arrow.
   */
  @NonNull
  public final View arrow;

  private GoalDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cons2,
      @NonNull RecyclerView rcvGoaldetails, @NonNull RecyclerView rcvGoals,
      @NonNull TextView tvHeading, @NonNull View viewArrow) {
    this.rootView = rootView;
    this.content = cons2;
    this.goalDetailsList = rcvGoaldetails;
    this.goalsList = rcvGoals;
    this.heading = tvHeading;
    this.arrow = viewArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without being attached; addView below attaches it only on request and
    // fails on a null parent.
    View root = inflater.inflate(AppResources.LayoutIds.GOAL_DETAILS, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are absent; for example, if
      // both lists are missing, the goal details list is named.
      id = AppResources.ViewIds.CONS2;
      ConstraintLayout cons2 = ViewBindings.findChildViewById(rootView, id);
      if (cons2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.RCV_GOALDETAILS;
      RecyclerView rcvGoaldetails = ViewBindings.findChildViewById(rootView, id);
      if (rcvGoaldetails == null) {
        break missingId;
      }

      id = AppResources.ViewIds.RCV_GOALS;
      RecyclerView rcvGoals = ViewBindings.findChildViewById(rootView, id);
      if (rcvGoals == null) {
        break missingId;
      }

      id = AppResources.ViewIds.TV_HEADING;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = AppResources.ViewIds.VIEW_ARROW;
      View viewArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new GoalDetailsBinding((ConstraintLayout) rootView, cons2, rcvGoaldetails, rcvGoals,
          tvHeading, viewArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
