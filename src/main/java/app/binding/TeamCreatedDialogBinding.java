/*
 * Binds the team-created dialog layout: a cancel button, an OK button and two text labels. The
 * inflate overloads create the view tree and hand its root to bind. bind resolves the four
 * children in a fixed order and constructs the binding only when all four exist. Otherwise it
 * throws a NullPointerException naming the first missing id, so callers never see partially bound
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources.LayoutIds;
import com.talrevo.alvaren.AppResources.ViewIds;
import com.google.android.material.button.MaterialButton;

public final class TeamCreatedDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView teamCreatedLabel;

  @NonNull
  public final TextView teamDescriptionLabel;

  /**
   * The parameter names come from the layout ids and the field names differ. Each assignment maps
   * one to the other, and the two buttons share a type, so swapping arguments would go unnoticed
   * at compile time.
   */
  private TeamCreatedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddcardCancel, @NonNull MaterialButton btnAddcardOk,
      @NonNull TextView tvTeamcreated, @NonNull TextView tvTeamdes) {
    this.root = rootView;
    this.cancelButton = btnAddcardCancel;
    this.okButton = btnAddcardOk;
    this.teamCreatedLabel = tvTeamcreated;
    this.teamDescriptionLabel = tvTeamdes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TeamCreatedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree unattached and without a parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamCreatedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root, which bind requires. A given
    // parent only provides layout parameters until it is attached below.
    View root = inflater.inflate(LayoutIds.teamCreatedDialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so such calls must pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamCreatedDialogBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it holds the id that came back null.
    int id;
    missingId: {
      // The cancel button is checked first, so if several views are missing it is the one
      // reported.
      id = ViewIds.btnAddcardCancel;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.btnAddcardOk;
      MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = ViewIds.tvTeamcreated;
      TextView teamCreatedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamCreatedLabel == null) {
        break missingId;
      }

      id = ViewIds.tvTeamdes;
      TextView teamDescriptionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamDescriptionLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new TeamCreatedDialogBinding((ConstraintLayout) rootView, cancelButton, okButton,
          teamCreatedLabel, teamDescriptionLabel);
    }
    // Yields a package:type/entry string for the message. The exception type is
    // NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
