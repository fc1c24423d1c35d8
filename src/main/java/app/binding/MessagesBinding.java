/*
 * Binds the messages layout, whose ConstraintLayout root is exposed twice, as the root and as the
 * field main, together with one required child of type BeldeTroMessages. bind resolves that single
 * child and throws a NullPointerException naming its id when the child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beldetro.chatuikit.messages.BeldeTroMessages;
import com.talrevo.alvaren.AppResources;

public final class MessagesBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind obtains it by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final BeldeTroMessages messages;

  private MessagesBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
      @NonNull BeldeTroMessages messages) {
    this.rootView = rootView;
    this.main = main;
    this.messages = messages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutIds.messages, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id left in `id`.
    int id;
    missingId:
    {
      // Taken by cast because findChildViewById never matches the root itself. The cast runs
      // first, so a root that is not a ConstraintLayout fails with ClassCastException before any
      // lookup.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.messages;
      BeldeTroMessages messages = (BeldeTroMessages) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      return new MessagesBinding((ConstraintLayout) rootView, main, messages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
