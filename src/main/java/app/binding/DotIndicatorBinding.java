/*
 * Binds the dot_indicator layout, exposing its root ConstraintLayout and a single ImageView. The
 * static inflate overloads produce the view tree, and bind checks the one required child before
 * the private constructor stores it, so a built instance never holds a null view.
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

import com.talrevo.alvaren.R;

public final class DotIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dotIndicator;

  private DotIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dotIndicator) {
    this.rootView = rootView;
    this.dotIndicator = dotIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DotIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DotIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while attaching is left to
    // addView so it happens once, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dot_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DotIndicatorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.dot_indicator;
      ImageView dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      return new DotIndicatorBinding((ConstraintLayout) rootView, dotIndicator);
    }
    // Reached only through the break. getResourceName turns the integer ID into its
    // package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
