/*
 * Binds the height picker layout to typed view references. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up seven required child views by id and gives them,
 * with the root, to the private constructor. Every field is final and set once, so an instance
 * always reflects a single inflated tree. If any child is absent, bind throws a
 * NullPointerException naming that id, so no instance ever holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources.LayoutIds;
import com.talrevo.alvaren.AppResources.ViewIds;
import com.google.android.material.button.MaterialButton;

public final class HeightPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton notNowButton;

  @NonNull
  public final MaterialButton okayButton;

  @NonNull
  public final TextView feetLabel;

  @NonNull
  public final TextView heightLabel;

  @NonNull
  public final TextView inchesLabel;

  @NonNull
  public final NumberPicker feetPicker;

  @NonNull
  public final NumberPicker inchesPicker;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so the non-null annotations
   * hold for every instance.
   */
  private HeightPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNotNow, @NonNull MaterialButton btnOkay,
      @NonNull TextView labelFeets, @NonNull TextView labelHeight, @NonNull TextView labelInches,
      @NonNull NumberPicker pickersFeets, @NonNull NumberPicker pickersInches) {
    this.root = rootView;
    this.notNowButton = btnNotNow;
    this.okayButton = btnOkay;
    this.feetLabel = labelFeets;
    this.heightLabel = labelHeight;
    this.inchesLabel = labelInches;
    this.feetPicker = pickersFeets;
    this.inchesPicker = pickersInches;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeightPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeightPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent, when given, only supplies layout
    // parameters, and attaching is done by hand below. That way bind receives the layout's own
    // root and not the parent.
    View root = inflater.inflate(LayoutIds.heightPicker, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeightPickerBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when the block is left early it holds the id of the first
    // view that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If both buttons were absent,
      // only the not-now button's id would be reported.
      id = ViewIds.btnNotNow;
      MaterialButton notNowButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = ViewIds.btnOkay;
      MaterialButton okayButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = ViewIds.labelFeets;
      TextView feetLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feetLabel == null) {
        break missingId;
      }

      id = ViewIds.labelHeight;
      TextView heightLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (heightLabel == null) {
        break missingId;
      }

      id = ViewIds.labelInches;
      TextView inchesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inchesLabel == null) {
        break missingId;
      }

      id = ViewIds.pickersFeets;
      NumberPicker feetPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (feetPicker == null) {
        break missingId;
      }

      id = ViewIds.pickersInches;
      NumberPicker inchesPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (inchesPicker == null) {
        break missingId;
      }

      // Each cast throws ClassCastException, not the missing-view error, if the found element has
      // another type.
      return new HeightPickerBinding((ConstraintLayout) rootView, notNowButton, okayButton,
          feetLabel, heightLabel, inchesLabel, feetPicker, inchesPicker);
    }
    // getResourceName returns the full package:type/entry name, so the message names the resource
    // and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
