/*
 * Maps the notification layout, a ScrollView root, to eight final fields: five text views, two
 * image views and an inner LinearLayout. inflate creates the tree and passes the root to bind.
 * bind looks up the eight children by ID in a fixed order and builds the binding only if all are
 * present. The first missing child stops the lookups and is named in a NullPointerException, so no
 * binding is ever returned with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;

public final class NotificationBinding implements ViewBinding {
    @NonNull
    private final ScrollView root;

    @NonNull
    public final TextView byText;

    @NonNull
    public final TextView line1Text;

    @NonNull
    public final ImageView line1Image;

    @NonNull
    public final TextView line2Text;

    @NonNull
    public final TextView line3Text;

    @NonNull
    public final LinearLayout notificationLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView titleImage;

    private NotificationBinding(@NonNull ScrollView rootView, @NonNull TextView byTxt, @NonNull TextView line1,
            @NonNull ImageView line1Image, @NonNull TextView line2, @NonNull TextView line3,
            @NonNull LinearLayout notificationLyt, @NonNull TextView title, @NonNull ImageView titleImage) {
        this.root = rootView;
        // Most fields are renamed from their IDs: byText, line1Text, line2Text, line3Text,
        // notificationLayout and titleText hold byTxt, line1, line2, line3, notificationLyt and
        // title. The two image fields keep their ID names.
        this.byText = byTxt;
        this.line1Text = line1;
        this.line1Image = line1Image;
        this.line2Text = line2;
        this.line3Text = line3;
        this.notificationLayout = notificationLyt;
        this.titleText = title;
        this.titleImage = titleImage;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static NotificationBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id first, so breaking out of this block leaves id at the failing
        // view. If title is missing, byTxt through notificationLyt were found and titleImage was
        // never searched.
        missingId: {
            id = R.id.byTxt;
            TextView byTxt = ViewBindings.findChildViewById(rootView, id);
            if (byTxt == null) {
                break missingId;
            }

            id = R.id.line1;
            TextView line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line1Image;
            ImageView line1Image = ViewBindings.findChildViewById(rootView, id);
            if (line1Image == null) {
                break missingId;
            }

            id = R.id.line2;
            TextView line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            TextView line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.notificationLyt;
            LinearLayout notificationLyt = ViewBindings.findChildViewById(rootView, id);
            if (notificationLyt == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleImage;
            ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
            if (titleImage == null) {
                break missingId;
            }

            // The ScrollView cast comes after all lookups succeed; a root of another type ends in
            // ClassCastException.
            return new NotificationBinding((ScrollView) rootView, byTxt, line1, line1Image, line2, line3, notificationLyt, title, titleImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout
        // parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; it happens through addView below when
        // requested.
        View root = inflater.inflate(R.layout.notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
