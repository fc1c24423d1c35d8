/*
 * Wraps the layout under error_dialog4, whose root is a ConstraintLayout holding two
 * MaterialButtons, a LinearLayout, a plain View and two TextViews. Either inflate overload builds
 * the view tree and hands its root to bind. bind can also be called directly on a tree inflated
 * elsewhere. It looks up six children by id in a fixed order and passes them to the private
 * constructor. Every reference is final and set once, so a binding keeps pointing at the views it
 * was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the error dialog layout.
 */
public final class ErrorDialogBinding4 implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it receives to ConstraintLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton contactSupportButton;

  @NonNull
  public final MaterialButton okayButton;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final View spacerView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView errorMessageText;

  /**
   * Private, so instances come only from bind, after each of the six children has been found
   * non-null.
   */
  private ErrorDialogBinding4(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContactsuport, @NonNull MaterialButton btnOkay,
      @NonNull LinearLayout buttonview, @NonNull View nullView, @NonNull TextView txtError,
      @NonNull TextView txtErrorMsg) {
    this.root = rootView;
    this.contactSupportButton = btnContactsuport;
    this.okayButton = btnOkay;
    this.buttonLayout = buttonview;
    this.spacerView = nullView;
    this.errorText = txtError;
    this.errorMessageText = txtErrorMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Same as passing a null parent and false. The inflated root therefore gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static ErrorDialogBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorDialogBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater and attaching is done below, so bind receives the layout's
    // own root rather than the parent. The parent is still passed so the inflater can resolve
    // layout parameters.
    View root = inflater.inflate(AppResources.LayoutIds.error_dialog4, parent, false);
    // When attachToParent is true the parent must not be null; a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorDialogBinding4 bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is not found.
    missingId: {
      // Each id is stored before its lookup so the message below names the view that failed. For
      // example, a layout lacking btn_okay fails naming btn_okay even though btn_contactsuport was
      // found.
      id = AppResources.ViewIds.btn_contactsuport;
      MaterialButton contactSupportButton = (MaterialButton)  ViewBindings.findChildViewById(rootView, id);
      if (contactSupportButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btn_okay;
      MaterialButton okayButton = (MaterialButton)  ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.buttonview;
      LinearLayout buttonLayout = (LinearLayout)  ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.null_view;
      // Kept as a plain View with no cast, so a view of any class under null_view is accepted.
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_error;
      TextView errorText = (TextView)  ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_error_msg;
      TextView errorMessageText = (TextView)  ViewBindings.findChildViewById(rootView, id);
      if (errorMessageText == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported before
      // a wrong root type.
      return new ErrorDialogBinding4((ConstraintLayout) rootView, contactSupportButton, okayButton,
          buttonLayout, spacerView, errorText, errorMessageText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    throw new NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
