/*
 * Wraps the cigv_items layout so callers get its root ConstraintLayout and one ImageView as typed
 * fields. Both inflate overloads lead into bind, which looks the ImageView up by ID and only then
 * calls the private constructor, so every instance holds non-null views.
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

public final class CigvItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cigvItemsImage;

  /**
   * Private so that bind is the only way to create an instance, and bind calls it only after the
   * child lookup has succeeded.
   */
  private CigvItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cigvItems) {
    this.rootView = rootView;
    this.cigvItemsImage = cigvItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CigvItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CigvItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attaching stays
    // false here and is done by the addView below when asked.
    View root = inflater.inflate(R.layout.cigv_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CigvItemsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.cigv_items;
      ImageView cigvItemsImage = ViewBindings.findChildViewById(rootView, id);
      if (cigvItemsImage == null) {
        break missingId;
      }

      return new CigvItemsBinding((ConstraintLayout) rootView, cigvItemsImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
