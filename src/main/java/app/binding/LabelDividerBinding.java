/*
 * Wraps the label_divider layout, with two text labels, their container and a divider view. Both
 * inflate overloads end in bind, which resolves the four ids in a fixed order and builds the
 * binding only when all are present. The fields are final and set once, so the binding always
 * matches the tree it was built from.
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

public final class LabelDividerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout consText;

    @NonNull
    public final TextView tvLabel1;

    @NonNull
    public final TextView tvLabel2;

    /**
     * Typed as a plain View; only its presence is required, not a specific widget class.
     */
    @NonNull
    public final View viewDivider;

    /**
     * Private, so bind is the only way to get an instance. The two TextView parameters are
     * adjacent, and swapping them in the call would compile but exchange the labels.
     */
    private LabelDividerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout consText, @NonNull TextView tvLabel1,
            @NonNull TextView tvLabel2, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.consText = consText;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabelDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false makes LayoutInflater return the inflated
        // root, which bind requires, while the parent still informs its layout params.
        final View root = inflater.inflate(AppResources.LayoutIds.label_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabelDividerBinding bind(@NonNull View rootView) {
        int viewId;

        // The order is cons_text, tv_label1, tv_label2, view_divider. The first null breaks to the
        // throw with viewId still set, so if both labels are absent, the message names tv_label1.
        missingId: {
            viewId = AppResources.ViewIds.cons_text;
            final ConstraintLayout textContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (textContainer == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.tv_label1;
            final TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (label1 == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.tv_label2;
            final TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (label2 == null) {
                break missingId;
            }

            viewId = AppResources.ViewIds.view_divider;
            // No cast here, so any view type with this id is accepted.
            final View divider = ViewBindings.findChildViewById(rootView, viewId);
            if (divider == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of another type fails here with
            // ClassCastException.
            return new LabelDividerBinding((ConstraintLayout) rootView, textContainer, label1, label2,
                    divider);
        }

        // Reached only through a break from the block above.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(viewId)));
    }
}
