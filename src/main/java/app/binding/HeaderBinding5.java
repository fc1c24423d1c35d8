/*
 * Wraps the header layout's inflated view tree and gives typed access to its back button,
 * information button and title. Both inflate overloads end in bind, which looks up each child by
 * id in a fixed order and either builds the binding or throws naming the first id it could not
 * find. The constructor is private, so instances only come from bind, and every field is non-null
 * once a binding exists.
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

import com.talrevo.alvaren.AppResources;

public final class HeaderBinding5 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton informationButton;

    @NonNull
    public final TextView title;

    /**
     * Private so that the non-null guarantee on each field rests on bind having checked every
     * lookup first.
     */
    private HeaderBinding5(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
            @NonNull ImageButton information, @NonNull TextView title) {
        this.rootView = rootView;
        this.backButton = back;
        this.informationButton = information;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params, and
        // it makes inflate return the inflated view rather than the parent. Attaching happens
        // separately below, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding5 bind(@NonNull View rootView) {
        // Leaving the block keeps the id of the first view that was not found.
        int id;
        missingId: {
            id = AppResources.ViewIds.back;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.information;
            ImageButton informationButton = ViewBindings.findChildViewById(rootView, id);
            if (informationButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new HeaderBinding5((RelativeLayout) rootView, backButton, informationButton,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
