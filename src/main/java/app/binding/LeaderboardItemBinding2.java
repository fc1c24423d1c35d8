/*
 * Binds the six required child views of the leaderboard_item2 layout, whose root is a
 * ConstraintLayout, to typed final fields. Inflation always ends in bind. bind looks up each child
 * by id in declaration order, throws naming the first one that is missing, and otherwise passes
 * all six to the private constructor.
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

import com.dinuscxj.progressbar.CircleProgressBar;
import com.talrevo.alvaren.AppResources;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LeaderboardItemBinding2 implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the CircleProgressBar library view, so bind's lookup for this id must find that class
   * or the assignment throws ClassCastException.
   */
  @NonNull
  public final CircleProgressBar igvGoalprogressleaderboard;

  @NonNull
  public final CircleImageView igvPicleadership;

  @NonNull
  public final TextView tvItemleadership1;

  @NonNull
  public final TextView tvItemleadership2;

  @NonNull
  public final TextView tvItemleadership3;

  @NonNull
  public final TextView tvItemleadership5;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private LeaderboardItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressBar igvGoalprogressleaderboard,
      @NonNull CircleImageView igvPicleadership,
      @NonNull TextView tvItemleadership1, @NonNull TextView tvItemleadership2,
      @NonNull TextView tvItemleadership3, @NonNull TextView tvItemleadership5) {
    this.rootView = rootView;
    this.igvGoalprogressleaderboard = igvGoalprogressleaderboard;
    this.igvPicleadership = igvPicleadership;
    this.tvItemleadership1 = tvItemleadership1;
    this.tvItemleadership2 = tvItemleadership2;
    this.tvItemleadership3 = tvItemleadership3;
    this.tvItemleadership5 = tvItemleadership5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent only supplies layout parameters. A true attachToParent then
    // adds the root itself and requires a non-null parent.
    View root = inflater.inflate(AppResources.LayoutIds.leaderboard_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardItemBinding2 bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // The block is left at the first null lookup with id still holding that view's id. Returning
    // from inside it is the only way past the end without throwing.
    missingId: {
      id = AppResources.ViewIds.igv_goalprogressleaderboard;
      CircleProgressBar igvGoalprogressleaderboard = ViewBindings.findChildViewById(rootView, id);
      if (igvGoalprogressleaderboard == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igv_picleadership;
      CircleImageView igvPicleadership = ViewBindings.findChildViewById(rootView, id);
      if (igvPicleadership == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_itemleadership1;
      TextView tvItemleadership1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemleadership1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_itemleadership2;
      TextView tvItemleadership2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemleadership2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_itemleadership3;
      TextView tvItemleadership3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemleadership3 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_itemleadership5;
      TextView tvItemleadership5 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemleadership5 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LeaderboardItemBinding2((ConstraintLayout) rootView, igvGoalprogressleaderboard,
          igvPicleadership, tvItemleadership1, tvItemleadership2, tvItemleadership3,
          tvItemleadership5);
    }
    // getResourceName yields a readable name for the message in place of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
