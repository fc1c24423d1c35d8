/*
 * Binds the error_dialog layout. inflate builds the view tree and passes it to bind. bind looks up
 * six child views by id and wraps them, with the root, in one holder. Callers then reach the
 * buttons and texts through the public fields and the ConstraintLayout through getRoot.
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

import com.google.android.material.button.MaterialButton;
import com.talrevo.alvaren.R;

public final class ErrorDialogBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnContact;

  @NonNull
  public final MaterialButton btnOkay;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final View nullView;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtErrorMsg;

  /**
   * Private so that only bind creates instances, and only after every lookup has succeeded, which
   * means each field is non-null for the binding's whole lifetime.
   */
  private ErrorDialogBinding3(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContact, @NonNull MaterialButton btnOkay,
      @NonNull LinearLayout button, @NonNull View nullView, @NonNull TextView txtError,
      @NonNull TextView txtErrorMsg) {
    this.root = rootView;
    this.btnContact = btnContact;
    this.btnOkay = btnOkay;
    this.button = button;
    this.nullView = nullView;
    this.txtError = txtError;
    this.txtErrorMsg = txtErrorMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ErrorDialogBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorDialogBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced off, so a given parent only supplies layout parameters;
    // attaching is done by addView below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.error_dialog, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorDialogBinding3 bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups run in field order and the first absent view ends the search. If btnOkay and
      // txtError were both missing, only btnOkay's name would be reported.
      id = R.id.btnContact;
      MaterialButton btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnOkay;
      MaterialButton btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.nullView;
      View nullView = ViewBindings.findChildViewById(rootView, id);
      if (nullView == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtErrorMsg;
      TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a ConstraintLayout; a root of any other
      // type fails here with ClassCastException.
      return new ErrorDialogBinding3((ConstraintLayout) rootView, btnContact, btnOkay,
          button, nullView, txtError, txtErrorMsg);
    }
    // Reached only through a break; the numeric id is turned into its full resource name so the
    // exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
