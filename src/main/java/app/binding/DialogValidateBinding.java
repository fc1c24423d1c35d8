/*
 * Gives typed access to the views of a dialog layout whose root is a ConstraintLayout. The inflate
 * overloads inflate that layout and delegate to bind. bind finds each required child by id, casts
 * it, and builds the binding only once every lookup succeeds; otherwise it throws, naming the
 * missing id. The root also serves as mainView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class DialogValidateBinding implements ViewBinding {
  /**
   * Same object as mainView; both are set from the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final View dummyView;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final View measuringView;

  @NonNull
  public final MaterialButton okButton;

  /**
   * Set from the constructor parameter named title.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView validateText;

  private DialogValidateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView contentScroll, @NonNull View dummyView, @NonNull ConstraintLayout mainView,
      @NonNull View measuringView, @NonNull MaterialButton okButton,
      @NonNull TextView title, @NonNull TextView validateText) {
    this.root = rootView;
    this.contentScroll = contentScroll;
    this.dummyView = dummyView;
    this.mainView = mainView;
    this.measuringView = measuringView;
    this.okButton = okButton;
    this.titleText = title;
    this.validateText = validateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogValidateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only lends layout params. addView below
    // does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutIds.dialogValidate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogValidateBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id left at the failing resource, skipping the
    // return; the error path after the block reports it. For example, a missing okButton leaves id
    // equal to AppResources.ViewIds.okButton.
    missingId: {
      id = AppResources.ViewIds.contentScroll;
      ScrollView contentScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = AppResources.ViewIds.dummyView;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      // The main view is the root layout itself
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.measuringView;
      View measuringView = ViewBindings.findChildViewById(rootView, id);
      if (measuringView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.okButton;
      // The cast assumes the layout uses a MaterialButton for this id; another type fails with
      // ClassCastException, not the missing-view message.
      MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.validateText;
      TextView validateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (validateText == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object already held in mainView.
      return new DialogValidateBinding((ConstraintLayout) rootView, contentScroll, dummyView,
          mainView, measuringView, okButton, titleText, validateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
