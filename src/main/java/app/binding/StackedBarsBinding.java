/*
 * Gives typed access to the stacked bars layout. The inflate methods build the layout and hand the
 * root to bind. bind resolves four required children and casts the root to ConstraintLayout. It
 * looks up consTextarrow, tvStackedbars and v3, the same ids that BarChartBinding uses, and
 * differs only in looking up rcvStackedbars for the list. A missing child makes bind throw with
 * that child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevo.alvaren.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StackedBarsBinding
    implements
        ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout textArrowLayout;

  /**
   * A RecyclerView that must exist under rcvStackedbars. This is the one lookup that differs from
   * BarChartBinding.
   */
  @NonNull
  public final RecyclerView stackedBarsList;

  @NonNull
  public final TextView stackedBarsTitle;

  @NonNull
  public final View arrowView;

  private StackedBarsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout textArrowLayout,
      @NonNull final RecyclerView stackedBarsList, @NonNull final TextView stackedBarsTitle,
      @NonNull final View arrowView) {
    this.rootView = rootView;
    this.textArrowLayout = textArrowLayout;
    this.stackedBarsList = stackedBarsList;
    this.stackedBarsTitle = stackedBarsTitle;
    this.arrowView = arrowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StackedBarsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StackedBarsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is always given false, and attachment happens only through addView. A true
    // attachToParent needs a non-null parent.
    final View root = inflater.inflate(AppResources.LayoutIds.stackedBars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StackedBarsBinding bind(@NonNull final View rootView) {
    int id;
    // The id is stored before each lookup, so the break leaves it naming the view that returned
    // null. Because the order is fixed, only the first absent view is reported.
    missingId: {
      id = AppResources.ViewIds.consTextarrow;
      final ConstraintLayout textArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (textArrowLayout != null) {
        id = AppResources.ViewIds.rcvStackedbars;
        final RecyclerView stackedBarsList = ViewBindings.findChildViewById(rootView, id);
        if (stackedBarsList != null) {
          id = AppResources.ViewIds.tvStackedbars;
          // This assignment expects a TextView, and a view of an unrelated class under
          // tvStackedbars throws ClassCastException.
          final TextView stackedBarsTitle = ViewBindings.findChildViewById(rootView, id);
          if (stackedBarsTitle != null) {
            id = AppResources.ViewIds.v3;
            final View arrowView = ViewBindings.findChildViewById(rootView, id);
            if (arrowView != null) {
              // The root must be a ConstraintLayout, or this cast fails.
              return new StackedBarsBinding((ConstraintLayout) rootView, textArrowLayout, stackedBarsList, stackedBarsTitle, arrowView);
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
      break missingId;
    }
    // Reached only through a break, with id holding the first missing child.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
