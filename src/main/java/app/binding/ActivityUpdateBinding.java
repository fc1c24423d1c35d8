/*
 * Wraps the inflated activityUpdate layout and hands out typed references to its eleven child
 * views and the root ConstraintLayout. Callers either use one of the two inflate overloads, which
 * both end in bind, or pass an already inflated view straight to bind. bind resolves every child
 * by ID once and casts each to its declared type. It then either returns a fully populated binding
 * or throws, so a constructed instance never holds a null field. All fields are final, so the
 * references stay fixed for the binding's lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class ActivityUpdateBinding implements ViewBinding {

    /**
     * The layout's top-level view, exposed only through getRoot; bind casts the inflated root to
     * ConstraintLayout, so a layout with any other root type fails with ClassCastException.
     */
    @NonNull private final ConstraintLayout root;

    @NonNull public final RecyclerView activityList;
    @NonNull public final MaterialButton btnUpdate;
    @NonNull public final ConstraintLayout consImages;
    @NonNull public final LinearLayout consSteps;
    @NonNull public final EditText edSteps;
    @NonNull public final ImageView imageArrow;
    @NonNull public final TextView selectedActivity;
    @NonNull public final TextView tvHeading;
    @NonNull public final TextView tvHeading3;
    @NonNull public final TextView tvHeading4;
    @NonNull public final View viewDisabled;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityUpdateBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView activityList,
            @NonNull MaterialButton btnUpdate,
            @NonNull ConstraintLayout consImages,
            @NonNull LinearLayout consSteps,
            @NonNull EditText edSteps,
            @NonNull ImageView imageArrow,
            @NonNull TextView selectedActivity,
            @NonNull TextView tvHeading,
            @NonNull TextView tvHeading3,
            @NonNull TextView tvHeading4,
            @NonNull View viewDisabled) {
        this.root = rootView;
        this.activityList = activityList;
        this.btnUpdate = btnUpdate;
        this.consImages = consImages;
        this.consSteps = consSteps;
        this.edSteps = edSteps;
        this.imageArrow = imageArrow;
        this.selectedActivity = selectedActivity;
        this.tvHeading = tvHeading;
        this.tvHeading3 = tvHeading3;
        this.tvHeading4 = tvHeading4;
        this.viewDisabled = viewDisabled;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout so callers can use layout-specific
     * methods without casting.
     */
    @NonNull
    @Override public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's layout_ attributes have no container to produce LayoutParams from
     * until the caller adds the view somewhere.
     */
    @NonNull
    public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach) {
        // The inflater is always told not to attach, so the returned view is the layout's own root
        // rather than the parent and bind receives the right view; a non-null parent here only
        // supplies layout parameters.
        View root = inflater.inflate(AppResources.LayoutIds.activityUpdate, parent, false);
        // When attach is true, parent must be non-null, because addView is called on it directly.
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdateBinding bind(@NonNull View root) {
        // Holds the ID currently being looked up, so after a failed lookup breaks out of the block
        // it still names the missing view for the exception message.
        int __id;
        // Each lookup breaks out of this labeled block at the first null, and later views are not
        // searched. For example, if btnUpdate is absent, activityList has already resolved, __id
        // holds btnUpdate's ID and execution jumps straight to the throw.
        missingId: {
            RecyclerView activityList;
            __id = AppResources.ViewIds.activityList;
            activityList = (RecyclerView) ViewBindings.findChildViewById(root, __id);
            if (activityList == null) break missingId;

            MaterialButton btnUpdate;
            __id = AppResources.ViewIds.btnUpdate;
            btnUpdate = (MaterialButton) ViewBindings.findChildViewById(root, __id);
            if (btnUpdate == null) break missingId;

            ConstraintLayout consImages;
            __id = AppResources.ViewIds.consImages;
            consImages = (ConstraintLayout) ViewBindings.findChildViewById(root, __id);
            if (consImages == null) break missingId;

            LinearLayout consSteps;
            __id = AppResources.ViewIds.consSteps;
            consSteps = (LinearLayout) ViewBindings.findChildViewById(root, __id);
            if (consSteps == null) break missingId;

            EditText edSteps;
            __id = AppResources.ViewIds.edSteps;
            edSteps = (EditText) ViewBindings.findChildViewById(root, __id);
            if (edSteps == null) break missingId;

            ImageView imageArrow;
            __id = AppResources.ViewIds.imageArrow;
            imageArrow = (ImageView) ViewBindings.findChildViewById(root, __id);
            if (imageArrow == null) break missingId;

            TextView selectedActivity;
            __id = AppResources.ViewIds.selectedActivity;
            selectedActivity = (TextView) ViewBindings.findChildViewById(root, __id);
            if (selectedActivity == null) break missingId;

            TextView tvHeading;
            __id = AppResources.ViewIds.tvHeading;
            tvHeading = (TextView) ViewBindings.findChildViewById(root, __id);
            if (tvHeading == null) break missingId;

            TextView tvHeading3;
            __id = AppResources.ViewIds.tvHeading3;
            tvHeading3 = (TextView) ViewBindings.findChildViewById(root, __id);
            if (tvHeading3 == null) break missingId;

            TextView tvHeading4;
            __id = AppResources.ViewIds.tvHeading4;
            tvHeading4 = (TextView) ViewBindings.findChildViewById(root, __id);
            if (tvHeading4 == null) break missingId;

            View viewDisabled;
            __id = AppResources.ViewIds.viewDisabled;
            // Bound as a plain View with no cast, so any view type under this ID is accepted.
            viewDisabled = ViewBindings.findChildViewById(root, __id);
            if (viewDisabled == null) break missingId;

            // Reached only after all eleven lookups succeeded.
            return new ActivityUpdateBinding((ConstraintLayout) root, activityList, btnUpdate, consImages, consSteps, edSteps, imageArrow, selectedActivity, tvHeading, tvHeading3, tvHeading4, viewDisabled);
        }
        // getResourceName turns the numeric ID of the failed lookup into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(__id)));
    }
}
