/*
 * Wraps a layout whose root is a ConstraintLayout in a typed handle for its single
 * ButtonVarelaRoundRegular child. inflate builds the view tree from
 * AppResources.LayoutIds.addGoalButton and can add it to a parent, then passes the root to bind.
 * bind finds the button by ID and throws if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.ButtonVarelaRoundRegular;

public final class AddGoalButtonBinding implements ViewBinding {
    /**
     * Holds the same object that was passed to bind.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ButtonVarelaRoundRegular addGoalButton;

    private AddGoalButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonVarelaRoundRegular addGoalButton) {
        this.root = rootView;
        this.addGoalButton = addGoalButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AddGoalButtonBinding bind(@NonNull View rootView) {
        // Kept in a local so the failure message can name exactly the ID that was looked up.
        int id = AppResources.ViewIds.addGoalButton;
        ButtonVarelaRoundRegular addGoalButton = (ButtonVarelaRoundRegular) ViewBindings.findChildViewById(rootView, id);
        if (addGoalButton == null) {
            // getResourceName turns the integer ID into its resource name, so the exception shows
            // a readable identifier rather than a raw number.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the bound root is not a ConstraintLayout.
        return new AddGoalButtonBinding((ConstraintLayout) rootView, addGoalButton);
    }

    @NonNull
    public static AddGoalButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddGoalButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters; attaching is left
        // to the step below.
        View root = inflater.inflate(AppResources.LayoutIds.addGoalButton, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
