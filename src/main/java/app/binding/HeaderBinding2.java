/*
 * Binds the header2 layout's RelativeLayout root and its four required children (back and
 * information buttons, an empty view, a title) into typed public fields. Both inflate overloads
 * end in bind, which checks every child before building the holder, so callers read the fields
 * instead of searching the view tree again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class HeaderBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final View headerEmptyView;

  @NonNull
  public final ImageButton btnInformation;

  @NonNull
  public final TextView tvTitle;

  private HeaderBinding2(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull View headerEmptyView, @NonNull ImageButton information,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = back;
    this.headerEmptyView = headerEmptyView;
    this.btnInformation = information;
    this.tvTitle = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater builds matching layout params; with false the
    // inflated root itself is returned, which is what bind needs. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(AppResources.LayoutIds.header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding2 bind(@NonNull View rootView) {
    // Every required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = AppResources.ViewIds.back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.ViewIds.headerEmptyView;
      View headerEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (headerEmptyView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.information;
      ImageButton btnInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnInformation == null) {
        break missingId;
      }

      id = AppResources.ViewIds.title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new HeaderBinding2((RelativeLayout) rootView, btnBack, headerEmptyView,
          btnInformation, tvTitle);
    }
    // id still holds the lookup that failed, so the message names exactly that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
