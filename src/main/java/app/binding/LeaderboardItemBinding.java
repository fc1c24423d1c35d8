/*
 * Holds typed references to the views of one leaderboard item layout, so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate methods,
 * which pass the new view tree to bind, or call bind directly on a tree that already exists. bind
 * looks up each required child by resource id in a fixed order. It builds the object only when
 * every lookup succeeds, and otherwise throws with the first id it could not find. The constructor
 * is private, so bind is the only path that creates instances.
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

public final class LeaderboardItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the tree. bind casts the view it is given to ConstraintLayout, so the layout's top
     * element must be of that type.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout constraintContainer;
    @NonNull
    public final ImageView goalIcon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView iconRecycler;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    private LeaderboardItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull final ConstraintLayout cons,
            @NonNull final ImageView goaliconIgvLeaderboarditem,
            @NonNull final ProgressBar igvGridCircleprogress,
            @NonNull final ImageView igvRecycler2Grid,
            @NonNull final TextView tvsubtitleLeaderboarditem,
            @NonNull final TextView tvtitleLeaderboarditem
    ) {
        root = rootView;
        constraintContainer = cons;
        goalIcon = goaliconIgvLeaderboarditem;
        progressBar = igvGridCircleprogress;
        iconRecycler = igvRecycler2Grid;
        subtitleText = tvsubtitleLeaderboarditem;
        titleText = tvtitleLeaderboarditem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * unattached.
     */
    @NonNull
    public static LeaderboardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because parent.addView
     * is called on it without a check.
     */
    @NonNull
    public static LeaderboardItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Passing false stops the inflater from attaching the root. A non-null parent still
        // supplies layout params, and the root is added by hand below only when asked.
        View root = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.leaderboardItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeaderboardItemBinding bind(@NonNull View rootView) {
        // id always holds the id of the current lookup, so after a failed check it names the
        // missing view. Checks run cons, goal icon, progress bar, icon, subtitle, title. If both
        // cons and the title are missing, cons is reported, because the chain stops at the first
        // null.
        int id = com.talrevo.alvaren.AppResources.ViewIds.cons;
        final ConstraintLayout cons = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (cons != null) {
            id = com.talrevo.alvaren.AppResources.ViewIds.goaliconIgvLeaderboarditem;
            final ImageView goaliconIgvLeaderboarditem = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (goaliconIgvLeaderboarditem != null) {
                id = com.talrevo.alvaren.AppResources.ViewIds.igvGridCircleprogress;
                final ProgressBar igvGridCircleprogress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (igvGridCircleprogress != null) {
                    id = com.talrevo.alvaren.AppResources.ViewIds.igvRecycler2Grid;
                    final ImageView igvRecycler2Grid = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (igvRecycler2Grid != null) {
                        id = com.talrevo.alvaren.AppResources.ViewIds.tvsubtitleLeaderboarditem;
                        final TextView tvsubtitleLeaderboarditem = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (tvsubtitleLeaderboarditem != null) {
                            id = com.talrevo.alvaren.AppResources.ViewIds.tvtitleLeaderboarditem;
                            final TextView tvtitleLeaderboarditem = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (tvtitleLeaderboarditem != null) {
                                // A view of the wrong class under one of these ids fails in its
                                // cast above with ClassCastException, not with the missing-view
                                // exception.
                                return new LeaderboardItemBinding((ConstraintLayout) rootView, cons, goaliconIgvLeaderboarditem, igvGridCircleprogress, igvRecycler2Grid, tvsubtitleLeaderboarditem, tvtitleLeaderboarditem);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives id in package:type/entry form for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
