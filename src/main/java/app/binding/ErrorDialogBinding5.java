package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

/**
 * ViewBinding class for the layout file dialog_error.xml.
 * This class holds references to views defined in the dialog_error.xml layout file.
 */
public final class ErrorDialogBinding5 implements ViewBinding {

    // The root view of the layout
    @NonNull
    private final ScrollView root;

    @NonNull
    public final MaterialButton btnOkay;

    /**
     * nullView is a plain View with no narrower type, so callers can only use the generic View API
     * on it.
     */
    @NonNull
    public final View nullView;

    @NonNull
    public final TextView txtError;

    @NonNull
    public final TextView txtErrorMsg;

    /**
     * Private constructor for the ErrorDialogBinding5 class.
     * Initializes the view references.
     *
     * @param root       the ScrollView of the layout
     * @param btnOkay    the MaterialButton
     * @param nullView   the View
     * @param txtError   the TextView
     * @param txtErrorMsg the TextView
     */
    private ErrorDialogBinding5(
            @NonNull ScrollView root,
            @NonNull MaterialButton btnOkay,
            @NonNull View nullView,
            @NonNull TextView txtError,
            @NonNull TextView txtErrorMsg
    ) {

        this.root = root;
        this.btnOkay = btnOkay;
        this.nullView = nullView;
        this.txtError = txtError;
        this.txtErrorMsg = txtErrorMsg;
    }

    /**
     * Static method to bind the view to an ErrorDialogBinding5 instance.
     *
     * @param rootView The root view that needs binding
     * @return An ErrorDialogBinding5 instance with all fields properly bound
     */
    @NonNull
    public static ErrorDialogBinding5 bind(@NonNull View rootView) {
        // Find each view by ID and throw exception if any required view is missing
        int id;

        // Views are checked in field order. id keeps the last ID tried, which lets the message
        // below name the first missing one.
        id = AppResources.id.btn_okay;
        MaterialButton btnOkay = ViewBindings.findChildViewById(rootView, id);
        if (btnOkay != null) {
            id = AppResources.id.null_view;
            View nullView = ViewBindings.findChildViewById(rootView, id);
            if (nullView != null) {
                id = AppResources.id.txt_error;
                TextView txtError = ViewBindings.findChildViewById(rootView, id);
                if (txtError != null) {
                    id = AppResources.id.txt_error_msg;
                    TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
                    if (txtErrorMsg != null) {
                        // The cast requires dialog_error's root element to be a ScrollView; any
                        // other root fails with a ClassCastException.
                        return new ErrorDialogBinding5(
                                (ScrollView) rootView,
                                btnOkay,
                                nullView,
                                txtError,
                                txtErrorMsg
                        );
                    }
                }
            }
        }

        // Reached only when one of the four lookups returned null; getResourceName turns that ID
        // into a readable name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Inflates an ErrorDialogBinding5 instance using the provided LayoutInflater.
     *
     * @param inflater The LayoutInflater used to create the view.
     * @return A new instance of ErrorDialogBinding5 bound to the inflated layout.
     */
    @NonNull
    public static ErrorDialogBinding5 inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from a container until a
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an ErrorDialogBinding5 instance using the provided LayoutInflater and parent view.
     * The parent view is used to attach the inflated layout to its parent.
     *
     * @param inflater       The LayoutInflater used to create the view.
     * @param parent         The parent view to which the inflated layout should be attached.
     * @param attachToParent A boolean flag indicating whether the inflated layout
     *                       should be attached to its parent view.
     * @return A new instance of ErrorDialogBinding5 bound to the inflated layout.
     */
    @NonNull
    public static ErrorDialogBinding5 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is handled by addView below instead of by inflate(), so the view handed
        // to bind() is always the inflated root.
        View root = inflater.inflate(AppResources.layout.dialog_error, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Gets the root view of the layout.
     *
     * @return The root ScrollView of the layout
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }
}
