/*
 * Gives typed access to a single ImageView inside a layout whose root is a ConstraintLayout.
 * inflate creates the tree from AppResources.LayoutIds.charitiesLogo and hands it to bind, which
 * looks the image up by ID and refuses to build a binding without it.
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

public final class CharitiesLogoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Found by ViewIds.charitiesLogo and guaranteed non-null once bind has returned.
     */
    @NonNull
    public final ImageView charitiesLogo;

    private CharitiesLogoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView charitiesLogo) {
        this.root = rootView;
        this.charitiesLogo = charitiesLogo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CharitiesLogoBinding bind(@NonNull View rootView) {
        // id is reused in the error path so the message names the view that could not be found.
        int id = AppResources.ViewIds.charitiesLogo;
        ImageView charitiesLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (charitiesLogo == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast fails with ClassCastException unless the layout's top view is a
        // ConstraintLayout.
        return new CharitiesLogoBinding((ConstraintLayout) rootView, charitiesLogo);
    }

    @NonNull
    public static CharitiesLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CharitiesLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so the view is never attached by the inflater
        // itself, even when a parent is given.
        View root = inflater.inflate(AppResources.LayoutIds.charitiesLogo, parent, false);
        if (attachToParent) {
            // If bind then throws, the view has already been added to parent and stays there.
            parent.addView(root);
        }
        return bind(root);
    }
}
