/*
 * Binds the wellbeing_challenge layout, whose root must be a ConstraintLayout, to six typed child
 * views. The inflate methods create the tree and pass it to bind. bind looks up each required ID
 * in order and returns a binding only when all are present; otherwise it throws, naming the first
 * missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.talrevo.alvaren.AppResources;

public final class WellbeingChallengeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView wellbeingText;

    @NonNull
    public final TextView wellbeingSecondText;

    @NonNull
    public final TextView wellbeingThirdText;

    /**
     * Bound from cv1 and typed as androidx CardView; the view under that ID must be a CardView or
     * a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final CircleProgressBar wellbeingGoalProgress;

    /**
     * Bound from igv_goalprogress_wellbeing_challenge1 as an ImageView, while the similar ID
     * without the trailing 1 holds the CircleProgressBar.
     */
    @NonNull
    public final ImageView wellbeingImage;

    /**
     * Private; bind is the only caller and passes each view only after its null check.
     */
    private WellbeingChallengeBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView wellbeingText,
            @NonNull TextView wellbeingSecondText,
            @NonNull TextView wellbeingThirdText,
            @NonNull CardView cardView,
            @NonNull CircleProgressBar wellbeingGoalProgress,
            @NonNull ImageView wellbeingImage) {
        this.root = root;
        this.wellbeingText = wellbeingText;
        this.wellbeingSecondText = wellbeingSecondText;
        this.wellbeingThirdText = wellbeingThirdText;
        this.cardView = cardView;
        this.wellbeingGoalProgress = wellbeingGoalProgress;
        this.wellbeingImage = wellbeingImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WellbeingChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false leave the view unattached; the caller adds getRoot() to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WellbeingChallengeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters; with attachToParent true the
        // addView below needs it to be non-null.
        View view = inflater.inflate(AppResources.LayoutIds.wellbeing_challenge, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WellbeingChallengeBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, so when a check fails it holds the missing ID used
        // by the exception below.
        int i = AppResources.ViewIds.cv1;
        CardView cardView = ViewBindings.findChildViewById(view, i);
        if (cardView != null) {
            i = AppResources.ViewIds.igv_goalprogress_wellbeing_challenge;
            CircleProgressBar wellbeingGoalProgress = ViewBindings.findChildViewById(view, i);
            if (wellbeingGoalProgress != null) {
                // Example: if cv1 and igv_goalprogress_wellbeing_challenge are found but this ID
                // is absent, bind throws naming igv_goalprogress_wellbeing_challenge1 and never
                // looks up the three text views.
                i = AppResources.ViewIds.igv_goalprogress_wellbeing_challenge1;
                ImageView wellbeingImage = ViewBindings.findChildViewById(view, i);
                if (wellbeingImage != null) {
                    i = AppResources.ViewIds.tv_wellbeing_challenge;
                    TextView wellbeingText = ViewBindings.findChildViewById(view, i);
                    if (wellbeingText != null) {
                        i = AppResources.ViewIds.tv_wellbeing_challenge1;
                        TextView wellbeingSecondText = ViewBindings.findChildViewById(view, i);
                        if (wellbeingSecondText != null) {
                            i = AppResources.ViewIds.tv_wellbeing_challenge2;
                            TextView wellbeingThirdText = ViewBindings.findChildViewById(view, i);
                            if (wellbeingThirdText != null) {
                                // Arguments follow the constructor order, not the lookup order;
                                // the three TextViews share a type, so a swap would compile
                                // unnoticed.
                                return new WellbeingChallengeBinding((ConstraintLayout) view, wellbeingText,
                                        wellbeingSecondText, wellbeingThirdText, cardView, wellbeingGoalProgress,
                                        wellbeingImage);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed numeric ID into its resource name so the message shows
        // which view the layout lacks.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
