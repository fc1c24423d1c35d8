/*
 * Binds the item_goal layout, whose top is a CardView, to typed fields for its goal list, icons,
 * progress bar and its amount, name, status, team and error texts. inflate and inflateAttached
 * produce the view tree and pass its root to bind. bind checks the root type first, then looks up
 * thirteen children by id in order and throws naming the first missing one. The root is exposed
 * twice, through getRoot and through feedRelative.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.talrevo.alvaren.R;
import com.talrevo.alvaren.views.AutoFitTextViewSingle;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSingle;

/** Binding for {@code item_goal.xml}. */
public final class ItemGoalBinding implements ViewBinding {
  @NonNull private final CardView rootView;

  /**
   * Not looked up by id: bind passes the root CardView itself, so this is the same object getRoot
   * returns.
   */
  @NonNull public final CardView feedRelative;

  @NonNull public final ImageView goalArrow;

  @NonNull public final ConstraintLayout goalListLayout;

  /**
   * Typed only as View, so any widget class with this id is accepted.
   */
  @NonNull public final View goalView;

  @NonNull public final ImageView imageFullControl;

  @NonNull public final ImageView imageGoalIcon;

  /**
   * A CircleProgressBar, not an ImageView, despite its image prefix.
   */
  @NonNull public final CircleProgressBar imageGoalProgress;

  @NonNull public final ImageView imageGoalWarning;

  @NonNull public final AutoFitTextViewSingle txtGoalDonatedAmount;

  @NonNull public final TextViewVarelaRoundRegular txtGoalError;

  @NonNull public final TextViewVarelaRoundRegularSingle txtGoalName;

  @NonNull public final AutoFitTextViewSingle txtGoalPledgedAmount;

  @NonNull public final TextViewVarelaRoundRegular txtGoalStatus;

  @NonNull public final TextViewVarelaRoundRegular txtGoalTeam;

  private ItemGoalBinding(@NonNull CardView rootView, @NonNull CardView feedRelative,
      @NonNull ImageView goalArrow, @NonNull ConstraintLayout goalListLayout,
      @NonNull View goalView, @NonNull ImageView imageFullControl,
      @NonNull ImageView imageGoalIcon, @NonNull CircleProgressBar imageGoalProgress,
      @NonNull ImageView imageGoalWarning, @NonNull AutoFitTextViewSingle txtGoalDonatedAmount,
      @NonNull TextViewVarelaRoundRegular txtGoalError,
      @NonNull TextViewVarelaRoundRegularSingle txtGoalName,
      @NonNull AutoFitTextViewSingle txtGoalPledgedAmount,
      @NonNull TextViewVarelaRoundRegular txtGoalStatus,
      @NonNull TextViewVarelaRoundRegular txtGoalTeam) {
    // Called only by bind once every lookup has succeeded, with rootView and feedRelative given
    // the same view.
    this.rootView = rootView;
    this.feedRelative = feedRelative;
    this.goalArrow = goalArrow;
    this.goalListLayout = goalListLayout;
    this.goalView = goalView;
    this.imageFullControl = imageFullControl;
    this.imageGoalIcon = imageGoalIcon;
    this.imageGoalProgress = imageGoalProgress;
    this.imageGoalWarning = imageGoalWarning;
    this.txtGoalDonatedAmount = txtGoalDonatedAmount;
    this.txtGoalError = txtGoalError;
    this.txtGoalName = txtGoalName;
    this.txtGoalPledgedAmount = txtGoalPledgedAmount;
    this.txtGoalStatus = txtGoalStatus;
    this.txtGoalTeam = txtGoalTeam;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static ItemGoalBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached while still letting parent shape the root's LayoutParams; with
    // attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoalBinding bind(@NonNull View rootView) {
    // Cast up front, so a root that is not a CardView fails with ClassCastException before any
    // child lookup; this reference later also fills feedRelative.
    CardView root = (CardView) rootView;
    int id;
    // Left with the id of the first missing view still in "id".
    missingId: {
    // The first miss in this order is the one reported: with goalView and txtGoalTeam both absent,
    // the break at goalView means only goalView is reported.
    id = R.id.goalArrow;
    ImageView goalArrow = ViewBindings.findChildViewById(rootView, id);
    if (goalArrow == null) {
      break missingId;
    }

    id = R.id.goalListLayout;
    ConstraintLayout goalListLayout = ViewBindings.findChildViewById(rootView, id);
    if (goalListLayout == null) {
      break missingId;
    }

    id = R.id.goalView;
    View goalView = ViewBindings.findChildViewById(rootView, id);
    if (goalView == null) {
      break missingId;
    }

    id = R.id.imageFullControl;
    ImageView imageFullControl = ViewBindings.findChildViewById(rootView, id);
    if (imageFullControl == null) {
      break missingId;
    }

    id = R.id.imageGoalIcon;
    ImageView imageGoalIcon = ViewBindings.findChildViewById(rootView, id);
    if (imageGoalIcon == null) {
      break missingId;
    }

    id = R.id.imageGoalProgress;
    CircleProgressBar imageGoalProgress = ViewBindings.findChildViewById(rootView, id);
    if (imageGoalProgress == null) {
      break missingId;
    }

    id = R.id.imageGoalWarning;
    ImageView imageGoalWarning = ViewBindings.findChildViewById(rootView, id);
    if (imageGoalWarning == null) {
      break missingId;
    }

    id = R.id.txtGoalDonatedAmount;
    AutoFitTextViewSingle txtGoalDonatedAmount = ViewBindings.findChildViewById(rootView, id);
    if (txtGoalDonatedAmount == null) {
      break missingId;
    }

    id = R.id.txtGoalError;
    TextViewVarelaRoundRegular txtGoalError = ViewBindings.findChildViewById(rootView, id);
    if (txtGoalError == null) {
      break missingId;
    }

    id = R.id.txtGoalName;
    TextViewVarelaRoundRegularSingle txtGoalName = ViewBindings.findChildViewById(rootView, id);
    if (txtGoalName == null) {
      break missingId;
    }

    id = R.id.txtGoalPledgedAmount;
    AutoFitTextViewSingle txtGoalPledgedAmount = ViewBindings.findChildViewById(rootView, id);
    if (txtGoalPledgedAmount == null) {
      break missingId;
    }

    id = R.id.txtGoalStatus;
    TextViewVarelaRoundRegular txtGoalStatus = ViewBindings.findChildViewById(rootView, id);
    if (txtGoalStatus == null) {
      break missingId;
    }

    id = R.id.txtGoalTeam;
    TextViewVarelaRoundRegular txtGoalTeam = ViewBindings.findChildViewById(rootView, id);
    if (txtGoalTeam == null) {
      break missingId;
    }

    // The cast rootView and root refer to the one CardView, which fills both rootView and
    // feedRelative.
    return new ItemGoalBinding((CardView) rootView, root, goalArrow, goalListLayout, goalView, imageFullControl, imageGoalIcon, imageGoalProgress, imageGoalWarning, txtGoalDonatedAmount, txtGoalError, txtGoalName, txtGoalPledgedAmount, txtGoalStatus, txtGoalTeam);
    }
    // Resolves the failing id to its package:type/entry resource name for the message; an id
    // unknown to these resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
