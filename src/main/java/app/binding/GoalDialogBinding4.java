/*
 * Binds the views of one inflated dialog layout to typed final fields, so callers reach its two
 * buttons, three text views, spacer and warning image without their own lookups. Both inflate
 * overloads end in bind, and callers can also pass an already inflated view to bind directly. bind
 * resolves each required child by id in a fixed order and builds the instance only when every one
 * is present. Otherwise it throws, naming the first id it could not find. An instance holds
 * nothing beyond the found views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.AutoFitTextViewSingle;
import com.talrevo.alvaren.views.ButtonVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSmall;

public final class GoalDialogBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonVarelaRoundRegular notNowButton;

  @NonNull
  public final ButtonVarelaRoundRegular okayButton;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextViewVarelaRoundRegular goalTextView;

  @NonNull
  public final AutoFitTextViewSingle goalTypeView;

  @NonNull
  public final TextView goalSetView;

  @NonNull
  public final TextViewVarelaRoundRegularSmall warningText;

  @NonNull
  public final TextViewVarelaRoundRegularSmall warningText2;

  @NonNull
  public final ImageView warningImage;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores the references.
   */
  private GoalDialogBinding4(@NonNull ConstraintLayout rootView,
                             @NonNull ButtonVarelaRoundRegular notNowButton,
                             @NonNull ButtonVarelaRoundRegular okayButton, @NonNull View spaceView,
                             @NonNull TextViewVarelaRoundRegular goalTextView,
                             @NonNull AutoFitTextViewSingle goalTypeView,
                             @NonNull TextView goalSetView,
                             @NonNull TextViewVarelaRoundRegularSmall warningText,
                             @NonNull TextViewVarelaRoundRegularSmall warningText2,
                             @NonNull ImageView warningImage) {
    this.rootView = rootView;
    this.notNowButton = notNowButton;
    this.okayButton = okayButton;
    this.spaceView = spaceView;
    this.goalTextView = goalTextView;
    this.goalTypeView = goalTypeView;
    this.goalSetView = goalSetView;
    this.warningText = warningText;
    this.warningText2 = warningText2;
    this.warningImage = warningImage;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalDialogBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated root gets no layout params from a parent
    // and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalDialogBinding4 inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached whatever the flag says, so the call returns the layout's own root rather
    // than the parent, which bind needs. The parent is still passed so the root gets layout params
    // generated from it.
    View root = inflater.inflate(AppResources.LayoutIds.goalDialog4, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException before
      // any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalDialogBinding4 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.ViewIds.btnNotNow;
      // findChildViewById returns null rather than throwing when no descendant carries the id, and
      // that null is what lets each check break out of the block.
      ButtonVarelaRoundRegular notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btnOkay;
      ButtonVarelaRoundRegular okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txtGoalTxt;
      TextViewVarelaRoundRegular goalTextView = ViewBindings.findChildViewById(rootView, id);
      if (goalTextView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txtGoalType;
      AutoFitTextViewSingle goalTypeView = ViewBindings.findChildViewById(rootView, id);
      if (goalTypeView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txtGoalset;
      TextView goalSetView = ViewBindings.findChildViewById(rootView, id);
      if (goalSetView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txtWarning;
      TextViewVarelaRoundRegularSmall warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txtWarning2;
      TextViewVarelaRoundRegularSmall warningText2 = ViewBindings.findChildViewById(rootView, id);
      if (warningText2 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.waringImag;
      ImageView warningImage = ViewBindings.findChildViewById(rootView, id);
      if (warningImage == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a root of another type fails here
      // with ClassCastException rather than with the missing-view message.
      return new GoalDialogBinding4((ConstraintLayout) rootView, notNowButton, okayButton,
          spaceView, goalTextView, goalTypeView, goalSetView, warningText, warningText2,
          warningImage);
    }
    // Reached only through a break, with id still holding the value set just before the failed
    // lookup. For example, if btnNotNow and btnOkay exist but spaceView does not, id is
    // spaceView's id and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
