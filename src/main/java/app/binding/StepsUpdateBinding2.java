/*
 * Binds the steps update layout. bind finds seventeen children under a ConstraintLayout root: an
 * update button, two containers, three edit texts, an arrow image, nine heading texts and a plain
 * view. It also exposes the root a second time as parentLayout. Every path into the class ends in
 * bind, which returns a fully filled binding or throws on the first missing view, and the final
 * fields stay fixed afterwards.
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

import com.google.android.material.button.MaterialButton;

public final class StepsUpdateBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton updateButton;

  @NonNull
  public final ConstraintLayout imagesContainer;

  @NonNull
  public final ConstraintLayout stepsContainer;

  @NonNull
  public final EditText stepsEditFirst;

  @NonNull
  public final EditText stepsEditSecond;

  @NonNull
  public final EditText stepsEditThird;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView heading1;

  @NonNull
  public final TextView heading2Sleep;

  @NonNull
  public final TextView heading3;

  @NonNull
  public final TextView heading4;

  @NonNull
  public final TextView heading5;

  @NonNull
  public final TextView heading6;

  @NonNull
  public final TextView heading7;

  @NonNull
  public final TextView heading8;

  @NonNull
  public final TextView headingSleep;

  @NonNull
  public final View disabledView;

  /**
   * Fields are filled by position: nine TextViews, three EditTexts and three ConstraintLayouts
   * share types, so reordering arguments in bind still compiles but swaps views. Parameter names
   * keep the layout id spelling; edSteps, edSteps1 and edSteps2 become the first, second and third
   * edit fields.
   */
  private StepsUpdateBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnUpdate, @NonNull ConstraintLayout consImages,
      @NonNull ConstraintLayout consSteps, @NonNull EditText edSteps,
      @NonNull EditText edSteps1, @NonNull EditText edSteps2, @NonNull ImageView imageArrow,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView tvHeading1,
      @NonNull TextView tvHeading2Sleep, @NonNull TextView tvHeading3,
      @NonNull TextView tvHeading4, @NonNull TextView tvHeading5, @NonNull TextView tvHeading6,
      @NonNull TextView tvHeading7, @NonNull TextView tvHeading8,
      @NonNull TextView tvHeadingSleep, @NonNull View viewDisabled) {
    this.root = rootView;
    this.updateButton = btnUpdate;
    this.imagesContainer = consImages;
    this.stepsContainer = consSteps;
    this.stepsEditFirst = edSteps;
    this.stepsEditSecond = edSteps1;
    this.stepsEditThird = edSteps2;
    this.arrowImage = imageArrow;
    this.parentLayout = parentLayout;
    this.heading1 = tvHeading1;
    this.heading2Sleep = tvHeading2Sleep;
    this.heading3 = tvHeading3;
    this.heading4 = tvHeading4;
    this.heading5 = tvHeading5;
    this.heading6 = tvHeading6;
    this.heading7 = tvHeading7;
    this.heading8 = tvHeading8;
    this.headingSleep = tvHeadingSleep;
    this.disabledView = viewDisabled;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StepsUpdateBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the root gets no container layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepsUpdateBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even with a parent, so the parent only shapes layout params
    // and the inflated root itself is what comes back.
    View view = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.stepsUpdate2, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static StepsUpdateBinding2 bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before looking it up, so breaking out leaves id pointing at
    // the view that was not found.
    missingId: {
      id = com.talrevo.alvaren.AppResources.ViewIds.btnUpdate;
      MaterialButton updateButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.consImages;
      ConstraintLayout imagesContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.consSteps;
      ConstraintLayout stepsContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stepsContainer == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.edSteps;
      // The three edit fields are looked up in the order edSteps, edSteps1, edSteps2; a view here
      // that is not an EditText throws ClassCastException at the assignment.
      EditText stepsEditFirst = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stepsEditFirst == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.edSteps1;
      EditText stepsEditSecond = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stepsEditSecond == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.edSteps2;
      EditText stepsEditThird = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stepsEditThird == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.imageArrow;
      ImageView arrowImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // parentLayout is the root cast rather than looked up, because findChildViewById searches
      // only below the root, so parentLayout and root are the same view. The cast sits
      // mid-sequence: a root of another type throws ClassCastException here, after the first seven
      // lookups pass and before any heading is checked.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      // Worked case: if tvHeading5 is absent, the block is left with id equal to
      // ViewIds.tvHeading5. The message names that entry, and tvHeading6 through viewDisabled stay
      // unchecked.
      id = com.talrevo.alvaren.AppResources.ViewIds.tvHeading1;
      TextView heading1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (heading1 == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvHeading2Sleep;
      TextView heading2Sleep = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (heading2Sleep == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvHeading3;
      TextView heading3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (heading3 == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvHeading4;
      TextView heading4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (heading4 == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvHeading5;
      TextView heading5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (heading5 == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvHeading6;
      TextView heading6 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (heading6 == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvHeading7;
      TextView heading7 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (heading7 == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvHeading8;
      TextView heading8 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (heading8 == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvHeadingSleep;
      TextView headingSleep = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headingSleep == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.viewDisabled;
      // disabledView is typed as plain View, so any view class under this id is accepted; only its
      // absence fails.
      View disabledView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (disabledView == null) {
        break missingId;
      }

      // The root cast here repeats the earlier one and cannot fail once that one passed; root and
      // parentLayout receive the same object.
      return new StepsUpdateBinding2((ConstraintLayout) rootView, updateButton, imagesContainer,
          stepsContainer, stepsEditFirst, stepsEditSecond, stepsEditThird, arrowImage, parentLayout,
          heading1, heading2Sleep, heading3, heading4, heading5, heading6, heading7, heading8,
          headingSleep, disabledView);
    }
    // getResourceName gives the package:type/entry name of the failed id, so the exception text
    // names one view even if later ones would also be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
