/*
 * Holds the inflated achievements layout together with direct references to its four required
 * child views, so callers never look them up again. Both inflate overloads build the layout from
 * AppResources.LayoutIds.achievements and pass the root to bind. bind looks up each child by id in
 * a fixed order and stops at the first one that is missing. The root must be a ConstraintLayout,
 * because bind casts it when building the object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class AchievementsBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView achievementsRecycler;

  @NonNull
  public final RecyclerView achievementsRecycler2;

  @NonNull
  public final ConstraintLayout daysLayout;

  @NonNull
  public final View divider;

  /**
   * Private, so instances come only from bind. The parameter order differs from the field order:
   * daysLayout comes second and the two recyclers third and fourth, so bind must pass its
   * arguments in exactly this order.
   */
  private AchievementsBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout consDays,
      @NonNull RecyclerView rcvTotalwellbeingachievements,
      @NonNull RecyclerView rcvTotalwellbeingachievements1,
      @NonNull View viewTotalwellbeingachievements) {
    this.rootView = rootView;
    this.achievementsRecycler = rcvTotalwellbeingachievements;
    this.achievementsRecycler2 = rcvTotalwellbeingachievements1;
    this.daysLayout = consDays;
    this.divider = viewTotalwellbeingachievements;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementsBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means no parent layout params are applied, and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievementsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done below with addView. This way
    // bind always receives the inflated root and never the parent. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutIds.achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementsBinding2 bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A miss at any step breaks out of this labelled block and skips the return. Control then
    // falls to the throw below with id still holding the id of the absent view.
    missingId: {
      id = AppResources.ViewIds.daysLayout;
      ConstraintLayout daysLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.achievementsRecycler;
      RecyclerView achievementsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (achievementsRecycler == null) {
        break missingId;
      }

      id = AppResources.ViewIds.achievementsRecycler2;
      RecyclerView achievementsRecycler2 = ViewBindings.findChildViewById(rootView, id);
      if (achievementsRecycler2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.achievementsDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast runs only after all four children were found; a root of any other type throws
      // ClassCastException.
      return new AchievementsBinding2((ConstraintLayout) rootView, daysLayout, achievementsRecycler,
          achievementsRecycler2, divider);
    }
    // getResourceName turns the numeric id into its resource name for the message, so the caller
    // gets an exception rather than a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
