/*
 * Binds the four child views of the error_dialog2 layout to typed fields and exposes its
 * ConstraintLayout root. Inflation always goes through bind. bind checks the button, the plain
 * view and the two text views in that order, and throws a NullPointerException naming the first
 * absent ID, so an instance exists only when all four were found.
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

/**
 * View binding for {@link R.layout#error_dialog2}.
 */
public final class ErrorDialogBinding2 implements ViewBinding {

    @NonNull
    public final MaterialButton okayButton;

    /**
     * Looked up under R.id.null_view. Despite its name, it is never null in a built binding,
     * because bind throws when the view is missing.
     */
    @NonNull
    public final View nullView;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    private final ConstraintLayout root;

    private ErrorDialogBinding2(
        @NonNull ConstraintLayout root,
        @NonNull MaterialButton okayButton,
        @NonNull View nullView,
        @NonNull TextView errorText,
        @NonNull TextView errorMessage
    ) {
        this.root = root;
        this.okayButton = okayButton;
        this.nullView = nullView;
        this.errorText = errorText;
        this.errorMessage = errorMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ErrorDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorDialogBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attach false returns the layout root itself, which bind needs, while the
        // parent still supplies layout params. parent must be non-null when attachToParent is
        // true, or addView throws.
        View root = inflater.inflate(R.layout.error_dialog2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorDialogBinding2 bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so after a break id holds the first missing one.
        // For example, when the button and null_view exist but txt_error does not, id is
        // R.id.txt_error.
        int id;
        missingId: {
            id = R.id.btn_okay;
            MaterialButton okayButton = ViewBindings.findChildViewById(rootView, id);
            if (okayButton == null) {
                break missingId;
            }

            id = R.id.null_view;
            View nullView = ViewBindings.findChildViewById(rootView, id);
            if (nullView == null) {
                break missingId;
            }

            id = R.id.txt_error;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.txt_error_msg;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because findChildViewById never matches the
            // view it is called on. A root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new ErrorDialogBinding2((ConstraintLayout) rootView, okayButton, nullView,
                    errorText, errorMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
