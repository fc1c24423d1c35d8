/*
 * Gives typed references to the eight required children of the welcome layout, whose root is a
 * ScrollView rather than a ConstraintLayout. inflate builds that tree and passes it to bind, which
 * resolves each child by id and throws NullPointerException naming the first id it cannot find.
 * getRoot returns the ScrollView type directly, narrowing the View return type declared by
 * ViewBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.AutoFitTextView;
import com.google.android.material.button.MaterialButton;

public final class WelcomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AutoFitTextView beHeroText;

  @NonNull
  public final TextView doGoodText;

  @NonNull
  public final MaterialButton emailLoginButton;

  @NonNull
  public final TextView existingAccountText;

  @NonNull
  public final TextView getStartedText;

  @NonNull
  public final MaterialButton ssoLoginButton;

  @NonNull
  public final TextView termsText;

  /**
   * Parameters use the resource id names, such as back, beHero and ssoLogin, and the fields add a
   * Button or Text suffix. bind looks views up by the id names, so renaming a field does not
   * change which view it receives.
   */
  private WelcomeBinding(@NonNull ScrollView rootView, @NonNull ImageView back,
      @NonNull AutoFitTextView beHero, @NonNull TextView doGood,
      @NonNull MaterialButton emailLogin, @NonNull TextView existingAccount,
      @NonNull TextView getStarted, @NonNull MaterialButton ssoLogin,
      @NonNull TextView terms) {
    this.rootView = rootView;
    this.backButton = back;
    this.beHeroText = beHero;
    this.doGoodText = doGood;
    this.emailLoginButton = emailLogin;
    this.existingAccountText = existingAccount;
    this.getStartedText = getStarted;
    this.ssoLoginButton = ssoLogin;
    this.termsText = terms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the ScrollView itself even when a parent is
    // given; that parent only supplies layout params. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(AppResources.LayoutIds.welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewIds.back fills the backButton field. A view with this id that is not an ImageView
      // throws ClassCastException at this assignment instead of reaching the missing-id path.
      id = AppResources.ViewIds.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.beHero;
      AutoFitTextView beHeroText = ViewBindings.findChildViewById(rootView, id);
      if (beHeroText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.doGood;
      TextView doGoodText = ViewBindings.findChildViewById(rootView, id);
      if (doGoodText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.emailLogin;
      MaterialButton emailLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.existingAccount;
      TextView existingAccountText = ViewBindings.findChildViewById(rootView, id);
      if (existingAccountText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.getStarted;
      TextView getStartedText = ViewBindings.findChildViewById(rootView, id);
      if (getStartedText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ssoLogin;
      MaterialButton ssoLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (ssoLoginButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.terms;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root that is not a ScrollView
      // surfaces as ClassCastException here.
      return new WelcomeBinding((ScrollView) rootView, backButton, beHeroText, doGoodText,
          emailLoginButton, existingAccountText, getStartedText, ssoLoginButton, termsText);
    }
    // id still holds the lookup that returned null, and getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
