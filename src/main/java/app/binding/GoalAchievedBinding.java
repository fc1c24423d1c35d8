/*
 * Wraps the goal_achieved layout, whose root is a FrameLayout holding a Lottie animation view, a
 * MaterialButton, an AppCompatImageView and seven TextViews. The inflate overloads create the tree
 * and pass its root to bind. bind looks up ten children in a fixed order, stops at the first one
 * missing, and otherwise hands them all to the private constructor. The binding holds only final
 * view references and keeps no other state.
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
import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the goal achieved layout.
 */
public final class GoalAchievedBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to FrameLayout, so another root type throws
   * ClassCastException once all ten lookups have passed.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * Cast to the Lottie view class in bind; a view of another class under animation_view throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton closeDialogButton;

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

  /**
   * Filled from the view under id header1.
   */
  @NonNull
  public final TextView header;

  @NonNull
  public final TextView thanksText;

  /**
   * Only bind calls this, and only after every argument was found non-null.
   */
  private GoalAchievedBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialButton closeDialogButton,
      @NonNull TextView goalAboutTv, @NonNull TextView goalDescTv,
      @NonNull TextView goalHeaderTv, @NonNull AppCompatImageView goalImageView,
      @NonNull TextView goalUnitTv, @NonNull TextView goalValueTv, @NonNull TextView header,
      @NonNull TextView thanksTv) {
    this.root = rootView;
    this.animationView = animationView;
    this.closeDialogButton = closeDialogButton;
    this.goalAboutText = goalAboutTv;
    this.goalDescText = goalDescTv;
    this.goalHeaderText = goalHeaderTv;
    this.goalImage = goalImageView;
    this.goalUnitText = goalUnitTv;
    this.goalValueText = goalValueTv;
    this.header = header;
    this.thanksText = thanksTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoalAchievedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalAchievedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind always gets the layout root. The parent is
    // passed only for layout parameters, and it must be non-null when attachToParent is true or
    // addView throws NullPointerException.
    View root = inflater.inflate(AppResources.LayoutIds.goal_achieved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalAchievedBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is not found.
    missingId: {
      // The order of these ten lookups decides which id is reported when several are missing. With
      // both animation_view and thanks_tv absent, the message names animation_view.
      id = AppResources.ViewIds.animation_view;
      LottieAnimationView animationView = (LottieAnimationView)  ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.close_dialog_button;
      MaterialButton closeDialogButton = (MaterialButton)  ViewBindings.findChildViewById(rootView, id);
      if (closeDialogButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.goal_about_tv;
      TextView goalAboutText = (TextView)  ViewBindings.findChildViewById(rootView, id);
      if (goalAboutText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.goal_desc_tv;
      TextView goalDescText = (TextView)  ViewBindings.findChildViewById(rootView, id);
      if (goalDescText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.goal_header_tv;
      TextView goalHeaderText = (TextView)  ViewBindings.findChildViewById(rootView, id);
      if (goalHeaderText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.goal_image_view;
      AppCompatImageView goalImage = (AppCompatImageView)  ViewBindings.findChildViewById(rootView, id);
      if (goalImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.goal_unit_tv;
      TextView goalUnitText = (TextView)  ViewBindings.findChildViewById(rootView, id);
      if (goalUnitText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.goal_value_tv;
      TextView goalValueText = (TextView)  ViewBindings.findChildViewById(rootView, id);
      if (goalValueText == null) {
        break missingId;
      }

      // The local is named header, but the id looked up is header1.
      id = AppResources.ViewIds.header1;
      TextView header = (TextView)  ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = AppResources.ViewIds.thanks_tv;
      TextView thanksText = (TextView)  ViewBindings.findChildViewById(rootView, id);
      if (thanksText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours are TextViews,
      // so swapping goalDescText and goalHeaderText would still compile but bind the wrong views.
      return new GoalAchievedBinding((FrameLayout) rootView, animationView, closeDialogButton,
          goalAboutText, goalDescText, goalHeaderText, goalImage, goalUnitText, goalValueText, header,
          thanksText);
    }
    // Only a break reaches this, and id still holds the value set just before the failed lookup,
    // which is the one named in the message.
    throw new NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
