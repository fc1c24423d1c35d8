/*
 * Binds the layout AppResources.LayoutIds.sleepGoal, whose root is a ConstraintLayout, to public
 * final fields. The fields cover a MaterialButton, nested ConstraintLayouts, EditTexts,
 * ImageViews, RadioButtons, a RadioGroup, a RecyclerView and TextViews. inflate builds the tree
 * and passes its root to bind. bind finds each child by ID in a fixed nested order and casts it to
 * its field's type. It either returns a fully filled binding or throws, naming the first ID it
 * could not find. The root is stored twice, as the private root and as consWalkRegularly. All
 * fields are final and set once in the constructor.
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

public final class SleepGoalBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view as consWalkRegularly because bind passes rootView
     * for both.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Looked up first in bind, so if several views are missing, this one is reported before any
     * other.
     */
    @NonNull
    public final MaterialButton btnSleepBetter;

    /**
     * consCheck, consDatesRun, consDays and consSleep are found by ID under the root, unlike
     * consWalkRegularly, which is the root itself.
     */
    @NonNull
    public final ConstraintLayout consCheck;

    @NonNull
    public final ConstraintLayout consDatesRun;

    @NonNull
    public final ConstraintLayout consDays;

    @NonNull
    public final ConstraintLayout consSleep;

    /**
     * Not looked up: bind casts rootView to ConstraintLayout and stores it here. It is therefore
     * non-null whenever bind succeeds, and any change made through it affects the whole bound
     * tree.
     */
    @NonNull
    public final ConstraintLayout consWalkRegularly;

    /**
     * The seven EditText fields are checked one after another in bind, from edDaysSteps to
     * edStartdatevalueRun, only after all the ConstraintLayouts have been resolved.
     */
    @NonNull
    public final EditText edDaysSteps;

    @NonNull
    public final EditText edDeepSleep;

    @NonNull
    public final EditText edEnddatevalueRun;

    /**
     * Filled from ViewIds.edGoalnameSleep; the ID and the field share a name, so error messages
     * match field names throughout this class.
     */
    @NonNull
    public final EditText edGoalnameSleep;

    @NonNull
    public final EditText edMinutesSleep;

    @NonNull
    public final EditText edSleepTime;

    @NonNull
    public final EditText edStartdatevalueRun;

    /**
     * rb2, rb3 and rbMiles are declared and cast as ImageView, while rbDaily, rbMonthly and
     * rbWeekly are RadioButton. The cast in bind must match the view class in the layout, or bind
     * throws ClassCastException instead of returning.
     */
    @NonNull
    public final ImageView rb2;

    @NonNull
    public final ImageView rb3;

    /**
     * rbDaily, rbMonthly and rbWeekly are separate fields, each found by its own ID; bind checks
     * them in field-name order, interleaved with the ImageView fields of the same prefix.
     */
    @NonNull
    public final RadioButton rbDaily;

    @NonNull
    public final ImageView rbMiles;

    @NonNull
    public final RadioButton rbMonthly;

    @NonNull
    public final RadioButton rbWeekly;

    /**
     * bind only locates this RecyclerView; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView rcvSleep;

    /**
     * Found by ViewIds.rgDailyweekly independently of the RadioButton fields; bind does not check
     * that those buttons sit inside this group.
     */
    @NonNull
    public final RadioGroup rgDailyweekly;

    /**
     * The eight TextView fields form the last group checked in bind, so each is reached only after
     * every earlier view has been found.
     */
    @NonNull
    public final TextView tv2Run;

    @NonNull
    public final TextView tv3Run;

    @NonNull
    public final TextView tvDays;

    @NonNull
    public final TextView tvEndgoaldateRun;

    @NonNull
    public final TextView tvFrequency;

    @NonNull
    public final TextView tvGoalSleep;

    @NonNull
    public final TextView tvMilesRun;

    @NonNull
    public final TextView tvStartgoaldateRun;

    /**
     * Parameters follow the alphabetical order of the field names, which is also the order of the
     * lookups in bind. Many parameters share a type, so swapping two same-typed arguments would
     * still compile but store the wrong views.
     */
    private SleepGoalBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSleepBetter,
                             @NonNull ConstraintLayout consCheck, @NonNull ConstraintLayout consDatesRun,
                             @NonNull ConstraintLayout consDays, @NonNull ConstraintLayout consSleep,
                             @NonNull ConstraintLayout consWalkRegularly, @NonNull EditText edDaysSteps,
                             @NonNull EditText edDeepSleep, @NonNull EditText edEnddatevalueRun,
                             @NonNull EditText edGoalnameSleep, @NonNull EditText edMinutesSleep,
                             @NonNull EditText edSleepTime, @NonNull EditText edStartdatevalueRun,
                             @NonNull ImageView rb2, @NonNull ImageView rb3, @NonNull RadioButton rbDaily,
                             @NonNull ImageView rbMiles, @NonNull RadioButton rbMonthly,
                             @NonNull RadioButton rbWeekly, @NonNull RecyclerView rcvSleep,
                             @NonNull RadioGroup rgDailyweekly, @NonNull TextView tv2Run,
                             @NonNull TextView tv3Run, @NonNull TextView tvDays,
                             @NonNull TextView tvEndgoaldateRun, @NonNull TextView tvFrequency,
                             @NonNull TextView tvGoalSleep, @NonNull TextView tvMilesRun,
                             @NonNull TextView tvStartgoaldateRun) {
        // root and consWalkRegularly receive the same argument from bind, so they always refer to
        // one object.
        this.root = rootView;
        this.btnSleepBetter = btnSleepBetter;
        this.consCheck = consCheck;
        this.consDatesRun = consDatesRun;
        this.consDays = consDays;
        this.consSleep = consSleep;
        this.consWalkRegularly = consWalkRegularly;
        this.edDaysSteps = edDaysSteps;
        this.edDeepSleep = edDeepSleep;
        this.edEnddatevalueRun = edEnddatevalueRun;
        this.edGoalnameSleep = edGoalnameSleep;
        this.edMinutesSleep = edMinutesSleep;
        this.edSleepTime = edSleepTime;
        this.edStartdatevalueRun = edStartdatevalueRun;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rbDaily = rbDaily;
        this.rbMiles = rbMiles;
        this.rbMonthly = rbMonthly;
        this.rbWeekly = rbWeekly;
        this.rcvSleep = rcvSleep;
        this.rgDailyweekly = rgDailyweekly;
        this.tv2Run = tv2Run;
        this.tv3Run = tv3Run;
        this.tvDays = tvDays;
        this.tvEndgoaldateRun = tvEndgoaldateRun;
        this.tvFrequency = tvFrequency;
        this.tvGoalSleep = tvGoalSleep;
        this.tvMilesRun = tvMilesRun;
        this.tvStartgoaldateRun = tvStartgoaldateRun;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Satisfies ViewBinding; never null for an instance built by bind.
        return root;
    }

    @NonNull
    public static SleepGoalBinding bind(@NonNull View rootView) {
        // Each step assigns id before its lookup. A null result skips every deeper block and
        // reaches the throw at the end, with id still set to the missing view's ID. For example,
        // if btnSleepBetter, consCheck and consDatesRun are found but consDays is not, the
        // exception names consDays and none of the later views are looked up.
        int id = AppResources.ViewIds.btnSleepBetter;
        // The cast runs before the null check: a null passes through unchanged, but a view of
        // another class throws ClassCastException instead of the missing-view exception.
        MaterialButton btnSleepBetter = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnSleepBetter != null) {
            id = AppResources.ViewIds.consCheck;
            ConstraintLayout consCheck = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (consCheck != null) {
                id = AppResources.ViewIds.consDatesRun;
                ConstraintLayout consDatesRun = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (consDatesRun != null) {
                    id = AppResources.ViewIds.consDays;
                    ConstraintLayout consDays = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (consDays != null) {
                        id = AppResources.ViewIds.consSleep;
                        ConstraintLayout consSleep = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (consSleep != null) {
                            // the root view is itself this layout
                            ConstraintLayout consWalkRegularly = (ConstraintLayout) rootView;
                            // id goes straight from consSleep to edDaysSteps, because
                            // consWalkRegularly is taken from the root without a lookup and can
                            // never be the view reported missing. If the root is not a
                            // ConstraintLayout, the cast just above throws after five successful
                            // lookups.
                            id = AppResources.ViewIds.edDaysSteps;
                            EditText edDaysSteps = (EditText) ViewBindings.findChildViewById(rootView, id);
                            if (edDaysSteps != null) {
                                id = AppResources.ViewIds.edDeepSleep;
                                EditText edDeepSleep = (EditText) ViewBindings.findChildViewById(rootView, id);
                                if (edDeepSleep != null) {
                                    id = AppResources.ViewIds.edEnddatevalueRun;
                                    EditText edEnddatevalueRun = (EditText) ViewBindings.findChildViewById(rootView, id);
                                    if (edEnddatevalueRun != null) {
                                        id = AppResources.ViewIds.edGoalnameSleep;
                                        EditText edGoalnameSleep = (EditText) ViewBindings.findChildViewById(rootView, id);
                                        if (edGoalnameSleep != null) {
                                            id = AppResources.ViewIds.edMinutesSleep;
                                            EditText edMinutesSleep = (EditText) ViewBindings.findChildViewById(rootView, id);
                                            if (edMinutesSleep != null) {
                                                id = AppResources.ViewIds.edSleepTime;
                                                EditText edSleepTime = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                if (edSleepTime != null) {
                                                    id = AppResources.ViewIds.edStartdatevalueRun;
                                                    EditText edStartdatevalueRun = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                    if (edStartdatevalueRun != null) {
                                                        // From here to rbWeekly, ImageView and RadioButton
                                                        // casts alternate according to the field-name order,
                                                        // so each cast has to be checked against its own
                                                        // field's type.
                                                        id = AppResources.ViewIds.rb2;
                                                        ImageView rb2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (rb2 != null) {
                                                            id = AppResources.ViewIds.rb3;
                                                            ImageView rb3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (rb3 != null) {
                                                                id = AppResources.ViewIds.rbDaily;
                                                                RadioButton rbDaily = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                if (rbDaily != null) {
                                                                    id = AppResources.ViewIds.rbMiles;
                                                                    ImageView rbMiles = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (rbMiles != null) {
                                                                        id = AppResources.ViewIds.rbMonthly;
                                                                        RadioButton rbMonthly = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                        if (rbMonthly != null) {
                                                                            id = AppResources.ViewIds.rbWeekly;
                                                                            RadioButton rbWeekly = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                            if (rbWeekly != null) {
                                                                                // rcvSleep and rgDailyweekly sit between the rb
                                                                                // group and the tv group only because of name order;
                                                                                // nothing in bind depends on one of them being found
                                                                                // before the other.
                                                                                id = AppResources.ViewIds.rcvSleep;
                                                                                RecyclerView rcvSleep = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (rcvSleep != null) {
                                                                                    id = AppResources.ViewIds.rgDailyweekly;
                                                                                    RadioGroup rgDailyweekly = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (rgDailyweekly != null) {
                                                                                        // From here every remaining lookup is a TextView;
                                                                                        // tvStartgoaldateRun is the innermost and last
                                                                                        // check.
                                                                                        id = AppResources.ViewIds.tv2Run;
                                                                                        TextView tv2Run = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tv2Run != null) {
                                                                                            id = AppResources.ViewIds.tv3Run;
                                                                                            TextView tv3Run = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tv3Run != null) {
                                                                                                id = AppResources.ViewIds.tvDays;
                                                                                                TextView tvDays = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvDays != null) {
                                                                                                    id = AppResources.ViewIds.tvEndgoaldateRun;
                                                                                                    TextView tvEndgoaldateRun = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvEndgoaldateRun != null) {
                                                                                                        id = AppResources.ViewIds.tvFrequency;
                                                                                                        TextView tvFrequency = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvFrequency != null) {
                                                                                                            id = AppResources.ViewIds.tvGoalSleep;
                                                                                                            TextView tvGoalSleep = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvGoalSleep != null) {
                                                                                                                id = AppResources.ViewIds.tvMilesRun;
                                                                                                                TextView tvMilesRun = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvMilesRun != null) {
                                                                                                                    id = AppResources.ViewIds.tvStartgoaldateRun;
                                                                                                                    TextView tvStartgoaldateRun = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvStartgoaldateRun != null) {
                                                                                                                        // The first argument is consWalkRegularly, which is
                                                                                                                        // rootView already cast, so no second cast of
                                                                                                                        // rootView is needed for root.
                                                                                                                        return new SleepGoalBinding(consWalkRegularly,
                                                                                                                                btnSleepBetter,
                                                                                                                                consCheck,
                                                                                                                                consDatesRun,
                                                                                                                                consDays,
                                                                                                                                consSleep,
                                                                                                                                consWalkRegularly,
                                                                                                                                edDaysSteps,
                                                                                                                                edDeepSleep,
                                                                                                                                edEnddatevalueRun,
                                                                                                                                edGoalnameSleep,
                                                                                                                                edMinutesSleep,
                                                                                                                                edSleepTime,
                                                                                                                                edStartdatevalueRun,
                                                                                                                                rb2,
                                                                                                                                rb3,
                                                                                                                                rbDaily,
                                                                                                                                rbMiles,
                                                                                                                                rbMonthly,
                                                                                                                                rbWeekly,
                                                                                                                                rcvSleep,
                                                                                                                                rgDailyweekly,
                                                                                                                                tv2Run,
                                                                                                                                tv3Run,
                                                                                                                                tvDays,
                                                                                                                                tvEndgoaldateRun,
                                                                                                                                tvFrequency,
                                                                                                                                tvGoalSleep,
                                                                                                                                tvMilesRun,
                                                                                                                                tvStartgoaldateRun);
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
        // Reached only when some nested check fails; the success path returns from the innermost
        // block and never gets here.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns a partly filled binding: callers of bind and of both inflate methods
        // get either every field set or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SleepGoalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the inflater has no parent to build layout parameters from
        // and the view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SleepGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // attachToParent is always false here; the parent, if given, only supplies layout
        // parameters, and attaching happens below.
        View root = inflater.inflate(AppResources.LayoutIds.sleepGoal, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. If bind then throws, the view
            // has already been added to parent and stays there.
            parent.addView(root);
        }
        return bind(root);
    }
}
