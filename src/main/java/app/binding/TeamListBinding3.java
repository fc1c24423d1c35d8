/*
 * Binds the team list layout, a ConstraintLayout root with fifteen child views: three
 * MaterialButtons, four ConstraintLayouts, a NestedScrollView, a RecyclerView, a
 * SwipeRefreshLayout, three TextViews, an ImageView and a plain View. inflate passes a null parent
 * to inflateWithParent, which inflates the layout, attaches it when asked and calls bind. bind
 * searches each id in the same order as the fields and builds the binding only when all fifteen
 * are found; otherwise it throws a NullPointerException naming the first missing id. The child
 * fields are final and public, while the root stays private behind getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class TeamListBinding3 implements ViewBinding {
    /**
     * Reached only through getRoot, which returns it typed as ConstraintLayout rather than as a
     * plain View.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final MaterialButton btnCreateAdminteam;

    @androidx.annotation.NonNull
    public final MaterialButton btnCreateTeamNew;

    @androidx.annotation.NonNull
    public final MaterialButton btnCreatejoin;

    /**
     * consCantfindlayout, consHeader, consMain and consNoteamadmin are ConstraintLayouts found
     * below the root and are distinct from the root itself.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout consCantfindlayout;

    @androidx.annotation.NonNull
    public final ConstraintLayout consHeader;

    @androidx.annotation.NonNull
    public final ConstraintLayout consMain;

    @androidx.annotation.NonNull
    public final ConstraintLayout consNoteamadmin;

    /**
     * Declared as a plain View, so only View methods apply to it without a cast.
     */
    @androidx.annotation.NonNull
    public final View lastitemBackground;

    @androidx.annotation.NonNull
    public final NestedScrollView nestedTeamlist;

    @androidx.annotation.NonNull
    public final RecyclerView rcvTeams;

    @androidx.annotation.NonNull
    public final SwipeRefreshLayout swipeTeamlist;

    @androidx.annotation.NonNull
    public final TextView textLastitemDescription;

    @androidx.annotation.NonNull
    public final TextView tvOnlyadmin;

    @androidx.annotation.NonNull
    public final TextView tvTeams;

    @androidx.annotation.NonNull
    public final ImageView warningIcon;

    /**
     * Parameter order matches the field order and the order bind looks views up; several
     * parameters share a type (three MaterialButtons, four ConstraintLayouts, three TextViews), so
     * a swapped argument still compiles and binds the wrong view, and a new view must go at the
     * same position in all three places.
     */
    private TeamListBinding3(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull MaterialButton btnCreateAdminteam,
            @androidx.annotation.NonNull MaterialButton btnCreateTeamNew,
            @androidx.annotation.NonNull MaterialButton btnCreatejoin,
            @androidx.annotation.NonNull ConstraintLayout consCantfindlayout,
            @androidx.annotation.NonNull ConstraintLayout consHeader,
            @androidx.annotation.NonNull ConstraintLayout consMain,
            @androidx.annotation.NonNull ConstraintLayout consNoteamadmin,
            @androidx.annotation.NonNull View lastitemBackground,
            @androidx.annotation.NonNull NestedScrollView nestedTeamlist,
            @androidx.annotation.NonNull RecyclerView rcvTeams,
            @androidx.annotation.NonNull SwipeRefreshLayout swipeTeamlist,
            @androidx.annotation.NonNull TextView textLastitemDescription,
            @androidx.annotation.NonNull TextView tvOnlyadmin,
            @androidx.annotation.NonNull TextView tvTeams,
            @androidx.annotation.NonNull ImageView warningIcon
    ) {
        this.root = rootView;
        this.btnCreateAdminteam = btnCreateAdminteam;
        this.btnCreateTeamNew = btnCreateTeamNew;
        this.btnCreatejoin = btnCreatejoin;
        this.consCantfindlayout = consCantfindlayout;
        this.consHeader = consHeader;
        this.consMain = consMain;
        this.consNoteamadmin = consNoteamadmin;
        this.lastitemBackground = lastitemBackground;
        this.nestedTeamlist = nestedTeamlist;
        this.rcvTeams = rcvTeams;
        this.swipeTeamlist = swipeTeamlist;
        this.textLastitemDescription = textLastitemDescription;
        this.tvOnlyadmin = tvOnlyadmin;
        this.tvTeams = tvTeams;
        this.warningIcon = warningIcon;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static TeamListBinding3 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no layout params from a parent and
        // stays detached until the caller adds it.
        return inflateWithParent(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TeamListBinding3 inflateWithParent(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the inflated root rather than the parent, which bind needs to
        // search from; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutIds.teamList3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TeamListBinding3 bind(@androidx.annotation.NonNull View rootView) {
        // A missing view leaves the block; its id is then reported below.
        int id;
        // A break leaves id on the view that failed, since id is set before each lookup; for
        // example, if the first six are found and consNoteamadmin is not, the message names
        // consNoteamadmin and the remaining eight ids are never searched.
        missingId: {
            id = AppResources.ViewIds.btnCreateAdminteam;
            MaterialButton btnCreateAdminteam = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateAdminteam == null) {
                break missingId;
            }

            id = AppResources.ViewIds.btnCreateTeamNew;
            MaterialButton btnCreateTeamNew = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateTeamNew == null) {
                break missingId;
            }

            id = AppResources.ViewIds.btnCreatejoin;
            MaterialButton btnCreatejoin = ViewBindings.findChildViewById(rootView, id);
            if (btnCreatejoin == null) {
                break missingId;
            }

            id = AppResources.ViewIds.consCantfindlayout;
            ConstraintLayout consCantfindlayout = ViewBindings.findChildViewById(rootView, id);
            if (consCantfindlayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.consHeader;
            ConstraintLayout consHeader = ViewBindings.findChildViewById(rootView, id);
            if (consHeader == null) {
                break missingId;
            }

            id = AppResources.ViewIds.consMain;
            ConstraintLayout consMain = ViewBindings.findChildViewById(rootView, id);
            if (consMain == null) {
                break missingId;
            }

            id = AppResources.ViewIds.consNoteamadmin;
            ConstraintLayout consNoteamadmin = ViewBindings.findChildViewById(rootView, id);
            if (consNoteamadmin == null) {
                break missingId;
            }

            id = AppResources.ViewIds.lastitemBackground;
            View lastitemBackground = ViewBindings.findChildViewById(rootView, id);
            if (lastitemBackground == null) {
                break missingId;
            }

            // The scroll view, refresh layout and RecyclerView are each looked up by their own id
            // from rootView, so each is found wherever it sits below the root, not only as a
            // direct child.
            id = AppResources.ViewIds.nestedTeamlist;
            NestedScrollView nestedTeamlist = ViewBindings.findChildViewById(rootView, id);
            if (nestedTeamlist == null) {
                break missingId;
            }

            id = AppResources.ViewIds.rcvTeams;
            RecyclerView rcvTeams = ViewBindings.findChildViewById(rootView, id);
            if (rcvTeams == null) {
                break missingId;
            }

            id = AppResources.ViewIds.swipeTeamlist;
            SwipeRefreshLayout swipeTeamlist = ViewBindings.findChildViewById(rootView, id);
            if (swipeTeamlist == null) {
                break missingId;
            }

            id = AppResources.ViewIds.textLastitemDescription;
            TextView textLastitemDescription = ViewBindings.findChildViewById(rootView, id);
            if (textLastitemDescription == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvOnlyadmin;
            TextView tvOnlyadmin = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlyadmin == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvTeams;
            TextView tvTeams = ViewBindings.findChildViewById(rootView, id);
            if (tvTeams == null) {
                break missingId;
            }

            id = AppResources.ViewIds.warningIcon;
            ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
            if (warningIcon == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the inflated root is a ConstraintLayout;
            // by this point all fifteen children are non-null.
            return new TeamListBinding3(
                    (ConstraintLayout) rootView,
                    btnCreateAdminteam,
                    btnCreateTeamNew,
                    btnCreatejoin,
                    consCantfindlayout,
                    consHeader,
                    consMain,
                    consNoteamadmin,
                    lastitemBackground,
                    nestedTeamlist,
                    rcvTeams,
                    swipeTeamlist,
                    textLastitemDescription,
                    tvOnlyadmin,
                    tvTeams,
                    warningIcon
            );
        }
        // getResourceName yields the id's resource name for the message and throws
        // Resources.NotFoundException if the id is not in rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
