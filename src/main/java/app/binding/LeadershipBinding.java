/*
 * Binds the leadership layout, which has a MaterialButton, a RecyclerView and a TextView under a
 * ConstraintLayout root. inflate creates the views and defers to bind, which resolves the three
 * children in order. bind throws naming the first missing ID, or else returns a binding that holds
 * all three along with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class LeadershipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialButton leadershipButton;

    /**
     * The list view itself only; this binding sets no adapter or layout manager, so the caller has
     * to attach them before items appear.
     */
    @NonNull
    public final RecyclerView leadershipList;

    @NonNull
    public final TextView leadershipText;

    /**
     * Stores btnLeadership, rcvLeadershiplist and tvTextLeadership under the field names
     * leadershipButton, leadershipList and leadershipText, in that order.
     */
    private LeadershipBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnLeadership,
            @NonNull RecyclerView rcvLeadershiplist,
            @NonNull TextView tvTextLeadership) {
        this.root = rootView;
        this.leadershipButton = btnLeadership;
        this.leadershipList = rcvLeadershiplist;
        this.leadershipText = tvTextLeadership;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LeadershipBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeadershipBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Inflating with attach set to false returns the inflated root, which bind needs;
        // attaching it manually afterwards gives the same tree the caller asked for.
        final View root = inflater.inflate(AppResources.LayoutIds.leadership, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeadershipBinding bind(@NonNull final View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Each child is read into a local of its declared type. A view that exists under the ID
        // but has another type fails with ClassCastException at the assignment, not through the
        // break below.
        missingId: {
            id = AppResources.ViewIds.btnLeadership;
            MaterialButton btnLeadership = ViewBindings.findChildViewById(rootView, id);
            if (btnLeadership == null) {
                break missingId;
            }

            id = AppResources.ViewIds.rcvLeadershiplist;
            RecyclerView rcvLeadershiplist = ViewBindings.findChildViewById(rootView, id);
            if (rcvLeadershiplist == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvTextLeadership;
            TextView tvTextLeadership = ViewBindings.findChildViewById(rootView, id);
            if (tvTextLeadership == null) {
                break missingId;
            }

            // The root is cast, not looked up by ID, so it must be a ConstraintLayout for this to
            // succeed.
            return new LeadershipBinding((ConstraintLayout) rootView, btnLeadership, rcvLeadershiplist,
                    tvTextLeadership);
        }
        // Only the first failed lookup is ever reported; later IDs are never checked once a break
        // has occurred.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
