/*
 * Wraps the charity donation dialog layout, a FrameLayout root with fifteen looked-up child views,
 * so dialog code can set texts, play the two Lottie confetti views and handle the close and
 * contribution controls through typed final fields. Both inflate methods inflate the layout and
 * pass the root to bind. bind looks the children up one by one in a fixed order and either returns
 * a fully populated instance or throws an exception naming the first id it could not find. No
 * field is ever left null, so callers can use every field without checking it.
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
import com.google.android.material.card.MaterialCardView;

public final class CharityDonationDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView charityPartnerName;

  @NonNull
  public final MaterialButton closeDialogButton;

  @NonNull
  public final LottieAnimationView confettiBottom;

  @NonNull
  public final LottieAnimationView confettiTop;

  @NonNull
  public final TextView contributionButton;

  @NonNull
  public final MaterialCardView expandedCardView;

  @NonNull
  public final TextView forHeader;

  @NonNull
  public final TextView goalAmountRaised;

  @NonNull
  public final TextView goalDescription;

  @NonNull
  public final TextView goalHeaderRaised;

  @NonNull
  public final TextView goalHeader;

  @NonNull
  public final MaterialCardView goalIcon;

  @NonNull
  public final TextView header;

  @NonNull
  public final AppCompatImageView goalImage;

  @NonNull
  public final TextView otherCharityPartner;

  /**
   * Same object as rootView: bind casts the root itself into this field, which makes the root
   * FrameLayout public while rootView itself stays private.
   */
  @NonNull
  public final FrameLayout parentLayout;

  private CharityDonationDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView charityPartnerName, @NonNull MaterialButton closeDialogButton,
      @NonNull LottieAnimationView confettiBottom, @NonNull LottieAnimationView confettiTop,
      @NonNull TextView contributionButton, @NonNull MaterialCardView expandedCardView,
      @NonNull TextView forHeader, @NonNull TextView goalAmountRaised,
      @NonNull TextView goalDescription, @NonNull TextView goalHeaderRaised,
      @NonNull TextView goalHeader, @NonNull MaterialCardView goalIcon, @NonNull TextView header,
      @NonNull AppCompatImageView goalImage, @NonNull TextView otherCharityPartner,
      @NonNull FrameLayout parentLayout) {
    this.rootView = rootView;
    this.charityPartnerName = charityPartnerName;
    this.closeDialogButton = closeDialogButton;
    this.confettiBottom = confettiBottom;
    this.confettiTop = confettiTop;
    this.contributionButton = contributionButton;
    this.expandedCardView = expandedCardView;
    this.forHeader = forHeader;
    this.goalAmountRaised = goalAmountRaised;
    this.goalDescription = goalDescription;
    this.goalHeaderRaised = goalHeaderRaised;
    this.goalHeader = goalHeader;
    this.goalIcon = goalIcon;
    this.header = header;
    this.goalImage = goalImage;
    this.otherCharityPartner = otherCharityPartner;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharityDonationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharityDonationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater use the parent's layout
    // params, while the explicit addView below does any attaching.
    View root = inflater.inflate(AppResources.LayoutIds.charity_donation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharityDonationDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    // Lookups run in field order, and the first one that returns null ends the block. If both
    // confetti views were missing, id would hold confetti_animation_view_bottom, because that
    // lookup runs first.
    missingId: {
      id = AppResources.ViewIds.charity_partner_name_tv;
      TextView charityPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (charityPartnerName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.close_dialog_button;
      MaterialButton closeDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.confetti_animation_view_bottom;
      LottieAnimationView confettiBottom = ViewBindings.findChildViewById(rootView, id);
      if (confettiBottom == null) {
        break missingId;
      }

      id = AppResources.ViewIds.confetti_animation_view_top;
      LottieAnimationView confettiTop = ViewBindings.findChildViewById(rootView, id);
      if (confettiTop == null) {
        break missingId;
      }

      // findChildViewById is generic, so assigning its result to TextView inserts a cast; a view
      // under this id that is not a TextView or a subclass fails with ClassCastException instead
      // of breaking out.
      id = AppResources.ViewIds.contribution_button;
      TextView contributionButton = ViewBindings.findChildViewById(rootView, id);
      if (contributionButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.expanded_card_view;
      MaterialCardView expandedCardView = ViewBindings.findChildViewById(rootView, id);
      if (expandedCardView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.for_header_tv;
      TextView forHeader = ViewBindings.findChildViewById(rootView, id);
      if (forHeader == null) {
        break missingId;
      }

      id = AppResources.ViewIds.goal_amt_raised_tv;
      TextView goalAmountRaised = ViewBindings.findChildViewById(rootView, id);
      if (goalAmountRaised == null) {
        break missingId;
      }

      id = AppResources.ViewIds.goal_desc_tv;
      TextView goalDescription = ViewBindings.findChildViewById(rootView, id);
      if (goalDescription == null) {
        break missingId;
      }

      id = AppResources.ViewIds.goal_header_raised_tv;
      TextView goalHeaderRaised = ViewBindings.findChildViewById(rootView, id);
      if (goalHeaderRaised == null) {
        break missingId;
      }

      id = AppResources.ViewIds.goal_header_tv;
      TextView goalHeader = ViewBindings.findChildViewById(rootView, id);
      if (goalHeader == null) {
        break missingId;
      }

      id = AppResources.ViewIds.goal_icon_view;
      MaterialCardView goalIcon = ViewBindings.findChildViewById(rootView, id);
      if (goalIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.header1;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = AppResources.ViewIds.image_goal_icon;
      AppCompatImageView goalImage = ViewBindings.findChildViewById(rootView, id);
      if (goalImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.other_charity_part_tv;
      TextView otherCharityPartner = ViewBindings.findChildViewById(rootView, id);
      if (otherCharityPartner == null) {
        break missingId;
      }

      // The root gets no id lookup of its own, only this cast, which throws ClassCastException
      // before construction if the root is not a FrameLayout.
      FrameLayout parentLayout = (FrameLayout) rootView;

      return new CharityDonationDialogBinding((FrameLayout) rootView, charityPartnerName,
          closeDialogButton, confettiBottom, confettiTop, contributionButton, expandedCardView,
          forHeader, goalAmountRaised, goalDescription, goalHeaderRaised, goalHeader, goalIcon,
          header, goalImage, otherCharityPartner, parentLayout);
    }
    // This line is reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks any of the fifteen views is caught when it is bound,
    // not later when one of the fields is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
