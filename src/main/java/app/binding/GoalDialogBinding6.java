/*
 * Wraps the goal_dialog6 layout, a FrameLayout holding a Lottie animation view, a close button and
 * two text views, in typed fields. Both inflate overloads end in bind, which finds each child by
 * id and builds the instance through the private constructor, so every field is set once and is
 * non-null. The one-argument inflate passes no parent, so the caller gets a detached view tree and
 * must add it to a dialog or window itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talrevo.alvaren.R;
import com.google.android.material.button.MaterialButton;

public final class GoalDialogBinding6 implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton closeDialogButton;

  @NonNull
  public final TextView goalDescription;

  @NonNull
  public final TextView goalHeader;

  private GoalDialogBinding6(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialButton closeDialogButton,
      @NonNull TextView goalDescTv, @NonNull TextView goalHeaderTv) {
    this.root = rootView;
    this.animationView = animationView;
    this.closeDialogButton = closeDialogButton;
    this.goalDescription = goalDescTv;
    this.goalHeader = goalHeaderTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoalDialogBinding6 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalDialogBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from it, while adding the view is left to the addView below; when attachToParent is true,
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.goal_dialog6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalDialogBinding6 bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Each id is assigned before its search, so after a break the variable holds the failing id;
    // e.g. if close_dialog_button is absent, the message names that resource.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.close_dialog_button;
      MaterialButton closeDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogButton == null) {
        break missingId;
      }

      id = R.id.goal_desc_tv;
      // The ids differ from the field names: goal_desc_tv fills goalDescription and goal_header_tv
      // fills goalHeader.
      TextView goalDescription = ViewBindings.findChildViewById(rootView, id);
      if (goalDescription == null) {
        break missingId;
      }

      id = R.id.goal_header_tv;
      TextView goalHeader = ViewBindings.findChildViewById(rootView, id);
      if (goalHeader == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another top element fails with
      // ClassCastException even when every child is found.
      return new GoalDialogBinding6((FrameLayout) rootView, animationView, closeDialogButton,
          goalDescription, goalHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
