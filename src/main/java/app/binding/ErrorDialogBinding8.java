/*
 * Binds the error_dialog_8 layout: a MaterialButton, two TextViews and a plain View under a root
 * ConstraintLayout. bind resolves the four children in order and builds the binding only when all
 * of them were found. Both inflate overloads end in bind, so every instance carries non-null
 * references.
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

import com.talrevo.alvaren.R;
import com.google.android.material.button.MaterialButton;

public final class ErrorDialogBinding8 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton okayButton;

  /**
   * Typed as a bare View, so bind only requires that a view with this ID exists, whatever its
   * class.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView errorMessageText;

  private ErrorDialogBinding8(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOkay, @NonNull View nullView,
      @NonNull TextView txtError, @NonNull TextView txtErrorMsg) {
    this.rootView = rootView;
    this.okayButton = btnOkay;
    this.placeholderView = nullView;
    this.errorText = txtError;
    this.errorMessageText = txtErrorMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDialogBinding8 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorDialogBinding8 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, and the addView below attaches only on
    // request, so the root is never added twice.
    View root = inflater.inflate(R.layout.error_dialog_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorDialogBinding8 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // If the button lookup fails, the break leaves id at R.id.btn_okay and the message names that
    // resource; the later lookups are never attempted.
    missingId: {
      id = R.id.btn_okay;
      MaterialButton okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.null_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.txt_error_msg;
      TextView errorMessageText = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with another root type fails with
      // ClassCastException even after all the lookups succeed.
      return new ErrorDialogBinding8((ConstraintLayout) rootView, okayButton, placeholderView,
          errorText, errorMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
