package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * ViewBinding class for the layout file item_message.xml.
 * This class holds references to views defined in the item_message.xml layout file.
 */
public final class MessageItemBinding3 implements ViewBinding {
    // The root view of the layout
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final LinearLayout button;

    @NonNull
    public final CardView item;

    @NonNull
    public final ShapeableImageView ivMessage;

    @NonNull
    public final TextView tvMessage;

    /**
     * Private constructor for the MessageItemBinding3 class.
     * Initializes the view references.
     *
     * @param root         The root view of the layout
     * @param button       the LinearLayout used as button
     * @param item         the CardView of the item
     * @param ivMessage    the message ImageView
     * @param tvMessage    the TextView displaying the message text
     */
    private MessageItemBinding3(
            @NonNull RelativeLayout root,
            @NonNull LinearLayout button,
            @NonNull CardView item,
            @NonNull ShapeableImageView ivMessage,
            @NonNull TextView tvMessage) {

        this.root = root;
        this.button = button;
        this.item = item;
        this.ivMessage = ivMessage;
        this.tvMessage = tvMessage;
    }

    /**
     * Static method to bind the view to a MessageItemBinding3 instance.
     *
     * @param rootView The root view that needs binding
     * @return A MessageItemBinding3 instance with all fields properly bound
     */
    @NonNull
    public static MessageItemBinding3 bind(@NonNull View rootView) {
        // Find each view by ID and throw exception if any required view is missing
        int id;

        // The id variable always holds the ID of the lookup being tried, so when a lookup returns
        // null the error after the nested checks names exactly that view. Lookups run in field
        // order, so only the first missing view is reported, even if several are absent.
        id = AppResources.id.button;
        LinearLayout button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            // Each lookup runs only after the previous one succeeded. Moving one means a different
            // view is reported first when several are missing.
            id = AppResources.id.item;
            CardView item = ViewBindings.findChildViewById(rootView, id);
            if (item != null) {
                id = AppResources.id.iv_message;
                ShapeableImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
                if (ivMessage != null) {
                    id = AppResources.id.tv_message;
                    TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
                    if (tvMessage != null) {
                        // The cast needs the layout's top-level element to be a RelativeLayout;
                        // any other root type fails here with a ClassCastException rather than the
                        // missing-view error.
                        return new MessageItemBinding3(
                                (RelativeLayout) rootView,
                                button,
                                item,
                                ivMessage,
                                tvMessage
                        );
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric ID into a
        // readable "package:type/name" form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Inflates a MessageItemBinding3 instance using the provided LayoutInflater.
     *
     * @param inflater The LayoutInflater used to create the view.
     * @return A new instance of MessageItemBinding3 bound to the inflated layout.
     */
    @NonNull
    public static MessageItemBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a MessageItemBinding3 instance using the provided LayoutInflater and parent view.
     * The parent view is used to attach the inflated layout to its parent.
     *
     * @param inflater The LayoutInflater used to create the view.
     * @param parent The parent view to which the inflated layout should be attached.
     * @param attachToParent A boolean flag indicating whether the inflated layout
     *                       should be attached to its parent view.
     * @return A new instance of MessageItemBinding3 bound to the inflated layout.
     */
    @NonNull
    public static MessageItemBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false but a non-null parent still lets the parent produce
        // the root's layout params. The view is then added by hand so bind() always gets the
        // layout's own root, not the parent.
        View root = inflater.inflate(AppResources.layout.item_message, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null; a null parent here throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Gets the root view of the layout.
     *
     * @return The root RelativeLayout of the layout
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
