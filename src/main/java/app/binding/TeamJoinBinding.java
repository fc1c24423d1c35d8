/*
 * Binds the team join screen to fourteen typed references: three buttons, three nested
 * ConstraintLayouts, a search input, a back-arrow image, a scroll container, a list, a
 * swipe-refresh container and three labels. The inflate overloads create the tree and pass its
 * root to bind. bind resolves every child in a fixed order and stops at the first one missing,
 * throwing a NullPointerException with its resource name. Only when all fourteen are found does
 * bind call the private constructor, so a returned binding never holds a null or stale field. All
 * fields are final and assigned once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources.LayoutIds;
import com.talrevo.alvaren.AppResources.ViewIds;
import com.google.android.material.button.MaterialButton;

public final class TeamJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton createTeamButton;

  @NonNull
  public final MaterialButton createJoinButton;

  @NonNull
  public final MaterialButton joinTeamButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout emptyStateLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView backArrowIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView teamsList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView findTeamLabel;

  @NonNull
  public final TextView noTeamLabel;

  @NonNull
  public final TextView teamsLabel;

  /**
   * The fifteen parameters mirror the layout ids, while the fields use descriptive names. Several
   * share a type, such as the three buttons, the three layouts and the three labels, so a
   * misordered argument in bind would compile and bind the wrong view.
   */
  private TeamJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCreateTeam, @NonNull MaterialButton btnCreatejoin,
      @NonNull MaterialButton btnJoinTeam, @NonNull ConstraintLayout consHeaderJoinTeam,
      @NonNull ConstraintLayout consMain, @NonNull ConstraintLayout consNotext,
      @NonNull EditText edSearchJointeam, @NonNull ImageView igvBackArrow,
      @NonNull NestedScrollView nestedTeamlist, @NonNull RecyclerView rcvTeams,
      @NonNull SwipeRefreshLayout swipeTeamlist, @NonNull TextView tvFindteam,
      @NonNull TextView tvNoteamcreate, @NonNull TextView tvTeams) {
    this.root = rootView;
    this.createTeamButton = btnCreateTeam;
    this.createJoinButton = btnCreatejoin;
    this.joinTeamButton = btnJoinTeam;
    this.headerLayout = consHeaderJoinTeam;
    this.mainLayout = consMain;
    this.emptyStateLayout = consNotext;
    this.searchInput = edSearchJointeam;
    this.backArrowIcon = igvBackArrow;
    this.scrollView = nestedTeamlist;
    this.teamsList = rcvTeams;
    this.refreshLayout = swipeTeamlist;
    this.findTeamLabel = tvFindteam;
    this.noTeamLabel = tvNoteamcreate;
    this.teamsLabel = tvTeams;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TeamJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree whose root has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root ConstraintLayout, not
    // the parent. The parent, if any, only determines the root's layout parameters.
    View root = inflater.inflate(LayoutIds.teamJoin, parent, false);
    // When attaching is requested the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamJoinBinding bind(@NonNull View rootView) {
    // Updated before each of the fourteen lookups, so after a break it identifies the view that
    // was not found.
    int id;
    missingId: {
      // findChildViewById searches the subtrees of the root's children, so a view nested at any
      // depth below the root, for example inside the scroll or refresh containers, is still found
      // here.
      id = ViewIds.btnCreateTeam;
      MaterialButton createTeamButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (createTeamButton == null) {
        break missingId;
      }

      id = ViewIds.btnCreatejoin;
      MaterialButton createJoinButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (createJoinButton == null) {
        break missingId;
      }

      id = ViewIds.btnJoinTeam;
      MaterialButton joinTeamButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (joinTeamButton == null) {
        break missingId;
      }

      id = ViewIds.consHeaderJoinTeam;
      // Cast to ConstraintLayout. A different element type under this id throws ClassCastException
      // instead of the missing-view error.
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.consMain;
      ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = ViewIds.consNotext;
      ConstraintLayout emptyStateLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = ViewIds.edSearchJointeam;
      EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ViewIds.igvBackArrow;
      ImageView backArrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backArrowIcon == null) {
        break missingId;
      }

      id = ViewIds.nestedTeamlist;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.rcvTeams;
      RecyclerView teamsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (teamsList == null) {
        break missingId;
      }

      // For example, if every view up to the list exists but this id is absent, the block breaks
      // here with id set to swipeTeamlist. The three labels after it are never looked up.
      id = ViewIds.swipeTeamlist;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tvFindteam;
      TextView findTeamLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (findTeamLabel == null) {
        break missingId;
      }

      id = ViewIds.tvNoteamcreate;
      TextView noTeamLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noTeamLabel == null) {
        break missingId;
      }

      id = ViewIds.tvTeams;
      TextView teamsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamsLabel == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout. The fourteen
      // resolved views are passed in the constructor's parameter order.
      return new TeamJoinBinding((ConstraintLayout) rootView, createTeamButton, createJoinButton,
          joinTeamButton, headerLayout, mainLayout, emptyStateLayout, searchInput, backArrowIcon,
          scrollView, teamsList, refreshLayout, findTeamLabel, noTeamLabel, teamsLabel);
    }
    // Reached only by a break, so id is the first id in lookup order whose view was absent. Its
    // full resource name makes the message identify it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
