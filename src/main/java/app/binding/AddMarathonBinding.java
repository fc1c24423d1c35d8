/*
 * Exposes the add_marathon layout, a ConstraintLayout root, as final fields for its button,
 * background view, warning layout, description text and warning icon. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks up the five children by ID in order and
 * constructs the binding only when all of them are found, so no instance ever has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;
import com.talrevo.alvaren.views.ButtonVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSmall;

public final class AddMarathonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ButtonVarelaRoundRegular addMarathonButton;

    @NonNull
    public final View lastItemBackground;

    @NonNull
    public final RelativeLayout relativeWarning;

    @NonNull
    public final TextViewVarelaRoundRegularSmall lastItemDescription;

    @NonNull
    public final ImageView warningIcon;

    private AddMarathonBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonVarelaRoundRegular addMarathonButton,
            @NonNull View lastitemBackground, @NonNull RelativeLayout relativeWarning,
            @NonNull TextViewVarelaRoundRegularSmall textLastitemDescription, @NonNull ImageView warningIcon) {
        this.root = rootView;
        this.addMarathonButton = addMarathonButton;
        // Two fields are named apart from their IDs: lastItemBackground holds the view with ID
        // lastitemBackground, and lastItemDescription holds the view with ID
        // textLastitemDescription.
        this.lastItemBackground = lastitemBackground;
        this.relativeWarning = relativeWarning;
        this.lastItemDescription = textLastitemDescription;
        this.warningIcon = warningIcon;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AddMarathonBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block past the return. Because id was set just before
        // that lookup, the exception names the missing view. If relativeWarning is absent,
        // textLastitemDescription and warningIcon are never searched.
        missingId: {
            id = R.id.addMarathonButton;
            ButtonVarelaRoundRegular addMarathonButton = ViewBindings.findChildViewById(rootView, id);
            if (addMarathonButton == null) {
                break missingId;
            }

            id = R.id.lastitemBackground;
            View lastitemBackground = ViewBindings.findChildViewById(rootView, id);
            if (lastitemBackground == null) {
                break missingId;
            }

            id = R.id.relativeWarning;
            RelativeLayout relativeWarning = ViewBindings.findChildViewById(rootView, id);
            if (relativeWarning == null) {
                break missingId;
            }

            id = R.id.textLastitemDescription;
            TextViewVarelaRoundRegularSmall textLastitemDescription = ViewBindings.findChildViewById(rootView, id);
            if (textLastitemDescription == null) {
                break missingId;
            }

            id = R.id.warningIcon;
            ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
            if (warningIcon == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes only after every child is found, so a root of
            // another type ends in ClassCastException rather than the missing-view error.
            return new AddMarathonBinding((ConstraintLayout) rootView, addMarathonButton, lastitemBackground, relativeWarning, textLastitemDescription, warningIcon);
        }
        // getResourceName turns the numeric ID back into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AddMarathonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddMarathonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root itself. When
        // attachToParent is true the root is added with addView, and bind runs either way.
        View root = inflater.inflate(R.layout.add_marathon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
