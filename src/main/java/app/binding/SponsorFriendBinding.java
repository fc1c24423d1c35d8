package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

/**
 * ViewBinding class for the layout file activity_sponsor_a_friend.xml.
 * This class holds references to views defined in the activity_sponsor_a_friend.xml layout file.
 */
public final class SponsorFriendBinding implements ViewBinding {
    // The root view of the layout
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final View bottomSpacing;

    @NonNull
    public final MaterialButton btnSponserFriend;

    /**
     * This holds a nested binding for an included layout, not a View. Its own views are reached
     * through header.
     */
    @NonNull
    public final HeaderBinding4 header;

    @NonNull
    public final RelativeLayout headerSponsorFriend;

    @NonNull
    public final TextView labelNowItIsTime;

    @NonNull
    public final TextView labelYouAreDoing;

    @NonNull
    public final ScrollView scrollview;

    @NonNull
    public final ImageView teamSuccessImage;

    /**
     * Private constructor for the SponsorFriendBinding class.
     * Initializes the view references.
     *
     * @param root the ConstraintLayout of the layout
     * @param bottomSpacing the bottom spacing View
     * @param btnSponserFriend the sponsor friend button
     * @param header the binding of the included header layout
     * @param headerSponsorFriend the RelativeLayout of the sponsor friend header
     * @param labelNowItIsTime the TextView displaying the nowItIsTime label
     * @param labelYouAreDoing the TextView displaying the youAreDoing label
     * @param scrollview the ScrollView component
     * @param teamSuccessImage the team success ImageView
     */
    private SponsorFriendBinding(
            @NonNull ConstraintLayout root,
            @NonNull View bottomSpacing,
            @NonNull MaterialButton btnSponserFriend,
            @NonNull HeaderBinding4 header,
            @NonNull RelativeLayout headerSponsorFriend,
            @NonNull TextView labelNowItIsTime,
            @NonNull TextView labelYouAreDoing,
            @NonNull ScrollView scrollview,
            @NonNull ImageView teamSuccessImage) {

        this.root = root;
        this.bottomSpacing = bottomSpacing;
        this.btnSponserFriend = btnSponserFriend;
        this.header = header;
        this.headerSponsorFriend = headerSponsorFriend;
        this.labelNowItIsTime = labelNowItIsTime;
        this.labelYouAreDoing = labelYouAreDoing;
        this.scrollview = scrollview;
        this.teamSuccessImage = teamSuccessImage;
    }

    /**
     * Static method to bind the view to a SponsorFriendBinding instance
     *
     * @param rootView The root view that needs binding
     * @return A SponsorFriendBinding instance with all fields properly bound
     */
    @NonNull
    public static SponsorFriendBinding bind(@NonNull View rootView) {
        // Find each view by ID and throw exception if any required view is missing
        int id;

        // Lookups run in field order, and id keeps the last ID tried so the exception names the
        // first view not found.
        id = AppResources.id.bottom_spacing;
        View bottomSpacing = ViewBindings.findChildViewById(rootView, id);
        if (bottomSpacing != null) {
            id = AppResources.id.btn_sponser_friend;
            MaterialButton btnSponserFriend = ViewBindings.findChildViewById(rootView, id);
            if (btnSponserFriend != null) {
                id = AppResources.id.header;
                // The view with ID header is the root of the included layout. It is found as a
                // plain View and then handed to HeaderBinding4.bind.
                View view = ViewBindings.findChildViewById(rootView, id);
                if (view != null) {
                    // Any failure inside HeaderBinding4.bind surfaces from that call, not from the
                    // missing-view check at the end of this method.
                    HeaderBinding4 header = HeaderBinding4.bind(view);
                    id = AppResources.id.header_sponsor_friend;
                    RelativeLayout headerSponsorFriend = ViewBindings.findChildViewById(rootView, id);
                    if (headerSponsorFriend != null) {
                        id = AppResources.id.label_now_it_is_time;
                        TextView labelNowItIsTime = ViewBindings.findChildViewById(rootView, id);
                        if (labelNowItIsTime != null) {
                            id = AppResources.id.label_you_are_doing;
                            TextView labelYouAreDoing = ViewBindings.findChildViewById(rootView, id);
                            if (labelYouAreDoing != null) {
                                id = AppResources.id.scrollview;
                                ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
                                if (scrollview != null) {
                                    id = AppResources.id.team_success_image;
                                    ImageView teamSuccessImage = ViewBindings.findChildViewById(rootView, id);
                                    if (teamSuccessImage != null) {
                                        // The cast requires activity_sponsor_a_friend's root
                                        // element to be a ConstraintLayout, or a
                                        // ClassCastException is thrown.
                                        return new SponsorFriendBinding(
                                                (ConstraintLayout) rootView,
                                                bottomSpacing,
                                                btnSponserFriend,
                                                header,
                                                headerSponsorFriend,
                                                labelNowItIsTime,
                                                labelYouAreDoing,
                                                scrollview,
                                                teamSuccessImage
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup here returned null. The included header's own checks do not
        // pass through this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Inflates a SponsorFriendBinding instance using the provided LayoutInflater.
     *
     * @param inflater The LayoutInflater used to create the view.
     * @return A new instance of SponsorFriendBinding bound to the inflated layout.
     */
    @NonNull
    public static SponsorFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a SponsorFriendBinding instance using the provided LayoutInflater and parent view.
     * The parent view is used to attach the inflated layout to its parent.
     *
     * @param inflater The LayoutInflater used to create the view.
     * @param parent The parent view to which the inflated layout should be attached.
     * @param attachToParent A boolean flag indicating whether the inflated layout
     *                       should be attached to its parent view.
     * @return A new instance of SponsorFriendBinding bound to the inflated layout.
     */
    @NonNull
    public static SponsorFriendBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached so that bind() always receives the layout's own root.
        // The parent, if given, still supplies its layout params.
        View root = inflater.inflate(AppResources.layout.activity_sponsor_a_friend, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Gets the root view of the layout.
     *
     * @return The root ConstraintLayout of the layout
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
