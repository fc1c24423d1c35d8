/*
 * Binds the goal card layout. inflate or inflateWithParent build the layout from
 * LayoutIds.goalCard and pass its root to bind, which checks six required children in order and
 * hands them to the private constructor. The root itself doubles as cardsGoalLayout, so the
 * binding exposes it both through getRoot and as a public field. A missing child stops binding
 * with a NullPointerException naming its id.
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

import com.dinuscxj.progressbar.CircleProgressBar;
import com.talrevo.alvaren.AppResources.LayoutIds;
import com.talrevo.alvaren.AppResources.ViewIds;
import com.talrevo.alvaren.views.AutoFitTextView;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;

public final class GoalCardBinding3 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind sets it from the root cast, not from a lookup.
   */
  @NonNull
  public final RelativeLayout cardsGoalLayout;

  @NonNull
  public final CircleProgressBar goalProgress;

  @NonNull
  public final ImageView imageGoalFullControl;

  @NonNull
  public final ImageView imageGoalWarning;

  @NonNull
  public final ImageView insideProgress;

  @NonNull
  public final TextViewVarelaRoundRegular txtErrMsg;

  @NonNull
  public final AutoFitTextView txtGoaltitle;

  private GoalCardBinding3(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardsGoalLayout, @NonNull CircleProgressBar goalProgress,
      @NonNull ImageView imageGoalFullControl, @NonNull ImageView imageGoalWarning,
      @NonNull ImageView insideProgress, @NonNull TextViewVarelaRoundRegular txtErrMsg,
      @NonNull AutoFitTextView txtGoaltitle) {
    this.rootView = rootView;
    this.cardsGoalLayout = cardsGoalLayout;
    this.goalProgress = goalProgress;
    this.imageGoalFullControl = imageGoalFullControl;
    this.imageGoalWarning = imageGoalWarning;
    this.insideProgress = insideProgress;
    this.txtErrMsg = txtErrMsg;
    this.txtGoaltitle = txtGoaltitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalCardBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /** Inflates a layout and appends it to the given {@code parent} when {@code attachToParent} is true. */
  @NonNull
  public static GoalCardBinding3 inflateWithParent(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the card's root rather than parent, while
    // parent still supplies layout parameters.
    View view = inflater.inflate(LayoutIds.goalCard, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
        parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static GoalCardBinding3 bind(@NonNull View rootView) {
    // Each id is stored before its lookup so that a missing view can be named in the error.
    int id;
    missingId:
    {
      // Taken from the root rather than looked up, because findChildViewById searches only below
      // the root and would never return it. The cast throws ClassCastException if the root is not
      // a RelativeLayout.
      RelativeLayout cardsGoalLayout = (RelativeLayout) rootView;

      id = ViewIds.goalProgress;
      CircleProgressBar goalProgress = (CircleProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (goalProgress == null) {
        // Breaking out of the labeled block skips the return and leaves id set to the failed
        // lookup for the message below.
        break missingId;
      }

      id = ViewIds.imageGoalFullControl;
      ImageView imageGoalFullControl = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageGoalFullControl == null) {
        break missingId;
      }

      id = ViewIds.imageGoalWarning;
      ImageView imageGoalWarning = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageGoalWarning == null) {
        break missingId;
      }

      id = ViewIds.insideProgress;
      ImageView insideProgress = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (insideProgress == null) {
        break missingId;
      }

      id = ViewIds.txtErrMsg;
      TextViewVarelaRoundRegular txtErrMsg = (TextViewVarelaRoundRegular) ViewBindings.findChildViewById(rootView, id);
      if (txtErrMsg == null) {
        break missingId;
      }

      id = ViewIds.txtGoalTitle;
      AutoFitTextView txtGoalTitle = (AutoFitTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGoalTitle == null) {
        break missingId;
      }

      // rootView is cast again here, so the same object arrives twice, as the root and as
      // cardsGoalLayout.
      return new GoalCardBinding3((RelativeLayout) rootView, cardsGoalLayout, goalProgress,
          imageGoalFullControl, imageGoalWarning, insideProgress, txtErrMsg, txtGoalTitle);
    }
    // Resolves the id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
