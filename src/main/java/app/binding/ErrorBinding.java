/*
 * Binds the error layout's button, the view held as nullView and two text views to typed fields.
 * Either inflate overload builds the tree from the layout resource and passes its root to bind.
 * bind resolves the four children in a fixed order and throws on the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class ErrorBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOkay;

  @NonNull
  public final View nullView;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtErrorMsg;

  private ErrorBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnOkay,
      @NonNull View nullView, @NonNull TextView txtError, @NonNull TextView txtErrorMsg) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.nullView = nullView;
    this.txtError = txtError;
    this.txtErrorMsg = txtErrorMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflation, so the returned root is always the inflated view
    // itself. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(AppResources.LayoutIds.error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id left in `id`.
    int id;
    missingId:
    {
      id = AppResources.ViewIds.btnOkay;
      // Lookup order decides which id is reported when several are absent; btnOkay is checked
      // first.
      MaterialButton btnOkay = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = AppResources.ViewIds.nullView;
      // nullView is kept as a plain View with no cast, so any view class carrying this id is
      // accepted.
      View nullView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nullView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txtError;
      TextView txtError = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txtErrorMsg;
      TextView txtErrorMsg = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
        break missingId;
      }

      return new ErrorBinding((ConstraintLayout) rootView, btnOkay, nullView, txtError,
          txtErrorMsg);
    }
    // getResourceName turns the numeric id into its full resource name for the message. If btnOkay
    // is missing, for example, id still holds AppResources.ViewIds.btnOkay when control reaches
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
