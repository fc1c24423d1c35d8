/*
 * Inflates or wraps a layout whose top view is a CardView and resolves six child views into public
 * final fields. bind casts the root first, then looks up the children in a fixed order and builds
 * an instance only if all six are present, throwing with the first missing id otherwise. The top
 * CardView is stored twice, as the private root returned by getRoot and as the public feedRelative
 * field. Three of the text fields are typed as custom TextView subclasses, so the layout must
 * declare those classes at those ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSingle;

public final class GoalItemBinding3 implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final CardView root;

    /**
     * Same view as the root.
     */
    @NonNull
    public final CardView feedRelative;

    @NonNull
    public final ImageView goalArrow;

    @NonNull
    public final ConstraintLayout goalListLayout;

    @NonNull
    public final ImageView goalIcon;

    /**
     * The lookup casts to TextViewVarelaRoundRegular, so the view at subTxt1 must be that class or
     * a subclass of it; a plain TextView there throws ClassCastException in bind.
     */
    @NonNull
    public final TextViewVarelaRoundRegular subText1;

    @NonNull
    public final TextViewVarelaRoundRegular subText2;

    @NonNull
    public final TextViewVarelaRoundRegularSingle goalName;

    /**
     * Takes rootView and feedRelative as separate arguments, though bind passes the same CardView
     * for both.
     */
    private GoalItemBinding3(
            @NonNull CardView rootView,
            @NonNull CardView feedRelative,
            @NonNull ImageView goalArrow,
            @NonNull ConstraintLayout goalListLayout,
            @NonNull ImageView imageGoalIcon,
            @NonNull TextViewVarelaRoundRegular subTxt1,
            @NonNull TextViewVarelaRoundRegular subTxt2,
            @NonNull TextViewVarelaRoundRegularSingle txtGoalName) {
        this.root = rootView;
        this.feedRelative = feedRelative;
        this.goalArrow = goalArrow;
        this.goalListLayout = goalListLayout;
        this.goalIcon = imageGoalIcon;
        this.subText1 = subTxt1;
        this.subText2 = subTxt2;
        this.goalName = txtGoalName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static GoalItemBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoalItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; with attachToParent true it must be non-null, or
        // addView throws a NullPointerException.
        View view = inflater.inflate(AppResources.LayoutIds.goalItem3, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static GoalItemBinding3 bind(@NonNull View rootView) {
        // The root is cast before any child lookup, so a top view that is not a CardView fails
        // with ClassCastException before any id is checked; it is taken from rootView itself
        // because the child lookups search only below it.
        CardView feedRelative = (CardView) rootView;

        int id = AppResources.ViewIds.goalArrow;
        ImageView goalArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (goalArrow != null) {
            id = AppResources.ViewIds.goalListLayout;
            ConstraintLayout goalListLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (goalListLayout != null) {
                id = AppResources.ViewIds.imageGoalIcon;
                ImageView imageGoalIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (imageGoalIcon != null) {
                    id = AppResources.ViewIds.subTxt1;
                    TextViewVarelaRoundRegular subTxt1 = (TextViewVarelaRoundRegular) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (subTxt1 != null) {
                        id = AppResources.ViewIds.subTxt2;
                        TextViewVarelaRoundRegular subTxt2 = (TextViewVarelaRoundRegular) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (subTxt2 != null) {
                            id = AppResources.ViewIds.txtGoalName;
                            TextViewVarelaRoundRegularSingle txtGoalName = (TextViewVarelaRoundRegularSingle) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (txtGoalName != null) {
                                // feedRelative appears twice, once as the root and once as the
                                // public field.
                                return new GoalItemBinding3(
                                        feedRelative,
                                        feedRelative,
                                        goalArrow,
                                        goalListLayout,
                                        imageGoalIcon,
                                        subTxt1,
                                        subTxt2,
                                        txtGoalName);
                            }
                        }
                    }
                }
            }
        }

        // For example, if goalArrow, goalListLayout and imageGoalIcon are found but subTxt1 is
        // not, id still holds subTxt1's id and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
