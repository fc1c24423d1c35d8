/*
 * Binds the views of the dialog layout LayoutIds.infoDialog, whose root is a ConstraintLayout,
 * exposing a description text, an OK button and a title text. inflate builds the tree and hands it
 * to bind. bind fetches each child by id in the order description, okButton, titel, and throws
 * with the resource name of the first one not found, so it never returns a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrevo.alvaren.AppResources.LayoutIds;
import com.talrevo.alvaren.AppResources.ViewIds;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final MaterialButton okButton;

  /**
   * Filled from ViewIds.titel, whose spelling differs from the field name, so search for that id
   * when editing the layout.
   */
  @NonNull
  public final TextView titleText;

  private InfoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull MaterialButton okButton, @NonNull TextView titel) {
    this.rootView = rootView;
    this.descriptionText = description;
    this.okButton = okButton;
    this.titleText = titel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = ViewIds.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.okButton;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = ViewIds.titel;
      TextView titel = ViewBindings.findChildViewById(rootView, id);
      if (titel == null) {
        break missingId;
      }

      return new InfoDialogBinding((ConstraintLayout) rootView, description, okButton, titel);
    }
    // Reached only after a break, so id is the id whose lookup returned null; for example, with
    // description present but okButton absent, the message names the resource for
    // ViewIds.okButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching root itself; attaching by hand happens
    // below and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.infoDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
