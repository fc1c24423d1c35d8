/*
 * Binds the notification card layout, whose root is a MaterialCardView, exposing its title
 * barrier, close icon, notification icon, small icon and two text views. inflate builds the card
 * and forwards it to bind. bind checks six children in order and returns a binding only when every
 * one is present; otherwise it throws an exception naming the first missing ID. The fields are
 * final and set once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.card.MaterialCardView;

public final class NotificationCardBinding implements ViewBinding {

    @NonNull
    private final MaterialCardView root;

    /**
     * A ConstraintLayout Barrier helper that positions sibling views. It is still a View with an
     * ID, so bind looks it up and requires it just like the visible children.
     */
    @NonNull
    public final Barrier barrierTitle;

    @NonNull
    public final ImageView igvClose;

    @NonNull
    public final ImageView igvNotification;

    @NonNull
    public final ImageView igvSmallIcon;

    @NonNull
    public final TextView tvAlreadyStarted;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reachable only through bind, after every argument has been checked for null.
     */
    private NotificationCardBinding(@NonNull MaterialCardView root,
                                   @NonNull Barrier barrierTitle,
                                   @NonNull ImageView igvClose,
                                   @NonNull ImageView igvNotification,
                                   @NonNull ImageView igvSmallIcon,
                                   @NonNull TextView tvAlreadyStarted,
                                   @NonNull TextView tvTitle) {
        this.root = root;
        this.barrierTitle = barrierTitle;
        this.igvClose = igvClose;
        this.igvNotification = igvNotification;
        this.igvSmallIcon = igvSmallIcon;
        this.tvAlreadyStarted = tvAlreadyStarted;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static NotificationCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationCardBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent is not attached here, so the inflater returns the card itself; a given parent
        // only provides layout params.
        View root = inflater.inflate(AppResources.LayoutIds.notificationCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationCardBinding bind(@NonNull View rootView) {
        // id moves forward before each lookup, in the order barrier, close icon, notification
        // icon, small icon, already-started text, title. A null at any step leaves id on that
        // view; for example, a missing igvSmallIcon is reported even if tvTitle is also missing.
        int id = AppResources.ViewIds.barrierTitle;
        Barrier barrierTitle = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.barrierTitle);
        if (barrierTitle != null) {
            id = AppResources.ViewIds.igvClose;
            ImageView igvClose = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.igvClose);
            if (igvClose != null) {
                id = AppResources.ViewIds.igvNotification;
                ImageView igvNotification = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.igvNotification);
                if (igvNotification != null) {
                    id = AppResources.ViewIds.igvSmallIcon;
                    ImageView igvSmallIcon = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.igvSmallIcon);
                    if (igvSmallIcon != null) {
                        id = AppResources.ViewIds.tvAlreadyStarted;
                        TextView tvAlreadyStarted = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.tvAlreadyStarted);
                        if (tvAlreadyStarted != null) {
                            id = AppResources.ViewIds.tvTitle;
                            TextView tvTitle = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.tvTitle);
                            if (tvTitle != null) {
                                // The cast requires the layout's top-level element to be a
                                // MaterialCardView; otherwise it throws ClassCastException.
                                return new NotificationCardBinding((MaterialCardView) rootView,
                                    barrierTitle, igvClose, igvNotification, igvSmallIcon,
                                    tvAlreadyStarted, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The resource name of id makes the message
        // point at that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
