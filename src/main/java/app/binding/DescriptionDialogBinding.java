/*
 * Builds or wraps the description_dialog view tree and keeps typed references to its
 * ConstraintLayout root, an ImageButton, two TextViews, a ScrollView and an ImageView. inflate
 * creates the tree and passes it to bind, which looks the five views up in a fixed order and alone
 * calls the private constructor. A returned binding therefore always has all five views present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;

public final class DescriptionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ScrollView descriptionScroll;

  @NonNull
  public final ImageView informationIcon;

  @NonNull
  public final TextView title;

  private DescriptionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cancel, @NonNull TextView description,
      @NonNull ScrollView descriptionScroll, @NonNull ImageView information,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancel;
    this.description = description;
    this.descriptionScroll = descriptionScroll;
    this.informationIcon = information;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below so that bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.description_dialog, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescriptionDialogBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookup order is cancel, description, description_scroll, information, title; the first one
    // missing stops the block with id left on it.
    missingId: {
      id = R.id.cancel;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_scroll;
      ScrollView descriptionScroll = ViewBindings.findChildViewById(rootView, id);
      if (descriptionScroll == null) {
        break missingId;
      }

      id = R.id.information;
      ImageView informationIcon = ViewBindings.findChildViewById(rootView, id);
      if (informationIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new DescriptionDialogBinding((ConstraintLayout) rootView, cancelButton, description,
          descriptionScroll, informationIcon, title);
    }
    // Example: with only title absent, the four earlier lookups pass and the message names the
    // title id in the form package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
