/*
 * Builds or wraps the fragment_favorite_location view tree, whose root is a RelativeLayout, and
 * keeps typed references to a RecyclerView and a TextView inside it. inflate passes the new tree
 * to bind, which finds both views by id and alone calls the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;

public final class FavoriteLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView favLocations;

  @NonNull
  public final TextView tvChoose;

  private FavoriteLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView favLocationRecycleView, @NonNull TextView tvChoose) {
    this.rootView = rootView;
    this.favLocations = favLocationRecycleView;
    this.tvChoose = tvChoose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand so bind receives the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_favorite_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteLocationBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The RecyclerView is looked up first, so if both views are missing the error names
    // fav_location_recycle_view.
    missingId: {
      id = R.id.fav_location_recycle_view;
      RecyclerView favLocationRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (favLocationRecycleView == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws ClassCastException.
      return new FavoriteLocationBinding((RelativeLayout) rootView, favLocationRecycleView,
          tvChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
