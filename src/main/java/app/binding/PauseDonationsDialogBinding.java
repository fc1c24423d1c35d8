/*
 * Provides typed handles for the pause_donations_dialog layout: the btn_not_now and btn_okay
 * MaterialButtons, the label_pausedonations and pause_description text views, and a plain
 * space_view. inflate builds the view and hands it to bind, which looks up the five children in
 * that order. The binding is constructed only if every one is present; otherwise bind throws,
 * naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.talrevo.alvaren.AppResources;

public final class PauseDonationsDialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialButton notNow;

    @NonNull
    public final MaterialButton okay;

    @NonNull
    public final TextView pauseLabel;

    @NonNull
    public final TextView pauseDescription;

    /**
     * Typed as plain View, so any widget with the space_view id satisfies bind.
     */
    @NonNull
    public final View spaceView;

    private PauseDonationsDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnNotNow, @NonNull MaterialButton btnOkay,
            @NonNull TextView labelPausedonations, @NonNull TextView pauseDescription,
            @NonNull View spaceView) {
        root = rootView;
        notNow = btnNotNow;
        okay = btnOkay;
        pauseLabel = labelPausedonations;
        this.pauseDescription = pauseDescription;
        this.spaceView = spaceView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PauseDonationsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PauseDonationsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the dialog's own root. Attaching, when
        // requested, needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.pause_donations_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PauseDonationsDialogBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        id =AppResources.ViewIds.btn_not_now;
        MaterialButton notNow = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (notNow != null) {
            id =AppResources.ViewIds.btn_okay;
            MaterialButton okay = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (okay != null) {
                id =AppResources.ViewIds.label_pausedonations;
                TextView pauseLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (pauseLabel != null) {
                    id =AppResources.ViewIds.pause_description;
                    TextView pauseDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (pauseDescription != null) {
                        id =AppResources.ViewIds.space_view;
                        // No cast is applied to this result, so unlike the earlier lookups it
                        // cannot fail on the view's type.
                        View spaceView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (spaceView != null) {
                            // The root is cast only at this point, after all five children have
                            // been found.
                            return new PauseDonationsDialogBinding((ConstraintLayout) rootView, notNow, okay, pauseLabel, pauseDescription, spaceView);
                        }
                    }
                }
            }
        }
        // Example: with btn_not_now present but btn_okay missing, id was last set to btn_okay, so
        // that name appears in the message and the three remaining ids are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
