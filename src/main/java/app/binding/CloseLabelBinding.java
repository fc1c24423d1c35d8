/*
 * Gives typed access to the close_label layout: its root ConstraintLayout and the tv_close text
 * view. The inflate overloads create the view and pass it to bind. Only bind resolves tv_close,
 * and it throws if the layout lacks that view, so a bound instance always holds both views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrevo.alvaren.AppResources;

public final class CloseLabelBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView closeText;

    private CloseLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvClose) {
        root = rootView;
        closeText = tvClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CloseLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CloseLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false, so parent only supplies layout parameters. Attaching happens
        // below, which means attachToParent true needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.close_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CloseLabelBinding bind(@NonNull View rootView) {
        int id;
        id =AppResources.ViewIds.tv_close;
        TextView tvClose = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (tvClose != null) {
            return new CloseLabelBinding((ConstraintLayout) rootView, tvClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of tv_close, so a mismatched layout fails here
        // rather than at the first use of closeText.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
