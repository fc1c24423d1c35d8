/*
 * Binds the goal_card2 layout. The inflate overloads build the view tree from the layout resource,
 * optionally attach it to a parent, and pass the root to bind. bind looks up eight child views by
 * id and stores them, with the root, in final fields. The root must be a RelativeLayout and fills
 * two fields: the private root that getRoot returns and the public cardsGoalLayout. A missing
 * child stops binding with an exception naming the first id that failed, so a returned binding
 * holds no null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.talrevo.alvaren.R;
import com.talrevo.alvaren.views.AutoFitTextViewSingle;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegular;
import com.talrevo.alvaren.views.TextViewVarelaRoundRegularSingle;

public final class GoalCardBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout cardsGoalLayout;

    @NonNull
    public final CircleProgressBar goalProgress;

    @NonNull
    public final ImageView imageGoalFullControl;

    @NonNull
    public final ImageView imageGoalWarning;

    @NonNull
    public final ImageView insideProgress;

    @NonNull
    public final TextViewVarelaRoundRegular txtErrMsg;

    @NonNull
    public final TextViewVarelaRoundRegular txtGoalTeam;

    @NonNull
    public final TextViewVarelaRoundRegularSingle txtGoaltitle;

    @NonNull
    public final AutoFitTextViewSingle txtInvincibleViewBlind;

    /**
     * Private, so instances come only from bind, and only after every lookup has returned a view.
     */
    private GoalCardBinding2(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cardsGoalLayout,
            @NonNull CircleProgressBar goalProgress, @NonNull ImageView imageGoalFullControl,
            @NonNull ImageView imageGoalWarning, @NonNull ImageView insideProgress,
            @NonNull TextViewVarelaRoundRegular txtErrMsg, @NonNull TextViewVarelaRoundRegular txtGoalTeam,
            @NonNull TextViewVarelaRoundRegularSingle txtGoaltitle, @NonNull AutoFitTextViewSingle txtInvincibleViewBlind) {
        this.rootView = rootView;
        this.cardsGoalLayout = cardsGoalLayout;
        this.goalProgress = goalProgress;
        this.imageGoalFullControl = imageGoalFullControl;
        this.imageGoalWarning = imageGoalWarning;
        this.insideProgress = insideProgress;
        this.txtErrMsg = txtErrMsg;
        this.txtGoalTeam = txtGoalTeam;
        this.txtGoaltitle = txtGoaltitle;
        this.txtInvincibleViewBlind = txtInvincibleViewBlind;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same object as cardsGoalLayout, because bind passes the root view for both.
        return rootView;
    }

    @NonNull
    public static GoalCardBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container and attaches nothing, so the caller must place getRoot() in
        // a layout itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoalCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that fit it. Attaching
        // is done by the addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.goal_card2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoalCardBinding2 bind(@NonNull View rootView) {
        // Each lookup stores its id first so the failure path can report the missing view.
        int id;
        missingId: {
            // The root view doubles as the cards goal layout.
            RelativeLayout rootRL = (RelativeLayout) rootView;
            id = R.id.goal_progress;
            // findChildViewById searches the views beneath rootView, not rootView itself. The
            // lookups run in a fixed order, and the first null jumps out of the labeled block,
            // past the return.
            CircleProgressBar goalProgress = ViewBindings.findChildViewById(rootView, id);
            if (goalProgress == null) {
                break missingId;
            }

            id = R.id.image_goal_full_control;
            ImageView imageGoalFullControl = ViewBindings.findChildViewById(rootView, id);
            if (imageGoalFullControl == null) {
                break missingId;
            }

            id = R.id.image_goal_warning;
            ImageView imageGoalWarning = ViewBindings.findChildViewById(rootView, id);
            if (imageGoalWarning == null) {
                break missingId;
            }

            id = R.id.inside_progress;
            ImageView insideProgress = ViewBindings.findChildViewById(rootView, id);
            if (insideProgress == null) {
                break missingId;
            }

            id = R.id.txt_err_msg;
            TextViewVarelaRoundRegular txtErrMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtErrMsg == null) {
                break missingId;
            }

            id = R.id.txt_goal_team;
            TextViewVarelaRoundRegular txtGoalTeam = ViewBindings.findChildViewById(rootView, id);
            if (txtGoalTeam == null) {
                break missingId;
            }

            id = R.id.txt_goaltitle;
            TextViewVarelaRoundRegularSingle txtGoalTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtGoalTitle == null) {
                break missingId;
            }

            id = R.id.txt_invincible_view_blind;
            AutoFitTextViewSingle txtInvincibleViewBlind = ViewBindings.findChildViewById(rootView, id);
            if (txtInvincibleViewBlind == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view. rootRL is passed twice, as the
            // root and as cardsGoalLayout.
            return new GoalCardBinding2(rootRL, rootRL, goalProgress, imageGoalFullControl,
                    imageGoalWarning, insideProgress, txtErrMsg, txtGoalTeam, txtGoalTitle,
                    txtInvincibleViewBlind);
        }
        // id still holds the lookup that failed. For example, if goal_progress and
        // image_goal_full_control are found but image_goal_warning is absent, id stays
        // R.id.image_goal_warning, and the message names that entry even if later views are also
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
