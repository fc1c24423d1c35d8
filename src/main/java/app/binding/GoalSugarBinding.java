/*
 * Gives typed, non-null access to the views of one inflated form layout so callers avoid repeated
 * id lookups. Either inflate overload inflates the layout and hands its root to bind, or a caller
 * that already holds the root calls bind directly. bind resolves each id under that root, wraps
 * two included sub-layouts in their own binding classes, and passes everything to the private
 * constructor. The resulting object only stores final references, so its fields stay tied to that
 * one view tree and are never refreshed. A missing id ends binding with an exception that names
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * The public fields are final and set once in the constructor, so callers read views straight from
 * them; instances come only from inflate or bind because the constructor is private.
 */
public final class GoalSugarBinding implements ViewBinding {
  /**
   * Root of the bound tree; private, and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View afterMealDisable;

  @NonNull
  public final RelativeLayout afterMealSeekbar;

  @NonNull
  public final View afterMealSeekbarDisable;

  @NonNull
  public final RelativeLayout beforeMealSeekbar;

  @NonNull
  public final MaterialButton btnControlBloodSugar;

  @NonNull
  public final CheckBox checkboxAfterMeal;

  @NonNull
  public final ConstraintLayout consDates;

  @NonNull
  public final ConstraintLayout consDays;

  @NonNull
  public final ConstraintLayout consSugar;

  /**
   * Refers to the same object as rootView, since bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout consWalkRegularly;

  @NonNull
  public final EditText edDaysSteps;

  @NonNull
  public final EditText edEnddatevalue;

  @NonNull
  public final EditText edGoalnameSugar;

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

  /**
   * A binding over an included sub-layout rather than a raw view: bind finds the include's root
   * and then delegates to PercentageFooterBinding.bind, so that sub-layout's views are reached
   * through this object's fields.
   */
  @NonNull
  public final PercentageFooterBinding seekDoubleCustom;

  /**
   * Built the same way, from SeekBarFooterBinding.bind on the view found under the
   * seekSingleCustom id.
   */
  @NonNull
  public final SeekBarFooterBinding seekSingleCustom;

  @NonNull
  public final TextView tvAfterMeal;

  @NonNull
  public final TextView tvBeforeMeal;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvEndgoaldate;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvResetFullcontrol;

  @NonNull
  public final TextView tvStartgoaldate;

  @NonNull
  public final TextView tvTargerrange;

  @NonNull
  public final TextView tvUnits;

  /**
   * Only assigns arguments to fields, with no checks; the non-null guarantee comes from bind,
   * which throws before construction if any lookup fails. Parameter order must match the argument
   * list at the end of bind, because many parameters share a type and a swap would still compile
   * while binding the wrong view.
   */
  private GoalSugarBinding(@NonNull ConstraintLayout rootView, @NonNull View afterMealDisable,
      @NonNull RelativeLayout afterMealSeekbar, @NonNull View afterMealSeekbarDisable,
      @NonNull RelativeLayout beforeMealSeekbar, @NonNull MaterialButton btnControlBloodSugar,
      @NonNull CheckBox checkboxAfterMeal, @NonNull ConstraintLayout consDates,
      @NonNull ConstraintLayout consDays, @NonNull ConstraintLayout consSugar,
      @NonNull ConstraintLayout consWalkRegularly, @NonNull EditText edDaysSteps,
      @NonNull EditText edEnddatevalue, @NonNull EditText edGoalnameSugar,
      @NonNull EditText edStartdatevalue, @NonNull RadioButton rbDaily,
      @NonNull RadioButton rbMonthly, @NonNull RadioButton rbWeekly,
      @NonNull RadioGroup rgDailyweekly, @NonNull PercentageFooterBinding seekDoubleCustom,
      @NonNull SeekBarFooterBinding seekSingleCustom, @NonNull TextView tvAfterMeal,
      @NonNull TextView tvBeforeMeal, @NonNull TextView tvDays, @NonNull TextView tvEndgoaldate,
      @NonNull TextView tvFrequency, @NonNull TextView tvGoal, @NonNull TextView tvResetFullcontrol,
      @NonNull TextView tvStartgoaldate, @NonNull TextView tvTargerrange,
      @NonNull TextView tvUnits) {
    this.rootView = rootView;
    this.afterMealDisable = afterMealDisable;
    this.afterMealSeekbar = afterMealSeekbar;
    this.afterMealSeekbarDisable = afterMealSeekbarDisable;
    this.beforeMealSeekbar = beforeMealSeekbar;
    this.btnControlBloodSugar = btnControlBloodSugar;
    this.checkboxAfterMeal = checkboxAfterMeal;
    this.consDates = consDates;
    this.consDays = consDays;
    this.consSugar = consSugar;
    this.consWalkRegularly = consWalkRegularly;
    this.edDaysSteps = edDaysSteps;
    this.edEnddatevalue = edEnddatevalue;
    this.edGoalnameSugar = edGoalnameSugar;
    this.edStartdatevalue = edStartdatevalue;
    this.rbDaily = rbDaily;
    this.rbMonthly = rbMonthly;
    this.rbWeekly = rbWeekly;
    this.rgDailyweekly = rgDailyweekly;
    this.seekDoubleCustom = seekDoubleCustom;
    this.seekSingleCustom = seekSingleCustom;
    this.tvAfterMeal = tvAfterMeal;
    this.tvBeforeMeal = tvBeforeMeal;
    this.tvDays = tvDays;
    this.tvEndgoaldate = tvEndgoaldate;
    this.tvFrequency = tvFrequency;
    this.tvGoal = tvGoal;
    this.tvResetFullcontrol = tvResetFullcontrol;
    this.tvStartgoaldate = tvStartgoaldate;
    this.tvTargerrange = tvTargerrange;
    this.tvUnits = tvUnits;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout type; the returned object is the same
   * one held in consWalkRegularly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent-derived layout parameters are set on the root; the
   * caller is left to add it to a container.
   */
  @NonNull
  public static GoalSugarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; with a null parent the call fails with a
   * NullPointerException at addView.
   */
  @NonNull
  public static GoalSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout parameters for
    // the root from that parent without adding it, so the layout's own root is returned instead of
    // the parent.
    View root = inflater.inflate(AppResources.LayoutIds.goalSugar, parent, false);
    // Adding by hand after inflation keeps root pointing at the layout's root, which bind needs to
    // cast to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachment was requested the view is already in the parent here, so an exception from
    // bind leaves it attached.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, whether made by inflate or inflated
   * elsewhere. Lookups run in a fixed order and the first absent id is reported; the casts to
   * ConstraintLayout throw ClassCastException if the root is another type.
   */
  @NonNull
  public static GoalSugarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // The labeled block gives every failed lookup one exit: break skips the return and falls to
    // the error code after the block, so the block is left only by returning a binding, by break,
    // or by an exception from a nested bind.
    missingId: {
      // id is overwritten before each lookup; for example, if afterMealDisable is found but
      // afterMealSeekbar is not, the error reports afterMealSeekbar's resource name.
      id = AppResources.ViewIds.afterMealDisable;
      // findChildViewById searches below rootView and returns null when nothing there has the id;
      // its generic result is cast at this assignment, so a view of the wrong class fails with
      // ClassCastException rather than null.
      View afterMealDisable = ViewBindings.findChildViewById(rootView, id);
      if (afterMealDisable == null) {
        break missingId;
      }

      id = AppResources.ViewIds.afterMealSeekbar;
      RelativeLayout afterMealSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (afterMealSeekbar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.afterMealSeekbarDisable;
      View afterMealSeekbarDisable = ViewBindings.findChildViewById(rootView, id);
      if (afterMealSeekbarDisable == null) {
        break missingId;
      }

      id = AppResources.ViewIds.beforeMealSeekbar;
      RelativeLayout beforeMealSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (beforeMealSeekbar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btnControlBloodSugar;
      MaterialButton btnControlBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (btnControlBloodSugar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.checkboxAfterMeal;
      CheckBox checkboxAfterMeal = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAfterMeal == null) {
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

      id = AppResources.ViewIds.consSugar;
      ConstraintLayout consSugar = ViewBindings.findChildViewById(rootView, id);
      if (consSugar == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, because findChildViewById searches only the
      // root's descendants and would not match the root's own id; id is left unchanged since no
      // break can follow.
      ConstraintLayout consWalkRegularly = (ConstraintLayout) rootView;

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

      id = AppResources.ViewIds.edGoalnameSugar;
      EditText edGoalnameSugar = ViewBindings.findChildViewById(rootView, id);
      if (edGoalnameSugar == null) {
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

      id = AppResources.ViewIds.seekDoubleCustom;
      // Only the include's root is checked here; views inside it are checked by
      // PercentageFooterBinding.bind, and any exception it throws propagates out of this method
      // instead of taking the missing-id path.
      View seekDoubleCustom = ViewBindings.findChildViewById(rootView, id);
      if (seekDoubleCustom == null) {
        break missingId;
      }
      PercentageFooterBinding binding_seekDoubleCustom = PercentageFooterBinding.bind(seekDoubleCustom);

      id = AppResources.ViewIds.seekSingleCustom;
      View seekSingleCustom = ViewBindings.findChildViewById(rootView, id);
      if (seekSingleCustom == null) {
        break missingId;
      }
      // Same pattern for the second footer; a failure inside SeekBarFooterBinding.bind also
      // propagates directly.
      SeekBarFooterBinding binding_seekSingleCustom = SeekBarFooterBinding.bind(seekSingleCustom);

      id = AppResources.ViewIds.tvAfterMeal;
      TextView tvAfterMeal = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterMeal == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvBeforeMeal;
      TextView tvBeforeMeal = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeMeal == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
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

      id = AppResources.ViewIds.tvResetFullcontrol;
      TextView tvResetFullcontrol = ViewBindings.findChildViewById(rootView, id);
      if (tvResetFullcontrol == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvStartgoaldate;
      TextView tvStartgoaldate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartgoaldate == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTargerrange;
      TextView tvTargerrange = ViewBindings.findChildViewById(rootView, id);
      if (tvTargerrange == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvUnits;
      TextView tvUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvUnits == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so no argument is null; rootView is cast again
      // for the root field, giving the same object as consWalkRegularly.
      return new GoalSugarBinding((ConstraintLayout) rootView, afterMealDisable, afterMealSeekbar,
          afterMealSeekbarDisable, beforeMealSeekbar, btnControlBloodSugar, checkboxAfterMeal,
          consDates, consDays, consSugar, consWalkRegularly, edDaysSteps, edEnddatevalue,
          edGoalnameSugar, edStartdatevalue, rbDaily, rbMonthly, rbWeekly, rgDailyweekly,
          binding_seekDoubleCustom, binding_seekSingleCustom, tvAfterMeal, tvBeforeMeal, tvDays,
          tvEndgoaldate, tvFrequency, tvGoal, tvResetFullcontrol, tvStartgoaldate, tvTargerrange,
          tvUnits);
    }
    // Converts the numeric id to its full resource name for the message; this runs only after a
    // break, when id holds the failed lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between layout and binding therefore fails at bind time with the missing name
    // appended, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
