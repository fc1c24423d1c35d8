/*
 * Binds the third pause donations dialog layout: a MaterialButton, two TextViews and a plain View
 * under a ConstraintLayout root. inflate creates the views and passes the root to bind, which
 * looks up the four children in order. bind throws naming the first absent ID or returns a binding
 * that fixes those references for its lifetime.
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

public final class PauseDonationsDialogBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Holds the view found under btnOkay; the field name differs from the ID, so searching the
     * layout for okButton finds nothing.
     */
    @NonNull
    public final MaterialButton okButton;

    @NonNull
    public final TextView pausedDonationsLabel;

    @NonNull
    public final TextView pauseDescription;

    /**
     * Typed as a plain View, so any widget with this ID satisfies the lookup, and callers get only
     * View methods without a cast.
     */
    @NonNull
    public final View spaceView;

    /**
     * Private so that instances come only from bind, after every argument has been checked against
     * null.
     */
    private PauseDonationsDialogBinding3(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnOkay,
            @NonNull TextView labelPausedonations,
            @NonNull TextView pauseDescription,
            @NonNull View spaceView) {
        this.root = rootView;
        this.okButton = btnOkay;
        this.pausedDonationsLabel = labelPausedonations;
        this.pauseDescription = pauseDescription;
        this.spaceView = spaceView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PauseDonationsDialogBinding3 inflate(@NonNull final LayoutInflater inflater) {
        // Passes a null parent and false; the root then has no layout params from a container
        // until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PauseDonationsDialogBinding3 inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The inflater never attaches the view here, so the value returned is the dialog root that
        // bind needs.
        final View root = inflater.inflate(AppResources.LayoutIds.pauseDonationsDialog3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PauseDonationsDialogBinding3 bind(@NonNull final View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // The labelled block lets every failed check jump to one shared error path, with id
        // recording which lookup failed.
        missingId: {
            id = AppResources.ViewIds.btnOkay;
            MaterialButton btnOkay = ViewBindings.findChildViewById(rootView, id);
            if (btnOkay == null) {
                break missingId;
            }

            id = AppResources.ViewIds.labelPausedonations;
            TextView labelPausedonations = ViewBindings.findChildViewById(rootView, id);
            if (labelPausedonations == null) {
                break missingId;
            }

            id = AppResources.ViewIds.pauseDescription;
            TextView pauseDescription = ViewBindings.findChildViewById(rootView, id);
            if (pauseDescription == null) {
                break missingId;
            }

            id = AppResources.ViewIds.spaceView;
            View spaceView = ViewBindings.findChildViewById(rootView, id);
            if (spaceView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; all four children have
            // been found by this point.
            return new PauseDonationsDialogBinding3((ConstraintLayout) rootView, btnOkay, labelPausedonations,
                    pauseDescription, spaceView);
        }
        // Runs only after a break, when id names the child that could not be found.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
