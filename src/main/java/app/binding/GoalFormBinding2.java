/*
 * Wraps the goal_form2 layout, whose root is a ConstraintLayout containing a MaterialButton, four
 * nested ConstraintLayouts, six EditTexts, two ImageViews, five RadioButtons, a RadioGroup and
 * eight TextViews. The inflate overloads create the tree and hand its root to bind. bind looks up
 * 27 children by id in a fixed order and stops at the first missing one, reporting its resource
 * name in a NullPointerException. When all are found, bind passes them to the private constructor
 * together with the root itself, which serves as both the root and walkRegularlyLayout. Every
 * reference is final, so the binding points at the same views for its whole life.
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

import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the goal form layout.
 */
public final class GoalFormBinding2 implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object stored in walkRegularlyLayout, because bind passes
   * the root for both.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton bikeRegularlyButton;

  @NonNull
  public final ConstraintLayout averageTargetLayout;

  @NonNull
  public final ConstraintLayout bikeLayout;

  @NonNull
  public final ConstraintLayout datesRunLayout;

  @NonNull
  public final ConstraintLayout daysLayout;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot always
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout walkRegularlyLayout;

  /**
   * The EditText fields expose the views, not their contents. The binding stores no copy of the
   * text, so a value must be read from the view with getText at the time it is needed.
   */
  @NonNull
  public final EditText daysStepsEdit;

  @NonNull
  public final EditText endDateRunEdit;

  @NonNull
  public final EditText goalNameBikeEdit;

  @NonNull
  public final EditText milesRunEdit;

  @NonNull
  public final EditText minutesRunEdit;

  @NonNull
  public final EditText startDateRunEdit;

  @NonNull
  public final ImageView achieveImage;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final RadioButton dailyRadio;

  @NonNull
  public final RadioButton milesRadio;

  @NonNull
  public final RadioButton minutesRadio;

  @NonNull
  public final RadioButton monthlyRadio;

  @NonNull
  public final RadioButton weeklyRadio;

  /**
   * Found under rg_dailyweekly after the five RadioButtons, each of which bind looks up by its own
   * id.
   */
  @NonNull
  public final RadioGroup dailyWeeklyGroup;

  @NonNull
  public final TextView averageTargetText;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final TextView endGoalDateRunText;

  @NonNull
  public final TextView frequencyText;

  @NonNull
  public final TextView goalBikeText;

  @NonNull
  public final TextView milesRunText;

  @NonNull
  public final TextView minutesRunText;

  @NonNull
  public final TextView startGoalDateRunText;

  /**
   * Takes 29 positional parameters assigned one to one. It is private, so instances come only from
   * bind, whose argument list follows this exact order.
   */
  private GoalFormBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBikeRegularly, @NonNull ConstraintLayout consAveragetarget,
      @NonNull ConstraintLayout consBike, @NonNull ConstraintLayout consDatesRun,
      @NonNull ConstraintLayout consDays, @NonNull ConstraintLayout consWalkRegularly,
      @NonNull EditText edDaysSteps, @NonNull EditText edEnddatevalueRun,
      @NonNull EditText edGoalnameBike, @NonNull EditText edMilesRun,
      @NonNull EditText edMinutesRun, @NonNull EditText edStartdatevalueRun,
      @NonNull ImageView igvAchieve, @NonNull ImageView igvInfo, @NonNull RadioButton rbDaily,
      @NonNull RadioButton rbMiles, @NonNull RadioButton rbMinutes, @NonNull RadioButton rbMonthly,
      @NonNull RadioButton rbWeekly, @NonNull RadioGroup rgDailyweekly,
      @NonNull TextView tvAveragetarget, @NonNull TextView tvDays,
      @NonNull TextView tvEndgoaldateRun, @NonNull TextView tvFrequency,
      @NonNull TextView tvGoalBike, @NonNull TextView tvMilesRun, @NonNull TextView tvMinutesRun,
      @NonNull TextView tvStartgoaldateRun) {
    this.root = rootView;
    this.bikeRegularlyButton = btnBikeRegularly;
    this.averageTargetLayout = consAveragetarget;
    this.bikeLayout = consBike;
    this.datesRunLayout = consDatesRun;
    this.daysLayout = consDays;
    this.walkRegularlyLayout = consWalkRegularly;
    this.daysStepsEdit = edDaysSteps;
    this.endDateRunEdit = edEnddatevalueRun;
    this.goalNameBikeEdit = edGoalnameBike;
    this.milesRunEdit = edMilesRun;
    this.minutesRunEdit = edMinutesRun;
    this.startDateRunEdit = edStartdatevalueRun;
    this.achieveImage = igvAchieve;
    this.infoImage = igvInfo;
    this.dailyRadio = rbDaily;
    this.milesRadio = rbMiles;
    this.minutesRadio = rbMinutes;
    this.monthlyRadio = rbMonthly;
    this.weeklyRadio = rbWeekly;
    this.dailyWeeklyGroup = rgDailyweekly;
    this.averageTargetText = tvAveragetarget;
    this.daysText = tvDays;
    this.endGoalDateRunText = tvEndgoaldateRun;
    this.frequencyText = tvFrequency;
    this.goalBikeText = tvGoalBike;
    this.milesRunText = tvMilesRun;
    this.minutesRunText = tvMinutesRun;
    this.startGoalDateRunText = tvStartgoaldateRun;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoalFormBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind receives the layout root and not the parent. The
    // parent is passed only for layout parameters and must be non-null when attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.LayoutIds.goal_form2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalFormBinding2 bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is not found.
    missingId: {
      // The first of 27 lookups. Their order decides which id the exception names when more than
      // one view is absent.
      id = AppResources.ViewIds.btn_bike_regularly;
      MaterialButton bikeRegularlyButton = (MaterialButton)  ViewBindings.findChildViewById(rootView, id);
      if (bikeRegularlyButton == null) {
        break missingId;
      }

      // The nested ConstraintLayouts are cast one by one. A view of another class under any of
      // these ids throws ClassCastException, not the missing-view error.
      id = AppResources.ViewIds.cons_averagetarget;
      ConstraintLayout averageTargetLayout = (ConstraintLayout)  ViewBindings.findChildViewById(rootView, id);
      if (averageTargetLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cons_bike;
      ConstraintLayout bikeLayout = (ConstraintLayout)  ViewBindings.findChildViewById(rootView, id);
      if (bikeLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cons_dates_run;
      ConstraintLayout datesRunLayout = (ConstraintLayout)  ViewBindings.findChildViewById(rootView, id);
      if (datesRunLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cons_days;
      ConstraintLayout daysLayout = (ConstraintLayout)  ViewBindings.findChildViewById(rootView, id);
      if (daysLayout == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, with no id assigned. A root that is
      // not a ConstraintLayout therefore throws ClassCastException even if a later id such as
      // ed_days_steps is missing, while a missing id among the five before this point is still
      // reported first.
      ConstraintLayout walkRegularlyLayout = (ConstraintLayout) rootView;

      // Lookups resume after the root cast; from here, a missing view leaves the block with id set
      // to that view's id as before.
      id = AppResources.ViewIds.ed_days_steps;
      EditText daysStepsEdit = (EditText)  ViewBindings.findChildViewById(rootView, id);
      if (daysStepsEdit == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ed_enddatevalue_run;
      EditText endDateRunEdit = (EditText)  ViewBindings.findChildViewById(rootView, id);
      if (endDateRunEdit == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ed_goalname_bike;
      EditText goalNameBikeEdit = (EditText)  ViewBindings.findChildViewById(rootView, id);
      if (goalNameBikeEdit == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ed_miles_run;
      EditText milesRunEdit = (EditText)  ViewBindings.findChildViewById(rootView, id);
      if (milesRunEdit == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ed_minutes_run;
      EditText minutesRunEdit = (EditText)  ViewBindings.findChildViewById(rootView, id);
      if (minutesRunEdit == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ed_startdatevalue_run;
      EditText startDateRunEdit = (EditText)  ViewBindings.findChildViewById(rootView, id);
      if (startDateRunEdit == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igv_achieve;
      ImageView achieveImage = (ImageView)  ViewBindings.findChildViewById(rootView, id);
      if (achieveImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igv_info;
      ImageView infoImage = (ImageView)  ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      // Each RadioButton is found separately by its own id. A view of another class under rb_daily
      // throws ClassCastException rather than the missing-view error.
      id = AppResources.ViewIds.rb_daily;
      RadioButton dailyRadio = (RadioButton)  ViewBindings.findChildViewById(rootView, id);
      if (dailyRadio == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rb_miles;
      RadioButton milesRadio = (RadioButton)  ViewBindings.findChildViewById(rootView, id);
      if (milesRadio == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rb_minutes;
      RadioButton minutesRadio = (RadioButton)  ViewBindings.findChildViewById(rootView, id);
      if (minutesRadio == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rb_monthly;
      RadioButton monthlyRadio = (RadioButton)  ViewBindings.findChildViewById(rootView, id);
      if (monthlyRadio == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rb_weekly;
      RadioButton weeklyRadio = (RadioButton)  ViewBindings.findChildViewById(rootView, id);
      if (weeklyRadio == null) {
        break missingId;
      }

      // Looked up by its own id after all five RadioButtons.
      id = AppResources.ViewIds.rg_dailyweekly;
      RadioGroup dailyWeeklyGroup = (RadioGroup)  ViewBindings.findChildViewById(rootView, id);
      if (dailyWeeklyGroup == null) {
        break missingId;
      }

      // The eight TextViews come last, so any missing EditText, ImageView, RadioButton or the
      // RadioGroup is reported ahead of them.
      id = AppResources.ViewIds.tv_averagetarget;
      TextView averageTargetText = (TextView)  ViewBindings.findChildViewById(rootView, id);
      if (averageTargetText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_days;
      TextView daysText = (TextView)  ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_endgoaldate_run;
      TextView endGoalDateRunText = (TextView)  ViewBindings.findChildViewById(rootView, id);
      if (endGoalDateRunText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_frequency;
      TextView frequencyText = (TextView)  ViewBindings.findChildViewById(rootView, id);
      if (frequencyText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_goal_bike;
      TextView goalBikeText = (TextView)  ViewBindings.findChildViewById(rootView, id);
      if (goalBikeText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_miles_run;
      TextView milesRunText = (TextView)  ViewBindings.findChildViewById(rootView, id);
      if (milesRunText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_minutes_run;
      TextView minutesRunText = (TextView)  ViewBindings.findChildViewById(rootView, id);
      if (minutesRunText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_startgoaldate_run;
      TextView startGoalDateRunText = (TextView)  ViewBindings.findChildViewById(rootView, id);
      if (startGoalDateRunText == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. Many neighbours share a type, so
      // swapping milesRunEdit and minutesRunEdit would still compile but bind each field to the
      // other's view.
      return new GoalFormBinding2((ConstraintLayout) rootView, bikeRegularlyButton,
          averageTargetLayout, bikeLayout, datesRunLayout, daysLayout, walkRegularlyLayout,
          daysStepsEdit, endDateRunEdit, goalNameBikeEdit, milesRunEdit, minutesRunEdit,
          startDateRunEdit, achieveImage, infoImage, dailyRadio, milesRadio, minutesRadio,
          monthlyRadio, weeklyRadio, dailyWeeklyGroup, averageTargetText, daysText,
          endGoalDateRunText, frequencyText, goalBikeText, milesRunText, minutesRunText,
          startGoalDateRunText);
    }
    // id holds the value set just before the failed lookup. For example, if tv_frequency is the
    // only missing view, the 22 lookups before it pass and the message names tv_frequency.
    throw new NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
