/*
 * Maps a layout with a ConstraintLayout root to final fields for a TextView, an ImageButton, a
 * plain View and two ImageViews, plus the root itself as recyclerLayout. inflate builds the tree
 * from AppResources.LayoutIds.charityList and calls bind. bind looks the children up one at a time
 * in a fixed nested order. It returns a binding only if every lookup succeeds; otherwise it throws
 * with the resource name of the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class CharityListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Filled from ViewIds.txtCharityName, so a missing-view error reports txtCharityName, not this
     * field name.
     */
    @NonNull
    public final TextView charityName;

    /**
     * Filled from ViewIds.addImage, the first ID bind checks.
     */
    @NonNull
    public final ImageButton addImageButton;

    /**
     * Typed only as View, so no cast can fail for it.
     */
    @NonNull
    public final View fadeView;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final ImageView listCharityIcon;

    /**
     * Not a separate child: it is the same object as root.
     */
    @NonNull
    public final ConstraintLayout recyclerLayout;

    /**
     * Parameter order differs from field order, with txtCharityName last and stored in
     * charityName; arguments are matched by position.
     */
    private CharityListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton addImage,
                               @NonNull View fadeView, @NonNull ImageView infoIcon,
                               @NonNull ImageView listCharityIcon, @NonNull ConstraintLayout recyclerLayout,
                               @NonNull TextView txtCharityName) {
        this.root = rootView;
        this.addImageButton = addImage;
        this.fadeView = fadeView;
        this.infoIcon = infoIcon;
        this.listCharityIcon = listCharityIcon;
        this.recyclerLayout = recyclerLayout;
        this.charityName = txtCharityName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CharityListBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a check fails and control falls through to
        // the throw, it still holds the missing view's ID. For example, if addImage and fadeView
        // are found but infoIcon is not, the message names infoIcon, and listCharityIcon and
        // txtCharityName are never looked up.
        int id = AppResources.ViewIds.addImage;
        ImageButton addImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (addImageButton != null) {
            id = AppResources.ViewIds.fadeView;
            View fadeView = ViewBindings.findChildViewById(rootView, id);
            if (fadeView != null) {
                id = AppResources.ViewIds.infoIcon;
                ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (infoIcon != null) {
                    id = AppResources.ViewIds.listCharityIcon;
                    ImageView listCharityIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (listCharityIcon != null) {
                        // the root view is itself the recycler layout
                        ConstraintLayout recyclerLayout = (ConstraintLayout) rootView;
                        // No ID is recorded for recyclerLayout because nothing is looked up for
                        // it, so it can never be the view named in the error. The root cast above
                        // throws ClassCastException before this line if the root is not a
                        // ConstraintLayout.
                        id = AppResources.ViewIds.txtCharityName;
                        TextView charityName = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (charityName != null) {
                            return new CharityListBinding((ConstraintLayout) rootView, addImageButton,
                                    fadeView, infoIcon, listCharityIcon, recyclerLayout, charityName);
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested null checks fails, because the successful path
        // returns from inside the innermost block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CharityListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CharityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The parent is given for layout parameters only; attaching happens separately.
        View root = inflater.inflate(AppResources.LayoutIds.charityList, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
