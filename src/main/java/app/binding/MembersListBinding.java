/*
 * Gives typed access to the members_list layout: a header container, a nested header binding, and
 * a RecyclerView for the list. inflate builds the tree and passes its root to bind. bind resolves
 * each child by id, throws a NullPointerException naming the first missing one, and builds the
 * nested HeaderBinding2 from the view found at headersponsers. parentLayout and the root are one
 * RelativeLayout object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;

/** Binding for the members list layout. */
public final class MembersListBinding implements ViewBinding {
    @NonNull private final RelativeLayout root;
    @NonNull public final RelativeLayout headerLayout;
    /**
     * This is a binding object, not a view; the header's own views are reached through it rather
     * than through this class.
     */
    @NonNull public final HeaderBinding2 sponsorsHeader;
    @NonNull public final RecyclerView membersList;
    @NonNull public final RelativeLayout parentLayout;

    private MembersListBinding(
        @NonNull final RelativeLayout rootView,
        @NonNull final RelativeLayout headerLayout,
        @NonNull final HeaderBinding2 headersponsers,
        @NonNull final RecyclerView membersListview,
        @NonNull final RelativeLayout parentlayout
    ) {
        root = rootView;
        this.headerLayout = headerLayout;
        this.sponsorsHeader = headersponsers;
        this.membersList = membersListview;
        this.parentLayout = parentlayout;
    }

    @Override @NonNull public RelativeLayout getRoot() { return root; }

    @NonNull
    public static MembersListBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MembersListBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // attachToRoot is false, so the returned view is the layout root, with layout params taken
        // from parent when one is given. Passing attachToParent as true requires a non-null
        // parent, since addView is called on it next.
        final View root = inflater.inflate(R.layout.members_list, parent, false);
        if (attachToParent) { parent.addView(root);}
        return bind(root);
    }

    @NonNull
    public static MembersListBinding bind(@NonNull final View rootView) {
        final int id_headerLayout = R.id.header_layout;
        final RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id_headerLayout);
        if (headerLayout == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_headerLayout)); }

        final int id_headersponsers = R.id.headersponsers;
        // The included header is first found as a plain View and checked for null here. A missing
        // include therefore produces this class's missing-view message before HeaderBinding2.bind
        // ever runs.
        View headersponserRootView = ViewBindings.findChildViewById(rootView, id_headersponsers);
        if (headersponserRootView == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_headersponsers)); }
        final HeaderBinding2 headersponsers = HeaderBinding2.bind(headersponserRootView);

        final int id_membersList = R.id.members_listview;
        final RecyclerView membersList = ViewBindings.findChildViewById(rootView, id_membersList);
        if (membersList == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_membersList)); }

        // parentLayout is the root itself, cast rather than looked up. A root that is not a
        // RelativeLayout throws ClassCastException once the three lookups above have succeeded.
        final RelativeLayout parentlayout = (RelativeLayout) rootView;

        return new MembersListBinding(
            parentlayout,
            headerLayout, headersponsers, membersList, parentlayout
        );
    }
}
