/*
 * Wraps the no_history layout, a RelativeLayout root containing one custom text view. inflate
 * builds the tree, optionally attaches it to a parent, and calls bind. bind fails with a
 * NullPointerException naming no_history_found if that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSingle;

public final class NoHistoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextViewVarelaRoundRegularSingle noHistoryFound;

    private NoHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextViewVarelaRoundRegularSingle noHistoryFound) {
        this.rootView = rootView;
        this.noHistoryFound = noHistoryFound;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NoHistoryBinding bind(@NonNull View rootView) {
        // With one required child the ID never changes, so it can be final and the error path
        // reuses it directly.
        final int id = AppResources.ViewIds.no_history_found;
        TextViewVarelaRoundRegularSingle noHistoryFound = (TextViewVarelaRoundRegularSingle) ViewBindings.findChildViewById(rootView, id);
        if (noHistoryFound != null) {
            // The root is cast to RelativeLayout only after the child is found, and a different
            // root type throws ClassCastException.
            return new NoHistoryBinding((RelativeLayout) rootView, noHistoryFound);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. addView attaches the root when asked and
        // needs a non-null parent then.
        View root = inflater.inflate(AppResources.LayoutIds.no_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
