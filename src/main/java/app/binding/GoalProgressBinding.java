/*
 * Wraps the goal_progress layout for callers that want typed view references instead of repeated
 * findViewById calls. inflate and inflateWithParent inflate the layout and pass its root to bind,
 * which finds 24 child views by id and takes the root itself as a ConstraintLayout. Once every
 * lookup succeeds, bind hands them to the private constructor, which stores each in a final field;
 * the binding keeps no other state. The root field and goalListLayout hold the same object. If a
 * required child is absent, bind throws a NullPointerException naming that id, so a partly filled
 * binding never reaches a caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.AutoFitTextViewSingle;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSingle;
import com.google.android.flexbox.FlexboxLayout;

public final class GoalProgressBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it with the very view it was
   * given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final AutoFitTextViewSingle applausText;

  @NonNull
  public final LinearLayout applausLayout;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final TextViewVarelaRoundRegularSingle badgeText;

  @NonNull
  public final TextViewVarelaRoundRegularSingle donatedAmountText;

  @NonNull
  public final FlexboxLayout donationLayout;

  @NonNull
  public final AutoFitTextViewSingle motivateText;

  @NonNull
  public final LinearLayout motivateLayout;

  @NonNull
  public final TextViewVarelaRoundRegularSingle raisedAmountText;

  @NonNull
  public final TextViewVarelaRoundRegularSingle flexText;

  @NonNull
  public final ImageView goalArrow;

  /**
   * Same object as root: bind casts the root view rather than searching for it, so changes made
   * through this field apply to the whole item.
   */
  @NonNull
  public final ConstraintLayout goalListLayout;

  /**
   * Progress bar from the dinuscxj library, bound to the view with id image_challenge_progress.
   */
  @NonNull
  public final CircleProgressBar challengeProgress;

  @NonNull
  public final ImageView fullControlIcon;

  @NonNull
  public final ImageView goalIcon;

  @NonNull
  public final ImageView applausImage;

  @NonNull
  public final ImageView motivateImage;

  @NonNull
  public final ConstraintLayout progressLayout;

  /**
   * Bound to the view with id text2, while captionText below takes text3, so the field names do
   * not follow the ids and are easy to swap.
   */
  @NonNull
  public final AutoFitTextViewSingle subtitleText;

  @NonNull
  public final AutoFitTextViewSingle captionText;

  @NonNull
  public final AutoFitTextViewSingle goalActivityTypeText;

  @NonNull
  public final AutoFitTextViewSingle goalCountText;

  @NonNull
  public final TextViewVarelaRoundRegularSingle userNameText;

  @NonNull
  public final AutoFitTextViewSingle goalDetailsText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null;
   * the parameters keep id-style names and are stored under the field names.
   */
  private GoalProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badgeImg,
      @NonNull AutoFitTextViewSingle flexApplaus, @NonNull LinearLayout flexApplausLyt,
      @NonNull LinearLayout flexBadgeLyt, @NonNull TextViewVarelaRoundRegularSingle flexBadgeText,
      @NonNull TextViewVarelaRoundRegularSingle flexDonatedAmount,
      @NonNull FlexboxLayout flexDonation, @NonNull AutoFitTextViewSingle flexMotivate,
      @NonNull LinearLayout flexMotivateLyt,
      @NonNull TextViewVarelaRoundRegularSingle flexRaisedAmount,
      @NonNull TextViewVarelaRoundRegularSingle flexText1, @NonNull ImageView goalArrow,
      @NonNull ConstraintLayout goalListLayout, @NonNull CircleProgressBar imageChallengeProgress,
      @NonNull ImageView imageFullControl, @NonNull ImageView imageGoalIcon,
      @NonNull ImageView imgApplaus, @NonNull ImageView imgMotivate,
      @NonNull ConstraintLayout progressLyt, @NonNull AutoFitTextViewSingle text2,
      @NonNull AutoFitTextViewSingle text3, @NonNull AutoFitTextViewSingle txtGoalActivityType,
      @NonNull AutoFitTextViewSingle txtGoalCount,
      @NonNull TextViewVarelaRoundRegularSingle txtUserName,
      @NonNull AutoFitTextViewSingle viewGoalDetails) {
    this.root = rootView;
    this.badgeImage = badgeImg;
    this.applausText = flexApplaus;
    this.applausLayout = flexApplausLyt;
    this.badgeLayout = flexBadgeLyt;
    this.badgeText = flexBadgeText;
    this.donatedAmountText = flexDonatedAmount;
    this.donationLayout = flexDonation;
    this.motivateText = flexMotivate;
    this.motivateLayout = flexMotivateLyt;
    this.raisedAmountText = flexRaisedAmount;
    this.flexText = flexText1;
    this.goalArrow = goalArrow;
    this.goalListLayout = goalListLayout;
    this.challengeProgress = imageChallengeProgress;
    this.fullControlIcon = imageFullControl;
    this.goalIcon = imageGoalIcon;
    this.applausImage = imgApplaus;
    this.motivateImage = imgMotivate;
    this.progressLayout = progressLyt;
    this.subtitleText = text2;
    this.captionText = text3;
    this.goalActivityTypeText = txtGoalActivityType;
    this.goalCountText = txtGoalCount;
    this.userNameText = txtUserName;
    this.goalDetailsText = viewGoalDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static GoalProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout params, then adds the view by
   * hand when attachToParent is true; a true flag needs a non-null parent, since addView is called
   * on it.
   */
  @NonNull
  public static GoalProgressBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(AppResources.LayoutIds.goal_progress, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // Binding runs after any attach, so the returned fields point into the tree that now sits in
    // the parent.
    return bind(view);
  }

  /**
   * Works on any view whose tree holds these ids, such as a recycled list item view, not just one
   * built by inflate. The checks run in a fixed order from badge_img to view_goal_details, and the
   * first missing view ends the search, so the error names only that id even if later ones are
   * absent too.
   */
  @NonNull
  public static GoalProgressBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still holding the
    // failing resource, while the success path returns from inside the block, so the throw runs
    // only on failure.
    missingId: {
      id = AppResources.ViewIds.badge_img;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, and returns null when nothing matches.
      ImageView badgeImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (badgeImg == null) {
        break missingId;
      }

      id = AppResources.ViewIds.flex_applaus;
      AutoFitTextViewSingle flexApplaus = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flexApplaus == null) {
        break missingId;
      }

      id = AppResources.ViewIds.flex_applaus_lyt;
      LinearLayout flexApplausLyt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flexApplausLyt == null) {
        break missingId;
      }

      id = AppResources.ViewIds.flex_badge_lyt;
      LinearLayout flexBadgeLyt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flexBadgeLyt == null) {
        break missingId;
      }

      id = AppResources.ViewIds.flex_badge_text;
      TextViewVarelaRoundRegularSingle flexBadgeText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flexBadgeText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.flex_donated_amount;
      TextViewVarelaRoundRegularSingle flexDonatedAmount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flexDonatedAmount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.flex_donation;
      FlexboxLayout flexDonation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flexDonation == null) {
        break missingId;
      }

      id = AppResources.ViewIds.flex_motivate;
      AutoFitTextViewSingle flexMotivate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flexMotivate == null) {
        break missingId;
      }

      id = AppResources.ViewIds.flex_motivate_lyt;
      LinearLayout flexMotivateLyt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flexMotivateLyt == null) {
        break missingId;
      }

      id = AppResources.ViewIds.flex_raised_amount;
      TextViewVarelaRoundRegularSingle flexRaisedAmount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flexRaisedAmount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.flex_text1;
      TextViewVarelaRoundRegularSingle flexText1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flexText1 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.goal_arrow;
      ImageView goalArrow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (goalArrow == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because the lookups skip the root itself; if the
      // layout's root is not a ConstraintLayout this throws ClassCastException before the
      // remaining lookups run.
      ConstraintLayout goalListLayout = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.image_challenge_progress;
      CircleProgressBar imageChallengeProgress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageChallengeProgress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.image_full_control;
      ImageView imageFullControl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageFullControl == null) {
        break missingId;
      }

      id = AppResources.ViewIds.image_goal_icon;
      ImageView imageGoalIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageGoalIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.img_applaus;
      ImageView imgApplaus = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgApplaus == null) {
        break missingId;
      }

      id = AppResources.ViewIds.img_motivate;
      ImageView imgMotivate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgMotivate == null) {
        break missingId;
      }

      id = AppResources.ViewIds.progress_lyt;
      ConstraintLayout progressLyt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressLyt == null) {
        break missingId;
      }

      id = AppResources.ViewIds.text2;
      AutoFitTextViewSingle text2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.text3;
      AutoFitTextViewSingle text3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_goal_activity_type;
      AutoFitTextViewSingle txtGoalActivityType = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtGoalActivityType == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_goal_count;
      AutoFitTextViewSingle txtGoalCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtGoalCount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_user_name;
      TextViewVarelaRoundRegularSingle txtUserName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.view_goal_details;
      AutoFitTextViewSingle viewGoalDetails = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewGoalDetails == null) {
        break missingId;
      }

      // The root is cast a second time for the root field, so root and goalListLayout end up as
      // the same reference.
      return new GoalProgressBinding((ConstraintLayout) rootView, badgeImg, flexApplaus,
          flexApplausLyt, flexBadgeLyt, flexBadgeText, flexDonatedAmount, flexDonation, flexMotivate,
          flexMotivateLyt, flexRaisedAmount, flexText1, goalArrow, goalListLayout,
          imageChallengeProgress, imageFullControl, imageGoalIcon, imgApplaus, imgMotivate,
          progressLyt, text2, text3, txtGoalActivityType, txtGoalCount, txtUserName,
          viewGoalDetails);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // txt_user_name is reported as package:id/txt_user_name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception here makes a layout that lacks a view fail at bind time, rather than
    // later when a caller touches a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
