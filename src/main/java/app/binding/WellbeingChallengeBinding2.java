/*
 * Binds the largest of these layouts so callers reach all thirteen children through final fields.
 * The children are three nested ConstraintLayouts, a material card, a circular progress bar, a
 * circular image, two RecyclerViews and several text and image views. inflate forwards to
 * inflateWithParent, which inflates the layout detached and then calls bind. bind is the only code
 * that creates an instance. It resolves each child in a fixed sequence and, on the first missing
 * one, throws with that id's resource name instead of returning a partly built holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.talrevo.alvaren.AppResources;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class WellbeingChallengeBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final ConstraintLayout totalLayout1;
    @NonNull
    public final ConstraintLayout totalLayout2;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final CircleProgressBar goalProgress;
    @NonNull
    public final CircleImageView goalImage;
    @NonNull
    public final ImageView moreImage;
    @NonNull
    public final RecyclerView countList;
    @NonNull
    public final RecyclerView overviewGrid;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final TextView challengeTitleText;
    @NonNull
    public final TextView challengeSubtitleText;
    @NonNull
    public final TextView challengeDetailText;
    /**
     * Constructor parameters follow the same order as the lookups in bind and are stored
     * unchanged, so every public field is non-null once bind returns.
     */
    private WellbeingChallengeBinding2(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout consItem3, @NonNull ConstraintLayout
                                               consTotalwellbeing1, @NonNull ConstraintLayout consTotalwellbeing2, @NonNull MaterialCardView cv1, @NonNull CircleProgressBar igvGoalprogressWellbeingChallenge, @NonNull CircleImageView igvGoalprogressWellbeingChallenge1, @NonNull ImageView igvMore,
                                       @NonNull RecyclerView rcvCount2, @NonNull RecyclerView rcvGridOverview,
                                       @NonNull TextView tvMore, @NonNull TextView tvWellbeingChallenge, @NonNull TextView tvWellbeingChallenge1, @NonNull TextView tvWellbeingChallenge2) {
        this.rootView = rootView;
        this.itemLayout = consItem3;
        this.totalLayout1 = consTotalwellbeing1;
        this.totalLayout2 = consTotalwellbeing2;
        this.cardView = cv1;
        this.goalProgress = igvGoalprogressWellbeingChallenge;
        this.goalImage = igvGoalprogressWellbeingChallenge1;
        this.moreImage = igvMore;
        this.countList = rcvCount2;
        this.overviewGrid = rcvGridOverview;
        this.moreText = tvMore;
        this.challengeTitleText = tvWellbeingChallenge;
        this.challengeSubtitleText = tvWellbeingChallenge1;
        this.challengeDetailText = tvWellbeingChallenge2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WellbeingChallengeBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is inflated without container layout params and stays
        // detached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static WellbeingChallengeBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; the flag is honored by the addView call
        // below, which requires a non-null parent when it is true.
        View root = inflater.inflate(AppResources.LayoutIds.wellbeingChallenge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WellbeingChallengeBinding2 bind(@NonNull View rootView) {
        int id;
        // The labeled block is exited by break on the first null lookup. Because id is set before
        // each search, a missing rcvGridOverview, for example, leaves id at that resource when
        // control reaches the throw, even though the eight earlier views were found.
        missingId:
        {
            id = AppResources.ViewIds.consItem3;
            ConstraintLayout consItem3 = ViewBindings.findChildViewById(rootView, id);
            if (consItem3 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.consTotalwellbeing1;
            ConstraintLayout consTotalwellbeing1 = ViewBindings.findChildViewById(rootView, id);
            if (consTotalwellbeing1 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.consTotalwellbeing2;
            ConstraintLayout consTotalwellbeing2 = ViewBindings.findChildViewById(rootView, id);
            if (consTotalwellbeing2 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.cv1;
            MaterialCardView cv1 = ViewBindings.findChildViewById(rootView, id);
            if (cv1 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.igvGoalprogressWellbeingChallenge;
            // The generic lookup casts to the declared type, so a view with this id that is not a
            // CircleProgressBar fails with ClassCastException before the null check.
            CircleProgressBar igvGoalprogressWellbeingChallenge = ViewBindings.findChildViewById(rootView, id);
            if (igvGoalprogressWellbeingChallenge == null) {
                break missingId;
            }

            id = AppResources.ViewIds.igvGoalprogressWellbeingChallenge1;
            CircleImageView igvGoalprogressWellbeingChallenge1 = ViewBindings.findChildViewById(rootView, id);
            if (igvGoalprogressWellbeingChallenge1 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.igvMore;
            ImageView igvMore = ViewBindings.findChildViewById(rootView, id);
            if (igvMore == null) {
                break missingId;
            }

            // The two RecyclerViews are resolved by their own ids, so swapping those ids in the
            // layout would swap which field holds which list.
            id = AppResources.ViewIds.rcvCount2;
            RecyclerView rcvCount2 = ViewBindings.findChildViewById(rootView, id);
            if (rcvCount2 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.rcvGridOverview;
            RecyclerView rcvGridOverview = ViewBindings.findChildViewById(rootView, id);
            if (rcvGridOverview == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvMore;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            // The three challenge text views are checked in suffix order, so if several are absent
            // the unsuffixed one is reported first.
            id = AppResources.ViewIds.tvWellbeingChallenge;
            TextView tvWellbeingChallenge = ViewBindings.findChildViewById(rootView, id);
            if (tvWellbeingChallenge == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvWellbeingChallenge1;
            TextView tvWellbeingChallenge1 = ViewBindings.findChildViewById(rootView, id);
            if (tvWellbeingChallenge1 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvWellbeingChallenge2;
            TextView tvWellbeingChallenge2 = ViewBindings.findChildViewById(rootView, id);
            if (tvWellbeingChallenge2 == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout for this cast to succeed; none of the id
            // checks above test the root.
            return new WellbeingChallengeBinding2((ConstraintLayout) rootView, consItem3,
                    consTotalwellbeing1, consTotalwellbeing2, cv1, igvGoalprogressWellbeingChallenge,
                    igvGoalprogressWellbeingChallenge1, igvMore, rcvCount2, rcvGridOverview, tvMore,
                    tvWellbeingChallenge, tvWellbeingChallenge1, tvWellbeingChallenge2);
        }
        // Reached only through a break; getResourceName converts the stored id into its readable
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
