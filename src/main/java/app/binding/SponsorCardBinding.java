/*
 * Binds a card layout showing a sponsor: a nested ConstraintLayout, an edit icon, a circular image
 * and three text views become final fields of one holder. Both factory methods here are named
 * inflate. The one-argument form forwards null and false to the three-argument overload, which
 * inflates and calls bind. bind checks the six children in order and throws naming the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SponsorCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout charityLayout;
    @NonNull
    public final ImageView editImage;
    @NonNull
    public final CircleImageView sponsorImage;
    @NonNull
    public final TextView companyNameText;
    @NonNull
    public final TextView sponsorNameText;
    @NonNull
    public final TextView sponsorSubtitleText;
    /**
     * Fields are assigned one-to-one from the arguments, so after bind returns every field is
     * non-null.
     */
    private SponsorCardBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout consChartity, @NonNull ImageView editIgv, @NonNull
                                       CircleImageView igvSponsor, @NonNull TextView tvCompanyname, @NonNull
                                       TextView tvSponsor1, @NonNull TextView tvSponsor2) {
        this.rootView = rootView;
        this.charityLayout = consChartity;
        this.editImage = editIgv;
        this.sponsorImage = igvSponsor;
        this.companyNameText = tvCompanyname;
        this.sponsorNameText = tvSponsor1;
        this.sponsorSubtitleText = tvSponsor2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SponsorCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the three-argument overload below, not to itself, because the argument count
        // differs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SponsorCardBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater; it is added with addView only when
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(AppResources.LayoutIds.sponsorCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SponsorCardBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup below sets id before searching. If, for example, the edit icon is the first
        // absent child, the block is left with id equal to the editIgv id and the message names
        // that resource.
        missingId:
        {
            id = AppResources.ViewIds.consChartity;
            ConstraintLayout consChartity = ViewBindings.findChildViewById(rootView, id);
            if (consChartity == null) {
                break missingId;
            }

            id = AppResources.ViewIds.editIgv;
            ImageView igvEdit = ViewBindings.findChildViewById(rootView, id);
            if (igvEdit == null) {
                break missingId;
            }

            id = AppResources.ViewIds.igvSponsor;
            // The generic lookup casts to CircleImageView, so a view of another type under this id
            // fails with a ClassCastException rather than reaching the null check.
            CircleImageView igvSponsor = ViewBindings.findChildViewById(rootView, id);
            if (igvSponsor == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvCompanyname;
            TextView tvCompanyname = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyname == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvSponsor1;
            TextView tvSponsor1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSponsor1 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvSponsor2;
            TextView tvSponsor2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSponsor2 == null) {
                break missingId;
            }

            return new SponsorCardBinding((ConstraintLayout) rootView, consChartity, igvEdit,
                    igvSponsor, tvCompanyname, tvSponsor1, tvSponsor2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
