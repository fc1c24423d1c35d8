/*
 * Binds the description_dialog layout: a root ConstraintLayout holding a title, a description, a
 * ScrollView and two icon ImageViews. inflate builds the view tree and hands it to bind, which
 * resolves each child in a fixed order and stops at the first absent one. The root also serves as
 * parentLayout, so that field and getRoot return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;

public final class DescriptionDialogBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final ScrollView descriptionScroll;

  @NonNull
  public final ImageView informationIcon;

  /**
   * Same object as rootView, because bind assigns it from the root cast and not from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView title;

  private DescriptionDialogBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancel, @NonNull TextView description,
      @NonNull ScrollView descriptionScroll, @NonNull ImageView information,
      @NonNull ConstraintLayout parent, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelIcon = cancel;
    this.description = description;
    this.descriptionScroll = descriptionScroll;
    this.informationIcon = information;
    this.parentLayout = parent;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptionDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescriptionDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but without attaching, so the addView below is
    // the only attach step and runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.description_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescriptionDialogBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each step stores the ID in id before the lookup, so at the break id still names the child
    // that came back null. For example, if cancel is found but description is absent, the message
    // is built from R.id.description.
    missingId: {
      id = R.id.cancel;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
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

      // Not looked up, because the root itself is the parent layout; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DescriptionDialogBinding2((ConstraintLayout) rootView, cancelIcon, description,
          descriptionScroll, informationIcon, parentLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
