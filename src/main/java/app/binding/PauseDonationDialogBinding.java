/*
 * Binds the pause_donation_dialog layout by inflating it or accepting a root ConstraintLayout,
 * then looking up an okay button, two text views and a plain spacer view by id and keeping them in
 * public final fields. Both inflate overloads end in bind, which is also the entry point for a
 * view inflated elsewhere. Construction happens only after all four lookups return non-null;
 * otherwise a NullPointerException names the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrevo.alvaren.R;
import com.google.android.material.button.MaterialButton;

public final class PauseDonationDialogBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialButton btnOkay;

    @NonNull
    public final TextView labelPauseDonations;

    @NonNull
    public final TextView pauseDescription;

    /**
     * Kept as a plain View, so bind stores the lookup result without a cast.
     */
    @NonNull
    public final View spaceView;

    private PauseDonationDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnOkay, @NonNull TextView labelPausedonations, @NonNull TextView pauseDescription, @NonNull View spaceView) {
        this.root = rootView;
        this.btnOkay = btnOkay;
        this.labelPauseDonations = labelPausedonations;
        this.pauseDescription = pauseDescription;
        this.spaceView = spaceView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PauseDonationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PauseDonationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the returned root as the dialog layout itself;
        // when attachment is requested it is done by addView, which dereferences parent.
        View view = inflater.inflate(R.layout.pause_donation_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PauseDonationDialogBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.btnOkay;
        // Lookups run in field order and nest, so a missing btnOkay stops the chain at once and
        // none of the later ids are searched.
        MaterialButton btnOkay = (MaterialButton)
        androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (btnOkay != null) {
            id = R.id.labelPauseDonations;
            TextView labelPauseDonations = (TextView)
            androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelPauseDonations != null) {
                id = R.id.pauseDescription;
                TextView pauseDescription = (TextView)
                androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (pauseDescription != null) {
                    id = R.id.spaceView;
                    View spaceView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (spaceView != null) {
                        return new PauseDonationDialogBinding(
                                (ConstraintLayout) rootView,
                                btnOkay,
                                labelPauseDonations,
                                pauseDescription,
                                spaceView
                        );
                    }
                }
            }
        }
        // getResourceName turns the last assigned id into its full resource name for the message;
        // for instance a missing pauseDescription leaves id at R.id.pauseDescription, since the
        // two earlier lookups succeeded.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
