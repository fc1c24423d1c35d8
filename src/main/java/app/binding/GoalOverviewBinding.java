/*
 * Binds the goal overview layout: bind finds fifteen child views under a ConstraintLayout root and
 * passes them to the private constructor, which fills the public final fields once. Both inflate
 * overloads lead into bind, so a binding exists only when every listed view was found with the
 * expected class. Nothing in the class changes after construction; callers read and update the
 * views directly through the fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.talrevo.alvaren.views.CustomeCircularDotProgressBar;
import com.google.android.material.card.MaterialCardView;

public final class GoalOverviewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ConstraintLayout multipleContainer;

  @NonNull
  public final ConstraintLayout singleContainer;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final CustomeCircularDotProgressBar dotProgressBar;

  @NonNull
  public final CircleProgressBar goalProgressBar;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView insideProgressImage;

  @NonNull
  public final RecyclerView gridOverview;

  @NonNull
  public final TextView lastSyncText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  /**
   * Arguments reach fields purely by position, and six of them are TextViews, so swapping two text
   * arguments in bind still compiles but wires the wrong views. Parameter names keep the layout id
   * spelling while fields use their own names.
   */
  private GoalOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consItem3, @NonNull ConstraintLayout consMultiple,
      @NonNull ConstraintLayout consSingle, @NonNull MaterialCardView cv1,
      @NonNull CustomeCircularDotProgressBar igvGoalPersonalanimation,
      @NonNull CircleProgressBar igvGoalprogress, @NonNull ImageView igvMore,
      @NonNull ImageView insideProgress, @NonNull RecyclerView rcvGridOverview,
      @NonNull TextView tvLastsync, @NonNull TextView tvMore, @NonNull TextView tvText1,
      @NonNull TextView tvText2, @NonNull TextView tvText3, @NonNull TextView tvText4) {
    this.root = rootView;
    this.itemContainer = consItem3;
    this.multipleContainer = consMultiple;
    this.singleContainer = consSingle;
    this.cardView = cv1;
    this.dotProgressBar = igvGoalPersonalanimation;
    this.goalProgressBar = igvGoalprogress;
    this.moreIcon = igvMore;
    this.insideProgressImage = insideProgress;
    this.gridOverview = rcvGridOverview;
    this.lastSyncText = tvLastsync;
    this.moreText = tvMore;
    this.textOne = tvText1;
    this.textTwo = tvText2;
    this.textThree = tvText3;
    this.textFour = tvText4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoalOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater builds no layout params for the root and the view comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when a parent exists, so the parent only shapes the root's layout
    // params; attaching happens in the next step.
    View view = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.goalOverview, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static GoalOverviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared exit: any failed lookup breaks out to the error code
    // below, with id still set to the id that failed.
    missingId: {
      id = com.talrevo.alvaren.AppResources.ViewIds.consItem3;
      // findChildViewById searches the views below rootView, not rootView itself, and its return
      // type is inferred from this variable, so a view with this id but another class fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout itemContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.consMultiple;
      ConstraintLayout multipleContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (multipleContainer == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.consSingle;
      ConstraintLayout singleContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (singleContainer == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.cv1;
      MaterialCardView cardView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Worked case: if the four earlier lookups succeed but this one returns null, id still holds
      // ViewIds.igvGoalPersonalanimation when the block is left. The thrown message then names
      // that entry, and later ids such as tvText4 are never examined.
      id = com.talrevo.alvaren.AppResources.ViewIds.igvGoalPersonalanimation;
      CustomeCircularDotProgressBar dotProgressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dotProgressBar == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.igvGoalprogress;
      CircleProgressBar goalProgressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (goalProgressBar == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.igvMore;
      ImageView moreIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.insideProgress;
      ImageView insideProgressImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (insideProgressImage == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.rcvGridOverview;
      RecyclerView gridOverview = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (gridOverview == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvLastsync;
      TextView lastSyncText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lastSyncText == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvMore;
      TextView moreText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvText1;
      TextView textOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvText2;
      TextView textTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvText3;
      TextView textThree = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvText4;
      TextView textFour = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // The root cast comes only after all fifteen lookups succeed, so a missing child is reported
      // before a wrong root type could be.
      return new GoalOverviewBinding((ConstraintLayout) rootView, itemContainer, multipleContainer,
          singleContainer, cardView, dotProgressBar, goalProgressBar, moreIcon, insideProgressImage,
          gridOverview, lastSyncText, moreText, textOne, textTwo, textThree, textFour);
    }
    // Builds the message from the full resource name of the id that failed; only that first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
