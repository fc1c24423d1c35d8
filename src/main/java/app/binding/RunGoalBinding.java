/*
 * Wraps the run_goal layout in typed fields. It is a ConstraintLayout form with text inputs, five
 * radio buttons and a radio group, labels, two images and a button. Either inflate overload
 * creates the view tree and passes the root to bind. bind resolves twenty-seven children by id one
 * after another and throws a NullPointerException naming the first missing id. It then casts the
 * root and passes everything to the private constructor. walkRegularlyLayout is that root, so it
 * and getRoot return one object. The class has no methods that read the inputs or change the radio
 * buttons; it only holds references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.R;
import com.google.android.material.button.MaterialButton;

/** Binding for the run goal layout. */
public final class RunGoalBinding implements ViewBinding {
    /**
     * Same object as walkRegularlyLayout: both come from casting the view given to bind.
     */
    @NonNull private final ConstraintLayout root;
    @NonNull public final MaterialButton runRegularlyButton;
    /**
     * averageTargetLayout, datesRunLayout, daysRunLayout and runLayout are children found by id.
     * walkRegularlyLayout below is not one of them.
     */
    @NonNull public final ConstraintLayout averageTargetLayout;
    @NonNull public final ConstraintLayout datesRunLayout;
    @NonNull public final ConstraintLayout daysRunLayout;
    @NonNull public final ConstraintLayout runLayout;
    /**
     * Although it sits among the child layouts, this is the root view passed to bind, cast to
     * ConstraintLayout. Hiding or re-laying it affects the whole form, not one section.
     */
    @NonNull public final ConstraintLayout walkRegularlyLayout;
    /**
     * Six EditTexts of the same type follow, told apart only by the ids bind looks up. When
     * editing, keep each field, its id and its constructor position aligned.
     */
    @NonNull public final EditText daysStepsRunEdit;
    @NonNull public final EditText endDateValueEdit;
    @NonNull public final EditText goalNameEdit;
    @NonNull public final EditText milesRunEdit;
    @NonNull public final EditText minutesRunEdit;
    @NonNull public final EditText startDateValueEdit;
    @NonNull public final ImageView achieveImage;
    @NonNull public final ImageView infoImage;
    /**
     * bind finds each radio button by id anywhere below the root. The class therefore does not
     * depend on whether a button sits inside dailyWeeklyRunGroup.
     */
    @NonNull public final RadioButton dailyRunRadio;
    @NonNull public final RadioButton milesRadio;
    @NonNull public final RadioButton minutesRadio;
    @NonNull public final RadioButton monthlyRunRadio;
    @NonNull public final RadioButton weeklyRunRadio;
    @NonNull public final RadioGroup dailyWeeklyRunGroup;
    /**
     * Eight TextViews follow, each found by id. Like the EditTexts they share one type, so the
     * compiler would not catch a swapped constructor argument.
     */
    @NonNull public final TextView averageTargetText;
    @NonNull public final TextView daysRunText;
    @NonNull public final TextView endGoalDateText;
    @NonNull public final TextView frequencyRunText;
    @NonNull public final TextView goalRunText;
    @NonNull public final TextView milesRunText;
    @NonNull public final TextView minutesRunText;
    @NonNull public final TextView startGoalDateText;

    /**
     * Takes 29 arguments in declared order. bind passes the root twice, as rootView and as
     * consWalkRegularly, so both root and walkRegularlyLayout point to it.
     */
    private RunGoalBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final MaterialButton btnRunRegularly,
        @NonNull final ConstraintLayout consAveragetarget,
        @NonNull final ConstraintLayout consDatesRun,
        @NonNull final ConstraintLayout consDaysRun,
        @NonNull final ConstraintLayout consRun,
        @NonNull final ConstraintLayout consWalkRegularly,
        @NonNull final EditText edDaysStepsRun,
        @NonNull final EditText edEnddatevalueRun,
        @NonNull final EditText edGoalnameRun,
        @NonNull final EditText edMilesRun,
        @NonNull final EditText edMinutesRun,
        @NonNull final EditText edStartdatevalueRun,
        @NonNull final ImageView igvAchieve,
        @NonNull final ImageView igvInfo,
        @NonNull final RadioButton rbDailyRun,
        @NonNull final RadioButton rbMiles,
        @NonNull final RadioButton rbMinutes,
        @NonNull final RadioButton rbMonthlyRun,
        @NonNull final RadioButton rbWeeklyRun,
        @NonNull final RadioGroup rgDailyweeklyRun,
        @NonNull final TextView tvAveragetarget,
        @NonNull final TextView tvDaysRun,
        @NonNull final TextView tvEndgoaldateRun,
        @NonNull final TextView tvFrequencyRun,
        @NonNull final TextView tvGoalRun,
        @NonNull final TextView tvMilesRun,
        @NonNull final TextView tvMinutesRun,
        @NonNull final TextView tvStartgoaldateRun
    ) {
        // Parameter names differ from field names; for example, edEnddatevalueRun becomes
        // endDateValueEdit and rgDailyweeklyRun becomes dailyWeeklyRunGroup. Each assignment below
        // is the only link between a parameter and its field.
        root = rootView;
        this.runRegularlyButton = btnRunRegularly;
        this.averageTargetLayout = consAveragetarget;
        this.datesRunLayout = consDatesRun;
        this.daysRunLayout = consDaysRun;
        this.runLayout = consRun;
        this.walkRegularlyLayout = consWalkRegularly;
        this.daysStepsRunEdit = edDaysStepsRun;
        this.endDateValueEdit = edEnddatevalueRun;
        this.goalNameEdit = edGoalnameRun;
        this.milesRunEdit = edMilesRun;
        this.minutesRunEdit = edMinutesRun;
        this.startDateValueEdit = edStartdatevalueRun;
        this.achieveImage = igvAchieve;
        this.infoImage = igvInfo;
        this.dailyRunRadio = rbDailyRun;
        this.milesRadio = rbMiles;
        this.minutesRadio = rbMinutes;
        this.monthlyRunRadio = rbMonthlyRun;
        this.weeklyRunRadio = rbWeeklyRun;
        this.dailyWeeklyRunGroup = rgDailyweeklyRun;
        this.averageTargetText = tvAveragetarget;
        this.daysRunText = tvDaysRun;
        this.endGoalDateText = tvEndgoaldateRun;
        this.frequencyRunText = tvFrequencyRun;
        this.goalRunText = tvGoalRun;
        this.milesRunText = tvMilesRun;
        this.minutesRunText = tvMinutesRun;
        this.startGoalDateText = tvStartgoaldateRun;
    }

    @Override @NonNull public ConstraintLayout getRoot() { return root; }

    @NonNull
    public static RunGoalBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent is given, so the inflater applies no parent-based layout params to the root
        // and leaves the view unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RunGoalBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // attachToRoot is false, so the return value is the form root itself, which bind requires.
        // A supplied parent still provides the layout params for that root.
        final View root = inflater.inflate(R.layout.run_goal, parent, false);
        // This is a manual attach step. Passing attachToParent as true with a null parent fails at
        // addView.
        if (attachToParent) { parent.addView(root);}
        return bind(root);
    }

    @NonNull
    public static RunGoalBinding bind(@NonNull final View rootView) {
        // Lookups run top to bottom and stop at the first null. A layout missing both rb_miles and
        // tv_goal_run reports only rb_miles; once that is fixed, the next run reports tv_goal_run.
        final int id_runRegularlyButton = R.id.btn_run_regularly;
        final MaterialButton runRegularlyButton = ViewBindings.findChildViewById(rootView, id_runRegularlyButton);
        if (runRegularlyButton == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_runRegularlyButton)); }

        final int id_averageTargetLayout = R.id.cons_averagetarget;
        final ConstraintLayout averageTargetLayout = ViewBindings.findChildViewById(rootView, id_averageTargetLayout);
        if (averageTargetLayout == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_averageTargetLayout)); }

        final int id_datesRunLayout = R.id.cons_dates_run;
        final ConstraintLayout datesRunLayout = ViewBindings.findChildViewById(rootView, id_datesRunLayout);
        if (datesRunLayout == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_datesRunLayout)); }

        final int id_daysRunLayout = R.id.cons_days_run;
        final ConstraintLayout daysRunLayout = ViewBindings.findChildViewById(rootView, id_daysRunLayout);
        if (daysRunLayout == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_daysRunLayout)); }

        final int id_runLayout = R.id.cons_run;
        final ConstraintLayout runLayout = ViewBindings.findChildViewById(rootView, id_runLayout);
        if (runLayout == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_runLayout)); }

        // The root is cast, not looked up, and only after the first five lookups. A missing
        // btn_run_regularly is therefore reported before a wrong root type would be.
        final ConstraintLayout walkRegularlyLayout = (ConstraintLayout) rootView;

        // findChildViewById returns whatever type the receiving variable declares. A view with
        // this id that is not an EditText fails with ClassCastException on this assignment, not at
        // the null check.
        final int id_daysStepsRunEdit = R.id.ed_days_steps_run;
        final EditText daysStepsRunEdit = ViewBindings.findChildViewById(rootView, id_daysStepsRunEdit);
        if (daysStepsRunEdit == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_daysStepsRunEdit)); }

        final int id_endDateValueEdit = R.id.ed_enddatevalue_run;
        final EditText endDateValueEdit = ViewBindings.findChildViewById(rootView, id_endDateValueEdit);
        if (endDateValueEdit == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_endDateValueEdit)); }

        final int id_goalNameEdit = R.id.ed_goalname_run;
        final EditText goalNameEdit = ViewBindings.findChildViewById(rootView, id_goalNameEdit);
        if (goalNameEdit == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_goalNameEdit)); }

        final int id_milesRunEdit = R.id.ed_miles_run;
        final EditText milesRunEdit = ViewBindings.findChildViewById(rootView, id_milesRunEdit);
        if (milesRunEdit == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_milesRunEdit)); }

        final int id_minutesRunEdit = R.id.ed_minutes_run;
        final EditText minutesRunEdit = ViewBindings.findChildViewById(rootView, id_minutesRunEdit);
        if (minutesRunEdit == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_minutesRunEdit)); }

        final int id_startDateValueEdit = R.id.ed_startdatevalue_run;
        final EditText startDateValueEdit = ViewBindings.findChildViewById(rootView, id_startDateValueEdit);
        if (startDateValueEdit == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_startDateValueEdit)); }

        final int id_achieveImage = R.id.igv_achieve;
        final ImageView achieveImage = ViewBindings.findChildViewById(rootView, id_achieveImage);
        if (achieveImage == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_achieveImage)); }

        final int id_infoImage = R.id.igv_info;
        final ImageView infoImage = ViewBindings.findChildViewById(rootView, id_infoImage);
        if (infoImage == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_infoImage)); }

        final int id_dailyRunRadio = R.id.rb_daily_run;
        final RadioButton dailyRunRadio = ViewBindings.findChildViewById(rootView, id_dailyRunRadio);
        if (dailyRunRadio == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_dailyRunRadio)); }

        final int id_milesRadio = R.id.rb_miles;
        final RadioButton milesRadio = ViewBindings.findChildViewById(rootView, id_milesRadio);
        if (milesRadio == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_milesRadio)); }

        final int id_minutesRadio = R.id.rb_minutes;
        final RadioButton minutesRadio = ViewBindings.findChildViewById(rootView, id_minutesRadio);
        if (minutesRadio == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_minutesRadio)); }

        final int id_monthlyRunRadio = R.id.rb_monthly_run;
        final RadioButton monthlyRunRadio = ViewBindings.findChildViewById(rootView, id_monthlyRunRadio);
        if (monthlyRunRadio == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_monthlyRunRadio)); }

        final int id_weeklyRunRadio = R.id.rb_weekly_run;
        final RadioButton weeklyRunRadio = ViewBindings.findChildViewById(rootView, id_weeklyRunRadio);
        if (weeklyRunRadio == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_weeklyRunRadio)); }

        // The group is looked up separately from the radio buttons found above. The buttons and
        // the group must all exist for bind to succeed.
        final int id_dailyWeeklyRunGroup = R.id.rg_dailyweekly_run;
        final RadioGroup dailyWeeklyRunGroup = ViewBindings.findChildViewById(rootView, id_dailyWeeklyRunGroup);
        if (dailyWeeklyRunGroup == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_dailyWeeklyRunGroup)); }

        final int id_averageTargetText = R.id.tv_averagetarget;
        final TextView averageTargetText = ViewBindings.findChildViewById(rootView, id_averageTargetText);
        if (averageTargetText == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_averageTargetText)); }

        final int id_daysRunText = R.id.tv_days_run;
        final TextView daysRunText = ViewBindings.findChildViewById(rootView, id_daysRunText);
        if (daysRunText == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_daysRunText)); }

        final int id_endGoalDateText = R.id.tv_endgoaldate_run;
        final TextView endGoalDateText = ViewBindings.findChildViewById(rootView, id_endGoalDateText);
        if (endGoalDateText == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_endGoalDateText)); }

        final int id_frequencyRunText = R.id.tv_frequency_run;
        final TextView frequencyRunText = ViewBindings.findChildViewById(rootView, id_frequencyRunText);
        if (frequencyRunText == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_frequencyRunText)); }

        final int id_goalRunText = R.id.tv_goal_run;
        final TextView goalRunText = ViewBindings.findChildViewById(rootView, id_goalRunText);
        if (goalRunText == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_goalRunText)); }

        final int id_milesRunText = R.id.tv_miles_run;
        final TextView milesRunText = ViewBindings.findChildViewById(rootView, id_milesRunText);
        if (milesRunText == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_milesRunText)); }

        final int id_minutesRunText = R.id.tv_minutes_run;
        final TextView minutesRunText = ViewBindings.findChildViewById(rootView, id_minutesRunText);
        if (minutesRunText == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_minutesRunText)); }

        final int id_startGoalDateText = R.id.tv_startgoaldate_run;
        final TextView startGoalDateText = ViewBindings.findChildViewById(rootView, id_startGoalDateText);
        if (startGoalDateText == null) { throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id_startGoalDateText)); }

        // Arguments follow the constructor's order exactly. walkRegularlyLayout appears first as
        // the root and again in seventh position as the layout field.
        return new RunGoalBinding(
            walkRegularlyLayout,
            runRegularlyButton, averageTargetLayout, datesRunLayout, daysRunLayout, runLayout, walkRegularlyLayout,
            daysStepsRunEdit, endDateValueEdit, goalNameEdit, milesRunEdit, minutesRunEdit, startDateValueEdit,
            achieveImage, infoImage, dailyRunRadio, milesRadio, minutesRadio, monthlyRunRadio, weeklyRunRadio,
            dailyWeeklyRunGroup, averageTargetText, daysRunText, endGoalDateText, frequencyRunText, goalRunText,
            milesRunText, minutesRunText, startGoalDateText
        );
    }
}
