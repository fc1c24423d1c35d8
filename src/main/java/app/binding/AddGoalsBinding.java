/*
 * Gives typed access to the views of the add_goals layout, so callers read fields instead of
 * repeating id lookups. Both inflate overloads build the view tree and pass its root to bind,
 * which is the one place where ids are resolved. bind can also wrap a tree that was inflated
 * elsewhere. All fields are set once in the private constructor, and an instance exists only when
 * every required view was found; otherwise bind throws first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class AddGoalsBinding implements ViewBinding {
    /**
     * Root of the tree, kept private and exposed only through getRoot, so callers attach or detach
     * the whole layout as one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout consMain;

    @NonNull
    public final FrameLayout frameAddViewGoals;

    /**
     * Holds the nested binding for the included header rather than a view; bind builds it from the
     * header's root view.
     */
    @NonNull
    public final HeaderLayoutBinding headerLayoutAddGoal;

    @NonNull
    public final NestedScrollView nestedTeamlist;

    @NonNull
    public final SwipeRefreshLayout swipeGoallist;

    @NonNull
    public final TextView tvAbout;

    @NonNull
    public final TextView tvIwantto;

    @NonNull
    public final TextView tvValue;

    /**
     * Private, so bind is the only way to get an instance, and it calls this only after every
     * lookup has succeeded.
     */
    private AddGoalsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout consMain, @NonNull FrameLayout frameAddViewGoals,
            @NonNull HeaderLayoutBinding headerLayoutAddGoal,
            @NonNull NestedScrollView nestedTeamlist,
            @NonNull SwipeRefreshLayout swipeGoallist, @NonNull TextView tvAbout,
            @NonNull TextView tvIwantto, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.consMain = consMain;
        this.frameAddViewGoals = frameAddViewGoals;
        this.headerLayoutAddGoal = headerLayoutAddGoal;
        this.nestedTeamlist = nestedTeamlist;
        this.swipeGoallist = swipeGoallist;
        this.tvAbout = tvAbout;
        this.tvIwantto = tvIwantto;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddGoalsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddGoalsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot even when a parent is given. The parent still supplies
        // layout params, and LayoutInflater returns the inflated root instead of the parent, which
        // is the view bind needs. Attaching happens in the next step.
        final View root = inflater.inflate(AppResources.LayoutIds.add_goals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddGoalsBinding bind(@NonNull View rootView) {
        int viewId;

        // Each step stores its id in viewId before searching. A null result breaks out of this
        // labeled block past the return, so the throw below names the first id in this order that
        // was not found.
        missingId: {
            viewId = AppResources.ViewIds.cons_main;
            final ConstraintLayout consMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (consMain == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.frame_add_view_goals;
            final FrameLayout frameAddViewGoals = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (frameAddViewGoals == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.header_layout_add_goal;
            // Taken as a plain View because it is the root of an included layout;
            // HeaderLayoutBinding.bind resolves its children.
            final View headerAddGoal = ViewBindings.findChildViewById(rootView, viewId);
            if (headerAddGoal == null) {
                break missingId;
            }
            final HeaderLayoutBinding binding1 = HeaderLayoutBinding.bind(headerAddGoal);

            viewId = AppResources.ViewIds.nested_teamlist;
            final NestedScrollView nestedTeamList = (NestedScrollView) ViewBindings.findChildViewById(rootView, viewId);
            if (nestedTeamList == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.swipe_goallist;
            final SwipeRefreshLayout swipeGoalList = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (swipeGoalList == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.tv_about;
            final TextView tvAbout = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (tvAbout == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.tv_iwantto;
            final TextView tvIWantTo = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (tvIWantTo == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.tv_value;
            final TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (tvValue == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a tree whose root has another type fails
            // here with ClassCastException even when every id was found.
            return new AddGoalsBinding((ConstraintLayout) rootView, consMain, frameAddViewGoals,
                    binding1, nestedTeamList,
                    swipeGoalList, tvAbout, tvIWantTo, tvValue);
        }

        // Reached only through a break. The resource name turns the failing integer id into a
        // readable name in the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(viewId)));
    }
}
