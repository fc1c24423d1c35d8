/*
 * Holds typed references to the root ConstraintLayout and six children of the recyclerGrid layout:
 * two image views and four text views. Both inflate overloads inflate the layout detached and end
 * in bind. bind looks each child up by ID in a fixed order and throws on the first one missing, so
 * every returned binding is fully populated.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class RecyclerGridBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the inflated root to ConstraintLayout, so another root type
     * fails with ClassCastException.
     */
    @NonNull private final ConstraintLayout root;

    @NonNull public final ImageView igvRecycler2Grid;
    @NonNull public final ImageView igvRecycler2Grid2;
    @NonNull public final TextView tvRecycler2Grid1;
    @NonNull public final TextView tvRecycler2Grid2;
    @NonNull public final TextView tvRecycler2Grid3;
    @NonNull public final TextView tvRecycler2Grid4;

    private RecyclerGridBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView igvRecycler2Grid,
            @NonNull ImageView igvRecycler2Grid2,
            @NonNull TextView tvRecycler2Grid1,
            @NonNull TextView tvRecycler2Grid2,
            @NonNull TextView tvRecycler2Grid3,
            @NonNull TextView tvRecycler2Grid4) {
        this.root = rootView;
        this.igvRecycler2Grid = igvRecycler2Grid;
        this.igvRecycler2Grid2 = igvRecycler2Grid2;
        this.tvRecycler2Grid1 = tvRecycler2Grid1;
        this.tvRecycler2Grid2 = tvRecycler2Grid2;
        this.tvRecycler2Grid3 = tvRecycler2Grid3;
        this.tvRecycler2Grid4 = tvRecycler2Grid4;
    }

    @NonNull
    @Override public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attach) {
        // attachToRoot is always false so that the inflater returns the layout's own root, not the
        // parent; attaching, when asked for, is done separately below.
        View root = inflater.inflate(AppResources.LayoutIds.recyclerGrid, parent, false);
        // A true attach with a null parent fails here, since addView is called on parent directly.
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerGridBinding bind(@NonNull View root) {
        // Tracks the ID of the lookup in progress so the exception after a break can name it.
        int __id;
        // If tvRecycler2Grid3 is absent, the two images and the first two text views have already
        // resolved. __id then holds tvRecycler2Grid3's ID, and the break skips the return so the
        // exception names that view.
        missingId: {
            ImageView igvRecycler2Grid;
            __id = AppResources.ViewIds.igvRecycler2Grid;
            igvRecycler2Grid = (ImageView) ViewBindings.findChildViewById(root, __id);
            if (igvRecycler2Grid == null) break missingId;

            ImageView igvRecycler2Grid2;
            __id = AppResources.ViewIds.igvRecycler2Grid2;
            igvRecycler2Grid2 = (ImageView) ViewBindings.findChildViewById(root, __id);
            if (igvRecycler2Grid2 == null) break missingId;

            TextView tvRecycler2Grid1;
            __id = AppResources.ViewIds.tvRecycler2Grid1;
            tvRecycler2Grid1 = (TextView) ViewBindings.findChildViewById(root, __id);
            if (tvRecycler2Grid1 == null) break missingId;

            TextView tvRecycler2Grid2;
            __id = AppResources.ViewIds.tvRecycler2Grid2;
            tvRecycler2Grid2 = (TextView) ViewBindings.findChildViewById(root, __id);
            if (tvRecycler2Grid2 == null) break missingId;

            TextView tvRecycler2Grid3;
            __id = AppResources.ViewIds.tvRecycler2Grid3;
            tvRecycler2Grid3 = (TextView) ViewBindings.findChildViewById(root, __id);
            if (tvRecycler2Grid3 == null) break missingId;

            TextView tvRecycler2Grid4;
            __id = AppResources.ViewIds.tvRecycler2Grid4;
            tvRecycler2Grid4 = (TextView) ViewBindings.findChildViewById(root, __id);
            if (tvRecycler2Grid4 == null) break missingId;

            // The root is cast rather than looked up; a root of another type fails with
            // ClassCastException instead of the missing-view exception.
            return new RecyclerGridBinding((ConstraintLayout) root, igvRecycler2Grid, igvRecycler2Grid2, tvRecycler2Grid1, tvRecycler2Grid2, tvRecycler2Grid3, tvRecycler2Grid4);
        }
        // Converts the last looked-up numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(__id)));
    }
}
