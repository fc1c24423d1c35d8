/*
 * Wraps the goal_details_data layout, whose only required child is one TextView. The inflate
 * overloads create the tree and pass its root to bind, which looks up that child and builds the
 * binding, or throws when it is missing.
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

import com.talrevo.alvaren.AppResources;

public final class GoalDetailsDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvGoaldetailsdata;

    private GoalDetailsDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvGoaldetailsdata) {
        this.rootView = rootView;
        this.tvGoaldetailsdata = tvGoaldetailsdata;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoalDetailsDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoalDetailsDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the inflated root rather than the
        // parent; attaching is done by hand below when requested.
        final View root = inflater.inflate(AppResources.LayoutIds.goal_details_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoalDetailsDataBinding bind(@NonNull View rootView) {
        int viewId;

        // Even with a single lookup, the same labeled-break pattern keeps the failing id in viewId
        // for the message.
        missingId: {
            viewId = AppResources.ViewIds.tv_goaldetailsdata;
            final TextView goalDetailsData = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (goalDetailsData == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new GoalDetailsDataBinding((ConstraintLayout) rootView, goalDetailsData);
        }

        // Reached only when tv_goaldetailsdata is absent; the message gives its resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(viewId)));
    }
}
