/*
 * Wraps an inflated navigation_item layout: a root LinearLayout with a Lottie animation view as
 * icon and two TextViews for title and value. inflate builds the tree, and bind resolves the three
 * children in order before the private constructor stores them in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talrevo.alvaren.R;

/**
 * Binds R.layout.navigation_item: the Lottie icon, the title and the value text of one
 * NavigationItemView.
 */
public final class NavigationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LottieAnimationView; the generic lookup in bind casts to that type, so a different
   * widget under R.id.icon fails with a ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final LottieAnimationView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView valueText;

  private NavigationItemBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView icon,
      @NonNull TextView title, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the item's root, not the parent; attaching afterwards requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationItemBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its id name.
    int id;
    // If title is absent, id holds R.id.title at the break and the message names title; valueText
    // is then never looked up.
    missingId: {
      id = R.id.icon;
      LottieAnimationView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new NavigationItemBinding((LinearLayout) rootView, icon, title, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
