/*
 * Wraps a challenge card layout, whose root is a CardView, in an object holding a typed reference
 * to each of its required child views. Both inflate overloads load the layout and hand its root to
 * bind, which looks up each child by id in a fixed order. bind builds the binding through the
 * private constructor only when every lookup succeeds. The first id that finds no view stops the
 * search, and that id's resource name is reported in a NullPointerException. Callers reach the
 * card through getRoot or through feedRelative, which hold the same object.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.AutoFitTextViewSingle;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSingle;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Every reference is final and set once by the constructor, so a binding stays tied to the view
 * tree it was built from; a newly inflated card needs a new binding.
 */
public final class ChallengeCardBinding implements ViewBinding {
    /**
     * The card passed to bind; getRoot returns it, so attaching or removing the binding's view
     * means attaching or removing this object.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView badgeImg;

    /**
     * A ConstraintLayout helper rather than visible content, yet it is still required here, so a
     * layout lacking this id fails binding even though the helper draws nothing itself.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final LinearLayout challengeStatus;

    @NonNull
    public final AutoFitTextViewSingle challengeStatusText;

    /**
     * Not looked up by id: bind fills it by casting the root, so it is the very CardView stored in
     * rootView.
     */
    @NonNull
    public final CardView feedRelative;

    @NonNull
    public final TextViewVarelaRoundRegularSingle flexApplaus;

    @NonNull
    public final LinearLayout flexApplausLyt;

    @NonNull
    public final FlexboxLayout flexBadge;

    @NonNull
    public final LinearLayout flexBadgeLyt;

    @NonNull
    public final TextViewVarelaRoundRegularSingle flexBadgeText;

    @NonNull
    public final TextViewVarelaRoundRegularSingle flexDonatedAmount;

    @NonNull
    public final FlexboxLayout flexDonation;

    @NonNull
    public final TextViewVarelaRoundRegularSingle flexMotivate;

    @NonNull
    public final LinearLayout flexMotivateLyt;

    @NonNull
    public final TextViewVarelaRoundRegularSingle flexRaisedAmount;

    @NonNull
    public final ImageView goalArrow;

    /**
     * Its class comes from the imported progressbar library, so the layout must declare a view of
     * that class under this id or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final CircleProgressBar imageChallengeProgress;

    @NonNull
    public final ImageView imageFullControl;

    @NonNull
    public final ImageView imageGoalIcon;

    @NonNull
    public final ImageView imgApplaus;

    @NonNull
    public final ImageView imgMotivate;

    @NonNull
    public final ImageView ivRaised;

    @NonNull
    public final AutoFitTextViewSingle logActivity;

    @NonNull
    public final ConstraintLayout progressLyt;

    @NonNull
    public final ImageView teamImage;

    @NonNull
    public final TextView tvCardNote;

    @NonNull
    public final AutoFitTextViewSingle txtGoalActivityType;

    @NonNull
    public final AutoFitTextViewSingle txtGoalCount;

    @NonNull
    public final TextViewVarelaRoundRegularSingle txtUserName;

    @NonNull
    public final LinearLayout txtUserNameLyt;

    @NonNull
    public final AutoFitTextViewSingle viewGoalDetails;

    /**
     * Private and unchecked: it only copies references, relying on bind to have verified that none
     * is null and to pass the same card as both rootView and feedRelative.
     */
    private ChallengeCardBinding(@NonNull CardView rootView, @NonNull ImageView badgeImg,
            @NonNull Barrier barrier, @NonNull LinearLayout challengeStatus,
            @NonNull AutoFitTextViewSingle challengeStatusText, @NonNull CardView feedRelative,
            @NonNull TextViewVarelaRoundRegularSingle flexApplaus,
            @NonNull LinearLayout flexApplausLyt, @NonNull FlexboxLayout flexBadge,
            @NonNull LinearLayout flexBadgeLyt, @NonNull TextViewVarelaRoundRegularSingle flexBadgeText,
            @NonNull TextViewVarelaRoundRegularSingle flexDonatedAmount,
            @NonNull FlexboxLayout flexDonation,
            @NonNull TextViewVarelaRoundRegularSingle flexMotivate,
            @NonNull LinearLayout flexMotivateLyt,
            @NonNull TextViewVarelaRoundRegularSingle flexRaisedAmount,
            @NonNull ImageView goalArrow, @NonNull CircleProgressBar imageChallengeProgress,
            @NonNull ImageView imageFullControl, @NonNull ImageView imageGoalIcon,
            @NonNull ImageView imgApplaus, @NonNull ImageView imgMotivate,
            @NonNull ImageView ivRaised, @NonNull AutoFitTextViewSingle logActivity,
            @NonNull ConstraintLayout progressLyt, @NonNull ImageView teamImage,
            @NonNull TextView tvCardNote, @NonNull AutoFitTextViewSingle txtGoalActivityType,
            @NonNull AutoFitTextViewSingle txtGoalCount,
            @NonNull TextViewVarelaRoundRegularSingle txtUserName,
            @NonNull LinearLayout txtUserNameLyt, @NonNull AutoFitTextViewSingle viewGoalDetails) {
        this.rootView = rootView;
        this.badgeImg = badgeImg;
        this.barrier = barrier;
        this.challengeStatus = challengeStatus;
        this.challengeStatusText = challengeStatusText;
        this.feedRelative = feedRelative;
        this.flexApplaus = flexApplaus;
        this.flexApplausLyt = flexApplausLyt;
        this.flexBadge = flexBadge;
        this.flexBadgeLyt = flexBadgeLyt;
        this.flexBadgeText = flexBadgeText;
        this.flexDonatedAmount = flexDonatedAmount;
        this.flexDonation = flexDonation;
        this.flexMotivate = flexMotivate;
        this.flexMotivateLyt = flexMotivateLyt;
        this.flexRaisedAmount = flexRaisedAmount;
        this.goalArrow = goalArrow;
        this.imageChallengeProgress = imageChallengeProgress;
        this.imageFullControl = imageFullControl;
        this.imageGoalIcon = imageGoalIcon;
        this.imgApplaus = imgApplaus;
        this.imgMotivate = imgMotivate;
        this.ivRaised = ivRaised;
        this.logActivity = logActivity;
        this.progressLyt = progressLyt;
        this.teamImage = teamImage;
        this.tvCardNote = tvCardNote;
        this.txtGoalActivityType = txtGoalActivityType;
        this.txtGoalCount = txtGoalCount;
        this.txtUserName = txtUserName;
        this.txtUserNameLyt = txtUserNameLyt;
        this.viewGoalDetails = viewGoalDetails;
    }

    /**
     * Satisfies ViewBinding by returning the card stored at construction, not by a fresh lookup.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Form for a card with no parent, equivalent to inflate(inflater, null, false): the returned
     * root is detached, and its XML layout parameters are not generated, because LayoutInflater
     * needs a parent to build them.
     */
    @NonNull
    public static ChallengeCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChallengeCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so that LayoutInflater returns the card itself; with true it would
        // return the parent, and bind would then search the wrong view. Passing parent still lets
        // the inflater build layout parameters that match the parent's type.
        View root = inflater.inflate(AppResources.LayoutIds.challengeCard, parent, false);

        // Attaching is done by hand after inflation, so parent must be non-null whenever
        // attachToParent is true; with a null parent the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing view surfaces as an exception only after the
        // card has already been added to the parent.
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere, for example by an adapter. rootView must be a
     * CardView containing every id below, and a lookup that finds a view of another class throws
     * ClassCastException instead of the missing-view error.
     */
    @NonNull
    public static ChallengeCardBinding bind(@NonNull View rootView) {
        int id;
        // Left with id holding the first required view that could not be found.
        missingId:
        {
            // findChildViewById searches only below rootView and returns null when nothing
            // matches, including when rootView has no children to search, in which case badgeImg
            // is the id reported. If an id occurs twice, the first match met in the search wins.
            id = AppResources.ViewIds.badgeImg;
            ImageView badgeImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImg == null) {
                break missingId;
            }

            id = AppResources.ViewIds.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = AppResources.ViewIds.challengeStatus;
            LinearLayout challengeStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (challengeStatus == null) {
                break missingId;
            }

            id = AppResources.ViewIds.challengeStatusText;
            AutoFitTextViewSingle challengeStatusText = (AutoFitTextViewSingle) ViewBindings.findChildViewById(rootView, id);
            if (challengeStatusText == null) {
                break missingId;
            }

            // The child lookups do not examine the root itself, so the card is taken by casting
            // rootView directly; a non-CardView root throws ClassCastException here, but only
            // after the four lookups above have passed.
            CardView feedRelative = (CardView) rootView;

            id = AppResources.ViewIds.flexApplaus;
            TextViewVarelaRoundRegularSingle flexApplaus = (TextViewVarelaRoundRegularSingle) ViewBindings.findChildViewById(rootView, id);
            if (flexApplaus == null) {
                break missingId;
            }

            id = AppResources.ViewIds.flexApplausLyt;
            LinearLayout flexApplausLyt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (flexApplausLyt == null) {
                break missingId;
            }

            id = AppResources.ViewIds.flexBadge;
            FlexboxLayout flexBadge = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
            if (flexBadge == null) {
                break missingId;
            }

            id = AppResources.ViewIds.flexBadgeLyt;
            LinearLayout flexBadgeLyt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (flexBadgeLyt == null) {
                break missingId;
            }

            id = AppResources.ViewIds.flexBadgeText;
            TextViewVarelaRoundRegularSingle flexBadgeText = (TextViewVarelaRoundRegularSingle) ViewBindings.findChildViewById(rootView, id);
            if (flexBadgeText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.flexDonatedAmount;
            TextViewVarelaRoundRegularSingle flexDonatedAmount = (TextViewVarelaRoundRegularSingle) ViewBindings.findChildViewById(rootView, id);
            if (flexDonatedAmount == null) {
                break missingId;
            }

            id = AppResources.ViewIds.flexDonation;
            FlexboxLayout flexDonation = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
            if (flexDonation == null) {
                break missingId;
            }

            id = AppResources.ViewIds.flexMotivate;
            TextViewVarelaRoundRegularSingle flexMotivate = (TextViewVarelaRoundRegularSingle) ViewBindings.findChildViewById(rootView, id);
            if (flexMotivate == null) {
                break missingId;
            }

            id = AppResources.ViewIds.flexMotivateLyt;
            LinearLayout flexMotivateLyt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (flexMotivateLyt == null) {
                break missingId;
            }

            id = AppResources.ViewIds.flexRaisedAmount;
            TextViewVarelaRoundRegularSingle flexRaisedAmount = (TextViewVarelaRoundRegularSingle) ViewBindings.findChildViewById(rootView, id);
            if (flexRaisedAmount == null) {
                break missingId;
            }

            id = AppResources.ViewIds.goalArrow;
            ImageView goalArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (goalArrow == null) {
                break missingId;
            }

            id = AppResources.ViewIds.imageChallengeProgress;
            CircleProgressBar imageChallengeProgress = (CircleProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (imageChallengeProgress == null) {
                break missingId;
            }

            id = AppResources.ViewIds.imageFullControl;
            ImageView imageFullControl = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageFullControl == null) {
                break missingId;
            }

            id = AppResources.ViewIds.imageGoalIcon;
            ImageView imageGoalIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageGoalIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.imgApplaus;
            ImageView imgApplaus = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgApplaus == null) {
                break missingId;
            }

            id = AppResources.ViewIds.imgMotivate;
            ImageView imgMotivate = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgMotivate == null) {
                break missingId;
            }

            id = AppResources.ViewIds.ivRaised;
            ImageView ivRaised = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRaised == null) {
                break missingId;
            }

            id = AppResources.ViewIds.logActivity;
            AutoFitTextViewSingle logActivity = (AutoFitTextViewSingle) ViewBindings.findChildViewById(rootView, id);
            if (logActivity == null) {
                break missingId;
            }

            id = AppResources.ViewIds.progressLyt;
            ConstraintLayout progressLyt = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (progressLyt == null) {
                break missingId;
            }

            id = AppResources.ViewIds.teamImage;
            ImageView teamImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (teamImage == null) {
                break missingId;
            }

            // Cast only to TextView, so any TextView subclass declared with this id is accepted.
            id = AppResources.ViewIds.tvCardNote;
            TextView tvCardNote = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCardNote == null) {
                break missingId;
            }

            id = AppResources.ViewIds.txtGoalActivityType;
            AutoFitTextViewSingle txtGoalActivityType = (AutoFitTextViewSingle) ViewBindings.findChildViewById(rootView, id);
            if (txtGoalActivityType == null) {
                break missingId;
            }

            id = AppResources.ViewIds.txtGoalCount;
            AutoFitTextViewSingle txtGoalCount = (AutoFitTextViewSingle) ViewBindings.findChildViewById(rootView, id);
            if (txtGoalCount == null) {
                break missingId;
            }

            id = AppResources.ViewIds.txtUserName;
            TextViewVarelaRoundRegularSingle txtUserName = (TextViewVarelaRoundRegularSingle) ViewBindings.findChildViewById(rootView, id);
            if (txtUserName == null) {
                break missingId;
            }

            id = AppResources.ViewIds.txtUserNameLyt;
            LinearLayout txtUserNameLyt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (txtUserNameLyt == null) {
                break missingId;
            }

            // The last lookup. The fixed order of these lookups decides which id is reported when
            // several are missing: with both badgeImg and viewGoalDetails absent, only badgeImg is
            // named, because the first failure breaks out at once.
            id = AppResources.ViewIds.viewGoalDetails;
            AutoFitTextViewSingle viewGoalDetails = (AutoFitTextViewSingle) ViewBindings.findChildViewById(rootView, id);
            if (viewGoalDetails == null) {
                break missingId;
            }

            // Casts rootView again for the root field; feedRelative is the same reference, so the
            // binding holds the card twice.
            return new ChallengeCardBinding((CardView) rootView, badgeImg, barrier, challengeStatus,
                    challengeStatusText, feedRelative, flexApplaus, flexApplausLyt, flexBadge,
                    flexBadgeLyt, flexBadgeText, flexDonatedAmount, flexDonation, flexMotivate,
                    flexMotivateLyt, flexRaisedAmount, goalArrow, imageChallengeProgress,
                    imageFullControl, imageGoalIcon, imgApplaus, imgMotivate, ivRaised, logActivity,
                    progressLyt, teamImage, tvCardNote, txtGoalActivityType, txtGoalCount,
                    txtUserName, txtUserNameLyt, viewGoalDetails);
        }
        // Reached only through a break. getResourceName turns the id into its full
        // package:type/entry name, and throws Resources.NotFoundException instead if these
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound card.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
