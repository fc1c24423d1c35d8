/*
 * Binds the sign-in layout, which holds a single required SignInButton inside a RelativeLayout
 * root. inflate creates the layout from AppResources.LayoutIds.signIn and passes it to bind. bind
 * either returns a binding with the button or throws, naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.gms.common.SignInButton;

public final class SignInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SignInButton googleSignInButton;

  private SignInBinding(@NonNull RelativeLayout rootView,
      @NonNull SignInButton mainGooglesigninbtn) {
    this.rootView = rootView;
    this.googleSignInButton = mainGooglesigninbtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by addView, not by the inflater, so the binding wraps the inflated root.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutIds.signIn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if replaces the labelled-block pattern used for layouts
    // with several children.
    int id = AppResources.ViewIds.googleSignInButton;
    SignInButton googleSignInButton = ViewBindings.findChildViewById(rootView, id);
    if (googleSignInButton == null) {
      // The id is read again from AppResources rather than from the local id; both hold the same
      // value here.
      String missingId = rootView.getResources().getResourceName(AppResources.ViewIds.googleSignInButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a RelativeLayout throws ClassCastException, and only after the button was
    // found.
    return new SignInBinding((RelativeLayout) rootView, googleSignInButton);
  }
}
