/*
 * Gives typed, non-null access to the ten views of the second goal dialog layout, including a
 * Lottie animation view and a close button. inflate builds the view tree and hands its root to
 * bind. bind resolves each id in a fixed order and returns one holder, or throws with the name of
 * the first id that did not resolve. Every field is final and set once by the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class GoalDialogBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final TextView goalAboutText;

  @NonNull
  public final TextView goalDescText;

  @NonNull
  public final TextView goalHeaderText;

  @NonNull
  public final AppCompatImageView goalImage;

  @NonNull
  public final TextView goalUnitText;

  @NonNull
  public final TextView goalValueText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView thanksText;

  /**
   * Parameter names match the layout ids and are assigned to differently named fields. bind must
   * pass them in this order. Seven of them are TextViews, so a swapped pair would still compile
   * and quietly mix up the texts.
   */
  private GoalDialogBinding2(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialButton closeDialogButton,
      @NonNull TextView goalAboutTv, @NonNull TextView goalDescTv,
      @NonNull TextView goalHeaderTv, @NonNull AppCompatImageView goalImageView,
      @NonNull TextView goalUnitTv, @NonNull TextView goalValueTv, @NonNull TextView header1,
      @NonNull TextView thanksTv) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.closeButton = closeDialogButton;
    this.goalAboutText = goalAboutTv;
    this.goalDescText = goalDescTv;
    this.goalHeaderText = goalHeaderTv;
    this.goalImage = goalImageView;
    this.goalUnitText = goalUnitTv;
    this.goalValueText = goalValueTv;
    this.headerText = header1;
    this.thanksText = thanksTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A true attachToParent is honoured by the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.goalDialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalDialogBinding2 bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the id that came back null.
    int id;
    missingId: {
      id = com.talrevo.alvaren.AppResources.ViewIds.animationView;
      // findChildViewById searches the views below rootView, not rootView itself. A view of the
      // wrong type fails with ClassCastException on this assignment.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.closeDialogButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.goalAboutTv;
      TextView goalAboutText = ViewBindings.findChildViewById(rootView, id);
      if (goalAboutText == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.goalDescTv;
      TextView goalDescText = ViewBindings.findChildViewById(rootView, id);
      if (goalDescText == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.goalHeaderTv;
      TextView goalHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (goalHeaderText == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.goalImageView;
      AppCompatImageView goalImage = ViewBindings.findChildViewById(rootView, id);
      if (goalImage == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.goalUnitTv;
      TextView goalUnitText = ViewBindings.findChildViewById(rootView, id);
      if (goalUnitText == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.goalValueTv;
      TextView goalValueText = ViewBindings.findChildViewById(rootView, id);
      if (goalValueText == null) {
        break missingId;
      }

      // The header1 id fills the headerText field, which is a different view from goalHeaderText
      // above.
      id = com.talrevo.alvaren.AppResources.ViewIds.header1;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.thanksTv;
      TextView thanksText = ViewBindings.findChildViewById(rootView, id);
      if (thanksText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new GoalDialogBinding2((FrameLayout) rootView, animationView, closeButton,
          goalAboutText, goalDescText, goalHeaderText, goalImage, goalUnitText, goalValueText,
          headerText, thanksText);
    }
    // Example: if only thanksTv is absent, the nine earlier lookups pass and id ends as thanksTv's
    // value. getResourceName turns that value into the readable name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
