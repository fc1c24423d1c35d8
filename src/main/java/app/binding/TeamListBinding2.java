/*
 * Binds the team list screen, whose root is a ConstraintLayout, exposing sixteen typed children:
 * four MaterialButtons, four nested ConstraintLayouts, a swipe-to-refresh container, a nested
 * scroll view, the RecyclerView of teams, three text views, a background view and a warning icon.
 * Both inflate overloads hand the inflated tree to bind, the sole caller of the private
 * constructor. bind looks the children up in a fixed order and either returns a complete binding
 * or throws naming the first id absent from the tree.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class TeamListBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton createTeamButton;

    /**
     * createTeamButton and createTeamNewButton, like joinButton and joinTeamButton, are separate
     * views with separate ids, and bind requires all four.
     */
    @NonNull
    public final MaterialButton createTeamNewButton;

    @NonNull
    public final MaterialButton joinButton;

    @NonNull
    public final MaterialButton joinTeamButton;

    @NonNull
    public final ConstraintLayout cantFindLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final ConstraintLayout noTextLayout;

    @NonNull
    public final View lastItemBackground;

    @NonNull
    public final NestedScrollView teamListScroll;

    @NonNull
    public final RecyclerView teamsList;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView lastItemDescription;

    @NonNull
    public final TextView noTeamCreateText;

    @NonNull
    public final TextView teamsText;

    @NonNull
    public final ImageView warningIcon;

    /**
     * The parameter order must match the argument list in bind. Four MaterialButtons and four
     * ConstraintLayouts sit side by side, so a swap would compile and bind the wrong views.
     */
    private TeamListBinding2(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnCreateTeam,
            @NonNull MaterialButton btnCreateTeamNew, @NonNull MaterialButton btnCreatejoin,
            @NonNull MaterialButton btnJoinTeam, @NonNull ConstraintLayout consCantfindlayout,
            @NonNull ConstraintLayout consHeaderTeamList, @NonNull ConstraintLayout consMain,
            @NonNull ConstraintLayout consNotext, @NonNull View lastitemBackground,
            @NonNull NestedScrollView nestedTeamlist, @NonNull RecyclerView rcvTeams,
            @NonNull SwipeRefreshLayout swipeTeamlist, @NonNull TextView textLastitemDescription,
            @NonNull TextView tvNoteamcreate, @NonNull TextView tvTeams,
            @NonNull ImageView warningIcon) {
        this.rootView = rootView;
        this.createTeamButton = btnCreateTeam;
        this.createTeamNewButton = btnCreateTeamNew;
        // joinButton is filled from the btnCreatejoin id, not btnJoinTeam; the next field takes
        // btnJoinTeam.
        this.joinButton = btnCreatejoin;
        this.joinTeamButton = btnJoinTeam;
        this.cantFindLayout = consCantfindlayout;
        this.headerLayout = consHeaderTeamList;
        this.mainLayout = consMain;
        this.noTextLayout = consNotext;
        this.lastItemBackground = lastitemBackground;
        this.teamListScroll = nestedTeamlist;
        this.teamsList = rcvTeams;
        this.swipeRefresh = swipeTeamlist;
        this.lastItemDescription = textLastitemDescription;
        this.noTeamCreateText = tvNoteamcreate;
        this.teamsText = tvTeams;
        this.warningIcon = warningIcon;
    }

    /**
     * Returns the narrowed ConstraintLayout type, a covariant override of ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root element's XML layout params are not resolved against
     * any container.
     */
    @NonNull
    public static TeamListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeamListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the inflated screen itself is returned and a non-null
        // parent only supplies layout params. Attaching is done below, on request.
        View root = inflater.inflate(AppResources.LayoutIds.teamList2, parent, false);
        // A true attachToParent is only valid with a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If rcvTeams and warningIcon are both missing, the search ends at rcvTeams, the eleventh
     * lookup. Its name is the one reported, and warningIcon is never queried.
     */
    @NonNull
    public static TeamListBinding2 bind(@NonNull View rootView) {
        // Leaving the block keeps the id of the first view that was not found.
        int id;
        missingId: {
            id = AppResources.ViewIds.btnCreateTeam;
            MaterialButton createTeamButton = ViewBindings.findChildViewById(rootView, id);
            if (createTeamButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.btnCreateTeamNew;
            MaterialButton createTeamNewButton = ViewBindings.findChildViewById(rootView, id);
            if (createTeamNewButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.btnCreatejoin;
            MaterialButton joinButton = ViewBindings.findChildViewById(rootView, id);
            if (joinButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.btnJoinTeam;
            MaterialButton joinTeamButton = ViewBindings.findChildViewById(rootView, id);
            if (joinTeamButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.consCantfindlayout;
            ConstraintLayout cantFindLayout = ViewBindings.findChildViewById(rootView, id);
            if (cantFindLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.consHeaderTeamList;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.consMain;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.consNotext;
            ConstraintLayout noTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (noTextLayout == null) {
                break missingId;
            }

            // Typed as View, so any widget with this id passes.
            id = AppResources.ViewIds.lastitemBackground;
            View lastItemBackground = ViewBindings.findChildViewById(rootView, id);
            if (lastItemBackground == null) {
                break missingId;
            }

            // findChildViewById descends into each child's subtree, so a view nested several
            // levels deep is found just as a direct child is.
            id = AppResources.ViewIds.nestedTeamlist;
            NestedScrollView teamListScroll = ViewBindings.findChildViewById(rootView, id);
            if (teamListScroll == null) {
                break missingId;
            }

            id = AppResources.ViewIds.rcvTeams;
            RecyclerView teamsList = ViewBindings.findChildViewById(rootView, id);
            if (teamsList == null) {
                break missingId;
            }

            id = AppResources.ViewIds.swipeTeamlist;
            // bind only looks the SwipeRefreshLayout up and configures nothing on it, so refresh
            // listeners must be set through the returned field.
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = AppResources.ViewIds.textLastitemDescription;
            TextView lastItemDescription = ViewBindings.findChildViewById(rootView, id);
            if (lastItemDescription == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvNoteamcreate;
            TextView noTeamCreateText = ViewBindings.findChildViewById(rootView, id);
            if (noTeamCreateText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvTeams;
            TextView teamsText = ViewBindings.findChildViewById(rootView, id);
            if (teamsText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.warningIcon;
            ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
            if (warningIcon == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new TeamListBinding2((ConstraintLayout) rootView, createTeamButton,
                    createTeamNewButton, joinButton, joinTeamButton, cantFindLayout, headerLayout,
                    mainLayout, noTextLayout, lastItemBackground, teamListScroll, teamsList,
                    swipeRefresh, lastItemDescription, noTeamCreateText, teamsText, warningIcon);
        }
        // The message carries the id's package:type/entry resource name. An id unknown to these
        // resources would throw Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws rather than returning null, which keeps its @NonNull contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
