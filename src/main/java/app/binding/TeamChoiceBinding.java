/*
 * Binds a small layout with a close image and two text views, exposing them and the root container
 * through typed fields. inflate creates the layout and calls bind, which resolves three child ids
 * in order, takes the root itself as the container, and throws with the name of the first id not
 * found.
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

public final class TeamChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeTeamButton;

  /**
   * Same object as rootView; bind stores the root under this name as well.
   */
  @NonNull
  public final ConstraintLayout teamContainer;

  @NonNull
  public final TextView createTeamText;

  @NonNull
  public final TextView joinTeamText;

  /**
   * Parameter names follow the layout ids while field names differ, so closeTeamAdd is stored in
   * closeTeamButton; arguments must keep this order because both text views share a type and a
   * swap would still compile.
   */
  private TeamChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeTeamAdd, @NonNull ConstraintLayout parent,
      @NonNull TextView txtCreateTeam, @NonNull TextView txtJoinTeam) {
    this.rootView = rootView;
    this.closeTeamButton = closeTeamAdd;
    this.teamContainer = parent;
    this.createTeamText = txtCreateTeam;
    this.joinTeamText = txtJoinTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the layout's own root comes back for bind; a requested attach then
    // needs a non-null parent at addView.
    View root = inflater.inflate(AppResources.LayoutIds.teamChoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamChoiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = AppResources.ViewIds.closeTeamAdd;
      ImageView closeTeamButton = ViewBindings.findChildViewById(rootView, id);
      if (closeTeamButton == null) {
        break missingId;
      }

      // The root is reused instead of searched for, since findChildViewById looks only below the
      // root; id is not changed here, so no error can name this view.
      ConstraintLayout teamContainer = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.txtCreateTeam;
      TextView createTeamText = ViewBindings.findChildViewById(rootView, id);
      if (createTeamText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txtJoinTeam;
      TextView joinTeamText = ViewBindings.findChildViewById(rootView, id);
      if (joinTeamText == null) {
        break missingId;
      }

      return new TeamChoiceBinding((ConstraintLayout) rootView, closeTeamButton, teamContainer,
          createTeamText, joinTeamText);
    }
    // Runs only after a break; if txtCreateTeam is missing, id holds that value and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
