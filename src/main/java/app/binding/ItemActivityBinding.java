/*
 * Holds typed references to the views of the item_activity layout so callers can reach them
 * without repeated lookups. inflate and inflateAttached turn the layout resource into a view tree
 * and hand its root to bind. bind looks up each required child by id in a fixed order, then either
 * builds an instance holding all of them or throws an exception naming the first id it could not
 * find. Instances do not change: every reference is a final field set once by the private
 * constructor, and getRoot returns the layout's top ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.talrevo.alvaren.R;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;

/** Binding for {@code item_activity.xml}. */
public final class ItemActivityBinding implements ViewBinding {
  /**
   * Top of the bound tree, typed ConstraintLayout because bind casts the given view to that type
   * when it builds the instance.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * The twenty child fields form four sets, one each for climb, run, swim and walk, of a below
   * image, a circular progress bar, a label, an inside text and a progress text, plus one
   * separator; they are listed alphabetically, not by set.
   */
  @NonNull public final ImageView belowClimbprogress;

  @NonNull public final ImageView belowRunprogress;

  @NonNull public final ImageView belowSwimprogress;

  @NonNull public final ImageView belowWalkprogress;

  @NonNull public final CircleProgressBar climbProgress;

  @NonNull public final TextViewVarelaRoundRegular labelClimb;

  @NonNull public final TextViewVarelaRoundRegular labelRun;

  @NonNull public final TextViewVarelaRoundRegular labelSwim;

  @NonNull public final TextViewVarelaRoundRegular labelWalk;

  @NonNull public final CircleProgressBar runProgress;

  /**
   * Typed only as View, so any widget class carrying this id satisfies bind.
   */
  @NonNull public final View separatorline;

  @NonNull public final CircleProgressBar swimProgress;

  @NonNull public final TextViewVarelaRoundRegular txtClimbprogress;

  @NonNull public final TextViewVarelaRoundRegular txtInsideClimbprogress;

  @NonNull public final TextViewVarelaRoundRegular txtInsideRunprogress;

  @NonNull public final TextViewVarelaRoundRegular txtInsideSwimprogress;

  @NonNull public final TextViewVarelaRoundRegular txtInsideWalkprogress;

  @NonNull public final TextViewVarelaRoundRegular txtRunprogress;

  @NonNull public final TextViewVarelaRoundRegular txtSwimprogress;

  @NonNull public final TextViewVarelaRoundRegular txtWalkprogress;

  @NonNull public final CircleProgressBar walkProgress;

  private ItemActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView belowClimbprogress, @NonNull ImageView belowRunprogress,
      @NonNull ImageView belowSwimprogress, @NonNull ImageView belowWalkprogress,
      @NonNull CircleProgressBar climbProgress, @NonNull TextViewVarelaRoundRegular labelClimb,
      @NonNull TextViewVarelaRoundRegular labelRun, @NonNull TextViewVarelaRoundRegular labelSwim,
      @NonNull TextViewVarelaRoundRegular labelWalk, @NonNull CircleProgressBar runProgress,
      @NonNull View separatorline, @NonNull CircleProgressBar swimProgress,
      @NonNull TextViewVarelaRoundRegular txtClimbprogress,
      @NonNull TextViewVarelaRoundRegular txtInsideClimbprogress,
      @NonNull TextViewVarelaRoundRegular txtInsideRunprogress,
      @NonNull TextViewVarelaRoundRegular txtInsideSwimprogress,
      @NonNull TextViewVarelaRoundRegular txtInsideWalkprogress,
      @NonNull TextViewVarelaRoundRegular txtRunprogress,
      @NonNull TextViewVarelaRoundRegular txtSwimprogress,
      @NonNull TextViewVarelaRoundRegular txtWalkprogress,
      @NonNull CircleProgressBar walkProgress) {
    // Reached only from bind after every lookup returned non-null, so no field is ever null;
    // nothing here checks the arguments again.
    this.rootView = rootView;
    this.belowClimbprogress = belowClimbprogress;
    this.belowRunprogress = belowRunprogress;
    this.belowSwimprogress = belowSwimprogress;
    this.belowWalkprogress = belowWalkprogress;
    this.climbProgress = climbProgress;
    this.labelClimb = labelClimb;
    this.labelRun = labelRun;
    this.labelSwim = labelSwim;
    this.labelWalk = labelWalk;
    this.runProgress = runProgress;
    this.separatorline = separatorline;
    this.swimProgress = swimProgress;
    this.txtClimbprogress = txtClimbprogress;
    this.txtInsideClimbprogress = txtInsideClimbprogress;
    this.txtInsideRunprogress = txtInsideRunprogress;
    this.txtInsideSwimprogress = txtInsideSwimprogress;
    this.txtInsideWalkprogress = txtInsideWalkprogress;
    this.txtRunprogress = txtRunprogress;
    this.txtSwimprogress = txtSwimprogress;
    this.txtWalkprogress = txtWalkprogress;
    this.walkProgress = walkProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build LayoutParams from, and the
    // root's layout_ attributes are not turned into params at inflation time.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static ItemActivityBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached but still passes parent, letting the inflater build the root's
    // LayoutParams from it; attaching is done by hand below so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.item_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException after inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the id of the failed lookup can still be read after a
    // break.
    int id;
    // Left with the id of the first missing view still in "id".
    missingId: {
    // Lookups run in this fixed order and stop at the first miss; if both txtRunprogress and
    // walkProgress were absent, the break at txtRunprogress means only that id is reported.
    id = R.id.belowClimbprogress;
    ImageView belowClimbprogress = ViewBindings.findChildViewById(rootView, id);
    if (belowClimbprogress == null) {
      break missingId;
    }

    id = R.id.belowRunprogress;
    ImageView belowRunprogress = ViewBindings.findChildViewById(rootView, id);
    if (belowRunprogress == null) {
      break missingId;
    }

    id = R.id.belowSwimprogress;
    ImageView belowSwimprogress = ViewBindings.findChildViewById(rootView, id);
    if (belowSwimprogress == null) {
      break missingId;
    }

    id = R.id.belowWalkprogress;
    ImageView belowWalkprogress = ViewBindings.findChildViewById(rootView, id);
    if (belowWalkprogress == null) {
      break missingId;
    }

    id = R.id.climbProgress;
    CircleProgressBar climbProgress = ViewBindings.findChildViewById(rootView, id);
    if (climbProgress == null) {
      break missingId;
    }

    id = R.id.labelClimb;
    TextViewVarelaRoundRegular labelClimb = ViewBindings.findChildViewById(rootView, id);
    if (labelClimb == null) {
      break missingId;
    }

    id = R.id.labelRun;
    TextViewVarelaRoundRegular labelRun = ViewBindings.findChildViewById(rootView, id);
    if (labelRun == null) {
      break missingId;
    }

    id = R.id.labelSwim;
    TextViewVarelaRoundRegular labelSwim = ViewBindings.findChildViewById(rootView, id);
    if (labelSwim == null) {
      break missingId;
    }

    id = R.id.labelWalk;
    TextViewVarelaRoundRegular labelWalk = ViewBindings.findChildViewById(rootView, id);
    if (labelWalk == null) {
      break missingId;
    }

    id = R.id.runProgress;
    CircleProgressBar runProgress = ViewBindings.findChildViewById(rootView, id);
    if (runProgress == null) {
      break missingId;
    }

    id = R.id.separatorline;
    View separatorline = ViewBindings.findChildViewById(rootView, id);
    if (separatorline == null) {
      break missingId;
    }

    id = R.id.swimProgress;
    CircleProgressBar swimProgress = ViewBindings.findChildViewById(rootView, id);
    if (swimProgress == null) {
      break missingId;
    }

    id = R.id.txtClimbprogress;
    TextViewVarelaRoundRegular txtClimbprogress = ViewBindings.findChildViewById(rootView, id);
    if (txtClimbprogress == null) {
      break missingId;
    }

    id = R.id.txtInsideClimbprogress;
    TextViewVarelaRoundRegular txtInsideClimbprogress = ViewBindings.findChildViewById(rootView, id);
    if (txtInsideClimbprogress == null) {
      break missingId;
    }

    id = R.id.txtInsideRunprogress;
    TextViewVarelaRoundRegular txtInsideRunprogress = ViewBindings.findChildViewById(rootView, id);
    if (txtInsideRunprogress == null) {
      break missingId;
    }

    id = R.id.txtInsideSwimprogress;
    TextViewVarelaRoundRegular txtInsideSwimprogress = ViewBindings.findChildViewById(rootView, id);
    if (txtInsideSwimprogress == null) {
      break missingId;
    }

    id = R.id.txtInsideWalkprogress;
    TextViewVarelaRoundRegular txtInsideWalkprogress = ViewBindings.findChildViewById(rootView, id);
    if (txtInsideWalkprogress == null) {
      break missingId;
    }

    id = R.id.txtRunprogress;
    TextViewVarelaRoundRegular txtRunprogress = ViewBindings.findChildViewById(rootView, id);
    if (txtRunprogress == null) {
      break missingId;
    }

    id = R.id.txtSwimprogress;
    TextViewVarelaRoundRegular txtSwimprogress = ViewBindings.findChildViewById(rootView, id);
    if (txtSwimprogress == null) {
      break missingId;
    }

    id = R.id.txtWalkprogress;
    TextViewVarelaRoundRegular txtWalkprogress = ViewBindings.findChildViewById(rootView, id);
    if (txtWalkprogress == null) {
      break missingId;
    }

    id = R.id.walkProgress;
    CircleProgressBar walkProgress = ViewBindings.findChildViewById(rootView, id);
    if (walkProgress == null) {
      break missingId;
    }

    // Reached only when all 21 lookups succeeded; the root cast comes after them, so a root of the
    // wrong type raises ClassCastException only once every child has been found.
    return new ItemActivityBinding((ConstraintLayout) rootView, belowClimbprogress, belowRunprogress, belowSwimprogress, belowWalkprogress, climbProgress, labelClimb, labelRun, labelSwim, labelWalk, runProgress, separatorline, swimProgress, txtClimbprogress, txtInsideClimbprogress, txtInsideRunprogress, txtInsideSwimprogress, txtInsideWalkprogress, txtRunprogress, txtSwimprogress, txtWalkprogress, walkProgress);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the id's name rather than a number; it throws Resources.NotFoundException itself if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in NullPointerException instead of a partly filled binding, so callers
    // never see null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
