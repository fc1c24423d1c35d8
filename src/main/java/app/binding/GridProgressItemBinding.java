/*
 * Binds one grid progress item layout, caching a custom circular dot progress view, a standard
 * ProgressBar, two images and two labels. inflate builds the layout from
 * AppResources.LayoutIds.gridProgressItem and passes the root to bind. bind resolves the six
 * children in a fixed order and throws on the first that is missing. The root must be a
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.CustomeCircularDotProgressBar;

public final class GridProgressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under ViewIds.goalProgressAnimation, so the field name and the id name differ.
   */
  @NonNull
  public final CustomeCircularDotProgressBar goalProgress;

  /**
   * Found under ViewIds.gridCircleProgress.
   */
  @NonNull
  public final ProgressBar gridProgress;

  @NonNull
  public final ImageView recycler2Grid;

  @NonNull
  public final ImageView recyclerGrid;

  @NonNull
  public final TextView recycler1Grid2Text;

  @NonNull
  public final TextView recycler2Grid1Text;

  /**
   * The argument order is goal progress, grid progress, second image, first image, then the two
   * labels. bind passes them in this order. The two ImageView arguments and the two TextView
   * arguments share a type, so swapping either pair would compile and silently mix up the fields.
   */
  private GridProgressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomeCircularDotProgressBar igvGoalprogressanimation,
      @NonNull ProgressBar igvGridCircleprogress, @NonNull ImageView igvRecycler2Grid,
      @NonNull ImageView igvRecyclerGrid, @NonNull TextView tvRecycler1Grid2,
      @NonNull TextView tvRecycler2Grid1) {
    this.rootView = rootView;
    this.goalProgress = igvGoalprogressanimation;
    this.gridProgress = igvGridCircleprogress;
    this.recycler2Grid = igvRecycler2Grid;
    this.recyclerGrid = igvRecyclerGrid;
    this.recycler1Grid2Text = tvRecycler1Grid2;
    this.recycler2Grid1Text = tvRecycler2Grid1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the binding always wraps the inflated root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutIds.gridProgressItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridProgressItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this block with id still set to that view. The
    // code after the block then reports it.
    missingId: {
      id = AppResources.ViewIds.goalProgressAnimation;
      // findChildViewById infers its return type from this variable. A view found under this id
      // that is not the custom progress class makes this assignment throw ClassCastException
      // rather than return null.
      CustomeCircularDotProgressBar goalProgress = ViewBindings.findChildViewById(rootView, id);
      if (goalProgress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.gridCircleProgress;
      ProgressBar gridProgress = ViewBindings.findChildViewById(rootView, id);
      if (gridProgress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.recycler2Grid;
      ImageView recycler2Grid = ViewBindings.findChildViewById(rootView, id);
      if (recycler2Grid == null) {
        break missingId;
      }

      id = AppResources.ViewIds.recyclerGrid;
      ImageView recyclerGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGrid == null) {
        break missingId;
      }

      id = AppResources.ViewIds.recycler1Grid2Text;
      TextView recycler1Grid2Text = ViewBindings.findChildViewById(rootView, id);
      if (recycler1Grid2Text == null) {
        break missingId;
      }

      id = AppResources.ViewIds.recycler2Grid1Text;
      TextView recycler2Grid1Text = ViewBindings.findChildViewById(rootView, id);
      if (recycler2Grid1Text == null) {
        break missingId;
      }

      // Reached only when all six children were found; the root cast then requires a
      // ConstraintLayout.
      return new GridProgressItemBinding((ConstraintLayout) rootView, goalProgress, gridProgress,
          recycler2Grid, recyclerGrid, recycler1Grid2Text, recycler2Grid1Text);
    }
    // The exception message uses the resource name of the failing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
