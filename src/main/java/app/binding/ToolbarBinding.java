/*
 * Binds the toolbar layout, a RelativeLayout holding two image buttons and a title text, to typed
 * final fields. The inflate overloads create the layout and pass its root to bind. bind checks the
 * three ids in order and throws on the first missing one, so a returned binding always has all
 * three views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final ImageButton tickmark;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances exist only after bind has found every view.
     */
    private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
            @NonNull ImageButton tickmark, @NonNull TextView title) {
        this.root = rootView;
        this.back = back;
        this.tickmark = tickmark;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The addView below attaches the view when asked,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.back;
            // Lookup order is back, tickmark, title. That order decides which id the error names
            // when more than one is absent.
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.tickmark;
            ImageButton tickmark = ViewBindings.findChildViewById(rootView, id);
            if (tickmark == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new ToolbarBinding((RelativeLayout) rootView, back, tickmark, title);
        }
        // id holds the failing lookup's value. If back is found but tickmark is not, the message
        // names tickmark and title is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
