/*
 * Binds the team_card layout. inflate builds the tree from the resource and calls bind. bind finds
 * six children by id: a button, a nested ConstraintLayout, a circular image and three text views.
 * It then casts the root to ConstraintLayout and returns a holder of final references. A missing
 * child raises an exception naming its id, so a returned binding has every view set.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class TeamCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnKnowmore;

    /**
     * Found by R.id.cons_team among the root's descendants. It is a different object from the root
     * that getRoot returns, although both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout consTeam;

    @NonNull
    public final CircleImageView igvPicteam;

    @NonNull
    public final TextView tvTeamheros;

    @NonNull
    public final TextView tvTeamherosname;

    @NonNull
    public final TextView tvTeamname;

    /**
     * The three TextView parameters are matched only by position: heros, herosname, then teamname.
     * Reordering them in bind's return would compile but swap the texts.
     */
    private TeamCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnKnowmore,
            @NonNull ConstraintLayout consTeam, @NonNull CircleImageView igvPicteam,
            @NonNull TextView tvTeamheros, @NonNull TextView tvTeamherosname, @NonNull TextView tvTeamname) {
        this.rootView = rootView;
        this.btnKnowmore = btnKnowmore;
        this.consTeam = consTeam;
        this.igvPicteam = igvPicteam;
        this.tvTeamheros = tvTeamheros;
        this.tvTeamherosname = tvTeamherosname;
        this.tvTeamname = tvTeamname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeamCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No container is given, so the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeamCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and addView below does the attaching.
        // attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.team_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeamCardBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the failure path can report the missing view.
        int id;
        missingId: {
            id = R.id.btn_knowmore;
            // Lookups run in a fixed order, and the first null breaks out of the labeled block to
            // the throw below, skipping the return.
            MaterialButton btnKnowmore = ViewBindings.findChildViewById(rootView, id);
            if (btnKnowmore == null) {
                break missingId;
            }

            id = R.id.cons_team;
            ConstraintLayout consTeam = ViewBindings.findChildViewById(rootView, id);
            if (consTeam == null) {
                break missingId;
            }

            id = R.id.igv_picteam;
            CircleImageView igvPicteam = ViewBindings.findChildViewById(rootView, id);
            if (igvPicteam == null) {
                break missingId;
            }

            id = R.id.tv_teamheros;
            TextView tvTeamheros = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamheros == null) {
                break missingId;
            }

            id = R.id.tv_teamherosname;
            TextView tvTeamherosname = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamherosname == null) {
                break missingId;
            }

            id = R.id.tv_teamname;
            TextView tvTeamname = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamname == null) {
                break missingId;
            }

            // The root is cast only after all six children are found. A root of another type then
            // throws ClassCastException.
            return new TeamCardBinding((ConstraintLayout) rootView, btnKnowmore, consTeam,
                    igvPicteam, tvTeamheros, tvTeamherosname, tvTeamname);
        }
        // If btn_knowmore and cons_team are found but igv_picteam is not, id holds
        // R.id.igv_picteam, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
