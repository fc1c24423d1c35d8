/*
 * Binds header_search, a ConstraintLayout with an included header and a FrameLayout container with
 * id search_fragment, to typed fields. bind checks the header first and wraps it in a nested
 * HeaderLayoutBinding, then looks up the container. The first id it cannot find is reported by its
 * resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;

public final class HeaderSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final FrameLayout searchFragment;

  private HeaderSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutBinding header, @NonNull FrameLayout searchFragment) {
    this.root = rootView;
    this.header = header;
    this.searchFragment = searchFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is built before search_fragment is checked, so anything
      // HeaderLayoutBinding.bind throws reaches the caller first, even if search_fragment is also
      // absent.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.search_fragment;
      FrameLayout searchFragment = ViewBindings.findChildViewById(rootView, id);
      if (searchFragment == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other top element fails this cast with
      // ClassCastException.
      return new HeaderSearchBinding((ConstraintLayout) rootView, binding_header, searchFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
