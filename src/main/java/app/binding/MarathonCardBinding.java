/*
 * Gives typed access to the views of the marathon_card layout, whose root is a CardView. inflate
 * passes to inflateAttached, which inflates the layout detached and then hands the root to bind.
 * bind resolves sixteen children by id in a fixed order, stopping at the first absent one, and
 * casts the root into feedRelative. It either returns a binding with every field non-null or
 * throws a NullPointerException naming the missing id. The field archive is filled from the layout
 * id archieve, and shareIcon from the id shareIcon.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;
import com.talrevo.alvaren.views.AutoFitTextViewSingle;
import com.talrevo.alvaren.views.ButtonVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSingle;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSmall;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Instances come only from bind, since the constructor is private and every field is final and set
 * once there.
 */
public final class MarathonCardBinding implements ViewBinding {
    @NonNull
    private final CardView a;

    /**
     * Found by the layout id archieve, not archive; a lookup of R.id.archive would not match it.
     */
    @NonNull
    public final TextViewVarelaRoundRegularSingle archive;

    @NonNull
    public final LinearLayout challengeStatus;

    @NonNull
    public final AutoFitTextViewSingle challengeStatusText;

    @NonNull
    public final ConstraintLayout constraintMarathon;

    /**
     * Not looked up by id: bind casts the root view itself into this field.
     */
    @NonNull
    public final CardView feedRelative;

    @NonNull
    public final FlexboxLayout flexDonation;

    @NonNull
    public final TextViewVarelaRoundRegularSingle flexHeros;

    @NonNull
    public final TextViewVarelaRoundRegularSingle flexRaisedAmount;

    @NonNull
    public final ImageView imageChallengeIcon;

    @NonNull
    public final ButtonVarelaRoundRegular joinNow;

    @NonNull
    public final ConstraintLayout mainView;

    @NonNull
    public final View marathonView;

    @NonNull
    public final TextViewVarelaRoundRegularSingle shareIcon;

    @NonNull
    public final TextViewVarelaRoundRegularSingle teams;

    @NonNull
    public final TextView tvCardNote;

    @NonNull
    public final TextViewVarelaRoundRegularSmall txtMarathonCity;

    @NonNull
    public final TextViewVarelaRoundRegular txtMarathonName;

    /**
     * Five parameters share the type TextViewVarelaRoundRegularSingle, and two share
     * ConstraintLayout. Reordering them here or in the call in bind still compiles but binds
     * fields to the wrong views, so both lists must keep the same order.
     */
    private MarathonCardBinding(@NonNull CardView rootView,
            @NonNull TextViewVarelaRoundRegularSingle archieve,
            @NonNull LinearLayout challengeStatus,
            @NonNull AutoFitTextViewSingle challengeStatusText,
            @NonNull ConstraintLayout constraintMarathon, @NonNull CardView feedRelative,
            @NonNull FlexboxLayout flexDonation,
            @NonNull TextViewVarelaRoundRegularSingle flexHeros,
            @NonNull TextViewVarelaRoundRegularSingle flexRaisedAmount,
            @NonNull ImageView imageChallengeIcon, @NonNull ButtonVarelaRoundRegular joinNow,
            @NonNull ConstraintLayout mainView, @NonNull View marathonView,
            @NonNull TextViewVarelaRoundRegularSingle shareicon,
            @NonNull TextViewVarelaRoundRegularSingle teams, @NonNull TextView tvCardNote,
            @NonNull TextViewVarelaRoundRegularSmall txtMarathonCity,
            @NonNull TextViewVarelaRoundRegular txtMarathonName) {
        this.a = rootView;
        this.archive = archieve;
        this.challengeStatus = challengeStatus;
        this.challengeStatusText = challengeStatusText;
        this.constraintMarathon = constraintMarathon;
        this.feedRelative = feedRelative;
        this.flexDonation = flexDonation;
        this.flexHeros = flexHeros;
        this.flexRaisedAmount = flexRaisedAmount;
        this.imageChallengeIcon = imageChallengeIcon;
        this.joinNow = joinNow;
        this.mainView = mainView;
        this.marathonView = marathonView;
        this.shareIcon = shareicon;
        this.teams = teams;
        this.tvCardNote = tvCardNote;
        this.txtMarathonCity = txtMarathonCity;
        this.txtMarathonName = txtMarathonName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return a;
    }

    /**
     * A null parent means the root's layout_ attributes get no LayoutParams from a container, and
     * the card stays detached.
     */
    @NonNull
    public static MarathonCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static MarathonCardBinding inflateAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the new CardView rather than the
        // parent. The parent, if any, only supplies LayoutParams.
        View view = inflater.inflate(R.layout.marathon_card, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MarathonCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.archieve;
            // findChildViewById searches the root's children only and returns null when no view
            // has this id. A view of another class with this id fails the implicit cast with
            // ClassCastException, not with the missing-view error.
            TextViewVarelaRoundRegularSingle archive = ViewBindings.findChildViewById(rootView, id);
            if (archive == null) {
                break missingId;
            }

            id = R.id.challengeStatus;
            LinearLayout challengeStatus = ViewBindings.findChildViewById(rootView, id);
            if (challengeStatus == null) {
                break missingId;
            }

            id = R.id.challengeStatusText;
            AutoFitTextViewSingle challengeStatusText = ViewBindings.findChildViewById(rootView, id);
            if (challengeStatusText == null) {
                break missingId;
            }

            id = R.id.constraintMarathon;
            ConstraintLayout constraintMarathon = ViewBindings.findChildViewById(rootView, id);
            if (constraintMarathon == null) {
                break missingId;
            }

            // Cast, not searched: a root that is not a CardView throws ClassCastException here.
            // That happens only after the first four lookups have succeeded, so a missing earlier
            // child is reported first.
            CardView feedRelative = (CardView) rootView;

            id = R.id.flexDonation;
            FlexboxLayout flexDonation = ViewBindings.findChildViewById(rootView, id);
            if (flexDonation == null) {
                break missingId;
            }

            id = R.id.flexHeros;
            TextViewVarelaRoundRegularSingle flexHeros = ViewBindings.findChildViewById(rootView, id);
            if (flexHeros == null) {
                break missingId;
            }

            id = R.id.flexRaisedAmount;
            TextViewVarelaRoundRegularSingle flexRaisedAmount = ViewBindings.findChildViewById(rootView, id);
            if (flexRaisedAmount == null) {
                break missingId;
            }

            id = R.id.imageChallengeIcon;
            ImageView imageChallengeIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageChallengeIcon == null) {
                break missingId;
            }

            id = R.id.joinNow;
            ButtonVarelaRoundRegular joinNow = ViewBindings.findChildViewById(rootView, id);
            if (joinNow == null) {
                break missingId;
            }

            // The layout id uses an underscore, main_view, while the field is mainView.
            id = R.id.main_view;
            ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
            if (mainView == null) {
                break missingId;
            }

            id = R.id.marathonView;
            View marathonView = ViewBindings.findChildViewById(rootView, id);
            if (marathonView == null) {
                break missingId;
            }

            id = R.id.shareIcon;
            TextViewVarelaRoundRegularSingle shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.teams;
            TextViewVarelaRoundRegularSingle teams = ViewBindings.findChildViewById(rootView, id);
            if (teams == null) {
                break missingId;
            }

            id = R.id.tvCardNote;
            TextView tvCardNote = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNote == null) {
                break missingId;
            }

            id = R.id.txtMarathonCity;
            TextViewVarelaRoundRegularSmall txtMarathonCity = ViewBindings.findChildViewById(rootView, id);
            if (txtMarathonCity == null) {
                break missingId;
            }

            id = R.id.txtMarathonName;
            TextViewVarelaRoundRegular txtMarathonName = ViewBindings.findChildViewById(rootView, id);
            if (txtMarathonName == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups found a view. The root is cast again for the
            // root field, so it and feedRelative end up as one object.
            return new MarathonCardBinding((CardView) rootView, archive, challengeStatus,
                    challengeStatusText, constraintMarathon, feedRelative, flexDonation,
                    flexHeros, flexRaisedAmount, imageChallengeIcon, joinNow, mainView,
                    marathonView, shareIcon, teams, tvCardNote, txtMarathonCity, txtMarathonName);
        }
        // Example: if joinNow is missing, id still equals R.id.joinNow after the break. The
        // message then ends with the full package:id/joinNow name, and mainView through
        // txtMarathonName are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
