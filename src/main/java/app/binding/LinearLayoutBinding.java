/*
 * Wraps a layout whose root is a LinearLayout and binds no child views, so bind only checks and
 * casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrevo.alvaren.AppResources;

/**
 * ViewBinding for a layout whose root is a LinearLayout with no bound children.
 * Gives typed view access and inflate/bind helpers.
 */
public final class LinearLayoutBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    private LinearLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached so bind gets the layout root, then attached by hand only
        // when asked. parent must be non-null in that case.
        View root = inflater.inflate(AppResources.LayoutIds.linear_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearLayoutBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation, so this runtime check is what stops a null root. It
        // fails here with the message "rootView" rather than later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view type throws ClassCastException.
        return new LinearLayoutBinding((LinearLayout) rootView);
    }
}
