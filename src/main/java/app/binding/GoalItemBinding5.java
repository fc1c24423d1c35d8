/*
 * Binds the goal item layout, a ConstraintLayout root holding a nested ConstraintLayout, an
 * EditText and a TextView kept in final public fields. The one-argument inflate calls the
 * three-argument overload with no parent, which inflates, optionally attaches, then passes the
 * root to bind. bind finds each child by id in field order and either builds the binding or throws
 * naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class GoalItemBinding5 implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final ConstraintLayout consBeactiveItem;

    @androidx.annotation.NonNull
    public final EditText edGoalnameBeactive;

    @androidx.annotation.NonNull
    public final TextView tvGoalBeactive;

    private GoalItemBinding5(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ConstraintLayout consBeactiveItem,
            @androidx.annotation.NonNull EditText edGoalnameBeactive,
            @androidx.annotation.NonNull TextView tvGoalBeactive
    ) {
        this.root = rootView;
        this.consBeactiveItem = consBeactiveItem;
        this.edGoalnameBeactive = edGoalnameBeactive;
        this.tvGoalBeactive = tvGoalBeactive;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static GoalItemBinding5 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Resolves to the three-argument overload; with a null parent the root gets no layout
        // params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static GoalItemBinding5 inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflated root, not parent, comes back for bind; attachment
        // is done by hand below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutIds.goalItem5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static GoalItemBinding5 bind(@androidx.annotation.NonNull View rootView) {
        // A missing view leaves the block; its id is then reported below.
        int id;
        // Each lookup first stores its id, so on a break id holds the failing one; for example, a
        // missing edGoalnameBeactive stops the search before tvGoalBeactive and the message names
        // edGoalnameBeactive.
        missingId: {
            id = AppResources.ViewIds.consBeactiveItem;
            ConstraintLayout consBeactiveItem = ViewBindings.findChildViewById(rootView, id);
            if (consBeactiveItem == null) {
                break missingId;
            }

            id = AppResources.ViewIds.edGoalnameBeactive;
            EditText edGoalnameBeactive = ViewBindings.findChildViewById(rootView, id);
            if (edGoalnameBeactive == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvGoalBeactive;
            TextView tvGoalBeactive = ViewBindings.findChildViewById(rootView, id);
            if (tvGoalBeactive == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout or the cast throws ClassCastException;
            // consBeactiveItem is a separate ConstraintLayout found below it.
            return new GoalItemBinding5(
                    (ConstraintLayout) rootView,
                    consBeactiveItem,
                    edGoalnameBeactive,
                    tvGoalBeactive
            );
        }
        // getResourceName turns the int id into its resource name for the message; it throws
        // Resources.NotFoundException if the id is unknown to rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
