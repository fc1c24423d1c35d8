/*
 * Wraps the weight list layout, whose only required child is a RecyclerView, behind a typed field.
 * Both inflate methods inflate the layout and pass the root to bind. bind looks up rcv_weight2 and
 * either returns the instance or throws with that id's name, and it casts the root to
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class WeightListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView weightRecycler;

  private WeightListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView weightRecycler) {
    this.rootView = rootView;
    this.weightRecycler = weightRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps that parent's layout params on the
    // root; attaching is done explicitly below.
    View root = inflater.inflate(AppResources.LayoutIds.weight_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = AppResources.ViewIds.rcv_weight2;
      RecyclerView weightRecycler = ViewBindings.findChildViewById(rootView, id);
      if (weightRecycler == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, the cast throws ClassCastException even though the
      // recycler was found.
      return new WeightListBinding((ConstraintLayout) rootView, weightRecycler);
    }
    // With a single lookup, id can only be rcv_weight2 when this line runs, so the message always
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
