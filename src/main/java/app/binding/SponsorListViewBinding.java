/*
 * Binds the view_no_sponsor_list layout, whose RelativeLayout root holds a header, a sponsor
 * RecyclerView, empty-state views and text labels. inflate and inflateAttached produce the root
 * and pass it to bind, which resolves each child by ID in order, delegates the included header to
 * ActionBarBinding.bind, and takes the root itself as parentLayout. The first missing ID stops
 * binding through throwMissing, and no partial binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the `view_no_sponsor_list` layout.
 */
public final class SponsorListViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull public final ConstraintLayout inviteSponsorContainer;
    @NonNull public final RelativeLayout headerLayout;
    /**
     * A nested binding rather than a view; it is built from the header's root view found under the
     * headersponsers ID.
     */
    @NonNull public final ActionBarBinding headerSponsors;
    @NonNull public final RelativeLayout noSponsorsLayout;
    /**
     * Same object as rootView: bind casts the root and passes it for both.
     */
    @NonNull public final RelativeLayout parentLayout;
    @NonNull public final TextView selectSponsorText;
    @NonNull public final ImageView sponsorImage;
    @NonNull public final RecyclerView sponsorsList;
    @NonNull public final TextView noDonationsText;
    @NonNull public final TextView showSponsorsText;

    /**
     * Parameter names follow the resource IDs, such as headersponsers and sponsersListview, while
     * fields use the names declared above; the mapping is positional, so reordering same-typed
     * arguments in bind compiles but swaps the views.
     */
    private SponsorListViewBinding(
        @NonNull RelativeLayout rootView,
        @NonNull ConstraintLayout consInviteSponsor,
        @NonNull RelativeLayout headerLayout,
        @NonNull ActionBarBinding headersponsers,
        @NonNull RelativeLayout noSponsorsLayout,
        @NonNull RelativeLayout parentlayout,
        @NonNull TextView selectSponser,
        @NonNull ImageView sponserImage,
        @NonNull RecyclerView sponsersListview,
        @NonNull TextView txtNodonations,
        @NonNull TextView txtShowSponsers
    ) {
        this.rootView = rootView;
        this.inviteSponsorContainer = consInviteSponsor;
        this.headerLayout = headerLayout;
        this.headerSponsors = headersponsers;
        this.noSponsorsLayout = noSponsorsLayout;
        this.parentLayout = parentlayout;
        this.selectSponsorText = selectSponser;
        this.sponsorImage = sponserImage;
        this.sponsorsList = sponsersListview;
        this.noDonationsText = txtNodonations;
        this.showSponsorsText = txtShowSponsers;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SponsorListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static SponsorListViewBinding inflateAttached(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.view_no_sponsor_list, parent, false);
        // parent must be non-null when attachToParent is true, as addView is called on it.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static SponsorListViewBinding bind(@NonNull View rootView) {
        int id;
        // inviteSponsorContainer
        id = com.talrevo.alvaren.AppResources.ViewIds.consInviteSponsor;
        // Lookups search the root's descendants only, which is why parentLayout below is taken by
        // cast rather than by ID.
        ConstraintLayout inviteSponsorContainer = ViewBindings.findChildViewById(rootView, id);
        if (inviteSponsorContainer == null) {
            return throwMissing(rootView, id);
        }

        // headerLayout
        id = com.talrevo.alvaren.AppResources.ViewIds.headerLayout;
        RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout == null) {
            return throwMissing(rootView, id);
        }

        // headerSponsors
        id = com.talrevo.alvaren.AppResources.ViewIds.headersponsers;
        // Only the included header's root is checked here; any handling of the views inside it
        // happens in the ActionBarBinding.bind call below.
        View header_sponsorsRoot = ViewBindings.findChildViewById(rootView, id);
        if (header_sponsorsRoot == null) {
            return throwMissing(rootView, id);
        }
        // Because this runs before the remaining lookups, anything it throws is raised before
        // later IDs are checked.
        ActionBarBinding headerSponsors = ActionBarBinding.bind(header_sponsorsRoot);

        // noSponsorsLayout
        id = com.talrevo.alvaren.AppResources.ViewIds.noSponsorsLayout;
        RelativeLayout noSponsorsLayout = ViewBindings.findChildViewById(rootView, id);
        if (noSponsorsLayout == null) {
            return throwMissing(rootView, id);
        }

        // parentLayout
        RelativeLayout parentLayout = (RelativeLayout) rootView;

        // selectSponsorText
        id = com.talrevo.alvaren.AppResources.ViewIds.selectSponser;
        TextView selectSponsorText = ViewBindings.findChildViewById(rootView, id);
        if (selectSponsorText == null) {
            return throwMissing(rootView, id);
        }

        // sponsorImage
        id = com.talrevo.alvaren.AppResources.ViewIds.sponserImage;
        ImageView sponsorImage = ViewBindings.findChildViewById(rootView, id);
        if (sponsorImage == null) {
            return throwMissing(rootView, id);
        }

        // sponsorsList
        id = com.talrevo.alvaren.AppResources.ViewIds.sponsersListview;
        RecyclerView sponsorsList = ViewBindings.findChildViewById(rootView, id);
        if (sponsorsList == null) {
            return throwMissing(rootView, id);
        }

        // noDonationsText
        id = com.talrevo.alvaren.AppResources.ViewIds.txtNodonations;
        TextView noDonationsText = ViewBindings.findChildViewById(rootView, id);
        if (noDonationsText == null) {
            return throwMissing(rootView, id);
        }

        // showSponsorsText
        id = com.talrevo.alvaren.AppResources.ViewIds.txtShowSponsers;
        TextView showSponsorsText = ViewBindings.findChildViewById(rootView, id);
        if (showSponsorsText == null) {
            return throwMissing(rootView, id);
        }


        // The root is cast again here, yielding the same object already held in parentLayout.
        return new SponsorListViewBinding(
            (RelativeLayout) rootView,
            inviteSponsorContainer,
            headerLayout,
            headerSponsors,
            noSponsorsLayout,
            parentLayout,
            selectSponsorText,
            sponsorImage,
            sponsorsList,
            noDonationsText,
            showSponsorsText
        );
    }

    @NonNull
    private static SponsorListViewBinding throwMissing(@NonNull View rootView, int id) {
        // Resolves the numeric ID to its resource name so the exception message names the missing
        // view; it never returns, and the return type only satisfies the calling return
        // statements.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
