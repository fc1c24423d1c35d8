/*
 * Binds the last_item layout, a ConstraintLayout with a background view, a small custom text view
 * and a warning ImageView. inflate creates the tree detached, optionally attaches it, and calls
 * bind. bind looks up the three children in order and constructs the binding only when all are
 * present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSmall;

public final class LastItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View lastitemBackground;
    @NonNull
    public final TextViewVarelaRoundRegularSmall textLastitemDescription;
    @NonNull
    public final ImageView warningIcon;

    private LastItemBinding(@NonNull ConstraintLayout rootView, @NonNull View lastitemBackground, @NonNull TextViewVarelaRoundRegularSmall textLastitemDescription, @NonNull ImageView warningIcon) {
        this.rootView = rootView;
        this.lastitemBackground = lastitemBackground;
        this.textLastitemDescription = textLastitemDescription;
        this.warningIcon = warningIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LastItemBinding bind(@NonNull View rootView) {
        // id always names the lookup underway. When a lookup returns null, control drops through
        // the empty branch to the throw with id unchanged; for example, a missing warning_icon
        // yields a message ending in that resource name.
        int id = AppResources.ViewIds.lastitem_background;
        View lastitemBackground = ViewBindings.findChildViewById(rootView, id);
        if (lastitemBackground == null) {
        } else {
            id = AppResources.ViewIds.text_lastitem_description;
            TextViewVarelaRoundRegularSmall textLastitemDescription = (TextViewVarelaRoundRegularSmall) ViewBindings.findChildViewById(rootView, id);
            if (textLastitemDescription == null) {
            } else {
                id = AppResources.ViewIds.warning_icon;
                final ImageView warningIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (warningIcon == null) {
                } else {
                    // The root cast happens only after all three children are found, so a missing
                    // child is reported before a wrong root type would be.
                    final ConstraintLayout root = (ConstraintLayout) rootView;
                    return new LastItemBinding(root, lastitemBackground, textLastitemDescription, warningIcon);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LastItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent for layout params and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LastItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root itself. addView below
        // attaches it on request and needs a non-null parent in that case.
        View root = inflater.inflate(AppResources.LayoutIds.last_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
