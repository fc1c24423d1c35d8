/*
 * Inflates or wraps the error dialog layout and exposes its MaterialButton, its TextView and a
 * plain View as public fields. inflate passes a null parent to inflateWithParent, which inflates
 * the layout, attaches it when asked and passes the root to bind. bind looks up each child by id
 * and either builds the binding or throws naming the first id it could not find. The fields are
 * final and are set once by the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class ErrorDialogBinding7 implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final MaterialButton btnOkay;

    @androidx.annotation.NonNull
    public final View nullView;

    @androidx.annotation.NonNull
    public final TextView txtErrorMsg;

    private ErrorDialogBinding7(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull MaterialButton btnOkay,
            @androidx.annotation.NonNull View nullView,
            @androidx.annotation.NonNull TextView txtErrorMsg
    ) {
        this.root = rootView;
        this.btnOkay = btnOkay;
        this.nullView = nullView;
        this.txtErrorMsg = txtErrorMsg;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ErrorDialogBinding7 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ErrorDialogBinding7 inflateWithParent(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params while the
        // inflated root itself, not the parent, is returned for bind to search; attaching is done
        // by hand next.
        View root = inflater.inflate(AppResources.LayoutIds.errorDialog7, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ErrorDialogBinding7 bind(@androidx.annotation.NonNull View rootView) {
        // A missing view leaves the block; its id is then reported below.
        int id;
        // Lookups run in field order and id is overwritten before each one; for example, if
        // btnOkay is found but nullView is not, the message reports nullView and txtErrorMsg is
        // never searched.
        missingId: {
            id = AppResources.ViewIds.btnOkay;
            MaterialButton btnOkay = ViewBindings.findChildViewById(rootView, id);
            if (btnOkay == null) {
                break missingId;
            }

            id = AppResources.ViewIds.nullView;
            View nullView = ViewBindings.findChildViewById(rootView, id);
            if (nullView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.txtErrorMsg;
            TextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtErrorMsg == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a ConstraintLayout.
            return new ErrorDialogBinding7(
                    (ConstraintLayout) rootView,
                    btnOkay,
                    nullView,
                    txtErrorMsg
            );
        }
        // getResourceName turns the int id into its resource name for the message; an id unknown
        // to rootView's resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
