/*
 * Binds the splash_screen layout with the same view set as SplashLoaderBinding: the root
 * ConstraintLayout, repeated as mainLayout, an icon image view and a progress bar. Both inflate
 * overloads lead to bind, which resolves icon first and progress second. The binding is created
 * only if both are present; otherwise bind throws with the first missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrevo.alvaren.AppResources;

public final class SplashScreenBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Not a separate child: it is rootView itself, so it and getRoot() return the same object.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ProgressBar progressBar;

    private SplashScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout activityMain, @NonNull ImageView icon,
            @NonNull ProgressBar progress) {
        root = rootView;
        mainLayout = activityMain;
        iconImage = icon;
        progressBar = progress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by hand instead of through the inflater means the method returns the splash
        // root, not parent. A true attachToParent presumes a non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.splash_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashScreenBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        // Cast up front, before either lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException regardless of its children.
        ConstraintLayout mainLayout = (ConstraintLayout) rootView;
        id = AppResources.ViewIds.icon;
        ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = AppResources.ViewIds.progress;
            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                return new SplashScreenBinding((ConstraintLayout) rootView, mainLayout, iconImage, progressBar);
            }
        }
        // Example: a layout missing only icon leaves id at icon, so progress is never searched and
        // icon is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
