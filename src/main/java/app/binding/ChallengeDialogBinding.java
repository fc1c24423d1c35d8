/*
 * Gives typed, non-null access to the five child views of the challenge dialog layout. Callers can
 * use an inflate overload, which inflates the layout and then calls bind, or they can pass an
 * already inflated root straight to bind. bind looks up each view by id in a fixed order. It then
 * builds one immutable holder, or throws an exception naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.views.AutoFitTextViewSingle;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSingle;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSmall;

public final class ChallengeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewVarelaRoundRegularSingle accept;

  /**
   * Filled from the btnNotNow id, so the field name and the layout id differ.
   */
  @NonNull
  public final TextViewVarelaRoundRegularSingle notNow;

  @NonNull
  public final ImageView challengeImage;

  @NonNull
  public final TextViewVarelaRoundRegularSmall description;

  @NonNull
  public final AutoFitTextViewSingle title;

  private ChallengeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewVarelaRoundRegularSingle accept,
      @NonNull TextViewVarelaRoundRegularSingle btnNotNow, @NonNull ImageView challengeImage,
      @NonNull TextViewVarelaRoundRegularSmall description,
      @NonNull AutoFitTextViewSingle title) {
    this.rootView = rootView;
    this.accept = accept;
    this.notNow = btnNotNow;
    this.challengeImage = challengeImage;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent only supplies layout params, and
    // the addView below is the one attach step. Passing attachToParent true with a null parent
    // fails at that addView.
    View root = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.challengeDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup and declared outside the labeled block, so after any break it still
    // holds the id whose lookup failed.
    int id;
    missingId: {
      id = com.talrevo.alvaren.AppResources.ViewIds.accept;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches.
      TextViewVarelaRoundRegularSingle accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.btnNotNow;
      TextViewVarelaRoundRegularSingle notNow = ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.challengeImage;
      ImageView challengeImage = ViewBindings.findChildViewById(rootView, id);
      if (challengeImage == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.description;
      TextViewVarelaRoundRegularSmall description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.title;
      AutoFitTextViewSingle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ChallengeDialogBinding((RelativeLayout) rootView, accept, notNow, challengeImage,
          description, title);
    }
    // Example: if accept is found but the btnNotNow lookup returns null, id holds btnNotNow's
    // value here. The message names that entry, and the remaining three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
