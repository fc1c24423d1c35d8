/*
 * Binds the charity item layout, giving callers typed access to its image, percentage icon,
 * percentage text and layout root. inflate creates the layout and hands it to bind. bind checks
 * the required children in order and throws, naming the first one missing. Otherwise it returns a
 * binding whose fields are all non-null.
 */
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

public final class CharityItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView charityImage;

    @NonNull
    public final ImageView imagePercent;

    /**
     * Same object as root, exposed under a second name; bind sets it from rootView itself.
     */
    @NonNull
    public final ConstraintLayout itemCharitiesSupported;

    @NonNull
    public final TextView txtPercentage;

    private CharityItemBinding(@NonNull ConstraintLayout root,
                              @NonNull ImageView charityImage,
                              @NonNull ImageView imagePercent,
                              @NonNull ConstraintLayout itemCharitiesSupported,
                              @NonNull TextView txtPercentage) {
        this.root = root;
        this.charityImage = charityImage;
        this.imagePercent = imagePercent;
        this.itemCharitiesSupported = itemCharitiesSupported;
        this.txtPercentage = txtPercentage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CharityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CharityItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing parent lets the inflater size the root for that container, while attaching is
        // left to the explicit addView below. If attachToParent is true and parent is null,
        // addView throws NullPointerException.
        View root = inflater.inflate(AppResources.LayoutIds.charityItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CharityItemBinding bind(@NonNull View rootView) {
        // id tracks the last view looked up. If charityImage is found but imagePercent is not, the
        // exception names imagePercent.
        int id = AppResources.ViewIds.charityImage;
        ImageView charityImage = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.charityImage);
        if (charityImage != null) {
            id = AppResources.ViewIds.imagePercent;
            ImageView imagePercent = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.imagePercent);
            if (imagePercent != null) {
                // the root view itself is the item layout
                ConstraintLayout itemCharitiesSupported = (ConstraintLayout) rootView;
                // No lookup is made for the root-level layout, so id moves straight on to
                // txtPercentage. findChildViewById searches only below rootView and could not
                // return the root.
                id = AppResources.ViewIds.txtPercentage;
                TextView txtPercentage = ViewBindings.findChildViewById(rootView, AppResources.ViewIds.txtPercentage);
                if (txtPercentage != null) {
                    return new CharityItemBinding((ConstraintLayout) rootView, charityImage, imagePercent, itemCharitiesSupported, txtPercentage);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
