package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

/**
 * ViewBinding class for the layout file item_badge.xml
 * This class holds references to views defined in the item_badge.xml layout file.
 */
public final class BadgeBinding implements ViewBinding {
    // The root view of the layout
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView badgeTextView;

    /**
     * Private constructor for the BadgeBinding class.
     * Initializes the view references.
     *
     * @param root The root view of the layout
     */
    private BadgeBinding(@NonNull FrameLayout root, @NonNull TextView badgeTextView) {
        this.root = root;
        this.badgeTextView = badgeTextView;
    }

    /**
     * Static method to bind the view to a BadgeBinding instance.
     *
     * @param rootView The root view that needs binding
     * @return A BadgeBinding instance with all fields properly bound
     */
    @NonNull
    public static BadgeBinding bind(@NonNull View rootView) {
        // Find each view by ID and throw exception if any required view is missing
        TextView badge;
        // Unlike the nested form used elsewhere, a single required child allows an early throw
        // followed by a straight-line path.
        FrameLayout root;
        int id;

        id = AppResources.id.badge_text_view;
        badge = ViewBindings.findChildViewById(rootView, id);
        if (badge == null) {
            // The resource name, not the raw integer, goes into the message, so a missing
            // badge_text_view is named in the crash report.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // The cast comes after the child check, so a missing child is reported before a wrong root
        // type. A root that is not a FrameLayout throws a ClassCastException here.
        root = (FrameLayout) rootView;

        return new BadgeBinding(root, badge);
    }

    /**
     * Inflates a BadgeBinding instance using the provided LayoutInflater.
     *
     * @param inflater The LayoutInflater used to create the view.
     * @return A new instance of BadgeBinding bound to the inflated layout.
     */
    @NonNull
    public static BadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a BadgeBinding instance using the provided LayoutInflater and parent view.
     * The parent view is used to attach the inflated layout to its parent.
     *
     * @param inflater       The LayoutInflater used to create the view.
     * @param parent         The parent view to which the inflated layout should be attached.
     * @param attachToParent A boolean flag indicating whether the inflated layout
     *                       should be attached to its parent view.
     * @return A new instance of BadgeBinding bound to the inflated layout.
     */
    @NonNull
    public static BadgeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // Inflating with the parent but without attaching gives the root the parent's layout
        // params. bind() then works on the layout's own root.
        View root = inflater.inflate(AppResources.layout.item_badge, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Gets the root view of the layout.
     *
     * @return The root FrameLayout of the layout
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
