/*
 * Holds typed references to the views of the blood-pressure goal layout, so callers can reach them
 * without repeated id lookups. A binding is built only through bind, which finds each required
 * child by its id from AppResources.ViewIds. It can also come from inflate, which inflates
 * AppResources.LayoutIds.bloodPressureGoal and passes the result to bind. Two included sections
 * are wrapped as SeekBarFooterBinding objects instead of being stored as raw views. Every field is
 * final, so the references never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from the private constructor, which bind calls after every lookup has
 * succeeded.
 */
public final class BloodPressureGoalBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBloodPressure;

  @NonNull
  public final ConstraintLayout consDates;

  @NonNull
  public final ConstraintLayout consDays;

  @NonNull
  public final ConstraintLayout consPressure;

  /**
   * Not found by id: bind stores the root view itself here, so this field and getRoot() refer to
   * the same object.
   */
  @NonNull
  public final ConstraintLayout consWalkRegularly;

  @NonNull
  public final RelativeLayout diastolicMeter;

  /**
   * A binding for an included section, built from the view found under
   * AppResources.ViewIds.diastolicinclude, not the raw view.
   */
  @NonNull
  public final SeekBarFooterBinding diastolicinclude;

  @NonNull
  public final EditText edDaysSteps;

  @NonNull
  public final EditText edEnddatevalue;

  @NonNull
  public final EditText edGoalnamePressure;

  @NonNull
  public final EditText edStartdatevalue;

  @NonNull
  public final RadioButton rbDaily;

  @NonNull
  public final RadioButton rbMonthly;

  @NonNull
  public final RadioButton rbWeekly;

  @NonNull
  public final RadioGroup rgDailyweekly;

  @NonNull
  public final RelativeLayout systolicMeter;

  @NonNull
  public final SeekBarFooterBinding systolicinclude;

  @NonNull
  public final TextView tvBloodPressure;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDiastolic;

  @NonNull
  public final TextView tvEndgoaldate;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvPressureUnits;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStartgoaldate;

  @NonNull
  public final TextView tvSystolic;

  @NonNull
  public final TextView tvTargerrange;

  private BloodPressureGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBloodPressure, @NonNull ConstraintLayout consDates,
      @NonNull ConstraintLayout consDays, @NonNull ConstraintLayout consPressure,
      @NonNull ConstraintLayout consWalkRegularly, @NonNull RelativeLayout diastolicMeter,
      @NonNull SeekBarFooterBinding diastolicinclude, @NonNull EditText edDaysSteps,
      @NonNull EditText edEnddatevalue, @NonNull EditText edGoalnamePressure,
      @NonNull EditText edStartdatevalue, @NonNull RadioButton rbDaily,
      @NonNull RadioButton rbMonthly, @NonNull RadioButton rbWeekly,
      @NonNull RadioGroup rgDailyweekly, @NonNull RelativeLayout systolicMeter,
      @NonNull SeekBarFooterBinding systolicinclude, @NonNull TextView tvBloodPressure,
      @NonNull TextView tvDays, @NonNull TextView tvDiastolic, @NonNull TextView tvEndgoaldate,
      @NonNull TextView tvFrequency, @NonNull TextView tvGoal, @NonNull TextView tvPressureUnits,
      @NonNull TextView tvReset, @NonNull TextView tvStartgoaldate, @NonNull TextView tvSystolic,
      @NonNull TextView tvTargerrange) {
    this.rootView = rootView;
    this.btnBloodPressure = btnBloodPressure;
    this.consDates = consDates;
    this.consDays = consDays;
    this.consPressure = consPressure;
    this.consWalkRegularly = consWalkRegularly;
    this.diastolicMeter = diastolicMeter;
    this.diastolicinclude = diastolicinclude;
    this.edDaysSteps = edDaysSteps;
    this.edEnddatevalue = edEnddatevalue;
    this.edGoalnamePressure = edGoalnamePressure;
    this.edStartdatevalue = edStartdatevalue;
    this.rbDaily = rbDaily;
    this.rbMonthly = rbMonthly;
    this.rbWeekly = rbWeekly;
    this.rgDailyweekly = rgDailyweekly;
    this.systolicMeter = systolicMeter;
    this.systolicinclude = systolicinclude;
    this.tvBloodPressure = tvBloodPressure;
    this.tvDays = tvDays;
    this.tvDiastolic = tvDiastolic;
    this.tvEndgoaldate = tvEndgoaldate;
    this.tvFrequency = tvFrequency;
    this.tvGoal = tvGoal;
    this.tvPressureUnits = tvPressureUnits;
    this.tvReset = tvReset;
    this.tvStartgoaldate = tvStartgoaldate;
    this.tvSystolic = tvSystolic;
    this.tvTargerrange = tvTargerrange;
  }

  /**
   * Meets the ViewBinding contract by returning the top of the bound tree, the view a caller adds
   * to a container or sets as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each required view in a fixed order and builds the binding only when all are found.
   * ViewBindings.findChildViewById searches the children of rootView, so the root itself is never
   * matched by these lookups.
   */
  @NonNull
  public static BloodPressureGoalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of this block to the error below.
    int id;
    // id always holds the id of the lookup just tried, so a null result that breaks out lets the
    // message below name the first missing view. For example, if tvDays is absent, id still equals
    // AppResources.ViewIds.tvDays, and the later lookups never run.
    missingId: {
      id = AppResources.ViewIds.btnBloodPressure;
      MaterialButton btnBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (btnBloodPressure == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consDates;
      ConstraintLayout consDates = ViewBindings.findChildViewById(rootView, id);
      if (consDates == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consDays;
      ConstraintLayout consDays = ViewBindings.findChildViewById(rootView, id);
      if (consDays == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consPressure;
      ConstraintLayout consPressure = ViewBindings.findChildViewById(rootView, id);
      if (consPressure == null) {
        break missingId;
      }

      // No lookup or null check here; the cast throws ClassCastException instead of the
      // missing-view error if the root is not a ConstraintLayout.
      ConstraintLayout consWalkRegularly = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.diastolicMeter;
      RelativeLayout diastolicMeter = ViewBindings.findChildViewById(rootView, id);
      if (diastolicMeter == null) {
        break missingId;
      }

      // Only the include's own view is checked for presence here; it is then wrapped by
      // SeekBarFooterBinding.bind before the next lookup.
      id = AppResources.ViewIds.diastolicinclude;
      View diastolicinclude = ViewBindings.findChildViewById(rootView, id);
      if (diastolicinclude == null) {
        break missingId;
      }
      SeekBarFooterBinding binding_diastolicinclude = SeekBarFooterBinding.bind(diastolicinclude);

      id = AppResources.ViewIds.edDaysSteps;
      EditText edDaysSteps = ViewBindings.findChildViewById(rootView, id);
      if (edDaysSteps == null) {
        break missingId;
      }

      id = AppResources.ViewIds.edEnddatevalue;
      EditText edEnddatevalue = ViewBindings.findChildViewById(rootView, id);
      if (edEnddatevalue == null) {
        break missingId;
      }

      id = AppResources.ViewIds.edGoalnamePressure;
      EditText edGoalnamePressure = ViewBindings.findChildViewById(rootView, id);
      if (edGoalnamePressure == null) {
        break missingId;
      }

      id = AppResources.ViewIds.edStartdatevalue;
      EditText edStartdatevalue = ViewBindings.findChildViewById(rootView, id);
      if (edStartdatevalue == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rbDaily;
      RadioButton rbDaily = ViewBindings.findChildViewById(rootView, id);
      if (rbDaily == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rbMonthly;
      RadioButton rbMonthly = ViewBindings.findChildViewById(rootView, id);
      if (rbMonthly == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rbWeekly;
      RadioButton rbWeekly = ViewBindings.findChildViewById(rootView, id);
      if (rbWeekly == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rgDailyweekly;
      RadioGroup rgDailyweekly = ViewBindings.findChildViewById(rootView, id);
      if (rgDailyweekly == null) {
        break missingId;
      }

      id = AppResources.ViewIds.systolicMeter;
      RelativeLayout systolicMeter = ViewBindings.findChildViewById(rootView, id);
      if (systolicMeter == null) {
        break missingId;
      }

      // Same pattern as the diastolic include: found as a plain View, checked for null, then
      // wrapped.
      id = AppResources.ViewIds.systolicinclude;
      View systolicinclude = ViewBindings.findChildViewById(rootView, id);
      if (systolicinclude == null) {
        break missingId;
      }
      SeekBarFooterBinding binding_systolicinclude = SeekBarFooterBinding.bind(systolicinclude);

      id = AppResources.ViewIds.tvBloodPressure;
      TextView tvBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressure == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvDiastolic;
      TextView tvDiastolic = ViewBindings.findChildViewById(rootView, id);
      if (tvDiastolic == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvEndgoaldate;
      TextView tvEndgoaldate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndgoaldate == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvFrequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvGoal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvPressureUnits;
      TextView tvPressureUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureUnits == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvStartgoaldate;
      TextView tvStartgoaldate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartgoaldate == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvSystolic;
      TextView tvSystolic = ViewBindings.findChildViewById(rootView, id);
      if (tvSystolic == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTargerrange;
      TextView tvTargerrange = ViewBindings.findChildViewById(rootView, id);
      if (tvTargerrange == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The argument order must match the
      // constructor's parameters, because many neighbours share a type and a swap would still
      // compile.
      return new BloodPressureGoalBinding((ConstraintLayout) rootView, btnBloodPressure, consDates,
          consDays, consPressure, consWalkRegularly, diastolicMeter, binding_diastolicinclude,
          edDaysSteps, edEnddatevalue, edGoalnamePressure, edStartdatevalue, rbDaily, rbMonthly,
          rbWeekly, rgDailyweekly, systolicMeter, binding_systolicinclude, tvBloodPressure, tvDays,
          tvDiastolic, tvEndgoaldate, tvFrequency, tvGoal, tvPressureUnits, tvReset,
          tvStartgoaldate, tvSystolic, tvTargerrange);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name
    // for the message, and throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here reports a layout that lacks a required view at bind time, instead of leaving a
    // null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With a null parent, the root's XML layout_ attributes are not turned into LayoutParams; use
   * the three-argument form when the container is known.
   */
  @NonNull
  public static BloodPressureGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BloodPressureGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Passing parent with false still lets it
    // build LayoutParams from the root's attributes, and addView does the attaching. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(AppResources.LayoutIds.bloodPressureGoal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so an attached root stays in the parent even if bind then throws.
    return bind(root);
  }
}
