/*
 * Wraps an inflated challenge layout and exposes its controls as typed final fields. The inflate
 * overloads turn the layout resource into a view tree and pass the root to bind. bind looks up
 * each required child by ID in a fixed order and builds the binding only when every lookup
 * succeeds. The first ID that finds no view goes to missing, which throws with the resource name,
 * so a partly filled binding is never returned. The root also serves as the walk-regularly layout,
 * so that field and getRoot return the same object.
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

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

/**
 * ViewBinding for the challenge layout.
 * Gives typed view access and inflate/bind helpers.
 */
public final class ChallengeBinding implements ViewBinding {
    /**
     * This is the root of the inflated tree, returned by getRoot. bind sets it by casting the view
     * it is given, so it is always the same object as walkRegularlyLayout.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final MaterialButton challengeMyselfButton;
    @NonNull public final ConstraintLayout averageTargetLayout;
    @NonNull public final ConstraintLayout challengeLayout;
    @NonNull public final ConstraintLayout datesChallengeLayout;
    @NonNull public final ConstraintLayout daysLayout;
    /**
     * This field is not looked up by ID. bind stores the root view here, so it holds the same
     * ConstraintLayout as rootView.
     */
    @NonNull public final ConstraintLayout walkRegularlyLayout;
    @NonNull public final EditText daysStepsEdit;
    @NonNull public final EditText endDateValueEdit;
    @NonNull public final EditText goalNameEdit;
    @NonNull public final EditText startDateValueEdit;
    @NonNull public final ImageView achieveImage;
    @NonNull public final ImageView achieveImage1;
    @NonNull public final ImageView infoImage;
    @NonNull public final RadioButton dailyRadio;
    @NonNull public final RadioButton monthlyRadio;
    @NonNull public final RadioButton weeklyRadio;
    @NonNull public final RecyclerView challengeRecycler;
    @NonNull public final RadioGroup dailyWeeklyGroup;
    @NonNull public final TextView averageTargetText;
    @NonNull public final TextView daysText;
    @NonNull public final TextView endGoalDateText;
    @NonNull public final TextView frequencyText;
    @NonNull public final TextView goalChallengeText;
    @NonNull public final TextView makeTeamPublicText;
    @NonNull public final TextView startGoalDateText;

    /**
     * Only bind calls this, and only after every lookup has succeeded. Arguments arrive in field
     * order and each is stored unchanged, with no further check.
     */
    private ChallengeBinding(@NonNull ConstraintLayout rootView,
                             @NonNull MaterialButton btnChallengemyself,
                             @NonNull ConstraintLayout consAveragetarget,
                             @NonNull ConstraintLayout consChallenge,
                             @NonNull ConstraintLayout consDatesChallenge,
                             @NonNull ConstraintLayout consDays,
                             @NonNull ConstraintLayout consWalkRegularly,
                             @NonNull EditText edDaysSteps,
                             @NonNull EditText edEnddatevalueRun,
                             @NonNull EditText edGoalnameChallenge,
                             @NonNull EditText edStartdatevalueRun,
                             @NonNull ImageView igvAchieve,
                             @NonNull ImageView igvAchieve1,
                             @NonNull ImageView igvInfo,
                             @NonNull RadioButton rbDaily,
                             @NonNull RadioButton rbMonthly,
                             @NonNull RadioButton rbWeekly,
                             @NonNull RecyclerView rcvChallenge,
                             @NonNull RadioGroup rgDailyweekly,
                             @NonNull TextView tvAveragetarget,
                             @NonNull TextView tvDays,
                             @NonNull TextView tvEndgoaldateRun,
                             @NonNull TextView tvFrequency,
                             @NonNull TextView tvGoalChallenge,
                             @NonNull TextView tvMaketeampublic,
                             @NonNull TextView tvStartgoaldateRun) {
        this.rootView = rootView;
        this.challengeMyselfButton = btnChallengemyself;
        this.averageTargetLayout = consAveragetarget;
        this.challengeLayout = consChallenge;
        this.datesChallengeLayout = consDatesChallenge;
        this.daysLayout = consDays;
        this.walkRegularlyLayout = consWalkRegularly;
        this.daysStepsEdit = edDaysSteps;
        this.endDateValueEdit = edEnddatevalueRun;
        this.goalNameEdit = edGoalnameChallenge;
        this.startDateValueEdit = edStartdatevalueRun;
        this.achieveImage = igvAchieve;
        this.achieveImage1 = igvAchieve1;
        this.infoImage = igvInfo;
        this.dailyRadio = rbDaily;
        this.monthlyRadio = rbMonthly;
        this.weeklyRadio = rbWeekly;
        this.challengeRecycler = rcvChallenge;
        this.dailyWeeklyGroup = rgDailyweekly;
        this.averageTargetText = tvAveragetarget;
        this.daysText = tvDays;
        this.endGoalDateText = tvEndgoaldateRun;
        this.frequencyText = tvFrequency;
        this.goalChallengeText = tvGoalChallenge;
        this.makeTeamPublicText = tvMaketeampublic;
        this.startGoalDateText = tvStartgoaldateRun;
    }

    /**
     * This implements ViewBinding. The return type is narrowed to ConstraintLayout so callers need
     * no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This form has no parent, so the view is inflated detached and gets no layout params from a
     * parent.
     */
    @NonNull
    public static ChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise parent.addView below throws
     * a NullPointerException.
     */
    @NonNull
    public static ChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, while a non-null parent can
        // still supply layout params for the root. Attaching is done by hand below, so bind always
        // receives the layout root rather than the parent that inflate would return when
        // attaching.
        View root = inflater.inflate(AppResources.LayoutIds.challenge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached. If a required view is missing it throws,
        // and when attachToParent is true the root has already been added to parent by then.
        return bind(root);
    }

    /**
     * Each required view is resolved with ViewBindings.findChildViewById against the given root,
     * in field declaration order. The id variable is reused so that, when a lookup returns null,
     * missing can name exactly the ID that failed. For example, if the layout lacks igv_info, the
     * eleven lookups before it succeed and the twelfth throws naming that ID.
     */
    @NonNull
    public static ChallengeBinding bind(@NonNull View rootView) {
        int id = AppResources.ViewIds.btn_challengemyself;
        MaterialButton btnChallengemyself = ViewBindings.findChildViewById(rootView, id);
        if (btnChallengemyself == null) {
            // missing always throws, so this return only satisfies the compiler and never
            // completes.
            return missing(rootView, id);
        }
        id = AppResources.ViewIds.cons_averagetarget;
        ConstraintLayout consAveragetarget = ViewBindings.findChildViewById(rootView, id);
        if (consAveragetarget == null) {
            return missing(rootView, id);
        }
        id = AppResources.ViewIds.cons_challenge;
        ConstraintLayout consChallenge = ViewBindings.findChildViewById(rootView, id);
        if (consChallenge == null) {
            return missing(rootView, id);
        }
        id = AppResources.ViewIds.cons_dates_challenge;
        ConstraintLayout consDatesChallenge = ViewBindings.findChildViewById(rootView, id);
        if (consDatesChallenge == null) {
            return missing(rootView, id);
        }
        id = AppResources.ViewIds.cons_days;
        ConstraintLayout consDays = ViewBindings.findChildViewById(rootView, id);
        if (consDays == null) {
            return missing(rootView, id);
        }
        // The root itself is used as this layout instead of being searched for. If the root is not
        // a ConstraintLayout, the cast throws ClassCastException here, after the first five
        // lookups have passed.
        ConstraintLayout consWalkRegularly = (ConstraintLayout) rootView;
        id = AppResources.ViewIds.ed_days_steps;
        EditText edDaysSteps = ViewBindings.findChildViewById(rootView, id);
        if (edDaysSteps == null) {
            return missing(rootView, id);
        }
        id = AppResources.ViewIds.ed_enddatevalue_run;
        EditText edEnddatevalueRun = ViewBindings.findChildViewById(rootView, id);
        if (edEnddatevalueRun == null) {
            return missing(rootView, id);
        }
        id = AppResources.ViewIds.ed_goalname_challenge;
        EditText edGoalnameChallenge = ViewBindings.findChildViewById(rootView, id);
        if (edGoalnameChallenge == null) {
            return missing(rootView, id);
        }
        id = AppResources.ViewIds.ed_startdatevalue_run;
        EditText edStartdatevalueRun = ViewBindings.findChildViewById(rootView, id);
        if (edStartdatevalueRun == null) {
            return missing(rootView, id);
        }
        id = AppResources.ViewIds.igv_achieve;
        ImageView igvAchieve = ViewBindings.findChildViewById(rootView, id);
        if (igvAchieve == null) {
            return missing(rootView, id);
        }
        id = AppResources.ViewIds.igv_achieve1;
        ImageView igvAchieve1 = ViewBindings.findChildViewById(rootView, id);
        if (igvAchieve1 == null) {
            return missing(rootView, id);
        }
        id = AppResources.ViewIds.igv_info;
        ImageView igvInfo = ViewBindings.findChildViewById(rootView, id);
        if (igvInfo == null) {
            return missing(rootView, id);
        }
        id = AppResources.ViewIds.rb_daily;
        RadioButton rbDaily = ViewBindings.findChildViewById(rootView, id);
        if (rbDaily == null) {
            return missing(rootView, id);
        }
        id = AppResources.ViewIds.rb_monthly;
        RadioButton rbMonthly = ViewBindings.findChildViewById(rootView, id);
        if (rbMonthly == null) {
            return missing(rootView, id);
        }
        id = AppResources.ViewIds.rb_weekly;
        RadioButton rbWeekly = ViewBindings.findChildViewById(rootView, id);
        if (rbWeekly == null) {
            return missing(rootView, id);
        }
        id = AppResources.ViewIds.rcv_challenge;
        RecyclerView rcvChallenge = ViewBindings.findChildViewById(rootView, id);
        if (rcvChallenge == null) {
            return missing(rootView, id);
        }
        id = AppResources.ViewIds.rg_dailyweekly;
        RadioGroup rgDailyweekly = ViewBindings.findChildViewById(rootView, id);
        if (rgDailyweekly == null) {
            return missing(rootView, id);
        }
        id = AppResources.ViewIds.tv_averagetarget;
        TextView tvAveragetarget = ViewBindings.findChildViewById(rootView, id);
        if (tvAveragetarget == null) {
            return missing(rootView, id);
        }
        id = AppResources.ViewIds.tv_days;
        TextView tvDays = ViewBindings.findChildViewById(rootView, id);
        if (tvDays == null) {
            return missing(rootView, id);
        }
        id = AppResources.ViewIds.tv_endgoaldate_run;
        TextView tvEndgoaldateRun = ViewBindings.findChildViewById(rootView, id);
        if (tvEndgoaldateRun == null) {
            return missing(rootView, id);
        }
        id = AppResources.ViewIds.tv_frequency;
        TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
        if (tvFrequency == null) {
            return missing(rootView, id);
        }
        id = AppResources.ViewIds.tv_goal_challenge;
        TextView tvGoalChallenge = ViewBindings.findChildViewById(rootView, id);
        if (tvGoalChallenge == null) {
            return missing(rootView, id);
        }
        id = AppResources.ViewIds.tv_maketeampublic;
        TextView tvMaketeampublic = ViewBindings.findChildViewById(rootView, id);
        if (tvMaketeampublic == null) {
            return missing(rootView, id);
        }
        id = AppResources.ViewIds.tv_startgoaldate_run;
        TextView tvStartgoaldateRun = ViewBindings.findChildViewById(rootView, id);
        if (tvStartgoaldateRun == null) {
            return missing(rootView, id);
        }
        // consWalkRegularly is passed twice, filling both the constructor's first parameter (the
        // root) and its seventh (walkRegularlyLayout).
        return new ChallengeBinding(consWalkRegularly, btnChallengemyself, consAveragetarget, consChallenge, consDatesChallenge, consDays,
                consWalkRegularly, edDaysSteps, edEnddatevalueRun, edGoalnameChallenge, edStartdatevalueRun, igvAchieve, igvAchieve1, igvInfo,
                rbDaily, rbMonthly, rbWeekly, rcvChallenge, rgDailyweekly, tvAveragetarget, tvDays, tvEndgoaldateRun, tvFrequency,
                tvGoalChallenge, tvMaketeampublic, tvStartgoaldateRun);
    }

    /**
     * The method is declared to return a binding so each call site can be written as return
     * missing(...), but it has no normal exit.
     */
    @NonNull
    private static ChallengeBinding missing(@NonNull View rootView, int id) {
        // getResourceName turns the integer ID into its package:type/entry form for a readable
        // message. An ID these resources do not know would make this call throw
        // Resources.NotFoundException instead.
        String name = rootView.getResources().getResourceName(id);
        // The message carries the resource name, so a layout that lacks any required view fails at
        // bind time rather than later, when a field is first used.
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
