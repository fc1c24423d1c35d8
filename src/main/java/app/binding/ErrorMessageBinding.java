/*
 * Binds the error message layout, giving typed access to its okay button, a plain placeholder view
 * and the message text; the button and the text use the app's own view classes. Callers inflate
 * through inflate or wrap an existing view with bind. bind checks each child in a set order and
 * either returns a full binding or throws, naming the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.ButtonVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSmall;

public final class ErrorMessageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * Custom button class. The lookup in bind throws ClassCastException if the view with this ID
     * is not an instance of it.
     */
    @NonNull
    public final ButtonVarelaRoundRegular btnOkay;

    @NonNull
    public final View nullView;

    @NonNull
    public final TextViewVarelaRoundRegularSmall txtErrorMsg;

    private ErrorMessageBinding(@NonNull ConstraintLayout root,
                               @NonNull ButtonVarelaRoundRegular btnOkay,
                               @NonNull View nullView,
                               @NonNull TextViewVarelaRoundRegularSmall txtErrorMsg) {
        this.root = root;
        this.btnOkay = btnOkay;
        this.nullView = nullView;
        this.txtErrorMsg = txtErrorMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutIds.errorMessage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorMessageBinding bind(@NonNull View rootView) {
        // Starting id at btnOkay makes the first failure report btnOkay. Each later assignment
        // moves id forward before its lookup; for example, a missing txtErrorMsg reaches the throw
        // with id set to txtErrorMsg.
        int id = AppResources.ViewIds.btnOkay;
        ButtonVarelaRoundRegular btnOkay = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.btnOkay);
        if (btnOkay != null) {
            id = AppResources.ViewIds.nullView;
            View nullView = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.nullView);
            if (nullView != null) {
                id = AppResources.ViewIds.txtErrorMsg;
                TextViewVarelaRoundRegularSmall txtErrorMsg = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.txtErrorMsg);
                if (txtErrorMsg != null) {
                    return new ErrorMessageBinding((ConstraintLayout) rootView, btnOkay, nullView, txtErrorMsg);
                }
            }
        }
        // getResourceName turns the stored integer ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
