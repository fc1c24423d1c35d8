/*
 * Gives typed access to the two icons and three text views of one goal-item layout, plus its root.
 * inflate produces the root and passes it to bind. bind finds each child by id in order and throws
 * at the first missing one, so every field of a built instance is non-null.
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

import com.talrevo.alvaren.AppResources;

public final class GoalItemBinding4 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ImageView forwardIcon;
    @NonNull
    public final ImageView goalIcon;
    @NonNull
    public final TextView goalLabel;
    @NonNull
    public final TextView goalName;
    @NonNull
    public final TextView goalType;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Arguments are positional, and bind must match this order since same-typed swaps still
     * compile. The two ImageViews go forwardIcon then goalIcon, and the three TextViews go label,
     * name, type.
     */
    private GoalItemBinding4(@NonNull ConstraintLayout constraintlayout, @NonNull ImageView imageview, @NonNull ImageView imageview1, @NonNull TextView textview, @NonNull TextView textview1, @NonNull TextView textview2) {
        this.rootView = constraintlayout;
        this.forwardIcon = imageview;
        this.goalIcon = imageview1;
        this.goalLabel = textview;
        this.goalName = textview1;
        this.goalType = textview2;
    }

    @NonNull
    public static GoalItemBinding4 bind(@NonNull View view) {
        // i holds the id under lookup. Field names come from other ids: forwardSmall fills
        // forwardIcon, and txtGoalLabel, txtGoalname and txtGoaltype fill goalLabel, goalName and
        // goalType.
        int i = AppResources.ViewIds.forwardSmall;
        ImageView imageview = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (imageview != null) {
            i = AppResources.ViewIds.goalIcon;
            ImageView imageview1 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (imageview1 != null) {
                i = AppResources.ViewIds.txtGoalLabel;
                TextView textview = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (textview != null) {
                    i = AppResources.ViewIds.txtGoalname;
                    TextView textview1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (textview1 != null) {
                        i = AppResources.ViewIds.txtGoaltype;
                        TextView textview2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (textview2 != null) {
                            return new GoalItemBinding4((ConstraintLayout) view, imageview, imageview1, textview, textview1, textview2);
                        }
                    }
                }
            }
        }
        // Example: if txtGoalname is missing, the first three lookups pass and i holds
        // txtGoalname, whose resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static GoalItemBinding4 inflate(@NonNull LayoutInflater layoutinflater) {
        return inflate(layoutinflater, null, false);
    }

    @NonNull
    public static GoalItemBinding4 inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean z) {
        // The parent, when given, only supplies layout params. With z true it must be non-null,
        // because the root is then added to it before bind runs.
        View viewInflate = layoutinflater.inflate(AppResources.LayoutIds.goalItem, viewgroup, false);
        if (z) {
            viewgroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
