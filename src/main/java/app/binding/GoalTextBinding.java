/*
 * Binds the goal_text layout, which exposes a single text view inside a ConstraintLayout root.
 * Inflation does not attach automatically, attaching to the parent is optional and done by hand,
 * and bind throws if the view is missing.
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

public final class GoalTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView goalText;

  private GoalTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView goalText) {
    this.root = rootView;
    this.goalText = goalText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoalTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.goal_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id and the view id share the name goal_text, but they are taken from separate
      // classes, LayoutIds and ViewIds.
      id = com.talrevo.alvaren.AppResources.ViewIds.goal_text;
      TextView goalText = ViewBindings.findChildViewById(rootView, id);
      if (goalText == null) {
        break missingId;
      }

      return new GoalTextBinding((ConstraintLayout) rootView, goalText);
    }
    // Reached only through the break above. The resource name turns the numeric id into readable
    // text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
