/*
 * Binds the error dialog layout, exposing its placeholder view, OK button and message text as
 * typed, non-null fields. Both inflate methods lead into bind, which looks up the three children
 * in order. It returns a binding only when all of them are present; otherwise it throws an
 * exception naming the first absent ID.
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

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class ErrorDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * Typed as a plain View, so a view of any class with this ID satisfies the lookup.
     */
    @NonNull
    public final View dummyView;

    @NonNull
    public final MaterialButton okButton;

    @NonNull
    public final TextView validateText;

    private ErrorDialogBinding(@NonNull ConstraintLayout root,
                              @NonNull View dummyView,
                              @NonNull MaterialButton okButton,
                              @NonNull TextView validateText) {
        this.root = root;
        this.dummyView = dummyView;
        this.okButton = okButton;
        this.validateText = validateText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Not attached during inflation, so the returned view is this layout's own root; the
        // parent, if given, only supplies layout params.
        View root = inflater.inflate(AppResources.LayoutIds.errorDialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorDialogBinding bind(@NonNull View rootView) {
        // Lookups run dummyView, then okButton, then validateText. id is updated before each one,
        // so a null result leaves it pointing at the view that failed.
        int id = AppResources.ViewIds.dummyView;
        View dummyView = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.dummyView);
        if (dummyView != null) {
            id = AppResources.ViewIds.okButton;
            MaterialButton okButton = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.okButton);
            if (okButton != null) {
                id = AppResources.ViewIds.validateText;
                TextView validateText = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.validateText);
                if (validateText != null) {
                    // The cast requires the layout's top element to be a ConstraintLayout; any
                    // other root type throws ClassCastException.
                    return new ErrorDialogBinding((ConstraintLayout) rootView, dummyView, okButton, validateText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
