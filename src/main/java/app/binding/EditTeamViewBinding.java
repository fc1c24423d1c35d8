/*
 * Binds the edit_team_view layout: inflate and inflateAttached inflate the layout and pass its
 * root to bind, which looks up the close icon and the text view by ID and throws through missing
 * if either is absent. The root itself serves as both the getRoot result and parentLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the `edit_team_view` layout.
 */
public final class EditTeamViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull public final ImageView closeTeamAdd;
    /**
     * Same object as rootView; bind casts the root once and passes it for both, so the layout root
     * must be a ConstraintLayout.
     */
    @NonNull public final ConstraintLayout parentLayout;
    @NonNull public final TextView editTeamText;

    private EditTeamViewBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView closeTeamAdd,
        @NonNull ConstraintLayout parent,
        @NonNull TextView txtEditTeam
    ) {
        this.rootView = rootView;
        this.closeTeamAdd = closeTeamAdd;
        this.parentLayout = parent;
        this.editTeamText = txtEditTeam;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTeamViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static EditTeamViewBinding inflateAttached(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.edit_team_view, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView is called on it.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static EditTeamViewBinding bind(@NonNull View rootView) {
        int id;
        // closeTeamAdd
        id = com.talrevo.alvaren.AppResources.ViewIds.closeTeamAdd;
        ImageView closeTeamAdd = ViewBindings.findChildViewById(rootView, id);
        if (closeTeamAdd == null) {
            return missing(rootView, id);
        }

        // parentLayout is the root itself
        ConstraintLayout parentLayout = (ConstraintLayout) rootView;

        // editTeamText
        id = com.talrevo.alvaren.AppResources.ViewIds.txtEditTeam;
        // The resource constant is txtEditTeam, stored in the editTeamText field.
        TextView editTeamText = ViewBindings.findChildViewById(rootView, id);
        if (editTeamText == null) {
            return missing(rootView, id);
        }

        return new EditTeamViewBinding(
            parentLayout,
            closeTeamAdd,
            parentLayout,
            editTeamText
        );
    }

    @NonNull
    private static EditTeamViewBinding missing(@NonNull View rootView, int id) {
        // Builds the message from the resource name of the missing ID; the declared return type
        // lets bind write return missing(...), though the method always throws.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
