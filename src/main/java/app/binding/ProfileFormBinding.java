/*
 * Binds the profile form layout: several EditTexts, TextViews and ImageViews, a gender dropdown, a
 * circular profile image, two MaterialButtons, a RecyclerView, and a nested header binding.
 * inflate creates the view from the profileForm layout and hands it to bind. bind resolves the
 * children one after another in a fixed order. It builds the binding only when all of them exist;
 * otherwise it throws NullPointerException naming the first missing id. The header is handled
 * differently: its view is found like the others and then turned into a HeaderBinding4 by that
 * class's own bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.GenderDropdownView;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cameraIconButton;

  @NonNull
  public final View dummyView;

  @NonNull
  public final EditText dobField;

  @NonNull
  public final EditText emailField;

  @NonNull
  public final EditText heightField;

  @NonNull
  public final EditText lastNameField;

  @NonNull
  public final EditText locationField;

  @NonNull
  public final EditText weightField;

  @NonNull
  public final TextView forceUpdateText;

  /**
   * A nested binding built from the view found under the header id, not a view itself.
   */
  @NonNull
  public final HeaderBinding4 header;

  @NonNull
  public final GenderDropdownView genderDropdown;

  @NonNull
  public final ImageView heightSpinner;

  @NonNull
  public final TextView dobLabel;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView fullNameLabel;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final TextView heightLabel;

  @NonNull
  public final TextView lastNameLabel;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final TextView weightLabel;

  @NonNull
  public final ImageView locationSearchIcon;

  @NonNull
  public final EditText nameOnCardField;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final RecyclerView formFieldsList;

  @NonNull
  public final ImageView weightSpinner;

  /**
   * Parameter order follows bind's lookup order, not field declaration order; for example,
   * genderDropdown comes after profileImage here but right after header among the fields. With
   * seven EditText and nine TextView parameters, swapping two arguments of the same type would
   * still compile and quietly bind the wrong views.
   */
  private ProfileFormBinding(@NonNull ConstraintLayout rootView,
                             @NonNull MaterialButton cameraIconButton, @NonNull View dummyView,
                             @NonNull EditText dobField, @NonNull EditText emailField,
                             @NonNull EditText heightField, @NonNull EditText lastNameField,
                             @NonNull EditText locationField, @NonNull EditText weightField,
                             @NonNull TextView forceUpdateText, @NonNull HeaderBinding4 header,
                             @NonNull ImageView heightSpinner, @NonNull TextView dobLabel,
                             @NonNull TextView emailLabel, @NonNull TextView fullNameLabel,
                             @NonNull TextView genderLabel, @NonNull TextView heightLabel,
                             @NonNull TextView lastNameLabel, @NonNull TextView locationLabel,
                             @NonNull TextView weightLabel, @NonNull ImageView locationSearchIcon,
                             @NonNull EditText nameOnCardField, @NonNull CircleImageView profileImage,
                             @NonNull GenderDropdownView genderDropdown,
                             @NonNull MaterialButton submitButton, @NonNull RecyclerView formFieldsList,
                             @NonNull ImageView weightSpinner) {
    this.rootView = rootView;
    this.cameraIconButton = cameraIconButton;
    this.dummyView = dummyView;
    this.dobField = dobField;
    this.emailField = emailField;
    this.heightField = heightField;
    this.lastNameField = lastNameField;
    this.locationField = locationField;
    this.weightField = weightField;
    this.forceUpdateText = forceUpdateText;
    this.header = header;
    this.genderDropdown = genderDropdown;
    this.heightSpinner = heightSpinner;
    this.dobLabel = dobLabel;
    this.emailLabel = emailLabel;
    this.fullNameLabel = fullNameLabel;
    this.genderLabel = genderLabel;
    this.heightLabel = heightLabel;
    this.lastNameLabel = lastNameLabel;
    this.locationLabel = locationLabel;
    this.weightLabel = weightLabel;
    this.locationSearchIcon = locationSearchIcon;
    this.nameOnCardField = nameOnCardField;
    this.profileImage = profileImage;
    this.submitButton = submitButton;
    this.formFieldsList = formFieldsList;
    this.weightSpinner = weightSpinner;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached whatever the flag says, so the returned view is the form's own root, which
    // bind then casts.
    View root = inflater.inflate(AppResources.LayoutIds.profileForm, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here, before any lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.ViewIds.cameraIcon;
      // findChildViewById returns null when no descendant has the id, and that null drives each
      // break below.
      MaterialButton cameraIconButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraIconButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.dummyView;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.etDob;
      EditText dobField = ViewBindings.findChildViewById(rootView, id);
      if (dobField == null) {
        break missingId;
      }

      id = AppResources.ViewIds.etEmail;
      EditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = AppResources.ViewIds.etHeight;
      EditText heightField = ViewBindings.findChildViewById(rootView, id);
      if (heightField == null) {
        break missingId;
      }

      id = AppResources.ViewIds.etLastName;
      EditText lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }

      id = AppResources.ViewIds.etLocation;
      EditText locationField = ViewBindings.findChildViewById(rootView, id);
      if (locationField == null) {
        break missingId;
      }

      id = AppResources.ViewIds.etWeight;
      EditText weightField = ViewBindings.findChildViewById(rootView, id);
      if (weightField == null) {
        break missingId;
      }

      id = AppResources.ViewIds.forceUpdateTextView;
      TextView forceUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (forceUpdateText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.header;
      // Only the header's container is looked up here; its inner views are resolved by
      // HeaderBinding4.bind on the next line. This method's missing-view message can therefore
      // name only the header id itself.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Called before the remaining lookups, so whatever this call does when it fails happens
      // before heightSpinner and the later ids are checked.
      HeaderBinding4 header = HeaderBinding4.bind(headerView);

      id = AppResources.ViewIds.heightSpinner;
      ImageView heightSpinner = ViewBindings.findChildViewById(rootView, id);
      if (heightSpinner == null) {
        break missingId;
      }

      id = AppResources.ViewIds.labelDob;
      TextView dobLabel = ViewBindings.findChildViewById(rootView, id);
      if (dobLabel == null) {
        break missingId;
      }

      id = AppResources.ViewIds.labelEmail;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = AppResources.ViewIds.labelFullName;
      TextView fullNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (fullNameLabel == null) {
        break missingId;
      }

      id = AppResources.ViewIds.labelGender;
      TextView genderLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderLabel == null) {
        break missingId;
      }

      id = AppResources.ViewIds.labelHeight;
      TextView heightLabel = ViewBindings.findChildViewById(rootView, id);
      if (heightLabel == null) {
        break missingId;
      }

      id = AppResources.ViewIds.labelLastName;
      TextView lastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLabel == null) {
        break missingId;
      }

      id = AppResources.ViewIds.labelLocation;
      TextView locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      id = AppResources.ViewIds.labelWeight;
      TextView weightLabel = ViewBindings.findChildViewById(rootView, id);
      if (weightLabel == null) {
        break missingId;
      }

      id = AppResources.ViewIds.locationSearch;
      ImageView locationSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.nameOnCard;
      EditText nameOnCardField = ViewBindings.findChildViewById(rootView, id);
      if (nameOnCardField == null) {
        break missingId;
      }

      id = AppResources.ViewIds.profileImage;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.spinnerGender;
      GenderDropdownView genderDropdown = ViewBindings.findChildViewById(rootView, id);
      if (genderDropdown == null) {
        break missingId;
      }

      id = AppResources.ViewIds.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewFormFields;
      // Bound only as a view; no adapter or layout manager is set here.
      RecyclerView formFieldsList = ViewBindings.findChildViewById(rootView, id);
      if (formFieldsList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.weightSpinner;
      ImageView weightSpinner = ViewBindings.findChildViewById(rootView, id);
      if (weightSpinner == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. A new view needs a lookup above
      // and a matching position in both the constructor and this call.
      return new ProfileFormBinding((ConstraintLayout) rootView, cameraIconButton, dummyView,
          dobField, emailField, heightField, lastNameField, locationField, weightField,
          forceUpdateText, header, heightSpinner, dobLabel, emailLabel, fullNameLabel, genderLabel,
          heightLabel, lastNameLabel, locationLabel, weightLabel, locationSearchIcon,
          nameOnCardField, profileImage, genderDropdown, submitButton, formFieldsList,
          weightSpinner);
    }
    // For example, if every view up to labelEmail exists but labelFullName is missing, the break
    // leaves id at labelFullName's id. The message then ends with that resource's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
