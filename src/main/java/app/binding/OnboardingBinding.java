/*
 * Binds the onboarding screen layout: a RelativeLayout root holding a ViewPager and an ImageView.
 * inflate produces the view from the onboarding layout and passes it to bind. bind finds the pager
 * first and the image second, and returns a binding only when both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talrevo.alvaren.AppResources;

public final class OnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under the resource id named container.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageView indicators;

  private OnboardingBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager pager,
                            @NonNull ImageView indicators) {
    this.rootView = rootView;
    this.pager = pager;
    this.indicators = indicators;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value. Attaching to the parent is
    // done separately below, only when asked for.
    View root = inflater.inflate(AppResources.LayoutIds.onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.ViewIds.container;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = AppResources.ViewIds.indicators;
      ImageView indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      // The cast is deferred until both lookups pass, so a root of another type throws
      // ClassCastException here.
      return new OnboardingBinding((RelativeLayout) rootView, pager, indicators);
    }
    // If only the pager is missing, id is still the container id, because the indicators
    // assignment was never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
