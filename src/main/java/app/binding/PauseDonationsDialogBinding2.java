/*
 * Holds typed references to the pause_donations_dialog2 layout: two MaterialButtons, two TextViews
 * and a spacer View under a ConstraintLayout root. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. It then casts the root to
 * ConstraintLayout for getRoot. The class offers no behaviour beyond these lookups; it only
 * exposes the views.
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

/** Binding for the pause donations dialog layout. */
public final class PauseDonationsDialogBinding2 implements ViewBinding {
    /**
     * Filled by casting the view passed to bind, so it is that same view and must be a
     * ConstraintLayout.
     */
    @NonNull private final ConstraintLayout root;
    @NonNull public final MaterialButton notNowButton;
    @NonNull public final MaterialButton okayButton;
    @NonNull public final TextView pausedDonationsLabel;
    @NonNull public final TextView pauseDescriptionText;
    @NonNull public final View spaceView;

    /**
     * Parameters are positional. The two MaterialButtons share a type, and so do the two
     * TextViews, so reordering them in bind would compile yet swap notNowButton with okayButton,
     * or the label with the description.
     */
    private PauseDonationsDialogBinding2(
        @NonNull final ConstraintLayout rootView,
        @NonNull final MaterialButton btnNotNow,
        @NonNull final MaterialButton btnOkay,
        @NonNull final TextView labelPausedonations,
        @NonNull final TextView pauseDescription,
        @NonNull final View spaceView
    ) {
        root = rootView;
        this.notNowButton = btnNotNow;
        this.okayButton = btnOkay;
        this.pausedDonationsLabel = labelPausedonations;
        this.pauseDescriptionText = pauseDescription;
        this.spaceView = spaceView;
    }

    @Override @NonNull public ConstraintLayout getRoot() { return root; }

    @NonNull
    public static PauseDonationsDialogBinding2 inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PauseDonationsDialogBinding2 inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // attachToRoot is false, so the inflater returns the dialog root rather than parent. A
        // parent, if given, still supplies the layout params for that root.
        final View root = inflater.inflate(R.layout.pause_donations_dialog2, parent, false);
        // A non-null parent is needed whenever attachToParent is true, because addView is called
        // on it directly.
        if (attachToParent) { parent.addView(root);}
        return bind(root);
    }

    @NonNull
    public static PauseDonationsDialogBinding2 bind(@NonNull final View rootView) {
        // Lookups run in this order. If btn_okay and space_view were both missing, only btn_okay
        // would appear in the exception message.
        final int id_notNowButton = R.id.btn_not_now;
        final MaterialButton notNowButton = ViewBindings.findChildViewById(rootView, id_notNowButton);
        if (notNowButton == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_notNowButton)); }

        final int id_okayButton = R.id.btn_okay;
        final MaterialButton okayButton = ViewBindings.findChildViewById(rootView, id_okayButton);
        if (okayButton == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_okayButton)); }

        final int id_pausedDonationsLabel = R.id.label_pausedonations;
        final TextView pausedDonationsLabel = ViewBindings.findChildViewById(rootView, id_pausedDonationsLabel);
        if (pausedDonationsLabel == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_pausedDonationsLabel)); }

        final int id_pauseDescriptionText = R.id.pause_description;
        final TextView pauseDescriptionText = ViewBindings.findChildViewById(rootView, id_pauseDescriptionText);
        if (pauseDescriptionText == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_pauseDescriptionText)); }

        final int id_spaceView = R.id.space_view;
        final View spaceView = ViewBindings.findChildViewById(rootView, id_spaceView);
        if (spaceView == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_spaceView)); }

        // The cast happens only after all five lookups succeed. A wrong root type therefore
        // surfaces as ClassCastException, not as a missing-view message.
        return new PauseDonationsDialogBinding2(
            (ConstraintLayout) rootView,
            notNowButton, okayButton, pausedDonationsLabel, pauseDescriptionText, spaceView
        );
    }
}
