/*
 * Binds notification card 2, whose root is a MaterialCardView holding a nested ConstraintLayout
 * with a title, an image, a close image, a button and a barrier. inflate builds the tree and calls
 * bind. bind resolves the six children in order and builds the binding, or throws naming the first
 * ID that is missing. Unlike the root, parentLayout is found by ID, so the two are different
 * views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class NotificationCardBinding2 implements ViewBinding {
    @NonNull
    private final MaterialCardView root;

    /**
     * A constraint helper rather than a visible widget, yet bind still requires it to exist, and
     * an absent barrier fails the whole bind.
     */
    @NonNull
    public final Barrier titleBarrier;

    @NonNull
    public final MaterialButton notificationButton;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView notificationImage;

    /**
     * Found by ID under the card, so it is a descendant of root and never the card itself.
     */
    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter names follow the layout IDs and map one to one onto the fields in declaration
     * order; for example, igvClose becomes closeImage and ivNotification becomes
     * notificationImage.
     */
    private NotificationCardBinding2(
            @NonNull MaterialCardView rootView,
            @NonNull Barrier barrierTitle,
            @NonNull MaterialButton btnNotification,
            @NonNull ImageView igvClose,
            @NonNull ImageView ivNotification,
            @NonNull ConstraintLayout parentLayout,
            @NonNull TextView tvTitle) {
        this.root = rootView;
        this.titleBarrier = barrierTitle;
        this.notificationButton = btnNotification;
        this.closeImage = igvClose;
        this.notificationImage = ivNotification;
        this.parentLayout = parentLayout;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static NotificationCardBinding2 inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationCardBinding2 inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Attachment is left to the next line, so the result is the card itself; a true
        // attachToParent with a null parent fails there with a NullPointerException.
        final View root = inflater.inflate(AppResources.LayoutIds.notificationCard2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationCardBinding2 bind(@NonNull final View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Six lookups run in the order shown. If, say, igvClose is missing, barrierTitle and
        // btnNotification have already resolved, id holds ViewIds.igvClose, and ivNotification,
        // parentLayout and tvTitle are never searched.
        missingId: {
            id = AppResources.ViewIds.barrierTitle;
            Barrier barrierTitle = ViewBindings.findChildViewById(rootView, id);
            if (barrierTitle == null) {
                break missingId;
            }

            id = AppResources.ViewIds.btnNotification;
            MaterialButton btnNotification = ViewBindings.findChildViewById(rootView, id);
            if (btnNotification == null) {
                break missingId;
            }

            id = AppResources.ViewIds.igvClose;
            ImageView igvClose = ViewBindings.findChildViewById(rootView, id);
            if (igvClose == null) {
                break missingId;
            }

            id = AppResources.ViewIds.ivNotification;
            ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
            if (ivNotification == null) {
                break missingId;
            }

            id = AppResources.ViewIds.parentLayout;
            ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
            if (parentLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view; the cast requires the inflated root
            // to be a MaterialCardView.
            return new NotificationCardBinding2((MaterialCardView) rootView, barrierTitle,
                    btnNotification, igvClose, ivNotification, parentLayout, tvTitle);
        }
        // id carries the failed lookup out of the labelled block; getResourceName converts it to a
        // readable resource name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
