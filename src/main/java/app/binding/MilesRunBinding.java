/*
 * Gives typed access to the four child views of the miles_run layout under a ConstraintLayout
 * root. The short inflate passes to the three-argument inflate, which inflates detached,
 * optionally adds the view to the parent, and hands the root to bind. bind looks up each child by
 * id in order and throws a NullPointerException naming the first one absent. The root is cast only
 * when the binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;

public final class MilesRunBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout a;

    /**
     * Found by the layout id edMilesRun; the other three fields share their names with their ids.
     */
    @NonNull
    public final EditText milesRunEdit;

    @NonNull
    public final ImageView milesImage;

    @NonNull
    public final Spinner milesSpinner;

    @NonNull
    public final TextView milesRunLabel;

    private MilesRunBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edMilesRun,
            @NonNull ImageView rbMiles, @NonNull Spinner spinnerMiles,
            @NonNull TextView tvMilesRun) {
        this.a = rootView;
        this.milesRunEdit = edMilesRun;
        this.milesImage = rbMiles;
        this.milesSpinner = spinnerMiles;
        this.milesRunLabel = tvMilesRun;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return a;
    }

    @NonNull
    public static MilesRunBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes get no LayoutParams from a container
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MilesRunBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root, not the parent. When
        // attachToParent is true, parent must be non-null, or addView throws.
        View view = inflater.inflate(R.layout.miles_run, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MilesRunBinding bind(@NonNull View rootView) {
        // Each check throws at once, so a missing view stops the lookups that follow it.
        // findChildViewById searches only the root's children.
        int id = R.id.edMilesRun;
        EditText milesRunEdit = ViewBindings.findChildViewById(rootView, id);
        if (milesRunEdit == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.milesImage;
        ImageView milesImage = ViewBindings.findChildViewById(rootView, id);
        if (milesImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.milesSpinner;
        Spinner milesSpinner = ViewBindings.findChildViewById(rootView, id);
        if (milesSpinner == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.milesRunLabel;
        TextView milesRunLabel = ViewBindings.findChildViewById(rootView, id);
        if (milesRunLabel == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a ConstraintLayout throws ClassCastException here, only after all
        // four lookups succeeded.
        return new MilesRunBinding((ConstraintLayout) rootView, milesRunEdit, milesImage,
                milesSpinner, milesRunLabel);
    }
}
