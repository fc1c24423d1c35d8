/*
 * Gives typed access to the quote text, search button and goal text of the goal_quote layout,
 * whose root is a ConstraintLayout. Both inflate overloads inflate the layout and delegate to
 * bind. bind resolves the three children by ID in order and throws NullPointerException naming the
 * first absent one, rather than returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;
import com.talrevo.alvaren.views.AutoFitTextViewSingle;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSmall;
import com.google.android.material.button.MaterialButton;

public final class GoalQuoteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextViewVarelaRoundRegularSmall quoteText;

    @NonNull
    public final MaterialButton searchButton;

    @NonNull
    public final AutoFitTextViewSingle setGoalText;

    private GoalQuoteBinding(@NonNull ConstraintLayout rootView, @NonNull TextViewVarelaRoundRegularSmall quote,
            @NonNull MaterialButton searchButon, @NonNull AutoFitTextViewSingle setGoal) {
        this.root = rootView;
        // The constructor parameters carry the layout IDs quote, searchButon and setGoal, and are
        // stored as quoteText, searchButton and setGoalText.
        this.quoteText = quote;
        this.searchButton = searchButon;
        this.setGoalText = setGoal;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GoalQuoteBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block. id keeps the ID just tried, so the exception
        // below names the view that was missing and the later lookups are skipped.
        missingId: {
            id = R.id.quote;
            TextViewVarelaRoundRegularSmall quote = ViewBindings.findChildViewById(rootView, id);
            if (quote == null) {
                break missingId;
            }

            id = R.id.searchButon;
            MaterialButton searchButon = ViewBindings.findChildViewById(rootView, id);
            if (searchButon == null) {
                break missingId;
            }

            id = R.id.setGoal;
            AutoFitTextViewSingle setGoal = ViewBindings.findChildViewById(rootView, id);
            if (setGoal == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only once every child exists, so a root of
            // another type throws ClassCastException rather than the missing-view error.
            return new GoalQuoteBinding((ConstraintLayout) rootView, quote, searchButon, setGoal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GoalQuoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoalQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.goal_quote, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
