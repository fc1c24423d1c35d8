/*
 * Holds the three required children of a small title bar layout behind final fields: an info
 * button, an image and a custom-font title text. inflate and inflateWithParent reduce to bind,
 * which searches for each child in turn. bind either builds the holder or throws with the name of
 * the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;

public final class ProfileTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageButton infoButton;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final TextViewVarelaRoundRegular titleText;
    private ProfileTitleBinding(@NonNull RelativeLayout rootView,
                                @NonNull ImageButton information, @NonNull ImageView profileImage, @NonNull
                                        TextViewVarelaRoundRegular title) {
        this.rootView = rootView;
        this.infoButton = information;
        this.profileImage = profileImage;
        this.titleText = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ProfileTitleBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. Adding to it happens afterwards
        // and only when attachToParent is true, in which case a null parent would fail in addView.
        View root = inflater.inflate(AppResources.LayoutIds.profileTitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileTitleBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the labeled block by break skips the constructor call and reaches the throw with
        // id set to the failing lookup.
        missingId:
        {
            id = AppResources.ViewIds.information;
            ImageButton information = ViewBindings.findChildViewById(rootView, id);
            if (information == null) {
                break missingId;
            }

            id = AppResources.ViewIds.profileImage;
            ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.title;
            TextViewVarelaRoundRegular title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast; the id checks above only look at
            // its children.
            return new ProfileTitleBinding((RelativeLayout) rootView, information, profileImage,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
