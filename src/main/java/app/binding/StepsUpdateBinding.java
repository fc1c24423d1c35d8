/*
 * Holds direct references to the thirteen views of the stepsUpdate layout: its root, a
 * MaterialButton, two inner ConstraintLayouts, an EditText, two images, five headings and a plain
 * View. The inflate overloads create the layout, attach it to a parent only on request, and then
 * defer to bind. bind looks up the twelve required children by ID in a fixed order and hands them
 * to the private constructor. The first missing child makes bind throw a NullPointerException
 * carrying its resource name, and no binding is built.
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

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class StepsUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton updateButton;

  @NonNull
  public final ConstraintLayout imagesContainer;

  @NonNull
  public final ConstraintLayout stepsContainer;

  /**
   * Typed as EditText, so the view under the edSteps ID has to be an EditText.
   */
  @NonNull
  public final EditText stepsEdit;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView roundImage;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView headingText1;

  @NonNull
  public final TextView headingText2;

  @NonNull
  public final TextView headingText3;

  @NonNull
  public final TextView headingText4;

  /**
   * Typed as a plain View, so any view class found under the viewDisabled ID is accepted.
   */
  @NonNull
  public final View disabledView;

  /**
   * Parameters keep the layout ID names and the fields use others: btnUpdate becomes updateButton,
   * consImages becomes imagesContainer, and tvHeading through tvHeading4 become headingText
   * through headingText4.
   */
  private StepsUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnUpdate,
      @NonNull ConstraintLayout consImages, @NonNull ConstraintLayout consSteps,
      @NonNull EditText edSteps, @NonNull ImageView imageArrow, @NonNull ImageView imageRound,
      @NonNull TextView tvHeading, @NonNull TextView tvHeading1, @NonNull TextView tvHeading2,
      @NonNull TextView tvHeading3, @NonNull TextView tvHeading4, @NonNull View viewDisabled) {
    this.root = rootView;
    this.updateButton = btnUpdate;
    this.imagesContainer = consImages;
    this.stepsContainer = consSteps;
    this.stepsEdit = edSteps;
    this.arrowImage = imageArrow;
    this.roundImage = imageRound;
    this.headingText = tvHeading;
    this.headingText1 = tvHeading1;
    this.headingText2 = tvHeading2;
    this.headingText3 = tvHeading3;
    this.headingText4 = tvHeading4;
    this.disabledView = viewDisabled;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StepsUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so nothing is attached and the inflater has no parent to build the root's
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepsUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with false as the third argument gives the root layout params
    // from the parent without attaching it; the optional addView below attaches it and requires
    // parent to be non-null.
    View root = inflater.inflate(AppResources.LayoutIds.stepsUpdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepsUpdateBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup and stays valid after a break, so the error path can name
    // the view that failed.
    int id;
    // Lookups run from btnUpdate to viewDisabled; the first null breaks to the error path. If both
    // edSteps and tvHeading3 are missing, only edSteps is reported, because it is checked earlier.
    missingId: {
      id = com.talrevo.alvaren.AppResources.ViewIds.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.consImages;
      ConstraintLayout consImages = ViewBindings.findChildViewById(rootView, id);
      if (consImages == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.consSteps;
      ConstraintLayout consSteps = ViewBindings.findChildViewById(rootView, id);
      if (consSteps == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.edSteps;
      EditText edSteps = ViewBindings.findChildViewById(rootView, id);
      if (edSteps == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.imageArrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.imageRound;
      ImageView imageRound = ViewBindings.findChildViewById(rootView, id);
      if (imageRound == null) {
        break missingId;
      }

      // The heading lookups run in order, tvHeading first and then tvHeading1 to tvHeading4, and
      // each is matched to its own field by position in the constructor call.
      id = com.talrevo.alvaren.AppResources.ViewIds.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvHeading1;
      TextView tvHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading1 == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvHeading2;
      TextView tvHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading2 == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvHeading3;
      TextView tvHeading3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading3 == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvHeading4;
      TextView tvHeading4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading4 == null) {
        break missingId;
      }

      // viewDisabled is the last required child, so reaching the return below means all twelve
      // lookups found a view.
      id = com.talrevo.alvaren.AppResources.ViewIds.viewDisabled;
      View viewDisabled = ViewBindings.findChildViewById(rootView, id);
      if (viewDisabled == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new StepsUpdateBinding((ConstraintLayout) rootView, btnUpdate, consImages, consSteps,
          edSteps, imageArrow, imageRound, tvHeading, tvHeading1, tvHeading2, tvHeading3,
          tvHeading4, viewDisabled);
    }
    // Only reached after a break. getResourceName maps the integer ID to its resource name, so the
    // message names a view such as btnUpdate rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
