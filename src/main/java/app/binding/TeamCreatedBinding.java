/*
 * Binds the layout AppResources.LayoutIds.teamCreated, rooted in a ConstraintLayout, to a
 * MaterialButton and three TextViews. inflate creates the tree and calls bind. bind finds the four
 * children by ID in a fixed nested order and returns a binding only when all are present;
 * otherwise it throws with the resource name of the first missing ID.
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
import com.google.android.material.button.MaterialButton;

public final class TeamCreatedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Looked up first in bind, so it is the view reported if the layout is missing several
     * children.
     */
    @NonNull
    public final MaterialButton btnDone;

    /**
     * Filled from ViewIds.leble1; errors use resource names, so a missing view here is reported as
     * leble1, not label1.
     */
    @NonNull
    public final TextView label1;

    /**
     * Filled from ViewIds.leble2, checked only after leble1 has been found.
     */
    @NonNull
    public final TextView label2;

    /**
     * Filled from ViewIds.tvTeamcreated, the last and innermost lookup in bind.
     */
    @NonNull
    public final TextView teamCreatedText;

    /**
     * Parameter names follow the IDs while the fields use other names; arguments are matched by
     * position, and the three TextViews share a type, so a swap would still compile.
     */
    private TeamCreatedBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnDone,
                               @NonNull TextView leble1, @NonNull TextView leble2,
                               @NonNull TextView tvTeamcreated) {
        this.root = rootView;
        this.btnDone = btnDone;
        this.label1 = leble1;
        this.label2 = leble2;
        this.teamCreatedText = tvTeamcreated;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TeamCreatedBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so a failure leaves it on the missing view. For
        // example, with btnDone present and leble1 absent, the message names leble1, and leble2
        // and tvTeamcreated are never looked up.
        int id = AppResources.ViewIds.btnDone;
        MaterialButton btnDone = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnDone != null) {
            id = AppResources.ViewIds.leble1;
            TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label1 != null) {
                id = AppResources.ViewIds.leble2;
                TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (label2 != null) {
                    id = AppResources.ViewIds.tvTeamcreated;
                    TextView teamCreatedText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (teamCreatedText != null) {
                        // Throws ClassCastException if the root of the bound view is not a
                        // ConstraintLayout, even though all four children were found.
                        return new TeamCreatedBinding((ConstraintLayout) rootView, btnDone, label1, label2,
                                teamCreatedText);
                    }
                }
            }
        }
        // Reached only after a null lookup, since the success path returns from the innermost
        // block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TeamCreatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeamCreatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout parameters; attachment is
        // handled below.
        View root = inflater.inflate(AppResources.LayoutIds.teamCreated, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; a later failure in bind leaves
            // the view already added.
            parent.addView(root);
        }
        return bind(root);
    }
}
