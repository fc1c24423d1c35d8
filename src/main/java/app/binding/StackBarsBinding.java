package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

/**
 * ViewBinding class for the layout file item_bar_chart_stack.xml.
 * This class holds references to views defined in the item_bar_chart_stack.xml layout file.
 */
public final class StackBarsBinding implements ViewBinding {

    // The root view of the layout
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout cons1;

    @NonNull
    public final ConstraintLayout consItemStackbars;

    @NonNull
    public final ConstraintLayout consItemStackbars1;

    @NonNull
    public final ImageView igvTickmark;

    @NonNull
    public final ImageView igvTickmark2;

    @NonNull
    public final TextView tvNumber1;

    @NonNull
    public final TextView tvValueStackbar1;

    @NonNull
    public final TextView tvValueStackbar2;

    /**
     * divider1, divider2 and divider3 are bound from the IDs v1, v2 and v3. The field names differ
     * from the resource names, so renaming one side does not rename the other.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    /**
     * Private constructor for the StackBarsBinding class.
     * Initializes the view references.
     *
     * @param root               the ConstraintLayout of the layout
     * @param cons1              the ConstraintLayout
     * @param consItemStackbars  the ConstraintLayout
     * @param consItemStackbars1 the ConstraintLayout
     * @param igvTickmark        the ImageView
     * @param igvTickmark2       the ImageView
     * @param tvNumber1          the TextView
     * @param tvValueStackbar1   the TextView
     * @param tvValueStackbar2   the TextView
     * @param divider1           the first View
     * @param divider2           the second View
     * @param divider3           the third View
     */
    private StackBarsBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout cons1,
            @NonNull ConstraintLayout consItemStackbars,
            @NonNull ConstraintLayout consItemStackbars1,
            @NonNull ImageView igvTickmark,
            @NonNull ImageView igvTickmark2,
            @NonNull TextView tvNumber1,
            @NonNull TextView tvValueStackbar1,
            @NonNull TextView tvValueStackbar2,
            @NonNull View divider1,
            @NonNull View divider2,
            @NonNull View divider3
    ) {

        this.root = root;
        this.cons1 = cons1;
        this.consItemStackbars = consItemStackbars;
        this.consItemStackbars1 = consItemStackbars1;
        this.igvTickmark = igvTickmark;
        this.igvTickmark2 = igvTickmark2;
        this.tvNumber1 = tvNumber1;
        this.tvValueStackbar1 = tvValueStackbar1;
        this.tvValueStackbar2 = tvValueStackbar2;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
    }

    /**
     * Static method to bind the view to a StackBarsBinding instance.
     *
     * @param rootView The root view that needs binding
     * @return A StackBarsBinding instance with all fields properly bound
     */
    @NonNull
    public static StackBarsBinding bind(@NonNull View rootView) {
        // Find each view by ID and throw exception if any required view is missing
        int id;

        // Eleven nested lookups in field order. id always holds the last ID tried, so the
        // exception below names the first missing view.
        id = AppResources.id.cons1;
        ConstraintLayout cons1 = ViewBindings.findChildViewById(rootView, id);
        if (cons1 != null) {
            id = AppResources.id.cons_item_stackbars;
            ConstraintLayout consItemStackbars = ViewBindings.findChildViewById(rootView, id);
            if (consItemStackbars != null) {
                id = AppResources.id.cons_item_stackbars1;
                ConstraintLayout consItemStackbars1 = ViewBindings.findChildViewById(rootView, id);
                if (consItemStackbars1 != null) {
                    id = AppResources.id.igv_tickmark;
                    ImageView igvTickmark = ViewBindings.findChildViewById(rootView, id);
                    if (igvTickmark != null) {
                        id = AppResources.id.igv_tickmark2;
                        ImageView igvTickmark2 = ViewBindings.findChildViewById(rootView, id);
                        if (igvTickmark2 != null) {
                            id = AppResources.id.tv_number1;
                            TextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
                            if (tvNumber1 != null) {
                                id = AppResources.id.tv_value_stackbar1;
                                TextView tvValueStackbar1 = ViewBindings.findChildViewById(rootView, id);
                                if (tvValueStackbar1 != null) {
                                    id = AppResources.id.tv_value_stackbar2;
                                    TextView tvValueStackbar2 = ViewBindings.findChildViewById(rootView, id);
                                    if (tvValueStackbar2 != null) {
                                        // From here the IDs v1 to v3 fill the divider fields in
                                        // matching order: v1 to divider1, v2 to divider2, v3 to
                                        // divider3.
                                        id = AppResources.id.v1;
                                        View divider1 = ViewBindings.findChildViewById(rootView, id);
                                        if (divider1 != null) {
                                            id = AppResources.id.v2;
                                            View divider2 = ViewBindings.findChildViewById(rootView, id);
                                            if (divider2 != null) {
                                                id = AppResources.id.v3;
                                                View divider3 = ViewBindings.findChildViewById(rootView, id);
                                                if (divider3 != null) {
                                                    // The cast requires item_bar_chart_stack's root
                                                    // element to be a ConstraintLayout; otherwise a
                                                    // ClassCastException is thrown.
                                                    return new StackBarsBinding(
                                                            (ConstraintLayout) rootView,
                                                            cons1,
                                                            consItemStackbars,
                                                            consItemStackbars1,
                                                            igvTickmark,
                                                            igvTickmark2,
                                                            tvNumber1,
                                                            tvValueStackbar1,
                                                            tvValueStackbar2,
                                                            divider1,
                                                            divider2,
                                                            divider3
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after some lookup returned null. For the dividers the message names v1, v2
        // or v3, not the field name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Inflates a StackBarsBinding instance using the provided LayoutInflater.
     *
     * @param inflater The LayoutInflater used to create the view.
     * @return A new instance of StackBarsBinding bound to the inflated layout.
     */
    @NonNull
    public static StackBarsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container until it is added to one.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a StackBarsBinding instance using the provided LayoutInflater and parent view.
     * The parent view is used to attach the inflated layout to its parent.
     *
     * @param inflater       The LayoutInflater used to create the view.
     * @param parent         The parent view to which the inflated layout should be attached.
     * @param attachToParent A boolean flag indicating whether the inflated layout
     *                       should be attached to its parent view.
     * @return A new instance of StackBarsBinding bound to the inflated layout.
     */
    @NonNull
    public static StackBarsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is never attached during inflation, so bind() works on the layout's own root.
        // Attaching, if requested, happens below.
        View root = inflater.inflate(AppResources.layout.item_bar_chart_stack, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Gets the root view of the layout.
     *
     * @return The root ConstraintLayout of the layout
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
