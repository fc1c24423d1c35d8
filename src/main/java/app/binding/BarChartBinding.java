/*
 * Gives typed access to the bar chart layout's views. The inflate methods build the layout and
 * pass its root to bind. bind looks up four required children by resource id, casts the root to
 * ConstraintLayout and stores everything in final fields. If a child cannot be found, bind throws
 * and names the first id it failed to find.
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

public final class BarChartBinding
    implements
        ViewBinding {
  /**
   * The inflated layout's root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout textArrowLayout;

  @NonNull
  public final RecyclerView barChart;

  @NonNull
  public final TextView stackedBarsTitle;

  @NonNull
  public final View arrowView;

  private BarChartBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout textArrowLayout, @NonNull final RecyclerView barChart,
      @NonNull final TextView stackedBarsTitle, @NonNull final View arrowView) {
    this.rootView = rootView;
    this.textArrowLayout = textArrowLayout;
    this.barChart = barChart;
    this.stackedBarsTitle = stackedBarsTitle;
    this.arrowView = arrowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarChartBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarChartBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is always given false, and the view is attached by hand below. The parent is
    // still used to build the root's layout params, and it must be non-null when attachToParent is
    // true.
    final View root = inflater.inflate(AppResources.LayoutIds.barChart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarChartBinding bind(@NonNull final View rootView) {
    int id;
    // Each step stores its id before the lookup, so when a lookup returns null, the break leaves
    // id holding that view's id. The lookups run in a fixed order, so only the first missing view
    // is reported.
    missingId: {
      id = AppResources.ViewIds.consTextarrow;
      final ConstraintLayout textArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (textArrowLayout != null) {
        id = AppResources.ViewIds.rcvBarchart;
        final RecyclerView barChart = ViewBindings.findChildViewById(rootView, id);
        if (barChart != null) {
          id = AppResources.ViewIds.tvStackedbars;
          final TextView stackedBarsTitle = ViewBindings.findChildViewById(rootView, id);
          if (stackedBarsTitle != null) {
            id = AppResources.ViewIds.v3;
            final View arrowView = ViewBindings.findChildViewById(rootView, id);
            if (arrowView != null) {
              // This cast throws ClassCastException when the given root is not a ConstraintLayout.
              return new BarChartBinding((ConstraintLayout) rootView, textArrowLayout, barChart, stackedBarsTitle, arrowView);
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
      break missingId;
    }
    // Turns the numeric id into its resource name so the exception text is readable.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
