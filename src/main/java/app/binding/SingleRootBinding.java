/*
 * Wraps the single_root layout, which exposes only its ConstraintLayout root and needs no child
 * lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrevo.alvaren.AppResources;

public final class SingleRootBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    private SingleRootBinding(@NonNull ConstraintLayout rootView) {
        root = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SingleRootBinding inflate(@NonNull LayoutInflater inflater) {
        // The three-argument variant is named inflateInto here rather than being an inflate
        // overload.
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static SingleRootBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutIds.single_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleRootBinding bind(@NonNull View rootView) {
        // Without this check, a null rootView would pass the cast and be stored as root. Here it
        // throws with the message "rootView" instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new SingleRootBinding((ConstraintLayout) rootView);
    }
}
