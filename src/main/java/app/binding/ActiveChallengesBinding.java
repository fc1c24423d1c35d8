/*
 * Inflates or wraps a layout whose top view is a NestedScrollView and resolves twelve child views
 * into public final fields, one per layout id. Both inflate overloads lead into bind, which looks
 * up each id in a fixed order and builds an instance only when every lookup succeeds; otherwise it
 * throws before any object is created. Callers place the tree on screen through getRoot and work
 * with the widgets through the fields, since the binding itself sets no text, images, adapters or
 * listeners.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances come only from bind through the private constructor, so every field of an existing
 * binding is non-null and points into the same inflated tree.
 */
public final class ActiveChallengesBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Kept private and exposed through getRoot; it is the very view passed to bind, cast to
     * NestedScrollView.
     */
    @NonNull
    private final NestedScrollView root;

    /**
     * Each public field is final and set once in the constructor, so it keeps pointing at the view
     * found during bind even if the caller later replaces parts of the layout.
     */
    @NonNull
    public final TextView banner;

    @NonNull
    public final MaterialButton herowallButton;

    @NonNull
    public final MaterialButton leaderboardButton;

    @NonNull
    public final MaterialButton viewLeaderboardButton;

    @NonNull
    public final ConstraintLayout buttonsLayout;

    @NonNull
    public final ConstraintLayout detailsLayout;

    @NonNull
    public final ShapeableImageView challengeImage;

    /**
     * Only located here; no adapter or layout manager is attached, so the caller must set both
     * before the list can show rows.
     */
    @NonNull
    public final RecyclerView dataList;

    @NonNull
    public final TextView challengeText1;

    @NonNull
    public final TextView challengeText2;

    @NonNull
    public final TextView challengeText3;

    @NonNull
    public final TextView challengeText4;

    /**
     * Parameter names follow the layout ids while fields use other names, so btnHerowall lands in
     * herowallButton and tvActivechallenges1 in challengeText1; several parameters share a type,
     * so the argument order in bind must match this list exactly or views would be wired to the
     * wrong fields without a compile error.
     */
    private ActiveChallengesBinding(
            @NonNull NestedScrollView rootView,
            @NonNull TextView banner,
            @NonNull MaterialButton btnHerowall,
            @NonNull MaterialButton btnLeaderboard,
            @NonNull MaterialButton btnViewleaderboard,
            @NonNull ConstraintLayout consButtons,
            @NonNull ConstraintLayout consDetails,
            @NonNull ShapeableImageView igvActivechallenges1,
            @NonNull RecyclerView rcvData,
            @NonNull TextView tvActivechallenges1,
            @NonNull TextView tvActivechallenges2,
            @NonNull TextView tvActivechallenges3,
            @NonNull TextView tvActivechallenges4) {
        this.root = rootView;
        this.banner = banner;
        this.herowallButton = btnHerowall;
        this.leaderboardButton = btnLeaderboard;
        this.viewLeaderboardButton = btnViewleaderboard;
        this.buttonsLayout = consButtons;
        this.detailsLayout = consDetails;
        this.challengeImage = igvActivechallenges1;
        this.dataList = rcvData;
        this.challengeText1 = tvActivechallenges1;
        this.challengeText2 = tvActivechallenges2;
        this.challengeText3 = tvActivechallenges3;
        this.challengeText4 = tvActivechallenges4;
    }

    /**
     * Returns the top view of the inflated tree, the object a caller hands to setContentView or
     * returns from a fragment's onCreateView.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the LayoutInflater gives the top view no layout params from a
     * container; the three-argument form is for a view that will live inside a known ViewGroup.
     */
    @NonNull
    public static ActiveChallengesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActiveChallengesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; attachToRoot
        // is false here and attaching is done by hand below, which keeps the inflated view itself,
        // not the parent, as the value handed to bind.
        View view = inflater.inflate(AppResources.LayoutIds.activeChallenges, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup is nested inside the previous null check; id is reassigned before every lookup,
     * so when one returns null control falls through the closing braces to the throw with that id
     * still set.
     */
    @NonNull
    public static ActiveChallengesBinding bind(@NonNull View rootView) {
        int id = AppResources.ViewIds.banner;
        // findChildViewById searches below rootView, not rootView itself; the cast throws
        // ClassCastException if the view under this id is of another type.
        TextView banner = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (banner != null) {
            id = AppResources.ViewIds.btnHerowall;
            MaterialButton btnHerowall = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnHerowall != null) {
                id = AppResources.ViewIds.btnLeaderboard;
                MaterialButton btnLeaderboard = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (btnLeaderboard != null) {
                    id = AppResources.ViewIds.btnViewleaderboard;
                    MaterialButton btnViewleaderboard = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (btnViewleaderboard != null) {
                        id = AppResources.ViewIds.consButtons;
                        ConstraintLayout consButtons = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (consButtons != null) {
                            id = AppResources.ViewIds.consDetails;
                            ConstraintLayout consDetails = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (consDetails != null) {
                                id = AppResources.ViewIds.igvActivechallenges1;
                                ShapeableImageView igvActivechallenges1 = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (igvActivechallenges1 != null) {
                                    id = AppResources.ViewIds.rcvData;
                                    RecyclerView rcvData = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (rcvData != null) {
                                        id = AppResources.ViewIds.tvActivechallenges1;
                                        TextView tvActivechallenges1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (tvActivechallenges1 != null) {
                                            id = AppResources.ViewIds.tvActivechallenges2;
                                            TextView tvActivechallenges2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (tvActivechallenges2 != null) {
                                                id = AppResources.ViewIds.tvActivechallenges3;
                                                TextView tvActivechallenges3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (tvActivechallenges3 != null) {
                                                    id = AppResources.ViewIds.tvActivechallenges4;
                                                    TextView tvActivechallenges4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                    if (tvActivechallenges4 != null) {
                                                        // Reached only when all twelve lookups returned
                                                        // views; the root cast happens last, so a top view
                                                        // that is not a NestedScrollView fails with
                                                        // ClassCastException only after every child was
                                                        // found.
                                                        return new ActiveChallengesBinding(
                                                                (NestedScrollView) rootView,
                                                                banner,
                                                                btnHerowall,
                                                                btnLeaderboard,
                                                                btnViewleaderboard,
                                                                consButtons,
                                                                consDetails,
                                                                igvActivechallenges1,
                                                                rcvData,
                                                                tvActivechallenges1,
                                                                tvActivechallenges2,
                                                                tvActivechallenges3,
                                                                tvActivechallenges4);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if banner and btnHerowall are found but btnLeaderboard is not, id still
        // holds btnLeaderboard's id here and getResourceName turns it into a package:type/entry
        // string for the message; later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException, so code that wants to recover from a layout
        // missing one of these views has to catch that type.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
