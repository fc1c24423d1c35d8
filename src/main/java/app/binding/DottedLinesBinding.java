/*
 * Wraps the dotted_lines layout. inflate creates the view tree without attaching it, optionally
 * adds it to a parent, then hands it to bind. bind looks up the two required children by ID in a
 * fixed order and stores them with the root in a new instance. The first missing view stops
 * binding, and its resource name is reported in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class DottedLinesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvDottedtlines;
    @NonNull
    public final View v1Dottedlines;

    private DottedLinesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDottedtlines, @NonNull View v1Dottedlines) {
        this.rootView = rootView;
        this.tvDottedtlines = tvDottedtlines;
        this.v1Dottedlines = v1Dottedlines;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DottedLinesBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so when a lookup returns null the
        // shared throw below names exactly that view. For example, if v1_dottedlines is absent,
        // the message ends with its resource name.
        int id = AppResources.ViewIds.tv_dottedtlines;
        TextView tvDottedtlines = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDottedtlines == null) {
        } else {
            id = AppResources.ViewIds.v1_dottedlines;
            final View v1Dottedlines = ViewBindings.findChildViewById(rootView, id);
            if (v1Dottedlines != null) {
                return new DottedLinesBinding((ConstraintLayout) rootView, tvDottedtlines, v1Dottedlines);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DottedLinesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DottedLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets that parent's layout params. Attaching is
        // done by hand below, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutIds.dotted_lines, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
