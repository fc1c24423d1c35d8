/*
 * Wraps a gender input layout holding a drop-down icon, a GHSpinner, a label and an editable
 * value, exposed as typed final fields. The inflate overloads build the layout and pass its root
 * to bind. bind checks the children in a fixed order and throws a NullPointerException naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.views.GHSpinner;

public final class GenderFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView dropDownIcon;

  @NonNull
  public final GHSpinner genderSpinner;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final EditText valueEdit;

  /**
   * Maps id-named parameters to fields: ivDropDown to dropDownIcon, spinnerGender to
   * genderSpinner, tvLabel to labelText and tvValue to valueEdit.
   */
  private GenderFieldBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDropDown,
      @NonNull GHSpinner spinnerGender, @NonNull TextView tvLabel, @NonNull EditText tvValue) {
    this.root = rootView;
    this.dropDownIcon = ivDropDown;
    this.genderSpinner = spinnerGender;
    this.labelText = tvLabel;
    this.valueEdit = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GenderFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below so bind receives the layout
    // root instead of the parent.
    View root = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.genderField, parent, false);
    // True needs a non-null parent, which addView is called on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = com.talrevo.alvaren.AppResources.ViewIds.ivDropDown;
      ImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.spinnerGender;
      // The typed lookup requires a GHSpinner or subclass at this id; any other class throws
      // ClassCastException.
      GHSpinner spinnerGender = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvValue;
      // tvValue is looked up as an EditText, so the layout must declare an EditText or subclass at
      // that id.
      EditText tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout.
      return new GenderFieldBinding((ConstraintLayout) rootView, ivDropDown, spinnerGender, tvLabel,
          tvValue);
    }
    // Names the first missing id in package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
