/*
 * Wraps a layout that exposes no child views, keeping only its ConstraintLayout root so it can be
 * used wherever a ViewBinding is expected.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrevo.alvaren.AppResources;

public final class RootOnlyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    private RootOnlyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RootOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static RootOnlyBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added by hand when requested, so a true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.rootOnly, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RootOnlyBinding bind(@NonNull View rootView) {
        // With no children to look up, the only check bind makes is on the root itself, reported
        // with the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new RootOnlyBinding((ConstraintLayout) rootView);
    }
}
