/*
 * Binds the three-view item stat layout, whose root is a ConstraintLayout. The inflate methods
 * build LayoutIds.itemStat and pass the root to bind. bind looks up ivItem, tvName and tvValue in
 * that order and wraps them, with the root, in a new binding. If any is absent, the first missing
 * one is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talrevo.alvaren.AppResources.LayoutIds;
import com.talrevo.alvaren.AppResources.ViewIds;

public final class ItemStatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private ItemStatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ivItem, @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /** Inflates a layout and appends it to the given {@code parent} when {@code attachToParent} is true. */
  @NonNull
  public static ItemStatBinding inflateWithParent(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root itself, which bind expects, while parent still
    // shapes its layout parameters.
    View view = inflater.inflate(LayoutIds.itemStat, parent, false);
    // Requires a non-null parent when this is true.
    if (attachToParent) {
        parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemStatBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so that a missing view can be named in the error.
    int id;
    missingId:
    {
      id = ViewIds.ivItem;
      LottieAnimationView ivItem = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        // Jumps past the return to the error code, with id still holding ViewIds.ivItem.
        break missingId;
      }

      id = ViewIds.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tvValue;
      TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemStatBinding((ConstraintLayout) rootView, ivItem, tvName, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
