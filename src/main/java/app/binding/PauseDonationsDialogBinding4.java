/*
 * Binds the pause_donations_dialog_reverted layout, which has three buttons and three text views,
 * to typed final fields. Inflation always goes through bind, which checks every required id before
 * building the object. A caller therefore either gets a binding whose fields are all non-null or
 * an exception naming the first absent view. getRoot returns the top ConstraintLayout, for example
 * to use as a dialog's content view.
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

public final class PauseDonationsDialogBinding4 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnNotNow;

    @NonNull
    public final MaterialButton btnOkay;

    @NonNull
    public final TextView currencyDailyLimit;

    @NonNull
    public final TextView labelPausedonations;

    @NonNull
    public final TextView pauseDescription;

    /**
     * Private, so the only ways to get an instance are bind and the two inflate overloads, which
     * route through bind, where every argument has already been null-checked.
     */
    private PauseDonationsDialogBinding4(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnNotNow,
            @NonNull MaterialButton btnOkay, @NonNull TextView currencyDailyLimit,
            @NonNull TextView labelPausedonations, @NonNull TextView pauseDescription) {
        this.root = rootView;
        this.btnCancel = btnCancel;
        this.btnNotNow = btnNotNow;
        this.btnOkay = btnOkay;
        this.currencyDailyLimit = currencyDailyLimit;
        this.labelPausedonations = labelPausedonations;
        this.pauseDescription = pauseDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PauseDonationsDialogBinding4 inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and false, leaving the root
        // unattached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PauseDonationsDialogBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the explicit addView below rather than to the inflater. A true
        // attachToParent with a null parent fails on that call.
        View root = inflater.inflate(R.layout.pause_donations_dialog_reverted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PauseDonationsDialogBinding4 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btnCancel;
            // findChildViewById is generic, so a view found under this id but not a MaterialButton
            // fails with ClassCastException at this assignment rather than returning null.
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnNotNow;
            MaterialButton btnNotNow = ViewBindings.findChildViewById(rootView, id);
            if (btnNotNow == null) {
                break missingId;
            }

            id = R.id.btnOkay;
            MaterialButton btnOkay = ViewBindings.findChildViewById(rootView, id);
            if (btnOkay == null) {
                break missingId;
            }

            id = R.id.currencyDailyLimit;
            TextView currencyDailyLimit = ViewBindings.findChildViewById(rootView, id);
            if (currencyDailyLimit == null) {
                break missingId;
            }

            id = R.id.labelPausedonations;
            TextView labelPausedonations = ViewBindings.findChildViewById(rootView, id);
            if (labelPausedonations == null) {
                break missingId;
            }

            id = R.id.pauseDescription;
            TextView pauseDescription = ViewBindings.findChildViewById(rootView, id);
            if (pauseDescription == null) {
                break missingId;
            }

            // All six lookups succeeded. The cast to ConstraintLayout requires the layout's top
            // element to be of that type.
            return new PauseDonationsDialogBinding4((ConstraintLayout) rootView, btnCancel,
                    btnNotNow, btnOkay, currencyDailyLimit, labelPausedonations, pauseDescription);
        }
        // id still holds the value set just before the failing lookup. If btnCancel and btnNotNow
        // exist but btnOkay does not, the message names btnOkay.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
