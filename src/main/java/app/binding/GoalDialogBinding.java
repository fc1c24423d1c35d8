/*
 * Binds the goal dialog layout: inflate builds the views from AppResources.LayoutIds.goalDialog,
 * and bind finds a button, a plain View and two text views under the ConstraintLayout root.
 * Lookups run in field order and stop at the first missing one, whose resource name goes into a
 * NullPointerException.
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

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class GoalDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnOkay;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView txtGoalTxt;

  @NonNull
  public final TextView txtGoalset;

  private GoalDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnOkay,
      @NonNull View spaceView, @NonNull TextView txtGoalTxt, @NonNull TextView txtGoalset) {
    this.root = rootView;
    this.btnOkay = btnOkay;
    this.spaceView = spaceView;
    this.txtGoalTxt = txtGoalTxt;
    this.txtGoalset = txtGoalset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout parameters here; attaching goes through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutIds.goalDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Order decides the error: with both spaceView and txtGoalset absent, the break after
    // spaceView leaves id at AppResources.ViewIds.spaceView, so only that name is reported.
    missingId: {
      id = AppResources.ViewIds.btnOkay;
      MaterialButton btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = AppResources.ViewIds.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txtGoalTxt;
      TextView txtGoalTxt = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalTxt == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txtGoalset;
      TextView txtGoalset = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalset == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout; it runs
      // only after all four lookups succeeded.
      return new GoalDialogBinding((ConstraintLayout) rootView, btnOkay, spaceView, txtGoalTxt,
          txtGoalset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
