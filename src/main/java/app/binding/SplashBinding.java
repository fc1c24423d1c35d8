/*
 * Gives typed, final references to the four required children of the splash layout and to its
 * ConstraintLayout root. inflate builds the layout, attaches it itself only when asked, and passes
 * the root to bind. bind looks each child up by resource id and returns a binding only when every
 * lookup succeeds, otherwise it throws naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.AutoFitTextViewSplash;
import com.talrevo.alvaren.views.ButtonVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSmall;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoFitTextViewSplash bigTextView;

  @NonNull
  public final ButtonVarelaRoundRegular getStartedButton;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final TextViewVarelaRoundRegularSmall subTextView;

  /**
   * Parameter names follow the resource ids, while two fields add a View suffix: bigText becomes
   * bigTextView and subText becomes subTextView.
   */
  private SplashBinding(@NonNull ConstraintLayout rootView, @NonNull AutoFitTextViewSplash bigText,
      @NonNull ButtonVarelaRoundRegular getStartedButton, @NonNull ImageView imageBackground,
      @NonNull TextViewVarelaRoundRegularSmall subText) {
    this.rootView = rootView;
    this.bigTextView = bigText;
    this.getStartedButton = getStartedButton;
    this.imageBackground = imageBackground;
    this.subTextView = subText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here keeps the returned root as the layout's own view, while a non-null parent
    // still lends its layout params. A true flag requires a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(AppResources.LayoutIds.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.ViewIds.bigText;
      // findChildViewById is generic, so a view that has this id but is not an
      // AutoFitTextViewSplash throws ClassCastException at this assignment instead of reaching the
      // missing-id path.
      AutoFitTextViewSplash bigText = ViewBindings.findChildViewById(rootView, id);
      if (bigText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.getStartedButton;
      ButtonVarelaRoundRegular getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.imageBackground;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = AppResources.ViewIds.subText;
      TextViewVarelaRoundRegularSmall subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, and any other root type throws
      // ClassCastException here after all four lookups have passed.
      return new SplashBinding((ConstraintLayout) rootView, bigText, getStartedButton,
          imageBackground, subText);
    }
    // Reached only through a break, so id holds the id whose lookup returned null; getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
