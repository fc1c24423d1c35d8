/*
 * Holds direct references to the views of the gridItem layout: two inner ConstraintLayouts, a
 * ProgressBar, two plain images, one CircleImageView and four TextViews. inflate creates the
 * layout, optionally attaches it to a parent, and passes the root to bind. bind looks up each of
 * the ten children by ID in a fixed order and gives them to the private constructor. If any lookup
 * returns null, bind stops and throws a NullPointerException naming that ID, so a returned binding
 * always has every field set.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class GridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container1;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final ProgressBar gridProgress;

  @NonNull
  public final ImageView recycler2GridImage;

  @NonNull
  public final ImageView recyclerGridImage;

  /**
   * Its type is CircleImageView, so the view found under igvRecyclerGrid1 must be one, unlike the
   * two plain ImageView fields above.
   */
  @NonNull
  public final CircleImageView recyclerGridCircleImage;

  @NonNull
  public final TextView recycler1Grid2Text;

  @NonNull
  public final TextView recycler2Grid1Text;

  @NonNull
  public final TextView recyclerGrid1Text;

  @NonNull
  public final TextView recyclerGrid2Text;

  /**
   * Fields are renamed from the layout IDs: igvGridCircleprogress goes to gridProgress,
   * igvRecyclerGrid1 to recyclerGridCircleImage, cons1 and cons2 to container1 and container2.
   */
  private GridItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cons1,
      @NonNull ConstraintLayout cons2, @NonNull ProgressBar igvGridCircleprogress,
      @NonNull ImageView igvRecycler2Grid, @NonNull ImageView igvRecyclerGrid,
      @NonNull CircleImageView igvRecyclerGrid1, @NonNull TextView tvRecycler1Grid2,
      @NonNull TextView tvRecycler2Grid1, @NonNull TextView tvRecyclerGrid1,
      @NonNull TextView tvRecyclerGrid2) {
    this.root = rootView;
    this.container1 = cons1;
    this.container2 = cons2;
    this.gridProgress = igvGridCircleprogress;
    this.recycler2GridImage = igvRecycler2Grid;
    this.recyclerGridImage = igvRecyclerGrid;
    this.recyclerGridCircleImage = igvRecyclerGrid1;
    this.recycler1Grid2Text = tvRecycler1Grid2;
    this.recycler2Grid1Text = tvRecycler2Grid1;
    this.recyclerGrid1Text = tvRecyclerGrid1;
    this.recyclerGrid2Text = tvRecyclerGrid2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for layout params but never attached by the inflater
    // itself; when attachToParent is true the next lines add it, and then parent must be non-null.
    View root = inflater.inflate(AppResources.LayoutIds.gridItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path after a break still sees the ID of the
    // lookup that failed.
    int id;
    // Each block below searches rootView's descendants for one ID; a null result breaks out to the
    // error path. With two missing views, e.g. cons2 and tvRecyclerGrid2, only cons2 is reported,
    // because it is checked first.
    missingId: {
      id = com.talrevo.alvaren.AppResources.ViewIds.cons1;
      ConstraintLayout cons1 = ViewBindings.findChildViewById(rootView, id);
      if (cons1 == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.cons2;
      ConstraintLayout cons2 = ViewBindings.findChildViewById(rootView, id);
      if (cons2 == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.igvGridCircleprogress;
      ProgressBar igvGridCircleprogress = ViewBindings.findChildViewById(rootView, id);
      if (igvGridCircleprogress == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.igvRecycler2Grid;
      ImageView igvRecycler2Grid = ViewBindings.findChildViewById(rootView, id);
      if (igvRecycler2Grid == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.igvRecyclerGrid;
      ImageView igvRecyclerGrid = ViewBindings.findChildViewById(rootView, id);
      if (igvRecyclerGrid == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.igvRecyclerGrid1;
      // The lookup's result is assigned to a CircleImageView, so the view under this ID has to be
      // one; a plain ImageView here would make the assignment fail with ClassCastException.
      CircleImageView igvRecyclerGrid1 = ViewBindings.findChildViewById(rootView, id);
      if (igvRecyclerGrid1 == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvRecycler1Grid2;
      TextView tvRecycler1Grid2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycler1Grid2 == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvRecycler2Grid1;
      TextView tvRecycler2Grid1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycler2Grid1 == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvRecyclerGrid1;
      TextView tvRecyclerGrid1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerGrid1 == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.tvRecyclerGrid2;
      TextView tvRecyclerGrid2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerGrid2 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; with any other root type it throws
      // ClassCastException after all lookups have passed.
      return new GridItemBinding((ConstraintLayout) rootView, cons1, cons2, igvGridCircleprogress,
          igvRecycler2Grid, igvRecyclerGrid, igvRecyclerGrid1, tvRecycler1Grid2, tvRecycler2Grid1,
          tvRecyclerGrid1, tvRecyclerGrid2);
    }
    // Runs only after a break. getResourceName converts the numeric ID into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
