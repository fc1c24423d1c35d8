/*
 * Wraps the inflated reusable card layout and exposes its icon, subtitle and title views as final
 * fields. Both inflate overloads build the view tree and end in bind. bind looks up each child by
 * id in a fixed order, then either builds the binding or throws naming the first id it could not
 * find. The root card is held privately and reached through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrevo.alvaren.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class CardItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private CardItemBinding(@NonNull MaterialCardView rootView, @NonNull ShapeableImageView ivIcon,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icon = ivIcon;
    this.subtitle = tvSubTitle;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand means the returned view is always the layout root,
    // while a given parent still supplies its layout params. attachToParent set to true needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.reusable_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // A missing view stores its id and breaks out to the error below.
    int id;
    missingId: {
      ShapeableImageView ivIcon = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.icon);
      if (ivIcon == null) {
        id = R.id.icon;
        break missingId;
      }

      TextView tvSubTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (tvSubTitle == null) {
        id = R.id.subtitle;
        break missingId;
      }

      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a MaterialCardView.
      return new CardItemBinding((MaterialCardView) rootView, ivIcon, tvSubTitle, tvTitle);
    }
    // Control gets here only through a break, so id always holds the first missing view's id. For
    // example, it is R.id.subtitle when the icon is found but the subtitle is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
