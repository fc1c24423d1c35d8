/*
 * Wraps the card layout named by AppResources.LayoutIds.goalCard in an object that holds typed
 * references to its root card and thirty child views found by id, so callers read fields instead
 * of repeating view lookups. Callers either inflate the layout, optionally adding it to a parent,
 * or pass an already inflated view to bind. Both paths end in bind, the only caller of the private
 * constructor. bind looks up each child id in a fixed order and throws as soon as one is absent,
 * so a returned binding never holds a null view. The object keeps no other state, since its fields
 * are final and set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.AutoFitTextViewSingle;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSingle;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Implements ViewBinding so code that accepts any binding can reach the inflated card through
 * getRoot.
 */
public final class GoalCardBinding implements ViewBinding {
  /**
   * The view handed to bind, returned by getRoot; feedRelative refers to this same object.
   */
  @NonNull
  private final CardView root;

  /**
   * Every public field is final and filled only through bind, which rejects any lookup that comes
   * back null, so each stays non-null for the binding's whole life.
   */
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout challengeStatusLayout;

  @NonNull
  public final AutoFitTextViewSingle challengeStatusText;

  /**
   * Not looked up by id: bind fills it by casting rootView, so it is the same CardView as the
   * private root field and as getRoot().
   */
  @NonNull
  public final CardView feedRelative;

  @NonNull
  public final TextViewVarelaRoundRegularSingle flexApplaus;

  @NonNull
  public final LinearLayout flexApplausLayout;

  @NonNull
  public final LinearLayout flexBadgeLayout;

  @NonNull
  public final TextViewVarelaRoundRegularSingle flexBadgeText;

  @NonNull
  public final TextViewVarelaRoundRegularSingle flexDonatedAmount;

  @NonNull
  public final FlexboxLayout flexDonation;

  @NonNull
  public final TextViewVarelaRoundRegularSingle flexMotivate;

  @NonNull
  public final LinearLayout flexMotivateLayout;

  @NonNull
  public final TextViewVarelaRoundRegularSingle flexRaisedAmount;

  @NonNull
  public final ImageView goalArrow;

  @NonNull
  public final ConstraintLayout goalListLayout;

  @NonNull
  public final CircleProgressBar imageChallengeProgress;

  @NonNull
  public final ImageView imageFullControl;

  @NonNull
  public final ImageView imageGoalIcon;

  @NonNull
  public final ImageView applausImage;

  @NonNull
  public final ImageView motivateImage;

  @NonNull
  public final ImageView raisedImage;

  @NonNull
  public final AutoFitTextViewSingle logActivity;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final ImageView teamImage;

  @NonNull
  public final TextView cardNoteText;

  @NonNull
  public final AutoFitTextViewSingle goalActivityTypeText;

  @NonNull
  public final AutoFitTextViewSingle goalCountText;

  @NonNull
  public final TextViewVarelaRoundRegularSingle userNameText;

  @NonNull
  public final LinearLayout userNameLayout;

  @NonNull
  public final AutoFitTextViewSingle goalDetailsText;

  /**
   * Private and called only from bind. It stores each argument by position, and several parameter
   * names differ from the field names (badgeImg into badgeImage, ivRaised into raisedImage,
   * viewGoalDetails into goalDetailsText). Many parameters share a type such as ImageView or
   * AutoFitTextViewSingle, so a reordered argument list would still compile while putting views
   * into the wrong fields.
   */
  private GoalCardBinding(@NonNull CardView rootView, @NonNull ImageView badgeImg,
      @NonNull Barrier barrier, @NonNull LinearLayout challengeStatus,
      @NonNull AutoFitTextViewSingle challengeStatusText, @NonNull CardView feedRelative,
      @NonNull TextViewVarelaRoundRegularSingle flexApplaus,
      @NonNull LinearLayout flexApplausLyt, @NonNull LinearLayout flexBadgeLyt,
      @NonNull TextViewVarelaRoundRegularSingle flexBadgeText,
      @NonNull TextViewVarelaRoundRegularSingle flexDonatedAmount,
      @NonNull FlexboxLayout flexDonation, @NonNull TextViewVarelaRoundRegularSingle flexMotivate,
      @NonNull LinearLayout flexMotivateLyt,
      @NonNull TextViewVarelaRoundRegularSingle flexRaisedAmount, @NonNull ImageView goalArrow,
      @NonNull ConstraintLayout goalListLayout,
      @NonNull CircleProgressBar imageChallengeProgress, @NonNull ImageView imageFullControl,
      @NonNull ImageView imageGoalIcon, @NonNull ImageView imgApplaus,
      @NonNull ImageView imgMotivate, @NonNull ImageView ivRaised,
      @NonNull AutoFitTextViewSingle logActivity, @NonNull ConstraintLayout progressLyt,
      @NonNull ImageView teamImage, @NonNull TextView tvCardNote,
      @NonNull AutoFitTextViewSingle txtGoalActivityType,
      @NonNull AutoFitTextViewSingle txtGoalCount,
      @NonNull TextViewVarelaRoundRegularSingle txtUserName,
      @NonNull LinearLayout txtUserNameLyt,
      @NonNull AutoFitTextViewSingle viewGoalDetails) {
    this.root = rootView;
    this.badgeImage = badgeImg;
    this.barrier = barrier;
    this.challengeStatusLayout = challengeStatus;
    this.challengeStatusText = challengeStatusText;
    this.feedRelative = feedRelative;
    this.flexApplaus = flexApplaus;
    this.flexApplausLayout = flexApplausLyt;
    this.flexBadgeLayout = flexBadgeLyt;
    this.flexBadgeText = flexBadgeText;
    this.flexDonatedAmount = flexDonatedAmount;
    this.flexDonation = flexDonation;
    this.flexMotivate = flexMotivate;
    this.flexMotivateLayout = flexMotivateLyt;
    this.flexRaisedAmount = flexRaisedAmount;
    this.goalArrow = goalArrow;
    this.goalListLayout = goalListLayout;
    this.imageChallengeProgress = imageChallengeProgress;
    this.imageFullControl = imageFullControl;
    this.imageGoalIcon = imageGoalIcon;
    this.applausImage = imgApplaus;
    this.motivateImage = imgMotivate;
    this.raisedImage = ivRaised;
    this.logActivity = logActivity;
    this.progressLayout = progressLyt;
    this.teamImage = teamImage;
    this.cardNoteText = tvCardNote;
    this.goalActivityTypeText = txtGoalActivityType;
    this.goalCountText = txtGoalCount;
    this.userNameText = txtUserName;
    this.userNameLayout = txtUserNameLyt;
    this.goalDetailsText = viewGoalDetails;
  }

  /**
   * Returns the same view that was passed to bind, letting code written against ViewBinding use
   * the card without knowing this class.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static GoalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to inflate only so the root's layout params are built for that parent type.
    // attachToRoot is false, and attaching, when asked for, is done by addView afterwards, so the
    // same bind path runs in either case.
    View root = inflater.inflate(AppResources.LayoutIds.goalCard, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child id throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere. rootView must be a CardView, because it is cast
   * twice, and every id below must be present among its descendants.
   */
  @NonNull
  public static GoalCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Left early with the id of the first view that is missing.
    missingId: {
      // Lookups run in this fixed order and the first absent id stops the rest. For example, with
      // both badgeImg and teamImage missing, the message names only badgeImg.
      id = AppResources.ViewIds.badgeImg;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the id. The result is assigned to the declared type, so a view of another
      // class under this id fails here with ClassCastException.
      ImageView badgeImg = ViewBindings.findChildViewById(rootView, id);
      if (badgeImg == null) {
        break missingId;
      }

      id = AppResources.ViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = AppResources.ViewIds.challengeStatus;
      LinearLayout challengeStatus = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatus == null) {
        break missingId;
      }

      id = AppResources.ViewIds.challengeStatusText;
      AutoFitTextViewSingle challengeStatusText = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatusText == null) {
        break missingId;
      }

      // The card itself comes from casting rootView, not from a lookup, because findChildViewById
      // never matches rootView. A root that is not a CardView throws ClassCastException at this
      // point, before the later ids are checked.
      CardView feedRelative = (CardView) rootView;

      id = AppResources.ViewIds.flexApplaus;
      TextViewVarelaRoundRegularSingle flexApplaus = ViewBindings.findChildViewById(rootView, id);
      if (flexApplaus == null) {
        break missingId;
      }

      id = AppResources.ViewIds.flexApplausLyt;
      LinearLayout flexApplausLyt = ViewBindings.findChildViewById(rootView, id);
      if (flexApplausLyt == null) {
        break missingId;
      }

      id = AppResources.ViewIds.flexBadgeLyt;
      LinearLayout flexBadgeLyt = ViewBindings.findChildViewById(rootView, id);
      if (flexBadgeLyt == null) {
        break missingId;
      }

      id = AppResources.ViewIds.flexBadgeText;
      TextViewVarelaRoundRegularSingle flexBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (flexBadgeText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.flexDonatedAmount;
      TextViewVarelaRoundRegularSingle flexDonatedAmount = ViewBindings.findChildViewById(rootView, id);
      if (flexDonatedAmount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.flexDonation;
      FlexboxLayout flexDonation = ViewBindings.findChildViewById(rootView, id);
      if (flexDonation == null) {
        break missingId;
      }

      id = AppResources.ViewIds.flexMotivate;
      TextViewVarelaRoundRegularSingle flexMotivate = ViewBindings.findChildViewById(rootView, id);
      if (flexMotivate == null) {
        break missingId;
      }

      id = AppResources.ViewIds.flexMotivateLyt;
      LinearLayout flexMotivateLyt = ViewBindings.findChildViewById(rootView, id);
      if (flexMotivateLyt == null) {
        break missingId;
      }

      id = AppResources.ViewIds.flexRaisedAmount;
      TextViewVarelaRoundRegularSingle flexRaisedAmount = ViewBindings.findChildViewById(rootView, id);
      if (flexRaisedAmount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.goalArrow;
      ImageView goalArrow = ViewBindings.findChildViewById(rootView, id);
      if (goalArrow == null) {
        break missingId;
      }

      id = AppResources.ViewIds.goalListLayout;
      ConstraintLayout goalListLayout = ViewBindings.findChildViewById(rootView, id);
      if (goalListLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.imageChallengeProgress;
      CircleProgressBar imageChallengeProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageChallengeProgress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.imageFullControl;
      ImageView imageFullControl = ViewBindings.findChildViewById(rootView, id);
      if (imageFullControl == null) {
        break missingId;
      }

      id = AppResources.ViewIds.imageGoalIcon;
      ImageView imageGoalIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageGoalIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.imgApplaus;
      ImageView imgApplaus = ViewBindings.findChildViewById(rootView, id);
      if (imgApplaus == null) {
        break missingId;
      }

      id = AppResources.ViewIds.imgMotivate;
      ImageView imgMotivate = ViewBindings.findChildViewById(rootView, id);
      if (imgMotivate == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivRaised;
      ImageView ivRaised = ViewBindings.findChildViewById(rootView, id);
      if (ivRaised == null) {
        break missingId;
      }

      id = AppResources.ViewIds.logActivity;
      AutoFitTextViewSingle logActivity = ViewBindings.findChildViewById(rootView, id);
      if (logActivity == null) {
        break missingId;
      }

      id = AppResources.ViewIds.progressLyt;
      ConstraintLayout progressLyt = ViewBindings.findChildViewById(rootView, id);
      if (progressLyt == null) {
        break missingId;
      }

      id = AppResources.ViewIds.teamImage;
      ImageView teamImage = ViewBindings.findChildViewById(rootView, id);
      if (teamImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvCardNote;
      TextView tvCardNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNote == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txtGoalActivityType;
      AutoFitTextViewSingle txtGoalActivityType = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalActivityType == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txtGoalCount;
      AutoFitTextViewSingle txtGoalCount = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalCount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txtUserName;
      TextViewVarelaRoundRegularSingle txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txtUserNameLyt;
      LinearLayout txtUserNameLyt = ViewBindings.findChildViewById(rootView, id);
      if (txtUserNameLyt == null) {
        break missingId;
      }

      id = AppResources.ViewIds.viewGoalDetails;
      AutoFitTextViewSingle viewGoalDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewGoalDetails == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. rootView is cast again for the root
      // parameter, so root and feedRelative end up as the same object.
      return new GoalCardBinding((CardView) rootView, badgeImg, barrier, challengeStatus,
          challengeStatusText, feedRelative, flexApplaus, flexApplausLyt, flexBadgeLyt,
          flexBadgeText, flexDonatedAmount, flexDonation, flexMotivate, flexMotivateLyt,
          flexRaisedAmount, goalArrow, goalListLayout, imageChallengeProgress, imageFullControl,
          imageGoalIcon, imgApplaus, imgMotivate, ivRaised, logActivity, progressLyt, teamImage,
          tvCardNote, txtGoalActivityType, txtGoalCount, txtUserName, txtUserNameLyt,
          viewGoalDetails);
    }
    // getResourceName turns the saved id into its full package:type/entry form; for example, the
    // message ends in id/goalArrow when goalArrow was the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
