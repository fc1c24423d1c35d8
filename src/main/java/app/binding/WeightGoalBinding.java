/*
 * Binds a ConstraintLayout-based goal form made of number and text inputs, radio buttons with a
 * group, labels, images, a button and several nested ConstraintLayout sections. inflate builds the
 * tree and passes its root to bind. bind walks the child ids one by one in field order and keeps
 * the id it is trying, so a failure can be reported by name. If every lookup succeeds, bind
 * constructs the binding, which only holds references and exposes the root through getRoot. One
 * field, consWeightLoss, is not looked up but taken from the root itself.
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

import androidx.viewbinding.ViewBindings;
import com.talrevo.alvaren.AppResources;
import com.google.android.material.button.MaterialButton;

public final class WeightGoalBinding implements androidx.viewbinding.ViewBinding {
  /**
   * This is the same object as consWeightLoss, because bind passes the cast root view for both;
   * the two fields are aliases.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnWeightLoss;

  @NonNull
  public final ConstraintLayout consAveragetarget;

  @NonNull
  public final ConstraintLayout consCurrentWeight;

  @NonNull
  public final ConstraintLayout consDatesRun;

  @NonNull
  public final ConstraintLayout consDays;

  @NonNull
  public final ConstraintLayout consWeight;

  /**
   * Never looked up and never null. Because it is the root view, changes to it, such as its
   * visibility, apply to the whole layout.
   */
  @NonNull
  public final ConstraintLayout consWeightLoss;

  @NonNull
  public final EditText edDaysSteps;

  @NonNull
  public final EditText edEnddatevalueRun;

  @NonNull
  public final EditText edGoalnameWeight;

  @NonNull
  public final EditText edMilesRun;

  @NonNull
  public final EditText edMinutesRun;

  @NonNull
  public final EditText edStartdatevalueRun;

  @NonNull
  public final EditText edWeightNumber;

  @NonNull
  public final EditText edWeightType;

  @NonNull
  public final EditText edWeightValue;

  @NonNull
  public final ImageView igvAchieve;

  @NonNull
  public final ImageView igvInfo;

  /**
   * The radio buttons are resolved by id anywhere under the root. bind does not check that they
   * sit inside rgDailyweekly, so which group toggles them depends only on the layout.
   */
  @NonNull
  public final RadioButton rbDaily;

  @NonNull
  public final RadioButton rbMiles;

  @NonNull
  public final RadioButton rbMinutes;

  @NonNull
  public final RadioButton rbMonthly;

  @NonNull
  public final RadioButton rbWeekly;

  @NonNull
  public final RadioGroup rgDailyweekly;

  @NonNull
  public final TextView tvAveragetarget;

  @NonNull
  public final TextView tvCurrentweight;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvEndgoaldateRun;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvGoalWeight;

  @NonNull
  public final TextView tvMilesRun;

  @NonNull
  public final TextView tvMinutesRun;

  @NonNull
  public final TextView tvStartgoaldateRun;

  @NonNull
  public final TextView tvWantToLooseWeight;

  /**
   * Takes every view in the same order as the field declarations and the lookups in bind. Adding a
   * view means updating the field, this parameter list, the assignments and the call in bind
   * together. Many adjacent parameters share a type, so a swapped position would still compile.
   */
  private WeightGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnWeightLoss, @NonNull ConstraintLayout consAveragetarget,
      @NonNull ConstraintLayout consCurrentWeight, @NonNull ConstraintLayout consDatesRun,
      @NonNull ConstraintLayout consDays, @NonNull ConstraintLayout consWeight,
      @NonNull ConstraintLayout consWeightLoss, @NonNull EditText edDaysSteps,
      @NonNull EditText edEnddatevalueRun, @NonNull EditText edGoalnameWeight,
      @NonNull EditText edMilesRun, @NonNull EditText edMinutesRun,
      @NonNull EditText edStartdatevalueRun, @NonNull EditText edWeightNumber,
      @NonNull EditText edWeightType, @NonNull EditText edWeightValue, @NonNull ImageView igvAchieve,
      @NonNull ImageView igvInfo, @NonNull RadioButton rbDaily, @NonNull RadioButton rbMiles,
      @NonNull RadioButton rbMinutes, @NonNull RadioButton rbMonthly, @NonNull RadioButton rbWeekly,
      @NonNull RadioGroup rgDailyweekly, @NonNull TextView tvAveragetarget,
      @NonNull TextView tvCurrentweight, @NonNull TextView tvDays,
      @NonNull TextView tvEndgoaldateRun, @NonNull TextView tvFrequency,
      @NonNull TextView tvGoalWeight, @NonNull TextView tvMilesRun, @NonNull TextView tvMinutesRun,
      @NonNull TextView tvStartgoaldateRun, @NonNull TextView tvWantToLooseWeight) {
    this.root = rootView;
    this.btnWeightLoss = btnWeightLoss;
    this.consAveragetarget = consAveragetarget;
    this.consCurrentWeight = consCurrentWeight;
    this.consDatesRun = consDatesRun;
    this.consDays = consDays;
    this.consWeight = consWeight;
    this.consWeightLoss = consWeightLoss;
    this.edDaysSteps = edDaysSteps;
    this.edEnddatevalueRun = edEnddatevalueRun;
    this.edGoalnameWeight = edGoalnameWeight;
    this.edMilesRun = edMilesRun;
    this.edMinutesRun = edMinutesRun;
    this.edStartdatevalueRun = edStartdatevalueRun;
    this.edWeightNumber = edWeightNumber;
    this.edWeightType = edWeightType;
    this.edWeightValue = edWeightValue;
    this.igvAchieve = igvAchieve;
    this.igvInfo = igvInfo;
    this.rbDaily = rbDaily;
    this.rbMiles = rbMiles;
    this.rbMinutes = rbMinutes;
    this.rbMonthly = rbMonthly;
    this.rbWeekly = rbWeekly;
    this.rgDailyweekly = rgDailyweekly;
    this.tvAveragetarget = tvAveragetarget;
    this.tvCurrentweight = tvCurrentweight;
    this.tvDays = tvDays;
    this.tvEndgoaldateRun = tvEndgoaldateRun;
    this.tvFrequency = tvFrequency;
    this.tvGoalWeight = tvGoalWeight;
    this.tvMilesRun = tvMilesRun;
    this.tvMinutesRun = tvMinutesRun;
    this.tvStartgoaldateRun = tvStartgoaldateRun;
    this.tvWantToLooseWeight = tvWantToLooseWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WeightGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightGoalBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent; passing
    // parent still lets the inflater build layout params for that root.
    View root = inflater.inflate(AppResources.LayoutIds.weightGoal, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent. Adding the view
      // after inflation keeps the same root that bind receives.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightGoalBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. The labelled block below is left with break as soon
    // as a lookup returns null, and the code after the block turns this id into the error message.
    int id;
    missingId: {
      id = AppResources.ViewIds.btnWeightLoss;
      // The lookup helper searches beneath the root by id and returns null if nothing matches. Its
      // result is cast to the variable's type, so a view of another class with this id fails with
      // ClassCastException rather than null.
      MaterialButton btnWeightLoss = ViewBindings.findChildViewById(rootView, id);
      if (btnWeightLoss == null) {
        // Every check below works the same way: on null it exits the block with id still naming
        // this view. For example, a layout lacking both btnWeightLoss and tvDays reports only
        // btnWeightLoss.
        break missingId;
      }

      id = AppResources.ViewIds.consAveragetarget;
      ConstraintLayout consAveragetarget = ViewBindings.findChildViewById(rootView, id);
      if (consAveragetarget == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consCurrentWeight;
      ConstraintLayout consCurrentWeight = ViewBindings.findChildViewById(rootView, id);
      if (consCurrentWeight == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consDatesRun;
      ConstraintLayout consDatesRun = ViewBindings.findChildViewById(rootView, id);
      if (consDatesRun == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consDays;
      ConstraintLayout consDays = ViewBindings.findChildViewById(rootView, id);
      if (consDays == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consWeight;
      ConstraintLayout consWeight = ViewBindings.findChildViewById(rootView, id);
      if (consWeight == null) {
        break missingId;
      }

      // The root layout itself serves as the weight-loss container.
      ConstraintLayout consWeightLoss = (ConstraintLayout) rootView;

      // No lookup happened for consWeightLoss, so it can never trigger the missing-view exception,
      // and the next id that can fail is this one or a later one.
      id = AppResources.ViewIds.edDaysSteps;
      EditText edDaysSteps = ViewBindings.findChildViewById(rootView, id);
      if (edDaysSteps == null) {
        break missingId;
      }

      id = AppResources.ViewIds.edEnddatevalueRun;
      EditText edEnddatevalueRun = ViewBindings.findChildViewById(rootView, id);
      if (edEnddatevalueRun == null) {
        break missingId;
      }

      id = AppResources.ViewIds.edGoalnameWeight;
      EditText edGoalnameWeight = ViewBindings.findChildViewById(rootView, id);
      if (edGoalnameWeight == null) {
        break missingId;
      }

      id = AppResources.ViewIds.edMilesRun;
      EditText edMilesRun = ViewBindings.findChildViewById(rootView, id);
      if (edMilesRun == null) {
        break missingId;
      }

      id = AppResources.ViewIds.edMinutesRun;
      EditText edMinutesRun = ViewBindings.findChildViewById(rootView, id);
      if (edMinutesRun == null) {
        break missingId;
      }

      id = AppResources.ViewIds.edStartdatevalueRun;
      EditText edStartdatevalueRun = ViewBindings.findChildViewById(rootView, id);
      if (edStartdatevalueRun == null) {
        break missingId;
      }

      id = AppResources.ViewIds.edWeightNumber;
      EditText edWeightNumber = ViewBindings.findChildViewById(rootView, id);
      if (edWeightNumber == null) {
        break missingId;
      }

      id = AppResources.ViewIds.edWeightType;
      EditText edWeightType = ViewBindings.findChildViewById(rootView, id);
      if (edWeightType == null) {
        break missingId;
      }

      id = AppResources.ViewIds.edWeightValue;
      EditText edWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (edWeightValue == null) {
        break missingId;
      }

      // The ImageViews are checked after all the EditTexts; the order matters only for which
      // missing id is reported first.
      id = AppResources.ViewIds.igvAchieve;
      ImageView igvAchieve = ViewBindings.findChildViewById(rootView, id);
      if (igvAchieve == null) {
        break missingId;
      }

      id = AppResources.ViewIds.igvInfo;
      ImageView igvInfo = ViewBindings.findChildViewById(rootView, id);
      if (igvInfo == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rbDaily;
      RadioButton rbDaily = ViewBindings.findChildViewById(rootView, id);
      if (rbDaily == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rbMiles;
      RadioButton rbMiles = ViewBindings.findChildViewById(rootView, id);
      if (rbMiles == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rbMinutes;
      RadioButton rbMinutes = ViewBindings.findChildViewById(rootView, id);
      if (rbMinutes == null) {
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

      // The group is looked up after all five radio buttons, so a missing button is reported
      // before a missing group.
      id = AppResources.ViewIds.rgDailyweekly;
      RadioGroup rgDailyweekly = ViewBindings.findChildViewById(rootView, id);
      if (rgDailyweekly == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvAveragetarget;
      TextView tvAveragetarget = ViewBindings.findChildViewById(rootView, id);
      if (tvAveragetarget == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvCurrentweight;
      TextView tvCurrentweight = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentweight == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvEndgoaldateRun;
      TextView tvEndgoaldateRun = ViewBindings.findChildViewById(rootView, id);
      if (tvEndgoaldateRun == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvFrequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvGoalWeight;
      TextView tvGoalWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalWeight == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvMilesRun;
      TextView tvMilesRun = ViewBindings.findChildViewById(rootView, id);
      if (tvMilesRun == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvMinutesRun;
      TextView tvMinutesRun = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesRun == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvStartgoaldateRun;
      TextView tvStartgoaldateRun = ViewBindings.findChildViewById(rootView, id);
      if (tvStartgoaldateRun == null) {
        break missingId;
      }

      // This is the last required lookup. Getting past this check means every looked-up view is
      // non-null, which matches the @NonNull contract on each field.
      id = AppResources.ViewIds.tvWantToLooseWeight;
      TextView tvWantToLooseWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWantToLooseWeight == null) {
        break missingId;
      }

      // The arguments are positional and must mirror the constructor. The root cast here cannot
      // fail, because the same cast already ran for consWeightLoss. A root of another type throws
      // ClassCastException there, after the first six lookups succeed and before edDaysSteps is
      // looked up.
      return new WeightGoalBinding((ConstraintLayout) rootView, btnWeightLoss, consAveragetarget,
          consCurrentWeight, consDatesRun, consDays, consWeight, consWeightLoss, edDaysSteps,
          edEnddatevalueRun, edGoalnameWeight, edMilesRun, edMinutesRun, edStartdatevalueRun,
          edWeightNumber, edWeightType, edWeightValue, igvAchieve, igvInfo, rbDaily, rbMiles,
          rbMinutes, rbMonthly, rbWeekly, rgDailyweekly, tvAveragetarget, tvCurrentweight, tvDays,
          tvEndgoaldateRun, tvFrequency, tvGoalWeight, tvMilesRun, tvMinutesRun, tvStartgoaldateRun,
          tvWantToLooseWeight);
    }
    // Reached only through a break, with id set to the view that was missing; getResourceName
    // resolves that id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying that name, so a handler that catches only
    // other exception types will not intercept a layout mismatch.
    throw  new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
