/*
 * Binds the goal_set layout: a confirmation button, a spacer view and three text views. inflate
 * builds the view tree and delegates to bind. bind resolves the five children one after another
 * and builds the binding only when all are present, so every public field of a constructed
 * instance is non-null.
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

import com.google.android.material.button.MaterialButton;

public final class GoalSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton okayButton;

  /**
   * Typed as a plain View, so callers get no widget-specific methods, and any view type carrying
   * this id satisfies the lookup.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView goalTypeText;

  @NonNull
  public final TextView goalsetText;

  @NonNull
  public final TextView memberText;

  /**
   * Parameters arrive in the order bind finds the views. Each is stored once in a final field, so
   * the binding cannot be pointed at other views later.
   */
  private GoalSetBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnOkay,
      @NonNull View spaceView, @NonNull TextView txtGoalType, @NonNull TextView txtGoalset,
      @NonNull TextView txtMember) {
    this.root = rootView;
    this.okayButton = btnOkay;
    this.spaceView = spaceView;
    this.goalTypeText = txtGoalType;
    this.goalsetText = txtGoalset;
    this.memberText = txtMember;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoalSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.goal_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalSetBinding bind(@NonNull View rootView) {
    // Lookups run in the order btn_okay, space_view, txt_goal_type, txt_goalset, txt_member, and
    // id is reassigned before each one. A layout lacking both txt_goalset and txt_member therefore
    // reports only txt_goalset.
    int id;
    missingId: {
      // btn_okay is also looked up by the pause-donations binding. Each search stays under its own
      // rootView, so the shared id does not cross layouts.
      id = com.talrevo.alvaren.AppResources.ViewIds.btn_okay;
      MaterialButton okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.txt_goal_type;
      TextView goalTypeText = ViewBindings.findChildViewById(rootView, id);
      if (goalTypeText == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.txt_goalset;
      TextView goalsetText = ViewBindings.findChildViewById(rootView, id);
      if (goalsetText == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.txt_member;
      TextView memberText = ViewBindings.findChildViewById(rootView, id);
      if (memberText == null) {
        break missingId;
      }

      return new GoalSetBinding((ConstraintLayout) rootView, okayButton, spaceView, goalTypeText,
          goalsetText, memberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
