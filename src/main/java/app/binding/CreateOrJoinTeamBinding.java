/*
 * Turns the team-options bottom sheet layout into a binding with typed fields for both buttons,
 * the close icon and a text view. inflate creates the tree from
 * R.layout.bottom_sheet_team_primary_options and always finishes in bind. bind finds the four
 * children by id and throws, naming the id, if any one is absent. Callers attach listeners through
 * the public fields and get the ConstraintLayout root from getRoot.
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

import com.talrevo.alvaren.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the bottom sheet with the create-team and join-team buttons.
 */
public final class CreateOrJoinTeamBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton createTeamButton;

  @NonNull
  public final MaterialButton joinTeamButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView createText;

  /**
   * Parameters arrive in lookup order and are stored straight into the fields of the matching
   * role.
   */
  private CreateOrJoinTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCreateTeam, @NonNull MaterialButton btnJoinTeam,
      @NonNull ImageView igvClose, @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.createTeamButton = btnCreateTeam;
    this.joinTeamButton = btnJoinTeam;
    this.closeIcon = igvClose;
    this.createText = tvCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateOrJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateOrJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view the layout root. When attachToParent is true,
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_team_primary_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateOrJoinTeamBinding bind(@NonNull View rootView) {
    // A missing view stores its id and breaks out to the error below.
    int id;
    // Lookup order decides which id is reported when several are missing. btn_create_team is
    // checked first and tv_create last.
    missingId: {
      MaterialButton btnCreateTeam = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btn_create_team);
      if (btnCreateTeam == null) {
        id = R.id.btn_create_team;
        break missingId;
      }

      MaterialButton btnJoinTeam = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btn_join_team);
      if (btnJoinTeam == null) {
        id = R.id.btn_join_team;
        break missingId;
      }

      ImageView igvClose = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.igv_close);
      if (igvClose == null) {
        id = R.id.igv_close;
        break missingId;
      }

      TextView tvCreate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_create);
      if (tvCreate == null) {
        id = R.id.tv_create;
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new CreateOrJoinTeamBinding((ConstraintLayout) rootView, btnCreateTeam, btnJoinTeam,
          igvClose, tvCreate);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
