/*
 * Binds the pause_donations5 layout, which has two buttons, two text views and a spacer view, each
 * reached through a non-null typed field. Both inflate overloads end in bind, which resolves the
 * five IDs in order and throws through missing at the first absent one. The root itself must be a
 * ConstraintLayout for the final cast to pass.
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

public final class PauseDonationsBinding5 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton notNowButton;

    @NonNull
    public final MaterialButton okayButton;

    @NonNull
    public final TextView pauseLabel;

    @NonNull
    public final TextView pauseDescription;

    @NonNull
    public final View spaceView;

    /**
     * Stores the views that bind has already resolved; no validation happens here.
     */
    private PauseDonationsBinding5(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton notNowButton, @NonNull MaterialButton okayButton,
            @NonNull TextView pauseLabel, @NonNull TextView pauseDescription,
            @NonNull View spaceView) {
        this.rootView = rootView;
        this.notNowButton = notNowButton;
        this.okayButton = okayButton;
        this.pauseLabel = pauseLabel;
        this.pauseDescription = pauseDescription;
        this.spaceView = spaceView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PauseDonationsBinding5 inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PauseDonationsBinding5 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation while attachment is left to addView;
        // a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.pause_donations5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PauseDonationsBinding5 bind(@NonNull View rootView) {
        // Each lookup is null-checked on the plain View before the cast, so a missing ID reaches
        // missing while a view of the wrong type throws ClassCastException at the cast.
        int id = R.id.btnNotNow;
        View notNowView = ViewBindings.findChildViewById(rootView, id);
        if (notNowView == null) return missing(rootView, id);
        MaterialButton notNowButton = (MaterialButton) notNowView;

        id = R.id.btnOkay;
        View okayView = ViewBindings.findChildViewById(rootView, id);
        if (okayView == null) return missing(rootView, id);
        MaterialButton okayButton = (MaterialButton) okayView;

        id = R.id.labelPausedonations;
        View labelView = ViewBindings.findChildViewById(rootView, id);
        if (labelView == null) return missing(rootView, id);
        TextView pauseLabel = (TextView) labelView;

        id = R.id.pauseDescription;
        View descriptionView = ViewBindings.findChildViewById(rootView, id);
        if (descriptionView == null) return missing(rootView, id);
        TextView pauseDescription = (TextView) descriptionView;

        id = R.id.spaceView;
        View spaceView = ViewBindings.findChildViewById(rootView, id);
        if (spaceView == null) return missing(rootView, id);

        // The root is cast here without a check; a root of another type throws ClassCastException
        // only after all child lookups have passed.
        return new PauseDonationsBinding5((ConstraintLayout) rootView, notNowButton, okayButton, pauseLabel, pauseDescription, spaceView);
    }

    private static PauseDonationsBinding5 missing(View rootView, int missingId) {
        // Always throws, giving the resource name of the first ID that bind could not find; the
        // return type only lets bind use it in a return statement.
        String name = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
