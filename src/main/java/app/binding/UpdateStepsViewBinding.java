/*
 * Binds the view_update_steps layout, whose FrameLayout root contains a ConstraintLayout found by
 * the parentLayout ID, plus an update button, a steps input, images, heading texts and a disabled
 * overlay view. The inflate overloads create the root and pass it to bind, which looks up all
 * thirteen children by ID in declaration order and constructs the binding only when every one
 * exists. The first absent view ends binding in throwMissing with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for the `view_update_steps` layout.
 */
public final class UpdateStepsViewBinding implements ViewBinding {
    /**
     * Typed as FrameLayout; the cast in bind requires the layout root to be one.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull public final MaterialButton btnUpdate;
    @NonNull public final ConstraintLayout imagesContainer;
    @NonNull public final ConstraintLayout stepsContainer;
    @NonNull public final EditText stepsInput;
    @NonNull public final ImageView imageArrow;
    @NonNull public final ImageView imageRound;
    /**
     * Here parentLayout is a child found by ID and a different object from rootView, not the root
     * itself.
     */
    @NonNull public final ConstraintLayout parentLayout;
    @NonNull public final TextView heading;
    @NonNull public final TextView subheading1;
    @NonNull public final TextView subheading2;
    @NonNull public final TextView subheading3;
    @NonNull public final TextView subheading4;
    /**
     * Held as a plain View, so nothing about its widget type is checked beyond its presence.
     */
    @NonNull
    public final View disabledOverlay;

    /**
     * Parameters carry the resource ID names (consImages, edSteps, tvHeading1 to tvHeading4,
     * viewDisabled) and map to the fields by position; swapping two same-typed arguments, such as
     * two TextViews, compiles but binds the wrong views.
     */
    private UpdateStepsViewBinding(
        @NonNull FrameLayout rootView,
        @NonNull MaterialButton btnUpdate,
        @NonNull ConstraintLayout consImages,
        @NonNull ConstraintLayout consSteps,
        @NonNull EditText edSteps,
        @NonNull ImageView imageArrow,
        @NonNull ImageView imageRound,
        @NonNull ConstraintLayout parentLayout,
        @NonNull TextView tvHeading,
        @NonNull TextView tvHeading1,
        @NonNull TextView tvHeading2,
        @NonNull TextView tvHeading3,
        @NonNull TextView tvHeading4,
        @NonNull View viewDisabled
    ) {
        this.rootView = rootView;
        this.btnUpdate = btnUpdate;
        this.imagesContainer = consImages;
        this.stepsContainer = consSteps;
        this.stepsInput = edSteps;
        this.imageArrow = imageArrow;
        this.imageRound = imageRound;
        this.parentLayout = parentLayout;
        this.heading = tvHeading;
        this.subheading1 = tvHeading1;
        this.subheading2 = tvHeading2;
        this.subheading3 = tvHeading3;
        this.subheading4 = tvHeading4;
        this.disabledOverlay = viewDisabled;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateStepsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the view gets no parent layout params and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateStepsViewBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates with attachToRoot false so the result is the layout root itself, which bind and
        // its FrameLayout cast depend on.
        View root = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.view_update_steps, parent, false);
        // A non-null parent is required when attachToParent is true, since addView is called on
        // it.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static UpdateStepsViewBinding bind(@NonNull View rootView) {
        // Reused for every lookup so throwMissing receives the ID that just failed.
        int id;
        // btnUpdate
        id = com.talrevo.alvaren.AppResources.ViewIds.btnUpdate;
        MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
        if (btnUpdate == null) {
            return throwMissing(rootView, id);
        }

        // imagesContainer
        id = com.talrevo.alvaren.AppResources.ViewIds.consImages;
        ConstraintLayout imagesContainer = ViewBindings.findChildViewById(rootView, id);
        if (imagesContainer == null) {
            return throwMissing(rootView, id);
        }

        // stepsContainer
        id = com.talrevo.alvaren.AppResources.ViewIds.consSteps;
        ConstraintLayout stepsContainer = ViewBindings.findChildViewById(rootView, id);
        if (stepsContainer == null) {
            return throwMissing(rootView, id);
        }

        // stepsInput
        id = com.talrevo.alvaren.AppResources.ViewIds.edSteps;
        // EditText is inferred as the target type, so a view of another class under edSteps fails
        // with ClassCastException at this assignment, not as a missing view.
        EditText stepsInput = ViewBindings.findChildViewById(rootView, id);
        if (stepsInput == null) {
            return throwMissing(rootView, id);
        }

        // imageArrow
        id = com.talrevo.alvaren.AppResources.ViewIds.imageArrow;
        ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
        if (imageArrow == null) {
            return throwMissing(rootView, id);
        }

        // imageRound
        id = com.talrevo.alvaren.AppResources.ViewIds.imageRound;
        ImageView imageRound = ViewBindings.findChildViewById(rootView, id);
        if (imageRound == null) {
            return throwMissing(rootView, id);
        }

        // parentLayout
        id = com.talrevo.alvaren.AppResources.ViewIds.parentLayout;
        // Looked up among the root's descendants; findChildViewById does not match the root
        // itself, so this ID must belong to a child.
        ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
        if (parentLayout == null) {
            return throwMissing(rootView, id);
        }

        // heading
        id = com.talrevo.alvaren.AppResources.ViewIds.tvHeading;
        TextView heading = ViewBindings.findChildViewById(rootView, id);
        if (heading == null) {
            return throwMissing(rootView, id);
        }

        // subheading1
        id = com.talrevo.alvaren.AppResources.ViewIds.tvHeading1;
        // tvHeading1 through tvHeading4 fill subheading1 through subheading4 in the same order;
        // tvHeading alone fills heading.
        TextView subheading1 = ViewBindings.findChildViewById(rootView, id);
        if (subheading1 == null) {
            return throwMissing(rootView, id);
        }

        // subheading2
        id = com.talrevo.alvaren.AppResources.ViewIds.tvHeading2;
        TextView subheading2 = ViewBindings.findChildViewById(rootView, id);
        if (subheading2 == null) {
            return throwMissing(rootView, id);
        }

        // subheading3
        id = com.talrevo.alvaren.AppResources.ViewIds.tvHeading3;
        TextView subheading3 = ViewBindings.findChildViewById(rootView, id);
        if (subheading3 == null) {
            return throwMissing(rootView, id);
        }

        // subheading4
        id = com.talrevo.alvaren.AppResources.ViewIds.tvHeading4;
        TextView subheading4 = ViewBindings.findChildViewById(rootView, id);
        if (subheading4 == null) {
            return throwMissing(rootView, id);
        }

        // disabledOverlay
        id = com.talrevo.alvaren.AppResources.ViewIds.viewDisabled;
        View disabledOverlay = ViewBindings.findChildViewById(rootView, id);
        if (disabledOverlay == null) {
            return throwMissing(rootView, id);
        }


        // The root is cast only here, after all lookups, so a wrong root type surfaces as
        // ClassCastException only when every child was found.
        return new UpdateStepsViewBinding(
            (FrameLayout) rootView,
            btnUpdate,
            imagesContainer,
            stepsContainer,
            stepsInput,
            imageArrow,
            imageRound,
            parentLayout,
            heading,
            subheading1,
            subheading2,
            subheading3,
            subheading4,
            disabledOverlay
        );
    }

    @NonNull
    private static UpdateStepsViewBinding throwMissing(@NonNull View rootView, int id) {
        // Always throws; the message uses the resource name of the ID, and the return type only
        // lets bind write return throwMissing(...).
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
