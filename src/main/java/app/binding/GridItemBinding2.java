/*
 * Gives typed access to one grid item layout: a ProgressBar, an ImageView and two TextViews under
 * a ConstraintLayout root. inflate builds the tree, and bind looks up the four children in a fixed
 * order. bind throws on the first absent ID and otherwise wraps the children in a binding whose
 * fields are all final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class GridItemBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final ImageView gridImage;

    /**
     * Bound to the view with ID tvRecycler1Grid2, while secondGridText is bound to
     * tvRecycler2Grid1, so the digits in the IDs do not follow the field names.
     */
    @NonNull
    public final TextView firstGridText;

    @NonNull
    public final TextView secondGridText;

    private GridItemBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull ProgressBar igvGridCircleprogress,
            @NonNull ImageView igvRecycler2Grid,
            @NonNull TextView tvRecycler1Grid2,
            @NonNull TextView tvRecycler2Grid1) {
        this.root = rootView;
        this.loadingProgress = igvGridCircleprogress;
        this.gridImage = igvRecycler2Grid;
        this.firstGridText = tvRecycler1Grid2;
        this.secondGridText = tvRecycler2Grid1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GridItemBinding2 inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridItemBinding2 inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root; false keeps the
        // returned view as the item root instead of the parent.
        final View root = inflater.inflate(AppResources.LayoutIds.gridItem2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridItemBinding2 bind(@NonNull final View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Lookup order decides which ID is reported. If both igvGridCircleprogress and
        // igvRecycler2Grid are absent, only igvGridCircleprogress appears in the message, because
        // the first break ends the block.
        missingId: {
            id = AppResources.ViewIds.igvGridCircleprogress;
            ProgressBar igvGridCircleprogress = ViewBindings.findChildViewById(rootView, id);
            if (igvGridCircleprogress == null) {
                break missingId;
            }

            id = AppResources.ViewIds.igvRecycler2Grid;
            ImageView igvRecycler2Grid = ViewBindings.findChildViewById(rootView, id);
            if (igvRecycler2Grid == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvRecycler1Grid2;
            TextView tvRecycler1Grid2 = ViewBindings.findChildViewById(rootView, id);
            if (tvRecycler1Grid2 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvRecycler2Grid1;
            TextView tvRecycler2Grid1 = ViewBindings.findChildViewById(rootView, id);
            if (tvRecycler2Grid1 == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here, even after all four children have resolved.
            return new GridItemBinding2((ConstraintLayout) rootView, igvGridCircleprogress,
                    igvRecycler2Grid, tvRecycler1Grid2, tvRecycler2Grid1);
        }
        // id still holds the ID whose lookup returned null, here converted to its resource name
        // for the exception text.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
