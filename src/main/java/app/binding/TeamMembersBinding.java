/*
 * Binds the team members screen, exposing a MaterialButton, two inner ConstraintLayouts, a
 * back-arrow ImageView, a NestedScrollView, the members RecyclerView and a TextView as final
 * fields. inflate builds the tree from the team members layout and passes it to bind. bind
 * resolves seven ids one after another below the root. A binding is returned only when every one
 * is found; otherwise the first missing id is named in a NullPointerException.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.talrevo.alvaren.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TeamMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCreateJoin;

  /**
   * Found by searching below the root, so it is never the root view that getRoot returns; the same
   * holds for consMain.
   */
  @NonNull
  public final ConstraintLayout consHeaderTeamMembersList;

  @NonNull
  public final ConstraintLayout consMain;

  @NonNull
  public final ImageView igvBackArrow;

  @NonNull
  public final NestedScrollView nestedTeamList;

  @NonNull
  public final RecyclerView rcvTeamsMembers;

  @NonNull
  public final TextView tvTeams;

  private TeamMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCreatejoin,
      @NonNull ConstraintLayout consHeaderTeamMembersList, @NonNull ConstraintLayout consMain,
      @NonNull ImageView igvBackArrow, @NonNull NestedScrollView nestedTeamlist,
      @NonNull RecyclerView rcvTeamsMembers, @NonNull TextView tvTeams) {
    this.rootView = rootView;
    this.btnCreateJoin = btnCreatejoin;
    this.consHeaderTeamMembersList = consHeaderTeamMembersList;
    this.consMain = consMain;
    this.igvBackArrow = igvBackArrow;
    this.nestedTeamList = nestedTeamlist;
    this.rcvTeamsMembers = rcvTeamsMembers;
    this.tvTeams = tvTeams;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps only the layout params that inflate can resolve by itself
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false yields parent-based layout params while leaving attachment to
    // the explicit addView. That call fails if attachToParent is true and parent is null.
    View root = inflater.inflate(AppResources.LayoutIds.teamMembers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamMembersBinding bind(@NonNull View rootView) {
    int id;
    // Searches run in this fixed order, each first storing its id, so a break leaves id on the
    // failing view. If both the back arrow and tvTeams are missing, the fourth search breaks and
    // only the back arrow is reported.
    missingId: {
      id = AppResources.ViewIds.btnCreatejoin ;
      // The type comes from the assignment. A view with this id that is not a MaterialButton
      // throws ClassCastException instead of reaching the missing-id path.
      MaterialButton btnCreatejoin = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatejoin == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consHeaderTeamMembersList ;
      ConstraintLayout consHeaderTeamMembersList = ViewBindings.findChildViewById(rootView, id);
      if (consHeaderTeamMembersList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consMain ;
      ConstraintLayout consMain = ViewBindings.findChildViewById(rootView, id);
      if (consMain == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igvBackArrow ;
      ImageView igvBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (igvBackArrow == null) {
        break missingId;
      }

      id = AppResources.ViewIds.nestedTeamlist ;
      NestedScrollView nestedTeamlist = ViewBindings.findChildViewById(rootView, id);
      if (nestedTeamlist == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rcvTeamsMembers ;
      // The members list is a separate child from the NestedScrollView above; each is searched for
      // from the root, not one inside the other.
      RecyclerView rcvTeamsMembers = ViewBindings.findChildViewById(rootView, id);
      if (rcvTeamsMembers == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTeams ;
      TextView tvTeams = ViewBindings.findChildViewById(rootView, id);
      if (tvTeams == null) {
        break missingId;
      }

      return new TeamMembersBinding((ConstraintLayout) rootView, btnCreatejoin,
          consHeaderTeamMembersList, consMain, igvBackArrow, nestedTeamlist, rcvTeamsMembers,
          tvTeams);
    }
    // Reached only through break, after a search returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
