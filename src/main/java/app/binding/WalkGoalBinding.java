/*
 * Gives typed references to the views of the walkGoal layout: one button, five ConstraintLayout
 * containers, five EditTexts, two ImageViews, three RadioButtons, one RadioGroup and seven
 * TextViews. inflate builds the view tree and hands it to bind, which resolves each child by id in
 * a fixed order. bind throws NullPointerException naming the first id that is not found. The root
 * fills two slots, rootView and consWalkRegularly, so both fields point at the same object.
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

public final class WalkGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnWalkRegularly;

  @NonNull
  public final ConstraintLayout consAveragetarget;

  @NonNull
  public final ConstraintLayout consDates;

  @NonNull
  public final ConstraintLayout consDays;

  @NonNull
  public final ConstraintLayout consWalk;

  /**
   * Always the same instance that getRoot returns, because bind passes the root for both
   * constructor arguments, so changes made through either reference act on one view.
   */
  @NonNull
  public final ConstraintLayout consWalkRegularly;

  @NonNull
  public final EditText edDaysSteps;

  @NonNull
  public final EditText edEnddatevalue;

  @NonNull
  public final EditText edGoalname;

  @NonNull
  public final EditText edStartdatevalue;

  @NonNull
  public final EditText edSteps;

  @NonNull
  public final ImageView igvAchieve;

  @NonNull
  public final ImageView igvInfo;

  @NonNull
  public final RadioButton rbDaily;

  @NonNull
  public final RadioButton rbMonthly;

  @NonNull
  public final RadioButton rbWeekly;

  @NonNull
  public final RadioGroup rgDailyweekly;

  @NonNull
  public final TextView tvAveragetarget;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvEndgoaldate;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvStartgoaldate;

  @NonNull
  public final TextView tvWalk;

  /**
   * Takes views that bind has already resolved and performs no lookups or null checks itself.
   * Being private, it leaves bind as the only way to obtain an instance.
   */
  private WalkGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnWalkRegularly, @NonNull ConstraintLayout consAveragetarget,
      @NonNull ConstraintLayout consDates, @NonNull ConstraintLayout consDays,
      @NonNull ConstraintLayout consWalk, @NonNull ConstraintLayout consWalkRegularly,
      @NonNull EditText edDaysSteps, @NonNull EditText edEnddatevalue,
      @NonNull EditText edGoalname, @NonNull EditText edStartdatevalue, @NonNull EditText edSteps,
      @NonNull ImageView igvAchieve, @NonNull ImageView igvInfo, @NonNull RadioButton rbDaily,
      @NonNull RadioButton rbMonthly, @NonNull RadioButton rbWeekly,
      @NonNull RadioGroup rgDailyweekly, @NonNull TextView tvAveragetarget,
      @NonNull TextView tvDays, @NonNull TextView tvEndgoaldate, @NonNull TextView tvFrequency,
      @NonNull TextView tvGoal, @NonNull TextView tvStartgoaldate, @NonNull TextView tvWalk) {
    this.rootView = rootView;
    this.btnWalkRegularly = btnWalkRegularly;
    this.consAveragetarget = consAveragetarget;
    this.consDates = consDates;
    this.consDays = consDays;
    this.consWalk = consWalk;
    this.consWalkRegularly = consWalkRegularly;
    this.edDaysSteps = edDaysSteps;
    this.edEnddatevalue = edEnddatevalue;
    this.edGoalname = edGoalname;
    this.edStartdatevalue = edStartdatevalue;
    this.edSteps = edSteps;
    this.igvAchieve = igvAchieve;
    this.igvInfo = igvInfo;
    this.rbDaily = rbDaily;
    this.rbMonthly = rbMonthly;
    this.rbWeekly = rbWeekly;
    this.rgDailyweekly = rgDailyweekly;
    this.tvAveragetarget = tvAveragetarget;
    this.tvDays = tvDays;
    this.tvEndgoaldate = tvEndgoaldate;
    this.tvFrequency = tvFrequency;
    this.tvGoal = tvGoal;
    this.tvStartgoaldate = tvStartgoaldate;
    this.tvWalk = tvWalk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalkGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalkGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's own root and bind can cast
    // it. Attaching happens through addView, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(AppResources.LayoutIds.walkGoal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalkGoalBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a lookup returns null and the block is left, the error
    // below names exactly that id.
    int id;
    missingId: {
      // Lookups follow the fields in alphabetical order of name, and when several views are
      // missing only the earliest in this sequence is reported.
      id = AppResources.ViewIds.btnWalkRegularly;
      // findChildViewById returns whatever type the assignment asks for, so a view with this id
      // but of another class throws ClassCastException here, not the missing-id error.
      MaterialButton btnWalkRegularly = ViewBindings.findChildViewById(rootView, id);
      if (btnWalkRegularly == null) {
        break missingId;
      }

      id = AppResources.ViewIds.consAveragetarget;
      ConstraintLayout consAveragetarget = ViewBindings.findChildViewById(rootView, id);
      if (consAveragetarget == null) {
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

      id = AppResources.ViewIds.consWalk;
      ConstraintLayout consWalk = ViewBindings.findChildViewById(rootView, id);
      if (consWalk == null) {
        break missingId;
      }

      // The root layout itself serves as the walk-regularly container.
      ConstraintLayout consWalkRegularly = (ConstraintLayout) rootView;

      // The root cast just above runs after the first five lookups. A missing earlier view
      // therefore still reports NullPointerException, while a non-ConstraintLayout root with those
      // five present throws ClassCastException before this lookup.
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

      id = AppResources.ViewIds.edGoalname;
      EditText edGoalname = ViewBindings.findChildViewById(rootView, id);
      if (edGoalname == null) {
        break missingId;
      }

      id = AppResources.ViewIds.edStartdatevalue;
      EditText edStartdatevalue = ViewBindings.findChildViewById(rootView, id);
      if (edStartdatevalue == null) {
        break missingId;
      }

      id = AppResources.ViewIds.edSteps;
      EditText edSteps = ViewBindings.findChildViewById(rootView, id);
      if (edSteps == null) {
        break missingId;
      }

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
      // Each radio button is resolved by its own id, separately from rgDailyweekly; bind does not
      // check which group, if any, holds these buttons.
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

      id = AppResources.ViewIds.tvAveragetarget;
      TextView tvAveragetarget = ViewBindings.findChildViewById(rootView, id);
      if (tvAveragetarget == null) {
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

      id = AppResources.ViewIds.tvStartgoaldate;
      TextView tvStartgoaldate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartgoaldate == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvWalk;
      TextView tvWalk = ViewBindings.findChildViewById(rootView, id);
      if (tvWalk == null) {
        break missingId;
      }

      // consWalkRegularly appears twice, as the root argument and as the consWalkRegularly field.
      // The 25 arguments must match the constructor's parameter order, and since many neighbours
      // share a type such as EditText or TextView, a swap would still compile and silently bind
      // the wrong views.
      return new WalkGoalBinding(consWalkRegularly, btnWalkRegularly,
          consAveragetarget, consDates, consDays, consWalk, consWalkRegularly, edDaysSteps,
          edEnddatevalue, edGoalname, edStartdatevalue, edSteps, igvAchieve, igvInfo, rbDaily,
          rbMonthly, rbWeekly, rgDailyweekly, tvAveragetarget, tvDays, tvEndgoaldate, tvFrequency,
          tvGoal, tvStartgoaldate, tvWalk);
    }
    // Reached only by a break, so id is the id that came back null; getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
