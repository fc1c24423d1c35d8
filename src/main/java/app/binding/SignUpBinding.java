/*
 * Binds the sign_up layout, whose top view is a ScrollView, to six typed final fields: a back
 * image, an email divider, an email input, two text views and a submit button. Inflation goes
 * through bind, which maps each underscore id such as email_edit_text to its camel-case field and
 * rejects the layout at the first id it cannot find. Callers then use the fields to read the email
 * input and handle the buttons.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;
import com.google.android.material.button.MaterialButton;

public final class SignUpBinding implements ViewBinding {
    /**
     * Narrowed to ScrollView, matching the cast in bind; getRoot returns it without widening.
     */
    @NonNull
    private final ScrollView root;

    @NonNull
    public final ImageView back;

    @NonNull
    public final View emailDivider;

    @NonNull
    public final EditText emailEditText;

    @NonNull
    public final TextView regEmail;

    @NonNull
    public final TextView signUpMessage;

    @NonNull
    public final MaterialButton submitButton;

    private SignUpBinding(@NonNull ScrollView rootView, @NonNull ImageView back,
            @NonNull View emailDivider, @NonNull EditText emailEditText,
            @NonNull TextView regEmail, @NonNull TextView signUpMessage,
            @NonNull MaterialButton submitButton) {
        this.root = rootView;
        this.back = back;
        this.emailDivider = emailDivider;
        this.emailEditText = emailEditText;
        this.regEmail = regEmail;
        this.signUpMessage = signUpMessage;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params. Attachment happens explicitly below,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignUpBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.back;
            // Each lookup searches below rootView, so the root's own id is not one of the required
            // views.
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.email_divider;
            View emailDivider = ViewBindings.findChildViewById(rootView, id);
            if (emailDivider == null) {
                break missingId;
            }

            id = R.id.email_edit_text;
            // A view with this id that is not an EditText fails with ClassCastException at this
            // assignment, since findChildViewById is generic and unchecked.
            EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.reg_email;
            TextView regEmail = ViewBindings.findChildViewById(rootView, id);
            if (regEmail == null) {
                break missingId;
            }

            id = R.id.sign_up_message;
            TextView signUpMessage = ViewBindings.findChildViewById(rootView, id);
            if (signUpMessage == null) {
                break missingId;
            }

            id = R.id.submit_button;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ScrollView. Any other type throws
            // ClassCastException here, after all six children were found.
            return new SignUpBinding((ScrollView) rootView, back, emailDivider, emailEditText,
                    regEmail, signUpMessage, submitButton);
        }
        // For example, if back and email_divider are present but email_edit_text is absent, id
        // holds R.id.email_edit_text and the message reports that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
