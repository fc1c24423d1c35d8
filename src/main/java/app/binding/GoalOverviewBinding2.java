/*
 * Gives typed, non-null references to the views of the goal_overview2 layout, so callers can set
 * text, progress and visibility without looking up IDs again. The two inflate methods create the
 * tree from AppResources.LayoutIds.goal_overview2 and pass it to bind. Callers that already hold
 * an inflated tree can call bind directly. bind resolves twenty-nine child views by ID in a fixed
 * order and calls the private constructor only when every one is found; otherwise it throws,
 * naming the first missing ID. The root view is cast to ConstraintLayout and returned by getRoot
 * so the caller can place the tree on screen.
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
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Each field holds one final reference into a single inflated tree, so binding a different tree
 * needs a new instance from bind rather than reuse of this one.
 */
public final class GoalOverviewBinding2 implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which meets the ViewBinding contract; it is
     * the very view passed to bind, not one of the looked-up children.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Bound from ID cons2; like every public field here it is final and set once, and bind never
     * builds an instance with it missing.
     */
    @NonNull
    public final ConstraintLayout containerTwo;

    @NonNull
    public final ConstraintLayout personalContainer;

    @NonNull
    public final ConstraintLayout sponsorContainer;

    @NonNull
    public final MaterialButton knowMoreButton;

    /**
     * Bound from ID cv1; the view found under that ID must be a MaterialCardView, or the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final FlexboxLayout sponsorPersonalFlex;

    /**
     * Bound from igv_goal_personal. The paired personalGoalAnimation comes from
     * igv_goal_personalanimation and is a separate view of another class, looked up on its own.
     */
    @NonNull
    public final CircleProgressBar personalGoalProgress;

    @NonNull
    public final CustomeCircularDotProgressBar personalGoalAnimation;

    /**
     * Bound from igv_goalprogress and paired with goalProgressAnimation from
     * igv_goalprogressanimation; the two are independent views, not one widget.
     */
    @NonNull
    public final CircleProgressBar goalProgress;

    @NonNull
    public final CustomeCircularDotProgressBar goalProgressAnimation;

    @NonNull
    public final TextView challengeLabel;

    @NonNull
    public final TextView personalAmountText;

    @NonNull
    public final TextView personalDonationText;

    @NonNull
    public final TextView sponsorAmountText;

    @NonNull
    public final TextView sponsorDonationText;

    @NonNull
    public final TextView stepsTodayText;

    @NonNull
    public final TextView teamStepsTodayText;

    @NonNull
    public final TextView dateJoinedText;

    @NonNull
    public final TextView headText;

    /**
     * Bound from tv_headtext1, while headText comes from tv_headtext.
     */
    @NonNull
    public final TextView headTextSecond;

    /**
     * Bound from steps_tv; stepsTodayText comes from the separate ID tv_stepstoday, so the two
     * similar names point at different views.
     */
    @NonNull
    public final TextView stepsText;

    @NonNull
    public final TextView teamStepsText;

    @NonNull
    public final TextView notAchievedText;

    @NonNull
    public final ImageView triangleImage;

    @NonNull
    public final ImageView insideProgressImage;

    /**
     * Bound from view_goal_overview1, and goalOverviewSecondView from view_goal_overview2; both
     * are typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View goalOverviewView;

    @NonNull
    public final View goalOverviewSecondView;

    /**
     * Bound from ID v1 and typed as plain View, so any widget class under that ID passes the
     * assignment in bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View arrowView;

    /**
     * Private, so bind is the only way to get an instance, and each argument has been null-checked
     * before it arrives. The long positional list holds thirteen TextViews of one type, so
     * swapping two of them still compiles.
     */
    private GoalOverviewBinding2(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout containerTwo,
            @NonNull ConstraintLayout personalContainer,
            @NonNull ConstraintLayout sponsorContainer,
            @NonNull MaterialButton knowMoreButton,
            @NonNull MaterialCardView cardView,
            @NonNull FlexboxLayout sponsorPersonalFlex,
            @NonNull CircleProgressBar personalGoalProgress,
            @NonNull CustomeCircularDotProgressBar personalGoalAnimation,
            @NonNull CircleProgressBar goalProgress,
            @NonNull CustomeCircularDotProgressBar goalProgressAnimation,
            @NonNull TextView challengeLabel,
            @NonNull TextView personalAmountText,
            @NonNull TextView personalDonationText,
            @NonNull TextView sponsorAmountText,
            @NonNull TextView sponsorDonationText,
            @NonNull TextView stepsTodayText,
            @NonNull TextView teamStepsTodayText,
            @NonNull TextView dateJoinedText,
            @NonNull TextView headText,
            @NonNull TextView headTextSecond,
            @NonNull TextView stepsText,
            @NonNull TextView teamStepsText,
            @NonNull TextView notAchievedText,
            @NonNull ImageView triangleImage,
            @NonNull ImageView insideProgressImage,
            @NonNull View goalOverviewView,
            @NonNull View goalOverviewSecondView,
            @NonNull View divider,
            @NonNull View arrowView) {
        // Plain assignments with no checks; the non-null guarantee comes from bind having tested
        // each value first.
        this.root = root;
        this.containerTwo = containerTwo;
        this.personalContainer = personalContainer;
        this.sponsorContainer = sponsorContainer;
        this.knowMoreButton = knowMoreButton;
        this.cardView = cardView;
        this.sponsorPersonalFlex = sponsorPersonalFlex;
        this.personalGoalProgress = personalGoalProgress;
        this.personalGoalAnimation = personalGoalAnimation;
        this.goalProgress = goalProgress;
        this.goalProgressAnimation = goalProgressAnimation;
        this.challengeLabel = challengeLabel;
        this.personalAmountText = personalAmountText;
        this.personalDonationText = personalDonationText;
        this.sponsorAmountText = sponsorAmountText;
        this.sponsorDonationText = sponsorDonationText;
        this.stepsTodayText = stepsTodayText;
        this.teamStepsTodayText = teamStepsTodayText;
        this.dateJoinedText = dateJoinedText;
        this.headText = headText;
        this.headTextSecond = headTextSecond;
        this.stepsText = stepsText;
        this.teamStepsText = teamStepsText;
        this.notAchievedText = notAchievedText;
        this.triangleImage = triangleImage;
        this.insideProgressImage = insideProgressImage;
        this.goalOverviewView = goalOverviewView;
        this.goalOverviewSecondView = goalOverviewSecondView;
        this.divider = divider;
        this.arrowView = arrowView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view handed to bind, typed as ConstraintLayout so callers get
        // layout-specific methods without a cast.
        return root;
    }

    @NonNull
    public static GoalOverviewBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the root's XML layout parameters are not applied
        // and nothing is attached; the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoalOverviewBinding2 inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when a parent is given. The parent only
        // supplies layout parameters, and the returned view is the layout root rather than the
        // parent. Attaching happens separately below.
        View view = inflater.inflate(AppResources.LayoutIds.goal_overview2, parent, false);
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true; with a null parent this
            // call throws NullPointerException.
            parent.addView(view);
        }
        // Binding runs after any attach, so if a required view is missing the exception is thrown
        // with the view already added to parent.
        return bind(view);
    }

    /**
     * The view must be the root of the inflated tree, and that root must be a ConstraintLayout or
     * the cast at construction throws ClassCastException. Each child is fetched with
     * ViewBindings.findChildViewById, which returns null when no view carries that ID, and the
     * nested ifs stop at the first null.
     */
    @NonNull
    public static GoalOverviewBinding2 bind(@NonNull View view) {
        // i is reassigned before every lookup, so after a failed check it still holds the ID that
        // was not found, and the error below uses it.
        int i = AppResources.ViewIds.btn_know_more;
        // The generic result is cast to the declared type here, so a view with this ID but of
        // another class fails with ClassCastException rather than returning null.
        MaterialButton knowMoreButton = ViewBindings.findChildViewById(view, i);
        if (knowMoreButton != null) {
            i = AppResources.ViewIds.cons2;
            ConstraintLayout containerTwo = ViewBindings.findChildViewById(view, i);
            if (containerTwo != null) {
                // Example: if the tree has btn_know_more and cons2 but no cons_personal, this
                // lookup returns null and the if below is skipped. Control then falls past every
                // closing brace with i still equal to cons_personal, and the exception names that
                // ID.
                i = AppResources.ViewIds.cons_personal;
                ConstraintLayout personalContainer = ViewBindings.findChildViewById(view, i);
                if (personalContainer != null) {
                    i = AppResources.ViewIds.cons_sponsor;
                    ConstraintLayout sponsorContainer = ViewBindings.findChildViewById(view, i);
                    if (sponsorContainer != null) {
                        i = AppResources.ViewIds.cv1;
                        MaterialCardView cardView = ViewBindings.findChildViewById(view, i);
                        if (cardView != null) {
                            i = AppResources.ViewIds.flex_sponsorpersonal;
                            FlexboxLayout sponsorPersonalFlex = ViewBindings.findChildViewById(view, i);
                            if (sponsorPersonalFlex != null) {
                                // The lookup order here differs from the field and constructor
                                // order; it only decides which ID is reported when several views
                                // are absent.
                                i = AppResources.ViewIds.igv_goal_personal;
                                CircleProgressBar personalGoalProgress = ViewBindings.findChildViewById(view, i);
                                if (personalGoalProgress != null) {
                                    i = AppResources.ViewIds.igv_goal_personalanimation;
                                    CustomeCircularDotProgressBar personalGoalAnimation = ViewBindings.findChildViewById(view, i);
                                    if (personalGoalAnimation != null) {
                                        i = AppResources.ViewIds.igv_goalprogress;
                                        CircleProgressBar goalProgress = ViewBindings.findChildViewById(view, i);
                                        if (goalProgress != null) {
                                            i = AppResources.ViewIds.igv_goalprogressanimation;
                                            CustomeCircularDotProgressBar goalProgressAnimation = ViewBindings.findChildViewById(view, i);
                                            if (goalProgressAnimation != null) {
                                                i = AppResources.ViewIds.igv_triangle;
                                                ImageView triangleImage = ViewBindings.findChildViewById(view, i);
                                                if (triangleImage != null) {
                                                    i = AppResources.ViewIds.inside_progress;
                                                    ImageView insideProgressImage = ViewBindings.findChildViewById(view, i);
                                                    if (insideProgressImage != null) {
                                                        i = AppResources.ViewIds.steps_tv;
                                                        TextView stepsText = ViewBindings.findChildViewById(view, i);
                                                        if (stepsText != null) {
                                                            i = AppResources.ViewIds.steps_tv_team;
                                                            TextView teamStepsText = ViewBindings.findChildViewById(view, i);
                                                            if (teamStepsText != null) {
                                                                i = AppResources.ViewIds.tv_challenge_label;
                                                                TextView challengeLabel = ViewBindings.findChildViewById(view, i);
                                                                if (challengeLabel != null) {
                                                                    i = AppResources.ViewIds.tv_datejoined;
                                                                    TextView dateJoinedText = ViewBindings.findChildViewById(view, i);
                                                                    if (dateJoinedText != null) {
                                                                        i = AppResources.ViewIds.tv_headtext;
                                                                        TextView headText = ViewBindings.findChildViewById(view, i);
                                                                        if (headText != null) {
                                                                            i = AppResources.ViewIds.tv_headtext1;
                                                                            TextView headTextSecond = ViewBindings.findChildViewById(view, i);
                                                                            if (headTextSecond != null) {
                                                                                i = AppResources.ViewIds.tv_notachieved;
                                                                                TextView notAchievedText = ViewBindings.findChildViewById(view, i);
                                                                                if (notAchievedText != null) {
                                                                                    i = AppResources.ViewIds.tv_personalamt;
                                                                                    TextView personalAmountText = ViewBindings.findChildViewById(view, i);
                                                                                    if (personalAmountText != null) {
                                                                                        i = AppResources.ViewIds.tv_personaldonation;
                                                                                        TextView personalDonationText = ViewBindings.findChildViewById(view, i);
                                                                                        if (personalDonationText != null) {
                                                                                            i = AppResources.ViewIds.tv_sponsoramt;
                                                                                            TextView sponsorAmountText = ViewBindings.findChildViewById(view, i);
                                                                                            if (sponsorAmountText != null) {
                                                                                                i = AppResources.ViewIds.tv_sponsordonation;
                                                                                                TextView sponsorDonationText = ViewBindings.findChildViewById(view, i);
                                                                                                if (sponsorDonationText != null) {
                                                                                                    i = AppResources.ViewIds.tv_stepstoday;
                                                                                                    TextView stepsTodayText = ViewBindings.findChildViewById(view, i);
                                                                                                    if (stepsTodayText != null) {
                                                                                                        i = AppResources.ViewIds.tv_stepstoday_team;
                                                                                                        TextView teamStepsTodayText = ViewBindings.findChildViewById(view, i);
                                                                                                        if (teamStepsTodayText != null) {
                                                                                                            i = AppResources.ViewIds.v1;
                                                                                                            View divider = ViewBindings.findChildViewById(view, i);
                                                                                                            if (divider != null) {
                                                                                                                i = AppResources.ViewIds.view_arrow;
                                                                                                                View arrowView = ViewBindings.findChildViewById(view, i);
                                                                                                                if (arrowView != null) {
                                                                                                                    i = AppResources.ViewIds.view_goal_overview1;
                                                                                                                    View goalOverviewView = ViewBindings.findChildViewById(view, i);
                                                                                                                    if (goalOverviewView != null) {
                                                                                                                        // view_goal_overview2 is a view ID from
                                                                                                                        // AppResources.ViewIds, distinct from the layout
                                                                                                                        // resource goal_overview2 inflated above.
                                                                                                                        i = AppResources.ViewIds.view_goal_overview2;
                                                                                                                        View goalOverviewSecondView = ViewBindings.findChildViewById(view, i);
                                                                                                                        // Reached only when all twenty-nine lookups
                                                                                                                        // succeeded; this is the sole return path, so bind
                                                                                                                        // never returns null.
                                                                                                                        if (goalOverviewSecondView != null) {
                                                                                                                            // Arguments must follow the constructor's parameter
                                                                                                                            // order, not the lookup order above. Because the
                                                                                                                            // TextViews share one type, a swap would compile and
                                                                                                                            // give a field the wrong view.
                                                                                                                            return new GoalOverviewBinding2(
                                                                                                                                    (ConstraintLayout) view, containerTwo,
                                                                                                                                    personalContainer, sponsorContainer, knowMoreButton,
                                                                                                                                    cardView, sponsorPersonalFlex, personalGoalProgress,
                                                                                                                                    personalGoalAnimation, goalProgress, goalProgressAnimation,
                                                                                                                                    challengeLabel, personalAmountText, personalDonationText,
                                                                                                                                    sponsorAmountText, sponsorDonationText, stepsTodayText,
                                                                                                                                    teamStepsTodayText, dateJoinedText, headText, headTextSecond,
                                                                                                                                    stepsText, teamStepsText, notAchievedText, triangleImage,
                                                                                                                                    insideProgressImage, goalOverviewView, goalOverviewSecondView,
                                                                                                                                    divider, arrowView);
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
                        }
                    }
                }
            }
        }
        // Reached from any failed check. getResourceName turns the numeric ID into its
        // package:type/name form for the message, and throws Resources.NotFoundException if the ID
        // is not a known resource.
        String missingId = view.getResources().getResourceName(i);
        // Binding fails as a whole: the caller gets this exception instead of a partly filled
        // object, and the message carries the first missing ID in lookup order.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
