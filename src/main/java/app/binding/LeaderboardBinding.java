/*
 * Gives typed access to the leaderboard screen's views, including a nested binding for its toolbar
 * header. The inflation paths inflate the leaderboard layout and pass the root to bind. bind
 * resolves the main layout, the header, the scroll view and the refresh layout in that order. It
 * wraps the header in a ToolbarBinding before continuing, and throws with the first missing id's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrevo.alvaren.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LeaderboardBinding
    implements
        ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Holds a binding for the included header rather than the raw view, so the header's own children
   * are reached through this object.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final NestedScrollView leaderboardScroll;

  @NonNull
  public final SwipeRefreshLayout leaderboardRefresh;

  private LeaderboardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout mainLayout, @NonNull final ToolbarBinding header,
      @NonNull final NestedScrollView leaderboardScroll,
      @NonNull final SwipeRefreshLayout leaderboardRefresh) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.header = header;
    this.leaderboardScroll = leaderboardScroll;
    this.leaderboardRefresh = leaderboardRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static LeaderboardBinding inflateWithParent(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is always given false, and addView below does the attaching. A true
    // attachToParent requires a non-null parent.
    final View root = inflater.inflate(AppResources.LayoutIds.leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardBinding bind(@NonNull final View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that came back
    // null.
    missingId: {
      id = AppResources.ViewIds.consMain;
      final ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout != null) {
        id = AppResources.ViewIds.headerLayoutNew;
        // The header is found as a plain View because only its binding is kept.
        final View header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
          // The header's binding is built before the scroll and refresh lookups. Anything
          // ToolbarBinding.bind throws therefore surfaces ahead of a missing nestedLeaderboard or
          // swipeLeaderbaord.
          final ToolbarBinding binding_header = ToolbarBinding.bind(header);
          id = AppResources.ViewIds.nestedLeaderboard;
          final NestedScrollView leaderboardScroll = ViewBindings.findChildViewById(rootView, id);
          if (leaderboardScroll != null) {
            id = AppResources.ViewIds.swipeLeaderbaord;
            final SwipeRefreshLayout leaderboardRefresh = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardRefresh != null) {
              // The root must be a ConstraintLayout, or this cast fails.
              return new LeaderboardBinding((ConstraintLayout) rootView, mainLayout, binding_header, leaderboardScroll, leaderboardRefresh);
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
      break missingId;
    }
    // Reached only through a break, with id holding the first missing view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
