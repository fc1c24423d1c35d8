/*
 * Binds the marathon last item layout, giving typed access to its add button, background view,
 * warning container, warning icon and description text. A caller inflates it through inflate or
 * passes an existing view to bind. bind resolves the five children in a fixed order and either
 * builds the binding or throws, naming the first absent view. As a result, no field of a returned
 * instance is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class MarathonLastItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialButton addMarathonButton;

    @NonNull
    public final View lastItemBackground;

    /**
     * A container found by ID like the other children. findChildViewById searches descendants at
     * any depth below rootView, so views nested inside containers are still found from the root.
     */
    @NonNull
    public final RelativeLayout relativeWarning;

    @NonNull
    public final TextView textLastItemDescription;

    @NonNull
    public final ImageView warningIcon;

    private MarathonLastItemBinding(@NonNull ConstraintLayout root,
                                   @NonNull MaterialButton addMarathonButton,
                                   @NonNull View lastItemBackground,
                                   @NonNull RelativeLayout relativeWarning,
                                   @NonNull TextView textLastItemDescription,
                                   @NonNull ImageView warningIcon) {
        this.root = root;
        this.addMarathonButton = addMarathonButton;
        this.lastItemBackground = lastItemBackground;
        this.relativeWarning = relativeWarning;
        this.textLastItemDescription = textLastItemDescription;
        this.warningIcon = warningIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MarathonLastItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarathonLastItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflating with attach set to false keeps the return value as the new root; a given
        // parent only shapes its layout params.
        View root = inflater.inflate(AppResources.LayoutIds.marathonLastItem, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarathonLastItemBinding bind(@NonNull View rootView) {
        // The running id lets the failure path name the exact missing view. If addMarathonButton
        // and lastItemBackground are found but relativeWarning is not, the throw reports
        // relativeWarning.
        int id = AppResources.ViewIds.addMarathonButton;
        MaterialButton addMarathonButton = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.addMarathonButton);
        if (addMarathonButton != null) {
            id = AppResources.ViewIds.lastItemBackground;
            View lastItemBackground = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.lastItemBackground);
            if (lastItemBackground != null) {
                id = AppResources.ViewIds.relativeWarning;
                RelativeLayout relativeWarning = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.relativeWarning);
                if (relativeWarning != null) {
                    id = AppResources.ViewIds.textLastItemDescription;
                    TextView textLastItemDescription = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.textLastItemDescription);
                    if (textLastItemDescription != null) {
                        id = AppResources.ViewIds.warningIcon;
                        ImageView warningIcon = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.warningIcon);
                        if (warningIcon != null) {
                            // All five lookups succeeded. Casting the root to ConstraintLayout is
                            // the last check, and a different root type throws ClassCastException.
                            return new MarathonLastItemBinding((ConstraintLayout) rootView,
                                addMarathonButton, lastItemBackground, relativeWarning,
                                textLastItemDescription, warningIcon);
                        }
                    }
                }
            }
        }
        // Resolved through the root's resources, so the message carries the ID's resource name
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
