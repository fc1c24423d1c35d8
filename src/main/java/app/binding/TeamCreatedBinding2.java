/*
 * Connects the team_created2 layout, a ConstraintLayout holding a done button and three text
 * views, to typed fields. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the four children by ID in order and either returns a complete binding or throws
 * NullPointerException naming the first ID not found.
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

import com.talrevo.alvaren.R;
import com.google.android.material.button.MaterialButton;

public final class TeamCreatedBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialButton doneButton;

    @NonNull
    public final TextView teamCreatedText;

    @NonNull
    public final TextView teamDescriptionText;

    @NonNull
    public final TextView teamNameText;

    private TeamCreatedBinding2(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnDone,
            @NonNull TextView tvTeamcreated, @NonNull TextView tvTeamdes, @NonNull TextView tvTeamname) {
        this.root = rootView;
        // The fields doneButton, teamCreatedText, teamDescriptionText and teamNameText hold the
        // views with IDs btnDone, tvTeamcreated, tvTeamdes and tvTeamname.
        this.doneButton = btnDone;
        this.teamCreatedText = tvTeamcreated;
        this.teamDescriptionText = tvTeamdes;
        this.teamNameText = tvTeamname;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TeamCreatedBinding2 bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block to the throw. id still holds the ID being tried,
        // so a layout lacking tvTeamdes reports that ID and never looks up tvTeamname.
        missingId: {
            id = R.id.btnDone;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.tvTeamcreated;
            TextView tvTeamcreated = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamcreated == null) {
                break missingId;
            }

            id = R.id.tvTeamdes;
            TextView tvTeamdes = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamdes == null) {
                break missingId;
            }

            id = R.id.tvTeamname;
            TextView tvTeamname = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamname == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all four children are found.
            return new TeamCreatedBinding2((ConstraintLayout) rootView, btnDone, tvTeamcreated, tvTeamdes, tvTeamname);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TeamCreatedBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeamCreatedBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added by addView after inflation; with false it is
        // returned unattached.
        View root = inflater.inflate(R.layout.team_created2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
