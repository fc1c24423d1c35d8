/*
 * Binds the email sign-up screen, whose root is a ScrollView, so getRoot and the cast in bind use
 * ScrollView instead of a ConstraintLayout. bind resolves seven children, from a back image button
 * to a warning image, in a fixed order and builds the binding only when all of them are present.
 * The inflate methods are thin wrappers that end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

public final class SignUpEmailBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final View nameDivider;

  @NonNull
  public final TextView regEmailText;

  @NonNull
  public final MaterialButton resendButton;

  @NonNull
  public final TextView signUpMessageText;

  @NonNull
  public final ImageView warningIcon;

  /**
   * Values are matched to fields by position; the two TextViews are the only arguments sharing a
   * class, so those two are the pair that could be swapped without a compile error.
   */
  private SignUpEmailBinding(@NonNull ScrollView rootView, @NonNull ImageButton back,
      @NonNull EditText emailEditText, @NonNull View nameDivider, @NonNull TextView regEmail,
      @NonNull MaterialButton resendButton, @NonNull TextView signUpMessage,
      @NonNull ImageView warning) {
    this.root = rootView;
    this.backButton = back;
    this.emailEditText = emailEditText;
    this.nameDivider = nameDivider;
    this.regEmailText = regEmail;
    this.resendButton = resendButton;
    this.signUpMessageText = signUpMessage;
    this.warningIcon = warning;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static SignUpEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static SignUpEmailBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is left to the explicit step
    // below.
    View view = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.signUpEmail, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static SignUpEmailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the id that failed, which the code after
    // the block turns into the error message.
    missingId: {
      id = com.talrevo.alvaren.AppResources.ViewIds.back;
      // The found view must really be an ImageButton; a view of another class under this id throws
      // ClassCastException at this assignment, not the missing-view error.
      ImageButton backButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.emailEditText;
      EditText emailEditText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.nameDivider;
      // nameDivider is typed as plain View, so any view class passes; only absence fails.
      View nameDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameDivider == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.regEmail;
      TextView regEmailText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (regEmailText == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.resendButton;
      MaterialButton resendButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.signUpMessage;
      TextView signUpMessageText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (signUpMessageText == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.warning;
      ImageView warningIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all seven lookups succeed, so a missing child is
      // reported ahead of a wrong root type.
      return new SignUpEmailBinding((ScrollView) rootView, backButton, emailEditText, nameDivider,
          regEmailText, resendButton, signUpMessageText, warningIcon);
    }
    // Only the first missing id in lookup order is named, as its full package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
