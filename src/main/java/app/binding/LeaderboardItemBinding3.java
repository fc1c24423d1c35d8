/*
 * Binds one leaderboard row layout, exposing its root plus an inner container, a circular
 * ProgressBar, an ImageView and title and subtitle TextViews as final fields. inflate creates the
 * tree from the leaderboard item layout and passes it to bind. bind searches five ids in turn and
 * returns a binding only if all are found. The first absent one ends the search and is reported by
 * resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrevo.alvaren.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LeaderboardItemBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by a search below the root, so it is always a different view from the one getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar igvGridCircleProgress;

  @NonNull
  public final ImageView igvRecycler2Grid;

  @NonNull
  public final TextView tvSubtitleLeaderboardItem;

  @NonNull
  public final TextView tvTitleLeaderboardItem;

  private LeaderboardItemBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cons1, @NonNull ProgressBar igvGridCircleprogress,
      @NonNull ImageView igvRecycler2Grid, @NonNull TextView tvsubtitleLeaderboarditem,
      @NonNull TextView tvtitleLeaderboarditem) {
    this.rootView = rootView;
    this.container = cons1;
    this.igvGridCircleProgress = igvGridCircleprogress;
    this.igvRecycler2Grid = igvRecycler2Grid;
    this.tvSubtitleLeaderboardItem = tvsubtitleLeaderboarditem;
    this.tvTitleLeaderboardItem = tvtitleLeaderboarditem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens separately. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutIds.leaderboardItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardItemBinding3 bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every search, so after a break it names the failed lookup. If the
    // subtitle is missing, the first three searches succeed, the fourth breaks, and the message
    // names the subtitle's resource.
    missingId: {
      id = AppResources.ViewIds.cons1 ;
      // The result type comes from the assignment. A view with this id but of another class throws
      // ClassCastException rather than taking the missing-view path.
      ConstraintLayout cons1 = ViewBindings.findChildViewById(rootView, id);
      if (cons1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igvGridCircleprogress ;
      ProgressBar igvGridCircleprogress = ViewBindings.findChildViewById(rootView, id);
      if (igvGridCircleprogress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igvRecycler2Grid ;
      ImageView igvRecycler2Grid = ViewBindings.findChildViewById(rootView, id);
      if (igvRecycler2Grid == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvsubtitleLeaderboarditem ;
      TextView tvsubtitleLeaderboarditem = ViewBindings.findChildViewById(rootView, id);
      if (tvsubtitleLeaderboarditem == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvtitleLeaderboarditem ;
      TextView tvtitleLeaderboarditem = ViewBindings.findChildViewById(rootView, id);
      if (tvtitleLeaderboarditem == null) {
        break missingId;
      }

      return new LeaderboardItemBinding3((ConstraintLayout) rootView, cons1, igvGridCircleprogress,
          igvRecycler2Grid, tvsubtitleLeaderboarditem, tvtitleLeaderboarditem);
    }
    // Reached only by break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
