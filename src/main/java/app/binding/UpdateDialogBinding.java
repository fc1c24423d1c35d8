/*
 * Gives typed access to the layout named by AppResources.LayoutIds.updateDialog: its
 * ConstraintLayout root, two MaterialButtons, a close ImageView and two TextViews. inflate builds
 * the tree and passes it to bind. bind finds the five children by id in order and throws on the
 * first one absent, so a returned binding holds no nulls.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton updateButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView doYouWantText;

  @NonNull
  public final TextView noteText;

  /**
   * Maps id-style parameter names to field names (btnCancel to cancelButton, igvClose to
   * closeImage, tvDoyouwant to doYouWantText). The two buttons share a type, as do the two texts,
   * so their order must match the call in bind.
   */
  private UpdateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnUpdate, @NonNull ImageView igvClose,
      @NonNull TextView tvDoyouwant, @NonNull TextView tvNote) {
    this.root = rootView;
    this.cancelButton = btnCancel;
    this.updateButton = btnUpdate;
    this.closeImage = igvClose;
    this.doYouWantText = tvDoyouwant;
    this.noteText = tvNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent for addView. The root is attached before bind
    // checks the children, so a missing id still throws after attaching.
    View root = inflater.inflate(AppResources.LayoutIds.updateDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // After a break this still holds the id that was not found, which getResourceName turns into
    // the message text.
    int id;
    // Left early with the id of the first view that is missing.
    missingId: {
      // The first missing id in this sequence is the one named in the exception; later ids are not
      // checked.
      id = AppResources.ViewIds.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igvClose;
      ImageView igvClose = ViewBindings.findChildViewById(rootView, id);
      if (igvClose == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvDoyouwant;
      TextView tvDoyouwant = ViewBindings.findChildViewById(rootView, id);
      if (tvDoyouwant == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after all five lookups succeed, so a
      // missing child is reported before a wrong root type.
      return new UpdateDialogBinding((ConstraintLayout) rootView, btnCancel, btnUpdate, igvClose,
          tvDoyouwant, tvNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
