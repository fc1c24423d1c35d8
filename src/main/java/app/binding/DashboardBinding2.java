/*
 * Holds typed references to the views of the dashboard2 layout so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes it to bind. bind finds
 * every required child by ID and stops at the first one that is absent; otherwise it builds the
 * binding through the private constructor. The root doubles as contentLayout, so both names refer
 * to one RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.dialogues.MoreMenu;
import com.talrevo.alvaren.views.BottomNavigationView;

public final class DashboardBinding2 implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns it typed as a RelativeLayout rather
     * than a plain View.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final FrameLayout dashboardFrame;

    @NonNull
    public final View dummyView;

    @NonNull
    public final BottomNavigationView footer;

    @NonNull
    public final ImageView inviteSponsorsImage;

    @NonNull
    public final MoreMenu navigationMenu;

    /**
     * Same object as root, not a separate child: bind casts rootView and passes it for both, so
     * changes made through either reference affect one layout.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final View socialNotificationsBackground;

    @NonNull
    public final View sponsorClick;

    @NonNull
    public final View sponsorCloseView;

    @NonNull
    public final View transparentSponsorsView;

    /**
     * Only bind calls this, and only after every child lookup has succeeded, which is why each
     * argument can be non-null. Parameter names follow the layout IDs, while the fields use their
     * own names; for example, imageInviteSponsers is stored in inviteSponsorsImage.
     */
    private DashboardBinding2(
            @NonNull RelativeLayout rootView,
            @NonNull FrameLayout dashboardFrame,
            @NonNull View dummyView,
            @NonNull BottomNavigationView footer,
            @NonNull ImageView imageInviteSponsers,
            @NonNull MoreMenu navigationmenu,
            @NonNull RelativeLayout parent,
            @NonNull View socialNotificationsBackground,
            @NonNull View sponsorClick,
            @NonNull View sponsorCloseView,
            @NonNull View transparentViewSponsers) {
        this.root = rootView;
        this.dashboardFrame = dashboardFrame;
        this.dummyView = dummyView;
        this.footer = footer;
        this.inviteSponsorsImage = imageInviteSponsers;
        this.navigationMenu = navigationmenu;
        this.contentLayout = parent;
        this.socialNotificationsBackground = socialNotificationsBackground;
        this.sponsorClick = sponsorClick;
        this.sponsorCloseView = sponsorCloseView;
        this.transparentSponsorsView = transparentViewSponsers;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DashboardBinding2 inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the inflater has no container to build the root's layout params from, so
        // whoever later adds the view must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardBinding2 inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Attaching is never done by the inflater here, so inflate returns the new root itself
        // rather than the parent; attaching, when asked for, happens on the next line. A true
        // attachToParent with a null parent fails at addView.
        final View root = inflater.inflate(AppResources.LayoutIds.dashboard2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardBinding2 bind(@NonNull final View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // id is set before each lookup, so when a break leaves this block it still holds the ID
        // that was not found. For example, if dashboardFrame and dummyView resolve but footer does
        // not, the block exits with id set to ViewIds.footer and the message names that resource.
        missingId: {
            id = AppResources.ViewIds.dashboardFrame;
            FrameLayout dashboardFrame = ViewBindings.findChildViewById(rootView, id);
            if (dashboardFrame == null) {
                break missingId;
            }

            id = AppResources.ViewIds.dummyView;
            View dummyView = ViewBindings.findChildViewById(rootView, id);
            if (dummyView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.footer;
            BottomNavigationView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = AppResources.ViewIds.imageInviteSponsers;
            ImageView imageInviteSponsers = ViewBindings.findChildViewById(rootView, id);
            if (imageInviteSponsers == null) {
                break missingId;
            }

            id = AppResources.ViewIds.navigationmenu;
            MoreMenu navigationmenu = ViewBindings.findChildViewById(rootView, id);
            if (navigationmenu == null) {
                break missingId;
            }

            // The root view itself serves as the parent layout.
            RelativeLayout parent = (RelativeLayout) rootView;

            id = AppResources.ViewIds.socialNotificationsBackground1;
            View socialNotificationsBackground = ViewBindings.findChildViewById(rootView, id);
            if (socialNotificationsBackground == null) {
                break missingId;
            }

            id = AppResources.ViewIds.sponsorClick;
            View sponsorClick = ViewBindings.findChildViewById(rootView, id);
            if (sponsorClick == null) {
                break missingId;
            }

            id = AppResources.ViewIds.sponsorCloseView;
            View sponsorCloseView = ViewBindings.findChildViewById(rootView, id);
            if (sponsorCloseView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.transparentViewSponsers;
            View transparentViewSponsers = ViewBindings.findChildViewById(rootView, id);
            if (transparentViewSponsers == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the earlier cast for parent has already
            // confirmed that rootView is a RelativeLayout.
            return new DashboardBinding2((RelativeLayout) rootView, dashboardFrame, dummyView, footer,
                    imageInviteSponsers, navigationmenu, parent, socialNotificationsBackground, sponsorClick,
                    sponsorCloseView, transparentViewSponsers);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its full
        // resource name so the message says which view the layout lacks.
        final String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, and the caller gets no partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
