/*
 * Binds a layout with one required TextView under a ConstraintLayout root. The view comes either
 * from LayoutIds.leaderboardGrid via the inflate methods or from an existing root passed to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources.LayoutIds;
import com.talrevo.alvaren.AppResources.ViewIds;

public final class LeaderboardGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLeaderboardgrid;

  private LeaderboardGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLeaderboardgrid) {
    this.rootView = rootView;
    this.tvLeaderboardgrid = tvLeaderboardgrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /** Inflates a layout and appends it to the given {@code parent} when {@code attachToParent} is true. */
  @NonNull
  public static LeaderboardGridBinding inflateWithParent(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs.
    View view = inflater.inflate(LayoutIds.leaderboardGrid, parent, false);
    if (attachToParent) {
        // Needs a non-null parent whenever attachToParent is true.
        parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LeaderboardGridBinding bind(@NonNull View rootView) {
    // With only one lookup, no labeled block is needed; the check fails inline.
    int id = ViewIds.tvLeaderboardGrid;
    TextView tvLeaderboardGrid = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvLeaderboardGrid == null) {
      // Turns the id into its resource name for the message. The exception ensures no binding is
      // built around a null view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new LeaderboardGridBinding((ConstraintLayout) rootView, tvLeaderboardGrid);
  }
}
