/*
 * Binds the footer_navigation layout, whose LinearLayout root holds five NavigationItemView
 * children. Both inflate overloads end in bind: the one-argument form passes no parent and false,
 * and the three-argument form inflates, optionally adds the root to parent, then binds. bind takes
 * the root itself as footer and looks up each navigation item by ID, throwing through throwMissing
 * at the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.views.NavigationItemView;

/**
 * View binding for the `footer_navigation` layout.
 */
public final class FooterNavigationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Refers to the same LinearLayout as rootView, not to a child; bind passes the cast root for
     * both.
     */
    @NonNull public final LinearLayout footer;
    @NonNull public final NavigationItemView navigationChallenges;
    @NonNull public final NavigationItemView navigationGoals;
    @NonNull public final NavigationItemView navigationHome;
    @NonNull public final NavigationItemView navigationMore;
    @NonNull public final NavigationItemView navigationTeams;

    private FooterNavigationBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout footer,
        @NonNull NavigationItemView navigationChallenges,
        @NonNull NavigationItemView navigationGoals,
        @NonNull NavigationItemView navigationHome,
        @NonNull NavigationItemView navigationMore,
        @NonNull NavigationItemView navigationTeams
    ) {
        this.rootView = rootView;
        this.footer = footer;
        this.navigationChallenges = navigationChallenges;
        this.navigationGoals = navigationGoals;
        this.navigationHome = navigationHome;
        this.navigationMore = navigationMore;
        this.navigationTeams = navigationTeams;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the view unattached with no parent layout params, so the caller must add it to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterNavigationBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is always false so the returned view is the layout root that bind expects;
        // attaching happens on the next line instead, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(com.talrevo.alvaren.AppResources.LayoutIds.footer_navigation, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FooterNavigationBinding bind(@NonNull View rootView) {
        int id;
        // footer
        LinearLayout footer = (LinearLayout) rootView;

        // navigationChallenges
        id = com.talrevo.alvaren.AppResources.ViewIds.navigationChallenges;
        // Each item is found by its resource ID among the root's descendants; the five checks run
        // in a fixed order, so an error names the first missing item, e.g. navigationGoals before
        // navigationHome.
        NavigationItemView navigationChallenges = ViewBindings.findChildViewById(rootView, id);
        if (navigationChallenges == null) {
            return throwMissing(rootView, id);
        }

        // navigationGoals
        id = com.talrevo.alvaren.AppResources.ViewIds.navigationGoals;
        NavigationItemView navigationGoals = ViewBindings.findChildViewById(rootView, id);
        if (navigationGoals == null) {
            return throwMissing(rootView, id);
        }

        // navigationHome
        id = com.talrevo.alvaren.AppResources.ViewIds.navigationHome;
        NavigationItemView navigationHome = ViewBindings.findChildViewById(rootView, id);
        if (navigationHome == null) {
            return throwMissing(rootView, id);
        }

        // navigationMore
        id = com.talrevo.alvaren.AppResources.ViewIds.navigationMore;
        NavigationItemView navigationMore = ViewBindings.findChildViewById(rootView, id);
        if (navigationMore == null) {
            return throwMissing(rootView, id);
        }

        // navigationTeams
        id = com.talrevo.alvaren.AppResources.ViewIds.navigationTeams;
        NavigationItemView navigationTeams = ViewBindings.findChildViewById(rootView, id);
        if (navigationTeams == null) {
            return throwMissing(rootView, id);
        }


        // footer is passed twice because it is both the root returned by getRoot and the public
        // footer field.
        return new FooterNavigationBinding(
            footer,
            footer,
            navigationChallenges,
            navigationGoals,
            navigationHome,
            navigationMore,
            navigationTeams
        );
    }

    @NonNull
    private static FooterNavigationBinding throwMissing(@NonNull View rootView, int id) {
        // Always throws after resolving the ID to its resource name; the declared return type only
        // lets bind use it in a return statement.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
