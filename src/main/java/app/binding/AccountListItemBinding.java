/*
 * Wraps one inflated account list row and exposes its image, button and name text as public final
 * fields. Both inflate methods end in bind, and bind either returns a binding with every view
 * filled or throws, so callers never see a partly bound row.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class AccountListItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView listItemImage;

  @NonNull
  public final Button smallCircle;

  @NonNull
  public final TextView accountName;

  private AccountListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemImage, @NonNull Button smallcirle,
      @NonNull TextView txtAccountName) {
    this.root = rootView;
    this.listItemImage = listItemImage;
    this.smallCircle = smallcirle;
    this.accountName = txtAccountName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static AccountListItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching even when a parent is given, so the parent only
    // supplies layout params for the root; attaching is done separately below.
    View view = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.accountListItem, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static AccountListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so when a lookup returns null and the block is left,
    // id names exactly the missing view and later ids are never checked.
    missingId: {
      id = com.talrevo.alvaren.AppResources.ViewIds.listItemImage;
      ImageView listItemImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listItemImage == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.smallcirle;
      Button smallCircle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (smallCircle == null) {
        break missingId;
      }

      id = com.talrevo.alvaren.AppResources.ViewIds.txtAccountName;
      TextView accountName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout; it
      // is reached only after all three children were found.
      return new AccountListItemBinding((ConstraintLayout) rootView, listItemImage, smallCircle,
          accountName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
