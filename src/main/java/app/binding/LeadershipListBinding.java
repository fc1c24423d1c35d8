/*
 * Binds the leadership_list layout so callers reach its views through typed fields instead of
 * repeated id lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up six required child views by id in a fixed order and fails on the first one it cannot
 * find. bind can also be called directly on a view inflated elsewhere. The object holds only final
 * references, so it shows the tree as it was when bind ran.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;
import com.google.android.material.button.MaterialButton;

public final class LeadershipListBinding implements ViewBinding {
    /**
     * Private and reached through getRoot. It is the same view that was given to bind, narrowed to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialButton btnLeadership;

    @NonNull
    public final LinearLayoutCompat noDataPlaceholder;

    @NonNull
    public final TextView noDataTv;

    @NonNull
    public final RecyclerView rcvLeadershiplist;

    @NonNull
    public final TextView tvTextLeadership;

    @NonNull
    public final View viewArrow;

    private LeadershipListBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnLeadership,
            @NonNull LinearLayoutCompat noDataPlaceholder, @NonNull TextView noDataTv,
            @NonNull RecyclerView rcvLeadershiplist, @NonNull TextView tvTextLeadership,
            @NonNull View viewArrow) {
        this.root = rootView;
        this.btnLeadership = btnLeadership;
        this.noDataPlaceholder = noDataPlaceholder;
        this.noDataTv = noDataTv;
        this.rcvLeadershiplist = rcvLeadershiplist;
        this.tvTextLeadership = tvTextLeadership;
        this.viewArrow = viewArrow;
    }

    /**
     * Narrows the ViewBinding return type, so callers get ConstraintLayout methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LeadershipListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflater cannot derive layout params from one, and the root
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeadershipListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from parent without
        // attaching the view. The explicit addView below does the attaching, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.leadership_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeadershipListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btnLeadership;
            MaterialButton btnLeadership = ViewBindings.findChildViewById(rootView, id);
            if (btnLeadership == null) {
                break missingId;
            }

            id = R.id.noDataPlaceholder;
            LinearLayoutCompat noDataPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (noDataPlaceholder == null) {
                break missingId;
            }

            id = R.id.noDataTv;
            TextView noDataTv = ViewBindings.findChildViewById(rootView, id);
            if (noDataTv == null) {
                break missingId;
            }

            id = R.id.rcvLeadershiplist;
            RecyclerView rcvLeadershiplist = ViewBindings.findChildViewById(rootView, id);
            if (rcvLeadershiplist == null) {
                break missingId;
            }

            id = R.id.tvTextLeadership;
            TextView tvTextLeadership = ViewBindings.findChildViewById(rootView, id);
            if (tvTextLeadership == null) {
                break missingId;
            }

            id = R.id.viewArrow;
            View viewArrow = ViewBindings.findChildViewById(rootView, id);
            if (viewArrow == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a ConstraintLayout. Any other root type
            // raises ClassCastException here, not the missing-view error.
            return new LeadershipListBinding((ConstraintLayout) rootView, btnLeadership,
                    noDataPlaceholder, noDataTv, rcvLeadershiplist, tvTextLeadership, viewArrow);
        }
        // Reached only through a break, with id naming the lookup that failed. For example, if
        // btnLeadership is found but noDataPlaceholder is not, the message names noDataPlaceholder
        // and the four later views are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
