/*
 * Binds the goal_challenge layout: a ConstraintLayout root holding a container, a text input and
 * two labels. Inflation uses R.layout.goal_challenge and then bind. bind checks the four children
 * one by one and throws a NullPointerException naming the first absent id, so a finished binding
 * never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;

public final class GoalChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Filled from R.id.active_item. It is a child found under the root, not the root that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout activeItem;

  /**
   * Comes from the id edGoalname_challenge, whose name differs from this field. Callers read or
   * set the entered text through it.
   */
  @NonNull
  public final EditText goalNameInput;

  /**
   * Filled from tv_goal_challenge; goalChallengeName below comes from tv_goal_challenge_name.
   */
  @NonNull
  public final TextView goalChallenge;

  @NonNull
  public final TextView goalChallengeName;

  private GoalChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activeItem, @NonNull EditText goalNameInput,
      @NonNull TextView goalChallenge, @NonNull TextView goalChallengeName) {
    this.root = rootView;
    this.activeItem = activeItem;
    this.goalNameInput = goalNameInput;
    this.goalChallenge = goalChallenge;
    this.goalChallengeName = goalChallengeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoalChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned, and it is added to parent afterwards
    // only when asked. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.goal_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalChallengeBinding bind(@NonNull View rootView) {
    // Both locals are assigned only on a failure path, just before the throw.
    String missingId;
    int id;

    // a missing view throws NullPointerException
    ConstraintLayout activeItem = ViewBindings.findChildViewById(rootView, R.id.active_item);
    if (activeItem == null) {
      id = R.id.active_item;
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Checked only after activeItem is found. When several views are absent, this order decides
    // which id the error reports.
    EditText goalNameInput = ViewBindings.findChildViewById(rootView, R.id.edGoalname_challenge);
    if (goalNameInput == null) {
      id = R.id.edGoalname_challenge;
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView goalChallenge = ViewBindings.findChildViewById(rootView, R.id.tv_goal_challenge);
    if (goalChallenge == null) {
      id = R.id.tv_goal_challenge;
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView goalChallengeName = ViewBindings.findChildViewById(rootView, R.id.tv_goal_challenge_name);
    if (goalChallengeName == null) {
      id = R.id.tv_goal_challenge_name;
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when all four lookups have succeeded.
    return new GoalChallengeBinding((ConstraintLayout) rootView, activeItem, goalNameInput,
        goalChallenge, goalChallengeName);
  }
}
