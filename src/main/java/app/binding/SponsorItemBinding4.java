/*
 * Binds the sponsor_item4 layout, whose root must be a RelativeLayout, to three typed child views.
 * inflate creates the tree and bind resolves each ID, throwing with the first missing one instead
 * of returning a partial object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

public final class SponsorItemBinding4 implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView sponsorIndicatorImage;

    /**
     * Bound from fade_sponsor and typed as plain View, so any widget class under that ID is
     * accepted.
     */
    @NonNull
    public final View sponsorFadeView;

    private SponsorItemBinding4(
            @NonNull RelativeLayout root,
            @NonNull TextView nameText,
            @NonNull ImageView sponsorIndicatorImage,
            @NonNull View sponsorFadeView) {
        this.root = root;
        this.nameText = nameText;
        this.sponsorIndicatorImage = sponsorIndicatorImage;
        this.sponsorFadeView = sponsorFadeView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static SponsorItemBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SponsorItemBinding4 inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only lends layout parameters; attaching,
        // when requested, is the separate addView below, which needs a non-null parent.
        View view = inflater.inflate(AppResources.LayoutIds.sponsor_item4, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SponsorItemBinding4 bind(@NonNull View view) {
        // The lookup order (fade_sponsor, sponsor_indicator, txt_name) decides which ID is
        // reported if several are absent.
        int i = AppResources.ViewIds.fade_sponsor;
        View sponsorFadeView = ViewBindings.findChildViewById(view, i);
        if (sponsorFadeView != null) {
            i = AppResources.ViewIds.sponsor_indicator;
            ImageView sponsorIndicatorImage = ViewBindings.findChildViewById(view, i);
            if (sponsorIndicatorImage != null) {
                i = AppResources.ViewIds.txt_name;
                TextView nameText = ViewBindings.findChildViewById(view, i);
                if (nameText != null) {
                    // The root cast throws ClassCastException if the tree's root is not a
                    // RelativeLayout.
                    return new SponsorItemBinding4((RelativeLayout) view, nameText, sponsorIndicatorImage,
                            sponsorFadeView);
                }
            }
        }
        // i still holds the ID of the failed lookup, so the message names the view that was not
        // found.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
