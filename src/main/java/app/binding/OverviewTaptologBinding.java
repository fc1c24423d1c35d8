/*
 * Wraps the overview and taptolog layout in 23 typed public references: two nested
 * ConstraintLayout sections, four CircleProgressBar rings, two CustomeCircularDotProgressBar
 * views, three images, ten text views and two plain views. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each child by id in a fixed order and stops at the first
 * one missing, then throws an exception naming that id. Only bind calls the private constructor,
 * and only once every lookup has succeeded, so every public field is non-null on any instance.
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

import com.dinuscxj.progressbar.CircleProgressBar;
import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.CustomeCircularDotProgressBar;

/**
 * View binding for {@link AppResources.LayoutIds#overviewTaptolog}.
 */
public final class OverviewTaptologBinding implements ViewBinding {

    /**
     * bind casts the given view to ConstraintLayout only after all lookups succeed, so a root of
     * another type that still contains every child fails with ClassCastException at construction.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * overviewContainer and taptologContainer are nested layouts found by id under the root,
     * separate from the root itself.
     */
    @NonNull
    public final ConstraintLayout overviewContainer;

    @NonNull
    public final ConstraintLayout taptologContainer;

    /**
     * Field names differ from the layout ids: overallProgress comes from igvCumulativeOverall, and
     * the constructor maps each id-named parameter to a renamed field. Searching the layout for a
     * field name will not find it; use the parameter name instead.
     */
    @NonNull
    public final CircleProgressBar overallProgress;

    /**
     * The generic result of findChildViewById is cast to the declared local type in bind. If the
     * layout declares a different view class under igvCumulativeOverallanimation, bind throws
     * ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final CustomeCircularDotProgressBar overallAnimation;

    @NonNull
    public final ImageView overviewImage;

    @NonNull
    public final CircleProgressBar personalProgress;

    @NonNull
    public final CustomeCircularDotProgressBar personalAnimation;

    @NonNull
    public final CircleProgressBar teamOverallProgress;

    @NonNull
    public final CircleProgressBar teamPersonalProgress;

    @NonNull
    public final ImageView taptologImage;

    @NonNull
    public final ImageView taptologStatusImage;

    /**
     * The six fields overviewText4 through overviewText9 mirror the ids tvCumulativeOverview4
     * through tvCumulativeOverview9, keeping the ids' numbering, which starts at 4.
     */
    @NonNull
    public final TextView overviewText4;

    @NonNull
    public final TextView overviewText5;

    @NonNull
    public final TextView overviewText6;

    @NonNull
    public final TextView overviewText7;

    @NonNull
    public final TextView overviewText8;

    @NonNull
    public final TextView overviewText9;

    /**
     * taptologHeader1, taptologHeader2 and taptologHeader come from tvHeader1Taptolog,
     * tvHeader2Taptolog and tvHeaderTaptolog respectively.
     */
    @NonNull
    public final TextView taptologHeader1;

    @NonNull
    public final TextView taptologHeader2;

    @NonNull
    public final TextView taptologHeader;

    @NonNull
    public final TextView heading;

    /**
     * overviewDivider1 and overviewDivider2 are typed only as View, so any view class declared
     * under viewCumulativeOverview1 or viewCumulativeOverview2 binds without a cast failure.
     */
    @NonNull
    public final View overviewDivider1;

    @NonNull
    public final View overviewDivider2;

    /**
     * The parameter order must match the argument order in bind's return statement. Many
     * neighbours share a type, such as the six consecutive TextView parameters, so swapping two of
     * them still compiles and silently puts a view in the wrong field.
     */
    private OverviewTaptologBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout consOverview,
            @NonNull ConstraintLayout consTaptolog,
            @NonNull CircleProgressBar igvCumulativeOverall,
            @NonNull CustomeCircularDotProgressBar igvCumulativeOverallanimation,
            @NonNull ImageView igvCumulativeOverview,
            @NonNull CircleProgressBar igvCumulativePersonal,
            @NonNull CustomeCircularDotProgressBar igvCumulativePersonalanimation,
            @NonNull CircleProgressBar igvCumulativeTeamOverall,
            @NonNull CircleProgressBar igvCumulativeTeamPersonal, @NonNull ImageView igvTaptolog,
            @NonNull ImageView igvTaptologStatus, @NonNull TextView tvCumulativeOverview4,
            @NonNull TextView tvCumulativeOverview5, @NonNull TextView tvCumulativeOverview6,
            @NonNull TextView tvCumulativeOverview7, @NonNull TextView tvCumulativeOverview8,
            @NonNull TextView tvCumulativeOverview9, @NonNull TextView tvHeader1Taptolog,
            @NonNull TextView tvHeader2Taptolog, @NonNull TextView tvHeaderTaptolog,
            @NonNull TextView tvHeading, @NonNull View viewCumulativeOverview1,
            @NonNull View viewCumulativeOverview2) {
        this.root = rootView;
        this.overviewContainer = consOverview;
        this.taptologContainer = consTaptolog;
        this.overallProgress = igvCumulativeOverall;
        this.overallAnimation = igvCumulativeOverallanimation;
        this.overviewImage = igvCumulativeOverview;
        this.personalProgress = igvCumulativePersonal;
        this.personalAnimation = igvCumulativePersonalanimation;
        this.teamOverallProgress = igvCumulativeTeamOverall;
        this.teamPersonalProgress = igvCumulativeTeamPersonal;
        this.taptologImage = igvTaptolog;
        this.taptologStatusImage = igvTaptologStatus;
        this.overviewText4 = tvCumulativeOverview4;
        this.overviewText5 = tvCumulativeOverview5;
        this.overviewText6 = tvCumulativeOverview6;
        this.overviewText7 = tvCumulativeOverview7;
        this.overviewText8 = tvCumulativeOverview8;
        this.overviewText9 = tvCumulativeOverview9;
        this.taptologHeader1 = tvHeader1Taptolog;
        this.taptologHeader2 = tvHeader2Taptolog;
        this.taptologHeader = tvHeaderTaptolog;
        this.heading = tvHeading;
        this.overviewDivider1 = viewCumulativeOverview1;
        this.overviewDivider2 = viewCumulativeOverview2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root gets no container layout parameters and is not attached anywhere.
     */
    @NonNull
    public static OverviewTaptologBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverviewTaptologBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so it can build layout parameters, and
        // attaching happens separately. If attachToParent is true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(AppResources.LayoutIds.overviewTaptolog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverviewTaptologBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the first missing view.
        int id;
        // A failed lookup breaks out of this block, skipping construction, and id still holds the
        // id that failed for the message below.
        missingId: {
            // Lookups run in constructor-parameter order, and the first null ends the search. If
            // both tvHeading and viewCumulativeOverview2 are missing, only tvHeading is reported.
            // findChildViewById returns null when rootView is not a ViewGroup, so such a root is
            // reported as a missing consOverview.
            id = AppResources.ViewIds.consOverview;
            ConstraintLayout consOverview = ViewBindings.findChildViewById(rootView, id);
            if (consOverview == null) {
                break missingId;
            }

            id = AppResources.ViewIds.consTaptolog;
            ConstraintLayout consTaptolog = ViewBindings.findChildViewById(rootView, id);
            if (consTaptolog == null) {
                break missingId;
            }

            id = AppResources.ViewIds.igvCumulativeOverall;
            CircleProgressBar igvCumulativeOverall = ViewBindings.findChildViewById(rootView, id);
            if (igvCumulativeOverall == null) {
                break missingId;
            }

            id = AppResources.ViewIds.igvCumulativeOverallanimation;
            CustomeCircularDotProgressBar igvCumulativeOverallanimation = ViewBindings.findChildViewById(rootView, id);
            if (igvCumulativeOverallanimation == null) {
                break missingId;
            }

            id = AppResources.ViewIds.igvCumulativeOverview;
            ImageView igvCumulativeOverview = ViewBindings.findChildViewById(rootView, id);
            if (igvCumulativeOverview == null) {
                break missingId;
            }

            id = AppResources.ViewIds.igvCumulativePersonal;
            CircleProgressBar igvCumulativePersonal = ViewBindings.findChildViewById(rootView, id);
            if (igvCumulativePersonal == null) {
                break missingId;
            }

            id = AppResources.ViewIds.igvCumulativePersonalanimation;
            CustomeCircularDotProgressBar igvCumulativePersonalanimation = ViewBindings.findChildViewById(rootView, id);
            if (igvCumulativePersonalanimation == null) {
                break missingId;
            }

            id = AppResources.ViewIds.igvCumulativeTeamOverall;
            CircleProgressBar igvCumulativeTeamOverall = ViewBindings.findChildViewById(rootView, id);
            if (igvCumulativeTeamOverall == null) {
                break missingId;
            }

            id = AppResources.ViewIds.igvCumulativeTeamPersonal;
            CircleProgressBar igvCumulativeTeamPersonal = ViewBindings.findChildViewById(rootView, id);
            if (igvCumulativeTeamPersonal == null) {
                break missingId;
            }

            // igvTaptolog is the first of the three ImageView lookups that follow the four
            // progress rings and two animations.
            id = AppResources.ViewIds.igvTaptolog;
            ImageView igvTaptolog = ViewBindings.findChildViewById(rootView, id);
            if (igvTaptolog == null) {
                break missingId;
            }

            id = AppResources.ViewIds.igvTaptologStatus;
            ImageView igvTaptologStatus = ViewBindings.findChildViewById(rootView, id);
            if (igvTaptologStatus == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvCumulativeOverview4;
            TextView tvCumulativeOverview4 = ViewBindings.findChildViewById(rootView, id);
            if (tvCumulativeOverview4 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvCumulativeOverview5;
            TextView tvCumulativeOverview5 = ViewBindings.findChildViewById(rootView, id);
            if (tvCumulativeOverview5 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvCumulativeOverview6;
            TextView tvCumulativeOverview6 = ViewBindings.findChildViewById(rootView, id);
            if (tvCumulativeOverview6 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvCumulativeOverview7;
            TextView tvCumulativeOverview7 = ViewBindings.findChildViewById(rootView, id);
            if (tvCumulativeOverview7 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvCumulativeOverview8;
            TextView tvCumulativeOverview8 = ViewBindings.findChildViewById(rootView, id);
            if (tvCumulativeOverview8 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvCumulativeOverview9;
            TextView tvCumulativeOverview9 = ViewBindings.findChildViewById(rootView, id);
            if (tvCumulativeOverview9 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvHeader1Taptolog;
            TextView tvHeader1Taptolog = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader1Taptolog == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvHeader2Taptolog;
            TextView tvHeader2Taptolog = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader2Taptolog == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvHeaderTaptolog;
            TextView tvHeaderTaptolog = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderTaptolog == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvHeading;
            TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }

            id = AppResources.ViewIds.viewCumulativeOverview1;
            View viewCumulativeOverview1 = ViewBindings.findChildViewById(rootView, id);
            if (viewCumulativeOverview1 == null) {
                break missingId;
            }

            // This is the last of the 23 lookups; reaching the return means every child was found
            // with a compatible type.
            id = AppResources.ViewIds.viewCumulativeOverview2;
            View viewCumulativeOverview2 = ViewBindings.findChildViewById(rootView, id);
            if (viewCumulativeOverview2 == null) {
                break missingId;
            }

            // The root cast happens here, after all children are known to exist, so a missing
            // child is always reported before a wrong root type.
            return new OverviewTaptologBinding((ConstraintLayout) rootView, consOverview,
                    consTaptolog, igvCumulativeOverall, igvCumulativeOverallanimation, igvCumulativeOverview,
                    igvCumulativePersonal, igvCumulativePersonalanimation, igvCumulativeTeamOverall,
                    igvCumulativeTeamPersonal, igvTaptolog, igvTaptologStatus, tvCumulativeOverview4,
                    tvCumulativeOverview5, tvCumulativeOverview6, tvCumulativeOverview7,
                    tvCumulativeOverview8, tvCumulativeOverview9, tvHeader1Taptolog, tvHeader2Taptolog,
                    tvHeaderTaptolog, tvHeading, viewCumulativeOverview1, viewCumulativeOverview2);
        }
        // getResourceName returns the full package:type/entry form, so the message reads like
        // "Missing required view with ID: <package>:id/tvHeading".
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown for a missing view, so callers catching other exception
        // types will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
