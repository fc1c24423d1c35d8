/*
 * Gives typed, non-null access to the goal_form layout: one button, five ConstraintLayout fields,
 * four text inputs, three icons, three radio buttons and their group, a RecyclerView and seven
 * labels. bind resolves each child by ID in a fixed order and stops at the first one absent,
 * throwing a NullPointerException with that ID's resource name. The constructor runs only after
 * every lookup succeeds. The root ConstraintLayout is stored twice, as the private root returned
 * by getRoot and as the public consWalkRegularly field, so both refer to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for {@link R.layout#goal_form}.
 */
public final class GoalFormBinding implements ViewBinding {

    /**
     * Looked up under R.id.btn_beactive. It is first in the lookup order, so a layout missing it
     * fails before any other check.
     */
    @NonNull
    public final MaterialButton beactiveButton;

    @NonNull
    public final ConstraintLayout consActive;

    @NonNull
    public final ConstraintLayout consAverageTarget;

    @NonNull
    public final ConstraintLayout consDatesRun;

    @NonNull
    public final ConstraintLayout consDays;

    /**
     * Not looked up by ID. bind fills it with the root itself, so it is the same object getRoot
     * returns, and a change to one, such as visibility, applies to the whole layout.
     */
    @NonNull
    public final ConstraintLayout consWalkRegularly;

    @NonNull
    public final EditText daysStepsInput;

    @NonNull
    public final EditText endDateInput;

    @NonNull
    public final EditText goalNameInput;

    @NonNull
    public final EditText startDateInput;

    @NonNull
    public final ImageView achieveIcon;

    /**
     * Looked up under R.id.igv_achieve1, a separate view from achieveIcon under R.id.igv_achieve.
     */
    @NonNull
    public final ImageView achieveIconTwo;

    @NonNull
    public final ImageView infoIcon;

    /**
     * The three radio buttons are found by their own IDs, independently of dailyWeeklyGroup. bind
     * checks only that each one exists somewhere under the root, not that it sits inside the
     * group.
     */
    @NonNull
    public final RadioButton dailyRadio;

    @NonNull
    public final RadioButton monthlyRadio;

    @NonNull
    public final RadioButton weeklyRadio;

    /**
     * Looked up under R.id.rcv_beactive. The binding sets no adapter or layout manager, so callers
     * must supply them.
     */
    @NonNull
    public final RecyclerView beactiveList;

    @NonNull
    public final RadioGroup dailyWeeklyGroup;

    @NonNull
    public final TextView averageTarget;

    @NonNull
    public final TextView days;

    @NonNull
    public final TextView endGoalDate;

    @NonNull
    public final TextView frequency;

    @NonNull
    public final TextView goalBeactive;

    @NonNull
    public final TextView makeTeamPublic;

    @NonNull
    public final TextView startGoalDate;

    /**
     * Set from the same cast root as consWalkRegularly.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Takes root and consWalkRegularly as separate parameters, but bind passes the same
     * ConstraintLayout for both.
     */
    private GoalFormBinding(
        @NonNull ConstraintLayout root,
        @NonNull MaterialButton beactiveButton,
        @NonNull ConstraintLayout consActive,
        @NonNull ConstraintLayout consAverageTarget,
        @NonNull ConstraintLayout consDatesRun,
        @NonNull ConstraintLayout consDays,
        @NonNull ConstraintLayout consWalkRegularly,
        @NonNull EditText daysStepsInput,
        @NonNull EditText endDateInput,
        @NonNull EditText goalNameInput,
        @NonNull EditText startDateInput,
        @NonNull ImageView achieveIcon,
        @NonNull ImageView achieveIconTwo,
        @NonNull ImageView infoIcon,
        @NonNull RadioButton dailyRadio,
        @NonNull RadioButton monthlyRadio,
        @NonNull RadioButton weeklyRadio,
        @NonNull RecyclerView beactiveList,
        @NonNull RadioGroup dailyWeeklyGroup,
        @NonNull TextView averageTarget,
        @NonNull TextView days,
        @NonNull TextView endGoalDate,
        @NonNull TextView frequency,
        @NonNull TextView goalBeactive,
        @NonNull TextView makeTeamPublic,
        @NonNull TextView startGoalDate
    ) {
        this.root = root;
        this.beactiveButton = beactiveButton;
        this.consActive = consActive;
        this.consAverageTarget = consAverageTarget;
        this.consDatesRun = consDatesRun;
        this.consDays = consDays;
        this.consWalkRegularly = consWalkRegularly;
        this.daysStepsInput = daysStepsInput;
        this.endDateInput = endDateInput;
        this.goalNameInput = goalNameInput;
        this.startDateInput = startDateInput;
        this.achieveIcon = achieveIcon;
        this.achieveIconTwo = achieveIconTwo;
        this.infoIcon = infoIcon;
        this.dailyRadio = dailyRadio;
        this.monthlyRadio = monthlyRadio;
        this.weeklyRadio = weeklyRadio;
        this.beactiveList = beactiveList;
        this.dailyWeeklyGroup = dailyWeeklyGroup;
        this.averageTarget = averageTarget;
        this.days = days;
        this.endGoalDate = endGoalDate;
        this.frequency = frequency;
        this.goalBeactive = goalBeactive;
        this.makeTeamPublic = makeTeamPublic;
        this.startGoalDate = startGoalDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GoalFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoalFormBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing false makes inflate return the inflated root rather than parent. With
        // attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.goal_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoalFormBinding bind(@NonNull View rootView) {
        // Tracks the lookup in progress, so the code after the labeled block knows which one
        // failed.
        int id;
        missingId: {
            id = R.id.btn_beactive;
            // findChildViewById skips rootView itself, so none of these lookups can return the
            // root. That is why the root is assigned by a cast instead.
            MaterialButton beactiveButton = ViewBindings.findChildViewById(rootView, id);
            if (beactiveButton == null) {
                break missingId;
            }

            id = R.id.cons_active;
            ConstraintLayout consActive = ViewBindings.findChildViewById(rootView, id);
            if (consActive == null) {
                break missingId;
            }

            id = R.id.cons_averagetarget;
            ConstraintLayout consAverageTarget = ViewBindings.findChildViewById(rootView, id);
            if (consAverageTarget == null) {
                break missingId;
            }

            id = R.id.cons_dates_run;
            ConstraintLayout consDatesRun = ViewBindings.findChildViewById(rootView, id);
            if (consDatesRun == null) {
                break missingId;
            }

            id = R.id.cons_days;
            ConstraintLayout consDays = ViewBindings.findChildViewById(rootView, id);
            if (consDays == null) {
                break missingId;
            }

            // The root view itself is the walk-regularly container
            ConstraintLayout consWalkRegularly = (ConstraintLayout) rootView;
            // The root cast runs before any EditText lookup. If the root has the wrong type,
            // ClassCastException is thrown here, before any later missing child can be reported.
            id = R.id.ed_days_steps;
            EditText daysStepsInput = ViewBindings.findChildViewById(rootView, id);
            if (daysStepsInput == null) {
                break missingId;
            }

            id = R.id.ed_enddatevalue_run;
            EditText endDateInput = ViewBindings.findChildViewById(rootView, id);
            if (endDateInput == null) {
                break missingId;
            }

            id = R.id.ed_goalname_beactive;
            EditText goalNameInput = ViewBindings.findChildViewById(rootView, id);
            if (goalNameInput == null) {
                break missingId;
            }

            id = R.id.ed_startdatevalue_run;
            EditText startDateInput = ViewBindings.findChildViewById(rootView, id);
            if (startDateInput == null) {
                break missingId;
            }

            id = R.id.igv_achieve;
            ImageView achieveIcon = ViewBindings.findChildViewById(rootView, id);
            if (achieveIcon == null) {
                break missingId;
            }

            id = R.id.igv_achieve1;
            ImageView achieveIconTwo = ViewBindings.findChildViewById(rootView, id);
            if (achieveIconTwo == null) {
                break missingId;
            }

            id = R.id.igv_info;
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.rb_daily;
            RadioButton dailyRadio = ViewBindings.findChildViewById(rootView, id);
            if (dailyRadio == null) {
                break missingId;
            }

            id = R.id.rb_monthly;
            RadioButton monthlyRadio = ViewBindings.findChildViewById(rootView, id);
            if (monthlyRadio == null) {
                break missingId;
            }

            id = R.id.rb_weekly;
            RadioButton weeklyRadio = ViewBindings.findChildViewById(rootView, id);
            if (weeklyRadio == null) {
                break missingId;
            }

            id = R.id.rcv_beactive;
            RecyclerView beactiveList = ViewBindings.findChildViewById(rootView, id);
            if (beactiveList == null) {
                break missingId;
            }

            id = R.id.rg_dailyweekly;
            // The group is checked after its three buttons, so a missing button is reported before
            // a missing group.
            RadioGroup dailyWeeklyGroup = ViewBindings.findChildViewById(rootView, id);
            if (dailyWeeklyGroup == null) {
                break missingId;
            }

            id = R.id.tv_averagetarget;
            TextView averageTarget = ViewBindings.findChildViewById(rootView, id);
            if (averageTarget == null) {
                break missingId;
            }

            id = R.id.tv_days;
            TextView days = ViewBindings.findChildViewById(rootView, id);
            if (days == null) {
                break missingId;
            }

            id = R.id.tv_endgoaldate_run;
            TextView endGoalDate = ViewBindings.findChildViewById(rootView, id);
            if (endGoalDate == null) {
                break missingId;
            }

            id = R.id.tv_frequency;
            TextView frequency = ViewBindings.findChildViewById(rootView, id);
            if (frequency == null) {
                break missingId;
            }

            id = R.id.tv_goal_beactive;
            TextView goalBeactive = ViewBindings.findChildViewById(rootView, id);
            if (goalBeactive == null) {
                break missingId;
            }

            id = R.id.tv_maketeampublic;
            TextView makeTeamPublic = ViewBindings.findChildViewById(rootView, id);
            if (makeTeamPublic == null) {
                break missingId;
            }

            id = R.id.tv_startgoaldate_run;
            TextView startGoalDate = ViewBindings.findChildViewById(rootView, id);
            if (startGoalDate == null) {
                break missingId;
            }

            // Reached only after all twenty-four lookups succeed. consWalkRegularly is passed
            // first as the root and again in its own slot.
            return new GoalFormBinding(consWalkRegularly, beactiveButton, consActive, consAverageTarget,
                    consDatesRun, consDays, consWalkRegularly, daysStepsInput, endDateInput, goalNameInput,
                    startDateInput, achieveIcon, achieveIconTwo, infoIcon, dailyRadio, monthlyRadio,
                    weeklyRadio, beactiveList, dailyWeeklyGroup, averageTarget, days, endGoalDate, frequency,
                    goalBeactive, makeTeamPublic, startGoalDate);
        }
        // For example, if every view up to rg_dailyweekly exists but tv_averagetarget does not, id
        // is R.id.tv_averagetarget, and getResourceName turns it into a name ending in
        // id/tv_averagetarget for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
