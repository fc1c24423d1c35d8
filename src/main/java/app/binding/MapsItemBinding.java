/*
 * Builds or wraps the materials_recyclerview_maps_item view tree and keeps typed references to its
 * ConstraintLayout root, a nested ConstraintLayout, an ImageView and four TextViews. inflate
 * passes the new tree to bind, which looks the six views up in a fixed order and alone calls the
 * private constructor. When used inside a RecyclerView, call the three-argument inflate with
 * attachToParent false, since RecyclerView adds item views itself.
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

import com.talrevo.alvaren.R;

public final class MapsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consMaps;

  @NonNull
  public final ImageView igvPic;

  /**
   * tv1 to tv4 are looked up in that order after igv_pic, each by the id of the same name.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  private MapsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout consMaps,
      @NonNull ImageView igvPic, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4) {
    this.rootView = rootView;
    this.consMaps = consMaps;
    this.igvPic = igvPic;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand so bind receives the
    // inflated root.
    View root = inflater.inflate(R.layout.materials_recyclerview_maps_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapsItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Each failed lookup breaks out with id left on the failed view, so the first missing one in
    // the order cons_maps, igv_pic, tv1 to tv4 is reported.
    missingId: {
      id = R.id.cons_maps;
      ConstraintLayout consMaps = ViewBindings.findChildViewById(rootView, id);
      if (consMaps == null) {
        break missingId;
      }

      id = R.id.igv_pic;
      ImageView igvPic = ViewBindings.findChildViewById(rootView, id);
      if (igvPic == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new MapsItemBinding((ConstraintLayout) rootView, consMaps, igvPic, tv1, tv2, tv3, tv4);
    }
    // Example: if tv3 is absent, cons_maps, igv_pic, tv1 and tv2 are found, id holds R.id.tv3, and
    // the message ends with the name in the form package:id/tv3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
