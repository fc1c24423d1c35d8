/*
 * Binding for the singleRoot2 layout, whose only bound view is its root ConstraintLayout; inflate
 * works as in the other bindings, but bind does no child lookups.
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

public final class SingleRootBinding2 implements ViewBinding {

    @NonNull private final ConstraintLayout root;

    private SingleRootBinding2(
            @NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    @NonNull
    @Override public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SingleRootBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleRootBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach) {
        View root = inflater.inflate(AppResources.LayoutIds.singleRoot2, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleRootBinding2 bind(@NonNull View root) {
        // No child lookup would fail on a null root and a null passes the cast, so without this
        // check a null would be stored in the binding.
        if (root == null) throw new NullPointerException("rootView");
        return new SingleRootBinding2((ConstraintLayout) root);
    }
}
