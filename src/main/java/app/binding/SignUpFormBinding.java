/*
 * Binds the sign_up_form layout, whose root must be a ScrollView, to nine typed child references.
 * The inflate methods create the tree and hand it to bind. bind looks up each required ID in turn
 * and builds the object only when all are present; otherwise it throws with the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class SignUpFormBinding implements ViewBinding {

    /**
     * The inflated root itself, reachable only through getRoot; bind casts the given view to
     * ScrollView, so another root type throws ClassCastException.
     */
    @NonNull
    private final ScrollView root;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final EditText emailEditText;

    @NonNull
    public final EditText nameEditText;

    @NonNull
    public final TextView regEmailText;

    @NonNull
    public final TextView signUpMessageText;

    @NonNull
    public final MaterialButton submitButton;

    /**
     * Bound from tv_email and typed TextView, separate from emailEditText, which comes from
     * email_edit_text and is an EditText.
     */
    @NonNull
    public final TextView emailLabelText;

    @NonNull
    public final TextView nameLabelText;

    /**
     * Bound from view_form_fields; its adapter and layout manager are not set here, so the list
     * stays empty until a caller provides them.
     */
    @NonNull
    public final RecyclerView formFieldsList;

    /**
     * Private, so only bind creates instances, after each argument has passed its null check.
     */
    private SignUpFormBinding(
            @NonNull ScrollView root,
            @NonNull ImageView backImage,
            @NonNull EditText emailEditText,
            @NonNull EditText nameEditText,
            @NonNull TextView regEmailText,
            @NonNull TextView signUpMessageText,
            @NonNull MaterialButton submitButton,
            @NonNull TextView emailLabelText,
            @NonNull TextView nameLabelText,
            @NonNull RecyclerView formFieldsList) {
        this.root = root;
        this.backImage = backImage;
        this.emailEditText = emailEditText;
        this.nameEditText = nameEditText;
        this.regEmailText = regEmailText;
        this.signUpMessageText = signUpMessageText;
        this.submitButton = submitButton;
        this.emailLabelText = emailLabelText;
        this.nameLabelText = nameLabelText;
        this.formFieldsList = formFieldsList;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static SignUpFormBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false leave the view unattached and without parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignUpFormBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here; attaching is done by the
        // next step so the returned view stays the layout root.
        View view = inflater.inflate(AppResources.LayoutIds.sign_up_form, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SignUpFormBinding bind(@NonNull View view) {
        // i tracks the ID being looked up, so after any failed check it names the missing view for
        // the exception below.
        int i = AppResources.ViewIds.back;
        ImageView backImage = ViewBindings.findChildViewById(view, i);
        if (backImage != null) {
            i = AppResources.ViewIds.email_edit_text;
            EditText emailEditText = ViewBindings.findChildViewById(view, i);
            if (emailEditText != null) {
                i = AppResources.ViewIds.name_edit_text;
                EditText nameEditText = ViewBindings.findChildViewById(view, i);
                if (nameEditText != null) {
                    i = AppResources.ViewIds.reg_email;
                    TextView regEmailText = ViewBindings.findChildViewById(view, i);
                    if (regEmailText != null) {
                        i = AppResources.ViewIds.sign_up_message;
                        TextView signUpMessageText = ViewBindings.findChildViewById(view, i);
                        if (signUpMessageText != null) {
                            i = AppResources.ViewIds.submit_button;
                            MaterialButton submitButton = ViewBindings.findChildViewById(view, i);
                            if (submitButton != null) {
                                i = AppResources.ViewIds.tv_email;
                                TextView emailLabelText = ViewBindings.findChildViewById(view, i);
                                if (emailLabelText != null) {
                                    i = AppResources.ViewIds.tv_name;
                                    TextView nameLabelText = ViewBindings.findChildViewById(view, i);
                                    if (nameLabelText != null) {
                                        // Example: if every earlier lookup succeeds but
                                        // view_form_fields is absent, i equals view_form_fields
                                        // when control drops out of the nested ifs, and that name
                                        // appears in the message.
                                        i = AppResources.ViewIds.view_form_fields;
                                        RecyclerView formFieldsList = ViewBindings.findChildViewById(view, i);
                                        if (formFieldsList != null) {
                                            // Arguments are positional; four of them are
                                            // TextViews, so swapping two would compile and give a
                                            // field the wrong view.
                                            return new SignUpFormBinding((ScrollView) view, backImage, emailEditText,
                                                    nameEditText, regEmailText, signUpMessageText, submitButton,
                                                    emailLabelText, nameLabelText, formFieldsList);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; getResourceName turns the numeric ID into a readable
        // resource name for the message.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
