/*
 * Binds the goal-set layout. inflate or inflateAttached inflates the layout and hands the root to
 * bind, which looks up the okay button, the space view and the two text views in that order and
 * stores them in final fields. If a lookup returns null, bind throws a NullPointerException naming
 * the first missing ID, so a binding is never built with only some of its views.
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

import com.google.android.material.button.MaterialButton;

public final class GoalSetBinding2 implements ViewBinding {
    @NonNull private final ConstraintLayout root;
    @NonNull public final MaterialButton okayButton;
    @NonNull public final View space;
    @NonNull public final TextView goalText;
    @NonNull public final TextView goalSetText;

    private GoalSetBinding2(@NonNull ConstraintLayout rootView,
                            @NonNull MaterialButton btnOkay,
                            @NonNull View spaceView,
                            @NonNull TextView txtGoalTxt,
                            @NonNull TextView txtGoalset) {
        this.root = rootView;
        this.okayButton = btnOkay;
        this.space = spaceView;
        this.goalText = txtGoalTxt;
        this.goalSetText = txtGoalset;
    }

    /**
     * rootView must be a ConstraintLayout, because it is cast when the constructor is called after
     * all four lookups succeed. id holds the ID being searched, so after a break it names the
     * failed lookup. For example, with goalText absent, okayButton and space pass and the message
     * names goalText's resource.
     */
    @NonNull
    public static GoalSetBinding2 bind(@NonNull View rootView) {
        int id;
        // Leaving this block reports the first view that could not be found.
        missingId: {
            id = com.talrevo.alvaren.AppResources.ViewIds.okayButton;
            MaterialButton btnOkay = ViewBindings.findChildViewById(rootView, id);
            if (btnOkay == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.space;
            View spaceView = ViewBindings.findChildViewById(rootView, id);
            if (spaceView == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.goalText;
            TextView txtGoalTxt = ViewBindings.findChildViewById(rootView, id);
            if (txtGoalTxt == null) break missingId;

            id = com.talrevo.alvaren.AppResources.ViewIds.goalSetText;
            TextView txtGoalset = ViewBindings.findChildViewById(rootView, id);
            if (txtGoalset == null) break missingId;

            return new GoalSetBinding2((ConstraintLayout) rootView, btnOkay, spaceView, txtGoalTxt, txtGoalset);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Same as inflateAttached with no parent and no attaching.
     */
    @NonNull
    public static GoalSetBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters during inflation, and the view is added to it
     * afterwards, before binding. parent must be non-null when attachToParent is true, and a
     * failed bind leaves the view attached.
     */
    @NonNull
    public static GoalSetBinding2 inflateAttached(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View view = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.goalSetLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the view that was given to bind.
     */
    @Override @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
