/*
 * Wraps the goal_list layout in an object that holds typed references to its root ConstraintLayout
 * and five required child views, one of them a nested HeaderLayoutBinding. Callers either inflate
 * the layout through one of the two inflate overloads, which both end in bind, or pass an already
 * inflated view straight to bind. bind finds each child by id, and the private constructor runs
 * only once every lookup has succeeded. After construction every public field is set and non-null,
 * and the final fields never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrevo.alvaren.R;

public final class GoalListBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout consMain;

    @NonNull
    public final FrameLayout frameLayoutGetGoal;

    /**
     * Holds a binding for the included header rather than a raw View, so the header's own child
     * views are reached through this object.
     */
    @NonNull
    public final HeaderLayoutBinding headerLayoutNew;

    @NonNull
    public final NestedScrollView nestedTeamlist;

    @NonNull
    public final SwipeRefreshLayout swipeGoalList;

    private GoalListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout consMain, @NonNull FrameLayout frameLayoutGetgoal, @NonNull HeaderLayoutBinding headerLayoutNew, @NonNull NestedScrollView nestedTeamlist, @NonNull SwipeRefreshLayout swipeGoallist) {
        this.root = rootView;
        this.consMain = consMain;
        this.frameLayoutGetGoal = frameLayoutGetgoal;
        this.headerLayoutNew = headerLayoutNew;
        this.nestedTeamlist = nestedTeamlist;
        this.swipeGoalList = swipeGoallist;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GoalListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach, even when attachToParent is true, so parent still
        // supplies LayoutParams while the returned view stays the layout root; attaching is done
        // by hand below, which needs parent to be non-null in that case.
        View view = inflater.inflate(R.layout.goal_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static GoalListBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when the throw at the end runs it still holds
        // the id of the first view not found; for example, if frameLayoutGetGoal is absent,
        // consMain passes, id becomes R.id.frameLayoutGetGoal, and the message names that
        // resource.
        int id;
        id = R.id.consMain;
        ConstraintLayout consMain = (ConstraintLayout)
        androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (consMain != null) {
            id = R.id.frameLayoutGetGoal;
            FrameLayout frameLayoutGetGoal = (FrameLayout)
            androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutGetGoal != null) {
                id = R.id.headerLayoutNew;
                View headerLayoutNew = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (headerLayoutNew != null) {
                    HeaderLayoutBinding binding_headerLayoutNew = HeaderLayoutBinding.bind(headerLayoutNew);
                    id = R.id.nestedTeamlist;
                    NestedScrollView nestedTeamlist = (NestedScrollView)
                    androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (nestedTeamlist != null) {
                        id = R.id.swipeGoalList;
                        SwipeRefreshLayout swipeGoalList = (SwipeRefreshLayout)
                        androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (swipeGoalList != null) {
                            // The cast needs the root view to be a ConstraintLayout; a root of
                            // another type fails here with a ClassCastException rather than the
                            // missing-view message.
                            return new GoalListBinding(
                                    (ConstraintLayout) rootView,
                                    consMain,
                                    frameLayoutGetGoal,
                                    binding_headerLayoutNew,
                                    nestedTeamlist,
                                    swipeGoalList
                            );
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
