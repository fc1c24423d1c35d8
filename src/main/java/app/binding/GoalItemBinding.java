/*
 * Holds typed references to the thirteen child views of the goal_item layout and to its
 * ConstraintLayout root, so callers reach them as final fields instead of searching the tree
 * again. Both inflate overloads end in bind. bind looks up each child by id in a fixed order and
 * builds the binding only when every lookup succeeds; otherwise it throws with the first missing
 * id. The fields are set once in the private constructor and never reassigned, so a binding stays
 * tied to the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;

/**
 * Implements ViewBinding, whose single required method is getRoot.
 */
public final class GoalItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxMakegoal;

  @NonNull
  public final View checkboxMakegoalView;

  @NonNull
  public final ImageView deleteBin;

  @NonNull
  public final View divider;

  @NonNull
  public final View fadeView;

  @NonNull
  public final RelativeLayout imageRelative;

  @NonNull
  public final ImageView listIcon;

  @NonNull
  public final TextView monthsAgo;

  @NonNull
  public final TextView numberOfGoals;

  @NonNull
  public final View seekBarDisable;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView txtCharityName;

  /**
   * Typed as the app's own text view subclass, so the lookup in bind casts to it, and a plain
   * TextView under this id would fail with ClassCastException.
   */
  @NonNull
  public final TextViewVarelaRoundRegular txtSeekbarProgress;

  private GoalItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkboxMakegoal,
      @NonNull View checkboxMakegoalView, @NonNull ImageView deleteBin, @NonNull View divider,
      @NonNull View fadeView, @NonNull RelativeLayout imageRelative, @NonNull ImageView listIcon,
      @NonNull TextView monthsAgo, @NonNull TextView numberOfGoals, @NonNull View seekBarDisable,
      @NonNull SeekBar seekbar, @NonNull TextView txtCharityName,
      @NonNull TextViewVarelaRoundRegular txtSeekbarProgress) {
    this.rootView = rootView;
    this.checkboxMakegoal = checkboxMakegoal;
    this.checkboxMakegoalView = checkboxMakegoalView;
    this.deleteBin = deleteBin;
    this.divider = divider;
    this.fadeView = fadeView;
    this.imageRelative = imageRelative;
    this.listIcon = listIcon;
    this.monthsAgo = monthsAgo;
    this.numberOfGoals = numberOfGoals;
    this.seekBarDisable = seekBarDisable;
    this.seekbar = seekbar;
    this.txtCharityName = txtCharityName;
    this.txtSeekbarProgress = txtSeekbarProgress;
  }

  /**
   * Returns the same view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static GoalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes parent only so the inflater can build layout params from it, and always passes false
    // so the attaching is done here instead; when attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.LayoutIds.goal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs on the new root whether or not it was attached, so both paths share the same
    // missing-view check.
    return bind(root);
  }

  @NonNull
  public static GoalItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Each lookup sets id before searching, so after a break id still holds the one that failed.
    // For example, if divider is absent, the three earlier views were found and id equals
    // ViewIds.divider.
    missingId: {
      id = AppResources.ViewIds.checkbox_makegoal;
      CheckBox checkboxMakegoal = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMakegoal == null) {
        break missingId;
      }

      id = AppResources.ViewIds.checkbox_makegoal_view;
      View checkboxMakegoalView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMakegoalView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.delete_bin;
      ImageView deleteBin = ViewBindings.findChildViewById(rootView, id);
      if (deleteBin == null) {
        break missingId;
      }

      id = AppResources.ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AppResources.ViewIds.fade_view;
      View fadeView = ViewBindings.findChildViewById(rootView, id);
      if (fadeView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.image_relative;
      RelativeLayout imageRelative = ViewBindings.findChildViewById(rootView, id);
      if (imageRelative == null) {
        break missingId;
      }

      id = AppResources.ViewIds.list_icon;
      ImageView listIcon = ViewBindings.findChildViewById(rootView, id);
      if (listIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.months_ago;
      TextView monthsAgo = ViewBindings.findChildViewById(rootView, id);
      if (monthsAgo == null) {
        break missingId;
      }

      id = AppResources.ViewIds.number_of_goals;
      TextView numberOfGoals = ViewBindings.findChildViewById(rootView, id);
      if (numberOfGoals == null) {
        break missingId;
      }

      id = AppResources.ViewIds.seek_bar_disable;
      View seekBarDisable = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDisable == null) {
        break missingId;
      }

      id = AppResources.ViewIds.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_charity_name;
      TextView txtCharityName = ViewBindings.findChildViewById(rootView, id);
      if (txtCharityName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_seekbar_progress;
      TextViewVarelaRoundRegular txtSeekbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtSeekbarProgress == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the cast assumes the layout's root is
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new GoalItemBinding((ConstraintLayout) rootView, checkboxMakegoal, checkboxMakegoalView,
          deleteBin, divider, fadeView, imageRelative, listIcon, monthsAgo, numberOfGoals,
          seekBarDisable, seekbar, txtCharityName, txtSeekbarProgress);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message; only
    // the first missing view in lookup order is reported, never several.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
