/*
 * Gives typed access to the leaderboard heroes layout: a RecyclerView and an arrow view inside a
 * ConstraintLayout root. The inflate methods build the layout and hand the root to bind. bind
 * finds both children by id, or throws naming the one it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevo.alvaren.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LeaderboardHerosBinding
    implements
        ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView heroList;

  @NonNull
  public final View arrow;

  private LeaderboardHerosBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView heroList, @NonNull final View arrow) {
    this.rootView = rootView;
    this.heroList = heroList;
    this.arrow = arrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardHerosBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardHerosBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is always given false, and attachment is done by addView. attachToParent true
    // requires a non-null parent.
    final View root = inflater.inflate(AppResources.LayoutIds.leaderboardHeros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardHerosBinding bind(@NonNull final View rootView) {
    int id;
    // The id is set before each lookup, so if rcvLeaderboardHeros is missing, the message names
    // it. If the list exists but viewArrow does not, the message names viewArrow instead.
    missingId: {
      id = AppResources.ViewIds.rcvLeaderboardHeros;
      final RecyclerView heroList = ViewBindings.findChildViewById(rootView, id);
      if (heroList != null) {
        id = AppResources.ViewIds.viewArrow;
        // Looked up as a plain View, so any view type under this id is accepted.
        final View arrow = ViewBindings.findChildViewById(rootView, id);
        if (arrow != null) {
          // The root must be a ConstraintLayout for this cast to succeed.
          return new LeaderboardHerosBinding((ConstraintLayout) rootView, heroList, arrow);
        }
        break missingId;
      }
      break missingId;
    }
    // Reached only through a break.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
