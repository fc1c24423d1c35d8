/*
 * Wraps the update_dialog2 layout, giving typed references to two buttons, a close image and two
 * text views. Inflation hands the root to bind, which resolves each child by ID in order and
 * throws, naming the first missing ID, if any is absent.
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

import com.talrevo.alvaren.R;
import com.google.android.material.button.MaterialButton;

public final class UpdateDialogBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton updateButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView doYouWantTv;

  @NonNull
  public final TextView noteTv;

  /**
   * Parameter names follow the layout IDs while the fields use different names; the assignments
   * below pair them in order.
   */
  private UpdateDialogBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnUpdate,
      @NonNull ImageView igvClose, @NonNull TextView tvDoyouwant, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.cancelButton = btnCancel;
    this.updateButton = btnUpdate;
    this.closeImage = igvClose;
    this.doYouWantTv = tvDoyouwant;
    this.noteTv = tvNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the dialog root carries no container layout
    // params.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding2 inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent must come with a non-null parent, which is then
    // added directly.
    View root = inflater.inflate(R.layout.update_dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding2 bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below, leaving id set to the ID that was not found.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_update;
      MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.igv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tv_doyouwant;
      TextView doYouWantTv = ViewBindings.findChildViewById(rootView, id);
      if (doYouWantTv == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView noteTv = ViewBindings.findChildViewById(rootView, id);
      if (noteTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails after all five children were
      // found.
      return new UpdateDialogBinding2((ConstraintLayout) rootView, cancelButton, updateButton,
          closeImage, doYouWantTv, noteTv);
    }
    // Builds the message from the resource name of the ID that failed, so the error names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
