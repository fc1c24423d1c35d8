/*
 * Wraps the simple_relative layout, whose root is a RelativeLayout with no children looked up.
 * inflate passes to inflateAttached, which inflates detached, optionally adds the view to the
 * parent, and calls bind. bind only checks the root and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrevo.alvaren.R;

public final class SimpleRelativeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout a;

    /**
     * The same object as the root returned by getRoot.
     */
    @NonNull
    public final RelativeLayout body;

    private SimpleRelativeBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout parent) {
        this.a = rootView;
        this.body = parent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return a;
    }

    @NonNull
    public static SimpleRelativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static SimpleRelativeBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.simple_relative, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or addView throws a
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SimpleRelativeBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView, before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RelativeLayout throws ClassCastException.
        RelativeLayout body = (RelativeLayout) rootView;
        return new SimpleRelativeBinding((RelativeLayout) rootView, body);
    }
}
