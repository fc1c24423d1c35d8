/*
 * Wraps the root LinearLayout of an inflated sponsors_header layout; no children are exposed, so
 * bind never reports a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrevo.alvaren.R;

/**
 * Binds R.layout.sponsors_header, the header that goals_web includes; only its root is used.
 */
public final class SponsorsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SponsorsHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the call returns the header's own root for bind; addView below then
    // attaches it, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sponsors_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsorsHeaderBinding bind(@NonNull View rootView) {
    // No child views are bound; the cast requires the layout root to be a LinearLayout.
    return new SponsorsHeaderBinding((LinearLayout) rootView);
  }
}
