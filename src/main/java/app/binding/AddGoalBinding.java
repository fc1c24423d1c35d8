/*
 * Wraps the add_goal layout and exposes its one required button as a typed field. Both inflate
 * overloads end in bind, and a caller may also pass an already inflated view straight to bind.
 * bind checks that the button exists before it calls the private constructor, so a constructed
 * binding always holds non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class AddGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton addGoalButton;

  private AddGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addGoalButton) {
    this.root = rootView;
    this.addGoalButton = addGoalButton;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that bind receives the layout root itself rather than
    // the parent. A non-null parent still supplies the root's layout parameters, and any attaching
    // is done by hand below.
    View root = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.add_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGoalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.talrevo.alvaren.AppResources.ViewIds.add_goal_button;
      MaterialButton addGoalButton = ViewBindings.findChildViewById(rootView, id);
      if (addGoalButton == null) {
        break missingId;
      }

      return new AddGoalBinding((ConstraintLayout) rootView, addGoalButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
