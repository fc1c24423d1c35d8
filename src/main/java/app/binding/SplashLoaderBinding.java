/*
 * Gives typed access to the splash_loader layout: the root ConstraintLayout, exposed both as root
 * and as mainLayout, plus the icon image view and the progress bar. inflate produces the view and
 * passes it to bind, which looks up icon and then progress. The binding is built only when both
 * exist; a missing one raises a NullPointerException naming its id.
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

public final class SplashLoaderBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Holds the same reference as root, taken from one cast of rootView in bind.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ProgressBar progressBar;

    private SplashLoaderBinding(@NonNull ConstraintLayout rootView,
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
    public static SplashLoaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashLoaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated view as the return value; parent, if non-null, only
        // supplies layout parameters until addView attaches the view.
        View root = inflater.inflate(AppResources.LayoutIds.splash_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashLoaderBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        // This cast comes before both lookups, so a root of another type fails with
        // ClassCastException before any missing-view check.
        ConstraintLayout mainLayout = (ConstraintLayout) rootView;
        id =AppResources.ViewIds.icon;
        ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id =AppResources.ViewIds.progress;
            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                return new SplashLoaderBinding((ConstraintLayout) rootView, mainLayout, iconImage, progressBar);
            }
        }
        // If icon is found but progress is not, id holds progress and its resource name forms the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
