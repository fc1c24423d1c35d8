/*
 * Holds typed references to the views of the goals tutorial layout, so callers reach them without
 * their own lookups. inflate and inflateWithParent build the tree from
 * AppResources.LayoutIds.goalsTutorial and pass its root to bind. bind finds eight required
 * children by id and gives them to the private constructor, or throws, so a returned binding never
 * has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class GoalsTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView goalsArrow;

  @NonNull
  public final TextView goalsTxt;

  @NonNull
  public final TextView gotIt;

  @NonNull
  public final ImageView imageGoals;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView thumbArrow;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView txtDashboardTutorial;

  private GoalsTutorialBinding(@NonNull RelativeLayout rootView, @NonNull ImageView goalsArrow,
      @NonNull TextView goalsTxt, @NonNull TextView gotIt, @NonNull ImageView imageGoals,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageView thumbArrow,
      @NonNull ImageView thumbImage, @NonNull TextView txtDashboardTutorial) {
    this.rootView = rootView;
    this.goalsArrow = goalsArrow;
    this.goalsTxt = goalsTxt;
    this.gotIt = gotIt;
    this.imageGoals = imageGoals;
    this.relativeLayout = relativeLayout;
    this.thumbArrow = thumbArrow;
    this.thumbImage = thumbImage;
    this.txtDashboardTutorial = txtDashboardTutorial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalsTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // parent's LayoutParams.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static GoalsTutorialBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build fitting LayoutParams. Attaching is
    // done below, because inflate with attachToRoot true returns the parent, and bind needs the
    // inflated root itself.
    View root = inflater.inflate(AppResources.LayoutIds.goalsTutorial, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalsTutorialBinding bind(@NonNull View rootView) {
    // Leaving this block early keeps the id of the first missing view.
    int id;
    missingId: {
      // Example: if goalsArrow is found but goalsTxt is not, id still holds ViewIds.goalsTxt at
      // the break and the message names that resource. Later lookups are skipped, so only the
      // first missing view is reported.
      id = AppResources.ViewIds.goalsArrow;
      ImageView goalsArrow = ViewBindings.findChildViewById(rootView, id);
      if (goalsArrow == null) {
        break missingId;
      }

      id = AppResources.ViewIds.goalsTxt;
      TextView goalsTxt = ViewBindings.findChildViewById(rootView, id);
      if (goalsTxt == null) {
        break missingId;
      }

      id = AppResources.ViewIds.gotIt;
      TextView gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = AppResources.ViewIds.imageGoals;
      ImageView imageGoals = ViewBindings.findChildViewById(rootView, id);
      if (imageGoals == null) {
        break missingId;
      }

      id = AppResources.ViewIds.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.thumbArrow;
      ImageView thumbArrow = ViewBindings.findChildViewById(rootView, id);
      if (thumbArrow == null) {
        break missingId;
      }

      id = AppResources.ViewIds.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txtDashboardTutorial;
      TextView txtDashboardTutorial = ViewBindings.findChildViewById(rootView, id);
      if (txtDashboardTutorial == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than the missing-view error.
      return new GoalsTutorialBinding((RelativeLayout) rootView, goalsArrow, goalsTxt, gotIt,
          imageGoals, relativeLayout, thumbArrow, thumbImage, txtDashboardTutorial);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message. An id
    // missing from the resource table makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
