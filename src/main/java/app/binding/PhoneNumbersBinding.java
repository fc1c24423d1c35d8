/*
 * Gives typed access to a layout holding one required button under a ConstraintLayout root; the
 * inflate overloads inflate it and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class PhoneNumbersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton phoneNumbersButton;

  private PhoneNumbersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPhonenumbers) {
    this.root = rootView;
    this.phoneNumbersButton = btnPhonenumbers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhoneNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; if attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(AppResources.LayoutIds.phoneNumbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneNumbersBinding bind(@NonNull View rootView) {
    // With only one required view, the check is a plain if instead of a labeled block; a null
    // lookup throws with the button's resource name.
    int id = AppResources.ViewIds.phoneNumbersButton;
    MaterialButton btnPhonenumbers = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
    if (btnPhonenumbers == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to ConstraintLayout; a root of another type raises ClassCastException.
    return new PhoneNumbersBinding((ConstraintLayout) rootView, btnPhonenumbers);
  }
}
