/*
 * Gives typed access to the token item layout, whose root is a TokenTextView holding a close icon
 * and a name text. The two-argument inflation is named inflateWithParent. Both paths end in bind,
 * which finds the two children by id, casts the root and builds the holder, or throws naming the
 * first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.TokenTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TokenItemBinding
    implements
        ViewBinding {
  /**
   * Typed as TokenTextView, so getRoot returns that type without any cast by the caller.
   */
  @NonNull
  private final TokenTextView rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView nameText;

  private TokenItemBinding(@NonNull final TokenTextView rootView,
      @NonNull final ImageView closeIcon, @NonNull final TextView nameText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public TokenTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static TokenItemBinding inflateWithParent(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is always given false, and attaching is left to addView below. A true
    // attachToParent needs a non-null parent.
    final View root = inflater.inflate(AppResources.LayoutIds.tokenItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenItemBinding bind(@NonNull final View rootView) {
    int id;
    // The id is set before each lookup, so a break leaves it naming whichever of close or name
    // came back null.
    missingId: {
      id = AppResources.ViewIds.close;
      final ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon != null) {
        id = AppResources.ViewIds.name;
        final TextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText != null) {
          // Throws ClassCastException when the root passed in is not a TokenTextView.
          return new TokenItemBinding((TokenTextView) rootView, closeIcon, nameText);
        }
        break missingId;
      }
      break missingId;
    }
    // Reached only through a break.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
