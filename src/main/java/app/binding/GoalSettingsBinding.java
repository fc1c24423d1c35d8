/*
 * Binds the goal settings layout, exposing the close icon and the text entries for editing,
 * pausing, archiving and deleting a goal, plus the root under the name parent. inflate builds the
 * view tree and passes it to bind. bind checks the required children one after another and returns
 * a binding only if all are present; otherwise it throws with the name of the first missing one.
 * Because parent is taken from rootView directly, it and getRoot return the same ConstraintLayout.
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

import com.talrevo.alvaren.AppResources;

public final class GoalSettingsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView closeSettings;

    /**
     * Not a separate child: bind assigns it the root view, so changes made through this field
     * affect the whole layout.
     */
    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final TextView txtArchiveGoal;

    @NonNull
    public final TextView txtDeleteGoal;

    @NonNull
    public final TextView txtEditGoal;

    @NonNull
    public final TextView txtPauseDonations;

    @NonNull
    public final TextView txtPauseGoal;

    private GoalSettingsBinding(@NonNull ConstraintLayout root,
                               @NonNull ImageView closeSettings,
                               @NonNull ConstraintLayout parent,
                               @NonNull TextView txtArchiveGoal,
                               @NonNull TextView txtDeleteGoal,
                               @NonNull TextView txtEditGoal,
                               @NonNull TextView txtPauseDonations,
                               @NonNull TextView txtPauseGoal) {
        this.root = root;
        this.closeSettings = closeSettings;
        this.parent = parent;
        this.txtArchiveGoal = txtArchiveGoal;
        this.txtDeleteGoal = txtDeleteGoal;
        this.txtEditGoal = txtEditGoal;
        this.txtPauseDonations = txtPauseDonations;
        this.txtPauseGoal = txtPauseGoal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GoalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoalSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The inflater does not attach the inflated root, so this method always returns the
        // layout's own root. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(AppResources.LayoutIds.goalSettings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoalSettingsBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. For example, if closeSettings and txtArchiveGoal
        // exist but txtDeleteGoal does not, control leaves the nested checks with id equal to
        // txtDeleteGoal, and that name appears in the exception.
        int id = AppResources.ViewIds.closeSettings;
        ImageView closeSettings = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.closeSettings);
        if (closeSettings != null) {
            // the root view itself is the parent layout
            ConstraintLayout parent = (ConstraintLayout) rootView;
            // The root was cast before the remaining lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException even if later views are also missing.
            id = AppResources.ViewIds.txtArchiveGoal;
            TextView txtArchiveGoal = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.txtArchiveGoal);
            if (txtArchiveGoal != null) {
                id = AppResources.ViewIds.txtDeleteGoal;
                TextView txtDeleteGoal = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.txtDeleteGoal);
                if (txtDeleteGoal != null) {
                    id = AppResources.ViewIds.txtEditGoal;
                    TextView txtEditGoal = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.txtEditGoal);
                    if (txtEditGoal != null) {
                        id = AppResources.ViewIds.txtPauseDonations;
                        TextView txtPauseDonations = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.txtPauseDonations);
                        if (txtPauseDonations != null) {
                            id = AppResources.ViewIds.txtPauseGoal;
                            TextView txtPauseGoal = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.txtPauseGoal);
                            if (txtPauseGoal != null) {
                                return new GoalSettingsBinding((ConstraintLayout) rootView,
                                    closeSettings, parent, txtArchiveGoal, txtDeleteGoal,
                                    txtEditGoal, txtPauseDonations, txtPauseGoal);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
