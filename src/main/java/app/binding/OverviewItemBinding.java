/*
 * Gives typed access to the image and name text of one overview-item layout, plus its root.
 * inflate hands the new root to bind, which returns a binding only when both children are found by
 * id and otherwise throws, naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrevo.alvaren.AppResources;

public final class OverviewItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView overviewImage;
    @NonNull
    private final ConstraintLayout rootView;

    private OverviewItemBinding(@NonNull ConstraintLayout constraintlayout, @NonNull ImageView imageview, @NonNull TextView textview) {
        this.rootView = constraintlayout;
        this.overviewImage = imageview;
        this.nameText = textview;
    }

    @NonNull
    public static OverviewItemBinding bind(@NonNull View view) {
        // igvOverview fills overviewImage and tvName fills nameText. The constructor takes the
        // image before the text.
        int i = AppResources.ViewIds.igvOverview;
        ImageView imageview = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (imageview != null) {
            i = AppResources.ViewIds.tvName;
            TextView textview = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (textview != null) {
                return new OverviewItemBinding((ConstraintLayout) view, imageview, textview);
            }
        }
        // If igvOverview is missing, i still holds it and tvName is never looked up. The root is
        // cast to ConstraintLayout only once both children are found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static OverviewItemBinding inflate(@NonNull LayoutInflater layoutinflater) {
        return inflate(layoutinflater, null, false);
    }

    @NonNull
    public static OverviewItemBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean z) {
        // With z true, viewgroup must be non-null. Otherwise it only supplies layout params and
        // may be null.
        View viewInflate = layoutinflater.inflate(AppResources.LayoutIds.overviewItem, viewgroup, false);
        if (z) {
            viewgroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
