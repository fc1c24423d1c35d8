/*
 * Holds the inflated error dialog layout and caches its button, its two text views and a plain
 * view. inflate creates the layout from AppResources.LayoutIds.errorDialog and always delegates to
 * bind. bind resolves the children in the order button, plain view, error text, message text, and
 * throws on the first miss. The root view must be a ConstraintLayout.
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

public final class ErrorDialogBinding6 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView errorMessageText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final MaterialButton okayButton;

  /**
   * The arguments are ordered button, view, error text, message text, which is not the field
   * order. bind passes them in this same order, so swapping the two TextView arguments would
   * silently exchange errorText and errorMessageText.
   */
  private ErrorDialogBinding6(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnOkay,
      @NonNull View nullView, @NonNull TextView txtError, @NonNull TextView txtErrorMsg) {
    this.rootView = rootView;
    this.emptyView = nullView;
    this.errorText = txtError;
    this.errorMessageText = txtErrorMsg;
    this.okayButton = btnOkay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDialogBinding6 inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorDialogBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by addView after inflation, never by the inflater, so the returned
    // binding wraps the inflated root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(AppResources.LayoutIds.errorDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorDialogBinding6 bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves this block with id set to the missing view, which the code after
    // the block reports.
    missingId: {
      id = AppResources.ViewIds.okayButton;
      MaterialButton okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.nullView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.errorMessageText;
      TextView errorMessageText = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageText == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout; otherwise ClassCastException is thrown
      // after the lookups.
      return new ErrorDialogBinding6((ConstraintLayout) rootView, okayButton, emptyView, errorText,
          errorMessageText);
    }
    // The thrown message names the missing view by its resource name and not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
